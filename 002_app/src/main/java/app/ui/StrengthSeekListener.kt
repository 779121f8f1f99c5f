/*
 * Drives ChromaKeyScene's strength slider the same way as the shadow slider, with one difference:
 * progress goes to onStrengthChanged, and drag end reports STRENGTH. The bubble is placed before
 * its show animation starts, so it appears over the thumb.
 */
package app.ui

import android.widget.SeekBar
import kotlin.jvm.internal.AwS541S0100000_38_I1

class StrengthSeekListener(val scene: ChromaKeyScene) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        (seekBar as? ThumbSlider)?.setDragging(true)
        scene.updateValueBubble(seekBar)
        scene.getSeekValueView()?.let { ShowAnimator.animate(it, 0L, 0f, null, 7) }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        scene.callbacks().onTrackingStopped(ChromaKeyParam.STRENGTH)
        (seekBar as? ThumbSlider)?.setDragging(false)
        scene.getSeekValueView()?.let {
            AnimationHelper.runWithAnimation(it, AwS541S0100000_38_I1(scene, 271), 7)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        scene.getStrengthValueView()?.text = progress.toString()
        // Converts the integer progress into a fraction, so 80 becomes 0.8. This reverses
        // bindStrengthSeekBar's ×100, so the stored strength and the slider position stay
        // consistent.
        scene.callbacks().onStrengthChanged(progress.toFloat() / 100f)
        scene.updateValueBubble(seekBar)
    }
}
