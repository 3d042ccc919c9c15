/*
 * Plays Cờ tướng on a 90-cell board of signed piece codes, with red positive. The constructor sets
 * up the start position and resets the static turn flags. update turns keys or a tap into a
 * display-space cursor, and on the local player's timer turn pickCell selects a piece and then a
 * target. A legal target is applied at once and stored in move with turnPending set, while the
 * opponent's moves arrive through setMove. Legality pairs canReach, the piece's own step rule,
 * with a trial move tested by inCheck, and hasMove runs this over every move of the opponent.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * The Cờ tướng game of BoardScreen2: board, rules, cursor and drawing. Cells are numbered
 * row * 9 + col with row 0 the back rank of the side that moves first (red); a move travels as
 * its two cell numbers. The local side is always drawn at the bottom.
 */
final class TurnState {
    /** Set when the opponent moves first, so the local player has black. */
    public static boolean opponentFirst;
    /** A local move is on the board and waits to be sent. */
    public static boolean turnPending;
    /** The server has echoed the local move. */
    public static boolean ownTurnDone;
    /** The local move waiting to be sent: {from cell, to cell}, or null. */
    public byte[] move;

    /**
     * Piece codes also index NAMES, so that table's order must match them; index 0 stays unused
     * because 0 means an empty cell.
     */
    private static final int KING = 1, ADVISOR = 2, ELEPHANT = 3, HORSE = 4, CHARIOT = 5, CANNON = 6, SOLDIER = 7;
    private static final String[] NAMES = {"", "Tg", "S", "T", "M", "X", "P", "B"};
    private static final int[] BACK_RANK = {CHARIOT, HORSE, ELEPHANT, ADVISOR, KING, ADVISOR, ELEPHANT, HORSE, CHARIOT};

    /** Piece per cell: positive red, negative black, 0 empty. */
    private int[] board = new int[90];
    /** 1 for red, -1 for black. */
    private int side;
    private int cursorRow = 7;
    private int cursorCol = 4;
    private int selected = -1;
    private int lastFrom = -1;
    private int lastTo = -1;

    /**
     * The static flags outlive any instance, so each new game clears them here. Red fills row 0
     * and black row 9, cannons stand on row 2 (cells 19 and 25) and row 7, and soldiers stand on
     * every other file of rows 3 and 6.
     */
    TurnState() {
        opponentFirst = false;
        turnPending = false;
        ownTurnDone = false;
        for (int c = 0; c < 9; c++) {
            board[c] = BACK_RANK[c];
            board[81 + c] = -BACK_RANK[c];
        }
        board[19] = board[25] = CANNON;
        board[64] = board[70] = -CANNON;
        for (int c = 0; c < 9; c += 2) {
            board[27 + c] = SOLDIER;
            board[54 + c] = -SOLDIER;
        }
    }

    private int localSide() {
        return opponentFirst ? -1 : 1;
    }

    /** Cell under a display position (row 0 at the top of the screen). */
    private int cellAt(int displayRow, int displayCol) {
        // With red at the bottom only rows flip, so cell 0 is display row 9, col 0. With black at
        // the bottom only columns flip, so cell 0 is display row 0, col 8. displayRow and
        // displayCol are the inverse of this mapping.
        if (localSide() == 1) {
            return (9 - displayRow) * 9 + displayCol;
        }
        return displayRow * 9 + (8 - displayCol);
    }

    private int displayRow(int cell) {
        return localSide() == 1 ? 9 - cell / 9 : cell / 9;
    }

    private int displayCol(int cell) {
        return localSide() == 1 ? cell % 9 : 8 - cell % 9;
    }

    private static int cellSize() {
        // Width fits 8 gaps, and height fits 9 gaps after 25 px above and 45 px below; the smaller
        // wins. Example: 176 x 208 gives min(20, 15) = 15, so originX is (176 - 120) / 2 = 28 and
        // originY is 25 + 7 = 32.
        int size = (Dialogs.screenWidth - 16) / 8;
        int byHeight = (Dialogs.screenHeight - 25 - 45) / 9;
        return size < byHeight ? size : byHeight;
    }

    private static int originX() {
        return (Dialogs.screenWidth - cellSize() * 8) / 2;
    }

    private static int originY() {
        return 25 + cellSize() / 2;
    }

