/*
 * Sets up the header of the sticker-set detail panel and releases what is registered under its
 * link key. When the view is created it sets a 24 dp top margin if the config marks the first
 * fragment, or zero margins otherwise. It then binds the detail view model's info to
 * StickerSetHeaderBinder. It also subscribes to the refresh state, sending failure, load and
 * success to the header hide and show handlers. On destroy it clears the "IMStickerLink" key from
 * CardRegistry and ReuseManager.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.hybrid.spark.SparkContext
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel
import ui.AssemConfig
import ui.AssemEventBinder
import ui.AssemLazyConfig
import ui.AssemLazyValue
import ui.AssemParamLoader
import ui.AssemViewModelFactory
import app.ui.CardRegistry
import ui.DensityUtils
import ui.DimensionUtils
import ui.DrawableUtils
import app.ui.HeaderCoverFinder
import app.ui.HeaderErrorHider
import app.ui.HeaderHideAction
import app.ui.HeaderNameViewFinder
import app.ui.HeaderShowOnEvent
import app.ui.HeaderTitleFinder
import ui.HeaderVmKey
import ui.HeaderVmKeyProvider
import app.ui.InfoAccessorC
import ui.LazyFactory
import ui.LazyValue
import app.ui.RefreshStateAccessorI
import app.ui.ReuseManager
import app.ui.StickerSetDetailConfig
import app.ui.StickerSetHeaderBinder

class StickerSetDetailHeaderAssem : UIContentAssem() {

    /**
     * Public and nullable; this class never assigns it.
     */
    var sparkContext: SparkContext? = null

    private val detailVMLazy: AssemVMLazy = StickerSetDetailViewModel::class.let { vmClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemConfig,
            AssemLazyConfig,
            HeaderVmKeyProvider(vmClass),
            HeaderVmKey,
            null,
            true
        )
    }

    private val titleLazy: LazyValue = LazyFactory.lazy(HeaderNameViewFinder(this))

    private val subtitleLazy: LazyValue = LazyFactory.lazy(HeaderTitleFinder(this))

    private val iconLazy: LazyValue = LazyFactory.lazy(HeaderCoverFinder(this))

    private val detailConfig: AssemLazyValue = AssemLazyValue(
        checkSupervisorPrepared(),
        AssemParamLoader(this, StickerSetDetailConfig::class.java, "sticker_set_detail_config")
    )

    /**
     * The one key used for both CardRegistry.unregister and ReuseManager.release, so the two stay
     * paired.
     */
    private val stickerLinkKey = "IMStickerLink"

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // A missing config takes the zero-margin branch, the same as a config that is not the
        // first fragment.
        val config = detailConfig.value as StickerSetDetailConfig?
        if (config != null && config.isFirstFragment) {
            DrawableUtils.updateMargins(view, 0, DensityUtils.toPx(DimensionUtils.dp(24)), 0, 0, false, 16)
        } else {
            DrawableUtils.updateMargins(view, 0, 0, 0, 0, false, 16)
        }
        val vmRef = detailVMLazy.getViewModel()
        AssemEventBinder.subscribe(this, vmRef, InfoAccessorC, null, StickerSetHeaderBinder(this), 6)
        vmRef.asyncSubscribe(
            RefreshStateAccessorI,
            onFail = HeaderErrorHider(this),
            onLoad = HeaderHideAction(this),
            onSuccess = HeaderShowOnEvent(this))
    }

    override fun onDestroy() {
        // The base teardown runs first, then the registry entry is unregistered before the reuse
        // entry is released.
        super.onDestroy()
        CardRegistry.unregister(stickerLinkKey)
        ReuseManager.release(stickerLinkKey)
    }
}
