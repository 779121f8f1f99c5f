package app.ui

import Y.ActionConsumer5
import Y.CallbackDispatcher2

import android.content.Context

import com.bytedance.android.livesdk.userservice.UserApi
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS418S0200000_22_I1
import kotlin.jvm.internal.AwS525S0100000_22_I1

object GiftGallerySwitchHelper {
    @JvmStatic
    fun updateSwitch2(vv: GiftSwitchState, vw: SettingSaveCallback) {
        val userApi = ServiceLocator9.getInstance().getService(UserApi::class.java) as UserApi
        userApi.updateSwitch(15L, vv.state.value)
            .compose(ResponseMapper())
            .subscribe(CallbackDispatcher2(vw, vv, 7), ActionConsumer5(vw, 50))
    }

    @JvmStatic
    fun getSwitchStatus(): GiftSwitchStatus {
        val value = DataChannelGlobal.instance.get(GiftGalleryChannel::class.java) as Long?
        return GiftSwitchStatus.fromValue(value ?: 0L)
    }

    @JvmStatic
    fun onSwitchToggled(context: Context?, vv: GiftSwitchState, vw: SettingSaveCallback) {
        if (context == null) return

        val vk = vv.state
        when (vk) {
            GiftSwitchStatus.UNKNOWN -> return
            GiftSwitchStatus.OFF -> {
                val action = AwS418S0200000_22_I1(vv, vw, 21)
                val d = AwS525S0100000_22_I1(vw, 149)
                val builder = DialogBuilder3(context)
                DialogActionBinder.bind(builder, AwS387S0200000_22_I1(action, d, 3))
                builder.setTitle(2131854368)
                builder.setMessage(2131854367)
                builder.setCancelListener(AFwS189S0000000_22_I1.`get$arr$`(2))
                CommonDialog(builder).show()

                val obj = EventFactory.create("livesdk_gift_gallery_opt_out_popup")
                obj.appendCommonParams()
                obj.param("user", "user_type")
                obj.param(
                    UserService.getInstance().user().getCurrentUserId(),
                    "user_id"
                )
                obj.report()
            }
            else -> updateSwitch2(vv, vw)
        }

        val vk1 = vv.state
        val obj = EventFactory.create("livesdk_gift_gallery_setting_toggle")
        obj.appendCommonParams()
        obj.param("user", "user_type")
        obj.param(if (vk1 == GiftSwitchStatus.ON) "toggle_on" else "toggle_off", "toggle_status")
        obj.report()
    }
}
