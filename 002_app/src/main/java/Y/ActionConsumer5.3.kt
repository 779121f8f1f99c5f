package Y

import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.LiveData
import X.AnimatedImageView
import X.ChargeResultEvent
import X.ClearScreenEvent
import X.Consumer2
import X.DiamondPurchaseEvent
import X.ErrorReporter23
import X.FansClubAnimType
import X.GiftMessageObserver
import X.GiftPanelAdapter
import X.GiftPanelLeaf
import X.GiftPanelTracker2
import X.GiftPickPageData
import X.GiftPreviewHolder
import X.GiftReporter3
import X.ImageLoadListener11
import X.ImageLoadListenerAlt2
import X.ImageLoader3
import X.ImageLoaderRequest
import X.ImageUrlBuilder
import X.LoadLatencyTracker
import X.LoadState2
import X.Logger13
import X.NavigationEvent5
import X.RechargeActionCompanion
import X.RechargeEvent
import X.ResourceConfig
import X.ToastUtils
import X.TraceLogger
import X.ViewUtils
import X.ViewUtils4
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.wallet.WalletCenterKt
import com.bytedance.android.live.wallet.data.model.exchange.DefaultLocationData
import com.bytedance.android.live.wallet.model.ExchangeDisplayInfo
import com.bytedance.android.live.wallet.viewmodel.exchange.BillingAddressVM
import com.bytedance.android.live.wallet.viewmodel.exchange.ExchangeTaxDialogVM
import com.bytedance.android.live.wallet.viewmodel.recharge.RechargeDialogVM
import com.bytedance.android.live.walletnew.RechargeDialogNew
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2
import com.bytedance.android.livesdk.gift.base.platform.business.panel.landscape.LiveNewGiftDialog
import com.bytedance.android.livesdk.livesetting.other.LiveImageLoaderModuleSetting
import com.bytedance.android.livesdk.microom.MicRoomUserInfoWidget
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.viewerwishestmp.settings.ViewerWishesSettingsPage
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.series.vip.fragment.SeriesVipSubscriptionFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.foundation.editor.viewmodel.SubSpaceEditorVM
import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import online.lihon.tiktok.R
import webcast.api.pgc_sub.PGCCommentATUserListResponse

/*
 * Static accept handlers that push event payloads into gift, wallet, recharge and
 * subscription screens.
 */
class ActionConsumer5 : Consumer2<Any?> {
    @JvmField
    var target: Any? = null

