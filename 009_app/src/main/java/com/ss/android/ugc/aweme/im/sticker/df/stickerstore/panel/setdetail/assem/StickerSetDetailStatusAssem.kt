/*
 * Drives the status area of the sticker-set detail panel from the shared detail view model's
 * refresh state. Once the view exists, failure goes to StatusErrorHandler2, loading to
 * StatusRetryAction2 and success to StatusHideAction. The two status views are found through
 * lazies and are looked up only when first accessed.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.assem

import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.setdetail.viewmodel.StickerSetDetailViewModel
import ui.AssemConfig
import ui.AssemLazyConfig
import ui.AssemViewModelFactory
import ui.LazyFactory
import ui.LazyValue
import ui.RefreshStateAccessorJ
import app.ui.StatusErrorHandler2
import app.ui.StatusHideAction
import app.ui.StatusLoadingViewFinder
import app.ui.StatusRetryAction2
import app.ui.StatusViewFinder
import ui.StatusVmKey
import ui.StatusVmKeyProvider

class StickerSetDetailStatusAssem : UIContentAssem() {

    /**
     * StatusVmKeyProvider and StatusVmKey are the key arguments passed to the factory, and the
     * view model is resolved on the first getViewModel() call.
     */
    private val detailVMLazy: AssemVMLazy = StickerSetDetailViewModel::class.let { vmClass ->
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemConfig,
            AssemLazyConfig,
            StatusVmKeyProvider(vmClass),
            StatusVmKey,
            null,
            true
        )
    }

    private val emptyLazy: LazyValue = LazyFactory.lazy(StatusViewFinder(this))

    private val loadingLazy: LazyValue = LazyFactory.lazy(StatusLoadingViewFinder(this))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val vmRef = detailVMLazy.getViewModel()
        // Subscribing in onViewCreated means the handlers are attached only after
        // super.onViewCreated has run.
        vmRef.asyncSubscribe(
            RefreshStateAccessorJ,
            onFail = StatusErrorHandler2(this),
            onLoad = StatusRetryAction2(this),
            onSuccess = StatusHideAction(this)
        )
    }
}
