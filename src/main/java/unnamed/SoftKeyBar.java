package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

// Abstract class for soft key bar at bottom of screen
public abstract class SoftKeyBar {

    /**
     * Left, centre and right soft keys; null hides the label and ignores taps and keys for that
     * slot.
     */
    Command3 leftSoftKey;
    Command3 centerSoftKey;
    Command3 rightSoftKey;

    static {
        CalraRel.classLoaded("nj");
    }

    public void paint(Graphics g) {
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GameScreen2.width, GameScreen2.height);
        int x = 0;
        int y = 0;
        int yOffset = 0;
        int textYOffset = 5;
        // Screens 200 px tall or less push the bar image 10 px lower. Labels sit at height -
        // fontHeight - 5 on tall screens and height - fontHeight on short ones; e.g. font 12 gives
        // 203 on a 220 px screen, 168 on 180 px.
        if (GameScreen2.height > 200) {
            yOffset = 0;
            textYOffset = 5;
        } else {
            yOffset = 10;
            textYOffset = 10;
        }
        // Anchor 40 is BOTTOM|RIGHT, so the bar's bottom-right corner sits at the screen corner
        // shifted down by yOffset.
        g.drawImage(Screen.barImage, GameScreen2.width, GameScreen2.height + yOffset, 40);
        if (leftSoftKey != null) {
            Fonts.regular.drawText(g, leftSoftKey.label, 5, GameScreen2.height - Fonts.regular.getHeight() - textYOffset + yOffset, 0);
        }
        if (centerSoftKey != null) {
            Fonts.regular.drawText(g, centerSoftKey.label, GameScreen2.centerX, GameScreen2.height - Fonts.regular.getHeight() - textYOffset + yOffset, 2);
        }
        if (rightSoftKey != null) {
            Fonts.regular.drawText(g, rightSoftKey.label, GameScreen2.width - 5, GameScreen2.height - Fonts.regular.getHeight() - textYOffset + yOffset, 1);
        }
    }

    public void onKeyPressed(int keyCode) {
    }

    public void handleInput() {
        if (GameScreen2.pointerPressed) {
            // Each touch area is 40x22 px; index 0 is left, 1 centre, 2 right.
            for (int softkeyIdx = 0; softkeyIdx < 3; softkeyIdx++) {
                if (GameScreen2.isPointerIn(Screen.touchAreas[softkeyIdx].x, Screen.touchAreas[softkeyIdx].y, 40, 22)) {
                    switch (softkeyIdx) {
                        case 0: {
                            if (leftSoftKey != null && leftSoftKey.action != null) {
                                leftSoftKey.action.onComplete();
                            }
                        }
                        break;
                        case 1: {
                            if (centerSoftKey != null && centerSoftKey.action != null) {
                                centerSoftKey.action.onComplete();
                            }
                        }
                        break;
                        case 2: {
                            if (rightSoftKey != null && rightSoftKey.action != null) {
                                rightSoftKey.action.onComplete();
                            }
                        }
                        break;
                        default:
                            break;
                    }
                }
            }
            // The press is consumed even when it misses every area.
            GameScreen2.pointerPressed = false;
        }
        // Key 5 triggers the center key, 12 and 13 the left and right soft keys
        if (GameScreen2.keys[5]) {
            // Each flag is cleared before its action runs, so one press fires once; keys 5, 12 and
            // 13 are checked independently, so several can fire in one call.
            GameScreen2.keys[5] = false;
            if (centerSoftKey != null && centerSoftKey.action != null) {
                centerSoftKey.action.onComplete();
            }
        }
        if (GameScreen2.keys[12]) {
            GameScreen2.keys[12] = false;
            if (leftSoftKey != null && leftSoftKey.action != null) {
                leftSoftKey.action.onComplete();
            }
        }
        if (GameScreen2.keys[13]) {
            GameScreen2.keys[13] = false;
            if (rightSoftKey != null && rightSoftKey.action != null) {
                rightSoftKey.action.onComplete();
            }
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("nj");
    }

    public static void staticSuperCleaningRoutine() {
    }

}
