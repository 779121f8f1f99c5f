/*
 * Waits one second after a link is copied, then asks the user about push notifications through one
 * of two paths picked by ChannelsAuthRefactorExp.enabled(). On the new path it fetches the unified
 * auth guide popup config, fills its scene, entry, trigger, avatar and page fields from
 * copyLinkPopup and the shared CopyLinkContext instance, adjusts the first popup instance and
 * shows it. On the old path it calls requestPermission with a PushPermissionListener built from
 * the same context and copyLinkPopup.
 */
package app.ui

import android.app.Activity
import android.content.Context
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.unifiedauthapi.experiment.ChannelsAuthRefactorExp
import com.ss.android.ugc.aweme.unifiedauthapi.push.IUniAuthGuidePopupApi
import com.ss.android.ugc.awemepushapi.IPushPermissionApi

/**
 * 复制链接后的弹窗推送任务
 *
 * 复制链接 → 延迟 1 秒后弹出引导推送 Push。
 * 根据实验决定使用新版（统一授权弹窗）还是旧版（requestPermission）。
 */
internal suspend fun copyLinkPopupTask(
    copyLinkPopup: ClipboardHelper4,
    context: Context,
    activity: Activity
) {
    TraceLogger.begin("BaseCopyAction@bb2c.copyToClipBoard\$1\$2\$1\$1")
    // The pause comes before the branch, so both paths wait the same second.
    Delays.delay(1000L)
    if (ChannelsAuthRefactorExp.enabled()) {
        PushLogger.log("[Push-Sys]")
        // 新版: 统一授权弹窗引导推送
        val popupConfig = ServiceManager.get()
            .getService(IUniAuthGuidePopupApi::class.java)
            .getConfig("copy_link_finish_profile")
        popupConfig.sceneId = "copy_link_finish_not_story_not_transform"
        popupConfig.enterFrom = copyLinkPopup.enterFrom
        popupConfig.enterMethod = "toast_disappear"
        val copyLinkContext = CopyLinkContext.instance  // 上下文实例
        // The trigger comes from the shared context: isFeed true gives the feed trigger, and false
        // gives the profile trigger.
        popupConfig.trigger = if (copyLinkContext.isFeed) "copy_link_success_feed" else "copy_link_success_profile"
        popupConfig.avatar = copyLinkContext.avatar
        popupConfig.sysPage = "share_outapp_finish"
        // 首个弹窗：组合类型 2，不检查登录状态
        popupConfig.popupInstances
            ?.takeIf { it.isNotEmpty() }
            ?.let { ListProtector.get(it, 0) }
            ?.let {
                // Only the first popup instance changes. A null or empty list skips this block,
                // and the popup is still shown with the other fields.
                it.popupCombinationType = 2
                it.popupFiltersConfig.loginStatusCheck = 0
            }
        // The service is looked up again and receives the config mutated above.
        ServiceManager.get()
            .getService(IUniAuthGuidePopupApi::class.java)
            .showPopup(context, null, popupConfig)
    } else {
        // 旧版: 直接 requestPermission
        ServiceManager.get()
            .getService(IPushPermissionApi::class.java)
            .requestPermission(activity, "share_outapp_finish",
                PushPermissionListener(context, copyLinkPopup))
    }
    // Uses the same tag as begin, so the trace covers the delay and whichever branch ran.
    TraceLogger.end("BaseCopyAction@bb2c.copyToClipBoard\$1\$2\$1\$1")
}
