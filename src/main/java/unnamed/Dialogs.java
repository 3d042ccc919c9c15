/*
 * Runs the game's full-screen canvas: a frame loop on its own thread, key and pointer capture into
 * shared static state, and painting of the current screen with its overlays. The constructor sizes
 * the screen and builds the screen and handler singletons. start() then launches run(), which
 * about every 50 ms ages the vibration and idle timers, gives one input step to the overlay, the
 * option menu or the current screen, advances effects and repaints. Input callbacks only record
 * flags and coordinates, which screens read during their update. Static helpers show the shared
 * dialog as the overlay and format numbers and scroll ranges.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Main screen.
 */
public final class Dialogs extends AbstractCanvasView implements Runnable {

  /**
   * Set by the constructor to the canvas it builds.
   */
  public static Dialogs instance;
  /**
   * Keeps run() looping; set true when run() starts and set false only by
   * staticSuperCleaningRoutine.
   */
  private static boolean running;
  /**
   * Set by keyPressed and cleared only by clearKeys, so a press stays visible until something
   * clears it. Slots 2, 4, 6, 8 and 5 receive the Canvas UP, LEFT, RIGHT, DOWN and FIRE game
   * actions, and 10 to 13 take the other mapped codes.
   */
  public static boolean[] keysDown;
  /**
   * Set by keyReleased for slots 5 and 10 to 13 only; nothing in this class clears it.
   */
  private static boolean[] keysReleased;
  /**
   * Held state: true from a slot's press until its release.
   */
  public static boolean[] keysPressed;
  public static boolean pointerDown;
  /**
   * True for the rest of the frame in which the pointer was lifted; run clears it after the input
   * step, and clearKeys also clears it.
   */
  public static boolean pointerReleased;
  public static int pointerX;
  public static int pointerY;
  /**
   * x of the last press; drags and releases leave it unchanged.
   */
  public static int pressX;
  /**
   * Frame count from run(); set back to 0 once it passes 10000, and paint uses its parity to pace
   * the press marker.
   */
  public static int frameCounter;
  public static int screenWidth;
  public static int screenHeight;
  public static int centerX;
  public static int centerY;
  /**
   * True when the device returns -20 as the key code for the FIRE game action; key events are then
   * first mapped by game action.
   */
  private static boolean softKeyMode;
  public static Screen currentScreen;
  /**
   * One shared dialog serves every show helper, so a new message replaces whatever it showed
   * before.
   */
  public static MessageDialog3 dialog;
  public static OptionMenu optionMenu;
  public static MainMenu mainMenu;
  public static LoginScreen2 loginScreen;
  public static FriendListScreen2 friendScreen;
  public static DialogPanel panel;
  /**
   * When non-null, takes all input in run and keyPressed and is painted above the screen and
   * drawables.
   */
  public static SoftKeyBar overlay;
  public static ResultListScreen2 resultScreen;
  /**
   * Views reset once per frame in run and painted after the screen in paint.
   */
  public static Vector drawables;
  public static MessageBadge messageBadge;
  public static MessageInbox inbox;
  public static VibrateSettingScreen2 vibrateScreen;
  public static MarqueeBar marquee;
  /**
   * Counts down by one per frame until it reaches zero.
   */
  public static int cooldown;
  public static int spare;
  /**
   * Drag points waiting for their fading squares; created only when the canvas reports pointer
   * events.
   */
  private static Vector touchMarks;
  /**
   * Frames left before run stops the current vibration.
   */
  private int vibrateTicks;
  /**
   * Time of the last key press, used by the idle check in run; pointer events don't update it, and
   * it starts at 0.
   */
  private long lastInputTime = 0;
  public static Vector effects;
  /**
   * Whether the expanding square at the pointer is still animating after a press.
   */
  private boolean markerVisible = false;
  /**
   * Half the side of that square, in pixels.
   */
  private int markerSize = 1;
  
static {
	   CalraRel.classLoaded("sc");
	  // Fourteen slots, indexes 0 to 13; keyPressed and keyReleased write slots 2, 4 to 6, 8 and
	  // 10 to 13.
	  keysDown = new boolean[14];
	    keysReleased = new boolean[14];
	    keysPressed = new boolean[14];
    dialog = new MessageDialog3();
    optionMenu = new OptionMenu();
    drawables = new Vector();
    effects = new Vector();
    try {
      CalraRel.createImage("/signal.png", "sc");
    } catch (IOException e) {}
  }

