package unnamed;

/**
 * Main menu "Game khác". Neither this client nor its twin keeps a request or a screen for it (the first commit only
 * names the item), so choosing it closes the menu and sends nothing.
 */
final class OtherGamesAction implements Action2 {
   private MainMenu owner;

   OtherGamesAction(MainMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
   }
}
