/*
 * Message inbox drawn as a panel over another screen, with one 40 px row per message.
 * showSubScreen records that screen, which paint then draws underneath, so it must be called
 * before the inbox is painted. Messages are kept newest first, and addMessage updates the largest
 * scroll offset (scrollX) and the ScrollBar range. handleInput moves the selection by key or touch
 * and sets targetOffset, and update enables the scroll bar while currentOffset differs from
 * targetOffset.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageInbox extends Screen {

	public Screen subScreen;

	public Vector messages = new Vector();

	int selectedIndex;

	static {
		CalraRel.classLoaded("md");
	}

	public final void showSubScreen(Screen subScreen) {
		this.subScreen = subScreen;
		// Opening the inbox clears the unread badge: it is removed from the drawn list and its
		// count is set to zero.
		Dialogs.drawables.removeElement(Dialogs.messageBadge);
		Dialogs.messageBadge.count = 0;
		ScrollBar sb = ScrollBar.getInstance();
		// The visible list height is screen height minus 86 and one line spacing; the content
		// height is 40 px per message.
		sb.setRange(Dialogs.screenHeight - 25 - 21 - 40 - lineSpacing, messages.size()
				* 40, currentOffset);
		super.onEnter();
	}

	public MessageInbox() {
		rightCommand = new MenuItem2("Xem", new ReadMessageAction(this));
		middleCommand = new MenuItem2("Đóng", new ItemMenuAction(this));
		leftCommand = new MenuItem2("Menu", new FriendOptionsAction(this));
	}

	public final void paint(Graphics g) {
		subScreen.paint(g);

		Graphics g2 = g;
		int x = 10;
		int y = 20;
		int w = Dialogs.screenWidth - 19;
		int h = Dialogs.screenHeight - 59;
		g2.setClip(x, y, w, h);
		g.setColor(5215093);// 0x4f9375
		g.fillRect(10, 20, Dialogs.screenWidth - 20, Dialogs.screenHeight - 60);
		g.setColor(0xffffff);
		g.drawRect(10, 20, Dialogs.screenWidth - 20, Dialogs.screenHeight - 60);
		g.translate(10, 20);
		g.translate(slideX, 0);
		Fonts.boldFont.drawText(g, "TIN NHẮN", 10, 3, 0);

		g.setColor(3502080);// 0x357000
		g.fillRect(1, 25, Dialogs.screenWidth - 21, lineSpacing);

		Fonts.regularFont.drawText(g, "Tin nhắn", 10, 28, 0);
		Fonts.regularFont.drawText(g, "Trả lời", Dialogs.screenWidth - 45, 28, 2);

		if (messages.size() == 0) {
			Fonts.regularFont.drawText(g, "(không có tin đến)", Dialogs.centerX - 10, 50,
					2);
			Fonts.regularFont.drawText(g, "Để gửi tin đi, xin", Dialogs.centerX - 10, 75,
					2);
			Fonts.regularFont.drawText(g, "vào mục Bạn Bè,", Dialogs.centerX - 10, 90, 2);
		}

		Graphics g4 = g;
		MessageInbox me = this;
		g4.translate(0, lineSpacing + 25);
		ScrollBar.getInstance().paint(g4, Dialogs.screenWidth - 25, 0);
		int y2 = 0;
		g4.setClip(0, 0, Dialogs.screenWidth - 20, Dialogs.screenHeight - 25 - 21 - 40
				- lineSpacing);
		// Rows are laid out from y 0 in content space, and shifting by -currentOffset scrolls
		// them; computeScroll limits drawing to indices from vis.x up to vis.y.
		g4.translate(0, -currentOffset);
		Coordinate vis = Dialogs.computeScroll(currentOffset, 40, me.messages.size());
		y2 += vis.x * 40;
		int i = vis.x;
		while (i < vis.y) {
			if (i == me.selectedIndex) {
				drawFrame(g4, 2, y2, Dialogs.screenWidth - 21 - 2, 38);
			}
			final MessageData md = (MessageData) me.messages.elementAt(i);
			g4.drawImage(MessageBadge.images[0], 10, y2 + 4, 0);
			Fonts.regularFont.drawText(g4, md.title, 30, y2 + 3, 0);
			// Only the first wrapped line of the text fits in a row.
			final String[] lines = Fonts.regularFont.wrapText(md.text,
					Dialogs.screenWidth - 80);
			Fonts.regularFont.drawText(g4, lines[0], 10, y2 + lineSpacing, 0);
			// statusIcons[1] is drawn on every row, with statusIcons[0] drawn over it on unread
			// messages.
			g4.drawImage(TableScreen.statusIcons[1], Dialogs.screenWidth - 40, y2 + 20, 3);
			if (md.unread) {
				g4.drawImage(TableScreen.statusIcons[0], Dialogs.screenWidth - 39,
						y2 + 17, 3);
			}
			y2 += 40;
			++i;
		}

		super.paint(g);
	}

	public final void handleInput() {
		super.handleInput();
		boolean consumed = false;
		if (Dialogs.pointerDown) {
			if (Dialogs.isTouchIn(10, 45 + lineSpacing, Dialogs.screenWidth - 22,
					Dialogs.screenHeight - 105)) {
				// Converts the touch to content space; e.g. lineSpacing 15, pointerY 150 and
				// currentOffset 40 give rel 130 and row 3. Tapping the row that is already
				// selected runs the read command.
				final int rel = Dialogs.pointerY - (45 + lineSpacing) + currentOffset;
				consumed = true;
				int idx = rel / 40;
				if (idx == this.selectedIndex) {
					this.rightCommand.action.execute();
				}
				if (idx < this.messages.size()) {
					this.selectedIndex = idx;
				}
			}
		}
		if (Dialogs.keysDown[8]) {
			Dialogs.keysDown[8] = false;
			this.selectedIndex++;
			if (this.selectedIndex == this.messages.size()) {
				this.selectedIndex = 0;
			}
			consumed = true;
		} else if (Dialogs.keysDown[2]) {
			Dialogs.keysDown[2] = false;
			this.selectedIndex--;
			if (this.selectedIndex < 0) {
				this.selectedIndex = this.messages.size() - 1;
			}
			consumed = true;
		}
		if (consumed) {
			// Keeps the selection near mid-list; e.g. index 5, centerY 160 and lineSpacing 15 give
			// 200 - 130 = 70. The clamp to 0 runs last, so a negative scrollX from a short list
			// yields 0.
			targetOffset = this.selectedIndex * 40 - (Dialogs.centerY - 2 * lineSpacing);
			if (targetOffset > scrollX) {
				targetOffset = scrollX;
			}
			if (targetOffset < 0) {
				targetOffset = 0;
			}
			// At either end of the list, the offset jumps straight to its target instead of
			// scrolling there.
			if (this.selectedIndex == this.messages.size() - 1) {
				currentOffset = targetOffset;
				return;
			}
			if (this.selectedIndex == 0) {
				currentOffset = targetOffset;
			}
		}
	}

	public final void update() {
		animateSlide();
		ScrollBar.getInstance().setPosition(currentOffset);
		if (currentOffset != targetOffset) {
			ScrollBar.enabled = true;
			return;
		}
		ScrollBar.enabled = false;
	}

	public final void addMessage(MessageData md) {
		// Inserts at the front of the shared Dialogs.inbox, so the newest message is row 0;
		// scrollX becomes the content height minus (screen height - 100).
		Dialogs.inbox.messages.insertElementAt(md, 0);
		MessageInbox s = Dialogs.inbox;
		scrollX = s.messages.size() * 40 - (Dialogs.screenHeight - 100);
		ScrollBar.getInstance().setRange(Dialogs.screenHeight - 25 - 21 - 40 - lineSpacing,
				messages.size() * 40, currentOffset);
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("md");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
