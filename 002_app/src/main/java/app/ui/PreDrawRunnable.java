/*
 * Runnable that runs a callback for a search feed list inside a trace section; it keeps the
 * RecyclerView it was created for alongside the callback, and run invokes the callback.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function0;

public final class PreDrawRunnable implements Runnable {
    public final View view;
    public final Function0 function;

    public PreDrawRunnable(RecyclerView recyclerView, Function0 function0) {
        this.view = recyclerView;
        this.function = function0;
    }

    public final void run() {
        TraceLogger.beginSection("SearchJediMixFeedFragment@aa43.doAfterListLaidOut$$inlined$doOnPreDraw$1");
        try {
            // The callback's return value is discarded.
            this.function.invoke();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("SearchJediMixFeedFragment@aa43.doAfterListLaidOut$$inlined$doOnPreDraw$1");
    }
}
