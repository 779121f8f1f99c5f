/*
 * Renders one POI review as a list cell whose layout, view creation and sub-binders all come from
 * a scene object chosen once per cell instance. onCreateItemView picks the scene by probing the
 * hosting fragment's ability host. getLayoutId, createPlugins, the footer lazy and the bind hooks
 * all read the lateinit ability, so onCreateItemView has to run first. onViewCreated works out the
 * scene again through a second lookup path, reports any disagreement and then binds the cell to
 * the scene. Each bind stores the model in reviewModel, which the plugin lambdas, the long-click
 * handler and the exposure callback read when they run rather than capturing it.
 */
package com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.vendor

import app.ui.AbilityLocator
import app.ui.AppNetworkUtils
import app.ui.CellFragmentFinder
import app.ui.DateField
import app.ui.DateFormatWidth
import app.ui.DateFormatter
import app.ui.DensityUtils
import app.ui.DimensionUtils
import app.ui.ErrorCategory
import app.ui.ErrorReporter
import app.ui.FragmentUtils
import app.ui.PoiReviewFeatureGate
import app.ui.PoiReviewTabelogContext
import app.ui.ReviewActions
import app.ui.ReviewExtraPlugin
import app.ui.ReviewHelper
import app.ui.ReviewMediaPlugin
import app.ui.ReviewScene
import app.ui.ReviewTabelogScene
import app.ui.ReviewTranslateCellImpl
import app.ui.ReviewTranslatable
import app.ui.TabelogLandingReviewCellSpec
import app.ui.TabelogReviewCellSpec
import app.ui.ViewFragmentFinder
import app.ui.bindExposure

import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.poi.reviews.landing.ability.PoiReviewCellVAbility
import com.ss.android.ugc.aweme.poi.reviews.landing.cell.PoiReviewsListItemCell
import com.ss.android.ugc.aweme.poi.reviews.refactorv1.cell.AbstractRefactorPoiReviewCell

import java.util.Locale

import online.lihon.tiktok.R

/**
 * Review cell for Tabelog reviews. The scene ability picked for the host decides the
 * layout and the sub-plugins of the cell.
 */
