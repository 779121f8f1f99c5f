/*
 * Keeps the last non-zero height from a height source, through a listener added in the
 * constructor; locked freezes it.
 */
package app.ui;

public final class KeyboardHeightTracker {
    public int currentHeight;
    public boolean locked;
    public final HeightSource heightSource;

    public KeyboardHeightTracker(HeightSource source) {
        this.heightSource = source;
        source.addListener(new KeyboardHeightListener2(this));
    }
}
