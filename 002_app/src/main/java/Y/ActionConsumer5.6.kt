package Y

import app.ui.ApiCallType
import app.ui.BannerType4
import app.ui.BannerType5
import app.ui.BatchPackageEvent
import app.ui.ChargeResultEvent
import app.ui.ColorSelectedEvent
import app.ui.ComboGiftChecks
import app.ui.Consumer2
import app.ui.CurrencyEvent
import app.ui.CurrentUserProvider2
import app.ui.DataChannelProvider
import app.ui.EnterRoomEvent
import app.ui.EventBus7
import app.ui.EventCenter4
import app.ui.FavoriteManager
import app.ui.FrozenCoinsBannerHolder
import app.ui.GiftBannerHost
import app.ui.GiftPanelLeaf
import app.ui.GiftPanelViewHolder2
import app.ui.GiftSelectEvent
import app.ui.GiftTrayTag
import app.ui.HandlerUtils
import app.ui.Logger13
import app.ui.MainHandler2
import app.ui.PublishSubject
import app.ui.QueryOutcome
import app.ui.RechargeRefreshEvent
import app.ui.ResourceUtils
import app.ui.ServiceLocator7
import app.ui.StringBannerExtra
import app.ui.StringBuilderUtils
import app.ui.ToastUtils
import app.ui.TraceLogger
import app.ui.ViewUtils4
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageAudienceFragment
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.impl.revenue.strategy.panel.rechargeconsumption.panels.RechargeTaskPanel
import com.bytedance.android.livesdk.interaction.poll.selectpoll.LiveNormalPollViewModel
import com.bytedance.android.livesdkapi.dataChannel.EnterLiveSourceChannel
import com.bytedance.android.livesdkapi.host.ILiveHostCrossRoomEventHelper
import com.bytedance.android.livesdkapi.session.EnterRoomConfig
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession
import com.bytedance.android.livesdkapi.session.Event
import com.ss.android.ugc.aweme.model.PaidCollectionDetailResponse
import com.ss.android.ugc.aweme.model.PaidContentVideoListResponse
import com.ss.android.ugc.aweme.series.seriesdetail.viewmodel.SeriesDetailVideoListViewModel
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.activity.viewmodel.SubSpaceActivityListViewModel
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.fragment.SubSpacePostCategoryFragment
import com.ss.android.ugc.aweme.subscription.pgc.data.network.DataResponse
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AFwS189S0000000_22_I1
import kotlin.jvm.internal.AwS556S0100000_22_I1
import alrelin.api.fans.PolingSuperFanContractStatusResult
import webcast.api.pgc_sub.PGCTopicResponse
import webcast.api.sub.CommentATUserListResponse

