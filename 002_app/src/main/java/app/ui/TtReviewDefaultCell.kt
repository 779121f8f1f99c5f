package app.ui

import listeners.RecyclerViewKtExt
import listeners.ReviewItemClickListener
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.localservice.experiment.SlashComponentUIPreloadExp
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.ability.PoiReviewCellVAbility
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import kotlin.jvm.internal.AwS590S0100000_25_I1
import kotlin.jvm.internal.AwS66S0210000_25_I1
import online.lihon.tiktok.R

object TtReviewDefaultCell : ReviewScene2() {
    override val layoutRes: Int = R.layout.e8d
    override fun onCreate(cell: RefactorTTReviewCell) {
        cell.contentLayout?.apply {
            RtlUtils.setMargins(
                this,
                DimenUtils.px(DpConverter.dp(16)),
                DimenUtils.px(DpConverter.dp(0)),
                DimenUtils.px(DpConverter.dp(16)),
                DimenUtils.px(DpConverter.dp(0))
            )
        }
        ViewAlphaUtils.setAlpha(cell.itemView, 0f)
    }

    override fun applyIconStyle(cell: RefactorTTReviewCell) {
        PoiReviewCellLayouts.adjustTranslateArea(cell)
        if (PoiReviewFeatureGate.isFeatureEnabled()) {
            cell.pickTopView()?.let { topView ->
                if (topView is TuxIconView) {
                    topView.setTintColorRes(R.attr.a2c)
                }
                val params = topView.layoutParams
                if (params is ConstraintLayoutParams) {
                    params.startToStart = R.id.k10
                    params.marginStart = DimenUtils.px(DpConverter.dp(40))
                    ViewUtils.applyLayoutParams(topView, params)
                }
            }
            val likeIcon =
                cell.getExtra("like.icon") as TuxIconView?
            likeIcon?.setTintColorRes(R.attr.a2c)
        }
    }

    override fun createActions(cell: RefactorTTReviewCell) =
        CellActions2(
            AwS528S0100000_25_I1(cell, 1160),
            AwS528S0100000_25_I1(cell, 1161),
            topBarMode = false
        )

    override fun onDetached(cell: RefactorTTReviewCell) {
        // The first group of views is hidden while the alternate group is shown, and the other way round.
        val visibility = if (cell.useAlternateLayout) {
            View.GONE
        } else {
            View.VISIBLE
        }
        val inverted =
            if (visibility == View.GONE) View.VISIBLE else View.GONE
        ViewUtils.setVisibility(visibility, cell.itemView.findViewById(R.id.cw4))
        ViewUtils.setVisibility(visibility, cell.itemView.findViewById(R.id.frp))
        ViewUtils.setVisibility(visibility, cell.itemView.findViewById(R.id.nbx))
        ViewUtils.setVisibility(visibility, cell.itemView.findViewById(R.id.g9z))

        ViewUtils.setVisibility(inverted, cell.itemView.findViewById(R.id.cw5))
        ViewUtils.setVisibility(inverted, cell.itemView.findViewById(R.id.frs))
        ViewUtils.setVisibility(inverted, cell.itemView.findViewById(R.id.nbz))
        ViewUtils.setVisibility(inverted, cell.itemView.findViewById(R.id.g_0))
        ViewUtils.setVisibility(inverted, cell.itemView.findViewById(R.id.gez))
    }

    override fun createView(parent: ViewGroup): View {
        return if (SlashComponentUIPreloadExp.isEnabled("poi_review")) {
            ViewInflater5.inflate(
                parent.context,
                layoutRes,
                parent
            )
        } else {
            ViewUtils.inflate(
                ViewUtils.inflater(parent.getContext()),
                layoutRes,
                parent,
                false
            )
        }
    }

    override fun onReady(cell: RefactorTTReviewCell) {
        val viewModel = cell.fragmentOf()
        val reviewCell = viewModel?.let {
            AbilityLocator.locate(
                FragmentUtils.host(it, null),
                PoiReviewCellVAbility::class.java,
                null
            )
        }
        cell.callback = reviewCell?.reviewsState
        reviewCell?.getReviewCell()
        cell.initialized = true
    }

    override fun createBinders(cell: RefactorTTReviewCell) =
        ListUtils.listOf(
            ReviewActionCell(
                AwS528S0100000_25_I1(cell, 2048),
                AwS590S0100000_25_I1(cell, 229),
                AwS590S0100000_25_I1(cell, 230),
                AwS590S0100000_25_I1(cell, 231)
            ),
            PoiReviewCellLayouts.buildItems(cell, this),
            PoiReviewCellLayouts.buildFooterConfig(cell, this),
            PoiReviewCellLayouts.buildBottomConfig(cell, this),
            cell.viewHelper,
            PoiReviewCellLayouts.buildActionsBundle(cell),
            cell.trackHelper,
            cell.actionHelper,
            cell.stateHelper
        )

    override fun createHeader(cell: RefactorTTReviewCell) =
        MenuPanelConfig(
            headerLeft = AFwS194S0000000_25_I1.`get$arr$`(385),
            onHeaderLeftClick = AwS528S0100000_25_I1(cell, 1162),
            headerRight = AFwS147S0000000_25_I1.`get$arr$`(354),
            onHeaderRightClick = AwS528S0100000_25_I1(cell, 1163),
            shouldShowHeader = AwS528S0100000_25_I1(cell, 1164),
            canClickHeaderRight = AwS528S0100000_25_I1(cell, 1165),
            isHeaderAtTop = AwS528S0100000_25_I1(cell, 1166)
        )