  /**
   * Needs DisplayHolder.instance to exist already, because it switches that canvas to full screen
   * and registers itself with it before anything else runs.
   */
  public Dialogs() {
    ((Canvas) DisplayHolder.instance).setFullScreenMode(true);
    DisplayHolder.instance.setCanvas(this);
    instance = this;
    System.gc();
    softKeyMode = ((Canvas) DisplayHolder.instance).getKeyCode(8) == -20;
    // Sizes are read after full-screen mode is set, so they cover the whole display; the centres
    // are the integer halves, e.g. 240x320 gives 120,160.
    screenWidth = DisplayHolder.instance.getWidth();
    screenHeight = DisplayHolder.instance.getHeight();
    centerX = screenWidth / 2;
    centerY = screenHeight / 2;
    GameUtil2.initTables();
    mainMenu = new MainMenu();
    loginScreen = new LoginScreen2();
    friendScreen = new FriendListScreen2();
    panel = new DialogPanel();
    messageBadge = new MessageBadge();
    inbox = new MessageInbox();
    vibrateScreen = new VibrateSettingScreen2();
    marquee = new MarqueeBar();
    resultScreen = new ResultListScreen2();
    // Built only for what its constructor does; no reference is kept here.
    new LevelListScreen();
    TienLenPacketHandler.init();
    PacketSender2.instance = new PacketSender2();
    LobbyHandler.instance = new LobbyHandler();
    TableHandler.instance = new TableHandler();
    RoomPacketHandler.instance = new RoomPacketHandler();
    CommandSender.instance = new CommandSender();
    BoardResultHandler.instance = new BoardResultHandler();
    XizachMessageHandler.instance = new XizachMessageHandler();
    BetSender.instance = new BetSender();
    CardSelectScreen.instance = new CardSelectScreen();
    CardTableScreen2.instance = new CardTableScreen2();
    GameBoardScreen.instance = new GameBoardScreen();
    GameTable.instance = new GameTable();
    PlayScreen.instance = new PlayScreen();
    GameMessageHandler2.init();
    ActionSender.instance = new ActionSender();
    CaroBoardScreen.instance = new CaroBoardScreen();
    GameOverScreen.instance = new GameOverScreen();
    GomokuScreen.instance = new GomokuScreen();
    BoardScreen2.instance = new BoardScreen2();
    // touchMarks exists only on pointer devices; paint checks hasPointerEvents before it reads the
    // list.
    if (((Canvas) DisplayHolder.instance).hasPointerEvents()) {
      touchMarks = new Vector();
    }
  }

  /**
   * Does nothing when the vibrate level is zero or less. Otherwise it starts a 500 ms vibration
   * and lets run cut it short after vibrateLevel frames: level 3 stops it after three frames,
   * about 150 ms at the 50 ms pace.
   */
  public final void vibrate() {
    if (vibrateScreen.vibrateLevel <= 0) {
      return;
    }
    Display.getDisplay(MainMidlet.instance).vibrate(500);
    this.vibrateTicks = vibrateScreen.vibrateLevel;
  }

  public final void start() {
    new Thread(this).start();
  }