    /** Cursor keys and FIRE (or a tap) pick a piece and then its destination on the local turn. */
    public final void update() {
        if (!BoardScreen2.instance.isPlaying) {
            return;
        }
        // Once move is null again, turnPending is dropped with it.
        if (this.move == null) {
            turnPending = false;
        }
        // Only one direction moves per frame, and keysDown is not cleared here.
        if (Dialogs.keysDown[2] && cursorRow > 0) {
            cursorRow--;
        } else if (Dialogs.keysDown[8] && cursorRow < 9) {
            cursorRow++;
        } else if (Dialogs.keysDown[4] && cursorCol > 0) {
            cursorCol--;
        } else if (Dialogs.keysDown[6] && cursorCol < 8) {
            cursorCol++;
        }
        boolean pick = Dialogs.keysDown[5];
        if (Dialogs.pointerReleased) {
            int size = cellSize();
            // Adding half a cell rounds to the nearest intersection: with size 15 and originX 28,
            // x = 50 gives (50 - 28 + 7) / 15 = 1. Division truncates toward zero, so the range
            // check is what rejects taps beyond the half-cell margin that would otherwise round to
            // 0.
            int col = (Dialogs.pointerX - originX() + size / 2) / size;
            int row = (Dialogs.pointerY - originY() + size / 2) / size;
            if (Dialogs.pointerX >= originX() - size / 2 && Dialogs.pointerY >= originY() - size / 2 && col <= 8 && row <= 9) {
                cursorCol = col;
                cursorRow = row;
                pick = true;
            }
        }
        // Input picks nothing unless the timer points at the local player and no move is waiting.
        if (pick && BoardScreen2.instance.timerPlayerId == MainMidlet.session.id && this.move == null) {
            pickCell(cellAt(cursorRow, cursorCol));
        }
    }

    private void pickCell(int cell) {
        // Any own piece is (re)selected, and any other cell is a target. The selection is dropped
        // after every target attempt, legal or not.
        if (board[cell] * localSide() > 0) {
            selected = cell;
            return;
        }
        if (selected == -1) {
            return;
        }
        if (isLegal(selected, cell, localSide())) {
            // The move shows on the board before the server answers.
            apply(selected, cell);
            this.move = new byte[]{(byte) selected, (byte) cell};
            turnPending = true;
            ownTurnDone = false;
        }
        selected = -1;
    }

    private void apply(int from, int to) {
        board[to] = board[from];
        board[from] = 0;
        lastFrom = from;
        lastTo = to;
    }

    /** The opponent's move as reported by the server. */
    public final void setMove(byte from, byte to) {
        // Out-of-range cells drop the message before they could index the board.
        if (from < 0 || from >= 90 || to < 0 || to >= 90) {
            return;
        }
        apply(from, to);
        selected = -1;
    }

    /** True when the pending move leaves the opponent without a legal move, which wins. */
    public final boolean hasMove() {
        // This runs on the board as it stands, so after pickCell it already includes the local
        // move. Having no legal move covers both mate and stalemate.
        return !hasLegalMove(-localSide());
    }

