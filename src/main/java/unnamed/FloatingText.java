/*
 * Text label that moves on screen and removes itself from GameCanvas.effects when done. The
 * four-argument constructor makes a plain label that shifts y by distance every other frame and is
 * removed once age passes 40. The five-argument constructor aims the label at a target point and
 * moves it along that angle with a step that grows each update. It snaps to the target once the
 * summed steps pass the distance and is removed after more than 20 updates there.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class FloatingText {

    static {
        CalraRel.classLoaded("fy");
    }

    private String text;
    private int x;
    private int y;
    private int targetX;
    private int targetY;
    private int age;
    private int distance;
    private int travelled;
    private boolean animated = false;
    private int angle;
    private int steps;

    public FloatingText(int x, int y, String text, int distance) {
        this.distance = distance;
        this.x = x;
        this.y = y;
        this.text = text;
        this.age = 0;
        this.animated = false;
    }

    public FloatingText(int x, int y, int targetX, int targetY, String text) {
        this.x = x;
        this.y = y;
        this.targetX = targetX;
        this.targetY = targetY;
        this.age = 0;
        this.text = text;
        this.distance = GameUtil.distance(x, y, targetX, targetY);
        // Screen y grows downward, so dy is negated here, and update negates the sine term again
        // to move back in screen space.
        this.angle = GameUtil.atan2(targetX - x, -(targetY - y));
        this.animated = true;
        this.steps = 0;
    }

    public final void update() {
        // age also serves as speed: the animated label's nth update moves it by 2n.
        this.age += 2;
        int stepX;
        int stepY;
        if(!this.animated) {
            // Removal does not end this update, so the label still moves once more.
            if(this.age > 40) {
                GameCanvas.effects.removeElement(this);
            }

            if(GameCanvas.frameCounter % 2 == 0) {
                this.y += this.distance;
            }
        } else {
            stepX = this.age * GameUtil.cos(GameUtil.normalizeAngle(this.angle)) >> 10;
            stepY = -(this.age * GameUtil.sin(GameUtil.normalizeAngle(this.angle))) >> 10;
            // travelled sums the growing steps, e.g. 2 + 4 + 6 + 8 = 20 after four updates, and
            // arrival is detected when it exceeds the straight-line distance.
            this.travelled += this.age;
            if(this.travelled > this.distance) {
                this.x = this.targetX;
                this.y = this.targetY;
                ++this.steps;
                if(this.steps > 20) {
                    GameCanvas.effects.removeElement(this);
                }
            } else {
                this.x += stepX;
                this.y += stepY;
            }
        }

    }

    public final void draw(Graphics graphics) {
        FontSet.font.drawText(graphics, this.text, this.x, this.y, 2);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fy");
    }

    public static void staticSuperCleaningRoutine() {}
}
