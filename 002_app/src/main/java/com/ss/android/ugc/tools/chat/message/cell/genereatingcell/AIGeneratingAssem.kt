/*
 * Draws the in-progress card shown while an AI message is being generated, with a percentage, a
 * stage label, a close icon and animated backgrounds. initView builds the close icon, starts a
 * shader animation clipped to a rounded outline, and sets a conic gradient ring as the view's
 * background. renderContent works out the current progress from the item's start time and
 * duration, then runs a ValueAnimator to the end value and feeds every frame through
 * updateProgress. The single animator field is shared by renderContent, onNoData and unBind, and
 * each of them cancels the running animator before replacing or dropping it.
 */
package com.ss.android.ugc.tools.chat.message.cell.genereatingcell

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.tools.chat.message.cell.base.BaseSkeletonUISlotAssem
import app.ui.AiChatStrings
import common.AigcMessageContext
import app.ui.AnimationPlayerView
import common.AttrResolver
import common.Clock
import common.ConicGradientDrawable
import common.ConicGradientParams
import app.ui.DimenUtils
import app.ui.DpConverter
import common.DrawableUtils
import app.ui.GradientDrawableBuilder
import common.LocalInjector
import common.ProgressAnimationView
import common.RoundOutlineProvider
import common.ShaderParams
import app.ui.ShaderType
import app.ui.TuxIconParams
import common.ViewUtils
import online.lihon.tiktok.R

