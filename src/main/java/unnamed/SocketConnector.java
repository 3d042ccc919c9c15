package unnamed;

import javax.microedition.io.Connector;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

final class SocketConnector implements Runnable {
   private final String host;
   private final int port;
   final ServerConnection connection;
   static {
	   CalraRel.classLoaded("si");
   }
   SocketConnector(ServerConnection connection, String host, int port) {
      this.connection = connection;
      this.host = host;
      this.port = port;
   }
   public final void run() {
      // Cleared at the start; the failure path returns quietly if the flag has been set again
      // during this attempt.
      ServerConnection.reconnecting = false;
      CalraRel.out.println(new StringBuffer("Connect: ").append(this.host).append(":").append(this.port).toString());
      (new Thread(new TimeoutWatchdog(this))).start();
      // closing stays true for the whole attempt and is cleared only after every step, including
      // the first write, succeeds.
      this.connection.closing = true;
      // Priority 1 is Thread.MIN_PRIORITY.
      Thread.currentThread().setPriority(1);
      this.connection.connected = true;

      try {
    	  ServerConnection.setSocket(this.connection, (SocketConnection)Connector.open(new StringBuffer("socket://").append(this.host).append(":").append(this.port).toString()));
    	  // Both streams are stored on the connection before the dispatcher and reader threads are
    	  // started.
    	  ServerConnection.setOutput(this.connection, ((OutputConnection)ServerConnection.getSocket(this.connection)).openDataOutputStream());
         this.connection.input = ((InputConnection)ServerConnection.getSocket(this.connection)).openDataInputStream();
         (new Thread(ServerConnection.getDispatcher(this.connection))).start();
         this.connection.readThread = new Thread(new SocketReader(this.connection));
         this.connection.readThread.start();
         ServerConnection.writeMessageTo(this.connection, new DataPacket((byte)(-27)));
         this.connection.closing = false;
      } catch (Exception e) {
         // The 500 ms wait comes before the reconnecting check, so a flag set during that time is
         // still seen.
         try {
            Thread.sleep(500L);
         } catch (InterruptedException e1) {}

         if (ServerConnection.reconnecting) {
            return;
         }

         CalraRel.out.println(new StringBuffer("cannot connect to ").append(this.host).append(":").append(this.port).toString());
         // Without a listener the failure is only logged.
         if (this.connection.listener != null) {
            this.connection.close3();
            PacketHandler3 listener = this.connection.listener;
            GameNetworkHandler2.fetchServerAddress();
         }
      }
   }
   public static void staticClinitSuperClone() {
	   CalraRel.classLoaded("si");
   }
   public static void staticSuperCleaningRoutine() {}
}
