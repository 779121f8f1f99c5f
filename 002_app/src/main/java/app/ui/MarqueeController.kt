/*
 * Scrolls a ranking entrance text as a marquee when its natural width exceeds the view. Invisible
 * or empty text, or text that fits, sets controller.canDisplay to false and ends the play.
 * Otherwise the text is doubled with a gap and a posted MarqueeStartTask receives the width of one
 * text-plus-gap period.
 */
package app.ui

import android.animation.ValueAnimator
import android.view.View
import androidx.cardview.widget.CardView
import com.bytedance.bpea.transmit.hook.HandlerHook

internal class MarqueeController(view: CardView, controller: RankEntranceController2) :
    AnimationConfig5(view, controller) {

    var loopCount = 0
    var loopCompleteCallback: AnimationPlayTask? = null

    var scrollAnimator: ValueAnimator? = null

    var isScrolling = false

    override fun playInternal(
        info: RankInfo2,
        previous: RankInfo2?
    ) {
        val text = maskOps.text
        if (maskOps.visibility != View.VISIBLE || text == "") {
            controller.canDisplay = false
            finishAnimation(false)
            return
        }

        // An UNSPECIFIED measure lays out the full line without wrapping, so getLineWidth(0) gives
        // the natural text width.
        maskOps.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )

        if ((maskOps.layout?.getLineWidth(0)?.toInt() ?: 0) > maskOps.width) {
            // The callback runs and is cleared only when the increment lands on zero, that is when
            // loopCount was -1.
            val currentLoopCount = ++loopCount
            if (currentLoopCount == 0) {
                val callback = loopCompleteCallback
                loopCompleteCallback = null
                callback?.run()
            }
        } else {
            controller.canDisplay = false
            finishAnimation(false)
            return
        }
        // The five spaces are the gap, so w is the distance the text scrolls before its copy lines
        // up with the start.
        maskOps.text = "$text     "

        maskOps.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        var w = 0
        w = maskOps.layout?.getLineWidth(0)?.toInt() ?: 0
        maskOps.text = "${text}     ${text}"
        // Posting waits until the doubled text has been through layout.
        HandlerHook.viewPost(maskOps, MarqueeStartTask(this, w, text))
    }

}
