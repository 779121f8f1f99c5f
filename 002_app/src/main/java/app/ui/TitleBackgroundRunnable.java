/*
 * Runnable that sets a TuxTextView's background to a color captured at construction, inside the
 * title area cell's trace section.
 */
package app.ui;

import com.bytedance.tux.input.TuxTextView;

public final class TitleBackgroundRunnable implements Runnable {
    public final TuxTextView textView;
    /**
     * A packed ARGB color int, as setBackgroundColor expects, not a resource id.
     */
    public final int backgroundColor;

    public TitleBackgroundRunnable(TuxTextView tuxTextView, int i) {
        this.textView = tuxTextView;
        this.backgroundColor = i;
    }

    public final void run() {
        TraceLogger.beginSection("TitleAreaCell@3ae9.onBindItemView$8$1$1");
        try {
            this.textView.setBackgroundColor(this.backgroundColor);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("TitleAreaCell@3ae9.onBindItemView$8$1$1");
    }
}
