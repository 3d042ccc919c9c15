/*
 * Keeps one shared sprite sheet decoded from a packed byte blob. load reads a header, a table
 * mapping 1-based frame ids to grid cells, a slot number per frame, and the image, and drawFrame
 * and the query methods work from these. Unknown frames draw an IconPainter fallback, and
 * staticSuperCleaningRoutine drops the shared instance so the next getInstance starts empty.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import calrarel.CalraRel;

public class SpriteSheet
{

    private static SpriteSheet instance;
    private int rows;
    private int columns;
    private int cellWidth;
    private int cellHeight;
    private byte rawData[];
    private byte frameCodes[];
    private byte frameSlots[];
    private Image image;

    static 
    {
        CalraRel.classLoaded("rz");
    }

    private SpriteSheet()
    {
        image = null;
        rawData = null;
        frameCodes = null;
        rows = 0;
        columns = 0;
    }

    public static SpriteSheet getInstance()
    {
        if(instance == null)
            instance = new SpriteSheet();
        return instance;
    }

    // Layout: image offset, rows, columns (4 bytes each), frame codes, frame slots, then the image bytes
    public void load(byte data[])
    {
        if(data == null)
            return;
        try
        {
            // For example, imageStart 20 leaves 8 table bytes: 4 frame codes at 12..15, 4 slots at
            // 16..19, and the image from 20 to the end.
            int imageStart = ByteUtil.toInt(data[0], data[1], data[2], data[3]);
            rows = ByteUtil.toInt(data[4], data[5], data[6], data[7]);
            columns = ByteUtil.toInt(data[8], data[9], data[10], data[11]);
            frameCodes = new byte[(imageStart - 12) / 2];
            frameSlots = new byte[frameCodes.length];
            System.arraycopy(data, 12, frameCodes, 0, frameCodes.length);
            System.arraycopy(data, 12 + frameCodes.length, frameSlots, 0, frameSlots.length);
            rawData = new byte[data.length - imageStart];
            System.arraycopy(data, imageStart, rawData, 0, rawData.length);
            // Any exception in these steps is swallowed, so fields set before it keep their new
            // values and later fields keep their old ones.
            image = Image.createImage(rawData, 0, rawData.length);
            if(image != null)
            {
                // The image is split evenly into the grid, so a 64x32 image with 4 columns and 2
                // rows gives 16x16 cells.
                cellWidth = image.getWidth() / columns;
                cellHeight = image.getHeight() / rows;
            }
            rawData = null;
        }
        catch(Throwable e) { }
    }

    public void drawFrame(Graphics g, int frameIndex, int x, int y, int anchor)
    {
        int idx = getFrame(frameIndex);
        try
        {
            if(image != null && idx >= 0 && idx < rows * columns)
                g.drawRegion(image, idx % columns * cellWidth, idx / columns * cellHeight, cellWidth, cellHeight, 0, x, y, anchor);
            else
                IconPainter.drawIcon(g, -4, x, y, anchor);
        }
        catch(Exception e)
        {
            CalraRel.out.println("Exception in drawVipIcon");
            e.printStackTrace();
            IconPainter.drawIcon(g, -4, x, y, anchor);
        }
    }

    public int getFrame(int frameId)
    {
        // Frame ids start at 1, so id 1 reads frameCodes[0]; an unknown id or an unloaded sheet
        // gives -1.
        int frame = frameId - 1;
        if(frameCodes == null)
            return -1;
        if(frame < 0 || frame >= frameCodes.length)
            return -1;
        else
            return frameCodes[frame];
    }

    public int[] findFrames(int slot)
    {
        if(frameSlots == null)
            return null;
        int result[] = null;
        int count = 0;
        // Two passes: the first counts matches to size the array, and the second fills in the
        // 1-based ids whose slot matches and whose code is below frameCodes.length, so slots
        // {2,0,2} with codes {0,1,5} give {1} for slot 2.
        for(int i = 0; i < frameSlots.length; i++)
            if(frameSlots[i] == slot && frameCodes[i] < frameCodes.length)
                count++;

        if(count == 0)
            return null;
        result = new int[count];
        count = 0;
        for(int i = 0; i < frameSlots.length; i++)
            if(frameSlots[i] == slot && frameCodes[i] < frameCodes.length)
            {
                result[count] = i + 1;
                count++;
            }

        return result;
    }

    public int getFrameHeight(int frameId)
    {
        // The id only decides between the fallback of 16 and cellHeight; every loaded frame
        // reports the same cellHeight.
        if(image == null || frameId < 0 || frameId > rows * columns)
            return 16;
        else
            return cellHeight;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rz");
    }

    public static void staticSuperCleaningRoutine()
    {
        instance = null;
    }
}
