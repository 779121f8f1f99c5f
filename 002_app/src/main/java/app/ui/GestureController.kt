/*
 * Holds the state that one gesture touch view needs: the context and gesture model, the scroll and
 * report callbacks, a consumed flag, and the GestureEventListener and GestureTouchListener built
 * around this instance.
 */
package app.ui

import android.content.Context
import android.view.GestureDetector
import app.lambda.GestureTouchListener
import com.ss.android.ugc.aweme.component.gestureupcomponent.AnoleGestureContextModel
import kotlin.jvm.internal.AwS459S0200000_33_I1
import kotlin.jvm.internal.AwS536S0100000_33_I1

class GestureController(
    val context: Context,
    val model: AnoleGestureContextModel,
    onScroll: AwS459S0200000_33_I1,
    onEvent: GestureReportCallback,
) {
    var detector: GestureDetector? = null

    var consumed: Boolean = false
    val featureFlag: Int = FeatureFlags52.mode

    val onScroll: (Float, Float) -> Unit = onScroll
    val onEvent: QuadCallback<String, Float, Float, Float, Unit> = onEvent

    val listener =
        GestureEventListener(this)

    /**
     * Built only when featureFlag is negative, the same condition as the lazy path in
     * GestureComponent; otherwise null.
     */
    val lazyDetector: LazyValue<*>? = if (featureFlag < 0) {
        LazyFactory.create(AwS536S0100000_33_I1(this, 1406))
    } else null

    val touchListener =
        GestureTouchListener(this, 24)

}
