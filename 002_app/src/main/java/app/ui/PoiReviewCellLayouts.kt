package app.ui

import Y.ReviewClickListener
import android.view.View
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.RefactorTTReviewCell
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS170S0000000_11_I1
import kotlin.jvm.internal.AFwS174S0000000_13_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AFwS228S0000000_14_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import online.lihon.tiktok.R

object PoiReviewCellLayouts {
    @JvmStatic
    fun adjustTranslateArea(cell: RefactorTTReviewCell) {
        if (!PoiReviewFeatureGate.isFeatureEnabled()) return
        val areaSeeOriginal = cell.getExtra("translate.areaSeeOriginal") as View?
        (areaSeeOriginal?.layoutParams as? ConstraintLayoutParams)?.apply {
            topMargin = NumberUtils.roundToInt(DpUtils.dpToPx(8))
            startToStart = R.id.k10
            marginStart = NumberUtils.roundToInt(DpUtils.dpToPx(40))
            ViewUtils.applyLayoutParams(areaSeeOriginal, this)
        }
    }

    @JvmStatic
    fun adjustActionArea(cell: RefactorTTReviewCell) {
        if (!PoiReviewFeatureGate.isFeatureEnabled()) return
        val sideView = cell.sideView
        (sideView as? TuxIconView)?.setTintColorRes(R.attr.a2c)
        (sideView?.layoutParams as? ConstraintLayoutParams)?.apply {
            startToStart = R.id.k10
            marginStart = NumberUtils.roundToInt(DpUtils.dpToPx(40))
            ViewUtils.applyLayoutParams(sideView, this)
        }
        cell.footerArea?.setPaddings(
            NumberUtils.roundToInt(DpUtils.dpToPx(20)),
            NumberUtils.roundToInt(DpUtils.dpToPx(8)),
            0,
            0
        )

        val likeIcon = cell.getExtra("like.icon") as TuxIconView?
        likeIcon?.setTintColorRes(R.attr.a2c)

        val sideView2 = cell.itemView.findViewById<View>(R.id.ukm)
        sideView2?.setPaddings(0, 0, 0, 0)
        (sideView2?.layoutParams as? ConstraintLayoutParams)?.apply {
            startToStart = R.id.k10
            marginStart = NumberUtils.roundToInt(DpUtils.dpToPx(40))
            endToStart = R.id.cw4
            ViewUtils.applyLayoutParams(sideView2, this)
        }
    }

    @JvmStatic
    fun hasNoImages(model: PoiReviewsApi.PoiReviewModel): Boolean =
        model.content?.images == null || model.content.images.isEmpty()

    @JvmStatic
    fun buildActionsBundle(cell: RefactorTTReviewCell): ReviewActionsBundle {
        val scene = cell.getScene()
        val extra = when (scene) {
            TtReviewDefaultCell -> {
                ReviewActionsConfig(
                    if (ListingLayoutFlag.isVariant()) R.id.nc0 else R.id.nbz,
                    if (ListingLayoutFlag.isVariant()) R.id.nch else R.id.ncg,
                    if (ListingLayoutFlag.isVariant()) R.id.nc3 else R.id.nc2,
                    AwS559S0100000_25_I1(cell, 835),
                    cell.legacyActions,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false
                )
            }
            CommentReviewCellDelegate -> ReviewActionsConfig(
                R.id.nbx,
                R.id.nce,
                R.id.nc1,
                AFwS194S0000000_25_I1.`get$arr$`(805),
                false,
                AFwS147S0000000_25_I1.`get$arr$`(705),
                AFwS194S0000000_25_I1.`get$arr$`(807),
                AFwS194S0000000_25_I1.`get$arr$`(808),
                AFwS147S0000000_25_I1.`get$arr$`(706),
                true,
                true
            )
            else -> {
                ReviewActionsConfig(
                    R.id.nbx,
                    R.id.nce,
                    R.id.nc1,
                    AwS559S0100000_25_I1(cell, 836),
                    cell.legacyActions,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false
                )
            }
        }

        return ReviewActionsBundle(
            bindType = AwS528S0100000_25_I1(cell, 2049),
            bindLike = AwS528S0100000_25_I1(cell, 2050),
            bindShare = AwS528S0100000_25_I1(cell, 2051),
            config = extra
        )
    }

    @JvmStatic
    fun bindTitle(
        model: PoiReviewsApi.PoiReviewModel,
        cell: RefactorTTReviewCell
    ) {
        val title1: TuxTextView? = cell.itemView.findViewById(R.id.frs)
        val title2: TuxTextView? = cell.itemView.findViewById(R.id.gez)
        val hasDate = model.basicInfo?.createTime != null
        if (hasDate) {
            title1?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
            title2?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
        } else {
            title1?.let { ViewUtils.setVisibility(it, View.GONE) }
            title2?.let { ViewUtils.setVisibility(it, View.GONE) }
        }
        title1?.text = RefactorTTReviewCell.buildTitle(model)
    }

