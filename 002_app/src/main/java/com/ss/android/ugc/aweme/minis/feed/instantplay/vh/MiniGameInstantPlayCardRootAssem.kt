/*
 * Binds a feed item to an instant play card and reports what happens to it while the user scrolls
 * the feed. onBind accepts a card only when CardRegistry holds a render whose load state is
 * FP_ARRIVED. It then stores the card id and the VideoItemParams in the shared view model state
 * and starts bindData when the material string is non-empty and has changed. Otherwise it clears
 * the card id and asks the view model to drop the card. cardId is the state that links bind and
 * selection: the registry updates, show events and exit reports in the selection callbacks run
 * only while it is set. unBind clears it.
 */
package com.ss.android.ugc.aweme.minis.feed.instantplay.vh

import shared.AssemHooks
import shared.CardEventReporter
import shared.CardRefFactory
import shared.CardRegistry
import shared.CardShowRecords
import shared.ExitType
import shared.GameLoadState
import app.ui.LoadingIndicator
import shared.MinisTracker
import app.ui.ParamBuilder
import shared.StatsKeys
import shared.StatsReporter
import app.ui.TabRegistry
import shared.assemViewModel

import X._03Sq

import android.view.View

import androidx.lifecycle.viewModelScope

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.minis.feed.instantplay.vm.MiniGameInstantPlayViewModel
import com.ss.android.ugc.feed.platform.cell.BaseCellContentComponent

import kotlinx.coroutines.launch

/**
 * Root assem of the instant play card: binds the card data into the view model state
 * and reports selection, show and exit events.
 */
