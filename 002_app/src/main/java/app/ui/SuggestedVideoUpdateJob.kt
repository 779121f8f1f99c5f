/*
 * Refreshes a set of app widgets with one suggested video. update checks, in order, restricted
 * mode, device consent and an optional login gate; each of these draws a static layout and stops.
 * After the gates it reads a cached SuggestedVideoWidgetData and its timestamp from
 * SuggestedVideoKeva. A cache younger than FRESH_WINDOW_MS is drawn as is; otherwise the code
 * fetches from ISuggestedVideoApi and rewrites the cache when the item is complete. All drawing
 * goes through SuggestedVideoWidgetHelper, whose handleNoData picks between the older cache and an
 * empty layout when the fetch yields nothing usable.
 */
package app.ui

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.View
import android.widget.RemoteViews
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.IAccountService
import com.ss.android.ugc.aweme.IAppWidgetService
import com.ss.android.ugc.aweme.compliance.api.services.consent.IPNSDeviceConsentService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.widget.api.ISuggestedVideoApi
import com.ss.android.ugc.aweme.widget.model.SuggestedVideoResponse
import com.ss.android.ugc.aweme.widget.model.SuggestedVideoWidgetData
import online.lihon.tiktok.R

/**
 * One instance covers one update run for widgetIds; onComplete may be null, and forceUpdate skips
 * only the fresh-cache shortcut, not the gates.
 */
