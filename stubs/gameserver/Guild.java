// Stand-in for the game server: a guild (the client's "bang hội") with its owner and members.
package gameserver;

import java.util.ArrayList;
import java.util.List;

final class Guild {

    final short id;
    final String name;
    String info;
    /** The founding date (the clients show it after "Thành lập"). */
    String description;
    int ownerId;
    int money;
    final List<Account> members = new ArrayList<Account>();
    /** Gold each member has given to the guild, by member id. */
    final java.util.Map<Integer, Integer> contribution = new java.util.HashMap<Integer, Integer>();

    Guild(short id, String name) {
        this.id = id;
        this.name = name;
    }

    int level() {
        return 1 + money / 100000;
    }

    void add(Account a) {
        members.add(a);
        a.guild = this;
        a.guildId = id;
    }

    void remove(Account a) {
        members.remove(a);
        a.guild = null;
        a.guildId = -1;
    }
}
