/*
 * Fans apply outcomes out: each result or failure goes first to the constructor's handler, when
 * one was given, then to every listener in the matching list, in list order.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkResultDispatcher implements LinkResultSink {
    public final Function1<ApplyResultEvent, Unit> resultHandler;

    public final TriFunction<Integer, String, Throwable, kotlin.Unit> errorHandler;

    public final List<Function1<ApplyResultEvent, kotlin.Unit>> resultListeners;

    public final List<TriFunction<Integer, String, Throwable, kotlin.Unit>> errorListeners;

    /**
     * Either handler may be null, and both listener lists start empty.
     */
    public LinkResultDispatcher(Function1<? super ApplyResultEvent, Unit> function1, TriFunction<? super Integer, ? super String, ? super Throwable, Unit> errorCallback) {
        resultHandler = (Function1<ApplyResultEvent, Unit>) function1;
        errorHandler = (TriFunction<Integer, String, Throwable, Unit>) errorCallback;
        resultListeners = new ArrayList();
        errorListeners = new ArrayList();
    }

    @Override
    public final void onResult(ApplyResultEvent event) {
        Function1<ApplyResultEvent, Unit> function1 = resultHandler;
        // A null handler is skipped, but the listeners still run.
        if (function1 != null) {
            function1.invoke(event);
        }
        Iterator<Function1<ApplyResultEvent, Unit>> it = resultListeners.iterator();
        // Listeners run in insertion order. One that throws stops the rest, and adding to the list
        // during this loop makes the ArrayList iterator throw ConcurrentModificationException.
        while (it.hasNext()) {
            ((Function1) it.next()).invoke(event);
        }
    }

    @Override
    public final void onFailure(int i, String str, Throwable th) {
        TriFunction<Integer, String, Throwable, Unit> handler = this.errorHandler;
        if (handler != null) {
            handler.invoke(i, str, th);
        }
        // Failures follow the same order: the handler first, then each error listener, all with
        // the same code, message and cause.
        Iterator<TriFunction<Integer, String, Throwable, Unit>> it = errorListeners.iterator();
        while (it.hasNext()) {
            ((TriFunction) it.next()).invoke(i, str, th);
        }
    }
}
