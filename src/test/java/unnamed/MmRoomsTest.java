package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.MmSocialSupport.dialogSays;

import org.junit.Test;

/**
 * MainMidlet from the lobby to a table: choose a game (61), the room list (6, room-type names 55, refresh), the table
 * grid (71), a table by number (8), a table with a password (a wrong one first), the room's auto-find (28).
 */
public class MmRoomsTest {

    private static void menuItem(int downs) {
        Emulator.key(-6);
        for (int k = 0; k < downs; k++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
    }

    private static boolean atTable(int table, int players) {
        if (!(Dialogs.currentScreen instanceof TableScreen) || Dialogs.overlay != null || TableScreen.betAmount != table) {
            return false;
        }
        int n = 0;
        for (Object p : TableScreen.players) {
            n += ((PlayerInfo2) p).id != -1 ? 1 : 0;
        }
        return n == players;
    }

    private static void leaveTable() throws Exception {
        Emulator.key(-6);
        Emulator.key(-1);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == TableListScreen.getInstance() && Dialogs.overlay == null));
    }

    @Test
    public void gameRoomsTablesAndJoiningWithAPassword() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.login("test1", "123456");
        Peer peer = new Peer("test2");
        peer.sit(3, 1, 2, "");
        peer.sendAtTable(18, w -> w.writeUTF("abc"));

        // CHƠI GAME, then the first game of the list, Tiến lên (61 3): the room list with the server's room-type names.
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == RoomListScreen2.getInstance() && Dialogs.overlay == null));
        assertEquals("Phòng Sơ cấp (cược 100$)", RoomListScreen2.getInstance().roomTypeNames[0]);
        menuItem(1);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == RoomListScreen2.getInstance() && Dialogs.overlay == null));

        // Room 1 (71 1): twelve tables; only table 2, where test2 sits, has a password.
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == TableListScreen.getInstance() && Dialogs.overlay == null));
        TableListScreen grid = TableListScreen.getInstance();
        assertEquals(12, grid.tables.size());
        assertTrue(((PlayerInfo3) grid.tables.elementAt(1)).ready);
        assertTrue(!((PlayerInfo3) grid.tables.elementAt(2)).ready);

        // Menu, "Đến bàn số..": table 3, no password.
        menuItem(2);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("3");
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> atTable(3, 1)));
        leaveTable();

        // Table 2 asks for its password: a wrong one is refused and the grid stays, the right one seats us by test2.
        Emulator.key(-4);
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("xyz");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> dialogSays("Sai mật khẩu")));
        Emulator.key(-5);
        assertSame(grid, Dialogs.currentScreen);
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("abc");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> atTable(2, 2)));
        leaveTable();

        // Menu, "Tự tìm bàn chơi" (28): the server seats us at a free table without a password.
        menuItem(0);
        assertTrue(Emulator.until(10000, () -> atTable(1, 1)));
    }
}
