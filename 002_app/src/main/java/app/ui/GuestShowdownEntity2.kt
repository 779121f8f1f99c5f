/*
 * Handles JS events by their "action" value. A show action fires showCallback. A dismiss action
 * builds a GuestShowdownEntityConfig from the event's "params", hands it to configCallback, and
 * then detaches itself. Callers must set both callbacks before events arrive. After a dismiss,
 * both callbacks are cleared and the object is unregistered from
 * "multi_guest_lynx_panel_status_change", so it acts once per registration. Any other action,
 * including a missing one, is only logged as an error.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.common.utils.setting.MultiGuestGuestShowdownConfigSetting
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.GuestShowdownEntityConfig

class GuestShowdownEntity2 : BattleStateListener {
    @JvmField
    var configCallback: Function1<GuestShowdownEntityConfig?, Unit>? = null
    @JvmField
    var showCallback: Function0<Unit>? = null
    @JvmField
    val showActionName: String = "guest_showdown_playbook_setting_show"
    @JvmField
    val dismissActionName: String = "guest_showdown_playbook_setting_dismiss"

    override fun onReceiveJsEvent(event: JsEvent) {
        // This is null when the event has no data or no "action" key; null matches neither action
        // name and falls through to the error log.
        val actionName = event.data?.getString("action")
        Logger13.info(
            "GuestShowdownEntity",
            StringBuilderUtils.release(
                StringBuilderUtils.acquire().append("onReceiveJsEvent, actionName: ").append(actionName)
            )
        )
        if (actionName == showActionName) {
            // The show branch clears nothing, so repeated show events each invoke the callback
            // again.
            showCallback?.invoke()
            return
        } else if (actionName == dismissActionName) {
            // When data or "params" is missing, entityConfig stays null and configCallback
            // receives null.
            val params = event.data?.let { JsonUtils9.optMap(it, "params") }
            val entityConfig = if (params != null) {
                // Each of duration, loser count and winner count comes from params, or from the
                // setting's default when its key is absent.
                MultiGuestGuestShowdownConfigSetting.let { setting ->
                    GuestShowdownEntityConfig(
                        JsonUtils9.optInt(
                            params,
                            "guest_showdown_duration",
                            setting.settingValue.defaultDuration.toInt()
                        ),
                        JsonUtils9.optInt(
                            params,
                            "guest_showdown_loser_num",
                            setting.settingValue.defaultLoserNum
                        ),
                        JsonUtils9.optInt(
                            params,
                            "guest_showdown_winner_num",
                            setting.settingValue.defaultWinnerNum
                        )
                    )
                }
            } else null
            // The callback runs before the cleanup, so it still sees this object registered; once
            // cleared, a second dismiss invokes nothing.
            configCallback?.invoke(entityConfig)
            EventBus5.unregister("multi_guest_lynx_panel_status_change", this)
            configCallback = null
            showCallback = null
        } else {
            Logger13.error(
                "GuestShowdownEntity",
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("onReceiveJsEvent, can't handle this actionName: ")
                        .append(actionName)
                )
            )
        }
    }
}
