/*
 * A base list cell for a place's user content items that hands its rendering to parts supplied by
 * subclasses through createPlugins. onCreateItemView builds a padded vertical LinearLayout, and
 * onItemViewCreated asks each part for a child view and stacks them. The bind callbacks store the
 * item and route payloads to the parts. The cell finds its PoiUgcCellAbility by walking up the
 * fragment tree, and uses it for logging, detail parameters and position lookup. A long press
 * opens a sheet whose translate and delete-or-report options come from the stored item.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc.list

import app.ui.AbTestSettings
import common.AbilityLocator
import common.AbilityScopes
import common.AccountServiceHolder
import common.ActivityResolver
import common.CellFragments
import common.DensityUtils
import common.DimensionUtils
import common.OrderReviewGate
import common.PoiReviewSource
import common.PoiUgcCell
import common.PoiUgcCellActions
import common.PoiUgcCellPart
import app.ui.PoiUgcDetailParams
import common.PoiUgcPaddingProvider
import common.PoiUgcPartsConfig
import common.PoiUgcPayloadChecks
import common.PoiUgcSheetHelper
import common.PoiUgcTranslateAction
import common.SheetOption
import common.UserInfoProvider
import common.ViewExposureUtil
import common.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.poi.detail.ugc.PoiUgcItem

abstract class AbstractPoiUgcCell<T : PoiUgcItem> : PowerCell<PoiUgcItem>(), PoiUgcCell {
    /**
     * Parts built on first access when pluginsFlag is non-negative, then reused for the cell's
     * lifetime.
     */
    private var cachedPlugins: List<PoiUgcCellPart>? = null
    /**
     * Item from the latest bind; while it is null, bindSheet does nothing.
     */
    private var item: PoiUgcItem? = null
    /**
     * Root view kept by onCreateItemView so that onItemViewCreated can add the parts' views to it.
     */
    private var layout: LinearLayout? = null
    /**
     * Read once when the cell is constructed, so a later change to PoiUgcPartsConfig.mode does not
     * move an existing cell between lazy and cached parts.
     */
    private val pluginsFlag: Int = PoiUgcPartsConfig.mode
    /**
     * These dp values are converted to pixels for the root padding and the default gap between
     * part views.
     */
    private val paddingHorizontalDp: Int = 16
    private val paddingVerticalDp: Int = 12
    private val defaultMarginDp: Int = 12

    // A negative flag builds the parts lazily instead of caching them on first access.
    private val lazyPlugins: Lazy<List<PoiUgcCellPart>>? =
        if (pluginsFlag < 0) lazy { createPlugins() } else null

    /**
     * Searches from the fragment hosting this cell outward through parentFragment and returns the
     * first ability found for a fragment scope, so the nearest fragment wins. The result is null
     * when no fragment in the chain has one.
     */
    final override val ability: PoiUgcCellAbility?
        get() {
            var fragment: Fragment? = CellFragments.findFragment(this)
            while (fragment != null) {
                val ability = AbilityLocator.find(
                    AbilityScopes.of(fragment, null),
                    PoiUgcCellAbility::class.java,
                    null
                )
                if (ability != null) {
                    return ability
                }
                fragment = fragment.parentFragment
            }
            return null
        }

    final override val asPowerCell: PowerCell<PoiUgcItem>
        get() = this

    final override fun getItem(): PoiUgcItem? = item

    final override fun bindSheet() {
        val item = this.item ?: return
        val itemView = this.itemView
        val enterFrom = ability?.logParams()?.enterFrom
        // These lambdas capture the local item, so they act on the item bound when the sheet
        // opened even if the cell is rebound later.
        val onTranslate = { PoiUgcCellActions.translate(this, item) }
        val onShowOriginal = { PoiUgcCellActions.showOriginal(this, item) }
        val onTranslateClick = { PoiUgcCellActions.logTranslateClick(this, item) }
        val onReported = { PoiUgcCellActions.onReported(this, item) }
        // No sheet is shown when the view's context resolves to no activity or that activity has
        // no fragment manager.
        val activity = ActivityResolver.findActivity(itemView.context) ?: return
        val supportFragmentManager = activity.supportFragmentManager ?: return
        val hasLocalText = item.effectiveLocalText() != null
        val hasText = !item.text?.template.isNullOrEmpty()
        val wantTranslate = hasLocalText && item.wantTranslate
        // A translate entry appears if local text or a non-empty text template exists. It starts
        // in translate mode only when local text exists and the item asks for translation.
        val translateOption = if (hasLocalText || hasText) {
            PoiUgcSheetHelper.translateOption(
                wantTranslate,
                PoiUgcTranslateAction(wantTranslate, onTranslateClick, item, onTranslate, hasLocalText, onShowOriginal)
            )
        } else {
            null
        }
        // Yields at most one action: delete for the author's own content, otherwise a report entry
        // chosen by item type, or null.
        val actionOption = run {
            val userId = item.author?.userId ?: item.userId
            if (userId != null) {
                // Any failure in fetching or casting the account service gives null, which skips
                // the ownership check and falls through to reporting.
                val currentUserId: String? = runCatching {
                    (AccountServiceHolder.get() as UserInfoProvider).curUserId
                }.getOrNull()
                // The author's own content offers deletion instead of reporting.
                if (!currentUserId.isNullOrEmpty() && currentUserId == userId) {
                    // Own content without text gets no action at all, not even a report entry.
                    return@run if (hasText) {
                        val onDelete = { PoiUgcCellActions.delete(itemView, item) }
                        SheetOption().apply {
                            setTitleRes(2131829911)
                            setClickAction { onDelete() }
                        }
                    } else {
                        null
                    }
                }
            }
            // While AbTestSettings disables reporting, items that are not the user's own get no
            // action.
            if (!AbTestSettings.instance.isReportEnabled()) {
                return@run null
            }
            // Type 3 always gets a video report. Type 4 is a review whose source picks the path.
            // Any other type gets nothing.
            when (item.type) {
                3 -> PoiUgcSheetHelper.reportOption { PoiUgcCellActions.reportVideo(item, enterFrom, onReported) }
                4 -> {
                    val source = item.reviewPayload?.source
                    // A missing source, or one of the three listed sources, uses the normal review
                    // report. Any other source gets a report only if it is the order source and
                    // OrderReviewGate allows it. Example: a null source goes to reportReview,
                    // while the order source with the gate off yields null.
                    if (source != null &&
                        source != PoiReviewSource.PoiReviewSource_TikTok.value &&
                        source != PoiReviewSource.POIREVIEWSOURCE_TRIPADVISOR.value &&
                        source != PoiReviewSource.POIREVIEWSOURCE_TABELOG.value
                    ) {
                        val orderSource = item.reviewPayload?.source
                        if (orderSource != null &&
                            orderSource == PoiReviewSource.POIREVIEWSOURCE_TIKTOKORDER.value &&
                            OrderReviewGate.isEnabled()
                        ) {
                            PoiUgcSheetHelper.reportOption {
                                PoiUgcCellActions.reportOrderReview(itemView, item, onReported)
                            }
                        } else {
                            null
                        }
                    } else {
                        PoiUgcSheetHelper.reportOption { PoiUgcCellActions.reportReview(item, enterFrom, onReported) }
                    }
                }
                else -> null
            }
        }
        // Either option may be null here; both are passed to the helper as they are.
        PoiUgcSheetHelper.show(supportFragmentManager, translateOption, actionOption)
    }

    /**
     * Falls back to a default-constructed PoiUgcDetailParams, so this getter does not return null
     * even without an ability.
     */
    final override val detailParams: PoiUgcDetailParams?
        get() = ability?.detailParams() ?: PoiUgcDetailParams()

    /**
     * Full-update payloads reach only parts that accept full updates, and partial ones reach only
     * parts that accept partial updates. Any other payload reaches every part. PoiUgcPayloadChecks
     * decides which case an empty payload falls into.
     */
    fun dispatchPayload(item: PoiUgcItem, payload: List<Any?>) {
        if (PoiUgcPayloadChecks.isFullUpdate(payload)) {
            plugins.forEach {
                if (it.acceptsFullUpdate()) {
                    it.bind(item, payload)
                }
            }
        } else if (PoiUgcPayloadChecks.isPartialUpdate(payload)) {
            plugins.forEach {
                if (it.acceptsPartialUpdate()) {
                    it.bind(item, payload)
                }
            }
        } else {
            plugins.forEach { it.bind(item, payload) }
        }
    }

    /**
     * Called at most once per cell. The order of the returned list is the top-to-bottom order of
     * the part views.
     */
    abstract fun createPlugins(): List<PoiUgcCellPart>

    val plugins: List<PoiUgcCellPart>
        get() {
            if (this.pluginsFlag < 0) {
                // lazyPlugins is non-null exactly when pluginsFlag is negative, because both use
                // the same check, so this non-null assertion holds.
                return this.lazyPlugins!!.value
            }
            return cachedPlugins ?: this.createPlugins().apply { this@AbstractPoiUgcCell.cachedPlugins = this }
        }

    fun getItemPosition(item: PoiUgcItem): Int {
        // Prefers the adapter position. A negative value, such as RecyclerView's -1 when no
        // adapter position is available, is replaced by the ability's lookup, or by 0 when no
        // ability is found.
        var index: Int = this.bindingAdapterPosition
        if (index < 0 && 0 == 0) {
            index = this.ability?.positionOf(item) ?: 0
        }
        return index
    }

    final override fun onBindItemView(item: PoiUgcItem) {
        this.item = item
        // The bind without a payload uses the same dispatch, with an empty list.
        dispatchPayload(item, emptyList())
    }

    final override fun onBindItemView(item: PoiUgcItem, payload: MutableList<Any?>) {
        this.item = item
        dispatchPayload(item, payload)
    }

    final override fun onCreateItemView(parent: ViewGroup): View {
        // A vertical LinearLayout (orientation 1), match_parent wide and wrap_content tall, whose
        // children may draw outside its padding.
        val linearLayout = LinearLayout(parent.getContext())
        linearLayout.setOrientation(1)
        linearLayout.setClipToPadding(false)
        linearLayout.setClipChildren(false)
        ViewUtils.setRootLayoutParams(
            linearLayout,
            ViewGroup.LayoutParams(
                -1,
                -2
            )
        )
        val horizontal = DimensionUtils.round(DensityUtils.dpToPx(paddingHorizontalDp))
        val vertical = DimensionUtils.round(DensityUtils.dpToPx(paddingVerticalDp))
        linearLayout.setPaddingRelative(horizontal, vertical, horizontal, vertical)
        linearLayout.setClipToPadding(false)
        linearLayout.setClipChildren(false)
        // Stored for onItemViewCreated, which returns without adding parts if this view was never
        // created.
        this.layout = linearLayout
        return linearLayout
    }

    final override fun onItemViewCreated() {
        super.onItemViewCreated()
        val linearLayout = this.layout ?: return
        var isFirst = true
        plugins.forEach {
            // Parts that return no view are skipped and do not count as the first one.
            val view = it.createView(this, linearLayout) ?: return@forEach
            // A part's own LinearLayout params are kept, with only their top margin overwritten.
            // Any other params are replaced by wrap_content in both directions.
            val layoutParams = view.layoutParams as? LinearLayout.LayoutParams
                ?: LinearLayout.LayoutParams(-2, -2)
            // Only parts after the first visible one get a top margin.
            layoutParams.topMargin = if (isFirst) {
                0
            } else {
                // A PoiUgcPaddingProvider picks its own gap; other parts use 12 dp. Example: parts
                // A (view), B (no view) and C (provider, marginDp 8) give A a top margin of 0 and
                // C the pixel value of 8 dp.
                val margin = if (it is PoiUgcPaddingProvider) it.marginDp else defaultMarginDp
                DimensionUtils.round(DensityUtils.dpToPx(margin))
            }
            ViewUtils.setChildLayoutParams(view, layoutParams)
            // A view that already has a parent is not added again, but its params are still
            // updated.
            if (view.parent == null) {
                linearLayout.addView(view)
            }
            isFirst = false
        }
        ViewUtils.setClickListener(View.OnClickListener { PoiUgcCellActions.onCellClick(this) }, linearLayout)
        linearLayout.setOnLongClickListener {
            bindSheet()
            // Returning true consumes the long press, so it does not also trigger the click
            // listener.
            true
        }
        // Two separate exposure bindings, one for the show log and one for the visible log.
        ViewExposureUtil.bindExposure(linearLayout) { PoiUgcCellActions.logShow(this) }
        ViewExposureUtil.bindExposure(linearLayout) { PoiUgcCellActions.logVisible(this) }
    }

    final override fun unBind() {
        // Parts are released before the base cell unbinds.
        plugins.forEach { it.onUnbind() }
        super.unBind()
    }
}
