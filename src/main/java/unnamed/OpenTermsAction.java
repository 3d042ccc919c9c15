/*
 * Opens the game's terms page through platformRequest and then ends the MIDlet. If the request
 * throws ConnectionNotFoundException, notifyDestroyed is skipped and the app keeps running.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenTermsAction implements Action {

   static {
      CalraRel.classLoaded("am");
   }

   OpenTermsAction(RegisterAction parent) {}

   public final void execute() {
      try {
         GameMidlet.instance.platformRequest("http://studio.example/dieukhoan.htm");
         GameMidlet.instance.notifyDestroyed();
      } catch (ConnectionNotFoundException e) {
         ;
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("am");
   }

   public static void staticSuperCleaningRoutine() {}

}