class RefactorTabelogReviewCell :
    AbstractRefactorPoiReviewCell<PoiReviewsApi.PoiReviewModel>() {

    var reviewModel: PoiReviewsApi.PoiReviewModel? = null
    var reviewCallback: PoiReviewTabelogContext? = null
    var clickListener: ReviewActions? = null

    /**
     * Set only in onCreateItemView; reading it earlier throws
     * UninitializedPropertyAccessException, and once set it is not replaced for this cell
     * instance.
     */
    lateinit var ability: ReviewTabelogScene

    var dateView: TuxTextView? = null
    var extraView: View? = null

    /**
     * Resolved through getAbilityHost on first use and then cached, so every plugin, refresh and
     * visibility call goes to the same helper.
     */
    val helperLazy: Lazy<ReviewHelper> = lazy(::getAbilityHost)
    fun getHelper(): ReviewHelper = helperLazy.value
    fun refreshHelper() { getHelper().refresh() }
    /**
     * Visibility always reaches the helper, but a refresh follows only for scenes that report
     * translation support.
     */
    fun onVisibilityChanged(visible: Boolean) {
        val h = getHelper()
        h.setVisible(visible)
        if (ability.hasTranslate()) h.refresh()
    }

    /**
     * Lazy so the footer binder is built only when createPlugins first asks for it, which is after
     * ability has been set.
     */
    val footerLazy: Lazy<ReviewTranslatable> = lazy { ability.createFooterBinder(this) }

    /**
     * The helper and the footer sit in the same plugin list as the scene's binders; the lambdas
     * pass accessors rather than values, so each plugin sees the model, listener and position
     * current at the moment it runs.
     */
    override fun createPlugins(): List<ReviewTranslatable> = listOf(
        ability.createContentBinder(this),
        ReviewMediaPlugin(
            { reviewModel }, { clickListener }, ability.createMediaBinder(this),
            ::getDisplayIndex, ::refreshHelper,
            { bindingAdapterPosition },
        ),
        ReviewExtraPlugin(
            { reviewModel }, { clickListener }, { clickListener },
            ability.createExtraBinder(this),
        ),
        ReviewTranslateCellImpl(
            { reviewModel }, {
                // A translated or restored model replaces the bound one before the helper
                // refreshes, so the refresh renders the new text.
                reviewModel = it
                refreshHelper()
            }, ::onVisibilityChanged,
            ability.createActionBinder(this),
        ),
        getHelper(),
        footerLazy.value,
    )

    override fun getLayoutId(): Int = ability.getLayoutRes()

    override fun onViewCreated() {
        // onCreateItemView resolves the scene through the view tree, this path through the
        // cell's parent chain; both should agree, so a mismatch is reported.
        val loaded = CellFragmentFinder.findFragmentInCell(this)?.let {
            val host = FragmentUtils.findAbilityHost(it, null)
            when {
                // The list-item ability is checked first, so a host exposing both abilities gets
                // the regular spec; no fragment, or neither ability, also falls back to the
                // regular spec.
                AbilityLocator.locate(host, PoiReviewsListItemCell.PoiReviewCellVAbility::class.java, null) != null ->
                    TabelogReviewCellSpec
                AbilityLocator.locate(host, PoiReviewCellVAbility::class.java, null) != null ->
                    TabelogLandingReviewCellSpec
                else -> TabelogReviewCellSpec
            }
        } ?: TabelogReviewCellSpec
        // The mismatch is only reported; the scene picked in onCreateItemView stays in use either
        // way.
        if (loaded != ability) {
            ErrorReporter.report(
                ErrorCategory.UNKNOWN_ERR,
                buildString {
                    append("Tabelog scene probe mismatch: ")
                    append("onCreateItemView=").append(ability).append(" ")
                    append("loadAbilityState=").append(loaded).append(". ")
                    append("重看 host probe 路径——")
                    append("onCreateItemView 走 view 树 findFragment(parent)、")
                    append("loadAbilityState 走 PowerCell.parent 链 findFragmentInCell()，")
                    append("两者应一致。")
                },
                null,
                IllegalStateException("Tabelog scene probe mismatch"),
            )
        }
        // Bound after the check, so the scene is attached whatever the probe result was.
        ability.bindCell(this)
    }

    override fun onBindItemView(
        item: PoiReviewsApi.PoiReviewModel, payloads: List<Any>,
    ) {
        super.onBindItemView(item, payloads)
        buildString {
            append("stage_reviews_cell: Tabelog onBindItemView ")
            append("pos: ").append(bindingAdapterPosition).append(" ")
            append("review_id: ").append(item.reviewId)
        }

        // Stored before the listeners are set up because the long-click and exposure handlers read
        // this field, not the item parameter.
        reviewModel = item

        // A missing creation time hides both the date and the extra view; the date text is still
        // set below, from a zero timestamp.
        if (item.basicInfo?.createTime != null) {
            dateView?.visibility = View.VISIBLE
            extraView?.visibility = View.VISIBLE
        } else {
            dateView?.visibility = View.GONE
            extraView?.visibility = View.GONE
        }

        // createTime is in seconds and the formatter takes milliseconds, so for example 1700000000
        // is passed as 1700000000000.
        dateView?.setText(
            DateFormatter.format(
                ((item.basicInfo?.createTime ?: 0L) * 1000L),
                Locale.getDefault(),
                listOf(DateField.Year, DateField.Date),
                DateFormatWidth.Mid,
                null,
                true,
                false,
                false,
                false,
            )
        )

        itemView.setOnLongClickListener { view ->
            clickListener?.showCopyPopupWindow(reviewModel, view)
            // Returning true consumes the long press, so no ordinary click is delivered for the
            // same gesture.
            true
        }

        // The click handler is attached only on the POI detail page and only while the network is
        // available; it passes the item captured by this bind.
        if (AppNetworkUtils.isAvailable() && item.scene == ReviewScene.POI_DETAIL_PAGE) {
            itemView.setOnClickListener {
                clickListener?.handleClick(item, it, this)
            }
        }
        // Called last so the scene sees the model and the view state already set above.
        ability.onBind(this)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        dateView = itemView.findViewById<TuxTextView>(R.id.frs)
        extraView = itemView.findViewById<View>(R.id.gez)
        val cell = this
        // The scene gets onAttach before onCreate, both after the date and extra views have been
        // looked up.
        ability.onAttach(cell)
        ability.onCreate(cell)
        // When the gate is on, the translate see-original area, if present and laid out in a
        // ConstraintLayout, is aligned to the start of R.id.k10 with an 8 dp top margin and a 40
        // dp start margin.
        if (PoiReviewFeatureGate.isFeatureEnabled()) {
            val translateView = getExtra("translate.areaSeeOriginal") as View?
            translateView?.let {
                (it.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                    lp.topMargin = DimensionUtils.round(DensityUtils.dp2px(8))
                    lp.startToStart = R.id.k10
                    lp.marginStart = DimensionUtils.round(DensityUtils.dp2px(40))
                    // Assigning the params back makes the view apply the changed margins and
                    // constraint.
                    it.layoutParams = lp
                }
            }
        }
        // Exposure reports whatever model is bound when the callback fires.
        itemView.bindExposure {
            clickListener?.reportExposure(reviewModel, it)
        }
    }

    override fun onCreateItemView(
        parent: ViewGroup,
    ): View {
        // A reused cell instance keeps its first scene; only the first call probes the fragment.
        if (!::ability.isInitialized) {
            val loaded = ViewFragmentFinder.findFragment(parent)?.let {
                val host = FragmentUtils.findAbilityHost(it, null)
                when {
                    AbilityLocator.locate(host, PoiReviewsListItemCell.PoiReviewCellVAbility::class.java, null) != null ->
                        TabelogReviewCellSpec
                    AbilityLocator.locate(host, PoiReviewCellVAbility::class.java, null) != null ->
                        TabelogLandingReviewCellSpec
                    else -> TabelogReviewCellSpec
                }
            } ?: TabelogReviewCellSpec
            ability = loaded
        }
        // The scene inflates the view for this parent, and getLayoutId also takes its layout from
        // the same scene.
        return ability.createView(parent)
    }

    /**
     * Returns a 1-based position, so adapter position 0 gives 1, and each call also dismisses any
     * open translate UI.
     */
    fun getDisplayIndex(): Int {
        clickListener?.dismissTranslate()
        return bindingAdapterPosition + 1
    }

    fun updateExpanded(value: Boolean) {
        // Translate-capable scenes refresh the helper before the expanded state changes.
        if (ability.hasTranslate()) {
            refreshHelper()
        }
        getHelper().setExpanded(value)
    }
}
