/*
 * Fills the share page's title bar. It shows the bot name as text, sizes the avatar image to a
 * 24dp square and puts a click listener on the icon. Then it subscribes to two TakoShareVM states
 * through callbacks bound to this assem.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share.ui

import android.view.View
import android.widget.TextView
import app.lambda.ClickListener
import app.lambda.ViewModelLambda
import app.ui.AssemVMFactory
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.ImageSizeUtils
import app.ui.NoopComponentMarker
import app.ui.ShareTitleStateHolder
import app.ui.TakoInfoHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

class ShareTitleNewAssem : UISlotAssem() {
  private val takoShareVM: TakoShareVM by TakoShareVM::class.let { vmClass ->
    AssemVMFactory.createLazy(
      this,
      AssemVMFactory.ownerProvider(this, vmClass),
      NoopComponentMarker,
      DslBuilderHolder.DEFAULT,
      ViewModelLambda(vmClass, 268),
      ShareTitleStateHolder,
      null,
      true,
    )
  }

  @JvmField
  var avatarImage: SmartImageView? = null

  @JvmField
  var initialized = false

  override fun layoutId(): Int = R.layout.fz2

  override fun onViewCreated(itemView: View) {
    super.onViewCreated(itemView)
    // Safe calls let the title, the avatar and the icon each be missing from the layout without
    // failing.
    itemView.findViewById<TextView>(R.id.yjs)?.text = TakoInfoHolder.botName
    avatarImage = itemView.findViewById(R.id.yjt)
    avatarImage?.let {
      // The 24dp size is converted to pixels and rounded once. The same number goes to both the
      // layout params and the image size, so the two match.
      val size = DimenUtils.round(DpConverter.dpToPx(24))
      val layoutParams = it.layoutParams
      layoutParams.width = size
      layoutParams.height = size
      ViewUtils.applyLayoutParams(it, layoutParams)
      ImageSizeUtils.applySize(it, size, size, false)
    }
    itemView.findViewById<TuxIconView>(R.id.yju)?.let {
      ViewUtils.setIconClickListener(it, ClickListener(this, 93))
    }

    // Unlike in ShareButtonAssem, these callbacks are bound to the assem itself, not to itemView.
    takoShareVM.subscribeFirstState(AwS536S0100000_33_I1(this, 990))
    takoShareVM.subscribeSecondState(AwS536S0100000_33_I1(this, 991))
  }
}
