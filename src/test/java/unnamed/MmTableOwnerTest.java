package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/**
 * MainMidlet owning a table: start refused with no ready opponent, the bet (19, above one's money first), mute (86),
 * kick (11), the table password (18) a joiner must give, start (20) once the opponent is ready (16), leaving a game
 * being played (asks first), finding idle players (87) and inviting one.
 */
public class MmTableOwnerTest {

    private static boolean dialogSays(String start) {
        return Dialogs.overlay == Dialogs.dialog && String.join(" ", Dialogs.dialog.lines).startsWith(start);
    }

    private static void ok() throws Exception {
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == null));
    }

    private static void menu(String... labels) throws Exception {
        Emulator.key(-6);
        for (String label : labels) {
            assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
            java.lang.reflect.Field items = OptionMenu.class.getDeclaredField("items");
            items.setAccessible(true);
            Vector<?> v = (Vector<?>) items.get(Dialogs.optionMenu);
            int at = -1;
            for (int k = 0; k < v.size(); k++) {
                if (((MenuItem2) v.elementAt(k)).label.equals(label)) {
                    at = k;
                }
            }
            assertTrue(label, at >= 0);
            for (int k = 0; k < at; k++) {
                Emulator.key(-2);
            }
            Emulator.key(-5);
        }
    }

    private static String selectedName() {
        return ((PlayerInfo2) Dialogs.friendScreen.items.elementAt(Dialogs.friendScreen.selectedIndex)).name;
    }

    private static int seated() {
        int n = 0;
        for (Object p : TableScreen.players) {
            n += ((PlayerInfo2) p).position != -1 ? 1 : 0;
        }
        return n;
    }

    private static void enterTable(int right) throws Exception {
        for (int k = 0; k < right; k++) {
            Emulator.key(-4);
        }
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen instanceof TableScreen && Dialogs.overlay == null));
    }

    @Test
    public void owningATable() throws Exception {
        Emulator.start("unnamed.MainMidlet");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen instanceof LoginScreen2));
        Emulator.keys("test1");
        Emulator.key(-2);
        Emulator.keys("123456");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.mainMenu && Dialogs.overlay == null));
        MmPeer idle = new MmPeer("test3", 3, 0, 0);

        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == RoomListScreen2.getInstance() && Dialogs.overlay == null));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == TableListScreen.getInstance() && Dialogs.overlay == null));
        enterTable(0);
        TableScreen table = (TableScreen) Dialogs.currentScreen;
        assertEquals(MainMidlet.session.position, table.ownerId);

        // "Bắt đầu" with nobody ready is refused by the client.
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> dialogSays("Đối thủ chưa sẵn sàng")));
        ok();

        // The bet: more than one has is refused, 2000 is set by the server's 19.
        menu("Cài đặt", "Đặt tiền cược");
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("900000");
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> dialogSays("Bạn chỉ có 50.000")));
        ok();
        menu("Cài đặt", "Đặt tiền cược");
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("2000");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> table.minBet == 2000));

        // test2 sits down; mute it, then kick it.
        MmPeer peer = new MmPeer("test2", 3, 1, 1);
        assertTrue(Emulator.until(10000, () -> seated() == 2));
        menu("Chức năng", "Cấm chat", "test2");
        assertTrue(Emulator.until(10000, () -> dialogSays("test2 bị cấm chat.")));
        ok();
        int seen = peer.count();
        menu("Chức năng", "Kick", "test2");
        assertTrue(Emulator.until(10000, () -> seated() == 1));
        assertNotNull(peer.next(11, seen));

        // A table password: test2 is refused without it and sits with it.
        menu("Cài đặt", "Đặt mật khẩu");
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("pw");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> dialogSays("Đã đặt mật khẩu bàn.")));
        ok();
        seen = peer.count();
        peer.join(1, 1, "");
        assertNotNull(peer.next(79, seen));
        assertEquals(1, seated());
        peer.join(1, 1, "pw");
        assertTrue(Emulator.until(10000, () -> seated() == 2));

        // test2 gets ready, the owner starts (20): the hand is dealt.
        peer.send(16, "b1", "b1", "ztrue");
        assertTrue(Emulator.until(10000, () -> TableScreen.findPlayer(peer.id).active));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> table.isPlaying && Dialogs.overlay == null));
        Emulator.shot("/tmp/mm/owner-playing.png");

        // Leaving a game being played asks first: "Không" stays, "Có" leaves (15) and shows the tables (71).
        menu("Rời bàn");
        assertTrue(Emulator.until(3000, () -> dialogSays("Nếu thoát bạn sẽ bị xử thua")));
        Emulator.key(-7);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == null));
        assertSame(table, Dialogs.currentScreen);
        menu("Rời bàn");
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.dialog));
        Emulator.key(-6);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == TableListScreen.getInstance() && Dialogs.overlay == null));

        // At an empty table: find the players waiting (87) and invite test3.
        enterTable(2);
        menu("Tìm người chơi");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.friendScreen && Dialogs.overlay == null));
        Emulator.shot("/tmp/mm/owner-waiting.png");
        for (int k = 0; k < Dialogs.friendScreen.items.size() && !selectedName().equals("test3"); k++) {
            Emulator.key(-2);
        }
        assertEquals("test3", selectedName());
        seen = idle.count();
        Emulator.key(-5);
        assertNotNull(idle.next(87, seen));
        assertTrue(Emulator.until(10000, () -> dialogSays("Đã mời test3.")));
    }
}
