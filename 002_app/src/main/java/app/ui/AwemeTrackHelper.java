/*
 * Gives the app one shared search-service object, INSTANCE, whose methods each pass their
 * arguments unchanged and in declaration order to a delegate ISearchService and return the
 * delegate's result without conversion. The only state is the service field, filled once from
 * ServiceManager when an instance is constructed. No method caches a result, branches, validates
 * input or touches any other state. Control always runs caller, then helper, then delegate in a
 * single call, so behaviour, threading and any required call order belong to the delegate. Because
 * the class is concrete, each new abstract method added to ISearchService needs a matching
 * one-line forwarder here or the class stops compiling.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUIContentAssem;
import com.bytedance.assem.arch.view.UIContentAssem;
import com.google.gson.e;
import com.google.gson.n_2;
import com.lynx.tasm.behavior.ui.LynxUI;
import com.ss.android.ugc.aweme.comment.model.Comment;
import com.ss.android.ugc.aweme.discover.abtest.SearchSecurityControlValue;
import com.ss.android.ugc.aweme.discover.helper.LastSearch;
import com.ss.android.ugc.aweme.discover.mob.ISearchResultStatistics;
import com.ss.android.ugc.aweme.discover.model.FeedbackMultipleChoice;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.search.PromotionInfo;
import com.ss.android.ugc.aweme.feed.model.search.SmartSearchInfoStruct;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.keyword.SearchKeywordPresenter;
import com.ss.android.ugc.aweme.model.TextExtraStruct;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.search.ISearchService;
import com.ss.android.ugc.aweme.search.NimbleMobAbility;
import com.ss.android.ugc.aweme.search.ecommerce.entrance.ECSearchEntranceData;
import com.ss.android.ugc.aweme.search.entry.visualsearch.ability.VisualSearchTagAbility;
import com.ss.android.ugc.aweme.search.middle.BaseDiscoverAndSearchFragmentNew;
import com.ss.android.ugc.aweme.search.model.SearchResultParam;
import com.ss.android.ugc.aweme.search.pages.result.nimble.ui.pages.image.model.ImageData;
import com.ss.android.ugc.aweme.search.source.neo.IMusicSearchContextAbility;
import com.ss.android.ugc.aweme.search.source.neo.ISearchContextAbility;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;
import com.ss.android.ugc.aweme.shortvideo.publish.PublishModel;
import com.ss.android.ugc.feed.platform.panel.BasePanelUIComponent;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import lynx.LynxUIContext;

/**
 * Forwards every call to the ISearchService implementation registered with the ServiceManager.
 */
public final class AwemeTrackHelper implements ISearchService {
    /**
     * Created during class initialization, which also runs the instance initializer for service.
     * The registry lookup therefore happens the first time this class is initialized, for example
     * on the first read of INSTANCE. The implicit public constructor still allows new
     * AwemeTrackHelper(), and each such object would do its own lookup and hold its own delegate.
     */
    public static final AwemeTrackHelper INSTANCE = new AwemeTrackHelper();
    /**
     * Assigned once per instance, before any method can run, and never looked up again, so
     * whatever the registry returns at construction is used for the object's whole life. Nothing
     * checks it for null: if the lookup yields null, each forwarding method below throws
     * NullPointerException when it dereferences this field. Being public, the delegate can also be
     * reached directly, bypassing the helper.
     */
    public final ISearchService service = ServiceManager.get().getService(ISearchService.class);

    @Override
    public final SearchServiceComponent getSearchServiceComponent() {
        // Returns the delegate's component as is. Method and class are both final, so changing
        // this behaviour means editing the body or registering a different ISearchService, not
        // subclassing.
        return service.getSearchServiceComponent();
    }

    @Override
    public final Aweme resolveAweme(Aweme aweme) {
        // Both argument and result are Aweme. Whether the returned object is the one passed in, a
        // replacement or null is decided entirely by the delegate.
        return service.resolveAweme(aweme);
    }

    @Override
    public final void reportSearchEvent(String logPb, String enterType, String enter_from, String searchResultType) {
        // Four String parameters travel in declaration order. The compiler cannot detect a swap
        // among logPb, enterType, enter_from and searchResultType, so any edit here must keep
        // positions matching the interface.
        service.reportSearchEvent(logPb, enterType, enter_from, searchResultType);
    }

    @Override
    public final IMusicSearchContextAbility getMusicSearchContext() {
        return service.getMusicSearchContext();
    }

    @Override
    public final void runWhenReady(Function0<Unit> function0) {
        // The Function0 is not invoked here. When it runs, on which thread, and whether it runs at
        // all depend on the delegate; the helper adds no queueing or deduplication.
        service.runWhenReady(function0);
    }

    @Override
    public final boolean canPublishSearch(PublishModel publishModel, SafFragment fragment, HostActivity safActivity) {
        return service.canPublishSearch(publishModel, fragment, safActivity);
    }

    @Override
    public final void openHashtagSearch(Context context, String hashTag, TextExtraStruct extra, Map<String, String> extraParamsMap, String enterFrom) {
        // extraParamsMap is forwarded by reference without a copy, so during the call the caller
        // and the delegate work on the same Map object.
        service.openHashtagSearch(context, hashTag, extra, extraParamsMap, enterFrom);
    }

    @Override
    public final String getAwemeSearchKey(Aweme aweme, Integer buttonIndex) {
        // buttonIndex is a boxed Integer and is never unboxed in this method, so null passes
        // through here without throwing.
        return service.getAwemeSearchKey(aweme, buttonIndex);
    }

    @Override
    public final SearchViewHolder createSearchView(SearchViewConfig searchViewConfig, String str) {
        return service.createSearchView(searchViewConfig, str);
    }

    @Override
    public final ImageController createSearchResult(AbilityHost abilityHost) {
        return service.createSearchResult(abilityHost);
    }

    @Override
    public final SearchHelper getSearchHelper() {
        return service.getSearchHelper();
    }

    @Override
    public final void openSearchResult(Context context, Fragment fragment, SearchResultParam searchResultParam) {
        service.openSearchResult(context, fragment, searchResultParam);
    }

    @Override
    public final boolean isSearchFragment(Fragment fragment) {
        // Nothing is cached, so two calls with the same Fragment ask the delegate twice and can
        // disagree if its state changes in between.
        return service.isSearchFragment(fragment);
    }

    @Override
    public final void openSearchPage(Context context, String enterFrom, Bundle param) {
        service.openSearchPage(context, enterFrom, param);
    }

    @Override
    public final ISearchContextAbility getSearchContextFor(LifecycleOwner lifecycleOwner) {
        // ISearchContextAbility has nine lookups here: getSearchContextFor,
        // getDefaultSearchContext, getSearchContextOf, getSearchContextByHierarchy,
        // getSearchContext, getSearchContextByAweme, getSearchContextCurrent,
        // getSearchContextForView and getSearchContextForParam. Each forwards to its own namesake,
        // so the caller chooses the one that fits its key type.
        return service.getSearchContextFor(lifecycleOwner);
    }

    @Override
    public final boolean isAwemeMatched(Aweme aweme, String fromHost) {
        // isAwemeSearchMatch has the identical parameter list (Aweme, String). Pointing one method
        // at the other delegate method would compile without complaint.
        return service.isAwemeMatched(aweme, fromHost);
    }

    @Override
    public final void bindAwemeSearch(Aweme aweme, String bridgeName) {
        service.bindAwemeSearch(aweme, bridgeName);
    }

    @Override
    public final void setSearchCallback(AutoScrollState autoScrollState) {
        service.setSearchCallback(autoScrollState);
    }

    /**
     * An override may narrow this bounded wildcard return type but not widen it; a wider type here
     * fails to compile against ISearchService.
     */
    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getReusedContentAssems() {
        return service.getReusedContentAssems();
    }

