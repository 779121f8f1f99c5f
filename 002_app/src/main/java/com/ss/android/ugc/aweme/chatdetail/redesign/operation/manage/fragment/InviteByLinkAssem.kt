/*
 * Builds the invite-by-link switch cell. A lazily made AccessoryHolder gets a title and a subtitle
 * from StringResolver3, a switch wired to InviteByLinkSwitchListener, and styling from
 * AccessoryStyler. Two SubscribeHelper.subscribe calls then link InviteByLinkEventA and
 * InviteByLinkEventB on the ManageGroupViewModel to callbacks that hold the cell.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import android.view.View
import app.lambda.MemberPollVmKeyProvider
import app.ui.AccessoryHolder
import app.ui.AccessoryStyler
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.InviteByLinkEventA
import app.ui.InviteByLinkEventB
import app.ui.InviteByLinkSwitchListener
import app.ui.InviteByLinkVmConfig
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.StringResolver3
import app.ui.SubscribeHelper
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

class InviteByLinkAssem : UIContentAssem() {

   @JvmField
   val vmLazy: AssemVMLazy<ManageGroupViewModel>

   @JvmField
   val cellLazy: LazyValue

   init {
      val vmClass = ManageGroupViewModel::class
      // Uses the same ManageGroupViewModel class as the other cells, but with its own
      // MemberPollVmKeyProvider and InviteByLinkVmConfig; it is first read through vmLazy.value in
      // onViewCreated.
      vmLazy = AssemVMFactory.createLazy(
         this,
         AssemVMFactory.ownerKey(this, vmClass),
         NoopComponentMarker.INSTANCE,
         DslBuilderHolder.defaultBuilder,
         MemberPollVmKeyProvider(vmClass, 51),
         InviteByLinkVmConfig.INSTANCE,
         null,
         true
      )
      cellLazy = LazyFactory4.create(AwS524S0100000_21_I1(this, 103))
   }

   override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      // The cast throws ClassCastException if the factory behind cellLazy yields anything other
      // than an AccessoryHolder.
      val cell = cellLazy.value as AccessoryHolder
      cell.setTitle(StringResolver3.getString(2131832007))
      cell.setSubtitle(StringResolver3.getString(2131832008))
      val toggle: ToggleAccessory = SwitchAccessory(cell.context)
      // The listener receives this assem, so toggle handling can reach vmLazy through the public
      // field.
      toggle.setOnCheckedChangeListener(InviteByLinkSwitchListener(this))
      cell.setAccessory(toggle)
      AccessoryStyler.style(cell)
      SubscribeHelper.subscribe(
         this, vmLazy.value, InviteByLinkEventA.INSTANCE, null, AwS586S0100000_21_I1(cell, 45), 6
      )
      SubscribeHelper.subscribe(
         this, vmLazy.value, InviteByLinkEventB.INSTANCE, null, AwS586S0100000_21_I1(cell, 46), 6
      )
   }
}
