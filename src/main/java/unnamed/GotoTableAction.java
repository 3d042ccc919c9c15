package unnamed;

import calrarel.CalraRel;

/**
 * Menu entry that prompts for a table number for the menu's TableListScreen.
 */
final class GotoTableAction implements Action2
{
    private TableMenuBuilder menu;

    static {
        CalraRel.classLoaded("rc");
    }
    
    GotoTableAction(final TableMenuBuilder menu) {
        this.menu = menu;
    }
    
    @Override
    public void execute() {
        TableListScreen.promptTableNumber(this.menu.accountInfo);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("rc");
    }

    public static void staticSuperCleaningRoutine() {}
}
