/*
 * Mutable holder for three public ints, with no behaviour beyond the class-load hooks.
 */
package unnamed;

import calrarel.CalraRel;

public final class IntTriple {

	public int value1;

	public int value2;

	public int value3;

	static {
		CalraRel.classLoaded("me");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("me");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
