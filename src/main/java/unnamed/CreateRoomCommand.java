/*
 * Action that only clears the current GameCanvas screen; AddFriendCommand uses it as the friend
 * dialog's second action.
 */
package unnamed;

import calrarel.CalraRel;

final class CreateRoomCommand implements Action {
    static {
        CalraRel.classLoaded("hw");
    }

    CreateRoomCommand(final FriendListScreen screen) {
    }

    final public void execute() {
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hw");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
