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

   public final void invoke() {
      // The balance is compared against player.rank. When it is lower, nothing is sent.
      if(GameMidlet.player.rank < this.item.gold) {
         Dialogs.showOkDialog("Bạn không đủ tiền");
      } else {
         // Tab 1 sends the kind as an int and tab 2 as a short. Any other tab still shows the wait
         // dialog without sending.
         if(ScreenController.tab == 1) {
            Session.getInstance().sendIntByte((int)this.item.stats.kind, 2);
         } else if(ScreenController.tab == 2) {
            Session.getInstance().sendShortByte(this.item.stats.kind, 2);
         }

         Dialogs.showWaitDialog();
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ac");
   }

   public static void staticSuperCleaningRoutine() {}

}
