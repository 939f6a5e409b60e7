/*
 * Builds a random cat picture from layered part drawables and renders it either as a Drawable or
 * as an adaptive Icon. The constructor loads each part, then takes every choice from one Random
 * seeded with the given seed: body color, markings, cap, collar, bowtie and message. It tints the
 * parts as it goes, using pickWeighted over the weight tables. drawLayers stacks the parts in
 * array order and serves both draw, which caches a square bitmap, and createIcon, which paints a
 * background and insets the cat. A seed gives the same cat each time only while the draws keep
 * their current order.
 */
package app.easteregg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import java.util.Random;

import tip.skill.tech.ora.R;

public final class CatDrawable extends Drawable {
    public static final int[] ACCENT_WEIGHTS;
    public static final int[] BODY_COLOR_WEIGHTS;
    public static final int[] DARK_CAP_WEIGHTS;
    public static final int[] LIGHT_CAP_WEIGHTS;
    public static final int[] PATTERN_COLOR_WEIGHTS;
    public static final long[] VIBRATE_PATTERN;
    /**
     * Square rendering of all layers, reused by draw until the canvas's smaller side changes.
     */
    public Bitmap cachedBitmap;
    public final int bodyColor;
    public final LayerHolder layers;
    public String name;
    public String message;
    public final long seed;
    public Random random;

    static {
        // The final pair's value 0 takes every draw the other weights leave. Those weights sum to
        // 959, so draws 959 to 999 out of 1000 give 0, and the constructor replaces it with a
        // random HSV color.
        BODY_COLOR_WEIGHTS = new int[]{180, -14606047, 180, -1, 140, -10395295, 140, -8825528, 100, -7297874, 100, -1596, 100, -28928, 5, -14043402, 5, -12846, 5, -3238952, 4, -12345273, 1, 0};
        // These weights add up to exactly 1000, so with total 1000 each value gets its listed
        // share, and the last value gets draws 950 to 999.
        PATTERN_COLOR_WEIGHTS = new int[]{250, -1, 250, -16777216, 250, -769226, 50, -15108398, 50, -141259, 50, -291840, 50, -749647, 50, -11751600};
        ACCENT_WEIGHTS = new int[]{750, 0, 250, -1};
        // Both cap tables sum to 1000 and list value 0 first with weight 700, so draws 0 to 699
        // pick it.
        LIGHT_CAP_WEIGHTS = new int[]{700, 0, 250, -14606047, 50, -9614271};
        DARK_CAP_WEIGHTS = new int[]{700, 0, 300, -1};
        VIBRATE_PATTERN = new long[]{0, 40, 20, 40, 20, 40, 20, 40, 20, 40, 20, 40};
    }

