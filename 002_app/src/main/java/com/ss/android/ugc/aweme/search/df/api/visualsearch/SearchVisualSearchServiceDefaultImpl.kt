/*
 * Implements the visual search service as a set of fixed answers: every Boolean query returns
 * false, every nullable getter returns null, getImageSize returns (0, 0), and buildSearchUrl and
 * getSearchKeyword return an empty string. Every Unit method has an empty body except resetConfigs
 * and clearVisualSearchFlag. Those two are the only members that change anything: they assign
 * shared properties on SearchConfigHolder, SearchTabHolder, SearchPageHolder and
 * VisualSearchFlags, which other code may read. No member reads those properties back or keeps any
 * state of its own, so calls may arrive in any order and any number of times and still give the
 * same results.
 */
package com.ss.android.ugc.aweme.search.df.api.visualsearch

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.AbilityHost
import app.ui.ActualReceiver
import app.ui.AssemClass
import app.ui.CoordinatorBehavior
import app.ui.EntrySource
import app.ui.HostActivity
import app.ui.ImageSearchCallback
import app.ui.ImageSearchRequest
import app.ui.SearchClickContext
import app.ui.SearchClickParams
import app.ui.SearchConfigHolder
import app.ui.SearchItemHolder
import app.ui.SearchPageHolder
import app.ui.SearchTabHolder
import app.ui.UploadCallback2
import app.ui.VisualSearchFlags
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.ecommerce.search.vision.record.EcTakePhotoActivity
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.search.SmartSearchInfoStruct
import com.ss.android.ugc.aweme.feed.model.search.VisualSearchInfoStruct
import com.ss.android.ugc.aweme.search.model.VisualSearchEnterModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.core.model.SearchMixFeed
import com.ss.android.ugc.aweme.search.smartsearch.model.RectangleF
import com.ss.android.ugc.aweme.search.visualsearch.history.model.VisualSearchHistoryDataItem
import com.ss.android.ugc.aweme.vision.model.PhotoSearchEnterParams
import kotlin.jvm.internal.AwS558S0100000_24_I1
import org.json.JSONObject

class SearchVisualSearchServiceDefaultImpl : ISearchVisualSearchService {

    /**
     * Returns false without reading SearchConfigHolder or VisualSearchFlags, so resetConfigs and
     * clearVisualSearchFlag have no effect on this answer.
     */
    override fun isVisualSearchEnabled(): Boolean = false

    /** 重新读取各配置持有者的缓存值 */
    override fun resetConfigs() {
        // Passes false to read and overwrites enabled with the result, so any value assigned to
        // SearchConfigHolder.enabled earlier is discarded.
        SearchConfigHolder.enabled = SearchConfigHolder.read(false)
        // Each assignment uses only its own holder's read, so the three lines do not depend on one
        // another's results.
        SearchTabHolder.state = SearchTabHolder.read()
        SearchPageHolder.state = SearchPageHolder.read()
    }

    override fun clearVisualSearchFlag() {
        // This is the only write to VisualSearchFlags in the class; it leaves the flag false
        // whatever its previous value.
        VisualSearchFlags.enabled = false
    }

    /**
     * None of the arguments are read, including enabled, so every event is dropped.
     */
    override fun sendVisualSearchEvent(
        eventName: String?, enterFrom: String?, searchId: String?, extra: String?, enabled: Boolean
    ) {}

    override fun onVisualSearchStart() {}

    override fun onVisualSearchStop() {}

    /**
     * Returns false for any combination of arguments, including non-null aweme and info structs,
     * so no input can make smart search show through this implementation.
     */
    override fun shouldShowSmartSearch(
        aweme: Aweme?, activity: HostActivity?, fragment: Fragment?,
        smartSearchInfo: SmartSearchInfoStruct?, fromFeed: Boolean
    ): Boolean = false

    override fun releaseResources() {}

    override fun shouldOpenSearchResult(
        aweme: Aweme?, activity: HostActivity?, fragment: Fragment?,
        enterFrom: String?, smartSearchInfo: SmartSearchInfoStruct?
    ): Boolean = false

