/*
 * Main menu carousel of seven avatar icons that the player rotates with keys or touch and
 * activates to send requests or open other screens. Each rotation retargets every avatar to its
 * neighbour's current position, so handleInput rotates only while update reports that no avatar is
 * moving. activateSelected switches on the avatar id, and selectGame turns a game-list index into
 * a request. The menu also draws and animates the login screen's logo, so Dialogs.loginScreen must
 * exist before this menu is updated or painted.
 */
package unnamed;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MainMenu extends Screen {

	public static Random random;

	private int[] offsets;

	private int animFrame;

	private int animStep;

	private Avatar[] items;

	/**
	 * Index of the avatar in the focus slot; it starts at 2, whose id opens the game list.
	 */
	private int selectedIndex;

	private int blinkFrame;

	/**
	 * Recomputed each update from the avatars' moving flags and used to block new rotations.
	 */
	private boolean animating;

	private MenuItem2 exitCommand;

	private static String[] gameNames;

	public final void handleInput() {
		super.handleInput();
		if (Dialogs.keysPressed[4]) {
			if (!animating) {
				rotateBackward();
			}
		}
		if (Dialogs.keysPressed[6]) {
			if (!animating) {
				rotateForward();
			}
		}
		if (Dialogs.pointerDown) {
			Avatar it = this.items[this.selectedIndex];
			// A tap inside the 48x48 box around the selected avatar activates it; a tap within 50
			// px vertically of its centre, but to its left or right, rotates instead.
			if (Dialogs.isTouchIn(it.x - 22, it.y - 22, 48, 48)) {
				this.rightCommand.action.execute();
				return;
			}
			if (Math.abs(Dialogs.pointerY - it.y - 22) < 50) {
				if (animating) {
					return;
				}
				if (Dialogs.pointerX < it.x - 22) {
					rotateBackward();
					return;
				}
				if (Dialogs.pointerX > it.x + 22) {
					rotateForward();
				}
			}
		}
	}

	private void rotateForward() {
		// Each avatar takes the current position of the one before it, and the last wraps to the
		// first; with 7 items, selectedIndex 6 becomes 0.
		++selectedIndex;
		if (selectedIndex >= items.length) {
			selectedIndex = 0;
		}
		for (int i = 0; i < items.length; i++) {
			int next = i + 1;
			if (next == items.length) {
				next = 0;
			}
			items[next].targetX = items[i].x;
			items[next].targetY = items[i].y;
			items[next].moving = true;
		}
	}

	private void rotateBackward() {
		// Mirror of rotateForward: each avatar takes the position of the one after it, and index 0
		// wraps to 6.
		--selectedIndex;
		if (selectedIndex < 0) {
			selectedIndex = items.length - 1;
		}
		for (int i = 0; i < items.length; i++) {
			int prev = i - 1;
			if (prev == -1) {
				prev = items.length - 1;
			}
			items[prev].targetX = items[i].x;
			items[prev].targetY = items[i].y;
			items[prev].moving = true;
		}
	}

	public MainMenu() {
		offsets = new int[] {
				-3, -2, -1, 0, 1, 2, 3 };
		animFrame = 1;
		animStep = 1;
		selectedIndex = 2;
		
		new Vector();
		items = new Avatar[] {
				new Avatar(7, 3, "CẤU HÌNH", 0, 44, 0, 44),
				new Avatar(6, 2, "BẢN THÂN", 51, 22, 51, 22),
				new Avatar(0, 6, "CHƠI GAME", 105, 4, 105, 4),
				new Avatar(8, 4, "TIN NHẮN", 165, 9, 165, 9),
				new Avatar(5, 1, "BẠN BÈ", 223, 29, 223, 29),
				new Avatar(4, 0, "CỬA HÀNG", 287, 38, 287, 38),
				new Avatar(10, 5, "BANG HỘI", 360, 28, 360, 28) };
		// Turns the listed offsets into targets: y becomes relative to the screen centre and x
		// moves 20 px left.
		for (int i = 0; i < items.length; i++) {
			items[i].targetY = items[i].targetY + Dialogs.centerY;
			items[i].targetX = items[i].targetX - 20;
		}
		layoutItems();
		EndTurnAction login = new EndTurnAction(this);
		leftCommand = new MenuItem2("Menu", new MenuAction(this));
		rightCommand = new MenuItem2("Chọn", login);
		exitCommand = new MenuItem2("Thoát", new ReadyAction(this));
		middleCommand = exitCommand;
	}

	protected final void showSettingsMenu() {
		MenuItem2 pc = new MenuItem2("Đổi mật khẩu", new ChangePasswordAction2(this));
		MenuItem2 pa = new MenuItem2("Tặng game cho..", new GiftAction(this));
		MenuItem2 pg = new MenuItem2("Game khác", new OtherGamesAction(this));

		Vector items = new Vector();
		items.addElement(pc);
		items.addElement(pa);
		items.addElement(pg);
		Dialogs.optionMenu.open(items, 0);
	}

	protected final void confirmExit() {
		Dialogs.showConfirm("Bạn có muốn thoát không?", new ExitAction3(this));
	}

	private void layoutItems() {
		int i = 0;
		while (i < items.length) {
			// Starts each avatar 190 px left of its target and 60 px below it, so the menu enters
			// from off-centre.
			items[i].x = items[i].targetX - 190;
			items[i].y = items[i].targetY + 60;
			++i;
		}
	}

	protected final void activateSelected() {
		// the first argument given to each Avatar selects the action
		switch (items[selectedIndex].id) {
		case 0:
			MainMenu s = this;
			Vector items = new Vector();
			int i = 0;
			while (i < gameNames.length) {
				// The action keeps the gameNames index rather than the list position, so skipping
				// an empty name does not shift the games after it.
				int idx = i;
				if (!gameNames[i].equals("")) {
					items.addElement(new MenuItem2(gameNames[i], new SelectIndexAction2(
							s, idx)));
				}
				i++;
			}
			Dialogs.optionMenu.open(items, 2);
			break;
		case 7:
			Dialogs.vibrateScreen.onEnter();
			break;
		case 8:
			Dialogs.inbox.showSubScreen(this);
			break;
		case 5:
			PacketSender5.getInstance().requestSync();
			Dialogs.showCancel("Lấy danh sách bạn bè..");
			break;
		case 4:
			// pendingIndex -1 means these three requests have not been sent yet: they go out, it
			// is set to 0 and a waiting dialog shows; later visits enter the shop screen directly.
			if (ShopScreen2.pendingIndex == -1) {
				PacketSender5.getInstance().sendOp44();
				PacketSender5.getInstance().requestOp39();
				PacketSender5.getInstance().sendOp75();
				ShopScreen2.pendingIndex = 0;
				Dialogs.showWaiting();
				break;
			}
			ShopScreen2.getInstance().onEnter();
			break;
		case 10:
			GuildPanel.getInstance();
			GuildPanel.requestGuildInfo(MainMidlet.session.badge.index);
			break;
		case 6:
			PacketSender5.getInstance().sendByteText((byte) 6, "");
			break;
		}
	}

	protected final void selectGame(int index) {
		// Maps each gameNames index 0..6 to the code passed to sendOp61; any other index does
		// nothing.
		switch (index) {
		case 0:
			PacketSender5.getInstance().sendOp61(3);
			Dialogs.showWaiting();
			break;
		case 1:
			PacketSender5.getInstance().sendOp61(7);
			Dialogs.showWaiting();
			break;
		case 2:
			PacketSender5.getInstance().sendOp61(2);
			Dialogs.showWaiting();
			break;
		case 3:
			PacketSender5.getInstance().sendOp61(9);
			Dialogs.showWaiting();
			break;
		case 4:
			PacketSender5.getInstance().sendOp61(10);
			Dialogs.showWaiting();
			break;
		case 5:
			PacketSender5.getInstance().sendOp61(1);
			Dialogs.showWaiting();
			break;
		case 6:
			PacketSender5.getInstance().sendOp61(5);
			Dialogs.showWaiting();
			break;
		}
	}

	public final void openMessages() {
		Dialogs.inbox.showSubScreen(this);
	}

	public final void update() {
		// Every tenth frame, blinkFrame flips between 0 and 1 and the selected avatar's radius is
		// set back to 30.
		if (Dialogs.frameCounter % 10 == 0) {
			blinkFrame++;
			if (blinkFrame > 1) {
				blinkFrame = 0;
			}
			items[selectedIndex].radius = 30;
		}
		animating = false;
		int i = 0;
		while (i < items.length) {
			items[i].update();
			if (items[i].moving) {
				animating = true;
			}
			++i;
		}
		Dialogs.loginScreen.animateLogo();
	}

	public final void onEnter() {
		LoginScreen2 l = Dialogs.loginScreen;
		// Resetting the shared login screen's logo to -50 makes it drop in again, since update
		// calls its animateLogo.
		l.logoY = -50;
		layoutItems();
		super.onEnter();
	}

	public final void paint(Graphics g) {
		MainMenu ln = this;
		drawBackground(g);
		Fonts.regularFont.drawText(g, "2.0.1", Dialogs.screenWidth - 2, 2, 1);
		Dialogs.loginScreen.paintLogo(g);
		int i = 0;
		while (i < items.length) {
			// The focus slot is drawn large only once motion stops, so the enlarged icon never
			// lags behind a rotation.
			if (i == ln.selectedIndex && !ln.animating) {
				items[i].paintLarge(g);
			} else {
				items[i].paintSmall(g);
			}
			i++;
		}
		// animFrame bounces between 0 and offsets.length - 1: from 1 it climbs to 6, reverses,
		// falls to 0 and reverses again.
		ln.animFrame += ln.animStep;
		if (ln.animFrame == ln.offsets.length - 1 || ln.animFrame == 0) {
			ln.animStep = -ln.animStep;
		}
		Fonts.boldFont.drawText(g, items[selectedIndex].name, 90, items[selectedIndex].y + 60,
				2);
		super.paint(g);
	}

	static {
		CalraRel.classLoaded("mi");
		random = new Random();
		gameNames = new String[] {
				"Tiến lên", "Phỏm", "Binh", "Cào", "Xì dách", "Caro", "Cờ tướng" };
	}

	public static void staticClinitSuperClone() {
		// Repeats the static initializer; staticSuperCleaningRoutine clears the same two fields.
		CalraRel.classLoaded("mi");
		random = new Random();
		gameNames = new String[] {
				"Tiến lên", "Phỏm", "Binh", "Cào", "Xì dách", "Caro", "Cờ tướng" };
	}

	public static void staticSuperCleaningRoutine() {
		random = null;
		gameNames = null;
	}
}
