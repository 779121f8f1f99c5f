package app.ui

import android.view.MotionEvent
import kotlin.jvm.internal.AFwS134S0000000_14_I1
import kotlin.math.abs

/**
 * 触摸距离追踪器
 * 跟踪用户触摸的滑动距离
 */
class TouchDistanceTracker(
    private val threshold:Int
) :TouchListener4{
    private val onPress:() -> Unit = AFwS134S0000000_14_I1.`get$arr$`(37)
    private var downPosition:Pair<Float, Float> = Pair(-1f, -1f)
    private var distance:Pair<Float, Float> = Pair(0f,0f)

    override fun onTouchEvent(event: MotionEvent?) {
        if (event == null) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downPosition = Pair(event.rawX, event.rawY)
                distance = Pair(0f, 0f)
                onPress.invoke()
            }
            MotionEvent.ACTION_MOVE -> {
                accumulateDistance(event)
            }

            MotionEvent.ACTION_UP -> {
                accumulateDistance(event)
                if (distance.first >= threshold || distance.second >= threshold) {
                    return
                }

            }
        }
    }

    fun accumulateDistance(event: MotionEvent) {
        val diffX: Float = abs(event.rawX - downPosition.first)
        val diffY = abs(event.rawY - downPosition.second)
        val x = distance.first + diffX
        val y = distance.second + diffY
        distance = Pair(x, y)

    }
}
