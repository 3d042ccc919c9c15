/*
 * Lazily created singleton screen that shows one guild's details from the static GroupInfo set by
 * setInfo. It has a "Đóng" key, a "Menu" key and buttons labelled for leaving, the top list,
 * inviting and more info. requestInfo shows a notice and sends the guild id, and render reads info
 * on every frame, so setInfo must run before the first render. confirmInvite hands the name to
 * ChatSendAction once the player confirms, and joinGuild sends the id with a zero byte.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class GuildScreen extends BaseScreen {

   private static GuildScreen instance;
   BaseScreen parent;
   public MenuItem leaveButton = new MenuItem("Rời bang hội", new LeaveClanAction(this));
   public MenuItem topButton;
   public MenuItem inviteButton;
   public MenuItem infoButton = new MenuItem("Thông tin thêm", new OpenClanWebAction(this));
   static GroupInfo info;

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
    * Only the first caller's screen is remembered as parent; later calls keep it.
    */
   public final void show(BaseScreen previous) {
      if(this.parent == null) {
         this.parent = previous;
      }

      super.onEnter();
   }

   public GuildScreen() {
      this.topButton = new MenuItem("Top bang hội", new LeaveRoomAction(this));
      this.inviteButton = new MenuItem("Mời vào bang hội", new ChooseCharacterAction(this));
      this.rightSlot = new MenuItem("Đóng", new ReleaseAction(this));
      this.leftSlot = new MenuItem("Menu", new ClanMenuAction(this));
   }

   protected final void confirmInvite(String name) {
      GameCanvas.showConfirmDialog(new StringBuffer("Bạn có chắc muốn thêm ")
              .append(name)
              .append(" vào bang hội không ?")
              .toString(), new ChatSendAction(this, name));
   }

   public static void requestInfo(int guildId) {
      GameCanvas.showOkDialog("Đang lấy thông tin bang hội.");
      Session.getInstance().sendShortValue(guildId);
   }

   protected static void joinGuild(int guildId) {
      Session.getInstance().sendShortByteAlt(guildId, (byte)0);
   }

   public final void render(Graphics g) {
      BaseScreen.drawBackground(g);
      int left = 10;
      int offsetY = 0;
      // compact layout on narrow screens
      if(GameCanvas.screenWidth < 176) {
         left = 5;
         offsetY = 7;
      }

      // offsetY moves only the name, the info text and the badge. On a 128-wide screen the name
      // sits at centerY - 78, while the stat lines keep their fixed offsets from centerY.
      FontSet.bold.drawText(g, info.name, GameCanvas.centerX, GameCanvas.centerY - 85 + offsetY, 2);
      FontSet.font.drawText(g, info.info, GameCanvas.centerX, GameCanvas.centerY - 68 + offsetY, 2);
      info.badge.draw(g, GameCanvas.centerX, GameCanvas.centerY - 35 + offsetY, 3);
      FontSet.font.drawText(g, new StringBuffer("Chủ: ").append(info.title).toString(), left, GameCanvas.centerY - 20, 0);
      // With value1 5 and value3 40 this reads "Lv: 5+40%".
      FontSet.font.drawText(g, new StringBuffer("Lv: ").append(info.level.value1).append("+").append(info.level.value3).append("%").toString(), left, GameCanvas.centerY - 5, 0);
      FontSet.font.drawText(g, new StringBuffer("Tiền: ").append(GameCanvas.formatNumber(info.money)).append("$").toString(), left, GameCanvas.centerY + 10, 0);
      FontSet.font.drawText(g, new StringBuffer("Thành viên: ").append(info.avatarId).toString(), left, GameCanvas.centerY + 25, 0);
      FontSet.font.drawText(g, new StringBuffer("Thành lập: ").append(info.description).toString(), left, GameCanvas.centerY + 40, 0);
      super.render(g);
   }

   public static void setInfo(GroupInfo guildInfo) {
      info = guildInfo;
   }

   public final void update() {}

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ak");
   }

   /**
    * Dropping the instance makes the next getInstance build fresh buttons. info is cleared too, so
    * setInfo is needed again before rendering.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
      info = null;
   }

}
