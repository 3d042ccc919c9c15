/*
 * On execute, shows a Vietnamese notice that the SMS could not be sent, telling the user to
 * compose it themselves: the order's message plus the session name, upper-cased, addressed to the
 * order's action.
 */
package unnamed;

import calrarel.CalraRel;

final class FailedSmsAction implements Action2 {
    private final ServerEntry order;

    static {
        CalraRel.classLoaded("tm");
    }

    FailedSmsAction(ShopScreen2 shopScreen2, ServerEntry order2) {
        this.order = order2;
    }

    public final void execute() {
        Dialogs.showMessage(new StringBuffer("Không thể gửi tin nhắn. Xin soạn tin: ").append(new StringBuffer(String.valueOf(this.order.message)).append(MainMidlet.session.getName()).toString().toUpperCase()).append(" gửi đến ").append(this.order.action).toString());
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("tm");
    }

    public static void staticSuperCleaningRoutine() {
    }
}
