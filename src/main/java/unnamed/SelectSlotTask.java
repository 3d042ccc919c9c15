/*
 * Deferred action that, when executed, asks the board it was built with to show its player list
 * for the stored slot.
 */
package unnamed;

import calrarel.CalraRel;

final class SelectSlotTask implements Action2 {
   private TableScreen board;
   private final int slot;

   static {
      CalraRel.classLoaded("sp");
   }

   SelectSlotTask(TableScreen board, int slot) {
      this.board = board;
      this.slot = slot;
   }

   public final void execute() {
      this.board.showPlayerList(this.slot);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sp");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
