package unnamed;

/**
 * Tiến lên moves: 21 plays cards, 49 passes the turn. Each send builds a fresh packet, sends it
 * and closes it.
 */
public final class PacketSender2 {

    ServerConnection network = ServerConnection.getInstance();
    public static PacketSender2 instance;

    /**
     * Type 21: room, table, the card count in one byte, then one byte per card.
     */
    public final void sendBytes(byte room, byte table, byte[] cards) {
        DataPacket packet = new DataPacket(21);
        try {
            packet.getOutput().writeByte(room);
            packet.getOutput().writeByte(table);
            packet.getOutput().writeByte(cards.length);
            for (int i = 0; i < cards.length; ++i) {
                packet.getOutput().writeByte(cards[i]);
            }
        } catch (Exception e) {
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Type 49: room and table only.
     */
    public final void sendCommand(byte room, byte table) {
        DataPacket packet = new DataPacket(49);
        try {
            packet.getOutput().writeByte(room);
            packet.getOutput().writeByte(table);
        } catch (Exception e) {
        }
        this.network.send(packet);
        packet.close();
    }
}
