/*
 * Holds the static callback bodies that run when an asynchronous result or event arrives. Each
 * body gets an ActionConsumer5, whose target holds the object captured when the consumer was
 * built, and the value that was emitted. It casts target to the type that body expects and updates
 * that object: a wallet exchange flow, a mic-room presenter, a gift panel cell, a payment service,
 * or a plain Kotlin function. Every body brackets its work with TraceLogger.begin and
 * TraceLogger.end using the same label, so each begin is matched by an end on every normal return.
 */
package Y

import X.ApiErrorParser
import X.Clock2
import X.CoinVersionReporter
import X.CollectionUtils
import X.Consumer2
import X.CoroutineLauncher
import X.EnterRoomEvent
import X.EventChannel4
import X.EventLogger12
import X.EventReporter10
import X.ExchangeFlow
import X.ExchangeStep
import X.ExchangeTracker
import X.GiftBeaconBubbleLeaf
import X.GiftColorUtils
import X.GiftGuideAction
import X.GiftIconResult
import X.GiftPanelPredictor
import X.GiftPickHandler
import X.GiftRechargeEntryView
import X.GsonHolder4
import X.ImageLoadSuccess
import X.JsBridgeMessage
import X.JsonUtils2
import X.LeafState
import X.LiveCallbackOwner
import X.LiveMicRoomPresenter
import X.MapUtils2
import X.PaymentPipeline
import X.PointsTaskUpdater
import X.PointsTaskViewModel
import X.ResourceUtils
import X.ServiceLocator7
import X.SponsorInfoParser
import X.TraceLogger
import X.ViewUtils
import X.WalletPopupRules
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.wallet.IWalletCenter
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.live.wallet.data.model.exchange.ExchangeThresholdInfoData
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.chatroom.ui.landscapefeeds.LiveLandNoMoreFragment
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list.AnchorGiftCell
import com.bytedance.android.livesdk.guide.GiftGuideWidget
import com.bytedance.android.livesdk.microom.LiveMicRoomInfoDialog
import com.bytedance.android.livesdk.microom.model.MicRoomDialogOfficialInfo
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.profile.cell.HeaderCell
import com.bytedance.android.livesdk.viewer_picks.model.GiftPickWithScore
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.hangout.component.push.MultiGuestTopLivePushCardFragment
import com.ss.android.ugc.aweme.series.payment.serviceimpl.SeriesPaymentServiceImpl
import org.json.JSONObject
import alrelin.api.privilege.QueryUserPrivilegesResponse
import alrelin.api.wallet.tiktok.GetPipConfigResult

/**
 * Pairs an index with one captured target. The companion bodies read only target, so the caller
 * must pass the object type that the chosen body casts to, or a ClassCastException follows.
 */
open class ActionConsumer5 : Consumer2 {
    /**
     * Stored unchanged from whichever constructor ran; no companion body reads it.
     */
    @JvmField
    val index: Int
    /**
     * Holds the captured object. It is mutable and public, so the current value is read again at
     * each cast rather than cached.
     */
    @JvmField
    var target: Any?

    constructor(owner: LiveCallbackOwner, index: Int) {
        // Both branches below store owner as the target, so every index gives the same result
        // here.
        this.index = index
        if (52 - index != 0) {
            target = owner
            return
        }
        target = owner
    }

    /**
     * Only the handler becomes the target; score is accepted but not kept.
     */
    constructor(score: GiftPickWithScore, handler: GiftPickHandler, index: Int) {
        this.index = index
        target = handler
    }

    /**
     * General form: any object, including a map, a lambda or null, becomes the target as given.
     */
    constructor(target: Any?, index: Int) {
        this.index = index
        this.target = target
    }

