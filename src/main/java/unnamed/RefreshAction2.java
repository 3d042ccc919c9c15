/*
 * Delegates to the owning ListScreen's repaintCenter, so what gets redrawn depends entirely on
 * that screen. This action keeps no state of its own.
 */
package unnamed;

import calrarel.CalraRel;

class RefreshAction2 implements Action {
	static {
	CalraRel.classLoaded("ib");
	}final ListScreen owner;

	RefreshAction2(final ListScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		this.owner.repaintCenter();
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ib");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: RefreshAction2.java -------------------------//
