/*
 * Wires the donation row to room creation info. It does not configure the row at once; it observes
 * that info on the data channel and passes the row's container, together with each new value, to
 * onRoomCreateInfoChanged.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class InitDonationViewRef(bridge: PreviewSettingsConfigBridge) : FunctionReferenceImpl(3, bridge, PreviewSettingsConfigBridge::class.java, "initDonationView", "initDonationView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val itemViews = p3 as SettingsItemVhViews
        val initializer = (receiver as PreviewSettingsConfigBridge).initializer
        val view = itemViews.container
        // Nothing is observed when the data channel is null. The observer follows the
        // initializer's lifecycleOwner, and the container passed on may be null.
        initializer.dataChannel?.observe(initializer.lifecycleOwner, RoomCreateInfoChannel::class.java) {
            initializer.onRoomCreateInfoChanged(view, it)
        }
    }
}
