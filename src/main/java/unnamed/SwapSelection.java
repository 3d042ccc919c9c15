/*
 * Swaps the two selected cards of a BetScreen when it has exactly two active players. It exchanges
 * their places in pendingMessages and sends each card toward the other's position.
 */
package unnamed;

import calrarel.CalraRel;

final class SwapSelection implements Action {

   private BetScreen screen;

   static {
      CalraRel.classLoaded("a");
   }

   SwapSelection(BetScreen screen) {
      this.screen = screen;
   }

   public final void execute() {
      BetScreen current;
      if((current = this.screen).countActivePlayers() == 2) {
         int first = -1;
         int second = -1;

         // Stops at the second selected entry. At least two entries must be selected, because
         // first and second stay -1 otherwise.
         for(int i = 0; i < current.pendingMessages.size(); ++i) {
            Card seat;
            if((seat = (Card)current.pendingMessages.elementAt(i)).selected) {
               if(first != -1) {
                  second = i;
                  break;
               }

               first = i;
            }
         }

         // swap the two marked seats and move each towards the other's position
         Card firstSeat = (Card)current.pendingMessages.elementAt(first);
         Card secondSeat = (Card)current.pendingMessages.elementAt(second);
         int secondIndex = second;
         int firstIndex = first;
         BetScreen table = current;
         Card atFirst = (Card)current.pendingMessages.elementAt(firstIndex);
         Card atSecond = (Card)table.pendingMessages.elementAt(secondIndex);
         table.pendingMessages.setElementAt(atFirst, secondIndex);
         table.pendingMessages.setElementAt(atSecond, firstIndex);
         // x and y are not changed here, so each card's target is the other's current spot. With
         // selections at 1 and 3, the cards swap slots and card 1 heads to card 3's coordinates.
         firstSeat.targetX = secondSeat.x;
         firstSeat.targetY = secondSeat.y;
         secondSeat.targetX = firstSeat.x;
         secondSeat.targetY = firstSeat.y;
         current.midSlot = null;
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("a");
   }

   public static void staticSuperCleaningRoutine() {}

}
