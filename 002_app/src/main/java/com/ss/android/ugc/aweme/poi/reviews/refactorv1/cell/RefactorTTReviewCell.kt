/*
 * Renders one place review in a list whose look and behavior come from a scene object picked per
 * cell. onCreateItemView probes the host fragment for a cell ability to choose the scene, and
 * layout, binders and lifecycle hooks are then delegated to that scene. onItemViewCreated looks up
 * the view fields that the scene and the helpers work on. On each bind, the cell first paints or
 * animates the highlight background from the model's highlight state, then either does a light
 * refresh of translation plugins or a full bind through the scene.
 */
package com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell

import app.AbilityLocator
import app.AttrResolver
import app.ui.CommentReviewCellDelegate
import app.ui.DateField
import app.ui.DateFormatWidth
import app.ui.DateFormatter
import app.ui.ErrorCategory3
import app.ui.ErrorReporter7
import app.ui.FeatureFlags52
import app.ui.FoldedReviewCellDelegate
import app.ui.FragmentFinder
import app.FragmentUtils2
import app.ui.FragmentUtils4
import app.ui.ListingLayoutFlag
import app.ui.NewLayoutFlag
import app.ui.PoiReviewMenuPresenter
import app.ui.PoiReviewReportBinder
import app.ui.ReviewActions
import app.ui.ReviewDefaults
import app.ui.ReviewHelper
import app.ui.ReviewScene2
import app.ReviewTrackHelper
import app.ui.ReviewTranslatable
import app.ui.ReviewUtils
import app.StringBuilderUtils
import app.ui.TtReviewAltCell
import app.ui.TtReviewDefaultCell
import app.assemViewModel

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.btm.api.model.PageFinder
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.ability.PoiReviewCellVAbility
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsFoldedReviewCell
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.landing.viewmodel.PoiReviewsListViewModel
import com.ss.android.ugc.aweme.poi.reviews.tab.adapter.PoiCommentReviewCellVAbility

import java.util.Locale

class RefactorTTReviewCell : AbstractRefactorPoiReviewCell<PoiReviewsApi.PoiReviewModel>() {

    companion object {
        /**
         * Builds the display date from the review's create time, which is taken as seconds and
         * multiplied into milliseconds. For example, 1000 becomes 1000000. A missing basicInfo or
         * createTime falls back to 0, so the epoch date is formatted instead of failing.
         */
        @JvmStatic
        fun formatCreateTime(model: PoiReviewsApi.PoiReviewModel): CharSequence {
            return DateFormatter.format(
                timeMillis = (model.basicInfo?.createTime ?: 0L) * 1000,
                locale = Locale.getDefault(),
                fields = listOf(DateField.Year, DateField.Date),
                width = DateFormatWidth.Mid,
                omitSecondsIfAllZero = true,
                addMinuteToTimeFormat = false,
                trimBeforeAppObjectMethod = false,
                parentheses = false,
            )
        }
    }

    /**
     * Read once when the cell is built. A negative value selects the lazy page finder below; any
     * other value selects the cached field in getPageFinder.
     */
    private val mode = FeatureFlags52.MODE

    private var pageFinder: PageFinder? = null

    /**
     * Set by onCreateItemView before the view exists. Any earlier access, such as getLayoutRes or
     * the page finder lambda, throws because the property is lateinit.
     */
    lateinit var scene: ReviewScene2

    var reviewActions: ReviewActions? = null

    /**
     * Holds the last model passed to onBindItemView, on both the light-refresh path and the
     * full-bind path.
     */
    var bindingData: PoiReviewsApi.PoiReviewModel? = null

    var ivTitle: TuxTextView? = null

    var vBgHighLight: View? = null

    var vSplitTopBottom: View? = null

    var clHighlightLayout: ConstraintLayout? = null

    var vHighlightEnd: View? = null

    var tvTitle: TuxTextView? = null

    var ivBack: TuxIconView? = null

    var ivFoldIcon: TuxIconView? = null

    var vFoldLayout: View? = null

    var vFoldSplit: View? = null

    var vBottom: View? = null

    var vFoldLayoutNew: View? = null

    var vBgHighLightListing: View? = null

    var vBottomListing: View? = null

    /**
     * Uses the same page finder choice as getPageFinder: comment scenes resolve from the cell
     * itself, all other scenes resolve from the cell's fragment. Because this reads scene, the
     * first .value must come after onCreateItemView.
     */
    internal val landingVm: PoiReviewsListViewModel by assemViewModel(PoiReviewsListViewModel::class)

