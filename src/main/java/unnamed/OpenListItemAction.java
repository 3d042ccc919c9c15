/*
 * Opens the selected file as a session. It reads the file's bytes, records its path and the typed
 * name, marks the session as saved and initialized, and flags the owner as opened. It then shows a
 * progress indicator on the controller's screen and hands the bytes to Storage.loadSession.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.List;

import calrarel.CalraRel;

class OpenListItemAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("ak");
    }

    OpenListItemAction(ItemListScreen itemlistscreen)
    {
        owner = itemlistscreen;
    }

    public void execute()
    {
        // Nothing happens unless the name field normalizes to a non-empty string.
        if(TextUtil.normalize(AppController.nameField.getText()) != null && TextUtil.normalize(AppController.nameField.getText()).length() > 0)
            try
            {
                // The list selection is used directly as an index into the entries, so the list
                // rows must stay in the same order as the entries; -1 throws and shows the
                // open-failed message.
                int i = ((List)owner).getSelectedIndex();

                // The file is read before any state changes, so a failed read leaves all session
                // flags as they were.
                byte data[] = FileSystemHelper.getInstance().read(ItemListScreen.getEntries(owner)[i]);

                Settings.currentFile = ItemListScreen.getEntries(owner)[i].getPath();

                SessionState.lastFileName = AppController.nameField.getText();

                AppController.closeDialog();
                SessionState.saved = true;
                SessionState.initialized = true;

                ItemListScreen.setOpened(owner, true);

                ItemListScreen.update(owner);

                OlaMEMIDlet.display.setCurrent(AppController.getScreen());
                AppController.setBusy(true);
                AppController.showProgress();
                // Loading is the last step, run after the busy state and progress display are in
                // place.
                Storage.getInstance().loadSession(data, true);
            }
            catch(SecurityException securityexception)
            {
                // A SecurityException gets its own access-denied message; every other failure
                // shows open-failed.
                AppController.showMessage(Strings.getInstance().accessDenied);
            }
            catch(Throwable throwable)
            {
                AppController.showMessage(Strings.getInstance().openFailed);
            }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ak");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ItemListScreen owner;
}
