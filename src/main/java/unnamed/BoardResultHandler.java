/*
 * Handles a board result message. It first checks that the leading room and board bytes match the
 * current table. For type 51 it then reads each of four players' cards, result code and amount,
 * closes any dialog and passes the data to the game board for layout.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class BoardResultHandler implements MessageHandler {
  public static BoardResultHandler instance = null;

  static {
    CalraRel.classLoaded("qo");
  }

  public final void handle(DataPacket packet) {
    try {
      if (!TableScreen.isBetEqual(packet.getInput().readByte(), packet.getInput().readByte())) {
        GameUtil2.log("Fail roomID or boardID on Cao");
        return;
      }
      switch (packet.type) {
        case 51:
          // per player: up to three cards ended by -1; a result code and amount follow unless -1 ended the list
          Vector[] cards = new Vector[4];
          byte[] winCodes = new byte[4];
          int[] amounts = new int[4];
          byte lastCard;
          for (byte player = 0; player < 4; player++) {
            Vector vector = new Vector();
            lastCard = -1;
            byte cardCount = 0;
            // Worked example: if a player's bytes are 5, 12, -1, two cards are read and lastCard
            // ends at -1, so no code or amount is read and both stay 0; with three cards, lastCard
            // holds the third card.
            while (cardCount < 3 && (lastCard = packet.getInput().readByte()) != -1) {
              vector.addElement(new Card2(lastCard, true));
              cardCount++;
            }
            cards[player] = vector;
            if (lastCard != -1) {
              winCodes[player] = packet.getInput().readByte();
              amounts[player] = packet.getInput().readInt();
            }
          }
          Dialogs.closeDialog();
          GameBoardScreen.instance.layoutCards(cards, winCodes, amounts);
          break;

        default:
          break;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qo");
  }

  public static void staticSuperCleaningRoutine() {
    instance = null;
  }
}
