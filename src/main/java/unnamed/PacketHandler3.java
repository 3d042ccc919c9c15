/*
 * Decodes server packets for the lobby and table screens. The single handler is created on first
 * use by getInstance and dropped by staticSuperCleaningRoutine. handlePacket reads each type's
 * fields from packet.getInput() in a fixed order and builds PlayerInfo2, RoomInfo, CurrencyAmount
 * and similar objects. It passes them to static GameNetworkHandler2 callbacks, to its own store
 * instance, or to Dialogs. Types it does not match go to connection. Any exception in a case is
 * printed and the packet is abandoned, so objects assigned before the failure keep whatever fields
 * were already read.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class PacketHandler3 {

   /**
    * Instance-level handler, used only for the types whose callbacks are not static (11, 35, 48,
    * 61, 78 and 87).
    */
   private GameNetworkHandler2 store = new GameNetworkHandler2();
   /**
    * Public and not set here, so it must be assigned before an unmatched packet type arrives. If
    * it is null, the resulting NullPointerException is caught and printed by handlePacket.
    */
   public MessageHandler connection;
   private static PacketHandler3 instance;

   static {
      CalraRel.classLoaded("nx");
   }


   /**
    * Creates the handler on the first call and returns that same object until
    * staticSuperCleaningRoutine clears it.
    */
   public static PacketHandler3 getInstance() {
      if(instance == null) {
         instance = new PacketHandler3();
      }

      return instance;
   }

   // Dispatches an incoming packet by its type; unknown types go to the connection handler.
   public final void handlePacket(DataPacket packet) {
      // Wraps every case, so a short packet, a bad length or a missing session ends only the
      // current packet and is printed, not thrown.
      try {

         // Each case reads successive fields through getInput(), so the order of reads in a case
         // is the packet layout; reordering two reads shifts every later field.
         switch(packet.type) {
         case 3:
            // The session is replaced before any field is read; if a read fails,
            // MainMidlet.session stays as a partly filled object.
            MainMidlet.session = new PlayerInfo2();
            MainMidlet.session.id = packet.getInput().readInt();
            MainMidlet.session.setAmount(packet.getInput().readInt());
            MainMidlet.session.avatar.index = packet.getInput().readShort();
            MainMidlet.session.progress.value1 = packet.getInput().readByte();
            MainMidlet.session.progress.value3 = packet.getInput().readByte();
            MainMidlet.session.computeStars();
            MainMidlet.session.badge.index = packet.getInput().readShort();
            MainMidlet.session.badge.level = packet.getInput().readByte();
            MainMidlet.session.banker = packet.getInput().readBoolean();

            MainMidlet.session.bet = packet.getInput().readInt();
            // Runs only after every login field, bet included, has been read into the new session.
            GameNetworkHandler2.onLoginSuccess();
            break;
         case 4:
            GameNetworkHandler2.showAlert(packet.getInput().readUTF());
            break;
         case 5: {
            MessageData message = new MessageData();
            message.type = packet.getInput().readInt();
            message.title = packet.getInput().readUTF();
            message.text = packet.getInput().readUTF();
            GameNetworkHandler2.onChatReceived(message);
            break;
         }
         case 6: {
            Vector positions = new Vector();

            // The entry count is not sent; entries are read while bytes remain, 4 bytes each with
            // the third discarded, so 12 remaining bytes give 3 positions.
            while(packet.getInput().available() > 0) {
               Position2 position = new Position2();
               position.status = packet.getInput().readByte();
               position.slot = packet.getInput().readByte();
               packet.getInput().readByte();
               position.value = packet.getInput().readByte();
               positions.addElement(position);
            }

            GameNetworkHandler2.setRoomList(positions);
            break;
         }
         case 8: {
            // Two bytes and two ints precede the player entries; they are passed through unchanged
            // to onMatchStart.
            byte firstByte = packet.getInput().readByte();
            byte secondByte = packet.getInput().readByte();
            int firstInt = packet.getInput().readInt();
            int secondInt = packet.getInput().readInt();
            Vector players = new Vector();

            while(packet.getInput().available() > 0) {
               PlayerInfo2 player = new PlayerInfo2();
               player.id = packet.getInput().readInt();
               // An id of -1 is a placeholder entry of 4 bytes only: its name is set empty and
               // none of the remaining fields are read for it.
               if(player.id == -1) {
                  player.setName("");
               } else {
                  player.setName(packet.getInput().readUTF());
                  player.setAmount(packet.getInput().readInt());
                  player.avatar.index = packet.getInput().readShort();
                  player.progress.value1 = packet.getInput().readByte();
                  player.progress.value3 = packet.getInput().readByte();
                  player.computeStars();
                  player.badge.index = packet.getInput().readShort();
                  player.badge.level = packet.getInput().readByte();
                  player.active = packet.getInput().readBoolean();
                  // Requires MainMidlet.session from an earlier type-3 packet. For the local player,
                  // the session takes the same progress object (shared, not copied) and the amount
                  // from this entry.
                  if(player.id == MainMidlet.session.id) {
                     MainMidlet.session.progress = player.progress;
                     MainMidlet.session.setAmount(player.amount);
                  }
               }

               players.addElement(player);
            }

            GameNetworkHandler2.onMatchStart(firstByte, secondByte, firstInt, secondInt, players);
            break;
         }
         case 9: {
            byte firstByte = packet.getInput().readByte();
            byte secondByte = packet.getInput().readByte();
            int value = packet.getInput().readInt();
            // The int is read into a local first, so the string that follows it in the packet is
            // read second even though it is passed as the third argument.
            GameNetworkHandler2.onTableChat(firstByte, secondByte, packet.getInput().readUTF(), value);
            break;
         }
         case 10:
            GameNetworkHandler2.showNotice(packet.getInput().readUTF());
            break;
         case 11: {
            byte firstByte = packet.getInput().readByte();
            byte secondByte = packet.getInput().readByte();
            int value = packet.getInput().readInt();
            this.store.onPlayerKicked(firstByte, secondByte, value);
            break;
         }
         case 12: {
            PlayerInfo2 player = new PlayerInfo2();
            // The seat byte comes before the player id in this layout.
            byte seat = packet.getInput().readByte();
            player.id = packet.getInput().readInt();
            player.setName(packet.getInput().readUTF());
            player.setAmount(packet.getInput().readInt());
            player.avatar.index = packet.getInput().readShort();
            player.progress.value1 = packet.getInput().readByte();
            player.progress.value3 = packet.getInput().readByte();
            player.computeStars();
            player.badge.index = packet.getInput().readShort();
            player.badge.level = packet.getInput().readByte();
            // A joining player always starts inactive with rank -1, whatever the packet contains.
            player.active = false;
            player.rank = -1;
            GameNetworkHandler2.onPlayerJoin(seat, player);
            break;
         }
         case 14:
            // Java evaluates arguments left to right, so the first int read becomes the first
            // argument.
            GameNetworkHandler2.onPlayerScore(packet.getInput().readInt(), packet.getInput().readInt());
            break;
         case 16:
            GameNetworkHandler2.onPlayerReady(packet.getInput().readInt(), packet.getInput().readBoolean());
            break;
         case 17: {
            int id = packet.getInput().readInt();
            String message = packet.getInput().readUTF();

            CalraRel.out.println(id + " : " + message);
            GameNetworkHandler2.onRoomMessage(id, message);
            break;
         }
         case 19:
            // Two bytes then an int, read in argument order.
            GameNetworkHandler2.onPlayerLeave(packet.getInput().readByte(), packet.getInput().readByte(), packet.getInput().readInt());
            break;
         case 29: {
            Vector players = new Vector();

            while(packet.getInput().available() > 0) {
               PlayerInfo2 player = new PlayerInfo2();
               player.id = packet.getInput().readInt();
               player.setName(packet.getInput().readUTF());
               player.setAmount(packet.getInput().readInt());
               player.avatar.index = packet.getInput().readShort();
               // Unlike the other lists, this layout carries an activity byte (any non-zero value
               // means active) and no progress bytes, so computeStars is not called.
               player.active = packet.getInput().readByte() != 0;
               player.badge.index = packet.getInput().readShort();
               player.badge.level = packet.getInput().readByte();
               players.addElement(player);
            }

            GameNetworkHandler2.showInvitesList(players);
            break;
         }
         case 30: {
            byte mode = packet.getInput().readByte();
            Vector players = new Vector();

            while(packet.getInput().available() > 0) {
               PlayerInfo2 player = new PlayerInfo2();
               player.id = packet.getInput().readInt();
               player.setName(packet.getInput().readUTF());
               player.setAmount(packet.getInput().readInt());
               player.avatar.index = packet.getInput().readShort();
               player.progress.value1 = packet.getInput().readByte();
               player.progress.value3 = packet.getInput().readByte();
               player.computeStars();
               player.badge.index = packet.getInput().readShort();
               player.badge.level = packet.getInput().readByte();
               // Entries of this list are always marked active.
               player.active = true;
               players.addElement(player);
            }

            GameNetworkHandler2.showFriendsList(mode, players);
            break;
         }
         case 31: {
            // Same entry layout as type 30; only the callback differs, and mode is widened to int
            // for it.
            byte mode = packet.getInput().readByte();
            Vector players = new Vector();

            while(packet.getInput().available() > 0) {
               PlayerInfo2 player = new PlayerInfo2();
               player.id = packet.getInput().readInt();
               player.setName(packet.getInput().readUTF());
               player.setAmount(packet.getInput().readInt());
               player.avatar.index = packet.getInput().readShort();
               player.progress.value1 = packet.getInput().readByte();
               player.progress.value3 = packet.getInput().readByte();
               player.computeStars();
               player.badge.index = packet.getInput().readShort();
               player.badge.level = packet.getInput().readByte();
               player.active = true;
               players.addElement(player);
            }

            GameNetworkHandler2.showOnlineList((int)mode, players);
            break;
         }
         case 32:
            GameNetworkHandler2.onAddFriendResult(packet.getInput().readByte());
            break;
         case 33:
            GameNetworkHandler2.onRemoveFriendResult(packet.getInput().readByte());
            break;
         case 34: {
            // The leading int is checked only against -1; for -1 nothing else is read and a fixed
            // message is shown.
            if(packet.getInput().readInt() != -1) {
               String name = packet.getInput().readUTF();
               int money = packet.getInput().readInt();
               // A short in the profile layout is read and discarded.
               packet.getInput().readShort();
               PlayerInfo2 info;
               (info = new PlayerInfo2()).progress.value1 = packet.getInput().readByte();
               info.progress.value3 = packet.getInput().readByte();
               info.computeStars();
               int wins = packet.getInput().readInt();
               int losses = packet.getInput().readInt();
               int draws = packet.getInput().readInt();
               int quits = packet.getInput().readInt();
               // The message joins the name, money, the two progress values and the four counters,
               // in that order.
               Dialogs.showMessage(new StringBuffer("T\u00ean: ").append(name).append(". Ti\u1ec1n: ").append(money).append("$. Level: ").append(info.progress.value1).append("+").append(info.progress.value3).append("%. Th\u1eafng: ").append(wins).append(". Thua: ").append(losses).append(". H\u00f2a: ").append(draws).append(". B\u1ecf cu\u1ed9c: ").append(quits).toString());
            } else {
               Dialogs.showMessage("Kh\u00f4ng th\u1ec3 xem th\u00f4ng tin");
            }
            break;
         }
         case 35:
            // Reads string, boolean, string, string, in argument order.
            this.store.registerGameId(packet.getInput().readUTF(), packet.getInput().readBoolean(), packet.getInput().readUTF(), packet.getInput().readUTF());
            break;
         case 36: {
            Vector players = new Vector();

            while(packet.getInput().available() > 0) {
               PlayerInfo2 player = new PlayerInfo2();
               player.id = packet.getInput().readInt();
               player.setName(packet.getInput().readUTF());
               players.addElement(player);
            }

            GameNetworkHandler2.addFriendByNick(players);
            break;
         }
         case 38: {
            ImageTile tile;
            (tile = new ImageTile()).index = packet.getInput().readShort();
            short length;
            // The length prefix is a signed short, so a wire value above 32767 becomes negative.
            // The allocation then throws NegativeArraySizeException, which the outer catch prints.
            byte[] data = new byte[length = packet.getInput().readShort()];
            packet.getInput().read(data);
            GameNetworkHandler2.onAvatarData(tile, data);
            break;
         }
         case 39: {
            CalraRel.out.println("on avatar list");
            Vector items = new Vector();

            while(packet.getInput().available() > 0) {
               CurrencyAmount item = new CurrencyAmount();
               item.icon.index = packet.getInput().readShort();
               item.title = packet.getInput().readUTF();
               item.setCoins(packet.getInput().readInt());
               item.setGold(packet.getInput().readInt());
               items.addElement(item);
            }

            GameNetworkHandler2.showShopList(items);
            break;
         }
         case 43:
            GameNetworkHandler2.onAvatarPurchased(packet.getInput().readShort(), packet.getInput().readByte());
            break;
         case 44: {
            Vector entries = new Vector();

            while(packet.getInput().available() > 0) {
               ServerEntry entry = new ServerEntry();
               entry.title = packet.getInput().readUTF();
               entry.message = packet.getInput().readUTF();
               // Each entry's message is logged as it is read.
               CalraRel.out.println(entry.message);
               entry.action = packet.getInput().readUTF();
               entries.addElement(entry);
            }

            GameNetworkHandler2.showAvatarList(entries);
            break;
         }
         case 45:
            GameNetworkHandler2.showToast(packet.getInput().readUTF());
            break;
         case 46:
            GameNetworkHandler2.showNotification(packet.getInput().readUTF());
            break;
         case 47:
            // The string of type 47 is consumed and dropped.
            packet.getInput().readUTF();
            break;
         case 48:
            // Two strings then a byte, in argument order.
            this.store.promptConfirm(packet.getInput().readUTF(), packet.getInput().readUTF(), packet.getInput().readByte());
            break;
         case 52: {
            // The first byte is held back; the second byte read becomes the first argument and the
            // held byte the second.
            byte firstByte = packet.getInput().readByte();
            GameNetworkHandler2.onPlayerGift(packet.getInput().readByte(), firstByte, packet.getInput().readInt(), packet.getInput().readInt(), packet.getInput().readUTF());
            break;
         }
         case 55: {
            byte count;
            // The count is a signed byte; a negative value makes the allocation throw, and the
            // outer catch prints it.
            String[] names = new String[count = packet.getInput().readByte()];

            for(int i = 0; i < count; ++i) {
               names[i] = packet.getInput().readUTF();
            }

            // Replaces the whole name array on the room list screen singleton.
            RoomListScreen2.getInstance().roomTypeNames = names;
            break;
         }
         case 61:
            this.store.setRoomCategory(packet.getInput().readByte());
            break;
         case 71: {
            Vector tables = new Vector();
            byte mode = packet.getInput().readByte();

            while(packet.getInput().available() > 0) {
               PlayerInfo3 table;
               (table = new PlayerInfo3()).kind = packet.getInput().readByte();
               // low nibble holds the level, high nibble the seat
               int packed = packet.getInput().readUnsignedByte();
               // readUnsignedByte gives 0 to 255, so both halves fall in 0 to 15; e.g. 53 gives
               // level 53 % 16 = 5 and seat 53 / 16 = 3.
               table.level = (byte)(packed % 16);
               table.seat = (byte)(packed / 16);
               int flags = packet.getInput().readUnsignedByte();
               // Bit 0 sets ready and bit 1 sets locked; flags 3 sets both, 2 only locked.
               table.ready = (flags & 1) != 0;
               table.locked = (flags & 2) != 0;
               table.money = packet.getInput().readInt();
               // The nickname shown for a table is its formatted money followed by "$".
               table.nickname = (new StringBuffer(String.valueOf(Dialogs.formatNumber(table.money)))).append("$").toString();
               tables.addElement(table);
            }

            GameNetworkHandler2.setRoomMode(mode, tables);
            break;
         }
         case 73: {
            String text = packet.getInput().readUTF();
            String first = packet.getInput().readUTF();
            String second = packet.getInput().readUTF();
            // One confirm action serves both the left and the empty-labelled center key; only the
            // right key dismisses.
            ConfirmAction3 confirm = new ConfirmAction3(this, first, second);
            Dialogs.dialog.show(text, new MenuItem2("OK", confirm), new MenuItem2("", confirm), new MenuItem2("\u0110\u00f3ng", new DismissAction6(this)));
            // Making the dialog the overlay after show fills it is what puts it on screen.
            Dialogs.overlay = Dialogs.dialog;
            break;
         }
         case 74:
            GameNetworkHandler2.onPlayerMove(packet.getInput().readByte(), packet.getInput().readByte(), packet.getInput().readInt(), packet.getInput().readByte());
            break;
         case 75: {
            Vector items = new Vector();
            // This list is count-prefixed rather than read until the input is empty, so trailing
            // bytes are left unread.
            short count = packet.getInput().readShort();

            for(int i = 0; i < count; ++i) {
               CurrencyAmount item;
               (item = new CurrencyAmount()).icon.index = packet.getInput().readShort();
               item.title = packet.getInput().readUTF();
               item.setCoins(packet.getInput().readInt());
               item.setGold(packet.getInput().readInt());
               // A short between the gold amount and the item count is skipped.
               packet.getInput().readShort();
               item.count = packet.getInput().readShort();
               items.addElement(item);
            }

            GameNetworkHandler2.showBagList(items);
            break;
         }
         case 76:
            GameNetworkHandler2.onItemAction(packet.getInput().readShort(), packet.getInput().readByte(), packet.getInput().readUTF());
            break;
         case 77: {
            ImageTile tile = new ImageTile();
            // The kind byte comes before the tile index and level, then a short-length prefixed
            // byte block as in type 38.
            byte kind = packet.getInput().readByte();
            tile.index = packet.getInput().readShort();
            tile.level = packet.getInput().readByte();
            short length;
            byte[] data = new byte[length = packet.getInput().readShort()];
            packet.getInput().read(data);
            GameNetworkHandler2.onImageData(kind, tile, data);
            break;
         }
         case 78:
            this.store.promptPayment(packet.getInput().readUTF(), packet.getInput().readShort(), packet.getInput().readInt());
            break;
         case 79:
            Dialogs.showMessage(packet.getInput().readUTF());
            break;
         case 80:
            GameNetworkHandler2.onRoomFullError(packet.getInput().readUTF());
            break;
         case 81: {
            RoomInfo room;
            (room = new RoomInfo()).name = packet.getInput().readUTF();
            // The owner is looked up from the name right after the name is read, before the rest
            // of the room fields.
            room.owner = Fonts.lookupOwner(room.name);
            room.address = packet.getInput().readUTF();
            room.host = packet.getInput().readUTF();
            room.level = packet.getInput().readShort();
            room.price = packet.getInput().readInt();
            // A fresh IntTriple is given only value1 and value3 from the packet.
            room.icon = new IntTriple();
            room.icon.value1 = packet.getInput().readByte();
            room.icon.value3 = packet.getInput().readByte();
            room.note = packet.getInput().readUTF();
            room.stats.index = packet.getInput().readShort();
            room.stats.level = packet.getInput().readByte();
            GameNetworkHandler2.onRoomInfo(room);
            break;
         }
         case 82: {
            byte mode = packet.getInput().readByte();
            String title = packet.getInput().readUTF();
            int bankerId = packet.getInput().readInt();
            // The badge fields are read once and copied into every player of the list.
            short badgeValue1 = packet.getInput().readShort();
            byte badgeValue2 = packet.getInput().readByte();
            short count = packet.getInput().readShort();
            Vector players = new Vector();

            for(int i = 0; i < count; ++i) {
               PlayerInfo2 player = new PlayerInfo2();
               player.id = packet.getInput().readInt();
               player.badge.index = badgeValue1;
               player.badge.level = badgeValue2;
               // The banker flag is derived by comparing each id to bankerId. Only a
               // matching entry is marked.
               if(player.id == bankerId) {
                  player.banker = true;
               } else {
                  player.banker = false;
               }

               // The name is assigned to the field directly here, while most other cases call
               // setName.
               player.name = packet.getInput().readUTF();
               player.setAmount(packet.getInput().readInt());
               player.avatar.index = packet.getInput().readShort();
               // No progress bytes are read in this layout, so computeStars runs after the rating
               // is set.
               player.rating = packet.getInput().readInt();
               player.computeStars();
               players.addElement(player);
            }

            GameNetworkHandler2.showSearchResult(players, title, mode);
            break;
         }
         case 83: {
            Vector rooms = new Vector();
            short count = packet.getInput().readShort();

            for(int i = 0; i < count; ++i) {
               RoomInfo room;
               (room = new RoomInfo()).name = packet.getInput().readUTF();
               room.host = packet.getInput().readUTF();
               room.level = packet.getInput().readShort();
               room.price = packet.getInput().readInt();
               room.icon = new IntTriple();
               room.icon.value1 = packet.getInput().readByte();
               room.icon.value3 = packet.getInput().readByte();
               room.stats.index = packet.getInput().readShort();
               room.stats.level = packet.getInput().readByte();
               rooms.addElement(room);
            }

            GameNetworkHandler2.showLeaderboard(rooms);
            break;
         }
         case 84: {
            Vector items = new Vector();
            short count = packet.getInput().readShort();

            for(int i = 0; i < count; ++i) {
               CurrencyAmount item;
               (item = new CurrencyAmount()).icon.index = packet.getInput().readShort();
               item.title = packet.getInput().readUTF();
               items.addElement(item);
            }

            GameNetworkHandler2.onItemList(items);
            break;
         }
         case 87: {
            // The leading boolean chooses between a player list and a dialog built from a string
            // and two bytes.
            if(packet.getInput().readBoolean()) {
               Vector players = new Vector();
               byte count = packet.getInput().readByte();

               for(int i = 0; i < count; ++i) {
                  PlayerInfo2 player;
                  (player = new PlayerInfo2()).name = packet.getInput().readUTF();
                  player.id = packet.getInput().readInt();
                  player.avatar.index = packet.getInput().readShort();
                  player.badge.index = packet.getInput().readShort();
                  player.badge.level = packet.getInput().readByte();
                  // The amount is assigned to the field directly rather than through setAmount.
                  player.amount = packet.getInput().readInt();
                  players.addElement(player);
               }

               GameNetworkHandler2.onRoomListUpdate(players);
            } else {
               String text = packet.getInput().readUTF();
               byte firstByte = packet.getInput().readByte();
               byte secondByte = packet.getInput().readByte();
               this.store.showDialog(text, firstByte, secondByte);
            }
            break;
         }
         default:
            // Every type not matched above is handed on to the connection handler.
            this.connection.handle(packet);
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("nx");
   }

   public static void staticSuperCleaningRoutine() {
      // Clearing the instance makes the next getInstance call build a new handler with a fresh
      // store.
      instance = null;
   }
}
