package unnamed;

import calrarel.CalraRel;

final class RefreshAction implements Action {

   private ShopScreen controller;

   static {
      CalraRel.classLoaded("ai");
   }

   RefreshAction(ShopScreen controller) {
      this.controller = controller;
   }

   /**
    * This delegates to the static ShopScreen.activateItem, passing the controller stored at
    * construction.
    */
   public final void execute() {
      ShopScreen.activateItem(this.controller);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ai");
   }

   public static void staticSuperCleaningRoutine() {}

}
