package unnamed;

import calrarel.CalraRel;

final class NameInputAction implements Action2 {
  final GuildPanel room;

  static {
    CalraRel.classLoaded("pl");
  }

  NameInputAction(final GuildPanel room) {
    this.room = room;
  }

  public final void execute() {
    GameScreen2.inputDialog.show("Tên nhân vật: ", new ConfirmNameAction(this), new CloseDialogAction(this), 3);
    IDialog dialog = GameScreen2.inputDialog;
    GameScreen2.currentDialog = dialog;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pl");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
