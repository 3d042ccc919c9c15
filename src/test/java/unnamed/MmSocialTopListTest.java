/*
 * Logs in, opens Tiến lên's room list, then opens each top list from the room list's "Chức năng
 * khác" submenu and checks the rows the shared friend screen holds. The money list is checked for
 * falling amounts, then paged past its end and back to the start; the second list only for at
 * least four rows and a first row whose progress value is at least 1.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** MainMidlet's top lists from the room list's menu: the richest players (31) and the best (30), page by page. */
public class MmSocialTopListTest {

    @Test
    public void showsTopMoneyAndTopLevel() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.login("test1", "123456");
        Emulator.key(-5); // CHƠI GAME
        assertTrue(Emulator.until(5000, () -> Dialogs.optionMenu.active));
        MmSocialSupport.choose("Tiến lên");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == RoomListScreen2.getInstance() && Dialogs.overlay == null));

        MmSocialSupport.menu("Chức năng khác");
        assertTrue(Emulator.until(5000, () -> Dialogs.optionMenu.active));
        MmSocialSupport.choose("Top đại gia");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.friendScreen && Dialogs.overlay == null));
        assertEquals(0, Dialogs.friendScreen.mode);
        int rows = Dialogs.friendScreen.items.size();
        assertTrue(rows >= 4 && rows <= 10);
        // Each row is compared with the one before, so amounts never rise down the list; with 4
        // rows that is three comparisons.
        for (int k = 1; k < rows; k++) {
            assertTrue(((PlayerInfo2) Dialogs.friendScreen.items.elementAt(k - 1)).amount
                    >= ((PlayerInfo2) Dialogs.friendScreen.items.elementAt(k)).amount);
        }
        // The next page is empty; "Xem thêm" on the empty page starts again from the first.
        MmSocialSupport.menu("Xem thêm");
        // Waiting for no overlay as well as resultCode -1 means the empty page's reply has been
        // fully handled before its size is read.
        assertTrue(Emulator.until(10000, () -> Dialogs.friendScreen.resultCode == -1 && Dialogs.overlay == null));
        assertEquals(0, Dialogs.friendScreen.items.size());
        MmSocialSupport.menu("Xem thêm");
        // Code 0 and the first count again show paging wrapped to page one.
        assertTrue(Emulator.until(10000, () -> Dialogs.friendScreen.resultCode == 0 && Dialogs.overlay == null));
        assertEquals(rows, Dialogs.friendScreen.items.size());

        Emulator.key(-7); // Đóng
        assertTrue(Emulator.until(5000, () -> Dialogs.currentScreen == RoomListScreen2.getInstance()));
        MmSocialSupport.menu("Chức năng khác");
        assertTrue(Emulator.until(5000, () -> Dialogs.optionMenu.active));
        MmSocialSupport.choose("Top cao thủ");
        // The same friendScreen object serves both lists, so mode 1 is what tells the second list
        // from the first's mode 0.
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.friendScreen && Dialogs.friendScreen.mode == 1
                && Dialogs.overlay == null));
        assertTrue(Dialogs.friendScreen.items.size() >= 4);
        assertTrue(((PlayerInfo2) Dialogs.friendScreen.items.elementAt(0)).progress.value1 >= 1);
    }
}
