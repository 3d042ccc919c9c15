/*
 * Screen for recording a voice clip, playing it back, and then saving, sending or renaming it.
 * Commands are told apart by their label text, and the visible set is rebuilt after each step:
 * restart and back at first, stop while playing, and play, restart, delete, export, save, rename
 * and back once a clip exists. The recorded bytes live in recordedData, while static flags such as
 * hasRecording, savePath and exportPending carry the state of a saved clip between this form and
 * other code. Static accessors near the end give package code access to the private player,
 * recorder, buffer, start time and commands.
 */
package unnamed;

import com.mg.ola.me.main.OlaMEMIDlet;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.RecordControl;
import javax.microedition.media.control.VolumeControl;

import calrarel.CalraRel;

public class RecordingForm extends Form implements CommandListener {
    private Command backCommand;
    private Command cancelCommand;
    /**
     * Bytes of the last clip; null before any recording and after releasePlayer.
     */
    public byte[] recordedData = null;
    /**
     * When false, the export command is left out of the post-recording command set.
     */
    public boolean exportEnabled = true;
    private Command deleteCommand;
    public static boolean exportPending;
    private Command exportCommand;
    /**
     * When set, export sends the file at savePath instead of passing recordedData to storage.
     */
    public static boolean hasRecording;
    public static String lastFileName;
    private Command playCommand;
    public static boolean playing;
    private Command renameCommand;
    private Command restartCommand;
    public static boolean saved;
    public static String savePath;
    private Command saveCommand;
    private Command stopCommand;
    /**
     * Base time for the elapsed milliseconds shown when playback fails.
     */
    private long startTime;
    public static boolean initialized;

    private Player player;
    private VolumeControl volumeControl;
    private RecordControl recordControl;
    private ByteArrayOutputStream recordBuffer;

    static {
        // saved and savePath are not set here and start out false and null.
        CalraRel.classLoaded("fv");
        playing = false;
        hasRecording = false;
        lastFileName = null;
        exportPending = false;
        initialized = false;
    }

    public RecordingForm() {
        super(Strings.getInstance().recordFormTitle);
        initialized = false;
        // Command types follow MIDP, where 4 is OK, 8 is ITEM and 2 is BACK; the ITEM priorities 1
        // to 5 order play, delete, export, save and rename.
        this.restartCommand = new Command(Strings.getInstance().recordAgainLabel, 4, 0);
        this.cancelCommand = new Command(Strings.getInstance().abortLabel, 4, 0);
        this.playCommand = new Command(Strings.getInstance().playLabel, 8, 1);
        this.deleteCommand = new Command(Strings.getInstance().deleteLabel, 8, 2);
        this.exportCommand = new Command(Strings.getInstance().exportLabel, 8, 3);
        this.saveCommand = new Command(Strings.getInstance().saveLabel, 8, 4);
        this.renameCommand = new Command(Strings.getInstance().renameLabel, 8, 5);
        this.stopCommand = new Command(Strings.getInstance().stopLabel, 2, 0);
        this.backCommand = new Command(Strings.getInstance().backLabel, 2, 0);
        // Before anything is recorded, only restart and back are offered, next to the hint text.
        addCommand(this.restartCommand);
        addCommand(this.backCommand);
        append(Strings.getInstance().recordHint);
        setCommandListener(this);
    }

    /**
     * Frees the player, drops the clip, recorder and buffer references, then asks for garbage
     * collection; with recordedData null, play and save do nothing until a new recording.
     */
    public void releasePlayer() {
        closePlayer();
        this.recordedData = null;
        this.recordBuffer = null;
        this.recordControl = null;
        System.gc();
    }

