/*
 * Action that passes its stored URL to the MIDlet's platformRequest and then ends the application
 * with notifyDestroyed.
 */
package unnamed;

import javax.microedition.io.ConnectionNotFoundException;

import calrarel.CalraRel;

final class OpenUrlAction2 implements Action {
   private final String url;

   static {
      CalraRel.classLoaded("fh");
   }

   OpenUrlAction2(MessageScreen screen, String url) {
      this.url = url;
   }

   public final void execute() {
      try {
         GameMidlet.instance.platformRequest(this.url);
         GameMidlet.instance.notifyDestroyed();
      } catch (ConnectionNotFoundException e) {
         e.printStackTrace();
      }
   }


   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("fh");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
