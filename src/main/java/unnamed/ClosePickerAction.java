package unnamed;

/**
 * "Đóng" of the emoticon panel: the screen under the panel comes back.
 */
final class ClosePickerAction implements Action {

	private final EmoticonPanel emoticonPanel;

	ClosePickerAction(EmoticonPanel emoticonPanel) {
		this.emoticonPanel = emoticonPanel;
	}

	public final void execute() {
		GameCanvas.currentScreen = this.emoticonPanel.panel;
	}
}