// Consumer whose static handlers, each selected by number, react to observed events and clicks
// for recharge, co-host, gift panel, banner, series, poll and subspace screens.
class ActionConsumer5(
    @JvmField var target: Any?,
    val action: Int
) : Consumer2<Any?> {

    companion object {
        @JvmStatic
        fun act203(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("RechargeTaskPanel@913a.observeState\$1")
            val event = value as ChargeResultEvent
            if (!ViewUtils4.isNullOrEmpty(event.payload)) {
                val panel = instance.target as RechargeTaskPanel
                if (panel.currentTag?.enterMethod == "balance") {
                    if (ViewUtils4.isNullOrFalse(panel.currentTag?.recommendationPage)) {
                        FavoriteManager.setFavorite(event.optionId, !event.checked)
                    }
                }
                panel.close(1)
            }
            TraceLogger.end("RechargeTaskPanel@913a.observeState\$1")
        }

        @JvmStatic
        fun act204(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("RechargeTaskPanel@913a.observeState\$2")
            (instance.target as RechargeTaskPanel).close(1)
            TraceLogger.end("RechargeTaskPanel@913a.observeState\$2")
        }

        @JvmStatic
        fun act205(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("TakeStagePlayingManageAudienceFragment@39b3.onWatchLiveClick\$1")
            val iUser = value as User
            val TAG = "TakeStagePlayingManageAudienceFragment"
            Logger13.i(TAG, StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("jumpWatchLive")
                    .append(", iUser.displayId = ").append(iUser.displayId)
                    .append(", iUser.nickName = ").append(iUser.nickName)))
            val target = instance.target as TakeStagePlayingManageAudienceFragment

            // A private account that the viewer does not follow cannot be entered.
            if (iUser.isFollowing || iUser.secret != 1) {
                val event =
                    Event("CoHost_TakeTheStage_jumpWatchLive", 34560, ApiCallType.BussinessApiCall)
                event.setMessage("CoHost_TakeTheStage_jumpWatchLive")
                EventCenter4.instance.get().post(event)
                val hostCrossRoomEventHelper = ServiceLocator7.get(
                    ILiveHostCrossRoomEventHelper::class.java
                )
                hostCrossRoomEventHelper.setFromRoomIdAndFromRequestId(
                    "${CurrentUserProvider2.getCurrentRoom()?.getId()}",
                    CurrentUserProvider2.getCurrentRoom()?.getRequestId() ?: ""
                )
                val config = EnterRoomConfig()
                EnterRoomLinkSession.bindConfig(config)
                config.mLogData.videoId = "CoHost_TakeTheStage_jumpWatchLive"
                config.mRoomsData.enterFromMerge = "CoHost_TakeTheStage_jumpWatchLive"
                config.mRoomsData.enterMethod = "CoHost_TakeTheStage_jumpWatchLive"
                config.mLogData.enterRoomId = iUser.liveRoomId
                config.mLogData.superiorPageFrom = DataChannelProvider.getChannel(target)?.get(EnterLiveSourceChannel::class.java) as String?
                config.mRoomsData.userId = "${iUser.id}"
                config.mRoomsData.isSecret = iUser.secret
                config.mRoomsData.enterLiveSource = "CoHost_TakeTheStage_jumpWatchLive"
                EventBus7.get().post(EnterRoomEvent(config, iUser.liveRoomId))
            } else {
                ToastUtils.showToast(2131845181)
                val event = Event("CoHost_TakeTheStage_jumpWatchLive_click_secret_user", 3072, ApiCallType.SdkInterfaceCall)
                EventCenter4.instance.get().post(event)
            }
            TraceLogger.end("TakeStagePlayingManageAudienceFragment@39b3.onWatchLiveClick\$1")
        }

        @JvmStatic
        fun act206(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveGiftTrayTagSection@f9b3.tryShowSponsorTitleGifterAnim\$1")
            val section = instance.target as GiftTrayTag

            section.titleRequest?.apply {
                section.titleView?.let {
                    view = it
                }

                tag = "tiktok_live_revenue_demand_1"
                loop = true
                assetName = "ttlive_gift_gallery_repurchase_title_gifter_tray_mid_anim.webp"
                start()
            }

            if (ComboGiftChecks.isSponsorGift(section.giftKey)) {
                HandlerUtils.postDelayed(760L, MainHandler2.getHandler(), ActionRunnable(section, 210))
                HandlerUtils.postDelayed(480L, MainHandler2.getHandler(), ActionRunnable(section, 211))
            }
            TraceLogger.end("LiveGiftTrayTagSection@f9b3.tryShowSponsorTitleGifterAnim\$1")
        }

        @JvmStatic
        fun act207(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveGiftTrayTagSection@f9b3.tryShowSponsorTitleGifterAnim\$2")
            val target = instance.target as GiftTrayTag
            target.midRequest?.cancel()
            target.endRequest?.cancel()
            target.titleRequest?.cancel()
            TraceLogger.end("LiveGiftTrayTagSection@f9b3.tryShowSponsorTitleGifterAnim\$2")
        }

        @JvmStatic
        fun act208(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.onFavoriteButtonClick\$2")
            (instance.target as SeriesDetailVideoListViewModel).setState(AFwS189S0000000_22_I1.`get$arr$`(317))
            TraceLogger.end("SeriesDetailVideoListViewModel@30b7.onFavoriteButtonClick\$2")
        }

        @JvmStatic
        fun act209(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.refreshAfterEpisodePurchase\$1")
            (value as PaidCollectionDetailResponse).collectionDetail?.let {
                (instance.target as SeriesDetailVideoListViewModel).applyPurchaseState(it)
            }
            TraceLogger.end("SeriesDetailVideoListViewModel@30b7.refreshAfterEpisodePurchase\$1")
        }

        @JvmStatic
        fun act21(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("GiftPanelLeafV2@f893.initData\$19")
            (instance.target as GiftPanelLeaf).sendGift(0L, 1, false, false, null)
            TraceLogger.end("GiftPanelLeafV2@f893.initData\$19")
        }

        @JvmStatic
        fun act210(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SeriesDetailVideoListViewModel@30b7.updateCtaButtonExp\$1")
            val response = value as PaidContentVideoListResponse
            val target = instance.target as SeriesDetailVideoListViewModel
            response.paidVideoList.forEach { item ->
                item.aweme?.let { aweme ->
                    target.progressService?.updateProgress(item.videoDuration,
                            aweme.mPaidContentInfo.paidContentResumeTimestamp * 1000,
                        aweme.aid,
                            item.isComplete
                    )
                }
            }

            target.syncPlayProgress()
            target.setState(AwS556S0100000_22_I1(response, 610))
            TraceLogger.end("SeriesDetailVideoListViewModel@30b7.updateCtaButtonExp\$1")
        }

        @JvmStatic
        fun act211(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveGiftAbsViewHolderV2@b208.initLocalCurrencyObserver\$1")
            val event = value as CurrencyEvent
            val target = instance.target as GiftPanelViewHolder2
            if (target.giftItem?.giftId == event.giftId) {
                if (event.visible) {
                    ViewUtils4.show(target.badgeLayout)
                } else {
                    ViewUtils4.hide(target.badgeLayout)
                }
            }
            TraceLogger.end("LiveGiftAbsViewHolderV2@b208.initLocalCurrencyObserver\$1")
        }

        @JvmStatic
        fun act212(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveGiftAbsViewHolderV2@b208.initObserver\$1")
            (instance.target as GiftPanelViewHolder2).labelText?.text = ResourceUtils.getString(2131853130)
            TraceLogger.end("LiveGiftAbsViewHolderV2@b208.initObserver\$1")
        }

        @JvmStatic
        fun act213(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("LiveNormalPollViewModel@2f73.selectNormalPoll\$3")
            val target = instance.target as LiveNormalPollViewModel
            target.pendingSelect = null
            (target.subject as PublishSubject<Any?>).onNext(value)
            TraceLogger.end("LiveNormalPollViewModel@2f73.selectNormalPoll\$3")
        }

        @JvmStatic
        fun act214(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("FanQueryOrderRepo@67ce.pollingCheckOrder\$pollResult\$1\$1\$result\$3")
            val result = value as PolingSuperFanContractStatusResult
            val target = instance.target as Continuation<QueryOutcome>
            target.resumeWith(Result.success(QueryOutcome(true, result, null)))
            TraceLogger.end("FanQueryOrderRepo@67ce.pollingCheckOrder\$pollResult\$1\$1\$result\$3")
        }

        @JvmStatic
        fun act215(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("FanQueryOrderRepo@67ce.pollingCheckOrder\$pollResult\$1\$1\$result\$4")
            val error = value as Throwable
            val target = instance.target as Continuation<QueryOutcome>
            target.resumeWith(Result.success(QueryOutcome(false, null, error)))
            TraceLogger.end("FanQueryOrderRepo@67ce.pollingCheckOrder\$pollResult\$1\$1\$result\$4")
        }

        @JvmStatic
        fun act216(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SubSpaceActivityListViewModel@ec1f.fetchActivityList\$1")
            val response = value as DataResponse<*>
            (instance.target as SubSpaceActivityListViewModel).setState(AwS556S0100000_22_I1(response, 638))
            TraceLogger.end("SubSpaceActivityListViewModel@ec1f.fetchActivityList\$1")
        }

        @JvmStatic
        fun act217(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SubSpaceActivityListViewModel@ec1f.fetchActivityList\$2")
            val error = value as Throwable
            (instance.target as SubSpaceActivityListViewModel).setState(AwS556S0100000_22_I1(error, 639))
            TraceLogger.end("SubSpaceActivityListViewModel@ec1f.fetchActivityList\$2")
        }

        @JvmStatic
        fun act218(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SubSpacePostCategoryFragment@37c6.prefetchTopics\$1")
            val response = value as DataResponse<*>?
            (instance.target as SubSpacePostCategoryFragment).topicResponse =
                response?.data as PGCTopicResponse.ResponseData?
            TraceLogger.end("SubSpacePostCategoryFragment@37c6.prefetchTopics\$1")
        }

        @JvmStatic
        fun act219(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("FrozenCoinTaskHolder@fee6.onBannerCreate\$1")
            val event = value as RechargeRefreshEvent
            (instance.target as FrozenCoinsBannerHolder).shown = event.enabled
            TraceLogger.end("FrozenCoinTaskHolder@fee6.onBannerCreate\$1")
        }

        @JvmStatic
        fun act22(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("GiftPanelLeafV2@f893.initData\$20")
            val target = instance.target as GiftPanelLeaf
            val giftId = (value as GiftSelectEvent).giftId
            target.adapter?.indexOfGiftId(giftId)?.let { index ->
                target.adapter?.lastIndex?.let { lastIndex ->
                    if (lastIndex == index) {
                        (target.recyclerView?.findViewHolderForAdapterPosition(index) as? GiftPanelViewHolder2)?.apply {
                            loadGiftImage()
                        }
                    }
                }
            }
            TraceLogger.end("GiftPanelLeafV2@f893.initData\$20")
        }

        @JvmStatic
        fun act220(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SubSpaceEditorVM@3c36.fetchSuggestUser\$2")
            val resp = value as BaseResponse<*>
            (instance.target as com.bytedance.android.livesdk.subcription.subspaceeditor.SubSpaceEditorVM)
                .setState(AFwS189S0000000_22_I1.`get$arr$`(351))
            val target = instance.target as com.bytedance.android.livesdk.subcription.subspaceeditor.SubSpaceEditorVM
            val data = resp.data as CommentATUserListResponse.ResponseData?
            if (data != null) {
                val userList = data.userList
                if (userList != null && userList.size != 0) {
                    target.suggestUserAdapter?.let { adapter ->
                        adapter.users.clear()
                        data.userList?.let {
                            adapter.users.addAll(it)
                            adapter.notifyDataSetChanged()
                        }
                    }
                } else {
                    target.resetAllStates()
                }
            } else {
                target.resetAllStates()
            }
            TraceLogger.end("SubSpaceEditorVM@3c36.fetchSuggestUser\$2")
        }

        @JvmStatic
        fun act221(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("SubSpaceEditorVM@3c36.fetchSuggestUser\$3")
            (instance.target as com.bytedance.android.livesdk.subcription.subspaceeditor.SubSpaceEditorVM).resetAllStates()
            TraceLogger.end("SubSpaceEditorVM@3c36.fetchSuggestUser\$3")
        }

        @JvmStatic
        fun act23(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("GiftPanelLeafV2@f893.initData\$21")
            val event = value as CurrencyEvent
            val target = instance.target as GiftPanelLeaf
            target.giftPanelViewModel?.itemsLiveData?.value?.find {
                it?.giftId == event.giftId
            }?.isVisible = event.visible
            TraceLogger.end("GiftPanelLeafV2@f893.initData\$21")
        }

        @JvmStatic
        fun act24(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("GiftPanelLeafV2@f893.initData\$22")
            val event = value as ColorSelectedEvent
            (instance.target as GiftPanelLeaf).updateGiftImage(event.giftId ?: -1L, true, event.selected)
            TraceLogger.end("GiftPanelLeafV2@f893.initData\$22")
        }

        @JvmStatic
        fun act25(instance: ActionConsumer5, value: Any?) {
            TraceLogger.begin("GiftPanelTopLeafBusinessCoordinator@12c6.setupBatchPackageBannerObserver\$1")
            val data = value as BatchPackageEvent
            val target = instance.target as GiftBannerHost
            target.bannerController.showBanner(
                target.bannerData,
                BannerType5.BATCH_PACKAGE,
                BannerType4.BATCH_PACKAGE,
                StringBannerExtra(data.value)
            )
            TraceLogger.end("GiftPanelTopLeafBusinessCoordinator@12c6.setupBatchPackageBannerObserver\$1")
        }

    }

    override fun accept(value: Any?) {
        when (action) {
            203 -> act203(this, value)
            204 -> act204(this, value)
            205 -> act205(this, value)
            206 -> act206(this, value)
            207 -> act207(this, value)
            208 -> act208(this, value)
            209 -> act209(this, value)
            21 -> act21(this, value)
            210 -> act210(this, value)
            211 -> act211(this, value)
            212 -> act212(this, value)
            213 -> act213(this, value)
            214 -> act214(this, value)
            215 -> act215(this, value)
            216 -> act216(this, value)
            217 -> act217(this, value)
            218 -> act218(this, value)
            219 -> act219(this, value)
            22 -> act22(this, value)
            220 -> act220(this, value)
            221 -> act221(this, value)
            23 -> act23(this, value)
            24 -> act24(this, value)
            25 -> act25(this, value)
            else -> throw AssertionError()
        }
    }
}
