/*
 * Routes each emitted value to the object stored in target. Each static handler casts target to
 * the one widget, panel, view model or holder it serves, reads the value, and then updates that
 * object, shows a toast, logs or reports. Every handler opens a trace section on entry and closes
 * the same label before it returns, including on early exits, so the sections stay paired.
 * Handlers keep no state between calls: all state lives in target and in the services they look
 * up, and target must be set before a value arrives because every cast is unchecked.
 */
package Y

import X.AppContext3
import X.AutoDisposeConverter
import X.BooleanHolder
import X.BooleanUtils
import X.ChargeResultEvent
import X.CoinVersionReporter
import X.CollabTagView
import X.CollectionHelper
import X.Consumer2
import X.DisposableHandle
import X.ErrorReporter23
import X.EventChannel4
import X.EventLogger12
import X.EventReporter10
import X.FavoriteManager
import X.FollowTriggerSource
import X.FrozenCoinsPanel
import X.GiftExposureCache
import X.GiftLimitState
import X.GiftPageListener
import X.GiftPageScrollEvent
import X.GiftPanelAdapter
import X.GiftPanelAdapter4
import X.GiftPanelDataEvent
import X.GiftPanelDelegate
import X.GiftPanelLeaf
import X.GiftPanelTabState
import X.GiftRechargeEntry
import X.GiftTabEntry
import X.GiftTabPresenter
import X.GiftTrayView
import X.IntHolder
import X.JsonUtils2
import X.LiveLogger
import X.LottieCompositionView
import X.MapUtils2
import X.MuteStatusResponse
import X.ObjectHolder
import X.ParamsEnricher
import X.PreviewCardCompositionListener
import X.PreviewCardView
import X.RechargeEvent
import X.RechargePanelClickEvent
import X.RecipientItem
import X.RecipientListAdapter
import X.RedDotType
import X.RedDotUtil
import X.ResourceUtils
import X.RiskCtlUpdateEvent
import X.ServiceLocator7
import X.TabBarAdapter
import X.TabRedDotProvider
import X.TabViewData
import X.ToastHelper6
import X.ToastUtils
import X.TraceLogger
import X.TrayAlphaAnimatorListener
import X.UserCenter
import X.UserCenterProvider
import X.ViewUtils
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.uikit.reddot.markRedDotShown
import com.bytedance.android.live.wallet.IWalletCenter
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.model.DiamondBuyResult
import com.bytedance.android.livesdk.firstrecharge.RechargePanelInputParams
import com.bytedance.android.livesdk.gift.base.platform.business.giftbasic.presentation.viewmodel.GiftPanelCoordinatorViewModel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftPanelWidget
import com.bytedance.android.livesdk.gift.base.platform.business.tray.LiveGiftTrayWidgetV2
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.RiskCtl
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.recharge.panels.CampaignRechargePanel
import com.bytedance.android.livesdk.limitation.dialog.GiftLimitDialog
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveFollowCardWidget
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.feed.adapter.widget.collab.LivePreviewCollabTagWidget
import com.ss.android.ugc.aweme.series.voucher.viewmodel.SeriesVoucherClaimViewModel
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.packagepage.ui.SubPackageRenewalSpecialStatusFragment
import com.ss.android.ugc.aweme.subscription.pgc.utils.rxutils.autodispose.bindToScope
import kotlin.jvm.internal.AwS525S0100000_22_I1
import online.lihon.tiktok.R

// Event consumer shared by many widgets: [target] holds the object a handler works on,
// and each static handler takes this consumer and the emitted value.
open class ActionConsumer5 : Consumer2<Any?> {
    /**
     * Holds the object the handler acts on. It is cast to a concrete type on every call, so a
     * target of the wrong type throws ClassCastException at the first emission.
     */
    @JvmField
    var target: Any? = null

