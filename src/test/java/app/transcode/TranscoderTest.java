/*
 * Checks transcoders built on Glide's Resource type. BitmapBytesTranscoder encodes a bitmap
 * resource to bytes and releases its input, and DrawableBytesTranscoder picks a path by drawable
 * type. IdentityTranscoder returns its input unchanged.
 */
package app.transcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import gifcodec.GifDrawableBytesTranscoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TranscoderTest {
    private static Bitmap bitmap() {
        // A small red bitmap gives the encoder real pixels to write.
        Bitmap bitmap = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        return bitmap;
    }

    @Test
    public void bitmapAndDrawableBecomeBytes() {
        Bitmap bitmap = bitmap();
        // BitmapPoolAdapter keeps nothing and recycles each bitmap put into it, which is how the
        // recycle check below can tell that the input was released.
        Resource<byte[]> bytes = new BitmapBytesTranscoder().transcode(BitmapResource.obtain(bitmap, new BitmapPoolAdapter()), new Options());
        assertTrue(bytes.get().length > 0);
        // The reported size is the length of the encoded array.
        assertEquals(bytes.get().length, bytes.getSize());
        // the input resource goes back to the pool once encoded
        assertTrue(bitmap.isRecycled());

        DrawableBytesTranscoder drawables = new DrawableBytesTranscoder(new BitmapPoolAdapter(), new BitmapBytesTranscoder(), new GifDrawableBytesTranscoder());
        Drawable drawable = new BitmapDrawable(RuntimeEnvironment.getApplication().getResources(), bitmap());
        assertTrue(drawables.transcode(new SimpleResource<>(drawable), new Options()).get().length > 0);
        // A ColorDrawable is neither a bitmap drawable nor a GIF drawable, so the transcoder
        // returns null instead of bytes.
        assertNull(drawables.transcode(new SimpleResource<>(new ColorDrawable(Color.BLUE)), new Options()));
    }

    @Test
    public void identityTranscoderHandsBackItsInput() {
        Resource<String> resource = new SimpleResource<>("text");
        // The very same resource object comes back, not a new one.
        assertSame(resource, ((IdentityTranscoder<String>) IdentityTranscoder.instance).transcode(resource, new Options()));
    }
}
