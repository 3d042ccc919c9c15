package unnamed;

/** Main menu "Game khác": asks the server for it (72 kind 3); the server answers with a link. */
final class OtherGamesAction implements Action2 {
   private MainMenu owner;

   OtherGamesAction(MainMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
      PacketSender5.getInstance().sendByteText((byte) 3, "");
   }
}
