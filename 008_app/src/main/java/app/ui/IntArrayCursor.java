/*
 * Read-only cursor over an int array that gives each element as a token type and turns index
 * ranges into text built from code points. It uses the index and size kept by its FixedTokenSource
 * base.
 */
package app.ui;

public final class IntArrayCursor
extends FixedTokenSource {
    public final int[] ints;

    public IntArrayCursor(int start, int stop, int[] ints) {
        super(stop);
        this.ints = ints;
    }

    // Returns the element at a relative offset from the current index, 0 for offset 0, -1 past either end.
    @Override
    public final int getTokenType(int index) {
        int signum = Integer.signum(index);
        if (signum != -1) {
            if (signum != 0) {
                if (signum != 1) {
                    throw new UnsupportedOperationException("Not reached");
                }
                // Positive offsets are one-based (offset 1 at index 5 reads ints[5]), and negative
                // offsets read ints[index + offset].
                int position = this.index + index - 1;
                if (position >= this.size) {
                    return -1;
                }
                // Values are returned unmasked, so a stored -1 looks the same as the end marker.
                return this.ints[position];
            }
            return 0;
        }
        int position = this.index + index;
        if (position < 0) {
            return -1;
        }
        return this.ints[position];
    }

    @Override
    public final String getText(TextInterval interval) {
        int index = Math.min(interval.start, this.size);
        int index2 = Math.min(interval.stop - interval.start + 1, this.size - index);
        // String(int[], offset, count) reads each int as a Unicode code point and throws
        // IllegalArgumentException for an invalid one.
        return new String(this.ints, index, index2);
    }
}
