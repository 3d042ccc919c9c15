package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * GameMidlet's friend list (BẠN BÈ) against the stand-in server: the list (29), a player's info (72 with 7, answered
 * by 34), a nick too short to search for, an unknown nick searched (36) and refused, a nick found and added (32), a friend deleted (33) and a private
 * message (5) that reaches the friend, who is online beside the MIDlet.
 */
public class GmSocialFriendsTest {

    /** Opens the list's Menu (its middle soft key) and runs the item at the given row. */
    private static void menu(int row) {
        Emulator.key(-5);
        for (int i = 0; i < row; i++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
    }

    @Test
    public void listInfoAddDeleteAndMessage() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        Peer test2 = new Peer("test2");
        GmSteps.login("test1");

        GmSteps.openTile("BẠN BÈ");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.friendListScreen));
        assertEquals("[test2, test3]", GmSteps.friendNames().toString());
        assertEquals(2, GameCanvas.friendListScreen.listType);
        assertTrue(((Player) GameCanvas.friendListScreen.friends.elementAt(0)).ready);

        // Menu: Thêm bạn, Xóa bạn, Xem thông tin (of the selected friend).
        menu(2);
        assertTrue(okShows("Tên: test2. Tiền: 50000$."));
        Emulator.key(-5);

        // A nick too short to search for, then an unknown nick: the search (36) finds nobody by that name.
        menu(0);
        assertSame(GameCanvas.messageDialog, GameCanvas.modal);
        Emulator.typeMultiTap("ad");
        Emulator.key(-5);
        assertTrue(okText(), okShows("Bạn phải nhập ít nhất 4 ký tự"));
        Emulator.key(-5);
        menu(0);
        Emulator.typeMultiTap("adgj");
        Emulator.key(-5);
        assertTrue(okText(), okShows("Không tìm thấy nick bạn vừa nhập"));
        Emulator.key(-5);

        // A nick the server knows: added ("Đã thêm bạn"), and the list the client asks for again replaces that dialog.
        menu(0);
        Emulator.typeMultiTap("test4");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GmSteps.friendNames().toString().equals("[test2, test3, test4]")));
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == null));

        // Delete the second friend.
        Emulator.key(-2);
        assertEquals(1, GameCanvas.friendListScreen.selectedIndex);
        menu(1);
        assertTrue(Emulator.until(10000, () -> GmSteps.friendNames().toString().equals("[test2, test4]")));
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == null));

        // A private message to the first friend, with the left soft key "Nhắn tin".
        assertEquals(0, GameCanvas.friendListScreen.selectedIndex);
        Emulator.key(-6);
        assertSame(GameCanvas.messageDialog, GameCanvas.modal);
        Emulator.typeMultiTap("hi");
        Emulator.key(-5);
        assertTrue(okText(), okShows("Đã gửi tin nhắn"));
        DataInputStream got = test2.await(5).in();
        assertEquals(GameMidlet.player.id, got.readInt());
        assertEquals("test1", got.readUTF());
        assertEquals("hi", got.readUTF());
        test2.close();
    }
}
