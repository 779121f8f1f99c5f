/*
 * Declares the visual and photo search service that other code calls for yes/no checks, for
 * launching searches, for caching and history keyed by a Long requestId plus a String key, and for
 * reporting events. Every reference-typed parameter is nullable, so any implementation has to
 * accept null for activities, bitmaps, awemes, callbacks and tracking strings. Most members either
 * return a Boolean or return nothing, so callers mostly ask questions or fire actions and do not
 * get data back. SearchVisualSearchServiceDefaultImpl is the only implementation in this document,
 * and it answers every Boolean query with false.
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
import app.ui.SearchItemHolder
import app.ui.UploadCallback2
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

/**
 * Only getImageSize, buildSearchUrl and getSearchKeyword promise a non-null result; every other
 * reference return type is nullable, and callers must check it before use.
 */
interface ISearchVisualSearchService {

    fun isVisualSearchEnabled(): Boolean

    /**
     * In SearchVisualSearchServiceDefaultImpl this is the one method that reloads shared holder
     * state: it reassigns SearchConfigHolder, SearchTabHolder and SearchPageHolder from their read
     * calls.
     */
    fun resetConfigs()

    /**
     * The default implementation writes false to VisualSearchFlags.enabled and nothing else, so
     * calling it again has no further effect.
     */
    fun clearVisualSearchFlag()

    /**
     * enabled is an ordinary argument passed in with the event, not a switch held by the service.
     */
    fun sendVisualSearchEvent(
        eventName: String?,
        enterFrom: String?,
        searchId: String?,
        extra: String?,
        enabled: Boolean
    )

    fun onVisualSearchStart()

    fun onVisualSearchStop()

    fun shouldShowSmartSearch(
        aweme: Aweme?,
        activity: HostActivity?,
        fragment: Fragment?,
        smartSearchInfo: SmartSearchInfoStruct?,
        fromFeed: Boolean
    ): Boolean

    fun releaseResources()

    fun shouldOpenSearchResult(
        aweme: Aweme?,
        activity: HostActivity?,
        fragment: Fragment?,
        enterFrom: String?,
        smartSearchInfo: SmartSearchInfoStruct?
    ): Boolean

    /**
     * Returns the assem class rather than an instance, while getReusedUISlot returns an instance;
     * both can be null.
     */
    fun getReusedUISlotAsync(): AssemClass<out ReusedUISlotAssem<out ActualReceiver>>?

    fun cacheBitmap(requestId: Long, bitmap: Bitmap?, key: String?)

    fun isVisualSearchPage(fragment: Fragment?): Boolean

    fun setSearchEnabled(enable: Boolean)

    /**
     * The result type is a non-null Pair of Ints; the default implementation returns (0, 0) and
     * never calls the callback.
     */
    fun getImageSize(callback: UploadCallback2?): Pair<Int, Int>

    fun getReusedUISlot(): ReusedUISlotAssem<out ActualReceiver>?

    fun cacheImageBytes(requestId: Long, key: String?, data: ByteArray?)

    /**
     * index and count are plain Ints with no declared range, so any range checking is left to the
     * implementation.
     */
    fun handleImageList(list: List<String>?, index: Int, count: Int, callback: UploadCallback2?)

    fun isSearchUrl(url: String?): Boolean

    fun isSearchResultFragment(fragment: Fragment?): Boolean

    fun createOverlayDrawable(intensity: Float, highlight: Float, enabled: Boolean): Drawable?

    fun hasCameraPermission(context: Context?): Boolean

    fun openVisualSearch(
        activity: HostActivity?,
        model: VisualSearchEnterModel?,
        enterFrom: String?,
        callback: (() -> Unit)?
    )

    /**
     * Here sceneId is an Int, while startVisualSearchRequest and logVisualSearchDetail take
     * sceneId as a String, so callers must convert between the two forms.
     */
    fun onTakePhotoResult(
        activity: EcTakePhotoActivity?,
        sourceActivity: EcTakePhotoActivity?,
        bitmap: Bitmap?,
        photoPath: String?,
        callback: UploadCallback2?,
        eventType: String?,
        channelId: String?,
        searchId: String?,
        enterFrom: String?,
        featureSearchKey: String?,
        photoSearch: String?,
        sceneId: Int,
        closePage: String?,
        pageFrom: String?,
        headers: Map<*, *>?,
        previousPage: String?,
        enterSearchFrom: String?,
        fallbackUrl: String?,
        enableVideo: Boolean
    )

    fun startImageSearch(
        request: ImageSearchRequest?,
        imageUrl: String?,
        event: Boolean,
        clearStack: Boolean,
        callback: ImageSearchCallback?
    )

    fun getSearchSessionId(): String?

    fun reportVisualSearchParams(
        success: Boolean,
        response: JSONObject?,
        statusCode: Int,
        searchId: String?,
        errorCode: Int?,
        errorMessage: String?,
        fromCache: Boolean,
        fromHistory: Boolean,
        duration: Float,
        scene: Int,
        enterFrom: String?,
        requestId: String?,
        extra: Map<String, String>?
    )

