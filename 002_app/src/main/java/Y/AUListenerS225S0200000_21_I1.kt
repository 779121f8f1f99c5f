/*
 * Drives view animations frame by frame through one ValueAnimator.AnimatorUpdateListener that has
 * eleven behaviours, picked by the switchingField given at construction. Each behaviour casts the
 * untyped firstCapture and secondCapture to its own types. Most behaviours move views of an
 * AnimationHolder2 and share a FloatRef in secondCapture. Cases 3 and 4 store the current slide
 * offset there. Cases 2, 5, 6 and 7 subtract the last stored value from their translations, and
 * cases 8 and 9 pass the FloatRef to AnimationHolder2.update. The other cases feed a circle
 * progress, widen and fade a button, or post work for a RecyclerView.
 */
package Y

import android.animation.ValueAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.AnimationHolder2
import app.ui.CircleProgressController
import shared.DimenUtils
import app.ui.DpConverter
import app.ui.FloatRef
import app.ui.RecyclerPresenter
import shared.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.input.DynamicCameraInputBtnAssem
import com.ss.android.ugc.gamora.editor.sticker.read.instantvop.InstantCloneRecordFragment
import kotlin.jvm.internal.AwS23S0100001_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS5S0000001_21_I1

/**
 * Callers must pass captures whose types match the chosen switchingField; a capture of the wrong
 * type throws ClassCastException when the first frame arrives.
 */
class AUListenerS225S0200000_21_I1(public var firstCapture: Any?, public var secondCapture: Any?, public val switchingField: Int) : ValueAnimator.AnimatorUpdateListener {

    private fun onAnimationUpdate0(valueAnimator: ValueAnimator) {
        // Reads the value of the animator held in firstCapture, not the one delivering the frame,
        // and circleProgressController must be non-null or the !! throws.
        val floatValue = (this.firstCapture as ValueAnimator).getAnimatedValue() as Float
        val circleProgressController: CircleProgressController? = (this.secondCapture as InstantCloneRecordFragment).circleProgressController
        circleProgressController!!.setProgressIfCircle(floatValue)
    }

    private fun onAnimationUpdate1(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        // Frames whose value is not an Int are ignored, leaving width and alpha as they were.
        if (animatedValue is Int) {
            val dynamicCameraInputBtnAssem = this.secondCapture as DynamicCameraInputBtnAssem
            val view = this.firstCapture as View
            val layoutParams = view.layoutParams
            // The params object is changed in place and then handed back through
            // setViewLayoutParams to apply the new width.
            layoutParams.width = animatedValue
            // Fully transparent while the button is narrow, then scaled with its height
            ViewUtils.setViewAlpha(view, if (animatedValue <= DimenUtils.roundPx(DpConverter.dpToPx(12))) {
                0.0f
            } else {
                (dynamicCameraInputBtnAssem.maxAlpha.value as Number).toFloat() * (layoutParams.height.toFloat() - DimenUtils.roundPx(DpConverter.dpToPx(12)).toFloat()) / DimenUtils.roundPx(DpConverter.dpToPx(24)).toFloat()
            })
            ViewUtils.setViewLayoutParams(view, layoutParams)
        }
    }

    private fun onAnimationUpdate10(valueAnimator: ValueAnimator) {
        val recyclerPresenter = this.firstCapture as RecyclerPresenter
        val recyclerView = this.secondCapture as RecyclerView
        // Nothing changes during the frame itself; ARunnableS38S0300000_21_I1 is built from the
        // recycler view twice, the presenter and the constant 7, then handed to
        // HandlerHook.viewPost.
        HandlerHook.viewPost(recyclerView, ARunnableS38S0300000_21_I1(recyclerView, recyclerView, recyclerPresenter, 7))
    }

    private fun onAnimationUpdate2(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        if (animatedValue is Float) {
            val offsetRef = this.secondCapture as FloatRef
            val animationHolder = this.firstCapture as AnimationHolder2
            animationHolder.update(AwS5S0000001_21_I1(animatedValue, 13))
            // Each view moves linearly with the value, less the shared offset; before pixel
            // rounding the first view goes from -20 dp at 0 to +7 dp at 1, the second from -10 to
            // +7 dp and the third from -17 to +6 dp.
            ViewUtils.translateView(animationHolder.firstView, -DimenUtils.roundPx(DpConverter.dpToPx(20)).toFloat() + DimenUtils.roundPx(DpConverter.dpToPx(27)).toFloat() * animatedValue - offsetRef.element)
            ViewUtils.translateView(animationHolder.secondView, -DimenUtils.roundPx(DpConverter.dpToPx(10)).toFloat() + DimenUtils.roundPx(DpConverter.dpToPx(17)).toFloat() * animatedValue - offsetRef.element)
            ViewUtils.translateView(animationHolder.thirdView, -DimenUtils.roundPx(DpConverter.dpToPx(17)).toFloat() + DimenUtils.roundPx(DpConverter.dpToPx(23)).toFloat() * animatedValue - offsetRef.element)
        }
    }

