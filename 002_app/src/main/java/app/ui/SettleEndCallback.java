/*
 * When a settle reports true, it returns the scroll view to state 0 and only then calls its
 * onSettleEnd.
 */
package app.ui;

public final class SettleEndCallback implements ResultCallback33 {

    public final ScrollViewBase scrollView;

    public SettleEndCallback(ScrollContainerView scrollView) {
        this.scrollView = scrollView;
    }

    @Override
    public final void onResult(boolean scrollable) {
        if (scrollable) {
            scrollView.setScrollState(0);
            scrollView.onSettleEnd();
        }
    }
}
