/*
 * Gathers shared helpers: integer trigonometry in whole degrees with results scaled by 1024, an
 * integer square-root distance, a random step, and one-value persistence in RMS record stores. The
 * sine table is built statically, while initTables loads the pointer image and derives the cosine
 * and tangent tables, so cos and atan2 depend on initTables having run. clearStatic drops every
 * table and the Random, and initStatic restores only the Random and the sine table, so initTables
 * must be called again before cos or atan2. Each record store keeps its value in record 1.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.CalraRel;

public final class GameUtil2 {

    static {
        CalraRel.classLoaded("nl");
    }

    public static Image pointerImage;
    private static Random random = new Random();
    // sine of 0..90 degrees, scaled by 1024
    private static short[] sineTable = new short[]{
        0, 18, 36, 54, 71, 89, 107, 125, 143, 160,
        178, 195, 213, 230, 248, 265, 282, 299, 316, 333,
        350, 367, 384, 400, 416, 433, 449, 465, 481, 496,
        512, 527, 543, 558, 573, 587, 602, 616, 630, 644,
        658, 672, 685, 698, 711, 724, 737, 749, 761, 773,
        784, 796, 807, 818, 828, 839, 849, 859, 868, 878,
        887, 896, 904, 912, 920, 928, 935, 943, 949, 956,
        962, 968, 974, 979, 984, 989, 994, 998, 1002, 1005,
        1008, 1011, 1014, 1016, 1018, 1020, 1022, 1023, 1023, 1024,
        1024
    };
    private static short[] cosTable;
    private static int[] tanTable;

    /**
     * The image pack is open only long enough to fetch the pointer image, and it is closed before
     * the tables are built.
     */
    public static void initTables() {
        ResourceLoader2.openPack("/img.on");
        pointerImage = ResourceLoader2.getImage("pointer");
        ResourceLoader2.closePack();
        cosTable = new short[91];
        tanTable = new int[91];
        for (int i = 0; i <= 90; i++) {
            // Cosine is sine mirrored: cos 60 = sin 30 = 512.
            cosTable[i] = sineTable[90 - i];
            if (cosTable[i] == 0) {
                // At 90 degrees the cosine entry is 0, so the tangent is pinned to
                // Integer.MAX_VALUE instead of dividing by zero.
                tanTable[i] = 0x7fffffff;
                continue;
            }
            // The tangent is scaled by 1024 like the sines: entry 45 is (724 << 10) / 724 = 1024.
            tanTable[i] = (sineTable[i] << 10) / cosTable[i];
        }
    }

    public static final int sin(int n) {
        // Only one wrap is undone, so inputs from -360 to 719 land in 0..359 and can index the
        // table.
        int n2 = GameUtil2.normalizeAngle(n);
        if (n2 >= 0 && n2 < 90) {
            return sineTable[n2];
        }
        if (n2 >= 90 && n2 < 180) {
            return sineTable[180 - n2];
        }
        if (n2 >= 180 && n2 < 270) {
            // The third quadrant mirrors the first with a sign flip: sin 200 = -sineTable[20] =
            // -350.
            return -sineTable[n2 - 180];
        }
        return -sineTable[360 - n2];
    }

    public static final int cos(int n) {
        int n2 = GameUtil2.normalizeAngle(n);
        if (n2 >= 0 && n2 < 90) {
            return cosTable[n2];
        }
        if (n2 >= 90 && n2 < 180) {
            // Second quadrant: cos 120 = -cosTable[60] = -512.
            return -cosTable[180 - n2];
        }
        if (n2 >= 180 && n2 < 270) {
            return -cosTable[n2 - 180];
        }
        return cosTable[360 - n2];
    }

    public static final int atan2(int x, int y) {
        if (x != 0) {
            int i;
            // n is |y / x| scaled by 1024, and the loop stops at the first degree whose tangent
            // reaches it. For x = 1, y = 1, n is 1024; entry 44 is 987 and entry 45 is 1024, so
            // the result is 45.
            int n = Math.abs((y << 10) / x);
            for (i = 0; i <= 90
                    && tanTable[i] < n; i++);
            // no table entry reached the ratio
            if (i > 90) {
                i = 0;
            }
            // The scan only yields 0..90, so the signs of x and y move the angle into its
            // quadrant: x = -1, y = 1 gives 180 - 45 = 135.
            if (y >= 0 && x < 0) {
                i = 180 - i;
            }
            if (y < 0 && x < 0) {
                i += 180;
            }
            if (y < 0 && x >= 0) {
                // The modulo keeps a scan result of 0 from becoming 360.
                i = (360 - i) % 360;
            }
            return i;
        }
        // On the vertical axis the angle is 90 for positive y and 270 otherwise, including y = 0.
        return y > 0 ? 90 : 270;
    }

    /**
     * A single correction is applied, so 725 becomes 365 and -400 becomes -40.
     */
    public static final int normalizeAngle(int n) {
        if (n >= 360) {
            n -= 360;
        }
        if (n < 0) {
            n += 360;
        }
        return n;
    }

    public static int randomStep(int n) {
        // The result is -1, 0 or 1, because Java's remainder keeps the sign of a negative
        // nextInt().
        return random.nextInt() % 2;
    }

    /**
     * Takes the distance between (n, n2) and (n3, n4) as an integer square root by Newton
     * iteration, stopping when successive guesses differ by at most 1. For (0, 0) to (3, 4) the
     * sum is 25, and the guesses run 13, 6, 5, so the result is 5.
     */
    public static int distance(int n, int n2, int n3, int n4) {
        int n5 = (n - n3) * (n - n3) + (n2 - n4) * (n2 - n4);
        // A zero sum returns 0 before the loop, so the loop never divides by a zero guess.
        if (n5 <= 0) {
            return 0;
        }
        int n6 = n5 + 1;
        int n7 = n6 / 2;
        while (true) {
            int n8 = n7;
            n7 = n7 / 2 + n5 / (n8 * 2);
            if (Math.abs(n8 - n7) <= 1) {
                return n7;
            }
        }
    }

    public static void saveByte(String name, int value) {
        try {
            // Only the low 8 bits are stored, and errors are swallowed, so a failed save is
            // silent.
            GameUtil2.saveRecord(name, new byte[]{(byte) value});
        } catch (Exception exception) {
        }
    }

    public static void saveRecord(String name, byte[] data) throws RecordStoreException {
        RecordStore store = CalraRel.openRecordStore(name, true,"nl");
        try {
            // Record 1 is overwritten when the store already has a record; otherwise the first add
            // creates it.
            if (store.getNumRecords() > 0) {
                store.setRecord(1, data, 0, data.length);
            } else {
                store.addRecord(data, 0, data.length);
            }
        } finally {
            // The store is closed in finally, so a failed write does not leave it open.
            store.closeRecordStore();
        }
    }

    public static final void log(String message) {
        CalraRel.out.println(message);
    }

    public static byte[] loadRecord(String name) {
        try {
            // The store is opened without creating it, so a missing store throws and the method
            // returns null, as does any other failure.
            RecordStore store = CalraRel.openRecordStore(name, false,"nl");
            try {
                byte[] data = store.getRecord(1);
                return data;
            } finally {
                store.closeRecordStore();
            }
        } catch (Exception exception) {
            return null;
        }
    }

    public static void saveString(String name, String value) {
        try {
            GameUtil2.saveRecord(name, value.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String loadString(String name) {
        byte[] bytes = GameUtil2.loadRecord(name);
        if (bytes == null) {
            return null;
        }
        try {
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // Falls back to the platform default encoding if UTF-8 decoding throws.
            return new String(bytes);
        }
    }

    public static int loadByte(String name) {
        byte[] n = GameUtil2.loadRecord(name);
        if (n == null) {
            return -1;
        }
        // The byte is sign-extended, so a saved 200 reads back as -56, and a saved 255 reads back
        // as -1, the same value returned for a missing record.
        return n[0];
    }

    public static void initStatic() {
        CalraRel.classLoaded("nl");
        random = new Random();
        // Rebuilds the same 0..90 sine values as the field initializer; index 0 keeps its default
        // of 0.
        short[] arrshort = new short[91];
        arrshort[1] = 18;
        arrshort[2] = 36;
        arrshort[3] = 54;
        arrshort[4] = 71;
        arrshort[5] = 89;
        arrshort[6] = 107;
        arrshort[7] = 125;
        arrshort[8] = 143;
        arrshort[9] = 160;
        arrshort[10] = 178;
        arrshort[11] = 195;
        arrshort[12] = 213;
        arrshort[13] = 230;
        arrshort[14] = 248;
        arrshort[15] = 265;
        arrshort[16] = 282;
        arrshort[17] = 299;
        arrshort[18] = 316;
        arrshort[19] = 333;
        arrshort[20] = 350;
        arrshort[21] = 367;
        arrshort[22] = 384;
        arrshort[23] = 400;
        arrshort[24] = 416;
        arrshort[25] = 433;
        arrshort[26] = 449;
        arrshort[27] = 465;
        arrshort[28] = 481;
        arrshort[29] = 496;
        arrshort[30] = 512;
        arrshort[31] = 527;
        arrshort[32] = 543;
        arrshort[33] = 558;
        arrshort[34] = 573;
        arrshort[35] = 587;
        arrshort[36] = 602;
        arrshort[37] = 616;
        arrshort[38] = 630;
        arrshort[39] = 644;
        arrshort[40] = 658;
        arrshort[41] = 672;
        arrshort[42] = 685;
        arrshort[43] = 698;
        arrshort[44] = 711;
        arrshort[45] = 724;
        arrshort[46] = 737;
        arrshort[47] = 749;
        arrshort[48] = 761;
        arrshort[49] = 773;
        arrshort[50] = 784;
        arrshort[51] = 796;
        arrshort[52] = 807;
        arrshort[53] = 818;
        arrshort[54] = 828;
        arrshort[55] = 839;
        arrshort[56] = 849;
        arrshort[57] = 859;
        arrshort[58] = 868;
        arrshort[59] = 878;
        arrshort[60] = 887;
        arrshort[61] = 896;
        arrshort[62] = 904;
        arrshort[63] = 912;
        arrshort[64] = 920;
        arrshort[65] = 928;
        arrshort[66] = 935;
        arrshort[67] = 943;
        arrshort[68] = 949;
        arrshort[69] = 956;
        arrshort[70] = 962;
        arrshort[71] = 968;
        arrshort[72] = 974;
        arrshort[73] = 979;
        arrshort[74] = 984;
        arrshort[75] = 989;
        arrshort[76] = 994;
        arrshort[77] = 998;
        arrshort[78] = 1002;
        arrshort[79] = 1005;
        arrshort[80] = 1008;
        arrshort[81] = 1011;
        arrshort[82] = 1014;
        arrshort[83] = 1016;
        arrshort[84] = 1018;
        arrshort[85] = 1020;
        arrshort[86] = 1022;
        arrshort[87] = 1023;
        arrshort[88] = 1023;
        arrshort[89] = 1024;
        arrshort[90] = 1024;
        sineTable = arrshort;
    }

    public static void clearStatic() {
        pointerImage = null;
        random = null;
        sineTable = null;
        cosTable = null;
        tanTable = null;
    }
}
