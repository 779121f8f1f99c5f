/*
 * Content assembly for the half-screen shop section. When its view is created it reads the view
 * model state once and registers USHalfShopCell with its cell manager.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.usexpress.gift

import app.ui.PowerCellManager
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import android.view.View

class USHalfShopAssem : UIContentAssem() {
    private val viewModel: OrderSubmitAssemViewModel by viewModel()
    /**
     * The manager is created on first access without synchronization.
     */
    private val cellManager: PowerCellManager by lazy(LazyThreadSafetyMode.NONE) { PowerCellManager() }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        withState(viewModel) { }
        cellManager.registerCell(USHalfShopCell::class.java)
    }
}
