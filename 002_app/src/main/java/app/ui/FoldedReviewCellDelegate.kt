/*
 * Configures folded POI review cells on the same layout resource as the comment review delegate.
 * adjustLayout runs the shared translate-area and layout-area helpers. onReady links the cell to a
 * presenter located through the fragment and decides whether translation is allowed. The binder
 * chain adds a bottom config and a view helper, and bindModel wires item click, long click and
 * footer binding. onRefresh reports exposure for both the item and an image view.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsFoldedReviewCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import online.lihon.tiktok.R

object FoldedReviewCellDelegate : ReviewScene2() {
    override val layoutRes: Int
        get() = R.layout.e8h

    override fun adjustLayout(cell: RefactorTTReviewCell) {
        PoiReviewCellLayouts.adjustTranslateArea(cell)
        PoiReviewCellLayouts.adjustLayoutArea(cell)
    }

    override fun createActions(cell: RefactorTTReviewCell): CellActions2 {
        // Both finders are lambdas, so the avatar and translation lookups run only when
        // CellActions2 invokes them.
        return CellActions2(findImpId = { getUserAvatar(cell) }, findImpData = { getTranslation(cell) }, fullRefresh = true)
    }

    override fun onReady(cell: RefactorTTReviewCell) {
        val fragment = cell.fragment

        val vAbility: PoiReviewsFoldedReviewCell.PoiReviewCellVAbility? = fragment?.let {
            val owner = AbilityOwners.of(it, null)
            AbilityLocator.locate(owner, PoiReviewsFoldedReviewCell.PoiReviewCellVAbility::class.java, null)
        }
        // 关联事件回调
        cell.callback = vAbility?.presenter

        // 是否可翻译，没有状态时默认为 true
        val menuState = vAbility?.getMenuState()
        // The value is true when no ability or no menu state is found. Otherwise it copies
        // translatable, so a state with translatable false gives false.
        cell.initialized = (vAbility == null || menuState == null) || menuState.translatable
    }

    /**
     * The chain has two more layers than the comment delegate's: the bottom config and the view
     * helper sit between the actions bundle and the action helper.
     */
    override fun createBinders(cell: RefactorTTReviewCell): List<ReviewTranslatable> {
        val result = PoiReviewCellLayouts.buildItems(cell, this)
        val actions = PoiReviewCellLayouts.buildActionsBundle(cell).concat(result)
        val bottom = PoiReviewCellLayouts.buildBottomConfig(cell, this).concat(actions)
        val views = cell.getViewHelper().concat(bottom)
        val withActions = cell.getActionHelper().concat(views)
        return cell.getStateHelper().concat(withActions)
    }

    override fun createHeader(cell: RefactorTTReviewCell): MenuPanelConfig {
        return MenuPanelConfig(
            { getString(con = 386) },
            { cell.getReviewMenuModel() },
            { getIcon(con = 355) },
            { view, item -> cell.showMenu(view, item) },
            { cell.onMenuShow() },
            { cell.onMenuDismiss() },
            { view -> cell.onMenuActionClick(view) },
            null,
            null,
            896,
        )
    }

    override fun createFooter(cell: RefactorTTReviewCell): CellClickActions {
        return CellClickActions(
            { cell.onItemClick() },
            { getString(con = 356) },
        )
    }

    override fun onRefresh(cell: RefactorTTReviewCell) {
        // No extra parameters are sent, and the item exposure is marked with true, where the
        // comment delegate passes false.
        val extraParams: () -> String? = { null }
        cell.itemView.setExposureListener {
            ReviewApi.sendItemExpose(cell, true, extraParams)
        }

        // If the ukl view is absent, only the item exposure listener is installed.
        cell.itemView.findViewById<View>(R.id.ukl)?.let {
            it.setExposureListener {
                ReviewApi.sendImageExpose(cell)
            }
        }
    }

    /**
     * The check passes if the first payload is a fold, expand or review payload. An empty list
     * returns false.
     */
    override fun isSameContent(payloads: List<Any>): Boolean {
        return payloads.firstOrNull() is FoldPayload ||
                payloads.firstOrNull() is ExpandPayload ||
                payloads.firstOrNull() is ReviewPayload
    }

    override fun bindModel(cell: RefactorTTReviewCell, model: PoiReviewsApi.PoiReviewModel) {
        val translation = model.content?.translatedContent

        if (translation.isNotEmpty()) cell.callback?.translateReview(model, !model.wantTranslate)

        PoiReviewCellLayouts.bindFoldState(model, cell)
        // Unlike the comment delegate, the footer is always shown, whatever the translation state.
        cell.footerView?.setVisibility(View.VISIBLE)
        PoiReviewCellLayouts.bindTitle(model, cell)

        cell.itemView.bindClickListener({
            cell.onItemClick()
        })
        cell.itemView.setOnLongClickListener {
            cell.showMenuPop()
            // Returning true marks the long click as consumed, so the view does no further
            // long-click handling after the menu pops up.
            true
        }
        PoiReviewCellLayouts.bindFooter(model, cell)
    }

}
