/*
 * Background loop that reads framed packets from a ServerConnection until it disconnects or a read
 * fails. Each frame is a type byte, a two-byte big-endian length and that many payload bytes. Once
 * encryption is on, each of those bytes passes through ServerConnection.encryptByteWith in arrival
 * order. The key packet is consumed here and switches encryption on; every other packet goes to
 * the connection's listener. When the loop ends while the connected flag is still set, the
 * disconnect handler runs and the socket is closed.
 */
package unnamed;

import calrarel.CalraRel;
import java.io.EOFException;

final class SocketReader implements Runnable {
  private ServerConnection connection;

  static {
    CalraRel.classLoaded("pi");
  }

  SocketReader(final ServerConnection connection) {
    this.connection = connection;
  }

  public final void run() {
    try {
      while (true) {
        ServerConnection link = this.connection;
        if (!link.isConnected()) {
          break;
        }

        SocketReader reader = this;
        byte type = this.connection.input.readByte();
        if (reader.connection.encrypted) {
          type = ServerConnection.encryptByteWith(reader.connection, type);
        }

        int length;
        if (reader.connection.encrypted) {
          byte high = this.connection.input.readByte();
          byte low = this.connection.input.readByte();
          high = ServerConnection.encryptByteWith(reader.connection, high);
          byte decodedLow = ServerConnection.encryptByteWith(reader.connection, low);
          // The two length bytes are decoded separately and then recombined: high 0x01 and low
          // 0x02 give 258.
          length = (high & 255) << 8 | decodedLow & 255;
        } else {
          length = this.connection.input.readUnsignedShort();
        }

        byte[] data = new byte[length];
        int count = 0;
        int offset = 0;

        // read may return fewer bytes than requested, so this repeats until the payload is full or
        // the stream returns -1. A zero length skips reading entirely.
        while(count != -1 && offset < length) {
          if ((count = reader.connection.input.read(data, offset, length - offset)) > 0) {
            offset += count;
          }
        }

        // A payload cut short by end of stream throws here, and the outer catch ends the loop.
        if (offset < length) {
          throw new EOFException();
        }

        reader.connection.sequence += offset + 5;
        if (reader.connection.encrypted) {
          for(int k = 0; k < data.length; ++k) {
            data[k] = ServerConnection.encryptByteWith(reader.connection, data[k]);
          }
        }

        DataPacket packet = new DataPacket(type, data);

        // A failure while handling one packet is printed, and the loop goes on to the next frame.
        try {
          // type -27 carries the session key; every later byte is run through it
          if (packet.type == -27) {
            byte keyLength = packet.getInput().readByte();
            // A negative length byte makes this allocation throw, and the inner catch reports it.
            reader.connection.key = new byte[keyLength];

            for(int k = 0; k < keyLength; ++k) {
              reader.connection.key[k] = packet.getInput().readByte();
            }

            // Chains the key so each byte becomes the XOR of itself and every earlier byte: a, b,
            // c become a, a^b, a^b^c.
            for(int k = 0; k < reader.connection.key.length - 1; ++k) {
              reader.connection.key[k + 1] ^= reader.connection.key[k];
            }

            reader.connection.encrypted = true;
          } else {
            this.connection.listener.handlePacket(packet);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    } catch (Exception e) {
    }

    // Disconnect handling depends only on the connected flag, whether the loop stopped cleanly or
    // by an exception.
    if (this.connection.connected) {
      if (this.connection.listener != null) {
        PacketHandler3 listener = this.connection.listener;
        GameNetworkHandler2.handleDisconnect();
      }

      if (ServerConnection.getSocket(this.connection) != null) {
        ServerConnection.closeConnectionOf(this.connection);
      }
    }

  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pi");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
