/*
 * Shows a streak traffic card in a chat-notice slot, taking its title, button text and visual from
 * a StreakWheeDriveTrafficCardDataAbility found in this slot's scope. onViewCreated styles the
 * background, icon and action button once and mirrors the animation for right-to-left layouts.
 * onBind wires the shared click action, fills the texts, then chooses between an animation and a
 * static image for the material URL. resetViews is the shared cleanup, run by every bind that
 * reaches the texts and by unBind, so a reused slot does not keep the previous card's visual.
 */
package com.ss.android.ugc.aweme.chatnoticenew.feature.streak

import app.ui.ActionButton2
import app.ui.AbilityLocator
import app.ui.AnimationView
import app.ui.AssemBindable
import app.ui.AssemLazyValue
import app.ui.AssemVMLazyFactory2
import app.ui.AttrResolver
import app.ui.ChatContext
import app.ui.ChatRoomEntrySource
import app.ui.CoverImageView
import app.ui.DpConverter
import app.ui.FakeMsgBuilder
import app.ui.GradientDrawableBuilder
import app.ui.ImageLoader
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.LazyValues
import app.ui.NoticeStateHolder
import app.ui.PropertyRef
import app.ui.PropertyRefImpl
import app.ui.RtlUtils
import app.ui.StreakWheeDriveTrafficCardItem
import app.ui.ViewHolder2
import app.ui.ViewUtils
import app.ui.ColorPalette
import app.ui.LayoutFillMode

import Y.ACListenerS102S0200000_21_I1

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.View
import android.widget.TextView

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.ui.StreakWheeDriveTrafficCardDataAbility

import kotlin.jvm.internal.AwS243S0300000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

import online.lihon.tiktok.R

