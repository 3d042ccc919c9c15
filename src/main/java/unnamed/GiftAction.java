package unnamed;

/**
 * Main menu "Tặng game cho..". Neither this client nor its twin keeps a request or a screen for it (the first commit only
 * names the item), so choosing it closes the menu and sends nothing.
 */
final class GiftAction implements Action2 {
   private MainMenu owner;

   GiftAction(MainMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
   }
}
