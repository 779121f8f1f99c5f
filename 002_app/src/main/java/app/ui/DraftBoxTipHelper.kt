/*
 * Sends draft box tip requests. setDualBallVisible dispatches a show or dismiss action in the
 * dual-ball style. showTip posts the tip to the main handler with no delay, but only while the
 * hosting activity is resumed.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.Lifecycle
import kotlin.jvm.internal.AwS95S0210000_31_I1

object DraftBoxTipHelper {

    @JvmStatic
    fun setDualBallVisible(visible: Boolean) {
        TipStateDispatcher.dispatch(
            1016,
            if (visible) TipAction.SHOW else TipAction.DISMISS,
            AnimationStyle.DUAL_BALL,
            ButtonVisibility.CLOSE_VISIBLE_5S
        )
    }

    @JvmStatic
    fun showTip(context: Context, data: DraftTipData, isDualBallVisible: Boolean) {
        val activity = context.asActivity()
        val lifecycleState = activity?.lifecycle?.currentState
        // A request is dropped when the context resolves to no activity or the activity is not in
        // RESUMED.
        if (lifecycleState != Lifecycle.State.RESUMED || activity == null) return
        MainHandler.postDelayed(0L, AwS95S0210000_31_I1(activity, data, isDualBallVisible, 3))
    }

}
