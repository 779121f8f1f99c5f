/*
 * Toolbar item that opens a live title edit dialog. onItemClicked keeps the data channel and an
 * anchor view, binds a red dot to a lifecycle owner and reports a show event. A tap clears the red
 * dot, opens the dialog, requests the title for the room and subscribes a callback holding the
 * dialog, then reports a click. onClick and reportAction read the channel saved by onItemClicked,
 * so that call must come first for the dialog to open.
 */
package app.ui

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.multilive.model.GetLiveInfoParams
import com.bytedance.android.live.uikit.reddot.bindRedDot
import com.bytedance.android.live.uikit.reddot.markRedDotClicked
import com.bytedance.android.livesdk.api.LiveTitleApi
import com.bytedance.android.livesdk.broadcast.interaction.toolbar.LiveTitleEditDialogFragment
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.internal.AwS551S0100000_17_I1
import Y.CallbackDispatcher5
import online.lihon.tiktok.R

class LiveTitleToolbarItem : LiveToolbarCallbacks {
    var channel: DataChannel? = null
    var anchorView: View? = null

    override fun onItemClicked(holder: ButtonHolder, channel: DataChannel?) {
        // Until this runs, onClick only marks the red dot and reports with a null channel.
        this.channel = channel
        this.anchorView = holder.findViewById(R.id.ze7)
        holder.context?.let { context ->
            val owner: LifecycleOwner? = CreativeToolHolder.getLifecycleOwner(context, false)
            // No red dot is bound when no lifecycle owner is found for the context.
            owner?.let {
                bindRedDot(this.anchorView, it, null, redDotType.LIVE_TITLE, AwS551S0100000_17_I1(channel, 54))
            }
        }
        reportAction("show")
    }

    override fun onItemAction(holder: ButtonHolder, channel: DataChannel) {
    }

    override fun onClick(view: View) {
        markRedDotClicked(redDotType.LIVE_TITLE)
        val localChannel = channel
        // Without a channel or a fragment manager in it, no dialog opens and no request is sent,
        // but the click is still reported.
        if (localChannel != null) {
            val manager: FragmentManager? = localChannel.get(FragmentManagerKey::class.java)
            if (manager != null) {
                // A null current cover state is passed as an empty string.
                val dialog: DialogFragment = LiveTitleEditDialogFragment(BroadcastState.currentCoverState ?: "", "live_setting", null)
                dialog.show(manager, "LiveTitleEditDialog")
                val params = GetLiveInfoParams().apply {
                    // Room id falls back from this item's channel to the global room data, then to
                    // 0.
                    roomId = this@LiveTitleToolbarItem.channel?.get(RoomChannel::class.java)?.id
                        ?: DataChannelGlobal.instance.get(RoomDataKey::class.java)?.id ?: 0L
                }
                // The returned instance is discarded; the API comes from the static createApi.
                LiveApiClient.getInstance()
                // The response goes through ResponseMapper before the callback built on the
                // dialog; errors go to ErrorHandlers.handler.
                LiveApiClient.createApi(LiveTitleApi::class.java).requestGetLiveTitle(params).compose(
                    ResponseMapper()
                ).subscribe(CallbackDispatcher5(dialog, 8), ErrorHandlers.handler)
            }
        }
        reportAction("click")
    }

    override fun onTrackExposure() {
    }

    override fun isAnimating(): Boolean {
        return true
    }

    override fun getDurationMs(): Long {
        return 500L
    }

    override fun bindChannel(channel: DataChannel?) {
    }

    override fun updateData(data: DataChannel) {
    }

    override fun canShow(): Boolean {
        return false
    }

    override fun setMuted(muted: Boolean) {
    }

    override fun onViewTouched(view: View): Boolean {
        return false
    }

    override fun onShow() {
    }

    override fun onHide() {
    }

    override fun onRelease() {
    }

    override fun onRefresh() {
    }

    /**
     * Reports one analytics event per call, with action_type "show" or "click" from the callers
     * here. addParam takes the value first and the key second.
     */
    fun reportAction(actionType: String) {
        val extras = HashMap<String, String>()
        // The interact service fills extras, which are added after the three named params.
        ServiceLocator7.getService(IInteractService::class.java).updateLinkExtras(extras)
        val eventBuilder = EventFactory.create("livesdk_multi_anchor_live_title_setting")
        eventBuilder.withDataChannel(channel)
        eventBuilder.addParam(actionType, "action_type")
        // A missing link status detail is reported as an empty layout_id.
        eventBuilder.addParam(ServiceLocator7.getService(IInteractService::class.java)?.getLinkStatusDetail() ?: "", "layout_id")
        // With no multi-live proxy, panel_layout_type is reported as "1".
        eventBuilder.addParam((AssetDownloader.getInstance().multiLiveCoreProxy?.panelLayoutType ?: 1).toString(), "panel_layout_type")
        eventBuilder.addParams(extras)
        eventBuilder.report()
    }
}
