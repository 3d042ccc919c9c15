package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * This is a singleton screen. render reads the static info, so setInfo must have been called
 * before it is shown.
 */
public final class GuildScreen extends MenuScreen {

   private static GuildScreen instance;
   MenuScreen parent;
   public Command2 leaveButton = new Command2("Rời bang hội", new LeaveClanAction(this));
   public Command2 topButton;
   public Command2 inviteButton;
   public Command2 infoButton = new Command2("Thông tin thêm", new GuildInfoAction(this));
   static RemoteFriend info;

   static {
      CalraRel.classLoaded("ak");
   }


   public static GuildScreen getInstance() {
      if(instance == null) {
         instance = new GuildScreen();
      }

      return instance;
   }

   /**
    * Only the first caller's screen is kept as parent. Later calls leave it unchanged.
    */
   public final void show(MenuScreen previous) {
      if(this.parent == null) {
         this.parent = previous;
      }

      super.onEnter();
   }

   public GuildScreen() {
      this.topButton = new Command2("Top bang hội", new LeaveRoomAction(this));
      this.inviteButton = new Command2("Mời vào bang hội", new ChooseCharacterAction(this));
      this.closeCommand = new Command2("Đóng", new ReleaseAction(this));
      this.menuCommand = new Command2("Menu", new ClanMenuAction(this));
   }

   protected final void confirmInvite(String name) {
      Dialogs.showConfirmDialog(new StringBuffer("Bạn có chắc muốn thêm ")
              .append(name)
              .append(" vào bang hội không ?")
              .toString(), new ChatSendAction(this, name));
   }

   /**
    * The notice is shown before the id is sent with sendShortValue.
    */
   public static void requestInfo(int guildId) {
      Dialogs.showOkDialog("Đang lấy thông tin bang hội.");
      Session.getInstance().sendShortValue(guildId);
   }

   protected static void joinGuild(int guildId) {
      Session.getInstance().sendShortByteAlt(guildId, (byte)0);
   }

   public final void render(Graphics g) {
      MenuScreen.drawBackground(g);
      int left = 10;
      int offsetY = 0;
      // compact layout on narrow screens
      if(Dialogs.screenWidth < 176) {
         left = 5;
         offsetY = 7;
      }

      // Header items sit at centerY -85, -68 and -35. The detail rows are 15 pixels apart at
      // centerY -20, -5, +10, +25 and +40.
      Fonts.bold.draw(g, info.name, Dialogs.centerX, Dialogs.centerY - 85 + offsetY, 2);
      Fonts.normal.draw(g, info.subtitle, Dialogs.centerX, Dialogs.centerY - 68 + offsetY, 2);
      info.avatar.draw(g, Dialogs.centerX, Dialogs.centerY - 35 + offsetY, 3);
      Fonts.normal.draw(g, new StringBuffer("Chủ: ").append(info.owner).toString(), left, Dialogs.centerY - 20, 0);
      Fonts.normal.draw(g, new StringBuffer("Lv: ").append(info.levelInfo.rank).append("+").append(info.levelInfo.score).append("%").toString(), left, Dialogs.centerY - 5, 0);
      Fonts.normal.draw(g, new StringBuffer("Tiền: ").append(Dialogs.formatNumber(info.money)).append("$").toString(), left, Dialogs.centerY + 10, 0);
      Fonts.normal.draw(g, new StringBuffer("Thành viên: ").append(info.memberCount).toString(), left, Dialogs.centerY + 25, 0);
      Fonts.normal.draw(g, new StringBuffer("Thành lập: ").append(info.founded).toString(), left, Dialogs.centerY + 40, 0);
      // super.render runs last, so the menu is drawn over the guild details.
      super.render(g);
   }

   public static void setInfo(RemoteFriend guildInfo) {
      info = guildInfo;
   }

   public final void update() {}

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ak");
   }

   /**
    * Clearing instance makes the next getInstance build a new screen.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
      info = null;
   }

}
