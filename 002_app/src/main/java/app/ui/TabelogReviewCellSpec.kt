/*
 * Defines how Tabelog review cells behave: padding, layout and media settings, and the content,
 * header menu, footer and translation binders. bindCell looks up PoiReviewCellVAbility in the
 * scope of the cell's fragment and stores its cell style and a PoiReviewTabelogContext on the
 * cell. The content binder reads that context through configProvider only when it is called, so it
 * sees whatever bindCell last stored. The header config sends menu clicks to cell.reportService
 * logging and never offers delete.
 */
package app.ui

import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor.RefactorTabelogReviewCell
import online.lihon.tiktok.R

/**
 * Tabelog 评论 Cell（`refactorv1`）各子模块的实现规格。
 */
object TabelogReviewCellSpec : ReviewTabelogScene() {

    override fun hasTranslate(): Boolean = true

    override fun getLayoutRes(): Int = R.layout.e8h

    /**
     * Padding is only written while the feature gate is on. Row 0 gets 8dp top padding and every
     * other row gets 12dp, with 16dp sides and 12dp bottom. Both branches set all four sides, so a
     * recycled view that moves away from row 0 loses its 8dp top.
     */
    override fun applyCellPadding(cell: RefactorTabelogReviewCell) {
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

    override fun createLayoutSpec(cell: RefactorTabelogReviewCell): CellLayoutSpec =
        CellLayoutSpec({ true }, { true }, true)

    /**
     * A media click calls notifyDataSetChanged, which rebinds every row of the cell's list. If the
     * list or its adapter is null, nothing happens.
     */
    override fun createMediaBinder(cell: RefactorTabelogReviewCell): CellListConfig =
        CellListConfig(
            scene = "poi_reviews",
            extraCheck = true,
            media = { cell.getBtdRatingBar() },
            onMediaClick = { cell.getRecyclerView()?.adapter?.notifyDataSetChanged() },
        )

    /**
     * If no fragment or ability is found, both clickListener and reviewCallback become null, and
     * the content binder then gets a null context.
     */
    override fun bindCell(cell: RefactorTabelogReviewCell) {
        val clickAbility = FragmentUtils.findFragment(cell)?.let {
            AbilityLocator.find(FragmentUtils2.scopeOf(it, null), PoiReviewsListItemCell.PoiReviewCellVAbility::class.java, null)
        }
        cell.clickListener = clickAbility?.getCellStyle()
        val ability = clickAbility
        cell.reviewCallback = if (ability != null) PoiReviewTabelogContext(ability.getDisclaimer(), ability.getIconUrl()) else null
    }

    override fun createContentBinder(cell: RefactorTabelogReviewCell): ReviewTranslatable =
        PoiReviewTabelogBinder(
            expandedProvider = { cell.reviewModel },
            configProvider = { cell.reviewCallback },
        )

    /**
     * customReportRouter and showRegularReportPredicate keep the MenuPanelConfig defaults.
     * onDeleteClick is empty because canDeleteProvider always returns false.
     */
    override fun createHeaderBinder(cell: RefactorTabelogReviewCell): MenuPanelConfig =
        MenuPanelConfig(
            fmProvider = { view -> FragmentUtils.findFragmentManager(view) },
            canDeleteProvider = { false },
            beforeReportPanelOpen = {},
            afterTranslateClick = { cell.reportService?.logTranslateClick(cell.reviewModel, 1) },
            afterSeeOriginalClick = { cell.reportService?.logSeeOriginalClick(cell.reviewModel, 1) },
            afterReportClick = { cell.reportService?.logReportClick(cell.reviewModel) },
            onDeleteClick = {},
        )

    override fun createFooterBinder(cell: RefactorTabelogReviewCell): CellClickActions =
        CellClickActions(
            onToggle = { cell.getToggleListener()?.onToggle() },
            onImageClick = {},
        )

    /**
     * The prefix is null when the cell has no review model. Nothing is set when clickListener is
     * null.
     */
    override fun onRecycle(cell: RefactorTabelogReviewCell) {
        val reviewModel = cell.reviewModel
        cell.clickListener?.setLogPrefix(reviewModel?.getReviewId())
    }

    /**
     * Translation runs automatically, and the cell always reports itself as collapsed.
     */
    override fun createActionBinder(cell: RefactorTabelogReviewCell): TranslateConfig =
        TranslateConfig(
            autoTranslate = true,
            isExpanded = { false },
        )
}