    @Override
    public final AssemClass<? extends UIContentAssem> getContentAssems() {
        return service.getContentAssems();
    }

    @Override
    public final String getSearchSessionId() {
        return service.getSearchSessionId();
    }

    @Override
    public final void attachPanel(BasePanelUIComponent component) {
        service.attachPanel(component);
    }

    @Override
    public final boolean isSearchEnabled() {
        return service.isSearchEnabled();
    }

    @Override
    public final void setSearchKeyword(String keyword) {
        // The keyword is not stored in the helper. hasSearchKeyword below also asks the delegate,
        // so the two agree only as far as the delegate keeps them consistent.
        service.setSearchKeyword(keyword);
    }

    @Override
    public final boolean hasSearchKeyword() {
        return service.hasSearchKeyword();
    }

    @Override
    public final void initialize() {
        // Running initialize first is not enforced here: every other method forwards immediately
        // whether or not it has run, and repeated calls are all passed on.
        service.initialize();
    }

    @Override
    public final SearchSessionInfoHolder getSearchSessionInfoHolder() {
        return service.getSearchSessionInfoHolder();
    }

    @Override
    public final void setSearchTabPosition(int index) {
        // No range check on index. A value such as -1 or one past the last tab reaches the
        // delegate unchanged, as it does in selectSearchTab.
        service.setSearchTabPosition(index);
    }

    @Override
    public final boolean isSearchVisible() {
        return service.isSearchVisible();
    }

    @Override
    public final String getSearchText() {
        return service.getSearchText();
    }

    @Override
    public final LynxUI<?> createLynxSearchUI(LynxUIContext context) {
        // Four factories, createLynxSearchUI, createLynxSearchView, createLynxCardUI and
        // createLynxHeader, share the LynxUIContext parameter and LynxUI<?> return type. A mix-up
        // between them still type-checks.
        return service.createLynxSearchUI(context);
    }

    @Override
    public final LynxUI<?> createLynxSearchView(LynxUIContext context) {
        return service.createLynxSearchView(context);
    }

    @Override
    public final void reportSearchStats(String eventName, String searchId, String keyword, String type, boolean z) {
        service.reportSearchStats(eventName, searchId, keyword, type, z);
    }

    @Override
    public final void clearSearchHistory() {
        service.clearSearchHistory();
    }

    @Override
    public final LynxUI<?> createLynxCardUI(LynxUIContext context) {
        return service.createLynxCardUI(context);
    }

    @Override
    public final boolean canOpenSearch(Context context) {
        // canSearchWithContext and canSearchWithHost have the same Context-to-boolean shape. Each
        // asks a different delegate method, so they are not interchangeable even though the
        // compiler treats them as such.
        return service.canOpenSearch(context);
    }

    @Override
    public final void setSearchEnabledFlag(boolean z) {
        service.setSearchEnabledFlag(z);
    }

    @Override
    public final void setSearchFlag(String key, boolean z) {
        // setSearchFlagFor has the same (String, boolean) signature and is a separate delegate
        // entry point; a flag set through one is not mirrored to the other by this helper.
        service.setSearchFlag(key, z);
    }

    @Override
    public final String getSearchSource() {
        return service.getSearchSource();
    }

    @Override
    public final boolean isAwemeSearchable(Aweme aweme) {
        return service.isAwemeSearchable(aweme);
    }

    @Override
    public final LynxUI<?> createLynxHeader(LynxUIContext context) {
        return service.createLynxHeader(context);
    }

    @Override
    public final void logSearchClick(String mSearchKeyword, String awemeId, String imprId, String keyword) {
        service.logSearchClick(mSearchKeyword, awemeId, imprId, keyword);
    }

    @Override
    public final void putSearchParams(Map<String, String> extraParams) {
        service.putSearchParams(extraParams);
    }

    @Override
    public final Intent buildSearchIntent(Activity activity, Uri uri) {
        // No activity is started here; the helper only hands back whatever Intent the delegate
        // builds from the Activity and Uri.
        return service.buildSearchIntent(activity, uri);
    }

    @Override
    public final void runOnSearchDone(Function0<Unit> function0) {
        // Nothing is recorded locally, so passing the same Function0 twice delivers it to the
        // delegate twice.
        service.runOnSearchDone(function0);
    }

    @Override
    public final void saveLastSearch(LastSearch lastSearch) {
        service.saveLastSearch(lastSearch);
    }

    @Override
    public final Boolean getSearchCachedFlag() {
        // Boxed Boolean: a null from the delegate reaches the caller untouched, and a bare if
        // (INSTANCE.getSearchCachedFlag()) would throw NullPointerException on auto-unboxing.
        return service.getSearchCachedFlag();
    }

    @Override
    public final boolean isSearchRunning() {
        return service.isSearchRunning();
    }

    @Override
    public final boolean isSearchLoading() {
        return service.isSearchLoading();
    }

    @Override
    public final boolean hasSearchResults() {
        return service.hasSearchResults();
    }

    @Override
    public final ISearchContextAbility getDefaultSearchContext() {
        return service.getDefaultSearchContext();
    }

    @Override
    public final VisualSearchTagAbility getVisualSearchTag(AbilityHost host) {
        return service.getVisualSearchTag(host);
    }

    @Override
    public final SearchRecommend getSearchRecommend() {
        return service.getSearchRecommend();
    }

    @Override
    public final List<SearchHistoryItem> getSearchHistoryItems() {
        // The list is neither copied nor wrapped, so the caller receives the delegate's own List
        // object.
        return service.getSearchHistoryItems();
    }

    @Override
    public final void openSearchUri(Context context, Uri uri, Bundle bundle, Object obj) {
        // obj is typed Object, so any value, including null, compiles and reaches the delegate
        // without a cast or check.
        service.openSearchUri(context, uri, bundle, obj);
    }

    @Override
    public final EffectEventSession getSearchSettings() {
        return service.getSearchSettings();
    }

    @Override
    public final Map<String, Class<?>> getSearchTypeClasses() {
        return service.getSearchTypeClasses();
    }

    @Override
    public final Integer getSearchTypeCode() {
        // Boxed Integer return, so a caller assigning it to an int throws if the delegate returns
        // null.
        return service.getSearchTypeCode();
    }

    @Override
    public final Integer getUserSearchType(User user) {
        return service.getUserSearchType(user);
    }

    @Override
    public final Map<String, String> getSearchParamsByType(Integer type) {
        return service.getSearchParamsByType(type);
    }

    @Override
    public final HeaderHolder bindSearchView(View view, RefSourceModel refSourceModel, Function2<? super Integer, ? super FeedItem7, Unit> function2, Function2<? super Integer, ? super FeedItem7, Unit> secondFunction2, FooterHolder<?> footerHolder, Function1<? super Function0<? extends PowerListView>, Unit> function1) {
        // function2 and secondFunction2 have the same type, so swapping them in this call compiles
        // silently. The nested Function1 receives a Function0 producer and is passed on
        // unevaluated.
        return service.bindSearchView(view, refSourceModel, function2, secondFunction2, footerHolder, function1);
    }

    @Override
    public final boolean isSearchInitialized() {
        return service.isSearchInitialized();
    }

    @Override
    public final void openSearchWithAweme(Context context, String str, TextExtraStruct textExtraStruct, Map<String, String> extraParams, Aweme aweme, boolean z) {
        service.openSearchWithAweme(context, str, textExtraStruct, extraParams, aweme, z);
    }

    @Override
    public final void shareSearchResult(IMUser iMUser, SharePackage sharePackage, String str) {
        service.shareSearchResult(iMUser, sharePackage, str);
    }

    @Override
    public final void openSearchFromText(Context context, String enterFrom, TextExtraStruct extra, Map<String, String> extraParamsMap) {
        service.openSearchFromText(context, enterFrom, extra, extraParamsMap);
    }

