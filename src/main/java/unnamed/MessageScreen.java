/*
 * Shows a scrollable list of received chat messages as a panel drawn over the previous screen,
 * with a highlighted row, a scroll gauge and three soft-key menu items. show records the screen to
 * draw beneath, hides the unread badge and sizes the VerticalGauge. addMessage puts new messages
 * at the top of the shared GameCanvas.messageScreen list and recomputes maxScroll. handleInput
 * moves the selection by touch or keys and sets a target scroll, update advances the scroll
 * animation, and render draws only the rows visible at the current scroll. Rows are 40 pixels
 * tall, and scroll state lives in static BaseScreen fields.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageScreen
extends BaseScreen {
    /**
     * Newest first: addMessage inserts at index 0, so index 0 is always the latest message.
     */
    public Vector messages = new Vector();
    /**
     * Row index of the highlighted message; key input wraps it within the list, and ReplyAction
     * reads it to pick the message to answer.
     */
    int selectedIndex;
    /**
     * render draws this screen first, so show must have set it before the first render.
     */
    public BaseScreen previous;

    static {
        CalraRel.classLoaded("cu");
    }

    public final void show(BaseScreen baseScreen) {
        this.previous = baseScreen;
        // Taking the badge out of GameCanvas.updaters and zeroing its count hides the unread
        // indicator while the list is open.
        GameCanvas.updaters.removeElement(GameCanvas.unreadBadge);
        GameCanvas.unreadBadge.count = 0;
        // Visible height is the screen height minus header, soft-key and margin space; content
        // height is 40 pixels per message.
        VerticalGauge.getInstance().init(GameCanvas.screenHeight - 25 - 21 - 40 - BaseScreen.topMargin, this.messages.size() * 40, BaseScreen.scrollPos);
        super.onEnter();
    }

    public MessageScreen() {
        this.midSlot = new MenuItem("Xem", new MessageMenuAction(this));
        this.rightSlot = new MenuItem("\u0110\u00f3ng", new InvokeAction2(this));
        this.leftSlot = new MenuItem("Menu", new FriendMenuAction(this));
    }

    @Override
    public final void render(Graphics graphics) {
        // Drawing the previous screen first makes this panel appear as an overlay on top of it.
        this.previous.render(graphics);
        graphics.setClip(10, 20, GameCanvas.screenWidth - 19, GameCanvas.screenHeight - 59);
        graphics.setColor(5215093);
        graphics.fillRect(10, 20, GameCanvas.screenWidth - 20, GameCanvas.screenHeight - 60);
        graphics.setColor(16777215);
        graphics.drawRect(10, 20, GameCanvas.screenWidth - 20, GameCanvas.screenHeight - 60);
        // From here on, coordinates are relative to the panel's top-left corner, shifted
        // horizontally by the slide animation.
        graphics.translate(10, 20);
        graphics.translate(BaseScreen.slideX, 0);
        FontSet.bold.drawText(graphics, "TIN NH\u1eaeN", 10, 3, 0);
        graphics.setColor(3502080);
        graphics.fillRect(1, 25, GameCanvas.screenWidth - 21, BaseScreen.topMargin);
        FontSet.font.drawText(graphics, "Tin nh\u1eafn", 10, 28, 0);
        FontSet.font.drawText(graphics, "Tr\u1ea3 l\u1eddi", GameCanvas.screenWidth - 45, 28, 2);
        // With no messages, a placeholder hint is drawn instead of rows.
        if (this.messages.size() == 0) {
            FontSet.font.drawText(graphics, "(kh\u00f4ng c\u00f3 tin \u0111\u1ebfn)", GameCanvas.centerX - 10, 50, 2);
            FontSet.font.drawText(graphics, "\u0110\u1ec3 g\u1eedi tin \u0111i, xin", GameCanvas.centerX - 10, 75, 2);
            FontSet.font.drawText(graphics, "v\u00e0o m\u1ee5c B\u1ea1n B\u00e8,", GameCanvas.centerX - 10, 90, 2);
        }
        Graphics listGraphics = graphics;
        MessageScreen messageScreen = this;
        // Moves below the title and column-header rows, clips to the list area and shifts up by
        // scrollPos, so row y values are content coordinates.
        listGraphics.translate(0, BaseScreen.topMargin + 25);
        VerticalGauge.getInstance().draw(listGraphics, GameCanvas.screenWidth - 25, 0);
        listGraphics.setClip(0, 0, GameCanvas.screenWidth - 20, GameCanvas.screenHeight - 25 - 21 - 40 - BaseScreen.topMargin);
        listGraphics.translate(0, -BaseScreen.scrollPos);
        int n = 0;
        // pageRange gives the first visible row in x and the end-exclusive row in y; drawing
        // starts at y = x * 40.
        Point motion = GameCanvas.pageRange(BaseScreen.scrollPos, 40, messageScreen.messages.size());
        int rowY = 0;
        rowY += motion.x * 40;
        n = motion.x;
        do {
            if (n >= motion.y) {
                // super.render runs only after the last visible row, so the base screen's drawing
                // lands on top of the list.
                super.render(graphics);
                return;
            }
            if (n == messageScreen.selectedIndex) {
                BaseScreen.drawPanel(listGraphics, 2, rowY, GameCanvas.screenWidth - 21 - 2, 38);
            }
            ChatMessage chatMessage = (ChatMessage)messageScreen.messages.elementAt(n);
            listGraphics.drawImage(UnreadBadge.images[0], 10, rowY + 4, 0);
            FontSet.font.drawText(listGraphics, chatMessage.senderName, 30, rowY + 3, 0);
            // Only the first wrapped line of the text is shown as a preview.
            FontSet.font.drawText(listGraphics, FontSet.font.wrap(chatMessage.text, GameCanvas.screenWidth - 80)[0], 10, rowY + BaseScreen.topMargin, 0);
            listGraphics.drawImage(GameScreen.statusIcons[1], GameCanvas.screenWidth - 40, rowY + 20, 3);
            // A replied message gets an extra marker icon over the row's status icon.
            if (chatMessage.replied) {
                listGraphics.drawImage(GameScreen.statusIcons[0], GameCanvas.screenWidth - 39, rowY + 17, 3);
            }
            rowY += 40;
            ++n;
        } while (true);
    }

    @Override
    public final void handleInput() {
        super.handleInput();
        boolean changed = false;
        // A tap in the list maps to row (pointerY - (45 + topMargin) + scrollPos) / 40; with
        // topMargin 20, pointerY 125 and scrollPos 0 that is 60 / 40 = 1. Tapping the row that is
        // already selected runs the middle soft-key action, and a row is only selected if it is
        // below the message count.
        if (GameCanvas.pointerDown && GameCanvas.isPointerInRect(10, 45 + BaseScreen.topMargin, GameCanvas.screenWidth - 22, GameCanvas.screenHeight - 105)) {
            changed = true;
            int n;
            if ((n = (GameCanvas.pointerY - (45 + BaseScreen.topMargin) + BaseScreen.scrollPos) / 40) == this.selectedIndex) {
                this.midSlot.action.execute();
            }
            if (n < this.messages.size()) {
                this.selectedIndex = n;
            }
        }
        // Keys 8 and 2 step down and up, consuming the press and wrapping between the last and
        // first rows.
        if (GameCanvas.keyPressed[8]) {
            GameCanvas.keyPressed[8] = false;
            this.selectedIndex++;
            if (this.selectedIndex == this.messages.size()) {
                this.selectedIndex = 0;
            }
            changed = true;
        } else if (GameCanvas.keyPressed[2]) {
            GameCanvas.keyPressed[2] = false;
            this.selectedIndex--;
            if (this.selectedIndex < 0) {
                this.selectedIndex = this.messages.size() - 1;
            }
            changed = true;
        }
        if (changed) {
            // Aims to place the selected row near the middle, then clamps to 0..maxScroll; for
            // index 5, centerY 160 and topMargin 20: 200 - 120 = 80.
            BaseScreen.targetScroll = this.selectedIndex * 40 - (GameCanvas.centerY - 2 * BaseScreen.topMargin);
            if (BaseScreen.targetScroll > BaseScreen.maxScroll) {
                BaseScreen.targetScroll = BaseScreen.maxScroll;
            }
            if (BaseScreen.targetScroll < 0) {
                BaseScreen.targetScroll = 0;
            }
            // At the first or last row the scroll jumps instead of animating, so wrapping around
            // does not sweep through the whole list.
            if (this.selectedIndex == this.messages.size() - 1 || this.selectedIndex == 0) {
                BaseScreen.scrollPos = BaseScreen.targetScroll;
            }
        }
    }

    @Override
    public final void update() {
        // The gauge is shown only while scrollPos is still moving toward targetScroll.
        BaseScreen.updateAnimation();
        VerticalGauge.getInstance().setValue(BaseScreen.scrollPos);
        if (BaseScreen.scrollPos != BaseScreen.targetScroll) {
            VerticalGauge.enabled = true;
        } else {
            VerticalGauge.enabled = false;
        }
    }

    public final void addMessage(ChatMessage chatMessage) {
        // Inserts into the shared GameCanvas.messageScreen list, while the gauge below is sized
        // from this.messages; the two agree when this is that instance.
        GameCanvas.messageScreen.messages.insertElementAt(chatMessage, 0);
        MessageScreen messageScreen = GameCanvas.messageScreen;
        // Content height minus visible height: 10 messages on a 320-pixel screen give 400 - 220 =
        // 180, and the value goes negative when the list fits.
        BaseScreen.maxScroll = messageScreen.messages.size() * 40 - (GameCanvas.screenHeight - 100);
        VerticalGauge.getInstance().init(GameCanvas.screenHeight - 25 - 21 - 40 - BaseScreen.topMargin, this.messages.size() * 40, BaseScreen.scrollPos);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cu");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