    /**
     * Handlers are static and take the consumer as an argument, so what runs depends only on which
     * method is called and what the consumer's target holds.
     */
    companion object {
        /**
         * Ignores value and works on the widget's recipient adapter. It filters the list in place,
         * submits it, repairs the selection and scrolls the pager. If the adapter is null, only
         * the trace section runs.
         */
        @JvmStatic
        fun refreshRecipientList(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LiveNewGiftPanelWidget@197e.initData\$1")
            val adapter: RecipientListAdapter? = (consumer.target as LiveNewGiftPanelWidget).giftAdapter
            if (adapter != null) {
                // Drop the current user and entries whose status is 0
                val iterator = adapter.recipients.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next() as RecipientItem
                    val userId = item.getUserId()
                    if (userId == (UserCenterProvider.get() as UserCenter).getCurrentUserId()) {
                        iterator.remove()
                        continue
                    }
                    if (item.status == 0) {
                        iterator.remove()
                    }
                }
                // Submits the same list object that was just filtered in place.
                adapter.submitRecipients(adapter.recipients)
                // If the selected user was removed, or was never in the list, the selection falls
                // to the first remaining recipient. With an empty list the selection is left as it
                // was.
                if (adapter.indexOfUser(adapter.selectedUserId) == -1 && adapter.recipients.size > 0) {
                    adapter.selectedUserId = adapter.recipients[0].getUserId()
                }
                adapter.notifyDataSetChanged()
                val pageListener: GiftPageListener? = adapter.pageListener
                if (pageListener != null) {
                    // Eight recipients per page
                    val pageCount = if (adapter.recipients.size > 0) (adapter.recipients.size - 1) / 8 + 1 else 0
                    if (adapter.indexOfUser(adapter.selectedUserId) == -1 && !adapter.recipients.isEmpty()) {
                        pageListener.scrollToPosition(0)
                    } else {
                        // Scrolls to the last slot of the page that holds the selection. Index 10
                        // gives 10 / 8 * 8 + 7 = 15, the final position of page 1.
                        pageListener.scrollToPosition(adapter.indexOfUser(adapter.selectedUserId) / 8 * 8 + 7)
                    }
                    // Reports the zero-based page of the selection and the page count, so index 10
                    // among 17 recipients yields page 1 of 3.
                    pageListener.onPageChanged(adapter.indexOfUser(adapter.selectedUserId) / 8, pageCount)
                }
            }
            TraceLogger.endSection("LiveNewGiftPanelWidget@197e.initData\$1")
        }

        /**
         * Replaces the adapter's panel data with the event's data. When a delegate exists, it
         * clears the delegate and binds it to the new data. A null event or adapter changes
         * nothing.
         */
        @JvmStatic
        fun applyGiftPanelData(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LiveNewGiftPanelWidget@197e.initData\$2")
            val event = value as GiftPanelDataEvent?
            if (event != null) {
                val adapter: GiftPanelAdapter? = (consumer.target as LiveNewGiftPanelWidget).giftAdapter
                if (adapter != null) {
                    adapter.panelData = event.data
                    val delegate: GiftPanelDelegate? = adapter.delegate
                    if (delegate != null) {
                        delegate.clear()
                        adapter.delegate?.bindData(adapter.panelData)
                    }
                }
            }
            TraceLogger.endSection("LiveNewGiftPanelWidget@197e.initData\$2")
        }

        /**
         * Applies a risk-control update only when it belongs to the widget's current room. Updates
         * for other rooms, or updates that arrive before a room is set, are dropped.
         */
        @JvmStatic
        fun onRiskCtlUpdated(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LiveNewGiftPanelWidget@197e.initData\$3")
            val event = value as RiskCtlUpdateEvent?
            if (event != null) {
                val room: Room? = (consumer.target as LiveNewGiftPanelWidget).room
                if (room != null && room.id == event.roomId) {
                    val widget = consumer.target as LiveNewGiftPanelWidget
                    val oldRiskCtl: RiskCtl? = widget.riskCtl
                    val newRiskCtl: RiskCtl? = event.riskCtl
                    // The new value is stored before any comparison, so the widget holds the
                    // latest risk control even when no redraw follows.
                    widget.riskCtl = newRiskCtl
                    // With no restriction before or after, there is nothing to redraw. The trace
                    // section is closed here because this path returns early.
                    if (oldRiskCtl == null && newRiskCtl == null) {
                        TraceLogger.endSection("LiveNewGiftPanelWidget@197e.initData\$3")
                        return
                    }
                    // A null risk control counts as not disabled. Going from null to one with
                    // disableSendGift true therefore counts as a change and triggers the redraw.
                    val wasDisabled = oldRiskCtl != null && oldRiskCtl.disableSendGift
                    val isDisabled = newRiskCtl != null && newRiskCtl.disableSendGift
                    // Redraw the selected item only when the send restriction changed
                    if (wasDisabled != isDisabled) {
                        val adapter: RecipientListAdapter? = widget.giftAdapter
                        if (adapter != null) {
                            val position = adapter.indexOfUser(adapter.selectedUserId)
                            // A position of -1 from indexOfUser means the selected user is not in
                            // the list, and then no item is refreshed.
                            if (position > -1) {
                                adapter.notifyItemChanged(position)
                                LiveLogger.info(
                                    "LiveNewAbsAdapter",
                                    "notifyItemChanged when risk ctl update, pos = $position"
                                )
                            }
                        }
                    }
                }
            }
            TraceLogger.endSection("LiveNewGiftPanelWidget@197e.initData\$3")
        }