    companion object {
        @JvmStatic
        fun acceptDefaultLocationError(consumer: ActionConsumer5, value: Any?) {
            // Target is the shared event map. On failure the throwable is added to it and the
            // whole map is logged under the same event name that the success path uses.
            TraceLogger.begin("ExchangeTaxUtil@42b9.getDefaultLocation$3")
            // The cast fails unless the emitted value is a Throwable. The map is changed in place,
            // so anything else holding it sees the added error.
            CoinVersionReporter.putError(value as Throwable, consumer.target as MutableMap<String, Any?>)
            EventLogger12.log(EventReporter10.INSTANCE, EventChannel4.BOTH, "livesdk_exchange_location_return",
                    JsonUtils2.fromMap(MapUtils2.toMap(consumer.target as MutableMap<String, Any?>)), null, 120)
            TraceLogger.end("ExchangeTaxUtil@42b9.getDefaultLocation$3")
        }

        @JvmStatic
        fun acceptDefaultLocationSuccess(consumer: ActionConsumer5, value: Any?) {
            // The success counterpart writes status = success into the same map before logging it,
            // so the two paths differ only in what they add to the map.
            TraceLogger.begin("ExchangeTaxUtil@42b9.getDefaultLocation$4")
            (consumer.target as MutableMap<String, Any?>).put("status", "success")
            EventLogger12.log(EventReporter10.INSTANCE, EventChannel4.BOTH, "livesdk_exchange_location_return",
                    JsonUtils2.fromMap(MapUtils2.toMap(consumer.target as MutableMap<String, Any?>)), null, 120)
            TraceLogger.end("ExchangeTaxUtil@42b9.getDefaultLocation$4")
        }

        @JvmStatic
        fun acceptDurationTaskUpdateDisable(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("PointsShortTouchViewModel@559d.startDurationTaskUpdateDisable$2")
            // Nothing starts when the view model has no room; the updater gets both the view model
            // and its room.
            val viewModel = consumer.target as PointsTaskViewModel
            val room: Room? = viewModel.room
            if (room != null) {
                // The coroutine is launched in the view model's own scope, so it follows that
                // scope's lifetime.
                CoroutineLauncher.launch(viewModel.coroutineScope(), null, null, PointsTaskUpdater(viewModel, room, null), 3)
            }
            TraceLogger.end("PointsShortTouchViewModel@559d.startDurationTaskUpdateDisable$2")
        }

        @JvmStatic
        fun acceptLeftIconResult(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("AnchorGiftCell@e763.handleLeftIcon$1")
            // Only a successful image load with non-zero width and height resizes the icon; other
            // results leave the layout as it is.
            val result = value as GiftIconResult
            if (result is ImageLoadSuccess) {
                if (result.width != 0 && result.height != 0) {
                    val view: View? = (consumer.target as AnchorGiftCell).leftIcon
                    val layoutParams: ViewGroup.LayoutParams?
                    if (view != null) {
                        layoutParams = view.layoutParams
                        if (layoutParams != null) {
                            // scale the icon width to a 13dp height, keeping the image's aspect ratio
                            layoutParams.width = result.width * ResourceUtils.dpToPx(13.0f).toInt() / result.height
                        }
                    } else {
                        layoutParams = null
                    }
                    // The view is read again here; if leftIcon is null, no layout params are
                    // applied.
                    val iconView: ImageView? = (consumer.target as AnchorGiftCell).leftIcon
                    if (iconView != null) {
                        ViewUtils.setLayoutParams(iconView, layoutParams)
                    }
                }
            }
            TraceLogger.end("AnchorGiftCell@e763.handleLeftIcon$1")
        }

        @JvmStatic
        fun acceptPurchaseFlowComplete(consumer: ActionConsumer5, value: Any?) {
            // The emitted value is ignored; arriving here only completes the session's emitter.
            TraceLogger.begin("PurchaseFlow@7c61.runFrom$2")
            (consumer.target as PaymentPipeline).session.emitter.onComplete()
            TraceLogger.end("PurchaseFlow@7c61.runFrom$2")
        }

        @JvmStatic
        fun acceptExchangeThreshold(consumer: ActionConsumer5, value: Any?) {
            // Success path of the threshold check: record the time spent on the request, restart
            // the clock, store the tax and billing-address flags, then move the flow to the
            // CHECK_EXCHANGE_THRESHOLD step.
            TraceLogger.begin("AbsGiftExchange@10cf.checkExchangeThreshold$1")
            val data = value as ExchangeThresholdInfoData
            val flow = consumer.target as ExchangeFlow
            val durations = flow.durations
            // Must run before startTime is reset below, because it measures from the previous
            // start.
            ExchangeTracker.report(flow.startTime, "wallet_exchange_threshold_info_duration", durations)
            (consumer.target as ExchangeFlow).startTime = Clock2.now()
            (consumer.target as ExchangeFlow).setCollectW9Tax(data.shouldCollectW9Tax)
            (consumer.target as ExchangeFlow).setCollectBillingAddress(data.shouldCollectBillingAddress)
            (consumer.target as ExchangeFlow).setStep(ExchangeStep.CHECK_EXCHANGE_THRESHOLD)
            val flow1 = consumer.target as ExchangeFlow
            // Records the elapsed time for the new step into the same duration list that report
            // read above.
            flow1.recordDuration(flow1.elapsedMillis())
            TraceLogger.end("AbsGiftExchange@10cf.checkExchangeThreshold$1")
        }

        @JvmStatic
        fun acceptExchangeThresholdError(consumer: ActionConsumer5, value: Any?) {
            // Failure path: move the flow to EXCHANGE_FAILURE, record and report the loading
            // duration, restart the clock, then send two failure reports built from the flow's
            // current state.
            TraceLogger.begin("AbsGiftExchange@10cf.checkExchangeThreshold$2")
            // The error may be null; then errorCode below stays null instead of being parsed.
            val err = value as Throwable?
            (consumer.target as ExchangeFlow).setStep(ExchangeStep.EXCHANGE_FAILURE)
            val flow = consumer.target as ExchangeFlow
            flow.recordDuration(flow.elapsedMillis())
            val flow1 = consumer.target as ExchangeFlow
            val durations = flow1.durations
            ExchangeTracker.report(flow1.startTime, "loading_duration", durations)
            (consumer.target as ExchangeFlow).startTime = Clock2.now()
            val statusCodes = (consumer.target as ExchangeFlow).statusCodes()
            // Takes the second status code; ListProtector.get is used for the lookup, and the
            // result must be a Number.
            val status = (ListProtector.get(statusCodes, 1) as Number).toInt()
            val cached = (consumer.target as ExchangeFlow).isCached()
            val retry = (consumer.target as ExchangeFlow).isRetry()
            val elapsed = (consumer.target as ExchangeFlow).loadDuration()
            val info = (consumer.target as ExchangeFlow).info()
            // Read after the reset above, so duration below counts from that reset, not from the
            // original request.
            val start = (consumer.target as ExchangeFlow).startTime
            val errorCode: String?
            if (err != null) {
                errorCode = ApiErrorParser.parse(err).getErrorCode().toString()
            } else {
                errorCode = null
            }
            val message = ExchangeTracker.statusName(status)
            val key = ExchangeTracker.buildKey(info.exchangeType, null, cached, retry)
            val currency = info.currency
            val duration = Clock2.now() - start
            val exchangeType = info.exchangeType
            // The fourth argument is always true on this path, and the icon decision depends only
            // on the exchange type.
            CoinVersionReporter.reportExchangeThreshold(message, key, currency, true, errorCode, duration, elapsed, exchangeType,
                    "get_exchange_threshold_info", WalletPopupRules.shouldShowIcon(exchangeType, false), null)
            val statusCodes1 = (consumer.target as ExchangeFlow).statusCodes()
            val status1 = (ListProtector.get(statusCodes1, 1) as Number).toInt()
            val info1 = (consumer.target as ExchangeFlow).info()
            val flow2 = consumer.target as ExchangeFlow
            // The second report reads the status and info again from the flow rather than reusing
            // the values above.
            ExchangeTracker.reportFailure(0, err, status1, info1, flow2.durations, flow2.isCached(),
                    (consumer.target as ExchangeFlow).isRetry(), (consumer.target as ExchangeFlow).isFromCache())
            TraceLogger.end("AbsGiftExchange@10cf.checkExchangeThreshold$2")
        }

        @JvmStatic
        fun acceptQueryUser(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveMicRoomPresenter@26f1.queryUser$1")
            // Official info is shown only when the view exists and the response carries non-null
            // data; a null response or null data shows the error state instead.
            val response = value as BaseResponse<*>?
            val view = (consumer.target as LiveMicRoomPresenter).mView
            if (view != null) {
                val data = if (response != null) response.data as MicRoomDialogOfficialInfo? else null
                if (response != null && data != null) {
                    view.showOfficialInfo(data)
                } else {
                    Exception("")
                    view.showError()
                }
            }
            TraceLogger.end("LiveMicRoomPresenter@26f1.queryUser$1")
        }

        @JvmStatic
        fun acceptQueryUserError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveMicRoomPresenter@26f1.queryUser$2")
            // Any failure shows the error state, but only while the presenter still has a view
            // attached.
            val view1 = (consumer.target as LiveMicRoomPresenter).mView
            if (view1 != null) {
                view1.showError()
            }
            TraceLogger.end("LiveMicRoomPresenter@26f1.queryUser$2")
        }

