/*
 * A ticker that scrolls one line of text leftwards across a 15-pixel strip at the top of the
 * screen. setText starts it at the right edge. Each reset call moves it 2 pixels, and it removes
 * itself from Dialogs.drawables once past minX.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class MarqueeBar extends BaseView {
   private String text;
   private int x;
   private int minX;

   static {
      CalraRel.classLoaded("su");
   }

   public final void setText(String text) {
      this.text = text;
      this.x = Dialogs.screenWidth;
      // For example, a 100-pixel-wide text is removed once x drops below -100.
      this.minX = -Fonts.instance.stringWidth(text);
   }

   // scrolls the text left and removes the bar once it has left the screen
   public final void reset() {
      this.x -= 2;
      if(this.x < this.minX) {
         Dialogs.drawables.removeElement(this);
      }

   }

   public final void paint(Graphics g) {
      // Clears earlier translation so the bar uses absolute screen coordinates, then clips the
      // text to the top 16 rows.
      g.translate(-g.getTranslateX(), -g.getTranslateY());
      g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
      g.setColor(205314);
      g.fillRect(0, 0, Dialogs.screenWidth, 15);
      g.setClip(0, 0, Dialogs.screenWidth, 16);
      g.translate(this.x, 0);
      Fonts.instance.drawString(g, this.text, 10, 4, 0);
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("su");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
