/*
 * Seven AvatarSprite tiles turn as a ring around one selected place. The constructor fixes each
 * tile's target and saves it as a home, and layoutItems starts the drawn position away from that
 * target. update then calls moveTowardTarget on every tile each frame. rotate gives each tile a
 * neighbour's current spot and moves selectedIndex with it. Turning and the highlight wait until
 * no tile reports moving, and onButtonPressed acts on the selected tile's slot.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * The lobby reached after login: a ring of seven tiles turned with left/right (or a tap beside the
 * selected tile). "Chọn" opens the selected tile, "Thoát" asks to exit. CHƠI GAME lists the games;
 * choosing one sends op 61 with its mode.
 */
public final class LobbyScreen extends BaseScreen {

	public static Random random;

	private static String[] gameNames;

	/** Game modes of op 61, in the order of gameNames. */
	private static final int[] GAME_MODES = {3, 7, 2, 9, 10, 1, 5};

	/**
	 * Array order is ring order: rotate treats neighbouring indexes as neighbouring places,
	 * wrapping from 6 back to 0.
	 */
	private AvatarSprite[] items;

	private int selectedIndex = 2;

	/**
	 * Cleared and rebuilt on every update from the tiles' moving flags; while set, turns are
	 * ignored and no tile is highlighted.
	 */
	private boolean animating;

	/** Where each tile rests when CHƠI GAME is selected. */
	private int[] homeX;

	private int[] homeY;

	static {
		CalraRel.classLoaded("cz");
		random = new Random();
		gameNames = new String[] {"Ti\u1ebfn l\u00ean", "Ph\u1ecfm", "Binh", "C\u00e0o", "X\u00ec d\u00e1ch", "Caro", "C\u1edd t\u01b0\u1edbng"};
	}

	public LobbyScreen() {
		this.items = new AvatarSprite[] {
				new AvatarSprite(7, 3, "C\u1ea4U H\u00ccNH", 0, 44, 0, 44),
				new AvatarSprite(6, 2, "B\u1ea2N TH\u00c2N", 51, 22, 51, 22),
				new AvatarSprite(0, 6, "CH\u01a0I GAME", 105, 4, 105, 4),
				new AvatarSprite(8, 4, "TIN NH\u1eaeN", 165, 9, 165, 9),
				new AvatarSprite(5, 1, "B\u1ea0N B\u00c8", 223, 29, 223, 29),
				new AvatarSprite(4, 0, "C\u1eecA H\u00c0NG", 287, 38, 287, 38),
				new AvatarSprite(10, 5, "BANG H\u1ed8I", 360, 28, 360, 28)};
		// Targets get the screen's vertical centre added and move 20 px left before being saved as
		// homes, so reset restores these shifted spots.
		for (int i = 0; i < this.items.length; i++) {
			this.items[i].targetY += GameCanvas.centerY;
			this.items[i].targetX -= 20;
		}
		this.homeX = new int[this.items.length];
		this.homeY = new int[this.items.length];
		for (int i = 0; i < this.items.length; i++) {
			this.homeX[i] = this.items[i].targetX;
			this.homeY[i] = this.items[i].targetY;
		}
		layoutItems();
		this.rightSlot = new MenuItem("Ch\u1ecdn", new ButtonPressedCallback(this));
		this.midSlot = new MenuItem("Tho\u00e1t", new ConfirmExitCallback(this));
	}

	/**
	 * Example: CHƠI GAME's target x is 105 - 20 = 85, so it starts drawn at x -105, 60 px below
	 * its target y.
	 */
	private void layoutItems() {
		for (int i = 0; i < this.items.length; i++) {
			this.items[i].posX = this.items[i].targetX - 190;
			this.items[i].posY = this.items[i].targetY + 60;
		}
	}

	/** Puts the ring back in its starting place, as on first entry. */
	public final void reset() {
		this.selectedIndex = 2;
		for (int i = 0; i < this.items.length; i++) {
			this.items[i].targetX = this.homeX[i];
			this.items[i].targetY = this.homeY[i];
			this.items[i].moving = false;
		}
		layoutItems();
	}

	/**
	 * The tile at (i + step) takes tile i's current position, so the newly selected tile lands
	 * where the old one stood. Example: step 1 from index 2 selects 3, and tile 3 heads to tile
	 * 2's spot. Adding n first keeps step -1 from index 0 at 6. Both callers rotate only while
	 * nothing moves, so posX and posY are resting spots.
	 */
	private void rotate(int step) {
		this.selectedIndex = (this.selectedIndex + step + this.items.length) % this.items.length;
		int n = this.items.length;
		int[] tx = new int[n];
		int[] ty = new int[n];
		for (int i = 0; i < n; i++) {
			tx[i] = this.items[i].posX;
			ty[i] = this.items[i].posY;
		}
		for (int i = 0; i < n; i++) {
			AvatarSprite moved = this.items[(i + step + n) % n];
			moved.targetX = tx[i];
			moved.targetY = ty[i];
			moved.moving = true;
		}
	}

