/*
 * Receives server events and routes them to the screens, dialogs and drawables held in Dialogs
 * statics, and chooses which table screen and packet handler serve the next game. currentGame is
 * state shared by all the table handlers: setRoomCategory and onLoginSuccess assign it, and
 * onMatchStart, onPlayerJoin and the other table handlers call into it without a null check, so a
 * category or login must come first. fetchServerAddress downloads a host:port pair over HTTP,
 * stores it under "vtTLIP" (which readSavedServerIp reads back), and reconnects. Instance methods
 * build dialog actions that carry this handler, and staticSuperCleaningRoutine resets both
 * statics.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.ContentConnection;
import javax.microedition.io.HttpConnection;
import javax.microedition.io.InputConnection;
import javax.microedition.rms.RecordStore;

import calrarel.CalraRel;

/** Handles server responses for the minigame screens. */
public final class GameNetworkHandler2 {
    /**
     * Set to true only after a downloaded address was parsed and a reconnect was started. While it
     * is true, fetchServerAddress skips the download and goes straight to the failure message.
     * staticSuperCleaningRoutine clears it.
     */
    private static boolean ipLoaded;

    /**
     * Table screen that receives the table events. setRoomCategory picks it by category, and
     * onLoginSuccess sets it to CardTableScreen2.instance when that instance exists.
     */
    public static TableScreen currentGame;

    static {
        CalraRel.classLoaded("mz");
        // Creates an instance and drops the reference; staticClinitSuperClone repeats both steps.
        new GameNetworkHandler2();
    }

    /**
     * Converts the stored bytes with the platform default encoding. Returns null when there is no
     * store or record, or when reading fails.
     */
    public static String readSavedServerIp() {
        byte[] ipData = GameNetworkHandler2.readRecord("TLIP");
        if (ipData == null) {
            return null;
        }
        return new String(ipData);
    }

    /**
     * The store name gets a "vt" prefix, so "TLIP" opens "vtTLIP". The store is opened without
     * creating it, so a missing store throws; that exception is caught and null is returned. Only
     * record id 1 is read, the record that fetchServerAddress keeps.
     */
    private static byte[] readRecord(String recordName) {
        try {
            RecordStore rs = CalraRel.openRecordStore(
                    new StringBuffer("vt").append(recordName).toString(), false, "mz");
            byte[] data = rs.getRecord(1);
            rs.closeRecordStore();
            return data;
        } catch (Exception e) {
            return null;
        }
    }

