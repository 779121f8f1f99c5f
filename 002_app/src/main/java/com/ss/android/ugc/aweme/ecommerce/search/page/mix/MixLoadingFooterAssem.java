/*
 * Drives a list footer that shows loading, no-more or error states. onViewCreated builds a
 * LoadingFooterView, sets its empty and error texts and its error click handler, adds it to a
 * FrameLayout root and observes the view model's loadState. updateFooterState maps the current
 * state onto the footer and runs on each full bind and each partial bind.
 */
package com.ss.android.ugc.aweme.ecommerce.search.page.mix;

import X.FooterState;
import X.ListItemHolder;
import X.LoadingFooterView;
import X.SearchParams;

import Y.LiveDataObserver;
import Y.ViewClickListener;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.ecommerce.arch.MixReusedUIAssem;

import java.util.List;

import online.lihon.tiktok.R;

public final class MixLoadingFooterAssem extends MixReusedUIAssem {
    public LoadingFooterView footerView;

    @Override
    public final int getLayoutId() {
        return R.layout.bq9;
    }

    @Override
    public final void onBind(Object data) {
        updateFooterState();
    }

    @Override
    public final void onViewCreated(View view) {
        // setMinimumHeight takes pixels, so the root stays at least 5 px tall.
        view.setMinimumHeight(5);
        LoadingFooterView footerView2 = new LoadingFooterView(view.getContext());
        this.footerView = footerView2;
        footerView2.setEmptyText(view.getContext().getString(2131837788));
        LoadingFooterView loadingFooterView = this.footerView;
        if (loadingFooterView != null) {
            loadingFooterView.setErrorText(view.getContext().getString(2131846967));
        }
        LoadingFooterView loadingFooterView2 = this.footerView;
        if (loadingFooterView2 != null) {
            loadingFooterView2.setErrorOnClickListener(new ViewClickListener(this, 33));
        }
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: full width, with the footer's own height.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        // Only a FrameLayout root receives the footer view.
        if (view instanceof FrameLayout) {
            ViewGroup group = (ViewGroup) view;
            group.addView(this.footerView, lp);
        }
        getViewModel().loadState.observe(this, new LiveDataObserver(this, 17));
    }

    public final void updateFooterState() {
        // While loadState holds no value, the state comes from moreCount: a moreCount of 3 gives
        // LOADING, and 0 or a negative count gives NO_MORE.
        Integer value = getViewModel().loadState.getValue();
        int loadState;
        if (value != null) {
            loadState = value;
        } else {
            SearchParams searchParams = getViewModel().searchParams;
            loadState = (searchParams.requestInfo.moreCount > 0 ? FooterState.LOADING : FooterState.NO_MORE).getValue();
        }
        // A state matching none of the three values leaves the footer unchanged.
        if (loadState == FooterState.LOADING.getValue()) {
            LoadingFooterView loadingFooterView = this.footerView;
            if (loadingFooterView != null) {
                loadingFooterView.showLoading();
            }
        } else if (loadState == FooterState.NO_MORE.getValue()) {
            LoadingFooterView loadingFooterView2 = this.footerView;
            if (loadingFooterView2 != null) {
                loadingFooterView2.showNoMore(false);
            }
        } else if (loadState == FooterState.ERROR.getValue()) {
            LoadingFooterView loadingFooterView3 = this.footerView;
            if (loadingFooterView3 != null) {
                loadingFooterView3.showError();
            }
        }
    }

    @Override
    public final void onPartialBind(ListItemHolder holder, List payloads) {
        updateFooterState();
    }
}
