/*
 * Wraps a byte array as a Glide resource and rejects null when built. The reported size is the
 * array length, and recycling releases nothing, so the same array stays reachable through get and
 * data.
 */
package app.image.data;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

public class ByteArrayDataFetcher implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayDataFetcher( byte[] data) {
        this.data = Objects.requireNonNull(data, "Argument must not be null" );
    }

    @Override
    public int getSize() {
        return data.length;
    }

    @Override
    public void recycle() {
        // Do nothing.
    }

    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return data;
    }
}
