/*
 * Menu entry action that reports its fixed index to the LobbyScreen's onSubMenuChosen, so one
 * instance is built per entry, each with its own index.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectIndexAction implements Action {

   private LobbyScreen presenter;
   private final int index;

   static {
      CalraRel.classLoaded("ax");
   }

   SelectIndexAction(LobbyScreen presenter, int index) {
      this.presenter = presenter;
      this.index = index;
   }

   public final void execute() {
      this.presenter.onSubMenuChosen(this.index);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ax");
   }

   public static void staticSuperCleaningRoutine() {}

}
