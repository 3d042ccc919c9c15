/*
 * Draws a player avatar as a square frame with an icon cut from a shared sprite sheet, and glides
 * it toward a target point over repeated moveTowardTarget calls. The two sheets are static and are
 * loaded once for the class. staticSuperCleaningRoutine drops them, and staticClinitSuperClone
 * loads them again by the same steps as the static block. Position and highlight size belong to
 * each instance, only moveTowardTarget changes them, and the draw methods read them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class AvatarSprite {
    int slot;
    private int iconIndex;
    String label;
    int posX;
    int posY;
    int targetX;
    int targetY;
    public boolean moving;
    /**
     * Half the side of the highlight box in pixels. Values above 24 shrink by 2 on each
     * moveTowardTarget call until they reach 24.
     */
    public int size = 24;
    private static Image iconBig;
    private static Image iconSmall;
    

    static {
        CalraRel.classLoaded("ed");
        ResourceLoader.openPack("/main");
        iconBig = ResourceLoader.loadImage("iconbig");
        iconSmall = ResourceLoader.loadImage("iconsmall");
        ResourceLoader.instance = null;
    }
    
  
    /**
     * Starts at the start point; later moveTowardTarget calls ease the position toward the target.
     */
    public AvatarSprite(int slot, int iconIndex,String label, int startX, int startY,
            int targetX, int targetY) {
        this.slot = slot;
        this.iconIndex = iconIndex;
        this.label = label;
        this.posX = startX;
        this.posY = startY;
        this.targetX = targetX;
        this.targetY = targetY;
    }
    
    /**
     * Draw frame.
     */
    public final void drawFrame(Graphics g) {
        g.setColor(0xaaaaaa);
        g.fillRect(this.posX - 18, this.posY - 18, 36, 36);
        g.setColor(0x5455d5);
        g.fillRect(this.posX - 16, this.posY - 16, 32, 32);
        // Icons sit one above another in 32-pixel rows, so iconIndex 2 starts at y 64. Anchor 3 is
        // HCENTER|VCENTER, which centres the icon on the position.
        g.drawRegion(iconSmall, 0, (this.iconIndex << 5)
                /*
                 * type
                 * icon
                 */, 32, 32, 0, this.posX, this.posY, 3);
        
        
    }
    
    /**
     * Draw highlight.
     */
    public final void drawHighlight(Graphics g) {
        g.setColor(0xffffff);
        // Draws an outer border of side 2*(size+2) around an inner fill of side 2*size; at size 24
        // these are 52 and 48 pixels.
        g.fillRect(this.posX - (this.size + 2), this.posY - (this.size + 2),
                this.size + 2 << 1, this.size + 2 << 1);
        g.setColor(0x6162fa);
        g.fillRect(this.posX - this.size, this.posY - this.size,
                this.size << 1, this.size << 1);
        // The big sheet uses 48-pixel rows. The offset bound is size-23, so the icon shakes while
        // size is above 24 and settles as size decays; for example, size 30 gives a bound of 7.
        g.drawRegion(iconBig, 0, (this.iconIndex * 48), 48, 48,
                0, this.posX + LobbyScreen.random.nextInt(this.size - 23),
                this.posY + LobbyScreen.random.nextInt(this.size - 23), 3); //random cua select user
        
      
        
    }
    
    /**
     * Moves one step toward the target position.
     */
    public final void moveTowardTarget() {
        if (this.size > 24) {
            this.size -= 2;
        }
        if (this.posX == this.targetX && this.posY == this.targetY) {
            this.moving = false;
            return;
        }
        
        // A horizontal gap of more than 200 pixels snaps both coordinates at once, with no easing.
        if (abs(this.posX - this.targetX) > 200) {
            this.posX = this.targetX;
            this.posY = this.targetY;
            return;
        }
        
        // Each call moves a third of the remaining gap, and integer division makes the steps
        // small, so the under-6 checks finish the move. From x 0 to 30 the positions are 10, 16,
        // 20, 23, then 25, which snaps to 30 in the same call.
        this.posX += (this.targetX - this.posX) / 3;
        this.posY += (this.targetY - this.posY) / 3;
        if (abs(this.posX - this.targetX) < 6) {
            this.posX = this.targetX;
        }
        if (abs(this.posY - this.targetY) < 6) {
            this.posY = this.targetY;
        }
        // moving stays true through the call that reaches the target and turns false on the next
        // call.
        this.moving = true;
    }
    
    /**
     * Abs.
     */
    private static int abs(int x) {
        return (x > 0) ? x : -x;
    }
    
    /**
     * Static clinit superclone.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ed");
        ResourceLoader.openPack("/main");
        iconBig = ResourceLoader.loadImage("iconbig");
        iconSmall = ResourceLoader.loadImage("iconsmall");
        ResourceLoader.instance = null;
    }
    
    /**
     * Static super cleaning routine.
     */
    public static void staticSuperCleaningRoutine() {
        iconBig = null;
        iconSmall = null;
    }
}
