/*
 * Footer cell for a paged list. It shows a loading indicator while more items load and collapses
 * when they finish. showFooter gives the item a 36dp height, makes it visible and shows the
 * LoadingView. hideFooter also runs on load completion; it shrinks the height to 1px and hides the
 * loading view instead of removing the item.
 */
package com.ss.android.ugc.aweme.commentv2.commentlist.ui;

import app.ui.DimensionUtils;
import app.ui.LoadingView;
import app.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.footer.PowerLoadingCell;

public final class PostModeLoadingFooterCell extends PowerLoadingCell {
    @Override
    public void hideFooter() {
        View view = this.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Collapse the footer to a 1px placeholder.
        layoutParams.height = 1;
        ViewUtils.setLayoutParams(view, layoutParams);
        ((LoadingView) this.itemView.findViewById(online.lihon.tiktok.R.id.gny)).hideLoading();
    }

    @Override
    public void onLoadComplete() {
        hideFooter();
    }

    @Override
    public void showFooter() {
        View view = this.itemView;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // dpToPx turns 36dp into pixels for the view's display. For example, at density 3 the
        // height is 108px.
        layoutParams.height = DimensionUtils.dpToPx(view, 36);
        ViewUtils.setLayoutParams(view, layoutParams);
        // 0 is View.VISIBLE. hideFooter never changes visibility, only height.
        ViewUtils.setVisibility(0, view);
        ((LoadingView) this.itemView.findViewById(online.lihon.tiktok.R.id.gny)).showLoading();
    }

    @Override
    public View onCreateItemView(ViewGroup viewGroup) {
        // Inflates with attachToRoot false, so the list adds the view itself.
        return ViewUtils.inflate(ViewUtils.layoutInflater(viewGroup.getContext()), online.lihon.tiktok.R.layout.ico, viewGroup, false);
    }
}
