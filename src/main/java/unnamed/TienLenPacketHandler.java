/*
 * Dispatches table packets by type. Each packet starts with a room id and board id, which must
 * match the current table. A type-specific body is then read from the same input stream and handed
 * to CardTableScreen2 or NetworkHelper. Reads must follow the server's exact field order, and any
 * exception is printed, dropping the rest of that packet.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class TienLenPacketHandler implements MessageHandler {
   private static NetworkHelper session;
   public static TienLenPacketHandler instance;

   static {
      CalraRel.classLoaded("sn");
   }

   public static void init() {
      instance = new TienLenPacketHandler();
      session = new NetworkHelper();
   }

   public final void handle(DataPacket packet) {
      try {
         byte roomId = packet.getInput().readByte();
         byte boardId = packet.getInput().readByte();
         // On a mismatch the packet is logged and dropped before its type is examined.
         if(!TableScreen.isBetEqual(roomId, boardId)) {
            GameUtil2.log("Fail roomID or boardID on Tien Len");
            return;
         }

         switch(packet.type) {
         case 20: {
            // deal: 13 cards for the local player
            byte seat = packet.getInput().readByte();
            Vector cards = new Vector();

            for(int i = 0; i < 13; ++i) {
               cards.addElement(new Card2(packet.getInput().readByte()));
            }

            int playerId = packet.getInput().readInt();
            Screen.buildBackground();
            Dialogs.closeDialog();
            // The id check runs again after the dialog closes. On success the round starts. If
            // CardRules2.isValidPlay accepts the dealt hand, a type-53 reply carrying only the
            // room and board ids is sent.
            if(TableScreen.isBetEqual(roomId, boardId)) {
               TableScreen.resetReady();
               CardTableScreen2.instance.startRound(playerId, seat, cards);
               if(CardRules2.isValidPlay(cards, CardTableScreen2.instance.active)) {
                  PacketSender2 sender = PacketSender2.instance;
                  DataPacket reply = new DataPacket(53);

                  // Write failures are swallowed, so the reply is still sent.
                  try {
                     reply.getOutput().writeByte(roomId);
                     reply.getOutput().writeByte(boardId);
                  } catch (Exception e) {
                  }

                  sender.network.send(reply);
               }
            }
            return;
         }
         case 21: {
            // The body is a player id, a count byte, that many card bytes, and the next player id.
            // For example, count 3 reads three card bytes. A negative count makes the allocation
            // throw, which ends up in the outer catch.
            int playerId = packet.getInput().readInt();
            byte count;
            byte[] playedCards = new byte[count = packet.getInput().readByte()];

            for(int i = 0; i < count; ++i) {
               playedCards[i] = packet.getInput().readByte();
            }

            int nextPlayerId = packet.getInput().readInt();
            Dialogs.instance.vibrate();
            CardTableScreen2.instance.tableBusy = true;
            CardTableScreen2.instance.onPlayed(playerId, playedCards, nextPlayerId);
            return;
         }
         case 49: {
            // The body is two player ids and then a boolean.
            int playerId = packet.getInput().readInt();
            int nextPlayerId = packet.getInput().readInt();
            boolean flag = packet.getInput().readBoolean();
            Dialogs.instance.vibrate();
            CardTableScreen2.instance.onTurnEnd(playerId, nextPlayerId, flag);
            return;
         }
         case 50:
            // An empty body is passed on as player -1 with null cards; otherwise a player id and a
            // counted card list follow.
            if(packet.getInput().available() > 0) {
               int playerId = packet.getInput().readInt();
               byte count;
               byte[] cards = new byte[count = packet.getInput().readByte()];

               for(int i = 0; i < count; ++i) {
                  cards[i] = packet.getInput().readByte();
               }

               NetworkHelper.handleRoomResult(playerId, cards);
               return;
            }

            NetworkHelper.handleRoomResult(-1, (byte[])null);
            return;
         case 51: {
            // The fields are a player id, a seat byte, then two ints.
            int playerId = packet.getInput().readInt();
            byte seat = packet.getInput().readByte();
            int amount = packet.getInput().readInt();
            int total = packet.getInput().readInt();
            CardTableScreen2.instance.onTurnAssigned(playerId, seat, amount, total);
            return;
         }
         case 53: {
            RoomInfo info = new RoomInfo();
            // The seat is an int here. If fewer than 13 card bytes remain, cards becomes null and
            // showRoom still runs with the seat.
            info.seat = packet.getInput().readInt();
            info.cards = new byte[13];

            try {
               for(int i = 0; i < 13; ++i) {
                  info.cards[i] = packet.getInput().readByte();
               }
            } catch (Exception e) {
               info.cards = null;
            }

            NetworkHelper.showRoom(info);
            return;
         }
         case 54: {
            String notice = packet.getInput().readUTF();
            CardTableScreen2.instance.showNotice2(notice);
            break;
         }
         default:
            break;
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sn");
   }

   /**
    * init must run again before instance is used.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
      session = null;
   }
}
