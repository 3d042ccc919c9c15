/*
 * Opens the change-password dialog: it closes any open dialog, then shows one titled
 * changePasswordTitle with OK bound to a new ChangePasswordAction and Cancel bound to the shared
 * cancel action.
 */
package unnamed;

import calrarel.CalraRel;

class ChangePasswordPromptAction implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("nd");
    }

    ChangePasswordPromptAction(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        String labels[] = {
            Strings.get().okLabel, Strings.get().cancelLabel
        };
        // Labels and actions are paired by index, so the two arrays must keep the same order.
        Action actions[] = {
            new ChangePasswordAction(this), AppController.cancelAction
        };
        AppController.closeDialog();
        AppController.showDialog(Strings.get().changePasswordTitle, labels, actions, 8);
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nd");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