class MiniGameInstantPlayCardRootAssem :
    BaseCellContentComponent() {

    /**
     * Set only by an onBind that found an FP-ready render, and null after a miss or after unBind;
     * the selection callbacks skip all registry and event work while it is null.
     */
    var cardId: Long? = null

    private val viewModelLazy: Lazy<MiniGameInstantPlayViewModel> =
        assemViewModel(MiniGameInstantPlayViewModel::class) { MiniGameInstantPlayViewModel::class.java.name }
    val viewModel: MiniGameInstantPlayViewModel get() = viewModelLazy.value

    override fun onBind(data: Any) {
        // Throws ClassCastException if data is anything other than VideoItemParams.
        val videoData = data as VideoItemParams
        val requestId = videoData.aweme.cardInsertInfo?.cardId

        // Null when the item has no cardInsertInfo, when the registry has no entry for the id, or
        // when that entry has no render.
        val state = requestId?.let { CardRegistry.find(it) }?.render
        val stateValue = state?.loadState()
        // For example, a render still loading, or a registry miss that gives a null loadState,
        // takes this branch and the card is dropped.
        if (stateValue != GameLoadState.FP_ARRIVED || state == null) {
            // message is built but not logged
            "onBind miss cardId=$requestId loadState=$stateValue hasRender=${state != null}, removing card"
            LoadingIndicator.refresh()
            cardId = null
            // Posting to the content view's handler makes notifyCardInvalid run after this bind
            // call has returned, not during it.
            HandlerHook.viewPost(contentView(), Runnable {
                viewModel.notifyCardInvalid(videoData)
            })
            return
        }

        "onBind hit cardId=$requestId, FP-ready render bound"
        LoadingIndicator.refresh()
        cardId = requestId

        val model = viewModel
        // The params are stored before the material checks, so the other assems see the bound card
        // even when bindData is skipped below.
        model.setState { it.copy(videoItemParams = videoData) }

        // A missing cardInsertInfo or a null status becomes an empty string, which takes the skip
        // branch below.
        val materialStr = videoData.aweme.cardInsertInfo?.cardInsertStatus.orEmpty()

        if (materialStr.isEmpty()) {
            "bindData skip, empty materialStr aid=${videoData.aweme.aid}"
            LoadingIndicator.refresh()
            return
        }
        // Binding the same card again with an unchanged status string skips the reload.
        if (model.getState_2().materialStr == materialStr) {
            "bindData skip, materialStr unchanged aid=${videoData.aweme.aid}"
            LoadingIndicator.refresh()
            return
        }
        // bindData runs in a coroutine on viewModelScope, so onBind returns before the material is
        // bound.
        model.viewModelScope.launch {
            model.bindData(materialStr, videoData)
        }
    }

    override fun onViewCreated(contentView: View) {
        AssemHooks.onReady(this, null) { viewModel }
    }

    /**
     * Clearing cardId stops later selection callbacks from reporting for this holder. Resetting
     * suppressExitReport means the next bound card reports exits again, and clearing
     * videoItemParams makes the other assems' card lookups return null.
     */
    override fun unBind() {
        cardId = null
        val model = viewModel
        model.suppressExitReport = false
        model.setState { it.copy(videoItemParams = null) }
    }

    override fun onHolderSelected(position: Int, aweme: Aweme?) {
        viewModel.setState { it.copy(isSelected = true) }
        val model = viewModel
        // activate is launched and not awaited, so the registry updates and reporting below do not
        // wait for it.
        model.viewModelScope.launch(_03Sq.LIZJ) {
            model.activate()
        }
        cardId?.let { id ->
            val entry = CardRegistry.cards.get(id)
            if (entry != null) {
                entry.isSelected = true
                entry.dispatchSelection()
            }
            val state = CardRegistry.find(id)
            // Only the first selection of a card records hasShown and the position; loaderStarted
            // is a registry-wide flag, so the refresh after it runs once for all cards.
            if (state != null && !state.hasShown) {
                state.hasShown = true
                state.shownPosition = position
                if (!CardRegistry.loaderStarted) {
                    CardRegistry.loaderStarted = true
                    LoadingIndicator.refresh()
                }
            }
            // The aweme comes from the holder's current data, not from the view model state.
            val aweme = (contentHolder?.data as VideoItemParams).aweme
            // A card without cardInsertInfo is reported with cardType 0.
            val cardType = aweme.cardInsertInfo?.cardType ?: 0
            val tabId = TabRegistry.tabOf(aweme.requestId)
            StatsReporter.report(StatsKeys.create(cardType, tabId), aweme.aid)

            val k = CardRefFactory.create(id, viewModel.getState_2().logExtra)
            val shownId = k.cardId
            CardShowRecords.showTimes.put(shownId, System.currentTimeMillis())
            // add returns true only the first time an id is added, so the first selection of a
            // card sends is_first_show 1 and every later selection sends 0, while showTimes is
            // overwritten on each selection.
            val firstShow = if (CardShowRecords.shownCards.add(shownId)) 1 else 0
            CardShowRecords.firstShowFlags.put(shownId, firstShow != 0)

            val showParams = ParamBuilder()
            showParams.put("minis_id", k.clientKey ?: "")
            CardEventReporter.appendExtra(showParams, k.logExtra)
            showParams.putInt(firstShow, "is_first_show")
            CardEventReporter.sendEvent("tm_playable_card_show", showParams.params)

            val entranceParams = ParamBuilder()
            entranceParams.put("enter_method", "playable_card")
            entranceParams.put("minis_type", "mini_game")
            entranceParams.put("client_key", k.clientKey ?: "")
            CardEventReporter.appendExtra(entranceParams, k.logExtra)
            MinisTracker.track("minis_entrance_show", entranceParams.params)
            "entranceShow clientKey=${k.clientKey}"
            LoadingIndicator.refresh()
        }
    }

    override fun onHolderUnselected() {
        viewModel.setState { it.copy(isSelected = false) }
        cardId?.let { id ->
            val entry = CardRegistry.cards.get(id)
            if (entry != null) {
                entry.isSelected = false
                entry.dispatchSelection()
            }
            val state = CardRegistry.find(id)
            // an exit is reported only for a card that was shown
            if (state != null && state.hasShown && !viewModel.suppressExitReport) {
                CardEventReporter.reportExit(
                    CardRefFactory.create(id, viewModel.getState_2().logExtra),
                    ExitType.EXIT_SWIPE
                )
            }
        }
    }

    override fun onScrollStart(velocityY: Int) {
        // The scrolling flag lives in shared state so the other assems of the card can react to
        // it.
        viewModel.setState { it.copy(isScrolling = true) }
    }

    override fun onScrollEnd(velocityY: Int) {
        viewModel.setState { it.copy(isScrolling = false) }
    }
}
