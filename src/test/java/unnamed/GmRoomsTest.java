package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Test;

/** GameMidlet's room list and its menu: refresh, own results, top players, top rich, friends. */
public class GmRoomsTest {

    private static String names(Vector<?> players) {
        StringBuilder s = new StringBuilder();
        for (Object p : players) {
            s.append(((Player) p).name).append(' ');
        }
        return s.toString().trim();
    }

    /** "Menu" on the room list, then the item at the given place (down presses), then more places in "Chức năng khác". */
    private static void roomMenu(int item, int... more) {
        Emulator.key(-6);
        for (int i = 0; i < item; i++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
        for (int place : more) {
            for (int i = 0; i < place; i++) {
                Emulator.key(-2);
            }
            Emulator.key(-5);
        }
    }

    private static boolean onRoomList() {
        return GameCanvas.currentScreen == RoomListScreen.getInstance() && GameCanvas.modal == null;
    }

    @Test
    public void roomListMenuServesEachFunction() throws Exception {
        GmSteps.startAndLogin();
        Emulator.key(-7);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, GmRoomsTest::onRoomList));
        assertEquals("PHÒNG TIẾN LÊN", RoomListScreen.getInstance().title);

        // Cập nhật danh sách: the rooms come again.
        roomMenu(1);
        assertTrue(Emulator.until(10000, GmRoomsTest::onRoomList));

        // Chức năng khác > Xem thành tích: the own record.
        roomMenu(2, 0);
        assertTrue(Emulator.until(10000, () -> GmSteps.okText().startsWith("Tên: test1. Tiền: 50000$.")));
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, GmRoomsTest::onRoomList));

        // Top cao thủ and Top đại gia list the accounts; "Đóng" goes back to the rooms.
        FriendListScreen lists = GameCanvas.friendListScreen;
        roomMenu(2, 1);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == lists && lists.listType == 1));
        assertTrue(names(lists.friends).contains("test1 test2 test3 test4"));
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, GmRoomsTest::onRoomList));
        roomMenu(2, 2);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == lists && lists.listType == 0));
        assertTrue(names(lists.friends).contains("test4"));
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, GmRoomsTest::onRoomList));

        // Bạn bè: test1's friends.
        roomMenu(2, 4);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == lists && lists.listType == 2));
        assertEquals("test2 test3", names(lists.friends));
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, GmRoomsTest::onRoomList));
    }
}
