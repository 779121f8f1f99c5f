/*
 * Text input settings: text, line limit, a multiline flag and an optional alpha.
 */
package app.ui;

public final class InputConfig {
    public final String text;
    public final int maxLines;
    public final boolean multiline;
    public final Float alpha;

    /**
     * Mask 15 sets bits 1, 2 and 8, which gives text "", maxLines -1 and alpha -1.0f; multiline is
     * false.
     */
    public InputConfig() {
        this(null, 0, null, 15);
    }

    /**
     * Bit 1 replaces text with "", bit 2 sets maxLines to -1 and bit 8 sets alpha to -1.0f; bit 4
     * has no effect, and multiline is always false.
     */
    public InputConfig(String text, int maxLines, Float alpha, int n) {
        this(
                (n & 1) != 0 ? "" : text,
                (n & 2) != 0 ? -1 : maxLines,
                false,
                (n & 8) != 0 ? Float.valueOf(-1.0f) : alpha
        );
    }

    public InputConfig(String text, int maxLines, boolean multiline, Float alpha) {
        this.text = text;
        this.maxLines = maxLines;
        this.multiline = multiline;
        this.alpha = alpha;
    }
}
