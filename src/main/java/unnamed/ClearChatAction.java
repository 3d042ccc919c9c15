/*
 * Menu action that, when run, calls sendToSelected(0) on the FriendListScreen2 it was built with,
 * so it acts on whatever row that screen has selected at the moment of execution.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearChatAction implements Action2
{
    private FriendListScreen2 state;

    static {
        CalraRel.classLoaded("rb");
    }
    
    ClearChatAction(final FriendListScreen2 state) {
        this.state = state;
    }
    
    @Override
    public void execute() {
        this.state.sendToSelected(0);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rb");
    }

    public static void staticSuperCleaningRoutine() {}
}
