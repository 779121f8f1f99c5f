/*
 * Shows a sub-list of setting rows. The base list assem takes its view model from getViewModel,
 * its list view from getListAssem and its settings from getListConfig, while onViewCreated
 * prepares that list view for three row types. The view model and the list view are both resolved
 * lazily, on first read.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.profile

import android.view.View
import app.ui.AssemVMFactory
import app.ui.ChildSettingsStateInit
import app.ui.DefaultVMArgs
import app.ui.DefaultVMScope
import app.ui.Lazies
import app.ui.ListConfig
import app.ui.PowerListView
import app.ui.Reflection
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinChildSwitchCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingDisclosureCell
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.setting.BulletinSettingLabelCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinSettingsChildViewModel
import kotlin.jvm.internal.AwS518S0100000_15_I1
import lambdas.VmClassProvider

class BulletinSettingsChildListAssem : UIListContentAssem() {

    /**
     * The run block runs once, during construction, and the object it returns becomes the property
     * delegate, so each read of vm goes through that delegate instead of building a new view
     * model.
     */
    val vm: BulletinSettingsChildViewModel by run {
        val viewModelClass = Reflection.kotlinClass(BulletinSettingsChildViewModel::class.java)
        AssemVMFactory.createLazy(
            this,
            AssemVMFactory.ownerKey(this, viewModelClass),
            DefaultVMArgs.INSTANCE,
            DefaultVMScope.INSTANCE,
            VmClassProvider(viewModelClass, 159),
            ChildSettingsStateInit.INSTANCE,
            null,
            true
        )
    }

    val recyclerViewLazy = Lazies.of(AwS518S0100000_15_I1(this, 479))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        getListAssem().apply {
            // Rows are only drawn for cell classes registered here, and registration happens after
            // super.onViewCreated, when the list view can be looked up.
            registerCells(BulletinChildSwitchCell::class.java)
            registerCells(BulletinSettingLabelCell::class.java)
            registerCells(BulletinSettingDisclosureCell::class.java)
            setItemAnimator(null)
        }
    }

    override fun getViewModel(): AssemListViewModel {
        return vm
    }

    /**
     * The cast throws if the lazy value is null or is not a PowerListView.
     */
    override fun getListAssem(): PowerListView = recyclerViewLazy.value as PowerListView

    override fun getListConfig(): ListConfig {
        return ListConfig()
    }
}
