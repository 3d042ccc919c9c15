/*
 * Builds and sends the client's outgoing messages through one shared ServerConnection. getInstance
 * lazily creates a single sender. Each send method creates a DataPacket tagged with a numeric
 * opcode, writes its fields to the packet's output in a fixed order, and passes the packet to
 * network.send. In every method except sendLoginTriplet, the send comes after the try, so a failed
 * write is caught and the server still receives whatever fields were written before it.
 * staticSuperCleaningRoutine drops the singleton so that the next getInstance builds a fresh
 * sender.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class PacketSender5 {
    /**
     * Captured once when the sender is created; a newer ServerConnection instance is seen only
     * after staticSuperCleaningRoutine clears the singleton and getInstance builds a new sender.
     */
    ServerConnection network = ServerConnection.getInstance();
    private static PacketSender5 instance;

    static {
        CalraRel.classLoaded("ti");
    }

    /**
     * Creates the sender on the first call and returns that same object on every later call.
     */
    public static PacketSender5 getInstance() {
        if (instance == null) {
            instance = new PacketSender5();
        }
        return instance;
    }

    /**
     * Opcode 6 with an empty body; requestClose (28), requestSync (29) and requestOp39 (39) follow
     * the same pattern.
     */
    public final void requestRefresh() {
        DataPacket packet = new DataPacket(6);
        this.network.send(packet);
        packet.close();
    }

    public final void requestClose() {
        DataPacket packet = new DataPacket(28);
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 9: a kind byte, a code byte, then the text in writeUTF form (a 2-byte length followed
     * by modified UTF-8), so for "ab" the body is 6 bytes.
     */
    public final void sendCommandText(byte kind, byte code, String text) {
        DataPacket packet = new DataPacket(9);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
            packet.getOutput().writeUTF(text);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 56: kind, code, then value cut down to one byte; any write exception is swallowed
     * without being printed.
     */
    public final void sendCommandInt(byte kind, byte code, int value) {
        DataPacket packet = new DataPacket(56);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
            // As DataOutput defines it, writeByte keeps only the low 8 bits, so a value of 300 is
            // sent as 44.
            packet.getOutput().writeByte(value);
        } catch (Exception e) {
        }
        this.network.send(packet);
    }

    /**
     * Opcode 8, with the same layout as sendCommandText: kind, code, UTF text.
     */
    public final void sendTextOp(byte kind, byte code, String text) {
        DataPacket packet = new DataPacket(8);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
            packet.getOutput().writeUTF(text);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 15: only kind and code, two bytes in all.
     */
    public final void sendPair(byte kind, byte code) {
        DataPacket packet = new DataPacket(15);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 16: kind, code, then one boolean byte.
     */
    public final void sendFlag(byte kind, byte code, boolean flag) {
        DataPacket packet = new DataPacket(16);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
            packet.getOutput().writeBoolean(flag);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 19: kind, code, then the full 4-byte int, so unlike sendCommandInt no bits are
     * dropped.
     */
    public final void sendIntOp(byte kind, byte code, int value) {
        DataPacket packet = new DataPacket(19);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
            packet.getOutput().writeInt(value);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 18, again with kind, code and UTF text.
     */
    public final void sendNamedText(byte kind, byte code, String text) {
        DataPacket packet = new DataPacket(18);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
            packet.getOutput().writeUTF(text);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 11, with the same layout as sendIntOp: kind, code, 4-byte int.
     */
    public final void sendNamedInt(byte kind, byte code, int value) {
        DataPacket packet = new DataPacket(11);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
            packet.getOutput().writeInt(value);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 20, carrying only kind and code, like sendPair.
     */
    public final void sendCommandBare(byte kind, byte code) {
        DataPacket packet = new DataPacket(20);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Sends two packets in order: opcode -1 carrying the byte 3, then opcode 58 carrying 0.
     */
    public final void sendReset() {
        DataPacket packet = new DataPacket(-1);
        try {
            // A failure of this first write is ignored without printing, and the packet is still
            // sent.
            packet.getOutput().writeByte(3);
        } catch (IOException e) {
        }
        this.network.send(packet);
        packet = new DataPacket(58);
        try {
            packet.getOutput().writeByte(0);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 34 with a single 4-byte int.
     */
    public final void sendTimeStamp(int value) {
        DataPacket packet = new DataPacket(34);
        try {
            packet.getOutput().writeInt(value);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 1 with three UTF strings in argument order.
     */
    public final void sendLoginTriplet(String text, String text2, String text3) {
        DataPacket packet = new DataPacket(1);
        try {
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeUTF(text2);
            packet.getOutput().writeUTF(text3);
            // Send and close sit inside the try here, so if any of the strings fails to write,
            // nothing is sent.
            this.network.send(packet);
            packet.close();
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
    }

    /**
     * Opcode 61 with value as one byte.
     */
    public final void sendOp61(int value) {
        DataPacket packet = new DataPacket(61);
        try {
            packet.getOutput().writeByte(value);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 71 with a single byte.
     */
    public final void sendSingleByte(byte value) {
        DataPacket packet = new DataPacket(71);
        try {
            packet.getOutput().writeByte(value);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 31 with value as one byte.
     */
    public final void sendOp31(int value) {
        DataPacket packet = new DataPacket(31);
        try {
            packet.getOutput().writeByte(value);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Logs the page number, then sends opcode 30 with the page as one byte, so pages above 255
     * wrap; for example, 256 goes out as 0.
     */
    public final void gotoPage(int page) {
        GameUtil2.log(new StringBuffer("page: ").append(page).toString());
        DataPacket packet = new DataPacket(30);
        try {
            packet.getOutput().writeByte(page);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 35 with one UTF string; sendOp36 is the same under opcode 36.
     */
    public final void sendOp35(String text) {
        DataPacket packet = new DataPacket(35);
        try {
            packet.getOutput().writeUTF(text);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    public final void requestSync() {
        DataPacket packet = new DataPacket(29);
        this.network.send(packet);
        packet.close();
    }

    public final void sendOp36(String text) {
        DataPacket packet = new DataPacket(36);
        try {
            packet.getOutput().writeUTF(text);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 32 with a 4-byte int; sendOp33 does the same under opcode 33.
     */
    public final void sendOp32(int value) {
        DataPacket packet = new DataPacket(32);
        try {
            packet.getOutput().writeInt(value);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    public final void sendOp33(int value) {
        DataPacket packet = new DataPacket(33);
        try {
            packet.getOutput().writeInt(value);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 38 with a 2-byte short.
     */
    public final void sendShort(short value) {
        DataPacket packet = new DataPacket(38);
        try {
            packet.getOutput().writeShort(value);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 5: the int first, then the UTF text, the reverse of sendTextInt's order.
     */
    public final void sendIntText(int value, String text) {
        DataPacket packet = new DataPacket(5);
        try {
            packet.getOutput().writeInt(value);
            packet.getOutput().writeUTF(text);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    public final void requestOp39() {
        DataPacket packet = new DataPacket(39);
        this.network.send(packet);
        packet.close();
    }

    /**
     * Opcode 43: a 2-byte short, then the low byte of extra; sendShortByte (76) and sendOp82 (82)
     * use this same layout.
     */
    public final void sendShortInt(short value, int extra) {
        DataPacket packet = new DataPacket(43);
        try {
            packet.getOutput().writeShort(value);
            packet.getOutput().writeByte(extra);
        } catch (IOException e) {
            IOException err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 44 with an empty body; sendOp75, sendOp80 and sendOp83 are likewise empty.
     */
    public final void sendOp44() {
        DataPacket packet = new DataPacket(44);
        this.network.send(packet);
    }

    /**
     * Opcode 57: two UTF strings. ConfirmTopUpAction passes the order message plus session name
     * first and the order's action second.
     */
    public final void sendTextPair(String text, String text2) {
        DataPacket packet = new DataPacket(57);
        try {
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeUTF(text2);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 72: a kind byte, then the UTF text.
     */
    public final void sendByteText(byte kind, String text) {
        // A null text goes out as an empty string, so the body is the kind byte plus a zero length
        // prefix.
        if (text == null) {
            text = "";
        }
        DataPacket packet = new DataPacket(72);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeUTF(text);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 74: three values, each cut to one byte.
     */
    public final void sendTriple(int kind, int code, int extra) {
        DataPacket packet = new DataPacket(74);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
            packet.getOutput().writeByte(extra);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 77: a byte, a 2-byte code, then a byte; writeShort keeps the low 16 bits, so 70000
     * goes out as 4464.
     */
    public final void sendTripleShort(int kind, int code, int extra) {
        DataPacket packet = new DataPacket(77);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeShort(code);
            packet.getOutput().writeByte(extra);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
        packet.close();
    }

    public final void sendOp75() {
        DataPacket packet = new DataPacket(75);
        this.network.send(packet);
    }

    public final void sendShortByte(int value, int extra) {
        DataPacket packet = new DataPacket(76);
        try {
            packet.getOutput().writeShort(value);
            packet.getOutput().writeByte(extra);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 78 with one UTF string.
     */
    public final void sendOp78(String text) {
        DataPacket packet = new DataPacket(78);
        try {
            packet.getOutput().writeUTF(text);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    public final void sendOp82(int value, int extra) {
        DataPacket packet = new DataPacket(82);
        try {
            packet.getOutput().writeShort(value);
            packet.getOutput().writeByte(extra);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 81 with value as a 2-byte short.
     */
    public final void sendOp81(int value) {
        DataPacket packet = new DataPacket(81);
        try {
            packet.getOutput().writeShort(value);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 79: a boolean, a short and an int, 7 bytes in all.
     */
    public final void sendFlagShortInt(boolean flag, int value, int value2) {
        DataPacket packet = new DataPacket(79);
        try {
            packet.getOutput().writeBoolean(flag);
            packet.getOutput().writeShort(value);
            packet.getOutput().writeInt(value2);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    public final void sendOp80() {
        DataPacket packet = new DataPacket(80);
        this.network.send(packet);
    }

    public final void sendOp83() {
        DataPacket packet = new DataPacket(83);
        this.network.send(packet);
    }

    /**
     * Opcode 85 with a single int.
     */
    public final void sendOp85(int value) {
        DataPacket packet = new DataPacket(85);
        try {
            packet.getOutput().writeInt(value);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 17: the UTF text, then the int.
     */
    public final void sendTextInt(String text, int value) {
        DataPacket packet = new DataPacket(17);
        try {
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeInt(value);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 86: two single bytes, then a 4-byte int.
     */
    public final void sendOp86(int kind, int code, int value) {
        DataPacket packet = new DataPacket(86);
        try {
            packet.getOutput().writeByte(kind);
            packet.getOutput().writeByte(code);
            packet.getOutput().writeInt(value);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 87 in its short form, carrying only the boolean true.
     */
    public final void sendOp87True() {
        DataPacket packet = new DataPacket(87);
        try {
            packet.getOutput().writeBoolean(true);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Opcode 87 in its long form: false followed by the int, so the first byte tells a reader
     * which form follows.
     */
    public final void sendOp87Int(int value) {
        DataPacket packet = new DataPacket(87);
        try {
            packet.getOutput().writeBoolean(false);
            packet.getOutput().writeInt(value);
        } catch (Exception e) {
            Exception err = e;
            e.printStackTrace();
        }
        this.network.send(packet);
    }

    /**
     * Repeats the static initializer's load notice.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ti");
    }

    /**
     * Drops the singleton, so the next getInstance builds a new sender and reads
     * ServerConnection.getInstance again.
     */
    public static void staticSuperCleaningRoutine() {
        instance = null;
    }
}
