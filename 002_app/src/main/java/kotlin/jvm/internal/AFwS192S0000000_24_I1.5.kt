package kotlin.jvm.internal

import app.ui.ActionDispatcher
import app.ui.ActionState
import app.ui.AnimAuthVMState
import app.ui.AssemBinder
import app.ui.AssemBinding
import app.ui.AssemConfig2
import app.ui.AssemDefaultPolicy
import app.ui.AuthHandler
import app.ui.ClassRefs
import app.ui.ColorResourceHolder
import app.ui.ColorResourceWrapper
import app.ui.ComponentBuilder
import app.ui.DialogBuilder4
import app.ui.DialogConfig
import app.ui.DialogMode
import app.ui.ErrorResult
import app.ui.EventModel2
import app.ui.FFPMainVMState
import app.ui.FeatureGate
import app.ui.FindFriendsReducer
import app.ui.LambdaBase
import app.ui.ListExtractor
import app.ui.ListLoadResult
import app.ui.LoadingState2
import app.ui.MovieAssemBinding
import app.ui.MovieDetailState
import app.ui.MusicResult3
import app.ui.ResultStatus6
import app.ui.SearchState3
import app.ui.SeriesCard
import app.ui.SeriesState
import app.ui.StringResolver2
import app.ui.SuccessResult
import app.ui.TabStateHolder
import app.ui.TotalCountEvent
import app.ui.UserListState
import app.ui.ValueHolder5
import app.ui.ViewModelState
import com.ss.android.ugc.aweme.aiportrait.detail.assem.AIPortraitDetailListAssem
import com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor.CommentMentionAssem
import com.ss.android.ugc.aweme.detail.component.biz.DetailPerfMonitorComponent
import com.ss.android.ugc.aweme.detail.component.biz.JSBVideoDetailLogicComponent
import com.ss.android.ugc.aweme.detail.component.biz.StoryBottomPlaceHolderComponent
import com.ss.android.ugc.aweme.detail.lynxcard.DetailLynxCardLoaderComponent
import com.ss.android.ugc.aweme.detail.prefab.DetailNavBarAssem
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3CommentSyncAssem
import com.ss.android.ugc.aweme.music.v2.assem.BulletinMusicDetailAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCoverAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicCreateSongAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDescLayoutAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicDetailListAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicIgnoreCopyRightCoverAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicIgnoreCopyRightDescAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicLoadingBackBtnAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicPUGCPlayAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicReuseInfoAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShareToEditAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicShootAssem
import com.ss.android.ugc.aweme.music.v2.assem.MusicSquareBottomMaskAssem
import com.ss.android.ugc.aweme.music.v2.assem.SpotlightMusicDetailAssem
import com.ss.android.ugc.aweme.music.v2.assem.story.IMusicDetailStoryService
import com.ss.android.ugc.aweme.poi.detail.discovery.PoiDiscoveryApi.PoiDiscoveryCardListResponse
import com.ss.android.ugc.aweme.topic.movie.experiment.MovieProfileTabSettings
import com.ss.android.ugc.feed.platform.panel.autoscroll.AutoScrollComponent
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcAvatarListAssem
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseAvatarActionAssem
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcChooseAvatarStickyFooterAssem
import com.ss.android.ugc.profile.business.ur.aigc.ProfileAigcStyleAssem
import kotlin.Unit
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus

// Lambda bodies that configure assem bindings, dispatchers, view model states and dialogs.
open class AFwS192S0000000_24_I1 : LambdaBase(), Function1<Any, Any> {

    companion object {

        @JvmStatic
        fun `invoke$420`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinding).apply {
                featureEnabledCache = ClassRefs.of(ProfileAigcAvatarListAssem::class.java)
                containerId = R.id.bnw
            }.let { }

