package unnamed;

/** The emoticon picker's "Chọn": sends the chosen emoticon's word as table chat, then goes back. */
final class ConfirmAction2 implements Action2 {
   private EmoticonPicker picker;

   ConfirmAction2(EmoticonPicker picker) {
      this.picker = picker;
   }

   public final void execute() {
      GameNetworkHandler2.currentGame.sendChat(TextSymbols.terms[EmoticonPicker.getSelected()]);
      Dialogs.currentScreen = this.picker.parent;
   }
}
