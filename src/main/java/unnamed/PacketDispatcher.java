/*
 * Keeps one lazily created dispatcher that decodes server packets by their type code and hands the
 * parsed values on. Most cases call static GameNetworkHandler methods, some call the controller
 * instance, and a few go straight to GameCanvas or RoomListScreen. Each case reads its fields from
 * msg.getInput() in a fixed order, and many loop until available() reaches zero, so the body
 * length decides how many records are built. Types with no case go to the channel field. Any
 * exception while parsing is printed, and the rest of that packet is dropped.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

/**
 * Singleton that dispatches incoming network packets to the appropriate
 * game controller.
 */
public final class PacketDispatcher 
{
    /**
     * Instance handler for the cases that call non-static methods: kick, game id, SMS purchase,
     * room mode, transfer and trade prompt. It is created once with the dispatcher.
     */
    private GameNetworkHandler controller = new GameNetworkHandler();
    /**
     * Fallback receiver for every type without a case. It is public and starts null, so it must be
     * assigned before a default-branch packet arrives; otherwise the resulting
     * NullPointerException is caught and printed.
     */
    public PacketHandler channel;
    /**
     * The shared dispatcher. staticSuperCleaningRoutine resets it to null, so the next getInstance
     * call builds a fresh one.
     */
    private static PacketDispatcher instance;

    static
    {
        CalraRel.classLoaded("em");
    }

    /**
     * Creates the dispatcher on the first call or after a reset. Otherwise it returns the stored
     * one.
     */
    public static PacketDispatcher getInstance()
    {
        if (instance == null)
        {
            instance = new PacketDispatcher();
        }
        return instance;
    }

