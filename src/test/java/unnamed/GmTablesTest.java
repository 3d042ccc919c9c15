package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * GameMidlet's table grid (RoomScreen) against tables other players hold: refresh, the "not enough money" offer,
 * a wrong then a right table password (by "Đến bàn số.."), leaving, and auto-join.
 */
public class GmTablesTest {

    private static boolean onTables() {
        return GameCanvas.currentScreen == RoomScreen.getInstance() && GameCanvas.modal == null;
    }

    private static SeatInfo table(int no) {
        return (SeatInfo) RoomScreen.getInstance().seats.elementAt(no - 1);
    }

    @Test
    public void joinTablesWithPasswordMoneyAndAutoJoin() throws Exception {
        GmSteps.startAndLogin();
        Emulator.key(-7);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen == RoomListScreen.getInstance() && GameCanvas.modal == null));
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, GmTablesTest::onTables));
        assertEquals(1, RoomScreen.getInstance().roomId);
        assertEquals(12, RoomScreen.getInstance().seats.size());

        // Others sit down: test2 locks table 2 with a password, test3 (given gold by test4) raises table 3's bet.
        Peer owner = new Peer("test2");
        owner.sit(3, 1, 2, "");
        owner.sendAtTable(18, w -> w.writeUTF("abc"));
        owner.await(79);
        Peer giver = new Peer("test4");
        giver.send(17, w -> {
            w.writeUTF("test3");
            w.writeInt(30000);
        });
        giver.await(17);
        Peer rich = new Peer("test3");
        rich.sit(3, 1, 3, "");
        rich.sendAtTable(19, w -> w.writeInt(60000));
        rich.await(19);

        // Menu > Cập nhật danh sách shows them.
        Emulator.key(-6);
        Emulator.key(-2);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> onTables() && table(2).ready));
        assertEquals(1, table(2).seat);
        assertEquals(60000, table(3).score);

        // Table 3's bet is more than test1 has: a top-up is offered instead; "Không" declines it.
        Emulator.key(-4);
        Emulator.key(-4);
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GmSteps.okText().equals("Bạn không đủ tiền. Bạn muốn nạp xu?")));
        Emulator.key(-7);
        assertTrue(Emulator.until(5000, GmTablesTest::onTables));

        // Table 2 asks for its password; a wrong one is refused.
        Emulator.key(-3);
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == GameCanvas.messageDialog));
        Emulator.typeMultiTap("ab");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GmSteps.okText().equals("Sai mật khẩu.")));
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, GmTablesTest::onTables));

        // Menu > Đến bàn số.. 2 with the right password seats test1 beside test2.
        Emulator.key(-6);
        Emulator.key(-2);
        Emulator.key(-2);
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == GameCanvas.messageDialog));
        Emulator.keys("2");
        Emulator.key(-5);
        assertTrue(Emulator.until(5000, () -> GameCanvas.modal == GameCanvas.messageDialog
                && GameCanvas.messageDialog.textPanel.getText().equals("")));
        Emulator.typeMultiTap("abc");
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen instanceof GameScreen && GameCanvas.modal == null));
        assertEquals(2, GameScreen.tableId);
        assertEquals(owner.id, ((GameScreen) GameCanvas.currentScreen).ownerId);

        // Menu > Rời bàn (last item) goes back to the tables.
        Emulator.key(-6);
        Emulator.key(-1);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, GmTablesTest::onTables));
        assertEquals(1, table(2).seat);

        // Menu > Tự tìm bàn chơi sits test1 at the first open table it can pay for.
        Emulator.key(-6);
        Emulator.key(-5);
        assertTrue(Emulator.until(10000, () -> GameCanvas.currentScreen instanceof GameScreen && GameCanvas.modal == null));
        assertEquals(1, GameScreen.tableId);
        assertEquals(GameMidlet.player.id, ((GameScreen) GameCanvas.currentScreen).ownerId);
        owner.close();
        giver.close();
        rich.close();
    }
}
