package Y

import android.graphics.Bitmap
import android.util.SparseBooleanArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.BannerView2
import app.ui.ChargeResultEvent
import app.ui.CoinsBannerState
import app.ui.CollectionUtils
import app.ui.Consumer2
import app.ui.CountFormatter5
import app.ui.Emitter
import app.ui.EmptyList
import app.ui.ErrorToastHelper
import app.ui.EventBuilder3
import app.ui.EventBus7
import app.ui.EventFactory
import app.ui.FollowCallback2
import app.ui.GiftReceiverBanner
import app.ui.KitView
import app.ui.ListUtils3
import app.ui.Logger13
import app.ui.MarginEvent
import app.ui.MuteBarrageTracker
import app.ui.MuteStatusResponse
import app.ui.ObjectRef
import app.ui.PackageGroupType
import app.ui.PaymentComponentHolder
import app.ui.PurchaseOptionMapper
import app.ui.RepostFeedEntranceView
import app.ui.Result2
import app.ui.ResultFailure
import app.ui.StringBuilderUtils
import app.ui.SuccessResult
import app.ui.ToolbarBlockMessageBehavior
import app.ui.TraceLogger
import app.ui.ViewUtils
import app.ui.WalletBottomState
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.live.walletclean.presentation.assem.bottom.viewmodel.WalletBottomFixedBodyViewModel
import com.bytedance.android.livesdk.chatroom.api.SpacePost
import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair
import com.ss.android.ugc.aweme.iap.component.api.Discount
import com.ss.android.ugc.aweme.iap.component.api.PackageGroup
import com.ss.android.ugc.aweme.iap.component.api.UnifiedPackage
import com.ss.android.ugc.aweme.iap.component.api.UnifiedPricePacket
import com.ss.android.ugc.aweme.iap.component.api.UnifiedPurchaseOption
import com.ss.android.ugc.aweme.model.CollectionDetailModel
import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse
import com.ss.android.ugc.aweme.model.VipSubscriptionCycleType
import com.ss.android.ugc.aweme.model.VipSubscriptionPrice
import com.ss.android.ugc.aweme.model.VipSubscriptionPurchaseOption
import com.ss.android.ugc.aweme.series.innerfeed.panel.PaidContentVideoPanel
import com.ss.android.ugc.aweme.series.innerfeed.viewmodel.SeriesInnerFeedViewModel
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.setting.view.fragment.SubSpaceSettingFragment
import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import online.lihon.tiktok.R
import org.json.JSONObject
import webcast.api.game_revenue.RefreshTaskResponse
import webcast.api.pgc_sub.PGCSettingsResponse

// Static handlers that react to asynchronous results (follow, refresh, payment, series, settings,
// gifts, wallet and toolbar). The object they act on is held in target.
class ActionConsumer5 : Consumer2 {
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun onFollowError(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("LiveUserService@518d.handleFollow$4")
            val th = obj as Throwable
            (consumer.target as FollowCallback2).onFollowResult(false, th.message, null)
            TraceLogger.end("LiveUserService@518d.handleFollow$4")
        }

        @JvmStatic
        fun onFollowSuccess(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("LiveUserService@518d.handleFollow$5")
            val followPair = obj as FollowPair
            (consumer.target as FollowCallback2).onFollowResult(true, null, followPair)
            TraceLogger.end("LiveUserService@518d.handleFollow$5")
        }

        @JvmStatic
        fun onFollowFailed(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("LiveUserService@518d.handleFollow$6")
            val th = obj as Throwable?
            (consumer.target as FollowCallback2).onFollowResult(false, th?.message, null)
            TraceLogger.end("LiveUserService@518d.handleFollow$6")
        }

        @JvmStatic
        fun onRefreshTaskData(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("GuessTaskRepository@b5d2.requestRefreshTaskData$2\$disable$2")
            val response = obj as BaseResponse<*>
            val emitter = consumer.target as Emitter
            val data = response.data as RefreshTaskResponse.ResponseData?
            emitter.emitData(data?.packInfo)
            TraceLogger.end("GuessTaskRepository@b5d2.requestRefreshTaskData$2\$disable$2")
        }

