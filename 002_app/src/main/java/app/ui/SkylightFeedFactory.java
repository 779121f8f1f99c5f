/*
 * Builds a feed that pages followed users, whatever the type. Each data source request creates a
 * fresh pager with its own item cache. No providers are added, and each call returns a new default
 * filter.
 */
package app.ui;

import java.util.List;

public final class SkylightFeedFactory implements SkylightFactory<ListItem> {
    // SkylightFactory
    @Override
    public final SkylightDataSource<ListItem> createDataSource(int type) {
        return new SkylightFollowingUserPager();
    }

    // SkylightFactory
    @Override
    public final List<SkylightProviderEntry<?>> createProviders(int type) {
        return SharedEmptyList.INSTANCE;
    }

    // SkylightFactory
    @Override
    public final SkylightFilterProcessor<ListItem> createFilterProcessor(int type) {
        return new SkylightDefaultFilter();
    }
}
