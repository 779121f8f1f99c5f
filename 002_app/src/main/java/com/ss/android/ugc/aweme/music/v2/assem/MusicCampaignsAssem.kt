/*
 * Renders the campaigns section of the music detail page by inflating its layout and subscribing
 * to the campaigns state of the shared MusicDetailViewModel. Each state update goes to a callback
 * built with this assem and the root view.
 */
package com.ss.android.ugc.aweme.music.v2.assem

import app.ui.AssemVMFactory
import app.ui.AssemVMOwners
import app.ui.AssemVMScope
import app.ui.CampaignsStateProp
import app.ui.CampaignsVMStateFactory
import lambdas.VMClassFunctions
import android.view.View
import com.bytedance.assem.arch.dynamic.DynamicAssem
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicDetailViewModel
import kotlin.jvm.internal.AwS389S0200000_24_I1
import online.lihon.tiktok.R

class MusicCampaignsAssem : DynamicAssem() {
  /**
   * Created by AssemVMFactory with CampaignsVMStateFactory as its state source.
   */
  private val musicDetailVM: MusicDetailViewModel by MusicDetailViewModel::class.let { viewModelClass ->
    AssemVMFactory.create(
      this,
      AssemVMFactory.keyOf(this, viewModelClass),
      AssemVMScope.INSTANCE,
      AssemVMOwners.DEFAULT,
      VMClassFunctions(viewModelClass, 366),
      CampaignsVMStateFactory.INSTANCE,
      null,
      true
    )
  }

  override fun getLayoutId(): Int {
    return R.layout.dvi
  }

  override fun onViewCreated(view: View) {
    onPrepareView()
    musicDetailVM.asyncSubscribe(CampaignsStateProp.INSTANCE, this, onSuccess = AwS389S0200000_24_I1(this, view, 53))
  }
}
