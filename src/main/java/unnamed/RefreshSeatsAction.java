/*
 * Action that only closes the current dialog; the FriendListScreen2 passed to the constructor is
 * not kept.
 */
package unnamed;

import calrarel.CalraRel;

final class RefreshSeatsAction implements Action2
{
    static {
        CalraRel.classLoaded("rl");
    }

    RefreshSeatsAction(final FriendListScreen2 list) {
    }
    
    @Override
    public void execute() {
        Dialogs.closeDialog();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rl");
    }

    public static void staticSuperCleaningRoutine() {}
}
