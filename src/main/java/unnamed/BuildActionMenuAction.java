/*
 * Builds a context menu for a FriendListScreen from its listType and selected entry, then opens it
 * with GameCanvas.loadingScreen.open. Type 2 offers add, plus delete when the selection is valid.
 * Type 3 offers guild actions for a Player, and type 4 offers group actions for a GroupInfo.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

final class BuildActionMenuAction implements Action {
    private FriendListScreen owner;

    BuildActionMenuAction(FriendListScreen owner) {
        this.owner = owner;
    }

    public final void execute() {
        Vector items;
        FriendListScreen fs = this.owner;
        items = new Vector();
        if (fs.listType == 2) {
            items.addElement(fs.addFriendCommand);
            // Delete needs selectedIndex inside friends, so an empty list or an index of -1 gives
            // only the add command.
            if (fs.selectedIndex >= 0 && fs.selectedIndex < fs.friends.size()) {
                items.addElement(fs.deleteCommand);
            }
        } else if (fs.listType != 4) {
            items.addElement(fs.updateCommand);
            items.addElement(fs.viewMoreCommand);
        }

        // All selection items need a valid index, and the casts below expect type 3 lists to hold
        // Player and type 4 lists to hold GroupInfo.
        if (fs.selectedIndex >= 0 && fs.selectedIndex < fs.friends.size()) {
            if (fs.listType == 3) {
                Player p = (Player) fs.friends.elementAt(fs.selectedIndex);
                // Broadcast and transfer need the same badge index as the local player, and
                // transfer and kick are skipped on the player's own entry.
                if (p.badge.index == GameMidlet.player.badge.index) {
                    items.addElement(new MenuItem("Gửi tin nhắn toàn bang", new ReloadFriendsCallback(fs)));
                    if (GameMidlet.player.id != p.id) {
                        if (GameMidlet.player.banned) {
                            items.addElement(new MenuItem("Mời khỏi bang", new KickMemberPrompt(fs, p)));
                        }

                        items.addElement(new MenuItem("Chuyển tiền", new TransferMoneyAction(fs, p)));
                    }
                }

                items.addElement(new MenuItem("Thông tin bang hội", new OpenSlotAction(fs, p)));
                // Invite and kick both need GameMidlet.player.banned to be true.
                if (GameMidlet.player.banned && GameMidlet.player.badge.index == p.badge.index) {
                    items.addElement(GuildScreen.getInstance().inviteButton);
                }
            } else if (fs.listType == 4) {
                GroupInfo nr = (GroupInfo) fs.friends.elementAt(fs.selectedIndex);
                items.addElement(new MenuItem("Xem thành viên", new OpenAltSlotAction(fs, nr)));
                items.addElement(new MenuItem("Thông tin bang hội", new ShowInfoCallback(fs, nr)));
                items.addElement(GuildScreen.getInstance().infoButton);
            }

            if (fs.listType != 4) {
                items.addElement(new MenuItem("Xem thông tin", new SelectedFriendCallback(fs)));
            }
        }

        GameCanvas.loadingScreen.open(items, 0);
    }

    static {
        CalraRel.classLoaded("hk");
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hk");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
