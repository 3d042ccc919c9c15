package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * MainMidlet's shop: its three tabs (44 top-up offers, 75 items, 39 avatars), buying an avatar with xu (43) and an
 * item with lượng (76), a top-up by SMS that the stand-in reports (57) and leaves unpaid, and a top-up web page.
 */
public class MmSocialShopTest {

    @Test
    public void buysWithXuAndLuongAndTopUpStaysUnpaid() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.login("test1", "123456");
        assertEquals(50000, MainMidlet.session.amount);
        assertEquals(10, MainMidlet.session.bet);
        MmSocialSupport.mainMenuTo("CỬA HÀNG");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == ShopScreen2.getInstance() && Dialogs.overlay == null));
        assertEquals(3, ShopScreen2.tabItems[0].size());
        assertEquals(3, ShopScreen2.tabItems[1].size());
        assertEquals(5, ShopScreen2.tabItems[2].size());

        // Avatars: "Ninja" costs 20 lượng, more than the 10 there are; "Chú mèo" is bought with 2.000 xu.
        Emulator.key(-3);
        assertEquals(2, ShopScreen2.tabIndex);
        Emulator.key(-1);
        MmSocialSupport.menu("Mua bằng lượng");
        assertTrue(MmSocialSupport.dialogShows("Bạn có muốn mua vật phẩm này với giá 20lượng"));
        Emulator.key(-6);
        assertTrue(MmSocialSupport.dialogShows("Bạn không đủ tiền"));
        Emulator.key(-5);
        Emulator.key(-2);
        Emulator.key(-2);
        MmSocialSupport.menu("Mua bằng xu");
        assertTrue(MmSocialSupport.dialogShows("Bạn có muốn mua vật phẩm này với giá 2.000$"));
        Emulator.key(-6);
        assertTrue(MmSocialSupport.dialogShows("Đã mua thành công Avatar"));
        assertEquals(2, MainMidlet.session.avatar.index);
        assertEquals(48000, MainMidlet.session.amount);
        Emulator.key(-5);

        // Items: "Bó hoa" for 3 lượng.
        Emulator.key(-3);
        assertEquals(1, ShopScreen2.tabIndex);
        MmSocialSupport.menu("Mua bằng lượng");
        Emulator.key(-6);
        assertTrue(MmSocialSupport.dialogShows("Đã mua thành công."));
        assertEquals(7, MainMidlet.session.bet);
        Emulator.key(-5);

        // Top-up: the SMS goes out through the stand-in, the client reports it, and nothing is credited.
        Emulator.key(-3);
        assertEquals(0, ShopScreen2.tabIndex);
        int sent = org.microemu.cldc.sms.Connection.SENT.size();
        // A tap on the xu/lượng bar above the list picks no row: the first top-up, selected, is not bought by SMS.
        Emulator.tap(Dialogs.centerX, ShopScreen2.lineSpacing * 3 / 2 + 10);
        Emulator.pause(1000);
        assertEquals(sent, org.microemu.cldc.sms.Connection.SENT.size());
        assertTrue(Dialogs.overlay == null);
        Emulator.key(-6); // Nạp tiền
        assertTrue(MmSocialSupport.dialogShows("Chưa nhận được thanh toán."));
        assertEquals(sent + 1, org.microemu.cldc.sms.Connection.SENT.size());
        assertEquals("sms://0000|NAP test1", org.microemu.cldc.sms.Connection.SENT.lastElement());
        assertEquals(48000, MainMidlet.session.amount);
        assertEquals(7, MainMidlet.session.bet);

        // A top-up by web page: the game asks, hands the page to the platform (MicroEmulator declines it) and exits.
        Emulator.key(-5);
        Emulator.key(-1);
        Emulator.key(-6); // Nạp tiền
        assertTrue(MmSocialSupport.dialogShows("Bạn có muốn thoát game để vào mục này không?"));
        Emulator.key(-6); // Có
        assertTrue(Emulator.until(5000, MmSocialSupport::destroyed));
        assertEquals(sent + 1, org.microemu.cldc.sms.Connection.SENT.size());
    }
}
