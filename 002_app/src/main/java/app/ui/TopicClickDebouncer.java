/*
 * Debounced click listener that passes 1500L to its DebouncedClickListener base. For each click
 * the base forwards with a non-null view, it asks the component to show the topic guide for the
 * stored topic id.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.explore.assem.ExploreRecommendTopicListComponent;

public final class TopicClickDebouncer extends DebouncedClickListener {
    public final ExploreRecommendTopicListComponent component;
    public final String topicId;

    public TopicClickDebouncer(ExploreRecommendTopicListComponent component, String topicId) {
        super(1500L);
        this.component = component;
        this.topicId = topicId;
    }

    @Override
    public final void onDebouncedClick(View view) {
        if (view != null) {
            component.showTopicGuide(topicId);
        }
    }
}
