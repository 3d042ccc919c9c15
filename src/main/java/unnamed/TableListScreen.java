/*
 * Singleton screen listing a room's tables as a grid of 55-pixel cells, with as many columns as
 * fit the screen width. setTables stores the list and the scroll limit, paint draws a title and
 * the grid, and handleInput moves the selection by keys or taps and sets the scroll target.
 * joinTable checks the selected table's level, its money against the session and its password flag
 * before sending the join request. setTables must run before paint or handleInput, which read
 * tables without a null check.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class TableListScreen extends Screen {
	private int columns;
	private int offsetX;
	public int gameType;
	Vector tables;
	int selected;
	public byte roomId;
	int slot;

	private static TableListScreen instance;

	public final static TableListScreen getInstance() {
		if (instance == null) {
			instance = new TableListScreen();
		}
		return instance;
	}

	public TableListScreen() {
		// Example: a 240-pixel-wide screen fits 4 columns with 20 pixels spare, so offsetX is 10
		// and the grid is centred.
		columns = Dialogs.screenWidth / 55;

		offsetX = Dialogs.screenWidth - columns * 55 >> 1;

		leftCommand = new MenuItem2("Menu", new TableMenuBuilder(this));
		rightCommand = new MenuItem2("V\u00e0o", new TableRefreshAction2(this));
		middleCommand = new MenuItem2("\u0110\u00f3ng", new ResetTableAction(this));
	}

	protected final void askPassword() {
		Dialogs.panel.show("Password (n\u1ebfu c\u00f3):", new ConfirmAction4(this),
				new ExitAction4(this), 0);
		Dialogs.overlay = Dialogs.panel;
	}

	protected final void joinTable() {
		final PlayerInfo3 playerInfo3 = (PlayerInfo3) this.tables
				.elementAt(this.selected);
		// Level limits per game type: type 0 refuses level 2 and up, type 1 level 4 and up, type 2
		// level 5 and up, so a level-3 table is refused only in type 0.
		if (gameType == 1 && playerInfo3.level >= 4
				|| gameType == 0 && playerInfo3.level >= 2
				|| gameType == 2 && playerInfo3.level >= 5) {
			Dialogs.showMessage("Kh\u00f4ng th\u1ec3 v\u00e0o b\u00e0n n\u00e0y");
			return;
		}
		// A table whose money exceeds the session amount offers a top-up instead; the first item
		// and the blank middle item run the same TopUpAction.
		if (playerInfo3.money > MainMidlet.session.amount) {
			final TopUpAction resetAction2 = new TopUpAction(this);
			Dialogs.dialog.show(
					"B\u1ea1n kh\u00f4ng \u0111\u1ee7 ti\u1ec1n. B\u1ea1n mu\u1ed1n n\u1ea1p xu?", new MenuItem2(
							"N\u1ea1p", resetAction2), new MenuItem2("", resetAction2),
					new MenuItem2("Kh\u00f4ng", new DismissAction8(this)));
			Dialogs.overlay = Dialogs.dialog;
			return;
		}
		// The checks run in this order, so a player short of money never reaches the password
		// prompt of a ready table.
		if (playerInfo3.ready) {
			Dialogs.panel.show("Password:", new PasswordLoginAction(this),
					new CloseAction3(this), 0);
			Dialogs.overlay = Dialogs.panel;
			return;
		}
		PacketSender5.getInstance().sendTextOp(this.roomId,
				playerInfo3.kind, "");
		Dialogs.showCancel("V\u00e0o b\u00e0n");
	}

	@Override
	public final void paint(final Graphics graphics) {
		// The full-screen clip comes first because drawTables narrows it. super.paint runs last,
		// on the graphics still translated and clipped by drawTables.
		graphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);

		Screen.drawBackground(graphics);
		Fonts.titleFont.drawText(graphics, new StringBuffer().append(
				RoomListScreen2.getInstance().title)
				.append(" ").append(roomId).toString(), 10, 3, 0);

		graphics.translate(Screen.slideX, 0);
		drawTables(graphics);

		super.paint(graphics);
	}

	private static SpriteStrip[] cardSprites;

	private static Image lockImage;
	private static Image playImage;

	static {
		CalraRel.classLoaded("lp");
		// Slot order follows gameType 0..2, not load order. Each setPath must come before the
		// loads it covers.
		cardSprites = new SpriteStrip[3];

		ResourceLoader2.setPath("/card.on");
		cardSprites[1] = new SpriteStrip(ResourceLoader2.loadImage("player4"), 43, 42);
		cardSprites[2] = new SpriteStrip(ResourceLoader2.loadImage("banxito"), 48, 48);

		ResourceLoader2.setPath("/main");
		lockImage = ResourceLoader2.loadImage("lock");
		playImage = ResourceLoader2.loadImage("play");

		ResourceLoader2.setPath("/img.on");
		cardSprites[0] = new SpriteStrip(ResourceLoader2.loadImage("player2"), 44, 22);

		ResourceLoader2.release();
	}

	private void drawTables(final Graphics graphics) {
		// The grid starts lineSpacing + 5 below the top, and the clip keeps it off the bottom 28 +
		// lineSpacing pixels, giving 10 of those back on screens under 150 pixels wide.
		graphics.translate(0, Screen.lineSpacing + 5);
		graphics.setClip(0, 1, Dialogs.screenWidth, Dialogs.screenHeight - 28
				- Screen.lineSpacing + (Dialogs.screenWidth < 150 ? 10 : 0));
		graphics.translate(0, -Screen.currentOffset);

		final Coordinate range = Dialogs.computeScroll(Screen.currentOffset, 52,
				this.tables.size() / columns);
		// range.x and range.y serve as first and last row: with 4 columns and rows 2 to 3, cells 8
		// to 15 are drawn, stopping early at the end of the list.
		for (int i = range.x * columns; i < (range.y + 1) * columns
				&& i < this.tables.size(); i++) {
			// With 4 columns and offsetX 10, cell 6 is column 2, row 1, drawn at x 120, y 57.
			final int column = i % columns;
			final int row = i / columns;

			final int x = column * 55 + offsetX;
			final int y = row * 55 + 2;

			if (i == this.selected) {
				graphics.setColor(16772846);
				graphics.drawRect(x, y, 54, 52);
			}
			int tableY = y;
			final PlayerInfo3 table = (PlayerInfo3) this.tables.elementAt(i);
			switch (gameType) {
			case 0:
				tableY += 14;
				break;
			case 1:
				if (table.seat < 4) {
					Fonts.numberFont.drawText(
							graphics,
							new StringBuffer().append(table.seat)
									.toString(), x + 6, tableY + 42, 0);
				}
				tableY += 4;
				break;
			case 2:
				if (table.seat < 5) {
					Fonts.numberFont.drawText(graphics, new StringBuffer()
							.append(table.seat).toString(), x + 4,
							tableY + 42, 0);
				}
				tableY += 2;
				break;
			default:
				break;
			}

			// gameType indexes cardSprites, so it must be 0, 1 or 2.
			TableListScreen.cardSprites[gameType].drawFrameAligned(
					table.level, x + 27, tableY, 0, 17, graphics);

			// The sprite frame above is table.level. Locked tables show playImage at the lower
			// left, and ready tables, which joinTable guards with a password, show lockImage at
			// the top left.
			if (table.locked) {
				graphics.drawImage(TableListScreen.playImage, x + 9,
						y + 42, 0);
			}
			if (table.ready) {
				graphics.drawImage(TableListScreen.lockImage, x + 2,
						y + 2, 0);
			}
			Fonts.nameFont.drawText(
					graphics,
					new StringBuffer().append(
							table.kind).toString(),
					x + 27, y + 22, 2);
			if (table.money > 0) {
				Fonts.numberFont.drawText(graphics,
						table.nickname, x + 49, y + 42, 1);
			}
		}
	}

	@Override
	public final void handleInput() {
		super.handleInput();
		boolean t = false;
		if (Dialogs.pointerDown) {
			t = true;
			// Example: with lineSpacing 15 and no scroll, a tap at (70, 100) gives column (70 -
			// 10) / 55 = 1 and row (100 - 20) / 55 = 1, so index columns + 1.
			final int px = Math.min((Dialogs.pointerX - 10) / 55, columns - 1);
			// Checked separately because integer division rounds toward zero, so a tap a few
			// pixels left of 10, or just above the grid, would otherwise still map to column or
			// row 0.
			if (Dialogs.pointerX - 10 < 0) {
				return;
			}
			final int index = (Screen.currentOffset + Dialogs.pointerY
					- (Screen.lineSpacing + 5)) / 55 * columns + px;
			if (Screen.currentOffset + Dialogs.pointerY
					- (Screen.lineSpacing + 5) < 0) {
				return;
			}
			if (index == selected) {
				rightCommand.action.execute();
			}
			if (index < tables.size()) {
				selected = index;
			}
		}
		// Key 8 moves one row forward, 2 one row back, 6 and 4 one cell forward and back; each
		// flag is cleared so one press moves once, and only one key is handled per call. Passing
		// either end wraps to the other end, so 8 from a cell with nothing below goes to cell 0.
		if (Dialogs.keysDown[8]) {
			Dialogs.keysDown[8] = false;
			this.selected += columns;
			if (this.selected >= this.tables.size()) {
				this.selected = 0;
			}
			t = true;
		} else if (Dialogs.keysDown[2]) {
			Dialogs.keysDown[2] = false;
			this.selected -= columns;
			if (this.selected < 0) {
				this.selected = this.tables.size() - 1;
			}
			t = true;
		} else if (Dialogs.keysDown[6]) {
			Dialogs.keysDown[6] = false;
			++this.selected;
			if (this.selected >= this.tables.size()) {
				this.selected = 0;
			}
			t = true;
		} else if (Dialogs.keysDown[4]) {
			Dialogs.keysDown[4] = false;
			--this.selected;
			if (this.selected < 0) {
				this.selected = this.tables.size() - 1;
			}
			t = true;
		}

		if (t) {
			final int id = this.selected / columns;
			// Puts the selected row about centerY - 2 * lineSpacing from the top, clamped to
			// 0..scrollX. With 4 columns, centerY 160 and lineSpacing 15, cell 21 is row 5 and the
			// target is 277 - 130 = 147.
			Screen.targetOffset = id * 55 + 2
					- (Dialogs.centerY - 2 * Screen.lineSpacing);
			if (Screen.targetOffset > Screen.scrollX) {
				Screen.targetOffset = Screen.scrollX;
			}
			if (Screen.targetOffset < 0) {
				Screen.targetOffset = 0;
			}
			if (this.selected == this.tables.size() - 1
					|| this.selected == 0) {
				Screen.currentOffset = Screen.targetOffset;
			}
		}
	}

	public final void setTables(Vector tables) {
		// scrollX becomes the largest scroll offset: rows rounded up times 55, less the visible
		// height. With 10 tables in 4 columns on a 320-pixel screen that is 165 - 268 = -103,
		// which handleInput's clamps turn into a target of 0.
		this.tables = tables;
		int nrows = tables.size() / columns;
		if (tables.size() % columns != 0) {
			nrows++;
		}
		Screen.scrollX = nrows * 55 - (Dialogs.screenHeight - 52);
	}

	@Override
	public final void update() {
		Screen.animateSlide();
	}

	static void promptTableNumber(final TableListScreen accountInfo) {
		Dialogs.panel.show("\u0110\u1ebfn b\u00e0n s\u1ed1..", new TableNumberInput(
				accountInfo), new RefreshAction5(
				accountInfo), 1);
		Dialogs.overlay = Dialogs.panel;
	}

	static void requestRoomList(final TableListScreen accountInfo) {
		PacketSender5.getInstance().requestRefresh();
		RoomListScreen2.getInstance().onEnter();
		Dialogs.showCancel("L\u1ea5y danh s\u00e1ch ph\u00f2ng..");
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("lp");
		cardSprites = new SpriteStrip[3];

		ResourceLoader2.setPath("/card.on");
		cardSprites[1] = new SpriteStrip(ResourceLoader2.loadImage("player4"), 43, 42);
		cardSprites[2] = new SpriteStrip(ResourceLoader2.loadImage("banxito"), 48, 48);

		ResourceLoader2.setPath("/main");
		lockImage = ResourceLoader2.loadImage("lock");
		playImage = ResourceLoader2.loadImage("play");

		ResourceLoader2.setPath("/img.on");
		cardSprites[0] = new SpriteStrip(ResourceLoader2.loadImage("player2"), 44, 22);

		ResourceLoader2.release();
	}

	public static void staticSuperCleaningRoutine() {
		// Clearing instance makes the next getInstance build a new screen; the images stay null
		// until staticClinitSuperClone runs again.
		instance = null;
		cardSprites = null;
		lockImage = null;
		playImage = null;
	}
}
