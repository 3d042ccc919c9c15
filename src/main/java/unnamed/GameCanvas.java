/*
 * Runs the whole client. The constructor makes the canvas full-screen, reads its size and builds
 * the screens, dialogs and packet-handler singletons. startThread then runs a frame loop of about
 * 50 ms that counts down vibration, checks for idling, updates overlays and gives input to exactly
 * one of the modal dialog, the popup menu or the current screen, then repaints. The platform key
 * and pointer callbacks write shared static arrays and pointer fields that screens poll. Static
 * helpers show the shared okDialog as the modal, format numbers and map pointer positions to list
 * rows.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class GameCanvas extends AbstractCanvasView
  implements Runnable
{
  /**
   * Set by the constructor to the canvas it builds.
   */
  public static GameCanvas instance;
  /**
   * The run loop keeps going while this is true; staticSuperCleaningRoutine sets it false, which
   * ends the loop after the frame in progress.
   */
  private static boolean running;
  /**
   * Each of these 14-slot arrays is indexed by logical key: 2 up, 4 left, 6 right, 8 down, 5 fire,
   * 10 '*', 11 '#', 12 and 13 the two soft keys. keyPressed stays set until clearKeyStates runs or
   * a screen clears the slot itself.
   */
  public static boolean[] keyPressed;
  /**
   * Set only on release of the fire, '*', '#' and soft-key slots. Releases of the direction keys
   * only clear keyDown.
   */
  private static boolean[] keyReleased;
  /**
   * True from press to release, so screens can test whether a key is held.
   */
  public static boolean[] keyDown;

  public static boolean pointerDown = false;
  /**
   * True only for the frame after a release, because run clears it once input has been handled.
   */
  public static boolean pointerReleased = false;
  public static int pointerX = 0;
  public static int pointerY = 0;
  /**
   * The x of the latest press; drags do not change it.
   */
  public static int pressX = 0;

  /**
   * Incremented once per frame and reset to 0 after it passes 10000. Its parity paces the growth
   * of the press marker.
   */
  public static int frameCounter = 0;
  public static int screenWidth = 0;
  public static int screenHeight = 0;
  public static int centerX = 0;
  public static int centerY = 0;
  /**
   * True when getKeyCode(FIRE) returns -20. In that case direction and fire keys are read through
   * getGameAction, and -21 and -22 are remapped to -6 and -7.
   */
  private static boolean softKeyLayout = false;

  public static BaseScreen currentScreen = null;
  public static MessageDialog2 okDialog;
  public static PopupMenu loadingScreen;
  public static LobbyScreen mainMenu;
  public static LoginScreen loginScreen;
  public static FriendListScreen friendListScreen;
  public static MessageDialog messageDialog;
  /**
   * When non-null, it receives all key input, it replaces the current screen in the run loop, and
   * paint draws its keys on top.
   */
  public static SoftKeyScreen modal;
  public static ResultListScreen resultListScreen;
  /**
   * Renderables that get update once per frame and paint on every repaint. An exception from one
   * of them is swallowed and ends that pass for the rest.
   */
  public static Vector updaters;
  public static UnreadBadge unreadBadge;
  public static MessageScreen messageScreen;
  public static VibrateSettingScreen vibrateSettingScreen;
  public static ScrollingBanner scrollingBanner;
  /**
   * Counted down by one per frame until it reaches 0.
   */
  public static int cooldown = 0;
  public static int counter = 0;
  /**
   * Created only when the canvas reports pointer events. It holds drag points that paint draws as
   * growing squares and then drops.
   */
  private static Vector touchTrail = null;

  /**
   * The number of frames left before run stops the vibration that vibrate2 started.
   */
  private int vibrateTicks = 0;
  /**
   * Updated only by key presses, not by pointer events; the idle check compares it with the
   * current time.
   */
  private long lastInputTime = 0L;

  public static Vector effects;

  /**
   * The marker is a square drawn around the pointer after each press; markerSize is its half-width
   * and grows during paint.
   */
  private boolean showMarker = false;
  private int markerSize = 1;

  /**
   * Creates the key arrays, the shared dialog, the popup, and the updater and effect lists before
   * any constructor runs. staticClinitSuperClone repeats the same steps.
   */
  static
  {
    CalraRel.classLoaded("im");
    keyPressed = new boolean[14];
    keyReleased = new boolean[14];
    keyDown = new boolean[14];
    okDialog = new MessageDialog2();
    loadingScreen = new PopupMenu();
    updaters = new Vector();
    effects = new Vector();
    try
    {
      // The returned image is discarded, and a failed load is ignored.
      CalraRel.createImage("/signal.png", "im");
    }
    catch (IOException ex) {
    }
  }

  /**
   * Full-screen mode is set before getWidth and getHeight are read, because in MIDP full-screen
   * mode changes the canvas size. Every screen and packet handler is built once here and stored in
   * static fields.
   */
  public GameCanvas() {
    ((Canvas) DisplayHolder.display).setFullScreenMode(true);
    DisplayHolder.display.setCanvas(this);
    instance = this;

    System.gc();

    // getKeyCode(8) asks for the key code of the FIRE game action.
    softKeyLayout = ((Canvas) DisplayHolder.display).getKeyCode(8) == -20;
    screenWidth = DisplayHolder.display.getWidth();
    screenHeight = DisplayHolder.display.getHeight();
    centerX = screenWidth / 2;
    centerY = screenHeight / 2;

    GameUtil.loadAssets();
    mainMenu = new LobbyScreen();
    loginScreen = new LoginScreen();
    friendListScreen = new FriendListScreen();
    messageDialog = new MessageDialog();
    unreadBadge = new UnreadBadge();
    messageScreen = new MessageScreen();
    vibrateSettingScreen = new VibrateSettingScreen();
    scrollingBanner = new ScrollingBanner();
    resultListScreen = new ResultListScreen();
    new ScoreboardScreen();

    PacketHandler2.init();
    PacketSender.instance = new PacketSender();
    PhomPacketHandler.instance = new PhomPacketHandler();
    PacketSender3.instance = new PacketSender3();
    GamePacketHandler.instance = new GamePacketHandler();
    MessageSender.instance = new MessageSender();
    BoardMoveHandler.instance = new BoardMoveHandler();
    XizachHandler.instance = new XizachHandler();
    RequestSender.instance = new RequestSender();

    BetScreen.instance5 = new BetScreen();
    CardTableScreen.instance7 = new CardTableScreen();
    TienLenTable.instance8 = new TienLenTable();
    ActionHandler.instance2 = new ActionHandler();
    TableController.instance = new TableController();

    GameMessageHandler.initialize();
    ActionPacketSender.instance = new ActionPacketSender();

    DuelScreen.instance6 = new DuelScreen();
    ResultBoard.instance4 = new ResultBoard();
    BoardScreen.instance3 = new BoardScreen();
    BoardGameScreen.instance9 = new BoardGameScreen();

    // touchTrail exists only on devices with pointer events; paint checks hasPointerEvents before
    // it reads the trail.
    if (((Canvas) DisplayHolder.display).hasPointerEvents())
      touchTrail = new Vector();
  }

  /**
   * Does nothing when vibrateLevel is 0 or less. Otherwise it asks for 500 ms of vibration, and
   * run cuts it short after vibrateLevel frames; a level of 3 stops it after about 150 ms.
   */
  public final void vibrate2()
  {
    if (vibrateSettingScreen.vibrateLevel <= 0) {
      return;
    }

    Display.getDisplay(GameMidlet.instance).vibrate(500);
    this.vibrateTicks = vibrateSettingScreen.vibrateLevel;
  }

  public final void startThread() {
    new Thread(this).start();
  }

  /**
   * Each pass is one frame: vibration countdown, idle check, updaters, input for one owner,
   * clearing pointerReleased, effects, a synchronous repaint, then a sleep to fill out 50 ms.
   */
  public final void run() {
    running = true;
    while (running) {
      long st, ft;
      try {
        // When the countdown reaches zero, vibrate(0) stops the vibration started by vibrate2.
        if (this.vibrateTicks > 0) {
          this.vibrateTicks -= 1;
          if (this.vibrateTicks == 0) {
            Display.getDisplay(GameMidlet.instance).vibrate(0);
          }
        }
        st = System.currentTimeMillis();
        frameCounter++;

        // Quit when idle on the login screen for too long
        if (frameCounter > 10000) {
          if ((System.currentTimeMillis() - this.lastInputTime > 20000L) && (currentScreen == loginScreen)) {
            GameMidlet.instance.notifyDestroyed();
          }
          frameCounter = 0;
        }

        if (cooldown > 0) {
          cooldown -= 1;
        }

        if (currentScreen != null) {
          // The chat menu is updated whenever it is visible, whichever screen owns the input.
          ChatPanel chat = ChatPanel.getInstance();
          if (chat.visible) {
            chat.menu.update();
          }
          try
          {
            int i = 0;
            while (i < updaters.size()) {
              Renderable d = (Renderable)updaters.elementAt(i);
              d.update();
              i++;
            }
          } catch (Exception ex) {
          }
          // Input goes to exactly one owner: the modal first, then the popup when active,
          // otherwise the current screen. Only in that last case does currentScreen.update run.
          if (modal != null) {
            modal.handleInput();
          }
          else if (loadingScreen.active) {
            PopupMenu menu = loadingScreen;

            // Eases scrollPos toward scrollTarget in fixed point with 4 fractional bits, stored in
            // PopupMenu.touchX: each frame moves a quarter of the remaining gap and keeps the
            // remainder. From pos 0 to target 40: 160>>4 moves 10; then 120>>4 moves 7 and keeps
            // 8.
            if (menu.scrollPos != menu.scrollTarget) {
              PopupMenu.touchY = (menu.scrollTarget - menu.scrollPos << 2);
              PopupMenu.touchX += PopupMenu.touchY;
              menu.scrollPos += (PopupMenu.touchX >> 4);
              PopupMenu.touchX &= 15;
            }

            if (menu.footerY > menu.y) {
              int d = menu.footerY - menu.y >> 1;
              if (d < 1) {
                d = 1;
              }

              menu.footerY -= d;
            }

            menu.footerY = menu.y;

            loadingScreen.handleInput();
          } else {
            currentScreen.update();
            currentScreen.handleInput();
          }

        }

        // Cleared after the input pass, so each release is seen by a single frame of input
        // handling.
        pointerReleased = false;

        int i = 0;
        // Effects are updated here but are not removed anywhere in this loop.
        while (i < effects.size()) {
          FloatingText effect = (FloatingText)effects.elementAt(i);
          effect.update();
          i++;
        }

        ((Canvas) DisplayHolder.display).repaint();
        ((Canvas) DisplayHolder.display).serviceRepaints();

        // Sleeps the rest of the 50 ms frame; a 12 ms frame sleeps 38 ms. A frame of 50 ms or more
        // still sleeps 1 ms so other threads can run.
        ft = System.currentTimeMillis() - st;
        try
        {
          if (ft < 50L)
            Thread.sleep(50L - ft);
          else
            Thread.sleep(1L);
        } catch (InterruptedException ex) {
        }
      } catch (Exception ex) {
        ex.printStackTrace();
      }
    }
  }

  /**
   * With softKeyLayout on, a direction or fire game action only sets its slots and returns, so no
   * screen gets an onAction call for it. Other keys are passed to the modal, or when no popup is
   * active to the chat menu or the current screen, and are then recorded in the slot arrays.
   */
  protected final void keyPressed(int keyCode)
  {
    this.lastInputTime = System.currentTimeMillis();
    if (softKeyLayout) {
      switch (((Canvas) DisplayHolder.display).getGameAction(keyCode)) {
      case 1:
        keyDown[2] = true;
        keyPressed[2] = true;
        return;
      case 2:
        keyDown[4] = true;
        keyPressed[4] = true;
        return;
      case 5:
        keyDown[6] = true; keyPressed[6] = true;
        return;
      case 6:
        keyDown[8] = true; keyPressed[8] = true;
        return;
      case 8:
        keyDown[5] = true; keyPressed[5] = true;
        return;
      }

      // Remaps these codes to -6 and -7 so that screens see a single code for each soft key.
      if (keyCode == -21) {
        keyCode = -6;
      }
      else if (keyCode == -22)
        keyCode = -7;
    }
    if (modal != null)
      modal.onKey(keyCode);
    else if (!loadingScreen.active)
    {
      ChatPanel chat;
      if (ChatPanel.getInstance().visible) {
        chat = ChatPanel.getInstance();
        if (chat.visible) {
          chat.menu.onKey(keyCode);
        }

        // The chat hides itself as soon as a key leaves its text empty.
        if (chat.menu.getText().equals("")) {
          chat.visible = false;
        }
      }
      else {
        currentScreen.onAction(keyCode);
      }
    }

    switch (keyCode)
    {
    // Codes -21 and -22 reach the same soft-key slots as -6 and -7 here even when softKeyLayout is
    // off.
    case -21:
    case -6:
      keyDown[12] = true;
      keyPressed[12] = true;
      return;
    case -22:
    case -7:
      keyDown[13] = true;
      keyPressed[13] = true;
      return;
    case -1:
    case -38:
      keyDown[2] = true; keyPressed[2] = true;
      return;
    case -2:
    case -39:
      keyDown[8] = true; keyPressed[8] = true;
      return;
    case -5:
    case 10:
      keyDown[5] = true; keyPressed[5] = true;
      return;
    case -3:
      keyDown[4] = true; keyPressed[4] = true;
      return;
    case -4:
      keyDown[6] = true; keyPressed[6] = true;
      return;

    case 42:
      keyDown[10] = true; keyPressed[10] = true;
      return;
    case 35:
      keyDown[11] = true; keyPressed[11] = true;
      return;
    }
  }

  /**
   * Mirrors keyPressed: it clears keyDown for the slot and sets keyReleased only for fire, '*',
   * '#' and the soft keys. Screens are not notified of releases.
   */
  protected final void keyReleased(int keyCode) {
    if (softKeyLayout) {
      switch (((Canvas) DisplayHolder.display).getGameAction(keyCode)) {
      case 1:
        keyDown[2] = false;
        return;
      case 2:
        keyDown[4] = false;
        return;
      case 5:
        keyDown[6] = false;
        return;
      case 6:
        keyDown[8] = false;
        return;
      case 8:
        keyDown[5] = false;
        return;
      }

      if (keyCode == -21)
        keyCode = -6;
      else if (keyCode == -22)
        keyCode = -7;
    }
    int key = keyCode;

    switch (key)
    {
    case -21:
    case -6:
      keyDown[12] = false;
      keyReleased[12] = true;
      return;
    case -22:
    case -7:
      keyDown[13] = false;
      keyReleased[13] = true;
      return;
    case -1:
    case -38:
      keyDown[2] = false; return;
    case -2:
    case -39:
      keyDown[8] = false; return;
    case -5:
    case 10:
      keyDown[5] = false;
      keyReleased[5] = true;
      return;
    case -3:
      keyDown[4] = false; return;
    case -4:
      keyDown[6] = false; return;

    case 42:
      keyDown[10] = false;
      keyReleased[10] = true;
      return;
    case 35:
      keyDown[11] = false;
      keyReleased[11] = true;
      return;
    }
  }

  protected final void pointerDragged(int x, int y)
  {
    // Each drag adds a point to the trail; paint grows it and removes it a few frames later.
    touchTrail.addElement(new Point(x, y));
    pointerX = x;
    pointerY = y;
  }

  protected final void pointerPressed(int x, int y)
  {
    // Starts the press-marker animation that paint draws around pointerX and pointerY.
    this.showMarker = true;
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
   * Hits only while the pointer is down or in the frame of its release, and the edges count. For a
   * rectangle at 10,20 of size 30 by 40, x must be in 10..40 and y in 20..60.
   */
  public static boolean isPointerInRect(int x, int y, int w, int h) {
    if ((!pointerDown) && (!pointerReleased)) {
      return false;
    }
    if ((pointerX < x) || (pointerX > x + w) || (pointerY < y) || (pointerY > y + h)) {
      return false;
    }
    return true;
  }

  /**
   * Drops pending presses and the pending release but keeps keyDown and keyReleased as they are.
   */
  public static void clearKeyStates() {
    pointerReleased = false;
    int i = 0;
    while (i < 14) {
      keyPressed[i] = false;
      i++;
    }
  }

  public static void addEffectText(String text, int x, int y, int duration) {
    effects.addElement(new FloatingText(x, y, text, duration));
  }

  public static void addEffectTextAt(String text, int x, int y, int dx, int dy) {
    effects.addElement(new FloatingText(x, y, dx, dy, text));
  }

  /**
   * Draw order: current screen, visible chat, updaters, then with translation and clip reset, the
   * modal keys or the popup, floating effects, the press marker and the drag trail.
   */
  protected final void paint(Graphics g) {
    if (currentScreen != null) {
      currentScreen.render(g);
      ChatPanel chat = ChatPanel.getInstance();
      if (chat.visible) {
        chat.menu.paint(g);
      }
      g.setClip(0, 0, screenWidth, screenHeight);
    }
    try {
      int i = 0;
      while (i < updaters.size()) {
        Renderable d = (Renderable)updaters.elementAt(i);
        d.paint(g);
        i++;
      }
    } catch (Exception ex) {
    }
    // Undoes any translation left by the screen or updaters, so the overlays below draw in screen
    // coordinates.
    g.translate(-g.getTranslateX(), -g.getTranslateY());
    g.setClip(0, 0, screenWidth, screenHeight);

    if (modal != null)
      modal.paintKeys(g);
    else if (loadingScreen.active) {
      loadingScreen.paint(g);
    }

    int i = 0;
    while (i < effects.size()) {
      FloatingText effect = (FloatingText)effects.elementAt(i);
      effect.draw(g);

      i++;
    }

    g.setColor(15269122);
    // The marker is a square of side 2 times markerSize around the pointer. It grows by 1 on even
    // frames and hides once the size passes 3; the reset to 0 means the next press starts one step
    // smaller than the first.
    if (this.showMarker) {
      g.drawRect(pointerX - this.markerSize, pointerY - this.markerSize, this.markerSize * 2, this.markerSize * 2);
      if (frameCounter % 2 == 0) {
        this.markerSize += 1;
      }
      if (this.markerSize > 3) {
        this.showMarker = false;
        this.markerSize = 0;
      }
    }

    // Only devices with pointer events have a trail, so this guard also keeps touchTrail from
    // being read when it was never created.
    if ((!((Canvas) DisplayHolder.display).hasPointerEvents()) || (touchTrail.size() <= 0))
      return;
    i = 0;
    // Each point's step grows by one per paint and is drawn as a square of that side centred on
    // the point. A point is removed in the paint where step passes 2, and i-- revisits the index
    // that the removal shifted.
    while (i < touchTrail.size()) {
      Point m = (Point)touchTrail.elementAt(i);
      m.step += 1;
      g.drawRect(m.x - m.step / 2, m.y - m.step / 2, m.step, m.step);
      if (m.step > 2) {
        touchTrail.removeElement(m);
        i--;
      }
      i++;
    }
  }

  /**
   * Returns 0 for 0.
   */
  public static int abs(int x)
  {
    if (x > 0) {
      return x;
    }
    return -x;
  }

  /**
   * Closing the modal hands input back to the popup or the current screen on the next frame.
   */
  public static void clearCurrentScreen()
  {
    modal = null;
    okDialog.highlighted = false;
  }

  public static void showOkDialog(String s)
  {
    // The okDialog is shared by every helper below, so a new call replaces whatever message it was
    // showing.
    okDialog.show(s, null, new MenuItem("OK", new ClearMenuAction()), null);
    modal = okDialog;
    okDialog.highlighted = false;
  }

  public static void showCancelDialog(String s) {
    okDialog.show(s, null, new MenuItem("Cancel", new ClearCurrentAction()), null);
    modal = okDialog;
    okDialog.highlighted = false;
  }

  public static void showOkDialogModal(String s, boolean v) {
    showOkDialog(s);
    // Applies v after showOkDialog, which has just set highlighted to false.
    okDialog.highlighted = v;
  }

  public static void showWaitDialog() {
    showCancelDialog("Xin chờ");
    okDialog.highlighted = false;
  }

  public static void showConfirmDialog(String s, Action item) {
    // The first and second items both run item; only the third runs CloseScreenAction2.
    okDialog.show(s, new MenuItem("Có", item), new MenuItem("", item), new MenuItem("Không", new CloseScreenAction2()));
    modal = okDialog;
    okDialog.highlighted = false;
  }

  public static void showConfirmDialog(String s, Action item, Action onCancel) {
    // Same layout as the overload above, but the third item runs the caller's onCancel.
    okDialog.show(s, new MenuItem("Có", item), new MenuItem("", item), new MenuItem("Không", onCancel));
    modal = okDialog;
    okDialog.highlighted = false;
  }

  public static void sendMessage(String url, String text) {
    // The cancel dialog goes up first so it is on screen while the task started by
    // GameMidlet.startTask runs; the task reports to SendSuccessAction or SendFailAction.
    showCancelDialog("Đang gửi tin nhắn..");
    GameMidlet.startTask(url, text, new SendSuccessAction(), new SendFailAction());
  }

  // Formats a number with '.' as the thousands separator
  public static String formatNumber(int n) {
    String res = "";
    int len = n / 1000 + 1;
    int i = 0;
    int cur = n;
    // Builds the string from the right for non-negative n. Each full group is cur%1000 padded to
    // three digits after a '.', and the leading group is left unpadded. For 1234567: ".567", then
    // ".234.567", then "1.234.567". len is at least the number of groups.
    while (i < len) {
      if (cur < 1000) {
        res = new StringBuffer().append(cur).append(res).toString();
        break;
      }
      int r = cur % 1000;
      if (r == 0) {
        res = new StringBuffer().append(".000").append(res).toString();
      } else if (r < 10) {
        res = new StringBuffer().append(".00").append(r).append(res).toString();
      } else if (r < 100) {
        res = new StringBuffer().append(".0").append(r).append(res).toString();
      } else {
        res = new StringBuffer().append(".").append(r).append(res).toString();
      }
      cur /= 1000;
      i++;
    }
    return res;
  }

  /**
   * Returns the first visible row in x and the end row in y. y is count when all rows fit above
   * the last lineHeight of the screen; otherwise it is x plus the rows that fit plus 1, capped at
   * count. With screenHeight 320, lineHeight 20, count 30 and listY 45, the result is 2 and 18.
   */
  public static Point pageRange(int listY, int lineHeight, int count) {
    Point r = new Point(0, count);
    if (listY > 0) {
      r.x = (listY / lineHeight);
    }
    if (r.y * lineHeight > screenHeight - lineHeight) {
      int e = (screenHeight - lineHeight) / lineHeight;

      r.y = (r.x + e + 1);
      if (r.y > count) {
        r.y = count;
      }
    }
    return r;
  }

  public static int columnAt(int x, int sep) {
    // Uses pointerX, not x: a pointerX of 130 with sep 40 gives column 3.
    return pointerX / sep;
  }

  public static int rowAt(int listY, int lineHeight) {
    // Division truncates toward zero, so a pointer up to lineHeight-1 pixels above listY still
    // gives row 0. Example: pointerY 95, listY 30, lineHeight 20 gives 3.
    return (pointerY - listY) / lineHeight;
  }

  /**
   * Recreates the same static state as the static initializer. Screens and handlers are not
   * rebuilt; only the constructor builds them.
   */
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("im");
    keyPressed = new boolean[14];
    keyReleased = new boolean[14];
    keyDown = new boolean[14];
    okDialog = new MessageDialog2();
    loadingScreen = new PopupMenu();
    updaters = new Vector();
    effects = new Vector();
    try
    {
      CalraRel.createImage("/signal.png", "im");
    }
    catch (IOException ex) {
    }
  }

  /**
   * Sets every static field back to null, false or 0. Clearing running ends the frame loop after
   * its current pass.
   */
  public static void staticSuperCleaningRoutine()
  {
    instance = null;
    running = false;
    keyPressed = null;
    keyReleased = null;
    keyDown = null;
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
    softKeyLayout = false;
    currentScreen = null;
    okDialog = null;
    loadingScreen = null;
    mainMenu = null;
    loginScreen = null;
    friendListScreen = null;
    messageDialog = null;
    modal = null;
    resultListScreen = null;
    updaters = null;
    unreadBadge = null;
    messageScreen = null;
    vibrateSettingScreen = null;
    scrollingBanner = null;
    cooldown = 0;
    counter = 0;
    touchTrail = null;
    effects = null;
  }
}
