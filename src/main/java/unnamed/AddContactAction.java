/*
 * Handles the confirm button of the add-contact dialog: it reads the dialog's first input, rejects
 * a blank name or one already in the opener's item list with a message, and otherwise asks Storage
 * to add the trimmed name, closes the dialog and shows the loading indicator.
 */
package unnamed;

import calrarel.CalraRel;

class AddContactAction implements Action
{

    final ShowContactsAction owner;

    static
    {
        CalraRel.classLoaded("ny");
    }

    AddContactAction(ShowContactsAction owner)
    {
        this.owner = owner;
    }

    public void execute()
    {
        if(TextUtil.trim(AppController.firstInput.getText()) != null && TextUtil.trim(AppController.firstInput.getText()).length() > 0)
        {
            // Both the duplicate check and the name sent to Storage use the trimmed text, so
            // surrounding spaces never reach Storage.
            if(ShowContactsAction.getOwner(owner).itemList.contains(TextUtil.trim(AppController.firstInput.getText())))
            {
                AppController.showMessage(Strings.get().contactExistsMessage, 5);
            } else
            {
                Storage.getInstance().addContact(TextUtil.trim(AppController.firstInput.getText()), (short)0);
                AppController.closeDialog();
                AppController.showLoading();
            }
        } else
        {
            AppController.showMessage(Strings.get().enterContactNameMessage, 5);
            return;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ny");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
