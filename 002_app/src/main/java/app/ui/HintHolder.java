/*
 * Fills a resource format string with a second resource string and colors and bolds that inserted
 * part. The result goes into the hint TextView, and a HintClickListener that holds this holder is
 * bound to it.
 */
package app.ui;

import listeners.HintClickListener;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM;

import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class HintHolder extends BaseHolder {
    public final TextView hintText;
    public final View itemView;
    public final SubSpaceNewPostVM viewModel;

    public HintHolder(View itemView, SubSpaceNewPostVM viewModel) {
        super(itemView);
        this.itemView = itemView;
        this.viewModel = viewModel;
        this.hintText = itemView.findViewById(R.id.fpm);
    }

    @Override
    public void bind(FeedItem9 row, DramaBlockHierarchy model) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();

        String feedback = AppContext3.getString(2131840767);
        // A missing string becomes empty, so the format call and the length below never receive
        // null.
        if (feedback == null) {
            feedback = "";
        }
        String hintFormat = AppContext3.getString(2131840765);
        if (hintFormat == null) {
            hintFormat = "";
        }
        spannable.append((CharSequence) ViewUtils.formatString(hintFormat, new Object[]{feedback}));

        // start is what b0.LJJJJ returns for the built text and the feedback string, and end lies
        // feedback.length() characters after it; for example, start 12 with a 7-character feedback
        // gives the range 12 to 19.
        int start = b0.LJJJJ(spannable, feedback, 0, false, 6);
        int end = start + feedback.length();

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ColorResolver3.resolveColor(R.attr.fen, itemView.getContext()));
        // setSpan throws when the range falls outside the text, and the exception is swallowed so
        // the hint still shows, just without color.
        try {
            spannable.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Throwable ignored) {
        }
        // A weight of 700 makes SpanUtils2 apply a bold style over the same range.
        SpanUtils2.applySpan(spannable, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, 700);

        hintText.setText(spannable);
        ViewUtils.bindTextClick(hintText, new HintClickListener(this, 346));
    }
}
