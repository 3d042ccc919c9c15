/*
 * Action that, when run, joins the guild whose index it reads at that moment from the static
 * GuildPanel.guildInfo; execute uses only that static state, not the stored panel.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectTableAction
  implements Action2
{
  private GuildPanel table;

  static
  {
    CalraRel.classLoaded("ls");
  }

  SelectTableAction(GuildPanel paramTable)
  {
    this.table = paramTable;
  }

  public final void execute()
  {
    GuildPanel.joinGuild(GuildPanel.guildInfo.stats.index);
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ls");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
