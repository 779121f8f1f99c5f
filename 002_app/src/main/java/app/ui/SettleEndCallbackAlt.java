/*
 * Behaves the same as SettleEndCallback: on a true result it sets state 0 on the stored view, then
 * calls onSettleEnd.
 */
package app.ui;

public final class SettleEndCallbackAlt implements ResultCallback33 {

    public final ScrollViewBase scrollView;

    public SettleEndCallbackAlt(ScrollContainerView scrollView) {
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
