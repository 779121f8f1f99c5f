package kotlin.jvm.internal

import app.ui.AssemDefaultPolicy
import app.ui.AuthHandler
import app.ui.AnimAuthVMState
import app.ui.CardState4
import app.ui.ClassRefs
import app.ui.ComponentBuilder
import app.ui.DialogConfig
import app.ui.DialogMode
import app.ui.DramaServiceHolderG
import app.ui.ElementWrapper2
import app.ui.Element2
import app.ui.EventParams8
import app.ui.FFPMainVMState
import app.ui.FailureMode
import app.ui.ItemListReducer
import app.ui.LambdaBase
import app.ui.ListPageState
import app.ui.ListState11
import app.ui.ListState3
import app.ui.LoadResult4
import app.ui.LoadingKind
import app.ui.LoadingState2
import app.ui.ModelCopier2
import app.ui.MovieAssemBinding
import app.ui.MusicCellUiState
import app.ui.MusicCellViewState
import app.ui.ResponseHolder2
import app.ui.ResultCode2
import app.ui.SeriesProfileTabState
import app.ui.ShareChannel2
import app.ui.StatusView
import app.ui.ValueHolder5
import app.ui.ViewStateHolder4
import app.ui.AssemBinder
import app.ui.ActionDispatcher
import app.ui.AssemBinding
import android.content.Context
import com.ss.android.ugc.aweme.detail.prefab.DetailPageStatusViewAssem
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.minidrama.common.component.service.ISeriesAdService
import com.ss.android.ugc.aweme.music.assem.MusicPlayAssem
import com.ss.android.ugc.aweme.music.assem.MusicStatusAssem
import com.ss.android.ugc.aweme.offlinemode.ui.OfflineModeContentComponent
import com.ss.android.ugc.aweme.offlinemode.ui.bottom.OfflineModeDetailBottomComponent
import com.ss.android.ugc.aweme.offlinemode.ui.popup.OfflineModeDetailPopupComponent
import com.ss.android.ugc.aweme.offlinemode.ui.recovery.OfflineFypRecoveryOverlayComponent
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi
import com.ss.android.ugc.aweme.relation.recommend.NewVersionRecFriendsListAssem
import com.ss.android.ugc.aweme.series.favorite.assem.SeriesFavoriteListAssem
import com.ss.android.ugc.aweme.series.feed.mylist.assme.opt.SeriesHistorySubPageAssem
import com.ss.android.ugc.aweme.topic.movie.detail.MovieDescAssem
import com.ss.android.ugc.aweme.topic.movie.detail.videos.MovieVideoListAssem

// This file shows part 2 of 11 of the AFwS192S0000000_24_I1 class. The other parts hold its other members.
// This part holds the static lambda bodies that copy or update view states and builders.

class AFwS192S0000000_24_I1 : LambdaBase(), Function1<Any?, Any?> {

    companion object {

        @JvmStatic
        fun `invoke$175`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ModelCopier2
            return state.copy(isLoading = true, errorState = state.errorState, permissionState = state.permissionState, modeState = state.modeState, shareInfoState = state.shareInfoState, selectedChannelState = state.selectedChannelState, authBeginState = state.authBeginState, triggered = state.triggered)
        }

        @JvmStatic
        fun `invoke$176`(self: AFwS192S0000000_24_I1, o: Any): Any? {
            val uiState = MusicCellUiState.DEFAULT
            return MusicCellViewState(null, uiState)
        }

