/*
 * Builds one text cell with a prompt-style accessory and puts a click listener on that accessory.
 * The cell is a Kotlin lazy value, so it is created only when onViewCreated first reads it, after
 * super.onViewCreated has run. The view model and the GroupSettingsState provider are set up as
 * property initializers, and neither is read in onViewCreated.
 */
package com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.fragment

import Y.AObjectS86S0100000_21_I1
import android.view.View
import app.ui.ActivityAttachedChecker
import app.ui.AssemVMFactory
import app.ui.DefaultVMStrategy
import app.ui.GroupSettingsState
import app.ui.HostVMScope
import app.ui.InsetSize
import app.ui.PromptCellAccessory
import app.ui.RemoveMemberVmArgs
import app.ui.ScopedInstanceProvider
import app.ui.StringResolver
import app.ui.SupervisedLazy
import app.ui.TextCell
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.chatdetail.redesign.operation.manage.viewmodel.ManageGroupViewModel
import app.ui.click.AbS46S0200000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

/**
 * 移出成员
 */
class RemoveMemberAssem : UIContentAssem() {
  
  /**
   * A property delegate built by AssemVMFactory from the ManageGroupViewModel class, HostVMScope,
   * DefaultVMStrategy and RemoveMemberVmArgs, so reads of vm go through that delegate and not
   * through a field set here.
   */
  private val vm: ManageGroupViewModel by ManageGroupViewModel::class.let { vmClass ->
    AssemVMFactory.create(
      this,
      AssemVMFactory.defaultOwner(this, vmClass),
      HostVMScope,
      DefaultVMStrategy,
      AObjectS86S0100000_21_I1(vmClass, 55),
      RemoveMemberVmArgs,
      null,
      true
    )
  }
  
  /**
   * checkSupervisorPrepared() is evaluated as a constructor argument, so it runs while this
   * property initializes during construction of the assem.
   */
  private val vmGroup = SupervisedLazy(
    checkSupervisorPrepared(),
    ScopedInstanceProvider(this, GroupSettingsState::class.java, null)
  )
  
  /**
   * Kotlin lazy: the AwS524S0100000_21_I1 initializer runs on the first titleCell.value and the
   * result is cached for later reads.
   */
  private val titleCell = lazy(AwS524S0100000_21_I1(this, 109))
  
  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    // The cast throws ClassCastException if the lazy value is not a TextCell.
    val cell = titleCell.value as TextCell
    ActivityAttachedChecker.check(cell)
    cell.setTitle(StringResolver.getString(R.string.xiv))
    cell.setInset(InsetSize.PADDING_16)
    val accessory = PromptCellAccessory(cell.context, null)
    val accessoryView = accessory.accessoryView
    // The listener is set on the accessory's own view, not on the cell, so only taps on the
    // accessory reach AbS46S0200000_21_I1, which is given both this assem and the cell.
    ViewUtils.setAntiShakeClickListener(AbS46S0200000_21_I1(this, cell, 4), accessoryView)
    // The tint lookup below searches the cell's view tree for the accessory icon, so it has to
    // follow this call. If either id is missing, findViewById yields null and the chained call
    // throws.
    cell.setAccessory(accessory)
    // tint the accessory icon inside the cell
    cell.findViewById<View>(R.id.tux_textCell_accessory)
      .findViewById<TuxIconView>(R.id.kjp)
      .setTintColorRes(R.attr.a2d)
  }
}
