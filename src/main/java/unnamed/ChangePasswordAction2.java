package unnamed;

/** Main menu "Đổi mật khẩu": asks the server for it (72 kind 1); the server answers with a link or a message. */
final class ChangePasswordAction2 implements Action2 {
   private MainMenu owner;

   ChangePasswordAction2(MainMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
      PacketSender5.getInstance().sendByteText((byte) 1, "");
   }
}
