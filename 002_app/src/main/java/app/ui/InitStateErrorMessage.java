/*
 * Zero-argument function that lazily builds an initial-state error message for the custom-topic
 * data source.
 */
package app.ui;

import com.ss.android.ugc.aweme.explore.domian.ExploreCustomTopicDataSource;

import kotlin.jvm.functions.Function0;

public final class InitStateErrorMessage extends Lambda implements Function0<Object> {
    public final ExploreCustomTopicDataSource source;

    @Override
    public final Object invoke() {
        // This appends the _initState object itself, not its get() value, so the text uses that
        // holder's string form.
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("initial state error ").append(source._initState));
    }

    public InitStateErrorMessage(ExploreCustomTopicDataSource exploreCustomTopicDataSource) {
        super(0);
        this.source = exploreCustomTopicDataSource;
    }
}
