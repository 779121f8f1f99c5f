/*
 * Keeps the resume state for the view model's load-more path. It holds a NearbyEvent between
 * suspensions. When resumed, it records the delivered value and re-enters loadMore with this
 * object, inside a trace span.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

import com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel;

@_0ACI(c = "com.ss.android.ugc.nearby.container.vm.NearbyContainerViewModel", f = "NearbyContainerViewModel.kt", l = 488, m = "loadMoreFeed")
public final class LoadMoreFeedContinuation extends _03X5 {
    /**
     * NearbyEvent kept across the suspension.
     */
    public NearbyEvent L$0;
    public int label;
    public /* synthetic */ Object result;
    public final /* synthetic */ NearbyContainerViewModel this$0;

    public LoadMoreFeedContinuation(NearbyContainerViewModel nearbyContainerViewModel, _03X3<? super LoadMoreFeedContinuation> continuation) {
        super(continuation);
        this.this$0 = nearbyContainerViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("NearbyContainerViewModel@5125.loadMoreFeed$1");
        this.result = obj;
        // OR-ing raises the sign bit while keeping any resume index already in label.
        this.label |= Integer.MIN_VALUE;
        Object loadMore = this.this$0.loadMore(0L, null, this);
        TraceLogger.end("NearbyContainerViewModel@5125.loadMoreFeed$1");
        return loadMore;
    }
}
