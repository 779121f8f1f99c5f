/*
 * Shows a title cell with a prompt accessory, using the same cell setup as RemoveMemberAssem, but
 * it also sets the NORMAL variant and takes its text through getStringCompat. After the cell is
 * configured, it subscribes to TransferOwnerSubscribeProp on ManageGroupViewModel. That callback
 * object holds the cell rather than the assem, so updates go straight to that cell.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import Y.ACListenerS102S0200000_21_I1
import Y.AObjectS86S0100000_21_I1
import android.view.View
import app.ui.AssemVMFactory
import app.ui.CellVariant
import app.ui.DefaultVMStrategy
import app.ui.GroupSettingsState
import app.ui.HostVMScope
import app.ui.InsetSize
import app.ui.PromptCellAccessory
import app.ui.ScopedInstanceProvider
import app.ui.StringResolver
import app.ui.SubscribeHelper
import app.ui.SupervisedLazy
import app.ui.TextCell
import app.ui.TransferOwnerSubscribeProp
import app.ui.TransferOwnerVmArgs
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import online.lihon.tiktok.R

/**
 * 转让群主
 */
class TransferOwnerAssem : UIContentAssem() {
  
  private val vm: ManageGroupViewModel by ManageGroupViewModel::class.let { vmClass ->
    AssemVMFactory.create(
      this,
      AssemVMFactory.defaultOwner(this, vmClass),
      HostVMScope,
      DefaultVMStrategy,
      AObjectS86S0100000_21_I1(vmClass, 57),
      TransferOwnerVmArgs,
      null,
      true
    )
  }
  
  /**
   * checkSupervisorPrepared() runs as part of this initializer during construction, and nothing in
   * onViewCreated reads vmGroup.
   */
  private val vmGroup = SupervisedLazy(
    checkSupervisorPrepared(),
    ScopedInstanceProvider(this, GroupSettingsState::class.java, null)
  )
  
  /**
   * Kotlin lazy, created on the first titleCell.value read in onViewCreated.
   */
  private val titleCell = lazy(AwS524S0100000_21_I1(this, 112))
  
  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    val cell = titleCell.value as TextCell
    cell.setTitle(StringResolver.getStringCompat(R.string.aoj))
    cell.setInset(InsetSize.PADDING_16)
    cell.setVariant(CellVariant.NORMAL)
    val accessory = PromptCellAccessory(cell.context, null)
    // Goes through the accessory's own setter, not through ViewUtils on the accessory view. The
    // listener object holds both the cell and this assem.
    accessory.setAccessoryClickListener(ACListenerS102S0200000_21_I1(cell, this, 7))
    cell.setAccessory(accessory)
    // Subscribes only after title, inset, variant and accessory are set, so the callback acts on a
    // fully configured cell.
    SubscribeHelper.subscribe(this, vm, TransferOwnerSubscribeProp, null, AwS586S0100000_21_I1(cell, 50), 6)
  }
}