        /**
         * Defers use of the downloaded bitmap until the animation composition loads: the listener
         * receives the card and the bitmap, possibly null. If animationView is not a
         * LottieCompositionView, the bitmap is dropped.
         */
        @JvmStatic
        fun onPreviewCardBitmapLoaded(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("PreviewCardView@c242.createViewAndDownloadRes\$2\$2")
            val bitmap = value as Bitmap?
            val previewCard = consumer.target as PreviewCardView
            val view: View? = previewCard.animationView
            if (view is LottieCompositionView) {
                view.addLottieOnCompositionLoadedListener(PreviewCardCompositionListener(previewCard, bitmap))
            }
            TraceLogger.endSection("PreviewCardView@c242.createViewAndDownloadRes\$2\$2")
        }

        /**
         * Handles a recharge result for the campaign panel. Only a successful result acts: it
         * shows a toast, routes by the panel's input params and closes the panel, and the close
         * happens even when inputParams is null. Failed results leave the panel open with no
         * message.
         */
        @JvmStatic
        fun onCampaignRechargeResult(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("CampaignRechargePanel@da20.observeState\$1")
            val chargeResultEvent = value as ChargeResultEvent
            if (BooleanUtils.isTrue(chargeResultEvent.isSuccess)) {
                ToastUtils.showToast(ResourceUtils.getString(2131853383))
                val params: RechargePanelInputParams? = (consumer.target as CampaignRechargePanel).inputParams
                val preIncomeDiamond = chargeResultEvent.diamondCount
                val notCanceled = !chargeResultEvent.isCanceled
                if (params != null) {
                    // A balance entry with the recommendation page flag hands the diamond count
                    // and the not-canceled flag to FavoriteManager. Otherwise, a quick-gift entry
                    // reopens the gift dialog.
                    if (params.enterMethod == "balance" && BooleanUtils.isTrue(params.recommendationPage)) {
                        FavoriteManager.handleBalanceRecharge(preIncomeDiamond, notCanceled)
                    } else if (BooleanUtils.isTrue(params.isFromQuickGift)) {
                        ServiceLocator7.getService(IGiftService::class.java).openGiftDialog("gift")
                    }
                }
                (consumer.target as CampaignRechargePanel).close(1)
            }
            TraceLogger.endSection("CampaignRechargePanel@da20.observeState\$1")
        }

        /**
         * Closes the panel only for close requests that name the native first-recharge panel.
         * Events for any other panel name are ignored.
         */
        @JvmStatic
        fun onCampaignPanelCloseRequest(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("CampaignRechargePanel@da20.observeState\$2")
            if ((value as RechargeEvent).panelName == "FirstRechargePanel_Native") {
                (consumer.target as CampaignRechargePanel).close(1)
            }
            TraceLogger.endSection("CampaignRechargePanel@da20.observeState\$2")
        }

        /**
         * For a click event naming that same panel, copies the event's tracking params into the
         * input params and then clicks the panel's own button. The purchase then runs through that
         * button's existing click handler.
         */
        @JvmStatic
        fun onCampaignPanelRechargeClick(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("CampaignRechargePanel@da20.observeState\$3")
            val clickEvent = value as RechargePanelClickEvent
            if (clickEvent.panelName == "FirstRechargePanel_Native") {
                val rechargePanelFragment = consumer.target as CampaignRechargePanel
                val params: RechargePanelInputParams? = rechargePanelFragment.inputParams
                if (params != null) {
                    val extParams: Map<String, String>? = clickEvent.trackingParams
                    // The safe cast keeps the map only if it is a HashMap. Any other Map
                    // implementation, or null, sets etTracking to null.
                    params.etTracking = extParams as? HashMap<String, String>
                }
                // Nothing happens if the fragment has no view yet or the button is absent.
                rechargePanelFragment.view?.findViewById<View?>(R.id.d0q)?.performClick()
            }
            TraceLogger.endSection("CampaignRechargePanel@da20.observeState\$3")
        }

