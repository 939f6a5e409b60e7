/*
 * Draws a cat made of stacked part drawables whose colors all come from a Random seeded with the
 * cat's seed, so a given seed always produces the same cat and default name. The constructor loads
 * the parts and tints them step by step from weighted tables; drawing renders the stack into a
 * cached square bitmap or a round icon. The random draws happen in a fixed order, so reordering or
 * adding a draw changes the look of existing cats.
 */
package app.neko.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;

import java.util.Random;

import tip.skill.tech.ora.R;

public final class NekoDrawable extends android.graphics.drawable.Drawable {
   public static final long[] blinkTimings = new long[]{0L, 40L, 20L, 40L, 20L, 40L, 20L, 40L, 20L, 40L, 20L, 40L};
   /**
    * In the part tables a 0 value tints the part transparent, hiding it; in the body table 0
    * instead leads to a random color.
    */
   public static final int[] bodyColorWeights;
   public static final int[] collarColorWeights;
   public static final int[] darkCapWeights;
   public static final int[] lightCapWeights;
   public static final int[] shadeWeights;
   public Bitmap cachedBitmap;
   public int bodyColor;
   public final NekoDrawable.Parts parts;
   public final long seed;
   public String name;
   public Random random;

   public NekoDrawable(Context context, long seed) {
      Parts parts = new Parts();
      // Array order is draw order: the collar at index 0 is painted first and the bowtie at 26
      // last, on top. The tint steps below address parts by these indexes.
      parts.drawables = new Drawable[]{context.getDrawable(R.drawable.android_n_collar), context.getDrawable(R.drawable.android_n_left_ear), context.getDrawable(R.drawable.android_n_left_ear_inside), context.getDrawable(R.drawable.android_n_right_ear), context.getDrawable(R.drawable.android_n_right_ear_inside), context.getDrawable(R.drawable.android_n_head), context.getDrawable(R.drawable.android_n_face_spot), context.getDrawable(R.drawable.android_n_cap), context.getDrawable(R.drawable.android_n_left_eye), context.getDrawable(R.drawable.android_n_right_eye), context.getDrawable(R.drawable.android_n_nose), context.getDrawable(R.drawable.android_n_mouth), context.getDrawable(R.drawable.android_n_tail), context.getDrawable(R.drawable.android_n_tail_cap), context.getDrawable(R.drawable.android_n_tail_shadow), context.getDrawable(R.drawable.android_n_foot1), context.getDrawable(R.drawable.android_n_leg1), context.getDrawable(R.drawable.android_n_foot2), context.getDrawable(R.drawable.android_n_leg2), context.getDrawable(R.drawable.android_n_foot3), context.getDrawable(R.drawable.android_n_leg3), context.getDrawable(R.drawable.android_n_foot4), context.getDrawable(R.drawable.android_n_leg4), context.getDrawable(R.drawable.android_n_leg2_shadow), context.getDrawable(R.drawable.android_n_body), context.getDrawable(R.drawable.android_n_belly), context.getDrawable(R.drawable.android_n_bowtie)};
      // The back is tinted but not part of the drawn layers.
      Drawable back = context.getDrawable(R.drawable.android_n_back);
      this.parts = parts;
      this.seed = seed;
      // The default name uses the seed modulo 1000, e.g. seed 123456 gives "456"; a negative seed
      // keeps its sign.
      this.name = context.getString(R.string.n_default_cat_name, new Object[]{String.valueOf(seed % 1000L)});
      Random rand;
      // Seeded once with the cat's seed, which makes every later draw repeatable.
      synchronized (this) {
         if (this.random == null) {
            this.random = new Random();
            this.random.setSeed(seed);
         }
         rand = this.random;
      }

      this.bodyColor = pickWeighted(rand, bodyColorWeights);
      // Zero comes from the final body pair; such cats get a random hue with saturation and value
      // each between 0.5 and 1.
      if (this.bodyColor == 0) {
         this.bodyColor = Color.HSVToColor(new float[]{rand.nextFloat() * 360.0F, rand.nextFloat() * 0.5F + 0.5F, rand.nextFloat() * 0.5F + 0.5F});
      }

      Drawable[] drawables = parts.drawables;
      tintAll(this.bodyColor, drawables[24], drawables[5], drawables[16], drawables[18], drawables[20], drawables[22], drawables[12], drawables[1], drawables[3], drawables[15], drawables[17], drawables[19], drawables[21], drawables[13]);
      tintAll(536870912, drawables[23], drawables[14]);
      if (isDark(this.bodyColor)) {
         tintAll(Color.WHITE, drawables[8], drawables[9], drawables[11], drawables[10]);
      }

      int color;
      if (isDark(this.bodyColor)) {
         color = -1074534;
      } else {
         color = 550830080;
      }

      tintAll(color, drawables[2], drawables[4]);
      // Belly, back and face spot each get their own shade pick: 750 in 1000 give transparent, the
      // rest the last table value.
      color = pickWeighted(rand, shadeWeights);
      tintAll(color, drawables[25]);
      color = pickWeighted(rand, shadeWeights);
      tintAll(color, back);
      color = pickWeighted(rand, shadeWeights);
      tintAll(color, drawables[6]);
      // A light face spot forces a black nose and mouth, overriding the white set for dark cats; a
      // transparent pick (0) counts as dark and changes nothing.
      if (!isDark(color)) {
         tintAll(Color.BLACK, drawables[11], drawables[10]);
      }

      // Each else-if rolls a new float, so chances chain: all four feet white 25%, else 25% for
      // feet 1 and 3, else 25% for feet 2 and 4, else 10% for one random foot.
      if (rand.nextFloat() < 0.25F) {
         tintAll(Color.WHITE, drawables[15], drawables[17], drawables[19], drawables[21]);
      } else if (rand.nextFloat() < 0.25F) {
         tintAll(Color.WHITE, drawables[15], drawables[19]);
      } else if (rand.nextFloat() < 0.25F) {
         tintAll(Color.WHITE, drawables[17], drawables[21]);
      } else if (rand.nextFloat() < 0.1F) {
         tintAll(Color.WHITE, new Drawable[]{drawables[15], drawables[17], drawables[19], drawables[21]}[rand.nextInt(4)]);
      }

      // Re-tints the tail cap: white about one time in three, otherwise the body color again.
      if (rand.nextFloat() < 0.333F) {
         color = Color.WHITE;
      } else {
         color = this.bodyColor;
      }

      tintAll(color, drawables[13]);
      int[] capWeights;
      if (isDark(this.bodyColor)) {
         capWeights = darkCapWeights;
      } else {
         capWeights = lightCapWeights;
      }

      // The cap table depends on body darkness; in both, 700 in 1000 leave the cap transparent.
      color = pickWeighted(rand, capWeights);
      tintAll(color, drawables[7]);
      color = pickWeighted(rand, collarColorWeights);
      tintAll(color, drawables[0]);
      // One cat in ten gets a bowtie in the collar color; the rest get a transparent bowtie.
      float chance = rand.nextFloat();
      if (chance < 0.1F) {
         tintAll(color, drawables[26]);
      } else {
         tintAll(0, drawables[26]);
      }

   }

