/*
 * Draws and dispatches three soft keys (left, center and right), each a MenuItem2 whose label is
 * painted on a bar along the bottom of the screen and whose action runs on a tap or key press. A
 * slot left null is neither drawn nor triggered. A key whose action is null is drawn but ignored.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// Abstract class for soft key bar at bottom of screen
public abstract class SoftKeyBar {

    MenuItem2 leftSoftKey;
    MenuItem2 centerSoftKey;
    MenuItem2 rightSoftKey;

    static {
        CalraRel.classLoaded("nj");
    }

    public void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, Dialogs.screenWidth, Dialogs.screenHeight);
        int x = 0;
        int y = 0;
        int yOffset = 0;
        int textYOffset = 5;
        // Screens up to 200 pixels tall push the bar 10 pixels down past the bottom edge. Labels
        // then sit at screenHeight minus the font height, and 5 pixels higher on taller screens.
        // Example: height 180 with a 12-pixel font puts labels at 168, and height 320 puts them at
        // 303.
        if (Dialogs.screenHeight > 200) {
            yOffset = 0;
            textYOffset = 5;
        } else {
            yOffset = 10;
            textYOffset = 10;
        }
        // Anchor 40 is BOTTOM | RIGHT, so the bar image hangs from the screen's bottom-right
        // corner, shifted down by yOffset.
        g.drawImage(Screen.barImage, Dialogs.screenWidth, Dialogs.screenHeight + yOffset, 40);
        if (leftSoftKey != null) {
            Fonts.regularFont.drawText(g, leftSoftKey.label, 5, Dialogs.screenHeight - Fonts.regularFont.getHeight() - textYOffset + yOffset, 0);
        }
        if (centerSoftKey != null) {
            Fonts.regularFont.drawText(g, centerSoftKey.label, Dialogs.centerX, Dialogs.screenHeight - Fonts.regularFont.getHeight() - textYOffset + yOffset, 2);
        }
        if (rightSoftKey != null) {
            Fonts.regularFont.drawText(g, rightSoftKey.label, Dialogs.screenWidth - 5, Dialogs.screenHeight - Fonts.regularFont.getHeight() - textYOffset + yOffset, 1);
        }
    }

    /**
     * Empty by default; subclasses may override it.
     */
    public void onKeyPressed(int keyCode) {
    }

    public void handleInput() {
        if (Dialogs.pointerReleased) {
            // Indexes 0, 1 and 2 map to the left, center and right keys, each with a 40 by 22
            // touch area at its Screen.touchAreas position. Every area hit by the release fires
            // its key.
            for (int softkeyIdx = 0; softkeyIdx < 3; softkeyIdx++) {
                if (Dialogs.isTouchIn(Screen.touchAreas[softkeyIdx].x, Screen.touchAreas[softkeyIdx].y, 40, 22)) {
                    switch (softkeyIdx) {
                        case 0: {
                            if (leftSoftKey != null && leftSoftKey.action != null) {
                                leftSoftKey.action.execute();
                            }
                        }
                        break;
                        case 1: {
                            if (centerSoftKey != null && centerSoftKey.action != null) {
                                centerSoftKey.action.execute();
                            }
                        }
                        break;
                        case 2: {
                            if (rightSoftKey != null && rightSoftKey.action != null) {
                                rightSoftKey.action.execute();
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
            // The release is consumed even when it hit no soft key.
            Dialogs.pointerReleased = false;
        }
        // Key 5 triggers the center key, 12 and 13 the left and right soft keys
        if (Dialogs.keysDown[5]) {
            // Each flag is cleared before its action runs, so one press fires once. The three
            // checks are independent, so several keys can fire in a single call.
            Dialogs.keysDown[5] = false;
            if (centerSoftKey != null && centerSoftKey.action != null) {
                centerSoftKey.action.execute();
            }
        }
        if (Dialogs.keysDown[12]) {
            Dialogs.keysDown[12] = false;
            if (leftSoftKey != null && leftSoftKey.action != null) {
                leftSoftKey.action.execute();
            }
        }
        if (Dialogs.keysDown[13]) {
            Dialogs.keysDown[13] = false;
            if (rightSoftKey != null && rightSoftKey.action != null) {
                rightSoftKey.action.execute();
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nj");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
