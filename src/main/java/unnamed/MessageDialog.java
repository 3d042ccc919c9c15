/*
 * Modal text-entry dialog made of a scrollable text panel for input and a wrapped prompt drawn
 * above the soft keys. Its "Đóng" and "OK" keys are bound to the actions given to setup. setup
 * must run before the first paint, since paintKeys reads the wrapped lines that setup stores.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageDialog extends SoftKeyScreen {

   private String[] messageLines;
   public Listener textPanel = new Listener();
   private Action okAction;
   private Action closeAction;

   static {
      CalraRel.classLoaded("b");
   }


   public MessageDialog() {
      this.textPanel.x = 16;
      this.textPanel.height = GameCanvas.screenHeight - BaseScreen.topMargin - 44;
      this.textPanel.width = GameCanvas.screenWidth - 32;
      this.textPanel.y = BaseScreen.topMargin + 2;
      this.textPanel.scrollable = true;
      // The right soft key is whatever the panel exposes as its slot.
      this.rightKey = this.textPanel.slot;
   }

   public final void setup(String message, Action onOk, Action onClose, int mode) {
      this.textPanel.setText("");
      this.textPanel.setStyle(mode);
      this.messageLines = FontSet.font.wrap(message, GameCanvas.screenWidth - 40);
      this.okAction = onOk;
      this.closeAction = onClose;
      this.leftKey = new MenuItem("Đóng", this.closeAction);
      this.centerKey = new MenuItem("OK", this.okAction);
   }

   public final void paintKeys(Graphics g) {
      BaseScreen.drawLowPanel(g);
      // Lines are stacked upward from 85 pixels above the bottom, by half their count. With 3
      // lines, font height 12 and screen height 208, drawing starts at 208 - 85 - 12 = 111.
      int startY = GameCanvas.screenHeight - 35 - 50 - (this.messageLines.length >> 1) * FontSet.font.getHeight();

      for(int i = 0; i < this.messageLines.length; ++i) {
         FontSet.font.drawText(g, this.messageLines[i], GameCanvas.centerX, startY, 2);
         startY += FontSet.font.getHeight();
      }

      this.textPanel.paint(g);
      super.paintKeys(g);
   }

   public final void onKey(int key) {
      this.textPanel.onKey(key);
      super.onKey(key);
   }

   public final void handleInput() {
      this.textPanel.update();
      super.handleInput();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("b");
   }

   public static void staticSuperCleaningRoutine() {}

}
