// Stand-in for the game server: one outgoing message, [type][len:uint16][body], body written big-endian with writeUTF strings.
package gameserver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

final class Packet {

    final int type;
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);

    Packet(int type) {
        this.type = type;
    }

    Packet b(int v) {
        try {
            out.writeByte(v);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    Packet s(int v) {
        try {
            out.writeShort(v);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    Packet i(int v) {
        try {
            out.writeInt(v);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    Packet z(boolean v) {
        return b(v ? 1 : 0);
    }

    Packet u(String v) {
        try {
            out.writeUTF(v == null ? "" : v);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    /** The player record the client reads in 8, 12, 30 and 31: id, name, gold, avatar, level, percent, guild, guild level. */
    Packet player(Account a) {
        i(a.id).u(a.name).i(a.gold).s(a.avatar).b(a.level()).b(a.percent());
        return s(a.guildId).b(a.guildLevel());
    }

    /** The whole frame, unciphered. */
    byte[] frame() {
        byte[] body = bytes.toByteArray();
        byte[] f = new byte[3 + body.length];
        f[0] = (byte) type;
        f[1] = (byte) (body.length >> 8);
        f[2] = (byte) body.length;
        System.arraycopy(body, 0, f, 3, body.length);
        return f;
    }
}
