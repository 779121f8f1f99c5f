/*
 * Text view that keeps a full text, an ellipsis and a tail apart, and can shorten the full text so
 * that prefix, ellipsis and tail together fit within its max lines. setEllipsisText stores the
 * parts, shows the full text followed by the tail, and can register an EllipsizeLayoutListener,
 * which on the next layout calls fitsInMaxLines and truncateToFit. All candidates are built in one
 * shared buffer, so buildText and the truncation loops overwrite each other's buffer contents.
 */
package app.ui;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class RichTextView2 extends TuxTextView {
    public CharSequence ellipsisText;
    public CharSequence tailText;
    public CharSequence fullText;
    public final SpannableStringBuilder buffer;
    /**
     * Tracks the value passed to setMaxLines and starts at 1; fitting and truncation rely on it.
     */
    public int maxLines;

    public RichTextView2(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    // Bits of flags select defaults: 2 drops attrs, 4 applies the default style attribute.
    public RichTextView2(Context context, AttributeSet attrs, int flags) {
        super(context, (flags & 2) != 0 ? null : attrs,
                (flags & 4) != 0 ? R.attr.ellipsizeTextStyle : 0);

        setEllipsize(TextUtils.TruncateAt.END);

        this.ellipsisText = "\u2026";
        this.tailText = "";
        this.fullText = "";
        this.buffer = new SpannableStringBuilder();
        this.maxLines = 1;
    }

    /**
     * Flags: bit 2 sets the ellipsis to "…" and otherwise to null, bit 4 replaces the tail with an
     * empty one, and bit 8 forces the refresh even when autoRefresh is false.
     */
    public static void setEllipsisText(
            RichTextView2 view,
            CharSequence text,
            CharSequence tail,
            boolean autoRefresh,
            int flags) {

        String ellipsis = (flags & 2) != 0 ? "\u2026" : null;
        CharSequence tailSeq = (flags & 4) != 0 ? "" : tail;
        boolean refresh = (flags & 8) != 0 ? true : autoRefresh;

        view.fullText = text;
        view.ellipsisText = ellipsis;
        view.tailText = tailSeq;

        SpannableStringBuilder builder = view.buffer;
        builder.clear();
        builder.clearSpans();

        builder = view.buffer;
        builder.append(view.fullText);
        builder.append(view.tailText);

        view.setText(builder);

        // Truncation waits for the next global layout, when a Layout exists.
        if (refresh) {
            ViewTreeObserver observer = view.getViewTreeObserver();
            EllipsizeLayoutListener listener = new EllipsizeLayoutListener(view);
            ViewUtils.addGlobalLayoutListener(observer, listener);
        }
    }

    /**
     * Fills the shared buffer with prefix and ellipsis, passes it to a new UsedCountTextHolder,
     * then appends the tail to that holder's text and returns it; the tail is never written to the
     * buffer.
     */
    public final SpannableTextBuilder buildText(
            CharSequence prefix,
            CharSequence ellipsisSeq,
            CharSequence tailSeq) {

        SpannableStringBuilder sb = this.buffer;
        sb.clear();
        sb.clearSpans();

        sb.append(prefix);
        sb.append(ellipsisSeq);

        UsedCountTextHolder holder = new UsedCountTextHolder();
        holder.appendText(sb);
        holder.text.append(tailSeq);

        return holder.text;
    }

    /**
     * The text fits when the layout has no more lines than maxLines and the line at the view's own
     * line count minus one, clamped at 0, has no ellipsis.
     */
    public final boolean fitsInMaxLines(Layout layout) {
        if (layout.getLineCount() > this.maxLines) return false;

        int lastLine = this.getLineCount() - 1;
        if (lastLine < 0) lastLine = 0;

        return layout.getEllipsisCount(lastLine) == 0;
    }

    /**
     * Requires a current layout and a maxLines of at least 1. The start point is the end of the
     * last visible line, clamped to the full text's length.
     */
    public final void truncateToFit(int availableWidth) {
        int endOfLastVisibleLine = getLayout().getLineEnd(this.maxLines - 1);
        int length = this.fullText.length();
        if (endOfLastVisibleLine > length) {
            endOfLastVisibleLine = length;
        }

        // First try to show more characters than the last visible line holds.
        int next = endOfLastVisibleLine + 1;
        int fullLength = this.fullText.length();
        if (next <= fullLength) {
            boolean grown = false;
            // Example: maxLines 2, the second line ends at 40 and the full text has 60 characters.
            // Rounds try 41, 42 and so on while they fit; if 45 fails after 44 fit, 44 characters
            // plus ellipsis and tail are shown. If 41 already fails, the shrink loop starts at 40.
            while (true) {
                int previous = endOfLastVisibleLine;
                endOfLastVisibleLine = next;
                // With TextStyleFlag off the buffer holds the candidate; with it on, buildText
                // makes one.
                if (!TextStyleFlag.isEnabled()) {
                    SpannableStringBuilder sb = this.buffer;
                    sb.clear();
                    sb.clearSpans();
                    sb.append(this.fullText.subSequence(0, next)).append(this.ellipsisText).append(this.tailText);
                }

                Layout measured = LayoutMeasurer.measure(this, TextStyleFlag.isEnabled()
                        ? buildText(this.fullText.subSequence(0, next), this.ellipsisText, this.tailText)
                        : this.buffer, availableWidth);

                if (this.fitsInMaxLines(measured)) {
                    // Reaching the full length ends growth; the shrink loop then measures that
                    // length again and sets it.
                    if (next != fullLength) {
                        next++;
                        grown = true;
                        continue;
                    }
                    break;
                }

                // Growth succeeded at least once, so previous is the longest length that fit, and
                // it is shown directly.
                if (grown) {
                    if (!TextStyleFlag.isEnabled()) {
                        SpannableStringBuilder sb = this.buffer;
                        sb.clear();
                        sb.clearSpans();
                        sb.append(this.fullText.subSequence(0, previous)).append(this.ellipsisText).append(this.tailText);
                    }
                    this.setText(TextStyleFlag.isEnabled()
                            ? buildText(this.fullText.subSequence(0, previous), this.ellipsisText, this.tailText)
                            : this.buffer);
                    return;
                }

                // The first longer candidate already overflowed, so shrinking starts from the end
                // of the visible line.
                endOfLastVisibleLine = previous;
                break;
            }
        }

        // Then shrink character by character until the text fits.
        CharSequence truncated = this.fullText.subSequence(0, endOfLastVisibleLine);
        while (true) {
            if (!TextStyleFlag.isEnabled()) {
                SpannableStringBuilder sb = this.buffer;
                sb.clear();
                sb.clearSpans();
                sb.append(truncated).append(this.ellipsisText).append(this.tailText);
            }

            SpannableStringBuilder candidate = TextStyleFlag.isEnabled()
                    ? buildText(truncated, this.ellipsisText, this.tailText)
                    : this.buffer;

            // An empty prefix is accepted even when it does not fit, which ends the loop for any
            // width.
            if (this.fitsInMaxLines(LayoutMeasurer.measure(this, candidate, availableWidth)) || truncated.length() == 0) {
                this.setText(candidate);
                return;
            }

            truncated = truncated.subSequence(0, truncated.length() - 1);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        super.setEllipsize(where);
    }

    @Override
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        super.setMaxLines(maxLines);
    }
}