    companion object {
        @kotlin.jvm.JvmStatic
        fun accept13(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("GiftPanelLeafV2@f893.initData\$6");
                val gift = (value as LiveData<Gift?>).value
                gift?.let { (consumer.target as GiftPanelLeaf).applyGiftLockInfo(it) }
                 TraceLogger.end("GiftPanelLeafV2@f893.initData\$6"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept14(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("GiftPanelLeafV2@f893.initData\$11");
                val leaf = consumer.target as GiftPanelLeaf
                leaf.recyclerView?.let { HandlerHook.viewPost(it, ActionRunnable(leaf, 14)) }
                 TraceLogger.end("GiftPanelLeafV2@f893.initData\$11"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept15(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("GiftPanelLeafV2@f893.initData\$12");
                (consumer.target as GiftPanelLeaf).getGiftRootViewModel()?.resultLiveData?.emit(GiftMessageObserver((consumer.target as GiftPanelLeaf).anchorId))
                 TraceLogger.end("GiftPanelLeafV2@f893.initData\$12"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept129(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("GuardianAutographPresenter@8ef9.loadSavedAutograph\$2");
                Logger13.error("GuardianAutographPresenter", "queryGuardianAutograph: request failed", value as Throwable?)
                (consumer.target as Function1<Any?, Any?>).invoke(null)
                 TraceLogger.end("GuardianAutographPresenter@8ef9.loadSavedAutograph\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept130(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("MicRoomUserInfoWidget@481.followAnchor\$1");
                val result = value as FollowPair
                if (!result.isSuccessful()) {
                    ToastUtils.show(R.string.bid)
                    (consumer.target as MicRoomUserInfoWidget).followLayout?.let { ViewUtils.setVisibilityOf(0, it) }
                    (consumer.target as MicRoomUserInfoWidget).followIcon?.let { ViewUtils.applyVisibility(it, 0) }
                }
                 TraceLogger.end("MicRoomUserInfoWidget@481.followAnchor\$1"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept131(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("MicRoomUserInfoWidget@481.followAnchor\$2");
                ToastUtils.show(R.string.bid)
                (consumer.target as MicRoomUserInfoWidget).followLayout?.let { ViewUtils.setVisibilityOf(0, it) }
                (consumer.target as MicRoomUserInfoWidget).followIcon?.let { ViewUtils.applyVisibility(it, 0) }
                if ((consumer.target as MicRoomUserInfoWidget).isViewValid) {
                    (consumer.target as MicRoomUserInfoWidget).followStatusView?.updateFollowState(FansClubAnimType.UNFOLLOW)
                }
                 TraceLogger.end("MicRoomUserInfoWidget@481.followAnchor\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept132(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("MicRoomUserInfoWidget@481.registerRxBus\$1");
                (value as ClearScreenEvent?)?.let { (consumer.target as MicRoomUserInfoWidget).onEvent(it) }
                 TraceLogger.end("MicRoomUserInfoWidget@481.registerRxBus\$1"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept133(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("BillingAddressVM@e91b.saveLocation\$disposable\$2");
                value as BaseResponse<*>?
                (consumer.target as BillingAddressVM).onSaveLocationFinished(null)
                 TraceLogger.end("BillingAddressVM@e91b.saveLocation\$disposable\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept134(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("BillingAddressVM@e91b.saveLocation\$disposable\$3");
                val t = value as Throwable?
                ErrorReporter23.report("ttlive_wallet_exchange_update_Billing_Address", t)
                (consumer.target as BillingAddressVM).onSaveLocationFinished(t)
                 TraceLogger.end("BillingAddressVM@e91b.saveLocation\$disposable\$3"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept135(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("ExchangeTaxDialogVM@5976.getBillingAddress\$disposable\$1");
                val data = value as DefaultLocationData?
                (consumer.target as ExchangeTaxDialogVM).logDuration("get_default_location_duration")
                (consumer.target as ExchangeTaxDialogVM).onDefaultLocationLoaded(data)
                 TraceLogger.end("ExchangeTaxDialogVM@5976.getBillingAddress\$disposable\$1"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept136(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("ExchangeTaxDialogVM@5976.getBillingAddress\$disposable\$2");
                val t = value as Throwable?
                (consumer.target as ExchangeTaxDialogVM).loadingDialog.dismissLoading()
                (consumer.target as ExchangeTaxDialogVM).latencyMonitor?.cancel()
                (consumer.target as ExchangeTaxDialogVM).logDuration("loading_duration")
                (consumer.target as ExchangeTaxDialogVM).onLoadFailed(0, t)
                (consumer.target as ExchangeTaxDialogVM).reportApiError(
                    t,
                    (consumer.target as ExchangeTaxDialogVM).reportScene(),
                    (consumer.target as ExchangeTaxDialogVM).reportSource(),
                    "get_default_location",
                    (consumer.target as ExchangeTaxDialogVM).reportExtra((consumer.target as ExchangeTaxDialogVM).taxMode == 1)
                )
                 TraceLogger.end("ExchangeTaxDialogVM@5976.getBillingAddress\$disposable\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept137(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("LiveNewGiftDialog@cae0.initObserver\$4");
                val result = value as ChargeResultEvent?
                if (result != null) {
                    (consumer.target as LiveNewGiftDialog).rechargeDiamondCount = result.diamondCount
                    if (result.skipAnimation) {
                        val bottomWidget = (consumer.target as LiveNewGiftDialog).bottomWidget
                        if (bottomWidget != null) {
                            GiftReporter3.bindRechargeViews(bottomWidget.firstLottieView, bottomWidget.secondLottieView, bottomWidget.timerText, null, (consumer.target as LiveNewGiftDialog).rechargeDiamondCount)
                            GiftReporter3.resetTouchPoint(bottomWidget.touchPointIcon)
                            GiftReporter3.reportRecharge((consumer.target as LiveNewGiftDialog).rechargeDiamondCount, result.rechargeType, "gift_panel", true)
                        }
                    } else {
                        val bottomWidget = (consumer.target as LiveNewGiftDialog).bottomWidget
                        if (bottomWidget != null) {
                            val file = ImageUrlBuilder.getFile(
                                ResourceConfig.getResourceDir("tiktok_live_basic_resource", "tiktok_live_revenue_demand_1"),
                                "ttlive_recharge_anim.webp"
                            )
                            if (file != null) {
                                val imgView = bottomWidget.findViewById<AnimatedImageView>(R.id.mgh)
                                ViewUtils.updateVisibility(imgView, 0)

                                if (LiveImageLoaderModuleSetting.useImageModule()) {
                                    val request = ImageLoader3.getInstance().load(file)
                                    request.autoPlayAnimation = true
                                    request.scaleType = ImageView.ScaleType.CENTER_CROP
                                    request.listener = ImageLoadListenerAlt2(bottomWidget, (consumer.target as LiveNewGiftDialog).rechargeDiamondCount)
                                    request.into(imgView)
                                } else {
                                    val request = ImageLoaderRequest.from(imgView.context)
                                    request.uri = Uri.fromFile(file)
                                    request.scaleType(ImageView.ScaleType.CENTER_CROP)
                                    request.autoPlay = true
                                    request.listener = ImageLoadListener11(bottomWidget, (consumer.target as LiveNewGiftDialog).rechargeDiamondCount)
                                    request.into(imgView)
                                }
                            }
                        }

                        GiftReporter3.reportRecharge((consumer.target as LiveNewGiftDialog).rechargeDiamondCount, result.rechargeType, "gift_panel", false)
                    }

                    val previewHolder =
                        ((consumer.target as LiveNewGiftDialog).panelWidget?.giftAdapter?.selectedHolder
                            as? GiftPreviewHolder)
                    previewHolder?.run {
                        if (!hasPreviewImage()) {
                            giftIconView?.let {
                                HandlerHook.viewPostDelay(
                                    it,
                                    ActionRunnable(this, 136),
                                    50L
                                )
                            }
                        }
                    }
                }
                 TraceLogger.end("LiveNewGiftDialog@cae0.initObserver\$4"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept138(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("RechargeDialogVM@5649.initEvent\$1");
                (consumer.target as RechargeDialogVM).params?.showPanel(NavigationEvent5.PORTRAIT_V2_JUMP)
                 TraceLogger.end("RechargeDialogVM@5649.initEvent\$1"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept139(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("RechargeDialogVM@5649.initEvent\$2");
                val event = value as RechargeEvent
                if (event.panelName == "NormalRechargePanel") {
                    (consumer.target as RechargeDialogVM).params?.showPanel(
                        RechargeActionCompanion.fromName(event.action)
                    )
                }
                 TraceLogger.end("RechargeDialogVM@5649.initEvent\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept140(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("DetailFeedManager@2efb.loadNextPage\$2");
                (consumer.target as Function1<Any?, Unit>).invoke(value)
                 TraceLogger.end("DetailFeedManager@2efb.loadNextPage\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept141(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("LiveNewAudienceEndFragmentV2@97bd.registerUserFollowStatus\$3");
                val result = value as FollowPair
                (consumer.target as LiveNewAudienceEndFragmentV2).following = result.followStatus() != 0
                (consumer.target as LiveNewAudienceEndFragmentV2).updateFollowButton((consumer.target as LiveNewAudienceEndFragmentV2).following)
                 TraceLogger.end("LiveNewAudienceEndFragmentV2@97bd.registerUserFollowStatus\$3"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept142(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("LiveLandscapeAbsAdapter@51fe.onPanelItemClicked\$timer\$1");
                GiftPanelTracker2.trackPanelClick(
                    (consumer.target as GiftPanelAdapter).context,
                    (consumer.target as GiftPanelAdapter).dataChannel,
                    0,
                    null
                )
                 TraceLogger.end("LiveLandscapeAbsAdapter@51fe.onPanelItemClicked\$timer\$1"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept143(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("ViewerWishesQueuePagePresenter@3d8.deleteOrder\$4");
                (consumer.target as Function0<Unit>).invoke()
                 TraceLogger.end("ViewerWishesQueuePagePresenter@3d8.deleteOrder\$4"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept144(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("SubSpaceEditorVM@4918.fetchSuggestUser\$2");
                val response = value as DataResponse<*>
                (consumer.target as SubSpaceEditorVM).setState(AFwS189S0000000_22_I1.`get$arr$`(221))
                val vm = consumer.target as SubSpaceEditorVM
                val data = response.data as PGCCommentATUserListResponse.ResponseData?
                if (data == null || data.userList.isNullOrEmpty()) {
                    (consumer.target as SubSpaceEditorVM).resetAllStates()
                } else {
                    vm.stateHolder?.let { holder ->
                        holder.users.clear()
                        data.userList?.let {
                            holder.users.addAll(it)
                            holder.notifyDataSetChanged()
                        }
                    }
                }
                 TraceLogger.end("SubSpaceEditorVM@4918.fetchSuggestUser\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept145(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("SubSpaceEditorVM@4918.fetchSuggestUser\$3");
                (consumer.target as SubSpaceEditorVM).resetAllStates()
                 TraceLogger.end("SubSpaceEditorVM@4918.fetchSuggestUser\$3"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept146(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("SeriesVipSubscriptionFragment@9721.observePurchaseState\$2");
                (consumer.target as SeriesVipSubscriptionFragment).dismissLoadingDialog()
                 TraceLogger.end("SeriesVipSubscriptionFragment@9721.observePurchaseState\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept147(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("ViewerWishesSettingsPage@5f7d.registerEvent\$1");
                val event = value as GiftPickPageData
                when (event.operation) {
                    "overwrite" -> (consumer.target as ViewerWishesSettingsPage).settingPresenter?.overwriteGifts(event)
                    "append" -> (consumer.target as ViewerWishesSettingsPage).settingPresenter?.appendGifts(event)
                    "update" -> (consumer.target as ViewerWishesSettingsPage).settingPresenter?.updateGifts(event)
                    "edit" -> (consumer.target as ViewerWishesSettingsPage).settingPresenter?.editGifts(event)
                }
                 TraceLogger.end("ViewerWishesSettingsPage@5f7d.registerEvent\$1"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept148(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("WalletCenterKt@2001.syncExchangeInfo\$1");
                val data = (value as BaseResponse<*>).data as ExchangeDisplayInfo?
                if (data != null && data.exchange != null) {
                    (consumer.target as WalletCenterKt).exchangeDisplayInfo = data
                }
                 TraceLogger.end("WalletCenterKt@2001.syncExchangeInfo\$1"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept149(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("WalletCenterKt@2001.syncUGBalance\$2");
                (consumer.target as WalletCenterKt).transactionLoadState = LoadState2.FAILED
                (consumer.target as WalletCenterKt).coinBalanceSubject.onNext(0L)
                 TraceLogger.end("WalletCenterKt@2001.syncUGBalance\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept150(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("BaseRechargeViewModel@dbdb.loadProductDetailsWithRec\$1");
                (consumer.target as LoadLatencyTracker).onShow()
                 TraceLogger.end("BaseRechargeViewModel@dbdb.loadProductDetailsWithRec\$1"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept151(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("BaseRechargeViewModel@dbdb.loadProductDetailsWithRec\$2");
                (consumer.target as LoadLatencyTracker).onHide()
                 TraceLogger.end("BaseRechargeViewModel@dbdb.loadProductDetailsWithRec\$2"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept152(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("RechargeDialogNew@383d.initAction\$1");
                (consumer.target as RechargeDialogNew).rechargeHost!!.showPanel(NavigationEvent5.EXCHANGE_SUCCESS)
                 TraceLogger.end("RechargeDialogNew@383d.initAction\$1"); Unit }

        @kotlin.jvm.JvmStatic
        fun accept153(consumer: ActionConsumer5, value: Any?) {
            TraceLogger.begin("RechargeDialogNew@383d.initAction\$2")
            val result = value as ChargeResultEvent
            if (result.success && result.balanceChanged && !result.pending) {
                val coinValue = result.balance
                coinValue?.let {
                    val dialog = consumer.target as RechargeDialogNew
                    // Update the balance text in place when it is shown, otherwise refresh the whole display
                    if (ViewUtils4.isVisible(dialog.getDiamondBalanceView())) {
                        dialog.getDiamondBalanceView()?.text = it.toString()
                    } else {
                        dialog.updateDiamondDisplay(dialog.view, it)
                    }
                }
            }
            TraceLogger.end("RechargeDialogNew@383d.initAction\$2")
        }

        @kotlin.jvm.JvmStatic
        fun accept154(consumer: ActionConsumer5, value: Any?) = run { TraceLogger.begin("RechargeDialogNew@383d.initAction\$3");
                (consumer.target as RechargeDialogNew).onEvent(value as DiamondPurchaseEvent)
                 TraceLogger.end("RechargeDialogNew@383d.initAction\$3"); Unit }
    }
}
