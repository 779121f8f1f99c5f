/*
 * Rebuilds the filter page state for a new ordered list of tab types. It reuses each FilterTabItem
 * already in the state by type and creates items for types not yet present. New items take their
 * count from the chat service's tab counts when available, and types that produce no item are
 * dropped. The filter options are then derived from the resulting tab types through AppComponents
 * and FilterOptionIconFactory. The returned copy carries the new tabs and options and, when
 * withSelection is set, the given selection marked as selected.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;
import com.ss.android.ugc.aweme.inbox.filter.FilterTabType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class FilterTabListMapper extends LambdaBase implements Function1 {
    public final List<FilterTabType> tabs;
    public final boolean withSelection;
    public final Pair<FilterTabType, Set<ConversationTypeFilter>> selection;

    public FilterTabListMapper(List<? extends FilterTabType> list, boolean z, Pair<? extends FilterTabType, ? extends Set<? extends ConversationTypeFilter>> pair) {
        super(1);
        this.tabs = (List<FilterTabType>) list;
        this.withSelection = z;
        this.selection = (Pair<FilterTabType, Set<ConversationTypeFilter>>) (Pair) pair;
    }

    @Override
    public final Object invoke(Object obj) {
        FilterPageState filterPageState = (FilterPageState) obj;
        Map<FilterTabType, Integer> hashMap;
        IMChatListApi.Companion.getClass();
        // Counts are used only when the live data holds a value that reports counts. Otherwise
        // hashMap stays null, and new tabs keep the values createOption gave them.
        TabCountState tabCountState = (TabCountState) ChatServiceHolder.get().getTabCountHolder().getLiveData().getValue();
        if (tabCountState == null || !tabCountState.hasCounts()) {
            hashMap = null;
        } else {
            hashMap = tabCountState.counts;
        }
        List<FilterTabItem> list = filterPageState.tabs;
        // Sizes the lookup map for the existing tabs, with a floor of 16.
        int capacityFor = MapUtils.capacityFor(CollectionUtils.mapSize(list, 10));
        if (capacityFor < 16) {
            capacityFor = 16;
        }
        // Keyed by tab type; if two existing tabs share a type, the later one wins.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacityFor);
        for (FilterTabItem filterTabItem : list) {
            linkedHashMap.put(filterTabItem.type, filterTabItem);
        }
        List<FilterTabType> list2 = this.tabs;
        ArrayList arrayList = new ArrayList();
        // The output follows the order of this.tabs, not the old state's order. Existing items
        // whose type is absent from this.tabs are dropped.
        for (FilterTabType filterTabType : list2) {
            FilterTabItem filterTabItem2 = (FilterTabItem) linkedHashMap.get(filterTabType);
            // Only newly created tabs take their count from the tab count state
            if (filterTabItem2 == null) {
                filterTabItem2 = FilterOptionFactory.createOption(filterTabType);
                if (filterTabItem2 != null && hashMap != null) {
                    Integer num = (Integer) hashMap.get(filterTabType);
                    // Negative counts are ignored: a count of -1 leaves the fresh item unchanged,
                    // while 0 or more is copied into it.
                    if (num != null && num.intValue() >= 0) {
                        filterTabItem2 = FilterTabItem.copy(
                                filterTabItem2, num, null, 95);
                    }
                }
            }
            if (filterTabItem2 != null) {
                arrayList.add(filterTabItem2);
            }
        }
        AppComponents appComponents = AppComponents.instance;
        ArrayList arrayList2 = new ArrayList(CollectionUtils.mapSize(arrayList, 10));
        for (Object obj2 : arrayList) {
            arrayList2.add(((FilterTabItem) obj2).type);
        }
        // Options are recomputed from the final tab types on every call rather than reused from
        // the old state, and null options are skipped.
        List<ConversationTypeFilter> resolveFilterTypes = appComponents.resolveFilterTypes(arrayList2);
        ArrayList arrayList3 = new ArrayList();
        for (ConversationTypeFilter conversationTypeFilter : resolveFilterTypes) {
            InboxFilterOption createFilterOption = FilterOptionIconFactory.createFilterOption(conversationTypeFilter);
            if (createFilterOption != null) {
                arrayList3.add(createFilterOption);
            }
        }
        // With withSelection, the selection's tab type is paired with true and its filter set is
        // passed as the categories. Otherwise, the selection and category arguments are passed as
        // null.
        return withSelection
                ? FilterPageState.copy(
                filterPageState,
                arrayList,
                arrayList3,
                new Pair(selection.getFirst(), true),
                selection.getSecond(),
                null,
                16
        ) : FilterPageState.copy(
                filterPageState,
                arrayList, arrayList3,
                null, null, null, 28);
    }
}
