/*
 * Builds and sends client messages over one shared SocketClient, with each public method sending
 * one message. Each method creates a DataBuffer from its own integer, writes a fixed sequence of
 * primitives and strings to that buffer's output, then passes the buffer to connection.send.
 * Callers reach a single lazily created Session through getInstance, and that Session keeps the
 * SocketClient it got when it was built. Checked write exceptions are caught inside each method
 * and are not passed back to the caller.
 */
package unnamed;

import java.io.IOException;

import calrarel.CalraRel;

public final class Session
{

    /**
     * Captured once at construction, so this Session keeps using that SocketClient object. It is
     * read again only after staticSuperCleaningRoutine clears instance and the next getInstance
     * builds a new Session.
     */
    SocketClient connection = SocketClient.getInstance();
    private static Session instance;

    static
    {
        CalraRel.classLoaded("v");
    }

    /**
     * Creates the Session on the first call and returns that same object until
     * staticSuperCleaningRoutine sets instance back to null.
     */
    public static Session getInstance()
    {
        if (instance == null)
        {
            instance = new Session();
        }
        return instance;
    }

    /**
     * Sends a buffer with no payload written to it. requestStatus, requestRefresh, requestClose,
     * requestNext and the requestCommand methods follow the same pattern, each with a different
     * integer.
     */
    public final void requestMenu()
    {
        DataBuffer packet = new DataBuffer(6);
        connection.send(packet);
        packet.close();
    }

    public final void requestStatus()
    {
        DataBuffer packet = new DataBuffer(28);
        connection.send(packet);
        packet.close();
    }

