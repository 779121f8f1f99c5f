/*
 * Opens the image picker for photo comments and checks whether a work qualifies for them. launch
 * chooses one of two routes from a feature gate. The publisher route hands every argument to
 * CommentPhotoPublisher. The fallback route builds an album intent through plugin services and
 * starts it through the router for a result. Tracking runs only when the chosen route gets past
 * all of its early returns.
 */
package app.ui

import android.content.Context
import android.content.Intent
import com.bytedance.ies.foundation.activity.BaseActivity
import com.ss.android.ugc.aweme.external.IExternalAlbumService
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService

// 打开图评选图入口（新发布流程 / 相册插件兼容流程）
object CommentPhotoLauncher {

    /**
     * Used by the publisher route when the caller passes no callback; the fallback route forwards
     * the caller's callback unchanged, even when it is null.
     */
    val defaultCallback: DefaultCommentCallback = DefaultCommentCallback()

    fun launch(
        host: OpenAlbumRouter,
        requestCode: Int = 0,
        enterMethod: String = CommentPanelSource.COMMENT_PANEL_UPLOAD.description,
        defaultImages: List<MediaItem>? = null,
        phoneInfo: Map<String, String>? = null,
        extraParams: Map<String, String>? = null,
        awemeType: Int? = null,
        callback: CommentPhotoCallback? = null
    ) {
        // Without a context neither route runs, so nothing is launched or tracked.
        val context: Context = host.context ?: return
        val usePublisher = PhotoCommentFeatureGate.isEnabled()
        if (usePublisher) {
            // The publisher needs a BaseActivity; any other host activity aborts silently.
            val activity = host.findActivity() as? BaseActivity ?: return
            val published = CommentPhotoPublisher.publish(
                publishSource = activity,
                router = host,
                requestCode = requestCode,
                enterMethod = enterMethod,
                awemeType = awemeType,
                defaultImages = defaultImages,
                phoneInfo = phoneInfo,
                extraParams = extraParams,
                callback = callback ?: defaultCallback
            )
            // A refused publish returns before the tracking call below.
            if (!published) return
        } else {
            val pluginService = pluggableSpi(CreativeToolsPluginService::class.java) ?: return
            // The plugin check is keyed by the entry source, so each enterMethod value gets its
            // own "comment_photo_" key.
            if (!pluginService.isEnabledFor(context, "comment_photo_$enterMethod", true)) return
            val albumService = pluggableSpi(IExternalAlbumService::class.java) ?: return
            val intent: Intent = albumService.createAlbumIntent(
                context, requestCode, requestCode
            ).apply {
                // A config value of 1 gives a 3-column grid; any other value gives 4.
                val columnCount = if (ColumnCountConfig.config.value == 1) 3 else 4
                putExtra("key_set_column_count", columnCount)
                putExtra("shoot_way", "photo_comment")
                putExtra("shoot_enter_method", enterMethod)
                awemeType?.let { putExtra("aweme_type", it) }
            }
            host.launchForResult(host, intent, requestCode, null, callback)
        }
        // Reached only after a successful publish or after the album intent was launched.
        AssemLoader.track()
    }

    // 判断是否为合规图评作品（非广告 + 非盲区地区）
    fun isEligibleForPhotoComment(aweme: Aweme?, isOuterFeed: Boolean): Boolean {
        // Every check must pass: a non-null work, a non-empty region, no ad traffic, the region
        // switch on, a region outside the blind-area list, and not an outer feed. Any single
        // failure returns false.
        if (aweme == null) return false
        val region = aweme.region
        if (region.isNullOrEmpty()) return false
        if (aweme.isAdTraffic()) return false
        if (!RegionFilterSwitch.isEnabled()) return false
        val blindAreaCountries = BlindAreaRegionHolder.regions.value
        return !blindAreaCountries.contains(aweme.region) && !isOuterFeed
    }
}
