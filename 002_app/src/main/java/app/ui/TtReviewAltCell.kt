package app.ui

import listeners.ReviewItemClickListener
import android.view.View
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS66S0210000_25_I1
import online.lihon.tiktok.R

object TtReviewAltCell : ReviewScene2() {
    override val layoutRes: Int = R.layout.e8h
    override fun applyIconStyle(cell: RefactorTTReviewCell) {
        PoiReviewCellLayouts.adjustTranslateArea(cell)
        PoiReviewCellLayouts.adjustFoldLayout(cell)
    }

    override fun createActions(cell: RefactorTTReviewCell) =
        CellActions2(
            AwS528S0100000_25_I1(cell, 1177),
            AwS528S0100000_25_I1(cell, 1178),
            topBarMode = true
        )

    override fun onReady(cell: RefactorTTReviewCell) {
        val viewModel = cell.fragmentOf()
        val reviewCell = viewModel?.let {
            AbilityLocator.locate(
                FragmentUtils.host(it, null),
                PoiReviewsListItemCell.PoiReviewCellVAbility::class.java,
                null
            )
        }
        val vm: AssemVMLazy<PoiReviewsListViewModel> =
            cell.viewModelLazy
        cell.callback = (vm.value as PoiReviewsListViewModel)
        cell.initialized =
            reviewCell?.getCellConfig()?.value ?: true
    }

    override fun createBinders(cell: RefactorTTReviewCell): List<*> {
        // Each further binder is appended to the base list in turn.
        val list = PoiReviewCellLayouts.buildBaseItems(cell, this)
        val list1 = CollectionUtils.plus(PoiReviewCellLayouts.buildActionsBundle(cell), list)
        val list2 = CollectionUtils.plus(PoiReviewCellLayouts.buildBottomConfig(cell, this), list1)
        val list3 = CollectionUtils.plus(cell.viewHelper, list2)
        val list4 = CollectionUtils.plus(cell.actionHelper, list3)
        return CollectionUtils.plus(cell.stateHelper, list4)
    }

    override fun createHeader(cell: RefactorTTReviewCell) =
        MenuPanelConfig(
            headerLeft = AFwS194S0000000_25_I1.`get$arr$`(387),
            onHeaderLeftClick = AwS528S0100000_25_I1(cell, 1179),
            headerRight = AFwS147S0000000_25_I1.`get$arr$`(357),
            onHeaderRightClick = AwS528S0100000_25_I1(cell, 1180),
            shouldShowHeader = AwS528S0100000_25_I1(cell, 1181),
            canClickHeaderRight = AwS528S0100000_25_I1(cell, 1182),
            isHeaderAtTop = AwS528S0100000_25_I1(cell, 1183)
        )

    override fun createFooter(cell: RefactorTTReviewCell) =
        CellClickActions(
            AwS528S0100000_25_I1(cell, 1184),
            AFwS147S0000000_25_I1.`get$arr$`(358)
        )

    override fun onRefresh(cell: RefactorTTReviewCell) {
        val keys = AFwS147S0000000_25_I1.`get$arr$`(708)
        ViewListenerUtils.bindListener(
            cell.itemView,
            AwS66S0210000_25_I1(cell, true, keys, 7)
        )

        cell.itemView.findViewById<View>(R.id.ukl)?.let {
            ViewListenerUtils.bindListener(it, AwS559S0100000_25_I1(cell, 838))
        }
    }

    override fun isSameContent(list: List<*>) = CollectionUtils.lastOrNull(list) is FoldPayload

    override fun bindModel(cell: RefactorTTReviewCell, data: PoiReviewsApi.PoiReviewModel) {
        if (StringChecks.isNotEmpty(data.content?.translatedContent)) {
            cell.callback?.translateReview(data, data.wantTranslate.not())
        }
        PoiReviewCellLayouts.bindFoldState(data, cell)
        cell.foldedContainer?.let { container ->
            // Hidden only for a pending, not hidden review that was not added locally.
            ViewUtils.setVisibility(
                if (ReviewUtils.isPending(cell.item as PoiReviewsApi.PoiReviewModel?)
                    && !ReviewUtils.isHidden(cell.item as PoiReviewsApi.PoiReviewModel?)
                    && (cell.item as PoiReviewsApi.PoiReviewModel?)?.isLocalAdded != true
                ) View.GONE else View.VISIBLE,
                container
            )
        }

        PoiReviewCellLayouts.bindContent(data, cell)

        if (NetworkStateChecker.isEnabled()
            && data.scene == ReviewScene.POI_DETAIL_PAGE
        ) {
            ViewUtils.bindClickListener(
                ReviewItemClickListener(data, cell, 17), cell.itemView
            )
        }

        cell.itemView.setOnLongClickListener(
            LongClickDispatcher(cell, 16)
        )
        PoiReviewCellLayouts.bindActions(data, cell)
    }
}
