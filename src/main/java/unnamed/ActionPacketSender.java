/*
 * Builds small command packets and sends them through the SocketClient singleton. Each method
 * fills a fresh DataBuffer with a command byte and a type byte followed by its payload, hands it
 * to send, then closes it. Any exception while writing is caught, and the partly filled buffer is
 * still sent and closed. The static instance field is only cleared here, by
 * staticSuperCleaningRoutine.
 */
package unnamed;

import calrarel.CalraRel;

public final class ActionPacketSender {

   /**
    * Looked up once per sender, when the sender is created.
    */
   private SocketClient network = SocketClient.getInstance();
   public static ActionPacketSender instance;

   static {
      CalraRel.classLoaded("aj");
   }

   public final void sendFourBytes(byte cmd, byte type, byte first, byte second) {
      DataBuffer message = new DataBuffer(21);

      try {
         message.getOutput().writeByte(cmd);
         message.getOutput().writeByte(type);
         message.getOutput().writeByte(first);
         message.getOutput().writeByte(second);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.network.send(message);
      message.close();
   }

   public final void sendEightValues(byte cmd, byte type, int first, int second, int third, int fourth, int fifth, int sixth) {
      DataBuffer message = new DataBuffer(22);

      try {
         message.getOutput().writeByte(cmd);
         message.getOutput().writeByte(type);
         // Payload order is fifth, sixth, then first through fourth, so arguments 1 to 6 go out as
         // 5, 6, 1, 2, 3, 4.
         message.getOutput().writeByte(fifth);
         message.getOutput().writeByte(sixth);
         message.getOutput().writeByte(first);
         message.getOutput().writeByte(second);
         message.getOutput().writeByte(third);
         message.getOutput().writeByte(fourth);
      } catch (Exception e) {
         ;
      }

      this.network.send(message);
      message.close();
   }

   public final void sendBoolean(byte cmd, byte type, boolean value) {
      DataBuffer message = new DataBuffer(24);

      try {
         message.getOutput().writeByte(cmd);
         message.getOutput().writeByte(type);
         message.getOutput().writeBoolean(value);
      } catch (Exception e) {
         ;
      }

      this.network.send(message);
      message.close();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("aj");
   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
   }

}
