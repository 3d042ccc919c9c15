/*
 * A lazily created singleton screen that lists rooms grouped by level. setRooms sorts the server
 * list by level, adds a header entry (first byte -1, third byte the level) before each level and
 * keeps rooms inside a level ordered by number. render draws headers and rooms with a status icon;
 * handleInput moves the selection, skipping headers, and scrolls to keep it in view; onSelect
 * sends the chosen room number and shows the wait dialog.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class RoomListScreen extends BaseScreen
{
  /**
   * Mixed list of header and room ByteTriplets built by setRooms. When levels are non-negative,
   * index 0 is always a header, which is why the selection starts and wraps at 1.
   */
  private Vector rooms;
  private int selectedIndex;
  private static Image statImage;
  private static Image roomImage;
  private static RoomListScreen instance;
  public String title = "PHÒNG TIẾN LÊN";
  /**
   * Indexed by a header's level byte.
   */
  public String[] roomLevelNames = { "Phòng sơ cấp", "Phòng trung cấp", "Phòng VIP", "Phòng Bí mật" };
  /**
   * Static but rebuilt by every constructor; showMainMenu also adds it to its popup list.
   */
  public static MenuItem friendsCommand;

  /**
   * Both images are read while the "/main" pack is open, and the pack is closed afterwards.
   */
  static
  {
    CalraRel.classLoaded("il");
    ResourceLoader.openPack("/main");
    statImage = ResourceLoader.loadImage("stat");
    roomImage = ResourceLoader.loadImage("room");
    ResourceLoader.closePack();
  }

  public static RoomListScreen getInstance()
  {
    if (instance == null) {
      instance = new RoomListScreen();
    }
    return instance;
  }

  /**
   * Resets the scroll and selects index 1, the first entry after the leading header.
   */
  public final void onEnter()
  {
    super.onEnter();
    targetScroll = 0;
    scrollPos = 0;
    this.selectedIndex = 1;
  }

  public RoomListScreen()
  {
    leftSlot = new MenuItem("Menu", new MainMenuScreen2(this));
    midSlot = new MenuItem("Vào", new TargetAction(this));
    rightSlot = new MenuItem("Đóng", new ShowPurchaseAction(this));
    friendsCommand = new MenuItem("Bạn bè", new RefreshListAction(this));
  }

  /**
   * Opens the shared popup with five items and the first one selected; once it is active, the
   * frame loop sends input to it instead of this screen.
   */
  public static void showMainMenu()
  {
    Vector v = new Vector();
    v.addElement(new MenuItem("Xem thành tích", new InviteFriendAction()));
    v.addElement(new MenuItem("Top cao thủ", new PlaybackAction()));
    v.addElement(new MenuItem("Top đại gia", new ResumeAction()));
    v.addElement(GuildScreen.getInstance().topButton);
    v.addElement(friendsCommand);
    GameCanvas.loadingScreen.open(v, 0);
  }

  /**
   * Header rows carry -1 and are ignored. Otherwise the room number is sent and the wait dialog
   * becomes the modal, which takes all input until it is cleared.
   */
  protected final void onSelect() {
    byte id = ((ByteTriplet)this.rooms.elementAt(this.selectedIndex)).first;
    if (id == -1) {
      return;
    }

    Session.getInstance().sendByte(id);
    RoomScreen.getInstance().slideOut();
    RoomScreen.getInstance().cursor = 0;
    targetScroll = 0;
    scrollPos = 0;
    GameCanvas.showWaitDialog();
  }

  public final void render(Graphics g)
  {
    g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    drawBackground(g);
    // Everything below is shifted by slideX, so the slide animation moves the whole list.
    g.translate(slideX, 0);

    FontSet.title.drawText(g, getInstance().title, 10, 3, 0);

    g.setColor(3502080);
    g.fillRect(0, 25, GameCanvas.screenWidth, topMargin);
    FontSet.font.drawText(g, "Tên phòng", 10, 28, 0);
    FontSet.font.drawText(g, "T.Thái", GameCanvas.screenWidth - 20, 28, 2);

    g.translate(0, 25 + topMargin);
    // Clips the list to the area below the column headings; screens narrower than 150 px get 10 px
    // more height.
    g.setClip(0, 1, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 28 - topMargin + (GameCanvas.screenWidth < 150 ? 10 : 0));

    g.translate(0, -scrollPos);

    int y = 0;
    for (int i = 0; i < this.rooms.size(); ++i) {
      if (i == this.selectedIndex) {
        g.setColor(14328855);
        g.fillRect(0, y, GameCanvas.screenWidth, topMargin);
      }

      ByteTriplet t = (ByteTriplet)this.rooms.elementAt(i);
      if (t.first == -1) {
        FontSet.font.drawText(g, this.roomLevelNames[t.third], 10, y + 3, 0);
        g.setColor(9361943);
        g.drawLine(10, y + 17, GameCanvas.screenWidth - 10, y + 17);
        // Header rows are 3 px taller than room rows, which are topMargin high.
        y += topMargin + 3;
      } else {
        g.drawImage(roomImage, 10, y + 2, 0);
        FontSet.font.drawText(g, new StringBuffer().append("Phòng ").append(t.first).toString(), 30, y + 2, 0);

        if ((t.second >= 0) && (t.second <= 2)) {
          // The status byte picks a 16 px tall frame from statImage; status 2 reads from source y
          // 32. Values outside 0..2 draw no icon.
          g.drawRegion(statImage, 0, t.second << 4, 16, 16, 0, GameCanvas.screenWidth - 20, y + 3, 0);
        }
        y += topMargin;
      }
    }

    super.render(g);
  }

  /**
   * A tap turns pointerY into a row index with topMargin-high rows: with topMargin 20, scrollPos 0
   * and pointerY 90, (90-45-3)/20 gives 2. Tapping the selected row runs the enter action; tapping
   * any other row from 1 upward selects it.
   */
  public final void handleInput()
  {
    super.handleInput();
    boolean update = false;

    if (GameCanvas.pointerReleased) {
      update = true;
      int y = 25 + topMargin;
      int index = (scrollPos + GameCanvas.pointerY - y - 3) / topMargin;

      if (index == this.selectedIndex)
        this.midSlot.action.execute();
      if ((index > 0) && (index < this.rooms.size())) {
        this.selectedIndex = index;
      }
    }
    // Down consumes the key, moves one row, wraps to 1 and steps over one header. Headers are
    // never adjacent because setRooms places each one directly before a room.
    if (GameCanvas.keyPressed[8]) {
      GameCanvas.keyPressed[8] = false;
      this.selectedIndex += 1;
      if (this.selectedIndex >= this.rooms.size()) {
        this.selectedIndex = 1;
      }
      if (((ByteTriplet)this.rooms.elementAt(this.selectedIndex)).first == -1) {
        this.selectedIndex += 1;
      }
      if (this.selectedIndex >= this.rooms.size()) {
        this.selectedIndex = 1;
      }
      update = true;
    } else if (GameCanvas.keyPressed[2]) {
      GameCanvas.keyPressed[2] = false;
      this.selectedIndex -= 1;
      if (this.selectedIndex < 0) {
        this.selectedIndex = (this.rooms.size() - 1);
      }
      if (((ByteTriplet)this.rooms.elementAt(this.selectedIndex)).first == -1) {
        this.selectedIndex -= 1;
      }
      if (this.selectedIndex < 0) {
        this.selectedIndex = (this.rooms.size() - 1);
      }
      update = true;
    }

    if (!update) {
      return;
    }
    // Aims to keep the selection about two rows above the centre, clamped to 0..maxScroll. With
    // topMargin 20, centerY 160 and selection 10: 200-120 gives 80. At the first or last row the
    // scroll jumps instead of easing, which covers the wrap-around.
    targetScroll = (this.selectedIndex * topMargin - (GameCanvas.centerY - 2 * topMargin));
    if (targetScroll > maxScroll) {
      targetScroll = maxScroll;
    }
    if (targetScroll < 0) {
      targetScroll = 0;
    }
    if ((this.selectedIndex == this.rooms.size() - 1) || (this.selectedIndex == 1))
      scrollPos = targetScroll;
  }

  public final void update()
  {
    updateAnimation();
  }

  public final void setRooms(Vector list) {
    this.rooms = new Vector();
    byte cur = -1;
    // Sorts the caller's vector in place. The sort is not stable, so the insertion below restores
    // room-number order inside each level.
    sortRooms(list, 0, list.size() - 1);
    for (int i = 0; i < list.size(); ++i) {
      ByteTriplet t = (ByteTriplet)list.elementAt(i);
      // A header is added only when the level rises, which relies on the list being sorted by
      // level.
      if (cur < t.third) {
        this.rooms.addElement(new ByteTriplet((byte)-1, (byte)0, (byte)0, t.third));
        cur = t.third;
      }
      int idx = this.rooms.size() - 1;
      // Walks back over rooms with a larger number and stops at a header or at index 1. For
      // level-0 rooms 5 and then 2, this gives [header, 2, 5].
      while (idx > 0) {
        ByteTriplet item = (ByteTriplet)this.rooms.elementAt(idx);
        if ((item.first != -1) && (item.first > t.first)) {
          idx--;
          continue;
        }break;
      }
      this.rooms.insertElementAt(t, idx + 1);
    }

    this.selectedIndex = 1;
    // With few rooms this is negative, and handleInput's clamp then keeps the scroll at 0.
    // Example: 12 rows, topMargin 20, screenHeight 320 gives 240-220, which is 20.
    maxScroll = (this.rooms.size() * topMargin - (GameCanvas.screenHeight - topMargin * 5));
  }

  // Quicksort by room level, using the last element as pivot
  private static void sortRooms(Vector rooms, int l, int r)
  {
    // Ranges of zero or one element return; an empty list arrives as 0..-1.
    if (r - l <= 0) {
      return;
    }
    byte v = ((ByteTriplet)rooms.elementAt(r)).third;
    int i = l - 1;
    int j = r;
    while (true) {
      // The left scan needs no bound, because the pivot at r is not less than v and stops it. The
      // right scan stops at index 0 or at a level not above v.
      if (((ByteTriplet)rooms.elementAt(++i)).third < v) {
        continue;
      }
      while ((j > 0) && (((ByteTriplet)rooms.elementAt(--j)).third > v));

      if (i >= j) break;
      swap(rooms, i, j);
    }

    // Puts the pivot at its final position i before each side is sorted.
    swap(rooms, i, r);
    sortRooms(rooms, l, i - 1);
    sortRooms(rooms, i + 1, r);
  }

  private static void swap(Vector v, int l, int r) {
    Object tmp = v.elementAt(r);
    v.setElementAt(v.elementAt(l), r);
    v.setElementAt(tmp, l);
  }

  /**
   * Repeats the static initializer's pack and image loading.
   */
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("il");
    ResourceLoader.openPack("/main");
    statImage = ResourceLoader.loadImage("stat");
    roomImage = ResourceLoader.loadImage("room");
    ResourceLoader.closePack();
  }

  public static void staticSuperCleaningRoutine()
  {
    // Clearing instance makes getInstance build a new screen on its next call.
    instance = null;
    statImage = null;
    roomImage = null;
    friendsCommand = null;
  }
}
