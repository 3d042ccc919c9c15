package unnamed;

/**
 * Caro and Cờ tướng moves: 21 a plain move, 22 a winning move, 24 the answer to a draw offer.
 */
public final class ActionSender {

    private ServerConnection network = ServerConnection.getInstance();
    public static ActionSender instance;

    /**
     * Type 21: room, table, then the two move bytes.
     */
    public final void sendFourBytes(byte room, byte table, byte first, byte second) {
        DataPacket packet = new DataPacket(21);
        try {
            packet.getOutput().writeByte(room);
            packet.getOutput().writeByte(table);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Type 22: room, table, the move (fifth, sixth), then first to fourth. Each int keeps its low
     * 8 bits on the wire.
     */
    public final void sendStats(byte room, byte table, int first, int second, int third, int fourth, int fifth, int sixth) {
        DataPacket packet = new DataPacket(22);
        try {
            packet.getOutput().writeByte(room);
            packet.getOutput().writeByte(table);
            packet.getOutput().writeByte(fifth);
            packet.getOutput().writeByte(sixth);
            packet.getOutput().writeByte(first);
            packet.getOutput().writeByte(second);
            packet.getOutput().writeByte(third);
            packet.getOutput().writeByte(fourth);
        } catch (Exception e) {
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Type 24: room, table, then true to accept the draw or false to refuse it.
     */
    public final void sendFlag(byte room, byte table, boolean value) {
        DataPacket packet = new DataPacket(24);
        try {
            packet.getOutput().writeByte(room);
            packet.getOutput().writeByte(table);
            packet.getOutput().writeBoolean(value);
        } catch (Exception e) {
        }
        this.network.send(packet);
        packet.close();
    }
}
