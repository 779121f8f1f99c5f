/*
 * Continuation state for the suspending clickMatchRecommend call. On resume, invokeSuspend stores
 * the resumed value, flags the label and re-enters the repository method with this object. If that
 * call suspends again, the suspended marker is passed straight up; otherwise the returned value is
 * boxed as a result object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.bytedance.android.live.rank.impl.page.data.repository.CreatorRankingPageRepositoryImpl", f = "CreatorRankingPageRepositoryImpl.kt", l = {185}, m = "clickMatchRecommend-yxL6bBk")
public final class ClickMatchRecommendContinuation extends ContinuationImpl {

    // Value the coroutine was resumed with, stored before re-entry.
    public Object result;

    public int label;

    public final MatchRecommendRepository repository;

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("CreatorRankingPageRepositoryImpl@74f7.clickMatchRecommend$1");
        this.result = result;
        // Setting the sign bit marks this entry as a resumption, so the re-entered method can tell
        // it apart from a fresh call.
        this.label |= 0x80000000;
        result = this.repository.clickMatchRecommend(0L, 0L, 0L, 0, this);
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            TraceLogger.end("CreatorRankingPageRepositoryImpl@74f7.clickMatchRecommend$1");
            return (Object) result;
        }
        Result2 result2 = Result2.box_impl((Object) result);
        TraceLogger.end("CreatorRankingPageRepositoryImpl@74f7.clickMatchRecommend$1");
        return (Object) result2;
    }

    public ClickMatchRecommendContinuation(MatchRecommendRepository repository, Continuation<? super ClickMatchRecommendContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = repository;
    }
}
