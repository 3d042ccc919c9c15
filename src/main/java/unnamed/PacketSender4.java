/*
 * A background send loop. Callers enqueue packets, and run, as a Runnable, writes them in
 * first-in, first-out order through ServerConnection.writeMessageTo for as long as the connection
 * reports connected.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

import calrarel.CalraRel;

final class PacketSender4 implements Runnable {
   private final Vector queue;
   private ServerConnection connection;

   static {
      CalraRel.classLoaded("st");
   }

   public PacketSender4(ServerConnection connection) {
      this.connection = connection;
      this.queue = new Vector();
   }

   public final void enqueue(DataPacket packet) {
      this.queue.addElement(packet);
   }

   public final void run() {
      try {
         while(this.connection.connected) {
            DataPacket packet;
            // Packets wait until the connection is encrypted. The loop polls every 10 ms and stops
            // once connected is false, leaving unsent packets in the queue.
            if(this.connection.encrypted) {
               // Each packet is removed before it is written. So if a write throws, that packet is
               // gone and the outer catch ends the loop.
               for(; this.queue.size() > 0; ServerConnection.writeMessageTo(this.connection, packet)) {
                  packet = (DataPacket)this.queue.elementAt(0);
                  this.queue.removeElementAt(0);
               }
            }

            try {
               Thread.sleep(10L);
            } catch (InterruptedException e) {
            }
         }

      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("st");
   }

   public static void staticSuperCleaningRoutine() {
   }
}
