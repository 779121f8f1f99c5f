/*
 * Feeds paged sticker search results from the view model, using an integer offset as the page key.
 * Refresh restarts from offset 0; load-more continues from the key it is given.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.im.sticker.df.ui.views.gifpanel.StickerSearchViewModel;

import kotlinx.coroutines.JobSupport;

/**
 * 搜索贴纸分页数据源。
 */
public final class StickerSearchPagingSource extends FooterHolder<Integer> {

    public final StickerSearchViewModel viewModel;

    @Override
    public final void onRefresh(Continuation<? super LoadResult<Integer>> continuation) {
        // A refresh calls LIZ(null) on any current search job and posts refreshing as true. It
        // then resets the cursor and sticker list before loading from offset 0, so the new first
        // page starts from an empty list.
        StickerSearchViewModel model = this.viewModel;
        JobSupport searchJob = model.searchJob;
        if (searchJob != null) {
            searchJob.LIZ(null);
        }
        ((LiveData) model.refreshing).postValue(Boolean.TRUE);
        model.pageCursor = 0;
        model.stickers.clear();
        this.viewModel.loadPage(0, continuation);
    }

    @Override
    public final void onLoadMore(Continuation continuation, Object obj) {
        // The key passed in is the offset to load from; a key that is not a Number throws
        // ClassCastException.
        int offset = ((Number) obj).intValue();
        this.viewModel.loadPage(offset, continuation);
    }

    public StickerSearchPagingSource(StickerSearchViewModel stickerSearchViewModel, ListConfig config) {
        super(config);
        this.viewModel = stickerSearchViewModel;
    }
}
