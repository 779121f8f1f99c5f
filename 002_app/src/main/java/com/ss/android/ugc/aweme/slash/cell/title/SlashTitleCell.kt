/*
 * Shows a section title and, when the model has more-button text, a view-all control whose clicks
 * run the cell's configured actions. bindModel fills the title from cellData, then either shows
 * and wires the control or hides it and removes its handlers. Clicks on the control and on its
 * right container both go to dispatchMoreButtonClick. That method finds the matching named event
 * on cellModel and runs each of its actions.
 */
package com.ss.android.ugc.aweme.slash.cell.title

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.slash.cell.arc.Padding
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCell
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCellModel
import common.ActionEventFactory
import common.ClickUtils
import common.DensityUtils
import common.DimensionUtils
import common.DrawableUtils
import common.SlashHostUtils
import common.ViewAllCell
import common.ViewTrackParams
import common.ViewUtils
import online.lihon.tiktok.R

class SlashTitleCell : SlashCell<SlashTitleCellModel>() {

    override fun getLayoutId(): Int {
        return R.layout.ff4
    }

    override fun onViewCreated(itemView: View) {
        super.onViewCreated(itemView)
        // Gives the control tracking parameters with no extras before any bind; bindModel replaces
        // them with module-name extras when the control is shown.
        contentView.findViewById<ViewAllCell>(R.id.tv_view_all)?.apply {
            setTrackParams(
                ViewTrackParams(
                    "poi_detail_page",
                    "poi_detail_section_header",
                    null
                )
            )
        }
    }

    override fun updatePadding() {
        // The default inset is 16 left, 8 top, 16 right and 16 bottom, with left and right swapped
        // under RTL. A non-null padding style defers to the base class instead.
        if (getPaddingStyle() == null) {
            val padding = Padding(16, 8, 16, 16)
            if (DrawableUtils.isRtl(contentView.context)) {
                contentView.setPadding(
                    DensityUtils.toPx(DimensionUtils.toDp(padding.right)),
                    DensityUtils.toPx(DimensionUtils.toDp(padding.top)),
                    DensityUtils.toPx(DimensionUtils.toDp(padding.left)),
                    DensityUtils.toPx(DimensionUtils.toDp(padding.bottom))
                )
            } else {
                contentView.setPadding(
                    DensityUtils.toPx(DimensionUtils.toDp(padding.left)),
                    DensityUtils.toPx(DimensionUtils.toDp(padding.top)),
                    DensityUtils.toPx(DimensionUtils.toDp(padding.right)),
                    DensityUtils.toPx(DimensionUtils.toDp(padding.bottom))
                )
            }
        } else {
            super.updatePadding()
        }
    }

    override fun bindModel(model: SlashCellModel) {
        // The title and button come from cellData, not from the model parameter, so a null
        // cellData clears the title and hides the control.
        val titleModel = cellData
        contentView.findViewById<TextView>(R.id.za1).text = titleModel?.title

        val titleContent = contentView.findViewById<View>(R.id.sav)
        titleContent?.setPadding(0, 0, 0, 0)

        val rightContainer = contentView.findViewById<View>(R.id.sau)
        val viewAllView = contentView.findViewById<ViewAllCell>(R.id.tv_view_all)

        if (titleModel != null && !titleModel.moreButtonText.isNullOrEmpty()) {
            ViewUtils.show(viewAllView)
            viewAllView.setMoreButtonText(
                titleModel.moreButtonText
            )
            viewAllView.setTrackParams(
                ViewTrackParams(
                    "poi_detail_page",
                    "poi_detail_section_header",
                    mapOf(
                        "ttls_module_name" to (getModuleName() ?: ""),
                        "ttls_btn_location" to "top_right"
                    )
                )
            )

            // Taps on the right container are dispatched with the view-all control as their view,
            // so both handlers post actions that carry the same view.
            ClickUtils.setClick(
                { dispatchMoreButtonClick(viewAllView, titleModel) },
                rightContainer
            )
            ClickUtils.setClick(
                { dispatchMoreButtonClick(it, titleModel) },
                viewAllView
            )
        } else {
            // Removing both handlers keeps a bind without button text from keeping the click
            // wiring of an earlier bind.
            ViewUtils.hide(viewAllView)
            ClickUtils.clearClick(viewAllView)
            ClickUtils.setClick(null, rightContainer)
        }
    }

    /**
     * Only the first event whose name equals moreButtonClickEvent is used; with no match or no
     * events, the click does nothing.
     */
    fun dispatchMoreButtonClick(view: View, titleModel: SlashTitleCellModel) {
        cellModel?.events?.find { event ->
            event.name == titleModel.moreButtonClickEvent
        }?.let { event ->
            event.actions?.forEach { action ->
                if (action.isTrackEvent()) {
                    trackAction(action)
                } else {
                    // Non-track actions become events carrying the view and the module name, or an
                    // empty string when there is none. If no host is found, the action is dropped.
                    SlashHostUtils.findHost(this)?.getFooterState()?.post(
                        ActionEventFactory.create(
                            action,
                            view,
                            getModuleName() ?: ""
                        )
                    )
                }
            }
        }
    }

}