    /**
     * Takes the same (requestId, key) pair as cacheBitmap, cacheImageBytes and deleteHistoryItem,
     * so all four must be given identical values to refer to one entry.
     */
    fun isHistoryItemExists(requestId: Long, key: String?): Boolean

    /**
     * Geometry arrives as nullable boxed Ints (width, height, top, left) plus an optional
     * RectangleF, while isFromHistory is a nullable Boolean and most other flags are non-null;
     * argument order matters because many neighbouring parameters share a type.
     */
    fun startVisualSearchRequest(
        activity: HostActivity?,
        bitmap: Bitmap?,
        aweme: Aweme?,
        result: String?,
        scene: String?,
        query: String?,
        isFromFeed: Boolean,
        position: Long?,
        items: List<*>?,
        width: Int?,
        height: Int?,
        top: Int?,
        left: Int?,
        duration: Long?,
        searchFrom: String?,
        forcedQuery: String?,
        previousQuery: String?,
        from: String?,
        searchId: String?,
        impressionToken: String?,
        searchImpressionToken: String?,
        previousForcedQuery: String?,
        isForcedSearch: Boolean,
        isExpanded: Boolean,
        previousType: String?,
        type: String?,
        rect: RectangleF?,
        scrollDirection: Int,
        inputType: String?,
        isLocked: Boolean,
        hasNewEvent: Boolean,
        searchType: Int?,
        sceneId: String?,
        isSearchBoxLoading: Boolean,
        isFromHistory: Boolean?,
        scale: Float?
    )

    fun getHistoryItems(): List<VisualSearchHistoryDataItem>?

    fun showSearchResultPage(
        fragment: Fragment?,
        aweme: Aweme?,
        awemeId: String?,
        imageUrl: String?,
        position: Long?,
        searchKeyword: String?,
        items: List<*>?
    )

    fun isSupportedImageUrl(imageUrl: String?): Boolean

    fun shouldHandleSearchClick(
        aweme: Aweme?,
        activity: HostActivity?,
        fragment: Fragment?,
        keyword: String?,
        clickParams: SearchClickParams?,
        extra: String?,
        itemHolder: SearchItemHolder?,
        smartSearchInfo: SmartSearchInfoStruct?,
        visualSearchInfo: VisualSearchInfoStruct?,
        clickContext: SearchClickContext?
    ): Boolean

    fun deleteHistoryItem(requestId: Long, key: String?)

    fun addCallback(callback: AwS558S0100000_24_I1?)

    fun isLoading(): Boolean

    /**
     * The bounds come as four non-null Doubles in the order left, top, right, bottom, unlike the
     * nullable Int top and left in the request methods.
     */
    fun logVisualSearchDetail(
        activity: HostActivity?,
        parentActivity: HostActivity?,
        bitmap: Bitmap?,
        left: Double,
        top: Double,
        right: Double,
        bottom: Double,
        searchId: String?,
        enterFrom: String?,
        imageUrl: String?,
        searchUrl: String?,
        sceneId: String?,
        historyItem: VisualSearchHistoryDataItem?,
        index: Int?,
        entrySource: EntrySource?,
        type: Int?,
        queryType: String?,
        callback: Function0<*>?,
        extra: String?,
        requestId: String?
    )

    fun preloadSearchPage(query: String?, fromUrl: String?, scene: String?)

    fun getSearchExtra(): Any?

    fun saveSearchImage(activity: HostActivity?, bitmap: Bitmap?, aweme: Aweme?, path: String?)

    fun isPhotoSearchEnabled(): Boolean

    fun isFirstLaunch(): Boolean

    /**
     * Must return a non-null String even when pageName or query is null.
     */
    fun buildSearchUrl(pageName: String?, query: String?): String

    fun dismissVisualSearch()

    fun isDarkModeEnabled(): Boolean

    fun isCameraAvailable(context: Context?): Boolean

    /**
     * scene is an Int? here, an Int in reportVisualSearchParams and a String? in
     * startVisualSearchRequest; the same name does not mean the same type across methods.
     */
    fun submitSearchRequest(
        activity: HostActivity?,
        bitmap: Bitmap?,
        aweme: Aweme?,
        keyword: String?,
        searchId: String?,
        isLoading: Boolean,
        imageUrl: String?,
        position: Long?,
        width: Int?,
        height: Int?,
        top: Int?,
        left: Int?,
        duration: Long?,
        enterFrom: String?,
        isFromHistory: Boolean,
        scene: Int?,
        extra: String?
    )

    fun isMixFeedValid(feed: SearchMixFeed?): Boolean

    fun openPhotoSearch(context: Context?, params: PhotoSearchEnterParams?, callback: Function0<*>?)

    fun onSearchFailed(errorCode: String?, errorStack: String?, awemeId: String?)

    fun getAwemeFromItem(item: AbilityHost?): Aweme?

    fun onSmartSearchHidden()

    fun isVisualSearchOpen(): Boolean

    fun getSearchKeyword(): String

    /**
     * The position is a plain Int with no declared bounds, and the result is nullable, so
     * out-of-range positions can be answered with null.
     */
    fun getSlotView(position: Int): CoordinatorBehavior<View>?

    fun getScaleRatio(bitmapWidth: Int, bitmapHeight: Int): Float?
}
