package stickyheader;

/**
 * Styleable attribute id arrays.
 */
public final class ResourceIds {
    /**
     * Each array lists attribute ids in styleable index order, since a TypedArray obtained with it
     * is read by position.
     */
    public static final int[] pairStyleIds = new int[] {
        2130968647,
        2130968648,
    };
    public static final int[] fiveStyleIds = new int[] {
        2130968961,
        2130968962,
        2130968963,
        2130968964,
        2130968965,
    };
    public static final int[] twelveStyleIds = new int[] {
        2130969806,
        2130969807,
        2130969808,
        2130969809,
        2130969810,
        2130969811,
        2130969812,
        2130969813,
        2130969814,
        2130969815,
        2130969816,
        2130969817,
    };
}
