package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * GameMidlet's player menu at a table it owns (Menu > Chức năng), with test3 (a friend, no guild) and test4
 * (not a friend, owns a guild): add friend, info, chat ban, guild invite and kick, each against the server's state.
 */
public class GmPlayerMenuTest {

    /** Menu > Chức năng > the action (place in the list) > the player (place among the others). */
    private static void act(int action, int player) {
        GmTableActionsTest.menu(1, action, player);
    }

    private static boolean dialog(String text) throws Exception {
        return Emulator.until(10000, () -> GmSteps.okText().equals(text));
    }

    @Test
    public void playerMenuActions() throws Exception {
        Peer friend = GmTableActionsTest.sitWithTest3();
        Peer stranger = new Peer("test4");
        stranger.sit(3, 1, 1, "");
        assertTrue(Emulator.until(10000, () -> GmTableActionsTest.seated("test4")));

        // Kết bạn: test3 is a friend already, test4 is added.
        act(0, 0);
        assertTrue(dialog("Không thể thêm vì đã có sẵn."));
        Emulator.key(-5);
        act(0, 1);
        assertTrue(dialog("Đã thêm bạn"));
        Emulator.key(-5);

        // Xem thông tin on test3.
        act(3, 0);
        assertTrue(Emulator.until(10000, () -> GmSteps.okText().startsWith("Tên: test3. Tiền: ")));
        Emulator.key(-5);

        // Cấm chat on test3: the table says so, and test3's chat is refused.
        act(2, 0);
        assertTrue(dialog("test3 bị cấm chat."));
        Emulator.key(-5);
        assertEquals("test3 bị cấm chat.", friend.await(10).in().readUTF());
        friend.sendAtTable(9, w -> w.writeUTF("hello"));
        assertEquals("Bạn đang bị cấm chat ở bàn này.", friend.await(10).in().readUTF());

        // Mời vào bang hội: test4 has a guild (the client says so); test3 is invited once test1 confirms.
        act(4, 1);
        assertTrue(dialog("test4 đã gia nhập ban hội."));
        Emulator.key(-5);
        act(4, 0);
        assertTrue(dialog("Bạn có chắc muốn thêm test3 vào bang hội không ?"));
        Emulator.key(-6);
        assertTrue(dialog("Đã gửi lời mời tới test3."));
        Emulator.key(-5);
        assertTrue(friend.await(78).in().readUTF().startsWith("test1 mời bạn vào bang hội"));

        // Kick test4: everyone at the table is told, and test4 leaves test1's table.
        act(1, 1);
        stranger.await(11);
        assertTrue(Emulator.until(10000, () -> !GmTableActionsTest.seated("test4")));
        assertTrue(GmTableActionsTest.seated("test3"));
        assertFalse(GameCanvas.loadingScreen.active);
        friend.close();
        stranger.close();
    }
}
