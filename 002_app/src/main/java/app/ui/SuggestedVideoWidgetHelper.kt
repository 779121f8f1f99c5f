/*
 * Builds the RemoteViews for the suggested-video widget layout and pushes them to
 * AppWidgetManager. Each of its three drawing methods, updateWidget, showFallbackViews and
 * handleNoData, makes one of the n54, n68 or mzn groups visible. requestUpdate is the entry point:
 * it starts a SuggestedVideoUpdateJob on the IO dispatcher. The job calls back into these methods
 * and shares CacheStore's keys and the two time windows. Click actions come from IAppWidgetService
 * intents that differ in extra_jump_type.
 */
package app.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.RemoteViews
import com.bytedance.mt.protector.impl.UriProtector
import com.ss.android.ugc.aweme.IAppWidgetService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.widget.model.SuggestedVideoWidgetData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R
import java.util.concurrent.TimeUnit

object SuggestedVideoWidgetHelper {
    /**
     * 30 minutes, or 1,800,000 ms: a cache younger than this is drawn without a request.
     */
    val FRESH_WINDOW_MS = TimeUnit.MINUTES.toMillis(30)
    /**
     * 3 hours, or 10,800,000 ms: handleNoData still draws a cache younger than this.
     */
    val STALE_WINDOW_MS = TimeUnit.HOURS.toMillis(3)

    /**
     * Runs on first access to the object, so the registration happens before any helper method
     * executes.
     */
    init {
        WidgetInitRegistry.ensureLoaded()
        WidgetInitRegistry.instance.register(WidgetInitTask.instance)
    }

    object CacheStore {
        const val KEY_LAST_CACHE_TIME = "keva_key_suggest_video_last_cache_time"
        const val KEY_CACHE_DATA = "keva_key_suggest_video_cache_data"
    }

    /**
     * Returns null when the widget service is absent or buildIntent returns null; callers then
     * leave the click action unset.
     */
    fun createLaunchIntent(context: Context, isSpecialEntry: Boolean): PendingIntent? {
        val intent = pluggableSpi(IAppWidgetService::class.java)
            ?.buildIntent(context, "suggest_video_s")
            ?.apply {
                putExtra("extra_jump_type", if (isSpecialEntry) 15 else 0)
            }
        return intent?.let {
            pluggableSpi(IAppWidgetService::class.java)?.getPendingActivity(
                context,
                7,
                it
            )
        }
    }

    /**
     * The text goes into the HTML template unescaped, so markup inside it is parsed as well.
     */
    fun setBoldText(views: RemoteViews, viewId: Int, text: String?) {
        views.setTextViewText(
            viewId,
            CharSequenceUtils.fromHtml(0, "<b>$text</b>")
        )
    }

    /**
     * The widget is pushed before the cover loads, so the text appears first. WidgetCoverTarget
     * receives the same views and widgetId for the image.
     */
    fun updateWidget(context: Context, widgetId: Int, data: SuggestedVideoWidgetData) {
        val views = RemoteViews(context.packageName, R.layout.qz)

        views.setViewVisibility(R.id.n54, View.VISIBLE)
        views.setViewVisibility(R.id.n69, View.GONE)
        views.setViewVisibility(R.id.n68, View.GONE)
        views.setViewVisibility(R.id.mzn, View.GONE)
        views.setViewVisibility(R.id.tv_app_name, View.GONE)

        setBoldText(views, R.id.tv_suggest_tag, data.itemTag)
        views.setTextViewText(R.id.tv_suggest_title, data.caption)

        val deepLink = data.deepLink
        // With a deep link, the click carries extra_jump_type 16, the link itself and, when
        // present, its last path segment as extra_aweme_id; for example, a path ending in segment
        // 42 adds 42.
        val pendingIntent = if (!deepLink.isNullOrEmpty()) {
            pluggableSpi(IAppWidgetService::class.java)?.buildIntent(
                context,
                "suggest_video_s"
            )?.apply {
                putExtra("extra_jump_type", 16)
                putExtra("extra_ug_launch_url", deepLink)
                UriProtector.parse(deepLink)?.lastPathSegment?.let {
                    putExtra("extra_aweme_id", it)
                }
            }?.let {
                pluggableSpi(IAppWidgetService::class.java)?.getPendingActivity(
                    context,
                    7,
                    it
                )
            }
        } else {
            // With no deep link, the click falls back to the plain launch intent with jump type 0.
            createLaunchIntent(context, isSpecialEntry = false)
        }
        if (pendingIntent != null) {
            views.setOnClickPendingIntent(R.id.uu5, pendingIntent)
        }

        AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)