        @JvmStatic
        fun `invoke$421`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinding).apply {
                featureEnabledCache = ClassRefs.of(ProfileAigcChooseAvatarActionAssem::class.java)
                containerId = R.id.a2y
            }.let { }

        @JvmStatic
        fun `invoke$422`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinding).apply {
                featureEnabledCache = ClassRefs.of(ProfileAigcChooseAvatarStickyFooterAssem::class.java)
                containerId = R.id.bnw
            }.let { }

        @JvmStatic
        fun `invoke$423`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinding).apply {
                featureEnabledCache = ClassRefs.of(ProfileAigcStyleAssem::class.java)
                containerId = R.id.f64
            }.let { }

        @JvmStatic
        fun `invoke$424`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ActionDispatcher).apply {
                bind(AFwS146S0000000_24_I1.`get$arr$`(477))
                bind(AFwS146S0000000_24_I1.`get$arr$`(478))
            }.let {}

        @JvmStatic
        fun `invoke$425`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ActionDispatcher).bind(AFwS146S0000000_24_I1.`get$arr$`(479)).let {}

        @JvmStatic
        fun `invoke$426`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ActionState).apply {
                showLoading = false
                keepAlive = true
                enabled = true
                colorKey = ColorResourceHolder.defaultColor
            }.let { it1: Any? ->  }

        @JvmStatic
        fun `invoke$427`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ActionState).apply {
                useCache = true
                colorKey = ColorResourceHolder.defaultColor
            }.let { it1: Any? ->  }

        @JvmStatic
        fun `invoke$428`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ActionDispatcher).bind(ColorResourceWrapper(ColorResourceHolder)).let {}

        @JvmStatic
        fun `invoke$429`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ActionDispatcher).bind(AFwS146S0000000_24_I1.`get$arr$`(487)).let {}

        @JvmStatic
        fun `invoke$43`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(DetailLynxCardLoaderComponent::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$430`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as EventModel2).copy(loadResult = LoadingState2())

        @JvmStatic
        fun `invoke$431`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as EventModel2).copy(loadResult = SuccessResult(false))

        @JvmStatic
        fun `invoke$432`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as UserListState).let { UserListState(LoadingState2(), it.followRecUserList) }

        @JvmStatic
        fun `invoke$433`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AnimAuthVMState).copy(isAuthFlowEnd = true)

        @JvmStatic
        fun `invoke$434`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as FFPMainVMState).copy(
                showFragment = ValueHolder5(Unit)
            )

        @JvmStatic
        fun `invoke$435`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as FindFriendsReducer).copy(
                friendListResult = LoadingState2()
            )

        @JvmStatic
        fun `invoke$436`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as FindFriendsReducer).copy(
                requestFansCountResult = LoadingState2()
            )

        @JvmStatic
        fun `invoke$437`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as TabStateHolder).run {
                TabStateHolder(
                    ValueHolder5(Unit),
                    flag,
                    count
                )
            }

        @JvmStatic
        fun `invoke$438`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as DialogBuilder4).apply {
                DialogBuilder4.setTitle(this, StringResolver2.getString(2131829817))
                addButton(1, StringResolver2.getString(2131829818), null)
            }.let { }

        @JvmStatic
        fun `invoke$439`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? = statusCallback

        @JvmStatic
        fun `invoke$44`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(StoryBottomPlaceHolderComponent::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$440`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as SearchState3).copy(
                isLoading = true
            )

        @JvmStatic
        fun `invoke$441`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as SearchState3).copy(
                isLoading = false,
                isLoadMoreLoading = ValueHolder5(MusicResult3(ResultStatus6.FAIL, null))
            )

        @JvmStatic
        fun `invoke$442`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as MovieDetailState).copy(isMovieInfoLoad = LoadingState2())

        @JvmStatic
        fun `invoke$443`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as MovieDetailState).copy(
                isMovieInfoLoad = ErrorResult(NullPointerException())
            )

        @JvmStatic
        fun `invoke$444`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? {
            return (statusCallback as SeriesCard).eventCardName
        }

        @JvmStatic
        fun `invoke$445`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
        (statusCallback as StandardFeedBottomBannerConfig.InteractionBuilder).apply {
            withArrow(`get$arr$`(66))
        }.let { }

        @JvmStatic
        fun `invoke$446`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            ViewModelState(LoadingState2<PoiDiscoveryCardListResponse>())

        @JvmStatic
        fun `invoke$447`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(FriendsV3CommentSyncAssem::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$448`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(FriendsV3CommentSyncAssem::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$449`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? = statusCallback

        @JvmStatic
        fun `invoke$45`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(DetailPerfMonitorComponent::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$450`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? = statusCallback

        @JvmStatic
        fun `invoke$451`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinding).apply {
                featureEnabledCache = ClassRefs.of(CommentMentionAssem::class.java)
                containerId = R.id.oxo
            }.let { }

        @JvmStatic
        fun `invoke$452`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ListLoadResult).let { result ->
                if (!result.fromCache
                    && (MovieProfileTabSettings.config.value as MovieProfileTabSettings.ConfigModel)
                        .enableUpdateTotalCountWhenLoadTotal == true
                ) {
                    ListExtractor.extract(result)?.let { list ->
                        EventBus.getDefault().LJIILL(TotalCountEvent(list.size))
                    }
                }
                Unit
            }

        @JvmStatic
        fun `invoke$453`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as SeriesState).copy(showCleanMode = true)

        @JvmStatic
        fun `invoke$454`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as DialogConfig).apply {
                handler = AuthHandler.CONTACT
                showDialog = true
                dialogMode = DialogMode.DIALOG_ACTUAL_AND_USER
                cancelable = true
            }.let { }

        @JvmStatic
        fun `invoke$455`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as StandardFeedBottomBannerConfig.InteractionBuilder).apply {
                withArrow(`get$arr$`(66))
            }.let { }

        @JvmStatic
        fun `invoke$456`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(DetailNavBarAssem::class.java)
                putArg("arrow", "back_style")
            }.let { }

        @JvmStatic
        fun `invoke$457`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(AIPortraitDetailListAssem::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$458`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? = statusCallback

        @JvmStatic
        fun `invoke$459`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ComponentBuilder).apply {
                featureEnabledCache = if (FeatureGate.isEnabled()) {
                    requireNotNull(pluggableSpi(IMusicDetailStoryService::class.java)).coverAssem()
                } else {
                    ClassRefs.of(MusicCoverAssem::class.java)
                }
                positionMode = AssemDefaultPolicy.DEFAULT
            }.let { }

        @JvmStatic
        fun `invoke$46`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(JSBVideoDetailLogicComponent::class.java)
            }.let { Unit }

        @JvmStatic
        fun `invoke$460`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(BulletinMusicDetailAssem::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$461`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as MovieAssemBinding).apply {
                subType = "1"
                featureEnabledCache = ClassRefs.of(MusicShareToEditAssem::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$462`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ComponentBuilder).apply {
                featureEnabledCache = ClassRefs.of(MusicDescAssem::class.java)
                positionMode = AssemDefaultPolicy.DEFAULT
            }.let {  }

        @JvmStatic
        fun `invoke$463`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(SpotlightMusicDetailAssem::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$464`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(MusicLoadingBackBtnAssem::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$465`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as MovieAssemBinding).apply {
                subType = "2"
                featureEnabledCache = ClassRefs.of(MusicCreateSongAssem::class.java)
            }.let { }

        @JvmStatic
        fun `invoke$466`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemConfig2).apply {
                featureEnabledCache = ClassRefs.of(MusicDescLayoutAssem::class.java)
                putExtra("desc", `get$arr$`(462))
            }.let { }

        @JvmStatic
        fun `invoke$467`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(MusicDetailListAssem::class.java)
            }.let { Unit }

        @JvmStatic
        fun `invoke$468`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as MovieAssemBinding).apply {
                subType = "3"
                featureEnabledCache = ClassRefs.of(MusicShootAssem::class.java)
            }.let {  }

        @JvmStatic
        fun `invoke$469`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ComponentBuilder).apply {
                featureEnabledCache = ClassRefs.of(MusicPUGCPlayAssem::class.java)
                positionMode = AssemDefaultPolicy.DEFAULT
            }.let {  }

        @JvmStatic
        fun `invoke$47`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinding).apply {
                featureEnabledCache = ClassRefs.of(AutoScrollComponent::class.java)
                containerId = R.id.bii
            }.let { }

        @JvmStatic
        fun `invoke$470`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ComponentBuilder).apply {
                featureEnabledCache = if (FeatureGate.isEnabled()) {
                    requireNotNull(pluggableSpi(IMusicDetailStoryService::class.java)).ignoreCopyRightCoverAssem()
                } else {
                    ClassRefs.of(MusicIgnoreCopyRightCoverAssem::class.java)
                }
                positionMode = AssemDefaultPolicy.DEFAULT
            }.let {  }

        @JvmStatic
        fun `invoke$471`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as ComponentBuilder).apply {
                featureEnabledCache = ClassRefs.of(MusicIgnoreCopyRightDescAssem::class.java)
                positionMode = AssemDefaultPolicy.DEFAULT
            }.let {  }

        @JvmStatic
        fun `invoke$472`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(MusicSquareBottomMaskAssem::class.java)
            }.let { Unit }

        @JvmStatic
        fun `invoke$473`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemBinder).apply {
                featureEnabledCache = ClassRefs.of(MusicReuseInfoAssem::class.java)
            }.let { Unit }

        @JvmStatic
        fun `invoke$474`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as MovieAssemBinding).apply {
                subType = "1"
                featureEnabledCache = ClassRefs.of(MusicShareToEditAssem::class.java)
            }.let {  }

        @JvmStatic
        fun `invoke$475`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
            (statusCallback as AssemConfig2).apply {
                featureEnabledCache = ClassRefs.of(MusicDescLayoutAssem::class.java)
                putExtra("desc", `get$arr$`(471))
            }.let {  }

        @JvmStatic
        fun `invoke$476`(baseDelegate: AFwS192S0000000_24_I1, statusCallback: Any?): Any? =
        (statusCallback as MovieAssemBinding).apply {
            subType = "2"
            featureEnabledCache = ClassRefs.of(MusicCreateSongAssem::class.java)
        }.let {  }
    }
}
