package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class RoomUpdater {
    public static GameScreen activeRooms;

    public static void updateRooms(final Vector rooms) {
        for(int i = 0; i < rooms.size(); ++i) {
            final ItemData item = (ItemData)rooms.elementAt(i);
            // The entry matching the player's id adds count to group and y to money, with
            // money floored at zero.
            if(item.x == GameMidlet.player.id) {
                GameMidlet.player.setGroup(GameMidlet.player.group + item.count);
                int money = GameMidlet.player.getMoney() + item.y;
                if(money < 0) {
                    money = 0;
                }
                GameMidlet.player.setMoney(money);
            }
            for(int j = 0; j < GameScreen.players.size(); ++j) {
                final Player friend = (Player)GameScreen.players.elementAt(j);
                if(item.x == friend.id) {
                    item.name = friend.name;
                    item.bounds.index = friend.avatar.index;
                    if(friend.level.value2 != 0) {
                        // value is y as a percentage of level.value2: y = 50 with value2 = 200 gives
                        // 25. It is skipped when value2 is 0, avoiding division by zero.
                        item.value = item.y * 100 / friend.level.value2;
                    }
                    int friendMoney = friend.getMoney() + item.y;
                    if(friendMoney < 0) {
                        friendMoney = 0;
                    }
                    friend.setMoney(friendMoney);
                    friend.setGroup(friend.group + item.count);
                }
            }
        }
        // The same vector, now with names and values filled in, is handed to the result screen.
        GameCanvas.resultListScreen.results = rooms;
    }

    static {
        CalraRel.classLoaded("ib");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ib");
    }

    public static void staticSuperCleaningRoutine() {
        activeRooms = null;
    }
}
