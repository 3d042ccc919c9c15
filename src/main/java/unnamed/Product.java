package unnamed;

import calrarel.CalraRel;

/**
 * Plain holder for a product's name, description and id.
 */
public final class Product
{
  public String name;
  public String description;
  public String id;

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
