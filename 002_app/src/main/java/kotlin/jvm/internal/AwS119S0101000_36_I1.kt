package kotlin.jvm.internal

import app.ui.AnalyticsReporter
import app.ui.AnalyticsReporter2
import app.ui.BulletinState
import app.ui.BulletinStateMapper
import app.ui.ChipsUpdate
import app.ui.CommerceController
import app.ui.ContextBinder
import app.ui.CountDownSelectScene
import app.ui.CountdownScene
import app.ui.DialogBuilder
import app.ui.EventParams
import app.ui.EventParamsBuilder
import app.ui.ImageListPicker
import app.ui.LambdaBase
import app.ui.LayoutState
import kotlin.jvm.internal.ListUtils
import app.ui.LogConfig
import app.ui.Logger
import app.ui.NoticeEvent
import app.ui.NoticeItem
import app.ui.NoticeScene
import app.ui.PanelArgs
import app.ui.ParamBuilder
import app.ui.PopupManager
import app.ui.PrivacyStoryRemixComponent
import app.ui.PublishPrivacySwitchViewState
import app.ui.ShareNoticeEvent
import app.ui.StateEvent
import app.ui.StickerItem7
import app.ui.TrimScene
import app.ui.ValueHolder
import app.ui.ViewLongClickHandler
import app.ui.ViewLongClickHandler2

import app.tasks.CountdownRunnable

import app.toolbar.StickerItem

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.ftc.countdown.FTCCountdownState
import com.ss.android.ugc.aweme.port.`in`.IAVMixFeedService
import com.ss.android.ugc.aweme.shortvideo.component.language.LanguageComponent
import com.ss.android.ugc.aweme.shortvideo.component.privacy.v2.PrivacySwitchComponent
import com.ss.android.ugc.aweme.shortvideo.countdown.CountdownState
import com.ss.android.ugc.aweme.shortvideo.cut.model.VideoSegment
import com.ss.android.ugc.aweme.shortvideo.editcut.EditAdjustClipsBottomViewState
import com.ss.android.ugc.aweme.shortvideo.image.airewrite.AIRewriteModule
import com.ss.android.ugc.aweme.shortvideo.privacy.PrivacyUtils
import com.ss.android.ugc.gamora.editor.sticker.inspiration.api.RecommendDescResponse
import com.ss.android.ugc.gamora.recorder.frontflash.adjustment.FrontFlashAdjustmentCoordinator

import online.lihon.tiktok.R

import app.state.DefaultState

open class AwS119S0101000_36_I1 : LambdaBase, Function1<Any?, Any?> {
    // Selects which of the grouped lambda bodies invoke() runs.
    @JvmField val kind: Int
    @JvmField var index: Int
    @JvmField var target: Any?

    constructor(index: Int, handler: ViewLongClickHandler, kind: Int) : super(1) {
        this.kind = kind
        this.index = index
        target = handler
    }

    constructor(index: Int, handler: ViewLongClickHandler2, kind: Int) : super(1) {
        this.kind = kind
        this.index = index
        target = handler
    }

    constructor(index: Int, result: ImageSynthesisResult, kind: Int) : super(1) {
        this.kind = kind
        this.index = index
        target = result
    }

    constructor(index: Int, segment: VideoSegment, kind: Int) : super(1) {
        this.kind = kind
        this.index = index
        target = segment
    }

    constructor(index: Int, module: AIRewriteModule, kind: Int) : super(1) {
        this.kind = kind
        target = module
        this.index = index
    }

    constructor(index: Int, coordinator: FrontFlashAdjustmentCoordinator, kind: Int) : super(1) {
        this.kind = kind
        this.index = index
        target = coordinator
    }

    constructor(scene: NoticeScene, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = scene
        this.index = index
    }

    constructor(scene: TrimScene, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = scene
        this.index = index
    }

    constructor(item: StickerItem7, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = item
        this.index = index
    }

    constructor(scene: CountdownScene, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = scene
        this.index = index
    }

    constructor(scene: CountDownSelectScene, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = scene
        this.index = index
    }

    constructor(component: PrivacyStoryRemixComponent, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = component
        this.index = index
    }

    constructor(binder: ContextBinder, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = binder
        this.index = index
    }

    constructor(controller: CommerceController, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = controller
        this.index = index
    }

    constructor(component: LanguageComponent, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = component
        this.index = index
    }

