/*
 * An Action that shows one fixed message in GameCanvas's OK dialog; it sends nothing and keeps no
 * state.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterFailAction implements Action {

    static {
        CalraRel.classLoaded("eg");
    }
   
    /**
     * Instantiates a new register fail action.
     */
    RegisterFailAction(final GameNetworkHandler ngh) {
    }
    
 
    public final void execute() {
        GameCanvas
                .showOkDialog("Kh\u00f4ng th\u1ec3 g\u1edfi tin nh\u1eafn \u0111\u0103ng k\u00fd. Xin ki\u1ec3m tra ti\u1ec1n v\u00e0 th\u1eed kh\u1edfi \u0111\u1ed9ng l\u1ea1i game.");
    }
    

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("eg");
    }
    
 
    public static void staticSuperCleaningRoutine() {
    }
}
