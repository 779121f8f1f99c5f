/*
 * Renders a story-reveal promotion banner as a reusable chat-notice slot. getLayoutId supplies the
 * layout, onViewCreated styles the background and icon once, and onBind wires clicks and the
 * banner image for each item. Views are resolved lazily through LazyValue fields. The chat context
 * supplies the session info that every click depends on, and binding changes nothing until both
 * the context and its session info are available.
 */
package com.ss.android.ugc.aweme.chatnoticenew.feature.storyreveal

import app.ui.AssemBindable
import app.ui.AssemLazyValue
import app.ui.AssemVMLazyFactory2
import app.ui.ChatContext
import app.ui.ChatRoomEntrySource
import app.ui.ColorPalette
import app.ui.DpConverter
import app.ui.FakeMsgBuilder
import app.ui.GeckoChannelProvider
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.ImageLoader5
import app.ui.LayoutFillMode
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValues
import app.ui.LocalFile
import app.ui.ActionButton2
import app.ui.PropertyRef
import app.ui.PropertyRefImpl
import app.ui.StoryRevealBannerItem
import app.ui.ViewHolder2
import app.ui.ViewUtils

import Y.ACListenerS107S0200000_26_I1
import Y.ACListenerS148S0100000_21_I1

import android.content.Context
import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.service.service.IDMGeckoCommonChannelManager

import kotlin.jvm.internal.AwS243S0300000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

import online.lihon.tiktok.R

class StoryRevealPromotionBannerReusedUISlot : ReusedUISlotAssem<StoryRevealPromotionBannerReusedUISlot>(), AssemBindable {
    /**
     * Resolved on first access; onBind reads it and leaves every view untouched when it yields
     * null.
     */
    @JvmField
    val chatContextValue: AssemLazyValue<ChatContext> = AssemLazyValue(checkSupervisorPrepared(), LazyFactory(this, ChatContext::class.java, null))
    @JvmField
    val viewModel: AssemVMLazy = AssemVMLazyFactory2.create(this)
    @JvmField
    val backgroundView: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 137))
    @JvmField
    val iconView: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 136))
    @JvmField
    val bannerImageView: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 138))
    @JvmField
    val actionButton: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 135))

    companion object {
        // Describes a noticeVM property by owner class, name and a JVM getter signature that
        // returns ICommonChatNoticeViewModel.
        @JvmField
        val properties: Array<PropertyRef<*>> = arrayOf(
            PropertyRefImpl(
                StoryRevealPromotionBannerReusedUISlot::class.java, "noticeVM",
                "getNoticeVM()Lcom/ss/android/ugc/aweme/im/prompts/api/chatnotice/flow/base/viewmodel/ICommonChatNoticeViewModel;",
                0
            )
        )
    }

    override fun onRecycled() {
    }

    override fun onPrepare(target: Any?) {
    }

    override fun shouldBind(target: Any?): Boolean {
       return true
    }

    override fun onPartialBind(viewHolder: ViewHolder2, params: List<Any?>) {
       onBind(viewHolder)
    }

    override fun getLayoutId(): Int {
       return R.layout.cwu
    }

    /**
     * Builds one click action from the session info and a FakeMsgBuilder carrying the item's
     * payload, and shares it between the icon and the action button, so both taps go through the
     * same handler. The cast throws ClassCastException for any item that is not a
     * StoryRevealBannerItem.
     */
    override fun onBind(item: Any?) {
       val u = item as StoryRevealBannerItem
       val chatContext: ChatContext? = this.chatContextValue.value
       if (chatContext != null) {
          val info: SessionInfo? = chatContext.sessionInfo
          if (info != null) {
             val builder = FakeMsgBuilder()
             builder.put(ChatRoomEntrySource.SESSION_INFO, info)
             builder.payload = u.payload
             builder.setScene(51)
             builder.setContext(this.context)
             val clickAction = AwS243S0300000_21_I1(info, builder, this, 31)
             ViewUtils.setIconClickListener(this.iconView.value as TuxIconView, ACListenerS148S0100000_21_I1(clickAction, 118))
             ViewUtils.setButtonClickListener(this.actionButton.value as ActionButton2, ACListenerS107S0200000_26_I1(this, clickAction, 62))
             // Without a channel manager the code falls through to hide the banner image.
             val manager: IDMGeckoCommonChannelManager? = GeckoChannelProvider.getManager()
             if (manager != null) {
                val path: String? = manager.getBannerFilePath()
                // The banner image is shown only when its local file is present.
                if (path != null && path.length != 0 && LocalFile(path).exists()) {
                   // 0 and 8 are View.VISIBLE and View.GONE, and the early return keeps the hide
                   // call below from undoing a successful load.
                   ViewUtils.setImageVisibility(0, this.bannerImageView.value as SmartImageView)
                   val request = ImageLoader.loadFile(LocalFile(path))
                   request.into(this.bannerImageView.value as SmartImageView)
                   ImageLoader5.display(request, "Story_Reveal_Promo_Banner", null, false, null, null, null, 62)
                   return
                }
             }
             // Reached when the manager is missing, the path is null or empty, or the path names
             // no existing file, so the banner view is hidden instead of left blank.
             ViewUtils.setImageVisibility(8, this.bannerImageView.value as SmartImageView)
             return
          }
       }
    }

    override fun onViewCreated(view: View) {
       view.setTag(R.id.kwd, LayoutFillMode.FIRST_ITEM_FILL_TOP)
      // Attribute colors need a Context, so with no context both views keep their layout
      // backgrounds.
      val context: Context? = this.context
      if (context != null) {
          (this.backgroundView.value as View).setBackground(GradientDrawableBuilder().apply {
             cornerRadius = ColorPalette.cornerRadius
             colorAttr = R.attr.a25
          }.build(context))
          (this.iconView.value as View).setBackground(GradientDrawableBuilder().apply {
             // The icon uses a fixed 12 dp radius converted to pixels, while the background uses
             // the shared palette radius.
             cornerRadius = DpConverter.dpToPx(12).toFloat()
             colorAttr = R.attr.a0q
          }.build(context))
      }
    }

    override fun unBind() {
    }
}