    @Override
    public final boolean isSearchKeywordValid(String keyword) {
        // No trimming or null check happens first, so an input of " " or null reaches the
        // delegate's validation exactly as given.
        return service.isSearchKeywordValid(keyword);
    }

    @Override
    public final HashMap<String, String> buildSearchParams(String enterFrom, String enterMethod, String awemeId) {
        // The interface fixes the concrete HashMap type, so callers may rely on HashMap itself.
        // Parameters run enterFrom, enterMethod, awemeId.
        return service.buildSearchParams(enterFrom, enterMethod, awemeId);
    }

    @Override
    public final SearchTextSpan createSearchSpan(HostActivity safActivity, View view, String str, FiveArgFunction<? super View, ? super String, ? super String, ? super String, ? super String, Unit> clickHandler) {
        // clickHandler takes five arguments and is not called here; its invocation and argument
        // values come from the delegate.
        return service.createSearchSpan(safActivity, view, str, clickHandler);
    }

    @Override
    public final ImageSearchResult searchByImage(Context context, Bitmap bitmap) {
        // The Bitmap reference is forwarded; this method neither copies nor recycles it.
        return service.searchByImage(context, bitmap);
    }

    @Override
    public final ImageSearchState getImageSearchState() {
        return service.getImageSearchState();
    }

    @Override
    public final SearchEntry getSearchEntry() {
        return service.getSearchEntry();
    }

    @Override
    public final void showSearchDialog(FragmentManager fragmentManager, Map<String, ? extends Object> map, Map<String, String> extraParams, Map<String, String> awemeExtras, Map<String, String> map2) {
        // map is Map<String, ? extends Object>, but extraParams, awemeExtras and map2 share
        // Map<String, String>, so reordering any of those three compiles unnoticed.
        service.showSearchDialog(fragmentManager, map, extraParams, awemeExtras, map2);
    }

    @Override
    public final void addSearchFragment(String identifier, Fragment fragment, FragmentCallback fragmentCallback) {
        service.addSearchFragment(identifier, fragment, fragmentCallback);
    }

    @Override
    public final boolean isSearchPaused() {
        return service.isSearchPaused();
    }

    @Override
    public final AssemClass<? extends AssemHost> getSearchTabAssems() {
        return service.getSearchTabAssems();
    }

    @Override
    public final boolean canSearchAweme(Aweme aweme, FeedParam feedParam) {
        return service.canSearchAweme(aweme, feedParam);
    }

    @Override
    public final Map<String, String> getSearchExtras() {
        return service.getSearchExtras();
    }

    @Override
    public final String getSearchTag() {
        return service.getSearchTag();
    }

    @Override
    public final boolean isSearchAllowed() {
        return service.isSearchAllowed();
    }

    @Override
    public final SearchBarState getSearchBarState() {
        return service.getSearchBarState();
    }

    @Override
    public final void resetSearchState() {
        service.resetSearchState();
    }

    @Override
    public final boolean applySearchResults(List<? extends Map<String, ? extends Object>> list, boolean z) {
        // The element type Map<String, ? extends Object> lets callers pass maps with any value
        // type, for example Map<String, Integer>, without conversion.
        return service.applySearchResults(list, z);
    }

    @Override
    public final Fragment wrapSearchFragment(Fragment fragment, FragmentWrapper wrapper) {
        // The returned Fragment may or may not be the one passed in; the helper does not compare
        // them.
        return service.wrapSearchFragment(fragment, wrapper);
    }

    @Override
    public final boolean hasSearchQuery(String query) {
        return service.hasSearchQuery(query);
    }

    @Override
    public final String formatSearchQuery(String query, QueryFormatter formatter) {
        return service.formatSearchQuery(query, formatter);
    }

    @Override
    public final boolean matchSearchQuery(String s, String s2) {
        // Arguments keep their order, so if the delegate's comparison is not symmetric,
        // matchSearchQuery(a, b) and matchSearchQuery(b, a) can differ. The same holds for
        // isSearchQueryEqual.
        return service.matchSearchQuery(s, s2);
    }

    @Override
    public final String getSearchQueryText() {
        return service.getSearchQueryText();
    }

    @Override
    public final void setSearchPayload(Object obj) {
        service.setSearchPayload(obj);
    }

    @Override
    public final View inflateSearchView(int i, ViewGroup viewGroup) {
        // The int i is forwarded without any resource lookup or inflation here; the View comes
        // wholly from the delegate.
        return service.inflateSearchView(i, viewGroup);
    }

    @Override
    public final void selectSearchTab(int index) {
        service.selectSearchTab(index);
    }

    @Override
    public final void reportSearchDetail(Aweme interceptAweme, Integer interceptType, String str, String searchType, String keyword, String str4, String aweme_id, String str6, String placeId, String str8) {
        // Ten arguments: one Aweme, one Integer, then eight Strings from str through str8.
        // Adjacent String positions are only distinguishable by order.
        service.reportSearchDetail(interceptAweme, interceptType, str, searchType, keyword, str4, aweme_id, str6, placeId, str8);
    }

    @Override
    public final void clearSearchCache() {
        service.clearSearchCache();
    }

    @Override
    public final boolean isAwemeSearchMatch(Aweme aweme, String fromHost) {
        return service.isAwemeSearchMatch(aweme, fromHost);
    }

    @Override
    public final void markSearchAweme(Aweme aweme, boolean isSearch) {
        service.markSearchAweme(aweme, isSearch);
    }

    @Override
    public final void openSearchAweme(Context context, String str, Aweme aweme, String str2, String str3) {
        service.openSearchAweme(context, str, aweme, str2, str3);
    }

    @Override
    public final ISearchResultStatistics getSearchStatistics() {
        return service.getSearchStatistics();
    }

    @Override
    public final SearchDataSource getSearchDataSource() {
        return service.getSearchDataSource();
    }

    @Override
    public final void observeSearchAweme(LifecycleOwner owner, Aweme aweme, Map<String, String> extraParams, FeedParam feedParam) {
        // The helper registers no observer itself; any observation tied to owner's lifecycle is
        // set up by the delegate.
        service.observeSearchAweme(owner, aweme, extraParams, feedParam);
    }

    @Override
    public final boolean tryOpenSearchAweme(Context context, Aweme aweme, String str, SearchTagType searchTagType, boolean z, boolean z2) {
        // z and z2 are adjacent booleans, so exchanging them here changes behaviour without a
        // compile error.
        return service.tryOpenSearchAweme(context, aweme, str, searchTagType, z, z2);
    }

    @Override
    public final SearchEnterParam getSearchLayoutConfig() {
        return service.getSearchLayoutConfig();
    }

    @Override
    public final String getSearchTitle() {
        return service.getSearchTitle();
    }

    @Override
    public final void logSearchEvent(int searchIndex, String impressionId, String mSearchKeyword, String searchSug, String searchId, String enterMethod) {
        // One int followed by five Strings, impressionId through enterMethod; the int cannot be
        // confused with the others, but the Strings can.
        service.logSearchEvent(searchIndex, impressionId, mSearchKeyword, searchSug, searchId, enterMethod);
    }

    @Override
    public final void showSearchAweme(Aweme aweme, Integer num, String str, String str2, boolean z) {
        service.showSearchAweme(aweme, num, str, str2, z);
    }

    @Override
    public final String getSearchReferer() {
        return service.getSearchReferer();
    }

    @Override
    public final Map<String, String> mergeSearchParams(Map<String, String> map) {
        // No merging happens in this helper; the delegate both receives the input map and produces
        // the returned map.
        return service.mergeSearchParams(map);
    }

    @Override
    public final void handleSearchUri(Uri uri) {
        service.handleSearchUri(uri);
    }

    @Override
    public final boolean isSearchUiReady() {
        return service.isSearchUiReady();
    }

