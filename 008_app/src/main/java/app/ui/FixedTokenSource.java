/*
 * Tracks a read position over a character stream of fixed length; subclasses supply the text
 * through getText.
 */
package app.ui;

public abstract class FixedTokenSource implements CharStream {
    public static final int DEFAULT_CHANNEL = 0;
    public final int size;
    public int position;

    @Override
    public final void consume() {
        // The position may advance up to size; once it equals size, consuming throws. For size 3,
        // three calls succeed and the fourth throws.
        if (this.size - this.position != 0) {
            this.position++;
            return;
        }
        throw new IllegalStateException("cannot consume EOF");
    }

    @Override
    public final int index() {
        return this.position;
    }

    @Override
    public final int size() {
        return this.size;
    }

    public final String toString() {
        // Covers the whole range from 0 to size - 1.
        return getText(Interval.of(0, this.size - 1));
    }

    public FixedTokenSource(int i) {
        this.size = i;
        this.position = 0;
    }

    @Override
    public final void seek(int i) {
        this.position = i;
    }

    @Override
    public final int getStartIndex() {
        return -1;
    }

    @Override
    public final void release() {
    }
}
