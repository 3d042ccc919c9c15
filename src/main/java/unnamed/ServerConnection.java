/*
 * Single shared socket connection to the game server. connect starts a SocketConnector thread, and
 * the static setters let helper classes install the socket and output stream. send hands packets
 * to a PacketSender4 dispatcher, and writeMessageTo exposes the synchronized writer. When
 * encrypted is true, outgoing bytes are XORed with key, and encryptByteWith decodes incoming
 * bytes; each direction keeps its own key position. closeConnection drops the key, resets both
 * positions and releases the socket and streams.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.SocketConnection;

import calrarel.CalraRel;

public final class ServerConnection {
  private static ServerConnection instance;
  private SocketConnection socket;
  private DataOutputStream output;
  public DataInputStream input;
  /**
   * connect does nothing while either connected or closing is true.
   */
  public boolean connected;
  public boolean closing;
  public PacketHandler3 listener;
  private final PacketSender4 dispatcher = new PacketSender4(this);
  private Thread connectThread;
  public Thread readThread;
  /**
   * Grows by 5 per message plus the payload length.
   */
  private int bytesSent;
  public int sequence;
  boolean encrypted;
  public byte[] key = null;
  /**
   * Separate read and write positions let each direction walk the key independently.
   */
  private byte readKeyPos;
  private byte writeKeyPos;
  public static boolean reconnecting;

  static {
    CalraRel.classLoaded("ql");
    instance = new ServerConnection();
  }

  public static ServerConnection getInstance() {
    return instance;
  }

  public final boolean isConnected() {
    return connected;
  }

  public final void setListener(PacketHandler3 listener) {
    this.listener = listener;
  }

  public final void connect(String host, int port) {
    if (connected || closing)
      return;
    // Each new connection starts unencrypted.
    encrypted = false;
    socket = null;
    // The socket is opened on another thread, so connect returns before the connection exists.
    connectThread = new Thread(new SocketConnector(this, host, port));
    connectThread.start();
  }

  public final void send(DataPacket packet) {
    dispatcher.enqueue(packet);
  }

  /**
   * Synchronized so two writers cannot interleave the type, length and payload bytes of different
   * messages.
   */
  private synchronized void writeMessage(DataPacket packet) {
    // Wire format: one type byte, a two-byte big-endian length, then the payload; a packet with no
    // payload gets length 0.
    byte[] data = packet.getBytes();
    try {
      if (encrypted) {
        byte encryptedType = encryptByte(packet.type);
        output.writeByte(encryptedType);
      } else
        output.writeByte(packet.type);
      if (data != null) {
        int length = data.length;
        if (encrypted) {
          // With encryption, the length is split into a high byte and then a low byte so each can
          // be XORed; length 300 gives 1 and 44.
          byte highByte = encryptByte((byte) (length >> 8));
          output.writeByte(highByte);
          byte lowByte = encryptByte((byte) length);
          output.writeByte(lowByte);
        } else
          output.writeShort(length);
        if (encrypted) {
          for (int i = 0; i < data.length; i++) {
            // Encrypts in place in the array returned by getBytes, advancing the write position
            // once per byte after the type and length.
            data[i] = encryptByte(data[i]);
          }
        }
        output.write(data);
        bytesSent += 5 + data.length;
      } else {
        output.writeShort(0);
        bytesSent += 5;
      }
      output.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  // XOR with the session key; outgoing bytes keep their own key position
  private byte encryptByte(byte b) {
    // Example: with key {3, 5} and writeKeyPos 0, byte 6 becomes 6 ^ 3 = 5 and the position moves
    // to 1. XOR is its own inverse, so the same step decodes.
    b = (byte) ((b & 0xff) ^ key[writeKeyPos++] & 0xff);
    // The position only grows by one, so this modulo always brings it back to 0.
    if (writeKeyPos >= key.length)
      writeKeyPos %= key.length;
    return b;
  }

  public final void close3() {
    closeConnection();
  }

  private void closeConnection() {
    // Clearing the key and both positions makes a later session start again from key position 0.
    key = null;
    readKeyPos = 0;
    writeKeyPos = 0;
    try {
      // Both flags are cleared first, so they are reset even if a close call below throws.
      connected = false;
      closing = false;
      if (socket != null) {
        ((Connection) socket).close();
        socket = null;
      }
      if (output != null) {
        output.close();
        output = null;
      }
      if (input != null) {
        input.close();
        input = null;
      }
      readThread = null;
      System.gc();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * These static accessors let other classes in the package reach the private socket, output
   * stream, dispatcher, writer and close routine.
   */
  static SocketConnection getSocket(ServerConnection serverConnection) {
    return serverConnection.socket;
  }

  static void setSocket(ServerConnection serverConnection, SocketConnection socketConnection) {
    serverConnection.socket = socketConnection;
  }

  static void setOutput(ServerConnection serverConnection, DataOutputStream dataOutputStream) {
    serverConnection.output = dataOutputStream;
  }

  static PacketSender4 getDispatcher(ServerConnection serverConnection) {
    return serverConnection.dispatcher;
  }

  static void writeMessageTo(ServerConnection serverConnection, DataPacket packet) {
    serverConnection.writeMessage(packet);
  }

  static void closeConnectionOf(ServerConnection serverConnection) {
    serverConnection.closeConnection();
  }

  // same XOR as encryptByte, but with the key position used for incoming bytes
  static byte encryptByteWith(ServerConnection connection, byte b) {
    b = (byte) ((b & 0xff) ^ connection.key[connection.readKeyPos++] & 0xff);
    if (connection.readKeyPos >= connection.key.length)
      connection.readKeyPos %= connection.key.length;
    return b;
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("ql");
    instance = new ServerConnection();
  }

  /**
   * Drops the shared instance; getInstance returns null until staticClinitSuperClone creates a new
   * one.
   */
  public static void staticSuperCleaningRoutine() {
    instance = null;
    reconnecting = false;
  }
}