    /**
     * The payload is two bytes, then the text in writeUTF form: a two-byte length followed by the
     * encoded characters. For example, commandId 1, b 2 and "hi" give 1, 2, 0, 2, 'h', 'i'. If
     * writeUTF throws an IOException, for example on text too long for the two-byte length, the
     * stack trace is printed and the buffer is still sent with the two bytes already written.
     */
    public final void sendStringCommand(byte commandId, byte b, String text)
    {
        DataBuffer packet = new DataBuffer(9);
        try
        {
            packet.getOutput().writeByte(commandId);
            packet.getOutput().writeByte(b);
            packet.getOutput().writeUTF(text);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * value passes through writeByte, so only its low eight bits are sent: 300 (0x12C) goes out as
     * 44 (0x2C). Any exception while writing is dropped without being printed.
     */
    public final void sendIntCommand(byte commandId, byte b, int value)
    {
        DataBuffer packet = new DataBuffer(56);
        try
        {
            packet.getOutput().writeByte(commandId);
            packet.getOutput().writeByte(b);
            packet.getOutput().writeByte(value);
        }
        catch (Exception exception)
        {
        }
        connection.send(packet);
    }

    /**
     * Same layout as sendStringCommand and sendStringCommandB; only the DataBuffer integer differs
     * (8 here, 9 and 18 there).
     */
    public final void sendStringCommandAlt(byte commandId, byte b, String text)
    {
        DataBuffer packet = new DataBuffer(8);
        try
        {
            packet.getOutput().writeByte(commandId);
            packet.getOutput().writeByte(b);
            packet.getOutput().writeUTF(text);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * Two-byte payload. sendByteCommandAlt writes the same layout under 20 instead of 15.
     */
    public final void sendByteCommand(byte commandId, byte value)
    {
        DataBuffer packet = new DataBuffer(15);
        try
        {
            packet.getOutput().writeByte(commandId);
            packet.getOutput().writeByte(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * writeBoolean adds one byte after the two leading bytes, 1 for true and 0 for false, so the
     * payload is always three bytes.
     */
    public final void sendBoolCommand(byte commandId, byte b, boolean value)
    {
        DataBuffer packet = new DataBuffer(16);
        try
        {
            packet.getOutput().writeByte(commandId);
            packet.getOutput().writeByte(b);
            packet.getOutput().writeBoolean(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * value is written as four big-endian bytes, so 1, 2, 258 give 1, 2, 0, 0, 1, 2.
     * sendIntCommandB differs only in using 11 instead of 19.
     */
    public final void sendIntCommandAlt(byte commandId, byte b, int value)
    {
        DataBuffer packet = new DataBuffer(19);
        try
        {
            packet.getOutput().writeByte(commandId);
            packet.getOutput().writeByte(b);
            packet.getOutput().writeInt(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void sendStringCommandB(byte commandId, byte b, String text)
    {
        DataBuffer packet = new DataBuffer(18);
        try
        {
            packet.getOutput().writeByte(commandId);
            packet.getOutput().writeByte(b);
            packet.getOutput().writeUTF(text);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void sendIntCommandB(byte commandId, byte b, int value)
    {
        DataBuffer packet = new DataBuffer(11);
        try
        {
            packet.getOutput().writeByte(commandId);
            packet.getOutput().writeByte(b);
            packet.getOutput().writeInt(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void sendByteCommandAlt(byte commandId, byte value)
    {
        DataBuffer packet = new DataBuffer(20);
        try
        {
            packet.getOutput().writeByte(commandId);
            packet.getOutput().writeByte(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * Sends two separate buffers in this order: first one built with -1 carrying the single byte
     * 3, then one built with 58 carrying the single byte 0. A failure writing the first byte is
     * ignored without a trace, while a failure on the second prints its stack trace; in either
     * case both sends still happen.
     */
    public final void sendCloseSession()
    {
        DataBuffer packet = new DataBuffer(-1);
        try
        {
            packet.getOutput().writeByte(3);
        }
        catch (IOException exception)
        {
        }
        connection.send(packet);

        packet = new DataBuffer(58);
        try
        {
            packet.getOutput().writeByte(0);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
    }

    /**
     * A four-byte big-endian int. sendIntE, sendIntF and sendIntH send the same payload under 32,
     * 33 and 85 instead of 34.
     */
    public final void sendValue(int value)
    {
        DataBuffer packet = new DataBuffer(34);
        try
        {
            packet.getOutput().writeInt(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    /**
     * Three writeUTF strings back to back, each with its own length prefix. This is the only
     * method here that returns on a write failure, so in that case nothing is sent.
     */
    public final void sendTriple(String str1, String str2, String str3)
    {
        DataBuffer packet = new DataBuffer(1);
        try
        {
            packet.getOutput().writeUTF(str1);
            packet.getOutput().writeUTF(str2);
            packet.getOutput().writeUTF(str3);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
            return;
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * Only the low eight bits of value are written, so 256 is sent as 0. sendByteValueC,
     * sendPageNumber and sendByte write the same one-byte layout under 31, 30 and 71.
     */
    public final void sendByteValue(int value)
    {
        DataBuffer packet = new DataBuffer(61);
        try
        {
            packet.getOutput().writeByte(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void sendByte(byte value)
    {
        DataBuffer packet = new DataBuffer(71);
        try
        {
            packet.getOutput().writeByte(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void sendByteValueC(int value)
    {
        DataBuffer packet = new DataBuffer(31);
        try
        {
            packet.getOutput().writeByte(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * The page number is logged before the buffer is built, so the log line appears even if a
     * later step fails. For example, pageNumber 3 logs "page: 3".
     */
    public final void sendPageNumber(int pageNumber)
    {
        GameUtil.log(new StringBuffer().append(new StringBuffer().append("page: ").append(pageNumber).toString()).toString());
        
        DataBuffer packet = new DataBuffer(30);
        try
        {
            packet.getOutput().writeByte(pageNumber);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * The text alone, in writeUTF form. sendTextAlt and sendTextC send the same layout under 36
     * and 78 instead of 35.
     */
    public final void sendText(String text)
    {
        DataBuffer packet = new DataBuffer(35);
        try
        {
            packet.getOutput().writeUTF(text);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void requestRefresh()
    {
        DataBuffer packet = new DataBuffer(29);
        connection.send(packet);
        packet.close();
    }

    public final void sendTextAlt(String text)
    {
        DataBuffer packet = new DataBuffer(36);
        try
        {
            packet.getOutput().writeUTF(text);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void sendIntE(int value)
    {
        DataBuffer packet = new DataBuffer(32);
        try
        {
            packet.getOutput().writeInt(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void sendIntF(int value)
    {
        DataBuffer packet = new DataBuffer(33);
        try
        {
            packet.getOutput().writeInt(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * writeShort emits two big-endian bytes, so 513 goes out as 2, 1.
     */
    public final void sendShort(short value)
    {
        DataBuffer packet = new DataBuffer(38);
        try
        {
            packet.getOutput().writeShort(value);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    /**
     * The int comes first, then the string; sendTextInt writes the same two values in the opposite
     * order.
     */
    public final void loadPage(int id0, String id1)
    {
        DataBuffer packet = new DataBuffer(5);
        try
        {
            packet.getOutput().writeInt(id0);
            packet.getOutput().writeUTF(id1);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void requestClose()
    {
        DataBuffer packet = new DataBuffer(39);
        connection.send(packet);
        packet.close();
    }

    /**
     * Three-byte payload: a short, then the low byte of b. sendShortByte and sendShortByteAlt
     * write the same layout under 76 and 82, taking the short as an int and keeping its low 16
     * bits.
     */
    public final void sendShortAndByte(short value, int b)
    {
        DataBuffer packet = new DataBuffer(43);
        try
        {
            packet.getOutput().writeShort(value);
            packet.getOutput().writeByte(b);
        }
        catch (IOException ioe)
        {
            ioe.printStackTrace();
        }
        connection.send(packet);
    }

    public final void requestNext()
    {
        DataBuffer packet = new DataBuffer(44);
        connection.send(packet);
    }

    /**
     * Two writeUTF strings. TopUpConfirmTask passes the joined url-and-name text first and
     * smsNumber second.
     */
    public final void sendPair(String str1, String str2)
    {
        DataBuffer packet = new DataBuffer(57);
        try
        {
            packet.getOutput().writeUTF(str1);
            packet.getOutput().writeUTF(str2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    /**
     * Replacing null with the empty string means a missing text goes out as a two-byte zero
     * length. writeUTF therefore always receives a real string.
     */
    public final void sendByteAndText(byte b, String text)
    {
        if (text == null)
        {
            text = "";
        }
        DataBuffer packet = new DataBuffer(72);
        try
        {
            packet.getOutput().writeByte(b);
            packet.getOutput().writeUTF(text);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    /**
     * Each of the three ints keeps only its low byte, giving a three-byte payload.
     */
    public final void sendThreeBytes(int b1, int b2, int b3)
    {
        DataBuffer packet = new DataBuffer(74);
        try
        {
            packet.getOutput().writeByte(b1);
            packet.getOutput().writeByte(b2);
            packet.getOutput().writeByte(b3);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    /**
     * Four-byte payload in the order byte, short, byte; for 1, 515, 4 the bytes are 1, 2, 3, 4.
     */
    public final void sendByteShortByte(int b1, int value, int b2)
    {
        DataBuffer packet = new DataBuffer(77);
        try
        {
            packet.getOutput().writeByte(b1);
            packet.getOutput().writeShort(value);
            packet.getOutput().writeByte(b2);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
        packet.close();
    }

    public final void requestCommand75()
    {
        DataBuffer packet = new DataBuffer(75);
        connection.send(packet);
    }

    public final void sendShortByte(int value, int b1)
    {
        DataBuffer packet = new DataBuffer(76);
        try
        {
            packet.getOutput().writeShort(value);
            packet.getOutput().writeByte(b1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    public final void sendTextC(String text)
    {
        DataBuffer packet = new DataBuffer(78);
        try
        {
            packet.getOutput().writeUTF(text);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    public final void sendShortByteAlt(int value, int b1)
    {
        DataBuffer packet = new DataBuffer(82);
        try
        {
            packet.getOutput().writeShort(value);
            packet.getOutput().writeByte(b1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    public final void sendShortValue(int value)
    {
        DataBuffer packet = new DataBuffer(81);
        try
        {
            packet.getOutput().writeShort(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    /**
     * Seven bytes: the flag as 1 or 0, then the low 16 bits of value0, then value1 as four bytes.
     */
    public final void sendBoolShortInt(boolean flag, int value0, int value1)
    {
        DataBuffer packet = new DataBuffer(79);
        try
        {
            packet.getOutput().writeBoolean(flag);
            packet.getOutput().writeShort(value0);
            packet.getOutput().writeInt(value1);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    public final void requestCommand80()
    {
        DataBuffer packet = new DataBuffer(80);
        connection.send(packet);
    }

    public final void requestCommand83()
    {
        DataBuffer packet = new DataBuffer(83);
        connection.send(packet);
    }

    public final void sendIntH(int value)
    {
        DataBuffer packet = new DataBuffer(85);
        try
        {
            packet.getOutput().writeInt(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    public final void sendTextInt(String text, int value)
    {
        DataBuffer packet = new DataBuffer(17);
        try
        {
            packet.getOutput().writeUTF(text);
            packet.getOutput().writeInt(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    /**
     * Six bytes: the low bytes of b1 and b2, then value as a four-byte int.
     */
    public final void sendByteByteInt(int b1, int b2, int value)
    {
        DataBuffer packet = new DataBuffer(86);
        try
        {
            packet.getOutput().writeByte(b1);
            packet.getOutput().writeByte(b2);
            packet.getOutput().writeInt(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    /**
     * Shares the integer 87 with sendBoolInt. Here the payload is only the byte for true, while
     * sendBoolInt sends false followed by an int, so the first byte is 1 here and 0 there, and
     * only the false form carries the int.
     */
    public final void enableSound()
    {
        DataBuffer packet = new DataBuffer(87);
        try
        {
            packet.getOutput().writeBoolean(true);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    public final void sendBoolInt(int value)
    {
        DataBuffer packet = new DataBuffer(87);
        try
        {
            packet.getOutput().writeBoolean(false);
            packet.getOutput().writeInt(value);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        connection.send(packet);
    }

    /**
     * Makes the same CalraRel.classLoaded call as the static initializer, but on demand.
     */
    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("v");
    }

    /**
     * Drops the singleton so that the next getInstance creates a Session, which reads
     * SocketClient.getInstance again. A Session that a caller already holds keeps its old
     * connection field.
     */
    public static void staticSuperCleaningRoutine()
    {
        instance = null;
    }
}
