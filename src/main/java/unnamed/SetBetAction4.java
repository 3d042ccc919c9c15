/*
 * An Action2 that calls requestBet on the table held by the settings action it was built from, so
 * it acts on that menu's own table.
 */
package unnamed;

import calrarel.CalraRel;

final class SetBetAction4 implements Action2 {
   private SettingsMenuAction2 menu;
   static {
	   CalraRel.classLoaded("sk");
   }
   SetBetAction4(SettingsMenuAction2 menu) {
      this.menu = menu;
   }
   public final void execute() {
      SettingsMenuAction2 settings; (settings = this.menu).table.requestBet();
   }
   public static void staticClinitSuperClone() {
	   CalraRel.classLoaded("sk");
   }
   public static void staticSuperCleaningRoutine() {}
}
