/*
 * Builds and sends three kinds of outgoing packets over the ServerConnection taken at
 * construction. Each method creates a fresh DataPacket with its type code, writes the arguments in
 * order, sends it and closes it. Every call reuses the outMessage field. Exceptions are only
 * printed.
 */
package unnamed;

import calrarel.CalraRel;

public final class BetSender {

    private ServerConnection connection = ServerConnection.getInstance();
    private DataPacket outMessage;
    public static BetSender instance;

    static {
        CalraRel.classLoaded("np");
    }

    public final void sendRoomCommand(int value, int command) {
        // Type 21 carries two bytes, value then command. writeByte keeps only the low 8 bits, so
        // 300 is sent as 44.
        outMessage = new DataPacket(21);
        try {
            outMessage.getOutput().writeByte(value);
            outMessage.getOutput().writeByte(command);
            connection.send(outMessage);
            outMessage.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendFailure(byte _value, byte _boardId) {
        CalraRel.out.println("do dan bai");
        outMessage = new DataPacket(49);
        try {
            outMessage.getOutput().writeByte(_value);
            outMessage.getOutput().writeByte(_boardId);
            connection.send(outMessage);
            outMessage.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void sendBetRequest(byte _roomId, byte _value, int _bet) {
        GameUtil2.log("do set bai");
        // Type 67 carries room, value and a 4-byte bet, six bytes of body in all.
        outMessage = new DataPacket(67);
        try {
            outMessage.getOutput().writeByte(_roomId);
            outMessage.getOutput().writeByte(_value);
            outMessage.getOutput().writeInt(_bet);
            connection.send(outMessage);
            outMessage.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initStatic() {
        CalraRel.classLoaded("np");
    }

    public static void clearStatic() {
        instance = null;
    }
}
