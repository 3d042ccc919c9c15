/*
 * Handles the yes/no answer on the overwrite alert built by ConfirmCommandListener. "Yes" goes on
 * to the owner's save screen in mode 6, and any other answer returns to the name prompt so another
 * name can be typed.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class MenuCommandListener
    implements CommandListener
{

    static
    {
        CalraRel.classLoaded("av");
    }

    MenuCommandListener(ConfirmCommandListener confirmcommandlistener)
    {
        owner = confirmcommandlistener;
    }

    public void commandAction(Command command, Displayable displayable)
    {
        // The preview hook may consume the command first; when it returns true, nothing else runs.
        if(CalraRel.previewCommandAction(this, command, displayable))
        {
            return;
        } else
        {
            // Only a label that exactly equals the localized "yes" string saves; "no" or any other
            // label goes back to the prompt.
            if(command.getLabel().equals(Strings.getInstance().yes))
            {
                OlaMEMIDlet.display.setCurrent(ItemListScreen.getSaveScreen(ConfirmCommandListener.getOwner(owner)));
                ItemListScreen.setMode(ConfirmCommandListener.getOwner(owner), 6);
                ItemListScreen.update(ConfirmCommandListener.getOwner(owner));
                return;
            } else
            {
                OlaMEMIDlet.display.setCurrent(ItemListScreen.getNameScreen(ConfirmCommandListener.getOwner(owner)));
                return;
            }
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("av");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ConfirmCommandListener owner;
}