    @Override
    public final void trackSearchDuration(int duration, String str, boolean hasPB, String newKeyword, long mLastClickMinWindowStickyTabMS, long mSearchStartTabTimestamp) {
        // The two trailing longs are passed as two separate values, mLastClickMinWindowStickyTabMS
        // then mSearchStartTabTimestamp. No difference or duration is computed from them here.
        service.trackSearchDuration(duration, str, hasPB, newKeyword, mLastClickMinWindowStickyTabMS, mSearchStartTabTimestamp);
    }

    @Override
    public final void flushSearchTrack() {
        service.flushSearchTrack();
    }

    @Override
    public final boolean isSearchQueryEqual(String query, String str) {
        return service.isSearchQueryEqual(query, str);
    }

    @Override
    public final boolean isSearchMode() {
        return service.isSearchMode();
    }

    @Override
    public final HashMap buildSearchTrackMap(String enterFrom, String enterMethod) {
        // The return type is the raw HashMap, so callers get unchecked conversions when assigning
        // it to a parameterized map.
        return service.buildSearchTrackMap(enterFrom, enterMethod);
    }

    @Override
    public final SearchResultHolder getSearchResultFor(String str) {
        return service.getSearchResultFor(str);
    }

    @Override
    public final boolean isSearchDisplayed(Aweme aweme) {
        return service.isSearchDisplayed(aweme);
    }

    @Override
    public final boolean hasSearchFeed() {
        return service.hasSearchFeed();
    }

    @Override
    public final void bindSearchListener(SearchListener searchListener) {
        service.bindSearchListener(searchListener);
    }

    @Override
    public final SearchCardHolder getSearchCard() {
        return service.getSearchCard();
    }

    @Override
    public final boolean isSearchEmpty() {
        return service.isSearchEmpty();
    }

    @Override
    public final void showSearchItem(View view, String str, String str2, int i, Aweme aweme, boolean z) {
        service.showSearchItem(view, str, str2, i, aweme, z);
    }

    @Override
    public final boolean isSearchPending() {
        return service.isSearchPending();
    }

    @Override
    public final void bindSearchIcon(int i, View view) {
        // Order is int first, View second, unlike inflateSearchView, which takes its int first but
        // a ViewGroup second.
        service.bindSearchIcon(i, view);
    }

    @Override
    public final boolean isSearchOpen() {
        return service.isSearchOpen();
    }

    @Override
    public final boolean canSearchFromFragment(Activity activity, Fragment fragment) {
        return service.canSearchFromFragment(activity, fragment);
    }

    @Override
    public final void bindSearchAweme(FeedParam feedParam, Aweme aweme, ViewGroup viewGroup, int i) {
        service.bindSearchAweme(feedParam, aweme, viewGroup, i);
    }

    @Override
    public final void attachSearchView(View view, AdInfoHolder adInfoHolder) {
        service.attachSearchView(view, adInfoHolder);
    }

    @Override
    public final void releaseSearch() {
        // service is final and is not cleared, so methods called after releaseSearch still go to
        // the same delegate.
        service.releaseSearch();
    }

    @Override
    public final void setSearchHint(String str) {
        service.setSearchHint(str);
    }

    @Override
    public final void openSearchPanel(Aweme interceptAweme, HostActivity safActivity, Fragment fragment, Bundle bundle, SearchTagType type) {
        service.openSearchPanel(interceptAweme, safActivity, fragment, bundle, type);
    }

    @Override
    public final boolean isSearchPanelShown(Aweme aweme) {
        return service.isSearchPanelShown(aweme);
    }

    @Override
    public final String getSearchPanelTitle(Context context) {
        return service.getSearchPanelTitle(context);
    }

    @Override
    public final boolean hasSearchPanel() {
        return service.hasSearchPanel();
    }

    @Override
    public final void setSearchHistory(String str) {
        service.setSearchHistory(str);
    }

    @Override
    public final ShareItem buildSearchRequest(String str, String str2, String str3, Aweme aweme) {
        // Three Strings precede the Aweme. Only the Aweme's position is fixed by type.
        return service.buildSearchRequest(str, str2, str3, aweme);
    }

    @Override
    public final void updateSearchHistory(String str) {
        service.updateSearchHistory(str);
    }

    @Override
    public final boolean isSearchHistoryHit(Aweme aweme, String username) {
        return service.isSearchHistoryHit(aweme, username);
    }

    @Override
    public final void observeSearchState(Function1<? super Boolean, Unit> function1) {
        // Because of ? super Boolean, a callback typed Function1<Object, Unit> is also accepted
        // and forwarded.
        service.observeSearchState(function1);
    }

    @Override
    public final AssemClass<? extends ReusedUIContentAssem<? extends ActualReceiver>> getSearchGroupAssems() {
        return service.getSearchGroupAssems();
    }

    @Override
    public final boolean isSearchHistoryValid(String url) {
        return service.isSearchHistoryValid(url);
    }

    @Override
    public final boolean isSearchGuideShown() {
        return service.isSearchGuideShown();
    }

    @Override
    public final boolean isSearchAwemeVisible(Aweme aweme) {
        return service.isSearchAwemeVisible(aweme);
    }

    @Override
    public final void updateSearchPair(String keyword, String awemeId) {
        // Several related String-pair entry points exist: updateSearchPair, putSearchPair with a
        // third path argument, saveSearchPair and setSearchPairFlag with a boolean. None of them
        // calls another here.
        service.updateSearchPair(keyword, awemeId);
    }

    @Override
    public final void resetSearchAweme(Aweme aweme) {
        service.resetSearchAweme(aweme);
    }

    @Override
    public final boolean isSearchTermBlocked(String query) {
        return service.isSearchTermBlocked(query);
    }

    @Override
    public final void startSearchGuide(Context context) {
        service.startSearchGuide(context);
    }

    @Override
    public final boolean isSearchGuideVisible() {
        return service.isSearchGuideVisible();
    }

    @Override
    public final boolean isSearchLocked() {
        return service.isSearchLocked();
    }

    @Override
    public final void openSearchBundle(Context context, Bundle bundle) {
        service.openSearchBundle(context, bundle);
    }

    @Override
    public final void openSearchWithFragment(Context context, String str, String str2, Map map, Map map2, Aweme aweme, Fragment fragment) {
        // map and map2 are raw Map types, so no generic type checking applies to their contents at
        // this call.
        service.openSearchWithFragment(context, str, str2, map, map2, aweme, fragment);
    }

    @Override
    public final Pair handleSearchResult(Activity activity, int i, Intent intent) {
        // The raw Pair return leaves callers to cast its components themselves.
        return service.handleSearchResult(activity, i, intent);
    }

    @Override
    public final void submitSearchFull(Aweme aweme, String str, String type, String str3, String str4, String str5, String str6, String str7, String uid, PromotionInfo promotionInfo, String str10, String str11, String str12, String str13, String str14, Integer num, String label, String str17, Integer num2, Boolean finished, Boolean z, Boolean z2, String str22, String str23, String str24, Boolean z3, String str26, SubmitExtra extra, String str28, String str29) {
        // Thirty arguments in order: 1 Aweme, 21 Strings, 1 PromotionInfo, 2 Integers, 4 Booleans
        // and 1 SubmitExtra. With that many same-typed Strings, positional order is the only thing
        // keeping values matched to the interface.
        service.submitSearchFull(aweme, str, type, str3, str4, str5, str6, str7, uid, promotionInfo, str10, str11, str12, str13, str14, num, label, str17, num2, finished, z, z2, str22, str23, str24, z3, str26, extra, str28, str29);
    }

    @Override
    public final SearchDetailState getSearchDetailState() {
        return service.getSearchDetailState();
    }

    @Override
    public final void logSearchComment(Comment comment, Aweme aweme, String str) {
        service.logSearchComment(comment, aweme, str);
    }

    @Override
    public final float getSearchScale() {
        // Returned as a primitive float, so unlike the boxed getters there is no null case at this
        // layer.
        return service.getSearchScale();
    }

