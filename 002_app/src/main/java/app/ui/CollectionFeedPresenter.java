/*
 * Declares the presenter contract for a collection feed: next and previous pages and refresh state
 * as _03C9 values, updates to the loaded Aweme list and its min and max cursors, load state, and
 * lookups by string key or by membership. It holds no state or logic; implementers supply all of
 * it.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.model.CollectionDetailModel;

import java.util.List;

import X._03C9;

public interface CollectionFeedPresenter {

    _03C9 getNextPage();

    _03C9 getPreviousPage();

    void updateAweme(Aweme aweme, boolean z);

    void updateMinCursor(long j);

    void updateMaxCursor(long j);

    void setAwemeList(List list, boolean z, Integer num);

    CollectionDetailModel getCollectionDetailModel();

    LoadStateHolder<AwemeListItem2> getLoadState();

    _03C9 getRefreshState();

    boolean isLoading2();

    void setCollectionDetailModel(CollectionDetailModel collectionDetailModel);

    void setPagingListener(PagingListener pagingListener);

    int indexOfAweme(String str);

    boolean hasNext();

    boolean containsAweme(Aweme aweme);

    void updateAwemeList(Integer num, Integer num2, List list);

    boolean isCollected(Integer num);

}
