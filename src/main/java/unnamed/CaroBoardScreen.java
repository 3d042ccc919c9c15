/*
 * Table screen that slides in and out horizontally and draws the table limit, bet, minimum bet and
 * player names, with chat lines and the top bar at fixed positions. update() eases the slide
 * offset toward zero, counts down both timers and picks the soft-key commands each frame. A
 * non-owner gets a ready toggle that blinks until they are ready; the table owner gets a start
 * command. paint() reads the offset and the messages vector that update and onEnter keep current.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class CaroBoardScreen extends TableScreen {
  public static CaroBoardScreen instance = null;
  private int offsetX5;
  Vector messages = new Vector();
  private int cooldown = 0;
  private static String pendingText;

  static {
    CalraRel.classLoaded("qq");
    pendingText = null;
  }

  public final void slideIn() {
    // Starts one screen width off to the left; update then halves the distance each frame.
    offsetX5 = -Dialogs.screenWidth;
  }

  public final void slideOut() {
    // Starts two screen widths to the right, since shifting left by one doubles the width.
    offsetX5 = Dialogs.screenWidth << 1;
  }

  public final void clearPlayer(int position) {
    super.clearPlayer(position);
    // When a player leaves, the room is reset with a message telling the remaining player they
    // won.
    resetRoomState("Đối thủ thoát ngang khỏi bàn. Bạn giành chiến thắng");
  }

  public final void enterRoom(byte roomId, byte boardId, int owner, int bet, Vector playerList) {
    super.enterRoom(roomId, boardId, owner, bet, playerList);
    leftCommand = menuButton;
  }

  public final void showChatBubble(int row, String message) {
    PopupTip popup = new PopupTip();
    popup.setText(message);
    popup.showAt(100, row);
  }

  public final void paint(Graphics graphics) {
    graphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    Screen.drawBackground(graphics);
    graphics.translate(offsetX5, 0);
    Fonts.regularFont.drawText(graphics, new StringBuffer("P ").append(playerCountLimit).append(" - B ").append(betAmount).toString(),
        Dialogs.centerX, Dialogs.centerY - 30, 2);
    Fonts.boldFont.drawText(graphics, new StringBuffer().append(Dialogs.formatNumber(minBet)).append("$").toString(), Dialogs.centerX,
        Dialogs.centerY - 15, 2);
    paintPlayerNames(graphics);
    // Undoes the slide translation so chat lines and the top bar stay at fixed positions.
    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    graphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    int row = Dialogs.screenHeight - 65;
    // The last message is drawn lowest at screenHeight - 65, and each earlier one sits one
    // lineSpacing higher.
    for (int i = messages.size() - 1; i >= 0; i--) {
      Fonts.regularFont.drawText(graphics, (String) messages.elementAt(i), 10, row, 0);
      row -= Screen.lineSpacing;
    }
    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    graphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    super.paintTopBar(graphics);
  }

  public final void handleInput() {
    super.handleInput();
  }

  public final void onEnter() {
    messages.removeAllElements();
    super.onEnter();
  }

  public final void update() {
    if (countdown > 0)
      countdown--;
    if (cooldown > 0)
      cooldown--;
    if (offsetX5 != 0)
      offsetX5 += -offsetX5 >> 1;
    // -1 is the one value the halving step cannot leave, since 1 >> 1 is 0, so it is snapped to
    // zero.
    if (offsetX5 == -1)
      offsetX5 = 0;
    if (ownerId != MainMidlet.session.id) {
      rightCommand = readyButton;
      readyButton.label = "Sẵn sàng";
      for (int i = 0; i < 2; i++) {
        PlayerInfo2 player;
        // Only the first two seats are checked, so players must hold at least two entries or
        // elementAt throws.
        if ((player = (PlayerInfo2) players.elementAt(i)).id == MainMidlet.session.id) {
          if (!player.active) {
            // A player who is not ready sees the label blank when frameCounter % 10 is 6 to 9,
            // which makes it blink.
            if (Dialogs.frameCounter % 10 > 5)
              readyButton.label = "";
          } else {
            readyButton.label = "Không s.sàng";
            // While countdown runs, a ready player loses the right command and cannot cancel being
            // ready.
            if (countdown > 0)
              rightCommand = null;
          }
        }
      }
    } else {
      rightCommand = startButton;
      startButton.label = "Bắt đầu";
    }
    // The middle command is cleared on every frame.
    middleCommand = null;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qq");
    pendingText = null;
  }

  public static void staticSuperCleaningRoutine() {
    instance = null;
    pendingText = null;
  }
}
