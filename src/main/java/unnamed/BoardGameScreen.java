package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class BoardGameScreen extends GameScreen {
  public static BoardGameScreen instance9;
  private int[][] grid = new int[20][20];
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
    this.leftCommand = this.playCommand;
    this.rightCommand = this.menuCommand;
    this.turnPlayerId = playerId;
    GameScreen.counter = seconds;

    int col;
    for(int row = 0; row < 20; ++row) {
      for(col = 0; col < 20; ++col) {
        this.grid[row][col] = -1;
      }
    }

    GameScreen.turnStartTime = System.currentTimeMillis() + seconds * 1000;
    turn = new TurnTracker();
    if (playerId == GameMidlet.player.position) {
      showBroadcast("Bạn đánh trước.");
    } else {
      TurnTracker.opponentFirst = true;
      showBroadcast("Đối thủ đánh trước.");
    }

  }

  public final void handleInput() {
    super.handleInput();
    if (Dialogs.keyStates[2]) {
      Dialogs.clearKeyStates();
    } else if (Dialogs.keyStates[8]) {
      Dialogs.clearKeyStates();
    } else if (Dialogs.keyStates[4]) {
      Dialogs.clearKeyStates();
    } else if (Dialogs.keyStates[6]) {
      Dialogs.clearKeyStates();
    }
  }

  public final void onExit() {
    Dialogs.clearKeyStates();
    boolean full;
    if (TurnTracker.submitPending || turn.pendingMove != null) {
      this.turnPlayerId = -1;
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

    this.leftCommand = this.playCommand;
    this.extraCommand = null;
    if (!this.started) {
      this.leftCommand = this.okCommand;
      this.rightCommand = null;
    } else {
      this.rightCommand = this.menuCommand;
    }

    if (GameScreen.turnStartTime != 0L && (GameScreen.currentTime = System.currentTimeMillis()) > GameScreen.turnStartTime) {
      GameScreen.turnStartTime = 0L;
    }

    turn.update();
  }

  public final void render(final Graphics graphics) {
    MenuScreen.drawBackground(graphics);
    turn.paint(graphics);
    graphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    if (this.timer > 0) {
      int lineY = Dialogs.screenHeight - 65;

      for(int index = DuelScreen.instance6.messages.size() - 1; index >= 0; --index) {
        String line = (String)DuelScreen.instance6.messages.elementAt(index);
        TextFont.font.drawText(graphics, line, 10, lineY, 0);
        lineY -= MenuScreen.topMargin;
      }
    }

    this.paintPlayerNames(graphics);
    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    graphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    super.paintChatIcon(graphics);
  }

  public final void onGameResult(final int playerId, final byte moveX, final byte moveY, final int nextPlayerId) {
    GameScreen.turnStartTime = System.currentTimeMillis() + GameScreen.counter * 1000;
    this.turnPlayerId = nextPlayerId;
    if (playerId == GameMidlet.player.position) {
      TurnTracker.ownMoveReceived = true;
    } else {
      turn.recordMove(moveX, moveY);
    }

  }

  public final void sendChat(final String text) {
    if (text.trim().equals("")) {
    } else {
      DuelScreen.instance6.showSeatMessage(GameMidlet.player.position, text);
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
