/*
 * Confirmation step for a shop purchase priced in the item's coins figure. It is the counterpart
 * of BuyConfirmAction, which prices in gold.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyGoldConfirmAction implements Action {

   private final PlayerBalance item;

   static {
      CalraRel.classLoaded("ad");
   }

   /**
    * Only the item is kept, and the ShopScreen argument goes unused. The same PlayerBalance
    * reaches the next action unchanged.
    */
   BuyGoldConfirmAction(ShopScreen controller, PlayerBalance item) {
      this.item = item;
   }

   /**
    * This quotes item.coins, formatted by GameCanvas.formatNumber, and hands the confirmed purchase
    * to BuyCommand.
    */
   public final void execute() {
      GameCanvas.showConfirmDialog(new StringBuffer("Bạn có muốn mua vật phẩm này với giá ")
              .append(GameCanvas.formatNumber(this.item.coins))
              .append("$ không ?")
              .toString(), new BuyCommand(this, this.item));
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ad");
   }

   public static void staticSuperCleaningRoutine() {}

}
