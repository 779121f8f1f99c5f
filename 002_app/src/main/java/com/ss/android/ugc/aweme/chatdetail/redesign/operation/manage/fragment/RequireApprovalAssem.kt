/*
 * Binds a switch cell in a slot layout to ManageGroupViewModel. onViewCreated first subscribes to
 * one property and to a pair of selected values, then sets the switch's checked-change listener.
 * Both cells are Kotlin lazy values built by the same initializer class with different ints. vm is
 * public, so code that holds this assem, such as RequireApprovalSwitchListener, can read it.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import Y.AObjectS86S0100000_21_I1
import android.view.View
import app.ui.AssemVMFactory
import app.ui.DefaultVMStrategy
import app.ui.HostVMScope
import app.ui.RequireApprovalFirstSelector
import app.ui.RequireApprovalSecondSelector
import app.ui.RequireApprovalSubscribeProp
import app.ui.RequireApprovalSwitchListener
import app.ui.RequireApprovalVmArgs
import app.ui.SubscribeHelper
import app.ui.SubscriptionConfigs
import app.ui.SwitchView
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS616S0100000_21_I1
import online.lihon.tiktok.R

/**
 * 入群审核开关
 */
class RequireApprovalAssem : UISlotAssem() {
  
  /**
   * A delegate from AssemVMFactory with HostVMScope and RequireApprovalVmArgs, configured like the
   * other manage assems apart from the int passed to AObjectS86S0100000_21_I1.
   */
  val vm: ManageGroupViewModel by ManageGroupViewModel::class.let { vmClass ->
    AssemVMFactory.create(
      this,
      AssemVMFactory.defaultOwner(this, vmClass),
      HostVMScope,
      DefaultVMStrategy,
      AObjectS86S0100000_21_I1(vmClass, 56),
      RequireApprovalVmArgs,
      null,
      true
    )
  }
  
  private val titleCell = lazy(AwS524S0100000_21_I1(this, 110))
  /**
   * Read only in onViewCreated, where it is cast to SwitchView. The cast throws if the lazy value
   * is another type.
   */
  private val switchCell = lazy(AwS524S0100000_21_I1(this, 111))
  
  /**
   * Overrides the layout resource that the UISlotAssem base uses for this slot.
   */
  override val layoutId: Int
    get() = R.layout.cle
  
  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    // The callback object is built with this assem, so updates to RequireApprovalSubscribeProp are
    // delivered to it.
    SubscribeHelper.subscribe(this, vm, RequireApprovalSubscribeProp, null, AwS586S0100000_21_I1(this, 49), 6)
    
    val model = vm
    // Watches two selected values together. SubscriptionConfigs.of(model.usedInReusedScene) makes
    // the subscription's configuration depend on the view model's reused-scene flag.
    selectSubscribe(
      model,
      RequireApprovalFirstSelector,
      RequireApprovalSecondSelector,
      SubscriptionConfigs.of(model.usedInReusedScene),
      null,
      AwS616S0100000_21_I1(this, 3)
    )
    // Registered last in onViewCreated, after both subscriptions are in place.
    ViewUtils.setCheckedChangeListener(switchCell.value as SwitchView, RequireApprovalSwitchListener(this))
  }
}
