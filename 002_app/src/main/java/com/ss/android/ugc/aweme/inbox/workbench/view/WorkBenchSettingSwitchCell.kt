/*
 * Shows one inbox function as a row with an index, an icon, a title and a switch. onCreateItemView
 * must run first, because it fills accessoryHost and switchAccessory. A full bind sets up the row,
 * while a bind whose first payload is SwitchPayload only refreshes the switch. boundItem keeps the
 * latest item so refreshSwitch can read its status at any time.
 */
package com.ss.android.ugc.aweme.inbox.workbench.view

import app.ui.AccessoryHolder
import app.ui.DefaultVMScope
import common.FunctionIcons
import app.ui.IndexUtils
import common.InboxFunctionItem
import common.InboxFunctionListener
import common.InflaterUtils
import app.ui.SwitchAccessory
import common.SwitchPayload
import common.assemViewModel

import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.inbox.workbench.viewmodel.WorkBenchSettingViewModel

import online.lihon.tiktok.R

class WorkBenchSettingSwitchCell : PowerCell<InboxFunctionItem>() {
    private val vm: WorkBenchSettingViewModel by assemViewModel(DefaultVMScope)

    private var accessoryHost: AccessoryHolder? = null
    private var switchAccessory: SwitchAccessory? = null
    private var boundItem: InboxFunctionItem? = null

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = InflaterUtils.inflate(InflaterUtils.from(parent.context), R.layout.ac7, parent, false)
        accessoryHost = view.findViewById(R.id.txCell)
        // If the accessory is not a SwitchAccessory, this stays null and every later switch call
        // does nothing.
        switchAccessory = accessoryHost?.getAccessory() as? SwitchAccessory
        return view
    }

    override fun onBindItemView(u: InboxFunctionItem?, payloads: List<Any?>) {
        super.onBindItemView(u, payloads)
        // Stored before any checks, so a partial bind refreshes against the newest item.
        boundItem = u


        // Empty payloads mean a full bind. Otherwise only the first payload is inspected, and
        // anything other than SwitchPayload changes nothing.
        if (payloads.isEmpty()) {
            // Any missing piece ends the full bind early, leaving the previous icon, title and
            // listener in place.
            val ctx = context ?: return
            val item = u ?: return
            val function = item.function ?: return
            val holder = accessoryHost ?: return

            IndexUtils.apply(holder, item.index)
            holder.setIcon { FunctionIcons.create(ctx, function) }
            holder.title = function.name
            refreshSwitch()
            switchAccessory?.setListener(
                InboxFunctionListener(
                    this,
                    item,
                    function,
                    holder,
                )
            )
        } else if (ListProtector.get(payloads, 0) is SwitchPayload) {
            // 刷新状态
            refreshSwitch()
        }


    }

    fun refreshSwitch() {
        // The switch is unchecked only when actionStatus is exactly 0. A status of 1, or a null
        // item, function or status, all show checked.
        switchAccessory?.setChecked(!(boundItem?.function?.actionStatus == 0))
        switchAccessory?.setEnabled(false)
    }

}
