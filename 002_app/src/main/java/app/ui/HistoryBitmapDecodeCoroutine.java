/*
 * Coroutine body that decodes the file at a visual-search history item's getPicUrl() with
 * BitmapFactory.decodeFile. It returns either the Bitmap or null and never throws from decoding.
 * invoke builds a fresh copy through create and runs invokeSuspend on that copy.
 */
package app.ui;

import android.graphics.BitmapFactory;

import com.ss.android.ugc.aweme.search.visualsearch.history.model.VisualSearchHistoryDataItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.search.pages.middlepage.core.ui.SearchVisualSearchHistoryViewHolder$performClickSearch$1$bitmap$1", f = "SearchVisualSearchHistoryViewHolder.kt", l = {}, m = "invokeSuspend")
public final class HistoryBitmapDecodeCoroutine extends SuspendLambda implements Function2 {
    public final VisualSearchHistoryDataItem item;
    public Object coroutineScope;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SearchVisualSearchHistoryViewHolder@cd2e.performClickSearch$1$bitmap$1");
        CoroutineSingletons.getCOROUTINE_SUSPENDED();
        ResultUtils.throwOnFailure(obj);
        VisualSearchHistoryDataItem visualSearchHistoryDataItem = this.item;
        Object object;
        try {
            // The string is used as a local file path; decodeFile returns null when the file
            // cannot be decoded, so null can come back here even without an exception.
            object = BitmapFactory.decodeFile(visualSearchHistoryDataItem.getPicUrl());
            Result2.constructor_impl(object);
        } catch (Throwable e) {
            object = new ResultFailure(e);
            Result2.constructor_impl(object);
        }
        // A captured failure is turned into null, so the caller only has to check for null and
        // never has to catch an exception.
        Object bitmap = Result2.isFailure_impl(object) ? null : object;
        TraceLogger.end("SearchVisualSearchHistoryViewHolder@cd2e.performClickSearch$1$bitmap$1");
        return bitmap;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((HistoryBitmapDecodeCoroutine) create(object, (Continuation<? super Unit>) ((Continuation) object2))).invokeSuspend(Unit.INSTANCE);
    }

    public HistoryBitmapDecodeCoroutine(VisualSearchHistoryDataItem visualSearchHistoryDataItem, Continuation<? super HistoryBitmapDecodeCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.item = visualSearchHistoryDataItem;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        HistoryBitmapDecodeCoroutine historyBitmapDecodeCoroutine = new HistoryBitmapDecodeCoroutine(this.item, (Continuation) continuation);
        // The receiver object passed to create is kept on the new instance.
        historyBitmapDecodeCoroutine.coroutineScope = object;
        return (Continuation<Unit>) ((Continuation) historyBitmapDecodeCoroutine);
    }
}
