/*
 * Renders a full-width divider row in the order-submit list. The cell inflates a fixed layout, and
 * on each bind casts the item to BillDividerSpan and sets the row's height, side insets and
 * background from its fields. It also declares a lazily resolved OrderSubmitAssemViewModel, whose
 * store, lifecycle and receiver come from the cell's own getters.
 */
package com.ss.android.ugc.aweme.ecommerce.base.osp.module.combinesku.span

import X.AttrResolver
import X.BillDividerSpan
import X.CellFactory
import X.ConstraintLayoutParams
import X.DefaultStateInitializer
import X.DefaultVMScope
import X.DensityUtils
import X.ListItem
import X.LocalVMScope
import X.ProviderVMScope
import X.SharedVMScope
import X.ViewUtils
import android.view.View
import android.view.ViewGroup
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.ecommerce.base.osp.module.sea.span.AbsFullSpanCell
import com.ss.android.ugc.aweme.ecommerce.base.osp.vm.OrderSubmitAssemViewModel
import online.lihon.tiktok.R

class USCombinedSkuSpanCell : AbsFullSpanCell() {

    // Builds the view model delegate for the configured VM scope
    private val viewModel: OrderSubmitAssemViewModel by run {
        // The scope is fixed to DefaultVMScope here, so the when below takes its first branch.
        val scope: Any = DefaultVMScope
        val viewModelClass = OrderSubmitAssemViewModel::class
        val viewModelClassProvider = { viewModelClass.java }
        // hostProvider yields null, so no host object is passed in any branch.
        val hostProvider = { null }
        when {
            // Default scope: the state initializer passes state through unchanged ({ it }), and
            // the parent lifecycle owner is supplied.
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                { it },
                { getCellViewModelStoreOwner() },
                { getActualLifecycleOwner() },
                { getActualReceiver() },
                hostProvider,
                { getParentLifecycleOwner() },
                null,
                { getHostLifecycleOwner() }
            )
            scope is ProviderVMScope -> {
                val ownerProvider = { getCellViewModelStoreOwner() }
                val receiverProvider = { getActualReceiver() }
                val keyProvider = { viewModelClass.java.name }
                // Pairs the scope with the cell's store owner once, on first use; .second then
                // fills every owner slot and .first fills the scope slot.
                val scopedOwner = lazy { scope to ownerProvider() }
                AssemVMLazy(
                    keyProvider,
                    viewModelClassProvider,
                    DefaultStateInitializer(),
                    { scopedOwner.value.second },
                    { scopedOwner.value.second },
                    receiverProvider,
                    hostProvider,
                    { scopedOwner.value.second },
                    { scopedOwner.value.first },
                    { scopedOwner.value.second }
                )
            }
            scope == SharedVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                { it },
                { getCellViewModelStoreOwner() },
                { getActualLifecycleOwner() },
                { getActualReceiver() },
                hostProvider,
                { getParentLifecycleOwner() },
                null,
                { getHostLifecycleOwner() }
            )
            // Differs from the default branch only in passing null for the parent lifecycle owner.
            scope == LocalVMScope -> AssemVMLazy(
                { viewModelClass.java.name },
                viewModelClassProvider,
                { it },
                { getCellViewModelStoreOwner() },
                { getActualLifecycleOwner() },
                { getActualReceiver() },
                hostProvider,
                null,
                null,
                { getHostLifecycleOwner() }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    /**
     * Alias for the cell's root item view, so binding always styles that root.
     */
    private val contentView: View by lazy { itemView }

    override fun onBindItemView(item: ListItem) {
        // The cast throws ClassCastException if any other ListItem type is bound to this cell.
        item as BillDividerSpan
        // The row height comes from spanWidth, taken as dp, converted to pixels and truncated by
        // toInt.
        val height = DensityUtils.dp2px(item.spanWidth, itemView.context).toInt()

        ViewUtils.setLayoutParams(
            contentView,
            ConstraintLayoutParams(
                -1,
                height
            ).apply {
                leftMargin = item.sideMargin
                rightMargin = item.sideMargin
            }
        )
        contentView.setPadding(item.sideMargin, 0, item.sideMargin, 0)
        // A backgroundColor of 0 leaves the current background untouched. If resolving returns
        // null, the color falls back to 0, which is fully transparent.
        if (item.backgroundColor != 0) {
            contentView.setBackgroundColor(
                AttrResolver.resolveColor(item.backgroundColor, itemView.context)
                    ?: 0
            )
        }
        // Requests a new layout pass so the replaced params and padding take effect.
        contentView.requestLayout()
    }

    override fun onCreateItemView(group: ViewGroup): View {
        return CellFactory.inflate(
            group.context,
            R.layout.b1s,
            group, false
        )
    }

    override fun onCreate() {
        super.onCreate()
    }

}
