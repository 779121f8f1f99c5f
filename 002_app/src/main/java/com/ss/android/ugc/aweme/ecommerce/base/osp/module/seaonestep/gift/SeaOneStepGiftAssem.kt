/*
 * Fills a cell list inside this assem with the gift bill groups held by OrderSubmitAssemViewModel.
 * When the view is created, it reads the view model state, adds state.giftBillGroup to a
 * CellRegistry created lazily for this assem, and then registers SeaOneStepGiftSkuCell with that
 * registry.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.seaonestep.gift

import android.view.View
import app.ui.AssemVMLazyFactory
import app.ui.CellRegistry
import app.ui.DefaultVMScope
import app.ui.VMFactoryDefaults
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel

class SeaOneStepGiftAssem : UIContentAssem() {
    private val viewModel: OrderSubmitAssemViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.vmClassProvider(this, OrderSubmitAssemViewModel::class),
        DefaultVMScope,
        VMFactoryDefaults.DEFAULT,
        { OrderSubmitAssemViewModel::class.java.name },
        { it },
        null,
        true
    )

    private val cellManager by lazy { CellRegistry(this) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        withState(viewModel) { state ->
            cellManager.addAllData(state.giftBillGroup)
        }

        cellManager.register(SeaOneStepGiftSkuCell::class.java)
    }
}
