/*
 * A LayoutChangeListener singleton that ignores every size change it receives.
 */
package app.ui;

public final class NoOpLayoutListener implements LayoutChangeListener {

    public static final NoOpLayoutListener INSTANCE = new NoOpLayoutListener();

    @Override
    public void onSizeChanged(int newMeasuredWidth, int newMeasuredHeight) {}
}
