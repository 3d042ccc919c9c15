package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The guild screen, a singleton. paint reads the static guildInfo (server packet 81), so
 * setGuildInfo must have been called before it is shown.
 */
public final class GuildPanel extends Screen {

   private static GuildPanel instance;
   Screen parent;
   public MenuItem2 leaveButton = new MenuItem2("Rời bang hội", new LeaveGuildConfirmAction(this));
   public MenuItem2 topButton;
   public MenuItem2 inviteButton;
   public MenuItem2 infoButton = new MenuItem2("Thông tin thêm", new OpenClanPageAction(this));
   static RoomInfo guildInfo;

   public static GuildPanel getInstance() {
      if (instance == null) {
         instance = new GuildPanel();
      }
      return instance;
   }

   /**
    * Only the first caller's screen is kept as parent. Later calls leave it unchanged.
    */
   public final void attach(Screen previous) {
      if (this.parent == null) {
         this.parent = previous;
      }
      super.onEnter();
   }

   public GuildPanel() {
      this.topButton = new MenuItem2("Top bang hội", new GuildRequestAction(this));
      this.inviteButton = new MenuItem2("Mời vào bang hội", new NameInputAction(this));
      this.middleCommand = new MenuItem2("Đóng", new DetachRoomAction(this));
      this.leftCommand = new MenuItem2("Menu", new GuildMenuAction(this));
   }

   protected final void confirmInvite(String name) {
      Dialogs.showConfirm("Bạn có chắc muốn thêm " + name + " vào bang hội không ?", new LeaveRoomAction2(this, name));
   }

   /**
    * The notice is shown before the guild id is sent (packet 81).
    */
   public static void requestGuildInfo(int guildId) {
      Dialogs.showMessage("Đang lấy thông tin bang hội.");
      PacketSender5.getInstance().sendOp81(guildId);
   }

   /** Asks for the first page of the guild's members (packet 82). */
   protected static void joinGuild(int guildId) {
      PacketSender5.getInstance().sendOp82(guildId, (byte) 0);
   }

   public final void paint(Graphics g) {
      Screen.drawBackground(g);
      int left = 10;
      int offsetY = 0;
      // compact layout on narrow screens
      if (Dialogs.screenWidth < 176) {
         left = 5;
         offsetY = 7;
      }
      Fonts.boldFont.drawText(g, guildInfo.name, Dialogs.centerX, Dialogs.centerY - 85 + offsetY, 2);
      Fonts.normalFont.drawText(g, guildInfo.address, Dialogs.centerX, Dialogs.centerY - 68 + offsetY, 2);
      guildInfo.stats.paint(g, Dialogs.centerX, Dialogs.centerY - 35 + offsetY, 3);
      Fonts.normalFont.drawText(g, "Chủ: " + guildInfo.host, left, Dialogs.centerY - 20, 0);
      Fonts.normalFont.drawText(g, "Lv: " + guildInfo.icon.value1 + "+" + guildInfo.icon.value3 + "%", left, Dialogs.centerY - 5, 0);
      Fonts.normalFont.drawText(g, "Tiền: " + Dialogs.formatNumber(guildInfo.price) + "$", left, Dialogs.centerY + 10, 0);
      Fonts.normalFont.drawText(g, "Thành viên: " + guildInfo.level, left, Dialogs.centerY + 25, 0);
      Fonts.normalFont.drawText(g, "Thành lập: " + guildInfo.note, left, Dialogs.centerY + 40, 0);
      // super.paint runs last, so the soft keys are drawn over the guild details.
      super.paint(g);
   }

   public static void setGuildInfo(RoomInfo info) {
      guildInfo = info;
   }

   public final void update() {}
}
