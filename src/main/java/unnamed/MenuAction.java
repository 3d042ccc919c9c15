package unnamed;

/** The main menu's left "Menu": opens its settings menu. */
final class MenuAction implements Action2 {
   private MainMenu owner;

   MenuAction(MainMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
      this.owner.showSettingsMenu();
   }
}