        /**
         * Closes the campaign panel for any emission. The value is ignored.
         */
        @JvmStatic
        fun closeCampaignPanel(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("CampaignRechargePanel@da20.observeState\$4")
            (consumer.target as CampaignRechargePanel).close(1)
            TraceLogger.endSection("CampaignRechargePanel@da20.observeState\$4")
        }

        /**
         * Handles the renewal-cancel response. A status_code of 0 runs the fragment's success
         * callback, and any other code shows a toast instead.
         */
        @JvmStatic
        fun onRenewalCancelResponse(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("SubPackageRenewalSpecialStatusFragment@f6da.initRenewalCancelViews\$2\$1\$1")
            val baseResponse = value as com.ss.android.ugc.aweme.base.api.BaseResponse
            if (baseResponse.status_code == 0) {
                (consumer.target as SubPackageRenewalSpecialStatusFragment).onRenewalCancelSuccess.invoke()
            } else {
                var msg: String? = baseResponse.prompts
                // An empty or null server prompt falls back to a string resource, and then to an
                // empty string if that lookup yields null, so show always receives a non-null
                // message.
                if (msg == null || msg.length <= 0) {
                    msg = AppContext3.getString(2131840554)
                    if (msg == null) {
                        msg = ""
                    }
                }
                ToastHelper6.show(msg)
            }
            TraceLogger.endSection("SubPackageRenewalSpecialStatusFragment@f6da.initRenewalCancelViews\$2\$1\$1")
        }

        /**
         * Reports a gift exposure when a page scroll brings a gift into view. Events without a
         * gift, or for a gift GiftExposureCache already marks as reported, are skipped.
         */
        @JvmStatic
        fun reportScrolledGiftShow(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("GiftPanelLeafV2@f893.initData\$17")
            val giftPageScrollEvent = value as GiftPageScrollEvent
            val giftPanelLeaf = consumer.target as GiftPanelLeaf
            val gift: Gift? = giftPageScrollEvent.gift
            if (gift != null && !GiftExposureCache.isReported(gift.id, false)) {
                val context: Context? = giftPanelLeaf.hostContext
                val rootViewModel: GiftLeafRootViewModel? = giftPanelLeaf.getGiftRootViewModel()
                // Passes the leaf's visible index for the gift, the manager's position for it, the
                // page type and the anchor. Log params are null when the leaf has no root view
                // model.
                GiftPanelAdapter4.reportGiftShow(
                    context,
                    rootViewModel?.logParams,
                    gift,
                    null,
                    "gift_panel",
                    giftPanelLeaf.getVisibleGiftIndex(gift.id),
                    GiftManager.getInstance().getGiftPosition(gift.id),
                    giftPanelLeaf.getCurrentPageType(),
                    giftPanelLeaf.anchorId,
                )
            }
            TraceLogger.endSection("GiftPanelLeafV2@f893.initData\$17")
        }

