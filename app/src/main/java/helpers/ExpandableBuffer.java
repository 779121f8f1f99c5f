package helpers;

import java.util.Arrays;

/** Byte buffer that grows as it is written; data holds size bytes of content. */
public final class ExpandableBuffer {
    public byte[] data;
    public int size;

    public ExpandableBuffer(int capacity) {
        data = new byte[Math.max(capacity, 16)];
    }

    public void write(byte[] bytes, int length) {
        if (size + length > data.length) {
            data = Arrays.copyOf(data, Math.max(data.length * 2, size + length));
        }
        System.arraycopy(bytes, 0, data, size, length);
        size += length;
    }
}