    /**
     * Both slot getters return null, so callers have to handle a missing assem class and a missing
     * instance.
     */
    override fun getReusedUISlotAsync(): AssemClass<out ReusedUISlotAssem<out ActualReceiver>>? = null

    override fun cacheBitmap(requestId: Long, bitmap: Bitmap?, key: String?) {}

    override fun isVisualSearchPage(fragment: Fragment?): Boolean = false

    override fun setSearchEnabled(enable: Boolean) {}

    /**
     * Returns Pair(0, 0) whatever callback is passed, and the callback is never invoked.
     */
    override fun getImageSize(callback: UploadCallback2?): Pair<Int, Int> = Pair(0, 0)

    override fun getReusedUISlot(): ReusedUISlotAssem<out ActualReceiver>? = null

    override fun cacheImageBytes(requestId: Long, key: String?, data: ByteArray?) {}

    /**
     * index and count are ignored, so no range check is made for any values, including negative
     * ones.
     */
    override fun handleImageList(list: List<String>?, index: Int, count: Int, callback: UploadCallback2?) {}

    override fun isSearchUrl(url: String?): Boolean = false

    override fun isSearchResultFragment(fragment: Fragment?): Boolean = false

    override fun createOverlayDrawable(intensity: Float, highlight: Float, enabled: Boolean): Drawable? = null

    override fun hasCameraPermission(context: Context?): Boolean = false

    override fun openVisualSearch(
        activity: HostActivity?, model: VisualSearchEnterModel?, enterFrom: String?, callback: (() -> Unit)?
    ) {}

    /**
     * Every argument is ignored; neither activity is touched and the callback is never invoked.
     */
    override fun onTakePhotoResult(
        activity: EcTakePhotoActivity?, sourceActivity: EcTakePhotoActivity?, bitmap: Bitmap?,
        photoPath: String?, callback: UploadCallback2?, eventType: String?, channelId: String?,
        searchId: String?, enterFrom: String?, featureSearchKey: String?, photoSearch: String?,
        sceneId: Int, closePage: String?, pageFrom: String?, headers: Map<*, *>?,
        previousPage: String?, enterSearchFrom: String?, fallbackUrl: String?, enableVideo: Boolean
    ) {}

    /**
     * The callback is never invoked, so code that waits for an ImageSearchCallback result gets no
     * signal from this implementation.
     */
    override fun startImageSearch(
        request: ImageSearchRequest?,
        imageUrl: String?,
        event: Boolean,
        clearStack: Boolean,
        callback: ImageSearchCallback?
    ) {}

    override fun getSearchSessionId(): String? = null

    /**
     * Reports are discarded whether success is true or false.
     */
    override fun reportVisualSearchParams(
        success: Boolean, response: JSONObject?, statusCode: Int, searchId: String?,
        errorCode: Int?, errorMessage: String?, fromCache: Boolean, fromHistory: Boolean,
        duration: Float, scene: Int, enterFrom: String?, requestId: String?,
        extra: Map<String, String>?
    ) {}

    /**
     * There is no cache here, so any (requestId, key) reports absent. This matches getHistoryItems
     * returning null and deleteHistoryItem doing nothing.
     */
    override fun isHistoryItemExists(requestId: Long, key: String?): Boolean = false

    override fun startVisualSearchRequest(
        activity: HostActivity?, bitmap: Bitmap?, aweme: Aweme?, result: String?, scene: String?,
        query: String?, isFromFeed: Boolean, position: Long?, items: List<*>?,
        width: Int?, height: Int?, top: Int?, left: Int?, duration: Long?, searchFrom: String?,
        forcedQuery: String?, previousQuery: String?, from: String?, searchId: String?,
        impressionToken: String?, searchImpressionToken: String?, previousForcedQuery: String?,
        isForcedSearch: Boolean, isExpanded: Boolean, previousType: String?,
        type: String?, rect: RectangleF?, scrollDirection: Int, inputType: String?,
        isLocked: Boolean, hasNewEvent: Boolean, searchType: Int?, sceneId: String?,
        isSearchBoxLoading: Boolean, isFromHistory: Boolean?, scale: Float?
    ) {}

