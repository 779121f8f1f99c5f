package app.ui

import app.lambda.IconAnimatorUpdate

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import com.bytedance.tux.icon.TuxIconView

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS217S0000000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1

import online.lihon.tiktok.R

class AutocutIconAnimator(
    context: Context,
    val root: ViewGroup
) : AutocutAnimationTarget {
    val frame: View = root.findViewById(R.id.x45)
    val icon: TuxIconView = root.findViewById(R.id.x4a)
    val label: TextView = root.findViewById(R.id.x4_)

    companion object {
        @JvmField
        val ICON_CURVE = AFwS217S0000000_38_I1.`get$arr$`(107)
    }

    var iconAnimator: ValueAnimator? = null

    init {
        if (AutocutFeatureFlags.isEnabled()) {
            icon.setIconRes(R.raw.icon_camera_fill)
            icon.setTintColorRes(R.attr.er)
        }
    }

    val progressState = AutocutProgressState()
    val resourceProvider = AutocutResourceProvider(context.resources)
    val lazyFirst = LazyFactory.create(AwS541S0100000_38_I1(this, 545))
    val lazySecond = LazyFactory.create(AwS541S0100000_38_I1(this, 544))

    override fun pause(function: Function0<Unit>) {
        val animator = iconAnimator
        if (animator != null && animator.isRunning) animator.pause()
        function.invoke()
    }

    override fun animateToFull(function: Function0<Unit>) = animateTo(1f, function)

    fun animateTo(f: Float, function: Function0<Unit>) {
        val current = progressState.progress
        when {
            current == f -> return
            iconAnimator?.isRunning == true -> return
            else -> {
                lazyFirst.value
                lazySecond.value
                val animator2 = ValueAnimator.ofFloat(current, f)
                iconAnimator = animator2
                animator2.apply {
                    repeatCount = 0
                    duration = 300L
                    interpolator = AccelerateDecelerateInterpolator()
                    addUpdateListener(IconAnimatorUpdate(this@AutocutIconAnimator, 66))
                    addListener(EllipsizeMarqueeListener(f, this@AutocutIconAnimator, this, function))
                }
                animator2.start()
            }
        }
    }
}
