/*
 * Scrollable list screen that shows player rows or, in mode 4, room rows, titled from labels by
 * mode. setItems loads a Vector and mode, resets selection and the inherited scroll offsets, and
 * picks the soft-key commands. handleInput moves the selection by key or tap and sets
 * targetOffset, while update and paint read currentOffset. The send-message prompt's actions call
 * back into sendToSelected and read items and selectedIndex directly.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FriendListScreen2 extends Screen {
  /**
   * Rows of the list: PlayerInfo2 entries, or RoomInfo entries in mode 4; the action classes index
   * it with selectedIndex.
   */
  Vector items;
  
  /**
   * Indexes labels for the title; 2 adds the online column, 4 switches to room rows, 5 shows
   * amounts and an invite command.
   */
  public int mode = 0;
  
  /**
   * Becomes -1 when setItems gets an empty list and 0 in releaseParent.
   */
  public int resultCode;
  
  MenuItem2 addFriendCommand;
  
  MenuItem2 deleteFriendCommand;
  
  MenuItem2 updateCommand;
  
  MenuItem2 viewMoreCommand;
  
  private MenuItem2 messageCommand;
  
  private MenuItem2 menuCommand;
  
  private MenuItem2 inviteCommand;
  
  int selectedIndex;
  
  private String[] labels = new String[] { "TOP ĐẠI GIA", "TOP CAO THỦ", "DANH SÁCH BẠN BÈ", "", "TOP BANG HỘI", "PHÒNG CHỜ" };
  
  private String subtitle = "";
  
  /**
   * Row height in pixels, set to 40 by setItems; used for row layout, tap hit testing and scroll
   * targets.
   */
  private int rowHeight;
  
  /**
   * Screen to return to; the first one given is kept until releaseParent clears it.
   */
  private Screen previousScreen;
  
  /**
   * Marquee state for the selected row's text: x is the horizontal shift, y the step of +1 or -1.
   */
  private Coordinate nameScroll = new Coordinate(0, 1);
  
  private Coordinate infoScroll = new Coordinate(0, 1);
  
  /**
   * Only the first screen given is stored, so a later call before releaseParent still returns to
   * the original screen.
   */
  public final void setPreviousScreen(Screen paramScreen) {
    if (this.previousScreen == null)
      this.previousScreen = paramScreen; 
    super.onEnter();
  }
  
  public FriendListScreen2() {
    this.addFriendCommand = new MenuItem2("Thêm bạn", new AddFriendAction2(this));
    this.updateCommand = new MenuItem2("Cập nhật", new LoadListAction2(this));
    this.viewMoreCommand = new MenuItem2("Xem thêm", new RoomListRefresher(this));
    this.deleteFriendCommand = new MenuItem2("Xóa bạn", new DeleteItemAction2(this));
    this.messageCommand = new MenuItem2("Nhắn tin", new ClearChatAction(this));
    this.menuCommand = new MenuItem2("Menu", new MemberMenuBuilder(this));
    this.inviteCommand = new MenuItem2("Mời", new InviteAction2(this));
  }
  
  public static void requestFriendInfo(PlayerInfo2 paramPlayerInfo2) {
    CalraRel.out.println("name: " + paramPlayerInfo2.name);
    PacketSender5.getInstance().sendByteText((byte)7, paramPlayerInfo2.name);
  }
  
  /**
   * Opens the text prompt for the selected player, with paramInt becoming the SendMessageAction2
   * type. An out-of-range selection does nothing, and while Dialogs.cooldown is positive only a
   * wait message appears.
   */
  protected final void sendToSelected(int paramInt) {
    if (this.selectedIndex < 0 || this.selectedIndex >= this.items.size())
      return; 
    if (Dialogs.cooldown > 0) {
      Dialogs.showMessage("Bạn vừa gửi tin. Xin chờ giây lát để có thể gửi thêm một tin nữa.");
      return;
    } 
    PlayerInfo2 playerInfo2 = (PlayerInfo2)this.items.elementAt(this.selectedIndex);
    Dialogs.panel.show("Gửi đến " + playerInfo2.getName() + ":", new SendMessageAction2(this, paramInt), new DismissAction5(this), 0);
    Dialogs.overlay = Dialogs.panel;
  }
  
  public final void paint(Graphics paramGraphics) {
    paramGraphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    drawBackground(paramGraphics);
    paramGraphics.translate(slideX, 0);
    Fonts.titleFont.drawString(paramGraphics, this.labels[this.mode] + this.subtitle, 10, 3, 0);
    paramGraphics.setColor(3502080);
    paramGraphics.fillRect(0, 25, Dialogs.screenWidth, lineSpacing);
    Fonts.normalFont.drawString(paramGraphics, "Tên", 10, 28, 0);
    if (this.mode == 2)
      Fonts.normalFont.drawString(paramGraphics, "Online", Dialogs.screenWidth - 25, 28, 2); 
    // Moves the origin below the header (25 px plus lineSpacing) so the list painters draw in list
    // coordinates.
    paramGraphics.translate(0, lineSpacing + 25);
    ScrollBar.getInstance().paint(paramGraphics, Dialogs.screenWidth - 4, 1);
    if (this.mode != 4) {
      paintFriendList(paramGraphics);
    } else {
      paintTopList(paramGraphics);
    } 
    super.paint(paramGraphics);
  }
  
  /**
   * Restarts both marquees at shift 0 moving right; called whenever a key moves the selection.
   */
  private void resetScroll() {
    this.nameScroll = new Coordinate(0, 1);
    this.infoScroll = new Coordinate(0, 1);
  }
  
  private void paintTopList(Graphics paramGraphics) {
    int i = 0;
    // Shifting up by currentOffset lets row k sit at k * rowHeight; only rows from computeScroll's
    // x up to, but not including, y are drawn.
    paramGraphics.translate(0, -currentOffset);
    Coordinate coordinate = Dialogs.computeScroll(currentOffset, this.rowHeight, this.items.size());
    int j = 0 + coordinate.x * this.rowHeight;
    for (int k = coordinate.x; k < coordinate.y; k++) {
      // Clip height is the list area: screenHeight minus 25, 28 and lineSpacing, plus 10 on
      // screens narrower than 150.
      paramGraphics.setClip(0, currentOffset, Dialogs.screenWidth, currentOffset + Dialogs.screenHeight - 25 - 28 - lineSpacing + ((Dialogs.screenWidth >= 150) ? 0 : 10));
      if (k == this.selectedIndex)
        drawFrame(paramGraphics, 0, j, Dialogs.screenWidth, this.rowHeight); 
      RoomInfo roomInfo;
      (roomInfo = (RoomInfo)this.items.elementAt(k)).stats.paint(paramGraphics, 20, j + this.rowHeight / 2, 3);
      String str1 = roomInfo.name;
      String str2 = str1 + " (" + Dialogs.formatNumber(roomInfo.price) + "$)";
      // Narrower clip for the two text lines, from x 45 to 10 px short of the right edge, so
      // shifted text never covers the icon.
      paramGraphics.setClip(45, currentOffset, Dialogs.screenWidth - 45 - 10, currentOffset + Dialogs.screenHeight - 25 - 28 - lineSpacing + ((Dialogs.screenWidth >= 150) ? 0 : 10));
      String str3 = "Chủ: " + roomInfo.host + " - Tv: " + roomInfo.level + " - Lv: " + roomInfo.icon.value1 + "+" + roomInfo.icon.value3 + "%";
      // Only the selected row scrolls, and only a line wider than screenWidth - 60; its range is
      // the overflow past screenWidth - 65. Example: screen 176, text 150 px: 150 > 116, range 150
      // - 111 = 39.
      if (k == this.selectedIndex) {
        int i1 = Fonts.normalFont.stringWidth(str2);
        int i2 = Fonts.normalFont.stringWidth(str3);
        if (i1 > Dialogs.screenWidth - 60)
          bounceScroll(this.infoScroll, i1 - (Dialogs.screenWidth - 65)); 
        if (i2 > Dialogs.screenWidth - 60)
          bounceScroll(this.nameScroll, i2 - (Dialogs.screenWidth - 65)); 
      } 
      // i stays 0, so unselected rows draw unshifted.
      Fonts.normalFont.drawString(paramGraphics, str2, 45 + ((k == this.selectedIndex) ? this.infoScroll.x : i), j + 6, 0);
      Fonts.normalFont.drawString(paramGraphics, str3, 45 + ((k == this.selectedIndex) ? this.nameScroll.x : i), j + 22, 0);
      j += this.rowHeight;
    } 
  }
  
  // Steps the offset and reverses direction once it passes either end of the scroll range.
  public static Coordinate bounceScroll(Coordinate paramCoordinate, int paramInt) {
    // Example with range 39 from x 0, y 1: x climbs to 6, passes 5 and y flips to -1; x then falls
    // to -40, whose absolute value passes 39, and y flips back to 1.
    paramCoordinate.x += paramCoordinate.y;
    if (paramCoordinate.y == -1 && Math.abs(paramCoordinate.x) > paramInt)
      paramCoordinate.y = -paramCoordinate.y; 
    if (paramCoordinate.y == 1 && paramCoordinate.x > 5)
      paramCoordinate.y = -paramCoordinate.y; 
    return paramCoordinate;
  }
  
  /**
   * Draws player rows: avatar at (23, top + 3), then the name and mode-specific details.
   */
  private void paintFriendList(Graphics paramGraphics) {
    paramGraphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight - 25 - 28 - lineSpacing + ((Dialogs.screenWidth >= 150) ? 0 : 10));
    paramGraphics.translate(0, -currentOffset);
    Coordinate coordinate = Dialogs.computeScroll(currentOffset, this.rowHeight, this.items.size());
    int i = 0 + coordinate.x * this.rowHeight;
    for (int j = coordinate.x; j < coordinate.y; j++) {
      if (j == this.selectedIndex)
        drawFrame(paramGraphics, 0, i, Dialogs.screenWidth, this.rowHeight); 
      PlayerInfo2 playerInfo2;
      (playerInfo2 = (PlayerInfo2)this.items.elementAt(j)).draw(paramGraphics, 23, i + 3);
      String str = playerInfo2.name;
      // The amount suffix appears only for positive amounts and never in mode 5, where the amount
      // gets its own line instead.
      if (playerInfo2.amount > 0 && this.mode != 5)
        str = str + " (" + playerInfo2.amountText + ")"; 
      // Mode 2 centres the name vertically and draws statusIcons[1] at the right, with
      // statusIcons[0] over it for active players.
      if (this.mode == 2) {
        playerInfo2.drawText(paramGraphics, str, 57, i + 14, 0);
        paramGraphics.drawImage(TableScreen.statusIcons[1], Dialogs.screenWidth - 20, i + this.rowHeight / 2, 3);
        if (playerInfo2.active)
          paramGraphics.drawImage(TableScreen.statusIcons[0], Dialogs.screenWidth - 19, i + this.rowHeight / 2 - 4, 3); 
      } else {
        playerInfo2.drawText(paramGraphics, str, 57, i + 6, 0);
        if (this.mode != 5) {
          // Second line shows progress when value1 is positive, otherwise the rating field.
          if (playerInfo2.progress.value1 > 0) {
            Fonts.normalFont.drawString(paramGraphics, "Cấp độ: " + playerInfo2.progress.value1 + "+" + playerInfo2.progress.value3 + "%", 45, i + lineSpacing + 4, 0);
          } else {
            Fonts.normalFont.drawString(paramGraphics, "Online: " + playerInfo2.rating + " giây.", 45, i + lineSpacing + 4, 0);
          } 
        } else {
          Fonts.normalFont.drawString(paramGraphics, playerInfo2.amount + " xu", 45, i + lineSpacing + 4, 0);
        } 
      } 
      if (playerInfo2.banker)
        paramGraphics.drawImage(TableScreen.statusIcons[6], Dialogs.screenWidth - 10, i + 20, 10); 
      i += this.rowHeight;
    } 
  }
  
  /**
   * A tap on the already selected row runs the right command, or the left one when there is no
   * right command.
   */
  public final void handleInput() {
    super.handleInput();
    boolean bool = false;
    if (Dialogs.pointerReleased) {
      bool = true;
      int i = 25 + lineSpacing;
      int j;
      // Row under the tap is (currentOffset + pointerY - header height) / rowHeight. Example:
      // lineSpacing 15, rowHeight 40, offset 80, pointerY 100: (80 + 100 - 40) / 40 = 3.
      if ((j = (currentOffset + Dialogs.pointerY - i) / this.rowHeight) == this.selectedIndex) {
        if (this.rightCommand != null) {
          this.rightCommand.action.execute();
        } else if (this.leftCommand != null) {
          this.leftCommand.action.execute();
        } 
      } 
      // A tap past the last row leaves the selection unchanged.
      if (j < this.items.size()) {
        this.selectedIndex = j;
      } 
    } 
    // keysDown[8] steps forward and wraps to the first row, keysDown[2] steps back and wraps to
    // the last; each flag is cleared so one press moves one row.
    if (Dialogs.keysDown[8]) {
      Dialogs.keysDown[8] = false;
      this.selectedIndex++;
      if (this.selectedIndex == this.items.size())
        this.selectedIndex = 0; 
      bool = true;
      resetScroll();
    } else if (Dialogs.keysDown[2]) {
      Dialogs.keysDown[2] = false;
      this.selectedIndex--;
      if (this.selectedIndex < 0)
        this.selectedIndex = this.items.size() - 1; 
      bool = true;
      resetScroll();
    } 
    if (bool) {
      // Target places the selected row's top at centerY - 2 * lineSpacing in the list area,
      // clamped to 0..scrollX. Example: index 5, rowHeight 40, centerY 100, lineSpacing 15: 200 -
      // 70 = 130.
      if ((targetOffset = this.selectedIndex * this.rowHeight - (Dialogs.centerY - 2 * lineSpacing)) < 0)
        targetOffset = 0; 
      if (targetOffset > scrollX)
        targetOffset = scrollX; 
      // At the first or last row the offset jumps at once instead of waiting to reach the target.
      if (this.selectedIndex == this.items.size() - 1 || this.selectedIndex == 0)
        currentOffset = targetOffset; 
    } 
  }
  
  /**
   * Syncs the scroll bar to currentOffset and shows it only while currentOffset differs from
   * targetOffset.
   */
  public final void update() {
    animateSlide();
    ScrollBar.getInstance().setPosition(currentOffset);
    if (currentOffset != targetOffset) {
      ScrollBar.enabled = true;
    } else {
      ScrollBar.enabled = false;
    } 
  }
  
  /**
   * Drops the list on show, so the next setItems stores its list even when that is empty.
   */
  public final void reset() {
    this.items = null;
  }
  
  /**
   * An empty paramVector sets resultCode to -1 and keeps the previous rows, using the empty list
   * only when items is null.
   */
  public final void setItems(int paramInt, Vector paramVector, String paramString) {
    this.subtitle = Fonts.formatSubtitle(paramString);
    this.mode = paramInt;
    if (paramVector.size() == 0) {
      this.resultCode = -1;
    } else {
      this.items = paramVector;
    } 
    this.rowHeight = 40;
    if (this.items == null)
      this.items = paramVector; 
    // scrollX is the largest offset: total row height minus screenHeight - 3 * lineSpacing - 15,
    // floored at 0. Example: 10 rows, screen 208, lineSpacing 15: 400 - 148 = 252.
    if ((scrollX = this.items.size() * this.rowHeight - (Dialogs.screenHeight - lineSpacing * 3 - 15)) < 0)
      scrollX = 0; 
    this.selectedIndex = 0;
    targetOffset = 0;
    currentOffset = 0;
    ScrollBar.getInstance().setRange(Dialogs.screenHeight - 25 - 28 - lineSpacing + ((Dialogs.screenWidth >= 150) ? 0 : 10), this.items.size() * this.rowHeight, currentOffset);
    // Mode 5 sets only the right command, so the left command keeps its earlier value; mode 4 has
    // no right command.
    if (paramInt == 5) {
      this.rightCommand = this.inviteCommand;
    } else if (paramInt != 4) {
      this.rightCommand = this.messageCommand;
      this.leftCommand = this.menuCommand;
    } else {
      this.rightCommand = null;
      this.leftCommand = this.menuCommand;
    } 
    this.middleCommand = new MenuItem2("Đóng", new RetryAction(this));
  }
  
  /**
   * previousScreen must be set. A RoomListScreen2 receives onEnter twice, through the cast call
   * and the plain one; clearing the field lets the next setPreviousScreen store a new screen.
   */
  static void releaseParent(FriendListScreen2 paramFriendListScreen2) {
    paramFriendListScreen2.resultCode = 0;
    if (paramFriendListScreen2.previousScreen instanceof RoomListScreen2)
      ((RoomListScreen2)paramFriendListScreen2.previousScreen).onEnter(); 
    paramFriendListScreen2.previousScreen.onEnter();
    paramFriendListScreen2.previousScreen = null;
  }
  
  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ku");
  }
  
  public static void staticSuperCleaningRoutine() {}
  
  static {
    CalraRel.classLoaded("ku");
  }
}
