/*
 * Glide data rewinder for ByteBuffer input: the nested Factory wraps each buffer, and rewinding
 * hands back that same buffer so a decoder can read it again.
 */
package app.data.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.ByteBuffer;

public final class ByteBufferFetcher implements DataRewinder<ByteBuffer> {
    public final ByteBuffer buffer;

    public static final class Factory implements DataRewinder.Factory<ByteBuffer> {
        @Override
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        public final DataRewinder<ByteBuffer> build(ByteBuffer byteBuffer) {
            return new ByteBufferFetcher(byteBuffer);
        }
    }

    public ByteBufferFetcher(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final ByteBuffer rewindAndGet() {
        // Only the position goes back to zero; the limit is untouched, so reads still stop at the
        // current limit.
        this.buffer.position(0);
        return this.buffer;
    }
}
