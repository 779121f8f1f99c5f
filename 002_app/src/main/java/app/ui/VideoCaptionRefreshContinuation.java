/*
 * A continuation object for the suspended VideoCaptionMentionRecommendViewModel.onRefresh. When
 * resumed, invokeSuspend records the incoming result, flags the resumption and re-enters onRefresh
 * inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionRecommendViewModel;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.mention.viewmodel.VideoCaptionMentionRecommendViewModel", f = "VideoCaptionMentionRecommendViewModel.kt", l = 35, m = "onRefresh")
public final class VideoCaptionRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final VideoCaptionMentionRecommendViewModel viewModel;

    public VideoCaptionRefreshContinuation(VideoCaptionMentionRecommendViewModel viewModel, Continuation<? super VideoCaptionRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("VideoCaptionMentionRecommendViewModel@a0c7.onRefresh$1");
        this.result = obj;
        // Setting the sign bit of label signals a resumption in Kotlin's coroutine scheme, so
        // onRefresh picks up its saved state from this continuation.
        this.label |= Integer.MIN_VALUE;
        // onRefresh may return COROUTINE_SUSPENDED if it suspends again; otherwise its result goes
        // straight back to the caller.
        Object onRefresh = viewModel.onRefresh(this);
        TraceLogger.end("VideoCaptionMentionRecommendViewModel@a0c7.onRefresh$1");
        return onRefresh;
    }
}
