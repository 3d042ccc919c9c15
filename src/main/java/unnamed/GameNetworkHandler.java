/*
 * Callback layer between the server session and the UI: methods receive already-parsed values and
 * turn them into screen changes, dialogs, player-state updates or follow-up requests through
 * Session and the screen singletons. Server-address recovery fetches a "host:port" text over HTTP,
 * stores it in a record store and reconnects through SocketClient; ipLoaded lets this succeed only
 * once until staticSuperCleaningRoutine resets it. The shared static room holds the active table
 * screen, and enterLobby and switchRoomMode set it together with the PacketDispatcher channel. The
 * table callbacks act on room, and most of them first check GameScreen.isSameRoom, so updates for
 * another table are dropped.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/**
 * Handles incoming game events and state transitions.
 * Processes messages from the network and updates the UI.
 */
public final class GameNetworkHandler {
    /**
     * Set only after an address was parsed and a connect was started; while true,
     * loadServerAddress skips the fetch and goes straight to the failure dialog.
     */
    private static boolean ipLoaded;
    /** The current table screen. */
    public static GameScreen room;

    static {
        // Creates and discards one instance at class load; staticClinitSuperClone repeats these
        // two steps.
        CalraRel.classLoaded("dp");
        new GameNetworkHandler();
    }

    /** Retrieves the locally saved server IP address. */
    public static String getSavedIp() {
        byte[] data;
        // A missing store, a missing record 1 or any error in readRecord all give null here, so
        // callers get null rather than an exception.
        if ((data = readRecord("TLIP")) == null) {
            return null;
        }
        // Decodes with the platform default encoding, the same one loadServerAddress uses when it
        // saves the text with getBytes.
        return new String(data);
    }

