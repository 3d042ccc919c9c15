/*
 * Shows a timed popup of wrapped text or of a single animated emoticon. setText must run first,
 * because the layout methods read its lines, width and iconIndex. A layout method places the popup
 * and passes it to addToList, which joins it to GameCanvas.updaters or merges it into a listed
 * popup with the same position. update then counts down the timer, removes the popup at zero and
 * moves the emoticon offset, and paint draws either the emoticon image or a box with an arrow and
 * the text lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class CardRequest extends Renderable {
    /**
     * Ticks left before update removes the popup; a duration of 0 or less never expires, since
     * update only counts down positive values.
     */
    private int timer;
    private String text;
    private int width;
    private int height;
    /**
     * -1 for a text popup; otherwise the Icons.emotions index of an emoticon message, which
     * switches size, animation and painting.
     */
    private int iconIndex = -1;
    /**
     * offset is the emoticon's current drawing offset; speed holds the direction of each axis, and
     * speed.x also serves as the frame counter for emoticon 0.
     */
    private Point offset = new Point();
    private Point speed = new Point(1, 1);
    /**
     * Frame index of arrowSprite; frame 1 is drawn above the box, any other below it.
     */
    private int direction;

    /**
     * Ten angles, 0 to 324 in steps of 36, indexed by speed.x for the circular motion of emoticon
     * 0.
     */
    private static int[] frameOffsets;
    private static SpriteStrip arrowSprite;

    private String[] lines;
    private int x;
    private int y = 20;
    /**
     * Slot key: addToList merges a new popup into a listed CardRequest with the same position.
     */
    private int position;
    private int[] lineIcons;

    /**
     * y is compared with player ids: -1 centres the popup near the upper middle, the local
     * player's id puts it near the bottom with arrow frame 0, and any other id puts it at y 40
     * with frame 2, each for 100 ticks.
     */
    public final void showAt(int x, int y) {
        if(y == -1) {
            this.position = -1;
            this.y = GameCanvas.centerY - 60;
            // Keeps the popup on screen on short displays: centerY 60 gives 0, which becomes 10.
            if(this.y < 10) {
                this.y = 10;
            }
            this.x = GameCanvas.centerX - (this.width >> 1);
            this.direction = -1;
        }
        else if(GameMidlet.player.id == y) {
            this.position = 0;
            this.direction = 0;
            this.y = GameCanvas.screenHeight - 90;
            this.x = GameCanvas.centerX - 30;
        }
        else {
            this.position = 1;
            this.direction = 2;
            this.y = 40;
            this.x = GameCanvas.centerX - 30;
        }
        this.addToList(100);
    }

    /**
     * Places the popup for slots 0 to 3 with arrow frame position - 1 (slot 0 uses frame 0), or
     * centres it for other values, then registers it for duration ticks.
     */
    public final void layoutAbove(int duration, int position) {
        this.position = position;
        this.direction = position - 1;

        switch(position) {
        case 0:
            this.direction = 0;
            // The popup grows upward with its line count: screenHeight 320 and two lines give y =
            // 320 - 100 - 36 = 184.
            this.y = GameCanvas.screenHeight - 100 - this.lines.length * 18;
            this.x = GameCanvas.centerX - (this.width >> 1);
            break;
        case 1:
            this.y = GameCanvas.centerY - 50 - this.lines.length * 9;
            this.x = GameCanvas.screenWidth - 30 - this.width;
            // Falls back to centring when the popup is too wide to end 30 pixels from the right
            // edge with x at 10 or more.
            if(this.x < 10) {
                this.x = GameCanvas.centerX - (this.width >> 1);
            }
            // On screens narrower than 200 pixels an emoticon popup moves 20 pixels right here and
            // 20 pixels left in slot 3.
            if(GameCanvas.screenWidth < 200 && this.iconIndex != -1) {
                this.x += 20;
            }
            break;
        case 2:
            this.y = 40;
            this.x = GameCanvas.centerX - (this.width >> 1);
            break;
        case 3:
            this.y = GameCanvas.centerY - 50 - this.lines.length * 9;
            this.x = 30;
            if(this.x + this.width > GameCanvas.screenWidth) {
                this.x = GameCanvas.centerX - (this.width >> 1);
            }
            if(GameCanvas.screenWidth < 200 && this.iconIndex != -1) {
                this.x -= 20;
            }
            break;
        default:
            this.y = GameCanvas.centerY - 60;
            if(this.y < 10) {
                this.y = 10;
            }
            this.x = GameCanvas.centerX - (this.width >> 1);
        }
        this.addToList(duration);
    }

    /**
     * Follows layoutAbove's pattern with other anchors: slots 0 and 1 end at x = 80 with arrow
     * frame 2, slots 2 to 4 use frame 0, and other values use position itself as the frame.
     */
    public final void layoutBeside(int duration, int position) {
        this.position = position;
        this.direction = position;

        switch(position) {
        case 0:
            this.direction = 2;
            this.y = 20;
            this.x = 80 - this.width;
            if(GameCanvas.screenWidth < 200 && this.iconIndex != -1) {
                this.x -= 20;
            }
            break;
        case 1:
            this.direction = 2;
            // Slot 1 centres its lines on centerY + 20: three lines give y = centerY - 7.
            this.y = GameCanvas.centerY + 20 - this.lines.length * 9;
            this.x = 80 - this.width;
            if(GameCanvas.screenWidth < 200 && this.iconIndex != -1) {
                this.x -= 20;
            }
            break;
        case 2:
            this.direction = 0;
            this.y = GameCanvas.screenHeight - 80 - 27;
            this.x = GameCanvas.centerX - (this.width >> 1);
            break;
        case 3:
            this.direction = 0;
            this.y = GameCanvas.centerY;
            this.x = GameCanvas.screenWidth - 30 - this.width;
            if(GameCanvas.screenWidth < 200 && this.iconIndex != -1) {
                this.x += 20;
            }
            break;
        case 4:
            this.direction = 0;
            this.y = 20;
            this.x = GameCanvas.screenWidth - 30 - this.width;
            if(this.x < 10) {
                this.x = GameCanvas.centerX - (this.width >> 1);
            }
            if(GameCanvas.screenWidth < 200 && this.iconIndex != -1) {
                this.x += 10;
            }
            break;
        default:
            this.y = GameCanvas.centerY - 60;
            if(this.y < 10) {
                this.y = 10;
            }
            this.x = GameCanvas.centerX - (this.width >> 1);
        }
        this.addToList(duration);
    }

    // Merges into an existing bubble at the same position, otherwise adds this one.
    private void addToList(int duration) {
        // Set before the merge so that the timer can be copied onto an existing popup.
        this.timer = duration;
        for(int i = 0; i < GameCanvas.updaters.size(); i++) {
            Renderable r = (Renderable)GameCanvas.updaters.elementAt(i);
            if(r instanceof CardRequest) {
                CardRequest b = (CardRequest)r;
                // Only the first popup with a matching position takes the merge, and this one is
                // then never listed.
                if(b.position == this.position) {
                    // A wider new text widens the existing text popup and moves it to this x.
                    if(b.width < this.width && b.iconIndex == -1) {
                        b.x = this.x;
                        b.width = this.width;
                    }
                    // setText wraps the joined text again, so the merged popup still keeps only
                    // its last three lines.
                    b.setText(b.text + "\n" + this.text);
                    if(b.iconIndex == -1) {
                        this.height = b.height;
                        b.y = this.y;
                    }
                    // An emoticon replaces whatever the existing popup showed, along with its
                    // animation state.
                    if(this.iconIndex != -1) {
                        b.iconIndex = this.iconIndex;
                        b.offset = this.offset;
                        b.speed = this.speed;
                    }
                    // b already carries this icon if there is one, so the timer is refreshed in
                    // every case except text merging into an emoticon popup, which keeps its own
                    // countdown.
                    if(this.iconIndex != -1 && b.iconIndex != -1 || this.iconIndex == -1 && b.iconIndex == -1) {
                        b.timer = this.timer;
                    }
                    return;
                }
            }
        }

        GameCanvas.updaters.addElement(this);
    }

    public final void setText(String message) {
        // An emoticon message is exactly '~' followed by one entry of Icons.emotions; a match
        // resets the animation and stores that index.
        for(int i = 0; i < Icons.emotions.length; i++) {
            if(message.equals("~" + Icons.emotions[i])) {
                this.speed.x = 1;
                this.speed.y = 1;
                this.offset.x = 0;
                this.offset.y = 0;
                this.iconIndex = i;
                break;
            }
        }

        this.text = message;
        this.lines = FontSet.font.wrap(message, 50);
        if(this.lines.length > 3) {
            // keep only the last three lines
            String[] lastLines = new String[3];
            // src walks back from the last line: five lines copy indices 4, 3 and 2 into slots 2,
            // 1 and 0.
            int src = this.lines.length - 1;
            for(int i = 2; i >= 0; i--) {
                lastLines[i] = this.lines[src--];
            }
            this.lines = lastLines;
        }
        for(int i = 0; i < this.lines.length; i++) {
            this.lines[i] = this.lines[i].trim();
        }
        this.width = 0;

        for(int i = 0; i < this.lines.length; i++) {
            // Width is the widest trimmed line plus 20 pixels of padding.
            final int width = FontSet.font.stringWidth(this.lines[i]) + 20;
            if(this.width < width) {
                this.width = width;
            }
        }

        this.lineIcons = new int[this.lines.length];

        for(int i = 0; i < this.lines.length; i++) {
            // A line that exactly equals an icon name is painted as that emoticon frame instead of
            // text.
            this.lineIcons[i] = CardRequest.findIconIndex(this.lines[i]);
        }

        this.height = this.lines.length * 18;
        // Emoticon popups override the text size with a fixed 50 by 50 box, which paint uses to
        // centre the image.
        if(this.iconIndex != -1) {
            this.width = 50;
            this.height = 50;
        }
    }

    private static int findIconIndex(String word) {
        for(int i = 0; i < Icons.iconNames.length; i++) {
            if(word.equals(Icons.iconNames[i])) {
                return i;
            }
        }
        return -1;
    }

    public final void update() {
        // Removal happens on the tick the timer reaches 0, and that tick still animates.
        if(this.timer > 0) {
            this.timer--;
            if(this.timer == 0) {
                GameCanvas.updaters.removeElement(this);
            }
        }
        if(this.iconIndex != -1) {
            switch(this.iconIndex) {
            case 0: {
                // Multiplication binds before >> 10, so 5 * cos(...) is shifted right by 10;
                // speed.x steps through the ten frameOffsets and wraps to 0 at 10.
                this.offset.x = 5 * GameUtil.cos(GameUtil.normalizeAngle(frameOffsets[this.speed.x])) >> 10;
                this.offset.y = -(5 * GameUtil.sin(GameUtil.normalizeAngle(frameOffsets[this.speed.x]))) >> 10;
                this.speed.x++;
                if(this.speed.x >= 10) {
                    this.speed.x = 0;
                    return;
                }
                break;
            }
            case 1:
            case 4:
            case 7:
                // Moves 2 pixels per tick and turns once |offset.y| exceeds 4: from 0 it goes 2,
                // 4, 6, then back down to -6, a range of -6 to 6.
                this.offset.y += this.speed.y << 1;
                if(Math.abs(this.offset.y) > 4) {
                    this.speed.y = -this.speed.y;
                    return;
                }
                break;
            case 2:
            case 5:
            case 6:
            case 8:
                // Jitters by a fresh GameUtil.randomStep(2) value on each axis every tick.
                this.offset.x = GameUtil.randomStep(2);
                this.offset.y = GameUtil.randomStep(2);
                break;
            case 3:
            case 9:
                // The same bounce, on the horizontal axis.
                this.offset.x += this.speed.x << 1;
                if(Math.abs(this.offset.x) > 4) {
                    this.speed.x = -this.speed.x;
                    return;
                }
                break;
            }
        }
    }

    public final void paint(Graphics g) {
        if(this.iconIndex != -1) {
            g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
            // Anchor 3 is HCENTER | VCENTER, which centres the image in the 50 by 50 box, shifted
            // by the animation offset.
            g.drawImage(EmoticonPanel.images[this.iconIndex], this.x + this.width / 2 + this.offset.x, this.y + this.height / 2 + this.offset.y, 3);
        }
        else {
            BaseScreen.drawBox(g, this.y - 1, this.x - 1, this.width + 1, this.height + 1);
            if(this.direction == 1) {
                // Anchor 17 is TOP | HCENTER; the 9-pixel arrow sits just above the box's top
                // edge.
                CardRequest.arrowSprite.drawFrameAligned(this.direction, this.x + this.width / 2, this.y - 9, 0, 17, g);
            }
            else {
                CardRequest.arrowSprite.drawFrameAligned(this.direction, this.x + this.width / 2, this.y + this.height, 0, 17, g);
            }
            for(int i = 0; i < this.lines.length; i++) {
                if(this.lineIcons[i] != -1) {
                    // Icon lines are drawn centred 7 pixels into their 18-pixel row.
                    EmoticonPanel.emoticons.drawFrameAligned(this.lineIcons[i], this.x + 1 + this.width / 2, this.y + 2 + i * 18 + 7, 0, 3, g);
                }
                else {
                    FontSet.font.drawText(g, this.lines[i], this.x - 2 + this.width / 2, this.y + 2 + i * 18, 2);
                }
            }
        }
    }

    static {
        CalraRel.classLoaded("hr");
        // Opens the '/main' pack, cuts arrowPopup into 9 by 9 frames and then clears the shared
        // loader.
        ResourceLoader.openPack("/main");
        arrowSprite = new SpriteStrip(ResourceLoader.loadImage("arrowPopup"), 9, 9);
        ResourceLoader.instance = null;

        CardRequest.frameOffsets = new int[10];
        for(int i = 0; i < 10; i++) {
            CardRequest.frameOffsets[i] = i * 36;
        }
    }

    /**
     * Repeats the static initializer in full.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hr");
        ResourceLoader.openPack("/main");
        arrowSprite = new SpriteStrip(ResourceLoader.loadImage("arrowPopup"), 9, 9);
        ResourceLoader.instance = null;

        CardRequest.frameOffsets = new int[10];
        for(int i = 0; i < 10; i++) {
            CardRequest.frameOffsets[i] = i * 36;
        }
    }

    /**
     * Clears the sprite and the angles; staticClinitSuperClone has to run again before any popup
     * is painted or animated.
     */
    public static void staticSuperCleaningRoutine() {
        arrowSprite = null;
        frameOffsets = null;
    }
}
