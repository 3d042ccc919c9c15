/*
 * An Action2 that calls showKickMenu on the table held by the settings action it was built from,
 * so it acts on that menu's own table.
 */
package unnamed;

import calrarel.CalraRel;

final class SetPlayerCountAction implements Action2 {
   private SettingsMenuAction2 menu;
   static {
	   CalraRel.classLoaded("sj");
   }
   SetPlayerCountAction(SettingsMenuAction2 menu) {
      this.menu = menu;
   }
   public final void execute() {
      SettingsMenuAction2 settings; (settings = this.menu).table.showKickMenu();
   }
   public static void staticClinitSuperClone() {
	   CalraRel.classLoaded("sj");
   }
   public static void staticSuperCleaningRoutine() {}
}
