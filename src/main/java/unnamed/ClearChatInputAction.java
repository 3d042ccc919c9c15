package unnamed;

import calrarel.CalraRel;

final class ClearChatInputAction implements Action2 {
  private ChatHelper inputState;

  static {
    CalraRel.classLoaded("pc");
  }

  ClearChatInputAction(final ChatHelper inputState) {
    this.inputState = inputState;
  }

  public final void execute() {
    this.inputState.form.reset();
    if (this.inputState.form.getText().equals("")) {
      this.inputState.visible = false;
    }

  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pc");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
