/*
 * Returns a boolean flow that starts false and turns true once the streak view model reports its
 * animation as not yet consumed. This only happens when streak is enabled and the animation
 * feature exists; otherwise the flow stays false for good.
 */
package app.ui

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.saas.host.api.feature.streak.StreakAnimFeature
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

fun UIContentAssem.bindStreakAnim(campaignViewModel: ChatRoomStreakViewModel): MutableStateFlow<Boolean> {
    val assemScope = AssemSubscriber(this)
    val typeBinder = MutableStateFlow<Boolean>(false)
    if (isStreakEnabled() && StreakAnimFeature.getFeature() != null) {
        // Declared before assignment so the callback can cancel its own subscription. If the
        // callback runs before subscribe returns, subscription is still null and no cancel
        // happens.
        var subscription: Job? = null
        subscription = subscribe(assemScope, campaignViewModel, { state -> state.streakAnimConsumed }, onConsume = {
            if (it) return@subscribe
            subscription?.cancel()
            typeBinder.tryEmit(true)
        })
    }
    return typeBinder
}
