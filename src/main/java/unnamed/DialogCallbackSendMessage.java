/*
 * An Action that ignores its constructor argument and, when executed, points the EmoticonPanel
 * singleton at whatever GameCanvas.currentScreen is at that moment.
 */
package unnamed;

import calrarel.CalraRel;

final class DialogCallbackSendMessage
  implements Action
{
  static
  {
    CalraRel.classLoaded("io");
  }

  DialogCallbackSendMessage(GameScreen screen)
  {
  }

  public final void execute()
  {
    EmoticonPanel.getInstance().setPanel(GameCanvas.currentScreen);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("io");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
