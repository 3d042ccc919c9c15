/*
 * Plain data holder for a named, titled entry with a short code and a raw byte payload, with no
 * behavior of its own.
 */
package unnamed;

import calrarel.CalraRel;

public class RecordEntry
{

    String name;
    String title;
    public short code;
    public byte payload[];

    static 
    {
        CalraRel.classLoaded("ry");
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ry");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
