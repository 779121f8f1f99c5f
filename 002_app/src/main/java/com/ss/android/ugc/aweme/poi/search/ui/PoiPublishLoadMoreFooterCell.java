/*
 * Load-more footer for a POI list. Whenever it is not loading it is collapsed to zero height and
 * hidden. showLoading expands it to a fixed 36 dp height and shows its spinner.
 */
package com.ss.android.ugc.aweme.poi.search.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.ies.powerlist.footer.PowerLoadingCell;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.LoadingView;
import app.ui.ParamKeys;
import app.ui.ViewUtils;

import online.lihon.tiktok.R;

public final class PoiPublishLoadMoreFooterCell extends PowerLoadingCell {
    /**
     * 36 dp converted to pixels once, when the class is loaded.
     */
    public static final int footerHeight = DimenUtils.toPx(DpConverter.dp(36));

    @Override
    public final void onViewAttachedToWindow() {
        // Collapses on attach, so the footer takes no space until showLoading is called.
        hideLoading();
    }

    @Override
    public final void hideLoading() {
        View v = this.itemView;
        ViewGroup.LayoutParams params = v.getLayoutParams();
        // Zero height as well as GONE, so no gap is left.
        params.height = 0;
        ViewUtils.setLayoutParams(v, params);
        ((LoadingView) v.findViewById(R.id.gny)).hide();
        ViewUtils.setVisibility(View.GONE, v);
    }

    @Override
    public final void showLoading() {
        // Resets ParamKeys.INSTANCE each time loading is shown.
        ParamKeys.INSTANCE.reset();
        View view = this.itemView;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = footerHeight;
        ViewUtils.setLayoutParams(view, params);
        ViewUtils.setVisibility(View.VISIBLE, view);
        ((LoadingView) view.findViewById(R.id.gny)).show();
    }
    
    @Override
    public final View onCreateItemView(ViewGroup parent) {
        // Inflates without attaching to the parent; the parent is passed only to supply layout
        // params.
        LayoutInflater inflater = ViewUtils.inflaterOf(parent.getContext());
        return ViewUtils.inflate(inflater, R.layout.ico, parent, false);
    }
    
}
