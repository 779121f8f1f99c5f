/*
 * Slides and fades a list of answer cards back into place, and focuses one answer card around a
 * horizontal point. animateIn does nothing until ready is true. It then animates every item to
 * translation 0 and alpha 1 together over 300 ms. focusItem picks a focus x from the container's
 * window position, or from anchorView if that fails. It then binds the card whose answerId matches
 * and posts the card's index, the card and that point to run later on the card's queue.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS536S0100000_33_I1
import merged.SingleCaptureAnimatorListener
import merged.TripleCaptureRunnable
import java.util.ArrayList

class AnswerListAnimator<T : ActiveStateHolder>(
    private val anchorView: RecyclerView?,
    private val container: ChatCallback2,
    private val items: List<AnswerItem<T>>,
) {

    /**
     * animateIn returns at once while this is false.
     */
    var ready = false

    companion object {
        /**
         * Gives the horizontal centre in window coordinates, or 0.0 for a null view.
         */
        @JvmStatic
        fun View?.centerX(): Double {
            if (this == null) {
                return 0.0
            }

            val loc = IntArray(2)

            this.getLocationInWindow(loc)

            // Left edge plus half the width, e.g. left 100 and width 200 give 200.0.
            return loc[0] + this.width * 0.5
        }
    }

    fun animateIn() {
        if (!ready) {
            return
        }

        val anims = ArrayList<Animator>()

        items.forEach {
            // Only end values are given, so each animation starts from the item's current
            // translation and alpha.
            anims.add(ObjectAnimator.ofFloat(it, View.TRANSLATION_X, 0F))

            anims.add(
                ObjectAnimator.ofFloat(it, View.ALPHA, 1F)
            )
        }

        val set = AnimatorSet()

        set.duration = 300L
        set.playTogether(anims)
        set.addListener(SingleCaptureAnimatorListener(this, 28))
        set.addListener(SingleCaptureAnimatorListener(this, 27))
        set.addListener(SingleCaptureAnimatorListener(this, 26))

        set.start()
    }

    fun focusItem(v: T?) {
        if (v == null) {
            return
        }

        // 1) 计算焦点中心X（优先 container，其次 anchorView）
        val focusCenterX = IntHolder()
        focusCenterX.element = container.centerX().toInt()
        // A result of zero or less, such as a container that is not laid out, falls back to
        // anchorView, and to 0 if that is null.
        if (focusCenterX.element <= 0) {
            focusCenterX.element = anchorView?.centerX()?.toInt() ?: 0
        }

        // 2) 找到目标卡片
        val target = items.firstOrNull { it.answerId() == v.answerId() } ?: return

        // 3) 计算当前索引
        val index = items.indexOf(target)

        // indexOf matches by equality, and this guard covers a -1 result.
        if (index < 0) {
            return
        }

        target.bind(v, AwS536S0100000_33_I1(this, 1369))

        // The holder carries the computed point into the posted runnable, which runs after this
        // method returns.
        HandlerHook.viewPost(target, TripleCaptureRunnable(index, this, target, focusCenterX, 2))
    }
}
