/*
 * Shows loading, error and empty status for the sticker set content page, driven by the shared
 * StickerSetContentViewModel. onViewCreated sends async load outcomes to separate error, loading
 * and event handlers, and sends list changes to a retry action. createStatusInfo builds the status
 * model shown in the status view, using fixed icon and string resources.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.assem

import android.view.View
import common.AssemInjector
import common.AssemVMProvider
import app.ui.ContentConfig
import app.ui.DimenUtils
import common.IconDrawableBuilder
import app.ui.StatusErrorHandler
import common.StatusEventHandler
import common.StatusInfoProvider
import common.StatusListProperty
import common.StatusLoadProperty
import common.StatusLoadingHandler
import common.StatusModel
import app.ui.StatusRetryAction
import common.StatusVMArgs
import common.StatusVMKey
import common.StatusView
import app.ui.StatusViewProvider
import app.ui.SubscribeHelper
import common.SupervisorLazy
import common.VMScope
import common.VMStoreOwners
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.content.stickerset.viewmodel.StickerSetContentViewModel

class StickerSetContentStatusAssem : UIContentAssem() {
    /**
     * Built once when the assem is constructed; contentVM casts the result of LIZ() on every
     * access.
     */
    private val contentVMLazy: AssemVMLazy = StickerSetContentViewModel::class.let { vmClass ->
        AssemVMProvider.create(
            this,
            AssemVMProvider.findOwner(this, vmClass),
            VMScope.INSTANCE,
            VMStoreOwners.DEFAULT,
            StatusVMKey(vmClass),
            StatusVMArgs.INSTANCE,
            null,
            true
        )
    }
    private val contentConfig = SupervisorLazy(
        checkSupervisorPrepared(),
        AssemInjector(this, ContentConfig::class.java, "sticker_store_sticker_set_content_config")
    )
    /**
     * Both are created on first use by their provider objects.
     */
    val statusView: StatusView by lazy(StatusViewProvider(this))
    val statusInfo by lazy(StatusInfoProvider(this))

    val contentVM: StickerSetContentViewModel
        get() = contentVMLazy.LIZ() as StickerSetContentViewModel

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // Each load outcome (error, in progress, finished) has its own handler, all of them bound
        // to this assem.
        contentVM.asyncSubscribe(
            StatusLoadProperty.INSTANCE,
            null,
            StatusErrorHandler(this),
            StatusLoadingHandler(this),
            StatusEventHandler(this)
        )

        // Sends list property changes to StatusRetryAction.
        SubscribeHelper.selectSubscribe(this, contentVM, StatusListProperty.INSTANCE, null, StatusRetryAction(this))
    }

    /**
     * Sets a 96dp top margin on the status view as a side effect, then returns a type 0 model with
     * a tinted icon and a title and subtitle.
     */
    fun createStatusInfo(): StatusModel {
        statusView.setTopMargin(DimenUtils.dp2px(96))
        val statusModel = StatusModel()
        val statusIcon = IconDrawableBuilder()
        statusIcon.iconRes = 2130772109
        statusIcon.tintColorRes = 2131100660
        statusModel.type = 0
        statusModel.statusIcon = statusIcon
        // With no context attached, the title and subtitle fall back to empty strings instead of
        // failing.
        statusModel.title = context?.getString(2131850487) ?: ""
        statusModel.subTitle = context?.getString(2131850486) ?: ""
        return statusModel
    }
}