    @JvmStatic
    fun bindSpacing(
        model: PoiReviewsApi.PoiReviewModel,
        cell: RefactorTTReviewCell
    ) {
        if (!PoiReviewFeatureGate.isFeatureEnabled()) return
        val isFirst =
            cell.bindingAdapterPosition == 0
        if (isFirst) {
            cell.itemView.setPadding(
                NumberUtils.roundToInt(DpUtils.dpToPx(16)),
                NumberUtils.roundToInt(DpUtils.dpToPx(8)),
                NumberUtils.roundToInt(DpUtils.dpToPx(16)),
                NumberUtils.roundToInt(DpUtils.dpToPx(12))
            )
        } else {
            cell.itemView.setPadding(
                NumberUtils.roundToInt(DpUtils.dpToPx(16)),
                NumberUtils.roundToInt(DpUtils.dpToPx(12)),
                NumberUtils.roundToInt(DpUtils.dpToPx(16)),
                NumberUtils.roundToInt(DpUtils.dpToPx(12))
            )
        }
        // link layouts
        val sideView2 = cell.itemView.findViewById<View>(R.id.ukm)
        if (model.hasFoldedReviews) {
            (cell.footerArea?.layoutParams as? ConstraintLayoutParams)?.apply {
                topToTop = -1
                topToBottom = R.id.kzx
                endToEnd = 0
                topMargin = NumberUtils.roundToInt(DpUtils.dpToPx(8))
                ViewUtils.applyLayoutParams(cell.footerArea, this)
            }
            cell.sideView?.let {
                it.setPaddings(
                    NumberUtils.roundToInt(DpUtils.dpToPx(16)),
                    0,
                    NumberUtils.roundToInt(DpUtils.dpToPx(20)),
                    0
                )
                (it.layoutParams as? ConstraintLayoutParams)?.apply {
                    startToStart = -1
                    startToEnd = R.id.ukm
                    endToStart = R.id.nbx
                    ViewUtils.applyLayoutParams(it, this)
                }
            }
            if (cell.sideView?.isShown != true) {
                sideView2?.setPaddings(
                    NumberUtils.roundToInt(DpUtils.dpToPx(40)),
                    0,
                    NumberUtils.roundToInt(DpUtils.dpToPx(20)),
                    0
                )
            }
        } else if (hasNoImages(model) && PoiReviewEntranceText.isEnabled() && StringUtils2.isNotEmpty(
                model.content?.translatedContent
            )
        ) {
            (cell.footerArea?.layoutParams as? ConstraintLayoutParams)?.apply {
                topToTop = R.id.vn6
                topToBottom = -1
                endToEnd = 0
                topMargin = 0
                ViewUtils.applyLayoutParams(cell.footerArea, this)
            }
            cell.sideView?.let {
                it.setPaddings(0, 0, NumberUtils.roundToInt(DpUtils.dpToPx(20)), 0)
                (it.layoutParams as? ConstraintLayoutParams)?.apply {
                    startToStart = -1
                    startToEnd = -1
                    endToStart = R.id.nbx
                    ViewUtils.applyLayoutParams(it, this)
                }
            }
        } else {
            (cell.footerArea?.layoutParams as? ConstraintLayoutParams)?.apply {
                topToTop = -1
                topToBottom = R.id.kzx
                endToEnd = 0
                topMargin = NumberUtils.roundToInt(DpUtils.dpToPx(8))
                ViewUtils.applyLayoutParams(cell.footerArea, this)
            }
            cell.sideView?.let {
                it.setPaddings(0, 0, 0, 0)
                (it.layoutParams as? ConstraintLayoutParams)?.apply {
                    startToStart = R.id.k10
                    marginStart = NumberUtils.roundToInt(DpUtils.dpToPx(40))
                    startToEnd = -1
                    endToStart = -1
                    ViewUtils.applyLayoutParams(it, this)
                }
            }
        }
    }

    @JvmStatic
    fun buildItems(
        cell: RefactorTTReviewCell,
        scene: ReviewScene2
    ): List<ReviewCellSection> = listOf(
        when (scene) {
            CommentReviewCellDelegate -> ReviewSummaryItem(
                summaryTagProvider = AwS528S0100000_25_I1(cell, 2057)
            )
            else -> ReviewOtherItem(
                priorityTagProvider = AwS528S0100000_25_I1(cell, 2058),
            )
        },
        buildHeaderConfig(cell, scene),
        buildFooterConfig(cell, scene)
    )

