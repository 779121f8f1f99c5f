/*
 * Switches the paging footer of a bulletin list between three states: a spinning loader, a
 * tappable retry text, and nothing shown. onItemViewCreated looks up the loader and the text view
 * once, and the state methods then toggle their visibility, where 8 is GONE and 0 is VISIBLE.
 * Every method null-checks both views, so a state call arriving before the lookup changes nothing.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell;

import app.ui.LoadingView;
import common.ViewUtils;

import Y.ACListenerS141S0100000_14_I1;

import com.bytedance.ies.powerlist.footer.PowerLoadingCell;
import com.bytedance.tux.input.TuxTextView;

public final class BulletinLoadingFooterCell extends PowerLoadingCell {
    public LoadingView loadingView;
    public TuxTextView footerTextView;

    /**
     * Stops the spinner before hiding it, then shows the text with a click listener and the retry
     * string; hideAll removes that listener again.
     */
    @Override
    public final void showRetry() {
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.stopLoading();
        }
        LoadingView loadingView2 = this.loadingView;
        if (loadingView2 != null) {
            ViewUtils.setVisibility(loadingView2, 8);
        }
        TuxTextView tuxTextView = this.footerTextView;
        if (tuxTextView != null) {
            ViewUtils.setViewVisibility(tuxTextView, 0);
        }
        TuxTextView tuxTextView2 = this.footerTextView;
        if (tuxTextView2 != null) {
            ViewUtils.setOnClickListener(tuxTextView2, new ACListenerS141S0100000_14_I1(this, 25));
        }
        TuxTextView tuxTextView3 = this.footerTextView;
        if (tuxTextView3 != null) {
            tuxTextView3.setText(this.itemView.getContext().getString(2131837787));
        }
    }

    @Override
    public final void hideAll() {
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            loadingView.stopLoading();
        }
        LoadingView loadingView2 = this.loadingView;
        if (loadingView2 != null) {
            ViewUtils.setVisibility(loadingView2, 8);
        }
        TuxTextView tuxTextView = this.footerTextView;
        if (tuxTextView != null) {
            ViewUtils.setViewVisibility(tuxTextView, 8);
        }
        // Clearing the listener stops a hidden footer from still reacting to the click set up by
        // showRetry.
        TuxTextView tuxTextView2 = this.footerTextView;
        if (tuxTextView2 != null) {
            ViewUtils.setOnClickListener(tuxTextView2, null);
        }
    }

    /**
     * Hides the text first so only the loader is visible while it spins.
     */
    @Override
    public final void showLoading() {
        TuxTextView tuxTextView = this.footerTextView;
        if (tuxTextView != null) {
            ViewUtils.setViewVisibility(tuxTextView, 8);
        }
        LoadingView loadingView = this.loadingView;
        if (loadingView != null) {
            ViewUtils.setVisibility(loadingView, 0);
        }
        LoadingView loadingView2 = this.loadingView;
        if (loadingView2 != null) {
            loadingView2.startLoading();
        }
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        // Looked up once per created item view; the state methods reuse these references.
        this.loadingView = (LoadingView) this.itemView.findViewById(online.lihon.tiktok.R.id.gny);
        this.footerTextView = (TuxTextView) this.itemView.findViewById(online.lihon.tiktok.R.id.tv_footer);
    }

    @Override
    public final int getLayoutId() {
        return online.lihon.tiktok.R.layout.a7m;
    }
}
