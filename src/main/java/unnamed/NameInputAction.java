package unnamed;

import calrarel.CalraRel;

/**
 * Opens the shared dialog panel as a character-name prompt and makes it the active overlay. Its
 * confirm action is ConfirmNameAction and its close action is CloseNameDialogAction.
 */
final class NameInputAction implements Action2 {
  final GuildPanel room;

  static {
    CalraRel.classLoaded("pl");
  }

  NameInputAction(final GuildPanel room) {
    this.room = room;
  }

  public final void execute() {
    Dialogs.panel.show("Tên nhân vật: ", new ConfirmNameAction(this), new CloseNameDialogAction(this), 3);
    DialogPanel dialog = Dialogs.panel;
    Dialogs.overlay = dialog;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pl");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
