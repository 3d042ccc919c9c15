/*
 * Runs the client side of a five-in-a-row game on a 20 by 20 grid of 12-pixel cells inside a
 * scrolling viewport. Moves reach the board two ways: onRoundEnd places the local player's piece
 * at the cursor and sends it, and onSignalDetail applies a move reported for any player. Both run
 * checkWin, which records the winning line that paint draws. onSignal must run first for each
 * game, since it clears the board to -1 and sets the turn and deadline. handleInput moves the
 * cursor and sets a camera target, and update eases the view toward that target.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class GomokuScreen extends TableScreen implements EventListener {
    public static GomokuScreen instance;
    /**
     * Shared 240 by 240 background built by tiling. staticSuperCleaningRoutine nulls it, so it has
     * to be rebuilt before paint runs again.
     */
    public static Image boardImage;
    /**
     * Scroll position the view eases toward, in board pixels, chosen so the cursor cell sits near
     * the middle of the screen.
     */
    private int targetX;
    private int targetY;
    /**
     * The per-frame step and the leftover sixteenths of a pixel carried between frames, so small
     * gaps still produce movement over several frames.
     */
    private int velocityX;
    private int velocityY;
    private int fractionX;
    private int fractionY;
    /**
     * Current scroll offset of the board, clamped by update to 0..maxViewX and 0..maxViewY.
     */
    private int viewX;
    private int viewY;
    /**
     * Largest scroll offsets: the board plus its margins is 260 wide and 300 tall, so a screen at
     * least that large ends up at 0 after update's clamp.
     */
    private int maxViewX;
    private int maxViewY;
    /**
     * Indexed board[col][row]. -1 marks an empty cell; any other value is the id of the player who
     * moved there.
     */
    private int[][] board = new int[20][20];
    private int animTimer;
    private int cursorCol = 10;
    private int cursorRow = 10;
    /**
     * Winning line as its first cell and a per-cell step. -1 in winStartCol means there is no line
     * to draw.
     */
    private int winStartCol = -1;
    private int winStartRow = -1;
    private int winStepCol = -1;
    private int winStepRow = -1;
    /**
     * Cell of the most recent move, which paint highlights. -1 in lastMoveCol hides the marker.
     */
    private int lastMoveCol = -1;
    private int lastMoveRow;
    /**
     * Left shift that centers the 260-pixel board area on wider screens; it is never negative.
     */
    int offsetX2;

    static {
        // Tiles the 12-pixel image "cr" from the archive "/img.on" over a 20 by 20 grid. The
        // archive is opened before loading and closed right after.
        CalraRel.classLoaded("nh");
        // Tile the board background
        boardImage = Image.createImage(240, 240);
        ResourceLoader2.openArchive("/img.on");
        Image tileImage = ResourceLoader2.loadImage("cr");
        ResourceLoader2.closeArchive();
        Graphics g = boardImage.getGraphics();
        for (int x = 0; x < 240; x += 12) {
            for (int y = 0; y < 240; y += 12) {
                g.drawImage(tileImage, x, y, 0);
            }
        }
    }

    public GomokuScreen() {
        // Example: a 176 by 208 screen gives maxViewX 84 and maxViewY 92. A 320-wide screen gives
        // offsetX2 (320 - 260) / 2 = 30, while a 240-wide one gives -10, which is clamped to 0.
        maxViewX = 260 - Dialogs.screenWidth;
        maxViewY = 300 - Dialogs.screenHeight;
        offsetX2 = (Dialogs.screenWidth - 20 - 240) / 2;
        if (offsetX2 < 0) {
            offsetX2 = 0;
        }
    }

    public final void setActivePanel() {
        // GameOverScreen is entered before the base class activates this panel.
        GameOverScreen.instance.onEnter();
        super.setActivePanel();
    }

    // Handles game start signal
    public final void onSignal(int startingPlayer, byte timeLimit) {
        // Soft keys switch to fight and menu while a game runs; update keeps them that way until
        // isPlaying goes false.
        isPlaying = true;
        rightCommand = fightButton;
        leftCommand = menuButton;
        // Clears the win line and last-move marker left from a previous game.
        winStepRow = -1;
        winStepCol = -1;
        winStartRow = -1;
        winStartCol = -1;
        lastMoveCol = -1;
        // The starting player holds the turn. onRoundEnd acts only when this equals the local
        // session id.
        this.timerPlayerId = startingPlayer;
        TableScreen.roundStep = timeLimit;
        cursorCol = 10;
        cursorRow = 10;
        // Points the camera so cell (10, 10) sits mid-screen: on a 176-wide screen, targetX is 120
        // - 88 = 32.
        targetX = cursorCol * 12 - (Dialogs.screenWidth >> 1);
        targetY = cursorRow * 12 - (Dialogs.screenHeight >> 1);
        
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 20; j++) {
                board[i][j] = -1;
            }
        }
        // Deadline in milliseconds for the first move. update sets startTime to 0 once the clock
        // passes it.
        TableScreen.startTime = System.currentTimeMillis() + timeLimit * 1000;
        if (startingPlayer == MainMidlet.session.id) {
            TableScreen.showNotice("Bạn đánh trước.");
        } else {
            TableScreen.showNotice("Đối thủ đánh trước.");
        }
    }

    // Handles input events
    public final void handleInput() {
        // Base-class input runs first, then the board handles taps and direction keys.
        super.handleInput();
        boolean moved = false;
        if (Dialogs.pointerReleased) {
            // The touch area matches paint's clip: the screen minus margins, capped at the
            // 240-pixel board.
            int boardSize = Dialogs.screenWidth - 20;
            int boardH = Dialogs.screenHeight - 35 - 25;
            if (boardSize > 240) {
                boardSize = 240;
            }
            if (boardH > 240) {
                boardH = 240;
            }
            if (Dialogs.isTouchIn(10 + offsetX2, 25, boardSize, boardH)) {
                moved = true;
                // Converts the tap to a cell by adding the scroll offset and removing the board
                // origin. For example, viewX 32, offsetX2 0 and pointerX 70 give (32 + 70 - 10) /
                // 12 = 7.
                int col = (viewX + Dialogs.pointerX - (offsetX2 + 10)) / 12;
                int row = (viewY + Dialogs.pointerY - 25) / 12;
                if (col >= 0 && col < 20 && row >= 0 && row < 20) {
                    // Tapping the selected cell again places a piece
                    if (cursorCol == col && cursorRow == row) {
                        fightButton.action.execute();
                    }
                    cursorCol = col;
                    cursorRow = row;
                }
            }
        }
        // Key indices follow the numeric keypad: 2 up, 8 down, 4 left, 6 right
        if (Dialogs.keysDown[2]) {
            // Each call handles one direction. Up and down wrap between 0 and 19, while left and
            // right stop at the edge.
            Dialogs.clearKeys();
            cursorRow--;
            if (cursorRow < 0) {
                cursorRow = 19;
            }
            moved = true;
        } else if (Dialogs.keysDown[8]) {
            Dialogs.clearKeys();
            cursorRow++;
            if (cursorRow > 19) {
                cursorRow = 0;
            }
            moved = true;
        } else if (Dialogs.keysDown[4]) {
            Dialogs.clearKeys();
            cursorCol--;
            if (cursorCol < 0) {
                cursorCol = 0;
                // At an edge the method returns early, so neither this key nor a tap in the same
                // call recenters the camera.
                return;
            }
            moved = true;
        } else if (Dialogs.keysDown[6]) {
            Dialogs.clearKeys();
            cursorCol++;
            if (cursorCol > 19) {
                cursorCol = 19;
                return;
            }
            moved = true;
        }
        if (moved) {
            // Recenters the camera target on the new cursor cell; update then eases viewX and
            // viewY toward it.
            targetX = cursorCol * 12 - (Dialogs.screenWidth >> 1);
            targetY = cursorRow * 12 - (Dialogs.screenHeight >> 1);
        }
    }

    /**
     * Checks for exactly five in a row through the given cell; six or more,
     * or a line blocked at both ends, does not win.
     */
    private boolean checkWin(int col, int row) {
        // The piece matched is the one at the given cell, which callers set just before calling.
        int piece = board[col][row];
        int count = 0;
        // A neighbour blocks only when it lies on the board and holds another player's piece. The
        // board edge does not count as blocked.
        boolean leftBlocked = false;
        boolean rightBlocked = false;

        // Horizontal check
        int left = col;
        int right = col;
        // left and right stop on the first cells outside the run, so the run length is right -
        // left - 1. For example, pieces at columns 5 to 9 leave left at 4 and right at 10, and 10
        // - 4 = 6 means exactly five.
        while (left >= 0 && board[left][row] == piece) {
            left--;
        }
        if (left >= 0) {
            leftBlocked = (board[left][row] != piece && board[left][row] != -1);
        }
        while (right <= 19 && board[right][row] == piece) {
            right++;
        }
        if (right <= 19) {
            rightBlocked = (board[right][row] != piece && board[right][row] != -1);
        }
        // A run of six or more only shows a notice and does not return, so the remaining
        // directions are still checked.
        if (right - left > 6) {
            TableScreen.showNotice("6 quân không thắng");
        } else if (right - left == 6) {
            if (leftBlocked && rightBlocked) {
                TableScreen.showNotice("Chặn 2 đầu không thắng");
            } else {
                // Start is the leftmost piece, stepping one column right per cell.
                this.winStartCol = left + 1;
                this.winStartRow = row;
                winStepCol = 1;
                winStepRow = 0;
                return true;
            }
        }

        // Vertical check
        left = 0;
        right = 0;
        int up = row;
        int down = row;
        while (up >= 0 && board[col][up] == piece) {
            up--;
        }
        if (up >= 0) {
            left = (board[col][up] != piece && board[col][up] != -1) ? 1 : 0;
        }
        while (down <= 19 && board[col][down] == piece) {
            down++;
        }
        if (down <= 19) {
            right = (board[col][down] != piece && board[col][down] != -1) ? 1 : 0;
        }

        if (down - up > 6) {
            TableScreen.showNotice("6 quân không thắng");
        } else if (down - up == 6) {
            if (left != 0 && right != 0) {
                TableScreen.showNotice("Chặn 2 đầu không thắng");
            } else {
                this.winStartCol = col;
                this.winStartRow = up + 1;
                winStepCol = 0;
                winStepRow = 1;
                return true;
            }
        }

        // Diagonal check \
        leftBlocked = false;
        rightBlocked = false;
        left = col;
        right = col;
        count = 0;
        // Walks up-left, with column and row both falling; count ends as the number of matching
        // cells including this one. The second walk counts down-right the same way, so right -
        // left is again the run length plus one.
        while (left >= 0 && row - count >= 0 && board[left][row - count] == piece) {
            left--;
            count++;
        }
        // Both coordinates must be on the board before the cell beyond the run is read.
        if (left >= 0 && row - count >= 0) {
            leftBlocked = (board[left][row - count] != piece && board[left][row - count] != -1);
        }
        count = 0;
        while (right <= 19 && row + count <= 19 && board[right][row + count] == piece) {
            count++;
            right++;
        }
        if (right <= 19 && row + count <= 19) {
            rightBlocked = (board[right][row + count] != piece && board[right][row + count] != -1);
        }

        if (right - left > 6) {
            TableScreen.showNotice("6 quân không thắng");
        } else if (right - left == 6) {
            if (leftBlocked && rightBlocked) {
                TableScreen.showNotice("Chặn 2 đầu không thắng");
            } else {
                // Start is the down-right end, at (right - 1, row + count - 1), stepping back
                // up-left.
                this.winStartCol = right - 1;
                this.winStartRow = row + count - 1;
                winStepCol = -1;
                winStepRow = -1;
                return true;
            }
        }

        // Diagonal check /
        leftBlocked = false;
        rightBlocked = false;
        left = col;
        right = col;
        up = 0;
        count = 0;
        // For this diagonal the first walk goes left with the row rising, and the second goes
        // right with the row falling.
        while (left >= 0 && row + up <= 19 && board[left][row + up] == piece) {
            left--;
            up++;
        }
        if (left >= 0 && row + up <= 19) {
            leftBlocked = (board[left][row + up] != piece && board[left][row + up] != -1);
        }
        while (right <= 19 && row - count >= 0 && board[right][row - count] == piece) {
            count++;
            right++;
        }
        if (right <= 19 && row - count >= 0) {
            rightBlocked = (board[right][row - count] != piece && board[right][row - count] != -1);
        }

        if (right - left > 6) {
            TableScreen.showNotice("6 quân không thắng");
        } else if (right - left == 6) {
            if (leftBlocked && rightBlocked) {
                TableScreen.showNotice("Chặn 2 đầu không thắng");
            } else {
                // Start is the up-right end, at (right - 1, row - count + 1), stepping left with
                // the row rising.
                this.winStartCol = right - 1;
                this.winStartRow = row - count + 1;
                winStepCol = -1;
                winStepRow = 1;
                return true;
            }
        }

        return false;
    }

    // Places a piece at the cursor on the player's own turn and sends the move
    public final void onRoundEnd() {
        Dialogs.clearKeys();
        // Only the player whose turn it is may move. An occupied cell makes the call do nothing
        // and leaves the turn unchanged.
        if (timerPlayerId == MainMidlet.session.id) {
            if (board[cursorCol][cursorRow] != -1) {
                return;
            }
            board[cursorCol][cursorRow] = timerPlayerId;
            lastMoveCol = cursorCol;
            lastMoveRow = cursorRow;
            // The turn is cleared to -1 until onSignalDetail sets the next player.
            timerPlayerId = -1;
            if (checkWin(cursorCol, cursorRow)) {
                // A win is reported with the line's start and step together with the move, instead
                // of the plain move.
                ActionSender.instance.sendStats(TableScreen.playerCountLimit, 
                        TableScreen.betAmount, winStartCol, winStartRow, 
                        winStepCol, winStepRow, cursorCol, cursorRow);
                return;
            }
            // Plain move: column and row are sent as bytes, which holds because both lie in 0..19.
            ActionSender.instance.sendFourBytes(TableScreen.playerCountLimit, 
                    TableScreen.betAmount, (byte) cursorCol, (byte) cursorRow);
        }
    }

    public final void update() {
        if (animTimer > 0) {
            animTimer--;
        }
        // Soft keys are reassigned on every call: fight and menu while playing, and only OK once
        // the game has ended.
        rightCommand = fightButton;
        middleCommand = null;
        if (!isPlaying) {
            rightCommand = okButton;
            leftCommand = null;
        } else {
            leftCommand = menuButton;
        }
        if (TableScreen.startTime != 0) {
            // Once the clock passes the deadline, startTime becomes 0 and the clock is no longer
            // read.
            TableScreen.nowSeconds = System.currentTimeMillis();
            if (TableScreen.nowSeconds > TableScreen.startTime) {
                TableScreen.startTime = 0;
            }
        }
        if (viewX != targetX || viewY != targetY) {
            // Eases in 1/16-pixel fixed point: each call adds (target - view) * 4 sixteenths, a
            // quarter of the gap, and keeps the low 4 bits for the next call. A gap of 40 moves 10
            // pixels; a gap of 30 gives 120, moving 7 and carrying 8.
            velocityX = ((targetX - viewX) << 2);
            velocityY = (targetY - viewY) << 2;
            fractionX += velocityX;
            viewX += fractionX >> 4;
            // The arithmetic shift and the mask keep a non-negative remainder for negative steps
            // too: -20 >> 4 is -2, with remainder 12.
            fractionX = fractionX & 0xF;
            fractionY += velocityY;
            viewY += fractionY >> 4;
            fractionY = fractionY & 0xF;
            // The upper clamp runs first, so when maxViewX is negative on a wide screen the lower
            // clamp settles the view at 0. If the target lies outside these bounds, the view never
            // reaches it and this block repeats on every call, held in place by the clamps.
            if (viewX > maxViewX) {
                viewX = maxViewX;
            }
            if (viewX < 0) {
                viewX = 0;
            }
            if (viewY > maxViewY) {
                viewY = maxViewY;
            }
            if (viewY < 0) {
                viewY = 0;
            }
        }
    }

    // Handles key input (chat)
    public final void onKey(int keyCode) {
        // Chat opens only during a game, with the key and this screen handed to ChatMenu.
        if (isPlaying) {
            ChatMenu.getInstance().show(keyCode, this);
        }
    }

    // Paint the game screen
    public final void paint(Graphics g) {
        // Resets any translation left by earlier drawing. The first clip leaves out the bottom
        // Screen.lineSpacing rows.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight - Screen.lineSpacing);
        Screen.clearScreen(g);
        
        int boardClipW = Dialogs.screenWidth - 20;
        int boardClipH = Dialogs.screenHeight - 35 - 25;
        if (boardClipW > 240) {
            boardClipW = 240;
        }
        if (boardClipH > 240) {
            boardClipH = 240;
        }
        
        g.setClip(10 + offsetX2, 25, boardClipW + 1, boardClipH + 1);
        // Translating by minus the scroll offset and then by the board origin puts cell (c, r) at
        // pixel (c * 12, r * 12) in the calls below.
        g.translate(-viewX, -viewY);
        g.translate(10 + offsetX2, 25);
        g.drawImage(boardImage, 0, 0, 0);
        
        if (lastMoveCol != -1) {
            // The last-move marker is drawn at the cell's top-left corner before the pieces, so a
            // piece drawn afterwards covers it.
            g.drawImage(TableScreen.cardImages[2], lastMoveCol * 12, lastMoveRow * 12, 0);
        }
        if (winStartCol != -1) {
            g.setColor(12723746); // red line
            // Five cells span four steps, so the line runs from the start cell's center to the
            // center of the cell four steps away (step << 2).
            g.drawLine(winStartCol * 12 + 6, winStartRow * 12 + 6, 
                    (winStartCol + (winStepCol << 2)) * 12 + 6, 
                    (winStartRow + (winStepRow << 2)) * 12 + 6);
        }
        for (int i = 0; i < 20; i++) {
            for (int j = 0; j < 20; j++) {
                if (board[i][j] != -1) {
                    // Anchor 3 is HCENTER | VCENTER, which places each piece on its cell's center.
                    // Image 0 is used for the local player and image 1 for everyone else.
                    g.drawImage(TableScreen.cardImages[board[i][j] == MainMidlet.session.id ? 0 : 1], 
                            i * 12 + 6, j * 12 + 6, 3);
                }
            }
            g.setColor(12573412);
        }
        // The cursor colour depends on whether it is the local player's turn. The rectangle starts
        // one pixel outside the cell.
        g.setColor(timerPlayerId == MainMidlet.session.id ? 16774488 : 11184810);
        g.drawRect(cursorCol * 12 - 1, cursorRow * 12 - 1, 12, 12);
        // The frame, timers and top bar draw in screen coordinates, so translation and clip are
        // reset before each.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
        g.setColor(3114306);
        g.drawRect(offsetX2 + 10, 25, boardClipW, boardClipH);
        g.setColor(4365910);
        g.drawRect(offsetX2 + 10 - 1, 24, boardClipW + 2, boardClipH + 2);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
        paintTimers(g);
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
        super.paintTopBar(g);
    }

    public final void onSignalDetail(int playerId, byte col, byte row, int nextPlayer) {
        // Applies a move reported for playerId. Coordinates outside 0..19, including negative
        // bytes, are dropped with no change of state.
        if (col < 0 || col >= 20 || row < 0 || row >= 20) {
            return;
        }
        cursorCol = col;
        cursorRow = row;
        lastMoveCol = col;
        lastMoveRow = row;
        // Restarts the move clock using the round length in seconds stored by onSignal.
        TableScreen.startTime = System.currentTimeMillis() + TableScreen.roundStep * 1000;
        board[col][row] = playerId;
        timerPlayerId = nextPlayer;
        // The result is unused here. A win only sets the line fields that paint draws, and
        // overlong or doubly blocked runs show their notice.
        checkWin(col, row);
        targetX = cursorCol * 12 - (Dialogs.screenWidth >> 1);
        targetY = cursorRow * 12 - (Dialogs.screenHeight >> 1);
    }

    // Send chat message
    public final void sendChat(String text) {
        // Blank or whitespace-only text is ignored. Otherwise the bubble shows locally before the
        // text is sent for the current table.
        if (text.trim().equals("")) {
            return;
        }
        GameOverScreen.instance.showChatBubble(MainMidlet.session.id, text);
        PacketSender5.getInstance().sendCommandText(TableScreen.playerCountLimit, TableScreen.betAmount, text);
    }

    /**
     * Repeats the static initializer's steps, logging the tag again and rebuilding the board
     * image, for example after staticSuperCleaningRoutine has nulled it.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nh");
        boardImage = Image.createImage(240, 240);
        ResourceLoader2.openArchive("/img.on");
        Image tileImage = ResourceLoader2.loadImage("cr");
        ResourceLoader2.closeArchive();
        Graphics g = boardImage.getGraphics();
        for (int x = 0; x < 240; x += 12) {
            for (int y = 0; y < 240; y += 12) {
                g.drawImage(tileImage, x, y, 0);
            }
        }
    }

    public static void staticSuperCleaningRoutine() {
        // paint needs boardImage, so staticClinitSuperClone must run before this screen draws
        // again.
        instance = null;
        boardImage = null;
    }
}
