package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** MainMidlet's inbox: a private message (5) from another player arrives, is read, answered (5) and its sender befriended (32); a message with a link opens it. */
public class MmSocialMessageTest {

    @Test
    public void messageArrivesIsReadAnsweredAndSenderBefriended() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.login("test1", "123456");
        Peer test4 = new Peer("test4");
        test4.send(5, w -> {
            w.writeInt(MainMidlet.session.id);
            w.writeUTF("Chào bạn, chơi tiến lên không?");
        });

        // On the main menu a message opens the inbox at once.
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.inbox));
        assertEquals(1, Dialogs.inbox.messages.size());
        MessageData message = (MessageData) Dialogs.inbox.messages.elementAt(0);
        assertEquals("test4", message.title);
        assertEquals(test4.id, message.type);

        Emulator.key(-5); // Xem
        assertTrue(MmSocialSupport.dialogShows("Chào bạn, chơi tiến lên không?"));
        Emulator.key(-6); // Trả lời
        assertTrue(Emulator.until(5000, () -> Dialogs.overlay == Dialogs.panel));

        // An empty reply is not sent: the input stays open.
        Emulator.key(-5);
        Emulator.pause(300);
        assertSame(Dialogs.panel, Dialogs.overlay);

        Emulator.keys("ok");
        Emulator.key(-5);
        assertTrue(MmSocialSupport.dialogShows("Đã gửi tin nhắn"));
        Peer.Message reply = test4.await(5);
        assertEquals(MainMidlet.session.id, reply.in().readInt());
        assertEquals("ok", readText(reply));

        Emulator.key(-5); // OK
        MmSocialSupport.menu("Kết bạn");
        assertTrue(MmSocialSupport.dialogShows("Đã thêm bạn"));
        Emulator.key(-5);

        // A message with a link offers it; the platform gets the page (MicroEmulator declines it) and the game exits.
        test4.send(5, w -> {
            w.writeInt(MainMidlet.session.id);
            w.writeUTF("Xem ảnh của mình: http://wap.studio.example/anh.php?id=4");
        });
        assertTrue(Emulator.until(10000, () -> Dialogs.inbox.messages.size() == 2));
        Emulator.key(-5); // Xem, the newest first
        assertTrue(MmSocialSupport.dialogShows("Xem ảnh của mình:"));
        Emulator.key(-6); // Có
        assertTrue(Emulator.until(5000, MmSocialSupport::destroyed));
        test4.close();
    }

    private static String readText(Peer.Message m) throws Exception {
        java.io.DataInputStream in = m.in();
        in.readInt();
        in.readUTF();
        return in.readUTF();
    }
}
