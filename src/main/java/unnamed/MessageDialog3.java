/*
 * Soft-key message box: show wraps the text to the screen width less 40 pixels and stores the
 * three soft-key items. paint then draws the compact or full panel, the text lines centred and the
 * soft keys. show must run before the first paint, because paint reads lines.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MessageDialog3 extends SoftKeyBar {

   public String[] lines;
   public boolean compact = false;

   static {
      CalraRel.classLoaded("nz");
   }


   public final void show(String text, MenuItem2 left, MenuItem2 center, MenuItem2 right) {
      this.lines = Fonts.font.wrapText(text, Dialogs.screenWidth - 40);
      this.leftSoftKey = left;
      this.centerSoftKey = center;
      this.rightSoftKey = right;
   }

   public final void paint(Graphics graphics) {
      if(this.compact) {
         Screen.drawTitlePanel(graphics);
      } else {
         Screen.drawPanel(graphics);
      }

      // Text block sits above a 75-pixel bottom margin, raised by half the line count; e.g. height
      // 320, 4 lines of 16 pixels gives 320-75-32 = 213, so lines start at 213, 229, 245 and 261.
      int top = Dialogs.screenHeight - 25 - 50 - (this.lines.length >> 1) * Fonts.font.getHeight();
      int i = 0;

      for(int y = top; i < this.lines.length; y += Fonts.font.getHeight()) {
         Fonts.font.drawText(graphics, this.lines[i], Dialogs.centerX, y, 2);
         ++i;
      }

      super.paint(graphics);
   }

   public final void handleInput() {
      super.handleInput();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("nz");
   }

   public static void staticSuperCleaningRoutine() {}
}