    private var isViewModelInitiated = true

    // Only created when the lazy page finder mode is active
    private val pageFinderDelegate: Lazy<PageFinder>? = if (mode < 0) lazy {
        if (scene === CommentReviewCellDelegate) {
            PageFinder.via(this)
        } else {
            PageFinder.via(FragmentUtils4.findFragment(this))
        }
    } else null

    private val legacyFlag = NewLayoutFlag.isEnabled()

    /**
     * The helpers are created on first use through their getters, and each one receives this cell.
     */
    private val actionHelper by lazy {
        ReviewHelper(this)
    }

    private val viewHelper by lazy {
        PoiReviewReportBinder(this)
    }

    private val stateHelper by lazy {
        PoiReviewMenuPresenter(this)
    }

    private val trackHelper by lazy {
        ReviewTrackHelper(this)
    }

    /**
     * Runs a second scene probe that reaches the fragment through the cell instead of the view
     * tree. A mismatch is only reported; the scene chosen in onCreateItemView is kept, and onReady
     * still runs on it.
     */
    override fun onInflateView() {
        // Probe the scene again through the cell's fragment chain and compare it with the one picked on view creation
        val probedScene: ReviewScene2 = run {
            val fragment = FragmentUtils4.findFragment(this)
            if (fragment == null) {
                TtReviewAltCell
            } else {
                val resolved = FragmentUtils2.resolveHost(fragment, null)
                if (AbilityLocator.locate(resolved, PoiReviewsListItemCell.PoiReviewCellVAbility::class.java, null) != null) {
                    TtReviewAltCell
                } else if (AbilityLocator.locate(resolved, PoiReviewCellVAbility::class.java, null) != null) {
                    TtReviewDefaultCell
                } else if (AbilityLocator.locate(resolved, PoiReviewsFoldedReviewCell.PoiReviewCellVAbility::class.java, null) != null) {
                    FoldedReviewCellDelegate
                } else if (AbilityLocator.locate(resolved, PoiCommentReviewCellVAbility::class.java, null) != null) {
                    CommentReviewCellDelegate
                } else {
                    TtReviewAltCell
                }
            }
        }
        if (probedScene != this.scene) {
            ErrorReporter7.report(
                ErrorCategory3.UNKNOWN_ERR,
                "TT scene probe mismatch: onCreateItemView=${this.scene} " +
                    "loadAbilityState=$probedScene. 重看 host probe 路径——" +
                    "onCreateItemView 走 view 树 findFragment(parent)、loadAbilityState 走 PowerCell.parent 链 findFragmentInCell()，两者应一致。",
                null,
                IllegalStateException("TT scene probe mismatch"),
            )
        }
        scene.onReady(this)
    }

