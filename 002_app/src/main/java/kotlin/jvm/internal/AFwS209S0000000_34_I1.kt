package kotlin.jvm.internal

import common.AnalyticsFeature
import common.AppLogger
import common.AssemNode
import common.AssemSlot
import common.AssemTree
import common.AutoApplySetting
import common.AwemeKey
import common.BadgeFeature
import common.BannerConfig
import common.BeautyFeature
import common.CacheChoice
import common.CachedTemplate
import common.CheckLogger
import common.CollectFeature
import common.CommentFeature
import common.CommentPanelState
import common.ComponentSpec
import common.ContainerAssemRegistry
import common.ControlState
import common.ControlsHidden
import common.ControlsShown
import common.CoverFeature
import common.CropFeature
import common.DanmakuEntry
import common.DanmakuHolder
import common.DanmakuSettings
import common.DanmakuStore
import common.DanmakuType
import common.DeleteFeature
import common.DialogState
import common.DisplayStyle
import common.DownloadFeature
import common.DraftFeature
import common.EditFeature
import common.EditorState
import common.EffectFeature
import common.EmptyState
import common.EmptyValue
import common.EndedStage
import common.EnterParams
import common.ExploreCacheSetting
import common.ExploreDetailState
import app.ui.ExploreFeedState
import common.ExplorePreloadReporter
import common.FeatureHost
import common.FilterFeature
import common.FollowFeature
import common.FooterFeature
import common.GuideFeature
import common.HeaderFeature
import common.IdleStage
import common.ImServiceLocator
import common.ImageRequestBuilder
import common.ImageViewStyler
import common.InputState
import common.ItemTag
import common.KeyboardState
import common.KeyboardType
import common.LambdaBase
import common.LikeFeature
import common.ListOptions
import common.LiveEnterParams
import common.LoadResult
import common.LoadStatus
import common.LoadSuccess
import common.LoadingValue
import common.MainThreadExecutor
import common.MonitorErrorType
import common.MusicFeature
import common.NormalMode
import common.ObserveConfig
import common.PageState
import common.PagingState
import common.PausedStage
import common.PickerState
import common.PlaybackFeature
import common.PlaybackStageState
import common.PlayerController
import common.PlayerHost
import common.PlayerUiState
import common.PlayingStage
import common.PhotoModeCacheSetting
import common.PrefetchMonitor
import common.PrefetchSource
import common.PreviewFeature
import common.PreviewState
import common.ProgressCleared
import common.ProgressFeature
import common.ProgressValue
import common.PublishFeature
import common.ReplyTarget
import common.ReportFeature
import common.RoomEntryState
import common.RoundedLayout
import common.SdkMonitor
import common.SearchFeature
import common.SeekingMode
import common.ShareFeature
import common.SheetConfig
import common.SheetState
import common.SmartSuggestSetting
import common.SortFeature
import common.SpeedFeature
import common.StatusBus
import common.StatusChange
import common.StickerFeature
import common.StrategyRequest
import common.StrategyResult
import common.StrategyService
import common.SubtitleFeature
import common.SwitchState
import common.TaggedItem
import common.TargetStatus
import common.TemplateEditorState
import common.TemplateEntry
import common.TemplateFeature
import common.TemplateKeys
import common.TemplatePanelState
import common.TemplatePickerState
import common.TemplateSelection
import common.TemplateTabState
import common.TextContent
import common.TextFeature
import common.TimerFeature
import common.TitleFeature
import common.ToggleOption
import common.TooltipFeature
import common.UiEvent
import common.UploadFeature
import common.VideoControlState
import common.ViewEvent
import common.VisibilityConfig
import common.VolumeFeature
import common.WatchedAwemeCache

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.network.response.BaseResponse
import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem1
import com.bytedance.android.livesdk.comp.api.pcs.ui.loading.PcsGenericLoadingAssem2
import com.bytedance.android.livesdk.survey.model.SurveySecondQuestion
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.compliance.protection.timelock.ui.assem.MeditationExerciseAssem
import com.ss.android.ugc.aweme.ecommerce.model.AnchorProductInfoModel
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackAuthorAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackLiveButtonAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackPageStateAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackProductCardAssem
import com.ss.android.ugc.aweme.ecommercelive.audience.common.playback.assem.ECLivePlaybackVideoControlAssem
import com.ss.android.ugc.aweme.explore.data.ExplorePostItem
import com.ss.android.ugc.aweme.explore.monitor.ff.Explore0VVTrackerMonitor
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.live.EnterRoomDecisionInfoItem
import com.ss.android.ugc.aweme.feed.title.TitlePanelComponent
import com.ss.android.ugc.aweme.feed.title.assem.TitlePanelVideoShrinkAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.innerpush.refactor.assem.LeftAvatarAssem
import com.ss.android.ugc.aweme.input.DanmakuInputAssem
import com.ss.android.ugc.aweme.live.toplives.watchlater.WatchLaterHistoryContentAssem
import com.ss.android.ugc.aweme.model.IDanmakuData
import com.ss.android.ugc.aweme.model.TextExtraStruct
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.spi.ICourseDetailAssemService
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailContentAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailFailureAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailLoadingAssem
import com.ss.android.ugc.aweme.pcs.course.coursedetailpage.view.assem.CourseDetailTopBarAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseBottomAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseInfoEditAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseManagementContainerAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseNavigationAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePinnedNoticeAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCoursePriceTierAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseVideoEditInteractionLayerAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.ui.PcsCourseVideoListAssem
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseBottomAssemV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContainerAssemV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseManagementContentAssemV2
import com.ss.android.ugc.aweme.pcs.course.managementpage.uiv2.PcsCourseNavigationAssemV2
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.VideoPlayerContentAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerBottomLoadMoreAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerControllerAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerLongPressAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerPagerAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem.VideoPlayerTopOverlayAssem
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateCategoryData
import com.ss.android.ugc.aweme.tools.mvtemplate.core.TemplateTabCacheAsset
import com.ss.android.ugc.effectmanager.effect.model.FilteredAsset

import java.lang.ref.Reference
import java.util.UUID
import java.util.concurrent.atomic.AtomicReferenceArray

import online.lihon.tiktok.R

import unnamed.VideoPlayerLoadingAssem

// Several one-argument lambdas share this class; `$t` selects which body runs.
open class AFwS209S0000000_34_I1(@JvmField val `$t`: Int) : LambdaBase(1), (Any?) -> Any? {

    companion object {
        @JvmField
        val `arr$` = AtomicReferenceArray<AFwS209S0000000_34_I1>(386)

        @JvmStatic
        fun `get$arr$`(i: Int): AFwS209S0000000_34_I1 {
            val cached = `arr$`.get(i)
            if (cached == null) {
                `arr$`.compareAndSet(i, null, AFwS209S0000000_34_I1(i))
                return `arr$`.get(i)
            }
            return cached
        }

        @JvmStatic fun `invoke$0`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            (arg as EnterRoomDecisionInfoItem).decisionId.toString()

        @JvmStatic fun `invoke$1`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = VisibilityConfig(true, false, false)

        @JvmStatic fun `invoke$2`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = VisibilityConfig(false, true, false)

        @JvmStatic fun `invoke$3`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = VisibilityConfig(true, false, true)

        @JvmStatic fun `invoke$4`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = ECLivePlaybackAuthorAssem::class
            slot.containerId = R.id.bfq
            return Unit
        }

