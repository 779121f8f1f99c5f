/*
 * Read-only cursor over a char array that gives each char as a token type and cuts text out of
 * index ranges. It uses the index and size kept by its FixedTokenSource base.
 */
package app.ui;

public final class CharArrayCursor
extends FixedTokenSource {
    public final char[] chars;

    public CharArrayCursor(int start, int stop, char[] chars) {
        super(stop);
        this.chars = chars;
    }

    // Returns the element at a relative offset from the current index, 0 for offset 0, -1 past either end.
    @Override
    public final int getTokenType(int index) {
        int signum = Integer.signum(index);
        char value;
        if (signum != -1) {
            if (signum == 0) {
                return 0;
            }
            if (signum != 1) {
                throw new UnsupportedOperationException("Not reached");
            }
            // Positive offsets are one-based: at index 5, offset 1 reads chars[5]. Negative
            // offsets read chars[index + offset], so offset -1 reads chars[4].
            int position = this.index + index - 1;
            if (position >= this.size) {
                return -1;
            }
            value = this.chars[position];
        } else {
            int position = this.index + index;
            if (position < 0) {
                return -1;
            }
            value = this.chars[position];
        }

        // A char is never negative, so the result can never collide with the -1 end marker.
        return value & 0xffff;
    }

    @Override
    public final String getText(TextInterval interval) {
        int start = Math.min(interval.start, this.size);
        // The length is clamped to what remains. With size 10, interval 8..12 yields the two chars
        // at 8 and 9.
        int count = Math.min(interval.stop - interval.start + 1, this.size - start);
        return new String(this.chars, start, count);
    }
}
