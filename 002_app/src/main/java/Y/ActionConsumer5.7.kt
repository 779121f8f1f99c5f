/*
 * Reacts to results and errors from reactive subscriptions by forwarding each value to one object
 * held in `target`. Every static `acceptN` method takes the consumer and the emitted value, casts
 * both to the types that callback expects, and updates that object: gift panel clicks and gift
 * sends, follow results, feed loading, keyboard margins, wallet balance, the exchange tax and
 * identity-check flow, recharge notices and vouchers, and the task and follow widgets. Each body
 * sits between a `TraceLogger.beginSection`/`endSection` pair with the same label, so any new body
 * needs both calls with matching strings. Success and error callbacks for one request usually come
 * as adjacent pairs that clear the same state.
 */
package Y

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import androidx.lifecycle.MutableLiveData
import app.ui.AssetDownloadCallback
import app.ui.AssetDownloader
import app.ui.BackpackEntryViewHolder
import app.ui.BalanceInfoHolder
import app.ui.CachePolicy
import app.ui.CoinVersionReporter
import app.ui.Consumer2
import app.ui.EventChannel4
import app.ui.EventLogger12
import app.ui.EventReporter10
import app.ui.ExchangeChecker
import app.ui.FollowHandler
import app.ui.GiftBatchEvent
import app.ui.GiftPanelBottomLeaf
import app.ui.GiftPanelLeaf
import app.ui.JsonUtils2
import app.ui.KeyboardStatusEvent
import app.ui.KycPrecheckResult
import app.ui.ListUtils4
import app.ui.Logger13
import app.ui.MapUtils2
import app.ui.ObservableFactory2
import app.ui.OrderStore
import app.ui.PanelStateController
import app.ui.ResourceUtils
import app.ui.ResponseMapper
import app.ui.StringBuilderUtils
import app.ui.TaskAnimationData
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.ViewUtils4
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.multilive.MultiLiveFeedsEntryFragment
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedPublicScreenWidget
import com.bytedance.android.live.wallet.WalletCenterKt
import com.bytedance.android.live.wallet.data.model.exchange.ExchangeThresholdInfoData
import com.bytedance.android.live.wallet.viewmodel.exchange.ExchangeDialogVM
import com.bytedance.android.live.wallet.viewmodel.exchange.ExchangeTaxDialogVM
import com.bytedance.android.live.wallet.viewmodel.exchange.base.ExchangeFirstStageVM
import com.bytedance.android.live.walletnew.BaseRechargeViewModel
import com.bytedance.android.live.walletnew.RechargeViewModel
import com.bytedance.android.livesdk.broadcast.interaction.widget.task_animation.TaskFinishAnimationWidget
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveEndCardWidget
import com.bytedance.android.livesdk.chatroom.widget.followguide.FollowGuideAbsWidget
import com.bytedance.android.livesdk.livesetting.broadcast.LiveBroadcastTaskResourceIdSetting
import com.bytedance.android.livesdk.wallet.NoticesResult
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.mt.protector.impl.collections.ListProtector
import alrelin.api.wallet.tiktok.GetTotalBalanceResponse

// Holds the static callback bodies that react to observable results for one
// wrapped target, covering gift, follow, exchange, recharge and widget updates.
open class ActionConsumer5 : Consumer2<Any?> {
    /**
     * Untyped receiver shared by every callback; each `acceptN` casts it to the class it needs, so
     * a target of the wrong type fails with a ClassCastException inside that callback.
     */
    @JvmField
    var target: Any? = null

