/*
 * Routes plan-list taps into the fragment's selection state. Each entry point returns at once
 * while a submission is running. Styles with selectEqualsExpand pass select, preview and confirm
 * to handleSelect. Other styles manage selectedPlan, expandedPlan and currentPlan directly: V3
 * drives selection, and V4 drives expansion plus a separate apply step.
 */
package app.ui

import com.bytedance.ies.ugc.aweme.commercialize.compliance.subscription.adfreeuk.ui.fragment.page.PickYourPlanPageFragment

class PlanSelectionHandler(
    val fragment: PickYourPlanPageFragment,
) : PlanSelectionListener {
    override fun selectPlan(v: Int) {
        if (fragment.isSubmitting.value == true) return

        if (!fragment.planStyle.selectEqualsExpand) {
            if (fragment.planStyle != PlanDisplayStyle.V3) return

            // A tap on the plan already selected is ignored unless that same plan is also
            // expanded.
            if (fragment.selectedPlan.value == v && fragment.expandedPlan.value?.equals(v) != true) return

            // updateSelection receives the previous currentPlan before it is overwritten.
            fragment.updateSelection(v, fragment.currentPlan)
            fragment.currentPlan = v
            fragment.selectedPlan.value = v

            // Collapse a different plan that is still expanded.
            if (fragment.expandedPlan.value != null && fragment.expandedPlan.value != v) {
                fragment.expandedPlan.value = null
            }
            return
        }

        fragment.handleSelect(v)
    }

    override fun previewPlan(v: Int) {
        if (fragment.isSubmitting.value == true) return
        if (fragment.planStyle.selectEqualsExpand) {
            fragment.handleSelect(v)
        }
    }

    override fun confirmPlan(v: Int) {
        if (fragment.isSubmitting.value == true) return

        if (!fragment.planStyle.selectEqualsExpand) {
            if (fragment.planStyle == PlanDisplayStyle.V4) {
                fragment.updateSelection(v, fragment.currentPlan)
                fragment.expandedPlan.value = v
                return
            }

            // For other styles, confirm only expands the plan when expandedShowsViewLess is set.
            if (fragment.planStyle.expandedShowsViewLess) {
                fragment.expandedPlan.value = v
            }
            return
        }

        fragment.handleSelect(v)
    }

    override fun applyPlan(v: Int) {
        if (fragment.isSubmitting.value == true) return

        if (fragment.planStyle != PlanDisplayStyle.V4) return

        // Apply works only for V4. It makes the plan selected and then calls notifySelection.
        fragment.selectedPlan.value = v
        fragment.notifySelection(v)
    }

    override fun clearSelection() {
        if (fragment.isSubmitting.value == true) return
        fragment.expandedPlan.value = null
    }
}