class AIGeneratingAssem : BaseSkeletonUISlotAssem<AIGeneratingAssem, AigcMessageContext>(
    AigcMessageContext::class
) {
    val lazyRoot by lazy { getAssemView().findViewById<ViewGroup>(R.id.f4d) }
    val lazyLottie by lazy { getAssemView().findViewById<ProgressAnimationView>(R.id.fa6) }
    val lazyPercentText by lazy { getAssemView().findViewById<TextView>(R.id.fa7) }
    val lazyIcon by lazy { getAssemView().findViewById<TuxIconView>(R.id.fg7) }
    val lazyProgressText by lazy { getAssemView().findViewById<TextView>(R.id.f_z) }

    val lazyGradient by lazy { getAssemView().findViewById<AnimationPlayerView>(R.id.f_4) }

    val skeletonGradientView by lazy { getAssemView().findViewById<AnimationPlayerView>(R.id.f_4) }

    override fun getLayoutId(): Int {
        return R.layout.aeo
    }

    var animator: ValueAnimator? = null

    override fun initView(view: View) {
        initialized = true

        val icon = TuxIconParams().apply {
            width = DimenUtils.round(DpConverter.dpToPx(14))
            height = DimenUtils.round(DpConverter.dpToPx(14))
            iconRes = R.raw.icon_x_mark_small
            iconColorAttr = R.attr.a2d
        }.build(lazyIcon.context)

        val container = GradientDrawableBuilder().apply {
            width = DimenUtils.round(DpConverter.dpToPx(18))
            height = DimenUtils.round(DpConverter.dpToPx(18))
            colorAttr = R.attr.a0q
            cornerRadius = DpConverter.dpToPx(200)
        }
        // The 14dp icon and the 18dp background are merged into one drawable for the close button.
        val layer = DrawableUtils.combine(icon, container.build(lazyIcon.context))
        lazyIcon.setImageDrawable(layer)

        lazyGradient.play(ShaderType.HexagonGrid, ShaderParams().apply {
            scale = 1.0f
            offset = 0.0f
            color1 = Color.rgb(75, 183, 219)
            color2 = Color.rgb(0, 0, 0)
            color3 = Color.rgb(32, 154, 93)
            color4 = Color.rgb(0, 0, 0)
            color5 = Color.rgb(0, 0, 0)
            xs = listOf(0f, 0f)
            ys = listOf(1.3f, 1.3f)
            rotation = -0.3f
            spacing = 1.0f
            radius = 0.5f
        })
        lazyGradient.start()

        lazyGradient.apply {
            // Clipping to the outline keeps the shader output inside the shape given by
            // RoundOutlineProvider.
            setOutlineProvider(RoundOutlineProvider(20f))
            clipToOutline = true
        }

        val params = ConicGradientParams(
            strokeWidth = DimenUtils.round(DpConverter.dpToPx(1)),
            radius = DimenUtils.round(DpConverter.dpToPx(20)),
        ).apply {
            // An attribute that doesn't resolve falls back to 0. The first and last entries use
            // the same attribute, so the ring ends on the color it starts with.
            colors = intArrayOf(
                AttrResolver.resolveColor(R.attr.ck, getGradientView().context) ?: 0,
                AttrResolver.resolveColor(R.attr.ch, getGradientView().context) ?: 0,
                AttrResolver.resolveColor(R.attr.ce, getGradientView().context) ?: 0,
                AttrResolver.resolveColor(R.attr.co, getGradientView().context) ?: 0,
                AttrResolver.resolveColor(R.attr.ck, getGradientView().context) ?: 0,
            )
            stops = intArrayOf(10, 100, 190, 280, 370)
            rotation = -DimenUtils.round(DpConverter.dpToPx(34)).toFloat()
        }

        // Stops are given in degrees; the drawable takes fractions of a full turn
        val positions = params.stops?.map { it / 360.0f }?.toFloatArray()
        // With stops 10, 100, 190, 280 and 370, the positions are about 0.028, 0.278, 0.528, 0.778
        // and 1.028. That gives five values for five colors, so the check passes.
        if (positions != null && positions.size != params.colors.size) {
            throw IllegalArgumentException("The number of colors must match the number of angles provided.")
        }
        val drawable = ConicGradientDrawable(params.strokeWidth, params.radius, params.colors, positions, params.rotation)

        getGradientView().background = drawable
    }

    override fun renderContent(item: AigcMessageContext) {
        // The listener is replaced on each render, so it closes over the current item. A null
        // onClose makes the tap do nothing.
        ViewUtils.setClickListener(lazyIcon, View.OnClickListener {
            item.onClose?.invoke(this@AIGeneratingAssem)
        })
        item.run {
            var a = Clock.now() - startTime
            // Elapsed time is clamped to 0..duration. A start time in the future gives startValue,
            // and a finished run gives endValue with no time left. For example, startValue 0,
            // endValue 100, duration 10000 and 2500 elapsed give value 25 and an animation from 25
            // to 100 over the remaining 7500.
            if (a < 0L) {
                a = 0L
            }
            if (a >= duration) {
                a = duration
            }
            val value = startValue + ((endValue - startValue) * (a.toFloat() / duration))
            val b = duration - a
            updateProgress(value.toInt())
            // Cancelled first so a rebind never leaves two animators writing to the same views.
            animator?.cancel()
            animator = ValueAnimator.ofInt(
                value.toInt(),
                endValue,
            ).apply {
                duration = b
                addUpdateListener(ValueAnimator.AnimatorUpdateListener {
                    updateProgress(it.animatedValue as Int)
                })
            }.also {
                it.start()
            }
        }
    }

    override fun onNoData() {
        ViewUtils.setVisibility(getGradientView(), View.GONE)
        animator?.cancel()
        animator = null
    }

    override fun startSkeleton() {
        // Visibility is set only when it differs, which undoes the GONE set by onNoData.
        if (getGradientView().getVisibility() != View.VISIBLE) {
            ViewUtils.setVisibility(getGradientView(), View.VISIBLE)
        }
    }

    override fun unBind() {
        animator?.cancel()
        animator = null
    }

    fun updateProgress(value: Int) {
        // For example, 50 shows "50%", sets the animation progress to 0.5 and picks the second
        // stage text, since 50 is not below 33 but is below 66.
        lazyPercentText.text = "${value}%"
        lazyLottie.setProgress(value / 100.0f)
        lazyProgressText.text = when {
            value < 33 -> LocalInjector.getString(AiChatStrings.GENERATION_IMAGE_PROCESS1_TEXT)
            value < 66 -> LocalInjector.getString(AiChatStrings.GENERATION_IMAGE_PROCESS2_TEXT)
            else -> LocalInjector.getString(AiChatStrings.GENERATION_IMAGE_PROCESS3_TEXT)
        }
    }

    fun getGradientView(): AnimationPlayerView {
        return lazyGradient
    }
}
