package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

/**
 * GameMidlet's registration against the stand-in server and the SMS stand-in: a short name refused by the client,
 * then a good one: the terms, the server's answer (35), the client's SMS with the code and its report (57). The new
 * account logs in; the server's welcome offer of a web page (48) is taken without leaving the game, and the page's
 * address handed to the phone carries the account's name.
 */
public class GmSocialRegisterTest {

    /** Opens the login screen's menu and runs "Đăng ký", its first item. */
    private static void register() {
        Emulator.key(-6);
        Emulator.key(-5);
    }

    @Test
    public void registerThenLogInAsTheNewAccount() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen instanceof LoginScreen));

        // A name that is too short: the client refuses it itself.
        register();
        assertSame(GameCanvas.messageDialog, GameCanvas.modal);
        Emulator.typeMultiTap("abc");
        Emulator.key(-5);
        assertTrue(okText(), okText().startsWith("Tên tài khoản phải nhiều hơn 5"));
        Emulator.key(-5);
        assertTrue(org.microemu.cldc.sms.Connection.SENT.isEmpty());

        // A good name: the terms, "Đồng ý", the server's 35, the SMS with the code, then 57 and the server's answer.
        register();
        Emulator.typeMultiTap("newbie");
        Emulator.key(-5);
        assertTrue(okText(), okText().startsWith("Để đăng ký với tên newbie"));
        Emulator.key(-5);
        assertTrue(okText(), okShows("Đã tạo tài khoản newbie. Mật khẩu: 123456"));
        assertEquals("[sms://0000|DK newbie]", org.microemu.cldc.sms.Connection.SENT.toString());
        Emulator.key(-5);

        // The new account logs in; its first login brings the offer of the guide page (48).
        GmSteps.login("newbie");
        assertEquals("newbie", GameMidlet.player.name);
        assertTrue(okText(), okShows("Chào thành viên mới!"));
        Emulator.key(-5);
        assertTrue(okText(), okText().startsWith("Một số máy cần thoát game"));
        // "Không": open the page without leaving; the emulator cannot open it and the lobby stays.
        List<String> requested = new ArrayList<String>();
        MicroEmulator phone = MIDletBridge.getMicroEmulator();
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {MicroEmulator.class}, (proxy, method, args) -> {
                    if (method.getName().equals("platformRequest")) {
                        requested.add((String) args[0]);
                    }
                    return method.invoke(phone, args);
                }));
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == null));
        assertEquals("[http://wap.studio.example/guide.php?u=newbie]", requested.toString());
        assertSame(GameCanvas.mainMenu, GameCanvas.currentScreen);
        assertSame(GameMidlet.instance, org.microemu.MIDletBridge.getCurrentMIDlet());
    }
}
