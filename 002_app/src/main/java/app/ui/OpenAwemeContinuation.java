/*
 * Coroutine body that posts a VideoEvent for one entry of the model's loaded feed. It reads
 * model.mData, takes the entry at index.element through ListProtector, builds a VideoEvent with 21
 * and that entry, and tags it with the feed parameters' event type when a FeedParam exists. It
 * then posts the event on EventBus4. It returns Unit when an event is posted and null when the
 * data, list or entry is missing, and the work is wrapped in a trace section. create copies the
 * model and index into a fresh instance, and invoke runs that copy with Unit as the resume value.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.fe.method.feeds.pojo.FeedsResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.tiktok.pns.activitycenter.watchhistory.feeds.WHFeedsBridgeModel$openAweme$1$2$onSuccess$1$1", f = "WHFeedsBridgeModel.kt", l = {}, m = "invokeSuspend")
public final class OpenAwemeContinuation extends SuspendLambda implements Function2 {
    public final WHFeedsBridgeModel model;
    public final IntRef index;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("WHFeedsBridgeModel@17b3.openAweme$1$2$onSuccess$1$1");
        Object obj2 = null;
        CoroutineSingletons.suspendedMarker();
        // A failed resume value is rethrown before any feed data is read.
        ResultUtils.throwOnFailure(obj);
        FeedsResponse response = this.model.mData;
        String eventType = null;
        if (response != null) {
            List<Aweme> list = response.list;
            if (list != null) {
                // The index is an IntRef, a shared mutable cell, so the element in effect when the
                // body runs is the one used.
                Object aweme = ListProtector.get(list, this.index.element);
                if (aweme != null) {
                    WHFeedsBridgeModel wHFeedsBridgeModel = this.model;
                    VideoEvent videoEvent = new VideoEvent(21, aweme);
                    FeedParam feedParam = wHFeedsBridgeModel.feedParam;
                    if (feedParam != null) {
                        // eventType stays null when the model has no FeedParam, and the event is
                        // still posted.
                        eventType = feedParam.getEventType();
                    }
                    videoEvent.eventType = eventType;
                    EventBus4.post(videoEvent);
                    // Unit marks that an event was posted. Any path that finds nothing leaves the
                    // result null.
                    obj2 = Unit.INSTANCE;
                }
            }
        }
        // The posting path and the empty path both reach this before returning, which closes the
        // section opened at the start.
        TraceLogger.endSection("WHFeedsBridgeModel@17b3.openAweme$1$2$onSuccess$1$1");
        return obj2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets a new instance that shares the same model and IntRef.
        return (Continuation<Unit>) (Continuation) new OpenAwemeContinuation(this.model, this.index, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs a fresh copy, so repeated invocations do not share continuation state.
        return ((OpenAwemeContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public OpenAwemeContinuation(WHFeedsBridgeModel wHFeedsBridgeModel, IntRef intRef, Continuation<? super OpenAwemeContinuation> continuation) {
        this.model = wHFeedsBridgeModel;
        this.index = intRef;
        super(2, (Continuation) continuation);
    }
}
