/*
 * Handles the first page of general-tab visual search results. When the fragment has a detail VM,
 * invoke filters the feed with ResultFeedFilter and tags it with the general search scene. A
 * non-empty raw page then drives render-stage logging, an optional draw-time exposure callback,
 * the shared general-detail VM (aweme list, hasMore, offset, log parameters), adapter data and
 * layout, the status ability and an optional refinement model load. An empty raw page instead asks
 * the host fragment's root ability to reset the search state. A null holder, a null value or a
 * missing detail VM skips all of this, and the method returns Unit.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.search.model.VisualSearchContextModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchFeedAwemeModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchResultPageModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchTagModel;
import com.ss.android.ugc.aweme.search.model.VisualSearchVideoPlayModel;
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed;
import com.ss.android.ugc.aweme.search.pages.visualsearch.config.VisualSearchBoxRefinementConfig;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.ability.IVisualSearchRootFragmentAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.VisualSearchGeneralTabFragment;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.ability.IVisualSearchStatusAbility;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.tabs.generaltab.sharedvm.VisualSearchGeneralDetailSharedVM;
import com.ss.android.ugc.aweme.search.pages.visualsearch.landingpage.vm.VisualSearchDetailSharedVM;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GeneralTabResultHandler extends LambdaBase implements Function2<ActualReceiver, ValueHolder5<? extends SearchResultData>, Unit> {
    public final VisualSearchGeneralTabFragment fragment;

    public GeneralTabResultHandler(VisualSearchGeneralTabFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object receiver, Object args) {
        ValueHolder5 it = (ValueHolder5) args;
        if (it != null) {
            SearchResultData data = (SearchResultData) it.value;
            if (data != null) {
                VisualSearchGeneralTabFragment fragment = this.fragment;
                List<SearchMixFeed> searchMixFeedList = data.feedData;
                VisualSearchDetailSharedVM detailSharedVM = fragment.getDetailSharedVM();
                if (detailSharedVM != null) {
                    // The filtered dataList feeds everything below, while the emptiness test uses
                    // the raw searchMixFeedList.
                    List<SearchMixFeed> dataList = detailSharedVM.filterFeedData(data, new ResultFeedFilter(fragment));
                    SearchCardFactory.bindScene(dataList, SearchScene.GENERAL_SEARCH);
                    // Emptiness is judged on the unfiltered feedData: a page whose items were all
                    // filtered out still takes the display path, with an empty dataList.
                    if (!searchMixFeedList.isEmpty()) {
                        VisualSearchDetailSharedVM renderVM = fragment.getDetailSharedVM();
                        if (renderVM != null) {
                            // The render stage is logged before any data reaches the adapter.
                            VisualSearchDetailSharedVM.logStage(renderVM, BitmapEndEvent.START_UI_RENDER);
                        }
                        // The exposure callback needs both gates on and a non-null recyclerView on
                        // the fragment; otherwise this step is skipped and the rest proceeds.
                        if (PerfFeatureGate.isEnabled() && ExperimentGate3.isEnabled()) {
                            RecyclerView recyclerView = fragment.recyclerView;
                            if (recyclerView != null) {
                                VisualSearchDetailSharedVM detailSharedVM2 = fragment.getDetailSharedVM();
                                // The request start time is looked up by this page's requestKey;
                                // 0L is used when the fragment returns no detail VM here.
                                long requestStartTime = detailSharedVM2 != null ? detailSharedVM2.getRequestStartTime(data.requestKey) : 0L;
                                // The callback is tied to the RecyclerView's draw under a fixed
                                // page name, and carries the result data, the view, the start time
                                // and the fragment.
                                EventPoster.postOnDraw(recyclerView, "page_visual_search_result_general_tab",
                                        new ExposureCallback(data, recyclerView, requestStartTime, fragment));
                            }
                        }
                        VisualSearchGeneralDetailSharedVM sharedVM = (VisualSearchGeneralDetailSharedVM) fragment.generalDetailVMLazy.getValue();
                        ArrayList awemeList = new ArrayList<>();
                        // As in the load-more handler, each item is cast to FeedItem4 and items
                        // with a null aweme are left out of awemeList.
                        for (Iterator iterator = dataList.iterator(); iterator.hasNext();) {
                            FeedItem4 resultFeedItem = (FeedItem4) iterator.next();
                            Aweme aweme = resultFeedItem.getAweme();
                            if (aweme != null) {
                                awemeList.add(aweme);
                            }
                        }
                        boolean hasMore = data.hasMore;
                        int offset = data.offset;
                        // Seven log parameters are built in a fixed order, each falling back to ""
                        // when any link of its chain is null; every chain fetches the detail VM
                        // from the fragment again.
                        Pair[] pairArray = new Pair[7];
                        VisualSearchDetailSharedVM fromVM = fragment.getDetailSharedVM();
                        VisualSearchEnterModel fromEnterModel;
                        VisualSearchContextModel fromContextModel;
                        String enterFrom;
                        // A null detail VM, enter model or context model yields null here, which
                        // becomes "" two steps below.
                        if (fromVM != null && (fromEnterModel = fromVM.enterModel) != null
                                && (fromContextModel = fromEnterModel.contextModel) != null) {
                            enterFrom = fromContextModel.enterFrom;
                        } else {
                            enterFrom = null;
                        }
                        // Starts as "" and changes only in the branch below that runs when the
                        // request id gate is off.
                        String unifiedTagIdValue = "";
                        String enterFromValue = enterFrom == null ? "" : enterFrom;
                        pairArray[0] = new Pair("req_search_enter_from", enterFromValue);
                        VisualSearchDetailSharedVM methodVM = fragment.getDetailSharedVM();
                        VisualSearchEnterModel methodEnterModel;
                        VisualSearchContextModel methodContextModel;
                        String enterMethod;
                        // The chain stops at the first null, leaving enterMethod as "" when the
                        // VM, enter model, context model or method is missing.
                        if (methodVM == null || (methodEnterModel = methodVM.enterModel) == null
                                || (methodContextModel = methodEnterModel.contextModel) == null
                                || (enterMethod = methodContextModel.enterMethod) == null) {
                            enterMethod = "";
                        }
                        pairArray[1] = new Pair("req_search_enter_method", enterMethod);
                        VisualSearchDetailSharedVM groupVM = fragment.getDetailSharedVM();
                        VisualSearchEnterModel groupEnterModel;
                        VisualSearchFeedAwemeModel feedAwemeModel;
                        String awemeId;
                        // The entering aweme id comes from the enter model's feed aweme model; a
                        // missing model or id gives "".
                        if (groupVM == null || (groupEnterModel = groupVM.enterModel) == null
                                || (feedAwemeModel = groupEnterModel.feedAwemeModel) == null
                                || (awemeId = feedAwemeModel.awemeId) == null) {
                            awemeId = "";
                        }
                        pairArray[2] = new Pair("enter_group_id", awemeId);
                        VisualSearchDetailSharedVM tagTypeVM = fragment.getDetailSharedVM();
                        VisualSearchEnterModel tagTypeEnterModel;
                        VisualSearchTagModel tagTypeModel;
                        String tagType;
                        // Same pattern for the tag type taken from the enter model's tag model.
                        if (tagTypeVM == null || (tagTypeEnterModel = tagTypeVM.enterModel) == null
                                || (tagTypeModel = tagTypeEnterModel.tagModel) == null || (tagType = tagTypeModel.tagType) == null) {
                            tagType = "";
                        }
                        pairArray[3] = new Pair("req_search_enter_tag_type", tagType);
                        VisualSearchDetailSharedVM tagIdVM = fragment.getDetailSharedVM();
                        VisualSearchEnterModel tagIdEnterModel;
                        VisualSearchTagModel tagIdModel;
                        String unifiedTagId;
                        if (tagIdVM == null || (tagIdEnterModel = tagIdVM.enterModel) == null
                                || (tagIdModel = tagIdEnterModel.tagModel) == null
                                || (unifiedTagId = tagIdModel.unifiedTagId) == null) {
                            unifiedTagId = "";
                        }
                        pairArray[4] = new Pair("req_search_enter_unified_tag_id", unifiedTagId);
                        VisualSearchDetailSharedVM playVM = fragment.getDetailSharedVM();
                        VisualSearchEnterModel playEnterModel;
                        VisualSearchVideoPlayModel videoPlayModel;
                        Long itemPlayTime;
                        String pauseTime;
                        // The play time is a Long turned into decimal text, e.g. 1500L becomes
                        // "1500"; a missing model or time gives "".
                        if (playVM == null || (playEnterModel = playVM.enterModel) == null
                                || (videoPlayModel = playEnterModel.videoPlayModel) == null
                                || (itemPlayTime = videoPlayModel.itemPlayTime) == null
                                || (pauseTime = itemPlayTime.toString()) == null) {
                            pauseTime = "";
                        }
                        pairArray[5] = new Pair("req_search_enter_pause_time", pauseTime);
                        // Read from the global search state store rather than the detail VM, so it
                        // reflects app-wide search state; null becomes "".
                        String tagSameWithQuery = ((SearchInfo2) AppContext2.getInstance().getSearchStateStore().getState()).enterTagSameWithQuery;
                        String tagSameWithQueryValue = tagSameWithQuery == null ? "" : tagSameWithQuery;
                        pairArray[6] = new Pair("is_req_search_enter_tag_same_with_query", tagSameWithQueryValue);
                        // The seven pairs become the base log map.
                        Map paramMap = MapUtils2.mapOf(pairArray);
                        Map visualSearchTagMap;
                        // With the request id gate off, two extra keys are built from the entering
                        // aweme and tag model; with it on, an empty map is used, so extra holds
                        // only the seven base keys.
                        if (!RequestIdGate.isEnabled()) {
                            VisualSearchDetailSharedVM awemeVM = fragment.getDetailSharedVM();
                            VisualSearchEnterModel awemeEnterModel;
                            VisualSearchFeedAwemeModel enterFeedAwemeModel;
                            Aweme enterAweme;
                            if (awemeVM != null && (awemeEnterModel = awemeVM.enterModel) != null
                                    && (enterFeedAwemeModel = awemeEnterModel.feedAwemeModel) != null) {
                                enterAweme = enterFeedAwemeModel.aweme;
                            } else {
                                enterAweme = null;
                            }
                            Pair[] tagPairs = new Pair[2];
                            String requestId;
                            // requestId is "" when the entering aweme or its request id is
                            // missing; getImprId still receives the aweme, which may be null.
                            if (enterAweme == null || (requestId = enterAweme.getRequestId()) == null) {
                                requestId = "";
                            }
                            String imprId = AwemeIdUtils.getImprId(enterAweme, requestId);
                            tagPairs[0] = new Pair("vs_result_feed_impr_id", imprId);
                            VisualSearchDetailSharedVM visualTagVM = fragment.getDetailSharedVM();
                            // Walks the same enter model chain as the
                            // req_search_enter_unified_tag_id pair, so both keys carry the same
                            // value whenever the tag id exists.
                            if (visualTagVM != null) {
                                VisualSearchEnterModel visualTagEnterModel = visualTagVM.enterModel;
                                if (visualTagEnterModel != null) {
                                    VisualSearchTagModel visualTagModel = visualTagEnterModel.tagModel;
                                    if (visualTagModel != null) {
                                        String visualUnifiedTagId = visualTagModel.unifiedTagId;
                                        if (visualUnifiedTagId != null) {
                                            unifiedTagIdValue = visualUnifiedTagId;
                                        }
                                    }
                                }
                            }
                            tagPairs[1] = new Pair("req_visual_unified_tag_id", unifiedTagIdValue);
                            visualSearchTagMap = MapUtils2.mapOf(tagPairs);
                        } else {
                            visualSearchTagMap = MapUtils2.emptyMap();
                        }
                        // The two maps have disjoint keys, so extra holds 9 entries with the gate
                        // off and 7 with it on.
                        Map extra = MapUtils2.plus(paramMap, visualSearchTagMap);
                        // The first detail VM assigned is kept, and later results do not replace a
                        // non-null one.
                        if (sharedVM.detailSharedVM == null) {
                            sharedVM.detailSharedVM = detailSharedVM;
                        }
                        // Log parameters are replaced wholesale, so keys from an earlier result do
                        // not linger.
                        sharedVM.getLogParams().clear();
                        sharedVM.getLogParams().putAll(extra);
                        ((ArrayList) sharedVM.awemeList).clear();
                        ((ArrayList) sharedVM.awemeList).addAll(awemeList);
                        // The aweme list is replaced before this notification, and hasMore and
                        // offset are stored after it.
                        sharedVM.notifyAwemeListChanged();
                        sharedVM.hasMore = hasMore;
                        sharedVM.offset = offset;
                        RecyclerView shownView = fragment.recyclerView;
                        if (shownView != null) {
                            ViewUtils.setVisibility(0, shownView);
                        }
                        ImpressionScheduler.schedule(1000L, new int[]{2, 8});
                        ImpressionDelayer.delay(1000L);
                        // dataToShow holds what the adapter receives first; its content depends on
                        // the layout mode and the leading items.
                        ArrayList dataToShow = new ArrayList<>();
                        // Only layout mode 1 may split the first render; any other mode shows the
                        // whole filtered list at once.
                        if (((Number) LayoutModeHolder.mode.getValue()).intValue() == 1) {
                            VisualSearchDetailSharedVM ratioVM = fragment.getDetailSharedVM();
                            VisualSearchEnterModel ratioEnterModel;
                            VisualSearchResultPageModel resultPageSettings;
                            boolean smallScreenRatio;
                            // smallScreenRatio is true when the VM, enter model or settings are
                            // missing or initialScreenRatio is at most 0.6, e.g. 0.5 gives true
                            // and 0.75 gives false.
                            if (ratioVM != null && (ratioEnterModel = ratioVM.enterModel) != null
                                    && (resultPageSettings = ratioEnterModel.resultPageSettings) != null
                                    && !(resultPageSettings.initialScreenRatio <= 0.6F)) {
                                smallScreenRatio = false;
                            } else {
                                smallScreenRatio = true;
                            }
                            FeedItem4 first = (FeedItem4) ListUtils3.getOrNull(0, dataList);
                            FeedItem4 second;
                            boolean leadingPair;
                            // Both of the first two items must exist and have feed type 65280;
                            // getOrNull yields null past the end, so a one-item list gives false.
                            if (first != null && first.getFeedType() == 65280
                                    && (second = (FeedItem4) ListUtils3.getOrNull(1, dataList)) != null && second.getFeedType() == 65280) {
                                leadingPair = true;
                            } else {
                                leadingPair = false;
                            }
                            // All three conditions must hold, e.g. 6 qualifying items show 2 now
                            // and defer 4, while 3 items fail the size test and take the full-list
                            // branch.
                            if (smallScreenRatio && leadingPair && dataList.size() >= 4) {
                                // Show the first two items now and post the rest after layout.
                                List headItems = ListUtils3.take(dataList, 2);
                                List remainingItems = ListUtils3.drop(dataList, 2);
                                LoadMoreView loadMoreView = fragment.listAdapter;
                                // The load-more footer is hidden while only the two head items are
                                // shown.
                                if (loadMoreView != null) {
                                    loadMoreView.hideLoadMore();
                                }
                                dataToShow.addAll(headItems);
                                EmojiDataAdapter adapter = (EmojiDataAdapter) fragment.listAdapter;
                                if (adapter != null) {
                                    adapter.setData(dataToShow);
                                }
                                // Layout is forced and requested right after the data is set, and
                                // a new LayoutChangeListener is added to the RecyclerView.
                                fragment.forceLayoutNow();
                                fragment.postLayoutRequest();
                                View layoutView = fragment.recyclerView;
                                if (layoutView != null) {
                                    layoutView.addOnLayoutChangeListener(new LayoutChangeListener(fragment));
                                }
                                RecyclerView postView = fragment.recyclerView;
                                if (postView != null) {
                                    // DeferredListUpdate receives the remaining items and the same
                                    // dataToShow object that was passed to setData, and is posted
                                    // through HandlerHook.viewPost on the RecyclerView.
                                    HandlerHook.viewPost(postView, new DeferredListUpdate(fragment, remainingItems, dataToShow));
                                }
                            } else {
                                // Without a split, the full filtered list goes to the adapter in
                                // one setData, followed by the same layout steps as the split
                                // branch.
                                dataToShow.addAll(dataList);
                                EmojiDataAdapter adapter = (EmojiDataAdapter) fragment.listAdapter;
                                if (adapter != null) {
                                    adapter.setData(dataToShow);
                                }
                                fragment.forceLayoutNow();
                                fragment.postLayoutRequest();
                                View layoutView = fragment.recyclerView;
                                if (layoutView != null) {
                                    layoutView.addOnLayoutChangeListener(new LayoutChangeListener(fragment));
                                }
                            }
                        } else {
                            // Layout modes other than 1 take the same full-list path as the
                            // non-split case above.
                            dataToShow.addAll(dataList);
                            EmojiDataAdapter adapter = (EmojiDataAdapter) fragment.listAdapter;
                            if (adapter != null) {
                                adapter.setData(dataToShow);
                            }
                            fragment.forceLayoutNow();
                            fragment.postLayoutRequest();
                            View layoutView = fragment.recyclerView;
                            if (layoutView != null) {
                                layoutView.addOnLayoutChangeListener(new LayoutChangeListener(fragment));
                            }
                        }
                        // Runs after the adapter data is set in all three branches, so the status
                        // ability learns of the shown data only once it is in place.
                        IVisualSearchStatusAbility statusAbility = (IVisualSearchStatusAbility) AbilityLocator.getAbility(
                                AbilityOwnerProvider.from(fragment, null), IVisualSearchStatusAbility.class, null);
                        if (statusAbility != null) {
                            statusAbility.onDataShown();
                        }
                        RecyclerView recyclerView = fragment.recyclerView;
                        if (recyclerView != null) {
                            // PostLayoutRunnable is posted on the RecyclerView after the data and
                            // layout steps above.
                            HandlerHook.viewPost(recyclerView, new PostLayoutRunnable(fragment));
                        }
                        LazyValue refinementConfig = BoxRefinementConfigHolder.config;
                        // The config is read through its lazy holder, and the refinement load is
                        // considered only when it is enabled.
                        if (((VisualSearchBoxRefinementConfig) refinementConfig.getValue()).enable) {
                            String sceneAndroid = ((VisualSearchBoxRefinementConfig) refinementConfig.getValue()).sceneAndroid;
                            // An empty scene name falls back to a fixed default.
                            if (sceneAndroid.length() == 0) {
                                sceneAndroid = "search_refinement_android_tflite";
                            }
                            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
                            RefinementModel refinementModel = RefinementModelManager.model;
                            // Load the refinement model only if it is neither ready nor loading.
                            if ((refinementModel == null || !refinementModel.isLoaded()) && !RefinementModelManager.isLoading) {
                                // The task runs in the fragment's lifecycle scope on the
                                // background dispatcher, so its coroutine is cancelled when that
                                // lifecycle is destroyed.
                                CoroutineLauncher.launch(lifecycleScope, CoroutineDispatchers.background, null,
                                        new LoadRefinementModelTask(sceneAndroid, null), 2);
                            }
                        }
                    } else {
                        // An empty raw page shows nothing and leaves the shared VM untouched; the
                        // reset goes through the root ability found on the host fragment, and is
                        // skipped if either is missing.
                        Fragment hostFragment = fragment.getHostFragment();
                        if (hostFragment != null) {
                            IVisualSearchRootFragmentAbility rootAbility = (IVisualSearchRootFragmentAbility) AbilityLocator.getAbility(
                                    AbilityOwnerProvider.from(hostFragment, null), IVisualSearchRootFragmentAbility.class, null);
                            if (rootAbility != null) {
                                rootAbility.resetSearchState();
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
