/*
 * Asks the platform to open the FAQ web page and then ends the MIDlet with notifyDestroyed. If the
 * request throws ConnectionNotFoundException, the exception is printed, notifyDestroyed is skipped
 * and the app keeps running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class FaqLinkAction implements Action {

	FaqLinkAction(LoginScreen loginScreen) {
	}

	public final void execute() {
		try {
			GameMidlet.instance
					.platformRequest("http://wap.gameportal.example/faqs.php?provider=0");
			GameMidlet.instance.notifyDestroyed();
		} catch (ConnectionNotFoundException e) {
			e.printStackTrace();
		}
	}

	static {
		CalraRel.classLoaded("gv");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gv");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
