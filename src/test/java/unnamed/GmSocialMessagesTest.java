package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import java.io.DataInputStream;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * GameMidlet's inbox (TIN NHẮN) against the stand-in server: private messages (5) from another player open the
 * inbox; a reply (an empty one is not sent) goes back to the sender as 5; "Kết bạn" adds the sender (32); an
 * sms:// number inside a message is sent through the SMS stand-in; an http:// link goes to platformRequest, which
 * the emulator cannot serve, and the code then ends the MIDlet.
 */
public class GmSocialMessagesTest {

    private static ChatMessage message(int i) {
        return (ChatMessage) GameCanvas.messageScreen.messages.elementAt(i);
    }

    @Test
    public void inboxReplyAddSenderSmsAndLink() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        Peer test4 = new Peer("test4");
        GmSteps.login("test1");
        int me = GameMidlet.player.id;
        String[] texts = {"chao ban", "NAP test1 sms://0000", "xem trang http://example.test/x"};
        for (String text : texts) {
            test4.send(5, d -> {
                d.writeInt(me);
                d.writeUTF(text);
            });
        }
        // A message arriving in the lobby opens the inbox; the newest is on top.
        assertTrue(Emulator.until(10000, () -> GameCanvas.messageScreen.messages.size() == 3));
        assertTrue(Emulator.until(5000, () -> GameCanvas.currentScreen == GameCanvas.messageScreen));
        assertEquals("test4", message(2).senderName);
        assertEquals("chao ban", message(2).text);
        assertEquals(texts[2], message(0).text);

        // The plain message: "Xem", then reply. An empty reply is not sent; a real one goes back to test4.
        Emulator.key(-2);
        Emulator.key(-2);
        assertEquals(2, GameCanvas.messageScreen.selectedIndex);
        Emulator.key(-5);
        assertEquals("chao ban", okText());
        Emulator.key(-5);
        assertSame(GameCanvas.messageDialog, GameCanvas.modal);
        Emulator.key(-5);
        assertSame(GameCanvas.messageDialog, GameCanvas.modal);
        Emulator.typeMultiTap("da nhan");
        Emulator.key(-5);
        assertTrue(okShows("Đã gửi tin nhắn"));
        DataInputStream reply = test4.await(5).in();
        assertEquals(me, reply.readInt());
        assertEquals("test1", reply.readUTF());
        assertEquals("da nhan", reply.readUTF());
        assertTrue(message(2).replied);
        Emulator.key(-5);

        // Menu: Xóa, Xóa hết, Kết bạn: the sender becomes a friend.
        Emulator.key(-6);
        Emulator.key(-2);
        Emulator.key(-2);
        Emulator.key(-5);
        assertTrue(okText(), okShows("Đã thêm bạn"));
        Emulator.key(-5);

        // The message with an SMS number: after the question, the text before it goes to that number.
        Emulator.key(-1);
        assertEquals(1, GameCanvas.messageScreen.selectedIndex);
        Emulator.key(-5);
        assertTrue(okText(), okText().startsWith("bạn có muốn nhấn tin này không"));
        Emulator.key(-5);
        assertTrue(okText(), okShows("Đã gửi tin nhắn, xin chờ tin nhắn xác nhận."));
        assertEquals("[sms://0000|NAP test1 ]", org.microemu.cldc.sms.Connection.SENT.toString());
        Emulator.key(-5);

        // The link: the text before it is the question; the emulator cannot open the page and the MIDlet ends.
        Object midlet = MIDletBridge.getCurrentMIDlet();
        Emulator.key(-1);
        Emulator.key(-5);
        assertEquals("xem trang", okText().trim());
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> MIDletBridge.getCurrentMIDlet() != midlet));
        test4.close();
    }
}
