/*
 * A SizeChangeListener singleton that ignores every size change it receives.
 */
package app.ui;

public final class NoOpSizeListener implements SizeChangeListener {

    public static final NoOpSizeListener INSTANCE = new NoOpSizeListener();

    @Override
    public void onSizeChanged(int newMeasuredWidth, int newMeasuredHeight) {
    }
}
