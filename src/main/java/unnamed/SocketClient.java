/*
 * Single shared socket client. connect starts a ConnectTask thread unless already connected or
 * connecting, and send queues packets on PacketDispatcher2. writePacket frames each packet as a
 * type byte, a two-byte big-endian length and the body. While encrypted is set, every byte written
 * is XORed with cipherKey at a rolling position, and encryptByteFor keeps its own separate
 * position. resetConnection drops the key, zeroes both positions, clears the flags and closes the
 * socket and streams.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

public final class SocketClient {
	private static SocketClient instance;

	public static SocketClient getInstance() {
		return instance;
	}

	private SocketConnection socket;
	private DataOutputStream output;
	public DataInputStream input;
	public PacketDispatcher listener;
	private final PacketDispatcher2 packetSender = new PacketDispatcher2(this);
	private Thread readerThread;
	public Thread connectThread;
	public boolean connected;
	public boolean connecting;
	private int bytesSent;
	public int retryCount;
	boolean encrypted;
	/**
	 * Must be non-null and non-empty while encrypted is true, because both XOR helpers index it
	 * directly.
	 */
	public byte[] cipherKey = null;
	/**
	 * Key position used only by encryptByteFor; it wraps at the key length and goes back to 0 on
	 * reset.
	 */
	private byte keyIndex;
	/**
	 * Key position used only by encryptByte; it wraps at the key length and goes back to 0 on
	 * reset.
	 */
	private byte keyOffset;
	public static boolean shutdownFlag;

	public final boolean isConnected() {
		return this.connected;
	}

	public final void setListener(PacketDispatcher dispatcher) {
		this.listener = dispatcher;
	}

	public final void connect(String host, int port) {
		if (!this.connected && !this.connecting) {
			// Each new connection starts unencrypted and with no socket.
			encrypted = false;
			socket = null;
			readerThread = new Thread(new ConnectTask(this, host, port));
			readerThread.start();
		}
	}

	public final void send(DataBuffer packet) {
		this.packetSender.enqueue(packet);
	}

	/**
	 * Synchronized so that two calls cannot interleave the bytes of different frames.
	 */
	private synchronized void writePacket(DataBuffer packet) {
		byte[] data = packet.toByteArray();

		try {
			if (this.encrypted) {
				byte type = this.encryptByte(packet.type);
				this.output.writeByte(type);
			} else {
				this.output.writeByte(packet.type);
			}

			// A null body is sent as length 0. A 300-byte body is sent as high byte 1 and low byte
			// 44.
			if (data != null) {
				int length = data.length;
				if (encrypted) {
					byte high = encryptByte((byte) (length >> 8));
					output.writeByte(high);
					byte low = encryptByte((byte) length);
					output.writeByte(low);
				} else {
					output.writeShort(length);
				}

				if (encrypted) {
					for (int i = 0; i < data.length; i++) {
						data[i] = encryptByte(data[i]);
					}
				}

				output.write(data);
				bytesSent += (5 + data.length);
			} else {
				if (encrypted) {
					output.writeByte(encryptByte((byte) 0));
					output.writeByte(encryptByte((byte) 0));
				} else {
					output.writeShort(0);
				}
				bytesSent += 5;
			}

			output.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	// XORs one outgoing byte with the key, advancing the outgoing key position
	private byte encryptByte(byte value) {
		// The position wraps after each use, so with a 4-byte key it runs 0, 1, 2, 3, 0.
		value = (byte) ((byte) (value & 255) ^ (byte) (this.cipherKey[this.keyOffset++] & 255));
		if (this.keyOffset >= this.cipherKey.length) {
			this.keyOffset = (byte) (this.keyOffset % this.cipherKey.length);
		}

		return value;
	}

	public final void close2() {
		this.resetConnection();
	}

	private void resetConnection() {
		// The key state is cleared first, so the next connection starts without a key and at
		// position 0.
		this.cipherKey = null;
		this.keyIndex = 0;
		this.keyOffset = 0;

		try {
			// The flags are cleared before the close calls, so an exception while closing still
			// leaves connected false.
			this.connected = false;
			this.connecting = false;
			if (this.socket != null) {
				this.socket.close();
				this.socket = null;
			}

			if (this.output != null) {
				this.output.close();
				this.output = null;
			}

			if (this.input != null) {
				this.input.close();
				this.input = null;
			}

			this.connectThread = null;
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	static SocketConnection getSocket(SocketClient client) {
		return client.socket;
	}

	static void setSocket(SocketClient client, SocketConnection connection) {
		client.socket = connection;
	}

	static void setOutput(SocketClient client, DataOutputStream stream) {
		client.output = stream;
	}

	static PacketDispatcher2 getPacketSender(SocketClient client) {
		return client.packetSender;
	}

	static void writePacketFor(SocketClient client, DataBuffer packet) {
		client.writePacket(packet);
	}

	static void closeConnection(SocketClient client) {
		client.resetConnection();
	}

	// Same XOR as encryptByte, but with its own key position
	static byte encryptByteFor(SocketClient client, byte value) {
		value = (byte) ((byte) (value & 255) ^ (byte) (client.cipherKey[client.keyIndex++] & 255));
		if (client.keyIndex >= client.cipherKey.length) {
			client.keyIndex = (byte) (client.keyIndex % client.cipherKey.length);
		}

		return value;
	}

	static {
		CalraRel.classLoaded("gx");
		// The instance is created when the class loads. getInstance returns null after
		// staticSuperCleaningRoutine until staticClinitSuperClone runs again.
		instance = new SocketClient();
	}

	public static void staticClinitSuperClone() {
		CalraRel.classLoaded("gx");
		instance = new SocketClient();
	}

	public static void staticSuperCleaningRoutine() {
		instance = null;
		shutdownFlag = false;
	}
}
