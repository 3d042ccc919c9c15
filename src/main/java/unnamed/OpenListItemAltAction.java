/*
 * Opens the selected file as a recording. It reads the file's bytes, records the path, marks the
 * RecordingForm state as initialized and saved, and flags the owner as opened. It then shows
 * progress on the controller's screen and hands the bytes to Storage.loadRecording.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import javax.microedition.lcdui.List;

import calrarel.CalraRel;

class OpenListItemAltAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("at");
    }

    OpenListItemAltAction(ItemListScreen itemlistscreen)
    {
        owner = itemlistscreen;
    }

    public void execute()
    {
        // Nothing happens unless the name field normalizes to a non-empty string.
        if(TextUtil.normalize(AppController.nameField.getText()) != null && TextUtil.normalize(AppController.nameField.getText()).length() > 0)
            try
            {
                // The list selection indexes the entries directly, so the rows must match the
                // entry order; -1 throws and shows the open-failed message.
                int i = ((List)owner).getSelectedIndex();

                // Reading first means a failed read leaves the RecordingForm flags and the current
                // file unchanged.
                byte data[] = FileSystemHelper.getInstance().read(ItemListScreen.getEntries(owner)[i]);

                Settings.currentFile = ItemListScreen.getEntries(owner)[i].getPath();

                // Unlike the session variant, initialized is set before the dialog closes, and
                // SessionState is left alone.
                RecordingForm.initialized = true;
                RecordingForm.lastFileName = AppController.nameField.getText();

                AppController.closeDialog();
                RecordingForm.saved = true;

                ItemListScreen.setOpened(owner, true);

                ItemListScreen.update(owner);

                OlaMEMIDlet.display.setCurrent(AppController.getScreen());
                AppController.setBusy(true);
                AppController.showProgress();
                Storage.getInstance().loadRecording(data, true);
            }
            catch(SecurityException securityexception)
            {
                // A SecurityException reports access denied; any other failure reports
                // open-failed.
                AppController.showMessage(Strings.getInstance().accessDenied);
            }
            catch(Throwable throwable)
            {
                AppController.showMessage(Strings.getInstance().openFailed);
            }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("at");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ItemListScreen owner;
}
