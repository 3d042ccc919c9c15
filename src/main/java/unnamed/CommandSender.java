/*
 * Sends packet type 21, made of two leading bytes followed by the value bytes of the first 13
 * cards in a vector.
 */
package unnamed;

import java.util.Vector;

import calrarel.CalraRel;

public final class CommandSender
{
	private ServerConnection network = ServerConnection.getInstance ();

	private DataPacket packet;

	public static CommandSender instance;

	static
	{
		CalraRel.classLoaded ("rp");
	}

	public final void sendCommand (Vector vector, byte b, byte b2)
	{
		this.packet = new DataPacket (21);
		try
		{
			this.packet.getOutput ()
				.writeByte (b);
			this.packet.getOutput ()
				.writeByte (b2);
			// The vector must hold at least 13 Card2 elements. Fewer elements, or another type,
			// throws inside the try, so nothing is sent and only a stack trace is printed.
			for (int i = 0; i < 13; i++)
			{
				Card2 ca = (Card2) vector.elementAt (i);
				this.packet.getOutput ()
					.writeByte (ca.value);
			}
			this.network.send (this.packet);
			this.packet.close ();
		}
		catch (Exception ex1)
		{
			ex1.printStackTrace ();
		}
	}

	public static void staticClinitSuperClone ()
	{
		CalraRel.classLoaded ("rp");
	}

	public static void staticSuperCleaningRoutine ()
	{
		instance = null;
	}
}