    @Override
    public final void clearSearchScale() {
        service.clearSearchScale();
    }

    @Override
    public final String getSearchHeader() {
        return service.getSearchHeader();
    }

    @Override
    public final void setSearchIndex(int i) {
        service.setSearchIndex(i);
    }

    @Override
    public final AutoScrollState getSearchScrollState() {
        return service.getSearchScrollState();
    }

    @Override
    public final boolean canHandleSearch(HostActivity safActivity, ActivityHolder activityHolder, PublishStatusEvent publishStatusEvent) {
        return service.canHandleSearch(safActivity, activityHolder, publishStatusEvent);
    }

    @Override
    public final void openSearchWithTimes(Activity activity, String str, String str2, long j, long j2, long j3, Integer num) {
        // j, j2 and j3 are three adjacent longs. Any reordering compiles, and no arithmetic is
        // applied here.
        service.openSearchWithTimes(activity, str, str2, j, j2, j3, num);
    }

    @Override
    public final void putSearchAwemeExtra(Aweme aweme, String str, Object obj) {
        // attachSearchExtra has the same (Aweme, String, Object) signature but forwards to a
        // different delegate method.
        service.putSearchAwemeExtra(aweme, str, obj);
    }

    @Override
    public final void pushSearchState(Object obj) {
        service.pushSearchState(obj);
    }

    @Override
    public final Map buildSearchExtras(String groupId, String userId, String keyword, String method, Map map) {
        // Raw Map parameter and return, so both the input map and the result are unchecked at call
        // sites.
        return service.buildSearchExtras(groupId, userId, keyword, method, map);
    }

    @Override
    public final boolean isSearchDirtyFlag() {
        return service.isSearchDirtyFlag();
    }

    @Override
    public final void setSearchTypeLabel(Integer num, String str) {
        service.setSearchTypeLabel(num, str);
    }

    @Override
    public final void bindSearchGroup(ViewGroup view, Context context, Aweme aweme, String awemePoiId, String awemeTitle, boolean shouldShowPopUpWindow, long enterSearchTimeWithPoiNoAlarm, boolean isNBothSignalFeedback, Integer selectedPosition) {
        // Nine arguments, including a long and two booleans. selectedPosition is a boxed Integer,
        // so null is accepted and not unboxed here.
        service.bindSearchGroup(view, context, aweme, awemePoiId, awemeTitle, shouldShowPopUpWindow, enterSearchTimeWithPoiNoAlarm, isNBothSignalFeedback, selectedPosition);
    }

    @Override
    public final SearchFeature getSearchFeature(String str) {
        return service.getSearchFeature(str);
    }

    @Override
    public final Function2<Uri.Builder, n_2, Unit> getSearchUriBuilder(AbilityHost abilityHost) {
        // Returns a Function2 the helper never calls; the caller invokes it with a Uri.Builder and
        // an n_2 value.
        return service.getSearchUriBuilder(abilityHost);
    }

    @Override
    public final void clearSearchUri() {
        service.clearSearchUri();
    }

    @Override
    public final void setSearchFragmentVisible(Fragment fragment, boolean z) {
        service.setSearchFragmentVisible(fragment, z);
    }

    @Override
    public final void dismissSearch() {
        // dismissSearch, closeSearch and cancelSearch are separate no-argument delegate calls.
        // None triggers another through this helper.
        service.dismissSearch();
    }

    @Override
    public final void openSearchActivity(Activity activity, String str, long j, String str2) {
        service.openSearchActivity(activity, str, j, str2);
    }

    @Override
    public final ISearchContextAbility getSearchContextOf(Object obj) {
        return service.getSearchContextOf(obj);
    }

    @Override
    public final void resetSearchContext() {
        service.resetSearchContext();
    }

    @Override
    public final void openSearchCard(Context context, TextExtraStruct textExtraStruct, Aweme aweme, String str, String str2, String str3, Integer num, int i) {
        // num is a boxed Integer and may be null, whereas the final i is a primitive int and
        // cannot be.
        service.openSearchCard(context, textExtraStruct, aweme, str, str2, str3, num, i);
    }

    @Override
    public final String getSearchHint() {
        return service.getSearchHint();
    }

    @Override
    public final AwemeTypeChecker getSearchPanelModel() {
        return service.getSearchPanelModel();
    }

    @Override
    public final Class<? extends SearchBridgeMethod>[] getSearchComponentClasses() {
        // The array is returned without a copy, so the caller holds the same array object the
        // delegate returned.
        return service.getSearchComponentClasses();
    }

    @Override
    public final SearchTextSpan createSearchSpanFor(View view, HostActivity safActivity) {
        return service.createSearchSpanFor(view, safActivity);
    }

    @Override
    public final boolean isSearchHighlighted() {
        return service.isSearchHighlighted();
    }

    @Override
    public final void recordSearchEvent(long j, String str, boolean pbrc) {
        // The long j and the boolean pbrc are forwarded as raw values. No timestamp is read or
        // computed here.
        service.recordSearchEvent(j, str, pbrc);
    }

    @Override
    public final void openSearchDiscover(HostActivity safActivity, BaseDiscoverAndSearchFragmentNew baseDiscoverAndSearchFragmentNew, SearchResultParam searchResultParam) {
        service.openSearchDiscover(safActivity, baseDiscoverAndSearchFragmentNew, searchResultParam);
    }

    @Override
    public final boolean isSearchPlatformValid(String uid) {
        return service.isSearchPlatformValid(uid);
    }

    @Override
    public final void openSearchFragment(Context context, Fragment fragment, SearchResultParam searchResultParam) {
        service.openSearchFragment(context, fragment, searchResultParam);
    }

    @Override
    public final void requestSearchPermissions(Fragment fragment, List<String> list, boolean z, Activity activity, String mCallerParam) {
        // Five arguments of distinct types except list and mCallerParam; the helper asks for
        // nothing and shows nothing itself.
        service.requestSearchPermissions(fragment, list, z, activity, mCallerParam);
    }

    @Override
    public final Object getSearchAwemeData(Aweme aweme, FeedParam feedParam) {
        return service.getSearchAwemeData(aweme, feedParam);
    }

    @Override
    public final boolean isSearchSelected() {
        return service.isSearchSelected();
    }

    @Override
    public final String getSearchCategory() {
        return service.getSearchCategory();
    }

    @Override
    public final void putSearchPair(String keyword, String id, String path) {
        service.putSearchPair(keyword, id, path);
    }

    @Override
    public final void clearSearchInput() {
        service.clearSearchInput();
    }

    @Override
    public final boolean isSearchValueEmpty(String str) {
        // No local empty test is done, so both "" and null go to the delegate, which alone decides
        // the result.
        return service.isSearchValueEmpty(str);
    }

    @Override
    public final void resetSearchInput() {
        service.resetSearchInput();
    }

    @Override
    public final boolean isSearchItemVisible(Aweme aweme, String str) {
        return service.isSearchItemVisible(aweme, str);
    }

    @Override
    public final void setSearchLoadState(ScrollTarget4 scrollTarget4, boolean z) {
        service.setSearchLoadState(scrollTarget4, z);
    }

    @Override
    public final void reportSearchSession(int i, String str, ReportParams params, long j) {
        // The int, String, ReportParams and long are forwarded in that order; the long is not
        // converted or checked for sign.
        service.reportSearchSession(i, str, params, j);
    }

    @Override
    public final void cancelSearch() {
        service.cancelSearch();
    }

    @Override
    public final void attachSearchExtra(Aweme aweme, String str, Object obj) {
        service.attachSearchExtra(aweme, str, obj);
    }

    @Override
    public final SearchBridge createSearchBridge(WebJsBridgeManager webJsBridgeManager, WeakReference<Context> weakReference, String str) {
        // The helper never calls get() on weakReference, so it takes no strong reference to the
        // Context.
        return service.createSearchBridge(webJsBridgeManager, weakReference, str);
    }