    override fun getHistoryItems(): List<VisualSearchHistoryDataItem>? = null

    override fun showSearchResultPage(
        fragment: Fragment?, aweme: Aweme?, awemeId: String?, imageUrl: String?,
        position: Long?, searchKeyword: String?, items: List<*>?
    ) {}

    override fun isSupportedImageUrl(imageUrl: String?): Boolean = false

    override fun shouldHandleSearchClick(
        aweme: Aweme?, activity: HostActivity?, fragment: Fragment?, keyword: String?,
        clickParams: SearchClickParams?, extra: String?, itemHolder: SearchItemHolder?,
        smartSearchInfo: SmartSearchInfoStruct?, visualSearchInfo: VisualSearchInfoStruct?,
        clickContext: SearchClickContext?
    ): Boolean = false

    override fun deleteHistoryItem(requestId: Long, key: String?) {}

    override fun addCallback(callback: AwS558S0100000_24_I1?) {}

    /**
     * Always false, since no request is ever started.
     */
    override fun isLoading(): Boolean = false

    /**
     * No logging happens, and callback is not invoked.
     */
    override fun logVisualSearchDetail(
        activity: HostActivity?, parentActivity: HostActivity?, bitmap: Bitmap?,
        left: Double, top: Double, right: Double, bottom: Double,
        searchId: String?, enterFrom: String?, imageUrl: String?, searchUrl: String?, sceneId: String?,
        historyItem: VisualSearchHistoryDataItem?, index: Int?, entrySource: EntrySource?,
        type: Int?, queryType: String?, callback: Function0<*>?, extra: String?, requestId: String?
    ) {}

    override fun preloadSearchPage(query: String?, fromUrl: String?, scene: String?) {}

    override fun getSearchExtra(): Any? = null

    override fun saveSearchImage(activity: HostActivity?, bitmap: Bitmap?, aweme: Aweme?, path: String?) {}

    override fun isPhotoSearchEnabled(): Boolean = false

    override fun isFirstLaunch(): Boolean = false

    /**
     * Returns an empty string for any pageName and query, including null.
     */
    override fun buildSearchUrl(pageName: String?, query: String?): String = ""

    override fun dismissVisualSearch() {}

    override fun isDarkModeEnabled(): Boolean = false

    override fun isCameraAvailable(context: Context?): Boolean = false

    override fun submitSearchRequest(
        activity: HostActivity?, bitmap: Bitmap?, aweme: Aweme?, keyword: String?,
        searchId: String?, isLoading: Boolean, imageUrl: String?, position: Long?,
        width: Int?, height: Int?, top: Int?, left: Int?, duration: Long?,
        enterFrom: String?, isFromHistory: Boolean, scene: Int?, extra: String?
    ) {}

    /**
     * Treats every feed as invalid, including a non-null one.
     */
    override fun isMixFeedValid(feed: SearchMixFeed?): Boolean = false

    override fun openPhotoSearch(context: Context?, params: PhotoSearchEnterParams?, callback: Function0<*>?) {}

    override fun onSearchFailed(errorCode: String?, errorStack: String?, awemeId: String?) {}

    /**
     * Returns null for any item, so callers have to handle a missing Aweme.
     */
    override fun getAwemeFromItem(item: AbilityHost?): Aweme? = null

    override fun onSmartSearchHidden() {}

    override fun isVisualSearchOpen(): Boolean = false

    /**
     * Non-null as the interface requires; it is empty because no keyword is ever stored.
     */
    override fun getSearchKeyword(): String = ""

    override fun getSlotView(position: Int): CoordinatorBehavior<View>? = null

    /**
     * Returns null for any dimensions, including zero or negative ones, so no ratio is ever
     * computed.
     */
    override fun getScaleRatio(bitmapWidth: Int, bitmapHeight: Int): Float? = null
}
