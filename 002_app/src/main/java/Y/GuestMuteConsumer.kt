package Y

import android.content.Context
import app.ui.ApiResponse
import app.ui.Consumer2
import app.ui.ErrorReporter16
import app.ui.GuestModeActions
import app.ui.IdConverter
import app.ui.LogManager2
import app.ui.LogWriter
import app.ui.PushOptionStore
import app.ui.PushSettingsLogger
import app.ui.ResourceUtils
import app.ui.ResponseChecker
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.UserNameFormatter2
import app.ui.ZoomToast
import com.bytedance.android.live.liveinteract.multilive.model.GuestMicCameraManageResponse
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowConfigSetting
import com.ss.android.ugc.aweme.setting.serverpush.compose.login.PushSettingsLoginVM
import com.ss.android.ugc.aweme.setting.serverpush.model.PushItem
import com.ss.android.ugc.aweme.setting.serverpush.model.PushSelectedSubPageItem
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS102S0101000_18_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1

class GuestMuteConsumer(
    @JvmField var target: Any?,
    @JvmField var mode: Int,
    @JvmField var context: Any?,
    @JvmField var extra: Any?,
    @JvmField val branch: Int,
) : Consumer2 {

    override fun accept(o: Any?) {
        when (branch) {
            0 -> acceptMuteResult(o)
            1 -> acceptVoiceCallChange(o)
        }
    }

    private fun acceptMuteResult(o: Any?) {
        TraceLogger.begin("MultiGuestModeratorMuteGuestManager@34bb.realModeratorMuteGuestOp\$1")
        val response = o as ApiResponse<GuestMicCameraManageResponse.ResponseData>?
        if (ResponseChecker.isSuccess(response)) {
            val data = response?.data
            val ratelimit = data?.ratelimit == true
            if (ratelimit) {
                val expiration = data!!.expirationTime.toInt()
                val user = (target as LinkPlayerInfo?)?.mUser
                ToastUtils.showToast(
                    ResourceUtils.getQuantityString(
                        if (mode == 1) 2131755620 else 2131755621,
                        expiration,
                        UserNameFormatter2.format(user),
                        expiration.toString()
                    )
                )
            } else {
                when (mode) {
                    1 -> {
                        val user = (target as LinkPlayerInfo?)?.mUser
                        ToastUtils.showToast(
                            ResourceUtils.getString(2131844845, UserNameFormatter2.format(user))
                        )
                    }
                    0 -> {
                        val user = (target as LinkPlayerInfo?)?.mUser
                        ToastUtils.showToast(
                            ResourceUtils.getString(2131844846, UserNameFormatter2.format(user))
                        )
                    }
                    2 -> {
                        val user = (target as LinkPlayerInfo?)?.mUser
                        if (MultiGuestLiveShowConfigSetting.isOpenLiveShow()) {
                            GuestModeActions.handle(user)
                        } else {
                            GuestModeActions.handle(user)
                        }
                    }
                    3 -> {
                        val user = (target as LinkPlayerInfo?)?.mUser
                        if (!IdConverter.isLiveShowEnabled()) {
                            ZoomToast.show(
                                2131844430,
                                UserNameFormatter2.format(user)
                            )
                        } else {
                            ToastUtils.showToast(
                                ResourceUtils.getString(
                                    2131844786,
                                    UserNameFormatter2.format(user)
                                )
                            )
                        }
                    }
                }
            }
            LogManager2.getInstance()
            LogWriter.write(
                "MultiGuestModeratorMuteGuestManager",
                "realModeratorMuteGuestOp-> success data ${response?.data}"
            )
        } else {
            LogManager2.getInstance()
            LogWriter.write(
                "MultiGuestModeratorMuteGuestManager",
                "realModeratorMuteGuestOp-> failed: code = ${response?.statusCode},msg=${response?.error?.message}"
            )
            ErrorReporter16.report(
                context as Context?,
                response?.error?.let { Throwable(it.message) }
            )
        }
        TraceLogger.end("MultiGuestModeratorMuteGuestManager@34bb.realModeratorMuteGuestOp\$1")
    }

    private fun acceptVoiceCallChange(o: Any?) {
        TraceLogger.begin("PushSettingsLoginVM@db7f.requestVoiceCallSettingChange\$2")
        if (o as Boolean) {
            val item = target as PushItem
            PushOptionStore.saveItemMode(mode, item.itemId)
            val im = if (item.itemId == "im_voice_call_push") mode
                     else PushOptionStore.getItemMode("im_voice_call_push").takeIf { it != -1 } ?: 0
            val inApp = if (item.itemId == "in_app_im_voice_call_push") mode
                        else PushOptionStore.getItemMode("in_app_im_voice_call_push").takeIf { it != -1 } ?: 0
            PushOptionStore.saveVoiceCallModes(im, inApp)
            val vm = context as PushSettingsLoginVM
            vm.setState(AwS102S0101000_18_I1(item, mode, 12))
            PushSettingsLoginVM.updateState(
                vm, true, null,
                AwS383S0200000_18_I1(item, extra as PushSelectedSubPageItem?, 121), 2
            )
            PushSettingsLogger.logVoiceCall(mode, null, item.itemId)
        } else {
            (context as PushSettingsLoginVM).setState(AFwS182S0000000_18_I1.`get$arr$`(264))
        }
        TraceLogger.end("PushSettingsLoginVM@db7f.requestVoiceCallSettingChange\$2")
    }
}