    @Override
    public final String getSearchSuffix(boolean z, boolean z2) {
        // All four combinations of z and z2 are forwarded; no case is handled here.
        return service.getSearchSuffix(z, z2);
    }

    @Override
    public final View createSearchCard(Context context, Aweme aweme, String awemeHistoryValue, String awemePoiName, boolean useContactField, long findCache, boolean showInAwemeHistory, boolean shouldJumpToHistoryTab, Function0<Unit> function0, Integer selectedPosition) {
        // Ten arguments: Context, Aweme, two Strings, a boolean, a long, two more booleans, a
        // Function0 and a boxed Integer. showInAwemeHistory and shouldJumpToHistoryTab sit side by
        // side with the same type.
        return service.createSearchCard(context, aweme, awemeHistoryValue, awemePoiName, useContactField, findCache, showInAwemeHistory, shouldJumpToHistoryTab, function0, selectedPosition);
    }

    @Override
    public final Aweme mapSearchAweme(Aweme aweme, Function1<? super String, ? extends Aweme> function1) {
        // The Function1 from String to Aweme is not applied here; the delegate decides whether and
        // with which String it is called.
        return service.mapSearchAweme(aweme, function1);
    }

    @Override
    public final boolean isSearchAwemeNew(Aweme aweme) {
        return service.isSearchAwemeNew(aweme);
    }

    @Override
    public final void updateSearchList(List<? extends Aweme> list, boolean z) {
        // List<? extends Aweme> lets a List of any Aweme subtype be passed directly.
        service.updateSearchList(list, z);
    }

    @Override
    public final void startSearchBundle(Context context, Bundle bundle) {
        service.startSearchBundle(context, bundle);
    }

    @Override
    public final SearchNavigator getSearchNavigator() {
        return service.getSearchNavigator();
    }

    @Override
    public final Map<String, String> getSearchAwemeParams(Aweme aweme) {
        return service.getSearchAwemeParams(aweme);
    }

    @Override
    public final boolean isSearchEnabledNow() {
        return service.isSearchEnabledNow();
    }

    @Override
    public final AssemClass<? extends AssemHost> getSearchCardAssems() {
        return service.getSearchCardAssems();
    }

    @Override
    public final AssemClass<? extends UIContentAssem> getSearchContentAssems() {
        return service.getSearchContentAssems();
    }

    @Override
    public final EnterRoomConfig buildSearchRoomConfig(Aweme aweme, SearchSessionInfo sessionInfo, EnterRoomConfig config, String groupId, View view, Context context) {
        // config is an EnterRoomConfig and so is the result. Whether the delegate returns that
        // same object or a new one is not decided here.
        return service.buildSearchRoomConfig(aweme, sessionInfo, config, groupId, view, context);
    }

    @Override
    public final boolean canSearchWithContext(Context context) {
        return service.canSearchWithContext(context);
    }

    @Override
    public final boolean isSearchReadyNow() {
        return service.isSearchReadyNow();
    }

    @Override
    public final SearchPresenterHolder createSearchPresenterHolder(SearchResultParam searchResultParam, SearchKeywordPresenter searchKeywordPresenter, SearchPageArgs searchPageArgs) {
        return service.createSearchPresenterHolder(searchResultParam, searchKeywordPresenter, searchPageArgs);
    }

    @Override
    public final void dismissSearchDialog() {
        service.dismissSearchDialog();
    }

    @Override
    public final void applySearchList(String source, String param, List webResponse) {
        // webResponse is a raw List, so its element type is unchecked.
        service.applySearchList(source, param, webResponse);
    }

    @Override
    public final void applySearchFilter(String query, String filterType, String filterValue) {
        // query, filterType and filterValue are all Strings, so call sites must keep that order
        // themselves.
        service.applySearchFilter(query, filterType, filterValue);
    }

    @Override
    public final SearchFilterState getSearchFilterState() {
        return service.getSearchFilterState();
    }

    @Override
    public final void setSearchRequestParams(String enterMethod, String searchId, String str3) {
        service.setSearchRequestParams(enterMethod, searchId, str3);
    }

    @Override
    public final Integer getSearchIndexOf(String str) {
        // Returns a boxed Integer that may be null, whereas getSearchIndex(int) below returns a
        // primitive int.
        return service.getSearchIndexOf(str);
    }

    @Override
    public final IMusicSearchContextAbility getMusicSearchContextFor(LifecycleOwner lifecycleOwner) {
        return service.getMusicSearchContextFor(lifecycleOwner);
    }

    @Override
    public final void resetSearchFilters() {
        service.resetSearchFilters();
    }

    @Override
    public final void setSearchResultParam(SearchResultParam searchResultParam) {
        service.setSearchResultParam(searchResultParam);
    }

    @Override
    public final void logSearchParams(String str, String str2, String str3, String str4, boolean z) {
        // Four Strings then a boolean. The helper logs nothing itself; all logging happens in the
        // delegate.
        service.logSearchParams(str, str2, str3, str4, z);
    }

    @Override
    public final boolean isSearchAwemeAllowed(Aweme aweme) {
        return service.isSearchAwemeAllowed(aweme);
    }

    @Override
    public final void saveSearchPair(String searchKeyword, String str) {
        service.saveSearchPair(searchKeyword, str);
    }

    @Override
    public final boolean isSearchSaved() {
        return service.isSearchSaved();
    }

    @Override
    public final int getSearchIndex(int i) {
        // The int argument goes through as given, with no bounds check, and the int result comes
        // back as given.
        return service.getSearchIndex(i);
    }

    @Override
    public final void putSearchKeyValue(String str, String str2) {
        service.putSearchKeyValue(str, str2);
    }

    @Override
    public final int getSearchAwemeRank(Aweme aweme) {
        return service.getSearchAwemeRank(aweme);
    }

    @Override
    public final String getSearchNameAt(int i) {
        // No bounds check on i, so an out-of-range index is the delegate's to handle.
        return service.getSearchNameAt(i);
    }

    @Override
    public final boolean isSearchNameEmpty() {
        return service.isSearchNameEmpty();
    }

    @Override
    public final AssemClass<? extends ReusedUIAssem<? extends ActualReceiver>> getSearchItemAssems() {
        return service.getSearchItemAssems();
    }

    @Override
    public final void bindSearchNimble(ImageRequest2 imageRequest, Map<String, ? extends Object> map, Object obj, View view, ImageController imageController, NimbleMobAbility nimbleMobAbility) {
        // Six arguments, including two typed as Map<String, ? extends Object> and Object. The
        // latter two accept anything and are not inspected here.
        service.bindSearchNimble(imageRequest, map, obj, view, imageController, nimbleMobAbility);
    }

    @Override
    public final ISearchContextAbility getSearchContextByHierarchy(DramaBlockHierarchy dramaBlockHierarchy) {
        return service.getSearchContextByHierarchy(dramaBlockHierarchy);
    }

    @Override
    public final boolean canSearchWithHost(Context context) {
        return service.canSearchWithHost(context);
    }

    @Override
    public final View findSearchView(View view) {
        return service.findSearchView(view);
    }

    @Override
    public final void clearSearchView() {
        service.clearSearchView();
    }

    @Override
    public final boolean isSearchViewAttached() {
        return service.isSearchViewAttached();
    }

    @Override
    public final boolean isSearchAwemeReady(Aweme aweme) {
        return service.isSearchAwemeReady(aweme);
    }

    @Override
    public final List<String> getSearchResultsAt(int index) {
        // index is not checked against any size before forwarding.
        return service.getSearchResultsAt(index);
    }

    @Override
    public final boolean handleSearchAweme(FeedParam feedParam, Fragment fragment, PageInfo2 pageInfo2, Aweme aweme) {
        return service.handleSearchAweme(feedParam, fragment, pageInfo2, aweme);
    }

