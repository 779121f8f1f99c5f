/*
 * Builds the go-live reminder switch cell for the group settings. onViewCreated gives a lazily
 * created AccessoryHolder a title, an optional subtitle, an inset and a switch whose changes go to
 * CheckedChangeDispatcher. It then subscribes two callbacks that hold the cell to the
 * ManageGroupViewModel. The subtitle depends on the view model state as it stands when the view is
 * created.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import android.view.View
import app.lambda.GroupSettingVmKeyProvider
import app.ui.AccessoryHolder
import app.ui.AccessoryStyler
import app.ui.ActivityAttachedChecker
import app.ui.AssemVMFactory
import app.ui.ChatViewState
import app.ui.CheckedChangeDispatcher
import app.ui.DslBuilderHolder
import app.ui.GoLiveEventA
import app.ui.GoLiveEventB
import app.ui.GoLiveVmConfig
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

class GoLiveReminderAssem : UIContentAssem() {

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
         GroupSettingVmKeyProvider(vmClass, 4),
         GoLiveVmConfig.INSTANCE,
         null,
         true
      )
      cellLazy = LazyFactory4.create(AwS518S0100000_15_I1(this, 77))
   }

   /**
    * Reads vmLazy.value on each access; the same holder backs the subtitle check and both
    * subscriptions.
    */
   val vm: ManageGroupViewModel
      get() = vmLazy.value

   override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      val cell = cellLazy.value as AccessoryHolder
      ActivityAttachedChecker.check(cell)
      cell.setTitle(cell.context.getString(2131832010))
      // The subtitle is set only when debugMatcherView equals "a:seller_live_reminder_switch"; for
      // any other value, including null, this code sets none. The cast throws if the state is not
      // a ChatViewState.
      if ((vm.state as ChatViewState).debugMatcherView == "a:seller_live_reminder_switch") {
         cell.setSubtitle(cell.context.getString(2131848884))
      }
      cell.setInset(InsetSize.PADDING_16)
      val toggle: ToggleAccessory = SwitchAccessory(cell.context)
      // The listener is attached before the switch goes into the cell and before the subscriptions
      // below are registered.
      toggle.setOnCheckedChangeListener(CheckedChangeDispatcher(this, 15))
      cell.setAccessory(toggle)
      AccessoryStyler.style(cell)
      SubscribeHelper.subscribe(
         this, vm, GoLiveEventA.INSTANCE, null, AwS580S0100000_15_I1(cell, 190), 6
      )
      SubscribeHelper.subscribe(
         this, vm, GoLiveEventB.INSTANCE, null, AwS580S0100000_15_I1(cell, 191), 6
      )
   }
}
