/*
 * Overlay grid for picking one of 25 emoticons, drawn over a parent screen whose update and paint
 * it keeps calling. The static initializer loads the emoticon sprite strip and ten number images.
 * selected is static, so the choice persists between openings, and getSelected exposes it. A tap
 * inside the 5-by-5 grid moves the highlight, and a second tap on the same cell runs the select
 * action; a tap outside runs the close action. Direction keys move the highlight.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class EmoticonPicker extends Screen {
  private static EmoticonPicker instance;
  public static SpriteStrip emoticon;
  public static Image[] numberImages;
  Screen parent;
  /**
   * Row-major index into the five-column grid: cell 7 is row 1, column 2.
   */
  private static int selected;
  private static int cellCount;
  /**
   * Pixel size of one cell; with 20 the grid is 5 * 20 = 100 pixels square.
   */
  private static int cellSize;

  static {
    CalraRel.classLoaded("qa");
    selected = 0;
    cellCount = 25;
    cellSize = 20;
    ResourceLoader2.setBasePath("/icon");
    emoticon = new SpriteStrip(ResourceLoader2.loadImage("emoticon"), 18, 18);
    numberImages = new Image[10];
    numberImages[0] = ResourceLoader2.loadImage("1");
    numberImages[1] = ResourceLoader2.loadImage("2");
    numberImages[2] = ResourceLoader2.loadImage("3");
    numberImages[3] = ResourceLoader2.loadImage("4");
    numberImages[4] = ResourceLoader2.loadImage("5");
    numberImages[5] = ResourceLoader2.loadImage("6");
    numberImages[6] = ResourceLoader2.loadImage("7");
    numberImages[7] = ResourceLoader2.loadImage("8");
    numberImages[8] = ResourceLoader2.loadImage("9");
    numberImages[9] = ResourceLoader2.loadImage("10");
    ResourceLoader2.cache = null;
  }

  public static EmoticonPicker getInstance() {
    if (instance == null)
      instance = new EmoticonPicker();
    return instance;
  }

  /**
   * Must be called before showing the picker, since update and paint dereference parent.
   */
  public final void attach(Screen parent) {
    this.parent = parent;
    super.onEnter();
  }

  public EmoticonPicker() {
    // One action object serves both the right and left commands, so either key confirms the
    // choice.
    ConfirmAction2 selectAction = new ConfirmAction2(this);
    rightCommand = new MenuItem2("", selectAction);
    leftCommand = new MenuItem2("Chọn", selectAction);
    middleCommand = new MenuItem2("Đóng", new ReturnAction(this));
  }

  public final void update() {
    parent.update();
  }

  public final void handleInput() {
    if (Dialogs.pointerReleased) {
      // The hit area starts at screenHeight - 8 - 6 * cellSize; with height 320 and cellSize 20
      // that is y = 192, a 100-pixel square from x = 0.
      if (Dialogs.isTouchIn(0, Dialogs.screenHeight - 8 - 6 * cellSize, 5 * cellSize, 5 * cellSize)) {
        // Combines the two scaled coordinates row-major, five cells per row.
        int index = 5 * Dialogs.scaledY(Dialogs.screenHeight - 8 - 6 * cellSize, cellSize) + Dialogs.scaledX(0, cellSize);
        // a second tap on the same cell confirms it
        if (selected == index) {
          rightCommand.action.execute();
        }
        // Stored after the check, so the first tap only moves the highlight and the next tap on
        // the same cell confirms.
        selected = index;
      } else {
        middleCommand.action.execute();
      }
    }
    // Keys 2, 4, 6 and 8 move up, left, right and down; each flag is cleared so one press moves
    // one step.
    if (Dialogs.keysDown[2]) {
      // Moving up clamps at cell 0 instead of wrapping: from 3, 3 - 5 = -2 becomes 0.
      selected -= 5;
      if (selected < 0)
        selected = 0;
      Dialogs.keysDown[2] = false;
    } else if (Dialogs.keysDown[4]) {
      selected--;
      // Moving left wraps across rows, and from cell 0 it goes to the last cell, 24.
      if (selected < 0)
        selected = cellCount - 1;
      Dialogs.keysDown[4] = false;
    } else if (Dialogs.keysDown[6]) {
      selected++;
      if (selected > cellCount - 1)
        selected = 0;
      Dialogs.keysDown[6] = false;
    } else if (Dialogs.keysDown[8]) {
      selected += 5;
      // Moving down clamps to the last cell: from 22, 27 becomes 24.
      if (selected > cellCount - 1)
        selected = cellCount - 1;
      Dialogs.keysDown[8] = false;
    }
    super.handleInput();
  }

  public final void paint(Graphics graphics) {
    parent.paint(graphics);
    Graphics g = graphics;
    graphics.setColor(14279153);
    // Two nested rectangles form the frame, the inner one two pixels inside the outer.
    g.fillRect(0, Dialogs.screenHeight - 12 - 6 * cellSize, 5 * cellSize + 8, 5 * cellSize + 7);
    graphics.setColor(4682453);
    g.fillRect(2, Dialogs.screenHeight - 10 - 6 * cellSize, 5 * cellSize + 4, 5 * cellSize + 3);
    // Moves the origin to the grid's top-left corner so cells are drawn at multiples of cellSize.
    g.translate(3, Dialogs.screenHeight - 9 - 6 * cellSize);
    graphics.setColor(14526993);
    // The highlight covers the cell plus one pixel; for cell 7 it sits at (40, 20).
    g.fillRect(selected % 5 * cellSize, selected / 5 * cellSize, cellSize + 1, cellSize + 1);
    for (int i = 0; i < cellCount; i++)
      emoticon.drawFrameAt(i, 2 + i % 5 * cellSize, 2 + i / 5 * cellSize, 0, g);
    super.paint(graphics);
  }

  static int getSelected() {
    return selected;
  }

  /**
   * Repeats the static initializer: it resets the selection and grid size and reloads every image.
   */
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("qa");
    selected = 0;
    cellCount = 25;
    cellSize = 20;
    ResourceLoader2.setBasePath("/icon");
    emoticon = new SpriteStrip(ResourceLoader2.loadImage("emoticon"), 18, 18);
    numberImages = new Image[10];
    numberImages[0] = ResourceLoader2.loadImage("1");
    numberImages[1] = ResourceLoader2.loadImage("2");
    numberImages[2] = ResourceLoader2.loadImage("3");
    numberImages[3] = ResourceLoader2.loadImage("4");
    numberImages[4] = ResourceLoader2.loadImage("5");
    numberImages[5] = ResourceLoader2.loadImage("6");
    numberImages[6] = ResourceLoader2.loadImage("7");
    numberImages[7] = ResourceLoader2.loadImage("8");
    numberImages[8] = ResourceLoader2.loadImage("9");
    numberImages[9] = ResourceLoader2.loadImage("10");
    ResourceLoader2.cache = null;
  }

  /**
   * Also sets cellCount and cellSize to 0, so the grid has no size until staticClinitSuperClone
   * restores 25 and 20.
   */
  public static void staticSuperCleaningRoutine() {
    instance = null;
    emoticon = null;
    numberImages = null;
    selected = 0;
    cellCount = 0;
    cellSize = 0;
  }
}
