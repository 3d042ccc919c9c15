/*
 * Stops the capture that StartCaptureThread began, on a separate thread, and turns the result into
 * a recording. It stops and commits the RecordControl, copies the output stream into
 * session.recordedData, shows size and duration, rebuilds the commands and closes the player. With
 * no RecordControl set, it does nothing.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

import calrarel.CalraRel;

class StopRecordingThread extends Thread
{

    final SessionState session;

    static
    {
        CalraRel.classLoaded("nq");
    }

    StopRecordingThread(SessionState session)
    {
        this.session = session;
    }

    /**
     * Runs on its own thread; on failure the form says so, offers Back, and the player is closed.
     */
    public void run()
    {
        try
        {
            if(SessionState.getRecordControl(session) != null)
            {
                SessionState.getRecordControl(session).stopRecord();
                SessionState.getRecordControl(session).commit();
                // The bytes are copied only after commit. The size is shown in whole KB by integer
                // division, so 5,000 bytes shows as "4KB", and the duration is the current time
                // minus the stored start time.
                session.recordedData = SessionState.getOutput(session).toByteArray();
                ((Form)session).deleteAll();
                ((Form)session).append((new StringBuffer()).append(Strings.get().recordedSizeLabel).append(" ").append(session.recordedData.length / 1024).append("KB ").append(Strings.get().durationLabel).append(" ").append(String.valueOf(System.currentTimeMillis() - SessionState.getStartTime(session))).append(" (ms)").toString());
                // The command order matches RecordingPlayerListener's end-of-playback set; Send is
                // added only when canSend is true.
                SessionState.clearCommands(session);
                ((Displayable)session).addCommand(SessionState.getPlayCommand(session));
                ((Displayable)session).addCommand(SessionState.getSaveCommand(session));
                if(session.canSend)
                    ((Displayable)session).addCommand(SessionState.getSendCommand(session));
                ((Displayable)session).addCommand(SessionState.getRetryCommand(session));
                ((Displayable)session).addCommand(SessionState.getDeleteCommand(session));
                ((Displayable)session).addCommand(SessionState.getRecordCommand(session));
                ((Displayable)session).addCommand(SessionState.getBackCommand(session));
                // The reference is cleared after close, so getPlayer returns null afterwards,
                // which the catch block checks before closing.
                SessionState.getPlayer(session).close();
                SessionState.setPlayer(session, null);
            }
        }
        catch(Throwable throwable)
        {
            ((Form)session).append(Strings.get().captureFailedMessage);
            ((Displayable)session).addCommand(SessionState.getBackCommand(session));
            if(SessionState.getPlayer(session) != null)
            {
                SessionState.getPlayer(session).close();
                SessionState.setPlayer(session, null);
            }
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nq");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
