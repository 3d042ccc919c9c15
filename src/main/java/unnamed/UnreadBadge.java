/*
 * Draws an unread-message counter in a small panel near the top-right corner, using icons loaded
 * once into the static images array. MessageScreen.show resets count and removes the badge from
 * GameCanvas.updaters, and MessageScreen rows reuse images[0].
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class UnreadBadge
extends Renderable {
    public static Image[] images;
    public int count;

    static {
        CalraRel.classLoaded("co");
        // Both icons are read from the opened pack, and then ResourceLoader.instance is cleared;
        // staticClinitSuperClone repeats this load and staticSuperCleaningRoutine drops the
        // images.
        images = new Image[2];
        ResourceLoader.openPack("/main");
        UnreadBadge.images[0] = ResourceLoader.loadImage("msg0");
        UnreadBadge.images[1] = ResourceLoader.loadImage("msg1");
        ResourceLoader.instance = null;
    }

    @Override
    public final void paint(Graphics graphics) {
        // Undoing the current translation and resetting the clip puts the badge in absolute screen
        // coordinates, whatever was drawn before.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        BaseScreen.drawPanel(graphics, GameCanvas.screenWidth - 60, 5, 34, 20);
        graphics.drawImage(images[0], GameCanvas.screenWidth - 60 + 4, 9, 0);
        FontSet.font.drawText(graphics, new StringBuffer().append(this.count).toString(), GameCanvas.screenWidth - 60 + 28, 9, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("co");
        images = new Image[2];
        ResourceLoader.openPack("/main");
        UnreadBadge.images[0] = ResourceLoader.loadImage("msg0");
        UnreadBadge.images[1] = ResourceLoader.loadImage("msg1");
        ResourceLoader.instance = null;
    }

    public static void staticSuperCleaningRoutine() {
        images = null;
    }
}
