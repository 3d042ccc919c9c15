// Stand-in for the game server: the house player, an account always online and idle that accepts any invitation to a
// table, sits down ready and plays plainly: in Tiến lên it passes, in Binh it keeps its cards as dealt, in Phỏm it
// draws and throws the card drawn, in Xì dách it stands, in Caro it places a stone on the first free point from the
// corner, in Cờ tướng it pushes its soldiers forward one by one, and in both board games it accepts a draw. It hears
// what its seat is sent and answers like a client, a moment later and on its own thread.
package gameserver;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

final class House {

    static final String NAME = "nhacai";

    private final GameServer server;
    final Conn conn;
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "gameserver-house");
        t.setDaemon(true);
        return t;
    });
    /** Cờ tướng soldiers on row 3 and on row 6 (points are row * 9 + column). */
    private static final int[] UPPER_SOLDIERS = {27, 35, 29, 33, 31};
    private static final int[] LOWER_SOLDIERS = {54, 62, 56, 60, 58};
    /** Cờ tướng: whether the house opened (plays red), and how many soldiers it has pushed. */
    private boolean red;
    /**
     * Cờ tướng: whether the table's client puts red's back rank on row 0 (MainMidlet) rather than black's (GameMidlet),
     * learnt from red's opening move and kept while the house sits at the table.
     */
    private boolean redOnTop;
    private int pushes;
    /** Caro points taken in the hand being played. */
    private final Set<Integer> taken = new HashSet<Integer>();

    House(GameServer server, Conn conn) {
        this.server = server;
        this.conn = conn;
    }

    /** An invitation: sit at the table and be ready. */
    void invited(Table t) {
        later(() -> {
            if (conn.table == null && t.count() > 0 && t.count() < t.maxSeats && !t.playing) {
                conn.mode = t.mode;
                conn.room = t.room;
                redOnTop = false;
                t.join(conn);
                t.handle(conn, 16, in(1));
            }
        });
    }

    /** A message sent to the house's seat. */
    void hear(byte[] frame) {
        final Table t = conn.table;
        if (t == null || frame.length < 5) {
            return;
        }
        final int me = conn.account.id;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame, 5, frame.length - 5));
        try {
            int type = frame[0];
            if (t.mode == Table.CARO || t.mode == Table.CO_TUONG) {
                if (type == 20) {
                    taken.clear();
                    pushes = 0;
                    in.readByte();
                    red = in.readInt() == me;
                    if (red) {
                        place(t);
                    }
                } else if (type == 21) {
                    in.readInt();
                    int from = in.readByte();
                    if (t.mode == Table.CO_TUONG && !red && taken.isEmpty()) {
                        // Red's opening move starts from red's half: rows 0-4 when red's back rank is row 0.
                        redOnTop = from < 45;
                    }
                    taken.add(from * 256 + in.readByte());
                    if (in.readInt() == me) {
                        place(t);
                    }
                } else if (type == 24) {
                    answer(t, 24, 1);
                }
            } else if (t.mode == Table.TIEN_LEN) {
                if (type == 20) {
                    in.skipBytes(14);
                } else if (type == 21) {
                    in.readInt();
                    in.skipBytes(in.readByte());
                } else if (type == 49) {
                    in.readInt();
                } else {
                    type = 0;
                }
                if (type != 0 && in.readInt() == me) {
                    answer(t, 49);
                }
            } else if (t.mode == Table.BINH && type == 20) {
                byte[] cards = new byte[13];
                in.readByte();
                in.readFully(cards);
                answer(t, 21, cards);
            } else if (t.mode == Table.PHOM) {
                if (type == 20) {
                    in.skipBytes(10);
                    if (in.readInt() == me) {
                        answer(t, 63);
                    }
                } else if (type == 21) {
                    in.readInt();
                    if (in.readInt() == me) {
                        answer(t, 63);
                    }
                } else if (type == 63) {
                    int card = in.readByte();
                    if (card >= 0) {
                        answer(t, 21, card);
                    }
                }
            } else if (t.mode == Table.XI_DACH) {
                if (type == 20) {
                    in.skipBytes(3);
                } else if (type != 49) {
                    type = 0;
                }
                if (type != 0 && in.readInt() == me) {
                    answer(t, 49);
                }
            }
        } catch (IOException e) {
            // not a message the house answers
        }
        // After a hand the house is ready for the next one.
        later(() -> {
            if (conn.table == t && !t.playing && !conn.ready) {
                t.handle(conn, 16, in(1));
            }
        });
    }

    private void place(Table t) {
        if (t.mode == Table.CO_TUONG) {
            // One of the house's soldiers one point forward: those on row 3 when its back rank is row 0.
            if (pushes < 5) {
                boolean upper = red == redOnTop;
                int from = upper ? UPPER_SOLDIERS[pushes] : LOWER_SOLDIERS[pushes];
                pushes++;
                answer(t, 21, from, upper ? from + 9 : from - 9);
            }
            return;
        }
        int p = 0;
        while (taken.contains(p)) {
            p = p % 256 >= 8 ? p - p % 256 + 256 : p + 2;
        }
        answer(t, 21, p / 256, p % 256);
    }

    private void answer(Table t, int type, int... body) {
        byte[] b = new byte[body.length];
        for (int k = 0; k < b.length; k++) {
            b[k] = (byte) body[k];
        }
        answer(t, type, b);
    }

    private void answer(Table t, int type, byte[] body) {
        later(() -> {
            if (conn.table == t && t.playing) {
                t.handle(conn, type, in(body));
            }
        });
    }

    private static DataInputStream in(int... b) {
        byte[] a = new byte[b.length];
        for (int k = 0; k < a.length; k++) {
            a[k] = (byte) b[k];
        }
        return in(a);
    }

    private static DataInputStream in(byte[] b) {
        return new DataInputStream(new ByteArrayInputStream(b));
    }

    /** Runs a step a moment later, holding the server's lock as a client's message does. */
    private void later(IORunnable step) {
        thread.schedule(() -> {
            synchronized (server) {
                try {
                    step.run();
                } catch (IOException | RuntimeException e) {
                    GameServer.log("house: " + e);
                }
            }
        }, 300, TimeUnit.MILLISECONDS);
    }

    private interface IORunnable {
        void run() throws IOException;
    }
}
