/*
 * Login screen that slides an account field and a password field in from opposite edges, drops the
 * logo in from above, and sends the pair to the server. The constructor loads images, sizes the
 * fields and restores saved credentials. Each frame, update animates them and swaps the right soft
 * command. handleInput moves focus among account (0), password (1) and the remember box (2), and
 * onKey feeds text to a field. saveCredentials writes the remember flag and both fields back, and
 * MainMenu reuses this screen's logo and animateLogo.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class LoginScreen2 extends Screen {

	public MenuScreen accountField;

	private MenuScreen passwordField;

	int focusIndex;

	boolean rememberMe = false;

	private MenuItem2 rememberCommand;

	MenuItem2 loginCommand;

	private int fieldX;

	private int fieldWidth;

	private int cursorTimer = 0;

	int logoY;

	private int targetLogoY;

	static {
		CalraRel.classLoaded("mj");
	}

	public final void onEnter() {
		LoginScreen2 me = this;
		// Putting the logo back above the screen and the fields off-screen replays the entry
		// animation each time the screen is shown.
		logoY = -50;
		layoutFields();
		super.onEnter();
	}

	public LoginScreen2() {
		Screen.backgroundImage = (ResourceLoader2.loader = new ResourceLoader2("/main"))
				.loadImage("bg.png");
		barImage = ResourceLoader2.loader.loadImage("soft.png");
		overlayImage = ResourceLoader2.loader.loadImage("check.png");
		// Screens taller than 200 px get the full logo, aimed 80 px above centre; smaller ones get
		// the small logo, 65 px above.
		if (Dialogs.screenHeight > 200) {
			spareImage = ResourceLoader2.loader.loadImage("logo.png");
			targetLogoY = Dialogs.centerY - 80;
		} else {
			spareImage = ResourceLoader2.loader.loadImage("LogoSmall.png");
			targetLogoY = Dialogs.centerY - 65;
		}
		ResourceLoader2.loader = null;
		LoginScreen2 me = this;
		logoY = -50;
		// Width is screen width minus 30, clamped to 70..99; e.g. screen width 240 gives 99 and
		// fieldX = ((240 - 99) >> 1) + 29 = 99.
		fieldWidth = Dialogs.screenWidth - 30;
		if (fieldWidth < 70) {
			fieldWidth = 70;
		}
		if (fieldWidth > 99) {
			fieldWidth = 99;
		}
		fieldX = (Dialogs.screenWidth - fieldWidth >> 1) + 29;
		// Screens 128 px wide or less use width 80 instead; e.g. 128 gives fieldX = (48 >> 1) + 20
		// = 44.
		if (Dialogs.screenWidth <= 128) {
			fieldWidth = 80;
			fieldX = (Dialogs.screenWidth - fieldWidth >> 1) + 20;
		}
		accountField = new MenuScreen();
		accountField.y = Dialogs.centerY - Screen.lineSpacing - 10;
		accountField.width = fieldWidth;
		accountField.height = lineSpacing + 2;
		accountField.focused = true;
		accountField.setInputMode(3);
		MenuScreen.midlet = MainMidlet.instance;
		MenuScreen.canvas = DisplayHolder.instance;
		passwordField = new MenuScreen();
		passwordField.y = Dialogs.centerY - 5;
		passwordField.width = fieldWidth;
		passwordField.height = lineSpacing + 2;
		passwordField.focused = false;
		passwordField.setInputMode(2);
		// A stored byte of 0 means remember is on, matching what saveCredentials writes.
		int check = GameUtil2.loadByte("oncheck");
		if (check == 0) {
			rememberMe = true;
		} else {
			rememberMe = false;
		}
		accountField.setText(GameUtil2.loadString("onac"));
		passwordField.setText(GameUtil2.loadString("onpass"));
		layoutFields();
		focusIndex = 0;
		loginCommand = new MenuItem2(
				Dialogs.screenWidth > 200 ? "Đăng nhập" : "Đ.Nhập", new SubmitLoginAction(
						this));
		rememberCommand = new MenuItem2("Nhớ", new ToggleFlagAction2(
				this));
		leftCommand = new MenuItem2("Menu", new AccountMenuAction(this));
		rightCommand = loginCommand;
		middleCommand = accountField.command;
	}

	protected final void submitLogin() {
		// An empty trimmed account name aborts silently; an empty password moves focus to the
		// password field instead of sending.
		String user = accountField.getText().toLowerCase().trim();
		String pass = passwordField.getText();
		if (user.equals("")) {
			return;
		}
		if (pass.equals("")) {
			focusIndex = 1;
			accountField.focused = false;
			passwordField.focused = true;
			middleCommand = passwordField.command;
			return;
		}
		ServerConnection s;
		// When not connected, it connects and sends a reset first; in both branches the login
		// packet is sent right after the progress dialog opens.
		if (!(s = ServerConnection.getInstance()).connected) {
			Dialogs.showCancel("Đang kết nối");
			ServerConnection.getInstance().connect(MainMidlet.version, MainMidlet.port);
			PacketSender5.getInstance().sendReset();
		} else {
			Dialogs.showCancel("Đang đăng nhập");
		}
		PacketSender5.getInstance().sendLoginTriplet(accountField.getText().toLowerCase(),
				passwordField.getText(), "2.0.1");
	}

	public final void update() {
		// Each field closes half its remaining gap to fieldX per frame; e.g. the account field
		// going from -99 to 99 passes 0, 49, 74.
		if (accountField.x != fieldX) {
			accountField.x += fieldX - accountField.x >> 1;
		}
		if (passwordField.x != fieldX) {
			passwordField.x += fieldX - passwordField.x >> 1;
		}
		accountField.update();
		passwordField.update();
		animateLogo();
		// On the remember box, the right command becomes the toggle, and its label follows the
		// current rememberMe value.
		if (focusIndex == 2) {
			rightCommand = rememberCommand;
			if (rememberMe) {
				rightCommand.label = "Bỏ";
			} else {
				rightCommand.label = "Nhớ";
			}
		} else {
			rightCommand = loginCommand;
		}
	}

	public final void animateLogo() {
		if (logoY != targetLogoY) {
			logoY += targetLogoY - logoY >> 1;
		}
	}

	public final void onKey(int i) {
		// Keys go to the password field whenever focus is 1 or 2.
		if (focusIndex == 0) {
			accountField.onKey(i);
		} else {
			passwordField.onKey(i);
		}
		super.onKey(i);
	}

	public final void paint(Graphics g) {
		LoginScreen2 me = this;
		drawBackground(g);
		me.paintLogo(g);
		Fonts.regularFont.drawText(g, "2.0.1", Dialogs.screenWidth - 2, 2, 1);
		accountField.paint(g);
		g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
		int xo = 0;
		// Wide screens use longer labels and shift the checkbox 10 px right; narrow ones put short
		// labels 35 px left of the fields.
		if (Dialogs.screenWidth > 200) {
			Fonts.regularFont.drawText(g, "Tài khoản", accountField.x - 56, accountField.y + 4,
					0);
			Fonts.regularFont.drawText(g, "Mật khẩu", passwordField.x - 56, passwordField.y + 4,
					0);
			xo = 10;
		} else {
			Fonts.regularFont.drawText(g, "TK:", accountField.x - 35, accountField.y + 4, 0);
			Fonts.regularFont.drawText(g, "MK:", passwordField.x - 35, passwordField.y + 4, 0);
		}
		// check.png is read as stacked 12x12 cells: row 0 or 1 depending on whether the box has
		// focus, with row 2 drawn over it when remember is on.
		int j = focusIndex == 2 ? 1 : 0;
		g.drawRegion(overlayImage, 0, j * 12, 12, 12, 0, fieldX - 30 + xo,
				Dialogs.centerY + 30, 0);
		if (rememberMe) {
			g.drawRegion(overlayImage, 0, 24, 12, 12, 0, fieldX - 30 + xo,
					Dialogs.centerY + 30, 0);
		}
		Fonts.regularFont.drawText(g, "Nhớ thông tin.", fieldX - 15 + xo,
				Dialogs.centerY + 30, 0);
		passwordField.paint(g);
		super.paint(g);
	}

	public final void paintLogo(Graphics g) {
		g.drawImage(Screen.spareImage, Dialogs.centerX, logoY, 3);
	}

	public final void saveCredentials() {
		// Reads the fields of the shared Dialogs.loginScreen, not necessarily this instance;
		// turning remember off stores 1 and blanks both saved strings.
		if (rememberMe) {
			GameUtil2.saveByte("oncheck", 0);
			GameUtil2.saveString("onac", Dialogs.loginScreen.accountField.getText());
			GameUtil2.saveString("onpass", Dialogs.loginScreen.passwordField.getText());
		} else {
			GameUtil2.saveByte("oncheck", 1);
			GameUtil2.saveString("onac", "");
			GameUtil2.saveString("onpass", "");
		}
	}

	public final void handleInput() {
		LoginScreen2 me = this;
		// A touch inside the 93x12 area of the checkbox focuses it, or toggles it if it already
		// has focus; any other touch sets focus to 1 without updating the fields' focused flags.
		if (Dialogs.pointerDown) {
			int xo = 0;
			if (Dialogs.screenWidth > 200) {
				xo = 10;
			}
			if (Dialogs.isTouchIn(fieldX - 30 + xo, Dialogs.centerY + 31, 93, 12)) {
				if (me.focusIndex == 2) {
					me.rememberCommand.action.execute();
				} else {
					me.focusIndex = 2;
				}
			} else {
				me.focusIndex = 1;
			}
		}
		if (Dialogs.keysDown[2]) {
			me.cursorTimer++;
			if (me.cursorTimer >= 52) {
				me.cursorTimer = 0;
			}
		}
		if (Dialogs.keysDown[2]) {
			// keysDown[2] steps focus back and keysDown[8] steps it forward, wrapping at both ends
			// of 0..2.
			me.focusIndex--;
			if (me.focusIndex < 0) {
				me.focusIndex = 2;
			}
		} else if (Dialogs.keysDown[8]) {
			me.focusIndex++;
			if (me.focusIndex > 2) {
				me.focusIndex = 0;
			}
		}
		if (Dialogs.keysDown[2] || Dialogs.keysDown[8]) {
			Dialogs.clearKeys();
			// The focused flags and the middle command follow the new index; on the checkbox, both
			// fields lose focus and the middle command is left unchanged.
			if (me.focusIndex == 1) {
				me.accountField.focused = false;
				me.passwordField.focused = true;
				me.middleCommand = me.passwordField.command;
			} else if (me.focusIndex == 0) {
				me.accountField.focused = true;
				me.passwordField.focused = false;
				me.middleCommand = me.accountField.command;
			} else {
				me.accountField.focused = false;
				me.passwordField.focused = false;
			}
		}
		super.handleInput();
	}

	private void layoutFields() {
		// Puts the account field past the left edge and the password field past the right edge, so
		// that update slides them in.
		accountField.x = -fieldX;
		passwordField.x = Dialogs.screenWidth + fieldX;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("mj");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
