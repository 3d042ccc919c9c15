/*
 * An Action that clears the current screen, shows a cancelable waiting dialog, then sends
 * GameScreen.roomId through Session.sendValue.
 */
package unnamed;

import calrarel.CalraRel;

final class RoomListAction2 implements Action {

    static {
        CalraRel.classLoaded("ei");
    }
   
    RoomListAction2(final GameNetworkHandler ngh) {
    }
    

    public final void execute() {
        GameCanvas.clearCurrentScreen();
        GameCanvas.showCancelDialog("L\u1ea5y danh s\u00e1ch ph\u00f2ng..");            
        // roomId is read when execute runs, not when the action is built.
        Session.getInstance().sendValue(GameScreen.roomId);
    }
    
   
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ei");
    }
    

    public static void staticSuperCleaningRoutine() {
    }
}
