/*
 * Builds the parts of a skylight feed for a numeric type. These are the data source, a list of
 * mode-and-processor provider entries, and a story inbox filter processor built from the same
 * type. The data source is the mix-rank fetcher when the page gate allows the type, and the legacy
 * feed fetcher otherwise; both are shared instances.
 */
package app.ui;

import com.ss.android.ugc.aweme.business.story.platform.StorySkylightBiz;

import java.util.Collections;
import java.util.List;

public final class SkylightBizFactory implements SkylightFactory<ListItem> {
    public final StorySkylightBiz biz;

    public SkylightBizFactory(StorySkylightBiz value) {
        this.biz = value;
    }

    // SkylightFactory
    @Override
    public final SkylightDataSource<ListItem> createDataSource(int type) {
        // Fails with NullPointerException if the factory was built with a null biz.
        this.biz.getClass();
        if (SkylightPageGate.shouldShow(type)) {
            return MixRankSkylightFetcher.instance;
        }
        return LegacyFeedFetcher.instance;
    }

    // SkylightFactory
    @Override
    public final List<SkylightProviderEntry<?>> createProviders(int type) {
        // Types 0 to 3 get fixed entries, and any other type gets none. For example, type 2 yields
        // the story-mode before-story provider, followed by the follow-mode after-story provider.
        switch (type) {
            case 0:
                return Collections.singletonList(new SkylightProviderEntry<>(KotlinReflection.getOrCreateKotlinClass(PersistentLiveMode.class), new StoryListProcessor()));
            case 1:
                return ListFactory.listOf(new SkylightProviderEntry<>(KotlinReflection.getOrCreateKotlinClass(PersistentGoLiveMode.class), new GoLiveEntryProvider()), new SkylightProviderEntry<>(KotlinReflection.getOrCreateKotlinClass(PersistentStoryMode.class), new BeforeStoryItemProvider()));
            case 2:
                return ListFactory.listOf(new SkylightProviderEntry<>(KotlinReflection.getOrCreateKotlinClass(PersistentStoryMode.class), new BeforeStoryItemProvider()), new SkylightProviderEntry<>(KotlinReflection.getOrCreateKotlinClass(PersistentFollowMode.class), new AfterStoryItemProvider()));
            case 3:
                return Collections.singletonList(new SkylightProviderEntry<>(KotlinReflection.getOrCreateKotlinClass(PersistentStoryMode.class), new BeforeStoryItemProvider()));
            default:
                return SharedEmptyList.INSTANCE;
        }
    }

    // SkylightFactory
    @Override
    public final SkylightFilterProcessor<ListItem> createFilterProcessor(int type) {
        return new SkylightStoryInboxProcessor(type);
    }
}
