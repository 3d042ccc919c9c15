package unnamed;

/** A step MainMidlet's screens, menus and dialogs run when the user picks it. */
public interface Action2 {

    void execute();
}