	public final void handleInput() {
		super.handleInput();
		// Key 4 turns by -1 and key 6 by +1; keys are cleared even mid-animation, so a press then
		// is dropped, not queued.
		if (GameCanvas.keyPressed[4] || GameCanvas.keyPressed[6]) {
			if (!this.animating) {
				rotate(GameCanvas.keyPressed[4] ? -1 : 1);
			}
			GameCanvas.clearKeyStates();
		}
		if (GameCanvas.pointerDown) {
			AvatarSprite it = this.items[this.selectedIndex];
			// A tap in the 48-px square around the selected tile runs the right soft key's action,
			// the same as pressing Chọn.
			if (GameCanvas.isPointerInRect(it.posX - 22, it.posY - 22, 48, 48)) {
				GameCanvas.pointerDown = false;
				this.rightSlot.action.execute();
				return;
			}
			// Otherwise a tap within 50 px of the row turns toward the side tapped; it is consumed
			// only while the ring is idle, even when it lies between the side limits and turns
			// nothing.
			if (Math.abs(GameCanvas.pointerY - it.posY - 22) < 50 && !this.animating) {
				if (GameCanvas.pointerX < it.posX - 22) {
					rotate(-1);
				} else if (GameCanvas.pointerX > it.posX + 22) {
					rotate(1);
				}
				GameCanvas.pointerDown = false;
			}
		}
	}

	/** Shows the shop; its lists are asked for on the first visit only, and it shows itself once they arrive. */
	static void openShop() {
		// pendingIndex leaves -1 right after the three requests, so a second call before the
		// replies arrive goes straight to onEnter.
		if (ShopScreen.pendingIndex == -1) {
			Session.getInstance().requestNext();
			Session.getInstance().requestClose();
			Session.getInstance().requestCommand75();
			ShopScreen.pendingIndex = 0;
			GameCanvas.showWaitDialog();
			return;
		}
		ShopScreen.getInstance().onEnter();
	}

	protected final void confirmExit() {
		GameCanvas.showConfirmDialog("B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t kh\u00f4ng?", new LogoutAction(this));
	}

	/** Opens the selected tile. */
	protected final void onButtonPressed() {
		switch (this.items[this.selectedIndex].slot) {
		case 0:
			Vector games = new Vector();
			for (int i = 0; i < gameNames.length; i++) {
				games.addElement(new MenuItem(gameNames[i], new SelectIndexAction(this, i)));
			}
			GameCanvas.loadingScreen.open(games, 2);
			break;
		case 7:
			GameCanvas.vibrateSettingScreen.onEnter();
			break;
		case 8:
			openMessages();
			break;
		case 5:
			Session.getInstance().requestRefresh();
			GameCanvas.showCancelDialog("L\u1ea5y danh s\u00e1ch b\u1ea1n b\u00e8..");
			break;
		case 4:
			openShop();
			break;
		case 10:
			GuildScreen.getInstance();
			GuildScreen.requestInfo(GameMidlet.player.badge.index);
			break;
		case 6:
			Session.getInstance().sendByteAndText((byte) 6, "");
			break;
		}
	}

	public final void openMessages() {
		GameCanvas.messageScreen.show(this);
	}

	/** A game chosen in the CHƠI GAME list: op 61 with its mode. */
	protected final void onSubMenuChosen(int index) {
		// Example: index 1 sends mode 7.
		Session.getInstance().sendByteValue(GAME_MODES[index]);
		GameCanvas.showWaitDialog();
	}

	public final void update() {
		if (GameCanvas.frameCounter % 10 == 0) {
			this.items[this.selectedIndex].size = 30;
		}
		this.animating = false;
		for (int i = 0; i < this.items.length; i++) {
			this.items[i].moveTowardTarget();
			if (this.items[i].moving) {
				this.animating = true;
			}
		}
		GameCanvas.loginScreen.animateLogo();
	}

	public final void onEnter() {
		GameCanvas.loginScreen.logoOffsetY = -50;
		layoutItems();
		super.onEnter();
	}

	public final void render(Graphics g) {
		BaseScreen.drawBackground(g);
		FontSet.font.drawText(g, "2.0.1", GameCanvas.screenWidth - 2, 2, 1);
		GameCanvas.loginScreen.paintLogo(g);
		for (int i = 0; i < this.items.length; i++) {
			if (i == this.selectedIndex && !this.animating) {
				this.items[i].drawHighlight(g);
			} else {
				this.items[i].drawFrame(g);
			}
		}
		AvatarSprite it = this.items[this.selectedIndex];
		FontSet.bold.drawText(g, it.label, 90, it.posY + 60, 2);
		super.render(g);
	}

	/**
	 * Sets the same three static values as the static initializer, bringing them back after
	 * staticSuperCleaningRoutine has nulled them.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("cz");
		random = new Random();
		gameNames = new String[] {"Ti\u1ebfn l\u00ean", "Ph\u1ecfm", "Binh", "C\u00e0o", "X\u00ec d\u00e1ch", "Caro", "C\u1edd t\u01b0\u1edbng"};
	}

	public static void staticSuperCleaningRoutine() {
		random = null;
		gameNames = null;
	}
}
