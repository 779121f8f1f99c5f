/*
 * Adapts the shared side-status slot for DM Aweme messages. bindView points the u_8 stub at a DM
 * layout sized to its content. showQuickReaction chooses which side stubs appear and styles the
 * reply button, then calls the parent last. bindLeftIcon calls the parent first, then draws a
 * quick live reaction button or a camera icon, or hides the tml view. Within this class, the lazy
 * view fields are read only by getReplyContainer and bindLeftIcon.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import app.ui.ChatMessage2
import app.ui.ClickHandler
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ExposureListener
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.MessageUtils
import app.ui.StringResolver3
import app.ui.StubType
import app.ui.ViewListenerUtils
import app.ui.ViewUtils

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.LinearLayout

import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.experiment.IMOperateBtnColorAB
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.QuickLiveReact
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.SocialBlinkCamera
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SideMessageStatusReusedSkeletonUISlot

import app.ui.click.AbS46S0200000_21_I1

import kotlin.jvm.internal.AwS532S0100000_29_I1

import online.lihon.tiktok.R

/**
 * DM Aweme variant of SideMessageStatusReusedSkeletonUISlot with its own side layout
 * for the quick live reaction and the camera icon.
 */
class DMAwemeSideMessageStatusReusedSkeletonUISlot : SideMessageStatusReusedSkeletonUISlot() {

  /**
   * Lazy holders for the side views used by the quick-live-reaction and camera branches of
   * bindLeftIcon; each is read through value there.
   */
  @JvmField
  val replyContainer: LazyValue<View> = LazyFactory.create(AwS532S0100000_29_I1(this, 664))
  @JvmField
  val iconContainer: LazyValue<View> = LazyFactory.create(AwS532S0100000_29_I1(this, 663))
  @JvmField
  val iconView: LazyValue<TuxIconView> = LazyFactory.create(AwS532S0100000_29_I1(this, 666))
  @JvmField
  val labelView: LazyValue<TuxTextView> = LazyFactory.create(AwS532S0100000_29_I1(this, 665))
  @JvmField
  val cameraIconView: LazyValue<TuxIconView> = LazyFactory.create(AwS532S0100000_29_I1(this, 662))

  fun getReplyContainer(): View {
    return replyContainer.value
  }

  /**
   * Makes the u_8 stub wrap its content and inflate the DM layout (layout/cjz.xml).
   */
  override fun bindView(view: View) {
    super.bindView(view)
    // The stub gets WRAP_CONTENT in both dimensions and a DM-specific layout. A ViewStub only uses
    // its layout resource when it inflates, so these settings must be in place before anything
    // inflates u_8.
    val u8: ViewStub = view.findViewById(R.id.u_8)
    val lp = u8.getLayoutParams() as ViewGroup.LayoutParams
    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
    ViewUtils.setLayoutParams(u8, lp)
    u8.setLayoutResource(R.layout.cjz)
  }

  override fun showQuickReaction(bag: ChatMessage2) {
    // Own messages show either reply or forward next to the quick bot reaction, as chosen by
    // resolveStubType; any other stub type throws IllegalStateException through error. Messages
    // from others always take the reply path.
    if (MessageUtils.isSentByMe(bag)) {
      when (SideMessageStatusReusedSkeletonUISlot.resolveStubType(bag)) {
        StubType.REPLY -> {
          SideMessageStatusReusedSkeletonUISlot.showStubs(this, this.iconLayout, arrayOf(StubType.REPLY, StubType.QUICK_BOT_REACTION))
          showReplyButton(bag)
        }
        StubType.FORWARD -> {
          SideMessageStatusReusedSkeletonUISlot.showStubs(this, this.iconLayout, arrayOf(StubType.FORWARD, StubType.QUICK_BOT_REACTION))
          showForwardButton(bag)
        }
        else -> error("ForwardOrReply resolved to unexpected stub")
      }
    } else {
      SideMessageStatusReusedSkeletonUISlot.showStubs(this, this.iconLayout, arrayOf(StubType.REPLY, StubType.QUICK_BOT_REACTION))
      // For received messages the reply button becomes an icon-only control: its text is cleared,
      // and it gets 9dp horizontal padding and a fixed 36dp width, both rounded to whole pixels.
      this.replyButton?.apply {
        this.setText("")
        if (IMOperateBtnColorAB.isEnabled) {
          SideMessageStatusReusedSkeletonUISlot.styleReplyIcon(this)
        }
        val padding = DimenUtils.round(DpConverter.toPx(9))
        this.setPadding(padding, 0, padding, 0)
        val lp = this.layoutParams.apply {
          width = DimenUtils.round(DpConverter.toPx(36))
        }
        if (this.layoutParams.width != lp.width) {
          ViewUtils.updateLayoutParams(this, lp)
        }
      }
      // isSentByMe is always false in this branch, so applyGravity receives false here.
      this.replyButton?.let { SideMessageStatusReusedSkeletonUISlot.applyGravity(it, MessageUtils.isSentByMe(bag)) }
      showReplyButton(bag)
    }
    // The parent's quick-reaction handling runs only after the stubs and button above are
    // configured.
    super.showQuickReaction(bag)
  }

