/*
 * Sends screenshot-share analytics and opens the screenshot share sheet for a live room. The panel
 * and screenshot reporters build events through EventFactory, attaching the DataChannel and fixed
 * or user-derived parameters. reportShare collects interaction and competition parameters from
 * IInteractService and ILiveCompetitionExternalService, hands them to ShareEventReporter, and then
 * calls reportEnd. shareScreenshot depends on a screenshot service resolved once when the object
 * loads, and it keeps only a weak reference to the sheet it opens.
 */
package app.ui

import android.os.Bundle
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.competition.service.ILiveCompetitionExternalService
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.deviceregister.DeviceRegisterManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.screenshot.IScreenshotService
import com.ss.android.ugc.aweme.screenshot.ScreenShotContent
import com.ss.android.ugc.aweme.screenshot.ScreenShotShareMobParam
import com.ss.android.ugc.aweme.setting.model.ShareConfig
import java.lang.ref.WeakReference

/**
 * 直播间截图分享助手：埋点上报与分享面板展示。
 */

object ScreenshotShareHelper {

    /**
     * This is resolved once at object initialisation. A null result makes every shareScreenshot
     * call return false.
     */
    val screenshotService: IScreenshotService? = pluggableSpi(IScreenshotService::class.java)

    // 当前截图分享弹窗引用
    var sheetRef: WeakReference<TuxSheet>? = null

    /**
     * 上报分享面板显示埋点
     *
     * 主播身份下追加 enter_from_merge / event_page 参数
     */
    fun reportSharePanelShow(dataChannel: DataChannel) {
        // A missing anchor flag counts as not an anchor.
        val isAnchor = dataChannel.Rk0(UserIsAnchorChannel::class.java) ?: false

        val builder = EventFactory.create("livesdk_share_panel_show")
        builder.addChannel(dataChannel)
        // Each addParam call here passes the value first and the key second.
        builder.addParam(UserService.getInstance().user().getCurrentUserId(), "user_id")
        builder.addParam("shot_auto_guide", "panel_source")
        builder.addParam("self_guide", "is_bubble_enter")

        // Only anchors get the two extra parameters. Viewers send just the user and source fields.
        if (isAnchor) {
            builder.addParam("camera", "enter_from_merge")
            builder.addParam("live_take_detail", "event_page")
        }
        builder.send()
    }

    /**
     * 上报 livesdk_screen_shot 事件，含 creation_id / is_preview_card / user_type / user_id
     */
    fun reportScreenshot(dataChannel: DataChannel) {
        // creation_id = 设备 ID + 当前时间戳
        val creationId = run {
            // creation_id joins the device ID and the current milliseconds with no separator, so
            // device ID 123 at 5000 ms gives 1235000.
            val deviceId = DeviceRegisterManager
                .com_ss_android_deviceregister_DeviceRegisterManager_com_ss_android_ugc_aweme_feed_lancet_AppLogLancet_getDeviceId()
            val timestamp = System.currentTimeMillis()
            "$deviceId$timestamp"
        }

        val params = MapUtils2.toMap(
            *arrayOf(
                "creation_id" to creationId,
                "is_preview_card" to "0"
            )
        )
        // The two base entries are copied into a HashMap so user_type and user_id can be added to
        // them.
        val mutableParams = HashMap<String, String>(params)

        // user_type: anchor vs user
        val isAnchor = dataChannel.Rk0(UserIsAnchorChannel::class.java) ?: false
        val userType = if (isAnchor) "anchor" else "user"
        mutableParams["user_type"] = userType

        mutableParams["user_id"] = UserService.getInstance().user().getCurrentUserId().toString()

        val builder = EventFactory.create("livesdk_screen_shot")
        builder.addParams(mutableParams)
        builder.addChannel(dataChannel)

        builder.send()
    }

    /**
     * 显示截图分享面板，成功时保存面板引用并返回 true
     */
    fun shareScreenshot(activity: HostActivity, screenshotPath: String, shareTarget: ShareTarget, room: Room): Boolean {
        val service = screenshotService ?: return false
        // If ShareConfig has no live entry, the safe call gives null and the third argument
        // becomes the string "null".
        val shareContent = ScreenShotContent(
            screenshotPath,
            shareTarget,
            ScreenShotShareMobParam(
                "live",
                room.id.toString(),
                ShareConfig.LIZ.getValue()["live"]?.num.toString()
            )
        )
        // A null sheet from the service counts as failure and leaves sheetRef unchanged.
        val sheet = service.LJFF(activity, shareContent) ?: return false
        // The sheet is held weakly, so this reference alone does not keep it from being collected.
        sheetRef = WeakReference(sheet)
        return true
    }

    /**
     * 收集连线 / 对战参数并上报截图分享
     */
    fun reportShare(shareTarget: ShareTarget, dataChannel: DataChannel, room: Room, extra1: String, extra2: Bundle?) {
        // The LinkedHashMap keeps parameters in insertion order. Later putAll calls overwrite
        // earlier entries that have the same key.
        val params = linkedMapOf<String, String>()

        // 手动 PK 时记录对战阶段
        val isManualMatch = ServiceLocator7.get(IInteractService::class.java).getConnectionType() == "manual_pk"
        // match_status is added only for manual_pk connections: pk_phase when Dv is true,
        // otherwise punish.
        if (isManualMatch) {
            if (ServiceLocator7.get(IInteractService::class.java).Dv()) {
                params["match_status"] = "pk_phase"
            } else {
                params["match_status"] = "punish"
            }
        }

        // 竞赛相关参数
        val takeService = ServiceLocator7.get(ILiveCompetitionExternalService::class.java)
        val isTakeTheStage = takeService.Pg1()
        val isCatchBean = takeService.Dt()

        // is_show_time is "1" only when Pg1 is true. When only Dt is true, rJ still receives
        // params but the flag stays "0".
        val show_time = if (isTakeTheStage || isCatchBean) {
            takeService.rJ(params)

            if (isTakeTheStage) "1" else "0"
        } else {
            "0"
        }
        params["is_show_time"] = show_time
        params["sub_match_type"] = ServiceLocator7.get(IInteractService::class.java).kw2()

        // bC is called before channel_id, the extras and the KU entries are added to params.
        ServiceLocator7.get(IInteractService::class.java).bC("share", params)

        // 基础参数
        params["channel_id"] = ServiceLocator7.get(IInteractService::class.java).getChannelId().toString()
        params.putAll(
            (ServiceLocator7.get(IInteractService::class.java) as InteractExtras)
                .getExtras(null)
        )

        // guest_cnt
        extra2?.putInt("guest_cnt", ServiceLocator7.get(IInteractService::class.java).getGuestCount())

        params.putAll(ServiceLocator7.get(IInteractService::class.java).KU(0L, false))

        // 工具参数
        val multiTool = ServiceLocator7.get(IInteractService::class.java).pC2()
        // A null extra2 skips both guest_cnt and multi_tool, and params is unaffected either way.
        extra2?.let { ViewUtils.addToolParam("multi_tool", multiTool, it) }

        // The share is reported with source "screenshot" and shareTarget.sourceId. reportEnd then
        // follows for the same room, channel and extra1.
        ShareEventReporter.report(
            room,
            dataChannel,
            extra1,
            "screenshot",
            extra2,
            shareTarget.sourceId,
            params,
            shareTarget,
            null
        )
        // 结束上报
        ShareEventReporter.reportEnd(room, dataChannel, extra1)
    }
}
