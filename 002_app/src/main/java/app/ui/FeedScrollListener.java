/*
 * Scroll listener that moves the owner's container up with the list by the scroll distance,
 * keeping it between -offsetPx and 0. It calls onEndReached whenever the last item is fully
 * visible.
 */
package app.ui;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class FeedScrollListener extends ScrollListenerBase {
    public final FeedTagsScroller owner;

    public FeedScrollListener(FeedTagsScroller feedTagsScroller) {
        this.owner = feedTagsScroller;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Example with offsetPx 128: translation -10 and dy 30 give -40, which is applied as is. A
        // dy of 200 gives -210, which is clamped to -128. Scrolling back so the sum goes above 0
        // resets the translation to 0.
        float gameContainerTranslationY = owner.container.getTranslationY() - dy;
        FeedTagsScroller ownerFt = owner;
        int offsetPx = ownerFt.offsetPx;
        if (gameContainerTranslationY <= 0.0f) {
            ViewGroup container = ownerFt.container;
            ViewUtils.translateY(Math.max(gameContainerTranslationY, -offsetPx), container);
        }
        if (gameContainerTranslationY > 0.0f) {
            ViewUtils.translateY(0.0f, owner.container);
        }

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            // With an empty adapter, findLastCompletelyVisibleItemPosition returns NO_POSITION
            // (-1), which equals 0 - 1, so the end callback also fires then.
            if (llm != null && llm.findLastCompletelyVisibleItemPosition() == llm.getItemCount() - 1) {
                LambdaBase onEndReached = owner.onEndReached;
                if (onEndReached != null) {
                    ((Function0) onEndReached).invoke();
                }
            }
        }
    }
}
