package unnamed;

import calrarel.CalraRel;

final class RefreshAction implements Action {

   private ScreenController controller;

   static {
      CalraRel.classLoaded("ai");
   }

   RefreshAction(ScreenController controller) {
      this.controller = controller;
   }

   /**
    * This delegates to the static ScreenController.activateItem, passing the controller stored at
    * construction.
    */
   public final void invoke() {
      ScreenController.activateItem(this.controller);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ai");
   }

   public static void staticSuperCleaningRoutine() {}

}
