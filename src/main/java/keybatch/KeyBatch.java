/*
 * Turns five key codes into an array of key ids through KeyIds.fromCode, keeping argument order,
 * so index 0 holds the first code's id.
 */
package keybatch;

import keymap.KeyIds;

/** Builds the key ids of five Android key codes at once. */
public final class KeyBatch {
    public static long[] of(int first, int second, int third, int fourth, int fifth) {
        return new long[] {
                KeyIds.fromCode(first), KeyIds.fromCode(second), KeyIds.fromCode(third),
                KeyIds.fromCode(fourth), KeyIds.fromCode(fifth)
        };
    }
}
