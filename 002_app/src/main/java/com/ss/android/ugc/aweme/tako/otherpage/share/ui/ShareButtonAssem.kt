/*
 * Sets up the share slot's action button and hint text and links the slot to TakoShareVM. The
 * whole view starts hidden. Then async success and failure callbacks and two state subscriptions
 * are registered, all bound to the item view. The button and hint text are chosen first by the
 * homepage feed gate and then by TakoInfoHolder.enable, and the button's click goes to a listener
 * bound to this assem.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share.ui

import android.view.View
import android.widget.TextView
import app.lambda.ClickListener
import app.lambda.ViewModelLambda
import app.ui.ActionButton2
import app.ui.AssemVMFactory
import app.ui.AttrResolver
import app.ui.DslBuilderHolder
import app.ui.HomepageFeedGate
import app.ui.NoopComponentMarker
import app.ui.ShareButtonStateHolder
import app.ui.ShareSubscribeHandler
import app.ui.StringResolver13
import app.ui.TakoInfoHolder
import app.ui.ViewUtils
import app.ui.ViewVisibility4
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM
import kotlin.jvm.internal.AwS536S0100000_33_I1
import kotlin.jvm.internal.AwS567S0100000_33_I1
import online.lihon.tiktok.R

class ShareButtonAssem : UISlotAssem() {
  val takoShareVM: TakoShareVM by TakoShareVM::class.let { vmClass ->
    AssemVMFactory.createLazy(
      this,
      AssemVMFactory.ownerProvider(this, vmClass),
      NoopComponentMarker,
      DslBuilderHolder.DEFAULT,
      ViewModelLambda(vmClass, 265),
      ShareButtonStateHolder,
      null,
      true,
    )
  }

  override fun layoutId(): Int = R.layout.fyv

  override fun onViewCreated(itemView: View) {
    super.onViewCreated(itemView)
    // The view is hidden at creation. The callbacks registered below receive itemView.
    ViewVisibility4.gone(itemView)

    takoShareVM.asyncSubscribe(
      ShareSubscribeHandler,
      onFail = AwS567S0100000_33_I1(itemView, 296),
      onSuccess = AwS567S0100000_33_I1(itemView, 297),
    )

    takoShareVM.subscribeFirstState(AwS536S0100000_33_I1(itemView, 985))
    takoShareVM.subscribeSecondState(AwS536S0100000_33_I1(itemView, 986))
    ViewVisibility4.gone(itemView.findViewById<View>(R.id.cmu))
    // The safe call skips the background when the layout has no such view.
    itemView.findViewById<View>(R.id.ldx)?.background = AttrResolver.resolveDrawable(R.attr.a04, itemView.context)
    // Unlike ldx, the button and the hint are used without a null check, so the layout must
    // contain both.
    val actionButton = itemView.findViewById<ActionButton2>(R.id.dcw)
    val textHint = itemView.findViewById<TextView>(R.id.text)
    // The gate is checked first. When it is on, the hint is hidden and enable is never read.
    if (HomepageFeedGate.isEntryEnabled(false)) {
      ViewVisibility4.gone(textHint)
      actionButton.text = StringResolver13.getString(2131851466)
    } else {
      // enable is compared with true, so a null value takes the else branch, the same as false.
      if (TakoInfoHolder.enable == true) {
        ViewVisibility4.visible(textHint)
        textHint.text = StringResolver13.getString(2131851468)
        actionButton.text = StringResolver13.getString(2131851467)
      } else {
        ViewVisibility4.gone(textHint)
        actionButton.text = StringResolver13.getString(2131851466)
      }
    }
    ViewUtils.setButtonClickListener(actionButton, ClickListener(this, 92))
  }
}
