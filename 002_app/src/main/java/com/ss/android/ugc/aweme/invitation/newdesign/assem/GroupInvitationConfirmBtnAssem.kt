/*
 * Drives the join button slot, which is inflated from layout cm3. Three selectors (button, text
 * and enabled flag) are subscribed together into one ConfirmBtnStateCallback, on a dispatcher
 * picked by the view model's usedInReusedScene. A separate subscription handles visibility. When a
 * GroupInvitationAbility can be resolved, it is handed together with the button to a callback run
 * through ViewUtils.runWithView.
 */
package com.ss.android.ugc.aweme.invitation.newdesign.assem

import Y.AObjectS86S0100000_21_I1
import android.view.View
import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.AssemVMOptions
import app.ui.AssemVMScope
import app.ui.ButtonVisibleSelector
import app.ui.ConfirmBtnStateCallback
import app.ui.ConfirmBtnVmArgs
import app.ui.DispatcherProvider
import app.ui.GroupInvitationAbility
import app.ui.JoinButtonEnableSelector
import app.ui.JoinButtonSelector
import app.ui.JoinButtonTextSelector
import app.ui.LazyFactory
import app.ui.LazyValue3
import app.ui.SubscribeHelper
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.invitation.newdesign.vm.GroupInvitationVM
import app.ui.click.AbS17S0300000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

class GroupInvitationConfirmBtnAssem : UISlotAssem() {

    /**
     * Built when the object is constructed, with checkSupervisorPrepared() as its first argument.
     * The value it resolves may be null, and onViewCreated handles that case.
     */
    val stateLazy = LazyValue3(
        checkSupervisorPrepared(),
        ViewModelFactory(this, GroupInvitationAbility::class.java, null),
    )

    val vm: GroupInvitationVM by run {
        val vmClass = GroupInvitationVM::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.ownerFor(this, vmClass),
            AssemVMScope.INSTANCE,
            AssemVMOptions.DEFAULT,
            AObjectS86S0100000_21_I1(vmClass, 380),
            ConfirmBtnVmArgs.INSTANCE,
            null,
            true,
        )
    }

    val buttonLazy = LazyFactory.create(AwS524S0100000_21_I1(this, 557))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val model = vm
        // The three selected values arrive together in one callback instead of in separate
        // subscriptions.
        selectSubscribe(
            model,
            JoinButtonSelector.INSTANCE,
            JoinButtonTextSelector.INSTANCE,
            JoinButtonEnableSelector.INSTANCE,
            DispatcherProvider.forScene(model.usedInReusedScene),
            null,
            ConfirmBtnStateCallback(this, 18),
        )
        SubscribeHelper.subscribe(this, vm, ButtonVisibleSelector.INSTANCE, null, AwS586S0100000_21_I1(this, 244), 6)
        // If no ability is available, the button setup is skipped entirely.
        val ability = stateLazy.getValue() as GroupInvitationAbility?
        if (ability != null) {
            val button = buttonLazy.getValue() as ActionButton2
            // The callback receives this assem, the ability and the button, with the button also
            // serving as the target view.
            ViewUtils.runWithView(AbS17S0300000_21_I1(this, ability, button, 1), button)
        }
    }

    override fun ur(): Int = R.layout.cm3
}