    @JvmStatic
    fun buildFooterConfig(cell: RefactorTTReviewCell, scene: ReviewScene2): CellGroupB {
        val cellLayoutSpec = when (scene) {
            TtReviewDefaultCell -> CellLayoutSpec(
                AFwS194S0000000_25_I1.`get$arr$`(806),
                AwS528S0100000_25_I1(cell, 2055),
                false
            )
            CommentReviewCellDelegate -> CellLayoutSpec(
                AFwS194S0000000_25_I1.`get$arr$`(809),
                AFwS147S0000000_25_I1.`get$arr$`(707),
                false,
                true,
                AwS559S0100000_25_I1(cell, 837),
                false
            )
            else -> CellLayoutSpec(
                AFwS194S0000000_25_I1.`get$arr$`(810),
                AFwS147S0000000_25_I1.`get$arr$`(709),
                true
            )
        }
        return CellGroupB(
            textReplies = AwS528S0100000_25_I1(cell, 2052),
            poiReviewTranslate = AwS528S0100000_25_I1(cell, 2053),
            poiOriginalSeeTrans = AwS528S0100000_25_I1(cell, 2054),
            spec = cellLayoutSpec
        )
    }

    @JvmStatic
    fun buildHeaderConfig(
        cell: RefactorTTReviewCell,
        scene: ReviewScene2
    ): CellGroupA {
        val config = when (scene) {
            TtReviewDefaultCell -> CellListConfig(
                "poi_detail_reviews",
                false,
                null,
                null
            )
            CommentReviewCellDelegate -> CellListConfig(
                "poi_reviews_comment",
                false,
                AFwS147S0000000_25_I1.`get$arr$`(710),
                null,
                AFwS174S0000000_13_I1.`get$arr$`(199),
                AFwS228S0000000_14_I1.`get$arr$`(27),
                AFwS170S0000000_11_I1.`get$arr$`(88),
                false,
                false,
                false,
                "fyp"
            )
            else -> CellListConfig(
                "poi_reviews",
                true,
                AwS528S0100000_25_I1(cell, 2047),
                AwS559S0100000_25_I1(cell, 834)
            )
        }
        return CellGroupA(
            submitDate = AwS528S0100000_25_I1(cell, 2060),
            scoreLevel = AwS528S0100000_25_I1(cell, 2061),
            cellList = config,
            poiImgGridClick = AwS528S0100000_25_I1(cell, 2062),
            poiExpandableClick = AwS528S0100000_25_I1(cell, 2064),
            cellBase = AwS528S0100000_25_I1(cell, 2065)
        )
    }


    @JvmStatic
    fun bindFoldState(
        model: PoiReviewsApi.PoiReviewModel,
        cell: RefactorTTReviewCell
    ) {
        cell.footerArea?.let { ViewUtils.setVisibilityOf(View.GONE, it) }
        val fold = cell.itemView.findViewById<ActivityContextProvider>(R.id.ukl)
        fold?.let { ViewUtils.setLabelVisibility(it, View.GONE) }
        if (model.hasFoldedReviews) {
            fold?.let { ViewUtils.setLabelVisibility(it, View.VISIBLE) }
            if (!PoiReviewFeatureGate.isFeatureEnabled()) {
                cell.sideView?.let { ViewUtils.setVisibilityOf(View.GONE, it) }
                cell.sideView = cell.itemView.findViewById<View?>(R.id.cw5)
                cell.viewHelper.bind(model, emptyList())
            }
            fold?.let {
                it.setText(2131848124)
                ViewUtils.setOnClick(it, ReviewClickListener(model, cell, 60))
            }
        }

        if (ListingLayoutFlag.isEnabled()) {
            cell.footerArea?.let { ViewUtils.setVisibilityOf(View.GONE, it) }
        }
        if (ListingLayoutFlag.isVariant()) {
            if (model.scene == ReviewScene.REVIEW_LANDING_PAGE) {
                val px16 = NumberUtils.roundToInt(DpUtils.dpToPx(16))

                val px8 = NumberUtils.roundToInt(DpUtils.dpToPx(8))

                val px12 = NumberUtils.roundToInt(DpUtils.dpToPx(12))

                cell.highlightLayout?.setPadding(px16, px8, px16, px8)
                (cell.getExtra("expandableText.tvContent") as View?)?.setPaddings(
                    0,
                    px12,
                    0,
                    0
                )
                (cell.getExtra("imageGrid.imageContainer") as View?)?.setPaddings(0, px8, 0, 0)
            }
            cell.footerArea?.let { ViewUtils.setVisibilityOf(View.VISIBLE, it) }
        }
    }

    @JvmStatic
    fun buildBottomConfig(
        cell: RefactorTTReviewCell,
        scene: ReviewScene2
    ): ReviewTranslateCellImpl {
        val translate = if (scene === TtReviewDefaultCell) {
            TranslateConfig(
                suppressMetaUsername = false,
                batchRequest = AwS528S0100000_25_I1(cell, 2046)
            )
        } else {
            TranslateConfig(
                suppressMetaUsername = true,
                batchRequest = AFwS147S0000000_25_I1.`get$arr$`(704)
            )
        }
        return ReviewTranslateCellImpl(
            updateBottomAction = AwS528S0100000_25_I1(cell, 2063),
            toggleOriginal = AwS559S0100000_25_I1(cell, 839),
            scrollAfterTranslate = AwS559S0100000_25_I1(cell, 840),
            translate = translate
        )
    }
}
