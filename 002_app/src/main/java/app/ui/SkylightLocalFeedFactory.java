/*
 * Builds a feed backed by the shared notice data fetcher, whatever the type, with no providers and
 * a new friends filter per call.
 */
package app.ui;

import java.util.List;

public final class SkylightLocalFeedFactory implements SkylightFactory<ListItem> {
    @Override
    public final SkylightDataSource<ListItem> createDataSource(int type) {
        return NoticeSkylightDataFetcher.instance;
    }

    @Override
    public final List<SkylightProviderEntry<?>> createProviders(int type) {
        return SharedEmptyList.INSTANCE;
    }

    @Override
    public final SkylightFilterProcessor<ListItem> createFilterProcessor(int type) {
        return new SkylightFriendsFilter();
    }
}
