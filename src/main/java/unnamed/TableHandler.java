package unnamed;

/**
 * Phỏm moves: 21 discard, 63 draw, 64 take the last discard into a meld, 65 lay the melds down,
 * 67 add cards to melds on the table, 68 a list with a count. Each send builds a fresh packet
 * with room and table first, sends it and closes it even if a write throws.
 */
public final class TableHandler {

    private ServerConnection network = ServerConnection.getInstance();
    private DataPacket packet;
    public static TableHandler instance;

    public final void sendTriple(byte room, byte table, byte card) {
        this.packet = new DataPacket(21);
        try {
            this.packet.getOutput().writeByte(room);
            this.packet.getOutput().writeByte(table);
            this.packet.getOutput().writeByte(card);
        } catch (Exception e) {
        }
        this.network.send(this.packet);
        this.packet.close();
    }

    public final void sendPair(byte room, byte table) {
        this.packet = new DataPacket(63);
        try {
            this.packet.getOutput().writeByte(room);
            this.packet.getOutput().writeByte(table);
        } catch (Exception e) {
        }
        this.network.send(this.packet);
        this.packet.close();
    }

    /**
     * The hand cards that make a meld with the taken card, then the taken card.
     */
    public final void sendListWithSuffix(byte room, byte table, int[] values, byte suffix) {
        this.packet = new DataPacket(64);
        try {
            this.packet.getOutput().writeByte(room);
            this.packet.getOutput().writeByte(table);
            for (int i = 0; i < values.length; ++i) {
                this.packet.getOutput().writeByte(values[i]);
            }
            this.packet.getOutput().writeByte(suffix);
        } catch (Exception e) {
        }
        this.network.send(this.packet);
        this.packet.close();
    }

    /**
     * The first ten cards; the cards of one meld (same kind, not 0) follow each other and melds
     * are separated by -1.
     */
    public final void sendSlots(byte room, byte table, Card2[] cards) {
        this.packet = new DataPacket(65);
        try {
            this.packet.getOutput().writeByte(room);
            this.packet.getOutput().writeByte(table);
            byte lastKind = -1;
            for (int i = 0; i < 10; ++i) {
                if (cards[i].kind != 0) {
                    if (cards[i].kind != lastKind && lastKind != -1) {
                        this.packet.getOutput().writeByte(-1);
                    }
                    lastKind = cards[i].kind;
                    this.packet.getOutput().writeByte(cards[i].value);
                } else if (lastKind != -1) {
                    this.packet.getOutput().writeByte(-1);
                    lastKind = -1;
                }
            }
        } catch (Exception e) {
        }
        this.network.send(this.packet);
        this.packet.close();
    }

    /**
     * The listed cards; entries of -1 are left out.
     */
    public final void sendPairAndList(byte room, byte table, int[] values) {
        this.packet = new DataPacket(67);
        try {
            this.packet.getOutput().writeByte(room);
            this.packet.getOutput().writeByte(table);
            for (int i = 0; i < values.length; ++i) {
                if (values[i] != -1) {
                    this.packet.getOutput().writeByte(values[i]);
                }
            }
        } catch (Exception e) {
        }
        this.network.send(this.packet);
        this.packet.close();
    }
}
