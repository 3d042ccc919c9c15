/*
 * Handles the commands of a TextBox opened from MenuScreen: OK passes the typed text to the
 * screen, and every command that gets past the preview returns the display to MenuScreen's
 * full-screen canvas.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

final class TextInputListener implements CommandListener
{
	static
	{
		CalraRel.classLoaded("tg");
	} // end static
	private MenuScreen screen;
	private final TextBox input;

	TextInputListener(MenuScreen screen, TextBox input)
	{
		this.screen = screen;
		this.input = input;
	}

	public final void commandAction(Command c, Displayable d)
	{
		// CalraRel sees the command first. If it returns true, the text box stays on screen.
		if (CalraRel.previewCommandAction(this, c, d))
		{
			return;
		}
		// Only the OK label delivers text; any other label skips this step.
		if (c.getLabel().equals("OK"))
		{
			screen.onTextEntered(this.input.getString());
		}
		// Runs for every command that reaches this point, so the text box closes on OK and on any
		// other label alike.
		Display.getDisplay(MenuScreen.midlet).setCurrent(MenuScreen.canvas);
		MenuScreen.canvas.setFullScreenMode(true);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("tg");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
