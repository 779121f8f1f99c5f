/*
 * Sets up the auto-post traffic row on a settings page, with the data channel passed in. A failed
 * fetch, a null result, or needDisplay false hides the row. Otherwise the row is shown, its red
 * dot follows the cached auto-post preference, and clicks are logged.
 */
package app.ui

import com.bytedance.android.live.function.IRoomFunctionService
import com.bytedance.android.livesdk.chatroom.model.PostsLiveTrafficSettings
import com.bytedance.ies.sdk.datachannel.DataChannel

suspend fun initCommonSettingsPostsTraffic(
    dataChannel: DataChannel,
    itemViews: SettingsItemVhViews,
    lifecycleOwner: SettingsPageOwner,
) {
    MethodTrace.begin("LiveHostTypesSettingsRegistryKt@1b98.initCommonSettings\$1\$3\$11\$1")
    // A failed request counts as "nothing to display".
    val settings: PostsLiveTrafficSettings? = try {
        ServiceLocator.get(IRoomFunctionService::class.java).fetchPostsLiveTrafficSettings(dataChannel)
    } catch (e: Exception) {
        null
    }

    if (settings == null || !settings.needDisplay) {
        itemViews.container?.gone()
        MethodTrace.end("LiveHostTypesSettingsRegistryKt@1b98.initCommonSettings\$1\$3\$11\$1")
        return
    }

    // The red dot is set on both branches, so a reused row never keeps an earlier state.
    itemViews.container?.visible()
    if (PreviewCache.PREVIEW_SETTING.isAutoPostLiveOn()) {
        itemViews.redDot?.visible()
    } else {
        itemViews.redDot?.gone()
    }

    // The click handler only logs the tap; no other action is attached here.
    itemViews.container?.click { PanelTracker.logSettingClick(dataChannel, "auto_post") }
    MethodTrace.end("LiveHostTypesSettingsRegistryKt@1b98.initCommonSettings\$1\$3\$11\$1")
}
