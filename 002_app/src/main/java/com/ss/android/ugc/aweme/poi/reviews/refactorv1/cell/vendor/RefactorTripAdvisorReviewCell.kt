/*
 * Displays a single POI review in a list, using a scene object that supplies the layout, the
 * created view and each sub-binder. The scene is probed from the hosting fragment the first time
 * onCreateItemView runs and then kept in the lateinit ability, which getLayoutId, createPlugins
 * and the lifecycle hooks all depend on. onViewCreated repeats the probe through the cell's parent
 * chain, reports a disagreement and binds the scene to the cell. The bound model lives in
 * reviewModel, and plugins, the long-click popup and exposure reporting read it lazily rather than
 * holding their own copy.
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
import app.ui.ReviewActions
import app.ui.ReviewExtraPlugin
import app.ui.ReviewHelper
import app.ui.ReviewMediaPlugin
import app.ui.ReviewScene
import app.ui.ReviewTranslateCellImpl
import app.ui.ReviewTranslatable
import app.ui.ReviewTripAdvisorScene
import app.ui.TripAdvisorLandingReviewCellSpec
import app.ui.TripAdvisorReviewCellSpec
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
 * Review cell for TripAdvisor reviews. The scene ability picked for the host decides the
 * layout and the sub-plugins of the cell.
 */
