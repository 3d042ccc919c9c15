/*
 * Replaces the owning DetailScreen's editor content with AppController.lastText converted by
 * TextUtil. The editor's own layout runs first, then the screen's layout update and the redraw.
 */
package unnamed;

import calrarel.CalraRel;

class ReloadListAction2 implements Action {
	static {
	CalraRel.classLoaded("ih");
	}final DetailScreen owner;

	ReloadListAction2(final DetailScreen owner) {
		this.owner = owner;
	}

	public void execute() {
		owner.editor.setContent(TextUtil.convert(AppController.lastText));
		owner.editor.layout();
		owner.updateLayout();
		owner.redraw();
	}

	public static void staticClinitSuperClone() {
	CalraRel.classLoaded("ih");
	}public static void staticSuperCleaningRoutine() {}}


//--------------- END OF FILE: ReloadListAction2.java -------------------------//
