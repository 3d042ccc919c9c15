/*
 * Two-seat table screen that slides in from the side and draws the room and table ids, the bet,
 * the players and a stack of messages. update counts down countdown and timer and eases offsetX
 * back to zero. It also sets the middle soft key: a ready toggle for non-owners, or Start for the
 * owner. onEnter clears the messages before handing off to the base class.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class DuelScreen extends GameScreen {

	public static DuelScreen instance6 = null;
	/**
	 * Horizontal draw offset: slideOut and slideIn set it one or two screen widths away, and
	 * update halves it toward 0.
	 */
	private int offsetX;
	Vector messages;
	private int timer;
	private static String lastMessage;

	public DuelScreen() {
		this.messages = new Vector();
		this.timer = 0;
	}

	public final void slideOut() {
		this.offsetX = -GameCanvas.screenWidth;
	}

	public final void slideIn() {
		this.offsetX = (GameCanvas.screenWidth << 1);
	}

	/**
	 * When a seat is cleared, the table is reset with a message that the remaining player won.
	 */
	public final void clearPlayer(int index) {
		super.clearPlayer(index);
		this.resetWithMessage("Đối thủ thoát ngang khỏi bàn. Bạn giành chiến thắng");
	}

	public final void enterTable(byte roomId, byte tableIndex, int tableId, int boardId, Vector players) {
		super.enterTable(roomId, tableIndex, tableId, boardId, players);
		// The left soft key is set only after the base enterTable has run.
		this.leftSlot = this.menuCommand;
	}

	public final void showSeatMessage(int index, String text) {
		CardRequest menuPopup = new CardRequest();
		menuPopup.setText(text);
		menuPopup.showAt(100, index);
	}

	public final void render(Graphics g) {
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		BaseScreen.drawBackground(g);
		g.translate(this.offsetX, 0);
		FontSet.font.drawText(g,
				new StringBuffer("P ").append(GameScreen.roomId)
						.append(" - B ").append(GameScreen.tableId).toString(),
				GameCanvas.centerX, GameCanvas.centerY - 30, 2);

		FontSet.title.drawText(
				g,
				new StringBuffer().append(GameCanvas.formatNumber(this.bet))
						.append("$").toString(), GameCanvas.centerX,
				GameCanvas.centerY - 15, 2);
		super.paintPlayers(g);
		// Undoes the slide translation so the messages and chat icon stay in place while the board
		// slides.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		int yOffset = GameCanvas.screenHeight - 65;

		// The last message is drawn lowest, at screenHeight - 65, and each earlier one sits
		// topMargin higher.
		for (int i = this.messages.size() - 1; i >= 0; i--) {
			String message = (String) this.messages.elementAt(i);
			FontSet.font.drawText(g, message, 10, yOffset, 0);

			yOffset -= BaseScreen.topMargin;
		}

		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		super.paintChatIcon(g);
	}

	public final void handleInput() {
		super.handleInput();
	}

	public final void onEnter() {
		this.messages.removeAllElements();
		super.onEnter();
	}

	public final void update() {
		if (this.countdown > 0) {
			this.countdown--;
		}

		if (this.timer > 0) {
			this.timer--;
		}

		if (this.offsetX != 0) {
			// Moves the offset half the remaining distance each frame, so 240 goes 120, 60, 30,
			// 15, 7, 3, 1, 0.
			this.offsetX += -this.offsetX >> 1;
		}

		// From the negative side, -1 would add 1 >> 1 = 0 and never move, so it is snapped to 0;
		// for example -15 goes -8, -4, -2, -1, 0.
		if (this.offsetX == -1) {
			this.offsetX = 0;
		}

		if (this.ownerId != GameMidlet.player.id) {
			this.midSlot = this.readyCommand;
			this.readyCommand.label = "Sẵn sàng";

			// Checks only the first two entries of players, so the vector must hold at least two.
			for (int i = 0; i < 2; i++) {
				Player player = (Player) GameScreen.players.elementAt(i);
				if (player.id == GameMidlet.player.id) {
					if (!player.ready) {
						// An unready local player sees a blinking label that is blank when
						// frameCounter mod 10 is 6 to 9. A ready player gets the not-ready label
						// and loses the middle key while countdown runs.
						if (GameCanvas.frameCounter % 10 > 5) {
							this.readyCommand.label = "";
						}
					} else {
						this.readyCommand.label = "Không s.sàng";
						if (this.countdown > 0) {
							this.midSlot = null;
						}
					}
				}
			}
		} else {
			this.midSlot = this.startCommand;
			this.startCommand.label = "Bắt đầu";
		}

		// The right soft key is cleared on every frame.
		this.rightSlot = null;
	}

	static {
		CalraRel.classLoaded("hb");
		lastMessage = null;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("hb");
		lastMessage = null;
	}

	public static void staticSuperCleaningRoutine() {
		instance6 = null;
		lastMessage = null;
	}
}
