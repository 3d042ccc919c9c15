/*
 * Menu action that turns the text typed in the shared dialog box into a file name by appending a
 * fixed suffix, creates that file in storage, lists it on the main screen and confirms with a
 * notice.
 */
package unnamed;

import calrarel.CalraRel;

class AppendSuffixAction implements Action {
    final MenuPanel owner;
    private final String suffix;

    static {
        CalraRel.classLoaded("fz");
    }

    AppendSuffixAction(MenuPanel owner, String suffix) {
        this.owner = owner;
        this.suffix = suffix;
    }

    @Override
    public void execute() {
        // Null or blank input does nothing and leaves the dialog open; the check trims the text,
        // but the name below uses the untrimmed text.
        if (MainScreen.dialogBox.getText() != null && TextUtil.trim(MainScreen.dialogBox.getText()).length() > 0) {
            String filename = new StringBuffer(String.valueOf(MainScreen.dialogBox.getText())).append(this.suffix).toString();
            Storage.getInstance().createFile(filename, null);
            MainScreen.addFile(filename, null);
            MainScreen.dismissDialog();
            MainScreen.showNotice(Strings.getInstance().savedMessage);
        }
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fz");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
