/*
 * Wraps a byte array as a Glide Resource, holding the array as given and reporting its length as
 * the resource size.
 */
package app.data.buffer;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    /**
     * Recycling does nothing; the array is neither pooled nor cleared.
     */
    @Override
    public final void recycle() {
    }

    public ByteArrayResource(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException("Argument must not be null");
        }
        this.data = bytes;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return this.data;
    }

    @Override
    public final int getSize() {
        return this.data.length;
    }
}
