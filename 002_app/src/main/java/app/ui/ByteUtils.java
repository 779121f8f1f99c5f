/*
 * Static byte helpers: a bounds check for an offset and count range, a comparison of byte ranges
 * in two arrays, and a 64-bit byte-order reversal.
 */
package app.ui;

public final class ByteUtils {
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // The OR is negative if either offset or byteCount is negative, so one test covers both.
        // Testing size - offset < byteCount avoids the overflow that offset + byteCount could
        // cause. Example: size 10, offset 8, byteCount 3 fails because 2 < 3.
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("size=")
                            .append(size)
                            .append(" offset=")
                            .append(offset)
                            .append(" byteCount=")
                            .append(byteCount)
                    )
            );
        }
    }

    public static final boolean rangeEquals(final byte[] a, int aOffset, int bOffset,
                                            final byte[] b, int byteCount) {
        // Stays false unless the loop finishes without a mismatch, so a byteCount of zero or less
        // yields true. The method does no bounds checks of its own.
        boolean equal = false;
    scan: {
        for (int i = 0; i < byteCount; ++i) {
            if (a[i + aOffset] != b[i + bOffset]) {
                break scan;
            }
        }
        equal = true;
    }
        return equal;
    }

    // Long.reverseBytes(value)
    public static final long reverseBytesLong(final long value) {
        // Each mask isolates one byte, and the shift moves it to the mirrored position. The
        // unsigned >>> keeps the top byte from sign-extending.
        return (value & 0x00000000_000000FFL) << 56 |
                (value & 0x00000000_0000FF00L) << 40 |
                (value & 0x00000000_00FF0000L) << 24 |
                (value & 0x00000000_FF000000L) << 8 |
                (value & 0x000000FF_00000000L) >>> 8 |
                (value & 0x0000FF00_00000000L) >>> 24 |
                (value & 0x00FF0000_00000000L) >>> 40 |
                (value & 0xFF000000_00000000L) >>> 56;
    }
}
