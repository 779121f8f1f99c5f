/*
 * Immutable text range holding start and end offsets and the CharSequence they refer to. It does
 * no bounds check.
 */
package app.ui;

public final class SpanRange {
    public final int start;
    public final int end;
    public final CharSequence text;

    public SpanRange(int start, int end, CharSequence text) {
        this.start = start;
        this.end = end;
        this.text = text;
    }
}
