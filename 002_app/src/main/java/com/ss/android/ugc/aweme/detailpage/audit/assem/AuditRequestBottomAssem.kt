/*
 * Wires the two bottom action buttons of the audit request screen to AuditRequestListViewModel:
 * the primary button's enabled state follows the BottomClickEvent value, and each button's click
 * is forwarded to the matching view model method along with the view's context.
 */
package com.ss.android.ugc.aweme.detailpage.audit.assem

import android.view.View
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.detailpage.audit.viewmodel.AuditRequestListViewModel
import app.ui.AssemVMFactory
import common.BottomClickEvent
import common.BottomErrorState
import common.BottomLoadingState
import common.BottomVmCreator
import app.ui.DispatcherProvider
import common.HostVMStoreOwner
import app.ui.SubscribeHelper
import common.VMStoreProviders
import common.ViewUtils

class AuditRequestBottomAssem : UISlotAssem() {

    /**
     * Resolved lazily on first access, which here happens inside onViewCreated.
     */
    private val primaryActionView by lazy {
        LJJIZ().findViewById<View>(online.lihon.tiktok.R.id.bottom_primary_action)
    }
    private val secondaryActionView by lazy {
        LJJIZ().findViewById<View>(online.lihon.tiktok.R.id.bottom_secondary_action)
    }

    /**
     * The store key is the class's full name; the other audit assems pass the same key lambda but
     * their own creator.
     */
    val vm: AuditRequestListViewModel by run {
        val vmClass = AuditRequestListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.resolveOwner(this, vmClass),
            HostVMStoreOwner,
            VMStoreProviders.DEFAULT,
            { vmClass.java.name },
            BottomVmCreator,
            null,
            true,
        )
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        selectSubscribe(vm, BottomLoadingState, BottomErrorState, DispatcherProvider.mainScope(), null) { _, _ -> }
        // A false value disables only the primary button; the secondary button's state is never
        // changed here.
        SubscribeHelper.subscribe(this, vm, BottomClickEvent, null, { enabled: Boolean ->
            primaryActionView.isEnabled = enabled
        }, 6)

        ViewUtils.bindClickListener({ vm.onPrimaryActionClick(view.context) }, primaryActionView)
        ViewUtils.bindClickListener({ vm.onSecondaryActionClick(view.context) }, secondaryActionView)
    }

    override fun ur(): Int = online.lihon.tiktok.R.layout.cmg
}