class SuggestedVideoUpdateJob(
    private val context: Context,
    private val widgetIds: IntArray,
    private val onComplete: ((Boolean) -> Unit)?,
    private val forceUpdate: Boolean
) {

    /**
     * Each normal exit calls onComplete with true, including the fallback and no-data exits, so
     * true means the run finished, not that a video was shown.
     */
    suspend fun update() {
        // Restricted mode check
        if (AuthorUtils.isRestrictedMode()) {
            // The true flag makes the click open the intent with extra_jump_type 3 instead of the
            // plain launch intent.
            SuggestedVideoWidgetHelper.showFallbackViews(context, true, widgetIds)
            onComplete?.invoke(true)
            return
        }

        // Consent check
        val consentService =
            ServiceManager.get().getService(IPNSDeviceConsentService::class.java)
        // Without consent, nothing is read from the cache or the network.
        if (!consentService.isConsentGranted(null)) {
            SuggestedVideoWidgetHelper.showFallbackViews(context, false, widgetIds)
            onComplete?.invoke(true)
            return
        }

        // Login check (only when logged-in gate is enabled)
        if (WidgetGate.isEnabled()) {
            val accountService =
                ServiceManager.get().getService(IAccountService::class.java)
            // This check runs only while WidgetGate is enabled; with the gate off, logged-out
            // users go on to the cache and fetch.
            if (!accountService.userService.isLogin) {
                for (widgetId in widgetIds) {
                    val remoteViews = RemoteViews(context.packageName, R.layout.qz)
                    // 8 and 0 are View.GONE and View.VISIBLE, so only the n69 group shows among
                    // the four content groups.
                    remoteViews.setViewVisibility(R.id.n54, 8)
                    remoteViews.setViewVisibility(R.id.mzn, 8)
                    remoteViews.setViewVisibility(R.id.n68, 8)
                    remoteViews.setViewVisibility(R.id.n69, 0) // login prompt
                    SuggestedVideoWidgetHelper.setBoldText(remoteViews, R.id.cyh, StringResolver3.getString(R.string.ljt))
                    remoteViews.setViewVisibility(R.id.tv_app_name, View.VISIBLE)
                    SuggestedVideoWidgetHelper.setBoldText(remoteViews, R.id.tv_app_name, StringResolver3.getString(R.string.e0h))
                    // isSpecialEntry true sets extra_jump_type 15 on the launch intent.
                    val launchIntent = SuggestedVideoWidgetHelper.createLaunchIntent(
                        context,
                        isSpecialEntry = true
                    )
                    // When the widget service or its intent is missing, the widget is drawn with
                    // no click action.
                    if (launchIntent != null) {
                        remoteViews.setOnClickPendingIntent(R.id.uu5, launchIntent)
                    }
                    AppWidgetManager.getInstance(context).updateAppWidget(widgetId, remoteViews)
                }
                onComplete?.invoke(true)
                return
            }
        }

        val now = System.currentTimeMillis()
        // No stored time reads as 0, so the delta equals now and falls outside both windows. A
        // clock set back gives a negative delta, which every window check rejects.
        val cacheDeltaTime =
            now - SuggestedVideoKeva.availableCacheStore.value.getLong(
                SuggestedVideoWidgetHelper.CacheStore.KEY_LAST_CACHE_TIME,
                0L
            )
        // message is built but not logged
        "suggest_video_widget cache deltaTime: $cacheDeltaTime".apply {  }

        // The cache is read before the freshness test because the no-data paths below also fall
        // back on it. Bad JSON becomes null here instead of ending the run.
        val cachedData = try {
            val cacheJson =
                SuggestedVideoKeva.availableCacheStore.value.getString(
                    SuggestedVideoWidgetHelper.CacheStore.KEY_CACHE_DATA,
                    ""
                )
            if (cacheJson.isNullOrEmpty()) {
                null
            } else {
                Gson().fromJson(cacheJson, SuggestedVideoWidgetData::class.java)
            }
        } catch (_: Throwable) {
            null
        }

        // Example: a cache written 20 minutes ago gives 1,200,000 ms, under the 1,800,000 ms
        // window, so no request is made; at 45 minutes the request goes ahead.
        if (
            CacheFeatureHolder.cacheFeatureLazy.value &&
            !forceUpdate &&
            cacheDeltaTime > 0 &&
            cacheDeltaTime < SuggestedVideoWidgetHelper.FRESH_WINDOW_MS &&
            cachedData != null
        ) {
            for (widgetId in widgetIds) {
                SuggestedVideoWidgetHelper.updateWidget(context, widgetId, cachedData)
            }
            onComplete?.invoke(true)
            return
        }

        try {
            if (PreloadFeatureHolder.preloadFeatureLazy.value) {
                // The push starter runs before the request, and only when the preload flag is on.
                PushInitializer.pushStarter.start()
            }

            pluggableSpi(IAppWidgetService::class.java)?.reportWidgetRequest(
                "suggest_video",
                "suggest_video_s"
            )
            // A failed cast of lookupTable to ISuggestedVideoApi, or a failing call, throws into
            // the catch below.
            val response: SuggestedVideoResponse? = Awaiter.await(
                (UploadTags.lookupTable.value as ISuggestedVideoApi).fetchSuggestVideos(101010, "")
            )

            val error = response?.error
            // Only an error block whose code is "ok" counts as usable. A null response or any
            // other code goes to handleNoData with no exception.
            if (error != null && error.code == "ok") {
                // a matching error message shows the fallback views
                if (ResponseMessageFilter.matches(error.message)) {
                    SuggestedVideoWidgetHelper.showFallbackViews(context, false, widgetIds)
                } else {
                    val suggestVideos = response?.data?.suggestVideos

                    // Only the item returned by ListUtils.getFirst is considered; later items are
                    // ignored.
                    val item = suggestVideos?.let { ListUtils.getFirst(it) }
                    val widgetData = item?.let {
                        val itemInfo = it.itemInfo
                        val linkInfo = it.linkInfo
                        val coverUrl = itemInfo?.coverImage?.url
                        val caption = itemInfo?.caption
                        val itemTag = itemInfo?.itemTag
                        val deepLink = linkInfo?.deepLink

                        // Cover, caption and deep link are all required, and the tag falls back to
                        // "". For example, an item with a cover and caption but an empty deep link
                        // yields null.
                        if (!coverUrl.isNullOrEmpty() && !caption.isNullOrEmpty() && !deepLink.isNullOrEmpty()) {
                            SuggestedVideoWidgetData(
                                caption = caption,
                                coverUrl = coverUrl,
                                itemTag = itemTag ?: "",
                                deepLink = deepLink
                            )
                        } else {
                            null
                        }
                    }

                    // when no usable item, check cache
                    if (widgetData == null) {
                        SuggestedVideoWidgetHelper.handleNoData(
                            cacheDeltaTime = cacheDeltaTime,
                            cachedData = cachedData,
                            widgetIds = widgetIds,
                            context = context,
                            ex = null
                        )
                    } else {
                        // The timestamp uses the current time, not now, and the cache is only
                        // overwritten by a complete item, so a bad response never replaces good
                        // cached data.
                        SuggestedVideoKeva.availableCacheStore.value.storeLong(
                            SuggestedVideoWidgetHelper.CacheStore.KEY_LAST_CACHE_TIME,
                            System.currentTimeMillis()
                        )
                        SuggestedVideoKeva.availableCacheStore.value.storeString(
                            SuggestedVideoWidgetHelper.CacheStore.KEY_CACHE_DATA,
                            GsonProtectorUtils.toJson(Gson(), widgetData)
                        )
                        for (widgetId in widgetIds) {
                            SuggestedVideoWidgetHelper.updateWidget(context, widgetId, widgetData)
                        }
                    }
                }
            } else {
                SuggestedVideoWidgetHelper.handleNoData(
                    cacheDeltaTime = cacheDeltaTime,
                    cachedData = cachedData,
                    widgetIds = widgetIds,
                    context = context,
                    ex = null
                )
            }
            // Success is reported for every path inside the try that doesn't throw, including the
            // fallback and no-data branches.
            pluggableSpi(IAppWidgetService::class.java)?.reportWidgetResult(
                1,
                0,
                "suggest_video",
                "suggest_video_s",
                ""
            )
            onComplete?.invoke(true)
        } catch (e: Exception) {
            // Failure reporting comes before handleNoData, so a stale-enough cache can still be
            // drawn after an exception.
            pluggableSpi(IAppWidgetService::class.java)?.reportWidgetResult(
                0,
                ExceptionWrapper.getErrorCode(e, null),
                "suggest_video",
                "suggest_video_s",
                e.message ?: ""
            )
            SuggestedVideoWidgetHelper.handleNoData(
                cacheDeltaTime = cacheDeltaTime,
                cachedData = cachedData,
                widgetIds = widgetIds,
                context = context,
                ex = e
            )
            onComplete?.invoke(true)
        }
    }
}
