// Stand-in for the game server: one table of one room, its seats, owner, bet and password, and the hand being played.
// For each table game it shuffles and deals, passes each move on to everyone seated, gives the turn to the next seat
// and ends the hand with the messages the client's handlers read. It does not judge card rules; it scores the end of a
// hand plainly (cards left, sums of card ranks or points).
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class Table {

    static final int CARO = 1, BINH = 2, TIEN_LEN = 3, CO_TUONG = 5, PHOM = 7, CAO = 9, XI_DACH = 10;
    private static final int TURN_SECONDS = 30;

    final GameServer server;
    final int mode;
    final int room;
    final int no;
    final int capacity;
    final int minBet;
    final Conn[] seats;
    int maxSeats;
    int ownerId = -1;
    int bet;
    String password = "";
    final Set<Integer> muted = new HashSet<Integer>();

    // the hand being played
    boolean playing;
    /** Seat indexes dealt into this hand that are still at the table. */
    private final List<Integer> inHand = new ArrayList<Integer>();
    private final List<List<Integer>> hands = new ArrayList<List<Integer>>();
    private List<Integer> deck;
    private int turn = -1;
    private int lastPlay = -1;
    private final Set<Integer> passed = new HashSet<Integer>();
    private final Set<Integer> done = new HashSet<Integer>();
    private final byte[][] arranged;
    private int banker = -1;
    private int drawOffer = -1;
    private int lastDiscard = -1;
    private int firstPlayer = -1;
    /** Phỏm: discards each seat has made in this hand. */
    private int[] discarded;

    Table(GameServer server, int mode, int room, int no, int bet) {
        this.server = server;
        this.mode = mode;
        this.room = room;
        this.no = no;
        this.capacity = mode == CARO || mode == CO_TUONG ? 2 : mode == XI_DACH ? 5 : 4;
        this.seats = new Conn[capacity];
        this.maxSeats = capacity;
        this.minBet = bet;
        this.bet = bet;
        this.arranged = new byte[capacity][];
        for (int s = 0; s < capacity; s++) {
            hands.add(new ArrayList<Integer>());
        }
    }

    int count() {
        int n = 0;
        for (Conn c : seats) {
            if (c != null) {
                n++;
            }
        }
        return n;
    }

    private int seatOf(Conn c) {
        for (int s = 0; s < capacity; s++) {
            if (seats[s] == c) {
                return s;
            }
        }
        return -1;
    }

    private int seatOfId(int id) {
        for (int s = 0; s < capacity; s++) {
            if (id(s) == id) {
                return s;
            }
        }
        return -1;
    }

    private int id(int seat) {
        return seats[seat] == null ? -1 : seats[seat].account.id;
    }

    private void toAll(Packet p) {
        for (Conn c : seats) {
            if (c != null) {
                c.send(p);
            }
        }
    }

    /** A game message: room and table bytes first. */
    private Packet msg(int type) {
        return new Packet(type).b(room).b(no);
    }

    // ---- seats ----

    void join(Conn c) {
        int seat = 0;
        while (seats[seat] != null) {
            seat++;
        }
        if (count() == 0) {
            ownerId = c.account.id;
            bet = minBet;
            password = "";
            muted.clear();
            maxSeats = capacity;
        }
        seats[seat] = c;
        c.table = this;
        c.ready = false;
        sendTable(c);
        for (Conn o : seats) {
            if (o != null && o != c) {
                o.send(new Packet(12).b(seat).player(c.account));
            }
        }
    }

    /** The table as it is (8): owner, bet and each seat. */
    void sendTable(Conn c) {
        Packet p = new Packet(8).b(room).b(no).i(ownerId).i(bet);
        for (int s = 0; s < capacity; s++) {
            if (seats[s] == null) {
                p.i(-1);
            } else {
                p.player(seats[s].account).z(seats[s].ready);
            }
        }
        c.send(p);
    }

    /**
     * Leaves the table. A player who leaves a hand he is in loses the bet and counts a quit; a board game goes to the
     * other player. The others hear of it first (14), so his later moves show as leaving.
     */
    void leave(Conn c) {
        int seat = seatOf(c);
        if (seat < 0) {
            return;
        }
        int leaver = c.account.id;
        boolean inPlay = playing && inHand.contains(seat);
        seats[seat] = null;
        c.table = null;
        c.ready = false;
        if (ownerId == leaver) {
            // The house never owns a table.
            ownerId = -1;
            for (int s = 0; s < capacity && ownerId == -1; s++) {
                ownerId = seats[s] == null || seats[s].house != null ? -1 : id(s);
            }
        }
        toAll(new Packet(14).i(leaver).i(ownerId));
        if (inPlay) {
            c.account.quits++;
            c.account.gold = Math.max(0, c.account.gold - bet);
            leaveHand(seat, leaver);
        }
        if (count() == 0) {
            playing = false;
        }
        // No owner means no client is left (the house never owns a table): the house leaves too.
        for (Conn o : seats) {
            if (o != null && ownerId == -1) {
                leave(o);
            }
        }
    }

    // ---- messages from a seated player ----

    void handle(Conn c, int type, DataInputStream in) throws IOException {
        int seat = seatOf(c);
        if (seat < 0) {
            return;
        }
        Account me = c.account;
        boolean owner = me.id == ownerId;
        switch (type) {
        case 15:
            leave(c);
            return;
        case 9: {
            String text = in.readUTF();
            if (muted.contains(me.id)) {
                c.send(new Packet(10).u("Bạn đang bị cấm chat ở bàn này."));
            } else {
                // The sender's client shows its own line at once, so only the others are sent it.
                for (Conn o : seats) {
                    if (o != null && o != c) {
                        o.send(msg(9).i(me.id).u(text));
                    }
                }
            }
            return;
        }
        case 74:
            toAll(msg(74).i(me.id).b(in.readByte()));
            return;
        case 16:
            if (!playing) {
                c.ready = in.readBoolean();
                toAll(new Packet(16).i(me.id).z(c.ready));
            }
            return;
        case 19: {
            int value = in.readInt();
            if (owner && !playing && value >= minBet && value <= me.gold) {
                bet = value;
                // As each client does, a new bet clears every seat's ready flag; the house then says it is ready again.
                clearReady();
                toAll(msg(19).i(bet));
            } else {
                c.send(new Packet(79).u("Không thể đặt mức cược " + value + "$ (từ " + minBet + "$ đến số tiền bạn có)."));
            }
            return;
        }
        case 18:
            if (owner) {
                password = in.readUTF();
                c.send(new Packet(79).u(password.length() == 0 ? "Đã bỏ mật khẩu bàn." : "Đã đặt mật khẩu bàn."));
            }
            return;
        case 56: {
            int n = in.readByte();
            if (owner && n >= 2 && n <= capacity && n >= count()) {
                maxSeats = n;
                toAll(new Packet(10).u("Bàn " + no + " nhận tối đa " + n + " người."));
            } else if (owner) {
                c.send(new Packet(79).u("Không thể đặt số người này."));
            }
            return;
        }
        case 11: {
            int target = in.readInt();
            if (!owner || playing) {
                c.send(new Packet(79).u(playing ? "Không thể mời ra khi bàn đang chơi." : "Chỉ chủ bàn mới mời ra được."));
                return;
            }
            for (int s = 0; s < capacity; s++) {
                if (target != me.id && id(s) == target) {
                    Conn k = seats[s];
                    toAll(msg(11).i(target));
                    seats[s] = null;
                    k.table = null;
                    k.ready = false;
                }
            }
            return;
        }
        case 86: {
            int target = in.readInt();
            if (owner && target != me.id) {
                boolean now = muted.add(target) || !muted.remove(target);
                Account a = server.account(target);
                toAll(new Packet(10).u((a == null ? "" : a.name) + (now ? " bị cấm chat." : " được chat trở lại.")));
            }
            return;
        }
        case 20:
            if (owner && !playing) {
                start();
            }
            return;
        default:
            if (playing && inHand.contains(seat)) {
                play(seat, type, in);
            }
        }
    }

    // ---- hands ----

    private void start() {
        inHand.clear();
        passed.clear();
        done.clear();
        for (int s = 0; s < capacity; s++) {
            hands.get(s).clear();
            arranged[s] = null;
            if (seats[s] != null) {
                inHand.add(s);
            }
        }
        if (inHand.isEmpty()) {
            return;
        }
        playing = true;
        discarded = new int[capacity];
        lastPlay = -1;
        drawOffer = -1;
        lastDiscard = -1;
        deck = new ArrayList<Integer>();
        for (int k = 0; k < 52; k++) {
            deck.add(k);
        }
        Collections.shuffle(deck, server.random);
        switch (mode) {
        case TIEN_LEN: {
            deal(13);
            // The holder of the lowest card opens.
            turn = inHand.get(0);
            for (int s : inHand) {
                if (Collections.min(hands.get(s)) < Collections.min(hands.get(turn))) {
                    turn = s;
                }
            }
            for (int s : inHand) {
                seats[s].send(cards(msg(20).b(TURN_SECONDS), hands.get(s)).i(id(turn)));
            }
            return;
        }
        case BINH:
            deal(13);
            for (int s : inHand) {
                seats[s].send(cards(msg(20).b(90), hands.get(s)).i(0));
            }
            return;
        case PHOM:
            deal(9);
            turn = seatOfId(ownerId);
            for (int s : inHand) {
                seats[s].send(cards(msg(20).b(TURN_SECONDS), hands.get(s)).i(id(turn)).i(deck.size()));
            }
            return;
        case CAO:
            deal(3);
            endCao();
            return;
        case XI_DACH:
            deal(2);
            banker = seatOfId(ownerId);
            turn = nextXiDach(banker);
            for (int s : inHand) {
                seats[s].send(cards(msg(20).b(TURN_SECONDS), hands.get(s)).i(id(turn)));
            }
            return;
        default: {
            // Caro and co tuong: the players take turns to open.
            int first = inHand.get(0);
            if (inHand.size() > 1 && id(first) == firstPlayer) {
                first = inHand.get(1);
            }
            firstPlayer = id(first);
            turn = first;
            toAll(msg(20).b(60).i(id(turn)));
        }
        }
    }

    private void deal(int n) {
        for (int k = 0; k < n; k++) {
            for (int s : inHand) {
                hands.get(s).add(deck.remove(deck.size() - 1));
            }
        }
    }

    private static Packet cards(Packet p, List<Integer> cards) {
        for (int c : cards) {
            p.b(c);
        }
        return p;
    }

    /** The next seat in the hand after seat, skipping those in skip; seat itself when it is the only one left. */
    private int next(int seat, Set<Integer> skip) {
        for (int k = 1; k <= capacity; k++) {
            int s = (seat + k) % capacity;
            if (inHand.contains(s) && !skip.contains(s)) {
                return s;
            }
        }
        return seat;
    }

    private void play(int seat, int type, DataInputStream in) throws IOException {
        switch (mode) {
        case TIEN_LEN:
            playTienLen(seat, type, in);
            return;
        case BINH:
            if (type == 21 && arranged[seat] == null) {
                byte[] a = new byte[13];
                in.readFully(a);
                arranged[seat] = a;
                toAll(msg(21).i(id(seat)));
                checkBinhDone();
            }
            return;
        case PHOM:
            playPhom(seat, type, in);
            return;
        case XI_DACH:
            playXiDach(seat, type, in);
            return;
        case CARO:
        case CO_TUONG:
            playBoard(seat, type, in);
            return;
        default:
        }
    }

    /** A player who leaves in the middle of a hand. */
    private void leaveHand(int seat, int leaver) {
        switch (mode) {
        case CARO:
        case CO_TUONG: {
            int other = next(seat, Collections.singleton(seat));
            inHand.remove((Integer) seat);
            toAll(endBoard(msg(27).i(leaver), other == seat ? -1 : other, -1));
            finish();
            return;
        }
        case TIEN_LEN:
            inHand.remove((Integer) seat);
            passed.remove(seat);
            if (lastPlay == seat) {
                lastPlay = -1;
            }
            if (inHand.size() == 1) {
                endTienLen(inHand.get(0));
            } else if (turn == seat) {
                passTurn(seat, leaver);
            }
            return;
        case BINH:
            inHand.remove((Integer) seat);
            checkBinhDone();
            return;
        case PHOM:
            if (turn == seat) {
                turn = next(seat, Collections.<Integer>emptySet());
                toAll(msg(21).i(leaver).i(id(turn)).b(-1).b(deck.size()));
            }
            inHand.remove((Integer) seat);
            if (inHand.size() <= 1) {
                endPhom();
            }
            return;
        case XI_DACH:
            inHand.remove((Integer) seat);
            if (seat == banker || inHand.isEmpty()) {
                banker = -1;
                endXiDach();
            } else if (turn == seat) {
                done.add(seat);
                turn = nextXiDach(seat);
                toAll(msg(49).i(id(turn)).b(TURN_SECONDS));
            }
            return;
        default:
            inHand.remove((Integer) seat);
        }
    }

    private void finish() {
        playing = false;
        turn = -1;
        clearReady();
    }

    private void clearReady() {
        for (Conn c : seats) {
            if (c != null) {
                c.ready = false;
            }
        }
    }

    private void pay(int seat, int delta) {
        if (seats[seat] == null) {
            return;
        }
        Account a = seats[seat].account;
        a.gold = Math.max(0, a.gold + delta);
        if (delta > 0) {
            a.wins++;
            a.exp += 20;
        } else if (delta < 0) {
            a.losses++;
            a.exp += 5;
        } else {
            a.draws++;
            a.exp += 10;
        }
    }

    // ---- tien len: 20 deal, 21 play, 49 pass, 53 special hand, 51 place per player, 50 end ----

    private void playTienLen(int seat, int type, DataInputStream in) throws IOException {
        if (type == 53) {
            toAll(cards(msg(53).i(id(seat)), hands.get(seat)));
            endTienLen(seat);
            return;
        }
        if (seat != turn) {
            return;
        }
        if (type == 21) {
            int n = in.readByte();
            List<Integer> played = new ArrayList<Integer>();
            for (int k = 0; k < n; k++) {
                int card = in.readByte();
                if (hands.get(seat).remove((Integer) card)) {
                    played.add(card);
                }
            }
            lastPlay = seat;
            turn = next(seat, passed);
            toAll(cards(msg(21).i(id(seat)).b(played.size()), played).i(id(turn)));
            if (hands.get(seat).isEmpty()) {
                endTienLen(seat);
            } else if (turn == seat) {
                // Nobody else is left in the round: the player opens a new one.
                passed.clear();
                toAll(msg(49).i(id(seat)).i(id(seat)).z(true));
            }
        } else if (type == 49) {
            passTurn(seat, id(seat));
        }
    }

    private void passTurn(int seat, int player) {
        passed.add(seat);
        int nextSeat = next(seat, passed);
        boolean newRound = false;
        if (lastPlay < 0 || !inHand.contains(lastPlay)) {
            // Nothing is on the table: the next player opens.
            newRound = true;
            passed.clear();
        } else if (nextSeat == lastPlay || nextSeat == seat) {
            // Everyone else passed: the last player to play opens a new round.
            newRound = true;
            passed.clear();
            nextSeat = lastPlay;
        }
        turn = nextSeat;
        toAll(msg(49).i(player).i(id(turn)).z(newRound));
    }

    private void endTienLen(int winner) {
        List<Integer> order = new ArrayList<Integer>(inHand);
        order.remove((Integer) winner);
        Collections.sort(order, (x, y) -> hands.get(x).size() - hands.get(y).size());
        order.add(0, winner);
        for (int place = 0; place < order.size(); place++) {
            int s = order.get(place);
            int delta = place == 0 ? bet * (order.size() - 1) : -bet;
            pay(s, delta);
            toAll(msg(51).i(id(s)).b(place).i(delta).i(0));
        }
        toAll(msg(50));
        finish();
    }

    // ---- binh: 20 deal, 21 hand arranged (3 + 5 + 5), 51 result ----

    private void checkBinhDone() {
        for (int s : inHand) {
            if (arranged[s] == null) {
                return;
            }
        }
        int[][] strength = new int[capacity][3];
        int[][] won = new int[capacity][3];
        for (int s : inHand) {
            for (int k = 0; k < 13; k++) {
                strength[s][k < 3 ? 0 : k < 8 ? 1 : 2] += (arranged[s][k] & 255) / 4;
            }
        }
        int[][] place = new int[capacity][3];
        for (int a : inHand) {
            for (int b : inHand) {
                for (int chi = 0; chi < 3; chi++) {
                    if (strength[b][chi] > strength[a][chi]) {
                        place[a][chi]++;
                        won[a][chi] -= bet;
                    } else if (strength[b][chi] < strength[a][chi]) {
                        won[a][chi] += bet;
                    }
                }
            }
        }
        Packet p = msg(51).z(false);
        for (int s = 0; s < 4; s++) {
            p.z(false);
            if (!inHand.contains(s)) {
                p.b(-1);
                continue;
            }
            for (int k = 0; k < 13; k++) {
                p.b(arranged[s][k]);
            }
            p.b(place[s][0]).b(place[s][1]).b(place[s][2]).b(0).b(0).b(0);
        }
        for (int k = 0; k < 12; k++) {
            p.i(0);
        }
        for (int s = 0; s < 4; s++) {
            if (!inHand.contains(s)) {
                p.i(-1);
                continue;
            }
            int total = won[s][0] + won[s][1] + won[s][2];
            pay(s, total);
            p.i(total).i(won[s][0]).i(won[s][1]).i(won[s][2]);
        }
        toAll(p);
        finish();
    }

    // ---- cao: dealt and scored at once, 51 with each seat's 3 cards, place and gain ----

    private static int caoPoints(List<Integer> hand) {
        int sum = 0;
        for (int c : hand) {
            // A-to-K order, as the client shows Cào cards: A counts 1, 10 to K count 0.
            int rank = c / 4;
            sum += rank < 9 ? rank + 1 : 0;
        }
        return sum % 10;
    }

    private void endCao() {
        List<Integer> order = new ArrayList<Integer>(inHand);
        Collections.sort(order, (x, y) -> caoPoints(hands.get(y)) - caoPoints(hands.get(x)));
        Packet p = msg(51);
        for (int s = 0; s < 4; s++) {
            if (!inHand.contains(s)) {
                p.b(-1);
                continue;
            }
            int place = order.indexOf(s);
            int delta = place == 0 ? bet * (order.size() - 1) : -bet;
            pay(s, delta);
            cards(p, hands.get(s)).b(place).i(delta);
        }
        toAll(p);
        finish();
    }

    // ---- xi dach: the owner is the banker; 21 draw, 49 stand, 67 banker checks a player, 51 end ----

    private int nextXiDach(int seat) {
        for (int k = 1; k <= capacity; k++) {
            int s = (seat + k) % capacity;
            if (inHand.contains(s) && s != banker && !done.contains(s)) {
                return s;
            }
        }
        return banker;
    }

    private static int xiDachPoints(List<Integer> hand) {
        int sum = 0;
        int aces = 0;
        for (int c : hand) {
            // A-to-K order, as the client shows Xì dách cards.
            int rank = c / 4;
            if (rank == 0) {
                aces++;
                sum += 1;
            } else {
                sum += rank < 10 ? rank + 1 : 10;
            }
        }
        while (aces-- > 0 && sum + 10 <= 21) {
            sum += 10;
        }
        return sum;
    }

    private void playXiDach(int seat, int type, DataInputStream in) throws IOException {
        if (type == 21 && seat == turn) {
            List<Integer> hand = hands.get(seat);
            if (hand.size() >= 5 || deck.isEmpty()) {
                seats[seat].send(msg(21).b(-1).i(id(seat)));
                return;
            }
            int card = deck.remove(deck.size() - 1);
            hand.add(card);
            for (int s = 0; s < capacity; s++) {
                if (seats[s] != null) {
                    seats[s].send(msg(21).b(s == seat ? card : -1).i(id(seat)));
                }
            }
        } else if (type == 49 && seat == turn) {
            done.add(seat);
            if (seat == banker) {
                endXiDach();
            } else {
                turn = nextXiDach(seat);
                toAll(msg(49).i(id(turn)).b(TURN_SECONDS));
            }
        } else if (type == 67 && seat == banker && turn == banker) {
            int target = in.readInt();
            for (int s : inHand) {
                if (id(s) == target && s != banker && !passed.contains(s)) {
                    check(s);
                }
            }
            boolean all = true;
            for (int s : inHand) {
                all &= s == banker || passed.contains(s);
            }
            if (all) {
                endXiDach();
            }
        }
    }

    /** The banker turns over one player's hand: the player wins or loses the bet against the banker. */
    private void check(int s) {
        passed.add(s);
        int mine = xiDachPoints(hands.get(s));
        int his = xiDachPoints(hands.get(banker));
        int change;
        if (mine > 21) {
            change = his > 21 ? 0 : -bet;
        } else {
            change = his > 21 || mine > his ? bet : mine == his ? 0 : -bet;
        }
        pay(s, change);
        pay(banker, -change);
        String text = mine > 21 ? "Quắc" : mine + " điểm";
        toAll(cards(msg(67).b(hands.get(s).size()), hands.get(s)).i(id(s)).i(change).u(text));
    }

    private void endXiDach() {
        if (banker >= 0) {
            for (int s : new ArrayList<Integer>(inHand)) {
                if (s != banker && !passed.contains(s)) {
                    check(s);
                }
            }
        }
        Packet p = msg(51);
        for (int s = 0; s < 5; s++) {
            if (s >= capacity || !inHand.contains(s)) {
                p.b(-1);
                continue;
            }
            List<Integer> hand = hands.get(s);
            for (int k = 0; k < 5; k++) {
                p.b(k < hand.size() ? hand.get(k) : -1);
            }
        }
        for (int s = 0; s < 5; s++) {
            if (s >= capacity || !inHand.contains(s)) {
                p.b(-1);
            } else {
                p.b(Math.min(xiDachPoints(hands.get(s)), 127)).i(seats[s].account.gold);
            }
        }
        toAll(p);
        finish();
    }

    // ---- phom: 20 deal, 63 draw, 21 discard, 64 take the discard, 65 lay down, 49 per-player result, 62 end ----

    private void playPhom(int seat, int type, DataInputStream in) throws IOException {
        if (seat != turn) {
            return;
        }
        List<Integer> hand = hands.get(seat);
        switch (type) {
        case 63: {
            if (deck.isEmpty()) {
                return;
            }
            int card = deck.remove(deck.size() - 1);
            hand.add(card);
            for (int s = 0; s < capacity; s++) {
                if (seats[s] != null) {
                    seats[s].send(msg(63).b(s == seat ? card : -1));
                }
            }
            return;
        }
        case 64:
            if (lastDiscard >= 0) {
                hand.add(lastDiscard);
                toAll(msg(64).i(id(seat)).z(true).b(lastDiscard).b(deck.size()));
                lastDiscard = -1;
            }
            return;
        case 65: {
            Packet p = msg(65).i(id(seat)).z(true).z(false).i(0).i(0).i(0).i(0);
            while (in.available() > 0) {
                int card = in.readByte();
                if (card == -1 || hand.remove((Integer) card)) {
                    p.b(card);
                }
            }
            toAll(p);
            return;
        }
        case 67:
        case 68:
            toAll(msg(type == 67 ? 67 : 68).b(in.available() > 0 ? in.readByte() : 0).b(0));
            return;
        case 21: {
            int card = in.readByte();
            hand.remove((Integer) card);
            lastDiscard = card;
            discarded[seat]++;
            turn = next(seat, Collections.<Integer>emptySet());
            toAll(msg(21).i(id(seat)).i(id(turn)).b(card).b(deck.size()));
            // The hand ends once everyone has discarded four times (or the deck or a hand runs out).
            boolean rounds = true;
            for (int s : inHand) {
                rounds &= discarded[s] >= 4;
            }
            if (rounds || deck.isEmpty() || hand.isEmpty()) {
                endPhom();
            }
            return;
        }
        default:
        }
    }

    private static int phomPoints(List<Integer> hand) {
        int sum = 0;
        for (int c : hand) {
            sum += c / 4 + 1;
        }
        return sum;
    }

    private void endPhom() {
        List<Integer> order = new ArrayList<Integer>(inHand);
        Collections.sort(order, (x, y) -> phomPoints(hands.get(x)) - phomPoints(hands.get(y)));
        int winner = order.isEmpty() ? -1 : order.get(0);
        for (int place = 0; place < order.size(); place++) {
            int s = order.get(place);
            int delta = place == 0 ? bet * (order.size() - 1) : -bet;
            pay(s, delta);
            toAll(msg(49).i(id(s)).i(delta));
        }
        Packet p = msg(62).b(0).i(winner < 0 ? -1 : id(winner)).i(bet * Math.max(order.size() - 1, 0)).i(0);
        for (int r = 0; r < 4; r++) {
            p.b(-1);
        }
        for (int s = 0; s < 4; s++) {
            if (s > 0) {
                p.b(-1);
            }
            p.b(order.indexOf(s));
        }
        toAll(p);
        finish();
    }

    // ---- caro and co tuong: 21 move, 22 winning move, 24 draw offer and answer, 27 lost, 37 gains ----

    private void playBoard(int seat, int type, DataInputStream in) throws IOException {
        int other = next(seat, Collections.singleton(seat));
        if (type == 21 && seat == turn) {
            int x = in.readByte();
            int y = in.readByte();
            turn = other;
            toAll(msg(21).i(id(seat)).b(x).b(y).i(id(turn)));
        } else if (type == 22 && seat == turn) {
            int x = in.readByte();
            int y = in.readByte();
            toAll(msg(22).i(id(seat)).b(x).b(y));
            toAll(endBoard(new Packet(37), seat, other == seat ? -1 : other));
            finish();
        } else if (type == 24) {
            boolean yes = in.readBoolean();
            if (drawOffer == other && other != seat) {
                drawOffer = -1;
                if (yes) {
                    toAll(msg(25));
                    toAll(endBoard(new Packet(37), -1, -1));
                    finish();
                } else {
                    seats[other].send(msg(26));
                }
            } else if (other != seat) {
                drawOffer = seat;
                seats[other].send(msg(24));
            }
        }
    }

    /** Adds each player's gains to a board game's last message (27 or 37): the winner takes the bet, the loser pays it. */
    private Packet endBoard(Packet p, int winner, int loser) {
        for (int s : inHand) {
            int delta = s == winner ? bet : s == loser ? -bet : 0;
            pay(s, delta);
            p.b(s == winner ? 1 : s == loser ? -1 : 0).i(id(s)).i(s == winner ? 20 : s == loser ? 5 : 10).i(delta);
        }
        return p;
    }
}