    /**
     * Routes an incoming DataBuffer to the appropriate handler based on its type.
     * Parses packet body data and invokes the corresponding GameNetworkHandler method.
     */
    public final void handlePacket(DataBuffer msg)
    {
        // The try wraps the whole switch. Parsing stops at the first failing read or null
        // reference, and values already assigned or handed on stay in place.
        try
        {
            // The type selects the layout. The reads in each case must consume fields in exactly
            // the order they are written, or every later field in the packet is misread.
            switch (msg.type)
            {
                case 3:
                    // Parse own player stats
                    GameMidlet.player = new Player();
                    GameMidlet.player.id = msg.getInput().readInt();
                    GameMidlet.player.setGroup(msg.getInput().readInt());
                    GameMidlet.player.avatar.index = msg.getInput().readShort();
                    GameMidlet.player.level.value1 = msg.getInput().readByte();
                    GameMidlet.player.level.value3 = msg.getInput().readByte();
                    GameMidlet.player.computeStars();
                    GameMidlet.player.badge.index = msg.getInput().readShort();
                    GameMidlet.player.badge.flag = msg.getInput().readByte();
                    // Unlike the room records, this record carries no name string and ends with a
                    // banned flag and a rank int.
                    GameMidlet.player.banned = msg.getInput().readBoolean();
                    GameMidlet.player.rank = msg.getInput().readInt();
                    // enterLobby is reached only after every field was read successfully.
                    GameNetworkHandler.enterLobby();
                    break;
                case 4:
                    // Notification message (single string)
                    GameNetworkHandler.showMessage(msg.getInput().readUTF());
                    break;
                case 5:
                    // Chat message
                    ChatMessage chatMsg = new ChatMessage();
                    chatMsg.senderId = msg.getInput().readInt();
                    chatMsg.senderName = msg.getInput().readUTF();
                    chatMsg.text = msg.getInput().readUTF();
                    GameNetworkHandler.onChatMessage(chatMsg);
                    break;
                case 6:
                    // Item list (byte triplets)
                    Vector items = new Vector();
                    // Each entry takes four bytes: first, second, a byte read only to advance,
                    // then third. An 8-byte body therefore yields two triplets.
                    while (msg.getInput().available() > 0)
                    {
                        ByteTriplet t = new ByteTriplet();
                        t.first = msg.getInput().readByte();
                        t.second = msg.getInput().readByte();
                        msg.getInput().readByte();
                        t.third = msg.getInput().readByte();
                        items.addElement(t);
                    }
                    GameNetworkHandler.showItemList(items);
                    break;
                case 8:
                    // Room joined confirmation with player list
                    byte qIdx = msg.getInput().readByte();
                    byte rIdx = msg.getInput().readByte();
                    int roomId = msg.getInput().readInt();
                    int roomPass = msg.getInput().readInt();
                    Vector players = new Vector();
                    while (msg.getInput().available() > 0)
                    {
                        Player p = new Player();
                        p.id = msg.getInput().readInt();
                        // An id of -1 marks an empty seat. Only the int is present for
                        // that entry, which gets an empty name and default fields.
                        if (p.id == -1)
                        {
                            p.setName("");
                        }
                        else
                        {
                            p.setName(msg.getInput().readUTF());
                            p.setGroup(msg.getInput().readInt());
                            p.avatar.index = msg.getInput().readShort();
                            p.level.value1 = msg.getInput().readByte();
                            p.level.value3 = msg.getInput().readByte();
                            p.computeStars();
                            p.badge.index = msg.getInput().readShort();
                            p.badge.flag = msg.getInput().readByte();
                            p.ready = msg.getInput().readBoolean();
                            // The own entry is matched by id. This needs
                            // GameMidlet.player to be set; a null player throws, and the whole
                            // packet is dropped.
                            if (p.id == GameMidlet.player.id)
                            {
                                // The entry's level object is assigned by reference, so the global
                                // player and this list entry share the same level object
                                // afterwards.
                                GameMidlet.player.level = p.level;
                                GameMidlet.player.setGroup(p.group);
                            }
                        }
                        players.addElement(p);
                    }
                    GameNetworkHandler.onRoomJoined(qIdx, rIdx, roomId, roomPass, players);
                    break;
                case 9:
                    // Player message within game table
                    byte qIdx2 = msg.getInput().readByte();
                    byte rIdx2 = msg.getInput().readByte();
                    int playerId2 = msg.getInput().readInt();
                    String text2 = msg.getInput().readUTF();
                    // The argument order differs from the read order: the text is passed before
                    // the player id.
                    GameNetworkHandler.onPlayerMessage(qIdx2, rIdx2, text2, playerId2);
                    break;
                case 10:
                    // Room notice text
                    String notice = msg.getInput().readUTF();
                    GameNetworkHandler.showChatRoomMessage(notice);
                    break;
                case 11:
                    // Player kicked from room
                    byte qIdx3 = msg.getInput().readByte();
                    byte rIdx3 = msg.getInput().readByte();
                    int kickedId = msg.getInput().readInt();
                    // Unlike most cases, this goes to the controller instance rather than a static
                    // method.
                    controller.onKicked(qIdx3, rIdx3, kickedId);
                    break;
                case 12:
                    // Player joined a room
                    Player newPlayer = new Player();
                    // The slot byte comes before the player record. Unlike case 8, the record has
                    // no ready flag.
                    byte slot = msg.getInput().readByte();
                    newPlayer.id = msg.getInput().readInt();
                    newPlayer.setName(msg.getInput().readUTF());
                    newPlayer.setGroup(msg.getInput().readInt());
                    newPlayer.avatar.index = msg.getInput().readShort();
                    newPlayer.level.value1 = msg.getInput().readByte();
                    newPlayer.level.value3 = msg.getInput().readByte();
                    newPlayer.computeStars();
                    newPlayer.badge.index = msg.getInput().readShort();
                    newPlayer.badge.flag = msg.getInput().readByte();
                    // The joining player starts not ready. starCount is set after computeStars has
                    // run, so -1 is the value left in that field.
                    newPlayer.ready = false;
                    newPlayer.starCount = -1;
                    GameNetworkHandler.onPlayerJoined(slot, newPlayer);
                    break;
                case 14:
                    // Player left
                    int playerId3 = msg.getInput().readInt();
                    int roomPass2 = msg.getInput().readInt();
                    GameNetworkHandler.onPlayerLeft(playerId3, roomPass2);
                    break;
                case 16:
                    // Player ready/unready toggle
                    int p1Id = msg.getInput().readInt();
                    boolean isReady = msg.getInput().readBoolean();
                    GameNetworkHandler.onPlayerStatus(p1Id, isReady);
                    break;
                case 17:
                    // Room chat message
                    int senderId = msg.getInput().readInt();
                    String chatText = msg.getInput().readUTF();
                    // Also prints the sender id and text to CalraRel.out, for example "42 : hi".
                    CalraRel.out.println(new StringBuffer(String.valueOf(senderId)).append(" : ").append(chatText).toString());
                    GameNetworkHandler.onRoomMessage(senderId, chatText);
                    break;
                case 19:
                    // Player removed from room
                    byte qIdx4 = msg.getInput().readByte();
                    byte rIdx4 = msg.getInput().readByte();
                    int removedId = msg.getInput().readInt();
                    GameNetworkHandler.onPlayerRemoved(qIdx4, rIdx4, removedId);
                    break;
                case 29:
                    // Player list response
                    Vector friends = new Vector();
                    while (msg.getInput().available() > 0)
                    {
                        Player f = new Player();
                        f.id = msg.getInput().readInt();
                        f.setName(msg.getInput().readUTF());
                        f.setGroup(msg.getInput().readInt());
                        f.avatar.index = msg.getInput().readShort();
                        // Any nonzero byte counts as ready. Player records carry no level bytes,
                        // so computeStars is not called.
                        f.ready = msg.getInput().readByte() != 0;
                        f.badge.index = msg.getInput().readShort();
                        f.badge.flag = msg.getInput().readByte();
                        friends.addElement(f);
                    }
                    GameNetworkHandler.showFriendList(friends);
                    break;
                case 30:
                    // Room status update
                    byte status = msg.getInput().readByte();
                    Vector statusPlayers = new Vector();
                    while (msg.getInput().available() > 0)
                    {
                        Player s = new Player();
                        s.id = msg.getInput().readInt();
                        s.setName(msg.getInput().readUTF());
                        s.setGroup(msg.getInput().readInt());
                        s.avatar.index = msg.getInput().readShort();
                        s.level.value1 = msg.getInput().readByte();
                        s.level.value3 = msg.getInput().readByte();
                        s.computeStars();
                        s.badge.index = msg.getInput().readShort();
                        s.badge.flag = msg.getInput().readByte();
                        // No ready byte is read in this layout; every entry is set ready.
                        s.ready = true;
                        statusPlayers.addElement(s);
                    }
                    GameNetworkHandler.updateRoomStatus(status, statusPlayers);
                    break;
                case 31:
                    // Room players list
                    byte rIdx5 = msg.getInput().readByte();
                    Vector roomPlayers = new Vector();
                    while (msg.getInput().available() > 0)
                    {
                        Player r = new Player();
                        r.id = msg.getInput().readInt();
                        r.setName(msg.getInput().readUTF());
                        r.setGroup(msg.getInput().readInt());
                        r.avatar.index = msg.getInput().readShort();
                        r.level.value1 = msg.getInput().readByte();
                        r.level.value3 = msg.getInput().readByte();
                        r.computeStars();
                        r.badge.index = msg.getInput().readShort();
                        r.badge.flag = msg.getInput().readByte();
                        r.ready = true;
                        roomPlayers.addElement(r);
                    }
                    // The byte index is widened to int with its sign kept, so a raw value above
                    // 127 arrives negative.
                    GameNetworkHandler.updateRoomPlayers((int)rIdx5, roomPlayers);
                    break;
                case 32:
                    // Add friend result
                    byte addResult = msg.getInput().readByte();
                    GameNetworkHandler.onAddFriendResult(addResult);
                    break;
                case 33:
                    // Remove friend result
                    byte removeResult = msg.getInput().readByte();
                    GameNetworkHandler.onRemoveFriendResult(removeResult);
                    break;
                case 34:
                    // Player info dialog (stats)
                    int infoPlayerId = msg.getInput().readInt();
                    // An id of -1 ends the read with nothing more consumed. Otherwise the record
                    // is nick, gold, a skipped short, two level bytes and four int counters.
                    if (infoPlayerId != -1)
                    {
                        String nick = msg.getInput().readUTF();
                        int gold = msg.getInput().readInt();
                        msg.getInput().readShort();
                        // A throwaway Player only holds the two level bytes and runs computeStars.
                        // The text shows value1 and value3 as level plus percent, for example
                        // 5+40%.
                        Player info = new Player();
                        info.level.value1 = msg.getInput().readByte();
                        info.level.value3 = msg.getInput().readByte();
                        info.computeStars();
                        int wins = msg.getInput().readInt();
                        int losses = msg.getInput().readInt();
                        int draws = msg.getInput().readInt();
                        int quits = msg.getInput().readInt();
                        String infoStr = new StringBuffer("T\u00ean: ").append(nick).append(". Ti\u1ec1n: ").append(gold).append("$. Level: ").append(info.level.value1).append("+").append(info.level.value3).append("%. Th\u1eafng: ").append(wins).append(". Thua: ").append(losses).append(". H\u00f2a: ").append(draws).append(". B\u1ecf cu\u1ed9c: ").append(quits).toString();
                        GameCanvas.showOkDialog(infoStr);
                    }
                    else
                    {
                        GameCanvas.showOkDialog("Kh\u00f4ng th\u1ec3 xem th\u00f4ng tin");
                    }
                    break;
                case 35:
                    // Game ID confirmation
                    String resolveId = msg.getInput().readUTF();
                    boolean resolveSuccess = msg.getInput().readBoolean();
                    String resolveData1 = msg.getInput().readUTF();
                    String resolveData2 = msg.getInput().readUTF();
                    controller.confirmGameId(resolveId, resolveSuccess, resolveData1, resolveData2);
                    break;
                case 36:
                    // Player list for adding friends
                    Vector nearbyPlayers = new Vector();
                    // Each record is just id and name, and the other Player fields keep their
                    // defaults.
                    while (msg.getInput().available() > 0)
                    {
                        Player np = new Player();
                        np.id = msg.getInput().readInt();
                        np.setName(msg.getInput().readUTF());
                        nearbyPlayers.addElement(np);
                    }
                    GameNetworkHandler.addFriendByNick(nearbyPlayers);
                    break;
                case 38:
                    // Image / avatar data
                    ImageSlot imgSlot = new ImageSlot();
                    imgSlot.index = msg.getInput().readShort();
                    // The short gives the byte count, and the buffer is sized to exactly that many
                    // image bytes. A negative length makes new byte[] throw
                    // NegativeArraySizeException, which the catch prints.
                    short dataLen3 = msg.getInput().readShort();
                    byte[] avatarData = new byte[dataLen3];
                    msg.getInput().read(avatarData);
                    GameNetworkHandler.onAvatarData(imgSlot, avatarData);
                    break;
                case 39:
                    // Sorted room list
                    CalraRel.out.println("on avatar list");
                    Vector sortedRooms = new Vector();
                    while (msg.getInput().available() > 0)
                    {
                        // Each record is a short index, a name and two ints, read until the body
                        // is empty. Case 75 uses the same start plus two more shorts per record,
                        // and case 84 only the first two fields.
                        PlayerBalance pb = new PlayerBalance();
                        pb.stats.index = msg.getInput().readShort();
                        pb.name = msg.getInput().readUTF();
                        pb.setCoins(msg.getInput().readInt());
                        pb.setGold(msg.getInput().readInt());
                        sortedRooms.addElement(pb);
                    }
                    GameNetworkHandler.showSortedRoomList(sortedRooms);
                    break;
                case 43:
                    // Avatar purchased notification
                    GameNetworkHandler.onAvatarPurchased(msg.getInput().readShort(), msg.getInput().readByte());
                    break;
                case 44:
                    // Rank list
                    Vector tokens = new Vector();
                    while (msg.getInput().available() > 0)
                    {
                        // Each record is three strings stored as name, url and smsNumber. The url
                        // is also printed.
                        Product cfg = new Product();
                        cfg.name = msg.getInput().readUTF();
                        cfg.url = msg.getInput().readUTF();
                        CalraRel.out.println(cfg.url);
                        cfg.smsNumber = msg.getInput().readUTF();
                        tokens.addElement(cfg);
                    }
                    GameNetworkHandler.showRankList(tokens);
                    break;
                case 45:
                    // Server message
                    String svrMsg = msg.getInput().readUTF();
                    GameNetworkHandler.showServerMessage(svrMsg);
                    break;
                case 46:
                    // Add friend message
                    String friendMsg = msg.getInput().readUTF();
                    GameNetworkHandler.addFriendMessage(friendMsg);
                    break;
                case 47:
                    // String read and ignored
                    msg.getInput().readUTF();
                    break;
                case 48:
                    // Payment / SMS confirmation
                    String paySmsCode = msg.getInput().readUTF();
                    String payMsg = msg.getInput().readUTF();
                    byte payType = msg.getInput().readByte();
                    controller.confirmSmsPurchase(paySmsCode, payMsg, payType);
                    break;
                case 52:
                    // Money update
                    byte moneyType = msg.getInput().readByte();
                    byte subType = msg.getInput().readByte();
                    int targetId = msg.getInput().readInt();
                    int amount = msg.getInput().readInt();
                    String moneyNotice = msg.getInput().readUTF();
                    // subType is passed before moneyType, the reverse of the order they are read.
                    GameNetworkHandler.onMoneyUpdate(subType, moneyType, targetId, amount, moneyNotice);
                    break;
                case 55:
                    // Room level names
                    byte levelCount = msg.getInput().readByte();
                    // The count byte is signed, so at most 127 names are read, and a negative
                    // count throws at allocation. The finished array replaces roomLevelNames on
                    // the RoomListScreen singleton.
                    String[] levels = new String[levelCount];
                    for (int i = 0; i < levelCount; i++)
                    {
                        levels[i] = msg.getInput().readUTF();
                    }
                    RoomListScreen.getInstance().roomLevelNames = levels;
                    break;
                case 61:
                    // Switch room mode
                    controller.switchRoomMode(msg.getInput().readByte());
                    break;
                case 71:
                    // Sorted table list
                    Vector finishList = new Vector();
                    byte finishStatus = msg.getInput().readByte();
                    // A finish status byte comes first. Each record then takes seven bytes
                    // (status, packed byte, flags byte, score int), read until available() is
                    // zero.
                    for (; msg.getInput().available() > 0;)
                    {
                        SeatInfo fr = new SeatInfo();
                        fr.status = msg.getInput().readByte();
                        // One unsigned byte packs two values: the low four bits are the seat and
                        // the high four bits the level. For example, 53 gives seat 53 % 16 = 5 and
                        // level 53 / 16 = 3.
                        int ediAndLevel = msg.getInput().readUnsignedByte();
                        fr.seat = (byte)(ediAndLevel % 16);
                        fr.level = (byte)(ediAndLevel / 16);
                        // Bit 0 sets ready and bit 1 sets finished, so a value of 3 sets both and
                        // 2 sets only finished.
                        int readyFlags = msg.getInput().readUnsignedByte();
                        fr.ready = (readyFlags & 1) != 0;
                        fr.finished = (readyFlags & 2) != 0;
                        fr.score = msg.getInput().readInt();
                        // The display name is the formatted score with a dollar sign appended,
                        // built from the value just read.
                        fr.name = new StringBuffer(String.valueOf(GameCanvas.formatNumber(fr.score))).append("$").toString();
                        finishList.addElement(fr);
                    }
                    GameNetworkHandler.showSortedList(finishStatus, finishList);
                    break;
                case 73:
                    // Dialog with OK and close options
                    String host = msg.getInput().readUTF();
                    String param1 = msg.getInput().readUTF();
                    String param2 = msg.getInput().readUTF();
                    // The first string is used as the dialog text. The same ConnectAction2 backs
                    // both the OK item and the blank-label centre item, so either key runs it with
                    // param1 and param2, and the third item gets a CloseOfferAction. show
                    // configures the dialog before it is stored as GameCanvas.modal.
                    ConnectAction2 serverSelectHandler = new ConnectAction2(this, param1, param2);
                    GameCanvas.okDialog.show(host, new MenuItem("OK", serverSelectHandler), new MenuItem("", serverSelectHandler), new MenuItem("\u0110\u00f3ng", new CloseOfferAction(this)));
                    GameCanvas.modal = GameCanvas.okDialog;
                    break;
                case 74:
                    // Score update
                    byte scoreType = msg.getInput().readByte();
                    byte scoreRoom = msg.getInput().readByte();
                    int scorePlayer = msg.getInput().readInt();
                    byte scoreAction = msg.getInput().readByte();
                    GameNetworkHandler.onScoreUpdate(scoreType, scoreRoom, scorePlayer, scoreAction);
                    break;
                case 75:
                    // Rooms by type
                    Vector ranks = new Vector();
                    // Unlike case 39, this list starts with a short count. Each record adds a
                    // skipped short and a level short after the two ints.
                    short rankCount = msg.getInput().readShort();
                    // A count of zero or less reads nothing and passes an empty list.
                    for (int i = 0; i < rankCount; i++)
                    {
                        PlayerBalance rb = new PlayerBalance();
                        rb.stats.index = msg.getInput().readShort();
                        rb.name = msg.getInput().readUTF();
                        rb.setCoins(msg.getInput().readInt());
                        rb.setGold(msg.getInput().readInt());
                        msg.getInput().readShort();
                        rb.level = msg.getInput().readShort();
                        ranks.addElement(rb);
                    }
                    GameNetworkHandler.showRoomsByType(ranks);
                    break;
                case 76:
                    // Server result
                    short roomCln = msg.getInput().readShort();
                    byte cityCln = msg.getInput().readByte();
                    String roomInfo = msg.getInput().readUTF();
                    GameNetworkHandler.onServerResult(roomCln, cityCln, roomInfo);
                    break;
                case 77:
                    // Image data with row
                    ImageSlot imgSlot2 = new ImageSlot();
                    // The layout is a type byte, a slot index short, a row byte, then a short
                    // length and that many bytes. Only the type is passed separately; the rest
                    // travel in the slot and the array.
                    byte ty = msg.getInput().readByte();
                    imgSlot2.index = msg.getInput().readShort();
                    imgSlot2.row = msg.getInput().readByte();
                    short dataLen = msg.getInput().readShort();
                    byte[] imageData1 = new byte[dataLen];
                    msg.getInput().read(imageData1);
                    GameNetworkHandler.onImageData(ty, imgSlot2, imageData1);
                    break;
                case 78:
                    // Player info
                    String friendName = msg.getInput().readUTF();
                    short friendLevel = msg.getInput().readShort();
                    int friendGold = msg.getInput().readInt();
                    controller.confirmTransfer(friendName, friendLevel, friendGold);
                    break;
                case 79:
                    // OK message dialog
                    String okMsg = msg.getInput().readUTF();
                    GameCanvas.showOkDialog(okMsg);
                    break;
                case 80:
                    // Error message
                    String errMsg = msg.getInput().readUTF();
                    GameNetworkHandler.onRoomJoinedNotice(errMsg);
                    break;
                case 81:
                    // Group info / login result
                    GroupInfo group = new GroupInfo();
                    group.name = msg.getInput().readUTF();
                    // displayName is derived from the name by FontSet.toDisplayName as soon as the
                    // name is read.
                    group.displayName = FontSet.toDisplayName(group.name);
                    group.info = msg.getInput().readUTF();
                    group.title = msg.getInput().readUTF();
                    group.avatarId = msg.getInput().readShort();
                    group.money = msg.getInput().readInt();
                    // A new IntTriple is created before its two bytes are set, while badge is used
                    // as it comes from the GroupInfo constructor.
                    group.level = new IntTriple();
                    group.level.value1 = msg.getInput().readByte();
                    group.level.value3 = msg.getInput().readByte();
                    group.description = msg.getInput().readUTF();
                    group.badge.index = msg.getInput().readShort();
                    group.badge.flag = msg.getInput().readByte();
                    GameNetworkHandler.onLoginResult(group);
                    break;
                case 82:
                    // Chat room result with message
                    byte qId = msg.getInput().readByte();
                    String roomMessage = msg.getInput().readUTF();
                    int playerCount = msg.getInput().readInt();
                    // This badge index and flag pair is read once and copied into every entry of
                    // the list.
                    short avId = msg.getInput().readShort();
                    byte avCol = msg.getInput().readByte();
                    // The records follow a short count. Each carries id, name, group, avatar index
                    // and seat number, with no level bytes.
                    short roomCount = msg.getInput().readShort();
                    Vector roomList = new Vector();
                    for (int i = 0; i < roomCount; i++)
                    {
                        Player rp = new Player();
                        rp.id = msg.getInput().readInt();
                        rp.badge.index = avId;
                        rp.badge.flag = avCol;
                        // An entry whose id equals the int read as playerCount is flagged
                        // banned, and all others are cleared.
                        if (rp.id == playerCount)
                        {
                            rp.banned = true;
                        }
                        else
                        {
                            rp.banned = false;
                        }
                        // name is assigned directly rather than through setName, unlike cases 8,
                        // 12, 29, 30, 31 and 36.
                        rp.name = msg.getInput().readUTF();
                        rp.setGroup(msg.getInput().readInt());
                        rp.avatar.index = msg.getInput().readShort();
                        rp.seatNo = msg.getInput().readInt();
                        rp.computeStars();
                        roomList.addElement(rp);
                    }
                    GameNetworkHandler.showChatRoom(roomList, roomMessage, qId);
                    break;
                case 83:
                    // Waiting room list
                    Vector waitRooms = new Vector();
                    // Count-prefixed like case 82. Records follow case 81's layout minus the info
                    // and description strings, and displayName is not set here.
                    short waitCount = msg.getInput().readShort();
                    for (int i = 0; i < waitCount; i++)
                    {
                        GroupInfo wr = new GroupInfo();
                        wr.name = msg.getInput().readUTF();
                        wr.title = msg.getInput().readUTF();
                        wr.avatarId = msg.getInput().readShort();
                        wr.money = msg.getInput().readInt();
                        wr.level = new IntTriple();
                        wr.level.value1 = msg.getInput().readByte();
                        wr.level.value3 = msg.getInput().readByte();
                        wr.badge.index = msg.getInput().readShort();
                        wr.badge.flag = msg.getInput().readByte();
                        waitRooms.addElement(wr);
                    }
                    GameNetworkHandler.showWaitingList(waitRooms);
                    break;
                case 84:
                    // Room list
                    Vector rooms = new Vector();
                    short roomCount2 = msg.getInput().readShort();
                    for (int i = 0; i < roomCount2; i++)
                    {
                        // Each room is only a short index and a name.
                        PlayerBalance rb2 = new PlayerBalance();
                        rb2.stats.index = msg.getInput().readShort();
                        rb2.name = msg.getInput().readUTF();
                        rooms.addElement(rb2);
                    }
                    GameNetworkHandler.showRoomList(rooms);
                    break;
                case 87:
                    // Player invite / room action
                    boolean hasPlayers = msg.getInput().readBoolean();
                    if (hasPlayers)
                    {
                        Vector inviteList = new Vector();
                        byte inviteCount = msg.getInput().readByte();
                        for (int i = 0; i < inviteCount; i++)
                        {
                            Player invitee = new Player();
                            // Invitee fields come name first, then id, and group is set directly
                            // rather than through setGroup.
                            invitee.name = msg.getInput().readUTF();
                            invitee.id = msg.getInput().readInt();
                            invitee.avatar.index = msg.getInput().readShort();
                            invitee.badge.index = msg.getInput().readShort();
                            invitee.badge.flag = msg.getInput().readByte();
                            invitee.group = msg.getInput().readInt();
                            inviteList.addElement(invitee);
                        }
                        GameNetworkHandler.showFriendInvite(inviteList);
                    }
                    else
                    {
                        String roomName = msg.getInput().readUTF();
                        byte roomActionType = msg.getInput().readByte();
                        byte seatType = msg.getInput().readByte();
                        controller.promptTrade(roomName, roomActionType, seatType);
                    }
                    break;
                default:
                    // Delegate unhandled types to the communications layer
                    channel.handlePacket(msg);
                    break;
            }
        }
        catch (Exception e)
        {
            // The exception is only printed. The partly parsed packet is abandoned, and the next
            // call to handlePacket starts fresh.
            e.printStackTrace();
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("em");
    }

    public static void staticSuperCleaningRoutine()
    {
        // Clearing the reference lets getInstance build a new dispatcher, with a new controller
        // and a null channel.
        instance = null;
    }
}
