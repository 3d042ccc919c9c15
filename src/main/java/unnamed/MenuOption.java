/*
 * Holds one OptionMenu entry: a label and an int range from minValue to maxValue, plus the owning
 * menu. The constructor arguments s, i and j overwrite the defaults assigned just before them.
 */
package unnamed;

import calrarel.CalraRel;

class MenuOption
{

    public String label;
    public int minValue;
    public int maxValue;
    final OptionMenu owner;

    static
    {
        CalraRel.classLoaded("nk");
    }

    public MenuOption(OptionMenu owner, String s, int i, int j)
    {
        this.owner = owner;
        label = null;
        minValue = 0;
        maxValue = 0;
        label = s;
        minValue = i;
        maxValue = j;
    }

    public static void staticClinitSuperClone()
    {
        CalraRel.classLoaded("nk");
    }

    public static void staticSuperCleaningRoutine()
    {
    }
}