        @JvmStatic
        fun onPaymentComponentFetched(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("PaidContentVideoPanel@283c.fetchAndCachePaymentComponent$1")
            val paymentComponentHolder = obj as PaymentComponentHolder
            val response = paymentComponentHolder.getResponse()
            if (response != null) {
                val component = response.component
                var packageGroups: List<*>? = component?.props?.packageInfo?.packageGroups
                if (packageGroups == null) {
                    packageGroups = EmptyList.INSTANCE as List<*>
                }
                val objectRef = ObjectRef<Any?>()
                val arrayList = ArrayList<Any?>()
                for (packageGroup in packageGroups as List<PackageGroup>) {
                    val type = packageGroup.type
                    val protoValue = PackageGroupType.PACKAGE_GROUP_TYPE_SPECIAL.protoValue
                    if (type != null && type == protoValue) {
                        if (objectRef.element == null) {
                            // first package that offers at least one option
                            val iterator = packageGroup.packages.iterator()
                            var unifiedPackage: UnifiedPackage? = null
                            while (iterator.hasNext()) {
                                val candidate = iterator.next()
                                if (!candidate.options.isEmpty()) {
                                    unifiedPackage = candidate
                                    break
                                }
                            }
                            if (unifiedPackage != null) {
                                val options: List<UnifiedPurchaseOption> = unifiedPackage.options
                                val arrayList2 = ArrayList<VipSubscriptionPurchaseOption>(CollectionUtils.sizeOrDefault(options, 10))
                                for (unifiedPurchaseOption in options) {
                                    val price: UnifiedPricePacket? = unifiedPurchaseOption.price
                                    val title: String = unifiedPurchaseOption.title ?: ""
                                    var basePlanId = ""
                                    val description: String = unifiedPurchaseOption.description ?: ""
                                    val subscriptionPrice: VipSubscriptionPrice?
                                    val discountValue: Int
                                    if (price != null) {
                                        val packageId: String = unifiedPurchaseOption.packageId ?: ""
                                        val skuId: String = ListUtils3.firstOrNull(unifiedPurchaseOption.skuIdList) ?: ""
                                        val priceInUsd: String = price.priceInUsd ?: ""
                                        val localPriceAmount: String = price.localPriceAmount ?: ""
                                        val localCurrencyCode: String = price.localCurrencyCode ?: ""
                                        val discount: Discount? = price.discount
                                        val discountPriceInUsd: String = discount?.priceInUsd ?: ""
                                        val discountLocalPriceAmount: String = discount?.localPriceAmount ?: ""
                                        val voucherId: String = discount?.voucherId ?: ""
                                        val mpProductId: String = price.mpProductId ?: ""
                                        val mpPricePointId: String = price.mpPricePointId ?: ""
                                        val promotionOfferId: String = discount?.promotionOfferId ?: ""
                                        val googleBasePlanId = price.googleBasePlanId
                                        if (googleBasePlanId != null) {
                                            basePlanId = googleBasePlanId
                                        }
                                        subscriptionPrice = VipSubscriptionPrice(packageId, skuId, priceInUsd, localPriceAmount,
                                                localCurrencyCode, discountPriceInUsd, discountLocalPriceAmount, voucherId, mpProductId,
                                                mpPricePointId, "", promotionOfferId, basePlanId)
                                        val discount2: Discount? = price.discount
                                        discountValue = discount2?.value?.toInt() ?: 0
                                    } else {
                                        subscriptionPrice = null
                                        discountValue = 0
                                    }
                                    val isAutoRenew = unifiedPurchaseOption.isAutoRenew
                                    val cycleType = unifiedPurchaseOption.cycleType
                                    var vipSubscriptionCycleType: VipSubscriptionCycleType? = null
                                    if (cycleType != null) {
                                        for (candidate in VipSubscriptionCycleType.values()) {
                                            if (candidate.value == cycleType) {
                                                vipSubscriptionCycleType = candidate
                                                break
                                            }
                                        }
                                    }
                                    arrayList2.add(VipSubscriptionPurchaseOption(title, description, subscriptionPrice, discountValue, null,
                                            isAutoRenew, vipSubscriptionCycleType, 0L))
                                }
                                objectRef.element = arrayList2
                            }
                        }
                        continue
                    }
                    val protoValue2 = PackageGroupType.PACKAGE_GROUP_TYPE_REGULAR.protoValue
                    if (type != null && type == protoValue2) {
                        val iterator = packageGroup.packages.iterator()
                        while (iterator.hasNext()) {
                            for (unifiedPurchaseOption in iterator.next().options) {
                                arrayList.add(PurchaseOptionMapper.toPurchaseOption(unifiedPurchaseOption))
                            }
                        }
                    }
                }
                val list = objectRef.element as List<*>?
                var regularOptions: ArrayList<Any?>? = arrayList
                if (arrayList.isEmpty()) {
                    regularOptions = null
                }
                val panelViewModel: Any? = (consumer.target as PaidContentVideoPanel).viewModel
                if (panelViewModel is SeriesInnerFeedViewModel) {
                    panelViewModel.setState(AwS556S0100000_22_I1(paymentComponentHolder, 59))
                    panelViewModel.setState(AwS556S0100000_22_I1(regularOptions, 54))
                    panelViewModel.setState(AwS556S0100000_22_I1(list, 56))
                }
            }
            TraceLogger.end("PaidContentVideoPanel@283c.fetchAndCachePaymentComponent$1")
        }

