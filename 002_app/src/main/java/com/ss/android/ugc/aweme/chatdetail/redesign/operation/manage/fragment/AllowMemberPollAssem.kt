/*
 * Builds the settings cell for allowing member polls. A lazily obtained AccessoryHolder gets a
 * title, a subtitle and a switch. Two SubscribeHelper.subscribe calls then tie the
 * ManageGroupViewModel to callbacks built around that cell. The view model and the cell both sit
 * behind lazy holders made in init and are first read in onViewCreated.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import android.view.View
import app.lambda.MemberPollVmKeyProvider
import app.ui.AccessoryHolder
import app.ui.AccessoryStyler
import app.ui.AllowMemberPollEvent
import app.ui.AllowMemberPollEventB
import app.ui.AllowMemberPollSwitchListener
import app.ui.AllowMemberPollVmConfig
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

class AllowMemberPollAssem : UIContentAssem() {

   @JvmField
   val vmLazy: AssemVMLazy<ManageGroupViewModel>

   @JvmField
   val cellLazy: LazyValue

   init {
      val vmClass = ManageGroupViewModel::class
      vmLazy = AssemVMFactory.createLazy(
         this,
         AssemVMFactory.ownerKey(this, vmClass),
         NoopComponentMarker.INSTANCE,
         DslBuilderHolder.defaultBuilder,
         MemberPollVmKeyProvider(vmClass, 50),
         AllowMemberPollVmConfig.INSTANCE,
         null,
         true
      )
      cellLazy = LazyFactory4.create(AwS524S0100000_21_I1(this, 102))
   }

   override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      // The cast throws ClassCastException if the factory behind cellLazy yields anything other
      // than an AccessoryHolder.
      val cell = cellLazy.value as AccessoryHolder
      cell.setTitle(cell.context.getString(2131832066))
      cell.setSubtitle(cell.context.getString(2131832067))
      val toggle: ToggleAccessory = SwitchAccessory(cell.context)
      toggle.setOnCheckedChangeListener(AllowMemberPollSwitchListener(this))
      cell.setAccessory(toggle)
      AccessoryStyler.style(cell)
      // Both subscriptions come after the switch is attached and styled, so the cell they capture
      // already has its accessory.
      SubscribeHelper.subscribe(
         this, vmLazy.value, AllowMemberPollEvent.INSTANCE, null, AwS586S0100000_21_I1(cell, 43), 6
      )
      SubscribeHelper.subscribe(
         this, vmLazy.value, AllowMemberPollEventB.INSTANCE, null, AwS586S0100000_21_I1(cell, 44), 6
      )
   }
}