    /**
     * The store name is "vt" followed by name, so "TLIP" opens "vtTLIP", the store that
     * loadServerAddress writes. The store is opened without create, and only record 1 is read.
     */
    private static byte[] readRecord(String name) {
        try {
            RecordStore store;
            // Any exception, including a missing store or record, is caught below and turns into a
            // null result. On such a failure the store is not closed.
            byte[] data = (store = CalraRel.openRecordStore(new StringBuffer("vt").append(name).toString(), false, "dp")).getRecord(1);
            store.closeRecordStore();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    /** Fetches the server address from the network and reconnects. */
    public static void loadServerAddress() {
        if (!ipLoaded) {
            HttpConnection conn = null;
            InputStream in = null;
            try {
                // Changes the first line of the shared OK dialog while the request runs.
                GameCanvas.okDialog.lines[0] = "\u0110\u1ed5i \u0111\u1ecba ch\u1ec9";
                (conn = (HttpConnection)Connector.open("http://update.example/srvip/mini.txt")).setRequestMethod("GET");
                conn.setRequestProperty("Content-Type", "//text plain");
                conn.setRequestProperty("Connection", "close");
                // Only a 200 response is parsed. Any other code skips parsing and falls through to
                // the failure dialog at the end.
                if (conn.getResponseCode() == 200) {
                    String addr = "";
                    in = ((InputConnection)conn).openInputStream();
                    int length;
                    // A length of zero or less, such as an unknown length, leaves addr empty. The
                    // ':' search then gives -1, and the call ends in the failure dialog.
                    if ((length = (int)((ContentConnection)conn).getLength()) > 0) {
                        byte[] raw = new byte[length];
                        int off = 0;
                        int n;
                        // read may return fewer bytes than asked, so the loop keeps reading until
                        // length bytes arrive or the stream ends. off counts the bytes actually
                        // received.
                        while (off < length && (n = in.read(raw, off, length - off)) > 0) {
                            off += n;
                        }
                        // Only the bytes actually read are decoded, so a stream that ends early
                        // gives a shorter string.
                        addr = new String(raw, 0, off);
                    }
                    GameUtil.log(new StringBuffer("New ip: ").append(addr).toString());
                    // parse
                    int ci = addr.indexOf(":");
                    int port = -1;
                    // A ':' at index 0, or none at all, leaves port at -1. For "abc:80", ci is 3,
                    // the port text is "80", and the host becomes "abc".
                    if (ci > 0) {
                        try {
                            port = Integer.parseInt(addr.substring(ci + 1));
                        } catch (NumberFormatException e) {
                            port = -1;
                        }
                    }
                    // Ports outside 0..65535 or that fail to parse are rejected here, and control
                    // falls through to the failure dialog.
                    if (port >= 0 && port <= 65535) {
                        // save
                        byte[] out;
                        try {
                            RecordStore store;
                            // Record 1 is overwritten when the store already has records,
                            // otherwise it is added. Save errors are swallowed, so reconnecting
                            // goes ahead even when the address was not stored.
                            if ((store = CalraRel.openRecordStore(new StringBuffer("vt").append("TLIP").toString(), true, "dp")).getNumRecords() > 0) {
                                store.setRecord(1, out = addr.getBytes(), 0, out.length);
                            } else {
                                store.addRecord(out = addr.getBytes(), 0, out.length);
                            }
                            store.closeRecordStore();
                        } catch (Exception e) {
                        }
                        // connect
                        String ip = addr.substring(0, ci);
                        GameCanvas.okDialog.lines[0] = "K\u1ebft n\u1ed1i l\u1ea1i..";
                        // The host is the text before the first ':' and the port is the parsed
                        // text after it.
                        SocketClient.getInstance().connect(ip, port);
                        // Set before returning so later calls do not fetch again. The return also
                        // skips the failure dialog below; the finally block still closes the
                        // stream and connection.
                        ipLoaded = true;
                        return;
                    }
                }
            } catch (IOException e) {
                IOException error = e;
                e.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                }
                try {
                    if (conn != null) {
                        conn.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        // Reached whenever no address was applied: ipLoaded already set, a non-200 reply, a bad
        // address or an IOException.
        GameCanvas.showOkDialog("K\u1ebft n\u1ed1i th\u1ea5t b\u1ea1i. Xin ki\u1ec3m tra \u0111\u01b0\u1eddng truy\u1ec1n.");
    }

    /** Reports a lost connection and returns to the room screen. */
    public static void verifyConnection() {
        // Only the dialog, the switch to the login screen and the queue and shop resets are
        // skipped when already on the login screen. The loading screen is deactivated in both
        // cases.
        if (GameCanvas.currentScreen != GameCanvas.loginScreen) {
            GameCanvas.showOkDialog("K\u1ebft n\u1ed1i th\u1ea5t b\u1ea1i. Xin ki\u1ec3m tra \u0111\u01b0\u1eddng truy\u1ec1n.");
            GameCanvas.currentScreen = GameCanvas.loginScreen;
            if (room != null) {
                room.clearQueues();
            }
            ShopScreen.getInstance().resetState();
        }
        GameCanvas.loadingScreen.active = false;
    }

    /** Displays an informational message to the user. */
    public static void showMessage(String message) {
        GameCanvas.showOkDialogModal(message, true);
    }

    /** Transitions the user to the lobby screen. */
    public static void enterLobby() {
        // The order matters: the player name comes from the login field and the credentials are
        // saved before the lobby request is sent and the packet channel is switched.
        GameMidlet.player.setName(GameCanvas.loginScreen.userField.getText());
        GameCanvas.loginScreen.saveCredentials();
        GameCanvas.counter++;
        ImageCache.entries.removeAllElements();
        Session sc = Session.getInstance();
        // Sends a fresh DataBuffer built with 84 through the session connection.
        sc.connection.send(new DataBuffer(84));
        // The dispatcher's handler is switched before any lobby reply can arrive. switchRoomMode
        // later replaces it per game type.
        PacketDispatcher.getInstance().channel = PacketHandler2.instance;
        // room keeps its previous value when CardTableScreen.instance7 is null.
        if (CardTableScreen.instance7 != null) {
            room = CardTableScreen.instance7;
        }
        // The main menu is entered only when coming from the login screen. The current screen is
        // cleared in both cases.
        if (GameCanvas.currentScreen == GameCanvas.loginScreen) {
            GameCanvas.mainMenu.onEnter();
        }
        GameCanvas.clearCurrentScreen();
    }

    /** Shows the room list screen with the given rooms. */
    public static void showItemList(Vector items) {
        GameCanvas.clearCurrentScreen();
        RoomListScreen.getInstance().setRooms(items);
        RoomListScreen.getInstance().onEnter();
    }

    /** Fills the room screen with the given seats. */
    public static void showSortedList(byte target, Vector ignored) {
        // The room id is set before setSeats, and the updaters are cleared before onEnter, so the
        // room screen enters with the new id and seats and no old updaters.
        GameCanvas.clearCurrentScreen();
        RoomScreen.getInstance().roomId = target;
        RoomScreen.getInstance().setSeats(ignored);
        GameCanvas.updaters.removeAllElements();
        RoomScreen.getInstance().onEnter();
    }

    /** Shows table list 0 with the given items. */
    public static void updateRoomPlayers(int mode, Vector source) {
        GameCanvas.clearCurrentScreen();
        // The friends field is cleared before open is called; updateRoomPlayers and
        // updateRoomStatus differ only in the list type passed, 0 or 1.
        GameCanvas.friendListScreen.friends = null;
        GameCanvas.friendListScreen.sessionState = mode;
        GameCanvas.friendListScreen.open(0, source, "");
        GameCanvas.friendListScreen.setParentScreen(GameCanvas.currentScreen);
    }

    /** Shows table list 1 with the given items. */
    public static void updateRoomStatus(int mode, Vector source) {
        GameCanvas.clearCurrentScreen();
        GameCanvas.friendListScreen.friends = null;
        GameCanvas.friendListScreen.sessionState = mode;
        GameCanvas.friendListScreen.open(1, source, "");
        GameCanvas.friendListScreen.setParentScreen(GameCanvas.currentScreen);
    }

    /**
     * Validates the Game ID, then asks the user to send the
     * registration SMS.
     */
    public final void confirmGameId(String id, boolean valid,
                                     String code, String operator) {
        if (!valid) {
            GameCanvas.showOkDialog("Game ID n\u00e0y \u0111\u00e3 b\u1ecb ng\u01b0\u1eddi kh\u00e1c s\u1eed d\u1ee5ng. Xin ch\u1ecdn Game ID kh\u00e1c.");
            return;
        }
        GameMidlet.startTask(
            new StringBuffer(String.valueOf(code)).append(id).toString(),
            new StringBuffer("sms://").append(operator).toString(),
            new RegisterSmsAction(this, code, id, operator),
            new RegisterFailAction(this));
    }

    /** Displays the friend list. */
    public static void showFriendList(Vector source) {
        GameCanvas.clearCurrentScreen();
        GameCanvas.friendListScreen.open(2, source, "");
        GameCanvas.friendListScreen.setParentScreen(GameCanvas.currentScreen);
    }

    /** Adds a new friend by matching the entered nickname against the given players. */
    public static void addFriendByNick(Vector source) {
        // Names must match exactly and case-sensitively. The first match wins and is sent by its
        // id. An empty list or no match shows the not-found dialog.
        if (source.size() > 0) {
            for (int i = 0; i < source.size(); i++) {
                Player player;
                if ((player = (Player)source.elementAt(i)).getName().equals(GameCanvas.messageDialog.textPanel.getText())) {
                    GameCanvas.showCancelDialog(new StringBuffer("\u0110ang th\u00eam ").append(player.getName()).toString());
                    Session.getInstance().sendIntE(player.id);
                    return;
                }
            }
        }
        GameCanvas.showOkDialog("Kh\u00f4ng t\u00ecm th\u1ea5y nick b\u1ea1n v\u1eeba nh\u1eadp");
    }

    /** Handles the result of adding a friend. */
    public static void onAddFriendResult(byte b) {
        // 0 means success, 2 shows its own dialog, and any other value shows a third dialog.
        if (b == 0) {
            GameCanvas.showOkDialog("\u0110\u00e3 th\u00eam b\u1ea1n");
            // The refresh is requested only while the friend list of type 2 is on screen, the list
            // that showFriendList opens.
            if (GameCanvas.currentScreen == GameCanvas.friendListScreen && GameCanvas.friendListScreen.listType == 2) {
                Session sc = Session.getInstance();
                sc.requestRefresh();
                return;
            }
        } else if (b == 2) {
            GameCanvas.showOkDialog("B\u1ea1n \u0111\u00e3 c\u00f3 qu\u00e1 nhi\u1ec1u b\u1ea1n.");
        } else {
            GameCanvas.showOkDialog("Kh\u00f4ng th\u1ec3 th\u00eam v\u00ec \u0111\u00e3 c\u00f3 s\u1eb5n.");
        }
    }

    /** Handles removing a player from the friend list. */
    public static void onRemoveFriendResult(byte b) {
        if (b == 0) {
            GameCanvas.showOkDialog("X\u00f3a b\u1ea1n th\u00e0nh c\u00f4ng.");
            Session sc = Session.getInstance();
            sc.requestRefresh();
        } else {
            GameCanvas.showOkDialog("Kh\u00f4ng th\u1ec3 x\u00f3a ng\u01b0\u1eddi n\u00e0y.");
        }
    }

    /** Handles an incoming chat message. */
    public static void onChatMessage(ChatMessage msg) {
        CalraRel.out.println("on chat from");
        if (GameCanvas.currentScreen != GameCanvas.messageScreen) {
            // The badge counts messages only while the message screen is not shown.
            GameCanvas.unreadBadge.count++;
            boolean found = false;
            // Any UnreadBadge instance already in updaters counts as present, so the badge is
            // added at most once no matter how many messages arrive.
            for (int i = 0; i < GameCanvas.updaters.size(); i++) {
                Renderable item;
                if ((item = (Renderable)GameCanvas.updaters.elementAt(i)) instanceof UnreadBadge) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                GameCanvas.updaters.addElement(GameCanvas.unreadBadge);
            }
        }
        // The message is stored even when the user is elsewhere.
        GameCanvas.messageScreen.addMessage(msg);
        // From the main menu or the login screen, the messages view opens at once. On other
        // screens only the badge signals the new message.
        if (GameCanvas.currentScreen == GameCanvas.mainMenu || GameCanvas.currentScreen == GameCanvas.loginScreen) {
            GameCanvas.clearCurrentScreen();
            GameCanvas.mainMenu.openMessages();
        }
    }

    /** Stores avatar image data received from the server. */
    public static void onAvatarData(ImageSlot msg, byte[] data) {
        GameUtil.log("on data avatar");
        ImageCache.getInstance().storeImage((byte)1, msg, data);
    }

    /** Fills shop list 2 and shows the shop. */
    public static void showSortedRoomList(Vector entries) {
        ShopScreen.getInstance().setList(entries, 2);
        ShopScreen.getInstance().onEnter();
    }

    /** Fills shop list 1. */
    public static void showRoomsByType(Vector entries) {
        ShopScreen.getInstance().setList(entries, 1);
        GameCanvas.clearCurrentScreen();
    }

    /** Handles the result of purchasing an avatar item. */
    public static void onAvatarPurchased(short avatarId, int result) {
        // 0 is a failure. Any other value sets the avatar index, and only 1 and 2 also charge a
        // price taken from the entry with this id in shop list 2.
        if (result == 0) {
            GameCanvas.showOkDialog("Mua avatar kh\u00f4ng th\u00e0nh c\u00f4ng.");
        } else {
            GameCanvas.showOkDialog("\u0110\u00e3 mua th\u00e0nh c\u00f4ng Avatar");
            GameMidlet.player.avatar.index = avatarId;
            PlayerBalance entry = ShopScreen.findEntry(avatarId, ShopScreen.lists[2]);
            // Result 1 takes the entry's coins from group through setGroup; with group 500 and
            // coins 120 the group becomes 380. Result 2 takes the entry's gold from rank directly.
            if (result == 1) {
                GameMidlet.player.setGroup(GameMidlet.player.group - entry.coins);
            } else if (result == 2) {
                GameMidlet.player.rank -= entry.gold;
            }
        }
    }

    /** Fills shop list 0. */
    public static void showRankList(Vector entries) {
        ShopScreen.getInstance().setList(entries, 0);
    }

    /** Adds a message to the ticker banner. */
    public static void addFriendMessage(String text) {
        GameCanvas.scrollingBanner.setText(text);
        GameCanvas.updaters.addElement(GameCanvas.scrollingBanner);
    }

    /** Displays a general server message to the user. */
    public static void showServerMessage(String message) {
        GameCanvas.showOkDialog(message);
    }

    /** Asks the user to confirm sending an SMS. */
    public final void confirmSmsPurchase(String message,
                                           String operator, byte code) {
        // "@username" in operator is replaced only when a player with a name exists. Otherwise the
        // text is used unchanged.
        if (GameMidlet.player != null && GameMidlet.player.name != null) {
            operator = FontSet.replace(operator, "@username", GameMidlet.player.name);
        }
        PlatformLinkAction action = new PlatformLinkAction(this, code, operator);
        // The OK item and the blank middle item share one action, so either one triggers it.
        // Setting modal afterwards makes the dialog the active popup.
        GameCanvas.okDialog.show(message,
            new MenuItem("OK", action),
            new MenuItem("", action),
            new MenuItem("Kh\u00f4ng", new CloseDialogAction(this)));
        GameCanvas.modal = GameCanvas.okDialog;
    }

    /**
     * Configures the room list title, the current table screen and the
     * packet handler for the selected game type.
     */
    public final void switchRoomMode(byte modeId) {
        byte requestedMode = modeId;
        boolean boardGame;
        // Only ids 1 and 5 match this first switch. Each sets RoomScreen mode 0, a title, room,
        // RoomUpdater.activeRooms and the GameMessageHandler channel.
        switch (modeId) {
            case 1: {
                RoomScreen.getInstance().mode = 0;
                RoomScreen.getInstance();
                RoomListScreen.getInstance().title = "PH\u00d2NG CAR\u00d4";
                room = ResultBoard.instance4;
                RoomUpdater.activeRooms = BoardScreen.instance3;
                PacketDispatcher.getInstance().channel = GameMessageHandler.instance;
                boardGame = true;
                break;
            }
            case 5: {
                RoomScreen.getInstance().mode = 0;
                RoomScreen.getInstance();
                RoomListScreen.getInstance().title = "PH\u00d2NG C\u1edc T\u01af\u1edaNG";
                room = DuelScreen.instance6;
                RoomUpdater.activeRooms = BoardGameScreen.instance9;
                PacketDispatcher.getInstance().channel = GameMessageHandler.instance;
                boardGame = true;
                break;
            }
            default: {
                boardGame = false;
            }
        }
        byte selectedMode = modeId;
        boolean cardGame;
        // Ids 2, 3, 7 and 9 set RoomScreen mode 1 and id 10 sets mode 2, each with its own table
        // screen and packet handler. For id 3 the first switch fell to default, so only cardGame
        // becomes true.
        switch (modeId) {
            case 2: {
                RoomScreen.getInstance().mode = 1;
                RoomScreen.getInstance();
                RoomListScreen.getInstance().title = "PH\u00d2NG BINH";
                room = BetScreen.instance5;
                PacketDispatcher.getInstance().channel = GamePacketHandler.instance;
                cardGame = true;
                break;
            }
            case 3: {
                RoomScreen.getInstance().mode = 1;
                RoomScreen.getInstance();
                RoomListScreen.getInstance().title = "PH\u00d2NG TI\u1ebeN L\u00caN";
                room = CardTableScreen.instance7;
                PacketDispatcher.getInstance().channel = PacketHandler2.instance;
                cardGame = true;
                break;
            }
            case 7: {
                RoomScreen.getInstance().mode = 1;
                RoomScreen.getInstance();
                RoomListScreen.getInstance().title = "PH\u00d2NG PH\u1eceM";
                room = TableController.instance;
                PacketDispatcher.getInstance().channel = PhomPacketHandler.instance;
                cardGame = true;
                break;
            }
            case 9: {
                RoomScreen.getInstance().mode = 1;
                RoomScreen.getInstance();
                RoomListScreen.getInstance().title = "PH\u00d2NG C\u00c0O";
                room = TienLenTable.instance8;
                PacketDispatcher.getInstance().channel = BoardMoveHandler.instance;
                cardGame = true;
                break;
            }
            case 10: {
                RoomScreen.getInstance().mode = 2;
                RoomScreen.getInstance();
                RoomListScreen.getInstance().title = "PH\u00d2NG X\u00cc D\u00c1CH";
                room = ActionHandler.instance2;
                PacketDispatcher.getInstance().channel = XizachHandler.instance;
                cardGame = true;
                break;
            }
            default: {
                cardGame = false;
            }
        }
        // An id matched by neither switch, such as 4, changes nothing and sends no request.
        if (boardGame || cardGame) {
            Session.getInstance().requestMenu();
            RoomListScreen.getInstance().slideOut();
            GameCanvas.showCancelDialog("L\u1ea5y danh s\u00e1ch ph\u00f2ng..");
        }
    }

    /** Shows a modal message dialog. */
    public static void showChatRoomMessage(String message) {
        GameCanvas.showOkDialogModal(message, true);
    }

    /**
     * Updates the player's gold balance and shows the message
     * when no popup is open.
     */
    public static void onRoomMessage(int gold, String text) {
        GameMidlet.player.setGroup(gold);
        // A message is shown only when no popup is open and the text is not empty. The gold update
        // happens either way.
        if (GameCanvas.modal == null && !text.equals("")) {
            GameCanvas.showOkDialog(text);
        }
    }

    /** Sets up the table screen after joining a table. */
    public static void onRoomJoined(byte roomType, byte result, int id, int roomId, Vector players) {
        // Old updaters are dropped before the table takes over. room must already have been set by
        // enterLobby or switchRoomMode, because it is used without a null check.
        GameCanvas.clearCurrentScreen();
        GameCanvas.updaters.removeAllElements();
        // enterTable receives the join data before the ready flags are set and before onEnter
        // runs.
        room.enterTable(roomType, result, id, roomId, players);
        room.visible2 = true;
        room.playing = false;
        int i = 0;
        while (i < players.size()) {
            Player player;
            // Players are matched by their id. id marks the ready player, and the local
            // player's entry sets local gold from its group field.
            if ((player = (Player)players.elementAt(i)).id == id) {
                player.ready = true;
            }
            if (player.id == GameMidlet.player.id) {
                GameMidlet.player.setGroup(player.group);
            }
            ++i;
        }
        // The screen is entered with the connection flag false, and the table info is painted
        // last, after the players' ready flags and the local gold have been set.
        room.onEnter();
        room.onConnectionChanged(false);
        room.paintTableInfo();
    }

    /** Adds a player to the game table. */
    public static void onPlayerJoined(int seatIndex, Player player) {
        // Vibrates first, then marks the table visible and adds the player with the ready flag
        // cleared.
        GameCanvas.instance.vibrate2();
        room.visible2 = true;
        player.ready = false;
        room.setPlayerAt(seatIndex, player);
    }

    /** Removes a player from the board. */
    public static void onPlayerLeft(int playerId, int ready) {
        GameCanvas.instance.vibrate2();
        room.visible2 = true;
        // clearPlayer receives playerId, and setOwner receives the value passed as ready.
        room.clearPlayer(playerId);
        room.setOwner(ready);
        Player player;
        // starCount is set to 3 only when GameScreen.findPlayer still returns a player for this
        // id.
        if ((player = GameScreen.findPlayer(playerId)) != null) {
            player.starCount = 3;
        }
    }

    /** Updates a player's ready status at the table. */
    public static void onPlayerStatus(int id, boolean ready) {
        GameCanvas.instance.vibrate2();
        // The current screen is cleared only when the status belongs to the local player. The
        // ready flag is set for every id.
        if (id == GameMidlet.player.id) {
            GameCanvas.clearCurrentScreen();
        }
        GameScreen.setPlayerReady(id, ready);
    }

    /** Updates the bet at the current table. */
    public static void onPlayerRemoved(byte roomType, byte result, int gold) {
        GameCanvas.instance.vibrate2();
        if (GameScreen.isSameRoom(roomType, result)) {
            room.setBet(gold);
        }
    }

    /** Shows a player's message at the table. */
    public static void onPlayerMessage(byte roomType, byte result, String text, int id) {
        if (GameScreen.isSameRoom(roomType, result)) {
            if (RoomScreen.getInstance().mode == 2) {
                room.showSeatChat(id, text);
            } else {
                room.showSeatMessage(id, text);
            }
        }
    }

    /**
     * Removes a kicked player from the table and tells the local
     * player when it was them.
     */
    public final void onKicked(byte roomType, byte result, int gold) {
        if (GameScreen.isSameRoom(roomType, result)) {
            room.clearPlayer(gold);
            if (gold == GameMidlet.player.id) {
                GameCanvas.okDialog.show("B\u1ea1n b\u1ecb kick b\u1edfi ch\u1ee7 b\u00e0n", null,
                    new MenuItem("OK", new RoomListAction2(this)),
                    null);
                GameCanvas.modal = GameCanvas.okDialog;
            }
        }
    }

    /** Passes an emotion update to the current table. */
    public static void onScoreUpdate(int roomType, int result, int a, int b) {
        if (GameScreen.isSameRoom(roomType, result)) {
            room.sendEmotion(a, b);
        }
    }

    /** Applies a score delta to the specified player. */
    public static void onMoneyUpdate(byte roomType, byte result, int playerId, int amount, String message) {
        // A zero change returns before any check, so it shows neither message nor score change.
        if (amount == 0) {
            return;
        }
        if (GameScreen.isSameRoom(result, roomType)) {
            // Applied only while the table screen is shown or when the change belongs to the local
            // player.
            if (GameCanvas.currentScreen == room || playerId == GameMidlet.player.id) {
                String name = "";
                // The local balance is updated on GameMidlet.player itself, separately from that
                // player's entry in the table list.
                if (GameMidlet.player.id == playerId) {
                    GameMidlet.player.setGroup(GameMidlet.player.group + amount);
                }
                // Every table entry with a matching id gets the delta, and name keeps the last
                // match. With group 1000 and amount -200 the new group is 800.
                for (int i = 0; i < GameScreen.players.size(); i++) {
                    Player player;
                    if ((player = (Player)GameScreen.players.elementAt(i)).id == playerId) {
                        player.setGroup(player.group + amount);
                        name = player.getName();
                    }
                }
                // The seat message and score change are shown only when the id was found among
                // GameScreen.players.
                if (!name.equals("")) {
                    room.showSeatMessage(playerId, message);
                    GameScreen.instance.showScoreChange(playerId, amount);
                }
            }
        }
    }

    /** Caches an image received from the server. */
    public static void onImageData(byte type, ImageSlot msg, byte[] data) {
        GameUtil.log(new StringBuffer("on data img: ").append(msg.index).append("   ").append(msg.row).toString());
        ImageCache.getInstance().storeImage(type, msg, data);
    }

    /** Processes a server response to a shop command. */
    public static void onServerResult(short itemId, byte status, String text) {
        // The instance is fetched before the static onPurchaseResult is called.
        ShopScreen.getInstance();
        ShopScreen.onPurchaseResult(itemId, status, text);
    }

    /** Shows table list 3 with the given items and title. */
    public static void showChatRoom(Vector messages, String title, int channelType) {
        GameCanvas.clearCurrentScreen();
        GameCanvas.friendListScreen.sessionState = channelType;
        GameCanvas.friendListScreen.open(3, messages, title);
        GameCanvas.friendListScreen.setParentScreen(GameCanvas.currentScreen);
    }

    /** Shows the given group info. */
    public static void onLoginResult(GroupInfo info) {
        // The info is set and the guild screen is shown with the current screen as its parent
        // before that screen is cleared.
        GuildScreen.getInstance();
        GuildScreen.setInfo(info);
        GuildScreen.getInstance().show(GameCanvas.currentScreen);
        GameCanvas.clearCurrentScreen();
    }

    /** Asks the user to accept or decline a request. */
    public final void confirmTransfer(String message, int amount, int recipient) {
        // Both the first and last items carry amount and recipient, each in its own action type.
        // The middle blank item has a separate action.
        GameCanvas.okDialog.show(message,
            new MenuItem("C\u00f3", new MoveAction(this, amount, recipient)),
            new MenuItem("", new NoOpAction2(this)),
            new MenuItem("Kh\u00f4ng", new IntPairAction(this, amount, recipient)));
        GameCanvas.modal = GameCanvas.okDialog;
    }

    /** Shows table list 4 with the given items. */
    public static void showWaitingList(Vector waitList) {
        GameCanvas.friendListScreen.open(4, waitList, "");
        GameCanvas.friendListScreen.setParentScreen(GameCanvas.currentScreen);
    }

    /** Passes the given items to the shop screen. */
    public static void showRoomList(Vector rooms) {
        ShopScreen.getInstance();
        ShopScreen.setSelectedItems(rooms);
    }

    /** Clears the player's guild id and shows the message. */
    public static void onRoomJoinedNotice(String message) {
        // -1 marks the player as in no guild.
        GameMidlet.player.badge.index = -1;
        GameCanvas.showOkDialog(message);
    }

    /** Passes the member list to the table screen. */
    public static void showFriendInvite(Vector message) {
        GameCanvas.clearCurrentScreen();
        // Members are passed only when a table screen is set, even though the call itself is
        // static.
        if (room != null) {
            GameScreen.showRoomMembers(message);
        }
    }

    /** Shows a dialog whose action carries the two given values. */
    public final void promptTrade(String message, byte a, byte b) {
        GameCanvas.showConfirmDialog(message, new BytePairAction(this, a, b));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dp");
        new GameNetworkHandler();
    }

    public static void staticSuperCleaningRoutine() {
        // Returns both fields to their start values, so the next loadServerAddress fetches the
        // address again and table callbacks have no room until one is set.
        ipLoaded = false;
        room = null;
    }
}
