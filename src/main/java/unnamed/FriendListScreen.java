/*
 * Shows a scrollable list of players or guild entries with soft-key commands. open picks the tab,
 * row layout, commands and scroll limit, handleInput moves the selection and targetScroll, and
 * render draws the rows in the visible range. update calls updateAnimation and turns the gauge on
 * only while scrollPos differs from targetScroll. Commands and callbacks read friends and
 * selectedIndex directly, so both must be valid when they run. setParentScreen and
 * closeFriendPanel bracket a visit: the first stores the screen to return to, the second re-enters
 * it and forgets it.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * List screen for rankings, friends, groups and rooms. listType picks the tab title and row
 * layout: type 4 draws GroupInfo rows, and the others draw Player rows.
 */
public final class FriendListScreen extends BaseScreen
{
  /**
   * Set to -1 when open receives an empty list; closeFriendPanel resets it to 0.
   */
  public int sessionState;
  /**
   * Rows: Player items, or GroupInfo items for list type 4.
   */
  Vector friends;
  int selectedIndex;
  /**
   * Index into tabTitles, so it must be 0-5. Type 2 adds the Online column, and type 5 shows coins
   * and offers the invite command.
   */
  public int listType = 0;
  MenuItem addFriendCommand;
  MenuItem updateCommand;
  MenuItem viewMoreCommand;
  MenuItem deleteCommand;
  private MenuItem messageCommand;
  private MenuItem menuCommand;
  private MenuItem inviteCommand;
  private String[] tabTitles = { "TOP ĐẠI GIA", "TOP CAO THỦ", "DANH SÁCH BẠN BÈ", "", "TOP BANG HỘI", "PHÒNG CHỞ" };
  private String subtitle = "";
  /**
   * Set to 40 by open, and every row calculation divides or multiplies by it, so open must run
   * before input or drawing.
   */
  private int rowHeight;
  private BaseScreen parentScreen;
  /**
   * Text scroll of the selected row: x is the offset and y the step (+1 or -1). It restarts when a
   * key moves the selection.
   */
  private Point nameScroll = new Point(0, 1);
  private Point infoScroll = new Point(0, 1);
  
  static
  {
    CalraRel.classLoaded("bm");
  }
  
  /**
   * The first parent is kept and later calls leave it in place until closeFriendPanel clears it.
   * super.onEnter runs on every call.
   */
  public final void setParentScreen(BaseScreen parent)
  {
    if (this.parentScreen == null) {
      this.parentScreen = parent;
    }
    super.onEnter();
  }
  
  public FriendListScreen()
  {
    this.addFriendCommand = new MenuItem("Thêm bạn", new AddFriendCommand(this));
    this.updateCommand = new MenuItem("Cập nhật", new ListRefreshCommand(this));
    this.viewMoreCommand = new MenuItem("Xem thêm", new ListRequestAction(this));
    this.deleteCommand = new MenuItem("Xóa bạn", new DeleteMemberAction(this));
    this.messageCommand = new MenuItem("Nhắn tin", new ResetPageAction(this));
    this.menuCommand = new MenuItem("Menu", new BuildActionMenuAction(this));
    this.inviteCommand = new MenuItem("Mời", new InviteCommand(this));
  }
  
  /**
   * Logs the name, then sends it after the byte 7 through the Session.
   */
  public static void requestFriendInfo(Player friend)
  {
    CalraRel.out.println(new StringBuffer().append("name: ").append(friend.name).toString());
    Session.getInstance().sendByteAndText((byte)7, friend.name);
  }
  
  protected final void sendTo(int type)
  {
    // Needs a valid selection. While the cooldown is positive, the dialog is refused with a
    // notice.
    if ((this.selectedIndex >= 0) && (this.selectedIndex < this.friends.size()))
    {
      if (GameCanvas.cooldown > 0)
      {
        GameCanvas.showOkDialog("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");return;
      }
      Player friend = (Player)this.friends.elementAt(this.selectedIndex);
      // type is handed to SendMessageCallback as its mode; the other button calls
      // GameCanvas.clearCurrentScreen through HideDialogCallback.
      GameCanvas.messageDialog.setup(new StringBuffer().append("Gửi đến ").append(friend.getName()).append(":").toString(), new SendMessageCallback(this, type), new HideDialogCallback(this), 0);
      
      GameCanvas.modal = GameCanvas.messageDialog;
    }
  }
  
