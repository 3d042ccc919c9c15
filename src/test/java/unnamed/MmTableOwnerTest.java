package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.MmSocialSupport.dialogSays;
import static unnamed.MmSocialSupport.ok;
import static unnamed.MmSocialSupport.tableMenu;

import org.junit.Test;

/**
 * MainMidlet owning a table: start refused with no ready opponent, the bet (19, above one's money first), mute (86),
 * kick (11), the table password (18) a joiner must give, start (20) once the opponent is ready (16), leaving a game
 * being played (asks first), finding idle players (87) and inviting one.
 */
public class MmTableOwnerTest {

    private static String selectedName() {
        return ((PlayerInfo2) Dialogs.friendScreen.items.elementAt(Dialogs.friendScreen.selectedIndex)).name;
    }

    private static int seated() {
        int n = 0;
        for (Object p : TableScreen.players) {
            n += ((PlayerInfo2) p).id != -1 ? 1 : 0;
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
        MmSocialSupport.start();
        MmSocialSupport.login("test1", "123456");
        Peer idle = new Peer("test3");
        idle.chooseGame(3);

        MmSocialSupport.openTienLenTables();
        enterTable(0);
        TableScreen table = (TableScreen) Dialogs.currentScreen;
        assertEquals(MainMidlet.session.id, table.ownerId);

        // "Bắt đầu" with nobody ready is refused by the client.
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> dialogSays("Đối thủ chưa sẵn sàng")));
        ok();

        // The bet: more than one has is refused, 2000 is set by the server's 19.
        tableMenu("Cài đặt", "Đặt tiền cược");
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("900000");
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> dialogSays("Bạn chỉ có 50.000")));
        ok();
        tableMenu("Cài đặt", "Đặt tiền cược");
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("2000");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> table.minBet == 2000));

        // test2 sits down; mute it, then kick it.
        Peer peer = new Peer("test2");
        peer.sit(3, 1, 1, "");
        assertTrue(Emulator.until(10000, () -> seated() == 2));
        tableMenu("Chức năng", "Cấm chat", "test2");
        assertTrue(Emulator.until(10000, () -> dialogSays("test2 bị cấm chat.")));
        ok();
        peer.forgetReceived();
        tableMenu("Chức năng", "Kick", "test2");
        assertTrue(Emulator.until(10000, () -> seated() == 1));
        assertNotNull(peer.await(11));

        // A table password: test2 is refused without it and sits with it.
        tableMenu("Cài đặt", "Đặt mật khẩu");
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("pw");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> dialogSays("Đã đặt mật khẩu bàn.")));
        ok();
        peer.forgetReceived();
        peer.join(1, 1, "");
        assertNotNull(peer.await(79));
        assertEquals(1, seated());
        peer.join(1, 1, "pw");
        assertTrue(Emulator.until(10000, () -> seated() == 2));

        // test2 gets ready, the owner starts (20): the hand is dealt.
        peer.sendAtTable(16, w -> w.writeBoolean(true));
        assertTrue(Emulator.until(10000, () -> TableScreen.findPlayer(peer.id).active));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> table.isPlaying && Dialogs.overlay == null));

        // Leaving a game being played asks first: "Không" stays, "Có" leaves (15) and shows the tables (71).
        tableMenu("Rời bàn");
        assertTrue(Emulator.until(3000, () -> dialogSays("Nếu thoát bạn sẽ bị xử thua")));
        Emulator.key(-7);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == null));
        assertSame(table, Dialogs.currentScreen);
        tableMenu("Rời bàn");
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == Dialogs.dialog));
        Emulator.key(-6);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == TableListScreen.getInstance() && Dialogs.overlay == null));

        // At an empty table: find the players waiting (87) and invite test3.
        enterTable(2);
        tableMenu("Tìm người chơi");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.friendScreen && Dialogs.overlay == null));
        for (int k = 0; k < Dialogs.friendScreen.items.size() && !selectedName().equals("test3"); k++) {
            Emulator.key(-2);
        }
        assertEquals("test3", selectedName());
        idle.forgetReceived();
        Emulator.key(-5);
        assertNotNull(idle.await(87));
        assertTrue(Emulator.until(10000, () -> dialogSays("Đã mời test3.")));
    }
}
