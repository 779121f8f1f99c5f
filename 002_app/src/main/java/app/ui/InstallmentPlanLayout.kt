/*
 * Lays out installment plan views for a host that owns a linear container, a grid container and a
 * breakdown container, and every step branches on host.getDisplayMode(). MIX uses both containers,
 * DOUBLE_COLUMN uses only the grid, and any other mode uses only the linear one. The same
 * three-way split decides which containers are returned, shown and filled, and which plan is
 * picked. addGridPlanView sets cell params and single-line text on a view before adding it to the
 * grid, and bindBreakdownLink shows the breakdown link only in the two grid modes.
 */
package app.ui

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentInfo
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.dto.InstallmentPlan
import ecommerce.clicklisteners.ViewClickDispatcher
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

object InstallmentPlanLayout {
    /**
     * In MIX the linear container comes before the grid, which is also the order addPlanView fills
     * them in: the first plan goes to the linear container and the rest to the grid.
     */
    fun getInstallmentContainers(host: InstallmentContainerHost): List<ViewGroup> {
        return when (host.getDisplayMode()) {
            InstallmentDisplayMode.MIX -> listOf(
                host.getLinearInstallmentPlanContainer(),
                host.getGridInstallmentPlanContainer()
            )
            InstallmentDisplayMode.DOUBLE_COLUMN -> listOf(host.getGridInstallmentPlanContainer())
            else -> listOf(host.getLinearInstallmentPlanContainer())
        }
    }

    fun updateContainerVisibility(host: InstallmentContainerHost) {
        // This loop uses host.getInstallmentPlanContainers(), not the list built above, so which
        // containers it touches is decided by the host.
        for (viewGroup in host.getInstallmentPlanContainers()) {
            RichTextBinder.hide(viewGroup)
            ViewUtils.configureSingle(viewGroup as View)
        }
    }

    /**
     * Each branch configures both containers. It passes 0 (View.VISIBLE) to the container in use
     * and hides the other, and in both grid modes it sets the grid's columnCount to 2 before
     * showing it.
     */
    fun applyDisplayModeLayout(host: InstallmentContainerHost) {
        when (host.getDisplayMode()) {
            InstallmentDisplayMode.MIX -> {
                ViewVisibility.setVisibility(0, host.getLinearInstallmentPlanContainer() as View)
                ViewUtils.configureLinear(host.getLinearInstallmentPlanContainer() as View)
                host.getGridInstallmentPlanContainer().columnCount = 2
                ViewVisibility.setVisibility(0, host.getGridInstallmentPlanContainer() as View)
                ViewUtils.configureGrid(host.getGridInstallmentPlanContainer() as View)
            }
            InstallmentDisplayMode.DOUBLE_COLUMN -> {
                RichTextBinder.hide(host.getLinearInstallmentPlanContainer() as View)
                ViewUtils.configureLinear(host.getLinearInstallmentPlanContainer() as View)
                host.getGridInstallmentPlanContainer().columnCount = 2
                ViewVisibility.setVisibility(0, host.getGridInstallmentPlanContainer() as View)
                ViewUtils.configureGrid(host.getGridInstallmentPlanContainer() as View)
            }
            else -> {
                RichTextBinder.hide(host.getGridInstallmentPlanContainer() as View)
                ViewUtils.configureGrid(host.getGridInstallmentPlanContainer() as View)
                ViewVisibility.setVisibility(0, host.getLinearInstallmentPlanContainer() as View)
                ViewUtils.configureLinear(host.getLinearInstallmentPlanContainer() as View)
            }
        }
    }

    /**
     * A null or empty list gives null. In MIX and DOUBLE_COLUMN a plan with isDefault == true wins
     * over position, so [A, B(default), C] gives B, while other modes give A. An isDefault of null
     * or false counts as not default.
     */
    fun pickInstallmentPlan(host: InstallmentContainerHost, list: List<InstallmentPlan>?): InstallmentPlan? {
        return when (host.getDisplayMode()) {
            InstallmentDisplayMode.MIX, InstallmentDisplayMode.DOUBLE_COLUMN -> {
                if (list != null) {
                    val defaultPlan = list.firstOrNull { installmentPlan -> installmentPlan.isDefault == true }
                    val firstPlan = list.firstOrNull()
                    return if (defaultPlan != null) defaultPlan else firstPlan
                } else {
                    return null
                }
            }
            else -> if (list != null) list.firstOrNull() else null
        }
    }

