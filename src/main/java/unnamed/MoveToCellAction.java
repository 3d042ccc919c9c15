/*
 * An Action2 that, when run, sends TableScreen's static player limit and bet amount, along with
 * the cell index fixed at construction, through PacketSender5.sendTriple; it does not keep the
 * table argument.
 */
package unnamed;

import calrarel.CalraRel;

final class MoveToCellAction implements Action2 {
   private final int cellIndex;
   static {
	   CalraRel.classLoaded("sm");
   }
   MoveToCellAction(TableScreen table, int cellIndex) {
      this.cellIndex = cellIndex;
   }
   public final void execute() {
      PacketSender5.getInstance().sendTriple((int) TableScreen.playerCountLimit, (int) TableScreen.betAmount, this.cellIndex);
   }
   public static void staticClinitSuperClone() {
	   CalraRel.classLoaded("sm");
   }
   public static void staticSuperCleaningRoutine() {}
}
