package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Builds the guild option menu: a member list entry, the leave button when allowed, then the info
 * and top buttons. The menu opens with its first item selected.
 */
final class GuildMenuAction implements Action2 {
  private GuildPanel room;

  static {
    CalraRel.classLoaded("pd");
  }

  GuildMenuAction(final GuildPanel room) {
    this.room = room;
  }

  public final void execute() {
    GuildPanel panel = this.room;
    Vector items = new Vector();
    items.addElement(new MenuItem2("Xem thành viên", new SelectTableAction(panel)));
    // A banker session never gets the leave entry, whatever its badge.
    if (!MainMidlet.session.banker) {
      int badgeId = MainMidlet.session.badge.index;
      // only a member of this guild gets the leave entry
      if (badgeId == GuildPanel.guildInfo.stats.index) {
        items.addElement(panel.leaveButton);
      }
    }

    items.addElement(panel.infoButton);
    items.addElement(panel.topButton);
    Dialogs.optionMenu.open(items, 0);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pd");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
