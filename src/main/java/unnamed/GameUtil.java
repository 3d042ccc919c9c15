/*
 * Provides integer trigonometry in degrees scaled by 1024, an integer distance, a random step, and
 * small record-store helpers that keep one record per named store. sin reads the static sine table
 * directly, while cos and atan2 read tables that loadAssets builds, so loadAssets must run before
 * them. staticSuperCleaningRoutine nulls every static. staticClinitSuperClone restores only the
 * random source and the sine table, so loadAssets must run again before cos or atan2 are used.
 */
package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

import calrarel.CalraRel;

public final class GameUtil {
    public static Image pointerImage;

    static {
        CalraRel.classLoaded("ea");
    }

    /** Random source. */
    private static Random random = new Random();
    /* Sine table for 0..90 degrees, scaled by 1024 */
    private static short[] sinTable =
            new short[] {0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178, 195,
                    213, 230, 248, 265, 282, 299, 316, 333, 350, 367, 384, 400,
                    416, 433, 449, 465, 481, 496, 512, 527, 543, 558, 573, 587,
                    602, 616, 630, 644, 658, 672, 685, 698, 711, 724, 737, 749,
                    761, 773, 784, 796, 807, 818, 828, 839, 849, 859, 868, 878,
                    887, 896, 904, 912, 920, 928, 935, 943, 949, 956, 962, 968,
                    974, 979, 984, 989, 994, 998, 1002, 1005, 1008, 1011, 1014,
                    1016, 1018, 1020, 1022, 1023, 1023, 1024, 1024
                              
    };
    
    /** The cos table. */
    private static short[] cosTable;
    
    /** The tan table. */
    private static int[] tanTable;
    
    /**
     * Loads the pointer image and builds the cosine and tangent tables.
     */
    public static void loadAssets() {
        ResourceLoader.openPack("/img.on");
        GameUtil.pointerImage = ResourceLoader.loadImage("pointer");
        ResourceLoader.closePack();
        // cos(i) equals sin(90-i), so the cosine table is the sine table reversed.
        cosTable = new short[91];
        tanTable = new int[91];
        for (int i = 0; i <= 90; i++) {
            cosTable[i] = sinTable[90 - i];
            // cos(90) is 0. Storing the largest int there makes the atan2 search stop by index 90
            // for any ratio.
            if (cosTable[i] == 0) {
                tanTable[i] = 0x7fffffff;
            } else {
                // Stores the tangent scaled by 1024; at 45 degrees both entries are 724, which
                // gives 1024.
                tanTable[i] = (sinTable[i] << 10) / cosTable[i];
            }
        }
    }
    
    /**
     * Sine of an angle in degrees, scaled by 1024.
     */
    public static final int sin(int a) {
        int tmp;
        a = normalizeAngle(a);
        // Folds each quadrant onto the 0..90 table; for example, 210 degrees gives -sinTable[30],
        // which is -512.
        if (a >= 0 && a < 90) {
            tmp = GameUtil.sinTable[a];
        } else if (a >= 90 && a < 180) {
            tmp = GameUtil.sinTable[180 - a];
        } else if (a >= 180 && a < 270) {
            tmp = -GameUtil.sinTable[a - 180];
        } else {
            tmp = -GameUtil.sinTable[360 - a];
        }
        return tmp;
    }
    
    /**
     * Cosine of an angle in degrees, scaled by 1024.
     */
    public static final int cos(int a) {
        int tmp = 0;
        a = normalizeAngle(a);
        if (a >= 0 && a < 90) {
            tmp = GameUtil.cosTable[a];
        } else if (a >= 90 && a < 180) {
            tmp = -GameUtil.cosTable[180 - a];
        } else if (a >= 180 && a < 270) {
            tmp = -GameUtil.cosTable[a - 180];
        } else {
            tmp = GameUtil.cosTable[360 - a];
        }
        return tmp;
    }
    
    /**
     * Angle in degrees of the vector (x, y).
     */
    public static final int atan2(int x, int y) {
        int a = 0;
        if (x == 0) {
            // When x is zero, a y of zero or below gives 270.
            a = (y > 0) ? 90 : 270;
        } else {
            a = 0;
            // Matches the slope |y/x|, scaled by 1024, to the first tangent entry not below it. x
            // 10, y 10 gives 1024 and so 45 degrees; x -10, y 10 then maps to 135.
            int b = Math.abs((y << 10) / x);
            for (int i = 0; i <= 90; i++) {
                if (b <= GameUtil.tanTable[i]) {
                    a = i;
                    break;
                }
            }
            if (y >= 0 && x < 0) {
                a = 180 - a;
            }
            if (y < 0 && x < 0) {
                a = 180 + a;
            }
            if (y < 0 && x >= 0) {
                a = 360 - a;
            }
        }
        return a;
    }
    
