/*
 * Callback for one received packet: an implementation reads the payload from the given DataBuffer,
 * as PhomPacketHandler does by type.
 */
package unnamed;

public interface PacketHandler
{
    
    void handlePacket(DataBuffer dataBuffer);
}
