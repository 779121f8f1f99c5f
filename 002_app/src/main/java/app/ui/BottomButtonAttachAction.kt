/*
 * Run with an Assembler, this swaps the slot of a FeedBottomButtonContainer to the BOTTOM_BUTTON
 * component registered under slotName. If that name is already current, nothing happens. An
 * unknown name or another category gives a short toast and keeps the old view. Otherwise the old
 * slot view is removed and a new one is created, added to the container view, stored with the name
 * and bound to the component through the assembler.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonContainer

class BottomButtonAttachAction(
    val container: FeedBottomButtonContainer,
    val slotName: String
) : Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        val container = this.container
        val slotName = this.slotName
        if (container.currentSlotName == slotName) return

        val component = BannerSlotRegistry.createComponent(slotName, SlotCategory.BOTTOM_BUTTON)
        if (component == null) {
            ViewUtils.show(
                Toast.makeText(
                    container.getContainerView().context,
                    "$slotName not found! Please register it in FcpComponentMockProtocolRegistry and retry",
                    Toast.LENGTH_SHORT
                )
            )
            return
        }

        // The old view is removed only after a component was found.
        container.removeSlotView()
        val buttonView = container.createSlotView()
        val parent = container.getContainerView()
        if (parent is ViewGroup) {
            (parent as ViewGroup).addView(buttonView as View)
        }
        // The cast runs whether or not the view was added, so createSlotView must return a
        // CardView2 or this line throws ClassCastException.
        val slotView = buttonView as CardView2
        container.slotView = slotView
        container.currentSlotName = slotName

        // The component is attached to the same view that was just stored in container.slotView.
        assembler.F53(container) { builder -> builder.attachSlot(slotView, component) }
    }
}
