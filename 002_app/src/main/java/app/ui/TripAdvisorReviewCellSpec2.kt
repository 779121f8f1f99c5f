/*
 * Configures the TripAdvisor review cell: it inflates the layout, pads the cell and hides some of
 * its views, and builds the layout, media, content, header, footer and action binders from the
 * cell's members. bindCell wires the cell's click listener to the reviews state of a
 * PoiReviewCellVAbility found through the cell's fragment.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.reviews.landing.ability.PoiReviewCellVAbility
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor.RefactorTripAdvisorReviewCell
import online.lihon.tiktok.R

object TripAdvisorReviewCellSpec2 : ReviewTripAdvisorScene()
{
    val layoutId = R.layout.e8d

    override val layoutRes: Int get() = layoutId

    override fun hasTranslate(): Boolean = false

    override fun onCreate(cell: RefactorTripAdvisorReviewCell) {
        // Passes 16dp, 0, 16dp and 0 as the four paddings, each rounded to pixels.
        cell.itemView.findViewById<View>(R.id.muw)?.applyPadding(
            roundToPx(16.dpF), roundToPx(0.dpF), roundToPx(16.dpF), roundToPx(0.dpF),
        )
    }

    /**
     * Uses TA_REVIEW_LAYOUTS, with the cell's contentViewType read lazily through the lambda.
     */
    override fun createLayoutSpec(cell: RefactorTripAdvisorReviewCell) = CellLayoutSpec(TA_REVIEW_LAYOUTS, { cell.contentViewType }, false)

    override fun hideExtraViews(cell: RefactorTripAdvisorReviewCell) {
        // 8 is View.GONE, so these nine views are removed from layout. Any id that is not found is
        // skipped.
        cell.itemView.findViewById<View>(R.id.frp)?.let { setViewVisibility(8, it) }
        cell.itemView.findViewById<View>(R.id.cw4)?.let { setViewVisibility(8, it) }
        cell.itemView.findViewById<View>(R.id.nbx)?.let { setViewVisibility(8, it) }
        cell.itemView.findViewById<View>(R.id.g9z)?.let { setViewVisibility(8, it) }
        cell.itemView.findViewById<View>(R.id.cw5)?.let { setViewVisibility(8, it) }
        cell.itemView.findViewById<View>(R.id.nbz)?.let { setViewVisibility(8, it) }
        cell.itemView.findViewById<View>(R.id.g_0)?.let { setViewVisibility(8, it) }
        cell.itemView.findViewById<View>(R.id.cw6)?.let { setViewVisibility(8, it) }
        cell.itemView.findViewById<View>(R.id.nc0)?.let { setViewVisibility(8, it) }
    }

    override fun createMediaBinder(cell: RefactorTripAdvisorReviewCell) = CellListConfig("poi_detail_reviews", isZoomEnable = false)

    override fun createView(parent: ViewGroup): View {
        // The preload experiment picks the inflation path. The fallback passes false, as with
        // LayoutInflater's attachToRoot, which leaves attaching to the caller.
        return if (SlashComponentUIPreloadExp.shouldPreload("poi_review")) parent.context.inflateView(layoutId, parent)
        else inflateLayout(layoutInflaterOf(parent.context), layoutId, parent, false)
    }

    override fun bindCell(cell: RefactorTripAdvisorReviewCell) {
        val fragment: Fragment? = fragmentOf(cell)
        // Becomes null when the cell has no fragment or no matching ability is found.
        cell.clickListener = if (fragment != null) {
            findAbility(abilityStoreOf(fragment, null), PoiReviewCellVAbility::class.java, null)?.getReviewsState()
        } else {
            null
        }
    }

    /**
     * Uses the green rating binder with the cell's scaleId, unlike the orange one in the Tabelog
     * spec.
     */
    override fun createContentBinder(cell: RefactorTripAdvisorReviewCell) = PoiReviewGreenRatingBinder(cell::scaleId)

    /**
     * Swiping with the menu is disabled while the cell has no currentItem.
     */
    override fun createHeaderBinder(cell: RefactorTripAdvisorReviewCell) = MenuPanelConfig(
        headerLayout = R.layout.t,
        headerLayoutIdRes = R.id.nap,
        headerDividerIdRes = R.id.o78,
        disableSwipeWithMenu = { cell.currentItem == null },
        headerItemClick = { cell.openMenuPanelForContent() },
        headerItemStateRestore = { cell.getMenuPanelConfig()?.updateHeaderItem(cell.currentItem, false) },
        headerItemLayout = R.layout.w9,
    )

    /**
     * A long click opens the menu panel and a plain click stars the cell.
     */
    override fun createFooterBinder(cell: RefactorTripAdvisorReviewCell) = CellClickActions(
        onLongClick = cell::openMenuPanelForContent,
        onClick = cell::starCell,
    )

    /**
     * The false flag matches hasTranslate() returning false.
     */
    override fun createActionBinder(cell: RefactorTripAdvisorReviewCell) = TranslateConfig(false, cell::translateReview)
}
