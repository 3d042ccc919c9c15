/*
 * Settings screen for a vibration level of 0 to 10, read from storage under "vibrate" when built
 * and saved again after each change. render draws a row of ten tick images, handleInput changes
 * the level by touch or by keys, and update is empty because all changes come from input.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class VibrateSettingScreen extends BaseScreen {
    private static Image[] ticks;
    public int vibrateLevel;

    public VibrateSettingScreen() {
        // The stored value is used as loaded, with no clamping; any value above 10 fills all ten
        // ticks.
        this.vibrateLevel = GameUtil.loadByte("vibrate");
        this.midSlot = new MenuItem("OK", new QueueAction(this));
    }

    public final void update() {
    }

    public final void render(final Graphics g) {
        g.setClip(0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight);
        BaseScreen.drawBackground(g);
        FontSet.title.drawText(g, "CẤU HÌNH", 10, 3, 0);
        g.setColor(3502080);
        g.fillRect(0, 25, GameCanvas.screenWidth, BaseScreen.topMargin);
        FontSet.font.drawText(g, "Chọn cấu hình:", 10, 28, 0);
        int x = GameCanvas.centerX - 50;
        int y = GameCanvas.centerY - 40;
        // The "~" and "#" hints blink: they show when frameCounter % 10 is 3 to 9, seven frames in
        // every ten.
        if(GameCanvas.frameCounter % 10 > 2) {
            FontSet.font.drawText(g, "~", x - 15, y + 22, 0);
            FontSet.font.drawText(g, "#", x + 103, y + 22, 0);
        }
        FontSet.font.drawText(g, "Rung:", x, y, 0);
        y += BaseScreen.topMargin;
        for(int i = 0; i < 10; ++i) {
            // Image 0 marks filled slots: with vibrateLevel 4, slots 0 to 3 use ticks[0] and slots
            // 4 to 9 use ticks[1].
            g.drawImage(VibrateSettingScreen.ticks[(i < this.vibrateLevel) ? 0 : 1], x + i * 10, y, 0);
        }
        // Called last, so anything the base class draws lands on top of this content.
        super.render(g);
    }

    public final void handleInput() {
        // Base input handling runs first, before this screen reads the pointer and the keys.
        super.handleInput();
        boolean hasInput = false;
        int x = GameCanvas.centerX - 50;
        // Same x and row as the tick row in render: the minus zone is a 20 by 20 square starting
        // 22 pixels left of the row, and the plus zone starts 96 pixels right of its start.
        int y = GameCanvas.centerY - 40 + BaseScreen.topMargin;
        if(GameCanvas.pointerDown) {
            if(GameCanvas.isPointerInRect(x - 22, y, 20, 20)) {
                hasInput = true;
                this.vibrateLevel--;
                if(this.vibrateLevel < 0) {
                    this.vibrateLevel = 0;
                }
            }
            else if(GameCanvas.isPointerInRect(x + 96, y, 20, 20)) {
                hasInput = true;
                this.vibrateLevel++;
                if(this.vibrateLevel > 10) {
                    this.vibrateLevel = 10;
                }
            }
        }
        // Keys are read even after a touch, so a touch and a key in the same call both apply; each
        // key flag is cleared once used, and key 4 takes precedence over key 6.
        if(GameCanvas.keyPressed[4]) {
            hasInput = true;
            GameCanvas.keyPressed[4] = false;
            this.vibrateLevel--;
            if(this.vibrateLevel < 0) {
                this.vibrateLevel = 0;
            }
        }
        else if(GameCanvas.keyPressed[6]) {
            hasInput = true;
            GameCanvas.keyPressed[6] = false;
            this.vibrateLevel++;
            if(this.vibrateLevel > 10) {
                this.vibrateLevel = 10;
            }
        }
        // Any change, even one clamped back to the same value, is saved at once, and all key
        // states are cleared.
        if(hasInput) {
            GameUtil.saveByte("vibrate", this.vibrateLevel);
            GameCanvas.clearKeyStates();
        }
    }

    static {
        CalraRel.classLoaded("ic");
        // ticks[0] and ticks[1] are the filled and empty images chosen in render.
        VibrateSettingScreen.ticks = new Image[2];
        ResourceLoader.openPack("/main");
        VibrateSettingScreen.ticks[0] = ResourceLoader.loadImage("tick0");
        VibrateSettingScreen.ticks[1] = ResourceLoader.loadImage("tick1");
        ResourceLoader.instance = null;
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ic");
        VibrateSettingScreen.ticks = new Image[2];
        ResourceLoader.openPack("/main");
        VibrateSettingScreen.ticks[0] = ResourceLoader.loadImage("tick0");
        VibrateSettingScreen.ticks[1] = ResourceLoader.loadImage("tick1");
        ResourceLoader.instance = null;
    }

    public static void staticSuperCleaningRoutine() {
        ticks = null;
    }
}