	/**
	 * Each pass ages the timers, runs one input and update step, advances effects, repaints
	 * synchronously, then sleeps to fill 50 ms. An exception in any step is printed and the loop
	 * goes on with the next frame.
	 */
	public final void run() {
    Dialogs.running = true;
    while (Dialogs.running) {
      try {
        // vibrate(0) stops the vibration once the countdown set by vibrate() reaches zero.
        if (this.vibrateTicks > 0) {
          this.vibrateTicks--;
          if (this.vibrateTicks == 0) {
            Display.getDisplay(MainMidlet.instance).vibrate(0);
          }
        }
        long currentTimeMillis = System.currentTimeMillis();
        // Every 10001 frames (about 500 s at 50 ms each) the app exits if the login screen is
        // showing and no key was pressed in the last 20 s; because lastInputTime starts at 0, a
        // login screen that was never touched always qualifies.
        if (++frameCounter > 10000) {
          if (System.currentTimeMillis() - this.lastInputTime > 20000L && Dialogs.currentScreen == Dialogs.loginScreen) {
            MainMidlet.instance.notifyDestroyed();
          }
          frameCounter = 0;
        }
        if (cooldown > 0) {
          cooldown--;
        }
        if (currentScreen != null) {
          ChatMenu chatMenu;
          // An open chat form is updated every frame on top of the normal input step.
          if ((chatMenu = ChatMenu.getInstance()).visible) {
            chatMenu.form.update();
          }
          try {
            // An exception from one drawable skips the remaining resets for this frame, but the
            // frame itself goes on.
            for (int index = 0; index < drawables.size(); index++) {
              ((BaseView) drawables.elementAt(index)).reset();
            }
          } catch (Exception e) {}
          int count = 0;
          // Only one party handles input per frame: the overlay first, else the active option
          // menu, else the current screen, which is also the only one that gets update().
          if (overlay != null) {
            overlay.handleInput();
          } else if (optionMenu.active) {
            OptionMenu menu;
            // Eases savedScrollY toward scrollY by a quarter of the gap per frame, in 1/16 fixed
            // point, keeping the fraction in the low four bits of pendingValue. From a zero
            // remainder, a gap of 8 gives pendingIndex 32 and savedScrollY moves 2; a gap of 1
            // adds 4 each frame and moves savedScrollY by 1 on the fourth frame.
            if (OptionMenu.savedScrollY != OptionMenu.scrollY) {
              OptionMenu.pendingIndex = OptionMenu.scrollY - OptionMenu.savedScrollY << 2;
              OptionMenu.pendingValue += OptionMenu.pendingIndex;
              OptionMenu.savedScrollY += OptionMenu.pendingValue >> 4;
              OptionMenu.pendingValue &= 0xF;
            }
            if ((menu = optionMenu).footerY > menu.y) {
              int step;
              if ((step = menu.footerY - menu.y >> 1) < 1) {
                step = 1;
              }
              menu.footerY -= step;
            }
            menu.footerY = menu.y;
            optionMenu.handleInput();
          } else {
            currentScreen.update();
            currentScreen.handleInput();
          }
        }
        // A release is seen by exactly one input pass; clearing it here keeps later frames from
        // treating it as a new tap.
        Dialogs.pointerReleased = false;
        // Effects advance every frame, even when there is no current screen.
        for (int index = 0; index < effects.size(); index++) {
          Effect effect;
          (effect = (Effect) effects.elementAt(index)).update();
        }
        ((Canvas) DisplayHolder.instance).repaint();
        ((Canvas) DisplayHolder.instance).serviceRepaints();
        // Pads each frame to 50 ms: a 20 ms frame sleeps 30 ms, while a frame of 50 ms or more
        // still sleeps 1 ms to yield.
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        try {
          if (elapsed < 50L) {
            Thread.sleep(50L - elapsed);
          } else {
            Thread.sleep(1L);
          }
        } catch (InterruptedException e) {}
      } catch (Exception e) {
    	  e.printStackTrace();
      }
    }
  }

  /**
   * Routes the code in the same order as run: to the overlay, or else, when no option menu is
   * active, to the chat form or the current screen. The code is then mapped to a slot whichever
   * handler took it.
   */
  protected final void keyPressed(int key) {
    this.lastInputTime = System.currentTimeMillis();
    if (softKeyMode) {
      // In softKeyMode the four directions and FIRE set their slots and return at once, so no
      // handler receives them.
      switch (((Canvas) DisplayHolder.instance).getGameAction(key)) {
        case 1:
          keysPressed[2] = true;
          keysDown[2] = true;
          return;
        case 2:
          keysPressed[4] = true;
          keysDown[4] = true;
          return;
        case 5:
          keysPressed[6] = true;
          keysDown[6] = true;
          return;
        case 6:
          keysPressed[8] = true;
          keysDown[8] = true;
          return;
        case 8:
          keysPressed[5] = true;
          keysDown[5] = true;
          return;
        default:
          // For other codes, -21 and -22 become -6 and -7 before routing, so handlers see one code
          // per key; the slot switch below accepts either form.
          if (key == -21) {
            key = -6;
          } else if (key == -22) {
            key = -7;
          }
          break;
      }
    }
    int keyCode = key;
    if (overlay != null) {
      overlay.onKeyPressed(keyCode);
    } else if (!optionMenu.active) {
      ChatMenu chat;
      // While the chat form is shown it takes keys in place of the screen, and it is hidden as
      // soon as its text is empty.
      if ((chat = ChatMenu.getInstance()).visible) {
        int keyValue = keyCode;
        ChatMenu chatCopy = chat;
        if (chat.visible) {
          chatCopy.form.onKey(keyValue);
        }
        if (chatCopy.form.getText().equals("")) {
          chatCopy.visible = false;
        }
      } else {
        currentScreen.onKey(keyCode);
      }
    }
    // A press sets both the held and the latched flag; for example 35 and 42, the Canvas KEY_POUND
    // and KEY_STAR codes, set slots 11 and 10.
    switch (keyCode) {
      case -1:
      case -38:
        keysPressed[2] = true;
        keysDown[2] = true;
        return;
      case -2:
      case -39:
        keysPressed[8] = true;
        keysDown[8] = true;
        return;
      case -3:
        keysPressed[4] = true;
        keysDown[4] = true;
        return;
      case -4:
        keysPressed[6] = true;
        keysDown[6] = true;
        return;
      case -5:
      case 10:
        keysPressed[5] = true;
        keysDown[5] = true;
        return;
      case -6:
      case -21:
        keysPressed[12] = true;
        keysDown[12] = true;
        return;
      case -7:
      case -22:
        keysPressed[13] = true;
        keysDown[13] = true;
        return;
      case 35:
        keysPressed[11] = true;
        keysDown[11] = true;
        return;
      case 42:
        keysPressed[10] = true;
        keysDown[10] = true;
        return;
      default:
        return;
    }
  }

