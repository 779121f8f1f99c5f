/*
 * Shows a side button next to a voice message whose look depends on the bound data: a 32 dp wave
 * icon, a padded text label, or nothing. bindContent builds each child view only on first need,
 * adds it to the shared container and stores it in iconView or textContainer. Later binds reuse
 * that view and hide the other child. Each shown child goes through fadeInAndBind, which fades it
 * in over 200 ms, keeps the animator so the next bind or unBind can cancel it, sets the click
 * listener and reports the icon. applyBackground styles both children, preferring the chat
 * wallpaper ability over a plain rounded colour.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.AbilityBinder2
import app.ui.AttrResolver
import app.ui.B2CRequestBody
import app.ui.ChatContext
import app.ui.ChatMessage2
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.KsdViewId
import app.ui.LazyFactory
import app.ui.LazyFactory4
import app.ui.LazyValue
import app.ui.LazyValue3
import app.ui.RoundedDrawable
import app.ui.SurfaceType
import app.ui.ViewModelFactory
import app.ui.ViewUtils
import app.ui.VoiceIconClickListener
import app.ui.VoiceIconReporter
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.im.common.experiment.IMOperateBtnColorAB
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.messagelist.api.model.SkeletonLayoutCellAbility
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.VoiceTranscribeIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.VoiceTranscribeText
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.assem.ReusedSkeletonUISlotAssem
import kotlin.jvm.internal.AwS532S0100000_29_I1
import online.lihon.tiktok.R

/**
 * Side button of a voice message: a wave icon for [VoiceTranscribeIcon], a text label for
 * [VoiceTranscribeText]; for any other state the container is hidden.
 */
class DMVoiceMessageSideTranscriptButtonUISlot : ReusedSkeletonUISlotAssem(KsdViewId.INSTANCE) {

/**
 * Text-label frame, created on the first VoiceTranscribeText bind and reused afterwards; while it
 * is null the icon branch has nothing to hide.
 */
@JvmField
var textContainer: View? = null

/**
 * Wave icon, created on the first VoiceTranscribeIcon bind and kept for reuse; the text branch
 * hides it only when it is non-null.
 */
@JvmField
var iconView: TuxIconView? = null

/**
 * Fade-in started by the latest fadeInAndBind call; it is cancelled at the start of every bind and
 * on unBind, so a reused slot stops animating a view from an earlier message.
 */
@JvmField
var animator: Animator? = null

/**
 * ChatContext view model, resolved lazily; fadeInAndBind returns early, with no click listener and
 * no report, when its value is null.
 */
@JvmField
val chatContextLazy: LazyValue3<ChatContext> =
    LazyValue3(checkSupervisorPrepared(), ViewModelFactory(this, ChatContext::class.java, null))

/**
 * Wallpaper ability, possibly null; applyBackground uses it first when it is present.
 */
@JvmField
val wallpaperLazy: LazyValue<IChatWallpaperAbility?> = LazyFactory4.create(AwS532S0100000_29_I1(this, 530))

/**
 * Frame holding both child views; it is made visible for either known state and hidden for
 * anything else.
 */
@JvmField
val containerLazy: LazyValue<FrameLayout> = LazyFactory.create(AwS532S0100000_29_I1(this, 528))

/**
 * Optional skeleton cell ability; onAttachView hands the attached view to it and does nothing when
 * it is absent.
 */
@JvmField
val skeletonAbilityLazy: LazyValue<SkeletonLayoutCellAbility?> = LazyFactory4.create(AwS532S0100000_29_I1(this, 529))

