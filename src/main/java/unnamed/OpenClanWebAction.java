/*
 * Opens the clan web page for the current player through the platform, then ends the MIDlet. The
 * query carries the player's name as username and the badge index as clanid.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenClanWebAction implements Action {

    static {
        CalraRel.classLoaded("gd");
    }

    OpenClanWebAction(GuildScreen screen) {}

    public final void execute() {
        try {
            StringBuffer url = new StringBuffer();
            String username = GameMidlet.player.name;
            int clanId = GameMidlet.player.badge.index;
            url.append("http://wap.clanportal.example/clan.php");
            url.append("?username=");
            url.append(username);
            url.append("&clanid=");
            url.append(clanId);
            // If platformRequest throws ConnectionNotFoundException, it is swallowed and
            // notifyDestroyed is skipped, so the game stays open. Otherwise the MIDlet ends right
            // after handing the URL to the device.
            GameMidlet.instance.platformRequest(url.toString());
            GameMidlet.instance.notifyDestroyed();
        } catch (ConnectionNotFoundException e) {
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gd");
    }

    public static void staticSuperCleaningRoutine() {}
}
