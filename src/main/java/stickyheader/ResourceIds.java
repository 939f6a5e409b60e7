/*
 * Holds fixed arrays of attribute ids. The position of each id within its array is the index at
 * which its value appears in a TypedArray obtained with that array, so reordering entries shifts
 * every later index.
 */
package stickyheader;

import tip.skill.tech.ora.R;

/**
 * Styleable attribute id arrays.
 */
public final class ResourceIds {
    /**
     * Index 0 reads aspectRatioHeight and index 1 reads aspectRatioWidth.
     */
    public static final int[] aspectRatioImageViewAttrs = new int[] {
        R.attr.aspectRatioHeight,
        R.attr.aspectRatioWidth,
    };
    /**
     * Five progress bar attributes, listed in the order a TypedArray built from this array returns
     * them.
     */
    public static final int[] circularProgressBarAttrs = new int[] {
        R.attr.cpbBackgroundColor,
        R.attr.cpbStrokeCapRounded,
        R.attr.cpbStrokeWidth,
        R.attr.cpbTrackColor,
        R.attr.cpbProgressColor,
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
