/*
 * Animates a single-pixel star on the MainScreen. Each render call draws the star and advances a
 * small state machine, using the scene's random generator for colour flicker and a tick counter
 * with a period for a twinkle that grows and shrinks.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

class Sparkle
{

    private int posX;
    private int posY;
    /**
     * States 0 to 3 are flicker colours and -1 to -4 are twinkle sizes; any other value draws
     * nothing and never changes.
     */
    private int state;
    /**
     * Twinkle direction: -1 while growing toward -4, +1 while shrinking back to -1.
     */
    private int step;
    private int tick;
    private int period;
    final MainScreen scene;

    public Sparkle(MainScreen ms, int x, int y, int state)
    {
        scene = ms;
        step = -1;
        tick = 0;
        period = 3;
        posX = x;
        posY = y;
        this.state = state;
        tick = 0;
    }

    public void render(Graphics g)
    {
        tick++;
        if(state == 0)
        {
            g.setColor(0xffffff);
            g.fillRect(posX, posY, 1, 1);
        } else
        if(state == 1)
        {
            g.setColor(255);
            g.fillRect(posX, posY, 1, 1);
            // The remainder lies in -9..9 and is made non-negative, so r is 0..9; values 0 to 2 (a
            // 3 in 10 chance) pick state 1, 2 or 3, and otherwise the state stays.
            int r = MainScreen.getRandom(scene).nextInt() % 10;
            if(r < 0)
                r *= -1;
            if(r < 3)
                state = r + 1;
        } else
        if(state == 2)
        {
            g.setColor(65280);
            g.fillRect(posX, posY, 1, 1);
            int r = MainScreen.getRandom(scene).nextInt() % 10;
            if(r < 0)
                r *= -1;
            if(r < 3)
                state = r + 1;
        } else
        if(state == 3)
        {
            int r = MainScreen.getRandom(scene).nextInt() % 10;
            if(r < 0)
                r *= -1;
            if(r < 3)
                state = r + 1;
        } else
        if(state == -1)
        {
            g.setColor(0xffffff);
            g.fillRect(posX, posY, 1, 1);
            // With period 3 the state moves one step every third render, giving -1, -2, -3, -4,
            // -3, -2, -1, -2 and so on, with the sign of step flipping at each end.
            if(tick % period == 0)
            {
                if(step > 0)
                    step = -step;
                state += step;
            }
        } else
        if(state == -2)
        {
            g.setColor(0xffffff);
            // The vertical arm grows by two pixels per level, 1, 3, 5 then 7 tall, while the
            // horizontal bar stays 3 wide.
            g.fillRect(posX - 1, posY, 3, 1);
            g.fillRect(posX, posY - 1, 1, 3);
            if(tick % period == 0)
                state += step;
        } else
        if(state == -3)
        {
            g.setColor(0xffffff);
            g.fillRect(posX - 1, posY, 3, 1);
            g.fillRect(posX, posY - 2, 1, 5);
            if(tick % period == 0)
                state += step;
        } else
        if(state == -4)
        {
            g.setColor(0xffffff);
            g.fillRect(posX - 1, posY, 3, 1);
            g.fillRect(posX, posY - 3, 1, 7);
            if(tick % period == 0)
            {
                if(step < 0)
                    step = -step;
                state += step;
            }
        }
    }

    static int getPosY(Sparkle sparkle)
    {
        return sparkle.posY;
    }

    static void setPeriod(Sparkle sparkle, int period)
    {
        sparkle.period = period;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("sb");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    static 
    {
        CalraRel.classLoaded("sb");
    }
}
