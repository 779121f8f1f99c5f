package app.ui;

/**
 * Called when a long press is detected.
 */
public final class LongPressCheckTask implements Runnable {
    public final MarkdownView view;
    public final float x;
    public final float y;

    /**
     * @param view view the long press happened on.
     */
    public LongPressCheckTask(MarkdownView view, float x, float y) {
        this.view = view;
        this.x = x;
        this.y = y;
    }

    public final void startLongPress() {
        MarkdownView view0 = this.view;
        view0.longPressTriggered = true;
        view0.longPressPoint.set(this.x, this.y);
        view.lastTouchPoint.set(x, y);
        // A long press starts a collapsed selection, with start and end at the same offset under
        // the press point.
        view0.selectionEnd = view0.getOffsetForPosition(x, y);
        view0.selectionStart = view0.selectionEnd;
        view0.selectionActive = true;

        // Keeps parent views from intercepting the rest of this gesture.
        view.requestDisallowInterceptTouchEvent(true);

        // Clear the old selected bound rect when a long press is triggered.
        view.selectedBoundRect = null;
    }

    @Override
    public final void run() {
        // The trace section ends only when the call completes or its throwable is handled.
        TraceHelper.beginSection("MarkdownView$CheckForLongPress@a669.run");
        try {
            startLongPress();
        } catch (Throwable obj) {
            if (!CrashGuard.isHandled(obj)) {
                throw obj;
            }
        }
        TraceHelper.endSection("MarkdownView$CheckForLongPress@a669.run");
    }
}
