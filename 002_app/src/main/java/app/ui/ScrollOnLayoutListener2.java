/*
 * One-shot layout listener. On the first layout change it detaches itself, then scrolls the
 * presenter's list view smoothly to the current selection when text is empty, or directly to the
 * resource named by text otherwise.
 */
package app.ui;

import android.view.View;

// After the next layout, scrolls to the given resource or, without one, to the current selection
public final class ScrollOnLayoutListener2 implements View.OnLayoutChangeListener {
    public final String text;
    public final FavoritePresenter presenter;

    public ScrollOnLayoutListener2(String text, FavoritePresenter presenter) {
        this.text = text;
        this.presenter = presenter;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing the listener first keeps later layouts from scrolling again.
        view.removeOnLayoutChangeListener(this);
        String str = text;
        // Null and empty text both mean scroll to the selection; a null list view skips scrolling
        // in either branch.
        if (str == null || str.length() == 0) {
            EditorPanelView2 listView = presenter.resourceListView;
            if (listView != null) {
                listView.scrollToSelected(ScrollMode3.SMOOTH_SCROLL);
                return;
            }
            return;
        }
        EditorPanelView2 listView2 = presenter.resourceListView;
        if (listView2 != null) {
            // Uses the default-argument helper, and the constant 8 is passed through as given.
            EditorPanelView2.scrollToResourceDefault(listView2, text, ScrollMode3.DIRECT_SCROLL, 8);
        }
    }
}
