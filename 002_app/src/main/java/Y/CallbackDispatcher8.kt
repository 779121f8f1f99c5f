package Y

import X.AckResponse
import X.ApiError
import X.AppLogger
import X.ArticleStickerNewTagController
import X.AwemeFeedItem
import X.ColdStartLiveReloadManager
import X.CommentMonitor
import X.Consumer2
import X.CourseEventReporter2
import X.DanmakuDeleteCallback
import X.DensityUtils
import X.DimensionUtils
import X.ErrorReporter
import X.EventLogger2
import X.EventParams3
import X.ExploreCacheKey
import X.ExploreFeedApi
import X.ExploreFeedReporter
import X.ExploreListModel
import X.ExploreRelatedCache
import X.ExploreSessionHelper
import X.ExploreTabType
import X.FragmentFinder
import X.ListUtils2
import X.LiveEnterFeedbackCallback
import X.LivePreviewReporter
import X.LiveReloadState
import X.LiveRepostCallback
import X.LiveRepostManager
import X.LiveShareStickerState
import X.Logger9
import X.LongRef
import X.PreviewSurveyReporter
import X.PriceTierClickListener
import X.PriceTierClickListenerV2
import X.RepostEvent
import X.RepostUpdate
import X.RequestIdHolder
import X.SMBCourseVideoItem
import X.SearchUserLiveEventView
import X.StringBuilderUtils
import X.StringUtils
import X.ToastBuilder
import X.ToastUtils
import X.TraceLogger
import X.ViewUtils

import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout

import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus.PreviewServicePlusWidget
import com.bytedance.android.livesdk.survey.model.SurveyData
import com.bytedance.hox.Hox
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.NowKeyboardVM
import com.ss.android.ugc.aweme.comment.model.CommentResponse
import com.ss.android.ugc.aweme.explore.assem.ExploreFeedComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreTopicGeneralFeedListComponent
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent
import com.ss.android.ugc.aweme.explore.data.ExploreAwemeList
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.explore.data.ExploreRelatedAwemeList
import com.ss.android.ugc.aweme.explore.topic.ExploreRecommendTopicBottomSheetFragment
import com.ss.android.ugc.aweme.feed.LiveAwemeData
import com.ss.android.ugc.aweme.feed.adapter.widget.LongPressWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.degrade.LivePreviewPerfDegradeWidget
import com.ss.android.ugc.aweme.feed.adapter.widget.guide.LivePreviewGuideEnterVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.LiveRepostVM
import com.ss.android.ugc.aweme.feed.adapter.widget.survey.PreviewSurveyViewModel
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.explore.ExploreClientExtra
import com.ss.android.ugc.aweme.feed.model.setExploreClientExtra
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.innerpush.api.model.InnerPushMessage
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.music.model.RelatedAweme
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePriceTierSheet
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCoursePriceTierSheetV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.vm.PcsCourseManageVM
import com.ss.android.ugc.aweme.pcs.course.musicpeelpage.viewmodel.PcsCourseMusicPeelVM
import com.ss.android.ugc.aweme.profile.ListLiveCircleItemVM
import com.ss.android.ugc.aweme.profile.model.User

import java.util.ArrayList
import java.util.UUID

import kotlin.jvm.internal.AFwS209S0000000_34_I1
import kotlin.jvm.internal.AwS399S0200000_34_I1
import kotlin.jvm.internal.AwS568S0100000_34_I1

import webcast.api.smb.ListSMBCoursePriceTiersResponse
import webcast.api.smb.ListSMBCourseVideosResponse
import webcast.api.sub.SMBOptInQualificationResponse

