/*
 * Builds the hide-members switch cell. init sets up lazy holders for the ManageGroupViewModel and
 * the cell. onViewCreated gives the cell a title, a subtitle and an inset, then attaches a switch
 * that reports changes through CheckedChangeDispatcher. Finally it subscribes two callbacks
 * holding the cell to HideMembersEventA and HideMembersEventB on the view model.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import android.view.View
import app.lambda.GroupSettingVmKeyProvider
import app.ui.AccessoryHolder
import app.ui.ActivityAttachedChecker
import app.ui.AssemVMFactory
import app.ui.CheckedChangeDispatcher
import app.ui.DslBuilderHolder
import app.ui.HideMembersEventA
import app.ui.HideMembersEventB
import app.ui.HideMembersVmConfig
import app.ui.InsetSize
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import app.ui.SwitchAccessory
import app.ui.ToggleAccessory
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class HideMembersAssem : UIContentAssem() {

   @JvmField
   val vmLazy: AssemVMLazy<ManageGroupViewModel>

   @JvmField
   val cellLazy: LazyValue

   init {
      val vmClass = ManageGroupViewModel::class
      // The holder is keyed from this assem and ManageGroupViewModel::class; the view model is
      // first read through vmLazy.value in onViewCreated, not here.
      vmLazy = AssemVMFactory.createLazy(
         this,
         AssemVMFactory.ownerKey(this, vmClass),
         NoopComponentMarker.INSTANCE,
         DslBuilderHolder.defaultBuilder,
         GroupSettingVmKeyProvider(vmClass, 5),
         HideMembersVmConfig.INSTANCE,
         null,
         true
      )
      cellLazy = LazyFactory4.create(AwS518S0100000_15_I1(this, 78))
   }

   override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      val cell = cellLazy.value as AccessoryHolder
      ActivityAttachedChecker.check(cell)
      cell.setTitle(cell.context.getString(2131848018))
      cell.setSubtitle(cell.context.getString(2131848019))
      cell.setInset(InsetSize.PADDING_16)
      val toggle: ToggleAccessory = SwitchAccessory(cell.context)
      // The listener is in place before the switch is attached and before the subscriptions below
      // are registered.
      toggle.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 16))
      cell.setAccessory(toggle)
      SubscribeHelper.subscribe(
         this, vmLazy.value, HideMembersEventA.INSTANCE, null, AwS580S0100000_15_I1(cell, 192), 6
      )
      SubscribeHelper.subscribe(
         this, vmLazy.value, HideMembersEventB.INSTANCE, null, AwS580S0100000_15_I1(cell, 193), 6
      )
   }
}
