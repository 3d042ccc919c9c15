/*
 * Holds a record's parallel name and value arrays along with a label, timestamp and kind byte, and
 * flattens the name/value pairs into one pipe-separated string that leaves out the label,
 * timestamp and kind.
 */
package unnamed;

import calrarel.CalraRel;

public class Metadata
{

    private String names[];
    private String values[];
    private String label;
    private long timestamp;
    private int count;
    private byte kind;

    static 
    {
        CalraRel.classLoaded("rx");
    }

    public Metadata()
    {
        names = null;
        values = null;
        label = null;
        timestamp = 0L;
        count = 0;
        kind = 0;
    }

    public byte getKind()
    {
        return kind;
    }

    public void setKind(byte kind)
    {
        this.kind = kind;
    }

    public String[] getNames()
    {
        return names;
    }

    /**
     * The caller's array itself is stored, so later changes to it show up in serialize.
     */
    public void setNames(String names[])
    {
        this.names = names;
    }

    public String[] getValues()
    {
        return values;
    }

    public void setValues(String values[])
    {
        this.values = values;
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    // Joins name/value pairs as "name|value|name|value..."; null on missing data or mismatched lengths
    public String serialize()
    {
        // For example, names {"a","b"} with values {"1","2"} give "a|1|b|2", and a null element is
        // written as the text "null".
        if(names == null || values == null || names.length == 0 || values.length == 0)
            return null;
        String s = null;
        try
        {
            s = (new StringBuffer()).append(names[0]).append("|").append(values[0]).toString();
            // The loop runs over names only, so values past names.length are ignored, while a
            // shorter values array throws out of bounds and the catch turns that into null.
            for(int i = 1; i < names.length; i++)
                s = (new StringBuffer()).append(s).append("|").append(names[i]).append("|").append(values[i]).toString();

            return s;
        }
        catch(Throwable e)
        {
            return null;
        }
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rx");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
