package unnamed;

/**
 * One player's line of a game result: the player's user id (x), the experience change (y), the
 * gold change (count) and the outcome (kind: 1 won, 0 draw, -1 lost). name, value (y in percent
 * of the player's level) and the avatar slot (bounds) are filled in from the seated player.
 */
public final class ItemData {
    public byte kind;
    public int x;
    public int y;
    public int count;
    public String name;
    public int value;
    public ImageSlot bounds = new ImageSlot(1, 0);
}
