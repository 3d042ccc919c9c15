package unnamed;

import calrarel.CalraRel;

final class ReloadAction3 implements Action2 {
  private ReloadTarget owner;
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ky");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  ReloadAction3(ReloadTarget paramReloadTarget) {
    this.owner = paramReloadTarget;
  }
  
  /**
   * Passes the stored target to the static reload method of ReloadTarget.
   */
  public final void run() {
    ReloadTarget.reload(this.owner);
  }
  
  static {
    CalraRel.classLoaded("ky");
  }
}
