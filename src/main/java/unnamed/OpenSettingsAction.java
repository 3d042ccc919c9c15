package unnamed;

import calrarel.CalraRel;

/**
 * Calls requestPassword on the table held by the SettingsMenuAction2 that created this action.
 */
final class OpenSettingsAction implements Action2 {
  private SettingsMenuAction2 lobby;

  static {
    CalraRel.classLoaded("pf");
  }

  OpenSettingsAction(final SettingsMenuAction2 lobby) {
    this.lobby = lobby;
  }

  public final void execute() {
    SettingsMenuAction2 menu;
    (menu = this.lobby).table.requestPassword();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pf");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
