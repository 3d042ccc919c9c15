/*
 * Drives the emulated GameMidlet as the guild owner through one scripted session: log in, open the
 * guild screen and its member list, send two invitations, then kick a member. Two Peer objects
 * stand for test2 and test3 beside the MIDlet, and test3 answers the invitation the client sends
 * with values read from it. Each step waits on GameCanvas state or dialog text before the next
 * key, so the key order matters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.choose;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * GameMidlet's guild as its owner, test1, against the stand-in server: from the member list (82), an invitation (78)
 * of an unknown name, refused by the server, then of test3, who accepts (79); then test2 is kicked (85).
 */
public class GmSocialGuildInviteTest {

    @Test
    public void ownerInvitesAndKicks() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        Peer test2 = new Peer("test2");
        Peer test3 = new Peer("test3");
        GmSteps.login("test1");
        GmSteps.openTile("BANG HỘI");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GuildScreen.getInstance()));
        // The left soft key opens the guild screen's menu, from which choose runs an item by its
        // label.
        Emulator.key(-6);
        choose("Xem thành viên");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.friendListScreen
                && GameCanvas.friendListScreen.listType == 3));
        // Moves the selection one row down; the kick at the end relies on this row still being
        // selected.
        Emulator.key(-2);

        // Invitations: an unknown name, then test3, who accepts.
        Emulator.key(-5);
        choose("Mời vào bang hội");
        Emulator.typeMultiTap("ad");
        Emulator.key(-5);
        assertTrue(okText(), okText().startsWith("Bạn có chắc muốn thêm ad vào bang hội"));
        Emulator.key(-5);
        assertTrue(okText(), okShows("Không có người chơi ad."));
        Emulator.key(-5);
        // With the refusal dismissed, the middle key opens the list's Menu again for the second
        // invitation.
        Emulator.key(-5);
        choose("Mời vào bang hội");
        Emulator.typeMultiTap("test3");
        Emulator.key(-5);
        // The second press confirms the question, as it did for ad.
        Emulator.key(-5);
        DataInputStream invite = test3.await(78).in();
        assertTrue(invite.readUTF().startsWith("test1 mời bạn vào bang hội Hội Thử"));
        short guild = invite.readShort();
        int inviter = invite.readInt();
        // The acceptance sends back the guild id and inviter id in the order they were read, after
        // true.
        test3.send(79, d -> {
            d.writeBoolean(true);
            d.writeShort(guild);
            d.writeInt(inviter);
        });
        assertTrue(okText(), okShows("test3 đã gia nhập bang hội."));
        Emulator.key(-5);

        // Kick test2, still selected.
        assertEquals("test2", GmSteps.friendNames().get(GameCanvas.friendListScreen.selectedIndex));
        Emulator.key(-5);
        choose("Mời khỏi bang");
        assertTrue(okText(), okText().startsWith("Bạn có chắc muốn mời test2 ra khỏi bang hội"));
        Emulator.key(-5);
        assertTrue(okText(), okShows("Đã loại test2 khỏi bang hội."));
        assertEquals("[test1]", GmSteps.friendNames().toString());
        Emulator.key(-5);

        test2.close();
        test3.close();
    }
}
