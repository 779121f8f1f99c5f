/*
 * Shows or hides the auto-post traffic row on the preview settings. It fetches the posts live
 * traffic settings and hides the row when they are missing or needDisplay is false. Otherwise it
 * shows the row, sets the red dot from the cached auto-post preference and logs clicks. It must be
 * called from a coroutine.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge
import com.bytedance.android.livesdk.chatroom.model.PostsLiveTrafficSettings

suspend fun PreviewSettingsConfigBridge.initTrafficFromPostsView(itemViews: SettingsItemVhViews) {
    MethodTrace.begin("PreviewSettingsConfigBridge@d483.initTrafficFromPostsView\$1")
    // A failed request counts as "nothing to display".
    val settings: PostsLiveTrafficSettings? = try {
        ServiceLocator.get(IRoomFunctionService::class.java).fetchPostsLiveTrafficSettings(dataChannel)
    } catch (e: Exception) {
        null
    }

    if (settings == null || !settings.needDisplay) {
        itemViews.container?.gone()
        // Each return path closes the trace opened at the start, so begin and end stay paired.
        MethodTrace.end("PreviewSettingsConfigBridge@d483.initTrafficFromPostsView\$1")
        return
    }

    itemViews.container?.visible()
    if (PreviewCache.PREVIEW_SETTING.isAutoPostLiveOn()) {
        itemViews.redDot?.visible()
    } else {
        itemViews.redDot?.gone()
    }

    itemViews.container?.click { PanelTracker.logSettingClick(dataChannel, "auto_post") }
    MethodTrace.end("PreviewSettingsConfigBridge@d483.initTrafficFromPostsView\$1")
}
