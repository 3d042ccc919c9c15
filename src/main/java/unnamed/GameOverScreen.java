/*
 * Table screen that slides its centre text and player names sideways into place while the board
 * image and top bar stay fixed. slideIn or slideOut sets an offset, update halves it toward zero
 * each frame and picks the right soft key: start for the room owner, a ready toggle for anyone
 * else. paint takes the board position from GomokuScreen.instance, so that instance must exist
 * first.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class GameOverScreen extends TableScreen {
    /**
     * Horizontal draw offset in pixels. paint shifts the header text and names by it, and update
     * moves it halfway to zero on each call.
     */
    private int offsetX3;
    public static GameOverScreen instance;
    private int cooldown;

    public GameOverScreen() {
        super();
        this.cooldown = 0;
    }

    public final void slideIn() {
        this.offsetX3 = -Dialogs.screenWidth;
    }

    public final void slideOut() {
        this.offsetX3 = Dialogs.screenWidth << 1;
    }

    public final void clearPlayer(final int playerIndex) {
        super.clearPlayer(playerIndex);
        // Runs after the base class has removed the player, and resets the room with a fixed
        // message that the opponent left and this player wins.
        super.resetRoomState("Đối thủ thoát ngang kh\u1ecfi bàn. Bạn giành chiến thắng");
    }

    public final void enterRoom(final byte b, final byte b2, final int n, final int n2, final Vector vector) {
        super.enterRoom(b, b2, n, n2, vector);
        // Set after the base call so the menu button overrides any left command the base sets.
        super.leftCommand = super.menuButton;
    }

    public final void showChatBubble(final int n, final String s) {
        final PopupTip popupTip;
        (popupTip = new PopupTip()).setText(s);
        popupTip.showAt(100, n);
    }

    public final void paint(final Graphics graphics) {
        graphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
        Screen.clearScreen(graphics);
        graphics.drawImage(GomokuScreen.boardImage, 10 + GomokuScreen.instance.offsetX2, 25, 0);
        graphics.translate(this.offsetX3, 0);
        Fonts.font.drawText(graphics, new StringBuffer("P ").append(TableScreen.playerCountLimit).append(" - B ").append(TableScreen.betAmount).toString(), Dialogs.centerX, Dialogs.centerY - 30, 2);
        Fonts.boldFont.drawText(graphics, new StringBuffer().append(Dialogs.formatNumber(super.minBet)).append("$").toString(), Dialogs.centerX, Dialogs.centerY - 15, 2);
        super.paintPlayerNames(graphics);
        // Undoes every translation, including any left by paintPlayerNames, so the top bar is
        // drawn unshifted.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
        super.paintTopBar(graphics);
    }

    public final void handleInput() {
        super.handleInput();
    }

    public final void update() {
        if (super.countdown > 0) {
            --super.countdown;
        }
        if (this.cooldown > 0) {
            --this.cooldown;
        }
        if (this.offsetX3 != 0) {
            // From -240 this goes -120, -60 … -1, where -(-1) >> 1 is 0 and it would stall, hence
            // the next check. From 480 it reaches 1, then 1 + (-1 >> 1) gives 0.
            this.offsetX3 += -this.offsetX3 >> 1;
        }
        if (this.offsetX3 == -1) {
            this.offsetX3 = 0;
        }
        if (super.ownerId != MainMidlet.session.id) {
            super.rightCommand = super.readyButton;
            super.readyButton.label = "S\u1eb5n sàng";
            // Needs at least two entries in players. Only the entry whose id matches the session
            // changes the label, and while countdown runs an active player gets no right command.
            for (int i = 0; i < 2; ++i) {
                final PlayerInfo2 playerInfo2;
                if ((playerInfo2 = (PlayerInfo2) TableScreen.players.elementAt(i)).id == MainMidlet.session.id) {
                    if (!playerInfo2.active) {
                        super.readyButton.label = "S\u1eb5n sàng";
                    }
                    else {
                        super.readyButton.label = "Không s.sàng";
                        if (super.countdown > 0) {
                            super.rightCommand = null;
                        }
                    }
                }
            }
        }
        else {
            super.rightCommand = super.startButton;
            super.startButton.label = "B\u1eaft \u0111\u1ea7u";
        }
        super.middleCommand = null;
    }

    static {
        CalraRel.classLoaded("og");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("og");
    }

    public static void staticSuperCleaningRoutine() {
        GameOverScreen.instance = null;
    }
}
