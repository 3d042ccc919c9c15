/*
 * Places a speech-bubble tip in one of several screen slots and merges it with any tip already in
 * the same slot. It then animates and counts down the tip each reset call until the tip removes
 * itself from Dialogs.drawables. setText must run before showAt, layoutBelow or layoutAbove,
 * because those read the lines and width that setText computes, and each of them ends in register.
 * register either appends the tip or folds its text into an existing PopupTip with the same
 * position, and the folded tip is never added. paint draws either a symbol image with its animated
 * offset, or a box, an arrow frame and up to three lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Speech-bubble overlay kept in Dialogs.drawables. A tip whose text is "~" followed by a
 * TextSymbols symbol is drawn as an animated image instead of a text box.
 */
public final class PopupTip extends BaseView
{
    /**
     * Wrapped text; setText keeps at most the last three lines.
     */
    private String[] lines;
    private String text;
    private int width;
    private int height;
    /**
     * Index into TextSymbols.symbols when the whole text is "~" plus that symbol, otherwise -1. It
     * selects the image drawn and the animation run by reset.
     */
    private int pieceIndex;
    /**
     * Displacement that reset updates and paint adds to a symbol image's centre.
     */
    private Coordinate offset;
    /**
     * For animation case 0, x is a step counter from 0 to 9 into sineTable. For the bounce cases,
     * x and y hold the direction, +1 or -1.
     */
    private Coordinate velocity;
    private static SpriteStrip arrowSprite;
    /**
     * Remaining reset calls before removal. A value of 0 or less is never counted down, so such a
     * tip stays until something else removes it.
     */
    private int lifetime;
    /**
     * Frame of arrowSprite to draw. Frame 1 is drawn above the box and any other frame below it.
     */
    private int side;
    private int y;
    private int x;
    /**
     * Slot key; register merges tips whose position values are equal.
     */
    private int position;
    /**
     * For each line, the index of an exactly matching TextSymbols.terms entry, or -1 for plain
     * text.
     */
    private int[] lineWidths;
    /**
     * Angles 0, 36, ..., 324 that give case 0 ten evenly spaced steps around a circle.
     */
    private static int[] sineTable;
    
    public PopupTip() {
        this.pieceIndex = -1;
        this.offset = new Coordinate();
        this.velocity = new Coordinate(1, 1);
        this.y = 20;
    }
    
    /**
     * duration is ignored and the lifetime is always 100. An n2 of -1 centres the tip, the local
     * player's id puts it at the bottom, and any other value puts it at the top.
     */
    public final void showAt(final int duration, final int n2) {
        if (n2 == -1) {
            this.position = -1;
            // The y is clamped to 10, so short screens do not push the tip off the top.
            this.y = Dialogs.centerY - 60;
            if (this.y < 10) {
                this.y = 10;
            }
            this.x = Dialogs.centerX - (this.width >> 1);
            this.side = -1;
        }
        else if (MainMidlet.session.id == n2) {
            this.position = 0;
            this.side = 0;
            this.y = Dialogs.screenHeight - 90;
            this.x = Dialogs.centerX - 30;
        }
        else {
            this.position = 1;
            this.side = 2;
            this.y = 40;
            this.x = Dialogs.centerX - 30;
        }
        this.register(100);
    }
    
