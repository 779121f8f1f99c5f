/*
 * A list footer that switches between three states: loading, error, and end of list. The item view
 * and its two children, a progress view and a text view, are built once in onCreateItemView. The
 * state methods then toggle which child is visible and set the text. Each state method null-checks
 * both children, so a layout without them is tolerated. Only the error state installs a click
 * listener on the whole item.
 */
package com.ss.android.ugc.aweme.poi.detail.container.ui;

import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.LoadingView;
import app.ui.ViewUtils;

import app.lambda.FooterClickListener;
import app.lambda.FooterRunnable;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.powerlist.footer.PowerLoadingCell;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class PoiDetailLoadingFooterCell extends PowerLoadingCell {

    public LoadingView progressView;
    public TuxTextView textView;

    static {
        DimenUtils.roundToInt(DpConverter.dpToPx(36));
    }

    @Override
    public final void showLoadingState() {
        TuxTextView view1;
        LoadingView view2;

        view1 = this.textView;
        if (view1 != null) {
            ViewUtils.setViewVisibility(view1, View.GONE);
        }
        view2 = this.progressView;
        if (view2 != null) {
            // The progress work is posted to the view's message queue, so it runs after the
            // current pass instead of immediately.
            HandlerHook.viewPost(view2, new FooterRunnable(this, 58));
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View rootView;
        int topPadding;
        int bottomPadding;

        rootView = ViewUtils.inflate(ViewUtils.getInflater(parent.getContext()), R.layout.e6z, parent, false);
        // The item gets 32dp of vertical padding top and bottom, while its left and right padding
        // come from the layout.
        topPadding = DimenUtils.roundToInt(DpConverter.dpToPx(32));
        bottomPadding = DimenUtils.roundToInt(DpConverter.dpToPx(32));

        rootView.setPadding(rootView.getPaddingLeft(), topPadding, rootView.getPaddingRight(), bottomPadding);
        this.progressView = (LoadingView) rootView.findViewById(R.id.gny);
        this.textView = (TuxTextView) rootView.findViewById(R.id.tv_footer);
        return rootView;
    }

    @Override
    public final void showErrorState() {
        TuxTextView view1;
        View itemView = this.itemView;
        LoadingView view2;
        LoadingView view3;
        TextView view4;

        view2 = this.progressView;
        if (view2 != null) {
            view2.stopAnimation();
        }
        view3 = this.progressView;
        if (view3 != null) {
            ViewUtils.setVisibility(view3, View.GONE);
        }
        // The listener is set on the whole item, not only on the text. Nothing in loading or end
        // state here removes it.
        ViewUtils.setOnClickListener(new FooterClickListener(this, itemView, 29), itemView);
        view1 = this.textView;
        if (view1 != null) {
            ViewUtils.setViewVisibility(view1, View.VISIBLE);
        }
        view4 = this.textView;
        if (view4 != null) {
            // The error text is looked up from the item's own context on each call.
            view4.setText(itemView.getContext().getString(2131846266));
        }
    }

    @Override
    public final void showEndState() {
        TuxTextView view1;
        View itemView = this.itemView;
        LoadingView view2;
        LoadingView view3;
        TextView view4;

        view2 = this.progressView;
        if (view2 != null) {
            view2.stopAnimation();
        }
        view3 = this.progressView;
        if (view3 != null) {
            ViewUtils.setVisibility(view3, View.GONE);
        }
        view1 = this.textView;
        if (view1 != null) {
            ViewUtils.setViewVisibility(view1, View.VISIBLE);
        }
        view4 = this.textView;
        if (view4 != null) {
            // The end state shows the same text view with a different string and sets no click
            // listener.
            view4.setText(itemView.getContext().getString(2131829359));
        }
    }
}
