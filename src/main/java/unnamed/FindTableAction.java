/*
 * Menu action whose execute closes the open dialog and then calls requestClose on the shared
 * PacketSender5. The TableMenuBuilder given to the constructor is not stored or used.
 */
package unnamed;

import calrarel.CalraRel;

final class FindTableAction implements Action2
{
    static {
        CalraRel.classLoaded("ri");
    }

    /**
     * The builder argument is accepted only to match how TableMenuBuilder creates its entries;
     * nothing keeps it.
     */
    FindTableAction(final TableMenuBuilder tableMenuBuilder) {
    }
    
    @Override
    public void execute() {
        // Closes the current dialog first, then calls requestClose on PacketSender5.
        Dialogs.closeDialog();
        PacketSender5.getInstance().requestClose();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ri");
    }

    public static void staticSuperCleaningRoutine() {}
}