  /**
   * Follows keyPressed's mapping but only clears held flags and, for slots 5 and 10 to 13, sets
   * keysReleased; no handler is called. In softKeyMode, direction and FIRE releases return before
   * any keysReleased flag is set.
   */
  protected final void keyReleased(int key) {
    if (softKeyMode) {
      switch (((Canvas) DisplayHolder.instance).getGameAction(key)) {
        case 1:
          keysPressed[2] = false;
          return;
        case 2:
          keysPressed[4] = false;
          return;
        case 5:
          keysPressed[6] = false;
          return;
        case 6:
          keysPressed[8] = false;
          return;
        case 8:
          keysPressed[5] = false;
          return;
        default:
          if (key == -21) {
            key = -6;
          } else if (key == -22) {
            key = -7;
          }
          break;
      }
    }
    int keyCode = key;
    switch (key) {
      case -1:
      case -38:
        keysPressed[2] = false;
        return;
      case -2:
      case -39:
        keysPressed[8] = false;
        return;
      case -3:
        keysPressed[4] = false;
        return;
      case -4:
        keysPressed[6] = false;
        return;
      case -5:
      case 10:
        keysPressed[5] = false;
        keysReleased[5] = true;
        return;
      case -6:
      case -21:
        keysPressed[12] = false;
        keysReleased[12] = true;
        return;
      case -7:
      case -22:
        keysPressed[13] = false;
        keysReleased[13] = true;
        return;
      case 35:
        keysPressed[11] = false;
        keysReleased[11] = true;
        return;
      case 42:
        keysPressed[10] = false;
        keysReleased[10] = true;
        return;
      default:
        return;
    }
  }

  /** A drag leaves a trail of marks and moves the position. */
  protected final void pointerDragged(int x, int y) {
    touchMarks.addElement(new Coordinate(x, y));
    pointerX = x;
    pointerY = y;
  }

  /**
   * Starts the press marker; pressX keeps this x even after later drags.
   */
  protected final void pointerPressed(int x, int y) {
    this.markerVisible = true;
    pointerDown = true;
    pressX = x;
    pointerX = x;
    pointerY = y;
  }

  protected final void pointerReleased(int x, int y) {
    pointerDown = false;
    pointerReleased = true;
    pointerX = x;
    pointerY = y;
  }

  /**
   * True while the pointer is down or in the frame of a release. Both bounds are inclusive: x 10 and width 20
   * accept 10 through 30.
   */
  public static boolean isTouchIn(int x, int y, int width, int height) {
    if (!pointerDown && !pointerReleased) {
      return false;
    }
    if (pointerX >= x && pointerX <= x + width && pointerY >= y && pointerY <= y + height) {
      return true;
    }
    return false;
  }

  /**
   * Clears latched presses and the release flag; keysPressed and keysReleased keep their values.
   */
  public static void clearKeys() {
    pointerReleased = false;
    for (int index = 0; index < 14; index++) {
      keysDown[index] = false;
    }
  }

  /**
   * Effects are updated by run every frame and drawn near the end of paint, above any overlay.
   */
  public static void addEffect(String text, int x, int y, int lifeSpan) {
    effects.addElement(new Effect(x, y, text, lifeSpan));
  }

