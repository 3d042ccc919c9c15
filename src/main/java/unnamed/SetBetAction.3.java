package unnamed;

import calrarel.CalraRel;

final class SetBetAction implements Action2 {
   private SettingsMenuAction menu;
   static {
	   CalraRel.classLoaded("sk");
   }
   SetBetAction(SettingsMenuAction menu) {
      this.menu = menu;
   }
   public final void execute() {
      // Calls requestBet on the table held by the settings menu that created it.
      SettingsMenuAction settings; (settings = this.menu).table.requestBet();
   }
   public static void staticClinitSuperClone() {
	   CalraRel.classLoaded("sk");
   }
   public static void staticSuperCleaningRoutine() {}
}