        @JvmStatic
        fun onSeriesDetailRetry(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.requestSeriesDetailWithRetry$1")
            (consumer.target as SeriesDetailVideoListViewModel).setState(AFwS189S0000000_22_I1.`get$arr$`(82))
            TraceLogger.end("SeriesDetailVideoListViewModel@30b7.requestSeriesDetailWithRetry$1")
        }

        @JvmStatic
        fun onSeriesDetailLoaded(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.requestSeriesDetailWithRetry$2")
            val paidCollectionDetailResponse = obj as PaidCollectionDetailResponse
            (consumer.target as SeriesDetailVideoListViewModel).setState(AwS556S0100000_22_I1(paidCollectionDetailResponse, 255))
            val collectionDetail: CollectionDetailModel? = paidCollectionDetailResponse.collectionDetail
            if (collectionDetail != null) {
                (consumer.target as SeriesDetailVideoListViewModel).handleCollectionDetail(SuccessResult(collectionDetail))
            }
            TraceLogger.end("SeriesDetailVideoListViewModel@30b7.requestSeriesDetailWithRetry$2")
        }

        @JvmStatic
        fun onSeriesDetailError(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.requestSeriesDetailWithRetry$3")
            val th = obj as Throwable
            (consumer.target as SeriesDetailVideoListViewModel).setState(AwS556S0100000_22_I1(th, 256))
            TraceLogger.end("SeriesDetailVideoListViewModel@30b7.requestSeriesDetailWithRetry$3")
        }

        @JvmStatic
        fun runPinAction(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("SubSpaceDetailVM@57b0.postPinAction$1")
            (consumer.target as Function0<*>).invoke()
            TraceLogger.end("SubSpaceDetailVM@57b0.postPinAction$1")
        }

        @JvmStatic
        fun acceptPinResult(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("SubSpaceDetailVM@57b0.postPinAction$2")
            (consumer.target as Function1<Any?, *>).invoke(obj)
            TraceLogger.end("SubSpaceDetailVM@57b0.postPinAction$2")
        }

        @JvmStatic
        fun onPostTopicError(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("SubSpacePostCategoryFragment@37c6.initPostTopic$1$1$3")
            val th = obj as Throwable
            ErrorToastHelper.showError((consumer.target as SubSpacePostCategoryFragment).context, th, 2131840499)
            (consumer.target as SubSpacePostCategoryFragment).dismissAllowingStateLoss()
            TraceLogger.end("SubSpacePostCategoryFragment@37c6.initPostTopic$1$1$3")
        }

