/*
 * Handles the commands on an ItemListScreen's file-name prompt. On confirm, it stores the typed
 * name and checks it. It then looks for an existing file with the same name and extension: a match
 * opens an overwrite prompt answered through MenuCommandListener, and no match moves to the save
 * screen in mode 6. Any other command returns to the owner list.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import calrarel.CalraRel;

class ConfirmCommandListener
    implements CommandListener
{

    static
    {
        CalraRel.classLoaded("aw");
    }

    ConfirmCommandListener(ItemListScreen itemlistscreen)
    {
        owner = itemlistscreen;
    }

    public void commandAction(Command command, Displayable displayable)
    {
        // The preview hook may consume the command; when it returns true, nothing else runs.
        if(CalraRel.previewCommandAction(this, command, displayable))
            return;
        // Commands are matched by label text, so a command counts as confirm only if its label
        // equals the localized confirm string exactly.
        if(command.getLabel().equals(Strings.getInstance().confirm))
        {
            // The typed name is stored on the owner before it is checked, so a rejected name still
            // remains stored.
            ItemListScreen.setFileName(owner, ItemListScreen.getNameBox(owner).getString());
            // A null or empty name shows a five-second warning and then returns to the name
            // prompt.
            if(ItemListScreen.getFileName(owner) == null || ItemListScreen.getFileName(owner).length() == 0)
            {
                Alert alert = new Alert(Strings.getInstance().warning);
                alert.setString(Strings.getInstance().emptyName);
                alert.setTimeout(5000);
                OlaMEMIDlet.display.setCurrent(alert, ItemListScreen.getNameScreen(owner));
                return;
            }
            // Only letters, digits and spaces are accepted in a name
            for(int i = 0; i < ItemListScreen.getFileName(owner).length(); i++)
            {
                // Only ASCII ranges pass, so accented letters, '.' or '_' are rejected. For
                // example, "Notes 2" passes and "a.b" fails at '.'. The first bad character stops
                // the check.
                if((ItemListScreen.getFileName(owner).charAt(i) < 'a' || ItemListScreen.getFileName(owner).charAt(i) > 'z') && (ItemListScreen.getFileName(owner).charAt(i) < 'A' || ItemListScreen.getFileName(owner).charAt(i) > 'Z') && (ItemListScreen.getFileName(owner).charAt(i) < '0' || ItemListScreen.getFileName(owner).charAt(i) > '9') && ItemListScreen.getFileName(owner).charAt(i) != ' ')
                {
                    Alert alert1 = new Alert(Strings.getInstance().warning);
                    alert1.setString(Strings.getInstance().invalidName);
                    alert1.setTimeout(5000);
                    OlaMEMIDlet.display.setCurrent(alert1, ItemListScreen.getNameScreen(owner));
                    return;
                }
            }

            // A null entry list skips the overwrite check and goes straight to saving.
            if(ItemListScreen.getEntries(owner) != null)
            {
                for(int j = 0; j < ItemListScreen.getEntries(owner).length; j++)
                {
                    // Directories are skipped, and files are compared case-insensitively against
                    // name + "." + extension. For example, the name "notes" with extension "txt"
                    // matches an entry "NOTES.TXT".
                    if(ItemListScreen.getEntries(owner)[j].isDirectory() || !(new StringBuffer(String.valueOf(ItemListScreen.getFileName(owner))).append(".").append(Settings.fileExtension).toString().toLowerCase().equals(ItemListScreen.getEntries(owner)[j].getName().toLowerCase())))
                        continue;
                    Alert alert2 = new Alert(Strings.getInstance().warning);
                    alert2.setString(new StringBuffer(String.valueOf(Strings.getInstance().overwritePrompt)).append(" \"").append(ItemListScreen.getEntries(owner)[j].getName()).append("\"?").toString());
                    // -2 is Alert.FOREVER, so the alert stays until a command is chosen; "yes" has
                    // type OK (4) and "no" has type CANCEL (3).
                    alert2.setTimeout(-2);
                    alert2.addCommand(new Command(Strings.getInstance().yes, 4, 0));
                    alert2.addCommand(new Command(Strings.getInstance().no, 3, 0));
                    alert2.setCommandListener(new MenuCommandListener(this));
                    OlaMEMIDlet.display.setCurrent(alert2);
                    // Only the first matching file raises a prompt; the save steps below are left
                    // to MenuCommandListener.
                    return;
                }

            }
            // The same three steps run in MenuCommandListener's "yes" branch, so any change must
            // be kept in step in both places.
            OlaMEMIDlet.display.setCurrent(ItemListScreen.getSaveScreen(owner));
            ItemListScreen.setMode(owner, 6);
            ItemListScreen.update(owner);
        } else
        {
            // Any label other than confirm returns to the owner list without saving.
            OlaMEMIDlet.display.setCurrent(owner);
        }
    }

    /**
     * Gives MenuCommandListener access to the owner screen so it can finish or undo the save.
     */
    static ItemListScreen getOwner(ConfirmCommandListener confirmcommandlistener)
    {
        return confirmcommandlistener.owner;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("aw");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ItemListScreen owner;
}
