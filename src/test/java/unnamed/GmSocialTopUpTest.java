package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.choose;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import org.junit.Test;

/**
 * GameMidlet's way to a top-up from a table it cannot afford: test1 spends xu in the shop on avatars (43) until a
 * table of the sixth room costs more than is left; the client refuses the table itself and offers to top up, which
 * opens the shop on its top-up tab.
 */
public class GmSocialTopUpTest {

    private static void buyAvatarWithXu(int row) throws Exception {
        int gold = GameMidlet.player.group;
        while (ShopScreen.tab != 2) {
            Emulator.key(-4);
        }
        for (int i = 0; i < row; i++) {
            Emulator.key(-2);
        }
        Emulator.key(-6);
        choose("Mua bằng xu");
        Emulator.key(-5);
        assertTrue(okText(), okShows("Đã mua thành công Avatar"));
        assertTrue(GameMidlet.player.group < gold);
        Emulator.key(-5);
        for (int i = 0; i < row; i++) {
            Emulator.key(-1);
        }
    }

    @Test
    public void tableTooDearLeadsToTheTopUpTab() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        GmSteps.login("test1");
        GmSteps.openTile("CỬA HÀNG");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == ShopScreen.getInstance() && GameCanvas.modal == null));
        buyAvatarWithXu(4);
        buyAvatarWithXu(3);
        buyAvatarWithXu(2);
        assertEquals(15000, GameMidlet.player.group);
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, () -> GameCanvas.currentScreen == GameCanvas.mainMenu));

        // Tiến lên, the sixth room (bets of 20.000$), its first table.
        GmSteps.openTile("CHƠI GAME");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == RoomListScreen.getInstance() && GameCanvas.modal == null));
        for (int i = 0; i < 5; i++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == RoomScreen.getInstance() && GameCanvas.modal == null));
        // The client itself finds the table too dear and offers to top up: "Nạp" opens the shop, whose first tab tops up.
        Emulator.key(-5);
        assertEquals("Bạn không đủ tiền. Bạn muốn nạp xu?", okText());
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GameCanvas.currentScreen == ShopScreen.getInstance() && GameCanvas.modal == null));
        while (ShopScreen.tab != 0) {
            Emulator.key(-4);
        }
        assertEquals("Nạp tiền", ShopScreen.getInstance().leftSlot.label);
        assertEquals(15000, GameMidlet.player.group);
    }
}