        /**
         * Derives the voucher theme from the main color. A value of -1 keeps the defaults: both
         * fields stay theme attribute ids and isDefaultColor stays true. Any other color replaces
         * them with computed color ints and sets isDefaultColor to false, so readers of the state
         * must check isDefaultColor to know which kind of value the fields hold.
         */
        @JvmStatic
        fun applyVoucherMainColor(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("SeriesVoucherClaimViewModel@27e2.getMainColorAndSetBackground\$2")
            val mainColor = value as Int
            // The holders let the branch below overwrite values that the setState lambda reads
            // afterward.
            val kotlinPrimaryATTR = IntHolder().also { it.element = R.attr.fby }
            val kotlinSecondaryATTR = IntHolder().also { it.element = R.attr.fbx }
            val isDefaultColor = BooleanHolder().also { it.element = true }
            if (mainColor != -1) {
                isDefaultColor.element = false
                val hsv = FloatArray(3)
                Color.colorToHSV(mainColor, hsv)
                // Keeps the hue and clamps saturation to 0.4..0.9 and value to 0.4..0.7. For
                // example, HSV (200, 0.2, 0.95) becomes (200, 0.4, 0.7) for the primary color.
                val adjustedS = hsv[1].coerceAtLeast(0.4f).coerceAtMost(0.9f)
                val adjustedV = hsv[2].coerceAtLeast(0.4f).coerceAtMost(0.7f)
                kotlinPrimaryATTR.element = Color.HSVToColor(floatArrayOf(hsv[0], adjustedS, adjustedV))
                // The secondary color uses the same hue and saturation at 30% of the clamped
                // value. In that example, 0.7 * 0.3 = 0.21, which gives a much darker shade.
                kotlinSecondaryATTR.element = Color.HSVToColor(floatArrayOf(hsv[0], adjustedS, adjustedV * 0.3f))
            }
            (consumer.target as SeriesVoucherClaimViewModel).setState {
                copy(
                    kotlinPrimaryATTR = kotlinPrimaryATTR.element,
                    kotlinSecondaryATTR = kotlinSecondaryATTR.element,
                    isDefaultColor = isDefaultColor.element,
                )
            }
            TraceLogger.endSection("SeriesVoucherClaimViewModel@27e2.getMainColorAndSetBackground\$2")
        }

        /**
         * Any follow-card message triggers a follow-state refresh marked as coming from the
         * network, with both flags false. The message itself is not read.
         */
        @JvmStatic
        fun onFollowCardMessage(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ProgrammedLiveFollowCardWidget@cec8.consumeMessage\$1\$2")
            (consumer.target as ProgrammedLiveFollowCardWidget).updateFollowState(
                FollowTriggerSource.NETWORK,
                false,
                false
            )
            TraceLogger.endSection("ProgrammedLiveFollowCardWidget@cec8.consumeMessage\$1\$2")
        }

        /**
         * Here target is a function. The page result is passed to it unchanged, and its return
         * value is discarded.
         */
        @JvmStatic
        fun forwardNextPageResult(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("SubSpaceFeedListManager@487f.loadNextPage\$2")
            (consumer.target as (Any?) -> Any?).invoke(value)
            TraceLogger.endSection("SubSpaceFeedListManager@487f.loadNextPage\$2")
        }

        /**
         * Binds the emitted disposable to the converter's scope owner by wrapping it in a callback
         * object. This handler and the next differ only in the integer given to that wrapper.
         */
        @JvmStatic
        fun bindSubscriptionToScope(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("AutoDisposeConverter@a9f0.apply\$1")
            val disposable = value as DisposableHandle
            bindToScope((consumer.target as AutoDisposeConverter).scopeOwner, AwS525S0100000_22_I1(disposable, 639))
            TraceLogger.endSection("AutoDisposeConverter@a9f0.apply\$1")
        }

        /**
         * Performs the same binding as the handler above, with a different integer for the
         * wrapper.
         */
        @JvmStatic
        fun bindCompletionToScope(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("AutoDisposeConverter@a9f0.apply\$2")
            val disposable = value as DisposableHandle
            bindToScope((consumer.target as AutoDisposeConverter).scopeOwner, AwS525S0100000_22_I1(disposable, 640))
            TraceLogger.endSection("AutoDisposeConverter@a9f0.apply\$2")
        }

        /**
         * Copies the wallet's current diamond count into the recharge entry. The count is stored
         * whether or not the gift panel is visible, but the balance view is redrawn only while the
         * panel is visible.
         */
        @JvmStatic
        fun refreshWalletInfo(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("RechargeBlock@5aae.initWalletInfo\$1")
            val rechargeBlockEntry = consumer.target as GiftRechargeEntry
            val walletCenter: IWalletCenter = ServiceLocator7.getService(
                IWalletService::class.java
            ).walletCenter()
            if (!rechargeBlockEntry.giftContext.isPanelVisible()) {
                rechargeBlockEntry.diamondCount = walletCenter.getDiamondCount()
            } else {
                rechargeBlockEntry.diamondCount = walletCenter.getDiamondCount()
                rechargeBlockEntry.updateBalanceView()
            }
            TraceLogger.endSection("RechargeBlock@5aae.initWalletInfo\$1")
        }