    @Override
    public final void addSearchCallback(String str, Fragment fragment, SearchCallbackInfo searchCallbackInfo) {
        service.addSearchCallback(str, fragment, searchCallbackInfo);
    }

    @Override
    public final Map<String, String> getSearchParamsFor(String str) {
        return service.getSearchParamsFor(str);
    }

    @Override
    public final void shareSearchPackage(SharePackage sharePackage, List list) {
        // list is raw, so its elements are unchecked.
        service.shareSearchPackage(sharePackage, list);
    }

    @Override
    public final void setSearchObserver(SearchObserver searchObserver) {
        // No observer reference is held here. isSearchObserved and getSearchObserverName also ask
        // the delegate rather than this field.
        service.setSearchObserver(searchObserver);
    }

    @Override
    public final boolean isSearchObserved() {
        return service.isSearchObserved();
    }

    @Override
    public final String getSearchObserverName() {
        return service.getSearchObserverName();
    }

    @Override
    public final boolean isSearchDirty() {
        return service.isSearchDirty();
    }

    @Override
    public final boolean isSearchFinished() {
        return service.isSearchFinished();
    }

    @Override
    public final String getSearchAwemeLabel(Aweme aweme) {
        return service.getSearchAwemeLabel(aweme);
    }

    @Override
    public final void handleSearchLink(Uri uri) {
        service.handleSearchLink(uri);
    }

    @Override
    public final String getSearchLinkText() {
        return service.getSearchLinkText();
    }

    @Override
    public final boolean isSearchLinkValid() {
        return service.isSearchLinkValid();
    }

    @Override
    public final boolean isSearchLinkReady() {
        return service.isSearchLinkReady();
    }

    @Override
    public final void clearSearchLink() {
        service.clearSearchLink();
    }

    @Override
    public final Map<String, String> getSearchLinkParams() {
        return service.getSearchLinkParams();
    }

    @Override
    public final boolean openSearchSmartInfo(Aweme aweme, HostActivity safActivity, Fragment fragment, String str, SmartSearchInfoStruct smartSearchInfoStruct, boolean z) {
        return service.openSearchSmartInfo(aweme, safActivity, fragment, str, smartSearchInfoStruct, z);
    }

    @Override
    public final SearchSmartInfo getSearchSmartInfo() {
        return service.getSearchSmartInfo();
    }

    @Override
    public final void setSearchGson(e value) {
        // The value is forwarded as is; the helper neither stores nor uses it.
        service.setSearchGson(value);
    }

    @Override
    public final ISearchContextAbility getSearchContext() {
        return service.getSearchContext();
    }

    @Override
    public final void setSearchContextParams(Map<String, String> params) {
        service.setSearchContextParams(params);
    }

    /**
     * Shares the SearchListener parameter type with bindSearchListener but forwards to a separate
     * delegate method, so the two registrations are not linked here.
     */
    @Override
    @ObsoleteMarker
    public final void registerSearchListener(SearchListener searchListener) {
        service.registerSearchListener(searchListener);
    }

    @Override
    public final String getSearchIdentifier() {
        return service.getSearchIdentifier();
    }

    @Override
    public final EcommerceSearchEntrance createEcommerceEntrance(ECSearchEntranceData eCSearchEntranceData) {
        return service.createEcommerceEntrance(eCSearchEntranceData);
    }

    @Override
    public final void bindSearchCell(Aweme aweme, PlayerManager playerManager, int searchResultIndex) {
        // searchResultIndex is a primitive int and is forwarded without range checks.
        service.bindSearchCell(aweme, playerManager, searchResultIndex);
    }

    @Override
    public final ISearchContextAbility getSearchContextByAweme(Aweme aweme) {
        return service.getSearchContextByAweme(aweme);
    }

    @Override
    public final boolean isSearchEntranceShown() {
        return service.isSearchEntranceShown();
    }

    @Override
    public final boolean isSearchReady() {
        return service.isSearchReady();
    }

    @Override
    public final void setSearchCallbacks(Function0<Unit> function0, Function0<Unit> secondFunction0) {
        // Both callbacks are Function0<Unit>, so their order, function0 then secondFunction0, is
        // not guarded by the compiler.
        service.setSearchCallbacks(function0, secondFunction0);
    }

    @Override
    public final void setSearchFlagFor(String key, boolean z) {
        service.setSearchFlagFor(key, z);
    }

    @Override
    public final ISearchContextAbility getSearchContextCurrent() {
        return service.getSearchContextCurrent();
    }

    @Override
    public final Map<String, String> getSearchAwemeMeta(Aweme aweme, String str) {
        return service.getSearchAwemeMeta(aweme, str);
    }

    @Override
    public final boolean isSearchDetached() {
        return service.isSearchDetached();
    }

    @Override
    public final void setSearchFragmentActive(Fragment fragment, boolean z) {
        service.setSearchFragmentActive(fragment, z);
    }

    @Override
    public final void openSearchFullSubmit(Aweme aweme, String str, String intentSearchType, String str3, String str4, String str5, String str6, String str7, String str8, PromotionInfo promotionInfo, String str10, String str11, String str12, String str13, String str14, Integer num, String str16, String str17, Integer num2, Integer isIntentPreSearch, Boolean penetrateItem, Boolean z, Map<String, String> map, String str23, String str24, String str25, Boolean z2, String str27, SubmitExtra submitResearchExtra, String str29, String str30) {
        // Thirty-one arguments: 1 Aweme, 21 Strings, 1 PromotionInfo, 3 Integers, 3 Booleans, 1
        // Map and 1 SubmitExtra. Position 20 is an Integer here where submitSearchFull has a
        // Boolean, and a Map sits where the other has a String, so the two lists cannot be copied
        // onto each other.
        service.openSearchFullSubmit(aweme, str, intentSearchType, str3, str4, str5, str6, str7, str8, promotionInfo, str10, str11, str12, str13, str14, num, str16, str17, num2, isIntentPreSearch, penetrateItem, z, map, str23, str24, str25, z2, str27, submitResearchExtra, str29, str30);
    }

    @Override
    public final int getSearchCount() {
        return service.getSearchCount();
    }

    @Override
    public final boolean canSearchAwemeFragment(FeedParam feedParam, Fragment fragment, Aweme aweme) {
        return service.canSearchAwemeFragment(feedParam, fragment, aweme);
    }

    @Override
    public final Long getSearchTimestamp() {
        // Boxed Long return. A null result throws only when the caller unboxes it, for example in
        // arithmetic.
        return service.getSearchTimestamp();
    }

    @Override
    public final SearchInfo getSearchInfoState() {
        return service.getSearchInfoState();
    }

    @Override
    public final List<FeedbackMultipleChoice> getSearchFeedbackOptions(String str) {
        return service.getSearchFeedbackOptions(str);
    }

    @Override
    public final int getSearchRank(BackCursor backCursor) {
        return service.getSearchRank(backCursor);
    }

    @Override
    public final String getSearchTokenValue() {
        return service.getSearchTokenValue();
    }

    @Override
    public final Map<String, String> getSearchStatusMap() {
        return service.getSearchStatusMap();
    }

    @Override
    public final void resetSearchAll() {
        // resetSearchAll does not call resetSearchState, resetSearchContext, resetSearchInput or
        // resetSearchFilters here; whatever it clears is decided by the delegate.
        service.resetSearchAll();
    }

    @Override
    public final AssemClass<? extends AssemHost> getSearchPageAssems() {
        return service.getSearchPageAssems();
    }

    @Override
    public final void clearSearchPages() {
        service.clearSearchPages();
    }

    @Override
    public final void bindSearchViewData(View view, Aweme aweme, Map<String, String> extraParamsMap) {
        service.bindSearchViewData(view, aweme, extraParamsMap);
    }

