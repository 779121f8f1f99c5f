/*
 * Removes a top sticker effect when its handler receives message 1001, and logs privilege show
 * events for top animations. The handler runs on the main looper and calls back into handleMsg;
 * onDestroy drops any pending 1001 messages so no removal runs after the widget is gone.
 * reportShow fills a livesdk_privilege_show event from the data channel and a
 * PrivilegeDynamicEffectMessage.
 */
package com.bytedance.android.livesdk.topeffect

import android.os.Looper
import android.os.Message
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.EventFactory
import app.ui.ListUtils3
import app.ui.MessageManager
import app.ui.ServiceLocator7
import app.ui.ViewUtils4
import com.bytedance.android.live.effect.api.IEffectService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.TopEffectEvent
import com.bytedance.android.livesdk.model.message.PrivilegeDynamicEffectMessage
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.ies.sdk.widgets.LiveWidget
import kotlin.jvm.internal.AwS546S0100000_12_I1

class LiveTopStickerEffectWidget : LiveWidget(), WeakHandler.IHandler {
    /**
     * Bound to the main looper with this widget as its callback target, so handleMsg runs on the
     * main thread.
     */
    @JvmField
    val handler = WeakHandler(Looper.getMainLooper(), this)

    override fun onCreate() {
        super.onCreate()
        dataChannel.observeEvent(this, TopEffectEvent::class.java, AwS546S0100000_12_I1(this, 123))
    }

    override fun onDestroy() {
        handler.takeIf { it.hasMessages(1001) }?.removeMessages(1001)
        super.onDestroy()
    }

    override fun handleMsg(message: Message) {
        if (message.what == 1001) {
            // The panel name comes from the message's data bundle; only the first effect on that
            // panel is removed, and nothing is removed when the name or the effect is missing.
            message.data.getString("panel_name")?.let { panelName ->
                ListUtils3.firstOrNull(
                    ServiceLocator7.getService(IEffectService::class.java)
                        .composerManagerB()
                        .getEffectsByPanel(panelName)
                )?.let { effect ->
                    ServiceLocator7.getService(IEffectService::class.java)
                        .composerManagerB()
                        .removeEffect(effect, panelName)
                }
            }
            // Reached for every 1001 message, whether or not an effect was removed.
            MessageManager.onMessageFinish()
        }
    }

    fun reportShow(message: PrivilegeDynamicEffectMessage) {
        EventFactory.create("livesdk_privilege_show").apply {
            setDataChannel(dataChannel)
            // Each put takes the value first and the key second; values read through a null
            // RoomChannel or privilegeLogExtra are sent as null.
            put(dataChannel.get(RoomChannel::class.java)?.ownerUserId, "to_user_id")
            put(
                if (ViewUtils4.isAnchor(dataChannel)) "anchor" else "user",
                "user_type"
            )
            put("top_animation", "privilege_type")
            put("room_top", "show_place")
            put("top_animation", "privilege_scenario")
            put(message.privilegeLogExtra?.privilege_id, "privilege_id")
            put(message.privilegeLogExtra?.privilege_order_id, "privilege_order_id")
            put(message.privilegeLogExtra?.privilege_version, "privilege_version_id")
            put(message.privilegeLogExtra?.data_version, "data_version_id")
        }.send()
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(source, event)
    }
}
