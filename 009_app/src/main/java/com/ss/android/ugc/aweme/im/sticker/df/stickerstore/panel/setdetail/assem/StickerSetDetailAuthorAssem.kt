/*
 * Wires the author area of the sticker-set detail panel to the detail view model shared through
 * the assem view-model factory. When the view is created it subscribes to the view model's refresh
 * state, sending failures to AuthorErrorHandler and successes to AuthorVisibilityHandler. It then
 * binds the view model's info to AuthorInfoBinder and sets a click listener on the content view.
 * isLiveEnabled picks its source from FeatureFlags9.level, which is read once at construction.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.saas.host.api.feature.live.LiveFeature
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel
import ui.AssemConfig
import ui.AssemEventBinder
import ui.AssemLazyConfig
import ui.AssemLazyValue
import ui.AssemParamLoader
import ui.AssemViewModelFactory
import app.ui.AuthorAvatarViewFinder
import ui.AuthorClickListener
import app.ui.AuthorErrorHandler
import ui.AuthorFallbackViewFinder
import app.ui.AuthorInfoBinder
import app.ui.AuthorNameViewFinder
import app.ui.AuthorVisibilityHandler
import ui.AuthorVmKey
import ui.AuthorVmKeyProvider
import ui.FeatureFlags9
import app.ui.InfoAccessor
import ui.LazyFactory
import ui.LazyValue
import app.ui.RefreshStateAccessorF
import app.ui.StickerSetDetailConfig
import ui.ViewUtils

class StickerSetDetailAuthorAssem : UIContentAssem() {

    /**
     * Read once per instance, so the branch isLiveEnabled takes stays fixed for the life of this
     * assem even if the flag changes later.
     */
    private val featureLevel: Int = FeatureFlags9.level

    /**
     * The view model comes from the factory with AuthorVmKeyProvider and AuthorVmKey as its key
     * arguments, and is only resolved when getViewModel() is first called.
     */
    private val detailVMLazy: AssemVMLazy = StickerSetDetailViewModel::class.let { vmClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemConfig,
            AssemLazyConfig,
            AuthorVmKeyProvider(vmClass),
            AuthorVmKey,
            null,
            true
        )
    }

    /**
     * Loaded under the parameter name "sticker_set_detail_config", the same name the footer and
     * header assems use, with the result of checkSupervisorPrepared() passed alongside the loader.
     */
    private val detailConfig: AssemLazyValue = AssemLazyValue(
        checkSupervisorPrepared(),
        AssemParamLoader(this, StickerSetDetailConfig::class.java, "sticker_set_detail_config")
    )

    private val firstLazy: LazyValue = LazyFactory.lazy(AuthorNameViewFinder(this))

    private val secondLazy: LazyValue = LazyFactory.lazy(AuthorAvatarViewFinder(this))

    // A negative level resolves the flag through a lazy instead of the cached field
    private val fallbackLazy: LazyValue? =
        if (featureLevel < 0) LazyFactory.lazy(AuthorFallbackViewFinder()) else null

    /**
     * Null means not yet computed; only the non-negative level path reads or writes it.
     */
    private var liveEnabledCache: Boolean? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        detailVMLazy.getViewModel().asyncSubscribe(
            RefreshStateAccessorF,
            this,
            onFail = AuthorErrorHandler(this),
            onSuccess = AuthorVisibilityHandler(this)
        )
        AssemEventBinder.subscribe(this, detailVMLazy.getViewModel(), InfoAccessor, null, AuthorInfoBinder(this), 6)
        val contentView = getContentView()
        ViewUtils.bindClick(AuthorClickListener(this), contentView)
    }

    /**
     * For a negative level the value comes from fallbackLazy; otherwise LiveFeature is queried on
     * the first call and the answer is cached. Example: level 0 and LiveFeature.get() returns
     * null, so the first call stores false and every later call returns false without querying
     * again.
     */
    fun isLiveEnabled(): Boolean {
        return if (featureLevel < 0) {
            fallbackLazy!!.value as Boolean
        } else {
            liveEnabledCache ?: run {
                val enabled = LiveFeature.Companion.get().let {
                    // A missing LiveFeature instance counts as disabled, because null == true is
                    // false.
                    it?.isEnabled() == true
                }
                liveEnabledCache = enabled
                enabled
            }
        }
    }
}
