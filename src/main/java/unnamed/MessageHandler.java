/*
 * Contract for objects that consume one received DataPacket per call.
 */
package unnamed;

public interface MessageHandler {
	void handle(final DataPacket packet);
}
