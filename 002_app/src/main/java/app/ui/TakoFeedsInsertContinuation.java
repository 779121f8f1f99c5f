/*
 * Coroutine body that gives the fragment a batch of feed items to insert at a fixed index,
 * together with the ids taken from those items. create rebuilds the instance with the same index,
 * fragment and list under a new completion, and invoke runs that copy at once. The body finishes
 * without suspending.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.tako.aivideo.detail.page.TakoAiVideoDetailPageFragment;

import coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

/**
 * 协程体 - 处理Feed流插入的异步操作
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.tako.aivideo.detail.page.TakoAiVideoDetailPageFragment$handlePushFeedsInsertData$1", f = "TakoAiVideoDetailPageFragment.kt", l = {}, m = "invokeSuspend")
public final class TakoFeedsInsertContinuation extends SuspendLambda implements Function2 {
    
    public final TakoAiVideoDetailPageFragment fragment;
    public final List<Aweme> list;
    // Position passed straight to insertFeeds; no range check is made here.
    public final int insertIndex;
    
    public TakoFeedsInsertContinuation(
        final int insertIndex,
        final TakoAiVideoDetailPageFragment fragment,
        final List list,
        final Continuation completion
    ) {
        super(2, completion);
        this.fragment = fragment;
        this.list = list;
        this.insertIndex = insertIndex;
    }
    
    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TakoFeedsInsertContinuation(insertIndex, fragment, list, completion);
    }
    
    @Override
    public final Object invoke(Object o, Object o1) {
        return ((CoroutineScope) (Object) create(o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }
    
    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TakoAiVideoDetailPageFragment@9183.handlePushFeedsInsertData$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        var fragmentObj = fragment;
        var feedsObj = list;
        var collection = new ArrayList<>();
        // Each element is cast to Aweme, so a list holding any other type throws
        // ClassCastException.
        for (var element : (Iterable<?>) feedsObj) {
            var feed = (Aweme) element;
            var aid = feed.getAid();
            // Keeps, in list order, the aid of every item whose aid is non-null and non-blank.
            // Items left out of the id list still stay in the full list passed along. For example,
            // aids "a", null, " ", "b" give the id list ["a","b"], while all four items go to
            // insertFeeds.
            var shouldInclude = aid != null && !StringsKt.isBlank((CharSequence) aid);
            if (shouldInclude) {
                collection.add(aid);
            }
        }
        fragmentObj.insertFeeds(insertIndex, feedsObj, collection);
        Unit out = Unit.INSTANCE;
        TraceLogger.end("TakoAiVideoDetailPageFragment@9183.handlePushFeedsInsertData$1");
        return out;
    }
}
