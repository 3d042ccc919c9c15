package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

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
    items.addElement(new Command3("Xem thành viên", new SelectTableAction(panel)));
    if (!MainMidlet.session.banker) {
      int badgeId = MainMidlet.session.badge.id;
      // only the guild leader gets this entry
      if (badgeId == GuildPanel.guildInfo.leader.id) {
        items.addElement(panel.leaveButton);
      }
    }

    items.addElement(panel.infoButton);
    items.addElement(panel.topButton);
    GameScreen2.menuScreen.showItems(items, 0);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pd");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
