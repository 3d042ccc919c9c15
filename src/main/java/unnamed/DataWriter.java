/*
 * Builds a byte record in memory from tagged fields and plain string pairs, which toByteArray
 * returns. A tagged field is one tag byte, then a length prefix from Session.encodeInt, then the
 * payload; numbers are first turned into bytes by Session's encoders. Pair strings carry no
 * length: each is written raw and closed by a fixed two-byte separator.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import calrarel.CalraRel;

public class DataWriter {
    public boolean dirty = false;
    private ByteArrayOutputStream buffer;
    /**
     * The two bytes written after every optional string, and written alone when the string is null
     * or empty.
     */
    private static int[] separator;

    static {
        CalraRel.classLoaded("fx");
        separator = new int[]{192, 128};
    }

    public DataWriter() {
        this.dirty = false;
        this.buffer = new ByteArrayOutputStream();
    }

    /**
     * Length-prefixed string: UTF-8 bytes when that encoding works, otherwise the platform default
     * encoding; the prefix counts bytes, not characters.
     */
    private void writeString(String s) {
        try {
            byte[] tempArray = s.getBytes("UTF-8");
            if (tempArray == null || tempArray.length == 0) {
                tempArray = s.getBytes();
            }
            byte[] dataLength = Session.encodeInt(tempArray.length);
            this.buffer.write(dataLength, 0, dataLength.length);
            this.buffer.write(tempArray, 0, tempArray.length);
        } catch (Throwable th) {
            byte[] tempArray2 = s.getBytes();
            byte[] dataLength2 = Session.encodeInt(tempArray2.length);
            try {
                this.buffer.write(dataLength2, 0, dataLength2.length);
                this.buffer.write(tempArray2, 0, tempArray2.length);
            } catch (Throwable th2) {
            }
        }
    }

    /**
     * A null value and an empty value produce the same output, the bare separator, so a reader
     * cannot tell them apart.
     */
    private void writeOptionalString(String value) {
        try {
            if (value == null || value.length() == 0) {
                this.buffer.write(separator[0]);
                this.buffer.write(separator[1]);
                return;
            }
            byte[] tempBuffer = value.getBytes("UTF-8");
            if (tempBuffer == null || tempBuffer.length == 0) {
                tempBuffer = value.getBytes();
            }
            this.buffer.write(tempBuffer, 0, tempBuffer.length);
            this.buffer.write(separator[0]);
            this.buffer.write(separator[1]);
        } catch (Throwable th) {
        }
    }

    /**
     * The two values follow each other directly, and a reader splits them at the separators.
     */
    public void writePair(String p1, String p2) {
        writeOptionalString(p1);
        writeOptionalString(p2);
    }

    private void writeBytes(byte[] values) {
        try {
            byte[] dataLength = Session.encodeInt(values.length);
            this.buffer.write(dataLength, 0, dataLength.length);
            this.buffer.write(values, 0, values.length);
        } catch (Throwable th) {
        }
    }

    public void writeTaggedBytes(short tag, byte[] value) {
        // Only the low eight bits of the tag are kept, so tag 300 is written as 44.
        this.buffer.write((byte) tag);
        writeBytes(value);
    }

    public void writeTaggedString(short tag, String value) {
        this.buffer.write((byte) tag);
        writeString(value);
    }

    public void writeTaggedLong(short tag, long value) {
        writeTaggedBytes(tag, Session.encodeLong(value));
    }

    public void writeTaggedInt(short tag, int value) {
        writeTaggedBytes(tag, Session.encodeInt(value));
    }

    /**
     * Even a single byte gets a length prefix, here encoding a length of 1.
     */
    public void writeTaggedByte(short tag, byte value) {
        writeTaggedBytes(tag, new byte[]{value});
    }

    public byte[] toByteArray() {
        return this.buffer.toByteArray();
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("fx");
        separator = new int[]{192, 128};
    }

    public static void staticSuperCleaningRoutine() {
    }
}
