package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * List screen for rankings, friends, groups and rooms. listType picks the tab title and row
 * layout: type 4 draws RemoteFriend rows, and the others draw Friend rows.
 */
public final class FriendListScreen extends MenuScreen
{
  public int sessionState;
  Vector friends;
  int selectedIndex;
  public int listType = 0;
  Command2 addFriendCommand;
  Command2 updateCommand;
  Command2 viewMoreCommand;
  Command2 deleteCommand;
  private Command2 messageCommand;
  private Command2 menuCommand;
  private Command2 inviteCommand;
  private String[] tabTitles = { "TOP ĐẠI GIA", "TOP CAO THỦ", "DANH SÁCH BẠN BÈ", "", "TOP BANG HỘI", "PHÒNG CHỞ" };
  private String subtitle = "";
  private int rowHeight;
  private MenuScreen parentScreen;
  private Point nameScroll = new Point(0, 1);
  private Point infoScroll = new Point(0, 1);
  
  static
  {
    CalraRel.classLoaded("bm");
  }
  
  public final void setParentScreen(MenuScreen parent)
  {
    // The parent is set only when none is held, so later calls cannot replace it until
    // closeFriendPanel clears it.
    if (this.parentScreen == null) {
      this.parentScreen = parent;
    }
    super.onEnter();
  }
  
  public FriendListScreen()
  {
    this.addFriendCommand = new Command2("Thêm bạn", new AddFriendCommand(this));
    this.updateCommand = new Command2("Cập nhật", new ListRefreshCommand(this));
    this.viewMoreCommand = new Command2("Xem thêm", new ListRequestAction(this));
    this.deleteCommand = new Command2("Xóa bạn", new DeleteMemberAction(this));
    this.messageCommand = new Command2("Nhắn tin", new ResetPageAction(this));
    this.menuCommand = new Command2("Menu", new BuildActionMenuAction(this));
    this.inviteCommand = new Command2("Mời", new InviteCommand(this));
  }
  
  public static void requestFriendInfo(Friend friend)
  {
    CalraRel.out.println(new StringBuffer().append("name: ").append(friend.name).toString());
    Session.getInstance().sendByteAndText((byte)7, friend.name);
  }
  
  protected final void sendTo(int type)
  {
    // Needs a valid selection. While sendCooldown is positive, the dialog is refused with a
    // notice.
    if ((this.selectedIndex >= 0) && (this.selectedIndex < this.friends.size()))
    {
      if (Dialogs.sendCooldown > 0)
      {
        Dialogs.showOkDialog("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");return;
      }
      Friend friend = (Friend)this.friends.elementAt(this.selectedIndex);
      Dialogs.messageDialog.setup(new StringBuffer().append("Gửi đến ").append(friend.getName()).append(":").toString(), new SendMessageCallback(this, type), new HideDialogCallback(this), 0);
      
      Dialogs.activeDialog = Dialogs.messageDialog;
    }
  }
  
