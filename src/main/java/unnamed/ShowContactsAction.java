/*
 * Opens the add-contact dialog with the add-contact label bound to an AddContactAction and Cancel
 * bound to the shared cancel action, then caps the first input at 20 characters.
 */
package unnamed;

import calrarel.CalraRel;

class ShowContactsAction implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("nv");
    }

    ShowContactsAction(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        String labels[] = {
            Strings.get().addContactLabel, Strings.get().cancelLabel
        };
        Action actions[] = {
            new AddContactAction(this), AppController.cancelAction
        };
        AppController.showDialog(Strings.get().addContactTitle, labels, actions, 4);
        AppController.firstInput.setMaxSize(20);
    }

    /**
     * AddContactAction calls this to check the Commands' itemList for an existing name before
     * adding one.
     */
    static Commands getOwner(ShowContactsAction action)
    {
        return action.commands;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nv");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
