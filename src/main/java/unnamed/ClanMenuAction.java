/*
 * Builds a clan menu for a GuildScreen and opens it through the loading screen: a members entry
 * first, the leave button only when allowed, then the info and top buttons.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class ClanMenuAction implements Action {

    static {
        CalraRel.classLoaded("fr");
    }

    private GuildScreen owner;

    ClanMenuAction(GuildScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        GuildScreen screen = this.owner;
        Vector items = new Vector();
        MenuItem membersItem = new MenuItem("Xem thành viên", new BoardRefreshAction(screen));
        items.addElement(membersItem);
        // Leave is offered only to a player who is not banned and whose badge index equals the
        // badge index in GuildScreen.info.
        if(!GameMidlet.player.banned && GameMidlet.player.badge.index == GuildScreen.info.badge.index) {
            items.addElement(screen.leaveButton);
        }

        items.addElement(screen.infoButton);
        items.addElement(screen.topButton);
        GameCanvas.loadingScreen.open(items, 0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fr");
    }

    public static void staticSuperCleaningRoutine() {}

}
