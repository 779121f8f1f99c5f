/*
 * Drives one glow pulse on a nullable view: pulseSet runs fadeOutAnimator, which goes from
 * transparent to the theme color at 8% alpha after a 500 ms delay, then fadeInAnimator, which goes
 * back to transparent after a 3000 ms delay, each over 300 ms. The colors come from
 * resolveThemeColor passed through withAlpha, and every value is lazy, so the theme is read on
 * first use.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View

import androidx.annotation.ColorInt

import online.lihon.tiktok.R

class ColorPulseController(private val view: View?) {
    val glowColor: Int by lazy { withAlpha(0.08f, resolveThemeColor()) }
    val clearColor: Int by lazy { withAlpha(0.0f, resolveThemeColor()) }
    val fadeInAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofInt(view, colorProperty, glowColor, clearColor).apply {
            setEvaluator(ArgbEvaluator())
            startDelay = 3000L
            duration = 300L
            AnimatorUtils.setup(this)
        }
    }
    val fadeOutAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofInt(view, colorProperty, clearColor, glowColor).apply {
            setEvaluator(ArgbEvaluator())
            startDelay = 500L
            duration = 300L
            AnimatorUtils.setup(this)
        }
    }
    val pulseSet: AnimatorSet by lazy {
        val setSet = AnimatorSet().apply {
            playSequentially(fadeOutAnimator, fadeInAnimator)
        }
        setSet
    }

    /**
     * Only the lazy animator blocks read this, so declaring it after them works as long as no
     * animator is touched during construction.
     */
    private val colorProperty = ViewIntProperty(Int::class.java, 9)

    // Falls back to the brand cyan when no theme color can be resolved
    fun resolveThemeColor(): Int {
        var color = -14625300
        val context = view?.context
        if (context != null) {
            val resolved: Int? = if (DarkModeUtils.isDarkMode(context)) {
                ThemeAttrs.resolveColor(R.attr.a10, context)
            } else {
                ThemeAttrs.resolveColor(R.attr.a0w, context) ?: -14625300
            }
            if (resolved != null) {
                color = resolved
            }
        }
        return color
    }

    companion object {
        // Replaces the alpha byte of the color with the given alpha fraction
        @JvmStatic
        fun withAlpha(alpha: Float, @ColorInt baseColor: Int): Int {
            // Example: 0.08 gives 20.4, truncated to 20; fractions outside 0 to 1 clamp to 0 or
            // 255.
            val a = (255 * alpha).toInt().coerceIn(0, 255)
            return baseColor and 0x00FFFFFF or (a shl 24)
        }
    }
}
