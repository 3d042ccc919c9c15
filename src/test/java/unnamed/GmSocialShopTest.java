package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.choose;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * GameMidlet's shop (CỬA HÀNG) against the stand-in server: its three lists (44 top-ups, 75 items, 39 avatars),
 * an avatar bought with xu (43), an item bought with lượng (76), an avatar dearer than the lượng test1 has (refused
 * by the client), a top-up by SMS that the stand-in leaves unpaid (57), and a top-up web page, which the emulator
 * cannot open and after which the MIDlet ends.
 */
public class GmSocialShopTest {

    private static void down(int rows) {
        for (int i = 0; i < rows; i++) {
            Emulator.key(-2);
        }
    }

    @Test
    public void listsBuyAndTopUp() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        GmSteps.login("test1");
        GmSteps.openTile("CỬA HÀNG");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == ShopScreen.getInstance() && GameCanvas.modal == null));
        assertEquals(0, ShopScreen.tab);
        assertEquals("Nạp 10.000 xu", ((Product) ShopScreen.lists[0].elementAt(0)).name);
        assertEquals(3, ShopScreen.lists[1].size());
        assertEquals(5, ShopScreen.lists[2].size());
        assertEquals(50000, GameMidlet.player.group);
        assertEquals(10, GameMidlet.player.rank);

        // A tap on the xu/lượng bar above the list picks no row: the first top-up, selected, is not bought by SMS.
        int sent = org.microemu.cldc.sms.Connection.SENT.size();
        Emulator.tap(GameCanvas.centerX, BaseScreen.topMargin * 3 / 2 + 10);
        Emulator.pause(1000);
        assertEquals(sent, org.microemu.cldc.sms.Connection.SENT.size());
        assertTrue(GameCanvas.modal == null);

        // Items: "Ly bia" for 8 lượng.
        Emulator.key(-4);
        assertEquals(1, ShopScreen.tab);
        down(1);
        Emulator.key(-6);
        assertEquals("Mua bằng xu, Mua bằng lượng", GmSteps.menuLabels());
        choose("Mua bằng lượng");
        assertTrue(okText(), okText().startsWith("Bạn có muốn mua vật phẩm này với giá 8lượng"));
        Emulator.key(-5);
        assertTrue(okText(), okShows("Đã mua thành công."));
        assertEquals(2, GameMidlet.player.rank);
        Emulator.key(-5);

        // Avatars: "Cô gái" for 5 lượng is more than the 2 left, so the client refuses; then "Chú mèo" for 2.000 xu.
        Emulator.key(-4);
        assertEquals(2, ShopScreen.tab);
        down(2);
        Emulator.key(-6);
        choose("Mua bằng lượng");
        Emulator.key(-5);
        assertTrue(okText(), okShows("Bạn không đủ tiền"));
        Emulator.key(-5);
        Emulator.key(-1);
        Emulator.key(-6);
        choose("Mua bằng xu");
        assertTrue(okText(), okText().startsWith("Bạn có muốn mua vật phẩm này với giá 2.000$"));
        Emulator.key(-5);
        assertTrue(okText(), okShows("Đã mua thành công Avatar"));
        assertEquals(2, GameMidlet.player.avatar.index);
        assertEquals(48000, GameMidlet.player.group);
        Emulator.key(-5);

        // Top-up by SMS: the SMS goes out, the client reports it (57) and the stand-in does not credit it.
        Emulator.key(-4);
        assertEquals(0, ShopScreen.tab);
        Emulator.key(-6);
        assertTrue(okText(), okShows("Chưa nhận được thanh toán."));
        assertEquals("[sms://0000|NAP test1]", org.microemu.cldc.sms.Connection.SENT.toString());
        assertEquals(48000, GameMidlet.player.group);
        Emulator.key(-5);

        // Top-up by web page: the client asks before leaving the game; the emulator cannot open it and the MIDlet ends.
        Object midlet = MIDletBridge.getCurrentMIDlet();
        down(2);
        Emulator.key(-6);
        assertTrue(okText(), okText().startsWith("Bạn có muốn thoát game"));
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> MIDletBridge.getCurrentMIDlet() != midlet));
    }
}
