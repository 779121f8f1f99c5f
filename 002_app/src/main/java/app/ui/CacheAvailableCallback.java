/*
 * Completion callback for an ExploreCustomTopicDataSource job. It ignores its argument, marks the
 * source's init state as cache available and clears the source's fetchInRAMJob reference, then
 * returns Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CacheAvailableCallback extends LambdaBase implements Function1 {
    public final ExploreCustomTopicDataSource this$0;

    public CacheAvailableCallback(ExploreCustomTopicDataSource exploreCustomTopicDataSource) {
        super(1);
        this.this$0 = exploreCustomTopicDataSource;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.this$0._initState.set(CacheStatus.CACHE_AVAILABLE);
        this.this$0.fetchInRAMJob = null;
        return Unit.INSTANCE;
    }
}
