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

   public final void invoke() {
      // The selected index must be within Icons.names. Its entry is shown in the room before the
      // panel reloads.
      GameNetworkHandler.room.showMessage(Icons.names[EmoticonPanel.getSelected()]);
      this.emoticonPanel.panel.reload();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("av");
   }

   public static void staticSuperCleaningRoutine() {}

}