  public final void render(Graphics g)
  {
    g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
    drawBackground(g);
    g.translate(slideX, 0);
    // The title is the tab's text followed by the caption formatted in open.
    FontSet.title.drawText(g, new StringBuffer().append(this.tabTitles[this.listType]).append(this.subtitle).toString(), 10, 3, 0);
    g.setColor(3502080);
    g.fillRect(0, 25, GameCanvas.screenWidth, topMargin);
    FontSet.font.drawText(g, "Tên", 10, 28, 0);
    if (this.listType == 2) {
      FontSet.font.drawText(g, "Online", GameCanvas.screenWidth - 25, 28, 2);
    }
    // Rows are drawn from the origin below the header. Type 4 draws GroupInfo items through
    // drawFriendRows, and every other type draws Player items through drawGroupRows.
    g.translate(0, topMargin + 25);
    VerticalGauge.getInstance().draw(g, GameCanvas.screenWidth - 4, 1);
    if (this.listType != 4) {
      drawGroupRows(g);
    } else {
      drawFriendRows(g);
    }
    super.render(g);
  }
  
  private void resetScrolls()
  {
    this.nameScroll = new Point(0, 1);
    this.infoScroll = new Point(0, 1);
  }
  
  /**
   * Draws GroupInfo rows for the range pageRange returns. ya starts at that range's first row, so
   * rows keep their place in the whole list.
   */
  private void drawFriendRows(Graphics g)
  {
    g.translate(0, -scrollPos);
    Point visible = GameCanvas.pageRange(scrollPos, this.rowHeight, this.friends.size());
    int ya = 0;
    ya += visible.x * this.rowHeight;
    for (int j = visible.x; j < visible.y; j++)
    {
      // The clip height is the screen height minus 25, 28 and topMargin, plus 10 on screens under
      // 150 px wide.
      g.setClip(0, scrollPos, GameCanvas.screenWidth, scrollPos + GameCanvas.screenHeight - 25 - 28 - topMargin + (GameCanvas.screenWidth < 150 ? 10 : 0));
      if (j == this.selectedIndex) {
        drawPanel(g, 0, ya, GameCanvas.screenWidth, this.rowHeight);
      }
      GroupInfo remote = (GroupInfo)this.friends.elementAt(j);
      remote.badge.draw(g, 20, ya + this.rowHeight / 2, 3);
      
      String name = remote.name;
      String title = new StringBuffer().append(name).append(" (").append(GameCanvas.formatNumber(remote.money)).append("$)").toString();
      // Text is clipped to start at x 45, right of the badge centred at x 20.
      g.setClip(45, scrollPos, GameCanvas.screenWidth - 55, scrollPos + GameCanvas.screenHeight - 25 - 28 - topMargin + (GameCanvas.screenWidth < 150 ? 10 : 0));
      String details = new StringBuffer().append("Chủ: ").append(remote.title).append(" - Tv: ").append(remote.avatarId).append(" - Lv: ").append(remote.level.value1).append("+").append(remote.level.value3).append("%").toString();
      // Only the selected row scrolls, and only text wider than screenWidth - 60, over its
      // overflow past screenWidth - 65. Example: screenWidth 176 with a 150 px title gives a range
      // of 39. The title uses infoScroll and the details use nameScroll.
      if (j == this.selectedIndex)
      {
        int w1 = FontSet.font.stringWidth(title);
        int w2 = FontSet.font.stringWidth(details);
        if (w1 > GameCanvas.screenWidth - 60) {
          scrollText(this.infoScroll, w1 - (GameCanvas.screenWidth - 65));
        }
        if (w2 > GameCanvas.screenWidth - 60) {
          scrollText(this.nameScroll, w2 - (GameCanvas.screenWidth - 65));
        }
      }
      FontSet.font.drawText(g, title, 45 + (j == this.selectedIndex ? this.infoScroll.x : 0), ya + 6, 0);
      FontSet.font.drawText(g, details, 45 + (j == this.selectedIndex ? this.nameScroll.x : 0), ya + 22, 0);
      
      ya += this.rowHeight;
    }
  }
  
