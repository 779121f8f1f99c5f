/*
 * Footer row for the recommend-feature list that shows a progress indicator while loading, then
 * switches to a text message for the error or end state. onCreateItemView caches the LoadingView
 * and TuxTextView. Every state method reads them through null checks, since they stay null until
 * the view is built. In the error state the whole row becomes clickable.
 */
package com.ss.android.ugc.aweme.poi.recommendfeature.list.component.list;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FullSpanLayoutParams;
import app.ui.LoadingView;
import shared.ViewUtils;

import Y.ACListenerS141S0100000_14_I1;
import Y.ARunnableS110S0100000_14_I1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.powerlist.footer.PowerLoadingCell;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class PoiRecommendFeatureListLoadingFooterCell extends PowerLoadingCell {
    public LoadingView progressBar;
    public TuxTextView textView;

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        LayoutInflater inflater = ViewUtils.getLayoutInflater(parent.getContext());
        View view = ViewUtils.inflate(inflater, R.layout.eco, parent, false);

        // Top and bottom padding become 32dp converted to pixels and rounded, e.g. 88px at a
        // density of 2.75; the side paddings from the layout are kept.
        Integer integer = 32;
        view.setPadding(
                view.getPaddingLeft(),
                DimenUtils.roundToInt(DpConverter.dpToPx(integer)),
                view.getPaddingRight(),
                DimenUtils.roundToInt(DpConverter.dpToPx(integer))
        );
        this.progressBar = (LoadingView) view.findViewById(R.id.s8g);
        this.textView = (TuxTextView) view.findViewById(R.id.s8h);
        return view;
    }

    /**
     * Stops the indicator before hiding it with 8, Android's GONE value, then shows the message.
     */
    @Override
    public final void showErrorState() {
        LoadingView loadingView = this.progressBar;
        if (loadingView != null) {
            loadingView.stop();
        }
        LoadingView loadingView2 = this.progressBar;
        if (loadingView2 != null) {
            ViewUtils.setVisibility(loadingView2, 8);
        }

        // Only this state attaches a listener to the row itself, built from this cell and the
        // value 30.
        ViewUtils.setClickListener(new ACListenerS141S0100000_14_I1(PoiRecommendFeatureListLoadingFooterCell.this, 30), itemView);
        TuxTextView tuxTextView = this.textView;
        if (tuxTextView != null) {
            ViewUtils.setTextViewVisibility(tuxTextView, 0);
        }
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(itemView.getContext().getString(2131846266));
        }
    }

    /**
     * Same steps as showErrorState, but with a different message and no click listener.
     */
    @Override
    public final void showEndState() {
        LoadingView loadingView = this.progressBar;
        if (loadingView != null) {
            loadingView.stop();
        }
        LoadingView loadingView2 = this.progressBar;
        if (loadingView2 != null) {
            ViewUtils.setVisibility(loadingView2, 8);
        }
        TuxTextView tuxTextView = this.textView;
        if (tuxTextView != null) {
            ViewUtils.setTextViewVisibility(tuxTextView, 0);
        }
        TextView textView = this.textView;
        if (textView != null) {
            textView.setText(itemView.getContext().getString(2131829359));
        }
    }

    /**
     * Hides the text with 8, then posts a runnable built from this cell onto the loading view, so
     * that work runs later on the view's thread rather than inside this call.
     */
    @Override
    public final void hideText() {
        TuxTextView tuxTextView = this.textView;
        if (tuxTextView != null) {
            ViewUtils.setTextViewVisibility(tuxTextView, 8);
        }
        LoadingView loadingView = this.progressBar;
        if (loadingView != null) {
            HandlerHook.viewPost(loadingView, new ARunnableS110S0100000_14_I1(PoiRecommendFeatureListLoadingFooterCell.this, 32));
        }
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();
        // Only FullSpanLayoutParams are changed, marking the footer full-span; any other layout
        // params are left untouched.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams instanceof FullSpanLayoutParams) {
            ((FullSpanLayoutParams)layoutParams).fullSpan = true;
        }
    }
}
