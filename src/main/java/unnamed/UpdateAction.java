/*
 * Runs FriendListScreen.closeFriendPanel for the friend list screen it was built with; the static
 * method receives that screen as its argument.
 */
package unnamed;

import calrarel.CalraRel;

final class UpdateAction implements Action {

   private FriendListScreen screen;

   static {
      CalraRel.classLoaded("ay");
   }

   UpdateAction(FriendListScreen screen) {
      this.screen = screen;
   }

   public final void execute() {
      FriendListScreen.closeFriendPanel(this.screen);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ay");
   }

   public static void staticSuperCleaningRoutine() {}

}
