/*
 * Reacts to layout switches for a shared-background anchor view model and ignores every other
 * layout and link callback, whose bodies are empty. On a switch it logs the layout id, clears
 * stale AIGC state on the view model, and then passes a new state to setState. It reports itself
 * active unconditionally.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.sei.SeiAppData
import kotlin.jvm.internal.AwS552S0100000_18_I1

class SharedBgLayoutListener(@JvmField val viewModel: MultiGuestSharedBgAnchorViewModel) : LayoutSwitchListener {

    override fun onExtraData(extraData: Map<Long, String?>?) {
    }

    override fun onGuestsUpdated(guests: MutableList<LinkUser?>?, showRight: Boolean) {
    }

    override fun onLayoutChanged(layout: LayoutStateHolder?) {
    }

    override fun onLayoutRefresh() {
    }

    override fun onLayoutSwitch(layout: LayoutStateHolder, index: Int) {
        MultiGuestLogger.debug("anchor_shared_bg_viewmodel",
            StringBuilders.build(StringBuilders.obtain().append("onLayoutSwitch layout=").append(layout.getLayoutId())))
        // Clearing the stale AIGC state runs before the setState call below.
        this.viewModel.resetStaleAigcState()
        val model = this.viewModel
        model.setState(AwS552S0100000_18_I1(model, 325))
    }

    override fun isActive(): Boolean {
        return true
    }

    override fun onLinkEvent(event: LinkEventData?, monitorType: Int) {
    }

    override fun onLinkEventOnly(event: LinkEventData?) {
    }

    override fun onListUpdate(index: Int, list: MutableList<LinkUser?>?) {
    }

    override fun onReset() {
    }

    override fun onSeiData(seiData: SeiAppData?) {
    }

    override fun onUserChanged(user: LinkUser?) {
    }

    override fun onWindowChanged(onMicroWindow: LayoutWindow?, stateBefore: LinkState?, stateAfter: LinkState?, info: ResultHolder?) {
    }

}
