/*
 * Runs on its own thread. After a 20-second wait, if the connector's connection still has its
 * closing flag set, it force-closes the socket and clears the closing and connected flags. It then
 * sets the shared reconnecting flag and asks GameNetworkHandler2 to fetch the server address
 * again.
 */
package unnamed;

import javax.microedition.io.Connection;

import calrarel.CalraRel;

final class TimeoutWatchdog implements Runnable
{

	private SocketConnector owner;

	static
	{
		CalraRel.classLoaded("op");
	}

	TimeoutWatchdog(SocketConnector socketconnector)
	{
		owner = socketconnector;
	}

	public final void run()
	{
		try
		{
			Thread.sleep(20000L);
		}
		catch(InterruptedException interruptedexception) { }
		if(owner.connection.closing)
		{
			// A failed close is ignored, so the flags are reset and a reconnect is requested in
			// any case.
			try
			{
				((Connection)ServerConnection.getSocket(owner.connection)).close();
			}
			catch(Exception exception) { }
			CalraRel.out.println("TIMEOUT");
			ServerConnection.reconnecting = true;
			owner.connection.closing = false;
			owner.connection.connected = false;
			SocketConnector socketconnector = owner;
			PacketHandler3 packethandler3 = socketconnector.connection.listener;
			GameNetworkHandler2.fetchServerAddress();	
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("op");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
