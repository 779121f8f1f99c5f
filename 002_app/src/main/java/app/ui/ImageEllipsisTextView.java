/*
 * Ends its text with a trailing space that carries a drawable span from R.drawable.bi6, offset
 * vertically by 4 dp. When that span would not fit, it cuts the last allowed line and adds "...".
 * onMeasure lays the text out at the measured width, and short text or a last line with room gets
 * the span directly. Otherwise the lines before the last are kept, and the last line is re-wrapped
 * to the width left after the ellipsis and one span width; its first line plus "..." is used. The
 * result replaces the text before the superclass measures, and the constructor fixes a 20 dp line
 * height.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.view.View;

import kotlin.text.b0;

import online.lihon.tiktok.R;

import span.AppContextHolder6;

public final class ImageEllipsisTextView extends SafeTextView {
    /**
     * Its measured width is reserved on a truncated last line.
     */
    public final String ellipsisText = "...";
    public final int imageResId;
    public String moreString;

    private final int getDotWidth() {
        return (int) getPaint().measureText(ellipsisText);
    }

    /**
     * Builds a new span object on every call, so measuring and building never share an instance.
     */
    private final AppContextHolder6 getImageSpan() {
        AppContextHolder6 imageSpanHelper = new AppContextHolder6(getContext(), imageResId);
        // Converts the 4 dp offset to pixels with the current context on each call.
        imageSpanHelper.verticalOffset = (int) ScreenUtils2.dpToPx(4.0f, getContext());
        return imageSpanHelper;
    }

    private final int getSpanWidth() {
        // Drawable width rounded up plus the converted 4 dp; for example, a 36 px drawable and a
        // 12 px conversion give 48.
        return (int) (Math.ceil(getImageSpan().getDrawable().getIntrinsicWidth()) + ScreenUtils2.dpToPx(4.0f, getContext()));
    }

    public final String getMoreString() {
        return this.moreString;
    }

    @Override // androidx.appcompat.widget.AppCompatTextView, android.widget.TextView, android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the size from the spec is used; each layout clamps negative values to 0.
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        String textString = getText().toString();
        SpannableString ellipsizedText;

        StaticLayout testLayout = new StaticLayout(textString, getPaint(), widthSize >= 0 ? widthSize : 0,
                Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());

        // Fewer lines than the limit means no truncation, so only the span is appended.
        if (testLayout.getLineCount() < getMaxLines()) {
            ellipsizedText = buildEllipsizedSpan(getText().toString());
        }
        else {
            // In this branch the text reaches getMaxLines() lines, so the last-line index exists.
            String lastLine = lastLineText(widthSize, getText().toString());
            // Example: width 400, span 48 and a last line of 340 give 400 > 388, so the span fits
            // and the text stays whole.
            if (widthSize > getPaint().measureText(lastLine) + (float) getSpanWidth()) {
                ellipsizedText = buildEllipsizedSpan(getText().toString());
            }
            else {
                StringBuilder builder = StringBuilderUtils.obtain();
                String firstPart = getText().toString();
                StaticLayout firstLayout = new StaticLayout(firstPart, getPaint(), widthSize >= 0 ? widthSize : 0,
                        Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
                int firstPartStart = firstLayout.getLineStart(getMaxLines() - 1);
                // Lines before the last allowed one are copied unchanged.
                builder.append(firstPart.substring(0, firstPartStart));

                String secondPart = getText().toString();
                // Room for text on the last line is the width minus the ellipsis and one span
                // width, e.g. 400 - 12 - 48 = 340; the result is clamped at 0 below.
                int maxWidth = widthSize - getDotWidth() - getSpanWidth();
                StaticLayout secondLayout = new StaticLayout(lastLineText(widthSize, secondPart), getPaint(),
                        maxWidth > 0 ? maxWidth : 0, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(),
                        getLineSpacingExtra(), getIncludeFontPadding());
                // The first line of the re-wrapped last line is the longest prefix that fits that
                // room at a line break.
                int secondPartStart = secondLayout.getLineStart(0);
                int secondPartEnd = secondLayout.getLineEnd(0);

                builder.append(lastLineText(widthSize, secondPart).substring(secondPartStart, secondPartEnd));
                builder.append(ellipsisText);
                ellipsizedText = buildEllipsizedSpan(StringBuilderUtils.release(builder));
            }
        }

        // Replaces the view's text so the superclass measures the final string.
        setText(ellipsizedText);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public final void setMoreString(String moreString) {
        this.moreString = moreString;
        // Requests a redraw only, without a new measure pass.
        invalidate();
    }

    public final void setViewLineHeight(int viewLineHeight) {
        if (viewLineHeight < 0)
            return;
        // The font's recommended line spacing in pixels.
        int currentLineHeight = getPaint().getFontMetricsInt(null);
        // A target that differs from the font height becomes extra spacing of target minus font
        // height, e.g. 60 - 50 = +10.
        if (viewLineHeight != currentLineHeight)
            setLineSpacing(viewLineHeight - currentLineHeight, 1.0f);
    }

    public ImageEllipsisTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        moreString = "";
        imageResId = R.drawable.bi6;
        // Fixes the line height through setViewLineHeight, with 20 dp converted to pixels.
        setViewLineHeight((int) ScreenUtils2.dpToPx(20.0f, context));
    }

    /**
     * Text of line getMaxLines() - 1 at the given width; onMeasure calls it only after finding the
     * text reaches that many lines.
     */
    public final String lastLineText(int maxWidth, String text) {
        StaticLayout staticLayout = new StaticLayout(text, getPaint(),
                maxWidth >= 0 ? maxWidth : 0, Layout.Alignment.ALIGN_CENTER, getLineSpacingMultiplier(),
                getLineSpacingExtra(), getIncludeFontPadding());
        int lastLineStart = staticLayout.getLineStart(getMaxLines() - 1);
        int lastLineEnd = staticLayout.getLineEnd(getMaxLines() - 1);
        return text.substring(lastLineStart, lastLineEnd);
    }

    public final SpannableString buildEllipsizedSpan(String text) {
        // The text passed through b0.LJLJJLL, plus one trailing space that the span covers.
        String ellipsizedMoreString = StringBuilderUtils.release(StringBuilderUtils.obtain().append(b0.LJLJJLL(text).toString()).append(' '));
        SpannableString spannableString = new SpannableString(ellipsizedMoreString);
        AppContextHolder6 imageSpanHelper = getImageSpan();
        int startIndex = ellipsizedMoreString.length() - 1;
        int endIndex = ellipsizedMoreString.length();
        try {
            // 0x21 is SPAN_EXCLUSIVE_EXCLUSIVE. If attaching fails, the error is swallowed and the
            // text is returned without the span.
            spannableString.setSpan(imageSpanHelper, startIndex, endIndex, 0x21);
        }
        catch (Throwable throwable) {
        }
        return spannableString;
    }
}
