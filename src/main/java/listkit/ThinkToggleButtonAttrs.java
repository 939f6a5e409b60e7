/*
 * Attribute id array for the toggle button's four colours; a colour's index in the looked-up
 * attributes is its position here.
 */
package listkit;

import tip.skill.tech.ora.R;

/**
 * ThinkToggleButton's attributes, in ascending id order: bg off, bg on, hold off, hold on.
 */
public final class ThinkToggleButtonAttrs {
    public static final int[] styleable = {
            R.attr.thtbBgOffColor, R.attr.thtbBgOnColor, R.attr.thtbHoldOffColor, R.attr.thtbHoldOnColor,
    };
}
