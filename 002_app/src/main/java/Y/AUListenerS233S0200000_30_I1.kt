package Y

import app.ui.DragStateB
import app.ui.ViewUtils
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlin.jvm.internal.AFwS155S0000000_30_I1

open class AUListenerS233S0200000_30_I1(var fieldA: Any?, var fieldB: Any?, val caseId: Int) : android.animation.ValueAnimator.AnimatorUpdateListener {
    final override fun onAnimationUpdate(animation: android.animation.ValueAnimator) {
        when (caseId) {
            0 -> {
                val value = animation.animatedValue as Int
                (fieldA as GradientDrawable).alpha = value
                (fieldB as ViewGroup).invalidate()
            }
            1 -> {
                val A = fieldA as CreativeDialogWrapper
                if (A.isShowing) {
                    // Progress is read from the wrapped animator, not from the one being updated
                    val value = (fieldB as ValueAnimator).animatedValue as Int
                    A.updateProgress(value, true)
                }
            }
            2 -> {
                val A = fieldA as CreativeDialogWrapper
                if (A.isShowing) {
                    val value = (fieldB as ValueAnimator).animatedValue as Int
                    A.updateProgress(value, true)
                }
            }
            3 -> {
                val A = fieldA as DragStateB
                val value = animation.animatedValue
                val value2 = (value as? Float) ?: 3.0f
                A.updateProcess(value2, AFwS155S0000000_30_I1.`get$arr$`(798), false)
                val distance = (fieldA as DragStateB).distanceByProcess
                ViewUtils.setViewTranslation(fieldB as View, distance)
            }
            4 -> {
                val A = fieldA as DragStateB
                val value = animation.animatedValue
                val value2 = (value as? Float) ?: 3.0f
                A.updateProcess(value2, AFwS155S0000000_30_I1.`get$arr$`(798), false)
                val distance = (fieldA as DragStateB).distanceByProcess
                ViewUtils.setViewTranslation(fieldB as View, distance)
            }
            else -> return
        }
    }

}
