package app.ui;

import java.util.Arrays;

public final class PrefixedByteString extends ByteKeyBase {

    public final byte[] data;

    // The base keeps only the first 25 bytes; the full array is kept here
    public PrefixedByteString(final byte[] data) {
        // Arrays.copyOfRange pads with zero bytes when data is shorter than 25.
        super(Arrays.copyOfRange(data, 0, 25));
        this.data = data;
    }

    @Override
    public final byte[] internalArray() {
        // Returns the stored array itself, not a copy.
        return this.data;
    }
}