        @JvmStatic
        fun acceptFollow(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveMicRoomPresenter@26f1.follow$1")
            (consumer.target as LiveMicRoomPresenter).followInProgress = false
            TraceLogger.end("LiveMicRoomPresenter@26f1.follow$1")
        }

        @JvmStatic
        fun acceptFollowError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveMicRoomPresenter@26f1.follow$2")
            // Clears the in-progress flag on failure as well, so the presenter never stays marked
            // busy after an error; the error goes to the info dialog only if one is open.
            val err = value as Throwable?
            val presenter = consumer.target as LiveMicRoomPresenter
            presenter.followInProgress = false
            val dialog: LiveMicRoomInfoDialog? = presenter.infoDialog
            if (dialog != null) {
                dialog.handleError(err)
            }
            TraceLogger.end("LiveMicRoomPresenter@26f1.follow$2")
        }

        @JvmStatic
        fun acceptUnFollow(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveMicRoomPresenter@26f1.unFollow$1")
            // Success needs no handling here beyond the trace bracket.
            TraceLogger.end("LiveMicRoomPresenter@26f1.unFollow$1")
        }

        @JvmStatic
        fun acceptUnFollowError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveMicRoomPresenter@26f1.unFollow$2")
            // The flag is not touched here, unlike the follow failure path; only the dialog, if
            // present, gets the error.
            val err = value as Throwable?
            val dialog: LiveMicRoomInfoDialog? = (consumer.target as LiveMicRoomPresenter).infoDialog
            if (dialog != null) {
                dialog.handleError(err)
            }
            TraceLogger.end("LiveMicRoomPresenter@26f1.unFollow$2")
        }

        @JvmStatic
        fun acceptInvokeInPortrait(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("UIUtilsKt@5d28.invokeInPortrait$1")
            (consumer.target as Function0<*>).invoke()
            TraceLogger.end("UIUtilsKt@5d28.invokeInPortrait$1")
        }

        @JvmStatic
        fun acceptPipConfig(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("PipGuideDialogWidget@94fb.getPipConfig$1")
            // The callback is always invoked exactly once: true only when the response, its data
            // and shouldPromptUserPip are all present and set, and false for every other case,
            // including a null response.
            val response = value as GetPipConfigResult?
            val data = if (response != null) response.data else null
            if (response != null && data != null && data.shouldPromptUserPip) {
                (consumer.target as Function1<Any?, *>).invoke(true)
            } else {
                (consumer.target as Function1<Any?, *>).invoke(false)
            }
            TraceLogger.end("PipGuideDialogWidget@94fb.getPipConfig$1")
        }

        @JvmStatic
        fun acceptGiftGuideJsbAction(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("GiftGuideWidget@74d1.giftGuideJSBActionHandler$1")
            // Handles bridge messages from the guide web view. Each known action replies through
            // msg.callback. Unknown actions get no reply at all.
            val msg = value as JsBridgeMessage
            when (msg.action) {
                "close" -> {
                    (consumer.target as GiftGuideWidget).presenter().trackClick(msg.id)
                    (consumer.target as GiftGuideWidget).presenter().dispatchAction(GiftGuideAction.USER_CLOSE, "", false, false)
                    // Close tracks the click, dispatches USER_CLOSE, and replies with an empty
                    // JSON object.
                    msg.callback.invoke(JSONObject())
                }
                "fetch" -> {
                    // Fetch serializes the current guide message with the shared Gson instance and
                    // replies with it as a JSON object; nothing is tracked or dispatched.
                    val json1 = JSONObject(GsonProtectorUtils.toJson(GsonHolder4.gson(), (consumer.target as GiftGuideWidget).guideMessage))
                    msg.callback.invoke(json1)
                }
                "send_click" -> {
                    (consumer.target as GiftGuideWidget).presenter().trackClick(msg.id)
                    val widget = consumer.target as GiftGuideWidget
                    val guide = widget.guideMessage
                    if (guide != null) {
                        // The gift is sent only when a guide message exists, but the reply and the
                        // SEND dispatch below happen either way.
                        widget.presenter().sendGift(guide)
                    }
                    msg.callback.invoke(JSONObject())
                    (consumer.target as GiftGuideWidget).presenter().dispatchAction(GiftGuideAction.SEND, "", false, false)
                }
                "schema_click" -> {
                    (consumer.target as GiftGuideWidget).presenter().trackClick(msg.id)
                    val widget = consumer.target as GiftGuideWidget
                    val guide = widget.guideMessage
                    if (guide != null) {
                        // Same order as send_click, except the widget's context and the message's
                        // extra data are also passed along.
                        widget.presenter().sendGiftWithExtra(widget.context, guide, msg.extra)
                    }
                    msg.callback.invoke(JSONObject())
                    (consumer.target as GiftGuideWidget).presenter().dispatchAction(GiftGuideAction.SEND, "", false, false)
                }
                else -> {
                }
            }
            TraceLogger.end("GiftGuideWidget@74d1.giftGuideJSBActionHandler$1")
        }

        @JvmStatic
        fun acceptPurchaseConfirmation(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SeriesPaymentServiceImpl@a944.pollPurchaseConfirmation$2")
            val service = consumer.target as SeriesPaymentServiceImpl
            // The runnable is built for the service whether or not it can run at once.
            val runnable = ActionRunnable23(service, true, 2)
            // run right away on the main thread, otherwise hand it to the service's handler
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // On the main thread it runs at once; from any other thread it is posted to the
                // service's handler instead of running here.
                runnable.run()
            } else {
                ViewUtils.postRunnable(service.handler, runnable)
            }
            TraceLogger.end("SeriesPaymentServiceImpl@a944.pollPurchaseConfirmation$2")
        }

        @JvmStatic
        fun acceptRefundSuccess(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SeriesPaymentServiceImpl@a944.requestRefund$1")
            // The callback is optional; a null target makes a successful refund a no-op apart from
            // tracing.
            val cb = consumer.target as Function0<*>?
            if (cb != null) {
                cb.invoke()
            }
            TraceLogger.end("SeriesPaymentServiceImpl@a944.requestRefund$1")
        }

        @JvmStatic
        fun acceptRefundError(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SeriesPaymentServiceImpl@a944.requestRefund$2")
            (consumer.target as Function1<Any?, *>).invoke(value)
            TraceLogger.end("SeriesPaymentServiceImpl@a944.requestRefund$2")
        }

        @JvmStatic
        fun acceptAutoDestroy(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("MultiGuestTopLivePushCardFragment@df29.autoDestroy$1")
            (consumer.target as MultiGuestTopLivePushCardFragment).dismiss()
            TraceLogger.end("MultiGuestTopLivePushCardFragment@df29.autoDestroy$1")
        }

        @JvmStatic
        fun acceptPrivilegeConfig(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("HeaderCell@5d5c.initDataChannel$2$1")
            // The red dot follows the cell's stored privilege config, not the emitted value.
            val cell = consumer.target as HeaderCell
            val config: PrivilegeCenterConfig? = cell.privilegeConfig
            val entrance: QueryUserPrivilegesResponse.EntranceConfig? = if (config != null) config.entranceConfig else null
            // Visible only when the config, its entrance config and showRedDot are all present and
            // true; any missing piece hides the dot.
            val show = entrance != null && entrance.showRedDot
            cell.setRedDotVisible(show)
            TraceLogger.end("HeaderCell@5d5c.initDataChannel$2$1")
        }

        @JvmStatic
        fun acceptRegisterEvent(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveLandNoMoreFragment@a1b7.register$2")
            // Null events are dropped without reaching the fragment.
            val event = value as EnterRoomEvent?
            if (event != null) {
                (consumer.target as LiveLandNoMoreFragment).onEvent(event)
            }
            TraceLogger.end("LiveLandNoMoreFragment@a1b7.register$2")
        }

        @JvmStatic
        fun acceptBeaconParentStart(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("GiftBeaconBubbleLeaf@3eb2.doOnParentStart$1")
            val leaf = consumer.target as GiftBeaconBubbleLeaf
            // Continues only when the beacon and bubble views are equal; after that the beacon
            // must be visible, an item holder present, and sponsor info found for its sort key.
            if (leaf.beaconView == leaf.bubbleView) {
                val beacon: View? = (consumer.target as GiftBeaconBubbleLeaf).beaconView
                if (beacon != null && beacon.visibility == View.VISIBLE) {
                    val holder = (consumer.target as GiftBeaconBubbleLeaf).itemHolder
                    if (holder != null) {
                        // Looks up sponsor info by the holder's sort key; no match leaves the
                        // bubble as it is.
                        val sponsor = SponsorInfoParser.findSponsorInfo(holder.sortKey(), null)
                        if (sponsor != null) {
                            val bubble = (consumer.target as GiftBeaconBubbleLeaf).bubbleView
                            if (bubble != null) {
                                // Pushes the current count, the count left to sponsor, and whether
                                // sponsoring is allowed into the bubble.
                                bubble.updateProgress(sponsor.currentCount, sponsor.leftCountToSponsor, sponsor.canSponsor)
                            }
                        }
                    }
                }
            }
            TraceLogger.end("GiftBeaconBubbleLeaf@3eb2.doOnParentStart$1")
        }

        @JvmStatic
        fun acceptPreloadGiftIcons(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("GiftWidgetPreloadManager@e1a5.preloadGiftIcons$2")
            val gifts = value as List<Gift>
            // When preloading is disabled the whole gift list is ignored.
            if (!(consumer.target as GiftPanelPredictor).preloadDisabled) {
                val giftIds = ArrayList<Long>(CollectionUtils.capacityOf(gifts, 10))
                for (gift in gifts) {
                    giftIds.add(gift.id)
                }
                val predictor = consumer.target as GiftPanelPredictor
                for (gift in gifts) {
                    // Prefers the image from GiftColorUtils and falls back to the gift's icon;
                    // icons and preview images go into separate caches.
                    val imageModel: ImageModel? = GiftColorUtils.getGiftImage(gift) ?: gift.icon
                    if (imageModel != null) {
                        GiftPanelPredictor.preload(imageModel, predictor.iconCache)
                    }
                    val previewImage: ImageModel? = gift.previewImage
                    if (previewImage != null) {
                        GiftPanelPredictor.preload(previewImage, predictor.previewCache)
                    }
                }
            }
            TraceLogger.end("GiftWidgetPreloadManager@e1a5.preloadGiftIcons$2")
        }

        @JvmStatic
        fun acceptWalletInfo(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("GiftPanelBottomLeaf@1211.initWalletInfo$1")
            val view = consumer.target as GiftRechargeEntryView
            // Wallet info is fetched from the wallet center found through the service locator each
            // time this runs.
            val wc: IWalletCenter = ServiceLocator7.get(IWalletService::class.java).walletCenter()
            val leaf = view.leaf
            // A null leaf counts as not started. In that case, or in any state other than START,
            // only the stored wallet info is refreshed.
            if ((if (leaf != null) leaf.stateHolder.state else null) != LeafState.START) {
                view.walletInfo = wc.currentWalletInfo()
            } else {
                view.walletInfo = wc.currentWalletInfo()
                // Only a started leaf also redraws the coin text and the touch point from the
                // wallet info just stored.
                view.updateCoinText()
                view.refreshTouchPoint()
            }
            TraceLogger.end("GiftPanelBottomLeaf@1211.initWalletInfo$1")
        }
    }
}