    constructor(list: List<*>, index: Int, kind: Int) : super(1) {
        this.kind = kind
        target = list
        this.index = index
    }


    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val param = EventParamsBuilder()
                param.putLong(
                    8, (target as CommerceController).viewModel
                        .aweme
                        .commerceVideoAuthInfo?.missionId)
                (target as CommerceController).viewModel.selectItem(index)
                return Unit
            }
            1 -> {
                (p1 as DialogBuilder).addPositiveButton(
                    R.string.eyz,
                    AwS119S0101000_36_I1(target as CommerceController, index, 0))
                p1.addNegativeButton(R.string.f_t, null)
                return Unit
            }
            2 -> return (p1 as PanelArgs).copy(
                    chips = ValueHolder(ChipsUpdate(target as List<*>, index, true)))
            3 -> return (p1 as PanelArgs).copy(
                    samChips = ValueHolder(ChipsUpdate(target as List<*>, index, true)))
            4 -> {
                (target as CountDownSelectScene).applyDuration(
                    index, (p1 as FTCCountdownState).startTime, p1.maxDuration)
                return Unit
            }
            5 -> return (p1 as ImageListPicker).copy(
                    page = ValueHolder(
                        kotlin.Pair(index, target as ImageSynthesisResult)))
            6 -> return (p1 as DefaultState).copy(
                    visibility = if ((target as LanguageComponent).isHidden(index)) 8 else 0)
            7 -> {
                val component: PrivacySwitchComponent = target as PrivacyStoryRemixComponent
                val bulletin = ListUtils.firstOrNull(component.bulletinStore.mapState(component.currentState()))
                    as? BulletinState
                val viewState = if (bulletin != null) {
                    BulletinStateMapper.map(bulletin, (target as PrivacyStoryRemixComponent).mapper)
                } else {
                    PublishPrivacySwitchViewState(0)
                }
                val disabled = PrivacyUtils.isDisabled((target as PrivacyStoryRemixComponent).privacyValue())
                return viewState.copy(
                    selected = index == 1,
                    disabled = disabled)
            }
            8 -> {
                val state = p1 as CountdownState
                val scene = target as CountdownScene
                val duration = index.toLong()
                val startTime = state.startTime
                val maxDuration = state.maxDuration
                scene.handler!!.post(
                    CountdownRunnable(scene, duration, startTime, maxDuration, 1))
                return Unit
            }
            9 -> return (p1 as EditAdjustClipsBottomViewState).copy(
                    deleteVideoEvent = StateEvent(
                        kotlin.Pair(index, target as VideoSegment)))
            10 -> return (p1 as EditAdjustClipsBottomViewState).copy(
                    updateVideoEvent = StateEvent(
                        kotlin.Pair(index, target as VideoSegment)))
            11 -> return (p1 as StickerItem).copy(
                    id = index, label = when (index) {
                        R.raw.icon_camera_flash_fill, R.raw.icon_color_flash -> (target as FrontFlashAdjustmentCoordinator).activityProvider.getString(R.string.e3a)
                        R.raw.icon_camera_flash_slash_fill, R.raw.icon_color_flash_slash -> (target as FrontFlashAdjustmentCoordinator).activityProvider.getString(R.string.e39)
                        else -> p1.label
                    })
            12 -> {
                PopupManager.createPrivacyUpdate(
                    index, 1, "private_account").let {
                        (target as ViewLongClickHandler).privacyApi.updatePrivacy(
                            index, it, null, null)
                }
                return Unit
            }
            13 -> {
                (p1 as DialogBuilder).let {
                    it.addPositiveButton(
                        R.string.eze,
                        AwS119S0101000_36_I1(index, target as ViewLongClickHandler, 12))
                    it.addNegativeButton(R.string.f_t, null)
                    it.cancelable = true
                }
                return Unit
            }
            14 -> {
                (p1 as DialogBuilder).let {
                    it.addPositiveButton(
                        R.string.f9l,
                        AwS119S0101000_36_I1(index, target as ViewLongClickHandler, 15))
                    it.addNegativeButton(R.string.f9m, AFwS213S0000000_36_I1.`get$arr$`(437))
                    it.cancelable = true
                }
                return Unit
            }
            15 -> {
                PopupManager.createPrivacyUpdate(
                    index, 2, "private_account").let {
                    (target as ViewLongClickHandler).privacyApi.updatePrivacy(
                        index, it, null, null)
                }
                val status = if (index == 1) "on" else "off"
                val params = EventParams()
                params.putString("enter_from", "privacy_and_safety_settings")
                params.putString("status", status)
                AnalyticsReporter.instance.onEventV3(
                    "click_live_change_privacy_account_popup",
                    params.values)
                return Unit
            }
            16 -> {
                (p1 as DialogBuilder).let {
                    it.addPositiveButton(
                        R.string.dh7,
                        AwS119S0101000_36_I1(target as ContextBinder, index, 25))
                    it.addNegativeButton(R.string.dh6, null)
                }
                return Unit
            }
            17 -> {
                (target as ContextBinder).let {
                    it.applyMode(index)
                    it.lastQuery = ""
                    pluggableSpi(IAVMixFeedService::class.java)?.updateFeedEvent(it.currentAweme()?.playlist_info?.mixId)
                }
                return Unit
            }
            18 -> {
                (p1 as DialogBuilder).let {
                    it.addPositiveButton(
                        R.string.g35,
                        AwS119S0101000_36_I1(target as ContextBinder, index, 17))
                    it.addNegativeButton(R.string.f_t, null)
                }
                return Unit
            }
            19 -> {
                (target as ContextBinder).let {
                    it.applyMode(index)
                }
                return Unit
            }
            20 -> {
                (p1 as DialogBuilder).let {
                    it.addPositiveButton(
                        R.string.dh7,
                        AwS119S0101000_36_I1(target as ContextBinder, index, 19))
                    it.addNegativeButton(R.string.dh6, null)
                }
                return Unit
            }
            21 -> {
                (target as ContextBinder).let {
                    it.applyMode(index)
                }
                return Unit
            }
            22 -> {
                (p1 as DialogBuilder).let {
                    it.addPositiveButton(
                        R.string.dh5,
                        AwS119S0101000_36_I1(target as ContextBinder, index, 21))
                    it.addNegativeButton(R.string.dh6, null)
                }
                return Unit
            }
            23 -> {
                (target as ContextBinder).let {
                    it.applyMode(index)
                }
                return Unit
            }
            24 -> {
                (p1 as DialogBuilder).let {
                    it.addPositiveButton(
                        R.string.dh7,
                        AwS119S0101000_36_I1(target as ContextBinder, index, 23))
                    it.addNegativeButton(R.string.dh6, null)
                }
                return Unit
            }
            25 -> {
                (target as ContextBinder).let {
                    it.applyMode(index)
                }
                return Unit
            }
            26 -> {
                (target as NoticeScene).noticeViewModel.let {
                    val pl = it.listLiveData.value
                    if (pl != null && !pl.isEmpty() && index >= 0 && index < pl.size
                        && ListProtector.get(pl, index) is NoticeItem) {
                        val notice = ListProtector.get(pl, index) as NoticeItem
                        ListProtector.remove(pl, index)
                        it.listLiveData.value = pl
                        it.onItemRemoved(notice.notice)
                        if (pl.isEmpty()) {
                            it.dispatchEvent(ShareNoticeEvent, NoticeEvent)
                        }
                    } else {
                        val logLevel = LogConfig.level
                        Logger.log("NoticeViewModel", "delete fail, position is invalid")
                    }
                }
                return Unit
            }
            27 -> {
                PopupManager.createPrivacyUpdate(
                    index, 1, "private_account").let {
                        (target as ViewLongClickHandler2).privacyApi.updatePrivacy(
                            index, it, null, null)
                }
                return Unit
            }
            28 -> {
                (p1 as DialogBuilder).let {
                    it.addPositiveButton(
                        R.string.eze,
                        AwS119S0101000_36_I1(index, target as ViewLongClickHandler2, 27))
                    it.addNegativeButton(R.string.f_t, null)
                    it.cancelable = true
                }
                return Unit
            }
            29 -> {
                (p1 as DialogBuilder).let {
                    it.addPositiveButton(
                        R.string.f9l,
                        AwS119S0101000_36_I1(index, target as ViewLongClickHandler2, 30))
                    it.addNegativeButton(R.string.f9m, AFwS213S0000000_36_I1.`get$arr$`(560))
                    it.cancelable = true
                }
                return Unit
            }
            30 -> {
                PopupManager.createPrivacyUpdate(
                    index, 2, "private_account").let {
                    (target as ViewLongClickHandler2).privacyApi.updatePrivacy(
                        index, it, null, null)
                }

                val status = if (index == 1) "on" else "off"
                val params = ParamBuilder()
                params.putEncoded("enter_from", "privacy_and_safety_settings")
                params.putEncoded("status", status)
                AnalyticsReporter2.onEvent(
                    "click_live_change_privacy_account_popup",
                    params.values)
                return Unit
            }
            31 -> return (p1 as LayoutState).copy(
                    currentClip = index,
                    isPlaying = false,
                    startTime = (target as TrimScene).currentSegment().startTime,
                    endTime = (target as TrimScene).currentSegment().endTime)
            32 -> return (p1 as LayoutState).copy(
                    currentClip = index,
                    isPlaying = false,
                    startTime = (target as StickerItem7).currentSegment().startTime,
                    endTime = (target as StickerItem7).currentSegment().endTime)
            33 -> {
                (target as AIRewriteModule).rewriteController?.let { controller ->
                    controller.setItems(
                        index,
                        (p1 as RecommendDescResponse).generatedPoweredText ?: emptyList())
                    controller.loading = false
                    controller.refresh(index, false, true)
                }
                return Unit
            }
            34 -> {
                (target as AIRewriteModule).rewriteController?.let { controller ->
                    controller.setItems(
                        index,
                        (p1 as RecommendDescResponse).generatedPoweredText ?: emptyList())
                    controller.highlight = false
                    controller.refresh(index, false, true)
                }
                return Unit
            }
            else -> return null
        }
    }
}
