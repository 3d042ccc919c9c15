package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * GameMidlet at a table it owns, with test3 seated: start before the other is ready, chat (a blank line first),
 * an emotion, the owner's bet (too much first), seat count and password, find players, start, and leave.
 */
public class GmTableActionsTest {

    /** "Menu" at the table: down presses (negative: up) to an item, fire; then more places in the next list. */
    static void menu(int item, int... more) {
        Emulator.key(-6);
        for (int i = 0; i < Math.abs(item); i++) {
            Emulator.key(item < 0 ? -1 : -2);
        }
        Emulator.key(-5);
        for (int place : more) {
            for (int i = 0; i < place; i++) {
                Emulator.key(-2);
            }
            Emulator.key(-5);
        }
    }

    static boolean seated(String name) {
        for (Object p : GameScreen.players) {
            if (((Player) p).name.equals(name)) {
                return true;
            }
        }
        return false;
    }

    /** Logs in and sits at table 1 of Tiến lên's room 1, where test3 joins. */
    static Peer sitWithTest3() throws Exception {
        GmSteps.startAndLogin();
        GmSteps.enterFirstTable(0);
        Peer other = new Peer("test3");
        other.sit(3, 1, 1, "");
        assertTrue(Emulator.until(10000, () -> seated("test3")));
        return other;
    }

    @Test
    public void ownerActionsAtTheTable() throws Exception {
        Peer other = sitWithTest3();
        GameScreen screen = (GameScreen) GameCanvas.currentScreen;
        assertEquals(GameMidlet.player.id, screen.ownerId);

        // "Bắt đầu" while test3 is not ready is refused by the client.
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GmSteps.okText().equals("Đối thủ chưa sẵn sàng")));
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, GmSteps::atTable));

        // Chat: a blank line is not sent; "ok" reaches test3.
        Emulator.key('0');
        assertTrue(ChatPanel.getInstance().visible);
        Emulator.key(-5);
        assertFalse(ChatPanel.getInstance().visible);
        Emulator.typeMultiTap("ok");
        Emulator.key(-5);
        DataInputStream chat = other.await(9).in();
        chat.readShort();
        assertEquals(GameMidlet.player.id, chat.readInt());
        assertEquals("ok", chat.readUTF());

        // Cảm xúc VIP > Vui: test3 sees test1's emotion 0.
        menu(4, 0);
        DataInputStream emotion = other.await(74).in();
        emotion.readShort();
        assertEquals(GameMidlet.player.id, emotion.readInt());
        assertEquals(0, emotion.readByte());

        // Cài đặt > Đặt tiền cược: more than test1 has is refused by the client; 2000 is taken by the table.
        menu(0, 0);
        Emulator.keys("99999");
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GmSteps.okText().startsWith("Bạn chỉ có ")));
        Emulator.key(-5);
        menu(0, 0);
        Emulator.keys("2000");
        Emulator.key(-5);
        DataInputStream bet = other.await(19).in();
        bet.readShort();
        assertEquals(2000, bet.readInt());
        assertTrue(Emulator.until(5000, () -> screen.bet == 2000));

        // Cài đặt > Đặt số người > 3 người.
        menu(0, 1, 1);
        assertEquals("Bàn 1 nhận tối đa 3 người.", other.await(10).in().readUTF());
        assertTrue(Emulator.until(5000, () -> GmSteps.okText().equals("Bàn 1 nhận tối đa 3 người.")));
        Emulator.key(-5);

        // Cài đặt > Đặt mật khẩu.
        menu(0, 2);
        Emulator.typeMultiTap("adg");
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GmSteps.okText().equals("Đã đặt mật khẩu bàn.")));
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, GmSteps::atTable));

        // Tìm người chơi lists who is online and not at a table.
        Peer idle = new Peer("test2");
        menu(-2);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.friendListScreen
                && GameCanvas.friendListScreen.listType == 5));
        assertEquals("test2", ((Player) GameCanvas.friendListScreen.friends.elementAt(0)).name);
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, GmSteps::atTable));

        // test3 gets ready, "Bắt đầu" deals.
        other.sendAtTable(16, w -> w.writeBoolean(true));
        assertTrue(Emulator.until(5000, () -> {
            for (Object p : GameScreen.players) {
                if (((Player) p).name.equals("test3")) {
                    return ((Player) p).ready;
                }
            }
            return false;
        }));
        Emulator.key(-5);
        other.await(20);

        // Rời bàn: test3 hears test1 leave (15) and test1 is back at the tables (71).
        Emulator.key(-6);
        Emulator.key(-1);
        Emulator.key(-5);
        if (Emulator.until(3000, () -> GameCanvas.modal == GameCanvas.okDialog)) {
            Emulator.key(-6);
        }
        assertEquals(GameMidlet.player.id, other.await(14).in().readInt());
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == RoomScreen.getInstance() && GameCanvas.modal == null));
        other.close();
        idle.close();
    }
}