    public CatDrawable(Context context, long seed) {
        LayerHolder layerHolder = new LayerHolder();
        Drawable body = context.getDrawable(R.drawable.android_r_body);
        Drawable head = context.getDrawable(R.drawable.android_r_head);
        Drawable leg1 = context.getDrawable(R.drawable.android_r_leg1);
        Drawable leg2 = context.getDrawable(R.drawable.android_r_leg2);
        Drawable leg3 = context.getDrawable(R.drawable.android_r_leg3);
        Drawable leg4 = context.getDrawable(R.drawable.android_r_leg4);
        Drawable tail = context.getDrawable(R.drawable.android_r_tail);
        Drawable leftEar = context.getDrawable(R.drawable.android_r_left_ear);
        Drawable rightEar = context.getDrawable(R.drawable.android_r_right_ear);
        Drawable rightEarInside = context.getDrawable(R.drawable.android_r_right_ear_inside);
        Drawable leftEarInside = context.getDrawable(R.drawable.android_r_left_ear_inside);
        Drawable faceSpot = context.getDrawable(R.drawable.android_r_face_spot);
        Drawable cap = context.getDrawable(R.drawable.android_r_cap);
        Drawable mouth = context.getDrawable(R.drawable.android_r_mouth);
        Drawable foot4 = context.getDrawable(R.drawable.android_r_foot4);
        Drawable foot3 = context.getDrawable(R.drawable.android_r_foot3);
        Drawable foot1 = context.getDrawable(R.drawable.android_r_foot1);
        Drawable foot2 = context.getDrawable(R.drawable.android_r_foot2);
        Drawable leg2Shadow = context.getDrawable(R.drawable.android_r_leg2_shadow);
        Drawable tailShadow = context.getDrawable(R.drawable.android_r_tail_shadow);
        Drawable tailCap = context.getDrawable(R.drawable.android_r_tail_cap);
        Drawable belly = context.getDrawable(R.drawable.android_r_belly);
        Drawable back = context.getDrawable(R.drawable.android_r_back);
        Drawable rightEye = context.getDrawable(R.drawable.android_r_right_eye);
        Drawable leftEye = context.getDrawable(R.drawable.android_r_left_eye);
        Drawable nose = context.getDrawable(R.drawable.android_r_nose);
        Drawable collar = context.getDrawable(R.drawable.android_r_collar);
        Drawable bowtie = context.getDrawable(R.drawable.android_r_bowtie);
        // Array order is draw order. Collar and ears are drawn first and end up underneath; body,
        // belly and bowtie are drawn last and sit on top.
        layerHolder.drawables = new Drawable[]{collar, leftEar, leftEarInside, rightEar, rightEarInside, head, faceSpot, cap, leftEye, rightEye, nose, mouth, tail, tailCap, tailShadow, foot1, leg1, foot2, leg2, foot3, leg3, foot4, leg4, leg2Shadow, body, belly, bowtie};
        this.layers = layerHolder;
        this.seed = seed;
        // The remainder keeps the last three digits: seed 12345 gives "345". A negative seed gives
        // a remainder of zero or below, so -7 gives "-7".
        this.name = context.getString(R.string.r_default_cat_name, String.valueOf(this.seed % 1000));
        Random random;
        // random is still null at this point, so a Random seeded with seed is created here, and
        // every later pick comes from that fixed sequence.
        synchronized (this) {
            if (this.random == null) {
                this.random = new Random();
                this.random.setSeed(seed);
            }
            random = this.random;
        }
        int pickWeighted = pickWeighted(random, BODY_COLOR_WEIGHTS, 1000);
        // 0 is the fallback from the last pair. Three more draws then build a hue from 0 to 360,
        // with saturation and value each from 0.5 to 1.
        if (pickWeighted == 0) {
            pickWeighted = Color.HSVToColor(new float[]{random.nextFloat() * 360.0f, (random.nextFloat() * 0.5f) + 0.5f, (random.nextFloat() * 0.5f) + 0.5f});
        }
        this.bodyColor = pickWeighted;
        tintAll(this.bodyColor, body, head, leg1, leg2, leg3, leg4, tail, leftEar, rightEar, foot1, foot2, foot3, foot4, tailCap);
        tintAll(536870912, leg2Shadow, tailShadow);
        // A dark body gets white eyes, mouth and nose. Mouth and nose may be tinted black again
        // below, and that later setTint replaces this one.
        if (isDark(this.bodyColor)) {
            tintAll(Color.WHITE, leftEye, rightEye, mouth, nose);
        }
        tintAll(isDark(this.bodyColor) ? -1074534 : 550830080, leftEarInside, rightEarInside);
        int bellyColor = pickWeighted(random, ACCENT_WEIGHTS, 1000);
        tintAll(bellyColor, belly);
        int backColor = pickWeighted(random, ACCENT_WEIGHTS, 1000);
        tintAll(backColor, back);
        int faceSpotColor = pickWeighted(random, ACCENT_WEIGHTS, 1000);
        tintAll(faceSpotColor, faceSpot);
        // faceSpotColor is 0 or -1 from ACCENT_WEIGHTS. isDark(0) is true, while -1 sums to 765
        // and is not dark, so mouth and nose turn black only with the -1 spot.
        if (!isDark(faceSpotColor)) {
            tintAll(Color.BLACK, mouth, nose);
        }
        // Each else-if makes a fresh draw, so the chances chain. All four feet turn white 25
        // percent of the time. Feet 1 and 3 get 18.75 percent and feet 2 and 4 about 14.1 percent.
        // A single foot from nextInt(4) gets about 4.2 percent; otherwise no foot changes.
        if (random.nextFloat() < 0.25f) {
            tintAll(Color.WHITE, foot1, foot2, foot3, foot4);
        } else if (random.nextFloat() < 0.25f) {
            tintAll(Color.WHITE, foot1, foot3);
        } else if (random.nextFloat() < 0.25f) {
            tintAll(Color.WHITE, foot2, foot4);
        } else if (random.nextFloat() < 0.1f) {
            int foot = random.nextInt(4);
            Drawable[] feet = new Drawable[4];
            feet[0] = foot1;
            feet[1] = foot2;
            feet[2] = foot3;
            feet[3] = foot4;
            tintAll(Color.WHITE, feet[foot]);
        }
        // tailCap already carries the body tint from above. On draws below 0.333, about one cat in
        // three, it turns white instead.
        tintAll(!(random.nextFloat() < 0.333f) ? this.bodyColor : Color.WHITE, tailCap);
        // The body's darkness decides which cap table is used, so dark and light bodies get
        // different cap color odds.
        int capColor = pickWeighted(random, isDark(this.bodyColor) ? DARK_CAP_WEIGHTS : LIGHT_CAP_WEIGHTS, 1000);
        tintAll(capColor, cap);
        int collarColor = pickWeighted(random, PATTERN_COLOR_WEIGHTS, 1000);
        tintAll(collarColor, collar);
        // One draw in ten gives the bowtie the collar color; otherwise it gets tint 0.
        tintAll(!(random.nextFloat() < 0.1f) ? 0 : collarColor, bowtie);
        // One draw in ten uses the rare message array. nextInt(length) then picks an index from 0
        // to length minus 1.
        String[] stringArray = context.getResources().getStringArray(random.nextFloat() < 0.1f ? R.array.r_rare_cat_messages : R.array.r_cat_messages);
        String str = stringArray[random.nextInt(stringArray.length)];
        this.message = str;
        // Half the cats repeat their message three times, so a message m becomes mmm.
        if (random.nextFloat() < 0.5f) {
            this.message = str + str + str;
        }
    }

