package unnamed;

import calrarel.CalraRel;

/**
 * Hands the typed chat text to the input's callback, then empties the field and hides the input.
 * With no callback set, nothing happens and the text stays in the field.
 */
final class SubmitChatAction implements Action2 {
  private ChatMenu inputState;

  static {
    CalraRel.classLoaded("pe");
  }

  SubmitChatAction(final ChatMenu inputState) {
    this.inputState = inputState;
  }

  public final void execute() {
    if (this.inputState.callback != null) {
      this.inputState.callback.sendChat(this.inputState.form.getText());
      this.inputState.form.setText("");
      this.inputState.visible = false;
    }

  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pe");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
