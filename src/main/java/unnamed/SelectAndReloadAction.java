package unnamed;

import calrarel.CalraRel;

final class SelectAndReloadAction implements Action {

   private EmoticonPanel emoticonPanel;

   static {
      CalraRel.classLoaded("av");
   }

   SelectAndReloadAction(EmoticonPanel emoticonPanel) {
      this.emoticonPanel = emoticonPanel;
   }

   public final void execute() {
      // The selected index must be within Icons.iconNames. Its symbol is sent as chat in the room
      // before the panel's screen comes back.
      GameNetworkHandler.room.sendChat(Icons.iconNames[EmoticonPanel.getSelected()]);
      GameCanvas.currentScreen = this.emoticonPanel.panel;
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("av");
   }

   public static void staticSuperCleaningRoutine() {}

}
