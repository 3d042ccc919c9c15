package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.lang.reflect.Field;

/** Steps the MainMidlet table-game tests share: log test1 in and sit at table 1 of room 1 of a game, by keys. */
final class MmGameSteps {

    private MmGameSteps() {
    }

    /**
     * Starts MainMidlet against the stand-in, logs test1 in, opens "CHƠI GAME", picks the game at the given place
     * of the list, room 1 and table 1; returns the opponent (test2) seated and ready at the same table.
     */
    static Peer sitDown(int listIndex, int category) throws Exception {
        Emulator.start("unnamed.MainMidlet");
        assertTrue(Emulator.until(30000, () -> Dialogs.currentScreen instanceof LoginScreen2));
        Emulator.keys("test1");
        Emulator.key(-2);
        Emulator.keys("123456");
        Emulator.key(-5);
        assertTrue(Emulator.until(30000, () -> Dialogs.currentScreen == Dialogs.mainMenu));
        Emulator.key(-5);
        for (int k = 0; k < listIndex; k++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
        assertTrue(Emulator.until(30000, () -> Dialogs.currentScreen instanceof RoomListScreen2));
        Emulator.key(-5);
        assertTrue(Emulator.until(30000, () -> Dialogs.currentScreen instanceof TableListScreen));
        Emulator.key(-5);
        assertTrue(Emulator.until(30000, () -> Dialogs.currentScreen == GameNetworkHandler2.currentGame
                && Dialogs.currentScreen != null));
        Peer o = new Peer();
        o.send(-1, w -> w.writeByte(3));
        o.send(58, w -> w.writeByte(0));
        o.login("test2");
        o.sit(category, 1, 1, "");
        o.sendAtTable(16, 1);
        o.await(16, 5000);
        assertTrue(Emulator.until(30000, () -> seated(o.id) != null && seated(o.id).active));
        return o;
    }

    /** The player with the given id as the table screen holds him, or null. */
    static PlayerInfo2 seated(int id) {
        if (TableScreen.players == null) {
            return null;
        }
        for (int k = 0; k < TableScreen.players.size(); k++) {
            PlayerInfo2 p = (PlayerInfo2) TableScreen.players.elementAt(k);
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    static PlayerInfo2 me() {
        return seated(MainMidlet.session.id);
    }

    /** Tells whether a tip (PopupTip) holding the given text is on screen. */
    static boolean tipShown(String part) throws Exception {
        java.util.Vector<?> shown = Dialogs.drawables;
        for (int k = 0; k < shown.size(); k++) {
            Object d = shown.elementAt(k);
            if (d instanceof PopupTip && String.valueOf(get(d, "text")).contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Reads a field the screen keeps to itself (its cursor, the cards on the table). */
    static Object get(Object owner, String name) throws Exception {
        Class<?> c = owner.getClass();
        while (true) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(owner);
            } catch (NoSuchFieldException e) {
                c = c.getSuperclass();
                if (c == null) {
                    throw e;
                }
            }
        }
    }

    /** A board-game opponent: on each start (20) or move (21) that hands it the turn, it plays its next move, until the game ends (37). */
    static void playOnTurn(Peer o, int[][] moves, String name) {
        Thread bot = new Thread(() -> {
            try {
                int move = 0;
                while (true) {
                    Peer.Message m = o.next(30000);
                    if (m == null || m.type == 37) {
                        return;
                    }
                    DataInputStream in = m.in();
                    in.skipBytes(2);
                    int next;
                    if (m.type == 20) {
                        in.readByte();
                        next = in.readInt();
                    } else if (m.type == 21) {
                        in.skipBytes(6);
                        next = in.readInt();
                    } else {
                        continue;
                    }
                    if (next == o.id && move < moves.length) {
                        o.sendAtTable(21, moves[move][0], moves[move][1]);
                        move++;
                    }
                }
            } catch (Exception e) {
                // the test ends
            }
        }, name);
        bot.setDaemon(true);
        bot.start();
    }
}
