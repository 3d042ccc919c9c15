/*
 * paintKeys resets translation and clip, draws the backdrop image and prints each non-null slot's
 * label along the bottom edge. handleInput maps taps on the three BaseScreen.buttons rectangles,
 * and the key flags 5, 12 and 13, to the slots. A slot fires only when both its MenuItem and that
 * item's action are non-null.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

import calrarel.CalraRel;

/**
 * Base screen with three soft-key slots (left, center, right).
 * Handles both touch and keyboard input.
 */
public abstract class SoftKeyScreen {
    /**
     * Each slot may be null, which hides its label and disables it.
     */
    MenuItem leftKey;
    MenuItem centerKey;
    MenuItem rightKey;

    static {
        CalraRel.classLoaded("dz");
    }

    /**
     * Default does nothing.
     */
    public void onKey(int keyCode) {
    }

    public void paintKeys(Graphics gfx) {
        gfx.translate(-gfx.getTranslateX(), -gfx.getTranslateY());
        gfx.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);

        int centerY = 0;
        int texty = 0;
        // Screens taller than 200 pixels draw the row with no shift and lift labels 5 pixels.
        // Shorter screens push the backdrop 10 pixels below the bottom edge and lift the labels
        // 10, which leaves them at the same height as the backdrop.
        if (GameCanvas.screenHeight > 200) {
            centerY = 0;
            texty = 5;
        } else {
            centerY = 10;
            texty = 10;
        }

        // Anchor 40 is BOTTOM | RIGHT, so the backdrop's bottom-right corner sits at the screen's
        // bottom-right corner, plus the shift.
        gfx.drawImage(BaseScreen.backdropImage, GameCanvas.screenWidth, GameCanvas.screenHeight + centerY, 40);

        if (leftKey != null) {
            FontSet.font.drawText(gfx, leftKey.label, 5, GameCanvas.screenHeight - FontSet.font.getHeight() - texty + centerY, 0);
        }

        if (centerKey != null) {
            FontSet.font.drawText(gfx, centerKey.label,
                    GameCanvas.centerX,
                    GameCanvas.screenHeight - FontSet.font.getHeight() - texty + centerY, 2);
        }

        if (rightKey != null) {
            FontSet.font.drawText(gfx, rightKey.label, GameCanvas.screenWidth - 5, GameCanvas.screenHeight - FontSet.font.getHeight() - texty + centerY, 1);
        }
    }

    public void handleInput() {
        if (GameCanvas.pointerDown) {
            for (int i = 0; i < 3; i++) {
                // Each button is hit-tested as a 40 by 22 rectangle at its stored origin.
                // Overlapping buttons would all fire.
                if (GameCanvas.isPointerInRect(BaseScreen.buttons[i].x, BaseScreen.buttons[i].y, 40, 22)) {
                    switch (i) {
                        case 0:
                            if (leftKey != null && leftKey.action != null) {
                                leftKey.action.execute();
                            }
                            break;
                        case 1:
                            if (centerKey != null && centerKey.action != null) {
                                centerKey.action.execute();
                            }
                            break;
                        case 2:
                            if (rightKey != null && rightKey.action != null) {
                                rightKey.action.execute();
                            }
                    }
                }
            }

            // Clearing the flag after the loop makes one tap fire at most once per call.
            GameCanvas.pointerDown = false;
        }

        if (GameCanvas.keyPressed[5]) {
            // Each key flag is cleared before its action runs, so one press triggers one action.
            GameCanvas.keyPressed[5] = false;
            if (centerKey != null && centerKey.action != null) {
                centerKey.action.execute();
            }
        }

        if (GameCanvas.keyPressed[12]) {
            GameCanvas.keyPressed[12] = false;
            if (leftKey != null && leftKey.action != null) {
                leftKey.action.execute();
            }
        }

        if (GameCanvas.keyPressed[13]) {
            GameCanvas.keyPressed[13] = false;
            if (rightKey != null && rightKey.action != null) {
                rightKey.action.execute();
            }
        }

    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
