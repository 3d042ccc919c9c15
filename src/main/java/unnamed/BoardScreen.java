/*
 * Runs the client side of a five-in-a-row game on a 20 by 20 grid of 12-pixel cells.
 * onPlayerDataChanged clears the board and sets the first turn. handleInput moves a cursor by
 * touch or direction keys, and onExit places the local player's stone and sends it. onGameResult
 * applies a move that arrives from the server, and both placement paths call checkWin, which
 * records a winning line for render. update eases a scrolling camera toward a target that is
 * recomputed on cursor moves, and render draws the board, stones, markers and cursor through that
 * camera inside a clipped viewport.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class BoardScreen extends GameScreen implements Drawable {
    public static BoardScreen instance3 = null;
    /**
     * Shared 240 by 240 background tiled from 12-pixel images by the static initializer or
     * staticClinitSuperClone; staticSuperCleaningRoutine sets it to null.
     */
    public static Image boardImage;
    /**
     * Scroll position the camera eases toward: the cursor's pixel position minus half the screen
     * size. It is not clamped, so it may lie outside the camera's range.
     */
    private int targetX;
    private int targetY;
    /**
     * Per-frame camera step in sixteenths of a pixel, four times the remaining distance.
     */
    private int velocityX;
    private int velocityY;
    /**
     * Sub-pixel remainder of the camera step, kept in 0..15 after each frame so that small
     * distances still advance.
     */
    private int fractionX;
    private int fractionY;
    /**
     * Current scroll offset in board pixels, clamped by update to 0..maxCameraX and 0..maxCameraY.
     */
    private int cameraX;
    private int cameraY;
    /**
     * Largest scroll offset: the 240-pixel board plus 20 (width) or 60 (height) pixels of margins,
     * minus the screen size. On large screens it is negative, and update then pins the camera at
     * 0.
     */
    private int maxCameraX;
    private int maxCameraY;
    /**
     * Stone owners indexed [x][y]: -1 marks an empty cell, and any other value is the id of the
     * player who owns the stone there.
     */
    private int[][] board = new int[20][20];
    private int cooldown = 0;
    /**
     * Selected cell, starting at the board centre; onExit places the stone here.
     */
    private int cursorX = 10;
    private int cursorY = 10;
    /**
     * Start cell and unit direction of the winning line; lineX of -1 means no line is drawn. The
     * line spans four steps from the start, covering five cells.
     */
    private int lineX = -1;
    private int lineY = -1;
    private int lineDirX = -1;
    private int lineDirY = -1;
    /**
     * Cell of the most recent stone, used for the highlight; render only checks lastMoveX, and -1
     * hides it.
     */
    private int lastMoveX = -1;
    private int lastMoveY = 0;
    int offsetX;

    public BoardScreen() {
        maxCameraX = 260 - GameCanvas.screenWidth;
        maxCameraY = 300 - GameCanvas.screenHeight;
        // Centres the 260-pixel board area on wide screens: a width of 320 gives (320 - 260) / 2 =
        // 30, so the viewport starts at x = 40. Narrower screens give 0, and the board scrolls
        // instead.
        offsetX = (GameCanvas.screenWidth - 20 - 240) / 2;
        if (offsetX < 0) {
            offsetX = 0;
        }

    }

    public final void returnToLobby() {
        ResultBoard.instance4.onEnter();
        super.returnToLobby();
    }

    /**
     * Starts a new game: restores the play and menu keys, clears the winning line, the last move
     * and every cell to -1, recentres the cursor and camera target, and sets the turn deadline
     * turnSeconds from now.
     */
    public final void onPlayerDataChanged(int firstPlayerId, byte turnSeconds) {
        started = true;
        midSlot = playCommand;
        leftSlot = menuCommand;
        lineDirX = lineDirY = lineY = lineX = -1;
        lastMoveX = -1;
        turnPlayerId = firstPlayerId;
        // Kept so that onGameResult can restart the same per-turn time after each move.
        counter = turnSeconds;
        cursorY = cursorX = 10;
        targetX = cursorX * 12 - (GameCanvas.screenWidth >> 1);
        targetY = cursorY * 12 - (GameCanvas.screenHeight >> 1);

        for (int col = 0; col < 20; ++col) {
            for (int row = 0; row < 20; ++row) {
                board[col][row] = -1;
            }
        }

        turnStartTime = System.currentTimeMillis() + turnSeconds * 1000;
        if (firstPlayerId == GameMidlet.player.id) {
            showBroadcast("Bạn đánh trước.");
        } else {
            showBroadcast("Đối thủ đánh trước.");
        }
    }

    public final void handleInput() {
        super.handleInput();
        boolean moved = false;
        int boardWidth = 0;
        int boardHeight = 0;
        if (GameCanvas.pointerDown) {
            // Visible viewport: the screen minus 10-pixel side margins and 35 + 25 pixels of top
            // and bottom space, capped at the 240-pixel board.
            boardWidth = GameCanvas.screenWidth - 20;
            boardHeight = GameCanvas.screenHeight - 35 - 25;
            if (boardWidth > 240) {
                boardWidth = 240;
            }

            if (boardHeight > 240) {
                boardHeight = 240;
            }

            if (GameCanvas.isPointerInRect(10 + offsetX, 25, boardWidth, boardHeight)) {
                moved = true;
                // Adds the scroll offset and removes the viewport origin. For example, cameraX 60,
                // offsetX 0 and pointerX 70 give (60 + 70 - 10) / 12 = cell 10.
                int cellX = (cameraX + GameCanvas.pointerX - (10 + offsetX)) / 12;
                int cellY = (cameraY + GameCanvas.pointerY - 25) / 12;
                if (cellX >= 0 && cellX < 20 && cellY >= 0 && cellY < 20) {
                    // A tap on the already selected cell runs the play command, so selecting and
                    // confirming take two taps.
                    if (cursorX == cellX && cursorY == cellY) {
                        playCommand.action.execute();
                    }

                    cursorX = cellX;
                    cursorY = cellY;
                }
            }
        }

        // Flags 2 and 8 step the cursor row, wrapping between 0 and 19; flags 4 and 6 step the
        // column but stop at the edges.
        if (GameCanvas.keyPressed[2]) {
            GameCanvas.clearKeyStates();
            --cursorY;
            if (cursorY < 0) {
                cursorY = 19;
            }

            moved = true;
        } else if (GameCanvas.keyPressed[8]) {
            GameCanvas.clearKeyStates();
            ++cursorY;
            if (cursorY > 19) {
                cursorY = 0;
            }

            moved = true;
        } else if (GameCanvas.keyPressed[4]) {
            GameCanvas.clearKeyStates();
            --cursorX;
            if (cursorX < 0) {
                // At a side edge the cursor is clamped and the method returns before the camera is
                // retargeted.
                cursorX = 0;
                return;
            }

            moved = true;
        } else if (GameCanvas.keyPressed[6]) {
            GameCanvas.clearKeyStates();
            ++cursorX;
            if (cursorX > 19) {
                cursorX = 19;
                return;
            }

            moved = true;
        }

        if (moved) {
            // Example: cursor column 10 on a 176-pixel screen gives 120 - 88 = 32; update then
            // eases toward it and clamps it.
            targetX = cursorX * 12 - (GameCanvas.screenWidth >> 1);
            targetY = cursorY * 12 - (GameCanvas.screenHeight >> 1);
        }

    }

    // Checks the four directions through (x, y) for exactly five stones not blocked at both ends;
    // on a win the winning line is stored for drawing.
    private boolean checkWin(int x, int y) {
        // Owner of the stone just placed; each scan extends a run of this owner's stones both ways
        // from (x, y).
        int owner = board[x][y];
        boolean blockedStart = false;
        boolean blockedEnd = false;

        int start;
        int end;
        // start stops on the first cell before the run (or -1), and end, after the next loop, on
        // the first cell after it (or 20). So end - start is the run length plus one.
        for (end = start = x; start >= 0 && board[start][y] == owner; --start) {
        }

        if (start >= 0) {
            // An end counts as blocked only when it holds an opponent's stone; an edge or an empty
            // cell does not block it.
            blockedStart = board[start][y] != owner && board[start][y] != -1;
        }

        for (; end <= 19 && board[end][y] == owner; ++end) {
        }

        if (end <= 19) {
            blockedEnd = board[end][y] != owner && board[end][y] != -1;
        }

        // Example: stones in columns 3..7 with x = 5 give start 2, end 8 and a difference of 6, a
        // five-stone run starting at column 3. A difference above 6 means six or more stones,
        // which only shows a message.
        if (end - start > 6) {
            showBroadcast("6 quân không thắng");
        } else if (end - start == 6) {
            if (blockedStart && blockedEnd) {
                showBroadcast("Chặn 2 đầu không thắng");
            } else {
                lineX = start + 1;
                lineY = y;
                lineDirY = 0;
                lineDirX = 1;
                return true;
            }
        }

        // Flags are reset before each direction. A rejected overline or doubly blocked run does
        // not stop the later directions from being checked.
        blockedStart = false;
        blockedEnd = false;

        for (end = start = y; start >= 0 && board[x][start] == owner; --start) {
        }

        if (start >= 0) {
            blockedStart = board[x][start] != owner && board[x][start] != -1;
        }

        for (; end <= 19 && board[x][end] == owner; ++end) {
        }

        if (end <= 19) {
            blockedEnd = board[x][end] != owner && board[x][end] != -1;
        }

        if (end - start > 6) {
            showBroadcast("6 quân không thắng");
        } else if (end - start == 6) {
            if (blockedStart && blockedEnd) {
                showBroadcast("Chặn 2 đầu không thắng");
            } else {
                lineX = x;
                lineY = start + 1;
                lineDirY = 1;
                lineDirX = 0;
                return true;
            }
        }

        blockedStart = false;
        blockedEnd = false;

        int step;
        // step counts the cells walked, so the back scan visits (x - k, y - k) and the forward
        // scan (x + k, y + k).
        for (end = start = x, step = 0; start >= 0 && y - step >= 0 && board[start][y - step] == owner; --start) {
            ++step;
        }

        if (start >= 0 && y - step >= 0) {
            blockedStart = board[start][y - step] != owner && board[start][y - step] != -1;
        }

        for (step = 0; end <= 19 && y + step <= 19 && board[end][y + step] == owner; ++step) {
            ++end;
        }

        if (end <= 19 && y + step <= 19) {
            blockedEnd = board[end][y + step] != owner && board[end][y + step] != -1;
        }

        if (end - start > 6) {
            showBroadcast("6 quân không thắng");
        } else if (end - start == 6) {
            if (blockedStart && blockedEnd) {
                showBroadcast("Chặn 2 đầu không thắng");
            } else {
                // The line starts at the run's last stone, (end - 1, y + step - 1), and points
                // toward decreasing x and y.
                lineY = y + step - 1;
                lineX = end - 1;
                lineDirY = -1;
                lineDirX = -1;
                return true;
            }
        }

        blockedStart = false;
        blockedEnd = false;

        // The second diagonal pairs decreasing x with increasing y, and increasing x with
        // decreasing y.
        for (end = start = x, step = 0; start >= 0 && y + step <= 19 && board[start][y + step] == owner; --start) {
            ++step;
        }

        if (start >= 0 && y + step <= 19) {
            blockedStart = board[start][y + step] != owner && board[start][y + step] != -1;
        }

        for (step = 0; end <= 19 && y - step >= 0 && board[end][y - step] == owner; ++step) {
            ++end;
        }

        if (end <= 19 && y - step >= 0) {
            blockedEnd = board[end][y - step] != owner && board[end][y - step] != -1;
        }

        if (end - start > 6) {
            showBroadcast("6 quân không thắng");
        } else if (end - start == 6) {
            if (blockedStart && blockedEnd) {
                showBroadcast("Chặn 2 đầu không thắng");
            } else {
                // The line starts at the stone with the largest x, (end - 1, y - step + 1), and
                // points toward decreasing x and increasing y.
                lineY = y - step + 1;
                lineX = end - 1;
                lineDirY = 1;
                lineDirX = -1;
                return true;
            }
        }

        return false;
    }

    public final void onExit() {
        GameCanvas.clearKeyStates();
        // A stone is placed only on the local player's turn and only on an empty cell.
        if (turnPlayerId == GameMidlet.player.id) {
            if (board[cursorX][cursorY] != -1) {
                return;
            }

            board[cursorX][cursorY] = turnPlayerId;
            lastMoveX = cursorX;
            lastMoveY = cursorY;
            // Setting the turn to -1 blocks a second placement until onGameResult sets the next
            // player.
            turnPlayerId = -1;
            if (checkWin(cursorX, cursorY)) {
                // A winning move also sends the line's start and direction. An ordinary move sends
                // only the cell, which fits in a byte because it is 0..19.
                ActionPacketSender.instance.sendEightValues(roomId, tableId, lineX, lineY, lineDirX, lineDirY, cursorX, cursorY);
            } else {
                ActionPacketSender.instance.sendFourBytes(roomId, tableId, (byte) cursorX, (byte) cursorY);
            }
        }

    }

    public final void update() {
        if (cooldown > 0) {
            --cooldown;
        }

        midSlot = playCommand;
        rightSlot = null;
        // Before the game starts, the centre key becomes OK and the left key is hidden; after
        // that, the left key is the menu.
        if (!started) {
            midSlot = okCommand;
            leftSlot = null;
        } else {
            leftSlot = menuCommand;
        }

        // turnStartTime holds the turn deadline. Once the current time passes it, it is reset to 0
        // so this check stops.
        if (turnStartTime != 0L) {
            if ((nowSeconds = System.currentTimeMillis()) > turnStartTime) {
                turnStartTime = 0L;
            }
        }

        if (cameraX != targetX || cameraY != targetY) {
            // Subtraction binds before <<, so this is four times the distance in sixteenths, a
            // quarter per frame: 40 pixels away gives 160 and a move of 10. With arithmetic >>, &
            // 15 also keeps a valid remainder for negative steps.
            velocityX = targetX - cameraX << 2;
            velocityY = targetY - cameraY << 2;
            fractionX += velocityX;
            cameraX += fractionX >> 4;
            fractionX &= 15;
            fractionY += velocityY;
            cameraY += fractionY >> 4;
            fractionY &= 15;
            // When the target lies outside the range, the camera rests at the bound each frame
            // while the target stays unmet.
            if (cameraX > maxCameraX) {
                cameraX = maxCameraX;
            }

            if (cameraX < 0) {
                cameraX = 0;
            }

            if (cameraY > maxCameraY) {
                cameraY = maxCameraY;
            }

            if (cameraY < 0) {
                cameraY = 0;
            }
        }

    }

    public final void onAction(int action) {
        if (started) {
            // Chat opens only once the game has started.
            ChatPanel.getInstance().open(action, this);
        }

    }

    public final void render(Graphics graphics) {
        int boardWidth;
        int boardHeight;
        int col;
        int row;
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight - BaseScreen.topMargin);
        BaseScreen.clearScreen(graphics);
        boardWidth = GameCanvas.screenWidth - 20;
        boardHeight = GameCanvas.screenHeight - 35 - 25;
        if (boardWidth > 240) {
            boardWidth = 240;
        }

        if (boardHeight > 240) {
            boardHeight = 240;
        }

        // The clip is the viewport plus one pixel on the right and bottom.
        graphics.setClip(10 + offsetX, 25, boardWidth + 1, boardHeight + 1);
        // After both translations, board pixel (px, py) lands at screen position (10 + offsetX +
        // px - cameraX, 25 + py - cameraY).
        graphics.translate(-cameraX, -cameraY);
        graphics.translate(10 + offsetX, 25);
        graphics.drawImage(boardImage, 0, 0, 0);
        if (lastMoveX != -1) {
            // The highlight is drawn before the stones, so the stone covers it.
            graphics.drawImage(cardBackImages[2], lastMoveX * 12, lastMoveY * 12, 0);
        }

        if (lineX != -1) {
            graphics.setColor(12723746);
            // Joins cell centres (+6) from the start cell to four cells along the direction,
            // spanning all five stones.
            graphics.drawLine(lineX * 12 + 6, lineY * 12 + 6, (lineX + (lineDirX << 2)) * 12 + 6, (lineY + (lineDirY << 2)) * 12 + 6);
        }

        for (col = 0; col < 20; ++col) {
            for (row = 0; row < 20; ++row) {
                if (board[col][row] != -1) {
                    // Anchor 3 is HCENTER | VCENTER, which centres the stone on the cell. Image 0
                    // marks the local player's stones and 1 every other owner's.
                    graphics.drawImage(cardBackImages[board[col][row] == GameMidlet.player.id ? 0 : 1], col * 12 + 6, row * 12 + 6, 3);
                }
            }

            graphics.setColor(12573412);
        }

        // The cursor colour shows whether it is the local player's turn. The rectangle, offset by
        // -1, frames the 12-pixel cell.
        graphics.setColor(turnPlayerId == GameMidlet.player.id ? 16774488 : 11184810);
        graphics.drawRect(cursorX * 12 - 1, cursorY * 12 - 1, 12, 12);
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        graphics.setColor(3114306);
        // These rectangles are drawn in screen coordinates after the reset, framing the viewport.
        graphics.drawRect(10 + offsetX, 25, boardWidth, boardHeight);
        graphics.setColor(4365910);
        graphics.drawRect(10 + offsetX - 1, 24, boardWidth + 2, boardHeight + 2);
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        paintPlayerNames(graphics);
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        super.paintChatIcon(graphics);
    }

    /**
     * Applies a move reported by the server; x and y index the board directly, so they must be
     * 0..19. The deadline restarts from counter seconds, and the camera recentres on the move.
     */
    public final void onGameResult(int owner, byte x, byte y, int nextPlayerId) {
        cursorX = x;
        cursorY = y;
        lastMoveX = x;
        lastMoveY = y;
        turnStartTime = System.currentTimeMillis() + counter * 1000;
        board[x][y] = owner;
        this.turnPlayerId = nextPlayerId;
        // Called only for its effects, storing the line for render and showing any rejection
        // message; its result is ignored.
        this.checkWin(x, y);
        targetX = cursorX * 12 - (GameCanvas.screenWidth >> 1);
        targetY = cursorY * 12 - (GameCanvas.screenHeight >> 1);
    }

    public final void sendChat(String text) {
        // Whitespace-only text is neither shown nor sent. Other text is shown at the local seat
        // and then sent untrimmed.
        if (!text.trim().equals("")) {
            ResultBoard.instance4.showSeatMessage(GameMidlet.player.id, text);
            Session.getInstance().sendStringCommand(roomId, tableId, text);
        }
    }

    /**
     * Rebuilds the background the same way the static initializer does, for use after
     * staticSuperCleaningRoutine has cleared it.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dx");
        boardImage = Image.createImage(240, 240);
        ResourceLoader.openPack("/img.on");
        Image tile = ResourceLoader.loadImage("cr");
        ResourceLoader.closePack();
        Graphics graphics = boardImage.getGraphics();

        // 240 / 12 = 20 tiles per axis, one per cell, anchored at the top-left.
        for (int tileX = 0; tileX < 240; tileX += 12) {
            for (int tileY = 0; tileY < 240; tileY += 12) {
                graphics.drawImage(tile, tileX, tileY, 0);
            }
        }
    }

    public static void staticSuperCleaningRoutine() {
        instance3 = null;
        boardImage = null;
    }

    static {
        CalraRel.classLoaded("dx");
        boardImage = Image.createImage(240, 240);
        ResourceLoader.openPack("/img.on");
        Image tile = ResourceLoader.loadImage("cr");
        ResourceLoader.closePack();
        Graphics graphics = boardImage.getGraphics();

        for (int tileX = 0; tileX < 240; tileX += 12) {
            for (int tileY = 0; tileY < 240; tileY += 12) {
                graphics.drawImage(tile, tileX, tileY, 0);
            }
        }

    }
}
