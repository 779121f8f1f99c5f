package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.assem

import android.view.View
import app.lambda.ManageGroupVmKeyProvider
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.ManageGroupEventA
import app.ui.ManageGroupEventB
import app.ui.ManageGroupVmConfig
import app.ui.NoopComponentMarker
import app.ui.SubscribeHelper
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlin.jvm.internal.AFwS226S0000000_13_I1

class ManageGroupLogicAssem : UIContentAssem() {

   @JvmField
   val vmLazy: AssemVMLazy<ManageGroupViewModel>

   init {
      val vmClass = ManageGroupViewModel::class
      vmLazy = AssemVMFactory.createLazy(
         this,
         AssemVMFactory.ownerKey(this, vmClass),
         NoopComponentMarker.INSTANCE,
         DslBuilderHolder.defaultBuilder,
         ManageGroupVmKeyProvider(vmClass, 1),
         ManageGroupVmConfig.INSTANCE,
         null,
         true
      )
   }

   override fun onViewCreated(view: View) {
      super.onViewCreated(view)
      SubscribeHelper.subscribe(
         this, vmLazy.value, ManageGroupEventA.INSTANCE, null, AFwS226S0000000_13_I1.`get$arr$`(4), 6
      )
      SubscribeHelper.subscribe(
         this, vmLazy.value, ManageGroupEventB.INSTANCE, null, AFwS226S0000000_13_I1.`get$arr$`(5), 6
      )
   }
}
