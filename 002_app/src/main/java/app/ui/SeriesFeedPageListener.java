/*
 * Reacts only to page selection by dispatching an ItemSelectedEvent to the assem's view model. The
 * scroll callbacks do nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedAssem;
import com.ss.android.ugc.aweme.series.feed.tab.feed.SeriesFeedViewHolder;

public final class SeriesFeedPageListener implements PageChangeListener {

    public final SeriesFeedAssem assem;
    public final SeriesFeedViewHolder viewHolder;

    public SeriesFeedPageListener(SeriesFeedAssem assem, SeriesFeedViewHolder viewHolder) {
        this.assem = assem;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int pos) {
        FeedItemModel item;
        // The event carries the selected position and the aweme of the view holder's current item.
        // The aweme is null when there is no current item.
        assem.getViewModel82().dispatch(new ItemSelectedEvent(pos, (item = viewHolder.getCurrentItem()) != null ? item.getAweme() : null));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
