package unnamed;

import calrarel.CalraRel;

final class TransferAction
  implements Action2
{
  private final PlayerInfo2 player;

  static
  {
    CalraRel.classLoaded("lv");
  }

  TransferAction(GuildPanel paramGuildPanel, PlayerInfo2 paramPlayer)
  {
    this.player = paramPlayer;
  }

  public final void execute()
  {
    // Empty or non-numeric text, or zero or less, leaves the dialog open. An amount above the money
    // closes the dialog, tells the player and sends nothing.
    int i;
    try
    {
      i = Integer.parseInt(Dialogs.panel.panel.getText());
    }
    catch (NumberFormatException localNumberFormatException)
    {
      return;
    }
    if (i <= 0)
      return;
    Dialogs.closeDialog();
    if (i > MainMidlet.session.amount)
    {
      Dialogs.showMessage("B\u1ea1n kh\u00f4ng \u0111\u1ee7 ti\u1ec1n.");
      return;
    }
    PacketSender5.getInstance().sendTextInt(this.player.name, i);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lv");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
