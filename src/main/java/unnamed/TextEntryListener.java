package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import calrarel.CalraRel;

/**
 * Command listener of the TextBox a Listener opens: OK hands the text to the field, and every
 * command goes back to the game canvas in full-screen mode.
 */
final class TextEntryListener implements CommandListener
{
	static
	{
		CalraRel.classLoaded("t");
	}
	private Listener field;
	private final TextBox input;

	TextEntryListener(Listener field, TextBox input)
	{
		this.field = field;
		this.input = input;
	}

	public final void commandAction(Command c, Displayable d)
	{
		if (CalraRel.previewCommandAction(this, c, d))
		{
			return;
		}
		if (c.getLabel().equals("OK"))
		{
			field.onTextEntered(this.input.getString());
		}
		Display.getDisplay(Listener.midlet).setCurrent(Listener.display);
		Listener.display.setFullScreenMode(true);
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("t");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
