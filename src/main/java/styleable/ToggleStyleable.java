/*
 * The single array must stay in ascending id order, as Android's styled-attribute lookup expects.
 */
package styleable;

import tip.skill.tech.ora.R;

/** The ToggleView's attributes, in ascending id order: off colour (index 0), on colour (index 1). */
public final class ToggleStyleable {
    public static final int[] ATTRS = {R.attr.toggleOffColor, R.attr.toggleOnColor};
}
