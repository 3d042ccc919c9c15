package unnamed;

import calrarel.CalraRel;

final class BuyItemAction implements Action {

   private final PlayerBalance item;

   static {
      CalraRel.classLoaded("ac");
   }

   BuyItemAction(BuyConfirmAction parent, PlayerBalance item) {
      this.item = item;
   }

   public final void execute() {
      // The balance is compared against player.rank. When it is lower, nothing is sent.
      if(GameMidlet.player.rank < this.item.gold) {
         GameCanvas.showOkDialog("Bạn không đủ tiền");
      } else {
         // Tab 1 buys the item with op 76 and tab 2 with op 43. Any other tab still shows the wait
         // dialog without sending.
         if(ShopScreen.tab == 1) {
            Session.getInstance().sendShortByte((int)this.item.stats.index, 2);
         } else if(ShopScreen.tab == 2) {
            Session.getInstance().sendShortAndByte(this.item.stats.index, 2);
         }

         GameCanvas.showWaitDialog();
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ac");
   }

   public static void staticSuperCleaningRoutine() {}

}