    // Picks a value from (weight, value) pairs; the last value is the fallback.
    public static int pickWeighted(Random random, int[] weights, int total) {
        // total must be positive. Example with ACCENT_WEIGHTS and a draw of 800: 800-750=50 stays
        // non-negative, the index reaches the last pair, and -1 is returned. A draw of 300 returns
        // 0. The last weight is never subtracted, so the last value takes every leftover draw.
        int roll = random.nextInt(total);
        int i = 0;
        while (true) {
            // Stops before the last pair. With a single-pair table the loop exits at once and
            // returns that pair's value, whatever the draw.
            if (i >= weights.length - 2) {
                break;
            }
            roll -= weights[i];
            if (roll < 0) {
                break;
            }
            i += 2;
        }
        return weights[i + 1];
    }

    // A color counts as dark when the sum of its red, green and blue channels is below 128.
    public static boolean isDark(int color) {
        // Each channel is masked before shifting, so alpha is ignored and the sum runs from 0 to
        // 765. For example, 0 sums to 0 and counts as dark.
        return ((0xff0000 & color) >> 16) + ((0xff00 & color) >> 8) + (color & 0xff) < 128;
    }

    /**
     * Null entries are skipped. mutate() gives each drawable its own state, so a tint doesn't
     * reach other drawables loaded from the same resource.
     */
    public static void tintAll(int color, Drawable... drawables) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.mutate().setTint(color);
            }
        }
    }

    public final Icon createIcon(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        float[] hsv = new float[3];
        Color.colorToHSV(this.bodyColor, hsv);
        // Moves brightness by 0.25 toward the middle and keeps the hue. Value 0.8 becomes 0.55,
        // and 0.3 becomes 0.55 as well.
        hsv[2] = hsv[2] > 0.5f ? hsv[2] - 0.25f : hsv[2] + 0.25f;
        canvas.drawColor(Color.HSVToColor(hsv));
        // With width 100 the inset is 25, so the layers fill the box from 25,25 measuring 50 by
        // height minus 50.
        int inset = width / 4;
        drawLayers(canvas, inset, inset, (width - inset) - inset, (height - inset) - inset);
        return Icon.createWithAdaptiveBitmap(bitmap);
    }

    /**
     * Every part gets the same bounds and is drawn in array order, so later parts cover earlier
     * ones.
     */
    public final void drawLayers(Canvas canvas, int x4, int y4, int width, int height) {
        for (Drawable drawable : this.layers.drawables) {
            if (drawable != null) {
                drawable.setBounds(x4, y4, x4 + width, y4 + height);
                drawable.draw(canvas);
            }
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Uses the canvas's smaller side, so the square cat fits; it is drawn at the top-left
        // corner.
        if (width > height) {
            width = height;
        }
        Bitmap bitmap = this.cachedBitmap;
        // Rebuilds only when there is no cache or its side differs from the current square.
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != width) {
            bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            Canvas canvas2 = new Canvas(bitmap);
            this.cachedBitmap = bitmap;
            drawLayers(canvas2, 0, 0, width, width);
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // Parts tinted 0 and the uncovered parts of the bitmap are transparent, so the drawable
        // reports itself as translucent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    /**
     * Holds the part drawables in drawing order for drawLayers.
     */
    public static final class LayerHolder {
        public Drawable[] drawables;
    }
}
