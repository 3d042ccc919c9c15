/*
 * Holds a one-byte packet type plus either an in-memory output stream for building a payload or an
 * input stream over received bytes. To build a packet, use the int or byte constructor, write
 * through getOutput, then take the result with getBytes. The package-private constructor wraps a
 * received array for reading through getInput. Each instance sets up one direction only, so the
 * other accessor returns null and getBytes needs a writing packet. close shuts whichever streams
 * exist and swallows IO errors.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import calrarel.CalraRel;

public final class DataPacket
{
	public byte type;
	private ByteArrayOutputStream outBuffer;
	private DataOutputStream outStream;
	private ByteArrayInputStream inBuffer;
	private DataInputStream inStream;

	static
	{
		CalraRel.classLoaded("on");
	}

	public DataPacket(int i)
	{
		outBuffer = null;
		outStream = null;
		inBuffer = null;
		inStream = null;
		// The int is narrowed to a byte, so values above 127 wrap; for example, 200 becomes -56.
		type = (byte)i;
		outBuffer = new ByteArrayOutputStream();
		outStream = new DataOutputStream(outBuffer);
	}

	public DataPacket()
	{
		outBuffer = null;
		outStream = null;
		inBuffer = null;
		inStream = null;
	}

	public DataPacket(byte byte0)
	{
		outBuffer = null;
		outStream = null;
		inBuffer = null;
		inStream = null;
		type = -27;
		outBuffer = new ByteArrayOutputStream();
		outStream = new DataOutputStream(outBuffer);
	}

	DataPacket(byte byte0, byte abyte0[])
	{
		outBuffer = null;
		outStream = null;
		inBuffer = null;
		inStream = null;
		type = byte0;
		inBuffer = new ByteArrayInputStream(abyte0);
		inStream = new DataInputStream(inBuffer);
	}

	public final byte[] getBytes()
	{
		// Returns a copy of everything written so far, so later writes do not change an array
		// already taken.
		return outBuffer.toByteArray();
	}

	public final DataInputStream getInput()
	{
		return inStream;
	}

	public final DataOutputStream getOutput()
	{
		return outStream;
	}

	public final void close()
	{
		try
		{
			if(inStream!=null)
				inStream.close();
			if(outStream==null)
				return;
			outStream.close();
			return;
		}
		catch(IOException ioexception)
		{
			return;
		}
	}

	public static void staticClinitSuperClone()
	{
		CalraRel.classLoaded("on");
	}

	public static void staticSuperCleaningRoutine()
	{
	}
}
