/*
 * Confirmed-exit callback: tells the platform the MIDlet is finished by calling notifyDestroyed on
 * the main instance.
 */
package unnamed;

import calrarel.CalraRel;

final class ExitAction5 implements Action2 {
  static {
    CalraRel.classLoaded("qg");
  }

  ExitAction5(ExitConfirmAction confirmAction) {}

  public final void execute() {
    MainMidlet.instance.notifyDestroyed();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qg");
  }

  public static void staticSuperCleaningRoutine() {}
}
