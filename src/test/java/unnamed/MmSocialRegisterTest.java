package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * MainMidlet's registration from the login screen's menu: 72 kind 5, the server's game id (35), the client's SMS
 * through the SMS stand-in and its report (57); the new account's first login then offers a guide link (48).
 */
public class MmSocialRegisterTest {

    @Test
    public void registersBySmsThenFirstLoginOffersGuideLink() throws Exception {
        MmSocialSupport.start();
        int sent = org.microemu.cldc.sms.Connection.SENT.size();
        MmSocialSupport.menu("Đăng ký");
        assertTrue(MmSocialSupport.dialogShows("Đã tạo tài khoản vt"));
        String text = MmSocialSupport.dialogText();
        String id = text.substring("Đã tạo tài khoản ".length(), text.indexOf('.'));
        assertEquals(sent + 1, org.microemu.cldc.sms.Connection.SENT.size());
        assertEquals("sms://0000|DK " + id, org.microemu.cldc.sms.Connection.SENT.lastElement());
        assertTrue(text.endsWith("Mật khẩu: 123456"));

        Emulator.key(-5); // OK
        Emulator.keys(id);
        Emulator.key(-2);
        Emulator.keys("123456");
        Emulator.key(-5);
        assertTrue(MmSocialSupport.dialogShows("Chào thành viên mới!"));
        assertTrue(Dialogs.currentScreen == Dialogs.mainMenu);
        assertEquals(id, MainMidlet.session.name);

        // The link asks first whether to leave the game; keeping it open hands the URL to the platform, which
        // MicroEmulator declines, and the game goes on.
        Emulator.key(-6); // OK
        assertTrue(MmSocialSupport.dialogShows("Một số máy cần thoát game"));
        Emulator.key(-7); // Không
        assertTrue(Emulator.until(5000, () -> Dialogs.overlay == null));
        assertTrue(Dialogs.currentScreen == Dialogs.mainMenu);
        assertTrue(!MmSocialSupport.destroyed());
    }
}