  /**
   * Moves x one step in direction y and bounces: leftward travel turns once |x| exceeds width,
   * rightward travel once x passes 5. Example: width 39 from (0, 1): x climbs to 6 and turns, then
   * falls to -40 and turns again.
   */
  public static Point scrollText(Point scroll, int width)
  {
    scroll.x += scroll.y;
    if ((scroll.y == -1) && (Math.abs(scroll.x) > width)) {
      scroll.y = (-scroll.y);
    }
    if ((scroll.y == 1) && (scroll.x > 5)) {
      scroll.y = (-scroll.y);
    }
    return scroll;
  }
  
  /**
   * Draws Player rows in the visible range: stars, then the name, then a second line chosen by
   * listType.
   */
  private void drawGroupRows(Graphics g)
  {
    g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight - 25 - 28 - topMargin + (GameCanvas.screenWidth < 150 ? 10 : 0));
    g.translate(0, -scrollPos);
    Point visible = GameCanvas.pageRange(scrollPos, this.rowHeight, this.friends.size());
    int i = 0;
    i += visible.x * this.rowHeight;
    for (int row = visible.x; row < visible.y; row++)
    {
      if (row == this.selectedIndex) {
        drawPanel(g, 0, i, GameCanvas.screenWidth, this.rowHeight);
      }
      Player friend = (Player)this.friends.elementAt(row);
      friend.drawStars(g, 23, i + 3);
      
      String label = friend.name;
      // The group label is appended when group > 0, except on list 5, where group is shown as a
      // coin amount.
      if ((friend.group > 0) && (this.listType != 5)) {
        label = new StringBuffer().append(label).append(" (").append(friend.groupLabel).append(")").toString();
      }
      // The online tab draws status icon 1 per row and overlays icon 0 when the player is ready.
      if (this.listType == 2)
      {
        friend.drawName(g, label, 57, i + 14, 0);
        g.drawImage(GameScreen.statusIcons[1], GameCanvas.screenWidth - 20, i + this.rowHeight / 2, 3);
        if (friend.ready) {
          g.drawImage(GameScreen.statusIcons[0], GameCanvas.screenWidth - 19, i + this.rowHeight / 2 - 4, 3);
        }
      }
      else
      {
        friend.drawName(g, label, 57, i + 6, 0);
        if (this.listType != 5) {
          // A positive level shows the level and its percent; otherwise seatNo is shown as seconds
          // online.
          if (friend.level.value1 > 0) {
            FontSet.font.drawText(g, new StringBuffer().append("Cấp độ: ").append(friend.level.value1).append("+").append(friend.level.value3).append("%").toString(), 45, i + topMargin + 4, 0);
          } else {
            FontSet.font.drawText(g, new StringBuffer().append("Online: ").append(friend.seatNo).append(" giây.").toString(), 45, i + topMargin + 4, 0);
          }
        } else {
          FontSet.font.drawText(g, new StringBuffer().append(friend.group).append(" xu").toString(), 45, i + topMargin + 4, 0);
        }
      }
      if (friend.banned) {
        g.drawImage(GameScreen.statusIcons[6], GameCanvas.screenWidth - 10, i + 20, 10);
      }
      i += this.rowHeight;
    }
  }
  
  public final void handleInput()
  {
    super.handleInput();
    
    boolean refreshScroll = false;
    if (GameCanvas.pointerDown)
    {
      refreshScroll = true;
      // The row under the pointer is scrollPos plus pointerY minus the header (25 + topMargin),
      // divided by rowHeight. Example: (80 + 125 - 45) / 40 = 4.
      int ds = 25 + topMargin;
      int rn;
      // tapping the selected row again triggers its command
      if ((rn = (scrollPos + GameCanvas.pointerY - ds) / this.rowHeight) == this.selectedIndex)
      {
        if (this.leftSlot != null) {
          this.leftSlot.action.execute();
        } else if (this.midSlot != null) {
          this.midSlot.action.execute();
        }
      }
      // A tap below the last row leaves the selection unchanged.
      if (rn < this.friends.size()) {
        this.selectedIndex = rn;
      }
    }
    // Key 8 moves the selection down and key 2 moves it up, wrapping at both ends. Each flag is
    // cleared so one press moves one row.
    if (GameCanvas.keyPressed[8])
    {
      GameCanvas.keyPressed[8] = false;
      this.selectedIndex += 1;
      if (this.selectedIndex == this.friends.size()) {
        this.selectedIndex = 0;
      }
      refreshScroll = true;
      resetScrolls();
    }
    else if (GameCanvas.keyPressed[2])
    {
      GameCanvas.keyPressed[2] = false;
      this.selectedIndex -= 1;
      if (this.selectedIndex < 0) {
        this.selectedIndex = (this.friends.size() - 1);
      }
      refreshScroll = true;
      resetScrolls();
    }
    if (refreshScroll)
    {
      // Aims to keep the selection near mid-screen, clamped to 0..maxScroll. Example: index 5,
      // rowHeight 40, centerY 160 and topMargin 20 give 200 - 120 = 80.
      targetScroll = (this.selectedIndex * this.rowHeight - (GameCanvas.centerY - 2 * topMargin));
      if (targetScroll < 0) {
        targetScroll = 0;
      }
      if (targetScroll > maxScroll) {
        targetScroll = maxScroll;
      }
      // At the first or last row, including right after a wrap, scrollPos jumps to the target
      // instead of waiting to reach it.
      if ((this.selectedIndex == this.friends.size() - 1) || (this.selectedIndex == 0)) {
        scrollPos = targetScroll;
      }
    }
  }
  
  public final void update()
  {
    updateAnimation();
    
    VerticalGauge.getInstance().setValue(scrollPos);
    if (scrollPos != targetScroll) {
      VerticalGauge.enabled = true;
    } else {
      VerticalGauge.enabled = false;
    }
  }
  
  public final void open(int type, Vector items, String caption)
  {
    this.subtitle = FontSet.formatCaption(caption);
    this.listType = type;
    // An empty list keeps the previous rows and marks sessionState -1. On the first open friends
    // is still null, so the empty vector is used.
    if (items.size() == 0)
    {
      this.sessionState = -1;
    }
    else
    {
      this.friends = items;
    }
    this.rowHeight = 40;
    if (this.friends == null) {
      this.friends = items;
    }
    // Content height minus visible height. Example: 10 rows, screenHeight 320 and topMargin 20
    // give 400 - 245 = 155.
    maxScroll = (this.friends.size() * this.rowHeight - (GameCanvas.screenHeight - 3 * topMargin - 15));
    if (maxScroll < 0) {
      maxScroll = 0;
    }
    this.selectedIndex = 0;
    targetScroll = 0;
    scrollPos = 0;
    VerticalGauge.getInstance().init(GameCanvas.screenHeight - 25 - 28 - topMargin + (GameCanvas.screenWidth < 150 ? 10 : 0), this.friends.size() * this.rowHeight, scrollPos);
    // Type 5 sets only invite on the left. Type 4 has no left command, and the other types get
    // message and menu.
    if (type == 5)
    {
      this.leftSlot = this.inviteCommand;
    }
    else if (type != 4)
    {
      this.leftSlot = this.messageCommand;
      this.midSlot = this.menuCommand;
    }
    else
    {
      this.leftSlot = null;
      this.midSlot = this.menuCommand;
    }
    // A new close command is built on every open.
    this.rightSlot = new MenuItem("Đóng", new UpdateAction(this));
  }
  
  /**
   * Resets a room-list parent, re-enters the parent, then clears it so the next setParentScreen can
   * set a new one. A parent must be set.
   */
  static void closeFriendPanel(FriendListScreen screen)
  {
    FriendListScreen panel = screen;
    screen.sessionState = 0;
    if ((panel.parentScreen instanceof RoomListScreen)) {
      ((RoomListScreen)panel.parentScreen).onEnter();
    }
    panel.parentScreen.onEnter();
    panel.parentScreen = null;
  }
  
  /**
   * Repeats the class-load registration that the static block makes.
   */
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bm");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
