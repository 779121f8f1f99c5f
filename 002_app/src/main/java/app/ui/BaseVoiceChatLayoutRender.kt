/*
 * Builds the voice chat room layout inside a widget container and forwards role and lifecycle
 * changes to the presenter of a VoiceChatLayoutController. onWidgetCreated builds the named layout
 * items and the controller, wires the business plugin's callback to onSwitchToLinkRole, and then
 * creates the presenter. Pause, resume and destroy are forwarded to that same presenter. Before
 * onWidgetCreated, the controller is null, so every forwarding call does nothing.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoSizeChannel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel
import online.lihon.tiktok.R

class BaseVoiceChatLayoutRender(
    val dataChannel: DataChannel?,
    val isAnchor: Boolean
) : LayoutRender {
    var layoutController: VoiceChatLayoutController? = null

    override fun onSwitchToAudience() {
        // An anchor keeps its role here; only a non-anchor is dropped to audience.
        if (!isAnchor) {
            layoutController?.getPresenter()?.switchRole(LinkRole3.AUDIENCE)
        }
    }

    override fun onWidgetCreated(
        channel: DataChannel,
        container: ViewGroup,
        playbook: PlaybookController,
        lifecycleOwner: LifecycleOwner
    ) {
        Logger13.info("BaseVoiceChatLayoutRender", "[onWidgetCreated]")
        // The returned map is keyed by item name; the business plugin is looked up from it below.
        val items = LayoutBuilder(container, container, channel).build("voice_chat_room")
        val layout = FrameLayout(container.context).apply {
            id = R.id.b7b
            // -1 for both sides is MATCH_PARENT, so the frame fills its parent.
            ViewUtils.applyLayoutParams(this, ViewGroup.LayoutParams(-1, -1))
            ViewUtils.setVisibility(0, this)
        }
        // The new frame goes to the controller and is not added to the container in this method.
        layoutController = VoiceChatLayoutController(isAnchor, playbook, container, layout, channel, items, null)

        (items["voice_chat_business_plugin"] as? PreviewRenderer)?.pluginCallback = {
            onSwitchToLinkRole()
        }

        // The presenter is created only after the plugin callback is wired.
        layoutController?.getPresenter()?.create()
        // Subscribes with an empty handler on the constructor channel, not on the channel
        // argument; if the constructor channel is null, nothing subscribes.
        dataChannel?.x53(lifecycleOwner, MultiGuestV3VideoSizeChannel::class.java) { }
    }

    override fun onSwitchToLinkRole() {
        if (isAnchor) {
            // Linking maps the anchor flag to ANCHOR, and any other user to GUEST.
            layoutController?.getPresenter()?.switchRole(LinkRole3.ANCHOR)
        } else {
            layoutController?.getPresenter()?.switchRole(LinkRole3.GUEST)
        }
    }

    override fun onPause() {
        Logger13.info("BaseVoiceChatLayoutRender", "[onPause]")
        layoutController?.getPresenter()?.onPause()
    }

    override fun onResume() {
        Logger13.info("BaseVoiceChatLayoutRender", "[onResume]")
        layoutController?.getPresenter()?.onResume()
    }

    override fun getSubRenderClass(): Class<*>? = null

    override fun getRenderClass(): Class<out LayoutRender> = LayoutRender::class.java

    override fun prepare(
        context: Context,
        room: Room,
        channel: DataChannel,
        actionCallback: () -> Unit
    ) {
        // Nothing needs preparing, so the callback runs at once.
        actionCallback.invoke()
    }

    override fun onWidgetDestroyed(container: ViewGroup) {
        Logger13.info("BaseVoiceChatLayoutRender", "[onWidgetDestroyed]")
        layoutController?.getPresenter()?.destroy()
        // Uses the constructor channel, the same one x53 was called on.
        dataChannel?.s53(this)
    }
}
