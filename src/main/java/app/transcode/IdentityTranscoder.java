/*
 * Transcoder that returns its input resource unchanged, with a single shared instance for every
 * type.
 */
package app.transcode;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.engine.Resource;

public final class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
    public static final IdentityTranscoder<?> instance = new IdentityTranscoder<>();

    @Override // app.transcode.ResourceTranscoder
    public final Resource<Z> transcode(Resource<Z> resource, Options options) {
        return resource;
    }
}
