/*
 * Adapts a standard button assem to ButtonHost by forwarding visibility, posting, style name,
 * container and context requests to the wrapped assem. The overlay group is optional, so work on
 * the overlay is skipped when it is null.
 */
package app.ui

import android.content.Context
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.template.button.template.FcpStandardButtonAssem

class ButtonSlotWrapper(
    private val assem: FcpStandardButtonAssem<ActualReceiver>
) : ButtonHost {
    /**
     * Shows the slot view and the content view, and also the overlay group when it exists.
     */
    override fun applyVisibility() {
        ViewUtils.setViewVisibility(View.VISIBLE, assem.getSlotView())
        ViewUtils.setViewVisibility(View.VISIBLE, assem.contentView)
        assem.overlayGroup?.let {
            ViewUtils.setGroupVisibility(View.VISIBLE, it)
        }
    }

    override fun getAssem(): FcpStandardButtonAssem<*> = assem

    /**
     * When overlayGroup is null the action is dropped and never runs, because there is no view to
     * post on.
     */
    override fun post(action: () -> Unit) {
        assem.overlayGroup?.let {
            HandlerHook.viewPost(it, Runnable { action() })
        }
    }

    override fun getStyleName(): String = assem.templateName

    override fun getContainer(): ButtonContainer<ButtonItem> = assem.buttonContainer

    override fun context(): Context = assem.hostContext()
}
