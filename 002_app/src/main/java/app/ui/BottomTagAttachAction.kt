/*
 * Places the BOTTOM_TAG component registered under slotName into a VideoBottomDescLabelContainer.
 * Unlike the other attach actions, it builds the holder view itself: a CardView2 with wrap-content
 * margin params and two view tags. It then records that view with the slot name and binds the
 * component through the assembler. All of this happens only when the container view is a
 * ViewGroup. Otherwise currentSlotName is left unchanged, so a later call tries again.
 */
package app.ui

import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bytedance.assem.arch.core.Assembler
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.VideoBottomDescLabelContainer
import com.ss.android.ugc.feed.platform.container.info.ConstraintSizeVM
import online.lihon.tiktok.R

class BottomTagAttachAction(
    val container: VideoBottomDescLabelContainer,
    val slotName: String
) : Function1<Assembler, Unit> {

    override fun invoke(assembler: Assembler) {
        val container = this.container
        val slotName = this.slotName
        if (container.currentSlotName == slotName) return

        val component = BannerSlotRegistry.createComponent(slotName, SlotCategory.BOTTOM_TAG)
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

        // The container is cleared before the ViewGroup check, so it is cleared even when nothing
        // new is added.
        container.clearContainerView()
        val parent = container.getContainerView()

        if (parent is ViewGroup) {
            // Read after clearing and before addView, which appends, so it equals the index the
            // new tag view will take.
            var parentChildCount = (parent as? ViewGroup)?.childCount ?: 0
            // getCanonicalName returns null for local and anonymous classes; an empty string is
            // stored then.
            val className = component.javaClass.getCanonicalName() ?: ""
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
            val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)

            // The end margin is 4 passed through DpConverter.toDp and DimenUtils.toPx when
            // GroupingSettings is disabled, and 0 otherwise.
            val density = if (!GroupingSettings.enabledLazy.value) 4 else 0
            val endMargin = DimenUtils.toPx(DpConverter.toDp(density))

            val topMargin = ConstraintSizeVM.scaledSpacing
            val start = layoutParams.marginStart
            // Top and start keep their default values; only the end and bottom margins change,
            // with scaledSpacing used as the bottom margin.
            layoutParams.topMargin = layoutParams.topMargin
            layoutParams.marginStart = start
            layoutParams.marginEnd = endMargin
            layoutParams.bottomMargin = topMargin

            val tagView = CardView2(parent.context, null as AttributeSet?)
            ViewUtils.setLayoutParams(tagView as View, layoutParams)
            tagView.id = R.id.evv
            val tagIdKey = AssemRegistry.slotTagKey
            // The view's id and this tag share R.id.evv: the tag holds the child index, and
            // R.id.evm holds the component class name.
            tagView.setTag(R.id.evv, parentChildCount)
            tagView.setTag(R.id.evm, className)
            parent.addView(tagView as View)

            // The slot is recorded only after the view is in the parent.
            container.slotView = tagView
            container.currentSlotName = slotName

            assembler.F53(container) { builder -> builder.attachSlot(tagView, component) }
        }
    }
}
