package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

/**
 * MainMidlet at a table another player owns (test4): ready (16), chat (9, an empty line first), the emoticon picker
 * (9) and VIP emotions (74), the player menu (add friend 32 twice, a guild invite to one already in a guild, info 72
 * then 34), leaving (15 then 71).
 */
public class MmTableActionsTest {

    private static boolean dialogSays(String start) {
        return Dialogs.overlay == Dialogs.dialog && String.join(" ", Dialogs.dialog.lines).startsWith(start);
    }

    private static void ok() throws Exception {
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.overlay == null));
    }

    /** Opens the table's Menu and runs the entry with the label. */
    private static void menu(String label) throws Exception {
        Emulator.key(-6);
        assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
        chooseInMenu(label);
    }

    private static void chooseInMenu(String label) throws Exception {
        java.lang.reflect.Field items = OptionMenu.class.getDeclaredField("items");
        items.setAccessible(true);
        java.util.Vector<?> v = (java.util.Vector<?>) items.get(Dialogs.optionMenu);
        int at = -1;
        for (int k = 0; k < v.size(); k++) {
            if (((MenuItem2) v.elementAt(k)).label.equals(label)) {
                at = k;
            }
        }
        assertTrue(label, at >= 0);
        for (int k = 0; k < at; k++) {
            Emulator.key(-2);
        }
        Emulator.key(-5);
    }

    private static PlayerInfo2 me() {
        return TableScreen.findPlayer(MainMidlet.session.position);
    }

    private static String text(byte[] chat) throws Exception {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(chat));
        in.readShort();
        in.readInt();
        return in.readUTF();
    }

    @Test
    public void readyChatEmotionsPlayerMenuAndLeaving() throws Exception {
        Emulator.start("unnamed.MainMidlet");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen instanceof LoginScreen2));
        Emulator.keys("test1");
        Emulator.key(-2);
        Emulator.keys("123456");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == Dialogs.mainMenu && Dialogs.overlay == null));
        MmPeer owner = new MmPeer("test4", 3, 1, 1);

        // Tiến lên, room 1, table 1 where test4 sits.
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == RoomListScreen2.getInstance() && Dialogs.overlay == null));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == TableListScreen.getInstance() && Dialogs.overlay == null));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen instanceof TableScreen && Dialogs.overlay == null));
        TableScreen table = (TableScreen) Dialogs.currentScreen;
        assertEquals(owner.id, table.ownerId);

        // Ready: the server's 16 marks us ready.
        int seen = owner.count();
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> me().active && Dialogs.overlay == null));
        assertNotNull(owner.next(16, seen));
        Emulator.shot("/tmp/mm/table-ready.png");

        // Chat: a line of blanks is dropped, a real line reaches the table.
        seen = owner.count();
        Emulator.key(' ');
        assertTrue(ChatMenu.getInstance().visible);
        Emulator.key(-5);
        assertTrue(Emulator.until(3000, () -> !ChatMenu.getInstance().visible));
        Emulator.keys("xin chao");
        Emulator.shot("/tmp/mm/table-chat.png");
        Emulator.key(-5);
        assertEquals("xin chao", text(owner.next(9, seen)));
        Emulator.shot("/tmp/mm/table-chat-sent.png");

        // The emoticon picker sends its word as chat; a VIP emotion goes as 74.
        seen = owner.count();
        menu("Cảm xúc");
        assertTrue(Emulator.until(3000, () -> Dialogs.currentScreen == EmoticonPicker.getInstance()));
        Emulator.key(-4);
        Emulator.shot("/tmp/mm/table-emoticons.png");
        Emulator.key(-6);
        assertTrue(Emulator.until(3000, () -> Dialogs.currentScreen == table));
        assertEquals(TextSymbols.terms[1], text(owner.next(9, seen)));
        menu("Cảm xúc VIP");
        assertTrue(Emulator.until(3000, () -> Dialogs.optionMenu.active));
        Emulator.key(-2);
        Emulator.key(-5);
        byte[] emote = owner.next(74, seen);
        assertEquals(1, emote[emote.length - 1]);

        // The player menu: add test4 as a friend (refused the second time), then view its info.
        menu("Chức năng");
        chooseInMenu("Kết bạn");
        chooseInMenu("test4");
        assertTrue(Emulator.until(10000, () -> dialogSays("Đã thêm bạn")));
        ok();
        menu("Chức năng");
        chooseInMenu("Kết bạn");
        chooseInMenu("test4");
        assertTrue(Emulator.until(10000, () -> dialogSays("Không thể thêm vì đã có sẵn")));
        ok();
        menu("Chức năng");
        chooseInMenu("Mời vào bang hội");
        chooseInMenu("test4");
        assertTrue(Emulator.until(3000, () -> dialogSays("test4 đã gia nhập ban hội.")));
        ok();
        menu("Chức năng");
        chooseInMenu("Xem thông tin");
        chooseInMenu("test4");
        assertTrue(Emulator.until(10000, () -> dialogSays("Tên: test4. Tiền: 50000$")));
        Emulator.shot("/tmp/mm/table-info.png");
        ok();

        // Leave: 15, then the room's table list again (71).
        menu("Rời bàn");
        assertTrue(Emulator.until(10000, () -> Dialogs.currentScreen == TableListScreen.getInstance() && Dialogs.overlay == null));
        assertEquals(1, ((PlayerInfo3) TableListScreen.getInstance().tables.elementAt(0)).level);
    }
}
