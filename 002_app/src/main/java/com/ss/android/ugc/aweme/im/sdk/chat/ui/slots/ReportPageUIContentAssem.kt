/*
 * Shows a selection check box for a message in report mode and sets the slot's accessibility text
 * from the checked state. layoutMode, read once from ReportPageExperiment, picks the container
 * view: a negative value uses a view inside this slot, otherwise the bubble view, which is cached
 * after the first lookup. When that container is a ConstraintLayout it gets 16dp relative padding.
 * For start-aligned cards, an anchor view is also re-constrained to start after the slot's
 * container view.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.slots

import accessibility.AccessibilityTexts
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUIContentAssem
import app.ui.BubbleViewHolder
import app.ui.CardAlignment
import helpers.ChatMessage2
import helpers.CheckBoxView
import helpers.ConstraintLayoutParams
import helpers.DensityUtils
import helpers.DimensionUtils
import helpers.HierarchyDataLazy
import helpers.HierarchyDataProvider
import helpers.Lazies
import helpers.LazyValue
import helpers.ReportPageExperiment
import helpers.ReportSlotSpec
import helpers.StringResources
import helpers.ViewSpacing
import helpers.ViewUtils
import online.lihon.tiktok.R

/**
 * 举报视图展示组件
 */
public class ReportPageUIContentAssem : ReusedSkeletonUIContentAssem(ReportSlotSpec.INSTANCE) {
    private var containerView: View? = null
    /**
     * Read once per instance; its sign decides which container onViewCreated uses.
     */
    private val layoutMode = ReportPageExperiment.VALUE
    private val bubbleViewHolder = HierarchyDataLazy<BubbleViewHolder>(
        checkSupervisorPrepared(),
        HierarchyDataProvider(this, BubbleViewHolder::class.java, null)
    )

    private val checkBox: LazyValue<CheckBoxView> =
        Lazies.of { inflatedViewOfId.findViewById<CheckBoxView>(R.id.bqa) }
    /**
     * Created only when layoutMode is negative, the only branch that reads it.
     */
    private val cachedContainer: LazyValue<View>? =
        if (layoutMode < 0) Lazies.of { inflatedViewOfId.findViewById<View>(R.id.drw) } else null

    override fun onViewCreated(view: View) {
        ViewUtils.applyVisibility(checkBox.value, 0)
        val containerView: View? = if (layoutMode < 0) {
            cachedContainer!!.value
        } else {
            // Inside this initializer containerView still names the field, so the bubble view is
            // stored there and reused on later calls.
            containerView ?: (bubbleViewHolder.value?.bubbleView).also { containerView = it }
        }
        if (containerView is ConstraintLayout) {
            ViewSpacing.setRelativePadding(
                containerView,
                DensityUtils.roundPx(DimensionUtils.dpToPx(16))
            )
            // Only start-aligned cards are changed; other alignments keep the layout's own
            // constraints.
            val alignment = bubbleViewHolder.value?.cardAlignment
            if (alignment == CardAlignment.START) {
                val anchor = containerView.findViewById<View>(R.id.bot) ?: return
                val layoutParams = anchor.layoutParams
                if (layoutParams is ConstraintLayoutParams) {
                    // Start of the anchor now follows the end of view drw, and its start-to-start
                    // link is cleared so the two constraints do not both apply.
                    layoutParams.startToEnd = R.id.drw
                    layoutParams.startToStart = ConstraintLayout.LayoutParams.UNSET
                    ViewUtils.applyLayoutParams(anchor, layoutParams)
                }
            }
        }
    }

    override fun onBindState(bag: ChatMessage2, uiState: Any?) {
        // Bound state is the checked flag; a non-Boolean state throws ClassCastException.
        val state = uiState as Boolean
        ViewUtils.applyVisibility(checkBox.value, 0)
        checkBox.value.setChecked(state)
        // The description is chosen between two string resources by currentState().
        AccessibilityTexts.setAccessibilityText(
            inflatedViewOfId,
            StringResources.getString(if (currentState() as Boolean) 2131824616 else 2131824611)
        )
    }
}
