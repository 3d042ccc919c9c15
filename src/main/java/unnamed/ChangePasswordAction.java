/*
 * Validates the change-password dialog's three inputs and either sends the change to Storage or
 * just goes back. The checks run in order and stop at the first failure, each showing its message:
 * an empty field, then second and third inputs that differ, then a new password shorter than six
 * characters.
 */
package unnamed;

import calrarel.CalraRel;

class ChangePasswordAction implements Action
{

    final ChangePasswordPromptAction owner;

    static
    {
        CalraRel.classLoaded("na");
    }

    ChangePasswordAction(ChangePasswordPromptAction owner)
    {
        this.owner = owner;
    }

    public void execute()
    {
        if(AppController.firstInput.getText() == null || AppController.firstInput.getText().length() <= 0)
        {
            AppController.showMessage(Strings.get().fieldsRequiredMessage, 5);
            return;
        }
        if(AppController.secondInput.getText() == null || AppController.secondInput.getText().length() <= 0)
        {
            AppController.showMessage(Strings.get().fieldsRequiredMessage, 5);
            return;
        }
        if(AppController.thirdInput.getText() == null || AppController.thirdInput.getText().length() <= 0)
        {
            AppController.showMessage(Strings.get().fieldsRequiredMessage, 5);
            return;
        }
        if(!AppController.secondInput.getText().equals(AppController.thirdInput.getText()))
        {
            AppController.showMessage(Strings.get().passwordMismatchMessage, 5);
            return;
        }
        // Length is counted on the raw text, so six spaces pass; "abc12" (5 characters) is
        // rejected and "abc123" (6) is accepted.
        if(AppController.secondInput.getText().length() < 6)
        {
            AppController.showMessage(Strings.get().passwordTooShortMessage, 5);
            return;
        }
        // When the first input equals the new password, no request is sent and the screen just
        // goes back; otherwise a wait message is shown and awaitingResponse is set before
        // Storage.changePassword is called.
        if(!AppController.firstInput.getText().equals(AppController.secondInput.getText()))
        {
            AppController.showProgress(Strings.get().pleaseWaitMessage);
            AppController.awaitingResponse = true;
            Storage.getInstance().changePassword(AppController.firstInput.getText(), AppController.secondInput.getText());
        } else
        {
            AppController.goBack();
        }
        return;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("na");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
