/*
 * Sends two kinds of command packets through the SocketClient singleton: the bare command and
 * type, or those plus a length-prefixed byte array. Each buffer is sent and closed even if writing
 * fails.
 */
package unnamed;

import calrarel.CalraRel;

public final class PacketSender {

   SocketClient network = SocketClient.getInstance();
   public static PacketSender instance;

   static {
      CalraRel.classLoaded("ag");
   }

   public final void sendCommandWithData(byte cmd, byte typ, byte[] data) {
      DataBuffer message = new DataBuffer(21);

      try {
         message.getOutput().writeByte(cmd);
         message.getOutput().writeByte(typ);
         // The length goes out as one byte before the data, so {7, 9} is written as cmd, typ, 2,
         // 7, 9.
         message.getOutput().writeByte(data.length);

         for(int i = 0; i < data.length; ++i) {
            message.getOutput().write(data[i]);
         }
      } catch (Exception e) {
         ;
      }

      this.network.send(message);
      message.close();
   }

   public final void sendCommand(byte cmd, byte typ) {
      DataBuffer message = new DataBuffer(49);

      try {
         message.getOutput().writeByte(cmd);
         message.getOutput().writeByte(typ);
      } catch (Exception e) {
         ;
      }

      this.network.send(message);
      message.close();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("ag");
   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
   }

}
