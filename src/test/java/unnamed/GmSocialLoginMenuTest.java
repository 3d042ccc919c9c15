package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * GameMidlet's login menu against the stand-in server: a forgotten password (72 with 4; an unknown account, then a
 * known one), support (72 with 5 and no text) and the FAQ link, which the emulator cannot open and after which the
 * code ends the MIDlet.
 */
public class GmSocialLoginMenuTest {

    /** Opens the login screen's menu and runs its item at the given row. */
    private static void loginMenu(int row) {
        Emulator.key(-6);
        for (int i = 0; i < row; i++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
    }

    @Test
    public void forgotPasswordSupportAndFaq() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen instanceof LoginScreen));
        Object midlet = MIDletBridge.getCurrentMIDlet();

        // Forgotten password: an account the server does not know, then test2, each after the client's question.
        loginMenu(1);
        assertSame(GameCanvas.messageDialog, GameCanvas.modal);
        Emulator.typeMultiTap("nobody");
        Emulator.key(-5);
        assertTrue(okText(), okText().startsWith("Có phải bạn đang dùng số điện thoại"));
        Emulator.key(-5);
        assertTrue(okText(), okShows("Không có tài khoản nobody."));
        Emulator.key(-5);
        loginMenu(1);
        Emulator.typeMultiTap("test2");
        Emulator.key(-5);
        Emulator.key(-5);
        assertTrue(okText(), okShows("Mật khẩu của test2 đã được gửi"));
        Emulator.key(-5);

        // Support: 72 with 5 and no text (sent as an empty string) reaches the server, whose answer the client shows.
        loginMenu(3);
        assertTrue(okText(), Emulator.until(10000, () -> okText().length() > 0 && !okText().equals("Xin chờ")));
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == null));

        // FAQ: the emulator answers that it cannot open the page, and the code ends the MIDlet all the same.
        assertSame(midlet, MIDletBridge.getCurrentMIDlet());
        loginMenu(2);
        assertTrue(Emulator.until(5000, () -> MIDletBridge.getCurrentMIDlet() != midlet));
    }
}
