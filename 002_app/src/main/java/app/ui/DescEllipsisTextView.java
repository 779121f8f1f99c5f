/*
 * Fits a description into the view's maximum line count and ends it with a trailing space that
 * carries a drawable span built from descLightDrawable. Each onMeasure lays the current text out
 * at the measured width with StaticLayout. If the text needs fewer lines than getMaxLines(), or
 * the last allowed line still has room for the drawable, the whole text gets the span. Otherwise
 * the last line is cut short and "..." is appended before the span. lastLineText and
 * buildEllipsizedSpan are the shared helpers, and the result replaces the view's text before the
 * superclass measures it.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.text.b0;

import online.lihon.tiktok.R;

import span.AppContextHolder6;

public final class DescEllipsisTextView extends SafeTextView {
    /**
     * Copied into the verticalOffset field of each span that buildEllipsizedSpan creates.
     */
    public int imageSpanXAxisAdjust;
    /**
     * Set to "..." by the constructor; its measured width is reserved on a truncated last line.
     */
    public final String ellipsisText;
    /**
     * Drawable resource id used both to measure the span width and to build the span; it defaults
     * to R.drawable.bub.
     */
    public int descLightDrawable;
    public String moreString;

    /**
     * Width in pixels of the ellipsis in the current paint, truncated to an int.
     */
    private final int getDotWidth() {
        return (int) getPaint().measureText(this.ellipsisText);
    }

    /**
     * Builds a throwaway span from descLightDrawable only to read its drawable's intrinsic width,
     * rounded up.
     */
    private final int getSpanWidth() {
        return (int) Math.ceil(new AppContextHolder6(getContext(), this.descLightDrawable).getDrawable().getIntrinsicWidth());
    }

    public final int getImageSpanXAxisAdjust() {
        return this.imageSpanXAxisAdjust;
    }

    public final String getMoreString() {
        return this.moreString;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        SpannableString ellipsizedText;
        // Only the size part of the spec is used, whatever its mode; each layout below clamps a
        // negative value to 0.
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        String fullText = getText().toString();
        TextPaint paint = getPaint();
        // Only the line count is read from this layout, and alignment does not change where
        // StaticLayout breaks lines.
        StaticLayout staticLayout = new StaticLayout(fullText, paint, size >= 0 ? size : 0, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());

        // When the text uses fewer lines than the limit, nothing needs cutting and only the span
        // is appended.
        if (staticLayout.getLineCount() < getMaxLines()) {
            ellipsizedText = buildEllipsizedSpan(getText().toString());
        } else {
            // This branch runs only when the text fills at least getMaxLines() lines, so index
            // getMaxLines() - 1 inside lastLineText is a valid line.
            String lastLineText2 = lastLineText(size, getText().toString());
            if (((float) size) > getPaint().measureText(lastLineText2) + ((float) getSpanWidth())) {
                ellipsizedText = buildEllipsizedSpan(getText().toString());
            } else {
                StringBuilder builder = StringBuilderUtils.obtain();
                String text = getText().toString();
                // Keeps every line before the last allowed one unchanged, up to that line's start
                // offset.
                String substring = text.substring(0, new StaticLayout(text, getPaint(), size >= 0 ? size : 0, Layout.Alignment.ALIGN_CENTER,
                        getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding()).getLineStart(getMaxLines() - 1));
                builder.append(substring);
                String text2 = getText().toString();
                // Room left on the last line after the ellipsis and twice the span width, e.g. 300
                // - 12 - 2*20 = 248; a negative result is clamped to 0.
                int dotWidth = (size - getDotWidth()) - (getSpanWidth() * 2);
                StaticLayout staticLayout2 = new StaticLayout(lastLineText(size, text2), getPaint(), dotWidth <= 0 ? 0 : dotWidth, Layout.Alignment.ALIGN_CENTER,
                        getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
                // Re-wrapping the last line at the narrower width and taking only its first line
                // gives the longest prefix that fits the reserved room.
                int lineStart = staticLayout2.getLineStart(0);
                int lineEnd = staticLayout2.getLineEnd(0);
                StringBuilder tailBuilder = StringBuilderUtils.obtain();
                tailBuilder.append(lastLineText(size, text2).substring(lineStart, lineEnd)).append(this.ellipsisText);
                builder.append(StringBuilderUtils.release(tailBuilder));
                ellipsizedText = buildEllipsizedSpan(StringBuilderUtils.release(builder));
            }
        }

        // The text is replaced before the superclass measures, so the measured size matches the
        // ellipsized string.
        setText(ellipsizedText);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setDescLightDrawable(int i) {
        this.descLightDrawable = i;
    }

    public final void setImageSpanXAxisAdjust(int adjust) {
        this.imageSpanXAxisAdjust = adjust;
    }

    public final void setMoreString(String str) {
        this.moreString = str;
        // invalidate only requests a redraw; it does not start a new measure pass.
        invalidate();
    }

    public final void setViewLineHeight(int i) {
        if (i < 0) {
            return;
        }
        // getFontMetricsInt(null) returns the font's recommended line spacing in pixels.
        int fontMetricsInt = getPaint().getFontMetricsInt(null);
        if (i != fontMetricsInt) {
            // The difference becomes extra spacing with multiplier 1. For example, a target of 60
            // with a 50 px font gives +10, and a target of 40 gives -10.
            setLineSpacing(i - fontMetricsInt, 1.0f);
        }
    }

    /**
     * Returns the characters on line getMaxLines() - 1 when str is laid out at width i. Callers
     * use it only after finding that the text reaches that many lines.
     */
    public final String lastLineText(int i, String str) {
        StaticLayout staticLayout = new StaticLayout(str, getPaint(), i >= 0 ? i : 0, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        int lineStart = staticLayout.getLineStart(getMaxLines() - 1);
        int lineEnd = staticLayout.getLineEnd(getMaxLines() - 1);
        String substring = str.substring(lineStart, lineEnd);
        return substring;
    }

    public final SpannableString buildEllipsizedSpan(String str) {
        // The text passed through b0.LJLJJLL, followed by one space; that space is the character
        // the span covers.
        String spanText = StringBuilderUtils.release(StringBuilderUtils.obtain().append(b0.LJLJJLL(str).toString()).append(' '));
        SpannableString spannableString = new SpannableString(spanText);
        AppContextHolder6 imageSpan = new AppContextHolder6(getContext(), this.descLightDrawable);
        // Each call makes a new span, so a change to imageSpanXAxisAdjust affects only spans built
        // afterwards.
        imageSpan.verticalOffset = this.imageSpanXAxisAdjust;
        int length = spanText.length() - 1;
        int length2 = spanText.length();
        try {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. If attaching the span fails, the error is
            // swallowed and the text is returned with its trailing space but no span.
            spannableString.setSpan(imageSpan, length, length2, 33);
        } catch (Throwable throwable) {
        }
        return spannableString;
    }

    /**
     * Sets the defaults; unlike ImageEllipsisTextView, this view keeps the line height its style
     * gives it.
     */
    public DescEllipsisTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        this.ellipsisText = "...";
        this.descLightDrawable = R.drawable.bub;
        this.moreString = "";
    }
}