    /**
     * side is position - 1, so position 1 gives arrow frame 0, 2 gives frame 1 (arrow above the
     * box) and 3 gives frame 2; case 0 forces frame 0.
     */
    public final void layoutBelow(final int duration, final int position) {
        this.position = position;
        this.side = position - 1;
        switch (position) {
            case 1: {
                // The tip rises 9 pixels per line. For example, centerY 160 with 3 lines gives y =
                // 160 - 50 - 27 = 83. x right-aligns the box 30 pixels from the edge.
                this.y = Dialogs.centerY - 50 - this.lines.length * 9;
                this.x = Dialogs.screenWidth - 30 - this.width;
                // If right alignment would leave less than 10 pixels of margin, the tip is centred
                // instead.
                if (this.x < 10) {
                    this.x = Dialogs.centerX - (this.width >> 1);
                }
                // On screens narrower than 200, symbol tips are nudged 20 pixels toward the edge.
                if (Dialogs.screenWidth < 200 && this.pieceIndex != -1) {
                    this.x += 20;
                    break;
                }
                break;
            }
            case 0: {
                this.side = 0;
                // The tip sits above the bottom by 18 pixels per line plus 100, matching the line
                // height set in setText.
                this.y = Dialogs.screenHeight - 100 - this.lines.length * 18;
                this.x = Dialogs.centerX - (this.width >> 1);
                break;
            }
            case 3: {
                this.y = Dialogs.centerY - 50 - this.lines.length * 9;
                this.x = 30;
                // A box too wide to start at x 30 is centred instead.
                if (this.x + this.width > Dialogs.screenWidth) {
                    this.x = Dialogs.centerX - (this.width >> 1);
                }
                if (Dialogs.screenWidth < 200 && this.pieceIndex != -1) {
                    this.x -= 20;
                    break;
                }
                break;
            }
            case 2: {
                this.y = 40;
                this.x = Dialogs.centerX - (this.width >> 1);
                break;
            }
            // Any other position centres the tip. side stays position - 1, for example -2 for
            // position -1.
            default: {
                this.y = Dialogs.centerY - 60;
                if (this.y < 10) {
                    this.y = 10;
                }
                this.x = Dialogs.centerX - (this.width >> 1);
                break;
            }
        }
        this.register(duration);
    }
    
    /**
     * side starts equal to position; every listed case overrides it with 0 or 2, and only the
     * default keeps it.
     */
    public final void layoutAbove(final int duration, final int position) {
        this.position = position;
        this.side = position;
        switch (position) {
            case 4: {
                this.side = 0;
                this.y = 20;
                this.x = Dialogs.screenWidth - 30 - this.width;
                if (this.x < 10) {
                    this.x = Dialogs.centerX - (this.width >> 1);
                }
                if (Dialogs.screenWidth < 200 && this.pieceIndex != -1) {
                    this.x += 10;
                    break;
                }
                break;
            }
            case 3: {
                this.side = 0;
                this.y = Dialogs.centerY;
                this.x = Dialogs.screenWidth - 30 - this.width;
                if (Dialogs.screenWidth < 200 && this.pieceIndex != -1) {
                    this.x += 20;
                    break;
                }
                break;
            }
            case 2: {
                this.side = 0;
                // Places the tip 107 pixels above the bottom edge.
                this.y = Dialogs.screenHeight - 80 - 27;
                this.x = Dialogs.centerX - (this.width >> 1);
                break;
            }
            case 1: {
                this.side = 2;
                this.y = Dialogs.centerY + 20 - this.lines.length * 9;
                // Right edge at x 80; a tip wider than 80 starts at a negative x.
                this.x = 80 - this.width;
                if (Dialogs.screenWidth < 200 && this.pieceIndex != -1) {
                    this.x -= 20;
                    break;
                }
                break;
            }
            case 0: {
                this.side = 2;
                this.y = 20;
                this.x = 80 - this.width;
                if (Dialogs.screenWidth < 200 && this.pieceIndex != -1) {
                    this.x -= 20;
                    break;
                }
                break;
            }
            default: {
                this.y = Dialogs.centerY - 60;
                if (this.y < 10) {
                    this.y = 10;
                }
                this.x = Dialogs.centerX - (this.width >> 1);
                break;
            }
        }
        this.register(duration);
    }
    