    /**
     * Cancelling first stops a fade-in still running from the previous bind; the when then
     * compares data with the two state objects by equality.
     */
    override fun bindContent(bag: ChatMessage2, data: Any?) {
        animator?.cancel()
        when (data) {
            VoiceTranscribeIcon -> {
                ViewUtils.setFrameVisibility(View.VISIBLE, containerLazy.value)
                // Reuses the icon if it exists. Otherwise it builds one at alpha 0 so the fade
                // starts from transparent, sizes it 32 x 32 dp with a 16 x 16 dp glyph, adds it to
                // the container and stores it via also.
                val icv = iconView ?: TuxIconView(getView().context).apply {
                    ViewUtils.setIconAlpha(this, 0f)
                    ViewUtils.setIconLayoutParams(
                        this,
                        ViewGroup.LayoutParams(
                            DimenUtils.roundToPx(DpConverter.toPx(32)),
                            DimenUtils.roundToPx(DpConverter.toPx(32))
                        )
                    )
                    applyBackground(this)
                    setIconWidth(DimenUtils.roundToPx(DpConverter.toPx(16)))
                    setIconHeight(DimenUtils.roundToPx(DpConverter.toPx(16)))
                    // The tint picks one of two theme attributes depending on the
                    // IMOperateBtnColorAB flag.
                    setTintColorRes(if (IMOperateBtnColorAB.isEnabled()) R.attr.a2c else R.attr.a2a)
                    setIconRes(R.raw.icon_bubble_wave)
                    containerLazy.value.addView(this)
                }.also { iconView = it }
                fadeInAndBind(icv, bag)
                // Hiding the label leaves only one of the two children visible in the shared
                // container.
                textContainer?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            }
            VoiceTranscribeText -> {
                ViewUtils.setFrameVisibility(View.VISIBLE, containerLazy.value)
                // Built once: a wrap-content frame with 12 dp horizontal and 8 dp vertical padding
                // around a single text label, starting at alpha 0.
                val tv = textContainer ?: FrameLayout(getView().context).apply {
                    ViewUtils.setFrameAlpha(this, 0f)
                    ViewUtils.setFrameLayoutParams(
                        this,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    applyBackground(this)
                    setPadding(
                        DimenUtils.roundToPx(DpConverter.toPx(12)),
                        DimenUtils.roundToPx(DpConverter.toPx(8)),
                        DimenUtils.roundToPx(DpConverter.toPx(12)),
                        DimenUtils.roundToPx(DpConverter.toPx(8))
                    )
                    val label = TuxTextView(getView().context).apply {
                        setTuxFont(62)
                        // Same flag as the icon tint, but the fallback attribute differs from the
                        // icon's.
                        setTextColorRes(if (IMOperateBtnColorAB.isEnabled()) R.attr.a2c else R.attr.a2d)
                        setText(2131832950)
                    }
                    addView(
                        label,
                        FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    containerLazy.value.addView(this)
                }.also { textContainer = it }
                fadeInAndBind(tv, bag)
                iconView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
            }
            else -> {
                // Any other value, null included, hides the whole container; both children stay
                // attached for a later bind.
                ViewUtils.setFrameVisibility(View.GONE, containerLazy.value)
            }
        }
}

    /**
     * Stops a running fade-in; the views and listeners stay in place for reuse.
     */
    override fun unBind() {
        animator?.cancel()
}

    override fun onAttachView(view: View) {
        skeletonAbilityLazy.value?.addViewToHolder(view)
}

    override fun getLayoutId(): Int = R.layout.cun

    /**
     * Picks the background in this order: bind the wallpaper ability with a 16 dp radius, else a
     * RoundedDrawable in the colour resolved from the host context's theme. If the host context or
     * the colour is null, it throws IllegalArgumentException before the new view is added to the
     * container.
     */
    fun applyBackground(view: View) {
        val wallpaper = wallpaperLazy.value
        if (wallpaper != null) {
            AbilityBinder2.bindAbility(
                view,
                wallpaper,
                SurfaceType.SURFACE,
                DpConverter.toPx(16),
                0,
                0
            )
            return
        }
        val ctx = getHostContext()
        if (ctx != null) {
            val color = AttrResolver.resolveColor(R.attr.a0q, ctx)
            if (color != null) {
                view.background = RoundedDrawable(color)
                return
            }
        }
        throw IllegalArgumentException("Required value was null.")
}

/**
 * Without a ChatContext it returns before touching the view, so a newly built child stays at alpha
 * 0. Otherwise it resets alpha to 0, makes the view visible, animates alpha from 0 to 1 over 200
 * ms and keeps the animator for cancellation.
 */
fun fadeInAndBind(view: View, bag: ChatMessage2) {
	val chatContext = chatContextLazy.value ?: return
	ViewUtils.setViewAlpha(view, 0f)
	ViewUtils.setViewVisibility(View.VISIBLE, view)
	val anim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).apply {
		duration = 200L
	}
	ViewUtils.startAnimator(anim)
	animator = anim

	// One-to-one chats report as "private", everything else as "group".
	val chatType = if (chatContext.featureEnabledCache is B2CRequestBody) "private" else "group"
	ViewUtils.setClickListener(VoiceIconClickListener(chatContext, chatType, bag, this), view)
	// The conversation id from the feature cache is reported together with the message id and the
	// chat type.
	val groupId = chatContext.featureEnabledCache.getConversationId()
	VoiceIconReporter.reportVoiceIcon(bag.getMsgId(), "continuous_voice_icon", groupId, chatType)
}

}
