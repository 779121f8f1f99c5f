/*
 * Creates a new StoryInboxPreloadObserver bound to the captured StoryInboxPreloadComponentV2 on
 * each invoke, so the observer can later remove itself from that component's state LiveData.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.inbox.StoryInboxPreloadComponentV2;

import kotlin.jvm.functions.Function0;

public final class StoryInboxObserverProvider extends LambdaBase implements Function0 {
    public final StoryInboxPreloadComponentV2 $component;

    public StoryInboxObserverProvider(StoryInboxPreloadComponentV2 storyInboxPreloadComponentV2) {
        super(0);
        this.$component = storyInboxPreloadComponentV2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new StoryInboxPreloadObserver(this.$component);
    }
}
