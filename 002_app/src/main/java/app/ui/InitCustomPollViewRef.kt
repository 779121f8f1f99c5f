/*
 * Sets up the custom poll row from the initializer's data channel. It updates the row's
 * visibility, logs an entrance event with the current streaming type, and wires a click that opens
 * the custom poll with a flag derived from the room creation info. The fragment and lifecycle
 * owner arguments are not read.
 */
package app.ui

import com.bytedance.android.live.broadcast.model.RoomCreateInfo
import com.bytedance.android.livesdk.broadcast.preview.widget.setting.PreviewSettingsConfigBridge
import com.bytedance.android.livesdk.dataChannel.LiveModeChannel
import com.bytedance.android.livesdk.dataChannel.RoomCreateInfoChannel
import com.bytedance.android.livesdkapi.depend.model.live.LiveMode

import kotlin.Unit
import kotlin.jvm.internal.FunctionReferenceImpl

class InitCustomPollViewRef(o: Any?) : FunctionReferenceImpl(3, o, PreviewSettingsConfigBridge::class.java, "initCustomPollView", "initCustomPollView(Landroidx/fragment/app/Fragment;Landroidx/lifecycle/LifecycleOwner;Lcom/bytedance/android/live/broadcast/settingpage/SettingsItemVhViews;)V", 0), Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val itemViews = p3 as SettingsItemVhViews
        val initializer = (receiver as PreviewSettingsConfigBridge).initializer
        val view = itemViews.container
        // Falls back to an empty streaming type when there is no data channel, no live mode, or
        // the mode carries none.
        val logStreamingType =
            (initializer.dataChannel?.get(LiveModeChannel::class.java) as LiveMode?)?.logStreamingType ?: ""
        if (view != null) {
            updateVisibility(0, view)
        }
        PollTracker.logEntrance(initializer.dataChannel, "setting", logStreamingType, false, false, true)
        val info = initializer.dataChannel?.get(RoomCreateInfoChannel::class.java) as RoomCreateInfo?
        val optimizeGroup = if (info != null) PollTemplateGroups.isOptimized(info.pollTemplateOptimizeGroup) else null
        val isOptimized = optimizeGroup.isTrue()
        if (view != null) {
            // The flag is computed once here and captured, so later changes to room creation info
            // do not reach this click.
            view.click { initializer.openCustomPoll(null, isOptimized) }
            ExposureHelper.bind(view) { }
        }
    }
}
