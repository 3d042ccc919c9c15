/*
 * Action that records an address built from the address field plus a fixed suffix, or the default
 * feed when the field is blank, and then returns to the main screen.
 */
package unnamed;

import calrarel.CalraRel;

class ht implements Action {
    final FeedScreen parentScreen;
    private final String feedSuffix;

    static {
        CalraRel.classLoaded("ht");
    }

    ht(final FeedScreen parentScreen, final String feedSuffix) {
        this.parentScreen = parentScreen;
        this.feedSuffix = feedSuffix;
    }

    public void execute() {
        // The blank test uses trimmed text, but the stored address uses the untrimmed text, so "
        // news" with suffix "x" gives " news x".
        if (TextUtil.trim(AppController.addressField.getText()) != null && TextUtil.trim(AppController.addressField.getText()).length() > 0) {
            AppController.currentAddress = String.valueOf(AppController.addressField.getText()) + " " + this.feedSuffix;
            // The record is added first; it is opened only when Features.settings.openImmediately
            // is set.
            Storage.getInstance().addRecord((short) 2, (short) 0, AppController.currentAddress, (short) 0, true);
            if (Features.settings.openImmediately) {
                Storage.getInstance().open(AppController.currentAddress, null);
            }
        } else {
            AppController.currentAddress = "rss://" + Settings.defaultFeed;
            Storage.getInstance().addRecord((short) 2, (short) 0, AppController.currentAddress, (short) 0, true);
            if (Features.settings.openImmediately) {
                Storage.getInstance().open(AppController.currentAddress, null);
            }
        }
        // Runs in both branches.
        AppController.showMain();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ht");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
