/*
 * A lazily created single menu that wraps a one-line MenuScreen text field across the bottom of
 * the screen, with close, chat and delete items bound to actions on this menu. The show method
 * feeds a key to the field. It stores the callback and marks the menu visible only once the field
 * holds text.
 */
package unnamed;

import calrarel.CalraRel;

public final class ChatMenu {
   private static ChatMenu instance;
   public MenuScreen form;
   public boolean visible = false;
   EventListener callback;
   public MenuItem2 closeButton = new MenuItem2("Đóng", new ClearInputAction(this));
   public MenuItem2 chatButton = new MenuItem2("Chat", new SubmitChatAction(this));
   public MenuItem2 deleteButton = new MenuItem2("Xóa", new ClearChatInputAction(this));

   static {
      CalraRel.classLoaded("sv");
   }

   public static ChatMenu getInstance() {
      if(instance == null) {
         return instance = new ChatMenu();
      }

      return instance;
   }

   protected ChatMenu() {
      this.form = new MenuScreen();
      this.form.x = 2;
      // The field's bottom edge sits 28 pixels above the screen bottom. For example, with
      // screenHeight 320 and lineSpacing 16, y is 274 and height is 18.
      this.form.y = Dialogs.screenHeight - Screen.lineSpacing - 30;
      this.form.width = Dialogs.screenWidth - 4;
      this.form.height = Screen.lineSpacing + 2;
      this.form.focused = true;
      this.form.setMaxLength(40);
   }

   public final void show(int index, EventListener callback) {
      this.form.onKey(index);
      if(!this.form.getText().equals("")) {
         this.callback = callback;
         this.visible = true;
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sv");
   }

   /**
    * Dropping the instance makes the next getInstance call build a fresh menu.
    */
   public static void staticSuperCleaningRoutine() {
      instance = null;
   }
}
