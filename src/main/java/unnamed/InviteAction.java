/*
 * Action that, when executed, calls GuildPanel.getInstance and then requests guild information for
 * the index held in the stats of the RoomInfo passed to its constructor.
 */
package unnamed;

import calrarel.CalraRel;

final class InviteAction
implements Action2 {
    private final RoomInfo invite;

    static {
        CalraRel.classLoaded("kt");
    }

    InviteAction(FriendListScreen2 friendListScreen, RoomInfo roomInfo) {
        this.invite = roomInfo;
    }

    public final void execute() {
        GuildPanel.getInstance();
        GuildPanel.requestGuildInfo(this.invite.stats.index);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("kt");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
