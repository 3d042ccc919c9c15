/*
 * Runs the login screen, which has a username field and a password field that slide in from
 * opposite edges, a logo that eases down, and a remember checkbox. The selected index picks which
 * of the three has focus. handleInput changes that index from keys and taps. update animates the
 * screen and swaps the middle command, and render draws it. login sends the entered credentials
 * over the socket session. saveCredentials stores them, or clears them, depending on rememberMe.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class LoginScreen extends BaseScreen {
	public Listener userField;
	private Listener passField;
	/**
	 * Selection index: 0 is the username field, 1 the password field and 2 the remember checkbox;
	 * it wraps within 0..2.
	 */
	int selected;
	/**
	 * Target x that both fields ease toward; the constructor derives it from the screen width.
	 */
	private int panelX;
	private int panelWidth;
	/**
	 * Current logo y, which starts at -50 and halves its distance to logoTargetY each frame.
	 */
	int logoOffsetY;
	private int logoTargetY;
	boolean rememberMe = false;
	MenuItem loginCommand;
	private MenuItem rememberCommand;
	private int animTick = 0;

	/**
	 * Resets the logo and fields off-screen, so the intro animation plays again on every entry.
	 */
	public final void onEnter() {
		LoginScreen self = this;
		this.logoOffsetY = -50;
		this.layoutFields();
		super.onEnter();
	}

	public LoginScreen() {
		BaseScreen.background = (ResourceLoader.instance = new ResourceLoader("/main")).loadImage("bg.png");
		BaseScreen.backdropImage = ResourceLoader.instance.loadImage("soft.png");
		BaseScreen.unusedImage2 = ResourceLoader.instance.loadImage("check.png");
		if (GameCanvas.screenHeight > 200) {
			BaseScreen.unusedImage = ResourceLoader.instance.loadImage("logo.png");
			this.logoTargetY = GameCanvas.centerY - 80;
		} else {
			BaseScreen.unusedImage = ResourceLoader.instance.loadImage("LogoSmall.png");
			this.logoTargetY = GameCanvas.centerY - 65;
		}
		// ResourceLoader.instance is only set for the image loads above and is cleared once they
		// finish.
		ResourceLoader.instance = null;
		LoginScreen self = this;
		self.logoOffsetY = -50;
		this.panelWidth = GameCanvas.screenWidth - 30;
		if (this.panelWidth < 70) {
			this.panelWidth = 70;
		}
		if (this.panelWidth > 99) {
			this.panelWidth = 99;
		}
		// Shift binds looser than minus, so this is half the free width plus 29. Width 176 gives
		// 146, clamped to 99, so panelX is 38+29=67.
		this.panelX = (GameCanvas.screenWidth - this.panelWidth >> 1) + 29;
		// Narrow screens override the clamp. Width 128 gives panelWidth 80 and panelX
		// (48>>1)+20=44.
		if (GameCanvas.screenWidth <= 128) {
			this.panelWidth = 80;
			this.panelX = (GameCanvas.screenWidth - this.panelWidth >> 1) + 20;
		}
		this.userField = new Listener();
		this.userField.y = GameCanvas.centerY - BaseScreen.topMargin - 10;
		this.userField.width = this.panelWidth;
		this.userField.height = BaseScreen.topMargin + 2;
		this.userField.focused = true;
		this.userField.setStyle(3);
		// These are static, so every Listener instance shares them.
		Listener.midlet = GameMidlet.instance;
		Listener.display = DisplayHolder.display;
		this.passField = new Listener();
		this.passField.y = GameCanvas.centerY - 5;
		this.passField.width = this.panelWidth;
		this.passField.height = BaseScreen.topMargin + 2;
		this.passField.focused = false;
		this.passField.setStyle(2);
		// a stored value of 0 means the credentials are remembered
		int checkValue;
		if ((checkValue = GameUtil.loadByte("oncheck")) == 0) {
			this.rememberMe = true;
		} else {
			this.rememberMe = false;
		}
		this.userField.setText(GameUtil.loadString("onac"));
		this.passField.setText(GameUtil.loadString("onpass"));
		// Placed off-screen after the saved text is restored, so update slides both fields in.
		this.layoutFields();
		this.selected = 0;
		// Both commands are built once; update swaps them into midSlot according to the selection.
		this.loginCommand = new MenuItem(GameCanvas.screenWidth > 200 ? "\u0110\u0103ng nh\u1eadp" : "\u0110.Nh\u1eadp", new InvokeAction(this));
		this.rememberCommand = new MenuItem("Nh\u1edb", new ToggleFlagAction(this));
		this.leftSlot = new MenuItem("Menu", new ShowLoginMenuAction(this));
		this.midSlot = this.loginCommand;
		this.rightSlot = this.userField.slot;
	}

	/**
	 * An empty (trimmed) username does nothing. An empty password moves focus to the password
	 * field instead of sending.
	 */
	protected final void login() {
		String user = this.userField.getText().toLowerCase().trim();
		String pass = this.passField.getText();
		if (user.equals("")) {
			return;
		}
		if (pass.equals("")) {
			this.selected = 1;
			this.userField.focused = false;
			this.passField.focused = true;
			this.rightSlot = this.passField.slot;
			return;
		}
		// When there is no connection, the connect and the close-session message come before the
		// credentials are sent below.
		if (!SocketClient.getInstance().connected) {
			GameCanvas.showCancelDialog("\u0110ang k\u1ebft n\u1ed1i");
			SocketClient.getInstance().connect(GameMidlet.serverHost, GameMidlet.serverPort);
			Session.getInstance().sendCloseSession();
		} else {
			GameCanvas.showCancelDialog("\u0110ang \u0111\u0103ng nh\u1eadp");
		}
		// The version string is the same one render draws in the top-right corner.
		Session.getInstance().sendTriple(this.userField.getText().toLowerCase(), this.passField.getText(), "2.0.1");
	}

	public final void update() {
		if (this.userField.x != this.panelX) {
			// Each frame covers half the remaining gap. From x=-67 toward 67 the steps are 67, 33,
			// 17 and so on; right shift floors negative gaps.
			this.userField.x += this.panelX - this.userField.x >> 1;
		}
		if (this.passField.x != this.panelX) {
			this.passField.x += this.panelX - this.passField.x >> 1;
		}
		this.userField.update();
		this.passField.update();
		this.animateLogo();
		// On the checkbox the middle command toggles remember, and its label reflects the current
		// state.
		if (this.selected == 2) {
			this.midSlot = this.rememberCommand;
			if (this.rememberMe) {
				this.midSlot.label = "B\u1ecf";
			} else {
				this.midSlot.label = "Nh\u1edb";
			}
		} else {
			this.midSlot = this.loginCommand;
		}
	}

	public final void animateLogo() {
		if (this.logoTargetY != this.logoOffsetY) {
			this.logoOffsetY += this.logoTargetY - this.logoOffsetY >> 1;
		}
	}

	/**
	 * Any selection other than 0, including the checkbox, sends keys to the password field.
	 */
	public final void onAction(int action) {
		if (this.selected == 0) {
			this.userField.onKey(action);
		} else {
			this.passField.onKey(action);
		}
		super.onAction(action);
	}

	public final void render(Graphics g) {
		BaseScreen.drawBackground(g);
		this.paintLogo(g);
		FontSet.font.drawText(g, "2.0.1", GameCanvas.screenWidth - 2, 2, 1);
		this.userField.paint(g);
		// Restores a full-screen clip before the labels and checkbox are drawn.
		g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
		int baseRow = 0;
		int shift;
		if (GameCanvas.screenWidth > 200) {
			FontSet.font.drawText(g, "T\u00e0i kho\u1ea3n", this.userField.x - 56, this.userField.y + 4, 0);
			FontSet.font.drawText(g, "M\u1eadt kh\u1ea9u", this.passField.x - 56, this.passField.y + 4, 0);
			shift = 10;
		} else {
			FontSet.font.drawText(g, "TK:", this.userField.x - 35, this.userField.y + 4, 0);
			FontSet.font.drawText(g, "MK:", this.passField.x - 35, this.passField.y + 4, 0);
			shift = 0;
		}
		// The checkbox image holds 12-pixel rows: row 0 or row 1 by selection, with row 2 (y 24)
		// overlaid when remembered.
		g.drawRegion(BaseScreen.unusedImage2, 0, (this.selected == 2 ? 1 : baseRow) * 12, 12, 12, 0, this.panelX - 30 + shift, GameCanvas.centerY + 30, 0);
		if (this.rememberMe) {
			g.drawRegion(BaseScreen.unusedImage2, 0, 24, 12, 12, 0, this.panelX - 30 + shift, GameCanvas.centerY + 30, 0);
		}
		FontSet.font.drawText(g, "Nh\u1edb th\u00f4ng tin.", this.panelX - 15 + shift, GameCanvas.centerY + 30, 0);
		this.passField.paint(g);
		super.render(g);
	}

	public final void paintLogo(Graphics g) {
		g.drawImage(BaseScreen.unusedImage, GameCanvas.centerX, this.logoOffsetY, 3);
	}

	/**
	 * A stored 0 marks the credentials as remembered, matching the constructor's check; otherwise
	 * both stored strings are emptied.
	 */
	public final void saveCredentials() {
		if (this.rememberMe) {
			GameUtil.saveByte("oncheck", 0);
			GameUtil.saveString("onac", GameCanvas.loginScreen.userField.getText());
			GameUtil.saveString("onpass", GameCanvas.loginScreen.passField.getText());
		} else {
			GameUtil.saveByte("oncheck", 1);
			GameUtil.saveString("onac", "");
			GameUtil.saveString("onpass", "");
		}
	}

	public final void handleInput() {
		if (GameCanvas.pointerDown) {
			int shift = 0;
			if (GameCanvas.screenWidth > 200) {
				shift = 10;
			}
			// This 93x12 area covers the checkbox and its label. The first tap selects it and a
			// second tap toggles it. A tap anywhere else sets index 1 without changing focus.
			if (GameCanvas.isPointerInRect(this.panelX - 30 + shift, GameCanvas.centerY + 31, 93, 12)) {
				if (this.selected == 2) {
					this.rememberCommand.action.execute();
				} else {
					this.selected = 2;
				}
			} else {
				this.selected = 1;
			}
		}
		if (GameCanvas.keyPressed[2]) {
			// Cycles 0..51 while key 2 is held.
			++this.animTick;
			if (this.animTick >= 52) {
				this.animTick = 0;
			}
		}
		// Key 2 moves the selection up and key 8 moves it down, wrapping 0 -> 2 and 2 -> 0.
		if (GameCanvas.keyPressed[2]) {
			--this.selected;
			if (this.selected < 0) {
				this.selected = 2;
			}
		} else if (GameCanvas.keyPressed[8]) {
			++this.selected;
			if (this.selected > 2) {
				this.selected = 0;
			}
		}
		if (GameCanvas.keyPressed[2] || GameCanvas.keyPressed[8]) {
			// Key states are cleared so a single press moves only once, then focus and rightSlot
			// follow the new index. At the checkbox both fields are unfocused and rightSlot is
			// left unchanged.
			GameCanvas.clearKeyStates();
			if (this.selected == 1) {
				this.userField.focused = false;
				this.passField.focused = true;
				this.rightSlot = this.passField.slot;
			} else if (this.selected == 0) {
				this.userField.focused = true;
				this.passField.focused = false;
				this.rightSlot = this.userField.slot;
			} else {
				this.userField.focused = false;
				this.passField.focused = false;
			}
		}
		super.handleInput();
	}

	/**
	 * The username field starts at -panelX and the password field at screenWidth+panelX, and both
	 * then ease to panelX.
	 */
	private void layoutFields() {
		this.userField.x = -this.panelX;
		this.passField.x = GameCanvas.screenWidth + this.panelX;
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("d");
	}

	public static void staticSuperCleaningRoutine() {
	}

	static {
		// Class loading reports the same key that staticClinitSuperClone sends.
		CalraRel.classLoaded("d");
	}
}
