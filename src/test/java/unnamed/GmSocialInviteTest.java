package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * GameMidlet's invitation to its table (87): test1 sits at a table, lists the players who are free (87 with true)
 * and invites test2 from that list with "Mời" (87 with false and the id); test2 gets the invitation to that table.
 */
public class GmSocialInviteTest {

    @Test
    public void inviteAFreePlayerToTheTable() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        Peer test2 = new Peer("test2");
        GmSteps.login("test1");
        GmSteps.enterFirstTable(0);

        // Menu > Tìm người chơi (the last item).
        Emulator.key(-6);
        Emulator.key(-1);
        Emulator.key(-1);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.friendListScreen
                && GameCanvas.friendListScreen.listType == 5));
        assertEquals("test2", ((Player) GameCanvas.friendListScreen.friends.elementAt(0)).name);
        assertEquals("Mời", GameCanvas.friendListScreen.leftSlot.label);
        Emulator.key(-6);
        // The client's "Đã gửi lời mời đến test2" gives way to the server's notice (10).
        assertTrue(okText(), okShows("Đã mời test2."));

        DataInputStream invite = test2.await(87).in();
        assertFalse(invite.readBoolean());
        assertTrue(invite.readUTF().startsWith("test1 mời bạn vào bàn 1 phòng 1."));
        assertEquals(1, invite.readByte());
        assertEquals(1, invite.readByte());
        test2.close();
    }
}
