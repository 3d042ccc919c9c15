package unnamed;

import calrarel.CalraRel;

final class LoginCommand implements Action
{
    /**
     * Kept so that execute reads the seat list, cursor and room id as they are when the command
     * runs.
     */
    private RoomScreen screen;

    static
    {
        CalraRel.classLoaded("en");
    }

    LoginCommand(RoomScreen screen)
    {
        this.screen = screen;
    }

    public final void execute()
    {
        // Join the selected table with the entered password
        SeatInfo s = (SeatInfo)screen.seats.elementAt(screen.cursor);
        // cursor must index an existing seat. The seat's status value is sent along with the typed
        // password.
        Session.getInstance().sendStringCommandAlt(screen.roomId, s.status, GameCanvas.messageDialog.textPanel.getText());
        // The waiting dialog is shown before the current screen is cleared.
        GameCanvas.showCancelDialog("V\u00e0o b\u00e0n v\u1edbi password..");
        GameCanvas.clearCurrentScreen();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("en");
    }

    public static void staticSuperCleaningRoutine() {}
}
