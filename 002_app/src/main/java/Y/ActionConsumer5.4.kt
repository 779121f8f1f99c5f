/*
 * These static handlers receive a ActionConsumer5 and a value `o`. Each handler casts the
 * consumer's shared `target` field to the object it acts on, and casts `o` to the event, response
 * or Throwable it expects. The handlers cover subscription purchase flows, gift panel setup,
 * viewer-wishes presenters, recharge panel state, wallet display and a few view tweaks. Failures
 * in the purchase flows go out as PaymentStep/PaymentResult5 statuses on a PaymentCallback3, or as
 * events on SeriesSubscriptionServiceImpl. Every handler except accept172 wraps its work in
 * TraceLogger.begin and end calls with the same label. `target` must be set to the right type
 * before a handler runs, because a mismatched cast throws.
 */
package Y

import app.ui.AbilityLocator
import app.ui.ApiException
import app.ui.ApiException2
import app.ui.ClickEventReporter
import app.ui.Consumer2
import app.ui.DeferredResult
import app.ui.Emitter3
import app.ui.EmoteFlags
import app.ui.ErrorSource
import app.ui.ExpandableTextHolder
import app.ui.GiftBoosterEvent
import app.ui.GiftPanelLeaf
import app.ui.GiftSyncCallback
import app.ui.InProgressEvent
import app.ui.Logger13
import app.ui.PanelStateController
import app.ui.PaymentCallback3
import app.ui.PaymentResult5
import app.ui.PaymentStep
import app.ui.PurchaseAction
import app.ui.SchemaParams
import app.ui.ServiceLocator7
import app.ui.StringBuilderUtils
import app.ui.StringResError
import app.ui.TraceLogger
import app.ui.ViewUtils4
import app.ui.ViewerWishesSettingPresenter
import app.ui.ViewerWishesSettingPresenter2
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.wallet.IWalletService
import com.bytedance.android.livesdk.game.chatroom.drawer.category.ability.IFragmentVisibleAbility
import com.bytedance.android.livesdk.game.chatroom.drawer.category.assem.GameDrawerCategoryMixedAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.widget.LiveNewGiftBottomWidget
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.revenue.level.api.event.OpenFansClubPageEvent
import com.bytedance.android.livesdk.viewer_picks.model.PanelGiftIDsResponse
import com.ss.android.ugc.aweme.series.vip.serviceimpl.SeriesSubscriptionServiceImpl
import java.util.NoSuchElementException

/**
 * Adapts the Consumer2 contract to many small static handlers that share one receiver slot,
 * `target`, instead of one class per callback.
 */
class ActionConsumer5 : Consumer2
{
    // Holds the receiver for whichever handler runs. Some handlers cast it to a nullable type and
    // do nothing when it is null; the others require a non-null value of the exact type.
    var target: Any? = null

