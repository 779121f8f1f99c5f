/*
 * Drives ChromaKeyScene's shadow slider. When a drag starts, the slider is marked as dragging and
 * the shared value bubble is placed and then shown. Each progress change updates the shadow label
 * and the bubble. When the drag ends, the listener reports SHADOW and animates the bubble.
 */
package app.ui

import android.widget.SeekBar
import kotlin.jvm.internal.AwS541S0100000_38_I1

class ShadowSeekListener(val scene: ChromaKeyScene) : SeekBar.OnSeekBarChangeListener {
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        (seekBar as? ThumbSlider)?.setDragging(true)
        scene.updateValueBubble(seekBar)
        scene.getSeekValueView()?.let { ShowAnimator.animate(it, 0L, 0f, null, 7) }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        scene.callbacks().onTrackingStopped(ChromaKeyParam.SHADOW)
        (seekBar as? ThumbSlider)?.setDragging(false)
        scene.getSeekValueView()?.let {
            AnimationHelper.runWithAnimation(it, AwS541S0100000_38_I1(scene, 274), 7)
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        scene.getShadowValueView()?.text = progress.toString()
        // Converts the integer progress into a fraction, so 45 becomes 0.45. This undoes the ×100
        // that bindShadowSeekBar applies to the stored shadow value.
        scene.callbacks().onShadowChanged(progress.toFloat() / 100f)
        scene.updateValueBubble(seekBar)
    }
}
