/*
 * Builds a destructive-style action cell for ending the group. init prepares lazy holders for the
 * ManageGroupViewModel and the cell. onViewCreated sets the title, inset and variant, then
 * attaches a prompt accessory whose click goes to EndGroupClickListener. A single subscription
 * links EndGroupEvent on the view model to a callback that holds the cell.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import android.view.View
import app.lambda.EndGroupClickListener
import app.lambda.GroupSettingVmKeyProvider
import app.ui.AccessoryHolder
import app.ui.ActionType7
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.EndGroupEvent
import app.ui.EndGroupVmConfig
import app.ui.InsetSize
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.NoopComponentMarker
import app.ui.PromptCellAccessory
import app.ui.StringResolver3
import app.ui.SubscribeHelper
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1

class EndGroupAssem : UIContentAssem() {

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
         GroupSettingVmKeyProvider(vmClass, 3),
         EndGroupVmConfig.INSTANCE,
         null,
         true
      )
      // Only the factory is stored here; the AccessoryHolder is produced when onViewCreated first
      // reads cellLazy.value.
      cellLazy = LazyFactory4.create(AwS518S0100000_15_I1(this, 76))
   }

   override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      val cell = cellLazy.value as AccessoryHolder
      cell.setTitle(StringResolver3.getString(2131832009))
      cell.setInset(InsetSize.PADDING_16)
      cell.setVariant(ActionType7.DESTRUCTIVE)
      val accessory = PromptCellAccessory(cell.context, null)
      accessory.setShowArrow(false)
      // The listener is given both this assem and the cell, so click handling can reach the view
      // model holder and the cell it acts from.
      accessory.setOnAccessoryClickListener(EndGroupClickListener(this, cell, 8))
      cell.setAccessory(accessory)
      SubscribeHelper.subscribe(
         this, vmLazy.value, EndGroupEvent.INSTANCE, null, AwS580S0100000_15_I1(cell, 15), 6
      )
   }
}
