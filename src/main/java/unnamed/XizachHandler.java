/*
 * Decodes game packets for one table and passes the parsed values to ActionHandler.instance2. Each
 * packet starts with a room byte and a board byte checked by GameScreen.isSameRoom, and a mismatch
 * is logged and dropped. The packet type then selects a layout: card play, turn change, resume
 * state, dealt card, round start or round end. Card values use -1 for an empty slot, and hands
 * hold at most five cards. Any Exception while reading is printed and swallowed, so a malformed
 * packet ends handling without propagating.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class XizachHandler
implements PacketHandler {
    /**
     * Shared handler slot, set to null by staticSuperCleaningRoutine.
     */
    public static XizachHandler instance;

    static {
        CalraRel.classLoaded("ci");
    }

    public final void handlePacket(DataBuffer dataBuffer) {
        try {
            byte roomId = dataBuffer.getInput().readByte();
            byte boardId = dataBuffer.getInput().readByte();
            if (!GameScreen.isSameRoom(roomId, boardId)) {
                GameUtil.log("Fail roomId or boardId on Xizach");
                return;
            }
            switch (dataBuffer.type) {
                case 67: {
                    // Type 67 carries a card count, that many card bytes, two ints and a UTF
                    // string. A count above 5 is rejected before any card is read, and unused
                    // slots stay -1; for example, count 3 leaves cards[3] and cards[4] at -1.
                    byte cardCount = dataBuffer.getInput().readByte();
                    byte[] cards = new byte[5];
                    if (cardCount > cards.length) {
                        GameUtil.log("Fail card count on Xizach");
                        return;
                    }
                    for (int i = 0; i < 5; ++i) {
                        cards[i] = -1;
                    }
                    int n = 0;
                    while (n < cardCount) {
                        cards[n] = dataBuffer.getInput().readByte();
                        ++n;
                    }
                    int firstValue = dataBuffer.getInput().readInt();
                    int secondValue = dataBuffer.getInput().readInt();
                    String text = dataBuffer.getInput().readUTF();
                    ActionHandler.instance2.onCardPlayed(cards, firstValue, secondValue, text);
                    return;
                }
                case 49: {
                    // Type 49 carries an int and a seat byte, forwarded as a turn change.
                    int n = dataBuffer.getInput().readInt();
                    byte seat = dataBuffer.getInput().readByte();
                    ActionHandler.instance2.onTurnChanged(n, (int) seat);
                    return;
                }
                case 62: {
                    // Type 62 carries a status byte and an int, then, for each local player, a
                    // hand size followed by that many cards. Array sizes follow
                    // GameScreen.players.size(), so the packet must hold one entry per local
                    // player.
                    byte status = dataBuffer.getInput().readByte();
                    int n = dataBuffer.getInput().readInt();
                    byte[][] hands = new byte[GameScreen.players.size()][5];
                    byte[] handSizes = new byte[GameScreen.players.size()];
                    // Every hand is filled with -1 first, so slots the packet leaves unset read as
                    // empty.
                    int player = 0;
                    while (player < GameScreen.players.size()) {
                        int card = 0;
                        do {
                            if (card >= 5) {
                                ++player;
                                break;
                            }
                            hands[player][card] = -1;
                            ++card;
                        } while (true);
                    }
                    player = 0;
                    while (player < GameScreen.players.size()) {
                        handSizes[player] = dataBuffer.getInput().readByte();
                        // A size above 5 aborts the whole packet. A size of -1 means no cards
                        // follow for that player, and a -1 card byte ends that player's hand
                        // early.
                        if (handSizes[player] > hands[player].length) {
                            GameUtil.log("Fail hand size on Xizach");
                            return;
                        }
                        if (handSizes[player] != -1) {
                            int card = 0;
                            while (card < handSizes[player]) {
                                byte value;
                                if ((value = dataBuffer.getInput().readByte()) == -1) break;
                                hands[player][card] = value;
                                ++card;
                            }
                        }
                        ++player;
                    }
                    ActionHandler.instance2.onResume(n, status, hands, handSizes);
                    return;
                }
                case 21: {
                    // Type 21 carries a seat byte and an int, reported as a dealt card.
                    byte seat = dataBuffer.getInput().readByte();
                    int n = dataBuffer.getInput().readInt();
                    ActionHandler.instance2.onCardDealt(seat, n);
                    return;
                }
                case 20: {
                    // Type 20 carries a dealer byte, then up to two seat bytes, stopping early at
                    // -1, each wrapped in a Card, then an int; the current screen is cleared
                    // before the round starts.
                    byte dealer = dataBuffer.getInput().readByte();
                    Vector seats = new Vector();
                    byte seat;
                    for (int i = 0; i < 2 && (seat = dataBuffer.getInput().readByte()) != -1; ++i) {
                        seats.addElement(new Card(seat, true));
                    }
                    int n = dataBuffer.getInput().readInt();
                    GameCanvas.clearCurrentScreen();
                    ActionHandler.instance2.startRound(dealer, seats, n);
                    return;
                }
                case 51: {
                    // Type 51 carries five hands of up to five card bytes, then five seat entries;
                    // all slots start at -1.
                    byte[][] hands = new byte[5][5];
                    byte[] seats = new byte[5];
                    int[] amounts = new int[5];
                    for (int n = 0; n < 5; ++n) {
                        for (int i = 0; i < 5; ++i) {
                            hands[n][i] = -1;
                        }
                        seats[n] = -1;
                    }
                    for (int n = 0; n < 5; ++n) {
                        byte card;
                        // a leading -1 ends the hand; later -1 values are stored as empty slots
                        for (int i = 0; i < 5 && ((card = dataBuffer.getInput().readByte()) != -1 || i != 0); ++i) {
                            hands[n][i] = card;
                        }
                    }
                    for (int n = 0; n < 5; ++n) {
                        byte seat;
                        // A -1 seat means no amount follows, and the entry keeps seat -1 and
                        // amount 0. For example, byte 3, int 500, then -1 give seats[0] = 3 and
                        // amounts[0] = 500, and leave seats[1] at -1.
                        if ((seat = dataBuffer.getInput().readByte()) != -1) {
                            seats[n] = seat;
                            amounts[n] = dataBuffer.getInput().readInt();
                        }
                    }
                    ActionHandler.instance2.onRoundEnd(hands, seats, amounts);
                    return;
                }
                // Other types are ignored once the room check has consumed their first two bytes.
                default:
                    break;
            }
            return;
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ci");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
