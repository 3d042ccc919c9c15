/*
 * Floating text with two modes. The four-argument constructor makes text that drifts vertically by
 * life pixels on every other frame and is removed once age passes 40, which takes 21 updates. The
 * five-argument constructor makes text that flies toward a target with growing speed, snaps onto
 * it, and is removed after 21 further updates there.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

public final class Effect {
  private String text;
  private int x;
  private int targetX;
  private int targetY;
  private int y;
  private int age;
  private int lifeSpan;
  private int travelled;
  private boolean moving = false;
  private int angle;
  private int steps;

  static {
    CalraRel.classLoaded("pk");
  }

  public Effect(final int xPos, final int yPos, final String text, final int life) {
    this.lifeSpan = life;
    this.x = xPos;
    this.y = yPos;
    this.text = text;
    this.age = 0;
    this.moving = false;
  }

  /**
   * lifeSpan holds the distance to travel. The y difference is negated for atan2 because screen y
   * grows downward.
   */
  public Effect(final int x1, final int y1, final int x2, final int y2, final String text) {
    this.x = x1;
    this.y = y1;
    this.targetX = x2;
    this.targetY = y2;
    this.age = 0;
    this.text = text;
    this.lifeSpan = GameUtil2.distance(x1, y1, x2, y2);
    this.angle = GameUtil2.atan2(x2 - x1, -(y2 - y1));
    this.moving = true;
    this.steps = 0;
  }

  public final void update() {
    // In moving mode, age acts as the speed and rises by 2 each update. After n updates, travelled
    // is n(n+1), so for a distance of 100 the text reaches its target on update 10 (110 > 100).
    this.age += 2;
    if (!this.moving) {
      if (this.age > 40) {
        Dialogs.effects.removeElement(this);
      }

      if (Dialogs.frameCounter % 2 == 0) {
        // In this mode lifeSpan is the vertical step per move, and removal does not stop the last
        // move.
        this.y += this.lifeSpan;
      }
    } else {
      Effect effect = this;
      // The step along the angle is age times cosine or sine, scaled down by 1024 through the
      // right shift.
      int dx = effect.age * GameUtil2.cos(GameUtil2.normalizeAngle(effect.angle)) >> 10;
      int dy = -(effect.age * GameUtil2.sin(GameUtil2.normalizeAngle(effect.angle))) >> 10;
      effect.travelled += effect.age;
      if (effect.travelled > effect.lifeSpan) {
        effect.x = effect.targetX;
        effect.y = effect.targetY;
        effect.steps++;
        if (effect.steps > 20) {
          Dialogs.effects.removeElement(effect);
          return;
        }
      } else {
        effect.x += dx;
        effect.y += dy;
      }
    }

  }

  public final void draw(Graphics graphics) {
    Fonts.smallFont.drawText(graphics, this.text, this.x, this.y, 2);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pk");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