   // Weights come in pairs of (weight out of 1000, value).
   public static int pickWeighted(Random random, int[] weights) {
      // Rolls 0 to 999 and subtracts each weight in turn until the roll goes negative; the last
      // pair is never tested and catches any remainder. With shadeWeights, roll 749 returns 0 and
      // roll 750 returns the final value.
      int roll = random.nextInt(1000);
      int i = 0;

      int end;
      for(end = weights.length - 2; i < end; i += 2) {
         int weight = weights[i];
         roll -= weight;
         if (roll < 0) {
            break;
         }
      }

      return weights[i + 1];
   }

   /**
    * Sums the red, green and blue bytes, ignoring alpha; below 128 is dark, e.g. (40, 40, 40) sums
    * to 120 and is dark, while (50, 50, 50) is not.
    */
   public static boolean isDark(int color) {
      int red = (16711680 & color) >> 16;
      int green = (color & '\uff00') >> 8;
      return red + green + (color & 255) < 128;
   }

   /**
    * Each drawable is mutated first, so its tint stays with this cat and does not reach others
    * loaded from the same resource; null entries are skipped.
    */
   public static void tintAll(int color, Drawable... drawables) {
      int count = drawables.length;

      for(int i = 0; i < count; ++i) {
         Drawable drawable = drawables[i];
         if (drawable != null) {
            drawable.mutate().setTint(color);
         }
      }

   }

