/*
 * Handles in-game packets for the current board. Every type except 37 starts with two bytes that
 * GameScreen.isSameRoom checks before anything else is read. Types 20 to 26 update
 * RoomUpdater.activeRooms or show a dialog and return. Types 27 and 37 fall through to read a list
 * of item records that go to RoomUpdater.updateRooms. initialize must run before a type 24 packet
 * arrives, because that case uses the static boardController it creates.
 * staticSuperCleaningRoutine clears both statics again.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class GameMessageHandler implements PacketHandler
{
    /**
     * Stays null until initialize runs; type 24 binds both of its dialog buttons to this object.
     */
    private static RoomUpdater boardController;
    public static GameMessageHandler instance;

    static {
        CalraRel.classLoaded("r");
    }
    
    public static void initialize() {
        GameMessageHandler.instance = new GameMessageHandler();
        GameMessageHandler.boardController = new RoomUpdater();
    }
    
    @Override
    public void handlePacket(final DataBuffer netMessage) {
        try {
            // The || short-circuits, so for type 37 the two room bytes are neither read nor
            // checked. For every other type they are consumed here, even for types that the switch
            // then ignores.
            if ((netMessage.type == 37 || GameScreen.isSameRoom(netMessage.getInput().readByte(), netMessage.getInput().readByte()))) {
                // Shared across cases; it holds the player id read from the packet or, for type
                // 20, the int that follows the byte.
                int intValue = 0;
                switch (netMessage.type) {
                    // Reads a byte, then an int, and passes them to onPlayerDataChanged in reverse
                    // order. The current screen and all GameCanvas.updaters are cleared before the
                    // room reacts and onEnter runs.
                    case 20: {
                        final byte byteValue = netMessage.getInput().readByte();
                        intValue = netMessage.getInput().readInt();
                        GameCanvas.clearCurrentScreen();
                        GameCanvas.updaters.removeAllElements();
                        RoomUpdater.activeRooms.onPlayerDataChanged(intValue, byteValue);
                        RoomUpdater.activeRooms.onEnter();
                        return;
                    }
                    // Layout is int, byte, byte, int. The device vibrates before onGameResult
                    // receives all four values.
                    case 21: {
                        intValue = netMessage.getInput().readInt();
                        final byte firstByte = netMessage.getInput().readByte();
                        final byte secondByte = netMessage.getInput().readByte();
                        final int extraValue = netMessage.getInput().readInt();
                        GameCanvas.instance.vibrate2();
                        RoomUpdater.activeRooms.onGameResult(intValue, firstByte, secondByte, extraValue);
                        return;
                    }
                    // Same as type 21 but without the trailing int, so -1 is passed in its place.
                    // The board is then reset with a win message built from
                    // GameScreen.getPlayerName of the id, and ready flags are cleared.
                    case 22: {
                        intValue = netMessage.getInput().readInt();
                        final byte firstByte = netMessage.getInput().readByte();
                        final byte secondByte = netMessage.getInput().readByte();
                        GameCanvas.instance.vibrate2();
                        RoomUpdater.activeRooms.onGameResult(intValue, firstByte, secondByte, -1);
                        final String playerName = GameScreen.getPlayerName(intValue);
                        RoomUpdater.activeRooms.resetWithMessage(new StringBuffer(String.valueOf(playerName)).append(" đã chiến thắng").toString());
                        GameScreen.clearReadyFlags();
                        return;
                    }
                    case 23: {
                        intValue = netMessage.getInput().readInt();
                        // If the int read equals the local player's id, the local player
                        // lost.
                        RoomUpdater.activeRooms.resetWithMessage((intValue == GameMidlet.player.id) ? "Bạn thua do hết giờ mà ko đánh" : "Bạn thắng do đối phương hết giờ mà ko đánh.");
                        GameScreen.clearReadyFlags();
                        return;
                    }
                    // Asks the local player whether to accept the opponent's draw offer. OK runs
                    // StartGameAction2 and the other button runs ReloadAction2, both on the static
                    // boardController. Assigning GameCanvas.modal makes the dialog the active
                    // modal.
                    case 24: {
                        final RoomUpdater boardController = GameMessageHandler.boardController;
                        GameCanvas.instance.vibrate2();
                        GameCanvas.okDialog.show("Đối thủ xin hòa. bạn đồng ý không?", new MenuItem("OK", new StartGameAction2(boardController)), null, new MenuItem("Không", new ReloadAction2(boardController)));
                        GameCanvas.modal = GameCanvas.okDialog;
                        return;
                    }
                    case 25: {
                        RoomUpdater.activeRooms.resetWithMessage("Ván hòa.");
                        GameScreen.clearReadyFlags();
                        return;
                    }
                    // Only a broadcast message is shown; the board is not reset and ready flags
                    // stay as they are.
                    case 26: {
                        GameScreen.showBroadcast("Đối thủ không đồng ý");
                        return;
                    }
                    // The int is compared with the local player's id to pick a loss or win
                    // message. Unlike the other cases it breaks instead of returning, so the item
                    // records that follow are read too.
                    case 27: {
                        intValue = netMessage.getInput().readInt();
                        RoomUpdater.activeRooms.resetWithMessage((intValue == GameMidlet.player.id) ? "Bạn thua" : "Bạn thắng");
                        GameScreen.clearReadyFlags();
                        break;
                    }
                    // Carries no header fields, so the item records start right after the type.
                    case 37: {
                        break;
                    }
                    // Unknown types are dropped, but their two room bytes have already been read.
                    default: {
                        return;
                    }
                }
                // Each record is one byte of kind followed by three ints for x, y and count, which
                // is 13 bytes. For example, 26 bytes remaining produce two ItemData entries.
                // Records are read until available() reports nothing left, and an empty list is
                // still passed on.
                final Vector<ItemData> vector = new Vector<ItemData>();
                while (netMessage.getInput().available() > 0) {
                    final ItemData item = new ItemData();
                    item.kind = netMessage.getInput().readByte();
                    item.x = netMessage.getInput().readInt();
                    item.y = netMessage.getInput().readInt();
                    item.count = netMessage.getInput().readInt();
                    vector.addElement(item);
                }
                RoomUpdater.updateRooms(vector);
            }
            else {
                // Reached when isSameRoom rejects the two header bytes; the rest of the packet is
                // left unread.
                GameUtil.log("Fail roomId or boardID on Co");
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("r");
    }

    /**
     * After this, initialize must run again before a type 24 packet can be handled.
     */
    public static void staticSuperCleaningRoutine() {
        boardController = null;
        instance = null;
    }
}