    public void commandAction(Command c, Displayable d) {
        // previewCommandAction runs first; when it returns true, this method does nothing more.
        if (!CalraRel.previewCommandAction(this, c, d)) {
            // Matching on label text needs a distinct localized label for each command; if two
            // labels were equal, the first matching branch would always win.
            if (c.getLabel().equals(Strings.getInstance().recordAgainLabel)) {
                // Clears the saved-clip flags so later export and delete treat the new clip as
                // unsaved, then records on a separate thread.
                playing = false;
                hasRecording = false;
                exportPending = false;
                saved = false;
                new RecordThread(this).start();
            } else if (c.getLabel().equals(Strings.getInstance().abortLabel)) {
                new StopRecordThread(this).start();
            } else if (c.getLabel().equals(Strings.getInstance().stopLabel)) {
                // The user stopped playback: closes the player and rebuilds the post-recording
                // command set, with resetCommands running first so the listed commands replace
                // whatever was shown.
                closePlayer();
                resetCommands();
                addCommand(this.playCommand);
                addCommand(this.restartCommand);
                addCommand(this.deleteCommand);
                if (this.exportEnabled) {
                    addCommand(this.exportCommand);
                }
                addCommand(this.saveCommand);
                addCommand(this.renameCommand);
                addCommand(this.backCommand);
            } else if (c.getLabel().equals(Strings.getInstance().playLabel)) {
                // Play without a clip does nothing.
                if (this.recordedData != null) {
                    try {
                        // The content type comes from configuration; if creating a player with it
                        // throws, the second attempt passes null so Manager chooses the type
                        // itself.
                        String contentType = Config.getString((short) 13);
                        ByteArrayInputStream is = new ByteArrayInputStream(this.recordedData, 0, this.recordedData.length);
                        closePlayer();
                        try {
                            this.player = Manager.createPlayer(is, contentType);
                        } catch (Throwable th) {
                            this.player = Manager.createPlayer(is, null);
                        }
                        this.player.realize();
                        // The listener is attached before prefetch and start, so it is in place
                        // for the playback events.
                        this.player.addPlayerListener(new PlaybackListener(this));
                        this.volumeControl = (VolumeControl) this.player.getControl("VolumeControl");
                        if (this.volumeControl != null) {
                            // 100 is the top of the VolumeControl level range, so playback runs at
                            // full volume.
                            this.volumeControl.setLevel(100);
                        }
                        this.player.prefetch();
                        this.player.start();
                        // While playing, stop is the only command.
                        resetCommands();
                        addCommand(this.stopCommand);
                    } catch (Throwable th2) {
                        // Any failure while setting up playback replaces the form contents with
                        // the clip size and the elapsed time, then restores the post-recording
                        // commands.
                        closePlayer();
                        deleteAll();
                        // The size uses integer division, so a 5000-byte clip shows as 4KB; the
                        // time is the milliseconds since startTime.
                        append(new StringBuffer(String.valueOf(Strings.getInstance().recordSizeLabel)).append(" ").append(this.recordedData.length / 1024).append("KB").append(Strings.getInstance().recordTimeLabel).append(" ").append(String.valueOf(System.currentTimeMillis() - this.startTime)).append(" ms").toString());
                        resetCommands();
                        addCommand(this.playCommand);
                        addCommand(this.restartCommand);
                        addCommand(this.deleteCommand);
                        if (this.exportEnabled) {
                            addCommand(this.exportCommand);
                        }
                        addCommand(this.saveCommand);
                        addCommand(this.renameCommand);
                        addCommand(this.backCommand);
                    }
                }
            } else if (c.getLabel().equals(Strings.getInstance().backLabel)) {
                // Returns to the main screen before releasing the player and the clip.
                OlaMEMIDlet.display.setCurrent(MainScreen.getDisplayable());
                releasePlayer();
            } else if (c.getLabel().equals(Strings.getInstance().saveLabel)) {
                // Save needs a non-empty clip; the form gives way to the main screen, which shows
                // busy and progress while the bytes go to storage.
                if (this.recordedData != null && this.recordedData.length > 0) {
                    OlaMEMIDlet.display.setCurrent(MainScreen.getDisplayable());
                    MainScreen.setBusy(true);
                    MainScreen.showProgress();
                    Storage.getInstance().saveAudio(this.recordedData, false);
                }
            } else if (c.getLabel().equals(Strings.getInstance().exportLabel)) {
                // A clip already saved is sent from its file at savePath to the active chat's
                // recipient; otherwise exportPending is set and the bytes are passed to storage to
                // send.
                if (hasRecording) {
                    OlaMEMIDlet.display.setCurrent(MainScreen.getDisplayable());
                    MainScreen.resetView();
                    MainScreen.sendFile(MainScreen.activeChat.recipient, savePath);
                } else {
                    exportPending = true;
                    OlaMEMIDlet.display.setCurrent(MainScreen.getDisplayable());
                    MainScreen.setBusy(true);
                    MainScreen.showProgress();
                    Storage.getInstance().sendAudio(this.recordedData, false);
                }
            } else if (c.getLabel().equals(Strings.getInstance().deleteLabel)) {
                // This branch opens a message prompt limited to 140 characters; its export button
                // sends either the saved file or the new clip, chosen by hasRecording.
                if (hasRecording) {
                    String[] buttons = {Strings.getInstance().exportLabel, Strings.getInstance().cancelLabel};
                    Action[] actions = {new SendSavedAction(this), MainScreen.closeDialogAction};
                    MainScreen.showDialog(Strings.getInstance().messagePrompt, buttons, actions, 4);
                    MainScreen.dialogBox.setMaxLength(140);
                    OlaMEMIDlet.display.setCurrent(MainScreen.getDisplayable());
                } else {
                    String[] buttons = {Strings.getInstance().exportLabel, Strings.getInstance().cancelLabel};
                    Action[] actions = {new SendNewAction(this), MainScreen.closeDialogAction};
                    MainScreen.showDialog(Strings.getInstance().messagePrompt, buttons, actions, 4);
                    MainScreen.dialogBox.setMaxLength(140);
                    OlaMEMIDlet.display.setCurrent(MainScreen.getDisplayable());
                }
            } else if (c.getLabel().equals(Strings.getInstance().renameLabel)) {
                OlaMEMIDlet.display.setCurrent(MainScreen.getDisplayable());
                String[] buttons = {Strings.getInstance().okLabel, Strings.getInstance().alternativeLabel};
                // The OK button maps to RenameConfirmAction at index 0 and the alternative button
                // to RenameSecondaryAction at index 1.
                Action[] actions = new Action[2];
                actions[1] = new RenameSecondaryAction(this);
                actions[0] = new RenameConfirmAction(this);
                MainScreen.showDialog(Strings.getInstance().renamePrompt, buttons, actions, 1);
            }
        }
    }

