/*
 * Shortens a prompt to at most two lines that end in an ellipsis and a closing quote, then resets
 * the view's scroll. run wraps ellipsizePrompt in a trace section and lets escape only the
 * throwables that ExceptionFilter does not handle. ellipsizePrompt leaves the text alone if the
 * view no longer shows promptText or has no content width. In every case it then calls
 * PromptHelper.preparePromptView, scrolls back to the origin and calls
 * PromptHelper.finishPromptView.
 */
package app.ui;

import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.widget.TextView;

import java.util.Collection;

public final class PromptEllipsizeTask implements Runnable {
    public final TextView promptView;
    public final SpannableStringBuilder promptText;

    public final void ellipsizePrompt() {
        // TextUtils.equals compares character content, so the text is changed only while the view
        // still shows this prompt.
        if (TextUtils.equals(promptView.getText(), promptText)) {
            // Zero or less before layout, and in that case no ellipsizing happens.
            int contentWidth = promptView.getWidth() - promptView.getPaddingLeft() - promptView.getPaddingRight();
            if (contentWidth > 0) {
                StaticLayout staticLayout = StaticLayout.Builder.obtain(promptText, 0, promptText.length(), promptView.getPaint(), contentWidth)
                    .setAlignment(Layout.Alignment.ALIGN_CENTER)
                    .setIncludePad(promptView.getIncludeFontPadding())
                    .setLineSpacing(promptView.getLineSpacingExtra(), promptView.getLineSpacingMultiplier())
                    .build();

                // More than two lines always needs shortening.
                boolean oversize = staticLayout.getLineCount() > 2;
                if (!oversize) {
                    // Also ellipsize when any of the lines is wider than the content area
                    IndexRange lineRange = MathUtils.range(0, staticLayout.getLineCount());
                    if (!(lineRange instanceof Collection && ((Collection<?>) lineRange).isEmpty())) {
                        IndexIterator iterator = lineRange.iterator();
                        while (iterator.hasNext) {
                            // One line wider than the content area is enough to count as oversize;
                            // the loop stops at the first one.
                            if (staticLayout.getLineMax(iterator.nextInt()) > contentWidth) {
                                oversize = true;
                                break;
                            }
                        }
                    }
                }

                if (oversize) {
                    int lineCount = staticLayout.getLineCount();
                    // The kept line index is 1 for two or more lines and 0 for a single over-wide
                    // line, so at most two lines remain.
                    int visibleMaxLines = Math.min(2, lineCount);
                    int lastLineStart = staticLayout.getLineStart(visibleMaxLines - 1);
                    // Everything from that line to the end is the tail to squeeze into one line.
                    CharSequence lastLineText = promptText.subSequence(lastLineStart, promptText.length());
                    float quoteWidth = promptView.getPaint().measureText("”");
                    // Copies the lines before the tail together with their spans.
                    SpannableStringBuilder builder = new SpannableStringBuilder(promptText, 0, lastLineStart);
                    TextPaint paint = promptView.getPaint();
                    // Room for the tail after reserving the closing quote, e.g. 500 - 14 = 486 px;
                    // the result is clamped at 0.
                    float adjustedWidth = contentWidth - quoteWidth;
                    if (adjustedWidth < 0.0f) {
                        adjustedWidth = 0.0f;
                    }
                    // TextUtils.ellipsize returns the tail unchanged if it fits; otherwise it cuts
                    // the tail with an ellipsis at the end.
                    SpannableStringBuilder ellipsizedBuilder = builder.append(TextUtils.ellipsize(lastLineText, paint, adjustedWidth, TextUtils.TruncateAt.END));
                    boolean shouldAppendQuote;
                    SpannableStringBuilder append;
                    // The quote is added unless the text already ends with one, and an empty
                    // result also gets it.
                    if (ellipsizedBuilder.length() != 0) {
                        char lastCharOrZero = ellipsizedBuilder.charAt(ellipsizedBuilder.length() - 1);
                        shouldAppendQuote = lastCharOrZero != '”';
                    } else {
                        shouldAppendQuote = true;
                    }
                    if (shouldAppendQuote) {
                        append = ellipsizedBuilder.append('”');
                    } else {
                        append = ellipsizedBuilder;
                    }
                    // Style 2 is Typeface.ITALIC and is applied over the whole prompt; a failing
                    // setSpan is ignored.
                    StyleSpan styleSpan = new StyleSpan(2);
                    try {
                        append.setSpan(styleSpan, 0, append.length(), 33);
                    } catch (Throwable throwable) {
                    }
                    PromptHelper.stylePrompt(append);
                    // Set with the SPANNABLE buffer type so the view stores the text as spannable.
                    promptView.setText(append, TextView.BufferType.SPANNABLE);
                }
            }
        }

        PromptHelper.preparePromptView(promptView);
        // Scrolls only when the view is offset, so an unscrolled view skips the scrollTo call.
        if (promptView.getScrollX() != 0 || promptView.getScrollY() != 0) {
            promptView.scrollTo(0, 0);
        }
        PromptHelper.finishPromptView(promptView);
    }

    @Override
    public final void run() {
        // The section name matches the one passed to endSection below.
        TraceLogger.beginSection("CanvasStickerDetailUi@fd87.bindPrompt$2");
        try {
            ellipsizePrompt();
        } catch (Throwable throwable) {
            // Handled throwables are dropped; all others propagate to whoever calls run.
            if (!ExceptionFilter.isHandled(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.endSection("CanvasStickerDetailUi@fd87.bindPrompt$2");
    }

    public PromptEllipsizeTask(TextView textView, SpannableStringBuilder builder) {
        this.promptView = textView;
        this.promptText = builder;
    }
}
