/*
 * Packet buffer with a one-byte type that works in one of two modes. The int and byte constructors
 * open an in-memory output stream for building a packet, and the (byte, byte[]) constructor wraps
 * received bytes in an input stream. Only the stream for the chosen mode exists; the other stays
 * null.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import calrarel.CalraRel;

/**
 * Packet data buffer
 */
public final class DataBuffer {
	public byte type;

	private ByteArrayOutputStream outBuffer = null;
	private DataOutputStream outStream = null;
	private ByteArrayInputStream inBuffer = null;
	private DataInputStream inStream = null;

	static {
		CalraRel.classLoaded("fb");
	}

	public DataBuffer(int command) {
		// The cast keeps only the low eight bits, so 300 becomes 44.
		this.type = (byte) command;
		this.outBuffer = new ByteArrayOutputStream();
		this.outStream = new DataOutputStream(this.outBuffer);
	}

	public DataBuffer() {
	}

	public DataBuffer(byte unused) {
		// The argument is ignored; every buffer built this way gets the same fixed type.
		this.type = -27;
		this.outBuffer = new ByteArrayOutputStream();
		this.outStream = new DataOutputStream(this.outBuffer);
	}

	DataBuffer(byte command, byte[] data) {
		this.type = command;
		this.inBuffer = new ByteArrayInputStream(data);
		this.inStream = new DataInputStream(this.inBuffer);
	}

	public final byte[] toByteArray() {
		// Needs a buffer made by a writing constructor, since outBuffer is null otherwise.
		return this.outBuffer.toByteArray();
	}

	public final DataInputStream getInput() {
		return this.inStream;
	}

	public final DataOutputStream getOutput() {
		return this.outStream;
	}

	/**
	 * Closes whichever streams exist and ignores IOException.
	 */
	public final void close() {
		try {
			if (this.inStream != null) {
				this.inStream.close();
			}
			if (this.outStream != null) {
				this.outStream.close();
			}
		} catch (IOException e) {
		}
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("fb");
	}

	public static void staticSuperCleaningRoutine() {
	}
}
