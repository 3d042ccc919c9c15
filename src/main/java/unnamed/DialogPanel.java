package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Input dialog: a message above a text field, "OK" in the middle, "Đóng" on the left and the
 * field's own input key on the right. Callers read the typed text from panel.getText().
 */
public final class DialogPanel extends SoftKeyBar {

    private String[] lines;
    public MenuScreen panel = new MenuScreen();
    private Action2 okAction;
    private Action2 closeAction;

    /** The field has 16-pixel side margins and sits 44 pixels above the bottom. */
    public DialogPanel() {
        panel.x = 16;
        panel.height = Screen.lineSpacing + 2;
        panel.width = Dialogs.screenWidth - 32;
        panel.y = Dialogs.screenHeight - Screen.lineSpacing - 44;
        panel.focused = true;
        rightSoftKey = panel.command;
    }

    /** Clears the field, sets its input mode, and binds ok to "OK" and close to "Đóng". */
    public final void show(String message, Action2 ok, Action2 close, int mode) {
        panel.setText("");
        panel.setInputMode(mode);
        lines = Fonts.font.wrapText(message, Dialogs.screenWidth - 40);
        okAction = ok;
        closeAction = close;
        leftSoftKey = new MenuItem2("Đóng", closeAction);
        centerSoftKey = new MenuItem2("OK", okAction);
    }

    public final void paint(Graphics g) {
        Screen.drawPanel(g);
        int y = Dialogs.screenHeight - 35 - 50 - (lines.length >> 1) * Fonts.font.getHeight();
        for (int i = 0; i < lines.length; ++i) {
            Fonts.font.drawText(g, lines[i], Dialogs.centerX, y, 2);
            y += Fonts.font.getHeight();
        }
        panel.paint(g);
        super.paint(g);
    }

    public final void onKeyPressed(int keyCode) {
        panel.onKey(keyCode);
        super.onKeyPressed(keyCode);
    }

    public final void handleInput() {
        panel.update();
        super.handleInput();
    }
}
