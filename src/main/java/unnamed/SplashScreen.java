/*
 * Splash screen driven by a static frame counter. update advances the counter each call and copies
 * the display size into Dialogs. paint fills the screen black and draws the centred logo while the
 * logo is loaded and alpha is not negative. Once the counter passes 51, update drops the logo and
 * enters Dialogs.loginScreen.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class SplashScreen extends Screen
{
    /**
     * Counts update calls; it starts at 0 and is reset only by staticSuperCleaningRoutine.
     */
    private static int frameCount;
    private static int alpha;
    private static Image logoImage;
    
    @Override
    public void update() {
        // alpha follows frames 0 to 3, then holds at 3. It serves only as the drawing gate in
        // paint.
        if (SplashScreen.frameCount < 4) {
            SplashScreen.alpha = SplashScreen.frameCount;
        }
        // From frame 52 on, every further update call drops the logo and calls onEnter again.
        if (SplashScreen.frameCount > 51) {
            SplashScreen.logoImage = null;
            Dialogs.loginScreen.onEnter();
        }
        else if (SplashScreen.frameCount > 46) {
            // Frames 47 to 51 give alpha 3, 2, 1, 0 and -1; at -1 paint stops drawing the logo.
            SplashScreen.alpha = 4 - (SplashScreen.frameCount - 46);
        }
        // The screen size is refreshed on every frame, so the other screens see the current width
        // and height.
        Dialogs.screenWidth = DisplayHolder.instance.getWidth();
        Dialogs.screenHeight = DisplayHolder.instance.getHeight();
        ++SplashScreen.frameCount;
    }
    
    @Override
    public void paint(final Graphics graphics) {
        graphics.setColor(0);
        graphics.fillRect(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
        if (SplashScreen.logoImage != null && SplashScreen.alpha >= 0) {
            graphics.drawImage(SplashScreen.logoImage, Dialogs.screenWidth >> 1, Dialogs.screenHeight >> 1, 3);
        }
    }
    
    static {
        CalraRel.classLoaded("rd");
        // A temporary loader for /main loads the logo and is cleared straight away.
        ResourceLoader2.instance = new ResourceLoader2("/main");
        SplashScreen.logoImage = ResourceLoader2.loadImage("lg");
        ResourceLoader2.instance = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rd");
        ResourceLoader2.instance = new ResourceLoader2("/main");
        SplashScreen.logoImage = ResourceLoader2.loadImage("lg");
        ResourceLoader2.instance = null;
    }

    /**
     * Resets the counters so the splash starts over. staticClinitSuperClone must run afterward to
     * reload the logo.
     */
    public static void staticSuperCleaningRoutine() {
        frameCount = 0;
        alpha = 0;
        logoImage = null;
    }
}
