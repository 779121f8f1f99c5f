/*
 * A list cell for a tip row whose close icon tells the shared record view model to close the tip.
 * The layout is inflated in onCreateItemView. The click listener can only be attached in
 * onItemViewCreated, once that view exists. The view model comes from the same scope-selected
 * AssemVMLazy delegate used by AnchorRecordLoadingCell.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list

import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.design.view.icon.LiveIconView
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import common.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import common.HostVMScope
import common.LazyFactory
import common.SelfVMScope
import common.StringBuilderUtils
import app.ui.TipItem
import common.ViewUtils
import online.lihon.tiktok.R

class AnchorRecordTipCell : PowerCell<TipItem>() {
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.gxs, parent, false)
    }

    /**
     * This block is evaluated during construction, and its result becomes the delegate for vm.
     * With scope fixed to DefaultVMScope, the chain of comparisons picks the branch. A scope
     * matching no case throws IllegalArgumentException naming that scope, so the cell would fail
     * to construct.
     */
    val vm: GiftAnchorPanelRecordPageCenterAssemViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = GiftAnchorPanelRecordPageCenterAssemViewModel::class
        val viewModelClassProducer = { viewModelClass.java }
        val defaultStateProducer = { null }
        // The producers handed to the lazy depend on the scope the view model lives in
        when {
            scope == HostVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { it },
                { this },
                { this },
                { this },
                defaultStateProducer,
                { this },
                null,
                { this },
            )
            // The owner is found lazily from this cell through findOwner, and most producers here
            // return that owner rather than the cell. This branch alone uses a
            // DefaultViewModelFactory instead of the identity lambda.
            scope is CustomVMScope -> {
                val ownerProducer = { this }
                val ownerLazy = LazyFactory.create { scope.findOwner(ownerProducer()) }
                AssemVMLazy(
                    { viewModelClass.java.name },
                    viewModelClassProducer,
                    DefaultViewModelFactory(),
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { this },
                    defaultStateProducer,
                    { ownerLazy.value },
                    { ownerLazy.value },
                    { ownerLazy.value },
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { it },
                { this },
                { this },
                { this },
                defaultStateProducer,
                { this },
                null,
                { this },
            )
            // This matches the Default branch except that the eighth producer is also null.
            scope == SelfVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProducer,
                { it },
                { this },
                { this },
                { this },
                defaultStateProducer,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException(
                StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append("Don't support this VMScope: ").append(scope).append(" there")
                )
            )
        }
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The lambda reads vm only when the icon is tapped, so setting up the listener needs
        // nothing from the view model. findViewById depends on the item view from onCreateItemView
        // already existing.
        ViewUtils.setOnClickListener(itemView.findViewById<LiveIconView>(R.id.e_0), View.OnClickListener {
            vm.closeTip()
        })
    }

    var shown: Boolean = false
}
