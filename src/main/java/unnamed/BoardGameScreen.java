/*
 * Runs one board game match on a 20 by 20 grid. onPlayerDataChanged resets the board, sets the
 * turn deadline and creates a new TurnTracker. update and render then drive that tracker every
 * frame, and onGameResult applies the moves the server reports. onExit sends any move the player
 * has placed. The static turn must be set by onPlayerDataChanged before update, render or onExit
 * run.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BoardGameScreen extends GameScreen {
  public static BoardGameScreen instance9;
  private int[][] grid = new int[20][20];
  /**
   * Frame countdown: while it is above zero, render draws the seat chat messages.
   */
  private int timer;
  private static TurnTracker turn;

  static {
    CalraRel.classLoaded("q");
  }

  public final void returnToLobby() {
    DuelScreen.instance6.onEnter();
    super.returnToLobby();
  }

  public final void onPlayerDataChanged(final int playerId, final byte seconds) {
    super.onPlayerDataChanged(playerId, seconds);
    this.started = true;
    this.midSlot = this.playCommand;
    this.leftSlot = this.menuCommand;
    this.turnPlayerId = playerId;
    GameScreen.counter = seconds;

    int col;
    for(int row = 0; row < 20; ++row) {
      for(col = 0; col < 20; ++col) {
        this.grid[row][col] = -1;
      }
    }

    // Deadline for the first turn in milliseconds: with seconds = 30 it lies 30000 ms after now.
    // Because seconds is a byte, a turn can be at most 127 seconds.
    GameScreen.turnStartTime = System.currentTimeMillis() + seconds * 1000;
    turn = new TurnTracker();
    if (playerId == GameMidlet.player.id) {
      showBroadcast("Bạn đánh trước.");
    } else {
      TurnTracker.opponentFirst = true;
      showBroadcast("Đối thủ đánh trước.");
    }

  }

  public final void handleInput() {
    super.handleInput();
    // Keys 2, 8, 4 and 6 only clear all key states; no board action is taken here.
    if (GameCanvas.keyPressed[2]) {
      GameCanvas.clearKeyStates();
    } else if (GameCanvas.keyPressed[8]) {
      GameCanvas.clearKeyStates();
    } else if (GameCanvas.keyPressed[4]) {
      GameCanvas.clearKeyStates();
    } else if (GameCanvas.keyPressed[6]) {
      GameCanvas.clearKeyStates();
    }
  }

  public final void onExit() {
    GameCanvas.clearKeyStates();
    boolean full;
    // Sends the pending move. Setting turnPlayerId to -1 stops the turn from counting as anyone's
    // until a result arrives.
    if (TurnTracker.submitPending || turn.pendingMove != null) {
      this.turnPlayerId = -1;
      // On a full board the move goes out in the eight-value packet and the method returns with
      // pendingMove still set. Otherwise the move is sent as four bytes and cleared, so it is not
      // sent twice.
      if (full = turn.isFull()) {
        ActionPacketSender.instance.sendEightValues(roomId, tableId, 6, 10, 1, 0, turn.pendingMove[0], turn.pendingMove[1]);
        return;
      }

      ActionPacketSender.instance.sendFourBytes(roomId, tableId, turn.pendingMove[0], turn.pendingMove[1]);
      turn.pendingMove = null;
    }

  }

  public final void update() {
    if (this.timer > 0) {
      --this.timer;
    }

    this.midSlot = this.playCommand;
    this.rightSlot = null;
    if (!this.started) {
      this.midSlot = this.okCommand;
      this.leftSlot = null;
    } else {
      this.leftSlot = this.menuCommand;
    }

    // Clears the deadline once it has passed, storing the current time in milliseconds in
    // nowSeconds along the way.
    if (GameScreen.turnStartTime != 0L && (GameScreen.nowSeconds = System.currentTimeMillis()) > GameScreen.turnStartTime) {
      GameScreen.turnStartTime = 0L;
    }

    turn.update();
  }

  public final void render(final Graphics graphics) {
    BaseScreen.drawBackground(graphics);
    turn.paint(graphics);
    // Restores a full-screen clip after the board is painted, so the message lines are not cut
    // off.
    graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    if (this.timer > 0) {
      int lineY = GameCanvas.screenHeight - 65;

      // Walks the messages from last to first, starting 65 pixels above the bottom and moving up
      // one topMargin per line, so the newest entry sits lowest.
      for(int index = DuelScreen.instance6.messages.size() - 1; index >= 0; --index) {
        String line = (String)DuelScreen.instance6.messages.elementAt(index);
        FontSet.font.drawText(graphics, line, 10, lineY, 0);
        lineY -= BaseScreen.topMargin;
      }
    }

    this.paintPlayerNames(graphics);
    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    super.paintChatIcon(graphics);
  }

  public final void onGameResult(final int playerId, final byte moveX, final byte moveY, final int nextPlayerId) {
    // Every reported move restarts the turn deadline from the counter stored at game start.
    GameScreen.turnStartTime = System.currentTimeMillis() + GameScreen.counter * 1000;
    this.turnPlayerId = nextPlayerId;
    if (playerId == GameMidlet.player.id) {
      TurnTracker.ownMoveReceived = true;
    } else {
      turn.recordMove(moveX, moveY);
    }

  }

  public final void sendChat(final String text) {
    // Text that is empty or only whitespace is dropped. Other text is shown at the player's own
    // seat first, then sent to the room and table.
    if (text.trim().equals("")) {
    } else {
      DuelScreen.instance6.showSeatMessage(GameMidlet.player.id, text);
      Session.getInstance().sendStringCommand(roomId, tableId, text);
    }
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("q");
  }

  public static void staticSuperCleaningRoutine() {
    instance9 = null;
    turn = null;
  }
}
