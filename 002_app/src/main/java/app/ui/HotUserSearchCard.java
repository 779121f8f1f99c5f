/*
 * Wraps an Aweme with search log parameters built once in the constructor under general_search and
 * hot_user. The same object is returned on each getter call.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class HotUserSearchCard implements SearchLogParamsProvider {
    public final Aweme aweme;

    public final SearchLogParams searchItem;

    public HotUserSearchCard(Aweme aweme) {
        this.aweme = aweme;
        this.searchItem = new SearchLogParams(aweme, "general_search", "hot_user", null, false, 56);
    }

    @Override
    public SearchLogParams getSearchLogParams() {
        return this.searchItem;
    }
}
