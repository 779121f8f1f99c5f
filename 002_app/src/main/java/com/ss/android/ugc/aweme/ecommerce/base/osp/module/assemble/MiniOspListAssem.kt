/*
 * Prepares a recycler view that shows payment info cells once the content view exists. It looks
 * the view up in the layout, registers MiniOspPaymentInfoCell2 on it, and subscribes to the view
 * model's list and load events. It then builds the pending texts.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.assemble

import android.view.View
import app.ui.AssemLazyConfig
import app.ui.BulletinRecyclerView
import app.ui.DefaultScope
import app.ui.DefaultVMArgs
import app.ui.ListEventType
import app.ui.LoadEventType
import app.ui.PendingTextBuilder
import app.ui.ViewModelFactories
import app.ui.subscribeState
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.payment.MiniOspPaymentInfoCell2
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.MiniOspViewModel
import online.lihon.tiktok.R

class MiniOspListAssem : UIContentAssem(){
    var paymentInfoView: BulletinRecyclerView? = null
    /**
     * Resolved lazily through AssemLazyConfig and keyed by the view model's class name, so the
     * first access in onViewCreated is what obtains it.
     */
    private val viewModel: MiniOspViewModel by run {
        val viewModelClass = MiniOspViewModel::class
        AssemLazyConfig.create(
            this,
            AssemLazyConfig.keyOf(this, viewModelClass),
            DefaultScope,
            ViewModelFactories.DEFAULT,
            { viewModelClass.java.name },
            DefaultVMArgs,
            null,
            true
        )
    }

    var pendingTexts: List<String> = emptyList()

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        paymentInfoView = LJJIZ().findViewById(R.id.sn9)

        subscribeState(viewModel, ListEventType) {
        }
        subscribeState(viewModel, LoadEventType) {
        }

        // The safe call means no cell type is registered when the lookup found no view.
        paymentInfoView?.apply {
            registerCell(MiniOspPaymentInfoCell2::class.java)
        }
        // Replaces the empty default list with texts built from a null input.
        pendingTexts = PendingTextBuilder.build(null)
    }
}
