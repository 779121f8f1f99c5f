/*
 * Holds the match countdown state and decides when the countdown becomes active. onPrepared
 * subscribes to the system-triggered icy clash event, which calls showCountdown, and onCleared
 * drops that subscription. showCountdown keeps an already active countdown active; otherwise it
 * asks the match service whether a countdown is allowed. It writes only isCountdownActive back
 * into the state. The companion builds the initial state and opens a guide page chosen by match
 * rule type.
 */
package com.bytedance.android.live.liveinteract.multimatch.ui

import app.ui.AppContextProvider
import app.ui.CoroutineJob
import app.ui.CountdownEvent
import app.ui.CountdownEventSource
import app.ui.CountdownProgress
import app.ui.CountdownUiModel
import app.ui.GuideNavigator
import app.ui.GuidePageType
import app.ui.IconSourceType2
import app.ui.Logger13
import app.ui.MatchConfigHelper
import app.ui.MatchCountDownState
import app.ui.MatchIconType
import app.ui.ServiceLocator18
import app.ui.ServiceLocator7
import app.ui.ViewState

import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.live.liveinteract.match.business.event.BattleShowIcyClashBySystemTriggerEvent
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveLeagueMatchCampaignPageUrl
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel

import online.lihon.tiktok.R

class MatchCountDownViewModel(
    val dataChannel: DataChannel?,
    val eventSource: CountdownEventSource<CountdownEvent>
) : AssemViewModel() {

    var countDownHelper: CoroutineJob? = null

    var countDownMillis: Long = 0L

    companion object {
        /**
         * Starting state: inactive, progress hidden at 0 percent, no colors or session, a local
         * drawable as the icon, and remainingMillis of -1000.
         */
        fun createInitialState(): MatchCountDownState = MatchCountDownState(
            countdownIcon = CountdownUiModel(IconSourceType2.RES_ID, R.drawable.f2f),
            isCountdownActive = false,
            progress = CountdownProgress(progressPercent = 0),
            remainingMillis = -1000L,
            isProgressVisible = false,
            colors = null,
            matchSession = null,
        )

        /**
         * Does nothing when there is no current context. League matches open the campaign hybrid
         * page, icy clash opens the countdown guide, and every other type only logs.
         */
        fun jumpToGuidePage(matchRuleType: MatchIconType) {
            Logger13.logInfo("MatchCountDownViewModel", "jumpToGuidePage, matchRuleType = $matchRuleType")
            val context = AppContextProvider.currentContext() ?: return
            when (matchRuleType) {
                MatchIconType.LEAGUE_MATCH -> {
                    ServiceLocator7.getService(IHybridContainerService::class.java)
                        .openHybridPage(context, LiveLeagueMatchCampaignPageUrl.link(), null)
                }

                MatchIconType.ICY_CLASH -> GuideNavigator.openGuide(context, GuidePageType.COUNTDOWN)
                else -> Logger13.logInfo("MatchCountDownViewModel", "jumpToGuidePage do nothing")
            }
        }
    }

    override fun defaultState(): ViewState = createInitialState()

    override fun onPrepared() {
        super.onPrepared()
        // Each system-triggered icy clash event re-runs showCountdown.
        dataChannel?.observeEvent(this, BattleShowIcyClashBySystemTriggerEvent::class.java) {
            showCountdown()
        }
    }

    override fun onCleared() {
        super.onCleared()
        dataChannel?.removeObserver(this)
    }

    fun showCountdown() {
        Logger13.logInfo("MatchCountDownViewModel", "onCountdownShow")
        val state = getState() as MatchCountDownState
        // Once the countdown is active, this keeps it active; showCountdown never turns it off.
        val isStateValidToShow = if (state.isCountdownActive) {
            true
        } else {
            // matchService is fetched before refreshServices, so isCountdownEnabled gets that
            // instance. The other two checks fetch the service again after the refresh.
            val matchService: ILiveMatchService = ServiceLocator18.getMatchService()
            ServiceLocator18.refreshServices()
            MatchConfigHelper.isCountdownEnabled(matchService)
                    || ServiceLocator18.getMatchService().isMatchStarted()
                    || (ServiceLocator18.getMatchService().isMatchOwner()
                    && state.matchSession != null)
        }
        // Only isCountdownActive changes; every other field keeps its current value.
        setState {
            it.copy(isCountdownActive = isStateValidToShow)
        }
    }
}
