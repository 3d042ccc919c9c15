package unnamed;

import calrarel.CalraRel;

final class FindTableAction implements Action2
{
    static {
        CalraRel.classLoaded("ri");
    }

    FindTableAction(final TableMenuBuilder tableMenuBuilder) {
    }
    
    @Override
    public void run() {
        // Closes the current dialog first, then calls requestClose on ClickDispatcher.
        GameScreen2.closeDialog();
        ClickDispatcher.getInstance().requestClose();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ri");
    }

    public static void staticSuperCleaningRoutine() {}
}
