/*
 * Asks the platform to open the help page and then ends the MIDlet. If the platform cannot handle
 * the request, the error is printed and the app keeps running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenFaqAction implements Action2 {
  static {
    CalraRel.classLoaded("qj");
  }

  OpenFaqAction(LoginScreen2 screen) {}

  public final void execute() {
    try {
      MainMidlet.instance.platformRequest("http://wap.studio.example/faqs.php?provider=0");
      MainMidlet.instance.notifyDestroyed();
    } catch (ConnectionNotFoundException e) {
      e.printStackTrace();
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qj");
  }

  public static void staticSuperCleaningRoutine() {}
}
