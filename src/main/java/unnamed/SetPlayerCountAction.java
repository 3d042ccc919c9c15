package unnamed;

import calrarel.CalraRel;

final class SetPlayerCountAction implements Action2 {
   private SettingsMenuAction menu;
   static {
	   CalraRel.classLoaded("sj");
   }
   SetPlayerCountAction(SettingsMenuAction menu) {
      this.menu = menu;
   }
   public final void execute() {
      // Calls showKickMenu on the table held by the settings menu that created it.
      SettingsMenuAction settings; (settings = this.menu).table.showKickMenu();
   }
   public static void staticClinitSuperClone() {
	   CalraRel.classLoaded("sj");
   }
   public static void staticSuperCleaningRoutine() {}
}