    override fun onBindItemView(model: PoiReviewsApi.PoiReviewModel, payloads: List<Any>) {
        StringBuilderUtils.create()
            .append("stage_reviews_cell: ").append(" TT onBindItemView")
            .append(" pos: ").append(bindingAdapterPosition)
            .append(" review_id: ").append(model.reviewId)
            .append(" scene: ").append(scene)
            .let(StringBuilderUtils::toStringOf)
        StringBuilderUtils.create()
            .append("stage_reviews_cell: bgcolor highlight state: ").append(model.highlightState)
            .append(" pos: ").append(bindingAdapterPosition)
            .append(" review_id: ").append(model.reviewId)
            .append(" viewId: ").append(itemView.hashCode()).append(' ')
            .let(StringBuilderUtils::toStringOf)
        // The highlight is applied before the payload check, so partial rebinds also repaint or
        // animate the background. States not listed here leave the background unchanged.
        when (model.highlightState) {
            ReviewDefaults.DEFAULT -> {
                clHighlightLayout?.setBackgroundColor(Color.TRANSPARENT)
            }

            ReviewDefaults.HIGHLIGHT_WITH_DISSAPPEAR_ON_TIME -> {
                highlightBackground(model)
                reviewActions?.onTranslateSuccess(model)
            }

            ReviewDefaults.HIGHLIGHT_ONLY -> {
                highlightBackground(model)
            }

            // Fades from the resolved attribute color to transparent over 300 ms with a linear
            // curve, then resets the translation in onHighlightEnd. If the attribute does not
            // resolve, nothing animates and no reset happens.
            ReviewDefaults.HIGHLIGHT_DISSAPPEAR -> {
                val colorHighlight =
                    AttrResolver.resolve(online.lihon.tiktok.R.attr.a15, itemView.context)
                if (colorHighlight != null) {
                    val animator =
                        ValueAnimator.ofArgb(colorHighlight, Color.TRANSPARENT).apply {
                            duration = 300
                            interpolator = LinearInterpolator()
                            addUpdateListener {
                                val color = it.animatedValue as Int
                                clHighlightLayout?.setBackgroundColor(color)
                            }
                            addListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        onHighlightEnd(model)
                                    }
                                },
                            )
                        }
                    animator.start()
                }
            }
        }

        // Light path for payload-only updates: the model references and the ReviewTranslatable
        // plugins are refreshed. super.onBindItemView and scene.bindModel are skipped.
        if (scene.isSameContent(payloads)) {
            boundItem = model
            bindingData = model
            plugins.asSequence()
                .filterIsInstance<ReviewTranslatable>()
                .forEach { pl -> pl.onBind(model, payloads) }
            return
        }
        // Full path: the base bind runs first, then bindingData is stored so the scene's bindModel
        // sees the new model.
        super.onBindItemView(model, payloads)
        bindingData = model
        scene.bindModel(this, model)
    }

    /**
     * Paints the background only when the attribute resolves to a color; otherwise the current
     * background stays.
     */
    fun highlightBackground(model: PoiReviewsApi.PoiReviewModel) {
        val colorHighlight =
            AttrResolver.resolve(online.lihon.tiktok.R.attr.a10, itemView.context)
        if (colorHighlight != null) {
            StringBuilderUtils.create()
                .append("stage_reviews_cell: bgcolor highlight pos: ").append(bindingAdapterPosition)
                .append(" review_id: ").append(model.reviewId)
                .append(" viewId: ").append(itemView.hashCode()).append(' ')
                .let(StringBuilderUtils::toStringOf)
            clHighlightLayout?.setBackgroundColor(colorHighlight)
        }
    }

    fun onHighlightEnd(model: PoiReviewsApi.PoiReviewModel) {
        reviewActions?.resetTranslate()
    }

    override fun getViewBindings(): List<ReviewTranslatable> {
        return scene.createBinders(this)
    }

    /**
     * Depends on scene, so the framework must call onCreateItemView before asking for the layout.
     */
    override fun getLayoutRes() = scene.getLayoutRes()

    override fun onResume(resumed: Boolean) {
        super.onResume(resumed)
        scene.onAttached(this)
    }

    fun getActionHelper() = actionHelper

    fun getViewHelper() = viewHelper

    fun getStateHelper() = stateHelper

    /**
     * When mode is negative, the delegate created with the same mode value is non-null, so the !!
     * holds. Otherwise the first call computes a finder and stores it in pageFinder, and later
     * calls reuse it.
     */
    fun getPageFinder(): PageFinder {
        return if (mode < 0) pageFinderDelegate!!.value else {
            pageFinder ?: run {
                if (scene === CommentReviewCellDelegate) {
                    PageFinder.via(this)
                } else {
                    PageFinder.via(FragmentUtils4.findFragment(this))
                }
            }.apply {
                pageFinder = this
            }
        }
    }

    override fun onCreateItemView(group: ViewGroup): View {
        // A cell whose scene is already set keeps it. Otherwise the probe checks abilities in a
        // fixed order and the first match wins, so a host with several abilities gets the earliest
        // one. With no fragment or no match, TtReviewAltCell is used.
        if (!::scene.isInitialized) {
            val fragment = FragmentFinder.resolve(group)
            val probedScene: ReviewScene2 = if (fragment == null) {
                TtReviewAltCell
            } else {
                val resolved = FragmentUtils2.resolveHost(fragment, null)
                if (AbilityLocator.locate(resolved, PoiReviewsListItemCell.PoiReviewCellVAbility::class.java, null) != null) {
                    TtReviewAltCell
                } else if (AbilityLocator.locate(resolved, PoiReviewCellVAbility::class.java, null) != null) {
                    TtReviewDefaultCell
                } else if (AbilityLocator.locate(resolved, PoiReviewsFoldedReviewCell.PoiReviewCellVAbility::class.java, null) != null) {
                    FoldedReviewCellDelegate
                } else if (AbilityLocator.locate(resolved, PoiCommentReviewCellVAbility::class.java, null) != null) {
                    CommentReviewCellDelegate
                } else {
                    TtReviewAltCell
                }
            }
            scene = probedScene
        }
        return scene.onCreateItemView(group)
    }

    /**
     * initViews runs before the scene hooks, so any view field a hook reads is already looked up.
     * The hooks run in the order onCreate, initViews, initListeners, initLayout, initStyle.
     */
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        initViews()
        scene.onCreate(this)
        scene.initViews(this)
        scene.initListeners(this)
        scene.initLayout(this)
        scene.initStyle(this)
    }

    private fun initViews() {
        val titleFromApi = itemView.findViewById<TuxTextView>(online.lihon.tiktok.R.id.frs)
        // Prefers the frs view and falls back to frp when it is absent. Since tvTitle is also
        // looked up from frs, both fields can point to the same view.
        ivTitle = if (titleFromApi != null) {
            titleFromApi
        } else {
            itemView.findViewById(online.lihon.tiktok.R.id.frp)
        }

        itemView.findViewById<View>(online.lihon.tiktok.R.id.gez)
        vSplitTopBottom = itemView.findViewById(online.lihon.tiktok.R.id.nbx)
        vHighlightEnd = itemView.findViewById(online.lihon.tiktok.R.id.cw4)
        clHighlightLayout = itemView.findViewById(online.lihon.tiktok.R.id.muw)

        itemView.findViewById<View>(online.lihon.tiktok.R.id.ukl)
        vFoldSplit = itemView.findViewById(online.lihon.tiktok.R.id.ukm)
        itemView.findViewById<View>(online.lihon.tiktok.R.id.cw5)
        tvTitle = itemView.findViewById(online.lihon.tiktok.R.id.frs)
        ivBack = itemView.findViewById(online.lihon.tiktok.R.id.g9y)
        ivFoldIcon = itemView.findViewById(online.lihon.tiktok.R.id.g_1)
        vFoldLayout = itemView.findViewById(online.lihon.tiktok.R.id.g9z)
        vBgHighLight = itemView.findViewById(online.lihon.tiktok.R.id.nbz)
        vFoldLayoutNew = itemView.findViewById(online.lihon.tiktok.R.id.g_0)
        vBottom = itemView.findViewById(online.lihon.tiktok.R.id.cw5)
        vBgHighLightListing = itemView.findViewById(online.lihon.tiktok.R.id.nc0)
        vBottomListing = itemView.findViewById(online.lihon.tiktok.R.id.cw6)
    }

    fun refreshActions() {
        actionHelper.refresh()
    }

    fun getTrackHelper() = trackHelper

    /**
     * Dismisses any open translation before computing the position. If bindingAdapterPosition is
     * -1, the result is 0.
     */
    fun getNextPosition(): Int {
        reviewActions?.dismissTranslate()
        return bindingAdapterPosition + 1
    }

    /**
     * Returns false only for a foldable review that is collapsed; for example, foldable and not
     * expanded gives false.
     */
    fun shouldShowDivider() = !ReviewUtils.isFoldable(item) || ReviewUtils.isExpanded(item)

    /**
     * The title state is applied before the refresh, while applyFooterState refreshes first and
     * then applies the footer. The refresh happens only in the alt and folded scenes.
     */
    fun applyTitleState(show: Boolean) {
        actionHelper.applyTitle(show)
        if (scene === TtReviewAltCell || scene === FoldedReviewCellDelegate) {
            refreshActions()
        }
    }

    fun applyFooterState(isActionMenu: Boolean) {
        if (scene === TtReviewAltCell || scene === FoldedReviewCellDelegate) {
            refreshActions()
        }
        actionHelper.applyFooter(isActionMenu)
    }

    /**
     * Checks the flag on every call, so the choice follows the flag's current value rather than
     * one captured at construction.
     */
    fun pickEndView(): View? {
        return if (!NewLayoutFlag.isEnabled()) {
            vFoldLayout
        } else {
            vFoldLayoutNew
        }
    }

    /**
     * Returns the listing-layout bottom view when that flag is on, else the regular bottom view;
     * either can be null if its id was absent from the layout.
     */
    fun pickLeftView(): View? {
        return if (ListingLayoutFlag.isEnabled()) {
            vBottomListing
        } else {
            vBottom
        }
    }

    /**
     * Returns the listing highlight background when the listing flag is on, else the regular one.
     */
    fun pickTopView(): View? {
        return if (ListingLayoutFlag.isEnabled()) {
            vBgHighLightListing
        } else {
            vBgHighLight
        }
    }
}
