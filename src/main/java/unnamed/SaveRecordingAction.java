/*
 * Saves SessionState.currentRecording under the name typed in the first input. Storage saves it,
 * AppController adds it to history, the dialog closes and a saved alert appears. A blank or
 * whitespace-only name does nothing and leaves the dialog open.
 */
package unnamed;

import calrarel.CalraRel;

class SaveRecordingAction implements Action
{

    final SessionState session;

    static
    {
        CalraRel.classLoaded("np");
    }

    SaveRecordingAction(SessionState session)
    {
        this.session = session;
    }

    public void execute()
    {
        if(TextUtil.trim(AppController.firstInput.getText()) != null && TextUtil.trim(AppController.firstInput.getText()).length() > 0)
        {
            // The untrimmed text is saved, so leading or trailing spaces stay in the name.
            Storage.getInstance().saveRecording(AppController.firstInput.getText(), SessionState.currentRecording);
            AppController.addToHistory(AppController.firstInput.getText(), SessionState.currentRecording);
            AppController.closeDialog();
            AppController.showAlert(Strings.get().savedMessage);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("np");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
