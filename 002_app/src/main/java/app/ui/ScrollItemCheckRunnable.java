/*
 * A Runnable that asks offsetProvider for an offset for one item view and, when that offset is
 * positive, scrolls the RecyclerView vertically by it. run wraps the check in TraceLogger begin
 * and end calls and lets ExceptionFilter decide which failures to absorb.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class ScrollItemCheckRunnable implements Runnable {
    public final Function1<View, Integer> offsetProvider;
    public final View itemView;
    public final RecyclerView recyclerView;
    public final int targetPosition;

    public ScrollItemCheckRunnable(Function1<? super View, Integer> offsetProvider, View itemView, RecyclerView recyclerView, int targetPosition) {
        this.offsetProvider = (Function1<View, Integer>) offsetProvider;
        this.itemView = itemView;
        this.recyclerView = recyclerView;
        this.targetPosition = targetPosition;
    }

    public final void scrollIfNeeded() {
        int intValue = this.offsetProvider.invoke(this.itemView).intValue();
        // Only positive offsets scroll: 120 calls scrollBy(0, 120), while 0 or -30 leave the list
        // where it is.
        if (intValue > 0) {
            this.recyclerView.scrollBy(0, intValue);
            Pair[] logParams = {new Pair("targetPos", Integer.valueOf(this.targetPosition)), new Pair("scrollAmount", Integer.valueOf(intValue))};
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("AdjustableFooterUtilKt@6ea4.scrollItemCheck$1");
        try {
            scrollIfNeeded();
        } catch (Throwable th) {
            // Throwables that ExceptionFilter does not handle propagate, and the end trace call is
            // then skipped.
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("AdjustableFooterUtilKt@6ea4.scrollItemCheck$1");
    }
}