   /**
    * Paints a circle in the body color with brightness moved 0.25 toward the middle, e.g. 0.9
    * becomes 0.65 and 0.3 becomes 0.55, then the parts inset by a tenth of the width. Radius and
    * insets come from width alone, so a square size is expected.
    */
   public final Icon createIcon(int width, int height) {
      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      Paint paint = new Paint(1);
      float[] hsv = new float[3];
      Color.colorToHSV(this.bodyColor, hsv);
      float value = hsv[2];
      if (value > 0.5F) {
         value -= 0.25F;
      } else {
         value += 0.25F;
      }

      hsv[2] = value;
      paint.setColor(Color.HSVToColor(hsv));
      float radius = (float)(width / 2);
      canvas.drawCircle(radius, radius, radius, paint);
      int inset = width / 10;
      this.drawParts(canvas, inset, inset, width - inset - inset, height - inset - inset);
      return Icon.createWithBitmap(bitmap);
   }

   /**
    * Alpha and color filters are ignored, and the drawable always reports itself translucent.
    */
   public final void setAlpha(int alpha) {
   }

   public final void setColorFilter(ColorFilter colorFilter) {
   }

   public final int getOpacity() {
      return PixelFormat.TRANSLUCENT;
   }

   /**
    * Every part gets the same bounds and is drawn in array order, so later parts cover earlier
    * ones.
    */
   public final void drawParts(Canvas canvas, int left, int top, int width, int height) {
      int i = 0;

      while(true) {
         Drawable[] drawables = this.parts.drawables;
         if (i >= drawables.length) {
            return;
         }

         Drawable drawable = drawables[i];
         if (drawable != null) {
            drawable.setBounds(left, top, width + left, height + top);
            drawable.draw(canvas);
         }

         ++i;
      }
   }

   public final void draw(Canvas canvas) {
      // The smaller canvas side sets the cat size, and the cache is redrawn only when that size
      // changes; the bitmap is placed at the canvas origin, not at the drawable's bounds.
      int size = Math.min(canvas.getWidth(), canvas.getHeight());
      Bitmap bitmap = this.cachedBitmap;
      if (bitmap == null || bitmap.getWidth() != size || this.cachedBitmap.getHeight() != size) {
         Bitmap.Config config = Bitmap.Config.ARGB_8888;
         this.cachedBitmap = Bitmap.createBitmap(size, size, config);
         this.drawParts(new Canvas(this.cachedBitmap), 0, 0, size, size);
      }

      canvas.drawBitmap(this.cachedBitmap, 0.0F, 0.0F, (Paint)null);
   }

   static {
      bodyColorWeights = new int[]{180, -14606047, 180, -1, 140, -10395295, 140, -8825528, 100, -7297874, 100, -1596, 100, -28928, 5, -14043402, 5, -12846, 5, -3238952, 4, -12345273, 1, 0};
      collarColorWeights = new int[]{250, -1, 250, -16777216, 250, -769226, 50, -15108398, 50, -141259, 50, -291840, 50, -749647, 50, -11751600};
      shadeWeights = new int[]{750, 0, 250, -1};
      lightCapWeights = new int[]{700, 0, 250, -14606047, 50, -9614271};
      darkCapWeights = new int[]{700, 0, 300, -1};
   }

   public static final class Parts {
      public Drawable[] drawables;
   }
}
