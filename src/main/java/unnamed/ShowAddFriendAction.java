/*
 * Opens the add-friend dialog with the add-friend label bound to an AddFriendAction and Cancel
 * bound to the shared cancel action, then caps the first input at 99 characters.
 */
package unnamed;

import calrarel.CalraRel;

class ShowAddFriendAction implements Action
{

    final Commands commands;

    static
    {
        CalraRel.classLoaded("nb");
    }

    ShowAddFriendAction(Commands commands)
    {
        this.commands = commands;
    }

    public void execute()
    {
        String labels[] = {
            Strings.get().addFriendLabel, Strings.get().cancelLabel
        };
        Action actions[] = {
            new AddFriendAction(this), AppController.cancelAction
        };
        AppController.showDialog(Strings.get().addFriendTitle, labels, actions, 4);
        AppController.firstInput.setMaxSize(99);
    }

    /**
     * AddFriendAction calls this to reach the Commands' itemList for its lookup and viewMode for
     * new items.
     */
    static Commands getOwner(ShowAddFriendAction action)
    {
        return action.commands;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nb");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
