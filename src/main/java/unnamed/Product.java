package unnamed;

import calrarel.CalraRel;

/**
 * A top-up package of the shop (server op 44): its name, the url or SMS text, and the SMS number.
 */
public final class Product
{
  public String name;
  public String url;
  public String smsNumber;

  static
  {
    CalraRel.classLoaded("ik");
  }

  public static void staticClinitSuperClone()
  {
    CalraRel.classLoaded("ik");
  }

  public static void staticSuperCleaningRoutine()
  {
  }
}
