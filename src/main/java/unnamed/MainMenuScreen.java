/*
 * Main menu screen: the constructor sets layout mode 1, builds items, then a select command bound
 * to this screen, then the commands.
 */
package unnamed;

import calrarel.CalraRel;

public class MainMenuScreen extends Commands {
	static {
		CalraRel.classLoaded("wo");
	}

	public MainMenuScreen() {
		layoutMode = 1;

		buildItems();

		selectCommand = new MenuCommand(Strings.getInstance().mainMenuText, new MainMenuAction(this));

		buildCommands();
	}

	public void activate() {
		// Set before super.activate(), so it holds whatever screen was current beforehand.
		AppController.previousScreen = AppController.currentScreen;
		super.activate();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("wo");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
