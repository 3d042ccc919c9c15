package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The Cờ tướng board of one game. Points are numbered row * 9 + column (0-89); row 0 is black's
 * back rank and row 9 red's. The player who moves first plays red and sees red at the bottom;
 * the other player sees the board turned round. A move on the wire is two bytes, from point and
 * to point. Pieces: 1 tướng, 2 sĩ, 3 tượng, 4 mã, 5 xe, 6 pháo, 7 tốt; red positive, black
 * negative.
 */
final class TurnTracker {
    /** Set when the opponent moves first, so the local player is black. */
    static boolean opponentFirst;
    /** Set when the server has echoed the local player's move. */
    static boolean ownMoveReceived;
    /** Set while a chosen move waits to be sent. */
    static boolean submitPending;

    private static final String[] NAMES = {"", "Tg", "S", "T", "M", "X", "P", "B"};
    private static final byte[] BACK_RANK = {5, 4, 3, 2, 1, 2, 3, 4, 5};

    /** The chosen move (from, to), until it is sent. */
    byte[] pendingMove;
    private byte[] board = new byte[90];
    private int cursor;
    private int selected = -1;
    private int lastFrom = -1;
    private int lastTo = -1;
    private byte captured;
    /** The cursor starts on the local player's tướng once his colour is known. */
    private boolean placed;

    TurnTracker() {
        opponentFirst = false;
        ownMoveReceived = false;
        submitPending = false;
        for (int col = 0; col < 9; col++) {
            this.board[col] = (byte) -BACK_RANK[col];
            this.board[81 + col] = BACK_RANK[col];
        }
        this.board[19] = this.board[25] = -6;
        this.board[64] = this.board[70] = 6;
        for (int col = 0; col < 9; col += 2) {
            this.board[27 + col] = -7;
            this.board[54 + col] = 7;
        }
    }

    /** True when the pending move took the opponent's tướng, which ends the game. */
    final boolean isFull() {
        return this.captured == 1 || this.captured == -1;
    }

    /** Applies the opponent's move as the server sent it. */
    final void recordMove(int from, int to) {
        if (from < 0 || from >= 90 || to < 0 || to >= 90) {
            return;
        }
        this.board[to] = this.board[from];
        this.board[from] = 0;
        this.lastFrom = from;
        this.lastTo = to;
        this.selected = -1;
    }

    /** Cursor keys move the cursor; fire picks a piece, then a target (and lets "Đánh" send it). */
    final void update() {
        if (!this.placed) {
            this.cursor = opponentFirst ? 4 : 85;
            this.placed = true;
        }
        if (this.pendingMove == null) {
            submitPending = false;
        }
        int dir = opponentFirst ? -1 : 1;
        int row = this.cursor / 9;
        int col = this.cursor % 9;
        if (GameCanvas.keyPressed[2] && row - dir >= 0 && row - dir < 10) {
            this.cursor -= 9 * dir;
        } else if (GameCanvas.keyPressed[8] && row + dir >= 0 && row + dir < 10) {
            this.cursor += 9 * dir;
        } else if (GameCanvas.keyPressed[4] && col - dir >= 0 && col - dir < 9) {
            this.cursor -= dir;
        } else if (GameCanvas.keyPressed[6] && col + dir >= 0 && col + dir < 9) {
            this.cursor += dir;
        }
        int point = this.pointAt(GameCanvas.pointerX, GameCanvas.pointerY);
        boolean tapped = GameCanvas.pointerReleased && point != -1;
        if (tapped) {
            this.cursor = point;
        }
        GameScreen screen = GameScreen.instance;
        if (screen == null || screen.turnPlayerId != GameMidlet.player.id || this.pendingMove != null) {
            return;
        }
        if (GameCanvas.keyPressed[5] || tapped) {
            int own = opponentFirst ? -1 : 1;
            if (this.board[this.cursor] * own > 0) {
                this.selected = this.cursor;
                GameCanvas.keyPressed[5] = false;
            } else if (this.selected != -1 && this.canMove(this.selected, this.cursor)) {
                this.captured = this.board[this.cursor];
                this.pendingMove = new byte[] {(byte) this.selected, (byte) this.cursor};
                this.recordMove(this.selected, this.cursor);
                submitPending = true;
                if (tapped && screen.midSlot != null) {
                    screen.midSlot.action.execute();
                }
            } else {
                GameCanvas.keyPressed[5] = false;
            }
        }
    }

    private int spacing() {
        int s = (GameCanvas.screenWidth - 16) / 8;
        int h = (GameCanvas.screenHeight - 70) / 9;
        return h < s ? h : s;
    }

    private int left() {
        return (GameCanvas.screenWidth - 8 * this.spacing()) / 2;
    }

    private int top() {
        return 30;
    }

