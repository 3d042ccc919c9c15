/*
 * Mutable rectangle whose public fields hold position and size, plus a readable text form.
 */
package unnamed;

import calrarel.CalraRel;

public class Rect
{

    public int posX;
    public int posY;
    public int width;
    public int height;

    static 
    {
        CalraRel.classLoaded("rv");
    }

    public Rect(int x, int y, int w, int h)
    {
        posX = x;
        posY = y;
        width = w;
        height = h;
    }

    public String toString()
    {
        // For example, new Rect(1, 2, 3, 4) prints as "[X]: 1 [Y]: 2 [W]: 3 [H]: 4".
        return (new StringBuffer("[X]: ")).append(posX).append(" [Y]: ").append(posY).append(" [W]: ").append(width).append(" [H]: ").append(height).toString();
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("rv");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
