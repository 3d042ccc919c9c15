/*
 * Shop step that asks the player to confirm a purchase priced in item.gold. Confirming runs
 * BuyItemAction, which compares GameMidlet.player.rank with that price before sending anything.
 */
package unnamed;

import calrarel.CalraRel;

final class BuyConfirmAction implements Action {

   private final PlayerBalance item;

   static {
      CalraRel.classLoaded("ab");
   }

   /**
    * The ShopScreen argument is not kept.
    */
   BuyConfirmAction(ShopScreen controller, PlayerBalance item) {
      this.item = item;
   }

   public final void execute() {
      GameCanvas.showConfirmDialog(new StringBuffer("Bạn có muốn mua vật phẩm này với giá ")
              .append(this.item.gold)
              .append("lượng không ?")
              .toString(), new BuyItemAction(this, this.item));
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ab");
   }

   public static void staticSuperCleaningRoutine() {}

}
