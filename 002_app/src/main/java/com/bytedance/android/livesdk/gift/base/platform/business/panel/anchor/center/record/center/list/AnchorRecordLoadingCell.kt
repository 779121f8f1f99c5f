/*
 * A list cell that shows a centred loading indicator and asks the shared record view model to load
 * more entries. Once the item view is inflated, onItemViewCreated caches the container that the
 * indicator goes into. Each attach adds a new indicator and requests a load, each detach empties
 * the container, and each bind also requests a load.
 */
package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.list

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.record.center.GiftAnchorPanelRecordPageCenterAssemViewModel
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import common.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import common.DimenUtils
import common.HostVMScope
import common.LazyFactory
import app.ui.ListItem2
import app.ui.LoadingView3
import common.SelfVMScope
import common.StringBuilderUtils
import common.ViewUtils
import online.lihon.tiktok.R

class AnchorRecordLoadingCell : PowerCell<ListItem2>() {
    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(parent.context), R.layout.gxq, parent, false)
    }

    /**
     * The run block executes while the cell is constructed and returns the AssemVMLazy that the
     * property delegates to. Because scope is DefaultVMScope, the branch depends on how it
     * compares with HostVMScope first, though both of those branches pass the same arguments.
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
            // findOwner is wrapped, not called here, so the owner is looked up from this cell when
            // a producer reads ownerLazy.value. Only this branch supplies a
            // DefaultViewModelFactory; the others pass { it }.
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
            // This differs from the Default branch only in passing null for the eighth producer as
            // well as the ninth.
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

    /**
     * This stays null until onItemViewCreated runs, or if the layout lacks that id. In either case
     * the ?. calls below leave the container untouched.
     */
    var loadingContainer: FrameLayout? = null
    override fun onItemViewCreated() {
        super.onItemViewCreated()
        loadingContainer = itemView.findViewById(R.id.f16)
    }

    override fun onBindItemView(item: ListItem2) {
        super.onBindItemView(item)
        // Binding is one of two load triggers, so a cell rebound while attached asks again.
        vm.loadMore()
    }

    override fun onViewAttachedToWindow() {
        super.onViewAttachedToWindow()
        // A new indicator, 48 dp square, is created on every attach.
        loadingContainer?.addView(
            LoadingView3(itemView.context, null),
            FrameLayout.LayoutParams(DimenUtils.dp2px(48), DimenUtils.dp2px(48)).apply {
                gravity = Gravity.CENTER
            }
        )
        vm.loadMore()
    }

    override fun onViewDetachedFromWindow() {
        super.onViewDetachedFromWindow()
        // This undoes the attach-time addView. Without it, the next attach would stack a second
        // indicator.
        loadingContainer?.let { ViewUtils.removeAllViews(it) }
    }
}
