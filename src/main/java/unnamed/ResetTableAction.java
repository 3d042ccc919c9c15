/*
 * Action that passes its TableListScreen to the static TableListScreen.requestRoomList when
 * executed.
 */
package unnamed;

import calrarel.CalraRel;

final class ResetTableAction implements Action2
{
    private TableListScreen account;

    static {
        CalraRel.classLoaded("rn");
    }
    
    ResetTableAction(final TableListScreen account) {
        this.account = account;
    }
    
    @Override
    public void execute() {
        TableListScreen.requestRoomList(this.account);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rn");
    }

    public static void staticSuperCleaningRoutine() {}
}
