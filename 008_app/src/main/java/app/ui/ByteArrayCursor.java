/*
 * Read-only cursor over a byte array that gives each byte as an unsigned token type and turns
 * index ranges back into text. It uses the index and size kept by its FixedTokenSource base.
 */
package app.ui;

import java.nio.charset.StandardCharsets;

public final class ByteArrayCursor
extends FixedTokenSource {
    public final byte[] bytes;

    public ByteArrayCursor(int start, int stop, byte[] bytes) {
        super(stop);
        this.bytes = bytes;
    }

    // Returns the element at a relative offset from the current index, 0 for offset 0, -1 past either end.
    @Override
    public final int getTokenType(int index) {
        int signum = Integer.signum(index);
        byte value;
        if (signum != -1) {
            if (signum == 0) {
                return 0;
            }
            if (signum != 1) {
                throw new UnsupportedOperationException("Not reached");
            }
            // Positive offsets are one-based: at index 5, offset 1 reads bytes[5] and offset 2
            // reads bytes[6].
            int position = this.index + index - 1;
            if (position >= this.size) {
                return -1;
            }
            value = this.bytes[position];
        } else {
            // Negative offsets count back from the index, so offset -1 at index 5 reads bytes[4].
            int position = this.index + index;
            if (position < 0) {
                return -1;
            }
            value = this.bytes[position];
        }

        // The mask keeps values unsigned, so a stored byte of -1 comes back as 255 and cannot be
        // confused with the -1 end marker.
        return value & 0xff;
    }

    @Override
    public final String getText(TextInterval interval) {
        int index = Math.min(interval.start, this.size);
        // Both bounds are clamped to the size. With size 10, interval 8..12 gives start 8 and
        // length min(5, 2) = 2.
        int index2 = Math.min(interval.stop - interval.start + 1, this.size - index);
        return new String(this.bytes, index, index2, StandardCharsets.ISO_8859_1);
    }
}
