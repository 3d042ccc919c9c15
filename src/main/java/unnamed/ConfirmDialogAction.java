/*
 * Opens the confirm dialog with OK and Cancel. It uses dialog type 16 when the owning Commands'
 * viewMode is 0 and type 4 otherwise. It then limits the first input to 140 characters and
 * pre-fills it with AppController.pendingText when that is not null.
 */
package unnamed;

import calrarel.CalraRel;

class ConfirmDialogAction implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("mz");
    }

    ConfirmDialogAction(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        String labels[] = {
            Strings.get().okLabel, Strings.get().cancelLabel
        };
        Action actions[] = {
            new ConfirmDialogAcceptAction(this), AppController.cancelAction
        };
        if(commands.viewMode == 0)
            AppController.showDialog(Strings.get().confirmDialogTitle, labels, actions, 16);
        else
            AppController.showDialog(Strings.get().confirmDialogTitle, labels, actions, 4);
        AppController.firstInput.setMaxSize(140);
        if(AppController.pendingText != null)
            AppController.firstInput.setText(AppController.pendingText);
    }

    /**
     * Static accessor that returns the Commands this action was built with, for code that holds
     * only the action, such as the accept action created above.
     */
    static Commands getOwner(ConfirmDialogAction action)
    {
        return action.commands;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("mz");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
