/*
 * Action that replaces the owner's commands with the shared select, options and back commands, in
 * that order, and passes the default softkey command to setCommand(13, ...).
 */
package unnamed;

import calrarel.CalraRel;

class hx implements Action {
    final CommandScreen owner;

    static {
        CalraRel.classLoaded("hx");
    }

    hx(final CommandScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        this.owner.clearCommands();
        this.owner.addCommand(Commands.select);
        this.owner.addCommand(Commands.options);
        this.owner.addCommand(Commands.back);
        this.owner.setCommand(13, CommandScreen.getDefaultSoftkeyCommand(this.owner));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hx");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
