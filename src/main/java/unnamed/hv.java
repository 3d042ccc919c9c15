/*
 * Action that rebuilds the owner's commands: it clears them, adds the primary, main, secondary and
 * extra commands in that order, then passes the softkey command to setCommand(13, ...).
 */
package unnamed;

import calrarel.CalraRel;

class hv implements Action {
    final CommandScreen owner;

    static {
        CalraRel.classLoaded("hv");
    }

    hv(final CommandScreen owner) {
        this.owner = owner;
    }

    public void execute() {
        this.owner.clearCommands();
        this.owner.addCommand(CommandScreen.getPrimaryCommand(this.owner));
        this.owner.addCommand(this.owner.mainCommand);
        this.owner.addCommand(CommandScreen.getSecondaryCommand(this.owner));
        this.owner.addCommand(CommandScreen.getExtraCommand(this.owner));
        this.owner.setCommand(13, CommandScreen.getSoftkeyCommand(this.owner));
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("hv");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
