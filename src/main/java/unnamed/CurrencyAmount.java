/*
 * Holds a gold amount and a coin amount, each paired with a label that its setter rebuilds by
 * formatting the number and appending a fixed unit text, plus a title, a count and an icon tile.
 */
package unnamed;

import calrarel.CalraRel;

public final class CurrencyAmount
{
  public String coinsLabel;
  public String goldLabel;
  public int gold;
  public int coins;
  public String title;
  public int count;
  public ImageTile icon = new ImageTile();

  static
  {
    CalraRel.classLoaded("lu");
  }

  public final void setGold(int paramInt)
  {
    this.gold = paramInt;
    this.goldLabel = (Dialogs.formatNumber(paramInt) + "l\u01b0\u1ee3ng");
  }

  public final void setCoins(int paramInt)
  {
    this.coins = paramInt;
    this.coinsLabel = (Dialogs.formatNumber(paramInt) + "xu");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("lu");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
