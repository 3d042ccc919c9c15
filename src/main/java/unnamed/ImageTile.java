/*
 * Drawable tile record whose Image is fetched lazily: the first paint with no image asks
 * ImageCache2.getImage for one, passing the tile itself. The kind, level, index and state bytes
 * are set by the constructors and are available to that lookup.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class ImageTile
{
    public short index;
    public byte state;
    public byte kind;
    public byte level;
    public Image image;

    static {
        CalraRel.classLoaded("ra");
    }
    
    public ImageTile() {
        this.state = 0;
    }
    
    /**
     * Leaves index 0 and image null, so the first paint resolves the image through the cache.
     */
    public ImageTile(final int kind, final int level) {
        this.state = 0;
        this.kind = (byte)kind;
        this.level = (byte)level;
    }
    
    public ImageTile(final int kind, final int index, final int state, final Image image) {
        this.state = 0;
        this.kind = (byte)kind;
        this.index = (short)index;
        this.state = (byte)state;
        this.image = image;
    }
    
    /**
     * x, y and anchor go unchanged to Graphics.drawImage.
     */
    public final void paint(final Graphics graphics, final int x, final int y, final int anchor) {
        // If the cache returns null, nothing is drawn and the lookup is tried again on the next
        // paint.
        if (this.image == null) {
            this.image = ImageCache2.getInstance().getImage(this);
        }
        if (this.image != null) {
            graphics.drawImage(this.image, x, y, anchor);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ra");
    }

    public static void staticSuperCleaningRoutine() {}
}
