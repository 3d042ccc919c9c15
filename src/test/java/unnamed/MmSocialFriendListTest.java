/*
 * Logs in as test1, opens the friend list from the main menu and checks it against fixed expected
 * contents while a Peer logged in as test2 waits for messages. names() turns the list into a
 * comma-joined string so each step can compare order and contents at once. Steps depend on order:
 * an unknown nick is refused before test4 is added, the selection is moved onto test3 before
 * deleting, and the final message goes to the entry then selected.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/** MainMidlet's friend list (29): adding a friend by nick (36, 32), deleting one (33) and messaging one (5). */
public class MmSocialFriendListTest {

    /**
     * Each name gets a trailing comma, so two friends give "test2,test3,".
     */
    static String names() {
        StringBuilder b = new StringBuilder();
        for (Object o : Dialogs.friendScreen.items) {
            b.append(((PlayerInfo2) o).name).append(',');
        }
        return b.toString();
    }

    @Test
    public void addsDeletesAndMessagesFriends() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.login("test1", "123456");
        Peer test2 = new Peer("test2");
        MmSocialSupport.mainMenuTo("BẠN BÈ");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.friendScreen && Dialogs.overlay == null));
        // Mode 2 is the friend-list mode of the shared screen; the guild test reuses the screen
        // with other modes.
        assertEquals(2, Dialogs.friendScreen.mode);
        assertEquals("test2,test3,", names());
        assertTrue(((PlayerInfo2) Dialogs.friendScreen.items.elementAt(0)).active);
        assertTrue(!((PlayerInfo2) Dialogs.friendScreen.items.elementAt(1)).active);

        // A nick nobody has is not found; then test4 is added.
        MmSocialSupport.menu("Thêm bạn");
        Emulator.keys("nobody");
        Emulator.key(-5);
        assertTrue(MmSocialSupport.dialogShows("Không tìm thấy nick bạn vừa nhập"));
        Emulator.key(-5);
        MmSocialSupport.menu("Thêm bạn");
        Emulator.keys("test4");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> names().equals("test2,test3,test4,") && Dialogs.overlay == null));

        // Delete test3.
        Emulator.key(-2);
        MmSocialSupport.menu("Xóa bạn");
        assertTrue(Emulator.until(10000, () -> names().equals("test2,test4,") && Dialogs.overlay == null));

        // Message test2, who is online.
        Emulator.key(-5); // Nhắn tin
        assertTrue(Emulator.until(5000, () -> Dialogs.overlay == Dialogs.panel));
        Emulator.keys("hi");
        Emulator.key(-5);
        assertTrue(MmSocialSupport.dialogShows("Đã gửi tin nhắn"));
        // The peer's message carries the sender id, the sender name and the text, read in that
        // order.
        DataInputStream in = test2.await(5).in();
        assertEquals(MainMidlet.session.id, in.readInt());
        assertEquals("test1", in.readUTF());
        assertEquals("hi", in.readUTF());
        test2.close();
    }
}
