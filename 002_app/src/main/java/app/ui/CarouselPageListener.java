/*
 * Watches scrolling of a carousel pager. On each scroll step it finds the page coming into view
 * and tells that page if it is a load-more page. Once scrolling has settled on a page other than
 * the model's current one, it reports that page to the holder.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

public final class CarouselPageListener extends PageChangeListener2 {
    public final CarouselViewHolder holder;

    public CarouselPageListener(CarouselViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onPageScrolled(int position, float offset, int pixels) {
        // Nothing happens until the holder has a bound model.
        Object raw = holder.data;
        CarouselModel model = (CarouselModel) raw;
        if (model == null) {
            return;
        }
        int currentPage = model.currentPage;
        // While the first visible page is still the current one, the page entering from the right
        // is position + 1; otherwise the incoming page is position itself. Example: with
        // currentPage 2, position 2 gives 3 and position 1 gives 1.
        int targetPosition;
        if (position == currentPage) {
            int nextPage = position + 1;
            targetPosition = nextPage;
        } else {
            targetPosition = position;
        }
        RecyclerView recyclerView = holder.getRecyclerView();
        RecyclerView rv = recyclerView;
        Object viewHolder = null;
        if (rv != null) {
            viewHolder = rv.findViewHolderForAdapterPosition(targetPosition);
        }
        if (viewHolder instanceof LoadMoreHolder) {
            LoadMoreHolder loadMoreHolder = (LoadMoreHolder) viewHolder;
            LoadMoreHolder targetLoadMoreHolder = loadMoreHolder;
            if (targetLoadMoreHolder != null) {
                targetLoadMoreHolder.onPageShown();
            }
        }
        // Zero offset and zero pixels mean the pager rests exactly on position; onPageSelected
        // runs only when that differs from the model's current page.
        if (offset == 0.0f) {
            if (pixels == 0) {
                if (currentPage != position) {
                    holder.onPageSelected(position);
                }
            }
        }
    }
}