    /**
     * Stores the lifetime, then merges this tip into the first PopupTip in Dialogs.drawables that
     * has the same position, or adds this tip if there is none.
     */
    private void register(final int lifetime) {
        this.lifetime = lifetime;
        for (int i = 0; i < Dialogs.drawables.size(); ++i) {
            final BaseView drawable;
            if ((drawable = (BaseView)Dialogs.drawables.elementAt(i)) instanceof PopupTip) {
                final PopupTip popupTip = (PopupTip)drawable;
                if (popupTip.position == this.position) {
                    // An existing text tip takes this tip's x and width when this one is wider.
                    if (popupTip.width < this.width && popupTip.pieceIndex == -1) {
                        popupTip.x = this.x;
                        popupTip.width = this.width;
                    }
                    // setText recomputes the existing tip's lines, width, term indexes and height
                    // from the joined text, so only its last three lines remain.
                    popupTip.setText(new StringBuffer(String.valueOf(popupTip.text)).append("\n").append(this.text).toString());
                    if (popupTip.pieceIndex == -1) {
                        this.height = popupTip.height;
                        popupTip.y = this.y;
                    }
                    // A symbol tip hands its pieceIndex and its offset and velocity objects to the
                    // existing tip, which then draws that symbol.
                    if (this.pieceIndex != -1) {
                        popupTip.pieceIndex = this.pieceIndex;
                        popupTip.offset = this.offset;
                        popupTip.velocity = this.velocity;
                    }
                    // Checked after the handover. The lifetime is refreshed when this tip is a
                    // symbol or both are text; a text tip merged into a symbol tip leaves the old
                    // lifetime running.
                    if ((this.pieceIndex != -1 && popupTip.pieceIndex != -1) || (popupTip.pieceIndex == -1 && this.pieceIndex == -1)) {
                        popupTip.lifetime = lifetime;
                    }
                    // Only the first matching tip is merged, and this tip itself is never added.
                    return;
                }
            }
        }
        Dialogs.drawables.addElement(this);
    }
    
    /**
     * pieceIndex is set only on an exact match and is never reset to -1 here, so a tip that once
     * held a symbol keeps it.
     */
    public final void setText(String text) {
        int i;
        for (i = 0; i < TextSymbols.symbols.length; ++i) {
            if (text.equals(new StringBuffer("~").append(TextSymbols.symbols[i]).toString())) {
                this.velocity.x = 1;
                this.velocity.y = 1;
                this.offset.x = 0;
                this.offset.y = 0;
                this.pieceIndex = i;
                break;
            }
        }
        this.text = text;
        // The text is wrapped by Fonts.bubbleFont with a limit of 50.
        this.lines = Fonts.bubbleFont.wrapText(text, 50);
        if (this.lines.length > 3) {
            final String[] lastLines = new String[3];
            int length = this.lines.length - 1;
            for (int j = 2; j >= 0; --j) {
                lastLines[j] = this.lines[length--];
            }
            this.lines = lastLines;
        }
        for (i = 0; i < this.lines.length; ++i) {
            this.lines[i] = this.lines[i].trim();
        }
        this.width = 0;
        for (i = 0; i < this.lines.length; ++i) {
            final int lineWidth;
            // Width is the widest trimmed line plus 20 pixels of padding.
            if (this.width < (lineWidth = Fonts.bubbleFont.stringWidth(this.lines[i]) + 20)) {
                this.width = lineWidth;
            }
        }
        this.lineWidths = new int[this.lines.length];
        for (i = 0; i < this.lines.length; ++i) {
            this.lineWidths[i] = indexOfTerm(this.lines[i]);
        }
        // Each line takes 18 pixels, so two lines give a height of 36. Symbol tips are fixed at 50
        // by 50.
        this.height = this.lines.length * 18;
        if (this.pieceIndex != -1) {
            this.width = 50;
            this.height = 50;
        }
    }
    
    /**
     * Returns the first exact match in TextSymbols.terms, or -1.
     */
    private static int indexOfTerm(final String s) {
        for (int i = 0; i < TextSymbols.terms.length; ++i) {
            if (s.equals(TextSymbols.terms[i])) {
                return i;
            }
        }
        return -1;
    }
    
