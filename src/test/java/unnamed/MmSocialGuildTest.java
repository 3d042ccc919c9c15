/*
 * Logs in as test1, the guild owner, and works through the guild panel and the member list that
 * Dialogs.friendScreen shows in mode 3. Each action goes through MmSocialSupport.menu and is
 * confirmed by a dialog before OK dismisses it, so the next menu call starts from a clear screen.
 * A Peer logged in as test3 plays the invited player: it reads the invitation and answers it by
 * echoing back the guild and inviter values. The test ends on the guild top, mode 4 of the same
 * screen, whose entries are RoomInfo objects rather than players.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;

import org.junit.Test;

/**
 * MainMidlet's guild, as its owner: the guild panel (81), its members (82), a transfer (17), an invitation by name
 * (78, answered with 79 by the invited player), a kick and the guild top (83).
 */
public class MmSocialGuildTest {

    /**
     * Members are PlayerInfo2 and guild-top rows are RoomInfo, so both modes print names the same
     * way.
     */
    private static String names() {
        StringBuilder b = new StringBuilder();
        for (Object o : Dialogs.friendScreen.items) {
            b.append(o instanceof PlayerInfo2 ? ((PlayerInfo2) o).name : ((RoomInfo) o).name).append(',');
        }
        return b.toString();
    }

    @Test
    public void ownerManagesMembersAndSeesGuildTop() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.login("test1", "123456");
        // The owner's session carries banker set; the member test expects it unset for test2.
        assertTrue(MainMidlet.session.banker);
        MmSocialSupport.mainMenuTo("BANG HỘI");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == GuildPanel.getInstance() && Dialogs.overlay == null));
        assertEquals("Hội Thử", GuildPanel.guildInfo.name);
        assertEquals("test1", GuildPanel.guildInfo.host);
        assertEquals(2, GuildPanel.guildInfo.level);

        MmSocialSupport.menu("Xem thành viên");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.friendScreen && Dialogs.friendScreen.mode == 3));
        assertEquals("test1,test2,", names());
        assertTrue(((PlayerInfo2) Dialogs.friendScreen.items.elementAt(0)).banker);

        // Transfer to test2: more than the owner has is refused by the client, then 1000 goes through.
        Emulator.key(-2);
        MmSocialSupport.menu("Chuyển tiền");
        Emulator.keys("99999");
        Emulator.key(-5);
        // 99999 is above the owner's money, and the client refuses it with a dialog.
        assertTrue(MmSocialSupport.dialogShows("Bạn không đủ tiền."));
        Emulator.key(-5);
        MmSocialSupport.menu("Chuyển tiền");
        Emulator.keys("1000");
        Emulator.key(-5);
        assertTrue(MmSocialSupport.dialogShows("Đã chuyển 1000$ cho test2."));
        // 1000 leaves 49000, so the balance was 50000 before the transfer.
        assertEquals(49000, MainMidlet.session.amount);
        Emulator.key(-5);

        // Invitation by name: an unknown name is answered, test3 is asked and joins.
        MmSocialSupport.menu("Mời vào bang hội");
        Emulator.keys("nemo");
        Emulator.key(-5);
        assertTrue(MmSocialSupport.dialogShows("Bạn có chắc muốn thêm nemo"));
        // Confirming the unknown name still sends the invitation, and the reply says no such
        // player exists.
        Emulator.key(-6);
        assertTrue(MmSocialSupport.dialogShows("Không có người chơi nemo."));
        Emulator.key(-5);
        Peer test3 = new Peer("test3");
        MmSocialSupport.menu("Mời vào bang hội");
        Emulator.keys("test3");
        Emulator.key(-5);
        assertTrue(MmSocialSupport.dialogShows("Bạn có chắc muốn thêm test3"));
        Emulator.key(-6);
        DataInputStream invite = test3.await(78).in();
        assertTrue(invite.readUTF().startsWith("test1 mời bạn vào bang hội Hội Thử"));
        // The invitation's text is followed by the guild as a short and the inviter id as an int;
        // both go back unchanged in the reply.
        short guild = invite.readShort();
        int inviter = invite.readInt();
        // true accepts the invitation; the owner is then told that test3 joined.
        test3.send(79, w -> {
            w.writeBoolean(true);
            w.writeShort(guild);
            w.writeInt(inviter);
        });
        assertTrue(MmSocialSupport.dialogShows("test3 đã gia nhập bang hội."));
        Emulator.key(-5);

        // Kick test3 from the refreshed list.
        MmSocialSupport.menu("Cập nhật");
        // Only the refreshed list shows test3 as a member.
        assertTrue(Emulator.until(10000, () -> names().equals("test1,test2,test3,") && Dialogs.overlay == null));
        // Moving the selection up puts it on test3, as the confirmation below names.
        Emulator.key(-1);
        MmSocialSupport.menu("Mời khỏi bang");
        assertTrue(MmSocialSupport.dialogShows("Bạn có chắc muốn mời test3 ra khỏi bang hội"));
        Emulator.key(-6);
        assertTrue(MmSocialSupport.dialogShows("Đã loại test3 khỏi bang hội."));
        // The member list drops test3 as soon as the kick is confirmed, with no refresh.
        assertEquals("test1,test2,", names());
        Emulator.key(-5);

        // Back on the guild panel, the guild top; from there another guild's members.
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, () -> Dialogs.currentScreen == GuildPanel.getInstance()));
        MmSocialSupport.menu("Top bang hội");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.friendScreen && Dialogs.friendScreen.mode == 4));
        assertEquals("Hội Thử,Hội Bạn,", names());
        // The first guild in the top is the owner's own, at level 2 as on its panel.
        assertEquals(2, ((RoomInfo) Dialogs.friendScreen.items.elementAt(0)).level);
        test3.close();
    }
}