        @JvmStatic
        fun onSettingsLoaded(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("SubSpaceSettingFragment@6553.fetchData$1")
            val dataResponse = obj as DataResponse<*>
            val responseData = dataResponse.data as PGCSettingsResponse.ResponseData?
            if (responseData != null) {
                val membersCount: Long = responseData.membersCount
                val subSpaceSettingFragment = consumer.target as SubSpaceSettingFragment
                var textView: View? = subSpaceSettingFragment.titleView
                if (textView == null) {
                    val view = subSpaceSettingFragment.view
                    textView = view?.findViewById<View>(R.id.tv_space_member_count)
                    subSpaceSettingFragment.titleView = textView as TextView?
                }
                (textView as TextView).text = CountFormatter5.format(membersCount)
                var constraintLayout: View? = subSpaceSettingFragment.constraintLayout
                if (constraintLayout == null) {
                    val view2 = subSpaceSettingFragment.view
                    constraintLayout = view2?.findViewById<View>(R.id.bb1)
                    subSpaceSettingFragment.constraintLayout = constraintLayout as ConstraintLayout?
                }
                ViewUtils.setClickListener(constraintLayout as ConstraintLayout?, ActionClickListener(subSpaceSettingFragment, membersCount, 0))
            }
            val responseData2 = dataResponse.data as PGCSettingsResponse.ResponseData?
            if (responseData2 != null) {
                val spacePost: SpacePost? = responseData2.previewPost
                if (spacePost != null) {
                    (consumer.target as SubSpaceSettingFragment).vmLazy.value.setState(AwS556S0100000_22_I1(spacePost, 410))
                }
            }
            val subSpaceSettingFragment2 = consumer.target as SubSpaceSettingFragment
            val frameLayout: FrameLayout? = subSpaceSettingFragment2.loadingContainer
            if (frameLayout != null) {
                ViewUtils.stopLoading(frameLayout)
            }
            val frameLayout2: FrameLayout? = subSpaceSettingFragment2.loadingContainer
            if (frameLayout2 != null) {
                ViewUtils.setVisibility(8, frameLayout2)
            }
            TraceLogger.end("SubSpaceSettingFragment@6553.fetchData$1")
        }

        @JvmStatic
        fun onSettingsError(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("SubSpaceSettingFragment@6553.fetchData$2")
            val th = obj as Throwable
            ErrorToastHelper.showError((consumer.target as SubSpaceSettingFragment).context, th, 2131840499)
            val subSpaceSettingFragment = consumer.target as SubSpaceSettingFragment
            val frameLayout: FrameLayout? = subSpaceSettingFragment.loadingContainer
            if (frameLayout != null) {
                ViewUtils.stopLoading(frameLayout)
            }
            val frameLayout2: FrameLayout? = subSpaceSettingFragment.loadingContainer
            if (frameLayout2 != null) {
                ViewUtils.setVisibility(8, frameLayout2)
            }
            (consumer.target as SubSpaceSettingFragment).getHelper().setErrorVisible(true)
            TraceLogger.end("SubSpaceSettingFragment@6553.fetchData$2")
        }

        @JvmStatic
        fun onRepostAvatarBitmap(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("RepostFeedEntranceView@b233.bind$1")
            val bitmap = obj as Bitmap?
            (consumer.target as RepostFeedEntranceView).avatarView.setImageBitmap(bitmap)
            TraceLogger.end("RepostFeedEntranceView@b233.bind$1")
        }

        @JvmStatic
        fun onRefreshTaskError(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("GuessTaskRepository@b5d2.requestRefreshTaskData$2\$disable$3")
            val th = obj as Throwable
            (consumer.target as Emitter).emitError(th)
            TraceLogger.end("GuessTaskRepository@b5d2.requestRefreshTaskData$2\$disable$3")
        }

        @JvmStatic
        fun onChargeResult(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("WalletBottomFixedBodyViewModel@a7fe.registerDismissOnChargeSubscriber$1")
            if (!(obj as ChargeResultEvent).suppressDismiss) {
                val value = (consumer.target as WalletBottomFixedBodyViewModel).paramsHolder.value as WalletBottomState?
                if (value != null) {
                    val function0: Function0<Unit>? = value.dismissAction
                    if (function0 != null) {
                        function0.invoke()
                    }
                }
            }
            TraceLogger.end("WalletBottomFixedBodyViewModel@a7fe.registerDismissOnChargeSubscriber$1")
        }

