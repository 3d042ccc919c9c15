/*
 * Reads a game packet and forwards the decoded values to BetScreen.instance5. Every packet opens
 * with a room byte and a board byte, and GameScreen.isSameRoom must accept them or the packet is
 * logged and dropped. The packet type then decides how the rest is read, and the reads must follow
 * the sender's field order exactly because the stream is consumed in sequence. Any read failure is
 * caught and printed. Since each case calls BetScreen last, a packet that fails to read applies
 * nothing.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class GamePacketHandler implements PacketHandler {
    
    /** The instance. */
    public static GamePacketHandler instance;

    static {
        CalraRel.classLoaded("eb");
    }
    
    /**
     * Handle packet.
     */
    public final void handlePacket(final DataBuffer packet) {
        byte roomId;
        byte boardID;
        try {
           
            roomId = packet.getInput().readByte();
            boardID = packet.getInput().readByte();
            if (!GameScreen.isSameRoom(roomId, boardID)) {
                GameUtil.log("Fail roomId or boardID on Binh");
                return;
            }
            switch (packet.type) {
            case 51: // finish
                boolean allien;
                allien = packet.getInput().readBoolean();
                byte[][] averages = new byte[4][3];
                byte intsca;
                byte[][] byteoutarr = new byte[4][13];
                boolean[] allienBoo = new boolean[4];
                byte[][] formateChair = new byte[4][3];
                int[][] amountMoneyused = new int[4][3];
                // Card slots start at -1, so seats or positions the packet leaves out read as
                // empty.
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 13; j++) {
                        byteoutarr[i][j] = -1;
                    }
                    
                }
                // In this layout each seat starts with a byte. A -1 marks a seat with no data;
                // otherwise one value and one count follow, and the 13 card bytes come only when
                // that count is above zero.
                if (allien) {
                    for (int i = 0; i < 4; i++) {
                        if ((intsca =
                                packet.getInput().readByte()) != -1) {
                            averages[i][0] = intsca;
                            formateChair[i][0] =
                                    packet.getInput().readByte();
                            if (formateChair[i][0] > 0) {
                                for (int j = 0; j < 13; j++) {
                                    byteoutarr[i][j] =
                                            packet.getInput().readByte();
                                }
                            }
                           
                        }
                    }
                } else {
                    for (int i = 0; i < 4; i++) {
                        allienBoo[i] = packet.getInput().readBoolean();
                        for (int j = 0; j < 13; j++) {
                            // Cards arrive until a -1 byte or 13 reads. The break consumes the -1,
                            // so the seat's next fields follow it directly.
                            if ((intsca =
                                    packet.getInput().readByte()) != -1) {
                                byteoutarr[i][j] = intsca;
                            } else {
                                break;
                            }
                        }
                        // The three values and three chair bytes follow only for a seat whose
                        // first card was sent.
                        if (byteoutarr[i][0] != -1) {
                            for (int k = 0; k < 3; k++) {
                                averages[i][k] =
                                        packet.getInput().readByte();
                            }
                            for (int k = 0; k < 3; k++) {
                                formateChair[i][k] =
                                        packet.getInput().readByte();
                            }
                        }
                    }
                }
                // Twelve ints, three per seat, are read and discarded so that the money fields
                // after them line up.
                for (int i = 0; i < 4; i++) {
                    for (int j = 0; j < 3; j++) {
                        packet.getInput().readInt();
                    }
                    
                }
                int[] outint = new int[4];
                for (int i = 0; i < 4; i++) {
                    int money;
                    // A money value of -1 ends that seat's data: its outint stays 0 and its three
                    // amounts are not read.
                    if ((money =
                            packet.getInput().readInt()) == -1) {
                        continue;
                    }
                    outint[i] = money;
                    for (int k = 0; k < 3; k++) {
                        amountMoneyused[i][k] =
                                packet.getInput().readInt();
                    }
                }
                
                BetScreen.instance5.applyResult(allien, averages,
                        byteoutarr, allienBoo, formateChair,
                        amountMoneyused, outint);
                return;
            case 20: // game begins
                byte intt = packet.getInput().readByte();
                Vector cards = new Vector();
                Card card;
                // Each of the thirteen card bytes becomes a Card, kept in arrival order.
                for (int i = 0; i < 13; i++) {
                    byte card1 = packet.getInput().readByte();
                    card = new Card(card1, true);
                    cards.addElement(card);
                }
                int snatchAllMoney2 = packet.getInput().readInt();
                BetScreen.instance5.beginRound(intt, cards,
                        snatchAllMoney2);
                return;
            case 21:
                int seat =  packet.getInput().readInt();
                BetScreen.instance5.markRevealed(seat);
                return;
            
            case 62: // status
                // Reads one status byte and starts the countdown with a second argument of 0.
                // Other packet types pass the room check and are then ignored.
                byte status = packet.getInput().readByte();
                BetScreen.instance5.startCountdown(status, 0);
                return;
          
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("eb");
    }

    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
    
}
