/*
 * Posted by AutoSizeTextRunnable after it shrinks the text, this asks the text view to lay out
 * again so the new size takes effect, inside trace markers. Throwables that ExceptionFilter deems
 * ignorable are swallowed, and others are rethrown.
 */
package app.ui;

public final class TextRelayoutRunnable implements Runnable {

    public final StyledTextView textView;

    public TextRelayoutRunnable(StyledTextView textView) {
        this.textView = textView;
    }

    @Override
    public final void run() {
        TraceLogger.begin("PlaybookLiveCenterStepsViewImplV2@81de.setTextWithAutoSizeReset$1$1");
        try {
            textView.requestLayout();
        } catch (Throwable t) {
            if (!ExceptionFilter.isIgnorable(t)) throw t;
        }
        TraceLogger.end("PlaybookLiveCenterStepsViewImplV2@81de.setTextWithAutoSizeReset$1$1");
    }
}
