/*
 * Calls requestLayout on a stored view inside a trace section, filtering throwables through
 * ExceptionFilter.
 */
package app.ui;

import android.view.View;

public final class RequestLayoutTask implements Runnable {

    public final View view;

    public RequestLayoutTask(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TraceLogger.begin("TakoSheetFragment@a555.requestInputInnerRelayout$1$1");
        try {
            // A null view throws NullPointerException here, which then goes through the filter
            // like any other throwable.
            this.view.requestLayout();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldSwallow(t)) throw t;
        }
        TraceLogger.end("TakoSheetFragment@a555.requestInputInnerRelayout$1$1");
    }
}
