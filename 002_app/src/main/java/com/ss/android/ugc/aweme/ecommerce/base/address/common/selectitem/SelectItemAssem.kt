/*
 * Fills a list screen with selectable items. When the view is created it reads the items from a
 * SelectItemSource ability and keeps them on SelectItemViewModel. It then prepares the
 * CellListView to render rows with SelectItemViewHolder and pushes the items into the view model
 * state as SelectItemEntry objects. The list view is looked up once and cached, and the view model
 * and the ability are resolved lazily on first access.
 */
package com.ss.android.ugc.aweme.ecommerce.base.address.common.selectitem

import app.ui.AbilityLookup
import app.ui.CellListView
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.SelectItemEntry
import app.ui.SelectItemSource
import app.ui.SelectItemState
import app.ui.SupervisorLazy
import app.ui.assemViewModelLazy
import app.ui.selectSubscribe
import app.ui.viewModelOwnerOf
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.assem.arch.view.UIContentAssem
import online.lihon.tiktok.R

/**
 * 公共地址选择组件
 */
class SelectItemAssem : UIContentAssem() {

    override fun onViewCreated(view: View) {
        // The items are copied onto the view model before the list is set up, and the entries
        // built below come from this copy, not from the source again.
        viewModel.items = stateProvider.value.items

        (listView ?: getContentView()?.findViewById<CellListView>(R.id.sn6).also { listView = it })!!
            .registerCells(SelectItemViewHolder::class.java)
        // This is the same cached lookup as above: the first call stores the found view in
        // listView and later calls reuse it, and !! throws if the content view or id sn6 is
        // missing.
        val list = (listView ?: getContentView()?.findViewById<CellListView>(R.id.sn6).also { listView = it })!!
        list.setLayoutManager(LinearLayoutManager(list.context))
        list.setLifecycleOwner(this)

        val model = viewModel
        val items = model.items
        // Null items leave the entries untouched and an empty list sets empty entries; three
        // items, for example, become three SelectItemEntry rows in the same order.
        if (items != null) {
            val entries = items.map { SelectItemEntry(it) }
            model.setState { copy(entries = entries) }
        }

        selectSubscribe(viewModel, SelectItemState::selectedItem) {}
        selectSubscribe(viewModel, SelectItemState::dismissEvent) {}
    }

    // onStop is overridden below, so it is reported as not empty.
    override fun get_assem_onStop_isOnStopEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    override fun onStop() {
        super.onStop()
    }

    var listView: CellListView? = null

    val viewModel: SelectItemViewModel by run {
        val viewModelClass = SelectItemViewModel::class
        assemViewModelLazy(
            this, viewModelOwnerOf(this, viewModelClass), DefaultVMScope, DefaultViewModelFactory,
            { viewModelClass.java.name }, { it }, null, true
        )
    }

    val stateProvider: SupervisorLazy<SelectItemSource> =
        SupervisorLazy(checkSupervisorPrepared(), AbilityLookup(this, SelectItemSource::class.java, null))

}
