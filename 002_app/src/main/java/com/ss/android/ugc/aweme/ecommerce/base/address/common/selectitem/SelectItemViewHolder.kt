/*
 * Renders one selectable row: it inflates the row layout, shows the entry's display name, and on
 * tap writes that item into SelectItemViewModel state as selectedItem. The view model comes from
 * an AssemVMLazy whose construction depends on a scope value, which here is fixed to
 * DefaultVMScope.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.common.selectitem

import app.ui.ActivityVMScope
import app.ui.CustomVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.ListItem2
import app.ui.ParentVMScope
import app.ui.PreloadHelper
import app.ui.ScopedViewModelFactory
import app.ui.SelectItemEntry
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import online.lihon.tiktok.R

/**
 * 选项 view holder
 *
 */
class SelectItemViewHolder : PowerCell() {
    override fun onBindItemView(listItem: ListItem2) {
        // Only SelectItemEntry items are expected here, and any other ListItem2 would throw
        // ClassCastException.
        val entry = listItem as SelectItemEntry
        val tvContent = itemView.findViewById<TextView>(R.id.tvContent)
        tvContent.text = entry.item.displayName()
        // The listener is replaced on every bind, so a recycled row always selects the entry it
        // currently shows.
        ViewUtils.setClickListener(View.OnClickListener {
            viewModel.setState { copy(selectedItem = entry.item) }
        }, itemView)
    }

    override fun onCreateItemView(group: ViewGroup): View {
        // attachToRoot is false because the list attaches the row itself.
        return PreloadHelper.inflate(group.context, R.layout.amg, group, false)
    }

    // The view model lazy is built according to the scope it is shared in.
    private val viewModel: SelectItemViewModel by run {
        // Because the scope is fixed, the branch taken is the first condition below that this
        // object meets; the other branches only matter if this value changes.
        val scope: Any = DefaultVMScope
        val viewModelClass = SelectItemViewModel::class
        when {
            // The ParentVMScope and DefaultVMScope branches pass identical arguments, with the
            // holder itself as every owner.
            scope == ParentVMScope -> AssemVMLazy(
                { viewModelClass.java }, { viewModelClass.java.name }, { DefaultViewModelFactory },
                { this@SelectItemViewHolder }, { this@SelectItemViewHolder },
                { this@SelectItemViewHolder }, { it }, { this@SelectItemViewHolder }, null,
                { this@SelectItemViewHolder }
            )
            scope is CustomVMScope -> {
                val hostProvider = { this@SelectItemViewHolder }
                val ownerProvider = { this@SelectItemViewHolder }
                // lazy makes resolveOwner run at most once, on first use, and every provider below
                // then shares that resolved owner.
                val scopeOwner = lazy { scope.resolveOwner(hostProvider()) }
                AssemVMLazy(
                    { viewModelClass.java }, { viewModelClass.java.name }, ScopedViewModelFactory(),
                    { scopeOwner.value }, { scopeOwner.value }, ownerProvider, { it },
                    { scopeOwner.value }, { scopeOwner.value }, { scopeOwner.value }
                )
            }
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass.java }, { viewModelClass.java.name }, { DefaultViewModelFactory },
                { this@SelectItemViewHolder }, { this@SelectItemViewHolder },
                { this@SelectItemViewHolder }, { it }, { this@SelectItemViewHolder }, null,
                { this@SelectItemViewHolder }
            )
            // This branch differs from the default one only by passing null instead of the holder
            // as the eighth argument.
            scope == ActivityVMScope -> AssemVMLazy(
                { viewModelClass.java }, { viewModelClass.java.name }, { DefaultViewModelFactory },
                { this@SelectItemViewHolder }, { this@SelectItemViewHolder },
                { this@SelectItemViewHolder }, { it }, null, null,
                { this@SelectItemViewHolder }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }
}
