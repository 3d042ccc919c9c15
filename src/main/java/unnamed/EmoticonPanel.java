/*
 * Emoticon picker drawn over another screen: it keeps the screen it covers, forwards update and
 * render to it, and paints a grid five cells wide from the emoticon strip near the bottom-left
 * corner on top. Touch and the direction keys move a static selection index that getSelected
 * exposes. Tapping the highlighted cell again, or using the middle or left slot, runs
 * SelectAndReloadAction, and tapping outside the grid runs the close action. The strip and ten
 * numbered images are loaded from the /icon pack when the class initializes. setPanel must be
 * called before update or render, since both use panel.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class EmoticonPanel extends BaseScreen {

    static {
        CalraRel.classLoaded("gm");
        // The pack is opened before any loadImage call, and ResourceLoader.instance is set to null
        // only after all images are read.
        selected = 0;
        columns = 25;
        cellSize = 20;
        ResourceLoader.openPack("/icon");
        // Strip frames are 18x18 pixels, drawn 2 pixels inside 20-pixel cells.
        emoticons = new SpriteStrip(ResourceLoader.loadImage("emoticon"), 18, 18);
        images = new Image[10];
        EmoticonPanel.images[0] = ResourceLoader.loadImage("1");
        EmoticonPanel.images[1] = ResourceLoader.loadImage("2");
        EmoticonPanel.images[2] = ResourceLoader.loadImage("3");
        EmoticonPanel.images[3] = ResourceLoader.loadImage("4");
        EmoticonPanel.images[4] = ResourceLoader.loadImage("5");
        EmoticonPanel.images[5] = ResourceLoader.loadImage("6");
        EmoticonPanel.images[6] = ResourceLoader.loadImage("7");
        EmoticonPanel.images[7] = ResourceLoader.loadImage("8");
        EmoticonPanel.images[8] = ResourceLoader.loadImage("9");
        EmoticonPanel.images[9] = ResourceLoader.loadImage("10");
        ResourceLoader.instance = null;
    }

    /**
     * Created lazily by getInstance, so one picker is reused.
     */
    private static EmoticonPanel instance;
    public static SpriteStrip emoticons;
    public static Image[] images;
    /**
     * Screen underneath the picker; stored by setPanel and used by update and render.
     */
    BaseScreen panel;
    /**
     * Index of the highlighted cell in row-major order: row is selected / 5 and column is selected
     * % 5. Being static, it keeps its value between uses until staticSuperCleaningRoutine resets
     * it.
     */
    private static int selected;
    /**
     * Total number of cells, not the row width; the row width is the fixed 5 used throughout.
     */
    private static int columns;
    /**
     * Pixel size of one cell, shared by hit testing and drawing.
     */
    private static int cellSize;

    public static EmoticonPanel getInstance() {
        if(instance == null) {
            instance = new EmoticonPanel();
        }
        return instance;
    }

    public final void setPanel(BaseScreen panel) {
        this.panel = panel;
        // Enters this picker through BaseScreen's onEnter once the covered screen is stored.
        super.onEnter();
    }

    public EmoticonPanel() {
        // One action backs both the middle and the left slot, so either confirms the selection.
        SelectAndReloadAction selectAction = new SelectAndReloadAction(this);
        this.midSlot = new MenuItem("", selectAction);
        this.leftSlot = new MenuItem("Chọn", selectAction);
        this.rightSlot = new MenuItem("Đóng", new ClosePickerAction(this));
    }

    public final void update() {
        this.panel.update();
    }

    public final void handleInput() {
        if(GameCanvas.pointerDown) {
            // Grid area starts at x 0 with its top at screenHeight - 8 - 6 * cellSize and is 5 *
            // cellSize square; with cellSize 20 and a 320-pixel-high screen it spans y 192 to 292.
            if(GameCanvas.isPointerInRect(0, GameCanvas.screenHeight - 8 - 6 * cellSize, 5 * cellSize, 5 * cellSize)) {
                // Row-major cell index, e.g. row 2 and column 3 give 13.
                int cell = GameCanvas.rowAt(GameCanvas.screenHeight - 8 - 6 * cellSize, cellSize) * 5 + GameCanvas.columnAt(0, cellSize);
                // tapping the already selected cell confirms it
                if(selected == cell) {
                    this.midSlot.action.execute();
                }

                // Assigned after the confirm check, so a first tap on a cell only highlights it.
                selected = cell;
            } else {
                this.rightSlot.action.execute();
            }
        }

        // Keys 2, 4, 6 and 8 move the selection up a row, back one cell, forward one cell and down
        // a row. Each flag is cleared once handled, so a press moves only one step.
        if(GameCanvas.keyPressed[2]) {
            // Up from the top row clamps to cell 0 instead of keeping the column, e.g. 3 - 5 = -2
            // becomes 0.
            if((selected -= 5) < 0) {
                selected = 0;
            }

            GameCanvas.keyPressed[2] = false;
        } else if(GameCanvas.keyPressed[4]) {
            if(--selected < 0) {
                // Back from cell 0 wraps to the last cell, 24.
                selected = columns - 1;
            }

            GameCanvas.keyPressed[4] = false;
        } else if(GameCanvas.keyPressed[6]) {
            if(++selected > columns - 1) {
                // Forward from cell 24 wraps to 0.
                selected = 0;
            }

            GameCanvas.keyPressed[6] = false;
        } else if(GameCanvas.keyPressed[8]) {
            // Down from the bottom row clamps to the last cell, e.g. 22 + 5 = 27 becomes 24.
            if((selected += 5) > columns - 1) {
                selected = columns - 1;
            }

            GameCanvas.keyPressed[8] = false;
        }

        super.handleInput();
    }

    public final void render(Graphics graphics) {
        // Covered screen is painted first so the picker appears over it.
        this.panel.render(graphics);
        Graphics canvas = graphics;
        graphics.setColor(14279153);
        // Outer frame, then an inner fill inset by 2 pixels, both sized from cellSize to enclose
        // the 5x5 grid.
        canvas.fillRect(0, GameCanvas.screenHeight - 12 - 6 * cellSize, 5 * cellSize + 8, 5 * cellSize + 7);
        canvas.setColor(4682453);
        canvas.fillRect(2, GameCanvas.screenHeight - 10 - 6 * cellSize, 5 * cellSize + 4, 5 * cellSize + 3);
        // Moves the origin to the grid's corner so cells can be drawn at plain multiples of
        // cellSize.
        canvas.translate(3, GameCanvas.screenHeight - 9 - 6 * cellSize);
        canvas.setColor(14526993);
        // Highlight is one pixel larger than a cell; frames drawn at a 2-pixel offset sit inside
        // it.
        canvas.fillRect(selected % 5 * cellSize, selected / 5 * cellSize, cellSize + 1, cellSize + 1);

        for(int index = 0; index < columns; ++index) {
            emoticons.drawFrameAt(index, 2 + index % 5 * cellSize, 2 + index / 5 * cellSize, 0, canvas);
        }

        super.render(graphics);
    }

    static int getSelected() {
        return selected;
    }

    /**
     * Repeats the static initializer's loading, so it can be run again after
     * staticSuperCleaningRoutine.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gm");
        selected = 0;
        columns = 25;
        cellSize = 20;
        ResourceLoader.openPack("/icon");
        emoticons = new SpriteStrip(ResourceLoader.loadImage("emoticon"), 18, 18);
        images = new Image[10];
        images[0] = ResourceLoader.loadImage("1");
        images[1] = ResourceLoader.loadImage("2");
        images[2] = ResourceLoader.loadImage("3");
        images[3] = ResourceLoader.loadImage("4");
        images[4] = ResourceLoader.loadImage("5");
        images[5] = ResourceLoader.loadImage("6");
        images[6] = ResourceLoader.loadImage("7");
        images[7] = ResourceLoader.loadImage("8");
        images[8] = ResourceLoader.loadImage("9");
        images[9] = ResourceLoader.loadImage("10");
        ResourceLoader.instance = null;
    }

    /**
     * Resets every static field, including the shared instance, so the next getInstance builds a
     * new picker. columns and cellSize stay 0 until staticClinitSuperClone runs again.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
        emoticons = null;
        images = null;
        selected = 0;
        columns = 0;
        cellSize = 0;
    }
}
