/*
 * Produces a pseudo-random byte stream from a byte key. The constructor permutes the 256-entry box
 * with the key, and each nextByte advances i and j, swaps two entries and returns one.
 */
package unnamed;

import calrarel.CalraRel;

/** RC4-style key stream. */
public final class KeyStream {
  private int[] sBox = new int[256];
  private int i = 0;
  private int j = 0;

  static {
    CalraRel.classLoaded("pz");
  }

  private void swap(int first, int second) {
    int temp = this.sBox[first];
    this.sBox[first] = this.sBox[second];
    this.sBox[second] = temp;
  }

  public KeyStream(byte[] key) {
    int n;
    for(n = 0; n < 256; ++n) {
      this.sBox[n] = n;
    }

    int mixed = 0;
    for(n = 0; n < 256; ++n) {
      // The key must not be empty, since n % 0 throws ArithmeticException. Negative key bytes are
      // brought back into 0–255 by the mask.
      mixed = (mixed + this.sBox[n] + key[n % key.length]) & 255;
      this.swap(n, mixed);
    }

  }

  private int nextByte() {
    this.i = (this.i + 1) & 255;
    this.j = (this.j + this.sBox[this.i]) & 255;
    this.swap(this.i, this.j);
    int index = (this.sBox[this.i] + this.sBox[this.j]) & 255;
    return this.sBox[index];
  }

  public final int nextInt() {
    // Packs four successive bytes with the first one lowest; bytes 1, 0, 0, 0 give 1.
    return this.nextByte() + (this.nextByte() << 8) + (this.nextByte() << 16) + (this.nextByte() << 24);
  }

  public static void staticClinitSuperClone() {
    CalraRel.classLoaded("pz");
  }

  public static void staticSuperCleaningRoutine() {
  }
}
