package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

/**
 * Asks the platform to open the clan page for the session's name and badge index, then ends the
 * MIDlet. If the request throws ConnectionNotFoundException, it is swallowed, notifyDestroyed is
 * skipped and the app keeps running.
 */
final class OpenClanPageAction implements Action2 {
  static {
    CalraRel.classLoaded("pr");
  }

  OpenClanPageAction(final GuildPanel panel) {
  }

  public final void execute() {
    try {
      MainMidlet.instance.platformRequest(new StringBuffer("http://wap.clanportal.example/clan.php?username=").append(MainMidlet.session.name).append("&clanid=").append(MainMidlet.session.badge.index).toString());
      MainMidlet.instance.notifyDestroyed();
    } catch (ConnectionNotFoundException e) {
    }

  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pr");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
