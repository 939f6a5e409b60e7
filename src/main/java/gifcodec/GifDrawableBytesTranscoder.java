/*
 * Adapts Glide's GIF-to-bytes transcoder to the app's ResourceTranscoder interface by passing each
 * call unchanged to one held Glide instance.
 */
package gifcodec;

import app.transcode.ResourceTranscoder;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

/** Glide's GIF-to-bytes transcoder as one of the app's transcoders: the GIF's encoded bytes. */
public final class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {
    /**
     * Fully qualified because it shares its simple name with this class; one instance serves every
     * call.
     */
    private final com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder transcoder =
            new com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder();

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> resource, Options options) {
        return transcoder.transcode(resource, options);
    }
}
