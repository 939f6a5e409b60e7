/*
 * Static helpers that reduce a pointer event to gesture measures. calculateCentroid averages a
 * chosen position over qualifying changes, calculateZoom averages a per-change value taken against
 * that centroid, and calculateRotation turns a packed long into degrees.
 */
package app.gesture.transform;

import java.util.List;

import y0.m_2;
import y0.w_2;

public final class TransformUtilsKt {

    /**
     * The atan2 result is converted from radians to degrees and negated: when c returns 1 and d
     * returns 0, atan2 gives pi/2 and the result is -90; when both are zero, 0 is returned.
     */
    public static final float calculateRotation(long angle) {
        float rotation = 0.0f;
        if (r0.c_2.c(angle) != 0.0f || r0.c_2.d(angle) != 0.0f) {
            rotation = (((float) Math.atan2((double) r0.c_2.c(angle), (double) r0.c_2.d(angle))) * -180.0f) / 3.1415927f;
        }
        return rotation;
    }

    /**
     * Only changes with both d and h set count; useCurrent picks field c over g. With none,
     * returns r0.c_2.d instead of dividing by zero.
     */
    public static final long calculateCentroid(m_2 event, boolean useCurrent) {
        long position;
        int count = 0;

        List<w_2> list = event.a;
        int size = list.size();
        long centroid = r0.c_2.b;

        for (int i = 0; i < size; i++) {
            w_2 change = list.get(i);
            if (change.d && change.h) {
                count++;
                if (useCurrent) {
                    position = change.c;
                } else {
                    position = change.g;
                }
                centroid = r0.c_2.f(centroid, position);
            }
        }

        if (count == 0) {
            return r0.c_2.d;
        }

        float divisor = (float) count;
        return r0.d_2.a(r0.c_2.c(centroid) / divisor, r0.c_2.d(centroid) / divisor);
    }

    public static final float calculateZoom(m_2 event, boolean useCurrent) {
        long centroid = calculateCentroid(event, useCurrent);
        float totalDistance = 0.0f;

        // calculateCentroid returns r0.c_2.d only when no change qualifies, and this loop uses the
        // same filter, so count is at least one here.
        if (!r0.c_2.a(centroid, r0.c_2.d)) {
            List<w_2> list = event.a;
            int count = 0;
            int size = list.size();
            long position;

            for (int i = 0; i < size; i++) {
                w_2 change = list.get(i);
                if (change.d && change.h) {
                    count++;
                    if (useCurrent) {
                        position = change.c;
                    } else {
                        position = change.g;
                    }
                    totalDistance += r0.c_2.b(r0.c_2.e(position, centroid));
                }
            }

            totalDistance /= (float) count;
        }

        return totalDistance;
    }

}
