/*
 * Abstract base for drawable views: every subclass must implement paint, while reset does nothing
 * unless a subclass overrides it.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public abstract class BaseView {
  static {
    CalraRel.classLoaded("qp");
  }

  public abstract void paint(Graphics graphics);

  public void reset() {}

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qp");
  }

  public static void staticSuperCleaningRoutine() {}
}
