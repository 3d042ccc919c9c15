package unnamed;

import calrarel.CalraRel;

/** Action that forwards execution to the target RoomListScreen. */
final class TargetAction implements Action {
    private RoomListScreen target;

    static {
        CalraRel.classLoaded("dl");
    }

    /** Constructs an action bound to the given RoomListScreen. */
    TargetAction(RoomListScreen screen) {
        // The screen is kept for the action's lifetime, so execute always selects on this
        // instance, not the current screen.
        target = screen;
    }

    @Override
    public final void execute() {
        target.onSelect();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("dl");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
