/*
 * Applies a stored color to a view's background when run as a task.
 */
package app.ui;

import android.view.View;

/**
 * Wraps View.setBackgroundColor() in try/catch(Throwable) with
 * ExceptionFilter.shouldSwallow() and trace markers.
 */
public final class SetContainerBgColorTask implements Runnable {

    public final View view;
    public final int bgColor;

    /**
     * Takes the color first and the view second, the reverse of the field order, so callers must
     * not swap them.
     */
    public SetContainerBgColorTask(int bgColor, View view) {
        this.view = view;
        this.bgColor = bgColor;
    }

    @Override
    public final void run() {
        TraceLogger.begin("XSetContainerMethod@cd50.setContainerBgColor$1");
        try {
            // bgColor is a packed color int, as View.setBackgroundColor expects. A null view
            // throws NullPointerException, which is then filtered.
            view.setBackgroundColor(bgColor);
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("XSetContainerMethod@cd50.setContainerBgColor$1");
    }
}
