/*
 * Run with an Assembler, this swaps the bottom banner of an InteractBottomBannerComponent to the
 * component registered under slotName. It does nothing when that slot is already current, and
 * shows a short toast and stops when the registry has no BOTTOM_BANNER entry. Otherwise it
 * replaces the banner view, records it with the slot name and attaches the new component to it.
 */
package app.ui

import android.view.ViewGroup
import android.widget.Toast
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.cell.interact.bottom.InteractBottomBannerComponent

class BottomBannerAttachAction(
    val component: InteractBottomBannerComponent,
    val slotName: String
) : Function1<Assembler, Unit> {
    override fun invoke(assembler: Assembler) {
        val comp = this.component
        val slot = this.slotName
        // Running again with the same name does nothing, so the shown banner is not rebuilt.
        if (comp.currentSlotName == slot) return

        val slotComponent = BannerSlotRegistry.createComponent(slot, SlotCategory.BOTTOM_BANNER)
        if (slotComponent == null) {
            ViewUtils.show(
                Toast.makeText(
                    comp.getContainerView().getContext(),
                    slot + " not found! Please register it in FcpComponentMockProtocolRegistry and retry",
                    Toast.LENGTH_SHORT
                )
            )
            return
        }

        // The old banner view is removed only after the lookup succeeds, so a failed lookup leaves
        // the current banner in place.
        comp.removeBannerView()
        val bannerView = comp.createBannerView()
        val parent = comp.getContainerView()
        if (parent is ViewGroup) {
            (parent as ViewGroup).addView(bannerView)
        }
        // bannerView and currentSlotName are set even when the container view is not a ViewGroup
        // and the new view was not added.
        comp.bannerView = bannerView
        comp.currentSlotName = slot
        assembler.F53(comp) { builder -> builder.attachSlot(bannerView, slotComponent) }
    }
}
