/*
 * Rebuilds the list screen with five fixed entries in this order, then sets attribute 13 to the
 * screen height left after the header and two or three rows.
 */
package unnamed;

import calrarel.CalraRel;

class ListLayoutAction
    implements Action
{

    static
    {
        CalraRel.classLoaded("aa");
    }

    ListLayoutAction(ListScreen listscreen)
    {
        owner = listscreen;
    }

    public void execute()
    {
        owner.removeAll();
        owner.add(Settings.primaryEntry());
        owner.add(Settings.secondaryEntry());
        owner.add(Commands.topItem);
        owner.add(Commands.bottomItem);
        owner.add(Spacer.INSTANCE);

        // The model content is cast to Response; a non-empty link array reserves three rows, and
        // no links reserve two. For example, height 320, header 20 and row 30 give 210 with links
        // and 240 without.
        if(((Response)owner.model.getContent()).getBody().getLinks() != null && ((Response)owner.model.getContent()).getBody().getLinks().length != 0)
        {
            owner.setAttribute(13, AppController.screenHeight - Metrics.headerHeight - 3 * owner.rowHeight);
        } else
        {
            owner.setAttribute(13, AppController.screenHeight - Metrics.headerHeight - 2 * owner.rowHeight);
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("aa");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    final ListScreen owner;
}
