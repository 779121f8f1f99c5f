/*
 * Compound view that shows a text1 with an optional bracketed highlight, followed by a text2,
 * across two child text views. Each draw lays out the merged text to measure it, then picks one of
 * three displays: text1 cut with an ellipsis and text2 on its own, text2 moved to its own view
 * when it wrapped off the last line, or text2 inline as a clickable span. Layout attributes supply
 * the line limit and both texts.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.ugc.aweme.app.R$styleable;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.b0;

import online.lihon.tiktok.R;

public final class LineLimitTextView extends LinearLayout {

    /**
     * Cached child view, filled lazily by getTvText1FromXml and null until first access unless set
     * directly.
     */
    public StyledTextView tvText1;

    public StyledTextView tvText2;

    /**
     * Assigned by setOnText2Clicked, which also requests a redraw.
     */
    public Function0<Unit> text2ClickListener;

    /**
     * Line threshold from the ttlive_maxline attribute, default 10; reaching it switches onDraw to
     * the truncated display.
     */
    public int maxLines;

    /**
     * Never null after construction, because a missing attribute becomes an empty string; onDraw
     * splits a bracketed highlight segment off it.
     */
    public String text1;

    public String text2;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Split text1 into the bracketed highlight part and the plain text
        Pair<String, String> p = TextSpanHelper.extractHighlight(text1, "[", "]");
        String highlightText = p.getFirst();
        String originText1 = p.getSecond();

        // Joined with one space so text2 can share text1's last line; this text is set first only
        // so its lines can be measured.
        String mergedText = ViewUtils.format("%s %s", Arrays.copyOf(new Object[]{originText1, text2}, 2));
        getTvText1FromXml().setText(mergedText);

        // Too many lines: truncate text1 with an ellipsis and show text2 in its own view
        if (getTvText1FromXml().getLineCount() >= maxLines) {
            ViewVisibilityUtils.show(getTvText1FromXml());
            ViewVisibilityUtils.show(getTvText2FromXml());

            getTvText1FromXml().setText(originText1);

            int limitedPlainCount = getTvText1FromXml().getLayout()
                    .getLineEnd(maxLines - 1);
            // Three characters are dropped to leave room for the three-character ellipsis appended
            // next.
            CharSequence text = getTvText1FromXml().getText()
                    .subSequence(0, limitedPlainCount - 3);

            String ellipsized1 = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append((Object) text).append("..."));
            getTvText1FromXml().setText(TextSpanHelper.buildClickableText(getContext(), ellipsized1,
                    null, 0,
                    highlightText, null, 92));

            // Clickable spans in a TextView only receive touches when LinkMovementMethod is set.
            getTvText1FromXml().setMovementMethod(LinkMovementMethod.getInstance());

            getTvText2FromXml().setText(text2);

            // In the truncated display, tapping text2 goes to ExpandClickListener for this view.
            ViewUtils.setOnClickListener(getTvText2FromXml(), new ExpandClickListener(this));
            getTvText1FromXml().invalidate();
            return;
        }

        // Does the last laid-out line still contain text2? Errors count as yes.
        boolean lastLineHasText2;
        try {
            // Takes the part of the merged text between the start and end offsets of the layout's
            // last line and tests it against text2; offsets outside the string throw and end in
            // the catch.
            lastLineHasText2 = b0.LJJIJIIJI(mergedText.substring(getTvText1FromXml().getLayout()
                            .getLineStart(getTvText1FromXml().getLineCount() - 1),
                    getTvText1FromXml().getLayout()
                            .getLineEnd(getTvText1FromXml().getLineCount() - 1)),
                    text2, false);
        } catch (Exception ignored) {
            // A failure counts as a match, which leads to the inline display.
            lastLineHasText2 = true;
        }

        // text2 got wrapped away from the last line: show it in its own view instead
        if (!lastLineHasText2) {
            // text2 is removed from the first view and set in the second, where a tap goes to
            // CollapseClickListener.
            getTvText1FromXml().setText(TextSpanHelper.buildClickableText(getContext(),
                    originText1, null, 0, highlightText, null, 92));

            getTvText1FromXml().setMovementMethod(LinkMovementMethod.getInstance());

            getTvText2FromXml().setText(text2);

            ViewUtils.setOnClickListener(getTvText2FromXml(), new CollapseClickListener(this));
            return;
        }

        // Everything fits: show text2 inline as a clickable part of text1
        getTvText1FromXml().setText(TextSpanHelper.buildClickableText(getContext(), mergedText,
                text2, 0, highlightText, new InlineText2ClickListener(this), 24));

        getTvText1FromXml().setMovementMethod(LinkMovementMethod.getInstance());

        ViewVisibilityUtils.show(getTvText1FromXml());
        ViewVisibilityUtils.hide(getTvText2FromXml());
    }

    /**
     * Stores the listener and requests a redraw, so the text and spans are rebuilt.
     */
    public final void setOnText2Clicked(Function0<Unit> listener) {
        text2ClickListener = listener;
        invalidate();
    }

    public LineLimitTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.maxLines = 10;
        this.text1 = "";
        this.text2 = "";

        // Inflating comes before reading attributes so that tvText1 exists when setMaxLines is
        // applied below.
        LinearLayout.inflate(context, R.layout.h8y, this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R$styleable.LineLimitTextView, 0, 0);
        int maxLines = ta.getInteger(R$styleable.LineLimitTextView_ttlive_maxline, 10);
        this.maxLines = maxLines;
        String text1 = ViewUtils.getString(ta, R$styleable.LineLimitTextView_ttlive_text_1);
        if (text1 == null) text1 = "";
        this.text1 = text1;
        String text2 = ViewUtils.getString(ta, R$styleable.LineLimitTextView_ttlive_text_2);
        if (text2 == null) text2 = "";
        this.text2 = text2;
        getTvText1FromXml().setMaxLines(maxLines);
        // The TypedArray must be recycled once its values have been copied into fields.
        ta.recycle();
    }

    /**
     * Finds the child by id on first call and caches it. A null result is cached as null, so later
     * calls search again.
     */
    public final StyledTextView getTvText1FromXml() {
        StyledTextView tv = tvText1;
        if (tv == null) {
            tv = findViewById(R.id.tvText1);
            tvText1 = tv;
        }
        return tv;
    }

    public final StyledTextView getTvText2FromXml() {
        StyledTextView tv = tvText2;
        if (tv == null) {
            tv = findViewById(R.id.tvText2);
            tvText2 = tv;
        }
        return tv;
    }

    /**
     * Replaces the cached view; passing null makes the next getter call look it up again.
     */
    public final void setTvText1FromXml(StyledTextView value) {
        tvText1 = value;
    }

    public final void setTvText2FromXml(StyledTextView value) {
        tvText2 = value;
    }

    /**
     * Applies one typeface to both child views, skipping any that was not found.
     */
    public final void setTypeFace(Typeface typeface) {
        TextView tv1 = getTvText1FromXml();
        if (tv1 != null) {
            tv1.setTypeface(typeface);
        }
        TextView tv2 = getTvText2FromXml();
        if (tv2 != null) {
            tv2.setTypeface(typeface);
        }
    }
}
