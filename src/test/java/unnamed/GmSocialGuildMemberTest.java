package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.choose;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * GameMidlet's guild as a plain member, test2: the top of the guilds (83) with their member counts; the menu offers
 * leaving; leaving (80) makes the client forget its
 * guild; the guild's web page goes to platformRequest, which the emulator cannot serve, and the MIDlet then ends.
 */
public class GmSocialGuildMemberTest {

    @Test
    public void memberLeavesThenOpensTheGuildPage() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        GmSteps.login("test2");
        assertFalse(GameMidlet.player.banned);
        assertEquals(1, GameMidlet.player.badge.index);

        GmSteps.openTile("BANG HỘI");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GuildScreen.getInstance()));
        assertEquals("Hội Thử", GuildScreen.info.name);
        // The top of the guilds (83), with their member counts.
        Emulator.key(-6);
        choose("Top bang hội");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.friendListScreen
                && GameCanvas.friendListScreen.listType == 4));
        GroupInfo first = (GroupInfo) GameCanvas.friendListScreen.friends.elementAt(0);
        GroupInfo second = (GroupInfo) GameCanvas.friendListScreen.friends.elementAt(1);
        assertEquals("Hội Thử test1 2 Hội Bạn test4 1", first.name + " " + first.title + " " + first.avatarId + " "
                + second.name + " " + second.title + " " + second.avatarId);
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, () -> GameCanvas.currentScreen == GuildScreen.getInstance()));

        Emulator.key(-6);
        assertEquals("Xem thành viên, Rời bang hội, Thông tin thêm, Top bang hội", GmSteps.menuLabels());
        choose("Rời bang hội");
        assertTrue(okText(), okText().startsWith("Rời bang hội bạn có thể bị phạt"));
        Emulator.key(-5);
        assertTrue(okText(), okShows("Bạn đã rời Hội Thử."));
        assertEquals(-1, GameMidlet.player.badge.index);
        Emulator.key(-5);

        // No longer a member: the menu drops "Rời bang hội"; the guild's page ends the MIDlet.
        Object midlet = MIDletBridge.getCurrentMIDlet();
        Emulator.key(-6);
        assertEquals("Xem thành viên, Thông tin thêm, Top bang hội", GmSteps.menuLabels());
        choose("Thông tin thêm");
        assertTrue(Emulator.until(5000, () -> MIDletBridge.getCurrentMIDlet() != midlet));
    }
}
