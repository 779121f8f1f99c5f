/*
 * Fills the slots of a wallet recharge panel's fixed bottom body with the wallet indicator,
 * balance card, frozen coin countdown, secondary areas, email footer, recharge button state and
 * notices. Each loader runs one use case, turns a failure into Hidden and writes its slot through
 * updateState. Construction starts collecting the presenter's coin flow and runs the first four
 * loaders one after another. Later slot load intents rerun single loaders. Loading the frozen coin
 * slot also subscribes to charge result events and restarts the countdown job held by expiryTimer.
 */
package com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel

import com.bytedance.android.live.walletclean.presentation.assem.base.BaseWalletAssemViewModel
import com.bytedance.android.livesdk.livesetting.wallet.LiveRechargePanelBottomRefactorRechargeButtonOptSetting
import com.bytedance.android.livesdk.wallet.NoticesResult
import helpers.BottomEventHandler
import app.ui.ChargeResultEvent
import app.ui.Disposable2
import app.ui.EmailFooterItem
import helpers.EventBus7
import app.ui.ExpiryTimer
import app.ui.FrozenCoinData
import app.ui.GetRechargeButtonInput
import helpers.Hidden
import app.ui.LazyValue3
import helpers.NoticeInfo
import helpers.PanelPresenter
import app.ui.RechargeButtonInputs
import app.ui.RechargeEventListener
import app.ui.RechargeEventReporter
import app.ui.RechargePanelPresenter
import app.ui.RetryCounter
import app.ui.Show
import app.ui.SlotComponentType
import app.ui.SlotLoadIntent
import app.ui.StateFactory2
import app.ui.TickerDefaults
import app.ui.ViewEventFifth
import app.ui.ViewEventFirst
import app.ui.ViewEventFourth
import app.ui.ViewEventSecond
import app.ui.ViewEventThird
import helpers.VisibleCoins
import app.ui.WalletBottomFixedBodyState
import app.ui.WalletBottomState
import app.ui.WalletUseCases
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class WalletBottomFixedBodyViewModel(
    val useCases: WalletUseCases,
    presenter: RechargePanelPresenter,
    eventHandler: RetryCounter,
    reporter: RechargeEventListener
) : BaseWalletAssemViewModel<WalletBottomFixedBodyState>() {

    /**
     * Inside init and property initializers the name presenter resolves to the constructor
     * parameter, not to this field. startExpiryTimer and onCleared use the field.
     */
    val presenter: PanelPresenter = presenter
    val eventHandler: BottomEventHandler = eventHandler
    val reporter: RechargeEventReporter = reporter

    /**
     * Read by startExpiryTimer; a null value or missing priceProvider gives an expiry quantity of
     * 0.
     */
    val paramsHolder: LazyValue3<WalletBottomState> =
        LazyValue3(true, StateFactory2(this, WalletBottomState::class.java, PARAMS_KEY))

    var isLoading: Boolean = false
    var pendingMessage: String? = null
    var pendingLabel: String? = null
    /**
     * Created in startExpiryTimer only when absent or disposed, so repeated calls don't stack
     * subscriptions; disposed in onCleared.
     */
    var subscription: Disposable2? = null

    val expiryTimer = ExpiryTimer(
        scope = assemVMScope,
        onTick = { remainingSeconds: Long ->
            updateState { state ->
                val current = getFrozenCoin(state) ?: return@updateState state
                // If the slot no longer holds FrozenCoinData, the state is returned unchanged, so
                // a late tick cannot show the slot again.
                state.copy(frozenCoin = Show(current.copy(secondsRemaining = remainingSeconds)))
            }
        },
        onExpired = {
            updateState { it.copy(frozenCoin = Hidden) }
        }
    )

    override fun defaultState() = WalletBottomFixedBodyState()

    /**
     * distinctUntilChanged drops equal consecutive values, and a replay of 0 means collectors only
     * receive values emitted after they subscribe.
     */
    val coinFlow: SharedFlow<VisibleCoins> =
        presenter.dataFlow()
            .distinctUntilChanged()
            .shareIn(assemVMScope, TickerDefaults.defaultPolicy, 0)

    init {
        presenter.onCloseClick()
        assemVMScope.launch {
            coinFlow.collect { coins -> updateState { it.copy(visibleCoins = coins) } }
        }
        presenter.onRefreshClick()
        // The loaders run sequentially in one coroutine, so each starts only after the previous
        // one has written its slot.
        assemVMScope.launch {
            loadWalletState()
            loadBalanceState()
            startExpiryTimer()
            loadSecondaryState()
        }
    }

    /**
     * Disposing the subscription stops charge result events from reaching the presenter after it
     * is destroyed.
     */
    override fun onCleared() {
        presenter.onDestroy()
        subscription?.dispose()
        pendingMessage = null
        pendingLabel = null
        super.onCleared()
    }

    fun handleEvent(event: SlotLoadIntent) {
        when (event) {
            ViewEventThird -> {
                assemVMScope.launch { loadWalletState() }
            }
            ViewEventSecond -> {
                // Nothing happens unless the email slot is shown and holds an EmailFooterItem.
                val emailItem = (state.slotState(SlotComponentType.EMAIL_INCENTIVE) as? Show)?.data as? EmailFooterItem
                if (emailItem != null) {
                    // Marks the footer as submitting before the use case starts, so the UI
                    // reflects the submission at once.
                    setStateImmediate {
                        copy(
                            emailFooter = Show(
                                emailItem.copy(closed = true, submitting = true, error = null, success = false)
                            )
                        )
                    }
                    assemVMScope.launch {
                        val result = useCases.email.execute(emailItem)
                        // Both results are copied from the item read before submission, so its
                        // other fields come from that snapshot, not from the submitting copy.
                        val updated = if (result.isSuccess) {
                            emailItem.copy(submitting = false, success = true)
                        } else {
                            emailItem.copy(submitting = false)
                        }
                        updateState { it.copy(emailFooter = Show(updated)) }
                    }
                }
            }
            ViewEventFifth -> {
                assemVMScope.launch { startExpiryTimer() }
            }
            ViewEventFirst -> {
                assemVMScope.launch { loadBalanceState() }
            }
            ViewEventFourth -> {
                assemVMScope.launch { loadSecondaryState() }
            }
        }
    }

    suspend fun loadWalletState() {
        // getOrElse turns any failure of the use case into Hidden, which hides the slot instead of
        // throwing.
        val result = useCases.walletState.execute(Unit).getOrElse { Hidden }
        updateState { it.copy(walletIndicator = result) }
    }

    suspend fun loadBalanceState() {
        val result = useCases.balance.execute(Unit).getOrElse { Hidden }
        updateState { it.copy(balanceCard = result) }
    }

    suspend fun startExpiryTimer() {
        // Only load the frozen coin slot while it is still hidden
        if (state.slotState(SlotComponentType.FROZEN_COIN) !is Hidden) {
            return
        }
        val params = paramsHolder.value
        val priceProvider = params?.priceProvider
        // Example: a priceProvider returning 5 requests expiry data for 5; with no params the
        // request uses 0.
        val quantity = if (params != null && priceProvider != null) priceProvider.invoke() else 0
        val result = useCases.expiry.execute(quantity).getOrElse { Hidden }
        updateState { it.copy(frozenCoin = result) }
        // Without a shown result, no subscription is made and the current countdown job is left as
        // it is.
        if (result !is Show) {
            return
        }
        val current = subscription
        if (current == null || current.isDisposed) {
            subscription = EventBus7.getInstance()
                .subscribeTo(this, ChargeResultEvent::class.java)
                .subscribe { event: ChargeResultEvent ->
                    this.presenter.onChargeResult(event.resultCode)
                    // The presenter is notified synchronously, and the use case then runs in the
                    // ViewModel scope.
                    assemVMScope.launch { useCases.chargeResult.execute(event) }
                }
        }
        val timer = expiryTimer
        val expirySeconds = (result.data as FrozenCoinData).expirySeconds
        // The previous countdown is cancelled first so that two jobs never tick the same slot.
        timer.job?.cancel(null)
        timer.job = null
        // A negative value hides the slot at once. A value of 86400 or more starts no job and
        // leaves the slot as loaded. Example: 3 ticks 3, 2 and 1 one second apart, then hides the
        // slot.
        if (expirySeconds < 0L) {
            timer.onExpired.invoke()
        } else if (expirySeconds < 86400L) {
            // Count down once per second while less than a day remains
            timer.job = timer.scope.launch {
                var remaining = expirySeconds
                while (remaining > 0L) {
                    timer.onTick(remaining)
                    delay(1000L)
                    remaining--
                }
                timer.onExpired()
            }
        }
    }

    suspend fun loadSecondaryState() {
        val result = useCases.secondary.execute(Unit).getOrElse { Hidden }
        updateState { it.copy(secondaryAreas = result) }
    }

    suspend fun submitInput(input: CharSequence, actions: RechargeButtonInputs) {
        val result = useCases.rechargeInput.execute(GetRechargeButtonInput(input, actions)).getOrElse { Hidden }
        // When the setting is on, a cancelled caller throws here, so a stale result is not written
        // to the state.
        if (LiveRechargePanelBottomRefactorRechargeButtonOptSetting.value) {
            coroutineContext.ensureActive()
        }
        updateState { it.copy(rechargeState = result) }
    }

    suspend fun reportNotices(notices: List<NoticesResult.Notice>) {
        val result = useCases.notices.execute(notices).getOrElse { Hidden }
        updateState { it.copy(notices = result) }
        if (result is Show) {
            // Failures while reporting are swallowed, so a reporter error cannot undo the notices
            // state written just before.
            runCatching { reporter.notifyState(result.data as NoticeInfo) }
        }
    }

    /**
     * Wraps setState so callers pass a plain function from the current state to the new one.
     */
    fun updateState(transform: (WalletBottomFixedBodyState) -> WalletBottomFixedBodyState) {
        setState { transform(this) }
    }

    companion object {
        private const val PARAMS_KEY = "wallet_recharge_panel_bottom_fixed_body_params"

        @JvmStatic
        fun getFrozenCoin(state: WalletBottomFixedBodyState): FrozenCoinData? =
            (state.slotState(SlotComponentType.FROZEN_COIN) as? Show)?.data as? FrozenCoinData
    }
}
