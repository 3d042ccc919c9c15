/*
 * Shows a Yes/Cancel dialog with the prompt message: Yes runs a PromptConfirmAction bound to this
 * action, and Cancel runs the shared close action.
 */
package unnamed;

import calrarel.CalraRel;

// Shows a confirmation prompt
class PromptAction implements Action {
    static {
        CalraRel.classLoaded("cc");
    }
    public void execute() {
        
        String[] labels  = new String[] {
            Strings.getInstance().yesLabel,
            Strings.getInstance().cancelLabel
        };
        Action[] actions  = new Action[] {
            new PromptConfirmAction(this),
            AppController.closeAction
        };
        AppController.showDialog(Strings.getInstance().promptMessage, labels, actions, 4);
        // Set after showDialog, so it acts on AppController.popup as it is once the dialog is
        // shown.
        AppController.popup.setWidth(140);
        
    } 

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("cc");
    }

    public static void staticSuperCleaningRoutine() {}
}