  public static void addTimedEffect(String text, int x, int y, int styleValue, int lifeSpan) {
    effects.addElement(new Effect(x, y, styleValue, lifeSpan, text));
  }

  /**
   * Draws in layers: screen, chat form, drawables, then overlay or option menu, effects, press
   * marker and drag marks, each over the ones before. It also advances the marker and mark
   * animations, so they age once per paint rather than once per frame.
   */
  protected final void paint(Graphics graphics) {
    if (currentScreen != null) {
      currentScreen.paint(graphics);
      ChatMenu chatMenu;
      if ((chatMenu = ChatMenu.getInstance()).visible) {
        chatMenu.form.paint(graphics);
      }
      graphics.setClip(0, 0, screenWidth, screenHeight);
    }
    try {
      for (int index = 0; index < drawables.size(); index++) {
        ((BaseView) drawables.elementAt(index)).paint(graphics);
      }
    } catch (Exception e) {}
    // Undoes any translation still set from the layers above, so overlays and effects draw in
    // screen coordinates.
    graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
    graphics.setClip(0, 0, screenWidth, screenHeight);
    if (overlay != null) {
      overlay.paint(graphics);
    } else if (optionMenu.active) {
      optionMenu.paint(graphics);
    }
    Graphics graphics1 = graphics;
    for (int index = 0; index < effects.size(); index++) {
      ((Effect) effects.elementAt(index)).draw(graphics1);
    }
    graphics.setColor(0xE8FD02);
    // The square grows by one on even frames and hides once its half-side passes 3: from 1 it
    // draws at 1, 2 and 3, then resets to 0, so the next press starts one step smaller.
    if (this.markerVisible) {
      graphics.drawRect(pointerX - markerSize, pointerY - markerSize, markerSize << 1, markerSize << 1);
      if (frameCounter % 2 == 0) {
        markerSize++;
      }
      if (markerSize > 3) {
        this.markerVisible = false;
        markerSize = 0;
      }
    }
    // Each paint ages every mark by one and draws a square of side level centred on it; a mark is
    // drawn at levels 1, 2 and 3 and removed after the third.
    if (((Canvas) DisplayHolder.instance).hasPointerEvents() && touchMarks.size() > 0) {
      for (int index = 0; index < touchMarks.size(); index++) {
        Coordinate mark;
        (mark = (Coordinate) touchMarks.elementAt(index)).level++;
        graphics.drawRect(mark.x - mark.level / 2, mark.y - mark.level / 2, mark.level, mark.level);
        if (mark.level > 2) {
          touchMarks.removeElement(mark);
          // Steps back so the element that moved into this index is not skipped.
          index--;
        }
      }
    }
  }

  /**
   * Integer.MIN_VALUE comes back negative, since its negation overflows to itself.
   */
  public static int abs(int value) {
    if (value > 0) {
      return value;
    }
    return -value;
  }

  /**
   * Drops whatever overlay is up, so input goes back to the option menu or the current screen.
   */
  public static void closeDialog() {
    overlay = null;
    dialog.compact = false;
  }

  /**
   * Fills the shared dialog with a single OK item and makes it the overlay, so it takes all input
   * until overlay is cleared.
   */
  public static void showMessage(String text) {
    dialog.show(text, null, new MenuItem2("OK", new ClearPopupAction()), null);
    overlay = dialog;
    dialog.compact = false;
  }

  public static void showCancel(String text) {
    dialog.show(text, null, new MenuItem2("Cancel", new ClearDialogAction()), null);
    overlay = dialog;
    dialog.compact = false;
  }

  /**
   * compact is set after showMessage, because showMessage resets it to false.
   */
  public static void showMessage(String text, boolean compact) {
    showMessage(text);
    dialog.compact = compact;
  }

  public static void showWaiting() {
    showCancel("Xin ch\u1edd");
    dialog.compact = false;
  }

  /**
   * The first two items share the given action, the second with an empty label; the last item runs
   * HideDialogAction2.
   */
  public static void showConfirm(String text, Action2 action) {
    Dialogs.dialog.show(text, new MenuItem2("Có", action), new MenuItem2("", action), new MenuItem2("Không", new HideDialogAction2()));
    MessageDialog3 shown;
    overlay = shown = Dialogs.dialog;
    Dialogs.dialog.compact = false;
  }

