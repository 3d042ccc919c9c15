/*
 * When countActivePlayers returns 2, exchanges the first two selected cards in table.waitList,
 * gives each card the other's current x and y as its target, and then clears rightCommand.
 */
package unnamed;

import calrarel.CalraRel;

final class SwapSelectionAction implements Action2 {

	SwapSelectionAction(CardSelectScreen table) {
		this.table = table;
	}

	public final void execute() {

		if (table.countActivePlayers() == 2) {
			int i = -1;
			int j = -1;
			// At least two cards must be selected; the scan stops at the second one, and with
			// fewer, i or j stays -1.
			for (int k = 0; k < table.waitList.size(); k++) {
				Card2 card = (Card2) table.waitList.elementAt(k);
				if (card.selected) {
					if (i != -1) {
						j = k;
						break;
					}
					i = k;
				}
			}

			Card2 first = (Card2) table.waitList.elementAt(i);
			Card2 second = (Card2) table.waitList.elementAt(j);
			// swap the two selected cards in the list
			Card2 atFirst = (Card2) table.waitList.elementAt(i);
			Card2 atSecond = (Card2) table.waitList.elementAt(j);
			table.waitList.setElementAt(atFirst, j);
			table.waitList.setElementAt(atSecond, i);
			first.targetX = second.x;
			first.targetY = second.y;
			second.targetX = first.x;
			second.targetY = first.y;
			table.rightCommand = null;
		}
	}

	private CardSelectScreen table;

	static {
		CalraRel.classLoaded("jg");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("jg");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
