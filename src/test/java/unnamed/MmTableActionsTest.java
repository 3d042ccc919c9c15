package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static unnamed.MmSocialSupport.chooseGoingDown;
import static unnamed.MmSocialSupport.dialogSays;
import static unnamed.MmSocialSupport.ok;
import static unnamed.MmSocialSupport.tableMenu;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/**
 * MainMidlet at a table another player owns (test4): ready (16), chat (9, an empty line first), the emoticon picker
 * (9) and VIP emotions (74), the player menu (add friend 32 twice, a guild invite to one already in a guild, info 72
 * then 34), leaving (15 then 71).
 */
public class MmTableActionsTest {

    private static PlayerInfo2 me() {
        return TableScreen.findPlayer(MainMidlet.session.id);
    }

    private static String text(byte[] chat) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(chat));
        in.readShort();
        in.readInt();
        return in.readUTF();
    }

    @Test
    public void readyChatEmotionsPlayerMenuAndLeaving() throws Exception {
        MmSocialSupport.start();
        MmSocialSupport.login("test1", "123456");
        Peer owner = new Peer("test4");
        owner.sit(3, 1, 1, "");

        // Tiến lên, room 1, table 1 where test4 sits.
        MmSocialSupport.openTienLenTables();
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen instanceof TableScreen && Dialogs.overlay == null));
        TableScreen table = (TableScreen) Dialogs.currentScreen;
        assertEquals(owner.id, table.ownerId);

        // Ready: the server's 16 marks us ready.
        owner.forgetReceived();
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> me().active && Dialogs.overlay == null));
        assertNotNull(owner.await(16));

        // Chat: a line of blanks is dropped, a real line reaches the table.
        owner.forgetReceived();
        Emulator.key(' ');
        assertTrue(ChatMenu.getInstance().visible);
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> !ChatMenu.getInstance().visible));
        Emulator.keys("xin chao");
        Emulator.key(-5);
        assertEquals("xin chao", text(owner.await(9).body));

        // The emoticon picker sends its word as chat; a VIP emotion goes as 74.
        owner.forgetReceived();
        tableMenu("Cảm xúc");
        assertTrue(Emulator.until(3000, () -> Dialogs.currentScreen == EmoticonPicker.getInstance()));
        Emulator.key(-4);
        Emulator.key(-6);
        assertTrue(Emulator.until(3000, () -> Dialogs.currentScreen == table));
        assertEquals(TextSymbols.terms[1], text(owner.await(9).body));
        tableMenu("Cảm xúc VIP");
        assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
        Emulator.key(-2);
        Emulator.key(-5);
        byte[] emote = owner.await(74).body;
        assertEquals(1, emote[emote.length - 1]);

        // The player menu: add test4 as a friend (refused the second time), then view its info.
        tableMenu("Chức năng");
        chooseGoingDown("Kết bạn");
        chooseGoingDown("test4");
        assertTrue(Emulator.until(10000, () -> dialogSays("Đã thêm bạn")));
        ok();
        tableMenu("Chức năng");
        chooseGoingDown("Kết bạn");
        chooseGoingDown("test4");
        assertTrue(Emulator.until(10000, () -> dialogSays("Không thể thêm vì đã có sẵn")));
        ok();
        tableMenu("Chức năng");
        chooseGoingDown("Mời vào bang hội");
        chooseGoingDown("test4");
        assertTrue(Emulator.until(3000, () -> dialogSays("test4 đã gia nhập ban hội.")));
        ok();
        tableMenu("Chức năng");
        chooseGoingDown("Xem thông tin");
        chooseGoingDown("test4");
        assertTrue(Emulator.until(10000, () -> dialogSays("Tên: test4. Tiền: 50000$")));
        ok();

        // Leave: 15, then the room's table list again (71).
        tableMenu("Rời bàn");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == TableListScreen.getInstance() && Dialogs.overlay == null));
        assertEquals(1, ((PlayerInfo3) TableListScreen.getInstance().tables.elementAt(0)).level);
    }
}
