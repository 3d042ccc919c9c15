/*
 * Paints a small framed badge at the top right of the screen, holding an icon and the count field.
 * The two images load from the /main resource path during class initialization;
 * staticSuperCleaningRoutine drops them and staticClinitSuperClone loads them again.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class MessageBadge extends BaseView
{
  public static Image[] images;
  public int count;

  public final void paint(Graphics paramGraphics)
  {
    // Undoes whatever translation the caller left, so the positions below are absolute. On a
    // 240-pixel-wide screen the 34 by 20 frame starts at x 180, the icon at 184 and the count at
    // 208.
    paramGraphics.translate(-paramGraphics.getTranslateX(), -paramGraphics.getTranslateY());
    paramGraphics.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
    Screen.drawFrame(paramGraphics, Dialogs.screenWidth - 60, 5, 34, 20);
    paramGraphics.drawImage(images[0], Dialogs.screenWidth - 60 + 4, 9, 0);
    Fonts.smallFont.drawText(paramGraphics, new StringBuffer().append(this.count).toString(), Dialogs.screenWidth - 60 + 28, 9, 2);
  }

  static
  {
    CalraRel.classLoaded("lx");
    images = new Image[2];
    ResourceLoader2.setPath("/main");
    images[0] = ResourceLoader2.loadImage("msg0");
    images[1] = ResourceLoader2.loadImage("msg1");
    ResourceLoader2.cache = null;
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lx");
    images = new Image[2];
    ResourceLoader2.setPath("/main");
    images[0] = ResourceLoader2.loadImage("msg0");
    images[1] = ResourceLoader2.loadImage("msg1");
    ResourceLoader2.cache = null;
  }

  public static void staticSuperCleaningRoutine()
  {
    images = null;
  }
}
