/*
 * Reads framed packets from a SocketClient while it reports itself connected and hands each one to
 * the client's listener. A frame is a type byte, a two-byte big-endian length and that many body
 * bytes. After a key packet of type -27 arrives, every later type, length and body byte goes
 * through encryptByteFor. Once the loop ends, if the client's connected flag is still set, a
 * present listener triggers GameNetworkHandler.verifyConnection and any socket is closed.
 */
package unnamed;

import calrarel.CalraRel;
import java.io.EOFException;

final class SocketReaderTask implements Runnable {

    static {
        CalraRel.classLoaded("fw");
    }

    SocketReaderTask(SocketClient owner) {
        this.owner = owner;
    }

    public final void run() {
        // Any exception while reading, including EOFException for a short body, is swallowed by
        // the outer catch and falls through to the cleanup below.
        try {
            while(this.owner.isConnected()) {
                SocketReaderTask reader = this;
                byte type = this.owner.input.readByte();
                // Bytes go through encryptByteFor in arrival order: type, length high byte, length
                // low byte, then body.
                if(reader.owner.encrypted) {
                    type = SocketClient.encryptByteFor(reader.owner, type);
                }

                int length;
                if(reader.owner.encrypted) {
                    int high = reader.owner.input.readByte();
                    int low = reader.owner.input.readByte();
                    // Example: length bytes 0x01 and 0x2C give 300.
                    length = (SocketClient.encryptByteFor(reader.owner, (byte)high) & 255) << 8 | SocketClient.encryptByteFor(reader.owner, (byte)low) & 255;
                } else {
                    // Plain frames read the length as an unsigned short, 0 to 65535.
                    length = reader.owner.input.readUnsignedShort();
                }

                byte[] data = new byte[length];
                int read = 0;
                int total = 0;

                // read may return fewer bytes than asked, so filling continues from offset total;
                // -1 means the stream ended.
                while(read != -1 && total < length) {
                    if((read = reader.owner.input.read(data, total, length - total)) > 0) {
                        total += read;
                    }
                }

                if(total < length) {
                    throw new EOFException();
                }

                SocketClient client = reader.owner;
                // Grows with traffic: a 300-byte body adds 305.
                client.retryCount += total + 5;
                if(reader.owner.encrypted) {
                    for(int index = 0; index < data.length; ++index) {
                        data[index] = SocketClient.encryptByteFor(reader.owner, data[index]);
                    }
                }

                DataBuffer packet = new DataBuffer(type, data);

                try {
                    if(packet.type == -27) {
                        // key exchange packet: read the key and switch on encryption
                        DataBuffer keyPacket = packet;
                        SocketReaderTask keyReader = this;
                        // Key layout: one length byte, then that many key bytes.
                        byte keyLength = keyPacket.getInput().readByte();
                        keyReader.owner.cipherKey = new byte[keyLength];

                        for(int index = 0; index < keyLength; ++index) {
                            keyReader.owner.cipherKey[index] = keyPacket.getInput().readByte();
                        }

                        // Each byte is XORed with the already updated byte before it, giving a
                        // running XOR, e.g. bytes 1, 2, 4 become 1, 3, 7.
                        for(int index = 0; index < keyReader.owner.cipherKey.length - 1; ++index) {
                            keyReader.owner.cipherKey[index + 1] ^= keyReader.owner.cipherKey[index];
                        }

                        // Frames read after this point are decrypted; the key packet itself is
                        // never handed to the listener.
                        keyReader.owner.encrypted = true;
                    } else {
                        this.owner.listener.handlePacket(packet);
                    }
                } catch (Exception e) {
                    // A failure while handling one packet is printed, and reading continues with
                    // the next frame.
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }

        if(this.owner.connected) {
            if(this.owner.listener != null) {
                GameNetworkHandler.verifyConnection();
            }

            // Closes only when the client still holds a socket.
            if(SocketClient.getSocket(this.owner) != null) {
                SocketClient.closeConnection(this.owner);
            }
        }

    }

    private SocketClient owner;

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fw");
    }

    public static void staticSuperCleaningRoutine() {}
}
