/*
 * Applies one emission of the view model's state to the StellarViewAssem. A non-empty ticket takes
 * priority: it starts a risk verification through IPipoVerifyCenterService, with a
 * VerifyResultCallback for the outcome, then clears mState and stops. Otherwise hostState picks
 * loading, error or success rendering. Success registers the card host ability if it is missing,
 * attaches adapters and pushes items into the PowerList. It then shows or tears down the anchor
 * tooltip and adds a PowerListLayoutListener to the list's view tree.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pipo.stellar.base.fragment.StellarCardHostAbility
import com.bytedance.pipo.stellar.base.fragment.StellarViewAssem
import com.bytedance.pipo.stellar.base.model.CardDO
import com.bytedance.pipo.stellar.base.model.StellarTooltipDO
import com.bytedance.pipo.stellar.base.resourceloader.StellarStyle
import com.google.gson.n_2
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.verify.IPipoVerifyCenterService

/** Renders the [StellarViewModel] state. */
class StellarStateHandler(val viewAssem: StellarViewAssem) :
    Function6<AssemScope, String?, State<*>?, StellarStyle?, StellarTooltipDO?, CardDO?, Unit> {

    /**
     * Called with the current scope and the selected state slices. Only the ticket and hostState
     * steer the flow; style, tooltip and cardDO are used while rendering success.
     */
    override fun invoke(
        scope: AssemScope,
        ticket: String?,
        hostState: State<*>?,
        style: StellarStyle?,
        tooltip: StellarTooltipDO?,
        cardDO: CardDO?
    ) {
        if (ticket.isNotNullOrEmpty()) {
            // The start event is tracked inside withState, before the request is built.
            viewAssem.viewModel.withState {
                viewAssem.viewModel.pageRefreshState.trackEvent("risk_verify_start", null, null)
            }

            val verifyParams = VerifyParams(
                pageParams = BodyWrapper(n_2()),
                ticket = ticket.orEmpty()
            )

            val config = BiometryConfig.defaultConfig

            val handler = viewAssem.viewModel
            val riskToken = run {
                // The holder may be null, so the request extra can carry a null token.
                handler.riskTokenHolder?.currentToken()
            }
            val extra = VerifyRequestExtra(riskToken)
            val request = VerifyRequest(verifyParams, config, extra)
            val activity = viewAssem.findActivity()

            // Verification starts only with an activity and a resolved service. mState is cleared
            // in every case once the ticket branch is entered.
            if (activity != null) {
                val verifyService = pluggableSpi(IPipoVerifyCenterService::class.java)
                verifyService?.startVerify(activity, request, VerifyResultCallback(viewAssem))
            }

            viewAssem.viewModel.setState { copy(mState = null) }
            return
        }

        when (hostState) {
            is LoadingState -> {
                // Loading and error are mutually exclusive flags, and both clear the shown card.
                viewAssem.setLoading(true)
                viewAssem.setError(false)
                viewAssem.setCardDO(null)
            }

            is ErrorResult -> {
                viewAssem.setLoading(false)
                viewAssem.setError(true)
                viewAssem.setCardDO(null)
            }

            is SuccessResult -> {
                // The style is applied before the list is touched.
                viewAssem.fragmentAbility?.applyStyle(style)
                val powerList = viewAssem.fragmentAbility?.powerList
                if (powerList != null) {
                    // 确保 Fragment 上已注册 StellarCardHostAbility
                    val fragment = scope.findFragment()
                    if (fragment != null) {
                        val store = AbilityStores.of(fragment, null)
                        if (Abilities.find(store, StellarCardHostAbility::class.java, null) == null) {
                            Abilities.register(
                                store,
                                viewAssem.cardHostAbility.value as AssemAbility,
                                StellarCardHostAbility::class.java,
                                null,
                                null
                            )
                        }
                    }
                }
                // Read before setItems, so it counts the items already in the list before this
                // update.
                val itemCount = powerList?.state?.itemCount()
                viewAssem.setLoading(false)
                viewAssem.setError(false)

                // 更新卡片到 PowerList
                viewAssem.viewModel.cardAdapters.values.toList().forEach { adapter ->
                    if (powerList != null) adapter.attachTo(powerList)
                }
                // hostState.value must be a CardListHolder, or the cast throws.
                powerList?.state?.setItems((hostState.value as CardListHolder).items, null)

                // 更新 tooltip
                val anchorId = tooltip?.anchorId
                // Without a tooltip or anchorId, the scroll listener is unregistered from the
                // anchor view's observer. The popup is dismissed and dropped only if it is
                // showing.
                if (tooltip == null || anchorId == null) {
                    val anchorView = viewAssem.anchorView
                    if (anchorView != null) {
                        val viewTreeObserver = anchorView.viewTreeObserver
                        if (viewTreeObserver != null) {
                            val scrollListener =
                                viewAssem.anchorScrollListener.value as ViewTreeObserver.OnScrollChangedListener
                            viewTreeObserver.removeOnScrollChangedListener(scrollListener)
                            ViewTreeObserverHook.onListenerRemoved(
                                viewTreeObserver,
                                scrollListener,
                                ViewTreeObserver.OnScrollChangedListener::class.java
                            )
                        }
                    }
                    if (viewAssem.anchorPopup?.isShowing == true) {
                        viewAssem.anchorPopup?.dismiss()
                        viewAssem.anchorPopup = null
                    }
                } else {
                    // Tooltip failures are caught so they do not interrupt the rest of the success
                    // rendering.
                    runCatching {
                        // The anchor is a power list descendant tagged with anchorId. If it is
                        // found, the tooltip is posted on hostView after TooltipDelay.millis(). If
                        // not, a layout change listener waits for the anchor to appear.
                        val anchorView = viewAssem.fragmentAbility?.powerList?.findViewWithTag<View>(anchorId)
                        viewAssem.anchorView = anchorView
                        if (anchorView != null) {
                            HandlerHook.viewPostDelay(viewAssem.hostView, Runnable {
                                viewAssem.showTooltip(
                                    anchorId = anchorId,
                                    tooltipDO = tooltip
                                )
                            }, TooltipDelay.millis())
                        } else {
                            viewAssem.fragmentAbility?.powerList?.addOnLayoutChangeListener(
                                AnchorLayoutChangeListener(viewAssem, anchorId, tooltip)
                            )
                        }
                    }
                }

                // 更新卡片
                viewAssem.setCardDO(cardDO)
                // True only for a non-null count above zero; a missing power list gives false.
                val hasProgramListItems = itemCount?.let { it > 0 } == true
                // The subscription time is passed to the layout listener along with the item flag.
                val subscribedAtMs = System.currentTimeMillis()
                val layoutObserver = viewAssem.fragmentAbility?.powerList?.viewTreeObserver
                if (layoutObserver != null) {
                    val layoutListener = PowerListLayoutListener(viewAssem, subscribedAtMs, hasProgramListItems)
                    // Each success emission adds another global layout listener to the list's
                    // observer.
                    layoutObserver.addOnGlobalLayoutListener(layoutListener)
                    ViewTreeObserverHook.onListenerAdded(
                        layoutObserver,
                        layoutListener,
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }

            // Uninitialized and any other state only clear the card; the loading and error flags
            // are left as they were.
            Uninitialized -> viewAssem.setCardDO(null)

            else -> viewAssem.setCardDO(null)
        }
    }
}
