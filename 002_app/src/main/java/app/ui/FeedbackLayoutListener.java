/*
 * Global-layout listener that watches a sheet view and adds bottom padding when part of it is
 * covered. It keeps the last measured amount on the fragment so the padding is only changed when
 * that amount changes.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ss.android.ugc.aweme.search.pages.result.bot.ui.feedback.TakoFeedbackSheetFragment;

public final class FeedbackLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View $it;
    public final TakoFeedbackSheetFragment fragment;

    public FeedbackLayoutListener(TakoFeedbackSheetFragment takoFeedbackSheetFragment, View view) {
        this.fragment = takoFeedbackSheetFragment;
        this.$it = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Without a context the listener does nothing, and the stored value is not updated.
        if (this.fragment.getContext() != null) {
            int fullHeight = StatusBarUtils.getStatusBarHeight(this.fragment.getContext());
            Rect rect = new Rect();
            this.$it.getWindowVisibleDisplayFrame(rect);
            this.$it.getGlobalVisibleRect(new Rect());
            // Height hidden below the visible window frame
            int statusBarHeight = fullHeight - rect.bottom;
            boolean z = statusBarHeight > 0;
            View parent = (View) this.$it.getParent();
            if (parent != null) {
                parent.getHeight();
            }
            this.$it.getLayoutParams();
            // Re-padding only on change keeps the listener from calling requestLayout on every
            // layout pass.
            if (statusBarHeight != this.fragment.selectedIndex) {
                View view4 = this.$it;
                // For example, a value of 100 gives a bottom padding of 12dp in pixels plus 100,
                // while a value of 0 or below resets the bottom padding to 0.
                view4.setPadding(view4.getPaddingLeft(), this.$it.getPaddingTop(), this.$it.getPaddingRight(), z ? DimenUtils.toPx(DpConverter.toDp(12)) + statusBarHeight : 0);
                this.$it.requestLayout();
            }
            this.fragment.selectedIndex = statusBarHeight;
        }
    }
}