/** Consumer whose [kind] selects which callback runs against [target]. */
class CallbackDispatcher8(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : Consumer2<Any?> {

    override fun accept(value: Any?) {
        when (kind) {
            0 -> accept0(this, value)
            1 -> accept1(this, value)
            2 -> accept2(this, value)
            3 -> accept3(this, value)
            4 -> accept4(this, value)
            5 -> accept5(this, value)
            6 -> accept6(this, value)
            7 -> accept7(this, value)
            8 -> accept8(this, value)
            9 -> accept9(this, value)
            10 -> accept10(this, value)
            11 -> accept11(this, value)
            12 -> accept12(this, value)
            13 -> accept13(this, value)
            14 -> accept14(this, value)
            15 -> accept15(this, value)
            16 -> accept16(this, value)
            17 -> accept17(this, value)
            18 -> accept18(this, value)
            19 -> accept19(this, value)
            20 -> accept20(this, value)
            21 -> accept21(this, value)
            22 -> accept22(this, value)
            23 -> accept23(this, value)
            24 -> accept24(this, value)
            25 -> accept25(this, value)
            26 -> accept26(this, value)
            27 -> accept27(this, value)
            28 -> accept28(this, value)
            29 -> accept29(this, value)
            30 -> accept30(this, value)
            31 -> accept31(this, value)
            32 -> accept32(this, value)
            33 -> accept33(this, value)
            34 -> accept34(this, value)
            35 -> accept35(this, value)
            36 -> accept36(this, value)
            37 -> accept37(this, value)
            38 -> accept38(this, value)
            39 -> accept39(this, value)
            40 -> accept40(this, value)
            41 -> accept41(this, value)
            42 -> accept42(this, value)
            43 -> accept43(this, value)
            44 -> accept44(this, value)
            45 -> accept45(this, value)
            else -> return
        }
    }

    companion object {

        @JvmStatic
        fun accept0(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("SearchUserLiveEventView@d6e.notifyNextLive\$2")
            (self.target as SearchUserLiveEventView).nextLiveLayout?.let { layout ->
                ToastBuilder(layout).apply {
                    setMessage(2131857151)
                    show()
                }
            }
            (self.target as SearchUserLiveEventView).isNotifyingNextLive = false
            TraceLogger.endSection("SearchUserLiveEventView@d6e.notifyNextLive\$2")
        }

        @JvmStatic
        fun accept1(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryRelatedExploreAwemeList\$1")
            val throwable = value as Throwable
            ExploreFeedReporter.reportFailure(throwable, true)
            ExploreFeedApi.handleFailure(self.target as ExploreFeedApi, throwable)
            TraceLogger.endSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryRelatedExploreAwemeList\$1")
        }

        @JvmStatic
        fun accept2(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryRelatedExploreAwemeList\$2")
            val explore = value as ExploreRelatedAwemeList
            ErrorReporter.log(4, "exploreFeed",
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("explore related success, rid ")
                    .append(explore.requestId)))
            val feedApi = self.target as ExploreFeedApi
            val requestId = explore.requestId
            if (requestId.length != 0) {
                feedApi.requestId = requestId
            }
            feedApi.dispatchResult("", null, true)
            TraceLogger.endSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryRelatedExploreAwemeList\$2")
        }

        @JvmStatic
        fun accept3(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryRelatedExploreAwemeListByChunk\$1")
            val throwable = value as Throwable
            ExploreFeedReporter.reportFailure(throwable, true)
            ExploreFeedApi.handleFailure(self.target as ExploreFeedApi, throwable)
            TraceLogger.endSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryRelatedExploreAwemeListByChunk\$1")
        }

        @JvmStatic
        fun accept4(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreFeedComponent@39dc.onViewCreated\$11\$1\$1")
            val modelTypes = ArrayList<Int>()
            // Looks at the first four feed items and counts those with a cover URL.
            val videoUrls = 0.until(4).count { videoIndex ->
                val item = ListUtils2.getOrNull(videoIndex, (self.target as ExploreFeedComponent).getListVM().getListItems())
                val urlList = (item as? AwemeFeedItem)?.aweme
                    ?.let { feed ->
                        modelTypes.add(feed.awemeType)
                        feed.video?.cover?.urlList
                    }
                StringUtils.isNotEmpty(urlList?.let { ListUtils2.firstOrNull(it) })
            }
            RequestIdHolder.reportFeedCovers(videoUrls, modelTypes)
            TraceLogger.endSection("ExploreFeedComponent@39dc.onViewCreated\$11\$1\$1")
        }

        @JvmStatic
        fun accept5(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreInnerCacheManager@a9c3.request\$2")
            val relatedAwemeList = value as ExploreRelatedAwemeList?
            relatedAwemeList?.relatedAwemes?.forEach { related ->
                val items = related.awemeList ?: return@forEach
                items.forEach { item ->
                    item.setExploreClientExtra(ExploreClientExtra(1, null, true, false))
                }
                ExploreRelatedCache.relatedItems[related.relatedAid.orEmpty()] = items.map { item ->
                    ExplorePostItem(item)
                }
            }
            if (relatedAwemeList == null || !relatedAwemeList.chunkLoading) {
                ExploreRelatedCache.isRequesting = false
                (self.target as List<ExploreCacheKey>).forEach { key ->
                    ExploreRelatedCache.pendingRequests.remove(key.id)?.complete(Unit)
                }
            }
            TraceLogger.endSection("ExploreInnerCacheManager@a9c3.request\$2")
        }

        @JvmStatic
        fun accept6(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreInnerCacheManager@a9c3.request\$3")
            ExploreRelatedCache.isRequesting = false
            (self.target as List<ExploreCacheKey>).forEach { key ->
                ExploreRelatedCache.pendingRequests.remove(key.id)?.complete(Unit)
            }
            TraceLogger.endSection("ExploreInnerCacheManager@a9c3.request\$3")
        }

        @JvmStatic
        fun accept7(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreListModel@860c.fetchList\$2\$1")
            val listModel = self.target as ExploreListModel
            val relatedAwemeList = value as ExploreRelatedAwemeList?
            val relatedAweme = relatedAwemeList?.relatedAwemes?.firstOrNull { related ->
                related.relatedAid == listModel.currentAid
            } ?: RelatedAweme().apply {
                awemeList = ArrayList()
                hasMore = 1
            }
            val awemeList = relatedAweme.awemeList.orEmpty()
            val items = ArrayList<ExplorePostItem>()
            awemeList.forEach { aweme ->
                val awemeId = aweme.aid
                if (!awemeId.isNullOrEmpty() && listModel.loadedAids.add(awemeId)) {
                    items.add(ExplorePostItem(aweme))
                }
            }
            if (items.isNotEmpty() || relatedAwemeList == null || !relatedAwemeList.chunkLoading) {
                ExploreAwemeList().also { awemeListState ->
                    awemeListState.setHasMore(relatedAweme.hasMore)
                    awemeListState.setItems(ArrayList(items))
                    awemeListState.setChunkLoading(relatedAwemeList != null && relatedAwemeList.chunkLoading)
                }.let { awemeListState ->
                    Message.obtain().apply {
                        obj = awemeListState
                    }.let(listModel::handleMsg)
                }
            }
            TraceLogger.endSection("ExploreListModel@860c.fetchList\$2\$1")
        }

        @JvmStatic
        fun accept8(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreRecommendTopicBottomSheetFragment@f9a1.onViewCreated\$1")
            if (value as Boolean) {
                (self.target as ExploreRecommendTopicBottomSheetFragment).accumulatedTime += SystemClock.elapsedRealtime() - (self.target as ExploreRecommendTopicBottomSheetFragment).lastStartTime
                (self.target as ExploreRecommendTopicBottomSheetFragment).lastStartTime = 0L
            } else {
                (self.target as ExploreRecommendTopicBottomSheetFragment).lastStartTime = SystemClock.elapsedRealtime()
            }
            TraceLogger.endSection("ExploreRecommendTopicBottomSheetFragment@f9a1.onViewCreated\$1")
        }

        @JvmStatic
        fun accept9(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("LivePreviewGuideEnterVM@a57e.startEnterRoomFeedbackTimer\$1")
            val livePreviewGuideEnterVM = self.target as LivePreviewGuideEnterVM
            livePreviewGuideEnterVM.feedbackTimer?.takeIf {
                !it.isDisposed
            }?.dispose()
            livePreviewGuideEnterVM.feedbackTimer = null
            val previewData = livePreviewGuideEnterVM.getPreviewData()
            if (previewData != null && livePreviewGuideEnterVM.enterRoomFeedback == null) {
                val room = previewData.room
                if (room != null) {
                    val feedbackManager = ServiceManager.get().getService(ILiveOuterService::class.java).getEnterRoomFeedbackManager()
                    livePreviewGuideEnterVM.enterRoomFeedback = feedbackManager.startEnterRoomFeedback(
                        when {
                            TextUtils.equals(
                                previewData.enterFrom,
                                "homepage_live"
                            ) -> 3
                            TextUtils.equals(
                                previewData.enterFrom,
                                "homepage_follow"
                            ) -> 6
                            else -> 1
                        },
                        room.id,
                        "",
                        LiveEnterFeedbackCallback(livePreviewGuideEnterVM)
                    )
                }
            }
            TraceLogger.endSection("LivePreviewGuideEnterVM@a57e.startEnterRoomFeedbackTimer\$1")
        }

        @JvmStatic
        fun accept10(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("TriggerAssemHost@c31f.register\$1")
            (self.target as (Any?) -> Unit).invoke(value)
            TraceLogger.endSection("TriggerAssemHost@c31f.register\$1")
        }

        @JvmStatic
        fun accept11(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("InnerPushPreloadManager@e21f.onMessageEnqueue\$1\$3")
            Logger9.error(
                "InnerPushPreloadManager",
                "requestAweme error",
                value as Throwable
            )
            (self.target as InnerPushMessage).getTracker().status = 2
            (self.target as InnerPushMessage).getTracker().elapsedTime = System.currentTimeMillis() -
                (self.target as InnerPushMessage).getTracker().startTime
            TraceLogger.endSection("InnerPushPreloadManager@e21f.onMessageEnqueue\$1\$3")
        }

        @JvmStatic
        fun accept12(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("InnerPushPreloadManager@e21f.onMessageEnqueue\$1\$6")
            Logger9.error(
                "InnerPushPreloadManager",
                "requestAweme error",
                value as Throwable
            )
            (self.target as InnerPushMessage).getTracker().elapsedTime = System.currentTimeMillis() -
                (self.target as InnerPushMessage).getTracker().startTime
            TraceLogger.endSection("InnerPushPreloadManager@e21f.onMessageEnqueue\$1\$6")
        }

        @JvmStatic
        fun accept13(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ColdStartLiveReloadManager@e897.reloadLiveOnStartUp\$1\$subscribe\$1")
            val rawData = value as LiveAwemeData
            ColdStartLiveReloadManager.reloadEndTime = SystemClock.uptimeMillis()
            ColdStartLiveReloadManager.reloadedAweme =
                rawData.data?.items?.let { ListUtils2.getOrNull(0, it) } as Aweme?
            if (ColdStartLiveReloadManager.reloadedAweme != null) {
                ColdStartLiveReloadManager.reloadState = LiveReloadState.SUCCESS
                val duration = ColdStartLiveReloadManager.reloadEndTime - (self.target as LongRef).element
                val infoMap = EventParams3().apply {
                    appendAll(ColdStartLiveReloadManager.getBaseParams())
                    append("user_id", ServiceManager.get().getService(
                        IUserService::class.java
                    ).getCurrentUserID())
                    appendLong(duration, "duration")
                }
                EventLogger2.logEvent("livesdk_strategy_top_gifter_request_get_back", infoMap.params)
                if (ColdStartLiveReloadManager.reportEnabled) {
                    ColdStartLiveReloadManager.reportStage(4, 0)
                }
            } else {
                ColdStartLiveReloadManager.reloadState = LiveReloadState.EMPTY
                ColdStartLiveReloadManager.reportStage(3, 1)
            }
            ColdStartLiveReloadManager.setReloadFinished(true)
            TraceLogger.endSection("ColdStartLiveReloadManager@e897.reloadLiveOnStartUp\$1\$subscribe\$1")
        }

        @JvmStatic
        fun accept14(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCoursePriceTierSheet@539e.requestPriceTiers\$1")
            (self.target as PcsCoursePriceTierSheet).onPriceTiersLoaded(true)
            val pcsCoursePriceTierSheet = self.target as PcsCoursePriceTierSheet
            ((value as BaseResponse<*>).data as ListSMBCoursePriceTiersResponse.Data?)
                .also { pcsCoursePriceTierSheet.priceTiersData = it }?.priceTierList?.map { it.name }
                .also { pcsCoursePriceTierSheet.priceTierNames = it }?.also { pcsCoursePriceTierSheet.pricePicker?.setItems(it) }
            pcsCoursePriceTierSheet.pricePicker?.apply {
                setSelection(pcsCoursePriceTierSheet.priceTiersData?.priceTierList?.indexOfFirst {
                    val selectedGrade = pcsCoursePriceTierSheet.selectedPriceGrade
                    selectedGrade != null && it.priceTierGrade == selectedGrade
                } ?: 0)
                setListener(0, PriceTierClickListener(pcsCoursePriceTierSheet))
            }
            CourseEventReporter2.reportEvent(pcsCoursePriceTierSheet.getReportParams(), "", "show", null)
            TraceLogger.endSection("PcsCoursePriceTierSheet@539e.requestPriceTiers\$1")
        }

        @JvmStatic
        fun accept15(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCoursePriceTierSheet@539e.requestPriceTiers\$2")
            val throwable = value as Throwable
            (self.target as PcsCoursePriceTierSheet).onPriceTiersLoaded(false)
            if (throwable is ApiError) {
                ToastUtils.showToast(throwable.getErrorMsg())
            }
            (self.target as PcsCoursePriceTierSheet).confirmButton?.setEnabled(false)
            TraceLogger.endSection("PcsCoursePriceTierSheet@539e.requestPriceTiers\$2")
        }

        @JvmStatic
        fun accept16(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCoursePriceTierSheetV2@156c.requestPriceTiers\$1")
            (self.target as PcsCoursePriceTierSheetV2).onPriceTiersLoaded(true)
            val pcsCoursePriceTierSheetV = self.target as PcsCoursePriceTierSheetV2
            ((value as BaseResponse<*>).data as ListSMBCoursePriceTiersResponse.Data?)
                .also { pcsCoursePriceTierSheetV.priceTiersData = it }?.priceTierList?.map { it.name }
                .also { pcsCoursePriceTierSheetV.priceTierNames = it }?.also { pcsCoursePriceTierSheetV.pricePicker?.setItems(it) }
            pcsCoursePriceTierSheetV.pricePicker?.apply {
                setSelection(pcsCoursePriceTierSheetV.priceTiersData?.priceTierList?.indexOfFirst {
                    val selectedGrade = pcsCoursePriceTierSheetV.selectedPriceGrade
                    selectedGrade != null && it.priceTierGrade == selectedGrade
                } ?: 0)
                setListener(0, PriceTierClickListenerV2(pcsCoursePriceTierSheetV))
            }
            CourseEventReporter2.reportEvent(pcsCoursePriceTierSheetV.getReportParams(), "", "show", null)
            TraceLogger.endSection("PcsCoursePriceTierSheetV2@156c.requestPriceTiers\$1")
        }

        @JvmStatic
        fun accept17(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCoursePriceTierSheetV2@156c.requestPriceTiers\$2")
            val throwable = value as Throwable
            (self.target as PcsCoursePriceTierSheetV2).onPriceTiersLoaded(false)
            if (throwable is ApiError) {
                ToastUtils.showToast(throwable.getErrorMsg())
            }
            (self.target as PcsCoursePriceTierSheetV2).confirmButton?.setEnabled(false)
            TraceLogger.endSection("PcsCoursePriceTierSheetV2@156c.requestPriceTiers\$2")
        }

        @JvmStatic
        fun accept18(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCourseManageVM@778d.requestCourseDetail\$2")
            val it = value as AckResponse
            (self.target as PcsCourseManageVM).setState(AwS399S0200000_34_I1(it, self.target as PcsCourseManageVM, 36))
            TraceLogger.endSection("PcsCourseManageVM@778d.requestCourseDetail\$2")
        }

        @JvmStatic
        fun accept19(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCourseManageVM@778d.requestCourseDetail\$3")
            (self.target as PcsCourseManageVM).setState(AFwS209S0000000_34_I1.`get$arr$`(157))
            TraceLogger.endSection("PcsCourseManageVM@778d.requestCourseDetail\$3")
        }

        @JvmStatic
        fun accept20(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCourseMusicPeelVM@eb1.confirmVideoAudio\$2\$2")
            (self.target as PcsCourseMusicPeelVM).setState(AFwS209S0000000_34_I1.`get$arr$`(160))
            TraceLogger.endSection("PcsCourseMusicPeelVM@eb1.confirmVideoAudio\$2\$2")
        }

        @JvmStatic
        fun accept21(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCourseMusicPeelVM@eb1.confirmVideoAudio\$2\$3")
            val throwable = value as Throwable
            (self.target as PcsCourseMusicPeelVM).setState(AwS568S0100000_34_I1(throwable, 191))
            TraceLogger.endSection("PcsCourseMusicPeelVM@eb1.confirmVideoAudio\$2\$3")
        }

        @JvmStatic
        fun accept22(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ListLiveCircleItemVM@a76e.startRefreshListLiveState\$1")
            val listLiveCircleItemVM = self.target as ListLiveCircleItemVM
            AppLogger.log("LYP_LOG",
                StringBuilderUtils.release(StringBuilderUtils.obtain()
                    .append("check live once, wait next 1min,")
                    .append(listLiveCircleItemVM.hashCode())
                    .append(",sizeu=")
                    .append(listLiveCircleItemVM.liveUsers.size)
                    .append(",size=")
                    .append(listLiveCircleItemVM.otherLiveUsers.size)
                    .append(",class=${listLiveCircleItemVM.javaClass}")))
            if (listLiveCircleItemVM.liveUsers.isNotEmpty() || listLiveCircleItemVM.otherLiveUsers.isNotEmpty()) {
                val userList = ArrayList<User>().apply {
                    listLiveCircleItemVM.liveUsers.forEach {
                        if (it.roomId > 0) {
                            add(it)
                        }
                    }
                }
                (self.target as ListLiveCircleItemVM).refreshLiveState(listLiveCircleItemVM.liveUsersKey, listLiveCircleItemVM.liveUsers)
                listLiveCircleItemVM.refreshLiveState(
                    listLiveCircleItemVM.otherLiveUsersKey,
                    listLiveCircleItemVM.otherLiveUsers
                )
            }
            TraceLogger.endSection("ListLiveCircleItemVM@a76e.startRefreshListLiveState\$1")
        }

        @JvmStatic
        fun accept23(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ListLiveCircleItemVM@a76e.startRefreshListLiveState\$2")
            AppLogger.log("LYP_LOG", "check live state error!!!!!!!!!!!!")
            (self.target as ListLiveCircleItemVM).liveStateResult.postValue(
                false
            )
            TraceLogger.endSection("ListLiveCircleItemVM@a76e.startRefreshListLiveState\$2")
        }

        @JvmStatic
        fun accept24(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCourseMusicPeelVM@eb1.fetchAweme\$3")
            val it = value as BaseResponse<*>
            val actVideoItem = SMBCourseVideoItem(ListUtils2.firstOrNull((it.data as ListSMBCourseVideosResponse.Data).videoList))
            if (actVideoItem.getAweme() != null) {
                (self.target as PcsCourseMusicPeelVM).setState(AwS568S0100000_34_I1(actVideoItem, 192))
            } else {
                (self.target as PcsCourseMusicPeelVM).setState(AFwS209S0000000_34_I1.`get$arr$`(162))
            }
            TraceLogger.endSection("PcsCourseMusicPeelVM@eb1.fetchAweme\$3")
        }

        @JvmStatic
        fun accept25(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCourseMusicPeelVM@eb1.fetchAweme\$4")
            (self.target as PcsCourseMusicPeelVM).setState(AFwS209S0000000_34_I1.`get$arr$`(163))
            TraceLogger.endSection("PcsCourseMusicPeelVM@eb1.fetchAweme\$4")
        }

        @JvmStatic
        fun accept26(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PreviewServicePlusWidget@d196.fetchSmbQualification\$1")
            ((value as BaseResponse<*>).data as SMBOptInQualificationResponse.ResponseData?)?.also {
                (self.target as PreviewServicePlusWidget).onQualificationLoaded(it)
            }
            TraceLogger.endSection("PreviewServicePlusWidget@d196.fetchSmbQualification\$1")
        }

        @JvmStatic
        fun accept27(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PreviewServicePlusWidget@d196.fetchSmbQualification\$2")
            AppLogger.log("PreviewServicePlusWidget",
                "/webcast/sub/smb/qualification/ failed to refresh.")
            (self.target as PreviewServicePlusWidget).onQualificationFailed()
            LivePreviewReporter.reportQualification(
                "request_fail",
                (self.target as PreviewServicePlusWidget).reportSource,
                ""
            )
            (self.target as PreviewServicePlusWidget).apply {
                if (!isReleased) {
                    qualificationFailed = true
                    refreshView()
                }
            }
            TraceLogger.endSection("PreviewServicePlusWidget@d196.fetchSmbQualification\$2")
        }

        @JvmStatic
        fun accept28(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("NowKeyboardVM@2ce0.publishComment\$response\$1")
            val commentResponse = value as CommentResponse?
            val statusCode = commentResponse?.status_code
            if (commentResponse == null || statusCode == null || statusCode != 0) {
                (self.target as NowKeyboardVM).setState(AwS568S0100000_34_I1(commentResponse, 305))
                CommentMonitor.reportPublishResult(0)
            } else {
                commentResponse.comment?.let { (self.target as NowKeyboardVM).setState(AwS568S0100000_34_I1(it, 304)) }
                CommentMonitor.reportPublishResult(1)
            }
            TraceLogger.endSection("NowKeyboardVM@2ce0.publishComment\$response\$1")
        }

        @JvmStatic
        fun accept29(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("NowKeyboardVM@2ce0.publishComment\$response\$2")
            val apiError = value as Throwable
            val rawResponse = if (apiError is ApiError) apiError.getRawResponse() as? com.ss.android.ugc.aweme.base.api.BaseResponse else null
            (self.target as NowKeyboardVM).setState(AwS568S0100000_34_I1(rawResponse, 306))
            CommentMonitor.reportPublishResult(0)
            TraceLogger.endSection("NowKeyboardVM@2ce0.publishComment\$response\$2")
        }

        @JvmStatic
        fun accept30(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("DanmakuSource@cd25.deleteDanmakuItem\$1")
            val successResponse = (value as com.ss.android.ugc.aweme.base.api.BaseResponse?)
                ?.takeIf { it.status_code == 0 }
            if (successResponse != null) {
                (self.target as DanmakuDeleteCallback?)?.onSuccess()
            } else {
                (self.target as DanmakuDeleteCallback?)?.onFail()
            }
            TraceLogger.endSection("DanmakuSource@cd25.deleteDanmakuItem\$1")
        }

        @JvmStatic
        fun accept31(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreViewPagerComponent@6933.initBackgroundSwitcher\$1")
            val exploreHome = value as Boolean
            FragmentFinder.findFragment(self.target as ExploreViewPagerComponent)?.takeIf { fragment ->
                fragment.getActivity()?.let {
                    Hox.get(it).isCurrentTab(fragment) }
                    ?: false }
                ?.run {
                    val pageAssem = (self.target as ExploreViewPagerComponent).getTabStateVM()
                    if (exploreHome) {
                        ExploreSessionHelper.sessionId = UUID.randomUUID().toString()
                        if (!pageAssem.stayReported) {
                            RequestIdHolder.reportTabStay(
                                pageAssem.tabIndex,
                                System.currentTimeMillis() - pageAssem.enterTime,
                                pageAssem.tabId,
                                pageAssem.tabName,
                                pageAssem.enterMethod,
                                ExploreTabType.OTHER.getValue())
                            pageAssem.stayReported = true
                        }
                    } else {
                        pageAssem.enterTime = System.currentTimeMillis()
                        pageAssem.stayReported = false
                        pageAssem.enterMethod = ExploreTabType.OTHER.getValue()
                        RequestIdHolder.reportTabEnter(
                            pageAssem.tabIndex,
                            pageAssem.tabId,
                            pageAssem.tabName,
                            ExploreTabType.OTHER.getValue(),
                            pageAssem.isFirstEnter)
                    }
                }
            TraceLogger.endSection("ExploreViewPagerComponent@6933.initBackgroundSwitcher\$1")
        }

        @JvmStatic
        fun accept32(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreViewPagerComponent@6933.observerTopicPinTabState\$1")
            (self.target as ExploreViewPagerComponent).setTopicPinned(value as Boolean)
            TraceLogger.endSection("ExploreViewPagerComponent@6933.observerTopicPinTabState\$1")
        }

        @JvmStatic
        fun accept33(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ExploreTopicGeneralFeedListComponent@bc19.subscribeRefreshFinishEvent\$2\$1\$1")
            val modelTypes = ArrayList<Int>()
            // Looks at the first four feed items and counts those with a cover URL.
            val videoUrls = 0.until(4).count { videoIndex ->
                val item = ListUtils2.getOrNull(videoIndex, (self.target as ExploreTopicGeneralFeedListComponent).getListVM().getListItems())
                val urlList = (item as? AwemeFeedItem)?.aweme
                    ?.let { feed ->
                        modelTypes.add(feed.awemeType)
                        feed.video?.cover?.urlList
                    }
                StringUtils.isNotEmpty(urlList?.let { ListUtils2.firstOrNull(it) })
            }
            RequestIdHolder.reportFeedCovers(videoUrls, modelTypes)
            TraceLogger.endSection("ExploreTopicGeneralFeedListComponent@bc19.subscribeRefreshFinishEvent\$2\$1\$1")
        }

        @JvmStatic
        fun accept34(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("LiveRepostServiceImpl@9d34.createRepostNote\$2")
            ToastUtils.showToastRes(2131857879)
            (self.target as LiveRepostCallback?)?.onFailure()
            TraceLogger.endSection("LiveRepostServiceImpl@9d34.createRepostNote\$2")
        }

        @JvmStatic
        fun accept35(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("LiveRepostServiceImpl@9d34.removeRepost\$2")
            LiveRepostManager.notifyRepostChanged(0, false, false)
            (self.target as LiveRepostCallback?)?.onFailure()
            TraceLogger.endSection("LiveRepostServiceImpl@9d34.removeRepost\$2")
        }

        @JvmStatic
        fun accept36(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("LiveNoticeCTAButtonAssem@2d4.requestNextLiveNotice\$2")
            (self.target as LiveNoticeCTAButtonAssem).showMessage(2131857151)
            TraceLogger.endSection("LiveNoticeCTAButtonAssem@2d4.requestNextLiveNotice\$2")
        }

        @JvmStatic
        fun accept37(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("LiveShareStickerView@852b.initObserver\$1\$1\$2")
            (self.target as LiveShareStickerState).shareTask = null
            TraceLogger.endSection("LiveShareStickerView@852b.initObserver\$1\$1\$2")
        }

        @JvmStatic
        fun accept38(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("LongPressWidget@f607.bindView\$1")
            val repostEvent = value as RepostEvent
            (self.target as LongPressWidget).getPreviewData()?.room?.also {
                if (it.id == repostEvent.roomId) {
                    it.reposted = repostEvent.reposted
                    if (!it.reposted) {
                        it.repostNote = ""
                    }
                    ((self.target as LongPressWidget).repostVM.getValue() as LiveRepostVM?)?.updateRepostNote(null)
                }
            }
            TraceLogger.endSection("LongPressWidget@f607.bindView\$1")
        }

        @JvmStatic
        fun accept39(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("LongPressWidget@f607.bindView\$2")
            val repostUpdate = value as RepostUpdate
            (self.target as LongPressWidget).getPreviewData()?.room?.also {
                if (it.id == repostUpdate.roomId) {
                    it.repostNote = repostUpdate.note
                    ((self.target as LongPressWidget).repostVM.getValue() as LiveRepostVM?)?.updateRepostNote(repostUpdate.note)
                }
            }
            TraceLogger.endSection("LongPressWidget@f607.bindView\$2")
        }

        @JvmStatic
        fun accept40(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("ArticleStickerNewTagController@6f2f.<init>\$2")
            if (value as Boolean) {
                (self.target as ArticleStickerNewTagController).apply {
                    runCatching {
                        container.clipChildren = false
                        container.clipToPadding = false
                        var newTagView: View? = container.findViewWithTag<View>("ArticleStickerNewTag")
                        if (newTagView == null) {
                            newTagView = ArticleStickerNewTagController.createNewTagView(container.context)
                            newTagView.tag = "ArticleStickerNewTag"
                            container.addView(newTagView, FrameLayout.LayoutParams(-2, -2).apply {
                                gravity = 49
                                setMargins(0, DensityUtils.round(DimensionUtils.dp(-8)), 0, 0)
                            })
                        }
                        ViewUtils.setVisibility(0, newTagView)
                    }
                }
                (self.target as ArticleStickerNewTagController).apply {
                    val newTagObserver = ArticleStickerNewTagObserver(this, 148)
                    observer = newTagObserver
                    storage.newTagState.observeForever(newTagObserver)
                }
            } else {
                (self.target as ArticleStickerNewTagController).removeNewTag()
            }
            TraceLogger.endSection("ArticleStickerNewTagController@6f2f.<init>\$2")
        }

        @JvmStatic
        fun accept41(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("LiveRepostVM@a28.queryReposters\$1\$2")
            (self.target as LiveRepostVM).onQueryRepostersFailed()
            TraceLogger.endSection("LiveRepostVM@a28.queryReposters\$1\$2")
        }

        @JvmStatic
        fun accept42(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("LivePreviewPerfDegradeWidget@7d18.bindView\$2")
            if (value != null && !(self.target as LivePreviewPerfDegradeWidget).degradeHandled) {
                (self.target as LivePreviewPerfDegradeWidget).degradeHandled = true
                ((self.target as LivePreviewPerfDegradeWidget).playerVM.getValue() as LivePreviewPlayerVM?)?.degradeEvent?.setValue(
                    value)
            }
            TraceLogger.endSection("LivePreviewPerfDegradeWidget@7d18.bindView\$2")
        }

        @JvmStatic
        fun accept43(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PcsCourseManageVM@778d.refreshVideo\$1")
            (self.target as PcsCourseManageVM).setState(AwS399S0200000_34_I1(value as AckResponse, self.target as PcsCourseManageVM, 125))
            TraceLogger.endSection("PcsCourseManageVM@778d.refreshVideo\$1")
        }

        @JvmStatic
        fun accept44(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PreviewSurveyViewModel@185b.requestData\$3")
            val response = value as BaseResponse<*>?
            if (response != null && response.data != null &&
                (response.data as SurveyData).questionList?.takeIf { it.isNotEmpty() } != null) {
                (response.data as SurveyData?)?.let {
                    val surveyViewModel = self.target as PreviewSurveyViewModel
                    surveyViewModel.surveyState.surveyData = it
                    surveyViewModel.showSurvey(it)
                }
            } else {
                val previewData = (self.target as PreviewSurveyViewModel).getPreviewData()
                val surveyData = response!!.data as SurveyData?
                PreviewSurveyReporter.reportRequestResult(
                    previewData,
                    3,
                    surveyData?.surveyId,
                    surveyData?.emptyReasonEnum,
                    null)
            }
            TraceLogger.endSection("PreviewSurveyViewModel@185b.requestData\$3")
        }

        @JvmStatic
        fun accept45(self: CallbackDispatcher8, value: Any?) {
            TraceLogger.beginSection("PreviewSurveyViewModel@185b.requestData\$4")
            PreviewSurveyReporter.reportRequestResult(
                (self.target as PreviewSurveyViewModel).getPreviewData(),
                2,
                null,
                null,
                null)
            TraceLogger.endSection("PreviewSurveyViewModel@185b.requestData\$4")
        }
    }
}
