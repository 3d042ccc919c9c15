/*
 * Key-seeded byte stream in the RC4 style. The constructor scrambles a 256-entry permutation with
 * the key, each nextByte call advances two indices over it to yield a byte, and nextInt packs four
 * such bytes.
 */
package unnamed;

import calrarel.CalraRel;

public final class Rc4Cipher {

    static {
        CalraRel.classLoaded("gl");
    }

    private int[] state = new int[256];
    private int x = 0;
    private int y = 0;

    private void swap(int first, int second) {
        int temp = this.state[first];
        this.state[first] = this.state[second];
        this.state[second] = temp;
    }

    /**
     * key must be non-empty, since its length is the modulus; key bytes are added signed, and &
     * 0xff keeps index within 0 to 255.
     */
    public Rc4Cipher(byte[] key) {
        int index;
        for(index = 0; index < 256; ++index) {
            this.state[index] = index;
        }

        index = 0;

        for(int position = 0; position < 256; ++position) {
            index = index + this.state[position] + key[position % key.length] & 0xff;
            this.swap(position, index);
        }

    }

    private int nextByte() {
        this.x = this.x + 1 & 0xff;
        this.y = this.y + this.state[this.x] & 0xff;
        this.swap(this.x, this.y);
        return this.state[this.state[this.x] + this.state[this.y] & 0xff];
    }

    public final int nextInt() {
        // The first byte drawn lands in the low 8 bits; a last byte of 128 or more makes the
        // result negative.
        return this.nextByte() + (this.nextByte() << 8) + (this.nextByte() << 16) + (this.nextByte() << 24);
    }

    public static void staticClinitSuperClone() {
        CalraRel.classLoaded("gl");
    }

    public static void staticSuperCleaningRoutine() {}
}
