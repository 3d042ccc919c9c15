/*
 * Holds one player's identity, money, level and hand, and draws the avatar, level stars and name.
 * setMoney derives the level triple from the amount, and computeStars turns the level into the
 * star array that drawStars uses as indexes into the shared images loaded by the static block. The
 * hand is a Vector of Card objects that removeCards and getSelectedCards read. The constructor
 * does not create it, so cards must be assigned before either is called.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public final class Player {

    private int moneyValue;

    public String name;
    public String shortName;
    public int id;
    public int seatNo;
    public int group;
    public int rank;
    public String groupLabel;
    public byte starCount ;
    public boolean banned;
    public IntTriple level;
    public ImageSlot badge;
    public ImageSlot avatar;
    public Vector cards;
    public boolean ready;
    private byte[] stars;
    /**
     * Each star byte is used directly as an index here, so it must be 0 to 2; computeStars ensures
     * this by capping mainRank at 2.
     */
    private static Image[] starImages;

    static {
        CalraRel.classLoaded("cf");
        starImages = new Image[3];
        ResourceLoader.openPack("/main");
        for (int idx = 0; idx < 3; idx++) {
            starImages[idx] = ResourceLoader.loadImage(new StringBuffer().append("star").append(idx + 1).toString());
        }
        ResourceLoader.closePack();
    }

    /**
     * name, shortName, cards and stars start null. drawStars draws no stars until setMoney or
     * computeStars has run.
     */
    public Player() {
        this.groupLabel = "" ;
        this.level = new IntTriple();
        this.badge = new ImageSlot(2, 0);
        this.avatar = new ImageSlot(1, 0);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * groupLabel is only refreshed here, so assigning group directly leaves the label stale.
     */
    public final void setGroup(int amount) {
        this.group = amount;
        String formatted = GameCanvas.formatNumber(this.group);
        this.groupLabel = new StringBuffer().append(formatted).append("$").toString();
    }

    /**
     * A name longer than seven characters is cut to six plus "..", so "ABCDEFGHI" becomes
     * "ABCDEF..". A name of seven or fewer characters is kept whole, and a null name throws.
     */
    public final void setName(String playerName) {
        this.name = playerName;
        if (playerName.length() > 7) {
            this.shortName = new StringBuffer().append(playerName.substring(0, 6)).append("..").toString();
        } else {
            this.shortName = playerName;
        }
    }

    /**
     * Stars form a column 6 pixels apart, 15 pixels left of x, centred on the avatar's vertical
     * middle. Example: an avatar 40 high with three stars puts them at starsY+14, +20 and +26.
     */
    public final void drawStars(Graphics g, int x, int starsY) {
        this.avatar.draw(g, x, starsY, 17);
        if (this.stars != null && this.avatar != null
                && this.avatar.image != null) {
            for (int i = 0; i < this.stars.length; i++) {
                int starX = x - 15 ;
                int starY = starsY + this.avatar.image.getHeight() / 2 + (i * 6) - (this.stars.length - 1) * 6 / 2 ;
                g.drawImage(starImages[this.stars[i]], starX, starY, 3);
            }
        }
    }

    /**
     * With a badge, the badge is placed left of the text, and its offset depends on the anchor: 0
     * gives none, 2 half the text width, and anything else the full width. Without a badge, the
     * text itself moves 12 pixels left.
     */
    public final void drawName(Graphics g, String playerName, int x, int y, int anchor) {
        int badgeOffset = 0 ;
        if (this.badge.index != -1) {
            int textWidth = FontSet.font.stringWidth(playerName);
            int offset = textWidth;
            if (anchor == 0) {
                offset = 0;
            } else if (anchor == 2) {
                offset = textWidth / 2;
            }
            this.badge.draw(g, x - offset - 2, y + 7, 10);
        } else {
            badgeOffset = 12 ;
        }
        FontSet.font.drawText(g, playerName, x - badgeOffset, y, anchor);
    }

    /**
     * The hand is walked from the end, so removing the element at i does not shift the elements
     * still to be visited.
     */
    public final void removeCards(byte[] toRemove) {
        int lastIndex = this.cards.size() - 1 ;
        for (int i = lastIndex; i >= 0; i--) {
            Card card = (Card) this.cards.elementAt(i);
            for (int j = 0; j < toRemove.length; j++) {
                if (card.value == toRemove[j]) {
                    this.cards.removeElementAt(i);
                }
            }
        }
    }

    /**
     * Collects the values of the selected cards in hand order and passes them through
     * CardRules.checkSelection before returning. No selection gives a zero-length array.
     */
    public final byte[] getSelectedCards() {
        Vector selected = new Vector();
        for (int i = 0; i < this.cards.size(); i++) {
            Card card = (Card) this.cards.elementAt(i);
            if (card.selected) {
                selected.addElement(card);
            }
        }
        byte[] result = new byte[selected.size()];
        for (int i = 0; i < selected.size(); i++) {
            result[i] = ((Card) selected.elementAt(i)).value;
        }
        CardRules.checkSelection(result);
        return result;
    }

    /**
     * value1 is the level, value2 its cost and value3 the percent progress into it. Example: 450
     * subtracts 100 (350) and 200 (150); 300 would go negative, so the level is 3, value2 300 and
     * value3 150*100/300 = 50. A negative amount stays at level 1 with negative progress.
     */
    public final void setMoney(int amount) {
        this.moneyValue = amount;
        int threshold = amount;
        int levelNum = 1 ;
        int remaining = 0 ;
        // Each level needs 100 more than the previous one; what is left gives the progress
        do {
            remaining = threshold - levelNum * 100 ;
            if (remaining < 0) {
                break;
            }
            levelNum++;
            threshold = remaining;
        } while (true);
        this.level.value1 = levelNum;
        this.level.value2 = levelNum * 100;
        this.level.value3 = threshold * 100 / this.level.value2;
        this.computeStars();
    }

    /**
     * Levels 1 to 3 give no stars. Above that, each 4 levels add a star (1 to 4), and each 16
     * levels move to the next image, capped at image 2 with four stars. Example: level 10 gives
     * base 7, subGroup 1 and two stars of image 0; level 40 gives base 37, mainRank 2 and four
     * stars of image 2.
     */
    public final void computeStars() {
        int base = this.level.value1 - 3 ;
        if (base < 0) {
            base = 0;
        }
        int subGroup = base / 4 % 4 ;
        int mainRank = base / 16 ;
        if (subGroup > 3) {
            subGroup = 3;
        }
        if (mainRank >= 2) {
            mainRank = 2;
            subGroup = 3;
        }
        int starCount = subGroup + 1 ;
        if (base == 0) {
            starCount = 0;
        }
        this.stars = new byte[starCount];
        for (int i = 0; i < starCount; i++) {
            this.stars[i] = (byte) mainRank;
        }
    }

    public final int getMoney() {
        return this.moneyValue;
    }

    /**
     * Repeats the static initializer, so the star images are reloaded after
     * staticSuperCleaningRoutine has set them to null.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cf");
        starImages = new Image[3];
        ResourceLoader.openPack("/main");
        for (int idx = 0; idx < 3; idx++) {
            starImages[idx] = ResourceLoader.loadImage(new StringBuffer().append("star").append(idx + 1).toString());
        }
        ResourceLoader.closePack();
    }

    public static void staticSuperCleaningRoutine() {
        starImages = null;
    }
}