class RefactorTripAdvisorReviewCell :
    AbstractRefactorPoiReviewCell<PoiReviewsApi.PoiReviewModel>() {

    var reviewModel: PoiReviewsApi.PoiReviewModel? = null
    var clickListener: ReviewActions? = null

    /**
     * Assigned once in onCreateItemView; every other member that touches it assumes that call has
     * already happened.
     */
    lateinit var ability: ReviewTripAdvisorScene

    var dateView: TuxTextView? = null
    var extraView: View? = null

    /**
     * Created from getAbilityHost the first time it is read and shared afterwards by the plugin
     * list and all refresh calls.
     */
    val helperLazy: Lazy<ReviewHelper> = lazy(::getAbilityHost)
    fun getHelper(): ReviewHelper = helperLazy.value
    fun refreshHelper() { getHelper().refresh() }
    /**
     * The helper always learns the new visibility, and refreshes only when the scene supports
     * translation.
     */
    fun onVisibilityChanged(visible: Boolean) {
        val h = getHelper()
        h.setVisible(visible)
        if (ability.hasTranslate()) h.refresh()
    }

    /**
     * Deferred so the footer binder is built from an already chosen scene when the plugin list is
     * assembled.
     */
    val footerLazy: Lazy<ReviewTranslatable> = lazy { ability.createFooterBinder(this) }

    /**
     * Model, listener and position are handed over as lambdas, so plugins read the values current
     * at each call instead of those at construction time.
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
                // A model returned by the translate plugin becomes the bound model before the
                // helper redraws.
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
                // The list-item ability wins when both are present; a missing fragment or neither
                // ability yields the regular spec.
                AbilityLocator.locate(host, PoiReviewsListItemCell.PoiReviewCellVAbility::class.java, null) != null ->
                    TripAdvisorReviewCellSpec
                AbilityLocator.locate(host, PoiReviewCellVAbility::class.java, null) != null ->
                    TripAdvisorLandingReviewCellSpec
                else -> TripAdvisorReviewCellSpec
            }
        } ?: TripAdvisorReviewCellSpec
        // Only a report is raised; the cell keeps the scene chosen in onCreateItemView.
        if (loaded != ability) {
            ErrorReporter.report(
                ErrorCategory.UNKNOWN_ERR,
                buildString {
                    append("TripAdvisor scene probe mismatch: ")
                    append("onCreateItemView=").append(ability).append(" ")
                    append("loadAbilityState=").append(loaded).append(". ")
                    append("重看 host probe 路径——")
                    append("onCreateItemView 走 view 树 findFragment(parent)、")
                    append("loadAbilityState 走 PowerCell.parent 链 findFragmentInCell()，")
                    append("两者应一致。")
                },
                null,
                IllegalStateException("TripAdvisor scene probe mismatch"),
            )
        }
        // Runs regardless of the check so the scene is always bound to the cell here.
        ability.bindCell(this)
    }

    override fun onBindItemView(
        item: PoiReviewsApi.PoiReviewModel, payloads: List<Any>,
    ) {
        super.onBindItemView(item, payloads)
        // The long-click and exposure handlers read this field later, so it is updated first.
        reviewModel = item

        // Without a creation time the date and extra views are hidden, though the date text is
        // still formatted from zero below.
        if (item.basicInfo?.createTime != null) {
            dateView?.visibility = View.VISIBLE
            extraView?.visibility = View.VISIBLE
        } else {
            dateView?.visibility = View.GONE
            extraView?.visibility = View.GONE
        }

        // The timestamp is stored in seconds and converted to milliseconds, for example 1700000000
        // to 1700000000000.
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
            // Consuming the long press keeps a normal click from also firing.
            true
        }

        // Clicks are handled only on the POI detail page with a network connection, using the item
        // from this bind.
        if (AppNetworkUtils.isAvailable() && item.scene == ReviewScene.POI_DETAIL_PAGE) {
            itemView.setOnClickListener {
                clickListener?.handleClick(item, it, this)
            }
        }
        // The scene's bind hook runs after the model, visibility and listeners are in place.
        ability.onBind(this)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        dateView = itemView.findViewById<TuxTextView>(R.id.frs)
        extraView = itemView.findViewById<View>(R.id.gez)
        // onAttach precedes onCreate for the scene.
        ability.onAttach(this)
        ability.onCreate(this)
        // With the gate on, an existing translate see-original view inside a ConstraintLayout is
        // moved to start at R.id.k10 with an 8 dp top margin and a 40 dp start margin.
        if (PoiReviewFeatureGate.isFeatureEnabled()) {
            (getExtra("translate.areaSeeOriginal") as View?)?.let { translateView ->
                (translateView.layoutParams as? ConstraintLayout.LayoutParams)?.let { lp ->
                    lp.topMargin = DimensionUtils.round(DensityUtils.dp2px(8))
                    lp.startToStart = R.id.k10
                    lp.marginStart = DimensionUtils.round(DensityUtils.dp2px(40))
                    // Setting the params again is what applies the edited margins and constraint
                    // to the view.
                    translateView.layoutParams = lp
                }
            }
        }
        // The exposure callback sends the model bound at the time it fires.
        itemView.bindExposure {
            clickListener?.reportExposure(reviewModel, it)
        }
    }

    override fun onCreateItemView(
        parent: ViewGroup,
    ): View {
        // Later calls on the same instance reuse the scene chosen the first time.
        if (!::ability.isInitialized) {
            val loaded = ViewFragmentFinder.findFragment(parent)?.let {
                val host = FragmentUtils.findAbilityHost(it, null)
                when {
                    AbilityLocator.locate(host, PoiReviewsListItemCell.PoiReviewCellVAbility::class.java, null) != null ->
                        TripAdvisorReviewCellSpec
                    AbilityLocator.locate(host, PoiReviewCellVAbility::class.java, null) != null ->
                        TripAdvisorLandingReviewCellSpec
                    else -> TripAdvisorReviewCellSpec
                }
            } ?: TripAdvisorReviewCellSpec
            ability = loaded
        }
        // Both the view created here and getLayoutId come from the chosen scene.
        return ability.createView(parent)
    }

    /**
     * Gives a 1-based index, so position 4 becomes 5, and dismisses the translate UI on every
     * call.
     */
    fun getDisplayIndex(): Int {
        clickListener?.dismissTranslate()
        return bindingAdapterPosition + 1
    }

    fun updateExpanded(value: Boolean) {
        // For translate-capable scenes the helper is refreshed before the new expanded state is
        // applied.
        if (ability.hasTranslate()) {
            refreshHelper()
        }
        getHelper().setExpanded(value)
    }
}
