package unnamed;

import calrarel.CalraRel;

/**
 * Calls playAt for every seated player other than the owner whose seat still
 * has entries left and who holds no cards yet.
 */
final class AutoFillAction implements Action {
   private ActionHandler shop;

   static {
      CalraRel.classLoaded("fi");
   }

   AutoFillAction(ActionHandler shop) {
      this.shop = shop;
   }

   public final void execute() {
      for(int i = 0; i < GameScreen.players.size(); ++i) {
         Player player;
         // Index i must line up across players, scores and the card table; scores[i] picks the
         // entry in shop.seats.
         if((player = (Player)GameScreen.players.elementAt(i)).id != -1
                 && player.id != this.shop.ownerId
                 && this.shop.seats[GameScreen.scores[i]].cardCount > 0
                 && ActionHandler.getCards(this.shop)[i][0] == -1) {
            this.shop.playAt(player.id);
         }
      }

   }


   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fi");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
