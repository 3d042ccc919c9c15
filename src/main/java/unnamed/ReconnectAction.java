/*
 * An Action2 that attaches the shared EmoticonPicker to whatever screen is current when it runs;
 * it ignores the table passed in.
 */
package unnamed;

import calrarel.CalraRel;

final class ReconnectAction implements Action2 {
	 static {
		CalraRel.classLoaded("se");
	 }
	 ReconnectAction(TableScreen table) {}
	 public final void execute() {
	    EmoticonPicker.getInstance().attach(Dialogs.currentScreen);
	 }
	 public static void staticClinitSuperClone() {
		 CalraRel.classLoaded("se");
	 }
	 public static void staticSuperCleaningRoutine() {}
}
