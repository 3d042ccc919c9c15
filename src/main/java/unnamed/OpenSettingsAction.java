package unnamed;

import calrarel.CalraRel;

final class OpenSettingsAction implements Action2 {
  private SettingsMenuAction lobby;

  static {
    CalraRel.classLoaded("pf");
  }

  OpenSettingsAction(final SettingsMenuAction lobby) {
    this.lobby = lobby;
  }

  public final void execute() {
    SettingsMenuAction menu;
    (menu = this.lobby).screen.open();
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pf");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
