/*
 * Rebuilds the rows a ListItemAdapter shows each time it is invoked. Its arguments are a page key
 * second, chat entries third, the list mode fourth and priority items fifth. It copies the
 * entries, may prepend header rows and submits them with a SelectionCallback. It then records
 * per-page item and unread counts in SessionState6.statsByPage.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import X._02pH;
import X._02qg;
import X._02td;
import X._038C;
import kotlin.Unit;

public final class RequestListUpdater extends _02pH implements _02qg {
    public final ListItemAdapter owner;

    public RequestListUpdater(ListItemAdapter listItemAdapter) {
        super(5);
        this.owner = listItemAdapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        boolean isEmpty;
        MessageRequestPageKey messageRequestPageKey = (MessageRequestPageKey) obj2;
        List list = (List) obj3;
        List list2 = (List) obj5;
        ListItemAdapter listItemAdapter = this.owner;
        listItemAdapter.getClass();
        List list3 = list;
        if (list == null) {
            list3 = _02td.INSTANCE;
        }
        ArrayList arrayList = new ArrayList(list3);
        boolean z = false;
        // The select-all header appears only in MULTI_SELECT, with at least one entry, and when
        // FeatureToggle17 does not hide it. z tells the callback that a header was added.
        if (obj4 == ListMode.MULTI_SELECT && !list3.isEmpty() && !FeatureToggle17.isSelectAllHidden()) {
            z = true;
            ListProtector.add(arrayList, 0, new SelectAllHeaderItem(listItemAdapter.getViewModel().buildSelectAllState(list3)));
        }
        // This row is also inserted at index 0, after the header, so it comes first:
        // [PriorityItem2, SelectAllHeaderItem, entries...].
        if (messageRequestPageKey != null && messageRequestPageKey.tabType == AllPageTabs.getDefaultTab()) {
            if (FeatureToggle17.getConfig().prioritySettingState) {
                // A null priority list counts as non-empty, so the row is skipped only for an
                // empty list.
                if (list2 != null) {
                    isEmpty = list2.isEmpty();
                } else {
                    isEmpty = false;
                }
                if (!isEmpty) {
                    ListProtector.add(arrayList, 0, new PriorityItem2(PriorityType.REQUESTS));
                }
            }
        }
        boolean z2 = _038C.LJJJLL(list3) instanceof ChatListItemPlaceholder;
        // Current items are read before submitItems, so these flags describe the rows being
        // replaced.
        boolean z3 = _038C.LJJJLZIJ(0, listItemAdapter.listAdapter.getCurrentItems()) instanceof ChatListItemPlaceholder;
        boolean z4 = _038C.LJJJLZIJ(0, listItemAdapter.listAdapter.getCurrentItems()) instanceof SelectAllHeaderItem;
        listItemAdapter.listAdapter.submitItems(arrayList, new SelectionCallback(z, z4, z2, z3, listItemAdapter));
        if (list != null) {
            SessionState6.INSTANCE.getClass();
            Map<ChatListPageKey, PageStats> map = SessionState6.statsByPage;
            ChatListPageKey pageKey = listItemAdapter.getViewModel().getPageKey();
            int size = list3.size();
            int unreadCount = 0;
            // Null unread states add 0, so entries with counts 2, none and 5 give PageStats(3, 7).
            // The put replaces earlier stats for the same page key.
            for (ChatListEntry entry : (List<ChatListEntry>) list3) {
                UnreadViewState unreadState = entry.getData().getUnreadState();
                unreadCount += unreadState != null ? unreadState.getNum() : 0;
            }
            map.put(pageKey, new PageStats(size, unreadCount));
        }
        return Unit.INSTANCE;
    }
}
