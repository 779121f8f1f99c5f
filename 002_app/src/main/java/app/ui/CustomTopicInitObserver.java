/*
 * Consumer that receives a Boolean while an ExploreCustomTopicDataSource initializes, and calls
 * syncCustomTopics on that source only when the value is true. Both the true and false paths close
 * the trace section opened at the start.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource;

public final class CustomTopicInitObserver<T> implements Consumer2 {
    public final ExploreCustomTopicDataSource this$0;

    public CustomTopicInitObserver(ExploreCustomTopicDataSource exploreCustomTopicDataSource) {
        this.this$0 = exploreCustomTopicDataSource;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("ExploreCustomTopicDataSource@ab86.initialize$3");
        if (((Boolean) obj).booleanValue()) {
            this.this$0.syncCustomTopics();
            TraceLogger.end("ExploreCustomTopicDataSource@ab86.initialize$3");
            return;
        }
        TraceLogger.end("ExploreCustomTopicDataSource@ab86.initialize$3");
    }
}