  /**
   * Same layout as showConfirm, but the caller chooses the third item's action.
   */
  public static void showChoice(String text, Action2 yes, Action2 no) {
    Dialogs.dialog.show(text, new MenuItem2("Có", yes), new MenuItem2("", yes), new MenuItem2("Không", no));
    MessageDialog3 shown;
    overlay = shown = Dialogs.dialog;
    Dialogs.dialog.compact = false;
  }

  /**
   * Shows the cancelable progress dialog first, then passes text and target to
   * MainMidlet.runInBackground with SendOkAction and SendFailAction3 as its two callbacks.
   */
  public static void sendMessage(String text, String target) {
    showCancel("Đang gửi tin nhắn..");
    MainMidlet.runInBackground(text, target, new SendOkAction(), new SendFailAction3());
  }

  /**
   * Groups digits in threes with '.' separators, building from the lowest group and zero-padding
   * each: 1234567 gives .567, then .234.567, then 1.234.567, and 1005 gives 1.005. Any value below
   * 1000, negatives included, comes back as plain digits. The break always comes within the loop
   * bound value/1000+1.
   */
  public static String formatNumber(int value) {
    String text = "";
    int groups = value / 1000 + 1;
    for (int index = 0; index < groups; index++) {
      if (value < 1000) {
        text = new StringBuffer(String.valueOf(value)).append(text).toString();
        break;
      }
      int remainder;
      if ((remainder = value % 1000) == 0) {
        text = new StringBuffer(".000").append(text).toString();
      } else if (remainder < 10) {
        text = new StringBuffer(".00").append(remainder).append(text).toString();
      } else if (remainder < 100) {
        text = new StringBuffer(".0").append(remainder).append(text).toString();
      } else {
        text = new StringBuffer(".").append(remainder).append(text).toString();
      }
      value /= 1000;
    }
    return text;
  }

  /**
   * Returns a visible row range: x is position/cellSize (0 when position is 0 or less), and y is
   * left at count when all rows fit in the screen height minus one cell. Example: height 320, cell
   * 20, count 30, position 45 gives x 2, and since 600 > 300, y = 2 + 15 + 1 = 18, which is below
   * the cap of 30.
   */
  public static Coordinate computeScroll(int position, int cellSize, int count) {
    Coordinate coord = new Coordinate(0, count);
    if (position > 0) {
      coord.x = position / cellSize;
    }
    if (coord.y * cellSize > screenHeight - cellSize) {
      coord.y = coord.x + (screenHeight - cellSize) / cellSize + 1;
      if (coord.y > count) {
        coord.y = count;
      }
    }
    return coord;
  }

  /**
   * Column under the pointer; the first argument is not used.
   */
  public static int scaledX(int ignored, int cellSize) {
    return pointerX / cellSize;
  }

  /**
   * Row under the pointer after removing a top offset: pointerY 130, offset 30 and cell 20 give 5.
   */
  public static int scaledY(int offset, int cellSize) {
    return (pointerY - offset) / cellSize;
  }

	/**
	 * Repeats the static initializer's steps, creating fresh key arrays, a new dialog, option menu
	 * and vectors.
	 */
	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("sc");
		keysDown = new boolean[14];
	    keysReleased = new boolean[14];
	    keysPressed = new boolean[14];
	    dialog = new MessageDialog3();
	    optionMenu = new OptionMenu();
	    drawables = new Vector();
	    effects = new Vector();
	    try {
	      CalraRel.createImage("/signal.png", "sc");
	    } catch (IOException e) {}
	}
	/**
	 * Resets every static field to its default, leaving arrays, vectors and singletons null until
	 * staticClinitSuperClone runs again; setting running to false ends the frame loop after its
	 * current pass.
	 */
	public static void staticSuperCleaningRoutine() {
		instance = null;
		running = false;
		keysDown = null;
		keysReleased = null;
		keysPressed = null;
		pointerDown = false;
		pointerReleased = false;
		pointerX = 0;
		pointerY = 0;
		pressX = 0;
		frameCounter = 0;
		screenWidth = 0;
		screenHeight = 0;
		centerX = 0;
		centerY = 0;
		softKeyMode = false;
		currentScreen = null;
		dialog = null;
		optionMenu = null;
		mainMenu = null;
		loginScreen = null;
		friendScreen = null;
		panel = null;
		overlay = null;
		resultScreen = null;
		drawables = null;
		messageBadge = null;
		inbox = null;
		vibrateScreen = null;
		marquee = null;
		cooldown = 0;
		spare = 0;
		touchMarks = null;
		effects = null;
	}
}
