/*
 * Callback for a new width and height, with a variant that also passes an audio flag.
 */
package app.ui;

public interface SizeChangeListener {
    void onSizeChanged(int width, int height);
    void onSizeChangedWithFlag(int width, int height, boolean hasAudio);
}
