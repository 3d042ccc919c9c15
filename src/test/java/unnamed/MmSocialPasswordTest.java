package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** MainMidlet's forgotten password from the login screen's menu (72 kind 4 with the account name), then its FAQ page. */
public class MmSocialPasswordTest {

    @Test
    public void forgottenPasswordIsSentToTheRegisteredPhone() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.menu("Quên mật khẩu");
        assertTrue(Emulator.until(5000, () -> Dialogs.overlay == Dialogs.panel));
        // No name: nothing is asked.
        Emulator.key(-5);
        Emulator.pause(300);
        assertSame(Dialogs.panel, Dialogs.overlay);

        Emulator.keys("test2");
        Emulator.key(-5);
        assertTrue(MmSocialSupport.dialogShows("Có phải bạn đang dùng số điện thoại"));
        Emulator.key(-7); // Không: only the registered phone can get it back
        assertTrue(MmSocialSupport.dialogShows("Bạn phải dùng số điện thoại đăng ký"));
        Emulator.key(-5);

        MmSocialSupport.menu("Quên mật khẩu");
        Emulator.keys("test2");
        Emulator.key(-5);
        assertTrue(MmSocialSupport.dialogShows("Có phải bạn đang dùng số điện thoại"));
        Emulator.key(-6); // Có
        assertTrue(MmSocialSupport.dialogShows("Mật khẩu của test2 đã được gửi"));
        assertTrue(Dialogs.currentScreen instanceof LoginScreen2);
        Emulator.key(-5);

        // The FAQ page: handed to the platform (MicroEmulator declines it), and the game exits all the same.
        MmSocialSupport.menu("Câu hỏi thường gặp");
        assertTrue(Emulator.until(5000, MmSocialSupport::destroyed));
    }
}
