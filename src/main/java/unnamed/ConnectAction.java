/*
 * Asks the user to confirm a connection: execute opens a two-button dialog whose confirm button
 * runs a ConfirmConnectAction built around this object, while getOwner gives other classes the
 * owning main menu screen.
 */
package unnamed;

import calrarel.CalraRel;

class ConnectAction
  implements Action
{
  ConnectAction( MainMenuScreen screen )
  {
    owner = screen;
  }

  public void execute()
  {
    String buttons[] = new String[] {
      Strings.getInstance().confirmLabel, Strings.getInstance().cancelLabel
    };
    // The actions line up with buttons by index, so confirm runs ConfirmConnectAction and cancel
    // runs the shared close action.
    Action doAction[] = new Action[] {
      new ConfirmConnectAction(this), AppController.closeAction
    };
    AppController.showDialog(Strings.getInstance().connectPrompt, buttons, doAction, 1);
  }

  static MainMenuScreen getOwner(ConnectAction action)
  {
    return action.owner;
  }

  final MainMenuScreen owner;

  static 
  {
    CalraRel.classLoaded("s");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("s");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
