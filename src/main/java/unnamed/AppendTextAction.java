/*
 * Inserts the symbol chosen in the chat panel's picker into the input field at its cursor, then
 * redraws the panel.
 */
package unnamed;

import calrarel.CalraRel;

class AppendTextAction implements Action {
    final ChatPanel owner;

    static {
        CalraRel.classLoaded("gm");
    }

    AppendTextAction(ChatPanel owner) {
        this.owner = owner;
    }

    @Override
    public void execute() {
        this.owner.input.insert(SymbolTable.symbols[ChatPanel.getPicker(this.owner).selectedIndex]);
        // Advancing the cursor by the symbol's length leaves it just after the inserted text, so a
        // three-character symbol moves it by 3.
        this.owner.input.cursor += SymbolTable.symbols[ChatPanel.getPicker(this.owner).selectedIndex].length();
        this.owner.refresh();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