    /**
     * Normalize angle.
     */
    public static final int normalizeAngle(int a) {
        // Applies only one wrap, so results fall in 0..359 only for inputs from -360 to 719.
        if (a >= 360) {
            a -= 360;
        }
        if (a < 0) {
            a += 360;
        }
        return a;
    }
    
    /**
     * A random step of -1, 0 or 1; range is not used.
     */
    public static int randomStep(int range) {
        return random.nextInt() % 2;
    }
    
    /**
     * Distance between two points, by integer square root.
     */
    public static int distance(int x1, int y1, int x2, int y2) {
        int r = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        // An r of zero would make the first divisor r1 zero, so the method returns early.
        if (r <= 0) {
            return 0;
        }
        int r1 = (r + 1) / 2;
        int r2;
        do {
            r2 = r1;
            // Newton step for the square root using integer division. For (0,0) to (3,4), r is 25
            // and r1 goes 13, 6, 5; it stops once successive values differ by at most 1 and
            // returns 5.
            r1 = r / (r1 * 2) + r1 / 2;
        } while (Math.abs(r2 - r1) > 1); // sai so cho phep
        return r1;
    }
    
    /**
     * Save byte.
     */
    public static void saveByte(String recordName, int saveByte) {
        // Failures are swallowed, so a failed save leaves no trace for the caller.
        try {
            saveRecord(recordName, new byte[] {(byte) saveByte});
        } catch (Exception e) {
        }
    }
    
    /**
     * Save record.
     */
    public static void saveRecord(String recordName, byte[] bytes)
            throws RecordStoreException {
        RecordStore rs = CalraRel.openRecordStore(recordName, true, "ea");
        try {
            // Each store holds one record: an existing record at id 1 is overwritten, otherwise
            // the first add creates it.
            if (rs.getNumRecords() > 0) {
                rs.setRecord(1, bytes, 0, bytes.length);
            } else {
                rs.addRecord(bytes, 0, bytes.length);
            }
        } finally {
            // Closes the store even when the write throws; the exception still reaches the caller.
            rs.closeRecordStore();
        }
    }
    
    /**
     * GameUtil.
     */
    public final static void log(String message) {
        CalraRel.out.println(message);
    }
    
    /**
     * Load record.
     */
    public static byte[] loadRecord(String recordName) {
        try {
            // Any failure, including a missing store or record, is caught and ends in null.
            RecordStore rs = CalraRel.openRecordStore(recordName, false, "ea");
            try {
                byte[] buffer = rs.getRecord(1);
                return buffer;
            } finally {
                rs.closeRecordStore();
            }
        } catch (Exception e) {
        }
        return null;
    }
    
    /**
     * Save string.
     */
    public static void saveString(String recordName, String s) {
        try {
            saveRecord(recordName, s.getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Load string.
     */
    public static String loadString(String recordName) {
        byte[] b = loadRecord(recordName);
        if (b == null) {
            return null;
        }
        try {
            return new String(b, "UTF-8");
        } catch (Exception e) {
            // Falls back to the platform default encoding if UTF-8 decoding throws.
            return new String(b);
        }
    }
    
    /**
     * Load byte.
     */
    public static int loadByte(String recordName) {
        byte[] result = loadRecord(recordName);
        if (result == null) {
            // A missing or unreadable record gives -1; otherwise the method returns the first
            // byte, sign-extended to -128..127.
            return -1;
        }
        return result[0];
    }
    
    /**
     * Static clinit superclone.
     */
    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("ea");
        random = new Random();
        sinTable =
                new short[] {0, 18, 36, 54, 71, 89, 107, 125, 143, 160, 178,
                        195, 213, 230, 248, 265, 282, 299, 316, 333, 350, 367,
                        384, 400, 416, 433, 449, 465, 481, 496, 512, 527, 543,
                        558, 573, 587, 602, 616, 630, 644, 658, 672, 685, 698,
                        711, 724, 737, 749, 761, 773, 784, 796, 807, 818, 828,
                        839, 849, 859, 868, 878, 887, 896, 904, 912, 920, 928,
                        935, 943, 949, 956, 962, 968, 974, 979, 984, 989, 994,
                        998, 1002, 1005, 1008, 1011, 1014, 1016, 1018, 1020,
                        1022, 1023, 1023, 1024, 1024
                              
                };
    }
    
    /**
     * Static super cleaning routine.
     */
    public static void staticSuperCleaningRoutine() {
        GameUtil.pointerImage = null;
        random = null;
        sinTable = null;
        cosTable = null;
        tanTable = null;
    }
}