        /**
         * Re-applies the red dot of the tab of type 15 from that tab's own showRedDot flag. When
         * getOrNull yields no entry for the looked-up index, nothing changes.
         */
        @JvmStatic
        fun syncTabRedDot(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("TabBarBlock@bacc.setupRxBusObservers\$2")
            val tabAdapter: TabBarAdapter? = (consumer.target as GiftTabPresenter).tabAdapter
            if (tabAdapter != null) {
                val tabs: List<TabViewData> = tabAdapter.tabs
                val viewData = CollectionHelper.getOrNull(tabAdapter.indexOfTab(15), tabs) as TabViewData?
                if (viewData != null) {
                    tabAdapter.updateRedDot(viewData.showRedDot, viewData)
                }
            }
            TraceLogger.endSection("TabBarBlock@bacc.setupRxBusObservers\$2")
        }

        /**
         * Keeps the tab of type 16 in step with its red-dot provider. When the adapter is missing
         * or lacks that tab, it rebuilds all tabs from the coordinator's tab state instead.
         */
        @JvmStatic
        fun updateTabRedDotOrRebuildTabs(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("TabBarBlock@bacc.setupRxBusObservers\$4")
            val tabAdapter: TabBarAdapter? = (consumer.target as GiftTabPresenter).tabAdapter
            if (tabAdapter != null && tabAdapter.indexOfTab(16) >= 0) {
                // Tab 16 is present: refresh its red dot in place
                val currentAdapter: TabBarAdapter? = (consumer.target as GiftTabPresenter).tabAdapter
                if (currentAdapter != null) {
                    val position = currentAdapter.indexOfTab(16)
                    val provider: TabRedDotProvider? = currentAdapter.redDotProviders.get(16)
                    if (position >= 0 && provider != null) {
                        val viewData: TabViewData = ListProtector.get(currentAdapter.tabs, position)
                        // The provider decides from the currently selected tab type. Its red-dot
                        // object is stored whether or not the dot is shown.
                        viewData.showRedDot = provider.shouldShowRedDot(currentAdapter.currentTabType)
                        val redDot: RedDotType? = provider.getRedDot()
                        viewData.redDot = redDot
                        // When tab 16 is the selected tab, its dot is forced off and the red dot
                        // is marked as shown, so a tab already on screen never keeps a dot.
                        if (currentAdapter.currentTabType == 16) {
                            viewData.showRedDot = false
                            if (redDot != null) {
                                markRedDotShown(redDot)
                            }
                        }
                        // Passes a payload with the change so the bind can update only the red
                        // dot.
                        currentAdapter.notifyItemChanged(position, "item_show_red_dot")
                    }
                }
            } else {
                // Otherwise rebuild the tabs from the coordinator's current state
                val coordinator: GiftPanelCoordinatorViewModel? =
                    (consumer.target as GiftTabPresenter).giftContext.getCoordinatorViewModel()
                if (coordinator != null) {
                    val tabState = coordinator.tabState
                    if (tabState != null) {
                        // Nothing is rebuilt when there is no coordinator, no tab state or no
                        // current value.
                        val panelState = tabState.value as GiftPanelTabState?
                        if (panelState != null) {
                            val presenter = consumer.target as GiftTabPresenter
                            val list: List<GiftTabEntry> = RedDotUtil.toTabEntries(panelState.tabs)
                            // Tabs are rebuilt from the coordinator's tab list, keeping its
                            // selected tab and the panel's current scene.
                            presenter.updateTabs(panelState.selectedTab, presenter.giftContext.getPanelScene(), list)
                        }
                    }
                }
            }
            TraceLogger.endSection("TabBarBlock@bacc.setupRxBusObservers\$4")
        }

        /**
         * Shows or hides the gift tray from the mute-status flags, where a true flag at index 2
         * means hidden. A null response, or a widget without a context or tray view, does nothing.
         */
        @JvmStatic
        fun onTrayVisibilityChanged(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LiveGiftTrayWidgetV2@eda4.initObserver\$1")
            val muteState = value as MuteStatusResponse?
            if (muteState != null) {
                val trayWidget = consumer.target as LiveGiftTrayWidgetV2
                val hidden = muteState.flags.get(2)
                val context: Context? = trayWidget.context
                val trayView: GiftTrayView? = trayWidget.trayView
                val isVisible = !hidden
                if (context != null && trayView != null) {
                    // Hiding calls ViewUtils.setVisibility before the fade to 0 starts, while
                    // showing fades alpha up to 1. Either way the 200 ms animation reports to
                    // TrayAlphaAnimatorListener, which is given the target visibility.
                    val targetAlpha = if (isVisible) 1f else {
                        ViewUtils.setVisibility(8, trayView)
                        0f
                    }
                    trayView.animate()
                        .alpha(targetAlpha)
                        .setDuration(200L)
                        .setListener(
                            TrayAlphaAnimatorListener(
                                trayView,
                                isVisible
                            )
                        )
                        .start()
                }
            }
            TraceLogger.endSection("LiveGiftTrayWidgetV2@eda4.initObserver\$1")
        }

