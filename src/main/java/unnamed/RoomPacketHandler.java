/*
 * Decodes room-level game packets. Every packet starts with two bytes checked by
 * TableScreen.isBetEqual, and a mismatch is logged and the packet dropped. The packet type then
 * selects the layout, and decoded values go to CardSelectScreen.instance; other types are ignored.
 * Reads are strictly sequential, so each field must be consumed in order even when its value is
 * not used, or every later field shifts. Any read error, such as a packet that ends early, is
 * caught and printed, and the screen gets no call for that packet.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class RoomPacketHandler implements MessageHandler {

    public static RoomPacketHandler instance;

    static {
        CalraRel.classLoaded("nm");
    }

    public final void handle(DataPacket message) {
        try {
            // Both bytes are read before the type switch, so every layout below starts at the
            // third byte.
            if (!TableScreen.isBetEqual(message.getInput().readByte(), message.getInput().readByte())) {
                GameUtil2.log("Fail roomId or boardID on Binh");
                return;
            }
            switch (message.type) {
                case 20:
                    byte resultType = message.getInput().readByte();
                    Vector cards = new Vector();
                    // Exactly 13 card bytes follow, and each becomes a Card2 flagged true.
                    for (int i = 0; i < 13; i++) {
                        byte cardId = message.getInput().readByte();
                        cards.addElement(new Card2(cardId, true));
                    }
                    int score = message.getInput().readInt();
                    CardSelectScreen.instance.showResults(resultType, cards, score);
                    break;
                case 21:
                    int winnerId = message.getInput().readInt();
                    CardSelectScreen.instance.markWinner(winnerId);
                    break;

                case 51: {
                    boolean isEndGame = message.getInput().readBoolean();
                    byte[][] orderedCards = new byte[4][3];
                    byte[][] unorderedCards = new byte[4][13];
                    boolean[] isFinished = new boolean[4];
                    byte[][] cardCount = new byte[4][3];
                    int[][] scores = new int[4][3];//so tien an thua                    
                    int i = 0;
                    for (i = 0; i < 4; i++) {
                        for (int j = 0; j < 13; j++) {
                            // -1 marks an empty slot, so slots the packet does not fill stay -1
                            // rather than holding card 0.
                            unorderedCards[i][j] = -1;
                        }
                    }
                    if (isEndGame) {
                        // End-of-game layout per seat: one byte, and when it is not -1, a count
                        // byte plus 13 card bytes if the count is positive. A seat that sends -1
                        // uses one byte and keeps zero order and count.
                        for (int j = 0; j < 4; j++) {
                            byte cardPos = message.getInput().readByte();
                            if (cardPos != -1) {
                                orderedCards[j][0] = cardPos;
                                cardCount[j][0] = message.getInput().readByte();
                                if (cardCount[j][0] > 0) {
                                    for (int c = 0; c < 13; c++) {
                                        unorderedCards[j][c] = message.getInput().readByte();
                                    }
                                }
                            }
                        }
                    } else {
                        for (int j = 0; j < 4; j++) {
                            isFinished[j] = message.getInput().readBoolean();
                            // Up to 13 card bytes are read, ended early by a -1 that is consumed;
                            // when all 13 are present, no terminator is read.
                            for (int c = 0; c < 13; c++) {
                                byte cardPos = message.getInput().readByte();
                                if (cardPos == -1) {
                                    break;
                                }
                                unorderedCards[j][c] = cardPos;
                            }
                            //orderCardIndex
                            if (unorderedCards[j][0] != -1) {
                                // Order and count bytes follow only for seats with at least one
                                // card. A seat with 5 cards takes 1 + 5 + 1 + 3 + 3 = 13 bytes,
                                // one with 13 cards takes 1 + 13 + 3 + 3 = 20, and an empty seat
                                // takes 2.
                                for (int k = 0; k < 3; k++) {
                                    orderedCards[j][k] = message.getInput().readByte();
                                }
                                // cardCounts
                                for (int k = 0; k < 3; k++) {
                                    cardCount[j][k] = message.getInput().readByte();
                                }
                            }
                        }
                    }
                    // cashCounts
                    for (int idx = 0; idx < 4; idx++) {
                        for (int sub = 0; sub < 3; sub++) {
                            // These 12 ints are read only to advance the stream to the per-seat
                            // values that follow.
                            int dummy = message.getInput().readInt();
                        }
                    }
                    // batScore, 
                    int[] batScore = new int[4];
                    for (i = 0; i < 4; i++) {
                        int user = message.getInput().readInt();
                        // A seat sending -1 reads no score ints and keeps batScore 0 and zero
                        // scores. Other seats read 3 more ints, 16 bytes in all.
                        if (user == -1) {
                            continue;
                        }
                        batScore[i] = user;
                        // scores
                        for (int k = 0; k < 3; k++) {
                            scores[i][k] = message.getInput().readInt();
                        }
                    }
                    CardSelectScreen.instance.applyResult(isEndGame, orderedCards, unorderedCards, isFinished, cardCount, scores, batScore);
                }
                break;

                case 62:
                    byte _value = message.getInput().readByte();
                    // The second argument to setupRound is always 0 here.
                    CardSelectScreen.instance.setupRound(_value, (byte) 0);
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void initStatic() {
        CalraRel.classLoaded("nm");
    }

    public static void clearStatic() {
        instance = null;
    }
}
