/*
 * A list footer like PoiDetailLoadingFooterCell that switches between loading, error and
 * end-of-list states with a progress view and a text view. It differs in two ways. The end-of-list
 * text is resolved once from an app-wide context and kept in cachedText. The footer also marks its
 * layout params as full span when attached, so in a multi-column list it takes the whole row.
 * Loading and error behave as in the other footer, apart from the listener and runnable instances
 * used.
 */
package com.ss.android.ugc.aweme.poi.detail.container.ui;

import app.ui.ActivityProvider2;
import app.ui.DimenUtils;
import app.ui.DpConverter;
import app.ui.FullSpanLayoutParams;
import app.ui.LoadingView;
import app.ui.StringUtils;
import app.ui.ViewUtils;

import app.lambda.FooterClickListenerV2;
import app.lambda.FooterRunnableV2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.powerlist.footer.PowerLoadingCell;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class PoiDetailLoadingFooterCellV2 extends PowerLoadingCell {

    public LoadingView progressView;
    public TuxTextView textView;

    /**
     * Empty until the first showEndState call; afterwards it holds the resolved end text for this
     * cell instance.
     */
    public String cachedText;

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
            // The progress work is posted to run after the current pass rather than inline.
            HandlerHook.viewPost(view2, new FooterRunnableV2(this, 28));
        }
    }

    @Override
    public final View onCreateItemView(ViewGroup parent) {
        View rootView;
        int topPadding;
        int bottomPadding;

        rootView = ViewUtils.inflate(ViewUtils.getInflater(parent.getContext()), R.layout.e6z, parent, false);
        // Sets 32dp of padding above and below, keeping the layout's left and right padding.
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
        // Clicks are handled on the whole item once the error state is shown.
        ViewUtils.setOnClickListener(new FooterClickListenerV2(itemView, this, 8), itemView);
        view1 = this.textView;
        if (view1 != null) {
            ViewUtils.setViewVisibility(view1, View.VISIBLE);
        }
        view4 = this.textView;
        if (view4 != null) {
            view4.setText(itemView.getContext().getString(2131846266));
        }
    }

    @Override
    public final void showEndState() {
        TuxTextView view1;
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
        // Unlike the error text, the end text comes from ActivityProvider2's context, not from the
        // item view's.
        if (view4 != null) {
            // The text is looked up once and then reused
            view4.setText(
                    StringUtils.isNotEmpty(this.cachedText) ? this.cachedText : (this.cachedText = ActivityProvider2.getContext()
                            .getString(2131829359))
            );
        }
    }

    @Override
    public final void onViewAttachedToWindow() {
        super.onViewAttachedToWindow();

        // Params are read after the superclass attach. Only FullSpanLayoutParams are changed, so
        // other layout managers leave the footer one column wide.
        ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
        if ((layoutParams instanceof FullSpanLayoutParams)) {
            ((FullSpanLayoutParams) layoutParams).fullSpan = true;
        }
    }
}
