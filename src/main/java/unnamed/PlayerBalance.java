/*
 * Holds a player's gold and coin amounts with display strings. setGold and setCoins rebuild those
 * strings from GameCanvas.formatNumber plus a fixed unit suffix, so writing the int fields
 * directly leaves the text stale.
 */
package unnamed;

import calrarel.CalraRel;

public final class PlayerBalance {
    /**
     * Set through setGold so goldText stays in step with it.
     */
    public int gold;
    public int coins;
    public int level;
    public String name;
    public String coinsText;
    public String goldText;
    public ImageSlot stats = new ImageSlot();

    static {
        CalraRel.classLoaded("cl");
    }

    public final void setGold(int n) {
        this.gold = n;
        String formatted = GameCanvas.formatNumber(n);
        this.goldText = new StringBuffer().append(formatted).append("l\u01b0\u1ee3ng").toString();
    }

    public final void setCoins(int n) {
        this.coins = n;
        String formatted = GameCanvas.formatNumber(n);
        this.coinsText = new StringBuffer().append(formatted).append("xu").toString();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
