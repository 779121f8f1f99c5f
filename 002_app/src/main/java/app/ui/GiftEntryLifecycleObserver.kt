/*
 * Binds and unbinds a GiftRechargeEntryView's listeners, subscriptions and animated views across
 * its view lifecycle. On ON_START it attaches the anchor's layout listener, loads wallet coins,
 * binds the privilege entrance from the current config, reads the room, and registers data
 * channel, event bus and panel observers with the presenter as owner. On ON_END it cancels what is
 * pending, returns the retention, coin and icon views to fixed states, clears the touch point
 * session and detaches the same layout listener and panel observers. Any other event throws
 * UnknownStateException, so only these two may be delivered.
 */
package app.ui

import Y.AObserverS210S0100000_22_I1
import Y.AfS179S0100000_22_I1
import android.view.ViewTreeObserver
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.ExclusiveShowRedDotEvent
import com.bytedance.android.livesdk.GiftCPCFaqIconVisibilityChange
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.ShowPrivilegeCenterEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import kotlin.jvm.internal.AwS387S0200000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1

class GiftEntryLifecycleObserver(val presenter: GiftRechargeEntryView) :
    ViewLifecycleObserver {
    override fun onLifecycleEvent(
        lifecycleOwner: LifecycleOwner,
        lifecycleEvent: LifecycleEvent
    ) {
        when (lifecycleEvent) {
            LifecycleEvent.ON_START -> {
                // The same listener is registered both with the tree and with ListenerHelper;
                // ON_END removes it from both, so the two calls must stay paired.
                presenter.anchorView?.viewTreeObserver
                    ?.also {
                        it.addOnGlobalLayoutListener(presenter.layoutListener)
                        ListenerHelper.addListener(
                            it,
                            presenter.layoutListener,
                            ViewTreeObserver.OnGlobalLayoutListener::class.java
                        )
                    }
                // walletCenterData is assigned before updateCoinText runs, so that call sees the
                // current coin source.
                val coinManager =
                    ServiceLocator3.get(IWalletService::class.java).walletCenter()
                presenter.walletCenterData = coinManager.observeCoins()
                presenter.updateCoinText()
                presenter.refreshTouchPoint()
                // One config snapshot feeds the entrance binding, the visible-page computation and
                // the privilege center observer, so all three use the same values.
                val bubbleCfg = PrivilegeConfigProvider.currentConfig()
                presenter.bindPrivilegeEntrance(bubbleCfg, false)
                // The room is null when the root view model or its data channel is missing, and
                // computeVisiblePages then receives null.
                val room = presenter.getRootViewModel()?.dataChannel?.get(RoomChannel::class.java)
                presenter.room = room as Room?
                presenter.getPrivilegeCenterViewModel()?.computeVisiblePages(
                    bubbleCfg,
                    presenter.room
                )
                presenter.getRootViewModel()?.dataChannel?.apply {
                    observe(
                        ExclusiveShowRedDotEvent::class.java,
                        presenter,
                        AwS556S0100000_22_I1(presenter, 27)
                    )
                    observeSticky(
                        GiftCPCFaqIconVisibilityChange::class.java,
                        presenter,
                        AwS556S0100000_22_I1(presenter, 41)
                    )
                    observe(
                        ShowPrivilegeCenterEvent::class.java,
                        presenter,
                        AwS387S0200000_22_I1(presenter, bubbleCfg, 10)
                    )
                }
                // Kept in eventDisposable so ON_END can dispose it and reset the field to null.
                presenter.eventDisposable = EventBus7.instance
                    .subscribe(GiftEventsKey::class.java)
                    .LJJZ(
                        AfS179S0100000_22_I1(
                            presenter,
                            26
                        ), AfS179S0100000_22_I1(presenter, 27)
                    ) as EventSubscription
                // With no fragment, the return leaves onLifecycleEvent and the panel observer is
                // not added; as this is the last step, nothing else is skipped.
                presenter.getPanelViewModel()?.let { panelModel ->
                    panelModel.eventLiveData.observe(
                        presenter.fragmentHolder?.getFragment() ?: return,
                        AObserverS210S0100000_22_I1(presenter, 14)
                    )
                }
            }

            LifecycleEvent.ON_END -> {
                // Pending disposables and animators are cancelled and their lists emptied, so the
                // next ON_START begins with empty lists.
                presenter.disposables.forEach {
                    it.cancel(null)
                }
                presenter.disposables.clear()
                presenter.animators.forEach {
                    it.cancel()
                }
                presenter.animators.clear()
                (presenter.touchPointLottie to presenter.retentionLottieView)
                    .toList()
                    .forEach { view ->
                        view?.apply {
                            // Listeners are detached first, so none of them runs in response to
                            // the cancel below; progress then goes back to the first frame.
                            removeAllAnimatorListeners()
                            cancelAnimation()
                            progress = 0.0f
                            ViewUtils.setLottieVisibility(8, this)
                        }
                    }
                (presenter.retentionCountText to presenter.retentionSubText)
                    .toList()
                    .forEach { view ->
                        view?.apply {
                            ViewUtils.setVisibility(8, this)
                            ViewUtils.setAlpha(1.0f, this)
                            // Width bounds go back to 0 and Int.MAX_VALUE, removing any earlier
                            // sizing limits on the retention texts.
                            minWidth = 0
                            maxWidth = Int.Companion.MAX_VALUE
                        }
                    }
                (presenter.coinCountText to presenter.retentionTitleText)
                    .toList()
                    .forEach { view ->
                        view?.apply {
                            // The coin count and retention title get visibility value 0 with full
                            // alpha, where the retention texts above got 8.
                            ViewUtils.setVisibility(0, this)
                            ViewUtils.setAlpha(1.0f, this)
                        }
                    }
                presenter.touchPointIconView?.apply {
                    ViewUtils.setImageVisibility(0, this)
                }
                presenter.rechargeIconView?.apply {
                    ViewUtils.setImageVisibility(0, this)
                }
                presenter.gradientAnimator?.cancel()
                presenter.eventDisposable?.dispose()
                presenter.eventDisposable = null
                // Every session field and the session records are cleared, so the next session
                // starts without a key, source or extra data.
                val manager = presenter.touchPointManager
                manager.sessionKey = null
                manager.sessionSource = null
                manager.sessionExtra = null
                manager.sessionActive = false
                manager.sessionRecords.clear()
                Logger7.log("GiftRechargeEntry", "session reset")
                presenter.rechargeExtraParams = null
                presenter.showReported = false
                // Only observers owned by the current fragment are removed; if there is no
                // fragment, none are.
                presenter.getPanelViewModel()?.let { panelModel ->
                    presenter.fragmentHolder?.getFragment()?.let {
                        panelModel.eventLiveData.removeObservers(it)
                    }
                }
                // Mirrors the ON_START registration, removing the listener from both the tree and
                // ListenerHelper.
                presenter.anchorView?.viewTreeObserver
                    ?.also {
                        it.removeOnGlobalLayoutListener(presenter.layoutListener)
                        ListenerHelper.removeListener(
                            it,
                            presenter.layoutListener,
                            ViewTreeObserver.OnGlobalLayoutListener::class.java
                        )
                    }
            }

            else -> throw UnknownStateException()
        }
    }
}