    /**
     * i is the plan's index among size plans. In MIX with size 4, i = 0 goes to the linear
     * container and i = 1..3 go to grid slots 0..2; with size 2 or fewer every plan stays linear.
     * DOUBLE_COLUMN passes i to the grid unchanged.
     */
    fun addPlanView(host: InstallmentContainerHost, view: BnplInstallmentView, i: Int, size: Int) {
        when (host.getDisplayMode()) {
            InstallmentDisplayMode.MIX -> {
                if (size > 2 && i != 0) {
                    host.addToGrid(view, i - 1)
                } else {
                    host.getLinearInstallmentPlanContainer().addView(view as View)
                }
            }
            InstallmentDisplayMode.DOUBLE_COLUMN -> host.addToGrid(view, i)
            else -> {
                host.attachPlanView(view, i)
                host.getLinearInstallmentPlanContainer().addView(view as View)
            }
        }
    }

    fun addGridPlanView(host: InstallmentContainerHost, view: BnplInstallmentView, i: Int) {
        val gridLayout = host.getGridInstallmentPlanContainer()
        val layoutParams = GridLayout.LayoutParams()
        // A width of 0 with column weight 1.0 and an undefined start (Integer.MIN_VALUE) lets
        // GridLayout place the cell itself and split the column width by weight.
        layoutParams.width = 0
        layoutParams.columnSpec = GridLayout.spec(Integer.MIN_VALUE, 1.0f)
        layoutParams.rowSpec = GridLayout.spec(Integer.MIN_VALUE, -2.0f)
        ViewUtils.setLayoutParams(view as View, layoutParams)
        host.attachPlanView(view, i)
        val constraintLayout = view.findViewById<ConstraintLayout>(R.id.lga)
        val layoutParams2 = constraintLayout.getLayoutParams()
        if (layoutParams2 != null) {
            // -1 is MATCH_PARENT, so the inner ConstraintLayout fills the cell height. If the view
            // has no params, the null is passed on unchanged.
            layoutParams2.height = -1
        }
        ViewUtils.updateLayoutParams(constraintLayout, layoutParams2)
        val linearLayout = view.findViewById<LinearLayout>(R.id.f4p)
        val layoutParams3 = linearLayout.getLayoutParams() as? ConstraintLayoutParams
        if (layoutParams3 != null) {
            // A bias of 0 pins the LinearLayout to the top of its constraints. A failed cast
            // leaves the params null, so no bias is set.
            layoutParams3.verticalBias = 0.0f
        }
        ViewUtils.setConstraintParams(linearLayout, layoutParams3)
        // Both texts are capped at one line and ellipsized at the end, so long strings are cut off
        // inside a grid cell.
        view.findViewById<TextView>(R.id.tvPlanDesc).apply {
            this.setMaxLines(1)
            this.setEllipsize(TextUtils.TruncateAt.END)
        }
        view.findViewById<TextView>(R.id.tvFee).apply {
            this.setMaxLines(1)
            this.setEllipsize(TextUtils.TruncateAt.END)
        }
        gridLayout.addView(view as View)
    }

    /**
     * Only the first plan's breakdown.linkName is read, not the plan that pickInstallmentPlan may
     * choose.
     */
    fun bindBreakdownLink(host: InstallmentContainerHost, installmentInfo: InstallmentInfo?, onBreakdownClick: Function0<Unit>) {
        when (host.getDisplayMode()) {
            InstallmentDisplayMode.MIX, InstallmentDisplayMode.DOUBLE_COLUMN -> {
                if (installmentInfo != null) {
                    val installmentPlans = installmentInfo.installmentPlans
                    val plan = if (installmentPlans != null) installmentPlans.firstOrNull() else null
                    if (plan != null) {
                        val breakdown = plan.breakdown
                        val linkName = breakdown?.linkName
                        // A null info, a null or empty plan list, a null breakdown and an empty
                        // link name all fall through to hiding the container.
                        if (linkName != null && linkName.length > 0) {
                            val breakdownContainer: View = host.getBreakdownContainer()
                            ViewVisibility.setVisibility(0, breakdownContainer)
                            breakdownContainer.findViewById<TextView>(R.id.tvBreakdownText).setText(linkName)
                            // The early return skips the hide below. The dispatcher wraps
                            // onBreakdownClick together with the argument 103.
                            ViewUtils.bindClickListener(ViewClickDispatcher(onBreakdownClick, 103), breakdownContainer)
                            return
                        }
                    }
                }
                RichTextBinder.hide(host.getBreakdownContainer())
            }
            else -> RichTextBinder.hide(host.getBreakdownContainer())
        }
    }
}
