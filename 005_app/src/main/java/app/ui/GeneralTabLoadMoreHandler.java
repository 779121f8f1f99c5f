/*
 * Handles a further page of general-tab search results. invoke unwraps the holder, filters the
 * feed through the fragment's detail VM when there is one, and tags the items with the general
 * search scene. It then copies the page's awemes, hasMore and offset into the fragment's shared
 * general-detail VM. When the raw page is non-empty, it also shows the list, hands the items to
 * the adapter as a load-more append and tells the status ability that data is shown. A null holder
 * or a null value skips all of this.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.VisualSearchGeneralTabFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchStatusAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.sharedvm.VisualSearchGeneralDetailSharedVM;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GeneralTabLoadMoreHandler extends LambdaBase implements Function2<ActualReceiver, ValueHolder5<? extends SearchResultData>, Unit> {
    public final VisualSearchGeneralTabFragment fragment;

    public GeneralTabLoadMoreHandler(VisualSearchGeneralTabFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        ValueHolder5 it = (ValueHolder5) args;
        if (it != null) {
            SearchResultData data = (SearchResultData) it.value;
            if (data != null) {
                List<SearchMixFeed> searchMixFeedList = data.feedData;
                VisualSearchDetailSharedVM detailSharedVM = this.fragment.getDetailSharedVM();
                List dataList;
                if (detailSharedVM != null) {
                    // Without a detail VM the unfiltered page is used as it is, so no
                    // GeneralTabFeedFilter check applies.
                    dataList = detailSharedVM.filterFeedData(data, new GeneralTabFeedFilter(this.fragment));
                } else {
                    dataList = searchMixFeedList;
                }
                SearchCardFactory.bindScene(dataList, SearchScene.GENERAL_SEARCH);
                VisualSearchGeneralDetailSharedVM sharedVM = (VisualSearchGeneralDetailSharedVM) this.fragment.generalDetailVMLazy.getValue();
                ArrayList awemeList = new ArrayList<>();
                // Every item is cast to FeedItem4, so each element must be one; items without an
                // aweme are skipped, e.g. 5 items where 1 has none give 4 awemes.
                for (Object item : dataList) {
                    Aweme aweme = ((FeedItem4) item).getAweme();
                    if (aweme != null) {
                        awemeList.add(aweme);
                    }
                }
                boolean hasMore = data.hasMore;
                int offset = data.offset;
                ((ArrayList) sharedVM.awemeList).clear();
                ((ArrayList) sharedVM.awemeList).addAll(awemeList);
                sharedVM.notifyAwemeListChanged();
                sharedVM.hasMore = hasMore;
                sharedVM.offset = offset;
                // The check uses the unfiltered feedData, so a page whose items were all filtered
                // out still shows the list and passes an empty copy to the adapter.
                if (!searchMixFeedList.isEmpty()) {
                    RecyclerView recyclerView = this.fragment.recyclerView;
                    if (recyclerView != null) {
                        ViewUtils.setVisibility(0, recyclerView);
                    }
                    EmojiDataAdapter adapter = (EmojiDataAdapter) this.fragment.listAdapter;
                    if (adapter != null) {
                        // A fresh ArrayList built from dataList is handed over, so the adapter
                        // does not get the dataList object itself.
                        adapter.setDataAfterLoadMore(new ArrayList<>(dataList));
                    }
                    IVisualSearchStatusAbility statusAbility = (IVisualSearchStatusAbility) AbilityLocator.getAbility(
                            AbilityOwnerProvider.from(this.fragment, null), IVisualSearchStatusAbility.class, null);
                    if (statusAbility != null) {
                        statusAbility.onDataShown();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
