/*
 * Renders one row of the waiting list and forwards taps on it to TakoWaitingVM. The list creates
 * the row view from a layout, then binds each WaitingItem by writing its text into the row's
 * TextView. Both the row container and its checkable view call onToggleWaitingList with the text
 * shown at the moment of the tap. The view model is obtained lazily on first use, so no lookup
 * happens until a click handler runs.
 */
package com.ss.android.ugc.aweme.tako.otherpage.waiting

import ui.ActivityScope
import app.ui.CheckableView2
import app.ui.DefaultVMScope
import ui.FragmentScope
import ui.GroupArgumentsAcceptor
import ui.GroupScope
import app.ui.ListItem2
import ui.ViewUtils

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell

import online.lihon.tiktok.R

class CheckItemCell : PowerCell<ListItem2>() {

    // The view model is resolved according to the scope it is bound to.
    private val vm: TakoWaitingVM by run {
        // The scope is a fixed value, and the when below matches it against the supported scopes;
        // any other value throws IllegalArgumentException on first access of vm.
        val scope: Any = DefaultVMScope
        val viewModelClass = TakoWaitingVM::class
        // The key is the fully qualified name of TakoWaitingVM, so lookups under the same store
        // resolve to one instance.
        val keyFactory = { viewModelClass.java.name }
        // The state transformer passes state through unchanged.
        val stateTransformer = { state: Any? -> state }
        when {
            scope == DefaultVMScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                stateTransformer,
                { this },
                null,
                { this },
            )
            scope is GroupScope -> {
                val hostProducer = { this }
                val factoryProducer = { this }
                val viewModelClassProducer = { viewModelClass }
                val group = lazy { scope.resolve(hostProducer()) }
                AssemVMLazy(
                    viewModelClassProducer,
                    keyFactory,
                    GroupArgumentsAcceptor(),
                    { group.value },
                    { group.value },
                    factoryProducer,
                    stateTransformer,
                    { group.value },
                    { group.value },
                    { group.value },
                )
            }
            scope == ActivityScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                stateTransformer,
                { this },
                null,
                { this },
            )
            scope == FragmentScope -> AssemVMLazy(
                { viewModelClass },
                keyFactory,
                { it },
                { this },
                { this },
                { this },
                stateTransformer,
                null,
                null,
                { this },
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun onCreateItemView(viewGroup: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getLayoutInflater(viewGroup.context), R.layout.fqj, viewGroup, false)
    }

    override fun onBindItemView(listItem: ListItem2) {
        // The cast throws ClassCastException if the list ever binds a ListItem2 that is not a
        // WaitingItem.
        listItem as WaitingItem
        itemView.findViewById<TextView>(R.id.dys).text =
            listItem.text
        ViewUtils.setOnClickListener(
            itemView.findViewById<LinearLayoutCompat>(R.id.dyl),
            View.OnClickListener {
                // The label is read from the TextView when the tap happens, not captured from
                // listItem, so a recycled row reports the text it currently shows.
                vm.onToggleWaitingList(itemView.findViewById<TextView>(R.id.dys).text.toString())
            }
        )
        // The checkable view gets the same toggle as the row container, so a tap on either one
        // toggles the same entry.
        ViewUtils.setOnClickListener(
            itemView.findViewById<CheckableView2>(R.id.dyb),
            View.OnClickListener {
                vm.onToggleWaitingList(itemView.findViewById<TextView>(R.id.dys).text.toString())
            }
        )
    }
}
