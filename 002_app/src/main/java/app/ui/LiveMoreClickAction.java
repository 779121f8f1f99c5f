/*
 * Handles the "more" tap on a live search card in one of two ways. When the live tab setting is
 * off or the owning fragment reports live ability, and the security config does not disable the
 * live tab, it opens a live list page seeded with the search keyword, enter-from value and the
 * room ids of the card's lives. Otherwise it records the click in shared state, sends a tracking
 * event and posts a tab-switch event toward the live tab. The search parameters are resolved from
 * the assem's state on every click, so they follow the card's current state.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.common.applog.GlobalContext;
import com.ss.android.ugc.aweme.config.SearchSecurityControlConfig;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.pages.result.common.searchlive.core.ui.SearchLiveCollectionAssem;
import com.ss.android.ugc.aweme.search.pages.result.common.tabs.core.viewmodel.SearchTabViewModel;
import com.ss.android.ugc.aweme.search.pages.result.livelist.core.ui.SearchLiveListActivity;

import java.util.List;

public final class LiveMoreClickAction implements CollectionMoreAction {
    public final SearchLiveCollectionAssem assem;

    @Override
    public final void onMoreClick() {
        // Read before the branch because both the launch path and the tracking path need the
        // keyword, ids and enter-from value.
        SearchParams searchParams = ((LiveCollectionState) ParamsResolver.resolve(this.assem)).searchParams;
        boolean liveTabEnabled = LiveTabSetting.isEnabled();
        Integer zero = 0;
        // Falls through to the tracking and tab-switch path when the live tab setting is on but
        // the fragment lacks live ability, or when the security config sets disableLiveTab.
        if (!liveTabEnabled || AbilityResolver3.hasLiveAbility(FragmentFinder.find(this.assem))) {
            SearchSecurityControlConfig.INSTANCE.getClass();
            if (!SearchSecurityControlConfig.getConfig().disableLiveTab) {
                Context context = GlobalContext.getContext();
                if (context != null) {
                    SearchLiveCollectionAssem searchLiveCollectionAssem = this.assem;
                    String pageId = SearchLiveListActivity._pnsPageId;
                    LiveListEnterParams enterParams = new LiveListEnterParams();
                    enterParams.setSearchKeyword(searchParams.keyword);
                    enterParams.setEnterFrom(searchParams.enterFrom);
                    enterParams.setSearchId("searchId");
                    enterParams.setSearchType("general");
                    RoomEntryLauncher roomEntryLauncher = RoomEntryLauncher.INSTANCE;
                    // Room ids come from the lives list of the card data, resolved again from the
                    // same assem state.
                    List<Aweme> lives = ((LiveCollectionState) ParamsResolver.resolve(searchLiveCollectionAssem)).cardData.getCollectionLive().lives;
                    roomEntryLauncher.getClass();
                    enterParams.setRoomIdList(RoomEntryLauncher.getRoomIds(lives));
                    enterParams.setEnterMethod("swipe_more_general_list");
                    enterParams.setFromSearchSubtag("general_search");
                    enterParams.setPreSearchId(searchParams.searchId);
                    LiveListLauncher.launch(context, enterParams, SearchServiceProxy.INSTANCE.getSearchLayoutConfig());
                }
                // Returns even when no global context is available, so a null context makes the
                // tap do nothing rather than switching tabs.
                return;
            }
        }
        // Marks the click in shared static state before the tracking event goes out.
        SearchTrackState.liveMoreClicked = true;
        LiveTrackingBuilder trackingBuilder = LiveTrackingFactory.create(searchParams);
        trackingBuilder.addParam("token_type", "live_card");
        trackingBuilder.addParam("list_result_type", "live");
        trackingBuilder.addWordsParam("aladdin_words", "live");
        trackingBuilder.addIdParam("search_result_id", searchParams.resultId);
        trackingBuilder.addParam("aladdin_button_type", "click_more_button");
        trackingBuilder.addParam("list_item_id", searchParams.resultId);
        // Both rank fields are sent as zero for this button.
        trackingBuilder.setRank(zero);
        trackingBuilder.setItemRank(zero);
        trackingBuilder.send();
        SearchTabViewModel searchTabViewModel = SearchTabState.tabViewModel;
        if (searchTabViewModel != null) {
            MutableLiveData tabSwitch = searchTabViewModel.tabSwitch;
            if (tabSwitch != null) {
                // MutableLiveData.setValue must be called on the main thread; observers of
                // tabSwitch receive the live tab's name. Nothing is posted when the view model or
                // its LiveData is null.
                tabSwitch.setValue(new TabSwitchEvent(TabType2.LIVE.getTabName()));
            }
        }
    }

    @Override
    public final void onPrepare() {
        // Preparation is delegated entirely and does not depend on the assem.
        MoreActionPreparer.prepare();
    }

    public LiveMoreClickAction(SearchLiveCollectionAssem searchLiveCollectionAssem) {
        this.assem = searchLiveCollectionAssem;
    }
}