  override fun bindLeftIcon(bag: ChatMessage2, state: MessageLeftIconState) {
    super.bindLeftIcon(bag, state)

    // Quick live reaction: clicks on the icon container go to a ClickHandler for this message. The
    // reply container is shown (0 is View.VISIBLE) with a 36dp width, END gravity for own messages
    // and START otherwise.
    if (state == QuickLiveReact) {
      val clickHandler = ClickHandler(this)
      val label = StringResolver3.getString(2131832773)
      val iconRes: Int? = R.raw.icon_camera_smile
      ViewUtils.setOnClickListener(AbS46S0200000_21_I1(clickHandler, bag, 7), iconContainer.value)
      val width = DimenUtils.round(DpConverter.toPx(36))
      ViewUtils.setVisibility(0, getReplyContainer())
      val container = getReplyContainer()
      val params = container.layoutParams as LinearLayout.LayoutParams
      params.width = width
      params.gravity = if (MessageUtils.isSentByMe(bag)) Gravity.END else Gravity.START
      ViewUtils.setLayoutParams(container, params)
      val label = labelView.value
      labelText.setText(label)
      ViewUtils.setTranslationY(labelText, 0.0f)
      ViewUtils.setMarginTop(labelText, 8)
      // Force the label's parent to measure again with the new text.
      (labelView.value.parent as? View)?.let {
        it.forceLayout()
        it.requestLayout()
      }
      // The icon container gets the same 36dp width as the reply container.
      val iconContainerView = iconContainer.value
      val iconParams = iconContainerView.layoutParams as ViewGroup.LayoutParams
      iconParams.width = width
      ViewUtils.setLayoutParams(iconContainerView, iconParams)
      if (iconRes != null) {
        iconView.value.setIconRes(iconRes)
      }
      // Icon and label always share one tint attribute, switched together by the
      // IMOperateBtnColorAB experiment.
      if (IMOperateBtnColorAB.isEnabled) {
        iconView.value.setTintColorRes(R.attr.a2c)
        labelView.value.setTextColorRes(R.attr.a2c)
      } else {
        iconView.value.setTintColorRes(R.attr.a2a)
        labelView.value.setTextColorRes(R.attr.a2a)
      }
      getReplyContainer().requestLayout()
      // A new exposure listener is attached to the content view each time this branch binds.
      ViewListenerUtils.attachListener(this.contentView, ExposureListener(AwS532S0100000_29_I1(this, 1006)))
    } else if (state == SocialBlinkCamera) {
      cameraIconView.value.apply {
        setIconRes(R.raw.icon_camera)
        setLabel(null)
        if (IMOperateBtnColorAB.isEnabled) {
          this.setTintColorRes(R.attr.a2c)
        }
      }
      ViewUtils.setOnClickListener(AbS46S0200000_21_I1(this, bag, 8), cameraIconView.value)
    } else {
      // Any other state hides the tml view (8 is View.GONE), if the slot contains one.
      slotView.findViewById<View?>(R.id.tml)?.let { ViewUtils.setVisibility(8, it) }
    }
  }

}