        @JvmStatic
        fun `invoke$177`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ModelCopier2
            return state.copy(isLoading = true, errorState = state.errorState, permissionState = state.permissionState, modeState = state.modeState, shareInfoState = state.shareInfoState, selectedChannelState = state.selectedChannelState, authBeginState = state.authBeginState, triggered = state.triggered)
        }

        @JvmStatic
        fun `invoke$178`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ModelCopier2
            return state.copy(isLoading = state.isLoading, errorState = ValueHolder5(value = LoadResult4(succeeded = true, code = ResultCode2.SUCCESS, continuation = 3)), permissionState = ValueHolder5(value = null), modeState = state.modeState, shareInfoState = state.shareInfoState, selectedChannelState = state.selectedChannelState, authBeginState = state.authBeginState, triggered = state.triggered)
        }

        @JvmStatic
        fun `invoke$179`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ModelCopier2
            return state.copy(isLoading = state.isLoading, errorState = ValueHolder5(value = LoadResult4(succeeded = true, code = ResultCode2.FAIL, continuation = 3)), permissionState = state.permissionState, modeState = state.modeState, shareInfoState = state.shareInfoState, selectedChannelState = state.selectedChannelState, authBeginState = state.authBeginState, triggered = state.triggered)
        }

        @JvmStatic
        fun `invoke$18`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val config = o as DialogConfig
            config.titleVideo = AuthHandler.CONTACT
            config.desc = true
            config.cancelText = DialogMode.DIALOG_ACTUAL_AND_USER
            config.cancelOutside = true
            return Unit
        }

        @JvmStatic
        fun `invoke$180`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ModelCopier2
            return state.copy(isLoading = state.isLoading, errorState = state.errorState, permissionState = ValueHolder5(value = null), modeState = ValueHolder5(value = true), shareInfoState = state.shareInfoState, selectedChannelState = state.selectedChannelState, authBeginState = state.authBeginState, triggered = state.triggered)
        }

        @JvmStatic
        fun `invoke$181`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ModelCopier2
            return state.copy(isLoading = state.isLoading, errorState = state.errorState, permissionState = state.permissionState, modeState = ValueHolder5(value = false), shareInfoState = state.shareInfoState, selectedChannelState = state.selectedChannelState, authBeginState = state.authBeginState, triggered = state.triggered)
        }

        @JvmStatic
        fun `invoke$182`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ModelCopier2
            return state.copy(isLoading = state.isLoading, errorState = ValueHolder5(value = LoadResult4(succeeded = false, code = ResultCode2.SUCCESS, continuation = 3)), permissionState = ValueHolder5(value = null), modeState = state.modeState, shareInfoState = state.shareInfoState, selectedChannelState = state.selectedChannelState, authBeginState = state.authBeginState, triggered = state.triggered)
        }

        @JvmStatic
        fun `invoke$183`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ModelCopier2
            return state.copy(isLoading = state.isLoading, errorState = ValueHolder5(value = LoadResult4(succeeded = false, code = ResultCode2.SUCCESS, continuation = 3)), permissionState = state.permissionState, modeState = state.modeState, shareInfoState = state.shareInfoState, selectedChannelState = state.selectedChannelState, authBeginState = state.authBeginState, triggered = state.triggered)
        }

        @JvmStatic
        fun `invoke$184`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ModelCopier2
            return state.copy(isLoading = state.isLoading, errorState = ValueHolder5(value = LoadResult4(succeeded = false, code = ResultCode2.FAIL, continuation = 3)), permissionState = state.permissionState, modeState = state.modeState, shareInfoState = state.shareInfoState, selectedChannelState = state.selectedChannelState, authBeginState = state.authBeginState, triggered = state.triggered)
        }

        @JvmStatic
        fun `invoke$185`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val assemBinder = o as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.classOf(MusicPlayAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$186`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val builder = o as ComponentBuilder
            builder.featureEnabledCache = ClassRefs.classOf(MusicStatusAssem::class.java)
            builder.viewId = online.lihon.tiktok.R.id.png
            builder.mode = AssemDefaultPolicy.SECONDARY
            return Unit
        }

        @JvmStatic
        fun `invoke$187`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(203))
            return Unit
        }

        @JvmStatic
        fun `invoke$188`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(204))
            return Unit
        }

        @JvmStatic
        fun `invoke$189`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$19`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val params = o as EventParams8
            params.eventName = "syato"
            params.action = "click"
            return Unit
        }

        @JvmStatic
        fun `invoke$190`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val assemBinder = o as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.classOf(OfflineModeDetailBottomComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$191`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val assemBinder = o as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.classOf(OfflineModeDetailPopupComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$192`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val assemBinder = o as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.classOf(OfflineModeContentComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$193`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val assemBinder = o as AssemBinder
            assemBinder.featureEnabledCache = ClassRefs.classOf(OfflineFypRecoveryOverlayComponent::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$194`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$195`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$196`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$197`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$198`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(212))
            return Unit
        }

        @JvmStatic
        fun `invoke$199`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$2`(self: AFwS192S0000000_24_I1, o: Any): Any? {
            val element = Element2.LOADING
            return ElementWrapper2(value = element)
        }

        @JvmStatic
        fun `invoke$20`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val binding = o as MovieAssemBinding
            binding.tag = "desc"
            binding.featureEnabledCache = ClassRefs.classOf(MovieDescAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$200`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return Unit
        }

        @JvmStatic
        fun `invoke$201`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ListState11
            return state.copy(totalCount = state.totalCount, loading = LoadingState2(), backProgress = state.backProgress, targetRange = state.targetRange)
        }

        @JvmStatic
        fun `invoke$202`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ListPageState
            return state.copy(favoriteState = state.favoriteState, postState = state.postState, playlistState = state.playlistState, tabState = state.tabState, contextState = state.contextState, shelfState = LoadingState2(), sceneState = state.sceneState)
        }

        @JvmStatic
        fun `invoke$203`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ListPageState
            return state.copy(favoriteState = state.favoriteState, postState = state.postState, playlistState = state.playlistState, tabState = LoadingState2(), contextState = state.contextState, shelfState = state.shelfState, sceneState = state.sceneState)
        }

        @JvmStatic
        fun `invoke$204`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ListPageState
            return state.copy(favoriteState = state.favoriteState, postState = state.postState, playlistState = state.playlistState, tabState = state.tabState, contextState = LoadingState2(), shelfState = state.shelfState, sceneState = state.sceneState)
        }

        @JvmStatic
        fun `invoke$205`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ListPageState
            return state.copy(favoriteState = state.favoriteState, postState = state.postState, playlistState = state.playlistState, tabState = state.tabState, contextState = state.contextState, shelfState = state.shelfState, sceneState = LoadingState2())
        }

        @JvmStatic
        fun `invoke$206`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$207`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$208`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$209`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as ItemListReducer
            return state.copy(mode = FailureMode.FAIL, targetIndex = state.targetIndex, targetPosition = state.targetPosition, awemeList = state.awemeList, nextIndex = state.nextIndex, isHead = state.isHead, isLabel = state.isLabel)
        }

        @JvmStatic
        fun `invoke$21`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val binding = o as MovieAssemBinding
            binding.tag = "content"
            binding.featureEnabledCache = ClassRefs.classOf(MovieVideoListAssem::class.java)
            return Unit
        }

        @JvmStatic
        fun `invoke$210`(self: AFwS192S0000000_24_I1, o: Any): Any? {
            val loadingState = LoadingState2<PoiReviewsApi.PoiReviewsFoldedReviewsResponse>()
            return ResponseHolder2(value = loadingState)
        }

        @JvmStatic
        fun `invoke$211`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return null
        }

        @JvmStatic
        fun `invoke$212`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return null
        }

        @JvmStatic
        fun `invoke$213`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return null
        }

        @JvmStatic
        fun `invoke$214`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(238))
            return Unit
        }

        @JvmStatic
        fun `invoke$215`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return null
        }

        @JvmStatic
        fun `invoke$216`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(252))
            return Unit
        }

        @JvmStatic
        fun `invoke$217`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val mainState = o as FFPMainVMState
            return mainState.state
        }

        @JvmStatic
        fun `invoke$218`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$219`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$22`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val binding = o as MovieAssemBinding
            binding.tag = "status"
            binding.featureEnabledCache = ClassRefs.classOf(DetailPageStatusViewAssem::class.java)
            binding.setParams("movie_detail_page", "scene")
            return Unit
        }

        @JvmStatic
        fun `invoke$220`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(253))
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(258))
            return Unit
        }

        @JvmStatic
        fun `invoke$221`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$222`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$223`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$224`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as AnimAuthVMState
            return state.copy(selectedChannel = ValueHolder5(value = ShareChannel2.CONTACT), shareInfoState = state.shareInfoState, isAwaitingResult = state.isAwaitingResult)
        }

        @JvmStatic
        fun `invoke$225`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as AnimAuthVMState
            return state.copy(selectedChannel = ValueHolder5(value = ShareChannel2.FACEBOOK), shareInfoState = state.shareInfoState, isAwaitingResult = state.isAwaitingResult)
        }

        @JvmStatic
        fun `invoke$226`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return null
        }

        @JvmStatic
        fun `invoke$227`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return null
        }

        @JvmStatic
        fun `invoke$228`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return null
        }

        @JvmStatic
        fun `invoke$229`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$23`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return true
        }

        @JvmStatic
        fun `invoke$230`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$231`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$232`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$233`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(268))
            return Unit
        }

        @JvmStatic
        fun `invoke$234`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.featureEnabledCache = ClassRefs.classOf(NewVersionRecFriendsListAssem::class.java)
            binding.viewId = online.lihon.tiktok.R.id.uu5
            return Unit
        }

        @JvmStatic
        fun `invoke$235`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o != "cid"
        }

        @JvmStatic
        fun `invoke$236`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$237`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$238`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(283))
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(284))
            return Unit
        }

        @JvmStatic
        fun `invoke$239`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$24`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val aweme = o as Aweme
            val service = pluggableSpi(ISeriesAdService::class.java) as ISeriesAdService?
            return if (service != null && service.isAd(aweme)) true else false
        }

        @JvmStatic
        fun `invoke$240`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.featureEnabledCache = ClassRefs.classOf(SeriesFavoriteListAssem::class.java)
            binding.viewId = online.lihon.tiktok.R.id.qqw
            return Unit
        }

        @JvmStatic
        fun `invoke$241`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(290))
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(299))
            return Unit
        }

        @JvmStatic
        fun `invoke$242`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            o as Boolean
            return "1"
        }

        @JvmStatic
        fun `invoke$243`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$244`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$245`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$246`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$247`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$248`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$249`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val binding = o as AssemBinding
            binding.featureEnabledCache = ClassRefs.classOf(SeriesHistorySubPageAssem::class.java)
            binding.viewId = online.lihon.tiktok.R.id.vvd
            return Unit
        }

        @JvmStatic
        fun `invoke$25`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val context = o as Context
            val view = StatusView(context, null, 6)
            view.setLayoutVariant(2)
            return view
        }

        @JvmStatic
        fun `invoke$250`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$251`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$252`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as SeriesProfileTabState
            return state.copy(totalEpisodeCount = state.totalEpisodeCount, unlockAllStatus = state.unlockAllStatus, isReversed = state.isReversed, isVerticalLayout = state.isVerticalLayout, selectedNodeIds = state.selectedNodeIds, selectedEpisodeNumberList = state.selectedEpisodeNumberList, listState = ListState3(refreshing = LoadingState2()))
        }

        @JvmStatic
        fun `invoke$253`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(303))
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(312))
            return Unit
        }

        @JvmStatic
        fun `invoke$254`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            if (DramaServiceHolderG.service.value as Boolean) {
                dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(313))
            } else {
                dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(314))
            }
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(315))
            return Unit
        }

        @JvmStatic
        fun `invoke$255`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$256`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$257`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$258`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$259`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$26`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val dispatcher = o as ActionDispatcher
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(12))
            dispatcher.submit(AFwS146S0000000_24_I1.`get$arr$`(13))
            return Unit
        }

        @JvmStatic
        fun `invoke$260`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$261`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            return o
        }

        @JvmStatic
        fun `invoke$262`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as CardState4
            return state.copy(templateState = ViewStateHolder4(LoadingKind.LOADING), isLoading = false, targetsEpisode = state.targetsEpisode, errorWithRetry = state.errorWithRetry, showFixAction = state.showFixAction, participationState = state.participationState, showSwipeHint = state.showSwipeHint, openDiploma = state.openDiploma, sendTemplate = state.sendTemplate)
        }

        @JvmStatic
        fun `invoke$263`(self: AFwS192S0000000_24_I1, o: Any?): Any? {
            val state = o as CardState4
            return state.copy(templateState = state.templateState, isLoading = true, targetsEpisode = state.targetsEpisode, errorWithRetry = state.errorWithRetry, showFixAction = state.showFixAction, participationState = state.participationState, showSwipeHint = state.showSwipeHint, openDiploma = state.openDiploma, sendTemplate = state.sendTemplate)
        }
    }

}
