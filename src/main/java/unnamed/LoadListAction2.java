package unnamed;

/**
 * The list's "Cập nhật": asks the server again for the page on show. Mode 0 is top money (31),
 * 1 top level (30), 4 the guild top (83) and 3 the members of the first row's guild (82); other
 * modes do nothing.
 */
final class LoadListAction2 implements Action2 {
    private FriendListScreen2 list;

    LoadListAction2(FriendListScreen2 list) {
        this.list = list;
    }

    public final void execute() {
        FriendListScreen2 list = this.list;
        if (list.mode == 0) {
            PacketSender5.getInstance().sendOp31(list.resultCode);
            Dialogs.showCancel("Lấy danh sách..");
        } else if (list.mode == 1) {
            PacketSender5.getInstance().gotoPage(list.resultCode);
            Dialogs.showCancel("Lấy danh sách..");
        } else if (list.mode == 4) {
            PacketSender5.getInstance().sendOp83();
            Dialogs.showCancel("Lấy danh sách..");
        } else if (list.mode == 3 && list.items.size() > 0) {
            PlayerInfo2 member = (PlayerInfo2) list.items.elementAt(0);
            PacketSender5.getInstance().sendOp82(member.badge.index, list.resultCode);
            Dialogs.showCancel("Lấy danh sách..");
        }
    }
}
