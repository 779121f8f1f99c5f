/*
 * Shows a paid-content overlay on a feed cell by handing layout, view setup, refresh and teardown
 * to a CellOverlay built by PaidContentCellOverlayService. The overlay gets the panel count of
 * IPaidContentPanelAbility, or 0 when none is found, plus the bound item's single-video purchase
 * flag, and is bound to this component's DisposableBag. getLayoutId, onViewCreated, refreshOverlay
 * and onBeforeDestroy all go through getOverlay, so whichever of them runs first builds it.
 */
package com.ss.android.ugc.aweme.series.commonfeed.component.overlay

import android.view.View
import app.ui.AbilityLocator
import app.ui.CellOverlay
import app.ui.DisposableBag
import app.ui.LazyModeConfig
import app.ui.SubscribeHelper
import app.ui.VideoDataProperty
import app.ui.VideoViewModelKeyProvider
import app.ui.VideoVisibilityProperty
import app.ui.ViewModelLazyFactory
import app.ui.ViewVisibility
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.series.commonfeed.serivceimpl.PaidContentCellOverlayService
import com.ss.android.ugc.aweme.service.IPaidContentPanelAbility
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

class PaidContentCellOverlayComponentOpt : BaseCellSlotComponent() {

    /**
     * Filled by the first getOverlay call when lazyMode is zero or more; it stays null in lazy
     * mode.
     */
    @JvmField
    var overlayCache: CellOverlay? = null

    /**
     * Set only when a lookup finds an ability; a null result is not stored, so the next call
     * searches again.
     */
    @JvmField
    var panelAbilityCache: IPaidContentPanelAbility? = null

    @JvmField
    var hasBound = false

    // A negative mode resolves the overlay and the panel ability through lazy delegates
    // instead of the cached fields.
    @JvmField
    val lazyMode = LazyModeConfig.mode

    /**
     * Built only when lazyMode is negative, which is exactly when getPanelAbility reads it with
     * !!, so both checks must stay in step.
     */
    @JvmField
    val lazyPanelAbility: Lazy<IPaidContentPanelAbility?>? = if (lazyMode < 0) {
        lazy { AbilityLocator.find(AbilityLocator.scopeOf(this), IPaidContentPanelAbility::class.java, null) }
    } else {
        null
    }

    @JvmField
    val videoViewModel: Lazy<*> = ViewModelLazyFactory.create(this, VideoViewModel::class, VideoViewModelKeyProvider)

    /**
     * Passed to the overlay's bind on both creation paths.
     */
    @JvmField
    val disposables = DisposableBag()

    @JvmField
    val lazyOverlay: Lazy<CellOverlay>? = if (lazyMode < 0) {
        lazy {
            val ability = getPanelAbility()
            PaidContentCellOverlayService.getInstance()
                .createCellOverlay(ability?.getPanelCount() ?: 0, this, isSingleVideoPurchaseEnabled())
                .also { it.bind(disposables) }
        }
    } else {
        null
    }

    override fun onBeforeDestroy() {
        getOverlay().onBeforeDestroy()
    }

    /**
     * True only when enableSingleVideoPurchase is exactly true; a null aweme or paid-content info
     * gives false.
     */
    fun isSingleVideoPurchaseEnabled(): Boolean {
        val holder = contentHolder
        val aweme = (holder?.data as VideoItemParams).aweme
        return aweme?.mPaidContentInfo?.enableSingleVideoPurchase == true
    }

    /**
     * Builds the overlay once per instance, through lazyOverlay in lazy mode or overlayCache
     * otherwise; for example, with no panel ability found it is created with a panel count of 0.
     */
    fun getOverlay(): CellOverlay {
        if (lazyMode < 0) {
            return lazyOverlay!!.value
        }
        var overlay = overlayCache
        if (overlay == null) {
            val service = PaidContentCellOverlayService.getInstance()
            val ability = getPanelAbility()
            overlay = service.createCellOverlay(ability?.getPanelCount() ?: 0, this, isSingleVideoPurchaseEnabled())
            overlay.bind(disposables)
            overlayCache = overlay
        }
        return overlay
    }

    fun getPanelAbility(): IPaidContentPanelAbility? {
        if (lazyMode < 0) {
            return lazyPanelAbility!!.value
        }
        var ability = panelAbilityCache
        if (ability == null) {
            ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IPaidContentPanelAbility::class.java, null)
            panelAbilityCache = ability
        }
        return ability
    }

    fun refreshOverlay() {
        // A hidden content view is left alone; only a visible one is faded out and its overlay
        // refreshed.
        if (contentView.visibility == View.VISIBLE) {
            ViewVisibility.fadeOut(contentView)
            getOverlay().refresh()
        }
    }

    override fun getLayoutId(): Int = getOverlay().getLayoutId()

    override fun onBind(data: Any?) {}

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getOverlay().onViewCreated(view)

        // The visibility and data subscriptions run the same refresh, so a change to either one
        // triggers it.
        SubscribeHelper.selectSubscribe(
            this, videoViewModel.value as AssemViewModel<*>, VideoVisibilityProperty, null,
            { refreshOverlay() }, 6
        )
        SubscribeHelper.selectSubscribe(
            this, videoViewModel.value as AssemViewModel<*>, VideoDataProperty, null,
            { refreshOverlay() }, 6
        )
    }
}
