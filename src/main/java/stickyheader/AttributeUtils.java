package stickyheader;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * A class that contains some useful functions to work with android attributes.
 */
public final class AttributeUtils {

    /**
     * Retrieve the resource id found in theme.
     * 
     * @param attribute
     *            the attribute id.
     * @param defStyleRes
     *            the id returned when the attribute has no resource id.
     * @param context
     *            the context to use.
     * @return the corresponding resource id.
     */
    public static int resolveResourceId(final int attribute,
                                        final int defStyleRes,
                                        final Context context) {
        // Only index 0 is read, because the array holds the single requested attribute.
        final TypedArray arrayEntry = context.obtainStyledAttributes(new int[] { attribute });
        final int resourceId = arrayEntry.getResourceId(0, defStyleRes);
        // The TypedArray must be recycled after reading, so the resource id is copied out first.
        arrayEntry.recycle();
        return resourceId;
    }

}
