/*
 * Counts update ticks to fade the centred logo in and out on black, reading the canvas size from
 * DisplayHolder each tick, then calls the login screen's onEnter.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

/**
 * Splash screen that shows the logo for about fifty update ticks and then moves on to
 * GameCanvas.loginScreen.
 */
public final class SplashCanvas extends BaseScreen {
    private static int frame;
    private static int phase;
    private static Image logo;

    public final void update() {
        // phase follows frame for ticks 0 to 3 and holds at 3 until tick 46, then counts down:
        // frame 47 gives 3, 50 gives 0 and 51 gives -1, which hides the logo in render.
        if(frame < 4) {
            phase = frame;
        }
        // From frame 52 on, the logo is released and the login screen is entered.
        if(frame > 51) {
            logo = null;
            GameCanvas.loginScreen.onEnter();
        }
        else if(frame > 46) {
            phase = 4 - (frame - 46);
        }

        GameCanvas.screenWidth = DisplayHolder.instance.getWidth();
        GameCanvas.screenHeight = DisplayHolder.instance.getHeight();
        frame++;
    }

    public final void render(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);

        if(logo != null && phase >= 0) {
            g.drawImage(logo, GameCanvas.screenWidth >> 1, GameCanvas.screenHeight >> 1, 3);
        }
    }

    static {
        CalraRel.classLoaded("ho");
        ResourceLoader.instance = new ResourceLoader("/main");
        logo = ResourceLoader.loadImage("lg");
        ResourceLoader.instance = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ho");
        ResourceLoader.instance = new ResourceLoader("/main");
        logo = ResourceLoader.loadImage("lg");
        ResourceLoader.instance = null;
    }

    /**
     * Resets the counter and phase, so the sequence starts again from frame 0.
     */
    public static void staticSuperCleaningRoutine() {
        frame = 0;
        phase = 0;
        logo = null;
    }
}
