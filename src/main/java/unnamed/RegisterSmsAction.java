/*
 * An Action that shows a fixed OK dialog and then passes Session's sendPair two strings: the
 * command joined with the cost text, and the destination.
 */
package unnamed;

import calrarel.CalraRel;

final class RegisterSmsAction implements Action {
    
    private final String prefix;
    
    private final String suffix;
    
    private final String destination;

    static {
        CalraRel.classLoaded("eh");
    }
   
    RegisterSmsAction(final GameNetworkHandler ngh, final String command,
            final String cost, final String destination) {
        this.prefix = command;
        this.suffix = cost;
        this.destination = destination;
    }
    

    public final void execute() {
        
        GameCanvas
                .showOkDialog("\u0110\u00e3 g\u1eedi th\u00f4ng tin \u0111\u0103ng k\u00fd. Xin tho\u00e1t game, ch\u1edd gi\u00e2y l\u00e1t v\u00e0 ki\u1ec3m tra tin nh\u1eafn \u0111\u1ebfn.");
       
        
        // The dialog is shown before the send. String.valueOf turns a null command into the text
        // "null", and command A with cost B sends AB.
        Session.getInstance().sendPair(
                new StringBuffer(String.valueOf(prefix)).append(suffix)
                        .toString(), destination);

    }
    


    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("eh");
    }
    
 
    public static void staticSuperCleaningRoutine() {
    }
}
