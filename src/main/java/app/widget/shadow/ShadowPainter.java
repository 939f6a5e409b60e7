/*
 * Holds the paints, path and colors used to draw shadows. Colors are opaque black with alpha
 * replaced: 68 for strong, 20 for weak and 0 for none. The gradient position arrays are fixed, but
 * both color arrays start zero-filled here and must be filled before use. The constructor gives
 * the shadow paint the strong color, makes the clear paint fully transparent and builds dithered
 * fill paints for corners and edges.
 */
package app.widget.shadow;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPainter {
    private static final int AMBIENT_SHADOW_WEAK_ALPHA = 20;
    public static final int[] AMBIENT_SHADOW_WEAK_SCALE_COLORS = new int[3];
    public static final float[] AMBIENT_SHADOW_WEAK_SCALE_POS = new float[]{0.0f, 0.5f, 1.0f};
    /**
     * -16777216 is 0xFF000000, opaque black; setAlphaComponent keeps its RGB and swaps the alpha,
     * so 68 gives 0x44000000.
     */
    private static final int COLOR_BLACK = -16777216;
    private static final int SPOT_SHADOW_STRONG_ALPHA = 68;
    private static final int SPOT_SHADOW_STRONG_SCALE = 4;
    /**
     * Four slots to match the four stops in SPOT_SHADOW_STRONG_SCALE_POS, just as the weak arrays
     * both have three; gradient colors and positions must have equal lengths.
     */
    public static final int[] SPOT_SHADOW_STRONG_SCALE_COLORS = new int[SPOT_SHADOW_STRONG_SCALE];
    /**
     * The repeated 0.0 places two colors at the very start of the gradient.
     */
    public static final float[] SPOT_SHADOW_STRONG_SCALE_POS = new float[]{0.0f, 0.0f, 0.5f, 1.0f};
    public final Paint clearPaint = new Paint();
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint shadowPaint = new Paint();
    public final Path shadowPath = new Path();
    public int shadowAlphaNone = ColorUtils.setAlphaComponent(COLOR_BLACK, 0);
    public int shadowAlphaStrong = ColorUtils.setAlphaComponent(COLOR_BLACK, SPOT_SHADOW_STRONG_ALPHA);
    public int shadowAlphaWeak = ColorUtils.setAlphaComponent(COLOR_BLACK, AMBIENT_SHADOW_WEAK_ALPHA);

    public ShadowPainter() {
        this.shadowPaint.setColor(this.shadowAlphaStrong);
        this.clearPaint.setColor(0);
        this.cornerPaint = new Paint(Paint.DITHER_FLAG);
        this.cornerPaint.setStyle(Paint.Style.FILL);
        // The copy constructor takes cornerPaint's dither flag and fill style as they are now;
        // later changes to cornerPaint do not reach edgePaint.
        this.edgePaint = new Paint(this.cornerPaint);
    }
}
