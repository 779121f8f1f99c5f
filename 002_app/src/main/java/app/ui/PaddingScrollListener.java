/*
 * Counts vertical scrolling since extra top padding was applied, and clears that padding once the
 * total reaches the extra amount.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class PaddingScrollListener extends ScrollListenerBase {
    public int accumulatedScroll;
    public final ScrollPaddingState state;

    public PaddingScrollListener(ScrollPaddingState scrollPaddingState) {
        this.state = scrollPaddingState;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        ScrollPaddingState scrollPaddingState = this.state;
        if (scrollPaddingState.extraPaddingPx <= 0) {
            return;
        }
        // The count is clamped at 0. With 120 px extra, scrolling 50 and then -80 leaves 0; a
        // further 130 reaches 130, which clears the padding.
        this.accumulatedScroll = Math.max(0, this.accumulatedScroll + i2);
        if (this.accumulatedScroll >= scrollPaddingState.extraPaddingPx) {
            ScrollPaddingHelper.clearExtraPadding(recyclerView, scrollPaddingState, "userScrolledPast");
        }
    }
}
