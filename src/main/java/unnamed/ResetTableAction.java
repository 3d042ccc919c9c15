package unnamed;

import calrarel.CalraRel;

/**
 * Menu entry that requests the room list for the held account.
 */
final class ResetTableAction implements Action2
{
    private AccountInfo account;

    static {
        CalraRel.classLoaded("rn");
    }
    
    ResetTableAction(final AccountInfo account) {
        this.account = account;
    }
    
    @Override
    public void run() {
        AccountInfo.requestRoomList(this.account);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rn");
    }

    public static void staticSuperCleaningRoutine() {}
}