    private fun onAnimationUpdate3(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        if (animatedValue is Float) {
            val animationHolder = this.firstCapture as AnimationHolder2
            // Scales the value by 7 dp, so 0.5 gives about 3.5 dp, and stores it in the FloatRef
            // where cases 2 and 5 to 9 read it or receive it.
            val offset = (animatedValue * DimenUtils.roundPx(DpConverter.dpToPx(7)).toFloat()).toFloat()
            ViewUtils.shiftView(animationHolder.slidingView, offset)
            (this.secondCapture as FloatRef).element = offset
        }
    }

    private fun onAnimationUpdate4(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        if (animatedValue is Float) {
            val animationHolder = this.firstCapture as AnimationHolder2
            // Performs the same steps as case 3.
            val offset = (animatedValue * DimenUtils.roundPx(DpConverter.dpToPx(7)).toFloat()).toFloat()
            ViewUtils.shiftView(animationHolder.slidingView, offset)
            (this.secondCapture as FloatRef).element = offset
        }
    }

    private fun onAnimationUpdate5(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        if (animatedValue is Float) {
            val offsetRef = this.secondCapture as FloatRef
            val animationHolder = this.firstCapture as AnimationHolder2
            // Moves the counter view by the same 7 dp scale minus the offset last stored by case 3
            // or 4, e.g. value 1 with a stored 3 dp gives about 4 dp.
            val offset = (animatedValue * DimenUtils.roundPx(DpConverter.dpToPx(7)).toFloat() - offsetRef.element).toFloat()
            ViewUtils.offsetView(animationHolder.counterView, offset)
        }
    }

    private fun onAnimationUpdate6(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        if (animatedValue is Float) {
            val offsetRef = this.secondCapture as FloatRef
            val animationHolder = this.firstCapture as AnimationHolder2
            // Performs the same steps as case 5.
            val offset = (animatedValue * DimenUtils.roundPx(DpConverter.dpToPx(7)).toFloat() - offsetRef.element).toFloat()
            ViewUtils.offsetView(animationHolder.counterView, offset)
        }
    }

    private fun onAnimationUpdate7(valueAnimator: ValueAnimator) {
        val offsetRef = this.secondCapture as FloatRef
        val animationHolder = this.firstCapture as AnimationHolder2
        // Ignores the animated value and sets the counter view to the full 7 dp minus the stored
        // offset on every frame.
        ViewUtils.offsetView(animationHolder.counterView, DimenUtils.roundPx(DpConverter.dpToPx(7)).toFloat() - offsetRef.element)
    }

    private fun onAnimationUpdate8(valueAnimator: ValueAnimator) {
        val animatedValue = valueAnimator.getAnimatedValue()
        if (animatedValue is Float) {
            val offsetRef = this.secondCapture as FloatRef
            (this.firstCapture as AnimationHolder2).update(AwS23S0100001_21_I1(animatedValue, offsetRef, 3))
        }
    }

    private fun onAnimationUpdate9(valueAnimator: ValueAnimator) {
        val animationHolder = this.firstCapture as AnimationHolder2
        val offsetRef = this.secondCapture as FloatRef
        // Only the FloatRef goes to the holder, so this case does not use the animated value.
        animationHolder.update(AwS555S0100000_21_I1(offsetRef, 612))
    }

    // Runs the update behaviour this listener instance was created for
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        // A switchingField outside 0 to 10 matches no branch, so every frame is ignored.
        when (switchingField) {
            0 -> this.onAnimationUpdate0(valueAnimator)
            1 -> this.onAnimationUpdate1(valueAnimator)
            2 -> this.onAnimationUpdate2(valueAnimator)
            3 -> this.onAnimationUpdate3(valueAnimator)
            4 -> this.onAnimationUpdate4(valueAnimator)
            5 -> this.onAnimationUpdate5(valueAnimator)
            6 -> this.onAnimationUpdate6(valueAnimator)
            7 -> this.onAnimationUpdate7(valueAnimator)
            8 -> this.onAnimationUpdate8(valueAnimator)
            9 -> this.onAnimationUpdate9(valueAnimator)
            10 -> this.onAnimationUpdate10(valueAnimator)
        }
    }
}