        val coverUrl = data.coverUrl
        val coverTarget = WidgetCoverTarget(
            widgetId = widgetId,
            context = context,
            views = views
        )
        val request = ImageLoader.load(coverUrl)
        request.attachContext(context)
        // RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha.
        request.bitmapConfig = Bitmap.Config.RGB_565
        request.into(coverTarget)
    }

    /**
     * Draws the n68 group with the app name; the restricted flag only changes the click target.
     */
    fun showFallbackViews(context: Context, isRestrictedMode: Boolean, widgetIds: IntArray) {
        for (widgetId in widgetIds) {
            val views = RemoteViews(context.packageName, R.layout.qz)
            views.setViewVisibility(R.id.n54, View.GONE)
            views.setViewVisibility(R.id.n69, View.GONE)
            views.setViewVisibility(R.id.mzn, View.GONE)
            views.setViewVisibility(R.id.n68, View.VISIBLE)
            views.setViewVisibility(R.id.tv_app_name, View.VISIBLE)
            setBoldText(views, R.id.tv_app_name, StringResolver3.getString(R.string.e0h))

            val pendingIntent = if (isRestrictedMode) {
                pluggableSpi(IAppWidgetService::class.java)?.buildIntent(
                    context,
                    "suggest_video_s"
                )?.apply {
                    putExtra("extra_jump_type", 3)
                }?.let {
                    pluggableSpi(IAppWidgetService::class.java)?.getPendingActivity(
                        context,
                        7,
                        it
                    )
                }
            } else {
                createLaunchIntent(context, isSpecialEntry = false)
            }

            views.setOnClickPendingIntent(R.id.uu5, pendingIntent)
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
        }
    }

    fun requestUpdate(
        context: Context,
        widgetIds: IntArray?,
        onComplete: ((Boolean) -> Unit),
        forceUpdate: Boolean
    ): Boolean {
        // Null or empty ids fail at once, with no coroutine started.
        if (widgetIds == null || widgetIds.isEmpty()) {
            onComplete(false)
            return false
        }

        // Returns true as soon as the job is launched; onComplete arrives later from the IO
        // thread.
        CoroutineScopeFactory.create(Dispatchers.IO).launch {
            SuggestedVideoUpdateJob(context, widgetIds, onComplete, forceUpdate).update()
        }
        return true
    }

    fun handleNoData(
        cacheDeltaTime: Long,
        cachedData: SuggestedVideoWidgetData?,
        widgetIds: IntArray,
        context: Context,
        ex: Exception?
    ) {
        // The range is 1 up to, but excluding, 10,800,000 ms. Example: a 2-hour-old cache
        // (7,200,000) is redrawn, while one 4 hours old, or one with delta 0, leads to the mzn
        // layout.
        if (cacheDeltaTime in 1..<STALE_WINDOW_MS && cachedData != null) {
            for (widgetId in widgetIds) {
                updateWidget(context, widgetId, cachedData)
            }
            return
        }
        // message is built but not logged
        "suggest_video_widget handleNoData, ex: $ex".apply {  }
        for (widgetId in widgetIds) {
            val views = RemoteViews(context.packageName, R.layout.qz)
            views.setViewVisibility(R.id.n54, View.GONE)
            views.setViewVisibility(R.id.n69, View.GONE)
            views.setViewVisibility(R.id.n68, View.GONE)
            // Only the mzn group shows here; tv_app_name keeps the layout's default visibility.
            views.setViewVisibility(R.id.mzn, View.VISIBLE)
            val pendingIntent = createLaunchIntent(context, isSpecialEntry = false)
            if (pendingIntent != null) {
                views.setOnClickPendingIntent(R.id.uu5, pendingIntent)
            }
            AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views)
        }
    }
}