    @Override
    public final AssemClass<? extends ReusedUIAssem<? extends ActualReceiver>> getSearchWidgetAssems() {
        return service.getSearchWidgetAssems();
    }

    @Override
    public final boolean isSearchAwemeValid(Aweme aweme) {
        return service.isSearchAwemeValid(aweme);
    }

    @Override
    public final void openSearchAwemeDetail(AbilityHost host, Fragment fragment, Aweme aweme, SurveyAction action) {
        service.openSearchAwemeDetail(host, fragment, aweme, action);
    }

    @Override
    public final SearchSecurityControlValue getSearchSecurityControl() {
        return service.getSearchSecurityControl();
    }

    @Override
    public final void setSearchToken(String str) {
        // The token is not kept locally. getSearchTokenValue, getSearchTokenFor and
        // isSearchTokenValid all query the delegate.
        service.setSearchToken(str);
    }

    @Override
    public final void attachSearchLifecycle(View view, LifecycleOwner lifecycleOwner) {
        service.attachSearchLifecycle(view, lifecycleOwner);
    }

    @Override
    public final boolean isSearchTokenValid(String str) {
        return service.isSearchTokenValid(str);
    }

    @Override
    public final Map<String, String> fetchSearchParams(String str, String str2) {
        return service.fetchSearchParams(str, str2);
    }

    @Override
    public final String getSearchTokenFor(String str) {
        return service.getSearchTokenFor(str);
    }

    @Override
    public final String getSearchUserLabel(Context context, User user) {
        return service.getSearchUserLabel(context, user);
    }

    @Override
    public final JSONObject getEcommerceSearchInfo() {
        // The JSONObject is returned without copying, so the caller gets the delegate's own
        // object.
        return service.getEcommerceSearchInfo();
    }

    @Override
    public final String getLatestSearchId() {
        return service.getLatestSearchId();
    }

    @Override
    public final Map<String, String> getLogParamsFromSearch(String str, String str2, String... keys) {
        // Varargs keys arrives as an array and is forwarded as that same array. A call with no
        // keys passes an empty array, and an explicit null array passes null.
        return service.getLogParamsFromSearch(str, str2, keys);
    }

    @Override
    public final void setSearchFlagValue(boolean z) {
        service.setSearchFlagValue(z);
    }

    @Override
    public final void clearSearchFlags() {
        service.clearSearchFlags();
    }

    @Override
    public final SearchStatus getSearchStatusFor(String str) {
        return service.getSearchStatusFor(str);
    }

    @Override
    public final void showSearchImages(Fragment fragment, List<ImageData> images, int startIndex, HashMap<String, String> params) {
        // startIndex is not compared with images.size(); for example, 5 with three images reaches
        // the delegate unchanged. params is typed as a concrete HashMap.
        service.showSearchImages(fragment, images, startIndex, params);
    }

    @Override
    public final void closeSearch() {
        service.closeSearch();
    }

    @Override
    public final void resumeSearch() {
        service.resumeSearch();
    }

    @Override
    public final boolean isSearchActive() {
        return service.isSearchActive();
    }

    @Override
    public final Map<String, String> filterSearchParams(Map<String, String> extraParams) {
        return service.filterSearchParams(extraParams);
    }

    @Override
    public final void reportSearchPosition(Aweme aweme, int index, String str, int i3, int i4) {
        // index, i3 and i4 are all ints separated only by one String, so reordering them still
        // compiles.
        service.reportSearchPosition(aweme, index, str, i3, i4);
    }

    @Override
    public final ISearchContextAbility getSearchContextForView(View view) {
        return service.getSearchContextForView(view);
    }

    @Override
    public final AssemClass<? extends AssemHost> getSearchTabItems() {
        return service.getSearchTabItems();
    }

    @Override
    public final boolean isSearchRestored() {
        return service.isSearchRestored();
    }

    @Override
    public final List<CardCallback> getSearchModels() {
        return service.getSearchModels();
    }

    @Override
    public final String getSearchQueryKey() {
        return service.getSearchQueryKey();
    }

    @Override
    public final void notifyFromRnAndH5(JSONObject jsonObject) {
        // The JSONObject is neither parsed nor validated here before the delegate receives it.
        service.notifyFromRnAndH5(jsonObject);
    }

    @Override
    public final void openSearchTab(Fragment fragment, String tabName) {
        service.openSearchTab(fragment, tabName);
    }

    @Override
    public final void refreshSearch() {
        service.refreshSearch();
    }

    @Override
    public final Map<String, String> getSearchParamsByKey(String str) {
        return service.getSearchParamsByKey(str);
    }

    @Override
    public final Map<String, String> getSearchAwemeExtras(Aweme aweme) {
        return service.getSearchAwemeExtras(aweme);
    }

    @Override
    public final boolean isSearchConnected() {
        return service.isSearchConnected();
    }

    @Override
    public final boolean canSearchWithAweme(Aweme aweme, String enterMethod, String enterFrom) {
        // Parameters run enterMethod then enterFrom, the reverse of buildSearchParams and
        // buildSearchTrackMap, which take enterFrom first.
        return service.canSearchWithAweme(aweme, enterMethod, enterFrom);
    }

    @Override
    public final String getSearchJsonValue(n_2 element, String str) {
        return service.getSearchJsonValue(element, str);
    }

    @Override
    public final void saveSearchKeyValue(String str, String str2) {
        service.saveSearchKeyValue(str, str2);
    }

    @Override
    public final void attachSearchPanel(HostActivity safActivity) {
        service.attachSearchPanel(safActivity);
    }

    @Override
    public final boolean isSearchStarted() {
        return service.isSearchStarted();
    }

    @Override
    public final boolean isSearchInProgress() {
        return service.isSearchInProgress();
    }

    @Override
    public final boolean isSearchPrepared() {
        return service.isSearchPrepared();
    }

    @Override
    public final void attachSearchAweme(Aweme aweme, Object obj) {
        service.attachSearchAweme(aweme, obj);
    }

    @Override
    public final void setSearchPairFlag(String keyword, String awemeId, boolean z) {
        service.setSearchPairFlag(keyword, awemeId, z);
    }

    @Override
    public final int getSearchAwemeIndex(Aweme aweme) {
        // Primitive int result, so there is no null case from the helper's side.
        return service.getSearchAwemeIndex(aweme);
    }

    @Override
    public final ISearchContextAbility getSearchContextForParam(SearchResultParam searchResultParam) {
        return service.getSearchContextForParam(searchResultParam);
    }

    @Override
    public final boolean isSearchEmptyResult() {
        return service.isSearchEmptyResult();
    }

    @Override
    public final String getSearchKeywordText() {
        return service.getSearchKeywordText();
    }

    @Override
    public final AssemClass<? extends ReusedUIAssem<? extends ActualReceiver>> getSearchFooterAssems() {
        return service.getSearchFooterAssems();
    }

    @Override
    public final String getSearchKeywordFor(String awemeId) {
        return service.getSearchKeywordFor(awemeId);
    }

    @Override
    public final void showSearchCard(Fragment fragment, View view, Aweme aweme, String str, String str2, int i) {
        service.showSearchCard(fragment, view, aweme, str, str2, i);
    }

    @Override
    public final boolean canOpenSearchCard(Context context, Aweme aweme, Fragment fragment) {
        return service.canOpenSearchCard(context, aweme, fragment);
    }

    @Override
    public final Map<String, SearchBridge> getSearchLoaders(WebJsBridgeManager mJSBridgeManager, WeakReference<Context> weakContext) {
        // weakContext is forwarded without dereferencing, so no strong reference to the Context is
        // created here.
        return service.getSearchLoaders(mJSBridgeManager, weakContext);
    }

    @Override
    public final Map<String, String> getSearchExtrasMap() {
        // getSearchExtras has the same no-argument Map<String, String> signature but calls a
        // different delegate method, so the two results are not guaranteed equal.
        return service.getSearchExtrasMap();
    }
}
