/*
 * Holds one on-screen portrait that glides toward a target point and draws itself in a small or a
 * large framed form. The two icon sheets are static and shared by every instance. The static block
 * and initStatic load them, and clearStatic drops them, so initStatic must run again after
 * clearStatic before any paint call. Each frame, update changes radius, x and y, and paintSmall or
 * paintLarge then reads those fields.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

import calrarel.CalraRel;

public final class Avatar {

    private static Image iconBig;
    private static Image iconSmall;
    private int type;
    int id;
    String name;
    int x,  y,  targetX,  targetY;
    public int radius = 24;
    public boolean moving;

    static {
        CalraRel.classLoaded("no");
        ResourceLoader2.openPack("/main");
        iconBig = ResourceLoader2.getImage("iconbig");
        iconSmall = ResourceLoader2.getImage("iconsmall");
        // The pack data is cleared only after both images have been taken from the opened pack.
        ResourceLoader2.packData = null;
    }

    public Avatar(int id, int type, String name, int x, int y, int targetX, int targetY) {
        this.id = id;
        this.type = type;
        this.name = name;
        this.x = x;
        this.y = y;
        this.targetX = targetX;
        this.targetY = targetY;
    }

    public final void paintSmall(Graphics g) {
        g.setColor(0xFFFFFF-0x555555);
        g.fillRect(x - 18, y - 18, 36, 36);
        g.setColor(0x5455D5);
        g.fillRect(x - 16, y - 16, 32, 32);
        // The small sheet is a vertical strip of 32-pixel frames, so type 3 starts at y = 96. The
        // 36-pixel light box behind the 32-pixel fill leaves a 2-pixel border.
        g.drawRegion(iconSmall, 0, (type << 5), 32, 32, Sprite.TRANS_NONE, x, y, (Graphics.HCENTER | Graphics.VCENTER));
    }

    public final void paintLarge(Graphics g) {
        g.setColor(0xFFFFFF);
        g.fillRect(x - (radius + 2), y - (radius + 2), (radius + 2) << 1, (radius + 2) << 1);
        g.setColor(0x6162FA);
        g.fillRect(x - radius, y - radius,  radius << 1,  radius << 1);
        // The jitter bound is radius - 23. At radius 24 it is 1, so the offset is 0. At radius 30
        // the icon shifts by 0 to 6 pixels on each axis.
        g.drawRegion(iconBig, 0, type * 48, 48, 48, Sprite.TRANS_NONE, x + MainMenu.random.nextInt(radius - 23), y + MainMenu.random.nextInt(radius - 23), (Graphics.HCENTER | Graphics.VCENTER));
    }

    public final void update() {
        if (radius > 24) {
            // Radius shrinks by 2 per update until it is no longer above 24: 30 ends at 24, while
            // 25 steps to 23.
            radius -= 2;
        }
        if (x == targetX && y == targetY) {
            moving = false;
        } else if (Avatar.abs(x - targetX) > 200) {
            x = targetX;
            y = targetY;
        } else {
            // Each frame moves a third of the remaining gap: x = 0 toward 90 gives 30, 50, 63. The
            // snaps below are needed because once the gap is under 3, the integer division yields
            // 0 and the avatar would never arrive.
            x += (targetX - x) / 3;
            y += (targetY - y) / 3;
            if (Avatar.abs(x - targetX) < 6) {
                x = targetX;
            }
            if (Avatar.abs(y - targetY) < 6) {
                y = targetY;
            }
            moving = true;
        }
    }

    private static int abs(int x) {
        return (x > 0) ? x : -x;
    }

    public static void initStatic() {
        CalraRel.classLoaded("no");
        ResourceLoader2.openPack("/main");
        iconBig = ResourceLoader2.getImage("iconbig");
        iconSmall = ResourceLoader2.getImage("iconsmall");
        ResourceLoader2.packData = null;
    }

    public static void clearStatic() {
        iconBig = null;
        iconSmall = null;
    }
}
