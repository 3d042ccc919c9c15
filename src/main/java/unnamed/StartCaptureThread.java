/*
 * Starts audio/video capture on its own thread and shows the live picture in the session form. It
 * chooses a capture player, realizes it and appends the video item to the form. Recording is
 * routed into a new ByteArrayOutputStream held by the session, then recording and the player are
 * started, the start time is stored and only Stop is left. Any failure removes Record and shows
 * the capture-failed message instead.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.media.Controllable;
import javax.microedition.media.Manager;
import javax.microedition.media.control.RecordControl;
import javax.microedition.media.control.VideoControl;

import calrarel.CalraRel;

class StartCaptureThread extends Thread
{

    final SessionState session;

    static
    {
        CalraRel.classLoaded("ns");
    }

    StartCaptureThread(SessionState session)
    {
        this.session = session;
    }

    public void run()
    {
        try
        {
            ((Form)session).deleteAll();
            // fall back to plainer capture locators when the device rejects the preferred one
            try
            {
                SessionState.setPlayer(session, Manager.createPlayer((new StringBuffer()).append("capture://audio_video?encoding=").append(DeviceSettings.getString((short)10)).toString()));
            }
            catch(Throwable throwable1)
            {
                try
                {
                    SessionState.setPlayer(session, Manager.createPlayer("capture://audio_video"));
                }
                catch(Throwable throwable)
                {
                    SessionState.setPlayer(session, Manager.createPlayer("capture://video"));
                }
            }
            SessionState.getPlayer(session).realize();
            VideoControl videoControl = (VideoControl)((Controllable)SessionState.getPlayer(session)).getControl("VideoControl");
            // Mode 0 is VideoControl.USE_GUI_PRIMITIVE; with a null argument it returns a GUI
            // object, here cast to Item so it can go on the Form.
            Object obj = videoControl.initDisplayMode(0, null);
            ((Item)(obj)).setLayout(2051);
            ((Form)session).append((Item)(obj));
            SessionState.setRecordControl(session, (RecordControl)((Controllable)SessionState.getPlayer(session)).getControl("RecordControl"));
            // The stream must be set before startRecord; StopRecordingThread later takes its bytes
            // through getOutput.
            SessionState.setOutput(session, new ByteArrayOutputStream());
            SessionState.getRecordControl(session).setRecordStream(SessionState.getOutput(session));
            // 0x6400000 is 104,857,600 bytes, which is 100 MiB.
            SessionState.getRecordControl(session).setRecordSizeLimit(0x6400000);
            SessionState.getRecordControl(session).startRecord();
            SessionState.getPlayer(session).prefetch();
            // The start time is taken just before start(), and StopRecordingThread subtracts it to
            // show the duration in milliseconds.
            SessionState.setStartTime(session, System.currentTimeMillis());
            SessionState.getPlayer(session).start();
            SessionState.clearCommands(session);
            ((Displayable)session).addCommand(SessionState.getStopCommand(session));
        }
        catch(Throwable throwable2)
        {
            ((Displayable)session).removeCommand(SessionState.getRecordCommand(session));
            ((Form)session).deleteAll();
            ((Form)session).append(Strings.get().captureFailedMessage);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ns");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