    @Override
    public final void reset() {
        // Called once per tick. Removal happens on the call that brings lifetime to 0, and the
        // animation below still runs on that call.
        if (this.lifetime > 0 && --this.lifetime == 0) {
            Dialogs.drawables.removeElement(this);
        }
        if (this.pieceIndex == -1) {
            return;
        }
        switch (this.pieceIndex) {
            case 0: {
                // Circles with radius 5 through sineTable. The product is shifted right by 10, and
                // the step wraps after 10 calls, giving one revolution per 10 ticks.
                this.offset.x = GameUtil2.cos(GameUtil2.normalizeAngle(PopupTip.sineTable[this.velocity.x])) * 5 >> 10;
                this.offset.y = -(GameUtil2.sin(GameUtil2.normalizeAngle(PopupTip.sineTable[this.velocity.x])) * 5) >> 10;
                if (++this.velocity.x >= 10) {
                    this.velocity.x = 0;
                    return;
                }
                break;
            }
            case 1:
            case 4:
            case 7: {
                // Vertical bounce in steps of 2 that flips when |offset.y| exceeds 4. Starting at
                // 0, it runs 2, 4, 6 (flip), 4, 2, 0, -2, -4, -6 (flip) and back.
                this.offset.y += this.velocity.y << 1;
                if (Math.abs(this.offset.y) > 4) {
                    final Coordinate velocity = this.velocity;
                    velocity.y = -velocity.y;
                    return;
                }
                break;
            }
            case 3:
            case 9: {
                // The same bounce applied horizontally.
                this.offset.x += this.velocity.x << 1;
                if (Math.abs(this.offset.x) > 4) {
                    final Coordinate velocity2 = this.velocity;
                    velocity2.x = -velocity2.x;
                    return;
                }
                break;
            }
            case 2:
            case 5:
            case 6:
            case 8: {
                // Random jitter on both axes from GameUtil2.randomStep(2) on every call. Symbol
                // indexes 10 and above get no animation.
                this.offset.x = GameUtil2.randomStep(2);
                this.offset.y = GameUtil2.randomStep(2);
                break;
            }
        }
    }
    
    @Override
    public final void paint(final Graphics graphics) {
        if (this.pieceIndex != -1) {
            // Resets the clip to the full screen so the symbol image is not cut off by an earlier
            // clip.
            graphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
            // Anchor 3 is HCENTER | VCENTER, so the image is centred in the 50 by 50 box plus the
            // animation offset.
            graphics.drawImage(EmoticonPicker.numberImages[this.pieceIndex], this.x + this.width / 2 + this.offset.x, this.y + this.height / 2 + this.offset.y, 3);
            return;
        }
        // The box is drawn one pixel larger than the text area on each side.
        Screen.drawBox(graphics, this.y - 1, this.x - 1, this.width + 1, this.height + 1);
        if (this.side == 1) {
            // Arrow frames are 9 pixels tall, so y - 9 puts frame 1 just above the box. Anchor 17
            // is TOP | HCENTER.
            PopupTip.arrowSprite.drawFrameAligned(this.side, this.x + this.width / 2, this.y - 9, 0, 17, graphics);
        }
        else {
            PopupTip.arrowSprite.drawFrameAligned(this.side, this.x + this.width / 2, this.y + this.height, 0, 17, graphics);
        }
        for (int i = 0; i < this.lines.length; ++i) {
            // A line that equals a term is drawn as that emoticon frame, centred in its 18-pixel
            // row, instead of as text.
            if (this.lineWidths[i] != -1) {
                EmoticonPicker.emoticon.drawFrameAligned(this.lineWidths[i], this.x + 1 + this.width / 2, this.y + 2 + i * 18 + 7, 0, 3, graphics);
            }
            else {
                Fonts.bubbleFont.drawText(graphics, this.lines[i], this.x - 2 + this.width / 2, this.y + 2 + i * 18, 2);
            }
        }
    }
    
    static {
        CalraRel.classLoaded("rg");
        // Loads the 9 by 9 arrow frames from /main, then clears ResourceLoader2.instance.
        ResourceLoader2.setBasePath("/main");
        PopupTip.arrowSprite = new SpriteStrip(ResourceLoader2.loadImage("arrowPopup"), 9, 9);
        ResourceLoader2.instance = null;
        PopupTip.sineTable = new int[10];
        for (int i = 0; i < 10; ++i) {
            PopupTip.sineTable[i] = i * 36;
        }
    }

    /**
     * Repeats the static initializer's steps, restoring arrowSprite and sineTable after
     * staticSuperCleaningRoutine has nulled them.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rg");
        ResourceLoader2.setBasePath("/main");
        PopupTip.arrowSprite = new SpriteStrip(ResourceLoader2.loadImage("arrowPopup"), 9, 9);
        ResourceLoader2.instance = null;
        PopupTip.sineTable = new int[10];
        for (int i = 0; i < 10; ++i) {
            PopupTip.sineTable[i] = i * 36;
        }
    }

    /**
     * After this, paint and reset need staticClinitSuperClone to run first, because both fields
     * are read there.
     */
    public static void staticSuperCleaningRoutine() {
        arrowSprite = null;
        sineTable = null;
    }
}
