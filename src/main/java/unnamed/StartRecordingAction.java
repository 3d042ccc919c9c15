/*
 * With a non-blank title in the first input, it stores the title in SessionState.title, closes the
 * dialog and sets sending. It then shows the app canvas with upload progress and uploads
 * session.recordedData through Storage. A blank title does nothing.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import calrarel.CalraRel;

class StartRecordingAction implements Action
{

    final SessionState session;

    static
    {
        CalraRel.classLoaded("no");
    }

    StartRecordingAction(SessionState session)
    {
        this.session = session;
    }

    public void execute()
    {
        if(TextUtil.trim(AppController.firstInput.getText()) != null && TextUtil.trim(AppController.firstInput.getText()).length() > 0)
        {
            SessionState.title = AppController.firstInput.getText();
            AppController.closeDialog();
            SessionState.sending = true;
            OlaMEMIDlet.display.setCurrent(AppController.getCanvas());
            AppController.setUploading(true);
            AppController.showUploadProgress();
            Storage.getInstance().uploadRecording(session.recordedData, false);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("no");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
