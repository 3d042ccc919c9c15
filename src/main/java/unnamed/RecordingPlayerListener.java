/*
 * Watches playback of a recording. When the player reports endOfMedia, it replaces the session
 * form's content with the playback-finished message, rebuilds the command set, restores volume,
 * and deallocates and closes the player. Other events are ignored.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import calrarel.CalraRel;

class RecordingPlayerListener implements PlayerListener
{

    final SessionState session;

    static
    {
        CalraRel.classLoaded("nr");
    }

    RecordingPlayerListener(SessionState session)
    {
        this.session = session;
    }

    public void playerUpdate(Player p, String s, Object obj)
    {
        if(s.equals("endOfMedia"))
        {
            ((Form)session).deleteAll();
            ((Form)session).append(Strings.get().playbackFinishedMessage);
            // Commands are cleared and re-added in the same order StopRecordingThread uses after
            // recording; Send is added only when session.canSend is true.
            SessionState.clearCommands(session);
            ((Displayable)session).addCommand(SessionState.getPlayCommand(session));
            ((Displayable)session).addCommand(SessionState.getSaveCommand(session));
            if(session.canSend)
                ((Displayable)session).addCommand(SessionState.getSendCommand(session));
            ((Displayable)session).addCommand(SessionState.getRetryCommand(session));
            ((Displayable)session).addCommand(SessionState.getDeleteCommand(session));
            ((Displayable)session).addCommand(SessionState.getRecordCommand(session));
            ((Displayable)session).addCommand(SessionState.getBackCommand(session));
            // The level is set to 100, the top of VolumeControl's 0 to 100 scale, and only when
            // the session has a volume control.
            if(SessionState.getVolumeControl(session) != null)
                SessionState.getVolumeControl(session).setLevel(100);
            p.deallocate();
            p.close();
            p = null;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nr");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
