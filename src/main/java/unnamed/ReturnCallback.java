/*
 * Action that hides the ChatPanel given to its constructor by setting the panel's visible flag to
 * false.
 */
package unnamed;

import calrarel.CalraRel;

final class ReturnCallback
  implements Action
{
  private ChatPanel chatPanel;
  
  static
  {
    CalraRel.classLoaded("bq");
  }
  
  ReturnCallback(ChatPanel panel)
  {
    this.chatPanel = panel;
  }
  
  public final void execute()
  {
    this.chatPanel.visible = false;
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bq");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
