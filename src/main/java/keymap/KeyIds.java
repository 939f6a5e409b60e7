/*
 * Shifts an int key code left by 32 bits; for example, code 4 gives 0x400000000.
 */
package keymap;

/** Key ids: an Android key code in the high 32 bits. */
public final class KeyIds {
    public static long fromCode(int keyCode) {
        return ((long) keyCode) << 32;
    }
}
