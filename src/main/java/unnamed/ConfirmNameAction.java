/*
 * Passes the text typed into the shared dialog panel to confirmInvite on the GuildPanel held by
 * the NameInputAction that created this action.
 */
package unnamed;

import calrarel.CalraRel;

final class ConfirmNameAction implements Action2 {
  private NameInputAction owner;

  static {
    CalraRel.classLoaded("pp");
  }

  ConfirmNameAction(final NameInputAction owner) {
    this.owner = owner;
  }

  public final void execute() {
    NameInputAction input;
    ((input = this.owner).room).confirmInvite(Dialogs.panel.panel.getText());
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pp");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