  public final void render(Graphics g)
  {
    g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    drawBackground(g);
    // slideX shifts the whole screen sideways. The header is 25 px tall, followed by a column bar
    // topMargin tall.
    g.translate(slideX, 0);
    Fonts.title.drawText(g, new StringBuffer().append(this.tabTitles[this.listType]).append(this.subtitle).toString(), 10, 3, 0);
    g.setColor(3502080);
    g.fillRect(0, 25, Dialogs.screenWidth, topMargin);
    Fonts.text.drawText(g, "Tên", 10, 28, 0);
    if (this.listType == 2) {
      Fonts.text.drawText(g, "Online", Dialogs.screenWidth - 25, 28, 2);
    }
    // Row y 0 sits at 25 + topMargin below the screen top.
    g.translate(0, topMargin + 25);
    Scrollbar.getInstance().draw(g, Dialogs.screenWidth - 4, 1);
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
  
  private void drawFriendRows(Graphics g)
  {
    g.translate(0, -scrollPos);
    // Only rows in the visible range are drawn, and ya starts at the top of the first of them.
    Point visible = Dialogs.range(scrollPos, this.rowHeight, this.friends.size());
    int ya = 0;
    ya += visible.x * this.rowHeight;
    for (int j = visible.x; j < visible.y; j++)
    {
      g.setClip(0, scrollPos, Dialogs.screenWidth, scrollPos + Dialogs.screenHeight - 25 - 28 - topMargin + (Dialogs.screenWidth < 150 ? 10 : 0));
      if (j == this.selectedIndex) {
        drawPanel(g, 0, ya, Dialogs.screenWidth, this.rowHeight);
      }
      RemoteFriend remote = (RemoteFriend)this.friends.elementAt(j);
      remote.avatar.drawAt(g, 20, ya + this.rowHeight / 2, 3);
      
      String name = remote.name;
      String title = new StringBuffer().append(name).append(" (").append(Dialogs.formatNumber(remote.groupInfo)).append("$)").toString();
      g.setClip(45, scrollPos, Dialogs.screenWidth - 55, scrollPos + Dialogs.screenHeight - 25 - 28 - topMargin + (Dialogs.screenWidth < 150 ? 10 : 0));
      String details = new StringBuffer().append("Chủ: ").append(remote.level).append(" - Tv: ").append(remote.rank).append(" - Lv: ").append(remote.info.x).append("+").append(remote.info.percent).append("%").toString();
      // Only the selected row scrolls text that is wider than the screen minus 60 px.
      if (j == this.selectedIndex)
      {
        int w1 = Fonts.text.stringWidth(title);
        int w2 = Fonts.text.stringWidth(details);
        if (w1 > Dialogs.screenWidth - 60) {
          scrollText(this.infoScroll, w1 - (Dialogs.screenWidth - 65));
        }
        if (w2 > Dialogs.screenWidth - 60) {
          scrollText(this.nameScroll, w2 - (Dialogs.screenWidth - 65));
        }
      }
      Fonts.text.drawText(g, title, 45 + (j == this.selectedIndex ? this.infoScroll.x : 0), ya + 6, 0);
      Fonts.text.drawText(g, details, 45 + (j == this.selectedIndex ? this.nameScroll.x : 0), ya + 22, 0);
      
      ya += this.rowHeight;
    }
  }
  
  /**
   * Marquee step: x moves by y (+1 or -1) and turns back past -width and past 5. Example: with
   * width 30, x swings between 6 and -31.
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
  
  private void drawGroupRows(Graphics g)
  {
    g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight - 25 - 28 - topMargin + (Dialogs.screenWidth < 150 ? 10 : 0));
    g.translate(0, -scrollPos);
    Point visible = Dialogs.range(scrollPos, this.rowHeight, this.friends.size());
    int i = 0;
    i += visible.x * this.rowHeight;
    for (int row = visible.x; row < visible.y; row++)
    {
      if (row == this.selectedIndex) {
        drawPanel(g, 0, i, Dialogs.screenWidth, this.rowHeight);
      }
      Friend friend = (Friend)this.friends.elementAt(row);
      friend.drawStars(g, 23, i + 3);
      
      String label = friend.name;
      // The group label is appended except in the room list (type 5).
      if ((friend.group > 0) && (this.listType != 5)) {
        label = new StringBuffer().append(label).append(" (").append(friend.groupLabel).append(")").toString();
      }
      if (this.listType == 2)
      {
        friend.drawName(g, label, 57, i + 14, 0);
        g.drawImage(GameScreen.statusIcons[1], Dialogs.screenWidth - 20, i + this.rowHeight / 2, 3);
        if (friend.ready) {
          g.drawImage(GameScreen.statusIcons[0], Dialogs.screenWidth - 19, i + this.rowHeight / 2 - 4, 3);
        }
      }
      else
      {
        friend.drawName(g, label, 57, i + 6, 0);
        if (this.listType != 5) {
          if (friend.level.x > 0) {
            Fonts.text.drawText(g, new StringBuffer().append("Cấp độ: ").append(friend.level.x).append("+").append(friend.level.percent).append("%").toString(), 45, i + topMargin + 4, 0);
          } else {
            Fonts.text.drawText(g, new StringBuffer().append("Online: ").append(friend.seatNo).append(" giây.").toString(), 45, i + topMargin + 4, 0);
          }
        } else {
          Fonts.text.drawText(g, new StringBuffer().append(friend.group).append(" xu").toString(), 45, i + topMargin + 4, 0);
        }
      }
      if (friend.banned) {
        g.drawImage(GameScreen.statusIcons[6], Dialogs.screenWidth - 10, i + 20, 10);
      }
      i += this.rowHeight;
    }
  }
  
  public final void handleInput()
  {
    super.handleInput();
    
    boolean refreshScroll = false;
    // A tap selects the row under the pointer. Row = (scrollPos + pointerY - (25 + topMargin)) /
    // rowHeight.
    if (Dialogs.pointerPressed)
    {
      refreshScroll = true;
      int ds = 25 + topMargin;
      int rn;
      // tapping the selected row again triggers its command
      if ((rn = (scrollPos + Dialogs.pointerY - ds) / this.rowHeight) == this.selectedIndex)
      {
        if (this.leftCommand != null) {
          this.leftCommand.action.execute();
        } else if (this.centerCommand != null) {
          this.centerCommand.action.execute();
        }
      }
      // Taps below the last row leave the selection unchanged.
      if (rn < this.friends.size()) {
        this.selectedIndex = rn;
      }
    }
    // Keys 8 and 2 move the selection down and up, wrapping around at the ends. The flag is
    // cleared so one press moves one row, and the marquees restart.
    if (Dialogs.keyStates[8])
    {
      Dialogs.keyStates[8] = false;
      this.selectedIndex += 1;
      if (this.selectedIndex == this.friends.size()) {
        this.selectedIndex = 0;
      }
      refreshScroll = true;
      resetScrolls();
    }
    else if (Dialogs.keyStates[2])
    {
      Dialogs.keyStates[2] = false;
      this.selectedIndex -= 1;
      if (this.selectedIndex < 0) {
        this.selectedIndex = (this.friends.size() - 1);
      }
      refreshScroll = true;
      resetScrolls();
    }
    if (refreshScroll)
    {
      // Keeps the selection near mid-screen, clamped to 0..maxScroll. At the first or last row it
      // jumps at once instead of animating.
      targetScroll = (this.selectedIndex * this.rowHeight - (Dialogs.centerY - 2 * topMargin));
      if (targetScroll < 0) {
        targetScroll = 0;
      }
      if (targetScroll > maxScroll) {
        targetScroll = maxScroll;
      }
      if ((this.selectedIndex == this.friends.size() - 1) || (this.selectedIndex == 0)) {
        scrollPos = targetScroll;
      }
    }
  }
  
  public final void update()
  {
    updateAnimation();
    
    Scrollbar.getInstance().setValue(scrollPos);
    if (scrollPos != targetScroll) {
      Scrollbar.enabled = true;
    } else {
      Scrollbar.enabled = false;
    }
  }
  
  /**
   * An empty list sets sessionState to -1 and keeps the previous friends, unless there were none.
   */
  public final void open(int type, Vector items, String caption)
  {
    this.subtitle = Fonts.formatCaption(caption);
    this.listType = type;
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
    // Total row height minus the visible area, floored at 0. Example: 10 rows of 40, screen height
    // 320 and topMargin 20 give 400 - 245 = 155.
    maxScroll = (this.friends.size() * this.rowHeight - (Dialogs.screenHeight - 3 * topMargin - 15));
    if (maxScroll < 0) {
      maxScroll = 0;
    }
    this.selectedIndex = 0;
    targetScroll = 0;
    scrollPos = 0;
    Scrollbar.getInstance().init(Dialogs.screenHeight - 25 - 28 - topMargin + (Dialogs.screenWidth < 150 ? 10 : 0), this.friends.size() * this.rowHeight, scrollPos);
    if (type == 5)
    {
      this.leftCommand = this.inviteCommand;
    }
    else if (type != 4)
    {
      this.leftCommand = this.messageCommand;
      this.centerCommand = this.menuCommand;
    }
    else
    {
      this.leftCommand = null;
      this.centerCommand = this.menuCommand;
    }
    this.rightCommand = new Command2("Đóng", new ExitAction(this));
  }
  
  /**
   * Closes a popup parent, re-enters the parent, then clears it so the next setParentScreen can
   * set a new one. A parent must be set.
   */
  static void closeFriendPanel(FriendListScreen screen)
  {
    FriendListScreen panel = screen;
    screen.sessionState = 0;
    if ((panel.parentScreen instanceof Popup)) {
      ((Popup)panel.parentScreen).close();
    }
    panel.parentScreen.onEnter();
    panel.parentScreen = null;
  }
  
  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("bm");
  }
  
  public static void staticSuperCleaningRoutine() {}
}
