/*
 * Deletes the entry named in the controller's name field from the RecordingForm save path. It
 * removes the entry from both Storage and the controller's list, then closes the dialog and
 * reports the deletion.
 */
package unnamed;

import calrarel.CalraRel;

class DeleteStoredAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("au");
    }

    DeleteStoredAction(ItemListScreen itemlistscreen)
    {
        owner = itemlistscreen;
    }

    public void execute()
    {
        // A name that normalizes to null or empty does nothing; the delete and remove calls use
        // the raw, unnormalized text.
        if(TextUtil.normalize(AppController.nameField.getText()) != null && TextUtil.normalize(AppController.nameField.getText()).length() > 0)
        {
            Storage.getInstance().delete(AppController.nameField.getText(), RecordingForm.savePath);
            AppController.removeEntry(AppController.nameField.getText(), RecordingForm.savePath);
            AppController.closeDialog();
            AppController.showMessage(Strings.getInstance().deleted);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("au");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ItemListScreen owner;
}
