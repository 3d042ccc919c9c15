/*
 * Treats an image as a vertical strip of equal-sized frames stacked top to bottom, and draws a
 * single frame chosen by its index. The constructor works out the frame count and each frame's top
 * row. The two draw methods differ only in anchor and transform handling.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SpriteStrip {
   private int frameWidth;
   private int frameHeight;
   private int frameCount;
   private Image image;
   private int[] rowOffsets;
   private int imageHeight;

   static {
      CalraRel.classLoaded("sq");
   }

   public SpriteStrip(Image image, int frameWidth, int frameHeight) {
      this.image = image;
      this.frameWidth = frameWidth;
      this.frameHeight = frameHeight;
      this.imageHeight = image.getHeight();
      // Integer division drops any partial frame at the bottom. For example, a 100-pixel-tall
      // image with 32-pixel frames gives 3 frames at rows 0, 32 and 64.
      this.frameCount = this.imageHeight / frameHeight;
      this.rowOffsets = new int[this.frameCount];

      for(int i = 0; i < this.frameCount; ++i) {
         this.rowOffsets[i] = i * frameHeight;
      }

   }

   public final void drawFrameAt(int frame, int x, int y, int transform, Graphics g) {
      // Out-of-range frame numbers, including negative ones, draw nothing.
      if(frame >= 0 && frame < this.frameCount) {
         // Anchor 20 is Graphics.TOP | Graphics.LEFT, so x,y is the frame's top-left corner.
         g.drawRegion(this.image, 0, this.rowOffsets[frame], this.frameWidth, this.frameHeight, transform, x, y, 20);
      }

   }

   // the transform argument is ignored; the frame is drawn untransformed
   public final void drawFrameAligned(int frame, int x, int y, int transform, int anchor, Graphics g) {
      if(frame >= 0 && frame < this.frameCount) {
         g.drawRegion(this.image, 0, this.rowOffsets[frame], this.frameWidth, this.frameHeight, 0, x, y, anchor);
      }

   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("sq");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
