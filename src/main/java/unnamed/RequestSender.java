package unnamed;

import calrarel.CalraRel;

/**
 * Builds and sends outgoing request packets. Each call makes a new buffer and keeps it in the
 * packet field.
 */
public final class RequestSender {

    static {
        CalraRel.classLoaded("ee");
    }
   
    public final void sendMove(int x, int y) {
        packet = new DataBuffer(21);
        try {
            // writeByte keeps only the low 8 bits, so x and y must fit in a byte.
            packet.getOutput().writeByte(x);
            packet.getOutput().writeByte(y);            
            connection.send(packet);
            packet.close();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }
    
    public final void sendDecline(byte roomID, byte chairId) {
        CalraRel.out.println("do dan bai");
        packet = new DataBuffer(49);
        try {
            packet.getOutput().writeByte(roomID);
            packet.getOutput().writeByte(chairId);
            connection.send(packet);
            packet.close();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }
    
    public final void sendSetBet(byte roomID, byte chairId,int amount) {
        GameUtil.log("do set bai");
        packet = new DataBuffer(67);
        try {
            packet.getOutput().writeByte(roomID);
            packet.getOutput().writeByte(chairId);    
            packet.getOutput().writeInt(amount);
            connection.send(packet);
            packet.close();
        } catch (Exception e) {
            e.printStackTrace();
            
        }
    }
    
    /**
     * Static clinit superclone.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ee");
    }
    
    /**
     * Static super cleaning routine.
     */
    public static void staticSuperCleaningRoutine() {
        RequestSender.instance = null;
    }
    
    /**
     * Taken once, when the instance is created.
     */
    private SocketClient connection = SocketClient.getInstance();
    private DataBuffer packet;
    public static RequestSender instance;

}
