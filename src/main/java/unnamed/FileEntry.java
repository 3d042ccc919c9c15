/*
 * A list item that describes a file by its size, time, level, title and path. populate copies
 * these values into the inherited ListItem fields: the time becomes the key, the caption is the
 * localized file type, and the title becomes the text. getKind always reports 3.
 */
package unnamed;

import calrarel.CalraRel;

public class FileEntry extends ListItem
{

    static
    {
        CalraRel.classLoaded("ah");
    }

    public FileEntry()
    {
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public long getSize()
    {
        return size;
    }

    public void setSize(long size)
    {
        this.size = size;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public void populate()
    {
        // Call setTime and setTitle before populate. For example, time 1500 gives the key "1500";
        // an unset time gives "0" and an unset title gives null text.
        setKey(String.valueOf(time));
        editable = false;
        caption = Strings.getInstance().fileType;
        setText(title);
        setStyle((short)2);
        offset = -13;
    }

    public int getKind()
    {
        return 3;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("ah");
    }

    public static void staticSuperCleaningRoutine()
    {
    }

    private long size;
    private long time;
    private int level;
    private String title;
    private String path;
}
