/*
 * Passes a menu choice on to the table screen's confirmLeave; loading the class and
 * staticClinitSuperClone both report "pn" to CalraRel.classLoaded.
 */
package unnamed;

import calrarel.CalraRel;

final class LeaveTableAction3 implements Action2 {
  private TableScreen table;

  static {
    CalraRel.classLoaded("pn");
  }

  LeaveTableAction3(final TableScreen gameRoom) {
    this.table = gameRoom;
  }

  public final void execute() {
    this.table.confirmLeave();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pn");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
