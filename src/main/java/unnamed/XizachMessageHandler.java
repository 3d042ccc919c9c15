/*
 * Reads table packets and forwards each decoded one to GameTable.instance. After the two-byte
 * table check, packet.type picks the layout, read field by field from the same input stream; other
 * types are ignored. Any exception from reading or from the game table is caught and printed, so a
 * short or malformed packet simply ends handling.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class XizachMessageHandler implements MessageHandler
{
    public static XizachMessageHandler instance;

    static {
        CalraRel.classLoaded("lr");
    }

    @Override
	public final void handle(final DataPacket packet) {
        try {
            // Every packet starts with two bytes checked by TableScreen.isBetEqual, and a mismatch
            // drops it. Both bytes are consumed, so type fields start right after them.
            if (!TableScreen.isBetEqual(packet.getInput().readByte(), packet.getInput().readByte())) {
                GameUtil2.log("Fail roomId or boardId on Xizach");
                return;
            }
            switch (packet.type) {
                case 20: {
                    // Seat, up to two card bytes that stop early at a consumed -1, then an int
                    // amount: seat 3 with cards 12, -1 yields a one-card hand, while two cards are
                    // read with no terminator. The dialog is closed before the round starts.
                    final byte seat = packet.getInput().readByte();
                    final Vector vector = new Vector();
                    byte card;
                    for (int i = 0; i < 2 && (card = packet.getInput().readByte()) != -1; i++) {
                        vector.addElement(new Card2(card, true));
                    }
                    final int money = packet.getInput().readInt();
                    Dialogs.closeDialog();
                    GameTable.instance.startRound(seat, vector, money);
                    return;
                }
                case 21: {
                    final byte seat = packet.getInput().readByte();
                    final int money = packet.getInput().readInt();
                    GameTable.instance.addCard(seat, money);
                    return;
                }
                case 49: {
                    // The int comes before the seat byte here, the reverse of cases 20 and 21.
                    final int score = packet.getInput().readInt();
                    final byte seat = packet.getInput().readByte();
                    GameTable.instance.setTurn(score, (int) seat);
                    return;
                }
                case 51: {
                    // Five hands of five card bytes, then five seat and amount pairs; slots not
                    // filled stay -1, with amount 0.
                    final byte[][] cards = new byte[5][5];
                    final byte[] seats = new byte[5];
                    final int[] amounts = new int[5];
                    for (int i = 0; i < 5; i++) {
                        for (int j = 0; j < 5; j++) {
                            cards[i][j] = -1;
                        }
                        seats[i] = -1;
                    }
                    for (int i = 0; i < 5; i++) {
                        // For each hand, a first byte of -1 ends it after that byte, leaving it
                        // all -1; any other first byte means exactly five bytes are read and
                        // stored, later -1 values included.
                        byte value;
                        // a leading -1 is kept, a later -1 ends the hand
                        for (int j = 0; j < 5 && ((value = packet.getInput().readByte()) != -1 || j != 0); j++) {
                            cards[i][j] = value;
                        }
                    }
                    for (int i = 0; i < 5; i++) {
                        final byte value;
                        // A -1 seat has no int after it.
                        if ((value = packet.getInput().readByte()) != -1) {
                            seats[i] = value;
                            amounts[i] = packet.getInput().readInt();
                        }
                    }
                    GameTable.instance.showResults(cards, seats, amounts);
                    return;
                }
                case 62: {
                    final byte seat = packet.getInput().readByte();
                    final int money = packet.getInput().readInt();
                    // Arrays are sized by the current TableScreen.players count, which must match
                    // the sender's or later fields are misread.
                    final byte[][] cards = new byte[TableScreen.players.size()][5];
                    final byte[] counts = new byte[TableScreen.players.size()];
                    for (int i = 0; i < TableScreen.players.size(); i++) {
                        for (int j = 0; j < 5; j++) {
                            cards[i][j] = -1;
                        }
                    }
                    for (int i = 0; i < TableScreen.players.size(); i++) {
                        // A -1 count reads no cards; otherwise up to that many bytes are read,
                        // stopping at a consumed -1 whose slot stays -1 while counts keeps the
                        // sent value. A count over 5 throws once a sixth card byte arrives, and
                        // the catch ends handling.
                        counts[i] = packet.getInput().readByte();
                        if (counts[i] != -1) {
                            byte value;
                            for (int j = 0; j < counts[i] && (value = packet.getInput().readByte()) != -1; j++) {
                                cards[i][j] = value;
                            }
                        }
                    }
                    GameTable.instance.setRound(money, seat, cards, counts);
                    break;
                }
                case 67: {
                    final byte count = packet.getInput().readByte();
                    final byte[] cards = new byte[5];
                    for (int i = 0; i < 5; i++) {
                        cards[i] = -1;
                    }
                    // A count over 5 throws here and is caught; a zero or negative count reads no
                    // cards.
                    for (int i = 0; i < count; i++) {
                        cards[i] = packet.getInput().readByte();
                    }
                    final int first = packet.getInput().readInt();
                    final int second = packet.getInput().readInt();
                    final String utf = packet.getInput().readUTF();
                    GameTable.instance.showBetTip(cards, first, second, utf);
                    return;
                }
                default: {
                    break;
                }
            }
            return;
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("lr");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