    // Downloads the "host:port" of the game server, stores it and reconnects.
    public static void fetchServerAddress() {
        // Every failing path, and every call made after a successful fetch, ends at the failure
        // message below. Only the success branch returns early.
        if (!ipLoaded) {
            HttpConnection httpConn = null;
            InputStream is = null;
            try {
                // Puts a status text on the first dialog line before the blocking network calls
                // start.
                Dialogs.dialog.lines[0] = "\u0110\u1ed5i \u0111\u1ecba ch\u1ec9";
                httpConn = (HttpConnection) Connector.open("http://servers.example/srvip/mini.txt");
                httpConn.setRequestMethod("GET");
                httpConn.setRequestProperty("Content-Type", "//text plain");
                httpConn.setRequestProperty("Connection", "close");
                // Only a 200 response is processed; any other code falls through to the failure
                // message.
                if (httpConn.getResponseCode() == 200) {
                    String ipPort = "";
                    is = ((InputConnection) httpConn).openInputStream();
                    // getLength returns -1 when the length is unknown. In that case nothing is
                    // read, ipPort stays "", indexOf finds no colon, and the fetch fails.
                    int size = (int) ((ContentConnection) httpConn).getLength();
                    if (size > 0) {
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                        byte[] chunk = new byte[256];
                        int remaining = size;
                        int n;
                        // Reads in chunks of up to 256 bytes, never asks for more than the
                        // declared length, and stops early at end of stream. A declared length of
                        // 300, for example, takes a read of up to 256 and then one of up to 44.
                        while (remaining > 0
                                && (n = is.read(chunk, 0, Math.min(chunk.length, remaining))) != -1) {
                            buffer.write(chunk, 0, n);
                            remaining -= n;
                        }
                        ipPort = new String(buffer.toByteArray());
                    }
                    GameUtil2.log(new StringBuffer("New ip: ").append(ipPort).toString());
                    // Example: "a:5000" gives colonPos 1, the port 5000 and the host "a". A
                    // leading colon (colonPos 0), a missing colon, or trailing characters after
                    // the digits all produce port -1, and the fetch fails.
                    int colonPos = ipPort.indexOf(":");
                    int serverPort = colonPos > 0 ? parsePort(ipPort.substring(colonPos + 1)) : -1;
                    if (serverPort > 0) {
                        byte[] ipBytes = ipPort.getBytes();
                        String recordName = "TLIP";
                        // A failure while storing is swallowed, and the reconnect below still goes
                        // ahead.
                        try {
                            RecordStore rs = CalraRel.openRecordStore(
                                    new StringBuffer("vt").append(recordName).toString(), true, "mz");
                            // Overwrites record 1 when one exists and adds a record otherwise, so
                            // the store keeps a single address record.
                            if (rs.getNumRecords() > 0) {
                                rs.setRecord(1, ipBytes, 0, ipBytes.length);
                            } else {
                                rs.addRecord(ipBytes, 0, ipBytes.length);
                            }
                            rs.closeRecordStore();
                        } catch (Exception e) {
                        }
                        String serverIpStr = ipPort.substring(0, colonPos);
                        Dialogs.dialog.lines[0] = "K\u1ebft n\u1ed1i l\u1ea1i..";
                        ServerConnection.getInstance().connect(serverIpStr, serverPort);
                        // The flag is set only after the connect call is made. The return then
                        // skips the failure message.
                        ipLoaded = true;
                        return;
                    }
                }
            } catch (IOException ex) {
                // The I/O failure is printed, the finally block closes the stream and the
                // connection, and control then reaches the failure message.
                ex.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                    }
                }
                if (httpConn != null) {
                    try {
                        httpConn.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        Dialogs.showMessage("K\u1ebft n\u1ed1i th\u1ea5t b\u1ea1i. Xin ki\u1ec3m tra \u0111\u01b0\u1eddng truy\u1ec1n.");
    }

    /**
     * Accepts only 1 through 65535. "0" and "70000" give -1, and so does non-numeric text such as
     * "80\n".
     */
    private static int parsePort(String text) {
        try {
            int port = Integer.parseInt(text);
            return port > 0 && port <= 65535 ? port : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Away from the login screen, this shows the failure message, returns to login, clears the
     * current game's queues and resets the shop. The option menu is closed in every case,
     * including on the login screen.
     */
    public static void handleDisconnect() {
        if (Dialogs.currentScreen != Dialogs.loginScreen) {
            Dialogs.showMessage("K\u1ebft n\u1ed1i th\u1ea5t b\u1ea1i. Xin ki\u1ec3m tra \u0111\u01b0\u1eddng truy\u1ec1n.");
            Dialogs.currentScreen = Dialogs.loginScreen;
            if (GameNetworkHandler2.currentGame != null) {
                GameNetworkHandler2.currentGame.clearQueues();
            }
            ShopScreen2.getInstance().reset();
        }
        Dialogs.optionMenu.active = false;
    }

    public static void showAlert(String message) {
        Dialogs.showMessage(message, true);
    }

    /**
     * Takes the session name from the login field, saves the credentials, increments Dialogs.spare
     * and empties the image cache. It then sends a packet of type 84, routes incoming packets to
     * TienLenPacketHandler and makes the card table the default game. The main menu is entered
     * only if the login screen is still showing.
     */
    public static void onLoginSuccess() {
        MainMidlet.session.setName(Dialogs.loginScreen.accountField.getText());
        Dialogs.loginScreen.saveCredentials();
        Dialogs.spare++;
        ImageCache2.images.removeAllElements();
        PacketSender5 sender = PacketSender5.getInstance();
        DataPacket message = new DataPacket(84);
        sender.network.send(message);
        PacketHandler3.getInstance().connection = TienLenPacketHandler.instance;
        if (CardTableScreen2.instance != null) {
            currentGame = CardTableScreen2.instance;
        }
        if (Dialogs.currentScreen == Dialogs.loginScreen) {
            Dialogs.mainMenu.onEnter();
        }
        Dialogs.closeDialog();
    }

    /**
     * Closes the pending dialog before filling and entering the room list.
     */
    public static void setRoomList(Vector rooms) {
        Dialogs.closeDialog();
        RoomListScreen2.getInstance().setRooms(rooms);
        RoomListScreen2.getInstance().onEnter();
    }

    /**
     * Stores mode as the table list's roomId. Clearing drawables removes floating items such as
     * the message badge and the marquee before the table list is entered.
     */
    public static void setRoomMode(byte mode, Vector tables) {
        Dialogs.closeDialog();
        TableListScreen.getInstance().roomId = mode;
        TableListScreen.getInstance().setTables(tables);
        Dialogs.drawables.removeAllElements();
        TableListScreen.getInstance().onEnter();
    }

    /**
     * The friend screen is reset and refilled in mode 0, with count stored as resultCode. The
     * screen showing now is recorded as its previous screen.
     */
    public static void showOnlineList(int count, Vector players) {
        Dialogs.closeDialog();
        Dialogs.friendScreen.reset();
        Dialogs.friendScreen.resultCode = count;
        Dialogs.friendScreen.setItems(0, players, "");
        Dialogs.friendScreen.setPreviousScreen(Dialogs.currentScreen);
    }

    /**
     * Same flow as showOnlineList, but fills mode 1.
     */
    public static void showFriendsList(int count, Vector friends) {
        Dialogs.closeDialog();
        Dialogs.friendScreen.reset();
        Dialogs.friendScreen.resultCode = count;
        Dialogs.friendScreen.setItems(1, friends, "");
        Dialogs.friendScreen.setPreviousScreen(Dialogs.currentScreen);
    }

    public final void registerGameId(String gameId, boolean available, String prefix, String phoneNumber) {
        if (!available) {
            Dialogs.showMessage("Game ID n\u00e0y \u0111\u00e3 b\u1ecb ng\u01b0\u1eddi kh\u00e1c s\u1eed d\u1ee5ng. Xin ch\u1ecdn Game ID kh\u00e1c.");
            return;
        }
        MainMidlet.runInBackground(
                new StringBuffer(String.valueOf(prefix)).append(gameId).toString(),
                new StringBuffer("sms://").append(phoneNumber).toString(),
                new RegisterSmsAction2(this, prefix, gameId, phoneNumber),
                new RegisterFailAction2(this));
    }

    /**
     * Fills mode 2 without resetting the friend screen or setting resultCode, unlike the online
     * and friends lists.
     */
    public static void showInvitesList(Vector invites) {
        Dialogs.closeDialog();
        Dialogs.friendScreen.setItems(2, invites, "");
        Dialogs.friendScreen.setPreviousScreen(Dialogs.currentScreen);
    }

    /**
     * Compares each name with the nick typed in Dialogs.panel.panel. The first exact match shows a
     * cancelable progress text, sends op 32 with that player's id and returns. An empty vector or
     * no match shows the not-found message.
     */
    public static void addFriendByNick(Vector players) {
        if (players.size() > 0) {
            for (int i = 0; i < players.size(); i++) {
                PlayerInfo2 player = (PlayerInfo2) players.elementAt(i);
                if (player.getName()
                        .equals(Dialogs.panel.panel.getText())) {
                    Dialogs.showCancel(new StringBuffer("\u0110ang th\u00eam ").append(player.getName()).toString());
                    PacketSender5.getInstance().sendOp32(player.id);
                    return;
                }
            }
        }
        Dialogs.showMessage("Kh\u00f4ng t\u00ecm th\u1ea5y nick b\u1ea1n v\u1eeba nh\u1eadp");
    }

    /**
     * Result 0 is success. If the friend screen is showing in mode 2, a sync is requested to
     * refresh it. Result 2 and every other value each get their own message.
     */
    public static void onAddFriendResult(byte result) {
        if (result == 0) {
            Dialogs.showMessage("\u0110\u00e3 th\u00eam b\u1ea1n");
            if (Dialogs.currentScreen == Dialogs.friendScreen && Dialogs.friendScreen.mode == 2) {
                PacketSender5.getInstance().requestSync();
            }
        } else if (result == 2) {
            Dialogs.showMessage("B\u1ea1n \u0111\u00e3 c\u00f3 qu\u00e1 nhi\u1ec1u b\u1ea1n.");
        } else {
            Dialogs.showMessage("Kh\u00f4ng th\u1ec3 th\u00eam v\u00ec \u0111\u00e3 c\u00f3 s\u1eb5n.");
        }
    }

    /**
     * Only result 0 counts as success, and only success triggers a sync.
     */
    public static void onRemoveFriendResult(byte result) {
        if (result == 0) {
            Dialogs.showMessage("X\u00f3a b\u1ea1n th\u00e0nh c\u00f4ng.");
            PacketSender5.getInstance().requestSync();
        } else {
            Dialogs.showMessage("Kh\u00f4ng th\u1ec3 x\u00f3a ng\u01b0\u1eddi n\u00e0y.");
        }
    }

    /**
     * Outside the inbox, this increments the unread count and adds the shared badge to drawables
     * only when no MessageBadge is already there. The message is stored in the inbox on every
     * call. From the main menu or the login screen, the messages view opens at once.
     */
    public static void onChatReceived(MessageData msg) {
        CalraRel.out.println("on chat from");
        if (Dialogs.currentScreen != Dialogs.inbox) {
            Dialogs.messageBadge.count++;
            boolean found = false;
            for (int i = 0; i < Dialogs.drawables.size(); i++) {
                BaseView view = (BaseView) Dialogs.drawables.elementAt(i);
                if (view instanceof MessageBadge) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                Dialogs.drawables.addElement(Dialogs.messageBadge);
            }
        }
        Dialogs.inbox.addMessage(msg);
        if (Dialogs.currentScreen == Dialogs.mainMenu || Dialogs.currentScreen == Dialogs.loginScreen) {
            Dialogs.closeDialog();
            Dialogs.mainMenu.openMessages();
        }
    }

    /**
     * Avatar images are saved in cache section 1.
     */
    public static void onAvatarData(ImageTile tile, byte[] data) {
        GameUtil2.log("on data avatar");
        ImageCache2.getInstance().saveImage((byte) 1, tile, data);
    }

    /**
     * Shop items go to tab 2 and the shop is entered. Bag items use tab 1 and avatars tab 0;
     * neither of those enters the screen.
     */
    public static void showShopList(Vector items) {
        ShopScreen2.getInstance().setTabItems(items, 2);
        ShopScreen2.getInstance().onEnter();
    }

    /**
     * Fills tab 1, then closes the pending dialog.
     */
    public static void showBagList(Vector items) {
        ShopScreen2.getInstance().setTabItems(items, 1);
        Dialogs.closeDialog();
    }

    /**
     * currencyType 0 means failure. Otherwise the session avatar index is set and the price is
     * looked up in tab 2. Type 1 subtracts coins from amount, so 500 minus 120 gives 380. Type 2
     * subtracts gold from bet.
     */
    public static void onAvatarPurchased(short avatarId, int currencyType) {
        if (currencyType == 0) {
            Dialogs.showMessage("Mua avatar kh\u00f4ng th\u00e0nh c\u00f4ng.");
        } else {
            Dialogs.showMessage("\u0110\u00e3 mua th\u00e0nh c\u00f4ng Avatar");
            MainMidlet.session.avatar.index = avatarId;
            CurrencyAmount itemInfo = ShopScreen2.findItem(avatarId, ShopScreen2.tabItems[2]);
            if (currencyType == 1) {
                MainMidlet.session.setAmount(MainMidlet.session.amount - itemInfo.coins);
            } else if (currencyType == 2) {
                MainMidlet.session.bet -= itemInfo.gold;
            }
        }
    }

    /**
     * Fills tab 0 only; the screen is not entered and no dialog is closed.
     */
    public static void showAvatarList(Vector items) {
        ShopScreen2.getInstance().setTabItems(items, 0);
    }

    /**
     * Sets the shared marquee text and appends the marquee to drawables on each call.
     */
    public static void showNotification(String message) {
        Dialogs.marquee.setText(message);
        Dialogs.drawables.addElement(Dialogs.marquee);
    }

    public static void showToast(String message) {
        Dialogs.showMessage(message);
    }

    public final void promptConfirm(String message, String urlTemplate, byte actionId) {
        if (MainMidlet.session != null && MainMidlet.session.name != null) {
            urlTemplate = Fonts.replace(urlTemplate, "@username", MainMidlet.session.name);
        }
        UrlAction urlAction = new UrlAction(this, actionId, urlTemplate);
        Dialogs.dialog.show(message,
                new MenuItem2("OK", urlAction),
                new MenuItem2("", urlAction),
                new MenuItem2("Kh\u00f4ng", new DismissAction7(this)));
        Dialogs.overlay = Dialogs.dialog;
    }

    /**
     * The first switch handles board categories 1 and 5: game type 0, RoomUpdater2.gameData and
     * GameMessageHandler2. The second handles card categories 2, 3, 7 and 9 with game type 1, and
     * category 10 with game type 2. Each case sets the title, currentGame and the packet handler.
     * For example, 10 misses the first switch and sets XizachMessageHandler in the second.
     */
    public final void setRoomCategory(byte categoryId) {
        boolean isBoardRoom = true;
        switch (categoryId) {
            case 1:
                TableListScreen.getInstance().gameType = 0;
                TableListScreen.getInstance();
                RoomListScreen2.getInstance().title = "PH\u00d2NG CAR\u00d4";
                GameNetworkHandler2.currentGame = GameOverScreen.instance;
                RoomUpdater2.gameData = GomokuScreen.instance;
                PacketHandler3.getInstance().connection = GameMessageHandler2.instance;
                break;
            case 5:
                TableListScreen.getInstance().gameType = 0;
                TableListScreen.getInstance();
                RoomListScreen2.getInstance().title = "PH\u00d2NG C\u1edc T\u01af\u1edaNG";
                GameNetworkHandler2.currentGame = CaroBoardScreen.instance;
                RoomUpdater2.gameData = BoardScreen2.instance;
                PacketHandler3.getInstance().connection = GameMessageHandler2.instance;
                break;
            default:
                isBoardRoom = false;
                break;
        }
        boolean isCardRoom = true;
        switch (categoryId) {
            case 3:
                TableListScreen.getInstance().gameType = 1;
                TableListScreen.getInstance();
                RoomListScreen2.getInstance().title = "PH\u00d2NG TI\u1ebeN L\u00caN";
                GameNetworkHandler2.currentGame = CardTableScreen2.instance;
                PacketHandler3.getInstance().connection = TienLenPacketHandler.instance;
                break;
            case 2:
                TableListScreen.getInstance().gameType = 1;
                TableListScreen.getInstance();
                RoomListScreen2.getInstance().title = "PH\u00d2NG BINH";
                GameNetworkHandler2.currentGame = CardSelectScreen.instance;
                PacketHandler3.getInstance().connection = RoomPacketHandler.instance;
                break;
            case 10:
                TableListScreen.getInstance().gameType = (byte) 2;
                TableListScreen.getInstance();
                RoomListScreen2.getInstance().title = "PH\u00d2NG X\u00cc D\u00c1CH";
                GameNetworkHandler2.currentGame = GameTable.instance;
                PacketHandler3.getInstance().connection = XizachMessageHandler.instance;
                break;
            case 7:
                TableListScreen.getInstance().gameType = 1;
                TableListScreen.getInstance();
                RoomListScreen2.getInstance().title = "PH\u00d2NG PH\u1eceM";
                GameNetworkHandler2.currentGame = PlayScreen.instance;
                PacketHandler3.getInstance().connection = LobbyHandler.instance;
                break;
            case 9:
                TableListScreen.getInstance().gameType = 1;
                TableListScreen.getInstance();
                RoomListScreen2.getInstance().title = "PH\u00d2NG C\u00c0O";
                GameNetworkHandler2.currentGame = GameBoardScreen.instance;
                PacketHandler3.getInstance().connection = BoardResultHandler.instance;
                break;
            default:
                isCardRoom = false;
                break;
        }
        // True only for ids other than 1, 2, 3, 5, 7, 9 and 10; such an id changes nothing and
        // sends nothing.
        if (!isBoardRoom && !isCardRoom) {
            return;
        }
        // For a known category, requests a refresh, slides the room list out and shows a
        // cancelable waiting text.
        PacketSender5.getInstance().requestRefresh();
        RoomListScreen2.getInstance().slideOut();
        Dialogs.showCancel("L\u1ea5y danh s\u00e1ch ph\u00f2ng..");
    }

    public static void showNotice(String message) {
        Dialogs.showMessage(message, true);
    }

    /**
     * extra replaces the session amount. The message is shown only when it is non-empty and no
     * overlay is up.
     */
    public static void onRoomMessage(int extra, String message) {
        MainMidlet.session.setAmount(extra);
        if (Dialogs.overlay == null && !message.equals("")) {
            Dialogs.showMessage(message);
        }
    }

    /**
     * Clears dialogs and drawables and enters the room with the server's values. The table is
     * marked active and not busy, the player whose id equals playerId is activated, and the
     * session amount is copied from the local user's entry. The screen is then entered, toggled
     * off and its info painted.
     */
    public static void onMatchStart(byte gameType, byte difficulty, int playerId, int angle, Vector players) {
        Dialogs.closeDialog();
        Dialogs.drawables.removeAllElements();
        GameNetworkHandler2.currentGame.enterRoom(gameType, difficulty, playerId, angle, players);
        GameNetworkHandler2.currentGame.active = true;
        GameNetworkHandler2.currentGame.tableBusy = false;
        for (int i = 0; i < players.size(); i++) {
            PlayerInfo2 player = (PlayerInfo2) players.elementAt(i);
            if (player.id == playerId) {
                player.active = true;
            }
            if (player.id == MainMidlet.session.id) {
                MainMidlet.session.setAmount(player.amount);
            }
        }
        GameNetworkHandler2.currentGame.onEnter();
        GameNetworkHandler2.currentGame.onToggle(false);
        GameNetworkHandler2.currentGame.paintInfo();
    }

    /**
     * Vibrates and marks the table active; the joining player starts inactive.
     */
    public static void onPlayerJoin(int packetType, PlayerInfo2 player) {
        Dialogs.instance.vibrate();
        GameNetworkHandler2.currentGame.active = true;
        player.active = false;
        GameNetworkHandler2.currentGame.setPlayer(packetType, player);
    }

    /**
     * The same value clears a seat and finds a player, whose rank is set to 3 when present.
     * serverTs becomes the table owner.
     */
    public static void onPlayerScore(int resultType, int serverTs) {
        Dialogs.instance.vibrate();
        GameNetworkHandler2.currentGame.active = true;
        GameNetworkHandler2.currentGame.clearPlayer(resultType);
        GameNetworkHandler2.currentGame.setOwner(serverTs);
        PlayerInfo2 player = TableScreen.findPlayer(resultType);
        if (player != null) {
            player.rank = 3;
        }
    }

    /**
     * The dialog is closed only when the ready player is the local user.
     */
    public static void onPlayerReady(int position, boolean ready) {
        Dialogs.instance.vibrate();
        if (position == MainMidlet.session.id) {
            Dialogs.closeDialog();
        }
        TableScreen.setReady(position, ready);
    }

    public static void onPlayerLeave(byte gameType, byte difficulty, int ms) {
        Dialogs.instance.vibrate();
        // Events apply only when gameType and difficulty match the current table, as in the other
        // table handlers.
        if (TableScreen.isBetEqual(gameType, difficulty)) {
            GameNetworkHandler2.currentGame.setMinBet(ms);
        }
    }

    public static void onTableChat(byte gameType, byte difficulty, String message, int playerId) {
        if (TableScreen.isBetEqual(gameType, difficulty)) {
            // Tables of game type 2 show chat their own way.
            if (TableListScreen.getInstance().gameType == 2) {
                GameNetworkHandler2.currentGame.showChatLine(playerId, message);
                return;
            }
            GameNetworkHandler2.currentGame.showChatBubble(playerId, message);
        }
    }

    /**
     * Clears the kicked player's seat. If it is the local user, a dialog with one "OK" item
     * running RoomListAction3 becomes the overlay.
     */
    public final void onPlayerKicked(byte gameType, byte difficulty, int playerId) {
        if (TableScreen.isBetEqual(gameType, difficulty)) {
            GameNetworkHandler2.currentGame.clearPlayer(playerId);
            if (playerId == MainMidlet.session.id) {
                Dialogs.dialog.show("B\u1ea1n b\u1ecb kick b\u1edfi ch\u1ee7 b\u00e0n", null,
                        new MenuItem2("OK", new RoomListAction3(this)), null);
                Dialogs.overlay = Dialogs.dialog;
            }
        }
    }

    public static void onPlayerMove(int gameType, int difficulty, int fromPos, int toPos) {
        if (TableScreen.isBetEqual(gameType, difficulty)) {
            GameNetworkHandler2.currentGame.sendEmote(fromPos, toPos);
        }
    }

    /**
     * A zero gift is ignored. The gift applies when the game screen is showing or the local user
     * is the recipient. The session amount and every matching table player gain giftAmount, so
     * 1000 becomes 1200 for a gift of 200.
     */
    public static void onPlayerGift(byte gameType, byte difficulty, int playerId, int giftAmount, String message) {
        if (giftAmount == 0) {
            return;
        }
        if (TableScreen.isBetEqual(difficulty, gameType)
                && (Dialogs.currentScreen == GameNetworkHandler2.currentGame || playerId == MainMidlet.session.id)) {
            String playerName = "";
            if (MainMidlet.session.id == playerId) {
                MainMidlet.session.setAmount(MainMidlet.session.amount + giftAmount);
            }
            for (int i = 0; i < TableScreen.players.size(); i++) {
                PlayerInfo2 p = (PlayerInfo2) TableScreen.players.elementAt(i);
                if (p.id == playerId) {
                    p.setAmount(p.amount + giftAmount);
                    playerName = p.getName();
                }
            }
            // The bubble and money change show only when a matching player has a non-empty name.
            if (!playerName.equals("")) {
                GameNetworkHandler2.currentGame.showChatBubble(playerId, message);
                TableScreen.current.showMoneyChange(playerId, giftAmount);
            }
        }
    }

    /**
     * Logs the tile's index and level, then caches the image in the given section.
     */
    public static void onImageData(byte section, ImageTile tile, byte[] image) {
        GameUtil2.log(new StringBuffer("on data img: ")
                .append(tile.index).append("   ").append(tile.level).toString());
        ImageCache2.getInstance().saveImage(section, tile, image);
    }

    public static void onItemAction(short result, byte itemIndex, String message) {
        ShopScreen2.getInstance();
        ShopScreen2.applyResult(result, itemIndex, message);
    }

    /**
     * Fills mode 3, with message as the extra text and count as resultCode.
     */
    public static void showSearchResult(Vector results, String message, int count) {
        Dialogs.closeDialog();
        Dialogs.friendScreen.resultCode = count;
        Dialogs.friendScreen.setItems(3, results, message);
        Dialogs.friendScreen.setPreviousScreen(Dialogs.currentScreen);
    }

    /**
     * Stores the info in GuildPanel, attaches the panel to the screen showing now, then closes the
     * pending dialog.
     */
    public static void onRoomInfo(RoomInfo info) {
        GuildPanel.getInstance();
        GuildPanel.setGuildInfo(info);
        GuildPanel.getInstance().attach(Dialogs.currentScreen);
        Dialogs.closeDialog();
    }

    /**
     * The first item runs NotifyMoveTask and the third MoveAction2, both carrying goldAmount and
     * coinCost. The empty middle item runs NoOpTask.
     */
    public final void promptPayment(String message, int goldAmount, int coinCost) {
        Dialogs.dialog.show(message,
                new MenuItem2("C\u00f3", new NotifyMoveTask(this, goldAmount, coinCost)),
                new MenuItem2("", new NoOpTask(this)),
                new MenuItem2("Kh\u00f4ng", new MoveAction2(this, goldAmount, coinCost)));
        Dialogs.overlay = Dialogs.dialog;
    }

    /**
     * Fills mode 4; unlike the other lists, no dialog is closed.
     */
    public static void showLeaderboard(Vector rankings) {
        Dialogs.friendScreen.setItems(4, rankings, "");
        Dialogs.friendScreen.setPreviousScreen(Dialogs.currentScreen);
    }

    public static void onItemList(Vector items) {
        ShopScreen2.getInstance();
        ShopScreen2.setBoughtItems(items);
    }

    /**
     * Sets the session badge index to -1 before showing the error.
     */
    public static void onRoomFullError(String msg) {
        MainMidlet.session.badge.index = -1;
        Dialogs.showMessage(msg);
    }

    /**
     * The waiting list is shown only after a game has been chosen.
     */
    public static void onRoomListUpdate(Vector rooms) {
        Dialogs.closeDialog();
        if (GameNetworkHandler2.currentGame != null) {
            TableScreen.showWaitingList(rooms);
        }
    }

    /**
     * Shows a confirm dialog whose action carries this handler with type and subtype.
     */
    public final void showDialog(String title, byte type, byte subtype) {
        Dialogs.showConfirm(title, new MessageAction(this, type, subtype));
    }

    /**
     * Repeats the static initializer's notification and throwaway instance.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("mz");
        new GameNetworkHandler2();
    }

    /**
     * After this, the next fetchServerAddress downloads again, and no table screen is set until a
     * category or login assigns one.
     */
    public static void staticSuperCleaningRoutine() {
        ipLoaded = false;
        currentGame = null;
    }
}