        @JvmStatic
        fun onToolbarLoad(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("ToolbarBlockMessageBehavior@bcdf.onRealLoad$1")
            val muteStatusResponse = obj as MuteStatusResponse
            val toolbarBlockMessageBehavior = consumer.target as ToolbarBlockMessageBehavior
            if (toolbarBlockMessageBehavior.dataChannel != null) {
                val sparseBooleanArray: SparseBooleanArray? = muteStatusResponse.statusArray
                if (sparseBooleanArray != null) {
                    val muted = sparseBooleanArray.get(1)
                    val marginEvent = MarginEvent()
                    marginEvent.muteType = muteStatusResponse.muteType
                    marginEvent.statusArray = muteStatusResponse.statusArray
                    marginEvent.extra = muteStatusResponse.extra
                    EventBus7.getInstance().post(marginEvent)
                    if (muteStatusResponse.muteType == 1) {
                        MuteBarrageTracker.reportMute(toolbarBlockMessageBehavior.room)
                    }
                    toolbarBlockMessageBehavior.updateMuteState(muted)
                }
            }
            val sparseBooleanArray2: SparseBooleanArray? = muteStatusResponse.statusArray
            if (muteStatusResponse.muteType == 1 && sparseBooleanArray2 != null) {
                val toolbarBlockMessageBehavior2 = consumer.target as ToolbarBlockMessageBehavior
                val muted2 = sparseBooleanArray2.get(1)
                val eventBuilder: EventBuilder3 = EventFactory.create("livesdk_landscape_mute_gift_barrage_click")
                eventBuilder.withRoom(toolbarBlockMessageBehavior2.room)
                eventBuilder.setEventBelong("live")
                eventBuilder.setEventType("click")
                eventBuilder.setEventPage("live_landscape")
                eventBuilder.put("landscape", "room_orientation")
                eventBuilder.put(if (muted2) "close" else "open", "mute_barrage_type")
                eventBuilder.report()
            }
            TraceLogger.end("ToolbarBlockMessageBehavior@bcdf.onRealLoad$1")
        }

        @JvmStatic
        fun onGiftListLoaded(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("GiftReceiverBannerController@3595.<init>$1")
            val list = obj as List<*>?
            (consumer.target as GiftReceiverBanner).updateReceivers(list)
            TraceLogger.end("GiftReceiverBannerController@3595.<init>$1")
        }

        @JvmStatic
        fun onGiftCoinsLoaded(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("GiftReceiverBannerController@3595.<init>$2")
            val num = obj as Int?
            (consumer.target as GiftReceiverBanner).totalCoins = num
            Logger13.info("GiftReceiverBanner",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("subscribe, currentTotalCoins = ").append(num)))
            val giftReceiverBanner = consumer.target as GiftReceiverBanner
            val intValue: Int = num!!
            if (giftReceiverBanner.state is CoinsBannerState) {
                val coinsBannerState = CoinsBannerState(intValue)
                giftReceiverBanner.state = coinsBannerState
                val layout: ConstraintLayout? = giftReceiverBanner.layout
                if (layout != null) {
                    (layout as BannerView2).bindState(coinsBannerState)
                }
            }
            TraceLogger.end("GiftReceiverBannerController@3595.<init>$2")
        }

        @JvmStatic
        fun onFollowStatusChanged(consumer: ActionConsumer5, obj: Any?) {
            TraceLogger.begin("LiveHybridEventSubscriber\$Companion@9afc.subscribeUserFollowStatus$1")
            val followPair = obj as FollowPair?
            if (followPair != null) {
                val kitView = consumer.target as KitView
                try {
                    val jSONObject = JSONObject()
                    jSONObject.put("user_id", followPair.userId.toString())
                    jSONObject.put("follow_status", followPair.getFollowStatus())
                    val jSONObject2 = JSONObject()
                    jSONObject2.put("type", "follow")
                    jSONObject2.put("args", jSONObject)
                    jSONObject2.put("code", 1)
                    kitView.sendEvent("H5_userStatusChange", jSONObject2)
                    Result2.constructor_impl(Unit)
                } catch (th: Throwable) {
                    Result2.constructor_impl(ResultFailure(th))
                }
            }
            TraceLogger.end("LiveHybridEventSubscriber\$Companion@9afc.subscribeUserFollowStatus$1")
        }
    }
}
