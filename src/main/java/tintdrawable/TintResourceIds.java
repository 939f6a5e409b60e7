/*
 * Nine attribute ids; each one's array position is its index in a TypedArray obtained with this
 * array.
 */
package tintdrawable;

/**
 * Styleable attribute id array.
 */
public final class TintResourceIds {
    public static final int[] tintResourceIds = new int[] {
        2130969529,
        2130969530,
        2130969531,
        2130969532,
        2130969533,
        2130969534,
        2130969535,
        2130969536,
        2130969537,
    };
}
