/*
 * Binds the teleprompter's music status row: it is hidden when playback is ready and otherwise
 * shows an idle, loading or error message. bindState first clears any running spin, then reveals
 * only the icon the state needs, starting an endless rotation for loading. clearAnimation resets
 * the icon to zero rotation.
 */
package app.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import online.lihon.tiktok.R

class TeleprompterStatusHolder(view: View) {
    val rootView: View = view
    val loadingContainer: View = view.findViewById(R.id.u1a)
    val loadingIcon: TuxIconView = view.findViewById(R.id.u1b)
    val errorIcon: TuxIconView = view.findViewById(R.id.u1_)
    val statusText: TuxTextView = view.findViewById(R.id.u1c)

    /**
     * Holds the loading spin so clearAnimation can cancel it; null while nothing spins.
     */
    var loopAnimator: ObjectAnimator? = null

    init {
        statusText.apply {
            setTuxFont(23)
            this.LJJJJL(20f)
            TextSizeUtils.applyTextSize(20, this)
        }
    }

    fun clearAnimation() {
        loopAnimator?.cancel()
        loopAnimator = null
        ViewUtils.setRotation(loadingIcon, 0f)
    }

    fun bindState(k4w: TeleprompterMusicState) {
        if (k4w is StatusHidden) {
            clearAnimation()
            // 8 and 0 are View.GONE and View.VISIBLE.
            ViewUtils.setVisibility(8, rootView)
            return
        }
        ViewUtils.setVisibility(0, rootView)
        // Clears before each rebind so a spin from an earlier loading state does not carry over.
        clearAnimation()

        // Falls back to the current color when the attribute does not resolve.
        statusText.setTextColor(
            AttrResolver.resolveColor(R.attr.a02, rootView.context) ?: statusText.currentTextColor
        )
        ViewUtils.updateVisibility(loadingIcon, 8)
        ViewUtils.updateVisibility(errorIcon, 8)

        // StatusHidden returned earlier, so any state other than these three throws.
        when (k4w) {
            StatusIdle -> {
                ViewUtils.setVisibility(8, loadingContainer)
                statusText.text = rootView.context.getString(2131828624)
            }

            StatusLoading -> {
                ViewUtils.setVisibility(0, loadingContainer)
                ViewUtils.updateVisibility(loadingIcon, 0)
                // One full turn every 900 ms, repeating until clearAnimation cancels it.
                loopAnimator = ObjectAnimator.ofFloat(loadingIcon, View.ROTATION, 0f, 360f).apply {
                    duration = 900L
                    repeatCount = ValueAnimator.INFINITE
                    interpolator = LinearInterpolator()
                    ViewUtils.startAnimator(this)
                }
                statusText.text = rootView.context.getString(2131828626)
            }

            StatusError -> {
                ViewUtils.setVisibility(0, loadingContainer)
                ViewUtils.updateVisibility(errorIcon, 0)
                statusText.text = rootView.context.getString(2131828625)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