    private int pointAt(int x, int y) {
        int s = this.spacing();
        int col = (x - this.left() + s / 2) / s;
        int row = (y - this.top() + s / 2) / s;
        if (x < this.left() - s / 2 || y < this.top() - s / 2 || col > 8 || row > 9) {
            return -1;
        }
        return opponentFirst ? 89 - (row * 9 + col) : row * 9 + col;
    }

    final void paint(Graphics g) {
        int s = this.spacing();
        int x0 = this.left();
        int y0 = this.top();
        g.setColor(0xE8C070);
        g.fillRect(x0 - s / 2, y0 - s / 2, 9 * s, 10 * s);
        g.setColor(0x603000);
        for (int row = 0; row < 10; row++) {
            g.drawLine(x0, y0 + row * s, x0 + 8 * s, y0 + row * s);
        }
        for (int col = 0; col < 9; col++) {
            g.drawLine(x0 + col * s, y0, x0 + col * s, y0 + 4 * s);
            g.drawLine(x0 + col * s, y0 + 5 * s, x0 + col * s, y0 + 9 * s);
        }
        g.drawLine(x0, y0 + 4 * s, x0, y0 + 5 * s);
        g.drawLine(x0 + 8 * s, y0 + 4 * s, x0 + 8 * s, y0 + 5 * s);
        for (int side = 0; side < 2; side++) {
            int py = y0 + side * 7 * s;
            g.drawLine(x0 + 3 * s, py, x0 + 5 * s, py + 2 * s);
            g.drawLine(x0 + 5 * s, py, x0 + 3 * s, py + 2 * s);
        }
        for (int point = 0; point < 90; point++) {
            int shown = opponentFirst ? 89 - point : point;
            int cx = x0 + shown % 9 * s;
            int cy = y0 + shown / 9 * s;
            if (point == this.lastFrom || point == this.lastTo) {
                g.setColor(0x00A000);
                g.drawRect(cx - s / 2, cy - s / 2, s - 1, s - 1);
            }
            byte piece = this.board[point];
            if (piece != 0) {
                int r = s / 2 - 1;
                g.setColor(0xFFF0D0);
                g.fillArc(cx - r, cy - r, 2 * r, 2 * r, 0, 360);
                g.setColor(piece > 0 ? 0xC00000 : 0x000000);
                g.drawArc(cx - r, cy - r, 2 * r, 2 * r, 0, 360);
                g.drawString(NAMES[piece > 0 ? piece : -piece], cx, cy - g.getFont().getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
            }
            if (point == this.selected) {
                g.setColor(0x0000FF);
                g.drawRect(cx - s / 2, cy - s / 2, s - 1, s - 1);
            }
            if (point == this.cursor) {
                g.setColor(0xFF00FF);
                g.drawRect(cx - s / 2 + 1, cy - s / 2 + 1, s - 3, s - 3);
            }
        }
    }

    /** The piece's own move rules: palace, river, blocked lines and legs. Check is not tested. */
    private boolean canMove(int from, int to) {
        byte piece = this.board[from];
        if (from == to || piece == 0 || this.board[to] * piece > 0) {
            return false;
        }
        int r0 = from / 9;
        int c0 = from % 9;
        int r1 = to / 9;
        int c1 = to % 9;
        int dr = r1 - r0;
        int dc = c1 - c0;
        int adr = dr < 0 ? -dr : dr;
        int adc = dc < 0 ? -dc : dc;
        boolean red = piece > 0;
        boolean inPalace = c1 >= 3 && c1 <= 5 && (red ? r1 >= 7 : r1 <= 2);
        switch (red ? piece : -piece) {
            case 1:
                return inPalace && adr + adc == 1;
            case 2:
                return inPalace && adr == 1 && adc == 1;
            case 3:
                return adr == 2 && adc == 2 && (red ? r1 >= 5 : r1 <= 4) && this.board[(r0 + dr / 2) * 9 + c0 + dc / 2] == 0;
            case 4:
                if (adr == 2 && adc == 1) {
                    return this.board[(r0 + dr / 2) * 9 + c0] == 0;
                }
                return adr == 1 && adc == 2 && this.board[r0 * 9 + c0 + dc / 2] == 0;
            case 5:
                return (dr == 0 || dc == 0) && this.between(from, to) == 0;
            case 6:
                if (dr != 0 && dc != 0) {
                    return false;
                }
                return this.board[to] == 0 ? this.between(from, to) == 0 : this.between(from, to) == 1;
            case 7:
                int forward = red ? -1 : 1;
                boolean crossed = red ? r0 <= 4 : r0 >= 5;
                return dr == forward && dc == 0 || crossed && dr == 0 && adc == 1;
        }
        return false;
    }

    /** Pieces strictly between two points on one row or column. */
    private int between(int from, int to) {
        int step = from / 9 == to / 9 ? (to > from ? 1 : -1) : (to > from ? 9 : -9);
        int count = 0;
        for (int p = from + step; p != to; p += step) {
            if (this.board[p] != 0) {
                count++;
            }
        }
        return count;
    }
}
