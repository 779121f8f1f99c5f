/*
 * Footer cell for the series list that shows or hides a loading indicator. Showing gives the item
 * view a fixed height, makes it visible and starts the spinner; hiding collapses it to zero
 * height, stops the spinner and marks it gone. The loading view is looked up once when the item
 * view is created, and recycling always hides the footer so a reused cell starts collapsed.
 */
package com.ss.android.ugc.aweme.series.serieslist.powercell;

import common.ViewUtils;
import app.ui.FullSpanLayoutParams;
import app.ui.DpConverter;
import app.ui.DimenUtils;
import app.ui.LoadingView;
import app.ui.FeedItem2;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.footer.PowerLoadingCell;

public final class SeriesFooterCell extends PowerLoadingCell {
    /**
     * 36 dp converted to pixels and rounded, computed once when the class loads.
     */
    public static final int LOADING_VIEW_HEIGHT = DimenUtils.roundToInt(DpConverter.toPx(36));
    public LoadingView loadingView;

    @Override
    public final void onRecycled() {
        hideLoading();
    }

    @Override
    public final void hideLoading() {
        View view = this.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Zero height together with GONE keeps the footer from taking any space in the list.
        layoutParams.height = 0;
        ViewUtils.setLayoutParams(view, layoutParams);
        LoadingView loadingView2 = this.loadingView;
        // loadingView stays null until onItemViewCreated runs, which is why both methods check it
        // first.
        if (loadingView2 != null) {
            loadingView2.stopLoading();
        }
        ViewUtils.setVisibility(8, view);
    }

    @Override
    public final void showLoading() {
        View view = this.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = LOADING_VIEW_HEIGHT;
        ViewUtils.setLayoutParams(view, layoutParams);
        ViewUtils.setVisibility(0, view);
        LoadingView loadingView2 = this.loadingView;
        if (loadingView2 != null) {
            loadingView2.startLoading();
        }
    }

    @Override
    public final void onItemViewCreated() {
        this.loadingView = (LoadingView) this.itemView.findViewById(online.lihon.tiktok.R.id.gny);
    }

    @Override
    public final void onBindItemView(FeedItem2 feedItem2) {
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        // Marks the footer to span every column of the grid when its layout params support full
        // span.
        if (layoutParams instanceof FullSpanLayoutParams) {
            FullSpanLayoutParams fullSpanLayoutParams = (FullSpanLayoutParams) layoutParams;
            if (fullSpanLayoutParams != null) {
                fullSpanLayoutParams.isFullSpan = true;
            }
        }
        super.onBindItemView(feedItem2);
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        return ViewUtils.inflate(ViewUtils.wrapContext(viewGroup.getContext()), online.lihon.tiktok.R.layout.bd3, viewGroup, false);
    }
}
