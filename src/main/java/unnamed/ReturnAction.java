package unnamed;

/** The emoticon picker's "Đóng": back to the screen it was opened over. */
final class ReturnAction implements Action2 {
   private EmoticonPicker picker;

   ReturnAction(EmoticonPicker picker) {
      this.picker = picker;
   }

   public final void execute() {
      Dialogs.currentScreen = this.picker.parent;
   }
}
