/*
 * Deferred action holding a slot number and a target player; executing it passes both to the
 * static TableScreen.handlePlayerAction.
 */
package unnamed;

import calrarel.CalraRel;

final class BoardActionTask implements Action2 {
   private TableScreen board;
   private final int slot;
   private final PlayerInfo2 target;

   static {
      CalraRel.classLoaded("so");
   }

   BoardActionTask(TableScreen board, int slot, PlayerInfo2 target) {
      this.board = board;
      this.slot = slot;
      this.target = target;
   }

   public final void execute() {
      TableScreen.handlePlayerAction(this.slot, this.target);
   }

   /**
    * Repeats the static-initializer call so it can be run again on demand.
    */
   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("so");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
