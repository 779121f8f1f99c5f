/*
 * Abstract base for top-guest game view models: subclasses supply the game model and tag, and the
 * base holds shared config, an optional state and the current point state.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.common

import androidx.lifecycle.ViewModel
import app.EventFlow
import app.FeatureFlags
import app.ui.GuestPointState
import app.ui.TopGuestGamePlayModel

abstract class BaseTopGuestGamePlayViewModel : ViewModel() {
    var dataChannel: EventFlow? = null

    val featureFlag: Int = FeatureFlags.topGuestFlag

    val lazyTopGuestConfig: Lazy<*> = lazy(LazyThreadSafetyMode.NONE) { TopGuestGameConfig() }

    /**
     * Built only when featureFlag is negative, and null otherwise, so readers must handle null.
     */
    val lazyTopGuestState: Lazy<*>? = if (featureFlag < 0) lazy { TopGuestGameState() } else null

    var playState: GuestPointState? = null

    abstract fun createGameModel(): TopGuestGamePlayModel

    abstract fun getGameTag(): String
}
