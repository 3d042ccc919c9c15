/*
 * Action that sends operation 78 carrying the room name captured at construction, then closes the
 * current dialog. The panel argument is not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveRoomAction2
  implements Action2
{
  private final String roomName;

  static
  {
    CalraRel.classLoaded("lt");
  }

  LeaveRoomAction2(GuildPanel paramGuildPanel, String paramString)
  {
    this.roomName = paramString;
  }

  public final void execute()
  {
    PacketSender5.getInstance().sendOp78(this.roomName);
    Dialogs.closeDialog();
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lt");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
