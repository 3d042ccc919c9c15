package unnamed;

/** The main menu's confirmed "Thoát": closes the connection, drops the session and ends the MIDlet. */
final class ExitAction3 implements Action2 {

   ExitAction3(MainMenu owner) {
   }

   public final void execute() {
      ServerConnection.getInstance().close3();
      MainMidlet.session = null;
      Dialogs.closeDialog();
      MainMidlet.instance.notifyDestroyed();
   }
}
