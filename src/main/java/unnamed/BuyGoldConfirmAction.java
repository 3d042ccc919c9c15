package unnamed;

import calrarel.CalraRel;

final class BuyGoldConfirmAction implements Action {

   private final PlayerBalance item;

   static {
      CalraRel.classLoaded("ad");
   }

   BuyGoldConfirmAction(ScreenController controller, PlayerBalance item) {
      this.item = item;
   }

   /**
    * This quotes item.coins, formatted by Dialogs.formatNumber, and hands the confirmed purchase
    * to BuyCommand.
    */
   public final void invoke() {
      Dialogs.showConfirmDialog(new StringBuffer("Bạn có muốn mua vật phẩm này với giá ")
              .append(Dialogs.formatNumber(this.item.coins))
              .append("$ không ?")
              .toString(), new BuyCommand(this, this.item));
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ad");
   }

   public static void staticSuperCleaningRoutine() {}

}
