/*
 * Zero-argument function that lazily builds a fetch error message from the custom-topic data
 * source's current init state.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource;

import kotlin.jvm.functions.Function0;

public final class FetchStateErrorMessage extends Lambda implements Function0<Object> {
    public final ExploreCustomTopicDataSource source;

    @Override
    public final Object invoke() {
        // The value from _initState.get() comes first, then the fixed text. release turns the
        // pooled builder into the returned result.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append(source._initState.get()).append(" state is not correct for fetch "));
    }

    public FetchStateErrorMessage(ExploreCustomTopicDataSource exploreCustomTopicDataSource) {
        super(0);
        this.source = exploreCustomTopicDataSource;
    }
}
