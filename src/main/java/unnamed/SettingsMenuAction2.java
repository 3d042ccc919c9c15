/*
 * An Action2 that opens the option menu with table-setting items, each built from this action so
 * that its sub-action reaches the same table.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class SettingsMenuAction2 implements Action2 {
	static {
		CalraRel.classLoaded("sl");
	}
   final TableScreen table;
   SettingsMenuAction2(TableScreen table) {
      this.table = table;
   }
   public final void execute() {
      Vector items = new Vector();
      MenuItem2 betItem = new MenuItem2("Đặt tiền cược", new SetBetAction4(this));
      MenuItem2 countItem = new MenuItem2("Đặt số người", new SetPlayerCountAction(this));
      MenuItem2 passwordItem = new MenuItem2("Đặt mật khẩu", new OpenSettingsAction(this));
      items.addElement(betItem);
      // The player-count item is added only when the table list's gameType is not 0, so the menu
      // has two or three items, and it opens at index 0.
      if (TableListScreen.getInstance().gameType != 0) {
         items.addElement(countItem);
      }
      items.addElement(passwordItem);
      Dialogs.optionMenu.open(items, 0);
   }
   public static void staticClinitSuperClone() {
	   CalraRel.classLoaded("sl");
   }
   public static void staticSuperCleaningRoutine() {}
}
