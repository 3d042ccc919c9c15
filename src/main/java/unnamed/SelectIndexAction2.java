package unnamed;

/** One game of the main menu's "CHƠI GAME" list; the index is fixed when it is made. */
final class SelectIndexAction2 implements Action2 {
   private MainMenu owner;
   private final int index;

   SelectIndexAction2(MainMenu owner, int index) {
      this.owner = owner;
      this.index = index;
   }

   public final void execute() {
      this.owner.selectGame(this.index);
   }
}