    /**
     * In MIDP, removing a command that is not on the form has no effect, so this can run in any
     * state to clear the command set.
     */
    private void resetCommands() {
        removeCommand(this.cancelCommand);
        removeCommand(this.restartCommand);
        removeCommand(this.saveCommand);
        removeCommand(this.exportCommand);
        removeCommand(this.saveCommand);
        removeCommand(this.renameCommand);
        removeCommand(this.deleteCommand);
        removeCommand(this.playCommand);
        removeCommand(this.stopCommand);
        removeCommand(this.backCommand);
    }

    /** Stops, frees and closes the player, keeping the recorded bytes. */
    private void closePlayer() {
        // A failing stop is printed and ignored so that deallocate and close still run; setting
        // the field to null makes a second call do nothing.
        if (this.player != null) {
            try {
                this.player.stop();
            } catch (Throwable t) {
                t.printStackTrace();
            }
            this.player.deallocate();
            this.player.close();
            this.player = null;
        }
    }

    /**
     * Static accessors that let other classes in the package read and set these private fields.
     */
    static void setPlayer(RecordingForm form, Player value) {
        form.player = value;
    }

    static Player getPlayer(RecordingForm form) {
        return form.player;
    }

    static void setRecordControl(RecordingForm form, RecordControl value) {
        form.recordControl = value;
    }

    static void setRecordBuffer(RecordingForm form, ByteArrayOutputStream value) {
        form.recordBuffer = value;
    }

    static RecordControl getRecordControl(RecordingForm form) {
        return form.recordControl;
    }

    static ByteArrayOutputStream getRecordBuffer(RecordingForm form) {
        return form.recordBuffer;
    }

    static void setStartTime(RecordingForm form, long value) {
        form.startTime = value;
    }

    static void resetFormCommands(RecordingForm form) {
        form.resetCommands();
    }

    static Command getCancelCommand(RecordingForm form) {
        return form.cancelCommand;
    }

    static Command getRestartCommand(RecordingForm form) {
        return form.restartCommand;
    }

    static long getStartTime(RecordingForm form) {
        return form.startTime;
    }

    static Command getPlayCommand(RecordingForm form) {
        return form.playCommand;
    }

    static Command getDeleteCommand(RecordingForm form) {
        return form.deleteCommand;
    }

    static Command getExportCommand(RecordingForm form) {
        return form.exportCommand;
    }

    static Command getSaveCommand(RecordingForm form) {
        return form.saveCommand;
    }

    static Command getRenameCommand(RecordingForm form) {
        return form.renameCommand;
    }

    static Command getBackCommand(RecordingForm form) {
        return form.backCommand;
    }

    static VolumeControl getVolumeControl(RecordingForm form) {
        return form.volumeControl;
    }

    /**
     * Repeats the static initializer: the registration call and the flag defaults.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fv");
        playing = false;
        hasRecording = false;
        lastFileName = null;
        exportPending = false;
        initialized = false;
    }

    /**
     * Resets every static flag, including saved and savePath, which the static initializer leaves
     * at their defaults.
     */
    public static void staticSuperCleaningRoutine() {
        playing = false;
        hasRecording = false;
        lastFileName = null;
        exportPending = false;
        saved = false;
        savePath = null;
        initialized = false;
    }
}