        @JvmStatic fun `invoke$5`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = ECLivePlaybackLiveButtonAssem::class
            slot.containerId = R.id.j03
            return Unit
        }

        @JvmStatic fun `invoke$6`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = ECLivePlaybackVideoControlAssem::class
            slot.containerId = R.id.j03
            return Unit
        }

        @JvmStatic fun `invoke$7`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = ECLivePlaybackProductCardAssem::class
            slot.containerId = R.id.uqk
            return Unit
        }

        @JvmStatic fun `invoke$8`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = ECLivePlaybackPageStateAssem::class
            slot.containerId = R.id.j03
            return Unit
        }

        @JvmStatic fun `invoke$9`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PageState.copy(arg as PageState, LoadStatus.ERROR, null, 254)

        @JvmStatic fun `invoke$10`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PageState.copy(arg as PageState, LoadStatus.LOADING, null, 254)

        @JvmStatic fun `invoke$11`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PageState.copy(arg as PageState, LoadStatus.ERROR, null, 254)

        @JvmStatic fun `invoke$12`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PageState.copy(arg as PageState, LoadStatus.ERROR, null, 254)

        @JvmStatic fun `invoke$13`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PageState.copy(arg as PageState, null, EmptyValue<Any?>(), 191)

        @JvmStatic fun `invoke$14`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$15`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.distinct = true
            return Unit
        }

        @JvmStatic fun `invoke$16`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val entry = arg as DanmakuEntry?
            val pinned = if (entry is IDanmakuData) entry.isPinned() else false
            return pinned
        }

        @JvmStatic fun `invoke$17`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val entry = arg as DanmakuEntry?
            return if (entry is IDanmakuData && entry.isPinned()) Long.MAX_VALUE else entry?.showTime ?: 0L
        }

        @JvmStatic fun `invoke$18`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            CommentPanelState.copy(arg as CommentPanelState, null, null, null, false, 0, null, null, ViewEvent(true), null,
                false, null, null, null, false, false, false, 1047551)

        @JvmStatic fun `invoke$19`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = 0

        @JvmStatic fun `invoke$20`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as AssemTree).configure(AFwS161S0000000_36_I1.`get$arr$`(45))
            return Unit
        }

        @JvmStatic fun `invoke$21`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = DisplayStyle.BOX.getValue()

        @JvmStatic fun `invoke$22`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = MeditationExerciseAssem::class
            slot.containerId = R.id.qpo
            return Unit
        }

        @JvmStatic fun `invoke$23`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val text = arg as String?
            return "\"$text\""
        }

        @JvmStatic fun `invoke$24`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            val assemClass = ContainerAssemRegistry.INSTANCE.getAssemClass()
            if (assemClass != null) {
                slot.assemClass = assemClass
            }
            slot.containerId = R.id.vir
            return Unit
        }

        @JvmStatic fun `invoke$25`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as ComponentSpec).assemClass = TitlePanelComponent::class
            return Unit
        }

        @JvmStatic fun `invoke$26`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            val assemClass = ContainerAssemRegistry.INSTANCE.getAssemClass()
            if (assemClass != null) {
                slot.assemClass = assemClass
            }
            slot.containerId = R.id.vir
            return Unit
        }

        @JvmStatic fun `invoke$27`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val model = arg as AnchorProductInfoModel
            return "{\"product_id\":\"${model.extraData.productId}\"}"
        }

        @JvmStatic fun `invoke$28`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            (arg as AnchorProductInfoModel).extraData.productId.toString()

        @JvmStatic fun `invoke$29`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            (arg as AnchorProductInfoModel).extraData.productId.toString()

        @JvmStatic fun `invoke$30`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$31`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = false

        @JvmStatic fun `invoke$32`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = false

        @JvmStatic fun `invoke$33`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = false

        @JvmStatic fun `invoke$34`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as AssemTree).configure(AFwS167S0000000_41_I1.`get$arr$`(57))
            return Unit
        }

        @JvmStatic fun `invoke$35`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = ""

        @JvmStatic fun `invoke$36`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = false

        @JvmStatic fun `invoke$37`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = true

        @JvmStatic fun `invoke$38`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = true

        @JvmStatic fun `invoke$39`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = false

        @JvmStatic fun `invoke$40`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = false

        @JvmStatic fun `invoke$41`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = true

        @JvmStatic fun `invoke$42`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = true

        @JvmStatic fun `invoke$43`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = null

        @JvmStatic fun `invoke$44`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = ""

        @JvmStatic fun `invoke$45`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = null

        @JvmStatic fun `invoke$46`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = null

        @JvmStatic fun `invoke$47`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$48`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$49`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$50`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$51`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$52`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$53`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$54`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PlayerUiState.copy(arg as PlayerUiState, false, true, false, true, false, false, false, null, false,
                false, 1013)

        @JvmStatic fun `invoke$55`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PlayerUiState.copy(arg as PlayerUiState, false, true, false, false, false, false, false, null, false,
                false, 1021)

        @JvmStatic fun `invoke$56`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PlayerUiState.copy(arg as PlayerUiState, false, false, false, false, false, false, false, null, false,
                false, 1021)

        @JvmStatic fun `invoke$57`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val message = arg as String?
            SdkMonitor("vmsdk").reportError(MonitorErrorType.JS_WORKER_ERROR.getValue(), "", null, null,
                "jsWorker init failed: $message")
            val logger = CheckLogger.INSTANCE
            "jsWorker init failed: $message"
            CheckLogger.log(logger, "VmSdkCheckService", 4)
            return Unit
        }

        @JvmStatic fun `invoke$58`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val message = arg as String?
            SdkMonitor("vmsdk_v2").reportError(MonitorErrorType.JS_WORKER_ERROR.getValue(), "", null, null,
                "jsWorker init failed: $message")
            val logger = CheckLogger.INSTANCE
            "jsWorker init failed: $message"
            CheckLogger.log(logger, "VmSdkCheckServiceV2", 4)
            return Unit
        }

        @JvmStatic fun `invoke$59`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$60`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            SwitchState.copy(arg as SwitchState, 0, null, UiEvent(false), 23)

        @JvmStatic fun `invoke$61`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$62`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$63`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            EditorState.copy(arg as EditorState, null, null, null, 0, false, false, null, null, null, null,
                UiEvent(Unit), null, 12287)

        @JvmStatic fun `invoke$64`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            EditorState.copy(arg as EditorState, false, null, EmptyState.INSTANCE, 0, false, false, null,
                null, null, null, null, null, 16365)

        @JvmStatic fun `invoke$65`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            EditorState.copy(arg as EditorState, null, null, null, 0, false, true, null, null, null, null, null,
                null, 16255)

        @JvmStatic fun `invoke$66`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            EditorState.copy(arg as EditorState, null, null, null, 0, false, false, null, null, null, UiEvent(""),
                null, null, 14335)

        @JvmStatic fun `invoke$67`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$68`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            DialogState.copy(arg as DialogState, UiEvent(true), null, 2)

        @JvmStatic fun `invoke$69`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PickerState.copy(arg as PickerState, null, null, 5)

        @JvmStatic fun `invoke$70`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PickerState.copy(arg as PickerState, null, UiEvent(Unit), 3)

        @JvmStatic fun `invoke$71`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$72`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$73`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$74`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$75`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$76`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$77`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$78`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$79`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$80`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$81`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$82`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$83`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$84`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$85`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$86`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$87`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val aweme = (arg as ExplorePostItem).aweme
            return aweme == null || aweme.getAid() == null
        }

        @JvmStatic fun `invoke$88`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val aweme = (arg as ExplorePostItem).aweme
            return aweme == null || aweme.getAid() == null
        }

        @JvmStatic fun `invoke$89`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val aweme = arg as Aweme
            WatchedAwemeCache.INSTANCE
            return !WatchedAwemeCache.contains(aweme.getAid())
        }

        @JvmStatic fun `invoke$90`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val aweme = arg as Aweme
            return AwemeKey(aweme.getAid(), aweme.getAwemeType())
        }

        @JvmStatic fun `invoke$91`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$92`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$93`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ExploreFeedState.copy(arg as ExploreFeedState, ViewEvent(Unit), null, null, null, null, false, null, null, 254)

        @JvmStatic fun `invoke$94`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ExploreFeedState.copy(arg as ExploreFeedState, null, ViewEvent(Unit), null, null, null, false, null, null, 253)

        @JvmStatic fun `invoke$95`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ExploreDetailState.copy(arg as ExploreDetailState, null, null, null, null, null, false, null, ViewEvent(Unit),
                255)

        @JvmStatic fun `invoke$96`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ExploreDetailState.copy(arg as ExploreDetailState, null, null, ViewEvent(Unit), null, null, false, null, null,
                507)

        @JvmStatic fun `invoke$97`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ExploreDetailState.copy(arg as ExploreDetailState, null, ViewEvent(Unit), null, null, null, false, null, null,
                509)

        @JvmStatic fun `invoke$98`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ExploreDetailState.copy(arg as ExploreDetailState, null, null, null, null, null, false, null, ViewEvent(Unit),
                255)

        @JvmStatic fun `invoke$99`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ExploreFeedState.copy(arg as ExploreFeedState, null, null, null, null, null, false, ViewEvent(Unit), null, 191)

        @JvmStatic fun `invoke$100`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val aweme = (arg as ExplorePostItem).aweme
            return (aweme?.getAid()).toString()
        }

        @JvmStatic fun `invoke$101`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ExploreFeedState.copy(arg as ExploreFeedState, null, null, LoadingValue(), null, null, false, null, null, 251)

        @JvmStatic fun `invoke$102`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as Aweme).getAid()

        @JvmStatic fun `invoke$103`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ExploreDetailState.copy(arg as ExploreDetailState, null, null, null, LoadingValue(), null, false, null, null,
                503)

        @JvmStatic fun `invoke$104`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as User).getIdStr()

        @JvmStatic fun `invoke$105`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as RoundedLayout).setBackgroundRadius(8)
            return Unit
        }

        @JvmStatic fun `invoke$106`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as ComponentSpec).assemClass = TitlePanelComponent::class
            return Unit
        }

        @JvmStatic fun `invoke$107`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as ComponentSpec).assemClass = TitlePanelVideoShrinkAssem::class
            return Unit
        }

        @JvmStatic fun `invoke$108`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$109`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$110`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = LeftAvatarAssem::class
            node.containerId = R.id.lbm
            return Unit
        }

        @JvmStatic fun `invoke$111`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = DanmakuInputAssem::class
            node.containerId = R.id.fr3
            return Unit
        }

        @JvmStatic fun `invoke$112`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = WatchLaterHistoryContentAssem::class
            slot.containerId = R.id.f5_
            return Unit
        }

        @JvmStatic fun `invoke$113`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val text = arg as String?
            return "\"$text\""
        }

        @JvmStatic fun `invoke$114`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val data = arg as IDanmakuData?
            val highlightedIds = DanmakuStore.highlightedIds
            val isHighlighted = highlightedIds.containsKey(data?.getAid())
            val currentAlpha: Float
            if (data?.getType() == DanmakuType.EDUCATION) {
                currentAlpha = if (data != null) data.getCurrentAlpha() else 0.5f
            } else if (DanmakuSettings.selectionMode) {
                currentAlpha = if (data != null && data.isSelected()) data.getCurrentAlpha() else 0.6f
            } else if (data != null && data.isSelected()) {
                currentAlpha = 1.0f
            } else if (isHighlighted && (data == null || !data.isSelected())) {
                currentAlpha = 0.45f
            } else {
                currentAlpha = 0.75f
            }
            // Alpha as 0..255; the stored alpha is replaced when it differs from the computed one.
            var alpha: Int
            val storedAlpha: Float?
            if (data != null) {
                alpha = (data.getCurrentAlpha() * 255).toInt()
                storedAlpha = data.getCurrentAlpha()
            } else {
                alpha = 255
                storedAlpha = null
            }
            if (currentAlpha != storedAlpha) {
                data?.setCurrentAlpha(currentAlpha)
                alpha = (currentAlpha * 255).toInt()
            }
            if (DanmakuSettings.selectionMode && data != null && data.isSelected()) {
                "current selected alpha is ${data.getCurrentAlpha()}"
            }
            return alpha
        }

        @JvmStatic fun `invoke$115`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = 255

        @JvmStatic fun `invoke$116`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$117`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$118`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as AssemTree).configure(AFwS159S0000000_34_I1.`get$arr$`(209))
            return Unit
        }

        @JvmStatic fun `invoke$119`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$120`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$121`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$122`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            val service = pluggableSpi(ICourseDetailAssemService::class.java) as ICourseDetailAssemService?
            slot.assemClass = service?.getContentAssemClass()
            slot.containerId = R.id.xc3
            return Unit
        }

        @JvmStatic fun `invoke$123`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PlaybackStageState.copy(arg as PlaybackStageState, IdleStage.INSTANCE, null, 2)

        @JvmStatic fun `invoke$124`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PlaybackStageState.copy(arg as PlaybackStageState, null, PlayingStage.INSTANCE, 1)

        @JvmStatic fun `invoke$125`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PlaybackStageState.copy(arg as PlaybackStageState, null, PausedStage.INSTANCE, 1)

        @JvmStatic fun `invoke$126`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PlaybackStageState.copy(arg as PlaybackStageState, null, EndedStage.INSTANCE, 1)

        @JvmStatic fun `invoke$127`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$128`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$129`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$130`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$131`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$132`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$133`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$134`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$135`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$136`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$137`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$138`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$139`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$140`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$141`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$142`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$143`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$144`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$145`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$146`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$147`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$148`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$149`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$150`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$151`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$152`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$153`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$154`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$155`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$156`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            VideoControlState.copy(arg as VideoControlState, ProgressValue(0.0f), null, null, null, null, null, false, false,
                null, null, null, 0, 4094)

        @JvmStatic fun `invoke$157`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            VideoControlState.copy(arg as VideoControlState, ProgressCleared.INSTANCE, null, null, null, null, null, false,
                false, null, null, null, 0, 4094)

        @JvmStatic fun `invoke$158`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$159`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ControlState.copy(arg as ControlState, null, ControlsShown.INSTANCE, 1)

        @JvmStatic fun `invoke$160`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ControlState.copy(arg as ControlState, null, ControlsHidden.INSTANCE, 1)

        @JvmStatic fun `invoke$161`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ControlState.copy(arg as ControlState, SeekingMode.INSTANCE, null, 2)

        @JvmStatic fun `invoke$162`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ControlState.copy(arg as ControlState, NormalMode.INSTANCE, null, 2)

        @JvmStatic fun `invoke$163`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            ControlState.copy(arg as ControlState, NormalMode.INSTANCE, null, 2)

        @JvmStatic fun `invoke$164`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$165`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$166`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$167`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$168`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$169`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$170`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$171`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$172`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$173`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$174`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$175`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$176`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val struct = arg as TextExtraStruct
            return struct.getType() == 1 && !struct.isCommerce()
        }

        @JvmStatic fun `invoke$177`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$178`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            SheetState.copy(arg as SheetState, 0, null, UiEvent(false), null, 55)

        @JvmStatic fun `invoke$179`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            SheetState.copy(arg as SheetState, 0, null, UiEvent(true), null, 55)

        @JvmStatic fun `invoke$180`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            SheetState.copy(arg as SheetState, 0, null, null, UiEvent(Unit), 47)

        @JvmStatic fun `invoke$181`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val state = arg as TemplatePickerState
            return TemplatePickerState.copy(state, null, TemplateSelection(state.selectedId, null, 12), null, null, null, 119)
        }

        @JvmStatic fun `invoke$182`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplatePickerState.copy(arg as TemplatePickerState, null, null, null, UiEvent(false), null, 95)

        @JvmStatic fun `invoke$183`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplatePickerState.copy(arg as TemplatePickerState, null, null, null, UiEvent(true), null, 95)

        @JvmStatic fun `invoke$184`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$185`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val struct = arg as TextExtraStruct
            return struct.getType() == 1 && !struct.isCommerce()
        }

        @JvmStatic fun `invoke$186`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val isLoaded = (arg as LoadResult?) is LoadSuccess
            return Unit
        }

        @JvmStatic fun `invoke$187`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$188`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$189`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$190`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$191`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$192`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$193`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val comment = arg as Comment?
            if (comment != null) {
                return comment.getUser()
            }
            return null
        }

        @JvmStatic fun `invoke$194`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$195`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val comment = arg as Comment?
            if (comment != null) {
                return comment.getUser()
            }
            return null
        }

        @JvmStatic fun `invoke$196`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$197`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$198`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as AssemTree).configure(AFwS167S0000000_41_I1.`get$arr$`(180))
            return Unit
        }

        @JvmStatic fun `invoke$199`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            InputState.copy(arg as InputState, null, false, null, null, 253)

        @JvmStatic fun `invoke$200`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            InputState.copy(arg as InputState, null, false, null, UUID.randomUUID().toString(), 127)

        @JvmStatic fun `invoke$201`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            InputState.copy(arg as InputState, null, true, null, null, 253)

        @JvmStatic fun `invoke$202`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            InputState.copy(arg as InputState, null, false, UiEvent(""), null, 191)

        @JvmStatic fun `invoke$203`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = true

        @JvmStatic fun `invoke$204`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$205`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$206`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsGenericLoadingAssem2::class
            node.containerId = R.id.ez5
            return Unit
        }

        @JvmStatic fun `invoke$207`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsGenericLoadingAssem1::class
            node.containerId = R.id.gfu
            return Unit
        }

        @JvmStatic fun `invoke$208`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            @Suppress("UNCHECKED_CAST")
            val action = arg as () -> Any?
            MainThreadExecutor.post(AwS537S0100000_34_I1(action, 924))
            return Unit
        }

        @JvmStatic fun `invoke$209`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            AppLogger.info("PCS", arg as String?)
            return Unit
        }

        @JvmStatic fun `invoke$210`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.distinct = true
            return Unit
        }

        @JvmStatic fun `invoke$211`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$212`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$213`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$214`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            (arg as SurveySecondQuestion).optionId.toString()

        @JvmStatic fun `invoke$215`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            CommentPanelState.copy(arg as CommentPanelState, null, null, null, false, 0, ReplyTarget(null, null, 3), null,
                null, null, false, null, null, null, false, false, false, 1048319)

        @JvmStatic fun `invoke$216`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val entry = arg as DanmakuEntry?
            val priority: Long = entry?.priority ?: 0L
            var timePart = 0L
            // Priority fills the high bits, the show time the low bits.
            val priorityPart = (if (priority < 0L) 0L else priority) shl 54
            if (entry != null) {
                val showTime = entry.showTime
                if (showTime >= 0L) {
                    timePart = showTime
                }
            }
            return priorityPart + timePart
        }

        @JvmStatic fun `invoke$217`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = true

        @JvmStatic fun `invoke$218`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as DanmakuEntry).trackId

        @JvmStatic fun `invoke$219`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as DanmakuEntry).showTime

        @JvmStatic fun `invoke$220`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val entry = arg as DanmakuEntry?
            return entry?.showTime ?: 0L
        }

        @JvmStatic fun `invoke$221`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = false

        @JvmStatic fun `invoke$222`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as DanmakuEntry).trackId

        @JvmStatic fun `invoke$223`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as DanmakuEntry).showTime

        @JvmStatic fun `invoke$224`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val state = arg as PlayerUiState
            return PlayerUiState.copy(state, false, false, false, false, false, false, !state.controlsVisible, null, false,
                false, 959)
        }

        @JvmStatic fun `invoke$225`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as EnterParams).enterMethod = "click_anchor"
            return Unit
        }

        @JvmStatic fun `invoke$226`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as LiveEnterParams).enterMethod = "click_anchor"
            return Unit
        }

        @JvmStatic fun `invoke$227`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as EnterParams).enterMethod = "click_list"
            return Unit
        }

        @JvmStatic fun `invoke$228`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as EnterParams).enterMethod = "click_list"
            return Unit
        }

        @JvmStatic fun `invoke$229`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$230`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val state = arg as TemplatePanelState
            return TemplatePanelState.copy(state, null, null, null, null, false, null, false, false, null, null,
                if (SmartSuggestSetting.isEnabled() && state.source != 1) !AutoApplySetting.isEnabled() else null, null,
                24575)
        }

        @JvmStatic fun `invoke$231`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplatePanelState.copy(arg as TemplatePanelState, null, null, null, null, false, null, false, false, UiEvent(1),
                null, null, null, 30719)

        @JvmStatic fun `invoke$232`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplatePanelState.copy(arg as TemplatePanelState, null, null, null, null, false, null, false, false,
                UiEvent(10086), null, null, null, 30719)

        @JvmStatic fun `invoke$233`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplatePanelState.copy(arg as TemplatePanelState, null, UiEvent(Unit), null, null, false, null, false, false,
                null, null, null, null, 32759)

        @JvmStatic fun `invoke$234`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplatePanelState.copy(arg as TemplatePanelState, null, null, UiEvent(Unit), null, false, null, false, false,
                null, null, null, null, 32751)

        @JvmStatic fun `invoke$235`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            (arg as PlayerHost).getPlayerState().getStatus()

        @JvmStatic fun `invoke$236`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            (arg as PlayerHost).getPlayerState().getProgress()

        @JvmStatic fun `invoke$237`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            (arg as PlayerHost).getPlayerState().getDuration()

        @JvmStatic fun `invoke$238`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val result = arg as StrategyResult?
            if (result != null) {
                val preload = result.get("is_preload") as Number?
                if (preload != null) {
                    val isPreload = preload.toInt()
                    ExplorePreloadReporter.INSTANCE
                    if (isPreload == 0) {
                        Explore0VVTrackerMonitor.networkStatus(TargetStatus.NOT_TARGET)
                    } else {
                        PrefetchMonitor.INSTANCE.recordSource(PrefetchSource.STARSHIP_PREFETCH.getValue())
                    }
                }
            }
            return Unit
        }

        @JvmStatic fun `invoke$239`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$240`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$241`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseVideoEditInteractionLayerAssem::class
            node.containerId = R.id.jax
            return Unit
        }

        @JvmStatic fun `invoke$242`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as PlayerController).play()
            return Unit
        }

        @JvmStatic fun `invoke$243`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as PlayerController).pause()
            return Unit
        }

        @JvmStatic fun `invoke$244`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as PlayerController).resume()
            return Unit
        }

        @JvmStatic fun `invoke$245`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as PlayerController).stop()
            return Unit
        }

        @JvmStatic fun `invoke$246`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as PlayerController).release()
            return Unit
        }

        @JvmStatic fun `invoke$247`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as PlayerController).replay()
            return Unit
        }

        @JvmStatic fun `invoke$248`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as LaneParams).plusAssign("module_name", "view_more")
            return Unit
        }

        @JvmStatic fun `invoke$249`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val entry = (arg as DanmakuHolder).getEntry()
            if (entry != null) {
                return entry.trackId
            }
            return null
        }

        @JvmStatic fun `invoke$250`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as DanmakuHolder).getPosition()

        @JvmStatic fun `invoke$251`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as DanmakuHolder).getOffset()

        @JvmStatic fun `invoke$252`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val entry = (arg as DanmakuHolder).getEntry()
            if (entry != null) {
                return entry.trackId
            }
            return null
        }

        @JvmStatic fun `invoke$253`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as DanmakuHolder).getPosition()

        @JvmStatic fun `invoke$254`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as DanmakuHolder).getOffset()

        @JvmStatic fun `invoke$255`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val aweme = arg as Aweme
            val video = aweme.getVideo()
            if (video != null) {
                video.setRationAndSourceId(aweme.getAid())
                return video
            }
            return null
        }

        @JvmStatic fun `invoke$256`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            RoomEntryState.copy(arg as RoomEntryState, null, null, null, ViewEvent(true), null, 23)

        @JvmStatic fun `invoke$257`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = RoomEntryState(0)

        @JvmStatic fun `invoke$258`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg

        @JvmStatic fun `invoke$259`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = VideoPlayerTopOverlayAssem::class
            node.containerId = R.id.zjx
            return Unit
        }

        @JvmStatic fun `invoke$260`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = VideoPlayerLoadingAssem::class
            node.containerId = R.id.ob0
            return Unit
        }

        @JvmStatic fun `invoke$261`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = VideoPlayerContentAssem::class
            node.containerId = R.id.f5_
            return Unit
        }

        @JvmStatic fun `invoke$262`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val request = arg as ImageRequestBuilder
            if (ExploreCacheSetting.isEnabled()) {
                request.cacheChoice = CacheChoice.CUSTOM
                request.cacheName = "explore_feed_image_cache"
            } else if (PhotoModeCacheSetting.isEnabled()) {
                request.cacheChoice = CacheChoice.CUSTOM
                request.cacheName = "photomode_image_cache_v2"
            }
            return Unit
        }

        @JvmStatic fun `invoke$263`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val result = arg as StrategyResult?
            if (result != null) {
                val preload = result.get("is_preload") as Number?
                if (preload != null) {
                    val isPreload = preload.toInt()
                    if (isPreload == 0) {
                        Explore0VVTrackerMonitor.networkStatus(TargetStatus.NOT_TARGET)
                    } else {
                        PrefetchMonitor.INSTANCE.recordSource(PrefetchSource.STARSHIP_PREFETCH.getValue())
                    }
                }
            }
            return Unit
        }

        @JvmStatic fun `invoke$264`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            if (arg as Boolean) {
                StrategyService.INSTANCE.getStrategyResult(StrategyRequest("explore_tab_preload_mvp"), `get$arr$`(263))
            }
            return Unit
        }

        @JvmStatic fun `invoke$265`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$266`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$267`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = TextContent("")

        @JvmStatic fun `invoke$268`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$269`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as Reference<*>).get() == null

        @JvmStatic fun `invoke$270`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as RoundedLayout).setBackground(null)
            return Unit
        }

        @JvmStatic fun `invoke$271`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = VideoPlayerBottomLoadMoreAssem::class
            slot.containerId = R.id.ckt
            return Unit
        }

        @JvmStatic fun `invoke$272`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = VideoPlayerPagerAssem::class
            slot.containerId = R.id.video_play_view_pager
            return Unit
        }

        @JvmStatic fun `invoke$273`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = VideoPlayerLongPressAssem::class
            slot.containerId = R.id.ofm
            return Unit
        }

        @JvmStatic fun `invoke$274`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as ComponentSpec).assemClass = VideoPlayerControllerAssem::class
            return Unit
        }

        @JvmStatic fun `invoke$275`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$276`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$277`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val aweme = (arg as ExplorePostItem).aweme
            return aweme == null || aweme.getAid() == null
        }

        @JvmStatic fun `invoke$278`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            ExplorePreloadReporter.INSTANCE
            return Unit
        }

        @JvmStatic fun `invoke$279`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            ExplorePreloadReporter.INSTANCE
            return Unit
        }

        @JvmStatic fun `invoke$280`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$281`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = true

        @JvmStatic fun `invoke$282`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val config = arg as ObserveConfig
            config.enabled = true
            config.sticky = true
            return Unit
        }

        @JvmStatic fun `invoke$283`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val slot = arg as AssemSlot
            slot.assemClass = CourseDetailTopBarAssem::class
            slot.containerId = R.id.k1n
            return Unit
        }

        @JvmStatic fun `invoke$284`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = CourseDetailContentAssem::class
            node.containerId = R.id.fdg
            return Unit
        }

        @JvmStatic fun `invoke$285`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = CourseDetailLoadingAssem::class
            node.containerId = R.id.fdk
            return Unit
        }

        @JvmStatic fun `invoke$286`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = CourseDetailFailureAssem::class
            node.containerId = R.id.fdi
            return Unit
        }

        @JvmStatic fun `invoke$287`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplateKeys.labelOf(arg as TemplateEntry)

        @JvmStatic fun `invoke$288`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplateKeys.keyOf(arg as TemplateEntry)

        @JvmStatic fun `invoke$289`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val state = arg as PagingState
            val loading = LoadingValue()
            val items = state.items
            return PagingState(loading, items)
        }

        @JvmStatic fun `invoke$290`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg.toString()

        @JvmStatic fun `invoke$291`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            PreviewState.copy(arg as PreviewState, null, null, null, ViewEvent(true), null, null, null, null, null, 503)

        @JvmStatic fun `invoke$292`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg.toString()

        @JvmStatic fun `invoke$293`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = arg.toString()

        @JvmStatic fun `invoke$294`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as BaseResponse<*>).data != null

        @JvmStatic fun `invoke$295`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as LaneParams).plusAssign("module_name", "sku")
            return Unit
        }

        @JvmStatic fun `invoke$296`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            StatusBus.post(StatusChange(true, false, 6))
            return Unit
        }

        @JvmStatic fun `invoke$297`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            StatusBus.post(StatusChange(false, false, 6))
            return Unit
        }

        @JvmStatic fun `invoke$298`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            KeyboardState.copy(arg as KeyboardState, null, 0, false, false, ViewEvent(Unit), 15)

        @JvmStatic fun `invoke$299`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            KeyboardState.copy(arg as KeyboardState, KeyboardType.EMOJI_KEYBOARD, 0, false, false, null, 30)

        @JvmStatic fun `invoke$300`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            KeyboardState.copy(arg as KeyboardState, KeyboardType.SOFT_KEYBOARD, 0, false, false, null, 30)

        @JvmStatic fun `invoke$301`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val struct = arg as TextExtraStruct
            return struct.getType() == 1 && !struct.isCommerce()
        }

        @JvmStatic fun `invoke$302`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = HeaderFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$303`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = FooterFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$304`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = TitleFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$305`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = CoverFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$306`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = ProgressFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$307`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = ShareFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$308`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = LikeFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$309`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = CommentFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$310`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = FollowFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$311`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = SearchFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$312`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = FilterFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$313`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = SortFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$314`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = PreviewFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$315`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = DownloadFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$316`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = UploadFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$317`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = EditFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$318`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = DeleteFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$319`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = ReportFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$320`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = CollectFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$321`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = PlaybackFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$322`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = SubtitleFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$323`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = MusicFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$324`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = EffectFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$325`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = StickerFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$326`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = TextFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$327`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = CropFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$328`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = SpeedFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$329`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = VolumeFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$330`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = TimerFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$331`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = BeautyFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$332`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = TemplateFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$333`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = DraftFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$334`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = PublishFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$335`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = GuideFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$336`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = TooltipFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$337`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = BadgeFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$338`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = AnalyticsFeature(arg as FeatureHost)

        @JvmStatic fun `invoke$339`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as LaneParams).plusAssign("module_name", "title")
            return Unit
        }

        @JvmStatic fun `invoke$340`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            (arg as TaggedItem).getTag() == ItemTag.DIVIDER

        @JvmStatic fun `invoke$341`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as ListOptions).toggle = ToggleOption(true)
            return Unit
        }

        @JvmStatic fun `invoke$342`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as AssemTree).configure(AFwS159S0000000_34_I1.`get$arr$`(651))
            return Unit
        }

        @JvmStatic fun `invoke$343`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseManagementContainerAssem::class
            node.containerId = R.id.ooj
            return Unit
        }

        @JvmStatic fun `invoke$344`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseNavigationAssem::class
            node.containerId = R.id.ptg
            return Unit
        }

        @JvmStatic fun `invoke$345`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseInfoEditAssem::class
            node.containerId = R.id.fdm
            return Unit
        }

        @JvmStatic fun `invoke$346`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCoursePriceTierAssem::class
            node.containerId = R.id.sup
            return Unit
        }

        @JvmStatic fun `invoke$347`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseVideoListAssem::class
            node.containerId = R.id.video_list_assem
            return Unit
        }

        @JvmStatic fun `invoke$348`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCoursePinnedNoticeAssem::class
            node.containerId = R.id.rb1
            return Unit
        }

        @JvmStatic fun `invoke$349`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseBottomAssem::class
            node.containerId = R.id.chg
            return Unit
        }

        @JvmStatic fun `invoke$350`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val view = arg as SmartImageView
            if (!ImServiceLocator.get().getImNudgeAndStreakService().isStreakEnabled()) {
                ImageViewStyler.applyRadius(view, -1.0f)
            }
            return Unit
        }

        @JvmStatic fun `invoke$351`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val view = arg as SmartImageView
            if (!ImServiceLocator.get().getImNudgeAndStreakService().isStreakEnabled()) {
                ImageViewStyler.applyRadius(view, -1.0f)
            }
            return Unit
        }

        @JvmStatic fun `invoke$352`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$353`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplateEditorState.copy(arg as TemplateEditorState, 0, 0, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 33554399)

        @JvmStatic fun `invoke$354`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplateEditorState.copy(arg as TemplateEditorState, 0, 0, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, 33554428)

        @JvmStatic fun `invoke$355`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplateEditorState.copy(arg as TemplateEditorState, 0, 0, null, null, null, null, null, null, null, null, null,
                UiEvent(Unit), null, null, null, null, null, null, null, null, null, null, 33546239)

        @JvmStatic fun `invoke$356`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplateEditorState.copy(arg as TemplateEditorState, 0, 0, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, UiEvent(Unit), null, null, 31457279)

        @JvmStatic fun `invoke$357`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val cached = arg as CachedTemplate
            return "${cached.template.getBusiness_extra().is_pin()}, ${cached.template.getTitle()}"
        }

        @JvmStatic fun `invoke$358`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val cached = arg as CachedTemplate
            return "${cached.template.getBusiness_extra().is_pin()}, ${cached.template.getTitle()}"
        }

        @JvmStatic fun `invoke$359`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as CachedTemplate).template.getTitle()

        @JvmStatic fun `invoke$360`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as CachedTemplate).template.getTitle()

        @JvmStatic fun `invoke$361`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseNavigationAssemV2::class
            node.containerId = R.id.ptg
            return Unit
        }

        @JvmStatic fun `invoke$362`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseManagementContentAssemV2::class
            node.containerId = R.id.fdo
            return Unit
        }

        @JvmStatic fun `invoke$363`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseBottomAssemV2::class
            node.containerId = R.id.chg
            return Unit
        }

        @JvmStatic fun `invoke$364`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val node = arg as AssemNode
            node.assemClass = PcsCourseManagementContainerAssemV2::class
            node.containerId = R.id.ooj
            return Unit
        }

        @JvmStatic fun `invoke$365`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val cached = arg as CachedTemplate
            return "[${cached.template.getAsset_id()}, (${cached.cursor}-${cached.index}, " +
                "${if (cached.template.getBusiness_extra().is_pin()) "pin" else "not pin"} )]"
        }

        @JvmStatic fun `invoke$366`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val asset = arg as TemplateTabCacheAsset
            return "(${asset.cursor}-${asset.index})"
        }

        @JvmStatic fun `invoke$367`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val asset = arg as TemplateTabCacheAsset
            return "(${asset.cursor}-${asset.index})"
        }

        @JvmStatic fun `invoke$368`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val asset = arg as TemplateTabCacheAsset
            return "(${asset.cursor}-${asset.index})"
        }

        @JvmStatic fun `invoke$369`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val asset = arg as TemplateTabCacheAsset
            return "(${asset.cursor}-${asset.index})"
        }

        @JvmStatic fun `invoke$370`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val asset = arg as FilteredAsset
            val condition = asset.condition
            if (condition != null) {
                val assetId = condition.asset_id
                return Pair(assetId, asset)
            }
            return null
        }

        @JvmStatic fun `invoke$371`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = (arg as TemplateCategoryData).toString()

        @JvmStatic fun `invoke$372`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val cached = arg as CachedTemplate
            return "[${cached.template.getTitle()}, ${cached.cursor}-${cached.index}, fromCache: ${cached.fromCache}]"
        }

        @JvmStatic fun `invoke$373`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            TemplateTabState.copy(arg as TemplateTabState, null, null, null, ViewEvent(Unit), 7)

        @JvmStatic fun `invoke$374`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val params = arg as EnterParams
            params.enterMethod = "click_anchor"
            params.autoEnter = true
            return Unit
        }

        @JvmStatic fun `invoke$375`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val params = arg as LiveEnterParams
            params.autoEnter = true
            params.enterMethod = "click_anchor"
            return Unit
        }

        @JvmStatic fun `invoke$376`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as SheetConfig).dismissible = true
            return Unit
        }

        @JvmStatic fun `invoke$377`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            params.plusAssign("module_name", "affiliate_info_bottom_bar")
            params.plusAssign("type", "module")
            params.plusAssign("click_for", "close_pdp_bottom_bar")
            return Unit
        }

        @JvmStatic fun `invoke$378`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as BannerConfig).payload = null
            return Unit
        }

        @JvmStatic fun `invoke$379`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            (arg as BannerConfig).visible = false
            return Unit
        }

        @JvmStatic fun `invoke$380`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? =
            (arg as SurveySecondQuestion).optionId.toString()

        @JvmStatic fun `invoke$381`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? {
            val params = arg as LaneParams
            params.plusAssign("module_name", "affiliate_info_bottom_bar")
            params.plusAssign("type", "module")
            params.plusAssign("click_for", "close_pdp_bottom_bar")
            return Unit
        }

        @JvmStatic fun `invoke$382`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$383`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$384`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit

        @JvmStatic fun `invoke$385`(lambda: AFwS209S0000000_34_I1, arg: Any?): Any? = Unit
    }

    final override fun invoke(arg: Any?): Any? = when (`$t`) {
        0 -> `invoke$0`(this, arg)
        1 -> `invoke$1`(this, arg)
        2 -> `invoke$2`(this, arg)
        3 -> `invoke$3`(this, arg)
        4 -> `invoke$4`(this, arg)
        5 -> `invoke$5`(this, arg)
        6 -> `invoke$6`(this, arg)
        7 -> `invoke$7`(this, arg)
        8 -> `invoke$8`(this, arg)
        9 -> `invoke$9`(this, arg)
        10 -> `invoke$10`(this, arg)
        11 -> `invoke$11`(this, arg)
        12 -> `invoke$12`(this, arg)
        13 -> `invoke$13`(this, arg)
        14 -> `invoke$14`(this, arg)
        15 -> `invoke$15`(this, arg)
        16 -> `invoke$16`(this, arg)
        17 -> `invoke$17`(this, arg)
        18 -> `invoke$18`(this, arg)
        19 -> `invoke$19`(this, arg)
        20 -> `invoke$20`(this, arg)
        21 -> `invoke$21`(this, arg)
        22 -> `invoke$22`(this, arg)
        23 -> `invoke$23`(this, arg)
        24 -> `invoke$24`(this, arg)
        25 -> `invoke$25`(this, arg)
        26 -> `invoke$26`(this, arg)
        27 -> `invoke$27`(this, arg)
        28 -> `invoke$28`(this, arg)
        29 -> `invoke$29`(this, arg)
        30 -> `invoke$30`(this, arg)
        31 -> `invoke$31`(this, arg)
        32 -> `invoke$32`(this, arg)
        33 -> `invoke$33`(this, arg)
        34 -> `invoke$34`(this, arg)
        35 -> `invoke$35`(this, arg)
        36 -> `invoke$36`(this, arg)
        37 -> `invoke$37`(this, arg)
        38 -> `invoke$38`(this, arg)
        39 -> `invoke$39`(this, arg)
        40 -> `invoke$40`(this, arg)
        41 -> `invoke$41`(this, arg)
        42 -> `invoke$42`(this, arg)
        43 -> `invoke$43`(this, arg)
        44 -> `invoke$44`(this, arg)
        45 -> `invoke$45`(this, arg)
        46 -> `invoke$46`(this, arg)
        47 -> `invoke$47`(this, arg)
        48 -> `invoke$48`(this, arg)
        49 -> `invoke$49`(this, arg)
        50 -> `invoke$50`(this, arg)
        51 -> `invoke$51`(this, arg)
        52 -> `invoke$52`(this, arg)
        53 -> `invoke$53`(this, arg)
        54 -> `invoke$54`(this, arg)
        55 -> `invoke$55`(this, arg)
        56 -> `invoke$56`(this, arg)
        57 -> `invoke$57`(this, arg)
        58 -> `invoke$58`(this, arg)
        59 -> `invoke$59`(this, arg)
        60 -> `invoke$60`(this, arg)
        61 -> `invoke$61`(this, arg)
        62 -> `invoke$62`(this, arg)
        63 -> `invoke$63`(this, arg)
        64 -> `invoke$64`(this, arg)
        65 -> `invoke$65`(this, arg)
        66 -> `invoke$66`(this, arg)
        67 -> `invoke$67`(this, arg)
        68 -> `invoke$68`(this, arg)
        69 -> `invoke$69`(this, arg)
        70 -> `invoke$70`(this, arg)
        71 -> `invoke$71`(this, arg)
        72 -> `invoke$72`(this, arg)
        73 -> `invoke$73`(this, arg)
        74 -> `invoke$74`(this, arg)
        75 -> `invoke$75`(this, arg)
        76 -> `invoke$76`(this, arg)
        77 -> `invoke$77`(this, arg)
        78 -> `invoke$78`(this, arg)
        79 -> `invoke$79`(this, arg)
        80 -> `invoke$80`(this, arg)
        81 -> `invoke$81`(this, arg)
        82 -> `invoke$82`(this, arg)
        83 -> `invoke$83`(this, arg)
        84 -> `invoke$84`(this, arg)
        85 -> `invoke$85`(this, arg)
        86 -> `invoke$86`(this, arg)
        87 -> `invoke$87`(this, arg)
        88 -> `invoke$88`(this, arg)
        89 -> `invoke$89`(this, arg)
        90 -> `invoke$90`(this, arg)
        91 -> `invoke$91`(this, arg)
        92 -> `invoke$92`(this, arg)
        93 -> `invoke$93`(this, arg)
        94 -> `invoke$94`(this, arg)
        95 -> `invoke$95`(this, arg)
        96 -> `invoke$96`(this, arg)
        97 -> `invoke$97`(this, arg)
        98 -> `invoke$98`(this, arg)
        99 -> `invoke$99`(this, arg)
        100 -> `invoke$100`(this, arg)
        101 -> `invoke$101`(this, arg)
        102 -> `invoke$102`(this, arg)
        103 -> `invoke$103`(this, arg)
        104 -> `invoke$104`(this, arg)
        105 -> `invoke$105`(this, arg)
        106 -> `invoke$106`(this, arg)
        107 -> `invoke$107`(this, arg)
        108 -> `invoke$108`(this, arg)
        109 -> `invoke$109`(this, arg)
        110 -> `invoke$110`(this, arg)
        111 -> `invoke$111`(this, arg)
        112 -> `invoke$112`(this, arg)
        113 -> `invoke$113`(this, arg)
        114 -> `invoke$114`(this, arg)
        115 -> `invoke$115`(this, arg)
        116 -> `invoke$116`(this, arg)
        117 -> `invoke$117`(this, arg)
        118 -> `invoke$118`(this, arg)
        119 -> `invoke$119`(this, arg)
        120 -> `invoke$120`(this, arg)
        121 -> `invoke$121`(this, arg)
        122 -> `invoke$122`(this, arg)
        123 -> `invoke$123`(this, arg)
        124 -> `invoke$124`(this, arg)
        125 -> `invoke$125`(this, arg)
        126 -> `invoke$126`(this, arg)
        127 -> `invoke$127`(this, arg)
        128 -> `invoke$128`(this, arg)
        129 -> `invoke$129`(this, arg)
        130 -> `invoke$130`(this, arg)
        131 -> `invoke$131`(this, arg)
        132 -> `invoke$132`(this, arg)
        133 -> `invoke$133`(this, arg)
        134 -> `invoke$134`(this, arg)
        135 -> `invoke$135`(this, arg)
        136 -> `invoke$136`(this, arg)
        137 -> `invoke$137`(this, arg)
        138 -> `invoke$138`(this, arg)
        139 -> `invoke$139`(this, arg)
        140 -> `invoke$140`(this, arg)
        141 -> `invoke$141`(this, arg)
        142 -> `invoke$142`(this, arg)
        143 -> `invoke$143`(this, arg)
        144 -> `invoke$144`(this, arg)
        145 -> `invoke$145`(this, arg)
        146 -> `invoke$146`(this, arg)
        147 -> `invoke$147`(this, arg)
        148 -> `invoke$148`(this, arg)
        149 -> `invoke$149`(this, arg)
        150 -> `invoke$150`(this, arg)
        151 -> `invoke$151`(this, arg)
        152 -> `invoke$152`(this, arg)
        153 -> `invoke$153`(this, arg)
        154 -> `invoke$154`(this, arg)
        155 -> `invoke$155`(this, arg)
        156 -> `invoke$156`(this, arg)
        157 -> `invoke$157`(this, arg)
        158 -> `invoke$158`(this, arg)
        159 -> `invoke$159`(this, arg)
        160 -> `invoke$160`(this, arg)
        161 -> `invoke$161`(this, arg)
        162 -> `invoke$162`(this, arg)
        163 -> `invoke$163`(this, arg)
        164 -> `invoke$164`(this, arg)
        165 -> `invoke$165`(this, arg)
        166 -> `invoke$166`(this, arg)
        167 -> `invoke$167`(this, arg)
        168 -> `invoke$168`(this, arg)
        169 -> `invoke$169`(this, arg)
        170 -> `invoke$170`(this, arg)
        171 -> `invoke$171`(this, arg)
        172 -> `invoke$172`(this, arg)
        173 -> `invoke$173`(this, arg)
        174 -> `invoke$174`(this, arg)
        175 -> `invoke$175`(this, arg)
        176 -> `invoke$176`(this, arg)
        177 -> `invoke$177`(this, arg)
        178 -> `invoke$178`(this, arg)
        179 -> `invoke$179`(this, arg)
        180 -> `invoke$180`(this, arg)
        181 -> `invoke$181`(this, arg)
        182 -> `invoke$182`(this, arg)
        183 -> `invoke$183`(this, arg)
        184 -> `invoke$184`(this, arg)
        185 -> `invoke$185`(this, arg)
        186 -> `invoke$186`(this, arg)
        187 -> `invoke$187`(this, arg)
        188 -> `invoke$188`(this, arg)
        189 -> `invoke$189`(this, arg)
        190 -> `invoke$190`(this, arg)
        191 -> `invoke$191`(this, arg)
        192 -> `invoke$192`(this, arg)
        193 -> `invoke$193`(this, arg)
        194 -> `invoke$194`(this, arg)
        195 -> `invoke$195`(this, arg)
        196 -> `invoke$196`(this, arg)
        197 -> `invoke$197`(this, arg)
        198 -> `invoke$198`(this, arg)
        199 -> `invoke$199`(this, arg)
        200 -> `invoke$200`(this, arg)
        201 -> `invoke$201`(this, arg)
        202 -> `invoke$202`(this, arg)
        203 -> `invoke$203`(this, arg)
        204 -> `invoke$204`(this, arg)
        205 -> `invoke$205`(this, arg)
        206 -> `invoke$206`(this, arg)
        207 -> `invoke$207`(this, arg)
        208 -> `invoke$208`(this, arg)
        209 -> `invoke$209`(this, arg)
        210 -> `invoke$210`(this, arg)
        211 -> `invoke$211`(this, arg)
        212 -> `invoke$212`(this, arg)
        213 -> `invoke$213`(this, arg)
        214 -> `invoke$214`(this, arg)
        215 -> `invoke$215`(this, arg)
        216 -> `invoke$216`(this, arg)
        217 -> `invoke$217`(this, arg)
        218 -> `invoke$218`(this, arg)
        219 -> `invoke$219`(this, arg)
        220 -> `invoke$220`(this, arg)
        221 -> `invoke$221`(this, arg)
        222 -> `invoke$222`(this, arg)
        223 -> `invoke$223`(this, arg)
        224 -> `invoke$224`(this, arg)
        225 -> `invoke$225`(this, arg)
        226 -> `invoke$226`(this, arg)
        227 -> `invoke$227`(this, arg)
        228 -> `invoke$228`(this, arg)
        229 -> `invoke$229`(this, arg)
        230 -> `invoke$230`(this, arg)
        231 -> `invoke$231`(this, arg)
        232 -> `invoke$232`(this, arg)
        233 -> `invoke$233`(this, arg)
        234 -> `invoke$234`(this, arg)
        235 -> `invoke$235`(this, arg)
        236 -> `invoke$236`(this, arg)
        237 -> `invoke$237`(this, arg)
        238 -> `invoke$238`(this, arg)
        239 -> `invoke$239`(this, arg)
        240 -> `invoke$240`(this, arg)
        241 -> `invoke$241`(this, arg)
        242 -> `invoke$242`(this, arg)
        243 -> `invoke$243`(this, arg)
        244 -> `invoke$244`(this, arg)
        245 -> `invoke$245`(this, arg)
        246 -> `invoke$246`(this, arg)
        247 -> `invoke$247`(this, arg)
        248 -> `invoke$248`(this, arg)
        249 -> `invoke$249`(this, arg)
        250 -> `invoke$250`(this, arg)
        251 -> `invoke$251`(this, arg)
        252 -> `invoke$252`(this, arg)
        253 -> `invoke$253`(this, arg)
        254 -> `invoke$254`(this, arg)
        255 -> `invoke$255`(this, arg)
        256 -> `invoke$256`(this, arg)
        257 -> `invoke$257`(this, arg)
        258 -> `invoke$258`(this, arg)
        259 -> `invoke$259`(this, arg)
        260 -> `invoke$260`(this, arg)
        261 -> `invoke$261`(this, arg)
        262 -> `invoke$262`(this, arg)
        263 -> `invoke$263`(this, arg)
        264 -> `invoke$264`(this, arg)
        265 -> `invoke$265`(this, arg)
        266 -> `invoke$266`(this, arg)
        267 -> `invoke$267`(this, arg)
        268 -> `invoke$268`(this, arg)
        269 -> `invoke$269`(this, arg)
        270 -> `invoke$270`(this, arg)
        271 -> `invoke$271`(this, arg)
        272 -> `invoke$272`(this, arg)
        273 -> `invoke$273`(this, arg)
        274 -> `invoke$274`(this, arg)
        275 -> `invoke$275`(this, arg)
        276 -> `invoke$276`(this, arg)
        277 -> `invoke$277`(this, arg)
        278 -> `invoke$278`(this, arg)
        279 -> `invoke$279`(this, arg)
        280 -> `invoke$280`(this, arg)
        281 -> `invoke$281`(this, arg)
        282 -> `invoke$282`(this, arg)
        283 -> `invoke$283`(this, arg)
        284 -> `invoke$284`(this, arg)
        285 -> `invoke$285`(this, arg)
        286 -> `invoke$286`(this, arg)
        287 -> `invoke$287`(this, arg)
        288 -> `invoke$288`(this, arg)
        289 -> `invoke$289`(this, arg)
        290 -> `invoke$290`(this, arg)
        291 -> `invoke$291`(this, arg)
        292 -> `invoke$292`(this, arg)
        293 -> `invoke$293`(this, arg)
        294 -> `invoke$294`(this, arg)
        295 -> `invoke$295`(this, arg)
        296 -> `invoke$296`(this, arg)
        297 -> `invoke$297`(this, arg)
        298 -> `invoke$298`(this, arg)
        299 -> `invoke$299`(this, arg)
        300 -> `invoke$300`(this, arg)
        301 -> `invoke$301`(this, arg)
        302 -> `invoke$302`(this, arg)
        303 -> `invoke$303`(this, arg)
        304 -> `invoke$304`(this, arg)
        305 -> `invoke$305`(this, arg)
        306 -> `invoke$306`(this, arg)
        307 -> `invoke$307`(this, arg)
        308 -> `invoke$308`(this, arg)
        309 -> `invoke$309`(this, arg)
        310 -> `invoke$310`(this, arg)
        311 -> `invoke$311`(this, arg)
        312 -> `invoke$312`(this, arg)
        313 -> `invoke$313`(this, arg)
        314 -> `invoke$314`(this, arg)
        315 -> `invoke$315`(this, arg)
        316 -> `invoke$316`(this, arg)
        317 -> `invoke$317`(this, arg)
        318 -> `invoke$318`(this, arg)
        319 -> `invoke$319`(this, arg)
        320 -> `invoke$320`(this, arg)
        321 -> `invoke$321`(this, arg)
        322 -> `invoke$322`(this, arg)
        323 -> `invoke$323`(this, arg)
        324 -> `invoke$324`(this, arg)
        325 -> `invoke$325`(this, arg)
        326 -> `invoke$326`(this, arg)
        327 -> `invoke$327`(this, arg)
        328 -> `invoke$328`(this, arg)
        329 -> `invoke$329`(this, arg)
        330 -> `invoke$330`(this, arg)
        331 -> `invoke$331`(this, arg)
        332 -> `invoke$332`(this, arg)
        333 -> `invoke$333`(this, arg)
        334 -> `invoke$334`(this, arg)
        335 -> `invoke$335`(this, arg)
        336 -> `invoke$336`(this, arg)
        337 -> `invoke$337`(this, arg)
        338 -> `invoke$338`(this, arg)
        339 -> `invoke$339`(this, arg)
        340 -> `invoke$340`(this, arg)
        341 -> `invoke$341`(this, arg)
        342 -> `invoke$342`(this, arg)
        343 -> `invoke$343`(this, arg)
        344 -> `invoke$344`(this, arg)
        345 -> `invoke$345`(this, arg)
        346 -> `invoke$346`(this, arg)
        347 -> `invoke$347`(this, arg)
        348 -> `invoke$348`(this, arg)
        349 -> `invoke$349`(this, arg)
        350 -> `invoke$350`(this, arg)
        351 -> `invoke$351`(this, arg)
        352 -> `invoke$352`(this, arg)
        353 -> `invoke$353`(this, arg)
        354 -> `invoke$354`(this, arg)
        355 -> `invoke$355`(this, arg)
        356 -> `invoke$356`(this, arg)
        357 -> `invoke$357`(this, arg)
        358 -> `invoke$358`(this, arg)
        359 -> `invoke$359`(this, arg)
        360 -> `invoke$360`(this, arg)
        361 -> `invoke$361`(this, arg)
        362 -> `invoke$362`(this, arg)
        363 -> `invoke$363`(this, arg)
        364 -> `invoke$364`(this, arg)
        365 -> `invoke$365`(this, arg)
        366 -> `invoke$366`(this, arg)
        367 -> `invoke$367`(this, arg)
        368 -> `invoke$368`(this, arg)
        369 -> `invoke$369`(this, arg)
        370 -> `invoke$370`(this, arg)
        371 -> `invoke$371`(this, arg)
        372 -> `invoke$372`(this, arg)
        373 -> `invoke$373`(this, arg)
        374 -> `invoke$374`(this, arg)
        375 -> `invoke$375`(this, arg)
        376 -> `invoke$376`(this, arg)
        377 -> `invoke$377`(this, arg)
        378 -> `invoke$378`(this, arg)
        379 -> `invoke$379`(this, arg)
        380 -> `invoke$380`(this, arg)
        381 -> `invoke$381`(this, arg)
        382 -> `invoke$382`(this, arg)
        383 -> `invoke$383`(this, arg)
        384 -> `invoke$384`(this, arg)
        385 -> `invoke$385`(this, arg)
        else -> null
    }
}
