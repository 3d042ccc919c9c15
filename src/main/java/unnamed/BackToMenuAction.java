package unnamed;

/** The vibration screen's "OK": back to the main menu it was opened from. */
final class BackToMenuAction implements Action2 {
   private VibrateSettingScreen2 owner;

   BackToMenuAction(VibrateSettingScreen2 owner) {
      this.owner = owner;
   }

   public final void execute() {
      Dialogs.mainMenu.onEnter();
   }
}
