package app.image.data;

import resource.DataResource;

import java.util.Objects;

public class ByteArrayDataFetcher implements DataResource<byte[]> {
    public final byte[] data;

    public ByteArrayDataFetcher( byte[] data) {
        // A null array throws NullPointerException here.
        this.data = Objects.requireNonNull(data, "Argument must not be null" );
    }

    @Override
    public int getDataSize() {
        return data.length;
    }

    @Override
    public void cleanup() {
        // Do nothing.
    }

    @Override
    public Class<byte[]> getDataClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Returns the stored array itself. A change made by the caller shows in every later read.
        return data;
    }
}
