/*
 * Shows a join-option cell in a slot layout and loads group settings on an IO-dispatched
 * coroutine. onViewCreated subscribes to two selected view-model values and makes the whole
 * content view clickable. It then launches GroupSettingsLoadBlock with the view model and the host
 * view's context.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import Y.ACListenerS148S0100000_21_I1
import Y.AObjectS86S0100000_21_I1
import android.view.View
import app.ui.AssemVMFactory
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DefaultVMStrategy
import app.ui.DispatcherProvider
import app.ui.GroupSettingsLoadBlock
import app.ui.HostVMScope
import app.ui.SubscriptionConfigs
import app.ui.ViewUtils
import app.ui.WhoCanJoinFirstSelector
import app.ui.WhoCanJoinSecondSelector
import app.ui.WhoCanJoinVmArgs
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS616S0100000_21_I1
import online.lihon.tiktok.R

/**
 * 谁可以加入群聊
 */
class WhoCanJoinAssem : UISlotAssem() {
  
  /**
   * Kotlin runs init blocks and property initializers in declaration order, so this check runs
   * before vm and joinCell are initialized.
   */
  init {
    checkSupervisorPrepared()
  }
  
  override val layoutId: Int
    get() = R.layout.clf
  
  private val vm: ManageGroupViewModel by ManageGroupViewModel::class.let { vmClass ->
    AssemVMFactory.create(
      this,
      AssemVMFactory.defaultOwner(this, vmClass),
      HostVMScope,
      DefaultVMStrategy,
      AObjectS86S0100000_21_I1(vmClass, 58),
      WhoCanJoinVmArgs,
      null,
      true
    )
  }
  
  // 加入群聊选项
  private val joinCell = lazy(AwS524S0100000_21_I1(this, 113))
  
  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    val model = vm
    selectSubscribe(
      model,
      WhoCanJoinFirstSelector,
      WhoCanJoinSecondSelector,
      SubscriptionConfigs.of(model.usedInReusedScene),
      null,
      AwS616S0100000_21_I1(this, 4)
    )
    // The target is contentView, the whole slot content, so a tap anywhere on it reaches
    // ACListenerS148S0100000_21_I1.
    ViewUtils.setAntiShakeClickListener(ACListenerS148S0100000_21_I1(this, 9), contentView)
    
    // 在后台协程中加载群配置
    val viewModel = vm
    // The context is read from hostView() on the calling thread before launching, so the IO block
    // receives a value and does not touch the view itself.
    val context = hostView().context
    // A new IO scope is created on every onViewCreated call, so each view creation starts its own
    // load.
    CoroutineLauncher.launch(
      CoroutineScopeFactory.create(DispatcherProvider.IO),
      null,
      null,
      GroupSettingsLoadBlock(viewModel, context, null),
      3
    )
  }
}