    private boolean hasLegalMove(int color) {
        // Each own piece is tried against all 90 cells, and each try runs inCheck over the whole
        // board.
        for (int from = 0; from < 90; from++) {
            if (board[from] * color > 0) {
                for (int to = 0; to < 90; to++) {
                    if (isLegal(from, to, color)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean isLegal(int from, int to, int color) {
        if (board[from] * color <= 0 || !canReach(from, to)) {
            return false;
        }
        // The board is shared, so the capture is saved, the move is tried, and both cells are
        // restored before returning. Callers therefore see the board unchanged.
        int captured = board[to];
        board[to] = board[from];
        board[from] = 0;
        boolean safe = !inCheck(color);
        board[from] = board[to];
        board[to] = captured;
        return safe;
    }

    private boolean inCheck(int color) {
        int king = -1;
        int other = -1;
        for (int i = 0; i < 90; i++) {
            if (board[i] == KING * color) {
                king = i;
            } else if (board[i] == -KING * color) {
                other = i;
            }
        }
        // With no king of that colour the side counts as in check, so none of its moves is legal.
        if (king == -1) {
            return true;
        }
        // The two generals may not face each other on an open file.
        if (other != -1 && king % 9 == other % 9 && countBetween(king, other) == 0) {
            return true;
        }
        for (int i = 0; i < 90; i++) {
            if (board[i] * color < 0 && canReach(i, king)) {
                return true;
            }
        }
        return false;
    }

    /** Pieces strictly between two cells of one row or one column. */
    private int countBetween(int a, int b) {
        int ra = a / 9, ca = a % 9, rb = b / 9, cb = b % 9;
        int dr = rb > ra ? 1 : rb < ra ? -1 : 0;
        int dc = cb > ca ? 1 : cb < ca ? -1 : 0;
        int count = 0;
        // Stepping by dr and dc only meets b when the cells share a row or column, and each caller
        // ensures that they do.
        for (int r = ra + dr, c = ca + dc; r != rb || c != cb; r += dr, c += dc) {
            if (board[r * 9 + c] != 0) {
                count++;
            }
        }
        return count;
    }

    /** The piece's own movement rule, ignoring check. */
    private boolean canReach(int from, int to) {
        int piece = board[from];
        // A move onto a piece of one's own colour gives a positive product and is refused for
        // every piece.
        if (piece == 0 || from == to || board[to] * piece > 0) {
            return false;
        }
        int color = piece > 0 ? 1 : -1;
        int kind = piece * color;
        int r = from / 9, c = from % 9, tr = to / 9, tc = to % 9;
        int dr = tr - r, dc = tc - c;
        int adr = Dialogs.abs(dr), adc = Dialogs.abs(dc);
        switch (kind) {
            case KING:
                return adr + adc == 1 && inPalace(tr, tc, color);
            case ADVISOR:
                return adr == 1 && adc == 1 && inPalace(tr, tc, color);
            case ELEPHANT:
                // The elephant's midpoint must be empty and it may not cross the river: red stays
                // on rows 0 to 4, black on rows 5 to 9.
                return adr == 2 && adc == 2 && board[(r + dr / 2) * 9 + c + dc / 2] == 0
                        && (color == 1 ? tr <= 4 : tr >= 5);
            case HORSE:
                // The horse's leg is the orthogonal neighbour in its long direction, where dr / 2
                // is +1 or -1. Example: cell 1 to cell 20 (dr 2, dc 1) needs cell 10 empty.
                if (adr == 2 && adc == 1) {
                    return board[(r + dr / 2) * 9 + c] == 0;
                }
                return adr == 1 && adc == 2 && board[r * 9 + c + dc / 2] == 0;
            case CHARIOT:
                return (dr == 0 || dc == 0) && countBetween(from, to) == 0;
            case CANNON:
                if (dr != 0 && dc != 0) {
                    return false;
                }
                // A cannon slides to an empty cell along a clear line but captures only over
                // exactly one screen.
                return board[to] == 0 ? countBetween(from, to) == 0 : countBetween(from, to) == 1;
            case SOLDIER:
                // A soldier steps forward by its colour's sign and may step sideways only past the
                // river (red from row 5, black at row 4 or below).
                if (dr == color && dc == 0) {
                    return true;
                }
                boolean crossed = color == 1 ? r >= 5 : r <= 4;
                return crossed && dr == 0 && adc == 1;
            default:
                return false;
        }
    }

    private static boolean inPalace(int r, int c, int color) {
        return c >= 3 && c <= 5 && (color == 1 ? r <= 2 : r >= 7);
    }

    public final void paint(Graphics g) {
        int size = cellSize();
        int ox = originX();
        int oy = originY();
        g.setColor(0xE8C070);
        // The backing rectangle reaches half a cell past the outer lines because pieces sit on
        // intersections.
        g.fillRect(ox - size / 2, oy - size / 2, size * 9, size * 10);
        g.setColor(0x000000);
        for (int row = 0; row < 10; row++) {
            g.drawLine(ox, oy + row * size, ox + 8 * size, oy + row * size);
        }
        for (int col = 0; col < 9; col++) {
            if (col == 0 || col == 8) {
                g.drawLine(ox + col * size, oy, ox + col * size, oy + 9 * size);
            } else {
                // The river between rows 4 and 5 cuts the inner files.
                g.drawLine(ox + col * size, oy, ox + col * size, oy + 4 * size);
                g.drawLine(ox + col * size, oy + 5 * size, ox + col * size, oy + 9 * size);
            }
        }
        // Palace diagonals are drawn in display space on rows 0 to 2 and 7 to 9, where both
        // palaces sit whichever side is at the bottom.
        g.drawLine(ox + 3 * size, oy, ox + 5 * size, oy + 2 * size);
        g.drawLine(ox + 5 * size, oy, ox + 3 * size, oy + 2 * size);
        g.drawLine(ox + 3 * size, oy + 7 * size, ox + 5 * size, oy + 9 * size);
        g.drawLine(ox + 5 * size, oy + 7 * size, ox + 3 * size, oy + 9 * size);
        Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
        g.setFont(font);
        int radius = size * 2 / 5;
        for (int cell = 0; cell < 90; cell++) {
            int x = ox + displayCol(cell) * size;
            int y = oy + displayRow(cell) * size;
            // The last-move frame is drawn before the empty-cell skip, so the vacated cell is
            // marked too.
            if (cell == lastFrom || cell == lastTo) {
                g.setColor(0x2080FF);
                g.drawRect(x - radius - 1, y - radius - 1, radius * 2 + 2, radius * 2 + 2);
            }
            int piece = board[cell];
            if (piece == 0) {
                continue;
            }
            g.setColor(cell == selected ? 0xFFFF80 : 0xFFF0D0);
            g.fillArc(x - radius, y - radius, radius * 2, radius * 2, 0, 360);
            g.setColor(piece > 0 ? 0xD00000 : 0x000000);
            g.drawArc(x - radius, y - radius, radius * 2, radius * 2, 0, 360);
            g.drawString(NAMES[piece > 0 ? piece : -piece], x, y - font.getHeight() / 2, Graphics.TOP | Graphics.HCENTER);
        }
        g.setColor(0x00A000);
        // cursorRow and cursorCol are display positions rather than board rows, so the frame needs
        // no mapping.
        g.drawRect(ox + cursorCol * size - size / 2, oy + cursorRow * size - size / 2, size, size);
    }
}
