// Stand-in for the game server: one player account and what the server keeps about it.
package gameserver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

final class Account {

    final int id;
    final String name;
    String password;
    int gold;
    /** The second currency (the client's "lượng"). */
    int coins;
    int exp;
    short avatar;
    short guildId = -1;
    int wins;
    int losses;
    int draws;
    int quits;
    final LinkedHashSet<Integer> friends = new LinkedHashSet<Integer>();
    /** Private messages waiting for the next login: {fromId, fromName, text}. */
    final List<Object[]> inbox = new ArrayList<Object[]>();
    final LinkedHashSet<Integer> items = new LinkedHashSet<Integer>();
    Guild guild;
    /** Registered by SMS and not logged in yet. */
    boolean fresh;

    Account(int id, String name, String password, int gold) {
        this.id = id;
        this.name = name;
        this.password = password;
        this.gold = gold;
    }

    int level() {
        return 1 + exp / 1000;
    }

    int percent() {
        return exp % 1000 / 10;
    }

    int guildLevel() {
        return guild == null ? 0 : guild.level();
    }
}