class StreakWheeDriveTrafficCardReusedUISlot : ReusedUISlotAssem<StreakWheeDriveTrafficCardReusedUISlot>(), AssemBindable {
    @JvmField
    val chatContextValue: AssemLazyValue<ChatContext> = AssemLazyValue(checkSupervisorPrepared(), LazyFactory(this, ChatContext::class.java, null))
    @JvmField
    val viewModel: AssemVMLazy = AssemVMLazyFactory2.create(this)
    @JvmField
    val backgroundView: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 142))
    @JvmField
    val iconView: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 139))
    @JvmField
    val animationViewLazy: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 141))
    @JvmField
    val imageView: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 143))
    @JvmField
    val titleView: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 144))
    @JvmField
    val actionButton: LazyValue<*> = LazyValues.of(AwS524S0100000_21_I1(this, 140))

    companion object {
        @JvmField
        val properties: Array<PropertyRef<*>> = arrayOf(
            PropertyRefImpl(
                StreakWheeDriveTrafficCardReusedUISlot::class.java, "noticeVM",
                "getNoticeVM()Lcom/ss/android/ugc/aweme/im/prompts/api/chatnotice/flow/base/viewmodel/ICommonChatNoticeViewModel;",
                0
            )
        )
    }

    /**
     * Casts the lazily resolved view on every call, and all animation handling goes through here.
     */
    fun getAnimationView(): AnimationView {
         return (this.animationViewLazy.value as AnimationView)
    }

    /**
     * Stops and clears the animation, rewinds it to progress 0, drops the image controller and
     * drawable, and hides both views, leaving neither visible until onBind picks one.
     */
    fun resetViews() {
      getAnimationView().cancelAnimation()
      getAnimationView().setImageDrawable(null)
      getAnimationView().setProgress(0.0F)
      ViewUtils.setAnimationVisibility(8, getAnimationView())
      (this.imageView.value as CoverImageView).setController(null)
      (this.imageView.value as CoverImageView).setImageDrawable(null)
      ViewUtils.setImageVisibility(8, this.imageView.value as SmartImageView)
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
       return R.layout.cwy
    }

    /**
     * Returns before touching any view when the chat context or its session info is null, so the
     * card then keeps whatever the last bind left. A missing ability leaves data null, which
     * empties both texts and shows no visual.
     */
    override fun onBind(item: Any?) {
      val u = item as StreakWheeDriveTrafficCardItem
      val chatContext: ChatContext? = this.chatContextValue.value
      var data: NoticeStateHolder? = null
      if (chatContext != null) {
         val sessionInfo: SessionInfo? = chatContext.sessionInfo
         if (sessionInfo != null) {
            val builder = FakeMsgBuilder()
            builder.put(ChatRoomEntrySource.SESSION_INFO, sessionInfo)
            builder.payload = u.payload
            builder.setScene(55)
            builder.setContext(this.context)
            // One click action, built from the session info and a payload-carrying FakeMsgBuilder,
            // serves both the icon and the button listeners.
            val clickAction = AwS243S0300000_21_I1(sessionInfo, builder, this, 34)
            val ability: StreakWheeDriveTrafficCardDataAbility? = AbilityLocator.find(AbilityLocator.scopeOf(this), StreakWheeDriveTrafficCardDataAbility::class.java, null)
            if (ability != null) {
               data = ability.getTrafficCardData()
            }
            ViewUtils.setIconClickListener(this.iconView.value as TuxIconView, ACListenerS102S0200000_21_I1(this, clickAction, 52))
            ViewUtils.setButtonClickListener(this.actionButton.value as ActionButton2, ACListenerS102S0200000_21_I1(this, clickAction, 53))
            (this.titleView.value as TextView).setText(data?.title ?: "")
            (this.actionButton.value as TextView).setText(data?.buttonText ?: "")
            // Runs after the texts are set and before a material is chosen, so only the branch
            // taken below makes a view visible again.
            resetViews()
            if (data != null) {
               val material: String? = data.materialUrl
               // A null or empty URL leaves both visual views hidden by the reset above.
               if (material != null && material.length > 0) {
                  // Anything but a png material is played as an animation.
                  if (data.materialType != "png") {
                     ViewUtils.setAnimationVisibility(0, getAnimationView())
                     getAnimationView().setAnimationFromUrl(material)
                     getAnimationView().setRepeatCount(0)
                     getAnimationView().setRepeatMode(1)
                     getAnimationView().playAnimation()
                     // The return skips the image path, so at most one of the two views ends up
                     // visible.
                     return
                  }
                  ViewUtils.setImageVisibility(0, this.imageView.value as SmartImageView)
                  val request = ImageLoader.loadUrl(material)
                  request.setBusinessTag("streak_whee_drive_traffic_card")
                  request.into(this.imageView.value as SmartImageView)
                  ViewUtils.submitRequest(request)
               }
            }
         }
      }
   }

    override fun onViewCreated(view: View) {
       view.setTag(R.id.kwd, LayoutFillMode.FIRST_ITEM_FILL_TOP)
      // A scaleX of -1 mirrors the animation horizontally in right-to-left layouts, and 1 keeps it
      // as drawn.
      ViewUtils.setAnimationScaleX(getAnimationView(), if (RtlUtils.isRtl(view.getContext())) -1.0F else 1.0F)
      val context: Context? = this.context
      if (context != null) {
          val radius = ColorPalette.cornerRadius
          // RoundRectShape takes eight outer radii, an x and y value per corner, so filling all
          // eight with the palette radius rounds every corner equally, and the null inset and
          // inner radii give a solid shape.
          val drawable = ShapeDrawable(RoundRectShape(FloatArray(8) { radius }, null, null))
          val paint: Paint = drawable.getPaint()
          // A color attribute that does not resolve falls back to 0, which is fully transparent.
          paint.setColor(AttrResolver.resolveColor(R.attr.a25, context) ?: 0)
          (this.backgroundView.value as View).setBackground(drawable)
          (this.iconView.value as View).setBackground(GradientDrawableBuilder().apply {
             colorAttr = R.attr.a04
             cornerRadius = DpConverter.dpToPxFloat(999.0F)
          }.build(view.getContext()))
          (this.actionButton.value as ActionButton2).customize(AwS555S0100000_21_I1(view, 86))
      }
   }

    override fun unBind() {
       // Clearing here keeps an unbound slot from holding a running animation or a loaded image.
       resetViews()
   }
}
