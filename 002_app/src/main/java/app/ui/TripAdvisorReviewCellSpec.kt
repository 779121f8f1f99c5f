/*
 * Defines how TripAdvisor review cells behave. It matches TabelogReviewCellSpec in padding,
 * layout, media, header menu, footer, recycle and translation settings. It differs in two places:
 * bindCell stores only the cell style found through PoiReviewCellVAbility, and the content binder
 * is PoiReviewDefaultRatingBinder, which gets only the review model. Menu clicks are logged
 * through cell.reportService, and delete is never offered.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor.RefactorTripAdvisorReviewCell
import online.lihon.tiktok.R

/**
 * TripAdvisor 评论 Cell（`refactorv1`）各子模块的实现规格；结构与 [TabelogReviewCellSpec] 相近。
 */
object TripAdvisorReviewCellSpec : ReviewTripAdvisorScene() {

    override fun hasTranslate(): Boolean = true

    override fun getLayoutRes(): Int = R.layout.e8h

    /**
     * The gate works as in Tabelog: when it is off, the padding already on the view stays. When it
     * is on, row 0 gets 8dp top and every other row gets 12dp.
     */
    override fun applyCellPadding(cell: RefactorTripAdvisorReviewCell) {
        if (!PoiReviewFeatureGate.isFeatureEnabled()) {
            return
        }
        if (cell.getBindingAdapterPosition() == 0) {
            cell.itemView.setPadding(
                DimenUtils.roundToPx(DpConverter.dpToPx(16)),
                DimenUtils.roundToPx(DpConverter.dpToPx(8)),
                DimenUtils.roundToPx(DpConverter.dpToPx(16)),
                DimenUtils.roundToPx(DpConverter.dpToPx(12)),
            )
        } else {
            cell.itemView.setPadding(
                DimenUtils.roundToPx(DpConverter.dpToPx(16)),
                DimenUtils.roundToPx(DpConverter.dpToPx(12)),
                DimenUtils.roundToPx(DpConverter.dpToPx(16)),
                DimenUtils.roundToPx(DpConverter.dpToPx(12)),
            )
        }
    }

    override fun createLayoutSpec(cell: RefactorTripAdvisorReviewCell): CellLayoutSpec =
        CellLayoutSpec({ true }, { true }, true)

    override fun createMediaBinder(cell: RefactorTripAdvisorReviewCell): CellListConfig =
        CellListConfig(
            scene = "poi_reviews",
            extraCheck = true,
            media = { cell.getBtdRatingBar() },
            onMediaClick = { cell.getRecyclerView()?.adapter?.notifyDataSetChanged() },
        )

    /**
     * This version puts no disclaimer or icon context on the cell. If no fragment or ability is
     * found, clickListener becomes null.
     */
    override fun bindCell(cell: RefactorTripAdvisorReviewCell) {
        val clickAbility = FragmentUtils.findFragment(cell)?.let {
            AbilityLocator.find(FragmentUtils2.scopeOf(it, null), PoiReviewsListItemCell.PoiReviewCellVAbility::class.java, null)
        }
        cell.clickListener = clickAbility?.getCellStyle()
    }

    /**
     * The model is read each time the lambda runs, so the binder sees the model the cell currently
     * holds.
     */
    override fun createContentBinder(cell: RefactorTripAdvisorReviewCell): ReviewTranslatable =
        PoiReviewDefaultRatingBinder(
            expandedProvider = { cell.reviewModel },
        )

    /**
     * With canDeleteProvider fixed to false, the menu never shows a delete item, so the empty
     * onDeleteClick is never reached.
     */
    override fun createHeaderBinder(cell: RefactorTripAdvisorReviewCell): MenuPanelConfig =
        MenuPanelConfig(
            fmProvider = { view -> FragmentUtils.findFragmentManager(view) },
            canDeleteProvider = { false },
            beforeReportPanelOpen = {},
            afterTranslateClick = { cell.reportService?.logTranslateClick(cell.reviewModel, 1) },
            afterSeeOriginalClick = { cell.reportService?.logSeeOriginalClick(cell.reviewModel, 1) },
            afterReportClick = { cell.reportService?.logReportClick(cell.reviewModel) },
            onDeleteClick = {},
        )

    override fun createFooterBinder(cell: RefactorTripAdvisorReviewCell): CellClickActions =
        CellClickActions(
            onToggle = { cell.getToggleListener()?.onToggle() },
            onImageClick = {},
        )

    /**
     * setLogPrefix receives the review id, or null when there is no model.
     */
    override fun onRecycle(cell: RefactorTripAdvisorReviewCell) {
        val reviewModel = cell.reviewModel
        cell.clickListener?.setLogPrefix(reviewModel?.getReviewId())
    }

    /**
     * Auto-translate is on, and the expanded state is always false.
     */
    override fun createActionBinder(cell: RefactorTripAdvisorReviewCell): TranslateConfig =
        TranslateConfig(
            autoTranslate = true,
            isExpanded = { false },
        )
}
