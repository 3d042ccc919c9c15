/*
 * Orders ScoreRecords by ascending sortValue, returning the difference cast to int; null sorts
 * before any record and two nulls are equal. E.g. 7 and 3 give 4.
 */
package unnamed;

import calrarel.CalraRel;

class RecordComparator implements Comparer {

	final RecordScreen screen;

	static {
		CalraRel.classLoaded("wm");
	}

	RecordComparator(RecordScreen screen) {
		this.screen = screen;
	}

	public int compare(Object obj1, Object obj2) {
		ScoreRecord rc1 = (ScoreRecord) obj1;
		ScoreRecord rc2 = (ScoreRecord) obj2;

		if (rc1 == null) {
			if (rc2 == null)
				return 0;
			else
				return -1;
		}

		if (rc2 == null)
			return 1;

		return ((int) (rc1.sortValue - rc2.sortValue));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wm");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
