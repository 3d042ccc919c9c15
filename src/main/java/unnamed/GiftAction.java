package unnamed;

/** Main menu "Tặng game cho..": asks the server for it (72 kind 2); the server answers with a link or an SMS offer. */
final class GiftAction implements Action2 {
   private MainMenu owner;

   GiftAction(MainMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
      PacketSender5.getInstance().sendByteText((byte) 2, "");
   }
}
