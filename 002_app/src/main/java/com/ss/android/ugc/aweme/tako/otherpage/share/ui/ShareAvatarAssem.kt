/*
 * Decides, for each bound chat row, whether to fill in the sender avatar or hide it. onViewCreated
 * finds the avatar view and hides it. Each bind then decides from an experiment flag and the chat
 * UI ability's avatar setting. Another user's message gets a placeholder and its own click
 * handler. The current user's message loads the sender's icon URL. The ability is resolved either
 * through a lazy or by a locator lookup cached in a field, chosen by a flag read at construction.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share.ui

import android.view.View
import app.lambda.ClickListener
import app.lambda.ViewModelFactoryLambda
import app.ui.AbilityLocator
import app.ui.AssemBindable
import app.ui.AssemStateHolder
import app.ui.AssemVMFactory
import app.ui.AvatarClickListener
import app.ui.AvatarView3
import app.ui.ChatItem
import app.ui.ChatMessageItem
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.ImageSizeUtils
import app.ui.LazyFactory
import app.ui.NoopComponentMarker
import app.ui.TakoExperimentConfig
import app.ui.ViewHolder2
import app.ui.ViewUtils
import app.ui.ViewVisibility4
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.ss.android.ugc.aweme.tako.otherpage.share.vm.TakoShareVM
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility
import kotlin.jvm.internal.AwS536S0100000_33_I1
import online.lihon.tiktok.R

class ShareAvatarAssem<ITEM : ChatItem> : ReusedUIContentAssem<ShareAvatarAssem<ITEM>>(),
                                          AssemBindable {
  @JvmField
  var chatAbility: TakoChatUIAbility? = null

  @JvmField
  var avatarView: AvatarView3? = null

  @JvmField
  val abilityLookupMode = FeatureFlags52.abilityLookupMode

  // A negative lookup mode resolves the ability through a lazy; otherwise it is looked up on bind and cached
  @JvmField
  val chatAbilityLazy = if (abilityLookupMode < 0) LazyFactory.create(AwS536S0100000_33_I1(this, 984)) else null

  private val takoShareVM: TakoShareVM by TakoShareVM::class.let { vmClass ->
    AssemVMFactory.createLazy(
      this,
      AssemVMFactory.ownerProvider(this, vmClass),
      NoopComponentMarker,
      DslBuilderHolder.DEFAULT,
      ViewModelFactoryLambda(vmClass, 341),
      AssemStateHolder,
      null,
      true,
    )
  }

  override fun onRecycled() {
  }

  override fun onPreBind(item: Any?) {
  }

  override fun canBind(obj: Any?): Boolean {
    return true
  }

  override fun onBindPayloads(vh: ViewHolder2, payloads: List<*>) {
    // Payloads are ignored, so any partial update re-runs the full bind.
    onBind(vh)
  }

  override fun unBind() {
  }

  override fun onBind(item: Any?) {
    // The item must be a ChatItem. canBind accepts any object, so a bind with another type fails
    // at this cast.
    val chatItem = item as ChatItem
    // With the experiment off the avatar is always allowed. With it on, the ability must exist and
    // report the avatar as enabled. For example, experiment on and ability null gives false, so
    // the else branch hides the view.
    var showShareMsg = true
    if (TakoExperimentConfig.shareMsgExperiment.value) {
      val ability = if (abilityLookupMode < 0) {
        // The lazy exists exactly when the mode is negative, so this assertion holds on this path.
        chatAbilityLazy!!.value as TakoChatUIAbility?
      } else {
        chatAbility ?: AbilityLocator.find(AbilityLocator.ownerOf(this), TakoChatUIAbility::class.java, null)
            .also { chatAbility = it }
      }
      showShareMsg = ability != null && ability.isAvatarEnabled()
    }
    if (chatItem is ChatMessageItem && showShareMsg) {
      avatarView?.apply {
        if (!chatItem.getChatModel().message.sender.isSelf) {
          ImageSizeUtils.applyPlaceholder(
            this,
            DimenUtils.round(DpConverter.dpToPx(30)),
            DimenUtils.round(DpConverter.dpToPx(30)),
            R.attr.a0b,
          )
          ViewUtils.setAvatarClickListener(this, ClickListener(this@ShareAvatarAssem, 246))
        } else {
          background = null
          bindAvatar(chatItem.getChatModel().message.sender.iconUrl)
          ViewUtils.setAvatarClickListener(this, AvatarClickListener)
        }
      }
    } else {
      ViewVisibility4.gone(avatarView)
    }
  }

  override fun onViewCreated(itemView: View) {
    avatarView = itemView.findViewById(R.id.blf)
    ViewVisibility4.gone(avatarView)
  }
}
