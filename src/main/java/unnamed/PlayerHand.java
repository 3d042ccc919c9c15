package unnamed;

/**
 * A player's hand as the server sends it (type 53): the player's id and 13 card bytes, or null
 * cards when the packet was short.
 */
final class PlayerHand {
    public int userId;
    public byte[] cards;
}
