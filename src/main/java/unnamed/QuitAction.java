/*
 * Ends the application through notifyDestroyed on the MIDlet instance; MIDP does not call
 * destroyApp on that path.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class QuitAction implements Action {

	final HomeScreen screen;

	static {
		CalraRel.classLoaded("wb");
	}

	QuitAction(HomeScreen screen) {
		this.screen = screen;
	}

	public void execute() {
		OlaMEMIDlet.instance.notifyDestroyed();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
