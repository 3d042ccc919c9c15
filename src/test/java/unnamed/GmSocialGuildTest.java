package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.GmSteps.choose;
import static unnamed.GmSteps.okShows;
import static unnamed.GmSteps.okText;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * GameMidlet's guild (BANG HỘI) as its owner, test1, against the stand-in server: the guild's info (81) with its
 * member count, the members (82), a message to the whole guild (5 with "~"), a gold transfer (17; one above the
 * own gold refused by the client). GmSocialGuildInviteTest goes on with invitations and a kick.
 */
public class GmSocialGuildTest {

    @Test
    public void ownerRunsTheGuild() throws Exception {
        Emulator.start("unnamed.GameMidlet");
        Peer test2 = new Peer("test2");
        GmSteps.login("test1");
        assertTrue("the login reply marks the guild owner", GameMidlet.player.banned);

        GmSteps.openTile("BANG HỘI");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GuildScreen.getInstance()));
        assertEquals("Hội Thử", GuildScreen.info.name);
        assertEquals("test1", GuildScreen.info.title);
        assertEquals("member count", 2, GuildScreen.info.avatarId);
        assertEquals(120000, GuildScreen.info.money);

        // The owner's menu has no "Rời bang hội".
        Emulator.key(-6);
        assertEquals("Xem thành viên, Thông tin thêm, Top bang hội", GmSteps.menuLabels());
        choose("Xem thành viên");
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == GameCanvas.friendListScreen
                && GameCanvas.friendListScreen.listType == 3));
        assertEquals("[test1, test2]", GmSteps.friendNames().toString());
        Emulator.key(-2);

        // A message to the whole guild reaches test2 with the client's "~" mark.
        Emulator.key(-5);
        assertEquals("Cập nhật, Xem thêm, Gửi tin nhắn toàn bang, Mời khỏi bang, Chuyển tiền, Thông tin bang hội, Mời vào bang hội, Xem thông tin",
                GmSteps.menuLabels());
        choose("Gửi tin nhắn toàn bang");
        Emulator.typeMultiTap("hi");
        Emulator.key(-5);
        assertTrue(okShows("Đã gửi tin nhắn"));
        DataInputStream got = test2.await(5).in();
        got.readInt();
        assertEquals("test1", got.readUTF());
        assertEquals("~hi", got.readUTF());
        Emulator.key(-5);

        // Gold: more than test1 has is refused by the client; 2000 goes through and both sides see the new gold.
        Emulator.key(-5);
        choose("Chuyển tiền");
        Emulator.keys("60000");
        Emulator.key(-5);
        assertTrue(okText(), okShows("Bạn không đủ tiền."));
        Emulator.key(-5);
        Emulator.key(-5);
        choose("Chuyển tiền");
        Emulator.keys("2000");
        Emulator.key(-5);
        assertTrue(okText(), okShows("Đã chuyển 2000$ cho test2."));
        assertEquals(48000, GameMidlet.player.group);
        assertEquals(52000, test2.await(17).in().readInt());
        Emulator.key(-5);

        test2.close();
    }
}
