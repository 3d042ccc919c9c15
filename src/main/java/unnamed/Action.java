package unnamed;

/** A step GameMidlet's screens, menus and dialogs run when the user picks it. */
public interface Action {

    void execute();
}
