/*
 * A contract for a horizontal inbox top-list view. It attaches and detaches a header model, binds
 * a top list from a combine pod, story cache, item list and binder, switches loading and
 * visibility, and exposes its title and top list.
 */
package app.ui;

import com.ss.android.ugc.aweme.inbox.widget.multi.InboxHorizontalTopListCombinePod;
import com.ss.android.ugc.aweme.item.StoryCacheData;

import java.util.List;

public interface InboxHorizontalListView {
    void attachHeader(InboxHeaderModel inboxHeaderModel);

    void detachHeader(InboxHeaderModel inboxHeaderModel);

    String getTitle();

    void setLoading(boolean z);

    InboxTopList getTopList();

    void bindTopList(InboxHorizontalTopListCombinePod inboxHorizontalTopListCombinePod, StoryCacheData storyCacheData, List list, InboxTopListBinder inboxTopListBinder);

    void setVisible(boolean z);
}
