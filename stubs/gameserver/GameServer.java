// Stand-in for the game server both client versions speak to (protocol "2.0.1"): a plain TCP server on loopback that
// keeps accounts, who is online, rooms and tables, friends, waiting messages, guilds and a shop, and answers each
// message from that state. Billing is not served: SMS top-ups and purchases are answered unpaid.
package gameserver;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class GameServer {

    static final String VERSION = "2.0.1";
    static final String DEFAULT_PASSWORD = "123456";
    /** Registration by SMS: the client sends REG_CODE + id to sms://REG_NUMBER, then tells us with 57. */
    static final String REG_CODE = "DK ";
    static final String REG_NUMBER = "0000";
    static final int START_GOLD = 50000;
    /** Games the client has a table and a handler for: 1 Caro, 2 Binh, 3 Tien len, 5 Co tuong, 7 Phom, 9 Cao, 10 Xi dach. */
    static final int[] MODES = {1, 2, 3, 5, 7, 9, 10};
    static final int ROOMS = 6;
    static final int TABLES = 12;
    static final int[] ROOM_LEVEL = {0, 0, 1, 1, 2, 3};
    static final int[] LEVEL_BET = {100, 1000, 5000, 20000};
    /** Room-type names (55), one per level; room list entries index them. */
    static final String[] LEVEL_NAMES = {"Sơ cấp", "Trung cấp", "Cao cấp", "VIP"};
    static final int PAGE = 10;
    /** -Dgameserver.trace=true logs every message received. */
    static final boolean TRACE = Boolean.getBoolean("gameserver.trace");

    /** Shop: avatars (list 39) {id, gold price, coin price}, items (list 75) {id, gold, coins, level}. */
    static final int[][] AVATARS = {{1, 0, 0}, {2, 2000, 2}, {3, 5000, 5}, {4, 10000, 10}, {5, 20000, 20}};
    static final String[] AVATAR_NAMES = {"Cơ bản", "Chú mèo", "Cô gái", "Cao bồi", "Ninja"};
    static final int[][] ITEMS = {{1, 3000, 3, 1}, {2, 8000, 8, 2}, {3, 15000, 15, 3}};
    static final String[] ITEM_NAMES = {"Bó hoa", "Ly bia", "Xe hơi"};
    /** Top-up offers (list 44): title, SMS text, number (or a web page, @username for the name). Paying is billing and is never credited here. */
    static final String[][] TOPUP = {{"Nạp 10.000 xu", "NAP ", REG_NUMBER}, {"Nạp 50.000 xu", "NAP5 ", REG_NUMBER},
            {"Nạp bằng thẻ cào", "http://wap.studio.example/napthe.php?u=@username", ""}};

    final Random random = new Random();
    private final Map<Integer, Account> accounts = new LinkedHashMap<Integer, Account>();
    private final Map<String, Account> byName = new HashMap<String, Account>();
    private final Map<Integer, Conn> online = new HashMap<Integer, Conn>();
    private final Map<Short, Guild> guilds = new LinkedHashMap<Short, Guild>();
    /** Rooms of each game: mode -> room number - 1 -> table number - 1. */
    private final Map<Integer, Table[][]> rooms = new HashMap<Integer, Table[][]>();
    private int nextId = 1001;
    private ServerSocket listener;

    public GameServer() {
        for (int t = 1; t <= 4; t++) {
            addAccount("test" + t, DEFAULT_PASSWORD).coins = 10;
        }
        Account a = byName.get("test1");
        Account b = byName.get("test2");
        a.friends.add(b.id);
        b.friends.add(a.id);
        a.friends.add(byName.get("test3").id);
        Guild g = new Guild((short) 1, "Hội Thử");
        g.info = "Bang hội thử nghiệm";
        g.description = "01/06/2010";
        g.ownerId = a.id;
        g.money = 120000;
        g.add(a);
        g.add(b);
        guilds.put(g.id, g);
        Guild h = new Guild((short) 2, "Hội Bạn");
        h.info = "Bang hội thứ hai";
        h.description = "15/09/2010";
        h.ownerId = byName.get("test4").id;
        h.money = 30000;
        h.add(byName.get("test4"));
        guilds.put(h.id, h);
        Conn house = new Conn(this, null);
        house.account = addAccount(House.NAME, Long.toHexString(random.nextLong()));
        house.house = new House(this, house);
        online.put(house.account.id, house);
        for (int m = 0; m < MODES.length; m++) {
            Table[][] r = new Table[ROOMS][TABLES];
            for (int i = 0; i < ROOMS; i++) {
                for (int t = 0; t < TABLES; t++) {
                    r[i][t] = new Table(this, MODES[m], i + 1, t + 1, LEVEL_BET[ROOM_LEVEL[i]]);
                }
            }
            rooms.put(MODES[m], r);
        }
    }

    private Account addAccount(String name, String password) {
        Account a = new Account(nextId++, name, password, START_GOLD);
        accounts.put(a.id, a);
        byName.put(name, a);
        return a;
    }

    /** Listens on 127.0.0.1; port 0 takes a free one. Returns the port. */
    public int start(int port) throws IOException {
        listener = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread t = new Thread(new Runnable() {
            public void run() {
                while (!listener.isClosed()) {
                    try {
                        Socket s = listener.accept();
                        s.setTcpNoDelay(true);
                        new Conn(GameServer.this, s).start();
                    } catch (IOException e) {
                        // closed
                    }
                }
            }
        }, "gameserver-accept");
        t.setDaemon(true);
        t.start();
        log("listening on 127.0.0.1:" + listener.getLocalPort());
        return listener.getLocalPort();
    }

    public void stop() throws IOException {
        listener.close();
    }

    public static void main(String[] args) throws Exception {
        new GameServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 19123);
        Thread.currentThread().join();
    }

    static void log(String s) {
        System.out.println("[gameserver] " + s);
    }

    // ---- state shared with Table ----

    Account account(int id) {
        return accounts.get(id);
    }

    Conn online(int id) {
        return online.get(id);
    }

    Table table(int mode, int room, int table) {
        Table[][] r = rooms.get(mode);
        if (r == null || room < 1 || room > ROOMS || table < 1 || table > TABLES) {
            return null;
        }
        return r[room - 1][table - 1];
    }

    // ---- connection events ----

    synchronized void disconnected(Conn c) {
        if (c.table != null) {
            c.table.leave(c);
        }
        if (c.account != null && online.get(c.account.id) == c) {
            online.remove(c.account.id);
            log(c.account.name + " left");
        }
    }

    synchronized void handle(Conn c, byte type, byte[] body) {
        if (TRACE) {
            log((c.account == null ? "guest" : c.account.name) + " -> " + type + " " + java.util.Arrays.toString(body));
        }
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(body));
        try {
            if (c.account == null) {
                handleGuest(c, type, in);
            } else {
                handleSession(c, type, in);
            }
        } catch (IOException e) {
            log("short message " + type + " (" + body.length + " bytes)");
        } catch (RuntimeException e) {
            log("message " + type + ": " + e);
            e.printStackTrace();
        }
    }

    /** Before login: the session start, login, registration, forgotten password, support. */
    private void handleGuest(Conn c, int type, DataInputStream in) throws IOException {
        switch (type) {
        case -1:
        case 58:
            return;
        case 1: {
            String name = in.readUTF().toLowerCase();
            String pass = in.readUTF();
            String version = in.readUTF();
            login(c, name, pass, version);
            return;
        }
        case 35:
            register(c, in.readUTF());
            return;
        case 57:
            smsSent(c, in.readUTF(), in.readUTF());
            return;
        case 72:
            request72(c, in.readByte(), readNullableUTF(in));
            return;
        default:
            c.send(new Packet(4).u("Bạn chưa đăng nhập."));
        }
    }

    private static String readNullableUTF(DataInputStream in) throws IOException {
        return in.available() > 0 ? in.readUTF() : "";
    }

    private void login(Conn c, String name, String pass, String version) {
        Account a = byName.get(name);
        if (!VERSION.equals(version)) {
            c.send(new Packet(4).u("Phiên bản " + version + " không còn được hỗ trợ. Xin tải phiên bản mới."));
            return;
        }
        if (a == null || !a.password.equals(pass)) {
            log("login refused for " + name);
            c.send(new Packet(4).u("Sai tên đăng nhập hoặc mật khẩu."));
            return;
        }
        Conn old = online.get(a.id);
        if (old != null) {
            old.send(new Packet(4).u("Tài khoản của bạn vừa đăng nhập ở nơi khác."));
            if (old.table != null) {
                old.table.leave(old);
            }
            old.account = null;
            old.close();
        }
        c.account = a;
        online.put(a.id, c);
        log(a.name + " logged in (id " + a.id + ")");
        c.send(new Packet(3).i(a.id).i(a.gold).s(a.avatar).b(a.level()).b(a.percent()).s(a.guildId).b(a.guildLevel())
                .z(a.guild != null && a.guild.ownerId == a.id).i(a.coins));
        c.send(new Packet(46).u("Chào mừng " + a.name + "! Có " + online.size() + " người đang chơi."));
        if (a.fresh) {
            // A new account's first login offers the guide page; the client puts the name in for @username.
            a.fresh = false;
            c.send(new Packet(48).u("Chào thành viên mới! Bạn có muốn xem hướng dẫn chơi không?")
                    .u("http://wap.studio.example/guide.php?u=@username").b(0));
        }
        for (Object[] m : a.inbox) {
            c.send(new Packet(5).i((Integer) m[0]).u((String) m[1]).u((String) m[2]));
        }
        a.inbox.clear();
    }

    private void register(Conn c, String id) {
        String name = id.toLowerCase();
        boolean ok = name.length() >= 5 && name.length() <= 16 && byName.get(name) == null;
        for (int k = 0; ok && k < name.length(); k++) {
            char ch = name.charAt(k);
            ok = ch >= 'a' && ch <= 'z' || ch >= '0' && ch <= '9' || ch == '_';
        }
        if (ok) {
            c.pendingRegistration = name;
        }
        c.send(new Packet(35).u(name).z(ok).u(REG_CODE).u(REG_NUMBER));
    }

    /** 57: the client sent an SMS. A registration SMS creates the account; anything else is billing and stays unpaid. */
    private void smsSent(Conn c, String text, String number) {
        String reg = c.pendingRegistration;
        if (reg != null && text.equalsIgnoreCase(REG_CODE + reg)) {
            c.pendingRegistration = null;
            if (byName.get(reg) == null) {
                addAccount(reg, DEFAULT_PASSWORD).fresh = true;
                // The real server answers the SMS with the password; the stand-in has no SMS, so it logs it.
                log("registered " + reg + ", password " + DEFAULT_PASSWORD);
                c.send(new Packet(79).u("Đã tạo tài khoản " + reg + ". Mật khẩu: " + DEFAULT_PASSWORD));
                return;
            }
        }
        log("SMS to " + number + " \"" + text + "\": billing, not credited");
        c.send(new Packet(79).u("Chưa nhận được thanh toán. Tài khoản không được cộng tiền."));
    }

    /** 72: 4 forgotten password, 5 register (MainMidlet), 6 own profile, 7 a player's info by name. */
    private void request72(Conn c, int kind, String text) {
        switch (kind) {
        case 4: {
            Account a = byName.get(text == null ? "" : text.toLowerCase());
            c.send(new Packet(79).u(a == null ? "Không có tài khoản " + text + "."
                    : "Mật khẩu của " + a.name + " đã được gửi tới số điện thoại đăng ký."));
            if (a != null) {
                log("password of " + a.name + " is " + a.password);
            }
            return;
        }
        case 5: {
            // MainMidlet's registration: the server picks a free game id; the client sends it by SMS, then 57.
            if (c.pendingRegistration == null) {
                int n = nextId;
                while (byName.get("vt" + n) != null) {
                    n++;
                }
                c.pendingRegistration = "vt" + n;
            }
            c.send(new Packet(35).u(c.pendingRegistration).z(true).u(REG_CODE).u(REG_NUMBER));
            return;
        }
        case 6: {
            Account a = c.account;
            if (a == null) {
                c.send(new Packet(4).u("Bạn chưa đăng nhập."));
                return;
            }
            Guild g = a.guild;
            c.send(new Packet(79).u("Tài khoản: " + a.name + ". Tiền: " + a.gold + "$. Lượng: " + a.coins + ". Level: "
                    + a.level() + "+" + a.percent() + "%. Bang hội: " + (g == null ? "chưa có" : g.name) + "."));
            return;
        }
        case 7:
            sendInfo(c, byName.get(text == null ? "" : text.toLowerCase()));
            return;
        default:
            c.send(new Packet(79).u("Yêu cầu không hỗ trợ."));
        }
    }

    private void handleSession(Conn c, int type, DataInputStream in) throws IOException {
        Account me = c.account;
        switch (type) {
        case -1:
        case 58:
            return;
        case 1:
            c.send(new Packet(4).u("Bạn đã đăng nhập."));
            return;
        case 84: {
            Packet p = new Packet(84).s(me.items.size());
            for (int id : me.items) {
                p.s(id).u(itemName(id));
            }
            c.send(p);
            return;
        }
        case 61: {
            int mode = in.readByte();
            if (rooms.get(mode) == null) {
                c.send(new Packet(79).u("Trò chơi này chưa mở."));
                return;
            }
            c.mode = mode;
            c.send(new Packet(61).b(mode));
            return;
        }
        case 6:
            sendRooms(c);
            return;
        case 71: {
            int room = in.readByte();
            if (rooms.get(c.mode) == null || room < 1 || room > ROOMS) {
                c.send(new Packet(79).u("Không có phòng này."));
                return;
            }
            c.room = room;
            sendTables(c, room);
            return;
        }
        case 8: {
            int room = in.readByte();
            int table = in.readByte();
            String pw = in.readUTF();
            join(c, table(c.mode, room, table), pw);
            return;
        }
        case 28:
            autoJoin(c);
            return;
        case 87:
            if (in.readBoolean()) {
                findPlayers(c);
            } else {
                invite(c, in.readInt());
            }
            return;
        case 34: {
            // A player's id asks for his info; a room number (both versions' table-list refresh) for its tables.
            int id = in.readInt();
            if (accounts.get(id) == null && rooms.get(c.mode) != null && id >= 1 && id <= ROOMS) {
                c.room = id;
                sendTables(c, id);
            } else {
                sendInfo(c, accounts.get(id));
            }
            return;
        }
        case 29:
            sendFriends(c);
            return;
        case 30:
        case 31:
            sendTop(c, type, in.readByte());
            return;
        case 32:
            addFriend(c, in.readInt());
            return;
        case 33: {
            boolean had = me.friends.remove(in.readInt());
            c.send(new Packet(33).b(had ? 0 : 1));
            return;
        }
        case 36: {
            String q = in.readUTF().toLowerCase();
            Packet p = new Packet(36);
            int n = 0;
            for (Account a : accounts.values()) {
                if (a != me && a.name.contains(q) && n++ < 20) {
                    p.i(a.id).u(a.name);
                }
            }
            c.send(p);
            return;
        }
        case 5:
            privateMessage(c, in.readInt(), in.readUTF());
            return;
        case 35:
            register(c, in.readUTF());
            return;
        case 57:
            smsSent(c, in.readUTF(), in.readUTF());
            return;
        case 72:
            request72(c, in.readByte(), readNullableUTF(in));
            return;
        case 39: {
            Packet p = new Packet(39);
            for (int k = 0; k < AVATARS.length; k++) {
                p.s(AVATARS[k][0]).u(AVATAR_NAMES[k]).i(AVATARS[k][1]).i(AVATARS[k][2]);
            }
            c.send(p);
            return;
        }
        case 44: {
            Packet p = new Packet(44);
            for (int k = 0; k < TOPUP.length; k++) {
                p.u(TOPUP[k][0]).u(TOPUP[k][1]).u(TOPUP[k][2]);
            }
            c.send(p);
            return;
        }
        case 75: {
            Packet p = new Packet(75).s(ITEMS.length);
            for (int k = 0; k < ITEMS.length; k++) {
                p.s(ITEMS[k][0]).u(ITEM_NAMES[k]).i(ITEMS[k][1]).i(ITEMS[k][2]).s(0).s(ITEMS[k][3]);
            }
            c.send(p);
            return;
        }
        case 43:
            buy(c, true, in.readShort(), in.readByte());
            return;
        case 76:
            buy(c, false, in.readShort(), in.readByte());
            return;
        case 38:
        case 77:
            // Images: the stand-in has no art, so the client keeps its blank placeholders.
            return;
        case 81: {
            Guild g = guilds.get(in.readShort());
            if (g == null) {
                c.send(new Packet(79).u("Không có bang hội này."));
                return;
            }
            Account owner = accounts.get(g.ownerId);
            c.send(new Packet(81).u(g.name).u(g.info).u(owner.name).s(g.members.size()).i(g.money).b(g.level())
                    .b(g.money % 100000 / 1000).u(g.description).s(g.id)
                    .b(g.level()));
            return;
        }
        case 82:
            guildMembers(c, in.readShort(), in.readByte());
            return;
        case 83: {
            List<Guild> top = new ArrayList<Guild>(guilds.values());
            Collections.sort(top, new Comparator<Guild>() {
                public int compare(Guild x, Guild y) {
                    return y.money - x.money;
                }
            });
            Packet p = new Packet(83).s(top.size());
            for (Guild g : top) {
                Account owner = accounts.get(g.ownerId);
                p.u(g.name).u(owner.name).s(g.members.size()).i(g.money).b(g.level()).b(g.money % 100000 / 1000).s(g.id)
                        .b(g.level());
            }
            c.send(p);
            return;
        }
        case 80: {
            Guild g = me.guild;
            if (g == null) {
                c.send(new Packet(79).u("Bạn chưa gia nhập bang hội."));
            } else if (g.ownerId == me.id) {
                c.send(new Packet(79).u("Chủ bang không thể rời bang hội."));
            } else {
                g.remove(me);
                // 80: GameMidlet shows the text and forgets its guild id.
                c.send(new Packet(80).u("Bạn đã rời " + g.name + "."));
            }
            return;
        }
        case 85: {
            Account a = accounts.get(in.readInt());
            Guild g = me.guild;
            if (g == null || g.ownerId != me.id || a == null || a.guild != g || a == me) {
                c.send(new Packet(79).u("Không thể loại thành viên này."));
                return;
            }
            g.remove(a);
            c.send(new Packet(79).u("Đã loại " + a.name + " khỏi bang hội."));
            Conn o = online.get(a.id);
            if (o != null) {
                o.send(new Packet(79).u("Bạn đã bị loại khỏi " + g.name + "."));
            }
            return;
        }
        case 78:
            guildInvite(c, in.readUTF());
            return;
        case 79:
            guildAnswer(c, in.readBoolean(), in.readShort(), in.readInt());
            return;
        case 17:
            transfer(c, in.readUTF(), in.readInt());
            return;
        default:
            if (c.table != null && in.available() >= 2) {
                int room = in.readByte();
                int table = in.readByte();
                if (c.table.room == room && c.table.no == table) {
                    c.table.handle(c, type, in);
                    return;
                }
            }
            log(me.name + ": message " + type + " ignored");
        }
    }

    // ---- rooms and tables ----

    private void sendRooms(Conn c) {
        Table[][] r = rooms.get(c.mode);
        if (r == null) {
            c.send(new Packet(79).u("Xin chọn trò chơi."));
            return;
        }
        Packet names = new Packet(55).b(LEVEL_NAMES.length);
        for (int k = 0; k < LEVEL_NAMES.length; k++) {
            names.u("Phòng " + LEVEL_NAMES[k] + " (cược " + LEVEL_BET[k] + "$)");
        }
        c.send(names);
        Packet p = new Packet(6);
        for (int i = 0; i < ROOMS; i++) {
            int players = 0;
            int seats = 0;
            for (Table t : r[i]) {
                players += t.count();
                seats += t.capacity;
            }
            int icon = players * 10 < seats * 3 ? 0 : players * 10 < seats * 7 ? 1 : 2;
            p.b(i + 1).b(icon).b(0).b(ROOM_LEVEL[i]);
        }
        c.send(p);
    }

    void sendTables(Conn c, int room) {
        Packet p = new Packet(71).b(room);
        for (Table t : rooms.get(c.mode)[room - 1]) {
            int flags = (t.password.length() > 0 && t.count() > 0 ? 1 : 0) | (t.playing ? 2 : 0);
            p.b(t.no).b(t.count() + 16 * t.maxSeats).b(flags).i(t.bet);
        }
        c.send(p);
    }

    private void join(Conn c, Table t, String pw) {
        if (t == null) {
            c.send(new Packet(79).u("Không có bàn này."));
            return;
        }
        if (c.table == t) {
            // Back to the table one sits at: the seat, ready flag and ownership stay.
            t.sendTable(c);
            return;
        }
        if (c.table != null) {
            c.table.leave(c);
        }
        if (t.password.length() > 0 && !t.password.equals(pw) && t.count() > 0) {
            c.send(new Packet(79).u("Sai mật khẩu."));
            return;
        }
        if (t.count() >= t.maxSeats) {
            c.send(new Packet(79).u("Bàn đã đủ người."));
            return;
        }
        if (c.account.gold < t.bet) {
            c.send(new Packet(79).u("Bạn không đủ tiền để vào bàn này."));
            return;
        }
        c.room = t.room;
        t.join(c);
    }

    private void autoJoin(Conn c) {
        Table[][] r = rooms.get(c.mode);
        if (r == null) {
            c.send(new Packet(79).u("Xin chọn trò chơi."));
            return;
        }
        Table best = null;
        for (int i = 0; i < ROOMS; i++) {
            if (c.room > 0 && i != c.room - 1) {
                continue;
            }
            for (Table t : r[i]) {
                if (t.password.length() == 0 && t.count() < t.maxSeats && t.bet <= c.account.gold && !t.playing
                        && (best == null || t.count() > best.count())) {
                    best = t;
                }
            }
        }
        if (best == null) {
            c.send(new Packet(79).u("Không tìm được bàn phù hợp."));
        } else {
            join(c, best, "");
        }
    }

    private void findPlayers(Conn c) {
        Packet p = new Packet(87).z(true);
        List<Account> idle = new ArrayList<Account>();
        for (Conn o : online.values()) {
            if (o != c && o.table == null && idle.size() < 20) {
                idle.add(o.account);
            }
        }
        p.b(idle.size());
        for (Account a : idle) {
            p.u(a.name).i(a.id).s(a.avatar).s(a.guildId).b(a.guildLevel()).i(a.gold);
        }
        c.send(p);
    }

    private void invite(Conn c, int id) {
        Conn o = online.get(id);
        if (c.table == null) {
            c.send(new Packet(79).u("Bạn chưa vào bàn."));
        } else if (o == null) {
            c.send(new Packet(79).u("Người chơi không trực tuyến."));
        } else if (o.table != null) {
            c.send(new Packet(79).u(o.account.name + " đang ở bàn khác."));
        } else {
            o.mode = c.table.mode;
            o.send(new Packet(87).z(false).u(c.account.name + " mời bạn vào bàn " + c.table.no + " phòng " + c.table.room
                    + ". Bạn có muốn vào không?").b(c.table.room).b(c.table.no));
            c.send(new Packet(10).u("Đã mời " + o.account.name + "."));
            if (o.house != null) {
                o.house.invited(c.table);
            }
        }
    }

    // ---- players and friends ----

    private void sendInfo(Conn c, Account a) {
        if (a == null) {
            c.send(new Packet(34).i(-1));
            return;
        }
        c.send(new Packet(34).i(a.id).u(a.name).i(a.gold).s(a.avatar).b(a.level()).b(a.percent()).i(a.wins).i(a.losses)
                .i(a.draws).i(a.quits));
    }

    private void sendFriends(Conn c) {
        Packet p = new Packet(29);
        for (int id : c.account.friends) {
            Account a = accounts.get(id);
            p.i(a.id).u(a.name).i(a.gold).s(a.avatar).b(online.containsKey(a.id) ? 1 : 0).s(a.guildId).b(a.guildLevel());
        }
        c.send(p);
    }

    /** 30: top by level, 31: top by gold; the page byte comes back first. */
    private void sendTop(Conn c, final int type, int page) {
        List<Account> all = new ArrayList<Account>(accounts.values());
        Collections.sort(all, new Comparator<Account>() {
            public int compare(Account x, Account y) {
                return type == 30 ? y.exp - x.exp : y.gold - x.gold;
            }
        });
        Packet p = new Packet(type).b(page);
        for (int k = Math.max(page, 0) * PAGE; k < all.size() && k < (Math.max(page, 0) + 1) * PAGE; k++) {
            p.player(all.get(k));
        }
        c.send(p);
    }

    private void addFriend(Conn c, int id) {
        Account me = c.account;
        Account a = accounts.get(id);
        if (a == null || a == me || me.friends.contains(id)) {
            c.send(new Packet(32).b(1));
        } else if (me.friends.size() >= 50) {
            c.send(new Packet(32).b(2));
        } else {
            me.friends.add(id);
            c.send(new Packet(32).b(0));
        }
    }

    private void privateMessage(Conn c, int to, String text) {
        Account a = accounts.get(to);
        if (a == null) {
            c.send(new Packet(79).u("Không có người chơi này."));
            return;
        }
        Guild g = c.account.guild;
        if (text.startsWith("~") && g != null && a.guild == g) {
            // "Gửi tin nhắn toàn bang": the client marks a message to the whole guild with "~".
            for (Account m : g.members) {
                if (m != c.account) {
                    deliver(c, m, text);
                }
            }
            return;
        }
        deliver(c, a, text);
    }

    private void deliver(Conn c, Account a, String text) {
        int to = a.id;
        Conn o = online.get(to);
        if (o != null) {
            o.send(new Packet(5).i(c.account.id).u(c.account.name).u(text));
        } else {
            a.inbox.add(new Object[] {c.account.id, c.account.name, text});
        }
    }

    // ---- shop ----

    private static String itemName(int id) {
        for (int k = 0; k < ITEMS.length; k++) {
            if (ITEMS[k][0] == id) {
                return ITEM_NAMES[k];
            }
        }
        return "Vật phẩm " + id;
    }

    /** 43 buys an avatar, 76 an item; currency 1 is gold, 2 coins. The answer's result is 1 or 2 when paid that way, 0 when refused. */
    private void buy(Conn c, boolean avatar, int id, int currency) {
        Account me = c.account;
        int[][] list = avatar ? AVATARS : ITEMS;
        int[] entry = null;
        for (int[] e : list) {
            if (e[0] == id) {
                entry = e;
            }
        }
        int result = 0;
        String text;
        if (entry == null) {
            text = "Không có mặt hàng này.";
        } else if (currency == 2 ? me.coins < entry[2] : me.gold < entry[1]) {
            text = "Bạn không đủ " + (currency == 2 ? "lượng." : "tiền.");
        } else {
            if (currency == 2) {
                me.coins -= entry[2];
                result = 2;
            } else {
                me.gold -= entry[1];
                result = 1;
            }
            text = "Đã mua thành công.";
            if (avatar) {
                me.avatar = (short) id;
            } else {
                me.items.add(id);
            }
        }
        if (avatar) {
            c.send(new Packet(43).s(id).b(result));
        } else {
            c.send(new Packet(76).s(id).b(result).u(text));
        }
    }

    // ---- guilds ----

    private void guildMembers(Conn c, int id, int page) {
        Guild g = guilds.get((short) id);
        if (g == null) {
            c.send(new Packet(79).u("Không có bang hội này."));
            return;
        }
        int from = Math.max(page, 0) * PAGE;
        int to = Math.min(g.members.size(), from + PAGE);
        Packet p = new Packet(82).b(page).u(g.name).i(g.ownerId).s(g.id).b(g.level()).s(Math.max(to - from, 0));
        for (int k = from; k < to; k++) {
            Account a = g.members.get(k);
            Integer given = g.contribution.get(a.id);
            p.i(a.id).u(a.name).i(a.gold).s(a.avatar).i(given == null ? 0 : given);
        }
        c.send(p);
    }

    /** 78: the owner invites a player by name; the player gets a yes/no prompt and answers with 79. */
    private void guildInvite(Conn c, String name) {
        Account me = c.account;
        Account a = byName.get(name.toLowerCase());
        Guild g = me.guild;
        if (g == null || g.ownerId != me.id) {
            c.send(new Packet(79).u("Chỉ chủ bang mới mời được người vào bang hội."));
        } else if (a == null) {
            c.send(new Packet(79).u("Không có người chơi " + name + "."));
        } else if (a.guild != null) {
            c.send(new Packet(79).u(a.name + " đã gia nhập bang hội."));
        } else if (online.get(a.id) == null) {
            c.send(new Packet(79).u(a.name + " không trực tuyến."));
        } else {
            online.get(a.id).send(new Packet(78).u(me.name + " mời bạn vào bang hội " + g.name + ". Bạn đồng ý không?")
                    .s(g.id).i(me.id));
            c.send(new Packet(79).u("Đã gửi lời mời tới " + a.name + "."));
        }
    }

    private void guildAnswer(Conn c, boolean yes, int guildId, int inviterId) {
        Account me = c.account;
        Guild g = guilds.get((short) guildId);
        Conn inviter = online.get(inviterId);
        if (g == null || g.ownerId != inviterId) {
            c.send(new Packet(79).u("Lời mời không còn hiệu lực."));
            return;
        }
        if (!yes) {
            if (inviter != null) {
                inviter.send(new Packet(79).u(me.name + " đã từ chối lời mời."));
            }
            return;
        }
        if (me.guild != null) {
            c.send(new Packet(79).u("Bạn đã ở trong một bang hội."));
            return;
        }
        g.add(me);
        c.send(new Packet(79).u("Bạn đã gia nhập " + g.name + "."));
        if (inviter != null) {
            inviter.send(new Packet(79).u(me.name + " đã gia nhập bang hội."));
        }
    }

    /** 17: gives gold to a player by name; both sides get their new gold with a line of text. */
    private void transfer(Conn c, String name, int amount) {
        Account me = c.account;
        Account a = byName.get(name.toLowerCase());
        if (a == null || a == me) {
            c.send(new Packet(17).i(me.gold).u("Không thể chuyển tiền cho " + name + "."));
        } else if (amount <= 0 || amount > me.gold) {
            c.send(new Packet(17).i(me.gold).u("Số tiền không hợp lệ."));
        } else {
            me.gold -= amount;
            a.gold += amount;
            if (me.guild != null && me.guild == a.guild) {
                Integer given = me.guild.contribution.get(me.id);
                me.guild.contribution.put(me.id, (given == null ? 0 : given) + amount);
            }
            c.send(new Packet(17).i(me.gold).u("Đã chuyển " + amount + "$ cho " + a.name + "."));
            Conn o = online.get(a.id);
            if (o != null) {
                o.send(new Packet(17).i(a.gold).u(me.name + " đã chuyển cho bạn " + amount + "$."));
            }
        }
    }
}
