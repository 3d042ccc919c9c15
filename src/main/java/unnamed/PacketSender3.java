/*
 * Builds small outgoing byte packets and sends them through the shared SocketClient. Each method
 * creates a new DataBuffer with its own constant, writes two leading bytes and any payload, then
 * sends and closes it. Write exceptions are swallowed, so whatever was written before a failure is
 * still sent. The packet field is replaced on every call.
 */
package unnamed;

import calrarel.CalraRel;

public final class PacketSender3 {

   private SocketClient network = SocketClient.getInstance();
   private DataBuffer packet;
   public static PacketSender3 instance;

   static {
      CalraRel.classLoaded("o");
   }


   public final void sendTriple(byte first, byte second, byte third) {
      this.packet = new DataBuffer(21);

      try {

    	  this.packet.getOutput().writeByte(first);
    	  this.packet.getOutput().writeByte(second);
    	  this.packet.getOutput().writeByte(third);

      } catch (Exception e) {
      }

      this.network.send(this.packet);
      this.packet.close();
   }

   public final void sendPair(byte first, byte second) {
      this.packet = new DataBuffer(63);

      try {

    	  this.packet.getOutput().writeByte(first);
    	  this.packet.getOutput().writeByte(second);

      } catch (Exception e) {
      }

      this.network.send(this.packet);
      this.packet.close();
   }

   public final void sendListWithSuffix(byte first, byte second, int[] values, byte suffix) {
      this.packet = new DataBuffer(64);

      try {

    	  this.packet.getOutput().writeByte(first);
    	  this.packet.getOutput().writeByte(second);

         for(int i = 0; i < values.length; ++i) {

        	 this.packet.getOutput().writeByte(values[i]);

         }

         this.packet.getOutput().writeByte(suffix);

      } catch (Exception e) {
      }

      this.network.send(this.packet);
      this.packet.close();
   }

   /**
    * cards must hold at least 10 entries; otherwise the index exception is caught and the packet
    * is sent with the bytes written so far.
    */
   public final void sendSlots(int first, int second, Card[] cards) {
      this.packet = new DataBuffer(65);

      try {

    	  this.packet.getOutput().writeByte(first);
    	  this.packet.getOutput().writeByte(second);
         byte lastKind;
         lastKind = -1;

         // groups of the same kind are separated by -1
         for(int i = 0; i < 10; ++i) {
            if(cards[i].kind != 0) {
               if(cards[i].kind != lastKind && lastKind != -1) {

                  this.packet.getOutput().writeByte(-1);
               }

               lastKind = cards[i].kind;

               this.packet.getOutput().writeByte(cards[i].value);
            } else if(lastKind != -1) {

               this.packet.getOutput().writeByte(-1);
               lastKind = -1;
            }
         }

      } catch (Exception e) {
      }

      this.network.send(this.packet);
      this.packet.close();
   }

   public final void sendPairAndList(byte first, byte second, int[] values) {
      this.packet = new DataBuffer(67);

      try {

    	  this.packet.getOutput().writeByte(first);
    	  this.packet.getOutput().writeByte(second);

         // A -1 entry is skipped, not a terminator: {3, -1, 5} writes 3 then 5.
         for(int i = 0; i < values.length; ++i) {
            if(values[i] != -1) {

               this.packet.getOutput().writeByte(values[i]);
            }
         }

      } catch (Exception e) {
      }

      this.network.send(this.packet);
      this.packet.close();
   }

   public final void sendListWithCount(byte first, byte second, int[] values, int count) {
      this.packet = new DataBuffer(68);

      try {

    	  this.packet.getOutput().writeByte(first);
    	  this.packet.getOutput().writeByte(second);

    	  // count is written as given, whether or not it matches how many values follow.
    	  this.packet.getOutput().writeByte(count);

         // At most 5 values are written, stopping at the first -1: {4, 7, -1} writes 4 then 7.
         for(int i = 0; i < 5 && values[i] != -1; ++i) {

        	 this.packet.getOutput().writeByte(values[i]);
         }

      } catch (Exception e) {
      }

      this.network.send(this.packet);
      this.packet.close();
   }

   public static void staticClinitSuperClone() {
      CalraRel.classLoaded("o");
   }

   public static void staticSuperCleaningRoutine() {
      instance = null;
   }
}
