// Stand-in for the game server: launcher. Starts the stand-in on a free loopback port in this JVM, saves its address
// where the client looks for a server (record store "vtTLIP", record 1, "host:port") and starts the MIDlet in
// MicroEmulator: headless (as org.microemu.app.Headless does) when there is no display or --headless is given,
// otherwise in the Swing org.microemu.app.Main window. Record stores are kept in memory unless --rms is given.
package gameserver;

import java.awt.GraphicsEnvironment;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.rms.RecordStore;

import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.Main;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.j2se.J2SEDevice;

public final class Launch {

    private Launch() {
    }

    /** The Swing emulator window; a subclass only to reach Main's protected setup steps. */
    private static final class Window extends Main {
        private static final long serialVersionUID = 1L;

        void run(List<String> params, String host, int port) throws Exception {
            DeviceEntry entry = selectDevicePanel.getSelectedDeviceEntry();
            common.initParams(params, entry, J2SEDevice.class);
            Field f = Main.class.getDeclaredField("deviceEntry");
            f.setAccessible(true);
            f.set(this, entry);
            updateDevice();
            validate();
            setVisible(true);
            saveAddress(host, port);
            common.initMIDlet(false);
        }
    }

    /** Launch &lt;MIDletClass&gt; [MicroEmulator args...] */
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.err.println("usage: gameserver.Launch <MIDletClass> [--headless] [MicroEmulator args...]");
            System.exit(2);
        }
        int port = new GameServer().start(0);
        List<String> rest = new ArrayList<String>(Arrays.asList(args).subList(1, args.length));
        boolean headless = rest.remove("--headless") || GraphicsEnvironment.isHeadless();
        List<String> params = new ArrayList<String>();
        if (!rest.contains("--rms")) {
            params.add("--rms");
            params.add("memory");
        }
        params.add("--appclassloader");
        params.add("system");
        params.addAll(rest);
        params.add(args[0]);
        if (headless) {
            startHeadless(params, "127.0.0.1", port);
        } else {
            new Window().run(params, "127.0.0.1", port);
        }
    }

    /** Starts the MIDlet named last in params headless in this JVM, once "host:port" is saved; returns when it runs. */
    public static void startHeadless(List<String> params, String host, int port) throws Exception {
        Field f = Headless.class.getDeclaredField("emulator");
        f.setAccessible(true);
        Common common = (Common) f.get(new Headless());
        common.initParams(params, new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true,
                false), J2SEDevice.class);
        saveAddress(host, port);
        common.initMIDlet(true);
    }

    /** Writes "host:port" as record 1 of "vtTLIP", the saved server address both client versions read. */
    public static void saveAddress(String host, int port) throws Exception {
        byte[] data = (host + ":" + port).getBytes();
        RecordStore store = RecordStore.openRecordStore("vtTLIP", true);
        if (store.getNumRecords() > 0) {
            store.setRecord(1, data, 0, data.length);
        } else {
            store.addRecord(data, 0, data.length);
        }
        store.closeRecordStore();
        GameServer.log("saved server address " + host + ":" + port + " in record store vtTLIP");
    }
}