    override fun createFooter(cell: RefactorTTReviewCell) =
        CellClickActions(
            AwS528S0100000_25_I1(cell, 1167),
            AwS528S0100000_25_I1(cell, 1168)
        )

    override fun onViewRecycled(cell: RefactorTTReviewCell) {
        cell.pickEndView()?.let { endView ->
            ViewUtils.bindClickListener(
                RecyclerViewKtExt(
                    cell,
                    87
                ), endView
            )
        }
        cell.itemView.setOnLongClickListener(
            LongClickDispatcher(
                cell,
                14
            )
        )
    }

    override fun onRefresh(cell: RefactorTTReviewCell) {
        val keys = AFwS147S0000000_25_I1.`get$arr$`(708)

        ViewListenerUtils.bindListener(
            cell.itemView,
            AwS66S0210000_25_I1(cell, false, keys, 7)
        )
        if (ExpFlags.flag == 1) {
            ViewListenerUtils.bindListener(
                cell.itemView,
                AwS559S0100000_25_I1(cell, 404)
            )
        }
    }

    override fun isSameContent(list: List<*>): Boolean =
        list.isNotEmpty() && ListProtector.get(list, 0) is FoldPayload

    override fun bindModel(cell: RefactorTTReviewCell, data: PoiReviewsApi.PoiReviewModel) {
        if (StringChecks.isNotEmpty(data.content?.translatedContent)) {
            cell.callback?.translateReview(data, data.wantTranslate.not())
        }
        if (ListingLayoutFlag.isEnabled()) {
            cell.dividerView?.let { ViewUtils.setVisibility(View.GONE, it) }
        } else {
            cell.altDividerView?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
        cell.pickEndView()?.let { ViewUtils.setVisibility(View.GONE, it) }
        cell.leftView?.let { ViewUtils.setVisibility(View.GONE, it) }
        cell.secondaryView?.let { ViewUtils.setVisibility(View.GONE, it) }
        cell.bottomView?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        if (cell.shouldShowDivider()) {
            cell.pickLeftView()?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            cell.pickEndView()?.let {
                ViewUtils.setVisibility(View.VISIBLE, it)
            }
            if (ListingLayoutFlag.isEnabled()) {
                cell.pickEndView()?.let { ViewUtils.setVisibility(View.GONE, it) }
            }
        } else {
            cell.pickLeftView()?.let { ViewUtils.setVisibility(View.GONE, it) }
            cell.pickEndView()?.let {
                ViewUtils.setVisibility(View.GONE, it)
            }
        }
        val textView: TextView? =
            if (!NewLayoutFlag.isEnabled()) cell.subtitleView else cell.titleView
        textView?.text = RefactorTTReviewCell.buildReviewText(data)
        if (data.userStatus?.disliked == true) {
            val dislikeIcon: TuxIconView? =
                if (!NewLayoutFlag.isEnabled()) cell.dislikeIconView else cell.iconView
            dislikeIcon?.setTuxIcon(
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_thumbs_down_fill
                    tintColorRes = R.attr.a2a
                }
            )
        } else {
            val dislikeIcon: TuxIconView? =
                if (!NewLayoutFlag.isEnabled()) cell.dislikeIconView else cell.iconView
            dislikeIcon?.setTuxIcon(
                IconDrawableBuilder().apply {
                    iconRes = R.raw.icon_thumbs_down
                    tintColorRes = R.attr.a2d
                }
            )
        }
        if (NetworkStateChecker.isEnabled()) {
            ViewUtils.bindClickListener(
                ReviewItemClickListener(data, cell, 16), cell.itemView
            )
        }
        if (PoiReviewFeatureGate.isFeatureEnabled()) {
            if (PoiReviewCellLayouts.hasNoImages(data) &&
                PoiReviewEntranceText.isEnabled() &&
                StringChecks.isNotEmpty(data.content?.translatedContent)
            ) {
                cell.pickTopView()?.let { toggleView ->
                    val params = toggleView.layoutParams
                    if (params is ConstraintLayoutParams) {
                        params.startToStart = -1
                        params.endToStart = R.id.nc0
                        params.marginEnd = DimenUtils.px(DpConverter.dp(20))
                        ViewUtils.applyLayoutParams(toggleView, params)
                    }
                }
                cell.pickLeftView()?.let { iconView ->
                    val params = iconView.layoutParams
                    if (params is ConstraintLayoutParams) {
                        params.topToTop = R.id.vn6
                        params.topToBottom = -1
                        params.endToEnd = 0
                        params.topMargin = 0
                        ViewUtils.applyLayoutParams(iconView, params)
                    }
                }
            } else {
                cell.pickTopView()?.let { toggleView ->
                    val params = toggleView.layoutParams
                    if (params is ConstraintLayoutParams) {
                        params.startToStart = R.id.k10
                        params.marginStart = DimenUtils.px(DpConverter.dp(40))
                        params.endToStart = -1
                        params.marginEnd = 0
                        ViewUtils.applyLayoutParams(toggleView, params)
                    }
                }
                cell.pickLeftView()?.let { iconView ->
                    val params = iconView.layoutParams
                    if (params is ConstraintLayoutParams) {
                        params.topToTop = -1
                        params.topToBottom = R.id.kzx
                        params.endToEnd = 0
                        params.topMargin = DimenUtils.px(DpConverter.dp(8))
                        ViewUtils.applyLayoutParams(iconView, params)
                    }
                }
            }
        }
    }
}