    // The handlers are @JvmStatic and take the consumer as an explicit argument, so callers can
    // invoke them as plain static methods.
    companion object
    {
        @JvmStatic
        fun accept155(consumer: ActionConsumer5, o: Any?)
        {
            // Passes the failure straight to the Emitter3's onError. `o` must be a Throwable and
            // target must be non-null.
            TraceLogger.begin("RecentMusicRepository@7dc0.recentMusicList\$2\$2")
            val error = o as Throwable
            val target = consumer.target as Emitter3
            target.onError(error)
            TraceLogger.end("RecentMusicRepository@7dc0.recentMusicList\$2\$2")
        }

        @JvmStatic
        fun accept156(consumer: ActionConsumer5, o: Any?)
        {
            TraceLogger.begin("LocalCurrencyMessageHandler@a6f4.showMessage\$2")
            val holder = consumer.target as ExpandableTextHolder
            // Hides both the content view and the icon view before cancelling any scheduled task,
            // so the holder ends up hidden even when no task is pending.
            ViewUtils4.hide(holder.contentView)
            ViewUtils4.hide(holder.iconView)
            // If pendingTask is null nothing is cancelled. Otherwise the task is handed to the
            // holder's own taskRunner.
            holder.pendingTask?.let(holder.taskRunner::cancel)
            TraceLogger.end("LocalCurrencyMessageHandler@a6f4.showMessage\$2")
        }

        @JvmStatic
        fun accept157(consumer: ActionConsumer5, o: Any?)
        {
            // Ignores `o`. It only announces that a cancel is in progress for this series by
            // pushing an InProgressEvent onto the shared eventSubject.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.cancel\$1")
            val impl = consumer.target as SeriesSubscriptionServiceImpl
            val subject = impl.eventSubject
            subject.onNext(InProgressEvent(PurchaseAction.CANCEL, impl.seriesId))
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.cancel\$1")
        }

        @JvmStatic
        fun accept158(consumer: ActionConsumer5, o: Any?)
        {
            // Reports that polling succeeded, with no code, message or error source. When target
            // is null the report is skipped.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.reactivateAndPay\$pay\$3\$4\$6")
            (consumer.target as PaymentCallback3?)?.onPaymentStatus(PaymentStep.POLLING, PaymentResult5.SUCCESS, null, null, null)
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.reactivateAndPay\$pay\$3\$4\$6")
        }

        @JvmStatic
        fun accept159(consumer: ActionConsumer5, o: Any?)
        {
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.cancel\$2\$3")
            // NoSuchElementException picks the first string resource and any other error picks the
            // second. For example, an IOException leads to StringResError(seriesId, 2131835924).
            val resId = if (o is NoSuchElementException) 2131849737 else 2131835924
            val impl = consumer.target as SeriesSubscriptionServiceImpl
            val subject = impl.eventSubject
            subject.onNext(StringResError(impl.seriesId, resId))
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.cancel\$2\$3")
        }

        @JvmStatic
        fun accept16(consumer: ActionConsumer5, o: Any?)
        {
            // Runs after the gift panel's data arrives. The loaded flag is set before the config
            // helper is refreshed.
            TraceLogger.begin("GiftPanelLeafV2@f893.initData\$13")
            val leaf = consumer.target as GiftPanelLeaf
            leaf.isPanelDataLoaded = true
            val helper = leaf.getConfigHelper()
            val target = consumer.target as GiftPanelLeaf
            val pages: ArrayList<GiftPage> = target.giftPages
            // Gives the config helper the current page type, the current gift id and the full page
            // list in one call. Each cast of target reads the same GiftPanelLeaf.
            helper.updateGiftPages(target.getCurrentPageType(), (consumer.target as GiftPanelLeaf).getCurrentGiftId(), pages)
            TraceLogger.end("GiftPanelLeafV2@f893.initData\$13")
        }

        @JvmStatic
        fun accept160(consumer: ActionConsumer5, o: Any?)
        {
            // Maps a polling failure from the reactivate flow to a POLLING/FAILED status. The
            // error source is null here, unlike the precheck handlers, which pass CLIENT.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.reactivateAndPay\$pay\$3\$4\$7")
            val throwable = o as Throwable
            // NoSuchElementException is the one case reported as exhausted polling retries, with
            // code -1.
            val isTimeout = throwable is NoSuchElementException
            (consumer.target as PaymentCallback3?)?.let { callback ->
                val step = PaymentStep.POLLING
                val result = PaymentResult5.FAILED
                val code: Int?
                val message: String?
                when {
                    isTimeout -> {
                        code = -1
                        message = "polling retry exhausted"
                    }
                    else -> {
                        // An ApiException has its error code read through ApiException2. Any other
                        // Throwable leaves the code null.
                        val apiException = if (throwable is ApiException) throwable as ApiException2 else null
                        if (apiException != null) {
                            code = apiException.getErrorCode()
                            message = throwable.message
                        } else {
                            code = null
                            message = throwable.message
                        }
                    }
                }
                // Worked cases: NoSuchElementException sends (-1, "polling retry exhausted"). An
                // ApiException with code 4001 sends (4001, its message). An IllegalStateException
                // sends (null, its message, possibly null).
                callback.onPaymentStatus(step, result, code, message, null)
            }
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.reactivateAndPay\$pay\$3\$4\$7")
        }

        @JvmStatic
        fun accept161(consumer: ActionConsumer5, o: Any?)
        {
            // Handles a failure before the change-plan order is created. It always reports
            // CREATE_ORDER/FAILED with code -1 and source CLIENT.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.changePlanAndPay\$2")
            val throwable = o as Throwable
            (consumer.target as PaymentCallback3?)?.let { callback ->
                val code = -1
                // Falls back to fixed text when the Throwable has no message, so the callback
                // never receives a null message from this path.
                val message: String = throwable.message ?: "change-plan precheck failed"
                callback.onPaymentStatus(PaymentStep.CREATE_ORDER, PaymentResult5.FAILED, code, message, ErrorSource.CLIENT)
            }
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.changePlanAndPay\$2")
        }

        @JvmStatic
        fun accept162(consumer: ActionConsumer5, o: Any?)
        {
            // Unlike the precheck handler, this path notifies no PaymentCallback3. It acts only on
            // timeouts, as judged by isTimeoutException, and drops every other error silently.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.changePlanAndPay\$3")
            val throwable = o as Throwable
            (consumer.target as SeriesSubscriptionServiceImpl).let {
                if (SeriesSubscriptionServiceImpl.isTimeoutException(throwable)) {
                    val target = consumer.target as SeriesSubscriptionServiceImpl
                    // Sends a purchase event built from buildErrorMessage(null) through the
                    // service's own emitPurchaseEvent. Target must be a non-null
                    // SeriesSubscriptionServiceImpl.
                    target.emitPurchaseEvent(target.buildErrorMessage(null))
                }
            }
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.changePlanAndPay\$3")
        }

        @JvmStatic
        fun accept163(consumer: ActionConsumer5, o: Any?)
        {
            // Same precheck mapping as the change-plan flow, with a subscription-specific fallback
            // message: CREATE_ORDER/FAILED, code -1, source CLIENT.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.subscribeAndPay\$2")
            val throwable = o as Throwable
            (consumer.target as PaymentCallback3?)?.let { callback ->
                val code = -1
                val message: String = throwable.message ?: "subscription precheck failed"
                callback.onPaymentStatus(PaymentStep.CREATE_ORDER, PaymentResult5.FAILED, code, message, ErrorSource.CLIENT)
            }
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.subscribeAndPay\$2")
        }

        @JvmStatic
        fun accept164(consumer: ActionConsumer5, o: Any?)
        {
            // Same timeout-only handling as the change-plan flow. Non-timeout errors produce no
            // event.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.subscribeAndPay\$3")
            val throwable = o as Throwable
            (consumer.target as SeriesSubscriptionServiceImpl).let {
                if (SeriesSubscriptionServiceImpl.isTimeoutException(throwable)) {
                    val target = consumer.target as SeriesSubscriptionServiceImpl
                    target.emitPurchaseEvent(target.buildErrorMessage(null))
                }
            }
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.subscribeAndPay\$3")
        }

        @JvmStatic
        fun accept165(consumer: ActionConsumer5, o: Any?)
        {
            // Same polling-failure mapping as the reactivate flow. NoSuchElementException gives -1
            // and a fixed message, ApiException gives its code, and anything else gives a null
            // code.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.changePlanAndPay\$pay\$3\$3\$5")
            val throwable = o as Throwable
            val isTimeout = throwable is NoSuchElementException
            (consumer.target as PaymentCallback3?)?.let { callback ->
                val step = PaymentStep.POLLING
                val result = PaymentResult5.FAILED
                val code: Int?
                val message: String?
                when {
                    isTimeout -> {
                        code = -1
                        message = "polling retry exhausted"
                    }
                    else -> {
                        val apiException = if (throwable is ApiException) throwable as ApiException2 else null
                        if (apiException != null) {
                            code = apiException.getErrorCode()
                            message = throwable.message
                        } else {
                            code = null
                            message = throwable.message
                        }
                    }
                }
                callback.onPaymentStatus(step, result, code, message, null)
            }
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.changePlanAndPay\$pay\$3\$3\$5")
        }

        @JvmStatic
        fun accept166(consumer: ActionConsumer5, o: Any?)
        {
            // Same precheck mapping again, for reactivation, with its own fallback message when
            // the Throwable's message is null.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.reactivateAndPay\$2")
            val throwable = o as Throwable
            (consumer.target as PaymentCallback3?)?.let { callback ->
                val code = -1
                val message: String = throwable.message ?: "reactivate precheck failed"
                callback.onPaymentStatus(PaymentStep.CREATE_ORDER, PaymentResult5.FAILED, code, message, ErrorSource.CLIENT)
            }
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.reactivateAndPay\$2")
        }

        @JvmStatic
        fun accept167(consumer: ActionConsumer5, o: Any?)
        {
            // Timeout-only handling for reactivation. A purchase event is emitted only when
            // isTimeoutException accepts the Throwable.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.reactivateAndPay\$3")
            val throwable = o as Throwable
            (consumer.target as SeriesSubscriptionServiceImpl).let {
                if (SeriesSubscriptionServiceImpl.isTimeoutException(throwable)) {
                    val target = consumer.target as SeriesSubscriptionServiceImpl
                    target.emitPurchaseEvent(target.buildErrorMessage(null))
                }
            }
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.reactivateAndPay\$3")
        }

        @JvmStatic
        fun accept168(consumer: ActionConsumer5, o: Any?)
        {
            // Polling-failure mapping for the subscribe flow, identical in outcome to the other
            // POLLING/FAILED handlers.
            TraceLogger.begin("SeriesSubscriptionServiceImpl@3758.subscribeAndPay\$pay\$3\$3\$6")
            val throwable = o as Throwable
            val isTimeout = throwable is NoSuchElementException
            (consumer.target as PaymentCallback3?)?.let { callback ->
                val step = PaymentStep.POLLING
                val result = PaymentResult5.FAILED
                val code: Int?
                val message: String?
                when {
                    isTimeout -> {
                        code = -1
                        message = "polling retry exhausted"
                    }
                    else -> {
                        val apiException = if (throwable is ApiException) throwable as ApiException2 else null
                        if (apiException != null) {
                            code = apiException.getErrorCode()
                            message = throwable.message
                        } else {
                            code = null
                            message = throwable.message
                        }
                    }
                }
                callback.onPaymentStatus(step, result, code, message, null)
            }
            TraceLogger.end("SeriesSubscriptionServiceImpl@3758.subscribeAndPay\$pay\$3\$3\$6")
        }

        @JvmStatic
        fun accept169(consumer: ActionConsumer5, o: Any?)
        {
            // Ignores `o` and calls onShow on the panel controller. It does nothing when target is
            // null.
            TraceLogger.begin("RechargeUtilKt@d250.queryDiamondList\$2\$1")
            (consumer.target as PanelStateController?)?.onShow()
            TraceLogger.end("RechargeUtilKt@d250.queryDiamondList\$2\$1")
        }

        @JvmStatic
        fun accept17(consumer: ActionConsumer5, o: Any?)
        {
            // Clears the item label when the booster amount is zero and shows the event's label
            // otherwise. For example, amount 0L sets "" and amount 5L sets event.label.
            TraceLogger.begin("GiftPanelLeafV2@f893.initData\$14")
            val event = o as GiftBoosterEvent
            if (event.amount == 0L) {
                (consumer.target as GiftPanelLeaf).updateItemLabel("")
            } else {
                (consumer.target as GiftPanelLeaf).updateItemLabel(event.label)
            }
            TraceLogger.end("GiftPanelLeafV2@f893.initData\$14")
        }

        @JvmStatic
        fun accept170(consumer: ActionConsumer5, o: Any?)
        {
            // Counterpart of accept169: calls onHide on the same kind of controller, and skips the
            // call when target is null.
            TraceLogger.begin("RechargeUtilKt@d250.queryDiamondList\$2\$2")
            (consumer.target as PanelStateController?)?.onHide()
            TraceLogger.end("RechargeUtilKt@d250.queryDiamondList\$2\$2")
        }

        @JvmStatic
        fun accept171(consumer: ActionConsumer5, o: Any?)
        {
            // Completes the deferred result with null whatever `o` holds.
            TraceLogger.begin("RechargeUtilKt@d250.queryProductDetail\$2\$2")
            (consumer.target as DeferredResult).complete(null)
            TraceLogger.end("RechargeUtilKt@d250.queryProductDetail\$2\$2")
        }

        // Posts an OpenFansClubPageEvent on the EmoteFlags data channel with "comment_panel" and
        // the remaining SchemaParams arguments as written. This is the only handler with no trace
        // bracket.
        @JvmStatic
        fun accept172(consumer: ActionConsumer5, o: Any?)
        {
            (consumer.target as EmoteFlags).dataChannel.post(OpenFansClubPageEvent::class.java, SchemaParams("comment_panel", true, false, null, 0, null, null, null, null, 496))
        }

        @JvmStatic
        fun accept173(consumer: ActionConsumer5, o: Any?)
        {
            TraceLogger.begin("ViewerWishesSettingsPresenterOld@d31a.requestGiftPickIdList\$1")
            // A null response, or a response whose data is null, leaves both presenter fields
            // null. Data that is not PanelGiftIDsResponse.Data makes the cast throw.
            val response = o as BaseResponse<*>?
            val presenter = consumer.target as ViewerWishesSettingPresenter
            // topGiftIds goes into pendingGiftIds and giftIds goes into getPendingGiftIds.
            presenter.pendingGiftIds = (response?.data as PanelGiftIDsResponse.Data?)?.topGiftIds
            presenter.getPendingGiftIds = (response?.data as PanelGiftIDsResponse.Data?)?.giftIds
            TraceLogger.end("ViewerWishesSettingsPresenterOld@d31a.requestGiftPickIdList\$1")
        }

        @JvmStatic
        fun accept174(consumer: ActionConsumer5, o: Any?)
        {
            // Notifies the GiftSyncCallback first, skipping it when target is null. Logging then
            // runs in every case.
            TraceLogger.begin("ViewerWishesSettingsPresenterOld@d31a.requestSettingsList\$2")
            val throwable = o as Throwable
            (consumer.target as GiftSyncCallback?)?.let { callback ->
                val message: String = ClickEventReporter.errorMessageOf(throwable)
                callback.onFailed(message)
            }
            // The builder comes from StringBuilderUtils.obtain, and release yields the text passed
            // to Logger13. The two calls are made as a pair.
            val sb: StringBuilder = StringBuilderUtils.obtain()
            sb.append("startViewerWishesSettingsPage failed, t = ")
            sb.append(throwable)
            sb.append(", t.message = ")
            sb.append(throwable.message)
            sb.append(" stack trace = ")
            // Includes the full stack trace frames as an array string, so the log line can be
            // long.
            sb.append(throwable.stackTrace.contentToString())
            Logger13.error("ViewerWishesSettingPresenter", StringBuilderUtils.release(sb))
            TraceLogger.end("ViewerWishesSettingsPresenterOld@d31a.requestSettingsList\$2")
        }

        @JvmStatic
        fun accept175(consumer: ActionConsumer5, o: Any?)
        {
            // Same mapping as accept173 for ViewerWishesSettingPresenter2: topGiftIds goes to
            // panelGiftIds and giftIds goes to pickedGiftIds. A null response clears both.
            TraceLogger.begin("ViewerWishesSettingsPresenter@547f.requestGiftPickIdList\$1")
            val response = o as BaseResponse<*>?
            val presenter = consumer.target as ViewerWishesSettingPresenter2
            presenter.panelGiftIds = (response?.data as PanelGiftIDsResponse.Data?)?.topGiftIds
            presenter.pickedGiftIds = (response?.data as PanelGiftIDsResponse.Data?)?.giftIds
            TraceLogger.end("ViewerWishesSettingsPresenter@547f.requestGiftPickIdList\$1")
        }

        @JvmStatic
        fun accept176(consumer: ActionConsumer5, o: Any?)
        {
            // Clears itemOperationInProgress before switching the view to its empty state, then
            // logs the error message at warn level.
            TraceLogger.begin("ViewerWishesSettingsPresenterOld@d31a.updateViewerWishesSettingsForServer\$3")
            val throwable = o as Throwable
            val presenter = consumer.target as ViewerWishesSettingPresenter
            presenter.itemOperationInProgress = false
            val view = presenter.view
            throwable.message
            view.showEmpty()
            Logger13.warn("ViewerWishesSettingPresenter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateViewerWishesSettingsForServer error , t = ").append(throwable.message)))
            TraceLogger.end("ViewerWishesSettingsPresenterOld@d31a.updateViewerWishesSettingsForServer\$3")
        }

        @JvmStatic
        fun accept177(consumer: ActionConsumer5, o: Any?)
        {
            // Same failure path as accept174 for the newer presenter. The callback is notified
            // when present, then the error and stack trace are logged.
            TraceLogger.begin("ViewerWishesSettingsPresenter@547f.requestSettingsList\$2")
            val throwable = o as Throwable
            (consumer.target as GiftSyncCallback?)?.let { callback ->
                val message: String = ClickEventReporter.errorMessageOf(throwable)
                callback.onFailed(message)
            }
            val sb: StringBuilder = StringBuilderUtils.obtain()
            sb.append("startViewerWishesSettingsPage failed, t = ")
            sb.append(throwable)
            sb.append(", t.message = ")
            sb.append(throwable.message)
            sb.append(" stack trace = ")
            sb.append(throwable.stackTrace.contentToString())
            Logger13.error("ViewerWishesSettingPresenter", StringBuilderUtils.release(sb))
            TraceLogger.end("ViewerWishesSettingsPresenter@547f.requestSettingsList\$2")
        }

        @JvmStatic
        fun accept178(consumer: ActionConsumer5, o: Any?)
        {
            // Ends editing mode on the presenter, shows the empty state and logs a warning with
            // the Throwable's message.
            TraceLogger.begin("ViewerWishesSettingsPresenter@547f.updateViewerWishesSettingsForServer\$3")
            val throwable = o as Throwable
            val presenter = consumer.target as ViewerWishesSettingPresenter2
            presenter.editing = false
            val view = presenter.view
            throwable.message
            view.showEmpty()
            Logger13.warn("ViewerWishesSettingPresenter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateViewerWishesSettingsForServer error , t = ").append(throwable.message)))
            TraceLogger.end("ViewerWishesSettingsPresenter@547f.updateViewerWishesSettingsForServer\$3")
        }

        @JvmStatic
        fun accept179(consumer: ActionConsumer5, o: Any?)
        {
            // Finds the owner of the assem, looks up that owner's IFragmentVisibleAbility and asks
            // it to re-evaluate visibility. When no ability is registered, nothing happens.
            TraceLogger.begin("GameDrawerCategoryMixedAssem@5cbe.setSmallViewHolderCallback\$1")
            val target = consumer.target as GameDrawerCategoryMixedAssem
            val fragment = AbilityLocator.ownerOf(target)
            val visibility = AbilityLocator.find(fragment, IFragmentVisibleAbility::class.java, null)
            visibility?.notifyVisibilityChanged()
            TraceLogger.end("GameDrawerCategoryMixedAssem@5cbe.setSmallViewHolderCallback\$1")
        }

        @JvmStatic
        fun accept18(consumer: ActionConsumer5, o: Any?)
        {
            // Starts the gift panel's model job and ignores `o`.
            TraceLogger.begin("GiftPanelLeafV2@f893.initData\$15")
            (consumer.target as GiftPanelLeaf).launchModelJob()
            TraceLogger.end("GiftPanelLeafV2@f893.initData\$15")
        }

        @JvmStatic
        fun accept180(consumer: ActionConsumer5, o: Any?)
        {
            // Updates the coin amount only while the widget's view is valid. Otherwise the wallet
            // is not queried and nothing changes.
            TraceLogger.begin("LiveNewGiftBottomWidget@e9ff.initWalletInfo\$1")
            val widget = consumer.target as LiveNewGiftBottomWidget
            if (widget.isViewValid()) {
                // Reads the current coin amount from the wallet center of the IWalletService found
                // through ServiceLocator7, at the moment the handler runs.
                widget.setCoinAmount(ServiceLocator7.getService(IWalletService::class.java).walletCenter().getCoinAmount())
            }
            TraceLogger.end("LiveNewGiftBottomWidget@e9ff.initWalletInfo\$1")
        }
    }
}
