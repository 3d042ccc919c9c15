package unnamed;

/**
 * Main menu "Đổi mật khẩu". Neither this client nor its twin keeps a request or a screen for it (the first commit only
 * names the item), so choosing it closes the menu and sends nothing.
 */
final class ChangePasswordAction2 implements Action2 {
   private MainMenu owner;

   ChangePasswordAction2(MainMenu owner) {
      this.owner = owner;
   }

   public final void execute() {
   }
}
