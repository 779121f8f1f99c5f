/*
 * Handles the response of a shared-background selection request for the anchor view model. If an
 * effect was chosen and the shared_background mutex scene is running, it only calls onAbort.
 * Otherwise it publishes the resource id, may show a toast, may switch to a grid layout, and
 * replaces the background controller. It then sets a new state, runs onSuccess, notifies the
 * effect receiver, posts a status change event and reports the elapsed time. A matching trace
 * begin and end wrap the whole handling.
 */
package app.ui

import android.text.TextUtils
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.model.SharedBgStatusChangeEvent
import com.bytedance.android.livesdk.model.SharedEffect
import com.bytedance.android.livesdk.util.isMutexSceneRunning
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import kotlin.jvm.internal.AwS93S0110000_18_I1

class SharedBgSelectCallback<T>(@JvmField val effect: LiveEffect?, @JvmField val onAbort: (() -> Unit)?, @JvmField val viewModel: MultiGuestSharedBgAnchorViewModel, @JvmField val layoutFlag: Boolean, @JvmField val onSuccess: (() -> Unit)?, @JvmField val startTime: Long) : ResultConsumer<T> {

    override fun accept(o: T) {
        TraceSection.begin("MultiGuestSharedBgAnchorViewModel@72.onSelectedSharedBg\$result\$1")
        val response = o as BaseResponse<*, *>
        // The mutex check runs only when an effect is given, so a selection with a null effect is
        // never aborted here.
        if (effect != null && isMutexSceneRunning("shared_background")) {
            MultiGuestLogger.info("anchor_shared_bg_viewmodel", "onSelectSharedBg, abort setState, mutex scene running after api success")
            this.onAbort?.invoke()
        } else {
            val dataChannel = this.viewModel.dataChannel
            if (dataChannel != null) {
                dataChannel.put(SharedBgEventKey::class.java, Safe.sanitize(effect?.getResourceId()))
            }
            MultiGuestLogger.info("anchor_shared_bg_viewmodel", "onSelectSharedBg, update settings success")
            val settings: MultiLiveAnchorPanelSettings? = AnchorSettingsTransformer.currentSettings()
            val fixMicNumAction: Int? = settings?.fixMicNumAction
            var fixMicNum = 0
            // fixMicNum becomes 1 only when fixMicNumAction is exactly 0; null settings or any
            // other action leave it at 0.
            if (fixMicNumAction != null && fixMicNumAction == 0) {
                fixMicNum = 1
            }
            val linkSession = AppServices.get().linkSession()
            // A session with one user gives 0 and a missing session gives -1, and both are below
            // 1.
            val guestCount = (linkSession?.userCount() ?: 0) - 1
            MultiGuestSharedBgAnchorViewModel.DEFAULT_SOURCE
            val sharedBgDisabled = LiveUtils.isSharedBgDisabled()
            val hasEffect = if (effect != null) 1 else 0
            // For example, an effect chosen with fixMicNumAction 1 in a one-user session shows the
            // toast, while a fixMicNumAction of 0 suppresses it.
            if (!sharedBgDisabled && fixMicNum == 0 && hasEffect != 0 && guestCount < 1) {
                this.viewModel.showToast(2131844696, "pm_mt_multiWallpaper_liveScreen_finishedState_toast")
            }
            if (!Safe.isGridLayout() && effect != null) {
                MultiGuestLogger.info("anchor_shared_bg_viewmodel", "onSelectSharedBg, auto switch to grid layout")
                val holder = MultiGuestHolderProvider.currentHolder()
                if (holder != null) {
                    val settings2 = holder.panelSettings()
                    if (settings2 != null) {
                        val layoutSpec = LayoutModeResolver.resolve(settings2)
                        if (layoutSpec != null) {
                            val holder2 = MultiGuestHolderProvider.currentHolder()
                            val settings3 = holder2?.panelSettings()
                            val key = if (settings3 != null) MultiGuestHolderProvider.resolveKey(settings3) else null
                            MultiGuestSharedBgAnchorViewModel.switchToGridWithBg(layoutSpec, key)
                        }
                    }
                }
            }
            // The old controller is reset before the field is overwritten, since afterwards the
            // view model no longer refers to it.
            this.viewModel.bgController?.reset()
            val model = this.viewModel
            model.bgController = SharedBgController(effect, false, model.sharedBgSource)
            // The check gets true only when the effect has a non-empty resource id; a null effect
            // passes false.
            val enabled = model.isSharedBgEnabled(!TextUtils.isEmpty(effect?.getResourceId()))
            model.dialogShown = layoutFlag
            model.setState(AwS93S0110000_18_I1(effect, enabled, 2))
            onSuccess?.invoke()
            val channel1 = this.viewModel.dataChannel
            if (channel1 != null) {
                val bgChannel = MultiGuestSharedBgAnchorViewModel.getShareBgChannel(channel1)
                if (bgChannel != null) {
                    val receiver = bgChannel.effectReceiver()
                    if (receiver != null) {
                        // A null effect still notifies the receiver, with an empty string as the
                        // resource id.
                        receiver.onSharedEffect(SharedEffect(effect?.getResourceId() ?: "", "", effect))
                    }
                }
            }
            val channel2 = this.viewModel.dataChannel
            if (channel2 != null) {
                channel2.post(SharedBgStatusChangeEvent::class.java, effect?.getResourceId())
            }
            // The elapsed time is the current time minus startTime; for example, a start of 1000
            // and a now of 1350 report 350, together with the response status code.
            LinkmicPerfReporter.reportEvent(TimeProvider.now() - this.startTime, "change_sahred_bg", response.status_code, "change_sahred_bg")
        }
        TraceSection.end("MultiGuestSharedBgAnchorViewModel@72.onSelectedSharedBg\$result\$1")
    }

}
