/*
 * Lazily created chat input bar near the bottom of the screen: open passes a key to the Listener
 * field and, once that field holds text, stores the drawable and sets visible.
 */
package unnamed;

import calrarel.CalraRel;

public final class ChatPanel {

	public static ChatPanel getInstance() {
		if (instance == null)
			return instance = new ChatPanel();
		else
			return instance;
	}

	protected ChatPanel() {
		menu = new Listener();
		menu.x = 2;
		// The bar's top sits topMargin+30 above the bottom edge; for example, a screen 320 high
		// with topMargin 20 gives y=270 and a bar height of 22.
		menu.y = GameCanvas.screenHeight - BaseScreen.topMargin - 30;
		menu.width = GameCanvas.screenWidth - 4;
		menu.height = BaseScreen.topMargin + 2;
		menu.focused = true;
		menu.setMaxLength(40);
	}

	public final void open(int i, Drawable drawable) {
		menu.onKey(i);
		if (!menu.getText().equals("")) {
			listener = drawable;
			visible = true;
		}
	}

	public Listener menu;
	public boolean visible;

	private static ChatPanel instance;

	Drawable listener;

	public MenuItem closeItem;
	public MenuItem chatItem;
	public MenuItem deleteItem;

	static {
		CalraRel.classLoaded("je");
	}
	{
		visible = false;
		closeItem = new MenuItem("Đóng", new ClearInputCommand(this));
		chatItem = new MenuItem("Chat", new SendMessageAction(this));
		deleteItem = new MenuItem("Xóa", new InputResetAction(this));
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("je");
	}

	/**
	 * Clearing instance makes the next getInstance build a new panel with freshly computed
	 * geometry.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
	}
}
