/*
 * Deletes the last character of the chat input and hides the input once its text becomes empty.
 */
package unnamed;

import calrarel.CalraRel;

final class ClearChatInputAction implements Action2 {
  private ChatMenu inputState;

  static {
    CalraRel.classLoaded("pc");
  }

  ClearChatInputAction(final ChatMenu inputState) {
    this.inputState = inputState;
  }

  public final void execute() {
    this.inputState.form.deleteLast();
    // Hiding happens only when this deletion leaves nothing, not on every call.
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
