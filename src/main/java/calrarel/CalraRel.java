package calrarel;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The host layer the MIDlets run on: a plain pass-through to the MIDP API.
 * The key arguments name the calling class; they choose nothing here.
 */
public final class CalraRel {

    public static PrintStream out = System.out;

    private CalraRel() {
    }

    public static void classLoaded(String key) {
    }

    public static RecordStore openRecordStore(String name, boolean create, String key) throws RecordStoreException {
        return RecordStore.openRecordStore(name, create);
    }

    public static void deleteRecordStore(String name, String key) throws RecordStoreException {
        RecordStore.deleteRecordStore(name);
    }

    /** Reads the resource stream itself, so it also works before a MIDlet is current. */
    public static Image createImage(String path, String key) throws IOException {
        InputStream in = CalraRel.class.getResourceAsStream(path);
        if (in == null) {
            throw new IOException(path + " not found");
        }
        try {
            return Image.createImage(in);
        } finally {
            in.close();
        }
    }

    /** Sees every command before its listener; the host takes none of them. */
    public static boolean previewCommandAction(CommandListener listener, Command command, Displayable displayable) {
        return false;
    }
}
