/*
 * Declares what a multi-guest show controller offers: countdown control, a play listener, showing
 * ability names, inviting guests with banner settings, ending the show and updating three scores.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.CreateShowParams
import kotlin.jvm.internal.AwS521S0100000_18_I1

interface MultiGuestActions {
    fun startCountdown(millis: Long)
    fun resetCountdown()
    fun setRemainingTime(millis: Long)
    fun reset()
    fun setPlayListener(listener: AwS521S0100000_18_I1)
    fun showAbilityNames(names: List<String>)
    fun inviteGuests(
        users: List<CreateShowParams.ListUser>,
        bannerParams: BannerParams
    )
    fun endShow()
    fun updateScores(score1: Long, score2: Long, score3: Long)
}
