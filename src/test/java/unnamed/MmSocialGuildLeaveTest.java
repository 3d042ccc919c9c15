package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * MainMidlet's guild, as a member: leaving it (80), being invited back by the owner (78) and accepting (79); then the
 * guild's web page, which the game hands to the platform and exits for.
 */
public class MmSocialGuildLeaveTest {

    @Test
    public void memberLeavesIsInvitedBackAndOpensGuildPage() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.login("test2", "123456");
        assertTrue(!MainMidlet.session.banker);
        MmSocialSupport.mainMenuTo("BANG HỘI");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == GuildPanel.getInstance() && Dialogs.overlay == null));
        MmSocialSupport.menu("Rời bang hội");
        assertTrue(MmSocialSupport.dialogShows("Rời bang hội bạn có thể bị phạt"));
        Emulator.key(-6);
        assertTrue(MmSocialSupport.dialogShows("Bạn đã rời Hội Thử."));
        assertEquals(-1, MainMidlet.session.badge.index);
        Emulator.key(-5);

        Peer owner = new Peer("test1");
        owner.send(78, w -> w.writeUTF("test2"));
        assertTrue(MmSocialSupport.dialogShows("test1 mời bạn vào bang hội Hội Thử."));
        Emulator.key(-6); // Có
        assertTrue(MmSocialSupport.dialogShows("Bạn đã gia nhập Hội Thử."));
        assertEquals(1, MainMidlet.session.badge.index);
        Emulator.key(-5);

        // "Thông tin thêm": MicroEmulator declines the page, and the game exits all the same.
        MmSocialSupport.menu("Thông tin thêm");
        assertTrue(Emulator.until(5000, MmSocialSupport::destroyed));
        owner.close();
    }
}