        /**
         * Passes the new limit state straight to the dialog. A null value fails the non-null cast.
         */
        @JvmStatic
        fun onGiftLimitStateChanged(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("GiftLimitDialog@6769.initObserver\$1")
            val limitState = value as GiftLimitState
            (consumer.target as GiftLimitDialog).onLimitStateChanged(limitState)
            TraceLogger.endSection("GiftLimitDialog@6769.initObserver\$1")
        }

        /**
         * Handles a failed threshold request. It reports the error, passes the error and the
         * target map of event params to CoinVersionReporter.appendError, and then logs the event
         * on both channels.
         */
        @JvmStatic
        fun onExchangeThresholdError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ExchangeTaxUtil@42b9.getExchangeThresholdInfo\$2")
            val error = value as Throwable
            ErrorReporter23.reportError("ttlive_wallet_exchange_get_threshold", error)
            CoinVersionReporter.appendError(error, consumer.target as MutableMap<String, String>)
            // The logged params are copied from the map after appendError has run, so the event
            // reflects whatever that call left in the shared map.
            EventLogger12.logEvent(
                EventReporter10.instance,
                EventChannel4.BOTH,
                "livesdk_exchange_threshold_return",
                JsonUtils2.toParams(MapUtils2.copyMap(consumer.target as MutableMap<String, String>)),
                null,
                120
            )
            TraceLogger.endSection("ExchangeTaxUtil@42b9.getExchangeThresholdInfo\$2")
        }

        /**
         * Refreshes the gift panel leaf on any emission. The value is unused.
         */
        @JvmStatic
        fun onGiftPanelRefresh(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("GiftPanelLeafV2@f893.initData\$18")
            (consumer.target as GiftPanelLeaf).refreshPanel()
            TraceLogger.endSection("GiftPanelLeafV2@f893.initData\$18")
        }

        /**
         * Runs the frozen-coins panel's finish callback for any result that was not canceled. The
         * success flag is not checked.
         */
        @JvmStatic
        fun onFirstChargeResult(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("FCRechargePanelManager@1a04.onCreate\$2")
            if (!(value as ChargeResultEvent).isCanceled) {
                (consumer.target as FrozenCoinsPanel).onRechargeFinished.invoke()
            }
            TraceLogger.endSection("FCRechargePanelManager@1a04.onCreate\$2")
        }

        /**
         * Hands the loaded bitmap, possibly null, to the tag view. If the widget has no tag view,
         * the bitmap is dropped.
         */
        @JvmStatic
        fun renderCollabAvatars(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LivePreviewCollabTagWidget@4c01.renderAvatars\$1")
            val bitmap = value as Bitmap?
            val tagView: CollabTagView? = (consumer.target as LivePreviewCollabTagWidget).getTagView()
            tagView?.setAvatars(bitmap)
            TraceLogger.endSection("LivePreviewCollabTagWidget@4c01.renderAvatars\$1")
        }

        /**
         * Records the order id from the first charge response only: once the shared holder has a
         * value, later responses leave it alone. Every response still notifies ParamsEnricher that
         * the charge finished.
         */
        @JvmStatic
        fun onChargeOrderResponse(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("PayManager@437b.chargePayCommon\$3\$subscribe\$2")
            val baseResponse = value as BaseResponse<*>
            val ref = consumer.target as ObjectHolder<Any?>
            if (ref.element == null) {
                // Casts the response data to DiamondBuyResult, so other data types throw here.
                ref.element = (baseResponse.data as DiamondBuyResult).orderId
            }
            ParamsEnricher.notifyChargeFinished(null)
            TraceLogger.endSection("PayManager@437b.chargePayCommon\$3\$subscribe\$2")
        }
    }
}
