/*
 * Renders one filter row with a title, an index and a checkbox taken from a FilterCheckModel.
 * onCreateItemView inflates the row and caches the holder and checkbox, which both bind methods
 * then update. Toggling the checkbox reports to the shared WorkBenchViewModel.
 */
package com.ss.android.ugc.aweme.inbox.workbench.view.filter

import app.ui.AccessoryHolder
import app.ui.CheckBoxAccessory
import app.ui.FilterCheckModel
import app.ui.FilterCheckPayload
import app.ui.IndexUtils
import app.ui.ViewUtils
import app.ui.assemViewModel

import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchViewModel

import online.lihon.tiktok.R

class WorkBenchFilterCheckCell: PowerCell<FilterCheckModel>() {
    private val vm by assemViewModel(WorkBenchViewModel::class)
    private var accessoryHolder: AccessoryHolder? = null
    private var checkBox: CheckBoxAccessory? = null
    override fun onBindItemView(model: FilterCheckModel) {
        super.onBindItemView(model)
        accessoryHolder?.title = model.title
        accessoryHolder?.let { IndexUtils.bindIndex(it, model.index) }
        checkBox?.isChecked = model.isChecked
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.aal, parent, false).apply {
            accessoryHolder = findViewById(R.id.d6l)
            // The checkbox comes from the holder's accessory; if that is not a CheckBoxAccessory,
            // checkBox stays null and all checked-state updates are skipped.
            checkBox = accessoryHolder?.accessory as? CheckBoxAccessory
            checkBox?.checkMode = 0
            // Sends the toggled view's tag, cast to FilterAllUnreadConfig, together with the new
            // state to the view model.
            checkBox?.onCheckedChangeListener = { view, checked ->
                vm.updateConfigForSomeTypeState(view.tag as FilterAllUnreadConfig, checked)
            }
        }
    }

    override fun onBindItemView(
        model: FilterCheckModel,
        payloads: List<Any>
    ) {
        // Partial bind: only the parts the payload does not flag are refreshed
        payloads.firstOrNull().let { latest ->
            when {
                // Only the first payload is read, so an empty list or any other payload type
                // rebinds nothing.
                latest is FilterCheckPayload -> {
                    if (!latest.mChangedChecked) {
                        checkBox?.isChecked = model.isChecked
                    }
                    if (!latest.mChangedIndex) {
                        accessoryHolder?.let { IndexUtils.bindIndex(it, model.index) }
                    }
                }
            }
        }
    }
}
