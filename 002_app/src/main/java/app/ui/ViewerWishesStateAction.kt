/*
 * Receives a Long and gives the view model a state update built from the picks info, that value
 * and the model itself.
 */
package app.ui

import com.bytedance.android.livesdk.viewer_picks.model.ViewerPicksInfo
import com.bytedance.android.livesdk.viewerwishes.common.viewmodel.ViewerWishesViewModel

import kotlin.jvm.internal.AwS43S0200100_40_I1

class ViewerWishesStateAction (private val info: ViewerPicksInfo, private val model: ViewerWishesViewModel) : Function1<Long, Unit> {
    override fun invoke(value: Long) {
        model.setState(AwS43S0200100_40_I1(info, value, model, 3))
    }
}
