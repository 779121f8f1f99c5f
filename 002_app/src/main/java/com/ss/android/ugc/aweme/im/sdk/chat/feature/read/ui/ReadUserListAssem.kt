/*
 * Hosts the read-user list content. On view creation it registers ReadUserCell and subscribes to
 * the view model's items through ReadUserListItemsSelector, pushing each emission into the list
 * view. The view model is created with DefaultVMScope, keyed by its class name and mapped with
 * ReadUserListArgsMapper. Start, stop and destroy are forwarded to the view model's dmSeenTab when
 * it exists, which is the same object the cells bind to.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.read.ui

import android.view.View
import app.ui.AssemSubscriptions
import app.ui.AssemVMs
import app.ui.CellListView
import app.ui.DefaultVMScope
import app.ui.DefaultVMSharePolicy
import app.ui.ReadUserListArgs
import app.ui.ReadUserListArgsMapper
import app.ui.ReadUserListItemsSelector
import app.ui.SupervisorQuery
import app.ui.SupervisorValue
import app.ui.VMSharePolicy
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.viewmodel.ReadUserListViewModel
import online.lihon.tiktok.R

class ReadUserListAssem : UIContentAssem() {

    var pendingFlag = false

    val readUserListArgs = SupervisorValue(
        checkSupervisorPrepared(),
        SupervisorQuery(this, ReadUserListArgs::class.java, null)
    )

    val vm: ReadUserListViewModel by run {
        val scope = DefaultVMScope
        val ownerProvider = { this@ReadUserListAssem }
        val vmClass = ReadUserListViewModel::class
        val policy: VMSharePolicy = DefaultVMSharePolicy
        val keyProvider = { vmClass.java.name }
        AssemVMs.create(
            this@ReadUserListAssem,
            AssemVMs.keyOf(this@ReadUserListAssem, vmClass),
            scope,
            policy,
            keyProvider,
            ReadUserListArgsMapper,
            ownerProvider,
            true
        )
    }

    private val cellListView by lazy {
        containerView.findViewById<CellListView>(R.id.rv_read_user_list)
    }

    override fun onViewCreated(rootView: View) {
        // Registered before subscribing, so the cell type is known when the first items are set.
        cellListView.registerCells(ReadUserCell::class.java)
        AssemSubscriptions.selectSubscribe(this, vm, ReadUserListItemsSelector) { items ->
            cellListView.setItems(items)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the superclass teardown; this step is skipped when dmSeenTab is null.
        vm.dmSeenTab?.destroy()
    }

    override fun onStart() {
        super.onStart()
        vm.dmSeenTab?.start()
    }

    override fun onStop() {
        super.onStop()
        vm.dmSeenTab?.stop()
    }
}