    companion object {
        /**
         * Closes the panel controller; the nullable cast makes a null target a no-op, while a
         * non-null target of another type still throws.
         */
        @JvmStatic
        fun accept4(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("FetchProductDetailsMethod@6f21.handle\$disposable\$1")
            (consumer.target as PanelStateController?)?.close()
            TraceLogger.endSection("FetchProductDetailsMethod@6f21.handle\$disposable\$1")
        }

        /**
         * Marks the map held in `target` with status "success" before logging it, so the caller's
         * own map also keeps that entry afterwards because it is changed in place.
         */
        @JvmStatic
        fun accept3(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ExchangeTaxUtil@42b9.getExchangeThresholdInfo$3")
            @Suppress("UNCHECKED_CAST")
            val obj = consumer.target as MutableMap<Any?, Any?>
            obj.put("status", "success")
            EventLogger12.logEvent(
                EventReporter10.DEFAULT, EventChannel4.BOTH, "livesdk_exchange_threshold_return",
                JsonUtils2.toStringMap(MapUtils2.toMap(obj))
            )
            TraceLogger.endSection("ExchangeTaxUtil@42b9.getExchangeThresholdInfo$3")
        }

        /**
         * Works only on children the layout manager currently has attached, not the whole adapter.
         * The subscription is disposed after any non-empty scan, whether or not a matching entry
         * was clicked; with no adapter, layout manager or children it stays alive, so a later
         * emission scans again.
         */
        @JvmStatic
        fun accept26(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("GiftPanelBottomLeaf@1211.doOnParentStart$1")
            val target = consumer.target as GiftPanelBottomLeaf
            val recyclerView = target.giftRecyclerView
            if (recyclerView != null) {
                val layoutManager = recyclerView.layoutManager
                if (layoutManager != null) {
                    val childCount = layoutManager.childCount
                    if (childCount != 0) {
                        // Clicks the first visible entry whose count view is tagged 15.
                        for (index in 0 until childCount) {
                            val child = layoutManager.getChildAt(index)
                            if (child != null) {
                                // Goes through `target.giftRecyclerView` again rather than the
                                // local `recyclerView`, with a safe call, so a view removed during
                                // the loop yields null and the entry is skipped.
                                val childViewHolder = target.giftRecyclerView?.getChildViewHolder(child)
                                if (childViewHolder is BackpackEntryViewHolder && childViewHolder.countText.tag == 15) {
                                    childViewHolder.countText.performClick()
                                    break
                                }
                            }
                        }
                        target.scrollDisposable?.dispose()
                        target.scrollDisposable = null
                    }
                }
            }
            TraceLogger.endSection("GiftPanelBottomLeaf@1211.doOnParentStart$1")
        }

        /**
         * Error path of the scroll subscription: logs the throwable, then disposes and clears
         * `scrollDisposable` so the leaf keeps no reference to a finished subscription.
         */
        @JvmStatic
        fun accept27(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("GiftPanelBottomLeaf@1211.doOnParentStart$2")
            Logger13.logThrowable(value as Throwable)
            val target = consumer.target as GiftPanelBottomLeaf
            target.scrollDisposable?.dispose()
            target.scrollDisposable = null
            TraceLogger.endSection("GiftPanelBottomLeaf@1211.doOnParentStart$2")
        }

        /**
         * The `handled` flag is set before sending, so if the same event object arrives again it
         * is skipped and the gift is sent only once per event.
         */
        @JvmStatic
        fun accept28(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("GiftPanelLeafV2@f893.setupObservers$7")
            val event = value as GiftBatchEvent
            if (!event.handled) {
                event.handled = true
                (consumer.target as GiftPanelLeaf).sendGift(event.giftId, event.comboCount, true, false, null)
            }
            TraceLogger.endSection("GiftPanelLeafV2@f893.setupObservers$7")
        }

        /**
         * Follow and unfollow share one handler: the two success callbacks both call
         * `onFollowResult`, and the two error callbacks both call `onFollowError`.
         */
        @JvmStatic
        fun accept29(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("MultiLiveUserUtils@a15d.follow$1")
            (consumer.target as FollowHandler).onFollowResult(value as FollowPair)
            TraceLogger.endSection("MultiLiveUserUtils@a15d.follow$1")
        }

        @JvmStatic
        fun accept30(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("MultiLiveUserUtils@a15d.follow$2")
            (consumer.target as FollowHandler).onFollowError(value as Throwable)
            TraceLogger.endSection("MultiLiveUserUtils@a15d.follow$2")
        }

        @JvmStatic
        fun accept31(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("MultiLiveUserUtils@a15d.unFollow$1$1")
            (consumer.target as FollowHandler).onFollowResult(value as FollowPair)
            TraceLogger.endSection("MultiLiveUserUtils@a15d.unFollow$1$1")
        }

        @JvmStatic
        fun accept32(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("MultiLiveUserUtils@a15d.unFollow$1$2")
            (consumer.target as FollowHandler).onFollowError(value as Throwable)
            TraceLogger.endSection("MultiLiveUserUtils@a15d.unFollow$1$2")
        }

        /**
         * The first element of the pair is the feed list. A non-empty list is stored, and the view
         * jumps to the feeds only during a refresh; null or empty shows a toast only during a
         * refresh. `feedsDisposable` is cleared on every path so the fragment no longer holds the
         * finished request.
         */
        @JvmStatic
        fun accept33(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("MultiLiveFeedsEntryFragment@a0fa.fetchFeedData$2")
            val pair = value as Pair<*, *>
            val target = consumer.target as MultiLiveFeedsEntryFragment
            @Suppress("UNCHECKED_CAST")
            val first = pair.first as List<Nothing>?
            if (first != null && !first.isEmpty()) {
                Logger13.logInfo("MultiLiveFeedsEntryFragment", "request finish")
                target.feedItems = first
                if (target.isRefreshing) target.jumpToFeeds()
            } else if (target.isRefreshing) {
                ToastUtils.show(2131845199)
            }
            target.feedsDisposable = null
            TraceLogger.endSection("MultiLiveFeedsEntryFragment@a0fa.fetchFeedData$2")
        }

        /**
         * Error path of the feed fetch; it behaves like the empty-list case and leaves `feedItems`
         * unchanged.
         */
        @JvmStatic
        fun accept34(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("MultiLiveFeedsEntryFragment@a0fa.fetchFeedData$3")
            val target = consumer.target as MultiLiveFeedsEntryFragment
            if (target.isRefreshing) ToastUtils.show(2131845199)
            target.feedsDisposable = null
            TraceLogger.endSection("MultiLiveFeedsEntryFragment@a0fa.fetchFeedData$3")
        }

        /**
         * Changes nothing while the widget view is not visible. A zero base or default margin
         * counts as "not set" and leaves the margin alone.
         */
        @JvmStatic
        fun accept35(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ExtendedPublicScreenWidget@2754.initObserver$5")
            val event = value as KeyboardStatusEvent
            val target = consumer.target as ExtendedPublicScreenWidget
            if (ViewUtils4.isVisible(target.view)) {
                if (event.visible) {
                    val BASE_BOTTOM_MARGIN = target.baseBottomMargin
                    // The keyboard height and gap are subtracted from the base margin; with base
                    // 300, height 200 and gap 20 the new bottom margin is 80.
                    if (BASE_BOTTOM_MARGIN != 0) target.setBottomMargin(BASE_BOTTOM_MARGIN - event.height - target.keyboardGap)
                } else {
                    val bottomMargin = target.defaultBottomMargin
                    if (bottomMargin != 0) target.setBottomMargin(bottomMargin)
                }
            }
            TraceLogger.endSection("ExtendedPublicScreenWidget@2754.initObserver$5")
        }

        /**
         * Ignores responses whose data or balance is null, so the stored balance is never replaced
         * by an empty one.
         */
        @JvmStatic
        fun accept36(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("WalletCenterKt@2001.syncTotalBalance$1")
            val data = (value as GetTotalBalanceResponse).data
            if (data != null && data.balance != null) {
                val walletCenter = consumer.target as WalletCenterKt
                walletCenter.totalBalanceData = data
                // Stores the data before emitting, so observers of `rechargeBalanceSubject` read
                // the new `totalBalanceData` when they react.
                walletCenter.rechargeBalanceSubject.onNext(true)
            }
            TraceLogger.endSection("WalletCenterKt@2001.syncTotalBalance$1")
        }

        /**
         * Chooses the next step of the exchange check from the threshold data. If a billing
         * address is needed, that request runs first and this callback does nothing more.
         * Otherwise the exchange is finished without a form, the tax form is shown, or the
         * exchange starts at once.
         */
        @JvmStatic
        fun accept37(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ExchangeTaxDialogVM@5976.checkExchangeTaxThreshold\$disposable\$1")
            val data = value as ExchangeThresholdInfoData
            val viewModel = consumer.target as ExchangeTaxDialogVM
            viewModel.reportDuration("wallet_exchange_threshold_info_duration")
            // Saved on the view model before branching, so `startExchange` later in this method
            // reads the value just received.
            viewModel.shouldCollectW9Tax = data.shouldCollectW9Tax
            val shouldCollectBillingAddress = data.shouldCollectBillingAddress
            val shouldCollectW9Tax = data.shouldCollectW9Tax
            if (shouldCollectBillingAddress) {
                val disposable = ObservableFactory2.applySchedulers(viewModel.requestBillingAddress())
                    .map(ResponseMapper())
                    .subscribe(ActionConsumer5(viewModel, 135), ActionConsumer5(viewModel, 136))
                viewModel.disposables.add(disposable)
            } else {
                val source = viewModel.exchangeParams().source
                val userId = viewModel.exchangeParams().userId
                val dataChannel = viewModel.exchangeParams().dataChannel
                // Both checks must pass; `canExchange` runs only when `isEnabled` is true, because
                // `&&` stops early.
                val checkPassed = ExchangeChecker.isEnabled(source) && ExchangeChecker.canExchange(userId, dataChannel, source)
                // The check ends with `finishCheck(null)` only when no tax form is required and
                // the exchange checks fail; a required form or passing checks move on to the
                // branches below.
                if (!viewModel.isTaxFormRequired() && !checkPassed) {
                    viewModel.finishCheck(null)
                } else if (shouldCollectW9Tax) {
                    viewModel.loadingView.hide()
                    viewModel.reportDuration("loading_duration")
                    viewModel.showTaxForm()
                } else {
                    viewModel.loadingView.hide()
                    CoinVersionReporter.getInstance()
                    // `onExchangeStart` is called before `startExchange`, so the callback hears
                    // about the start before the exchange request begins.
                    viewModel.exchangeCallback?.onExchangeStart(
                        viewModel.exchangeType, viewModel.exchangeAmount, true, viewModel.enterFrom, 97, null
                    )
                    CoinVersionReporter.getInstance()
                    viewModel.startExchange(
                        viewModel.sourceTag(), ExchangeDialogVM.createEventParams(null), viewModel.shouldCollectW9Tax
                    )
                }
            }
            TraceLogger.endSection("ExchangeTaxDialogVM@5976.checkExchangeTaxThreshold\$disposable\$1")
        }

        /**
         * Error path of the threshold request: hides loading and reports the failure to the
         * callback, the duration metric, the error counter and the failure log, all tagged
         * "get_exchange_threshold_info".
         */
        @JvmStatic
        fun accept38(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ExchangeTaxDialogVM@5976.checkExchangeTaxThreshold\$disposable\$2")
            val th = value as Throwable
            val viewModel = consumer.target as ExchangeTaxDialogVM
            viewModel.loadingView.hide()
            viewModel.exchangeCallback?.onExchangeFailed()
            viewModel.reportDuration("loading_duration")
            viewModel.reportError(0, th)
            val sceneName = viewModel.sceneName()
            val sourceTag = viewModel.sourceTag()
            viewModel.reportFailure(
                th, sceneName, sourceTag, "get_exchange_threshold_info",
                viewModel.buildExchangeType(viewModel.exchangeType == 1)
            )
            TraceLogger.endSection("ExchangeTaxDialogVM@5976.checkExchangeTaxThreshold\$disposable\$2")
        }

        /**
         * Success and error both hide `stageParams`; only success opens the exchange. Both report
         * the outcome through `reportKycResult`, with exactly one of the result or the throwable
         * non-null.
         */
        @JvmStatic
        fun accept39(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ExchangeFirstStageVM@9739.positiveButton$2")
            val result = value as KycPrecheckResult
            val viewModel = consumer.target as ExchangeFirstStageVM
            viewModel.stageParams.hide()
            viewModel.showExchange()
            viewModel.reportKycResult(result, null)
            TraceLogger.endSection("ExchangeFirstStageVM@9739.positiveButton$2")
        }

        @JvmStatic
        fun accept40(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("ExchangeFirstStageVM@9739.positiveButton$3")
            val th = value as Throwable
            val viewModel = consumer.target as ExchangeFirstStageVM
            viewModel.stageParams.hide()
            viewModel.reportKycResult(null, th)
            TraceLogger.endSection("ExchangeFirstStageVM@9739.positiveButton$3")
        }

        /**
         * The notice is always reassigned, so a null response, null data or an empty list clears
         * any earlier notice to null before the panel is told. Only element 0 of `notices` is
         * used.
         */
        @JvmStatic
        fun accept41(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("BaseRechargeViewModel@dbdb.loadNotification$1")
            val response = value as BaseResponse<*>?
            val viewModel = consumer.target as BaseRechargeViewModel
            var notice: NoticesResult.Notice? = null
            if (response != null) {
                val data = response.data as NoticesResult.Data?
                if (data != null && data.notices != null && !data.notices.isEmpty()) {
                    notice = ListProtector.get(data.notices, 0)
                }
            }
            viewModel.notice = notice
            viewModel.panelCallback?.onNoticeChanged(viewModel.notice)
            // Supplementary notices are handled apart from the main notice: a response with data
            // but no main notices can still deliver them, and they go to the view model before the
            // panel callback.
            if (response != null) {
                val data = response.data as NoticesResult.Data?
                if (data != null) {
                    val supplementaryNotices = data.supplementaryNotices
                    if (supplementaryNotices != null) {
                        viewModel.onSupplementaryLoaded(supplementaryNotices)
                        viewModel.panelCallback?.showNotices(supplementaryNotices)
                    }
                }
            }
            TraceLogger.endSection("BaseRechargeViewModel@dbdb.loadNotification$1")
        }

        /**
         * Success and error paths of the voucher unlock make the same `OrderStore.unlock` call, so
         * the voucher, order and package are released whatever the outcome.
         */
        @JvmStatic
        fun accept42(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("BaseRechargeViewModel@dbdb.unlockVoucherIfNeed$2")
            val viewModel = consumer.target as BaseRechargeViewModel
            OrderStore.getInstance().unlock(viewModel.voucherId, viewModel.orderId, viewModel.packageId, CachePolicy.NON_USE, false)
            TraceLogger.endSection("BaseRechargeViewModel@dbdb.unlockVoucherIfNeed$2")
        }

        @JvmStatic
        fun accept43(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("BaseRechargeViewModel@dbdb.unlockVoucherIfNeed$3")
            val viewModel = consumer.target as BaseRechargeViewModel
            OrderStore.getInstance().unlock(viewModel.voucherId, viewModel.orderId, viewModel.packageId, CachePolicy.NON_USE, false)
            TraceLogger.endSection("BaseRechargeViewModel@dbdb.unlockVoucherIfNeed$3")
        }

        /**
         * `postValue` queues the update for the main thread, so this callback can run on a
         * background thread; observers see only the latest of several quick posts.
         */
        @JvmStatic
        fun accept44(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("RechargeViewModel@9624.syncBalanceInfo$1")
            @Suppress("UNCHECKED_CAST")
            ((consumer.target as RechargeViewModel).balanceLiveData as MutableLiveData<Any?>).postValue(value)
            TraceLogger.endSection("RechargeViewModel@9624.syncBalanceInfo$1")
        }

        /**
         * Records the balance source tag, then preselects a recharge package when the list is
         * non-empty. Nothing is selected when no item has type -2 or -1.
         */
        @JvmStatic
        fun accept45(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("RechargeViewModel@9624.syncBalanceInfo$2")
            val viewModel = consumer.target as RechargeViewModel
            viewModel.rechargeSource = BalanceInfoHolder.getInstance().sourceTag
            val listData = viewModel.packageListData()?.value?.rechargeList
            if (ListUtils4.isNotEmpty(listData) && listData != null) {
                // Selects the first item whose type is -2 or -1.
                var index = 0
                for (rechargeItem in listData) {
                    val itemType = rechargeItem.itemType
                    if (itemType != -2 && itemType != -1) {
                        index++
                        continue
                    }
                    if (index >= 0) viewModel.panelCallback?.onPackageSelected(index, ListProtector.get(listData, index), null)
                    break
                }
            }
            TraceLogger.endSection("RechargeViewModel@9624.syncBalanceInfo$2")
        }

        @JvmStatic
        fun accept46(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("RechargeViewModel@9624.openExchangePanelWithCheck$2")
            (consumer.target as RechargeViewModel).openExchangePanel()
            TraceLogger.endSection("RechargeViewModel@9624.openExchangePanelWithCheck$2")
        }

        /**
         * Runs only when the data is non-null and has a subtitle; otherwise the message text is
         * left unchanged and no assets are downloaded.
         */
        @JvmStatic
        fun accept47(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("TaskFinishAnimationWidget@9806.onLoad$1")
            val taskAnimationData = value as TaskAnimationData?
            val widget = consumer.target as TaskFinishAnimationWidget
            if (taskAnimationData != null && !TextUtils.isEmpty(taskAnimationData.subtitle)) {
                // The message is "title\nsubtitle", built from a pooled builder that `release`
                // returns to the pool while returning the string.
                val newText = StringBuilderUtils.release(
                    StringBuilderUtils.obtain().append(taskAnimationData.title).append("\n").append(taskAnimationData.subtitle)
                )
                val dataMessage: Spannable = SpannableString(newText)
                if (!TextUtils.isEmpty(taskAnimationData.title)) {
                    val titleSpan = AbsoluteSizeSpan(ResourceUtils.dp2px(11.0f).toInt())
                    val length = taskAnimationData.title.length
                    try {
                        // The 11dp size applies only to the title: for title "Done" and subtitle
                        // "x" the text is "Done\nx" and the span covers 0 to 4. Any failure in
                        // `setSpan` is swallowed, so the text is still set without the span.
                        dataMessage.setSpan(titleSpan, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    } catch (ignored: Throwable) {
                    }
                }
                widget.messageView.text = dataMessage
                val resourceId = LiveBroadcastTaskResourceIdSetting.value
                val assetDownloadCallback = AssetDownloadCallback(widget)
                // The download starts only after the text is set; the callback receives the widget
                // so it can use the assets when they arrive.
                AssetDownloader.getInstance().downloadAssets(resourceId, assetDownloadCallback, 4)
            }
            TraceLogger.endSection("TaskFinishAnimationWidget@9806.onLoad$1")
        }

        /**
         * Any nonzero follow status counts as followed: 0 gives false, while 1 or 2 gives true.
         * The flag is stored before `refreshFollow` runs.
         */
        @JvmStatic
        fun accept48(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("LiveEndCardWidget@8614.onLoad$2")
            val follow = (value as FollowPair).getFollowStatus() != 0
            val widget = consumer.target as LiveEndCardWidget
            widget.followed = follow
            widget.refreshFollow(follow)
            TraceLogger.endSection("LiveEndCardWidget@8614.onLoad$2")
        }

        /**
         * Acts only when the user now follows and a guide view exists. Clearing `guideView`
         * afterwards means a later following result does not hide or report the guide a second
         * time.
         */
        @JvmStatic
        fun accept49(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.beginSection("FollowGuideAbsWidget@5608.onLoad$1")
            if ((value as FollowPair).isFollowing()) {
                val widget = consumer.target as FollowGuideAbsWidget
                if (widget.guideView != null) {
                    widget.hideGuide()
                    widget.report("follow", widget.eventParams())
                    widget.guideView = null
                }
            }
            TraceLogger.endSection("FollowGuideAbsWidget@5608.onLoad$1")
        }

    }
}
