/*
 * Handles the confirm button of the add-friend dialog. A non-blank entry is lower-cased and looked
 * up in the opener's item list. A found item is reused; otherwise a new ListItem is built with
 * that id as id, name, nickname and display name. Either way the item is added to the main
 * screen's contact list and the dialog closes.
 */
package unnamed;

import calrarel.CalraRel;

class AddFriendAction implements Action
{

    final ShowAddFriendAction owner;

    static
    {
        CalraRel.classLoaded("my");
    }

    AddFriendAction(ShowAddFriendAction owner)
    {
        this.owner = owner;
    }

    public void execute()
    {
        if(TextUtil.trim(AppController.firstInput.getText()) != null && TextUtil.trim(AppController.firstInput.getText()).length() > 0)
        {
            // The lookup and the new id use the lower-cased raw text, not the trimmed text, so
            // "Bob " becomes the id "bob " with its trailing space.
            ListItem item = (ListItem)ShowAddFriendAction.getOwner(owner).itemList.findItem(AppController.firstInput.getText().toLowerCase());
            if(item == null)
            {
                item = new ListItem();
                item.setId(AppController.firstInput.getText().toLowerCase());
                item.setName(item.getId());
                item.setNickname(item.getId());
                item.setDisplayName(item.getId());
                item.setStatus(-11);
                item.setViewMode(ShowAddFriendAction.getOwner(owner).viewMode);
            }
            AppController.mainScreen.contactList.addItem(item, true);
            AppController.closeDialog();
        } else
        {
            AppController.showMessage(Strings.get().enterFriendNameMessage, 5);
            return;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("my");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
