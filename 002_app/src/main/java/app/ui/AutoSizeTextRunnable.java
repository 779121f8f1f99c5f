/*
 * Runs after a text view has been laid out. When the view's line count has reached the threshold,
 * it shrinks the text through TextAutoSizer, between a fixed minimum of 14 and the given maximum,
 * and then posts a TextRelayoutRunnable so the view lays out again at the new size. Throwables
 * that ExceptionFilter deems ignorable are swallowed, and trace begin and end markers bracket the
 * work.
 */
package app.ui;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class AutoSizeTextRunnable implements Runnable {

    public final StyledTextView textView;
    public final int lineThreshold;
    public final int minTextSize;
    public final int maxTextSize;

    public AutoSizeTextRunnable(StyledTextView textView, int lineThreshold, int maxSizeSp) {
        this.textView = textView;
        this.lineThreshold = lineThreshold;
        this.minTextSize = 14;
        this.maxTextSize = maxSizeSp;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PlaybookLiveCenterStepsViewImplV2@81de.setTextWithAutoSizeReset$1");
        try {
            // getLineCount is only meaningful after layout, which is why this runs posted. For
            // example, a threshold of 3 and a title that wraps to 4 lines triggers shrinking.
            if (textView.getLineCount() >= lineThreshold) {
                TextAutoSizer.autoSize(textView, minTextSize, maxTextSize, 1, 2);
                // 字号调整后再触发一次重布局。
                HandlerHook.viewPost(textView, new TextRelayoutRunnable(textView));
            }
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) throw t;
        }
        TraceLogger.end("PlaybookLiveCenterStepsViewImplV2@81de.setTextWithAutoSizeReset$1");
    }
}
