package kotlin.jvm.internal

import X._01g8
import X._02pH
import X._02uw
import X._02w6
import X._02y1
import X._02y2
import X._038C
import X._03RI
import X._03Sq
import X._03Vl
import X._03X3
import X._03XA
import X._03XZ
import X._03d6
import X._03d8
import X._04r6
import X._05IB
import X._0CyJ
import Y.ARunnableS109S0100000_13_I1
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLEEditorJniJNI
import com.bytedance.ies.nle.editor_jni.NLEFilter
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLERenderProxySegment
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentHDRFilter
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ilasdk.api.MaterialScanService
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pipo.ttpay.transfer.TransferAssem
import com.bytedance.router.SmartRouter
import com.bytedance.tt.reliability.monitor.viewchecker.BitmapCrashChecker
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.creative.model.edit.ImageSynthesisResult
import com.ss.android.ugc.aweme.ecommerce.api.model.Response
import com.ss.android.ugc.aweme.ecommerce.base.address.dto.Region
import com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.OrderCenterEntry
import com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.dto.OrderEntranceType
import com.ss.android.ugc.aweme.ecommerce.base.ordercenter.repository.dto.TradeEntranceInfo
import com.ss.android.ugc.aweme.experiment.CompileReuseEditPageMixAudioFileExp
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.ai.api.bot.ReplyAudienceSetting
import com.ss.android.ugc.aweme.im.ai.canvas.composer.assem.AiCanvasTitleBarAssem
import com.ss.android.ugc.aweme.im.feature.animation.AnimationQueueManagerAssem
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMAIBotCreateFragment
import com.ss.android.ugc.aweme.im.smartreply.impl.creation.IMAIBotCreationVM
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelConfig
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelFragment
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.creator.CreatorPanelViewModel
import com.ss.android.ugc.aweme.im.smartreply.impl.instruction.edit.InstructionEditFragment
import com.ss.android.ugc.aweme.mediachoose.helper.MediaModel
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir1Assem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir2Assem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3Assem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3PanelAssem
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tako.botpage.components.action.multiple.TakoMultipleSelectVM
import com.ss.android.ugc.aweme.tako.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.tako.detail.operator.TakoInnerDetailVM
import com.ss.android.ugc.aweme.tako.multipletemplate.bottomselected.BottomSelectedMediaAssem
import com.ss.android.ugc.aweme.tako.multipletemplate.previewphoto.PreviewPhotoFragment
import com.ss.android.ugc.aweme.tako.otherpage.third.ThirdPartyBotFragment
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import common.AccountServiceProvider
import common.AnimationResourceCache
import common.AnimationViewHelper
import app.ui.ApiException
import common.AppEventLogger
import common.AssemSpec
import common.AudioEffectState
import common.AudioFilterInfo
import common.AudioTrackKind
import common.BitmapHolder
import common.BitmapUtils
import common.BotAnimationType
import common.BotCreationState
import common.BotCreationTracker
import common.BotCreationUrls
import common.BotDetailRoute
import common.BotEntryParams
import common.BotInfo
import common.BotPageNavigator
import common.BotStatus
import common.CancelableTask
import common.ContentChangeObserver
import app.ui.ContextUtils
import common.CopyrightChecker
import common.DetailRequest
import common.DialogBuilder
import common.DialogButtonScope
import common.DispatchProgressTask
import common.DisposableHolder
import app.ui.DrawableBuilder
import common.EditEffectPresenter
import common.EditTextHolder
import app.ui.EditTextUtils
import common.EditorContext
import common.EditorLogger
import common.EditorTrackLogger
import common.EncodedText
import common.EventParamsBuilder
import common.EventReporter
import common.ExtUpdateRequest
import common.FeedbackEventLogger
import common.FeedbackSubmission
import app.ui.FileAnimationSource
import common.FileUtils
import common.HdrConfig
import common.HdrEnhanceParams
import common.HdrFilterController
import common.HostActivity
import common.HostArguments
import common.IconDrawableBuilder
import common.ImLogger
import common.ImageQualityScore
import common.ImageSaver
import common.InstructionEditArgs
import common.KevaStore
import common.LifecycleHost
import common.ListEntry
import common.ListPayload
import common.ListSource
import common.LoadDetailTask
import common.MaterialScanContext
import common.NleTrackUtils
import common.NotificationDotDrawable
import app.ui.PopupBuilder
import common.ProgressPhase
import common.ProgressReceiver
import common.ReplySettingState
import common.ReportBannerClickTask
import common.ResourceFetchResult
import common.RestrictedModeFlag
import common.SaveProfileEditsTask
import common.SettingHolder
import common.ShareChannelHandler
import common.ShareContent
import common.ShareResultCallback
import common.SlotEditRecord
import common.StateObserver
import common.StringBuilderPool
import common.SubmitFeedbackTask
import common.SubmitModifiedFeedbackTask
import common.SuccessState
import common.ThemedContainerView
import common.ThumbnailProvider
import common.ToastBuilder
import common.TrackChecker
import common.UpdateResult
import common.UserService
import common.ViewUtils
import unnamed.ChatMessage
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.reflect.KClass
import kotlin.text.b0

/**
 * Single-argument callbacks merged into one class: [kind] selects the body to run,
 * [f0] and [f1] hold the two captured values.
 */
class AwS378S0200000_13_I1 private constructor(@JvmField val kind: Int,
                                               @JvmField var f0: Any?,
                                               @JvmField var f1: Any?
) : _02pH<Any?>(1), (Any?) -> Any? {

    constructor(host: HostActivity?, action: Function0<*>?, kind: Int) : this(kind, host, action)

    constructor(host: HostActivity?, callback: AwS543S0100000_40_I1?, kind: Int) : this(kind, host, callback)

    constructor(assemClass: KClass<*>?, containerId: Int?, kind: Int) : this(kind, assemClass, containerId)

    constructor(target: _02y2<Any?>?, source: _02y2<Any?>?, kind: Int) : this(kind, target, source)

    constructor(ref: _02y2<Any?>?, controller: HdrFilterController?, kind: Int) : this(kind, ref, controller)

    constructor(ref: _02y2<Any?>?, service: MaterialScanService?, kind: Int) : this(kind, ref, service)

    constructor(ref: _02y2<Any?>?, map: Map<*, *>?, kind: Int) : this(kind, ref, map)

    constructor(continuation: _03d8<*>?, resumed: AtomicBoolean?, kind: Int) : this(kind, resumed, continuation)

    constructor(ref: _04r6?, node: NLEResourceNode?, kind: Int) : this(kind, ref, node)

    constructor(ref: _04r6?, assem: AnimationQueueManagerAssem?, kind: Int) : this(kind, ref, assem)

    constructor(ref: _04r6?, action: Function0<*>?, kind: Int) : this(kind, ref, action)

    constructor(ref: _0CyJ?, bean: FilterBean?, kind: Int) : this(kind, ref, bean)

    constructor(holder: EditTextHolder?, ref: _02y2<Any?>?, kind: Int) : this(kind, holder, ref)

    constructor(source: ListSource?, list: List<*>?, kind: Int) : this(kind, source, list)

    constructor(record: SlotEditRecord?, track: NLETrack?, kind: Int) : this(kind, record, track)

    constructor(logger: EditorTrackLogger?, ref: _02y2<Any?>?, kind: Int) : this(kind, logger, ref)

    constructor(config: HdrConfig?, presenter: EditEffectPresenter?, kind: Int) : this(kind, config, presenter)

    constructor(store: KevaStore?, keva: Keva?, kind: Int) : this(kind, store, keva)

    constructor(editor: RevealStoryEditor?, bitmap: Bitmap?, kind: Int) : this(kind, editor, bitmap)

    constructor(task: CancelableTask?, job: _03XZ?, kind: Int) : this(kind, task, job)

    constructor(type: BotAnimationType?, animationView: _01g8?, kind: Int) : this(kind, type, animationView)

    constructor(type: BotAnimationType?, callback: Function1<*, *>?, kind: Int) : this(kind, callback, type)

    constructor(holder: SettingHolder?, action: Function0<*>?, kind: Int) : this(kind, holder, action)

    constructor(host: LifecycleHost?, receiver: ProgressReceiver?, kind: Int) : this(kind, host, receiver)

    constructor(provider: ThumbnailProvider?, slot: NLETrackSlot?, kind: Int) : this(kind, provider, slot)

    constructor(presenter: EditEffectPresenter?, bean: FilterBean?, kind: Int) : this(kind, presenter, bean)

    constructor(state: AudioEffectState?, presenter: EditEffectPresenter?, kind: Int) : this(kind, state, presenter)

    constructor(request: ExtUpdateRequest?, map: Map<*, *>?, kind: Int) : this(kind, request, map)

    constructor(botInfo: BotInfo?, ref: _02y2<Any?>?, kind: Int) : this(kind, botInfo, ref)

    constructor(holder: BitmapHolder?, bitmap: Bitmap?, kind: Int) : this(kind, holder, bitmap)

    constructor(activity: Activity?, map: Map<*, *>?, kind: Int) : this(kind, activity, map)

    constructor(resolver: ContentResolver?, observer: ContentChangeObserver?, kind: Int) : this(kind, resolver, observer)

    constructor(context: Context?, view: ThemedContainerView?, kind: Int) : this(kind, view, context)

    constructor(context: Context?, params: BotEntryParams?, kind: Int) : this(kind, context, params)

    constructor(context: Context?, iconRes: Int?, kind: Int) : this(kind, iconRes, context)

    constructor(context: Context?, action: Function0<*>?, kind: Int) : this(kind, context, action)

    constructor(context: Context?, callback: Function1<*, *>?, kind: Int) : this(kind, callback, context)

    constructor(view: View?, runnable: ARunnableS109S0100000_13_I1?, kind: Int) : this(kind, view, runnable)

    constructor(view: View?, assem: SearchKeyframeOptDir1Assem?, kind: Int) : this(kind, assem, view)

    constructor(view: View?, assem: SearchKeyframeOptDir2Assem?, kind: Int) : this(kind, assem, view)

    constructor(view: View?, assem: SearchKeyframeOptDir3PanelAssem?, kind: Int) : this(kind, assem, view)

    constructor(view: View?, vm: TakoMultipleSelectVM?, kind: Int) : this(kind, view, vm)

    constructor(fragment: Fragment?, arguments: HostArguments?, kind: Int) : this(kind, fragment, arguments)

    constructor(data: MutableLiveData<*>?, observer: StateObserver?, kind: Int) : this(kind, data, observer)

    constructor(assembler: Assembler?, fragment: PreviewPhotoFragment?, kind: Int) : this(kind, assembler, fragment)

    constructor(model: NLEModel?, ref: _04r6?, kind: Int) : this(kind, model, ref)

    constructor(assem: TransferAssem?, list: List<*>?, kind: Int) : this(kind, assem, list)

    constructor(iconView: TuxIconView?, textView: TuxTextView?, kind: Int) : this(kind, textView, iconView)

    constructor(sheet: TuxSheet?, callback: AwS378S0200000_13_I1?, kind: Int) : this(kind, callback, sheet)

    constructor(entry: OrderCenterEntry?, activity: Activity?, kind: Int) : this(kind, entry, activity)

    constructor(aweme: Aweme?, action: Function0<*>?, kind: Int) : this(kind, aweme, action)

    constructor(assem: AiCanvasTitleBarAssem?, view: TuxTextView?, kind: Int) : this(kind, assem, view)

    constructor(fragment: IMAIBotCreateFragment?, state: BotCreationState?, kind: Int) : this(kind, fragment, state)

    constructor(vm: IMAIBotCreationVM?, context: Context?, kind: Int) : this(kind, vm, context)

    constructor(fragment: FeedbackPanelFragment?, config: FeedbackPanelConfig?, kind: Int) : this(kind, fragment, config)

    constructor(model: CreatorPanelViewModel?, view: View?, kind: Int) : this(kind, model, view)

    constructor(fragment: InstructionEditFragment?, args: InstructionEditArgs?, kind: Int) : this(kind, fragment, args)

    constructor(assem: SearchKeyframeOptDir3Assem?, layout: FrameLayout?, kind: Int) : this(kind, assem, layout)

    constructor(model: VideoPublishEditModel?, nleModel: NLEModel?, kind: Int) : this(kind, model, nleModel)

    constructor(model: MessageViewModel?, continuation: _03X3<Any?>?, kind: Int) : this(kind, model, continuation)

    constructor(vm: TakoInnerDetailVM?, request: DetailRequest?, kind: Int) : this(kind, vm, request)

    constructor(fragment: ThirdPartyBotFragment?, view: View?, kind: Int) : this(kind, fragment, view)

    constructor(list: List<*>?, latch: CountDownLatch?, kind: Int) : this(kind, list, latch)

    constructor(list: List<*>?, callback: AwS547S0100000_13_I1?, kind: Int) : this(kind, list, callback)

    constructor(flag: AtomicBoolean?, disposable: _02w6?, kind: Int) : this(kind, flag, disposable)

    constructor(action: Function0<*>?, holder: DisposableHolder?, kind: Int) : this(kind, action, holder)

    constructor(action: Function0<*>?, action1: Function0<*>?, kind: Int) : this(kind, action, action1)

    constructor(action: Function0<*>?, callback: Function1<*, *>?, kind: Int) : this(kind, action, callback)

    constructor(callback: Function1<*, *>?, ref: _02y1?, kind: Int) : this(kind, ref, callback)

    constructor(callback: Function1<*, *>?, phase: ProgressPhase?, kind: Int) : this(kind, callback, phase)

    constructor(callback: Function1<*, *>?, list: List<*>?, kind: Int) : this(kind, callback, list)

    constructor(ref: _02y2<Any?>?, context: MaterialScanContext?, service: MaterialScanService?, kind: Int) : this(kind, ref, service)

    constructor(sharePackage: SharePackage?, handler: ShareChannelHandler?, context: Context?, kind: Int) : this(kind, handler, context)

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> { invoke0(p1) }
        1 -> { invoke1(p1) }
        2 -> { invoke2(p1) }
        3 -> { invoke3(p1) }
        4 -> { invoke4(p1) }
        5 -> { invoke5(p1) }
        6 -> { invoke6(p1) }
        7 -> { invoke7(p1) }
        8 -> { invoke8(p1) }
        9 -> { invoke9(p1) }
        10 -> { invoke10(p1) }
        11 -> { invoke11(p1) }
        12 -> { invoke12(p1) }
        13 -> { invoke13(p1) }
        14 -> { invoke14(p1) }
        15 -> { invoke15(p1) }
        16 -> { invoke16(p1) }
        17 -> { invoke17(p1) }
        18 -> { invoke18(p1) }
        19 -> { invoke19(p1) }
        20 -> { invoke20(p1) }
        21 -> { invoke21(p1) }
        22 -> { invoke22(p1) }
        23 -> { invoke23(p1) }
        24 -> { invoke24(p1) }
        25 -> { invoke25(p1) }
        26 -> { invoke26(p1) }
        27 -> { invoke27(p1) }
        28 -> { invoke28(p1) }
        29 -> { invoke29(p1) }
        30 -> { invoke30(p1) }
        31 -> { invoke31(p1) }
        32 -> { invoke32(p1) }
        33 -> { invoke33(p1) }
        34 -> { invoke34(p1) }
        35 -> { invoke35(p1) }
        36 -> { invoke36(p1) }
        37 -> { invoke37(p1) }
        38 -> { invoke38(p1) }
        39 -> { invoke39(p1) }
        40 -> { invoke40(p1) }
        41 -> { invoke41(p1) }
        42 -> { invoke42(p1) }
        43 -> { invoke43(p1) }
        44 -> { invoke44(p1) }
        45 -> { invoke45(p1) }
        46 -> { invoke46(p1) }
        47 -> { invoke47(p1) }
        48 -> { invoke48(p1) }
        49 -> { invoke49(p1) }
        50 -> { invoke50(p1) }
        51 -> { invoke51(p1) }
        52 -> { invoke52(p1) }
        53 -> { invoke53(p1) }
        54 -> { invoke54(p1) }
        55 -> { invoke55(p1) }
        56 -> { invoke56(p1) }
        57 -> { invoke57(p1) }
        58 -> { invoke58(p1) }
        59 -> { invoke59(p1) }
        60 -> { invoke60(p1) }
        61 -> { invoke61(p1) }
        62 -> { invoke62(p1) }
        63 -> { invoke63(p1) }
        64 -> { invoke64(p1) }
        65 -> { invoke65(p1) }
        66 -> { invoke66(p1) }
        67 -> { invoke67(p1) }
        68 -> { invoke68(p1) }
        69 -> { invoke69(p1) }
        70 -> { invoke70(p1) }
        71 -> { invoke71(p1) }
        72 -> { invoke72(p1) }
        73 -> { invoke73(p1) }
        74 -> { invoke74(p1) }
        75 -> { invoke75(p1) }
        76 -> { invoke76(p1) }
        77 -> { invoke77(p1) }
        78 -> { invoke78(p1) }
        79 -> { invoke79(p1) }
        80 -> { invoke80(p1) }
        81 -> { invoke81(p1) }
        82 -> { invoke82(p1) }
        83 -> { invoke83(p1) }
        84 -> { invoke84(p1) }
        85 -> { invoke85(p1) }
        86 -> { invoke86(p1) }
        87 -> { invoke87(p1) }
        88 -> { invoke88(p1) }
        89 -> { invoke89(p1) }
        90 -> { invoke90(p1) }
        91 -> { invoke91(p1) }
        92 -> { invoke92(p1) }
        93 -> { invoke93(p1) }
        94 -> { invoke94(p1) }
        95 -> { invoke95(p1) }
        96 -> { invoke96(p1) }
        97 -> { invoke97(p1) }
        98 -> { invoke98(p1) }
        99 -> { invoke99(p1) }
        100 -> { invoke100(p1) }
        101 -> { invoke101(p1) }
        102 -> { invoke102(p1) }
        103 -> { invoke103(p1) }
        104 -> { invoke104(p1) }
        105 -> { invoke105(p1) }
        106 -> { invoke106(p1) }
        107 -> { invoke107(p1) }
        108 -> { invoke108(p1) }
        109 -> { invoke109(p1) }
        110 -> { invoke110(p1) }
        111 -> { invoke111(p1) }
        112 -> { invoke112(p1) }
        113 -> { invoke113(p1) }
        114 -> { invoke114(p1) }
        115 -> { invoke115(p1) }
        116 -> { invoke116(p1) }
        117 -> { invoke117(p1) }
        118 -> { invoke118(p1) }
        119 -> { invoke119(p1) }
        120 -> { invoke120(p1) }
        121 -> { invoke121(p1) }
        122 -> { invoke122(p1) }
        123 -> { invoke123(p1) }
        124 -> { invoke124(p1) }
        125 -> { invoke125(p1) }
        126 -> { invoke126(p1) }
        127 -> { invoke127(p1) }
        128 -> { invoke128(p1) }
        129 -> { invoke129(p1) }
        130 -> { invoke130(p1) }
        else -> null
    }

    private fun listItemAt(p1: Any?): Any? {
        val index = (p1 as Number).toInt()
        return (f0 as (Any?) -> Any?).invoke(ListProtector.get(f1 as List<*>, index))
    }

    private fun invoke0(p1: Any?): Any? {
        p1 as Collection<*>

        (f0 as MutableList<Any?>).addAll(p1)
        (f1 as CountDownLatch).countDown()
        return Unit

    }

    private fun invoke1(p1: Any?): Any? {
        (f0 as ContentResolver).unregisterContentObserver(f1 as ContentChangeObserver)
        return Unit

    }

    private fun invoke2(p1: Any?): Any? {
        (f0 as CancelableTask).cancel()
        (f1 as _03RI).LIZ(null)
        return Unit

    }

    // Maps the clamped progress into the first half when the phase asks for it.
    private fun invoke3(p1: Any?): Any? {
        p1 as Number

        (f0 as (Float) -> Any?).invoke(p1.toFloat().coerceIn(0.0f, 1.0f).let {
            if ((f1 as ProgressPhase).isFirstHalf) it * 0.5f else it
        })
        return Unit

    }

    // Maps the clamped progress into the second half when the phase asks for it.
    private fun invoke4(p1: Any?): Any? {
        p1 as Number

        (f0 as (Float) -> Any?).invoke(p1.toFloat().coerceIn(0.0f, 1.0f).let {
            if ((f1 as ProgressPhase).isSecondHalf) it * 0.5f + 0.5f else it
        })
        return Unit

    }

    private fun invoke5(p1: Any?): Any? {
        (f0 as LiveData<Any?>).removeObserver(f1 as StateObserver)
        return Unit

    }

    private fun invoke6(p1: Any?): Any? {
        p1 as DialogBuilder

        p1.addButton(2, (f0 as Context).resources.getString(2131834096),
                AwS547S0100000_13_I1(f1 as Function0<*>, 11)
        )
        p1.addButton(1, (f0 as Context).resources.getString(2131829470),
                AFwS174S0000000_13_I1.`get$arr$`(11)
        )
        return Unit

    }

    private fun invoke7(p1: Any?): Any? {
        p1 as DialogBuilder

        p1.addButton(2, (f0 as Context).resources.getString(2131834099),
                AwS547S0100000_13_I1(f1 as Function0<*>, 12)
        )
        p1.addButton(1, (f0 as Context).resources.getString(2131829470),
                AFwS174S0000000_13_I1.`get$arr$`(12)
        )
        return Unit

    }

    private fun invoke8(p1: Any?): Any? {
        p1 as DialogButtonScope

        (f0 as _04r6).element = true
        (f1 as Function0<*>).invoke()
        EventReporter.onEventV3("ba_music_usage_confirmation_dialog_cancel_post")
        p1.getDialog().dismiss(null)
        return Unit

    }

    private fun invoke9(p1: Any?): Any? {
        p1 as DialogBuilder

        (f0 as TransferAssem).showOptions(
                f1 as List<*>, AwS547S0100000_13_I1(p1, 24),
                AwS578S0100000_13_I1(p1, 4), AwS578S0100000_13_I1(p1, 5),
                AwS578S0100000_13_I1(p1, 6)
        )
        return Unit

    }

    private fun invoke10(p1: Any?): Any? = listItemAt(p1)

    private fun invoke11(p1: Any?): Any? {
        p1 as Response<*>

        (f0 as OrderCenterEntry).showEntrance(f1 as Activity, p1.data?.let { data ->
            if (data is TradeEntranceInfo) {
                val typeInfo = data.type
                if (typeInfo != null && typeInfo == OrderEntranceType.OPEN.ordinal) {
                    data
                } else if (typeInfo != null && typeInfo == OrderEntranceType.CLOSE.ordinal) {
                    data
                } else {
                    TradeEntranceInfo(OrderEntranceType.CLOSE.ordinal, "", "", null, null, null, null, 0)
                }
            } else {
                null
            }
        } ?: TradeEntranceInfo(OrderEntranceType.CLOSE.ordinal, "", "", null, null, null, null, 0))
        return Unit

    }

    private fun invoke12(p1: Any?): Any? {
        (f0 as ThemedContainerView).setBackground(DrawableBuilder().apply {
            colorAttr = online.lihon.tiktok.R.attr.e6
        }.build(f1 as Context))
        return Unit

    }

    private fun invoke13(p1: Any?): Any? {
        (f0 as ThemedContainerView).setBackground(DrawableBuilder().apply {
            colorAttr = online.lihon.tiktok.R.attr.e6
        }.build(f1 as Context))
        return Unit

    }

    private fun invoke14(p1: Any?): Any? {
        val count = (p1 as Number).toInt()

        (f0 as TuxTextView).let {
            if (count <= 0) {
                ViewUtils.setVisibility(it, 8)
            } else {
                it.text = if (count > 99) "99+" else count.toString()
                ViewUtils.setVisibility(it, 0)
            }
        }
        (f1 as TuxIconView?)?.let {
            if (count > 0) {
                if (it.drawable !is NotificationDotDrawable) it.setImageDrawable(NotificationDotDrawable(it.context))
            } else {
                if (it.drawable is NotificationDotDrawable) it.setIconRes(online.lihon.tiktok.R.raw.icon_watch_history)
            }
        }
        return Unit

    }

    private fun invoke15(p1: Any?): Any? {
        p1 as Boolean

        (f0 as _04r6).element = p1
        (f1 as AnimationQueueManagerAssem).let {
            it.currentAnimEndListener?.invoke()
        }
        return Unit

    }

    private fun invoke16(p1: Any?): Any? {
        p1 as ReplySettingState

        return ReplySettingState.copyWithDefaults(p1, (f0 as BotInfo).id,
                (f1 as _02y2<Any?>).element as ReplyAudienceSetting?, null, 0, false, null, 60)
    }

    private fun invoke17(p1: Any?): Any? {
        p1 as Assembler

        p1.bindAssem(f0 as IMAIBotCreateFragment, AwS547S0100000_13_I1(f1 as BotCreationState, 51))
        p1.addAssem(f0 as IMAIBotCreateFragment, AFwS174S0000000_13_I1.`get$arr$`(55))
        p1.addAssem(f0 as IMAIBotCreateFragment, AFwS174S0000000_13_I1.`get$arr$`(56))
        p1.addAssem(f0 as IMAIBotCreateFragment, AFwS174S0000000_13_I1.`get$arr$`(57))
        return Unit

    }

    private fun invoke18(p1: Any?): Any? {
        p1 as String?

        ImLogger.info(
                "IMBotCreateProgressAssem",
                StringBuilderPool.release(StringBuilderPool.obtain().append("load animation ")
                        .append(f0 as BotAnimationType).append(" resPath: ").append(p1))
        )
        if (p1 != null) {
            try {
                (f1 as _01g8).let {
                    it.setAnimation(FileAnimationSource(p1), p1)
                    it.repeatCount = -1
                    AnimationViewHelper.prepare(it)
                    it.playAnimation()
                }
            } catch (e: Exception) {
                ImLogger.info(
                        "IMBotCreateProgressAssem",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("load animation resPath: ").append(e))
                )
            }
        }
        return Unit

    }

    private fun invoke19(p1: Any?): Any? {
        p1 as Assembler

        p1.bindAssem(f0 as FeedbackPanelFragment,
                AwS547S0100000_13_I1(f1 as FeedbackPanelConfig, 52)
        )
        p1.addAssem(f0 as FeedbackPanelFragment,
                AwS547S0100000_13_I1(f1 as FeedbackPanelConfig, 53)
        )
        return Unit

    }

    private fun invoke20(p1: Any?): Any? {
        p1 as Assembler

        p1.bindAssem(f0 as InstructionEditFragment, AwS547S0100000_13_I1(f1 as InstructionEditArgs, 55))
        p1.addAssem(f0 as InstructionEditFragment, AFwS174S0000000_13_I1.`get$arr$`(60))
        return Unit

    }

    private fun invoke21(p1: Any?): Any? = listItemAt(p1)

    private fun invoke22(p1: Any?): Any? = listItemAt(p1)

    private fun invoke23(p1: Any?): Any? =
            SuccessState(ListPayload<ListEntry>(f0 as ListSource, null, null, f1 as List<*>, 6))

    private fun invoke24(p1: Any?): Any? {
        p1 as NLETrack

        return (TrackChecker.isVideoOriginTrack(p1)
                || (p1.getExtra("AudioTrackType") == "DUB"
                || p1.getExtra("AudioTrackType") == "AUDIO_RECORD")
                && p1.enable
                && p1.slots.filter {
            (NLESegmentAudio.dynamicCast(it.mainSegment)?.volume ?: 0f) > 0f
        }.isNotEmpty()
                || ((TrackChecker.isMusicTrack(p1)
                || TrackChecker.isExtraMusicTrack(p1))
                && CopyrightChecker.shouldKeepMusic(f0 as VideoPublishEditModel, f1 as NLEModel)))

    }

    private fun invoke25(p1: Any?): Any? {
        p1 as AssemSpec

        p1.assemClass = f0 as KClass<*>
        p1.containerId = (f1 as Int?) ?: 0
        return Unit

    }

    private fun invoke26(p1: Any?): Any? = listItemAt(p1)

    private fun invoke27(p1: Any?): Any? = listItemAt(p1)

    private fun invoke28(p1: Any?): Any? {
        p1 as AssemSpec

        p1.containerId = online.lihon.tiktok.R.id.cgi
        (f0 as Assembler).bindAssem(f1 as PreviewPhotoFragment,
                AFwS174S0000000_13_I1.`get$arr$`(91)
        )
        p1.assemClass = BottomSelectedMediaAssem::class
        return Unit

    }

    private fun invoke29(p1: Any?): Any? {
        p1 as Bitmap?

        (f0 as ThirdPartyBotFragment).activity?.let { act ->
            (f1 as View?).let {
                if (!act.isFinishing && p1 != null && !p1.isRecycled && it != null) {
                    it.background = BitmapDrawable((f0 as Fragment).resources, p1)
                }
            }
        }
        return Unit

    }

    private fun invoke30(p1: Any?): Any? {
        if (!((f0 as Function0<*>).invoke() as Boolean)) {
            (f1 as (Any?) -> Any?).invoke(p1)
        }
        return Unit

    }

    private fun invoke31(p1: Any?): Any? {
        p1 as Boolean

        RestrictedModeFlag.enabled = p1
        (f0 as SettingHolder).flagEnabled = p1
        (f1 as Function0<*>?)?.invoke()
        return Unit

    }

    private fun invoke32(p1: Any?): Any? {
        val score = (f0 as List<*>).find {
            (it as MediaModel).id == p1
        }?.let {
            (f1 as (Any?) -> Any?).invoke(it) as ImageQualityScore?
        }
        return "ae=${score?.aestheticScore ?: -1f},q=${score?.qualityScore ?: -1f}"
    }

    private fun invoke33(p1: Any?): Any? {
        ((f0 as _02y2<Any?>).element as String?)?.let { materialPath ->
            runCatching { (f1 as MaterialScanService).scanMaterial(materialPath) }
        }
        return Unit
    }

    private fun invoke34(p1: Any?): Any? {
        p1 as NLENode

        var allowed = true
        (f0 as NLEModel?)?.let { nleModel ->
            (f1 as _04r6).let { flag ->
                if (!CompileReuseEditPageMixAudioFileExp.getConfig().ignoreCopyright) {
                    nleModel.tracks.filter { track ->
                        NleTrackUtils.getTrackType(track) == NLETrackType.AUDIO
                                && (TrackChecker.isMusicTrack(track) || TrackChecker.isExtraMusicTrack(track))
                    }.flatMap { it.slots }.firstOrNull {
                        it.uuid == p1.uuid
                    }?.let { slot ->
                        allowed = CopyrightChecker.isSlotCleared(slot)
                        if (!allowed) {
                            flag.element = false
                        }
                    }
                }
            }
        }
        return allowed
    }

    private fun invoke35(p1: Any?): Any? {
        p1 as DialogBuilder

        p1.setConfirmButton(2131837964,
                AwS547S0100000_13_I1(f0 as Function0<*>, 106)
        )
        p1.setCancelButton(2131837963,
                AwS547S0100000_13_I1(f1 as Function0<*>, 107)
        )
        return Unit

    }

    private fun invoke36(p1: Any?): Any? {
        p1 as Bitmap?

        val size = NLERenderProxySegment.dynamicCast((f1 as NLETrackSlot).renderProxy?.mainSegment)?.let { seg ->
            seg.avFile?.let { av ->
                seg.avFile?.let { av2 ->
                    Pair<Float, Float>(av.width.toFloat(), av2.height.toFloat())
                }
            }
        } ?: NLESegmentVideo.dynamicCast((f1 as NLETrackSlot).mainSegment)?.let { seg ->
            seg.avFile?.let { av ->
                seg.avFile?.let { av2 ->
                    Pair<Float, Float>(av.width.toFloat(), av2.height.toFloat())
                }
            }
        }
        return if (size != null) {
            BitmapUtils.cropToAspectRatio(p1, size.first / size.second, 0.3f)
        } else {
            p1
        }

    }

    private fun invoke37(p1: Any?): Any? {
        p1 as EditorContext

        (p1.filterEditor().currentFilter())?.let { ti ->
            p1.filterEditor().applyFilter(ti, true, false)
            (f0 as EditEffectPresenter).onFilterApplied(f1 as FilterBean)
        }
        return Unit

    }

    private fun invoke38(p1: Any?): Any? {
        p1 as EditorContext

        HdrEnhanceParams().apply {
            hdrType = (f0 as HdrConfig).hdrType
            resourcePath = (f0 as HdrConfig).modelInfo.modelPath
            auxModelPath = (f0 as HdrConfig).modelInfo.auxModelPath
            useDenoise = !(f0 as HdrConfig).modelInfo.limitDenoise || (f0 as HdrConfig).sceneCase != 20004
            sceneCase = (f0 as HdrConfig).sceneCase
            if ((f0 as HdrConfig).modelInfo.overrideModes) {
                asfMode = (f0 as HdrConfig).modelInfo.asfMode
                hdrMode = (f0 as HdrConfig).modelInfo.hdrMode
            }
        }.run {
            val builder = StringBuilderPool.obtain().append("in nle: useDenoise = ")
                    .append(useDenoise).append(",  asf_mode = ")
                    .append(asfMode).append(", hdr_mode = ").append(hdrMode)
                    .append("setSceneCase = ").append(sceneCase)
                    .append(", lensOneKeyHdrFilterId = ")
            EditorLogger.info(
                    "SingleVideoHDREnhance", StringBuilderPool.release(builder.append(
                            (f1 as EditEffectPresenter).run {
                                0
                            }
                    ))
            )
            p1.filterEditor().applyHdr(this)
        }
        return Unit

    }

    private fun invoke39(p1: Any?): Any? {
        p1 as EditorContext

        (f0 as AudioEffectState).audioEffect?.let { param ->
            if (FileUtils.exists(param.effectPath)) {
                val uuid = p1.audioFilterEditor().findTrackUuid(p1.nleEditor.model, AudioTrackKind.ORIGIN)
                        ?: (f1 as EditEffectPresenter).findMainVideoNode(p1)?.uuid
                val oldFx = p1.audioFilterEditor().audioFilters()
                if (uuid != null) {
                    var existing: AudioFilterInfo? = null
                    for (fx in oldFx) {
                        if (uuid == fx.slotUuid && NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER() == fx.filterName) {
                            existing = fx
                        }
                    }
                    val newFx = existing ?: AudioFilterInfo(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER())

                    newFx.apply {
                        effectPath = param.effectPath
                        seqIn = param.seqIn.toLong()
                        seqOut = param.seqOut.toLong()
                        panel = param.panel
                        resId = param.resId
                    }
                    if (existing != null) {
                        p1.audioFilterEditor().updateFilter(newFx)
                    } else {
                        p1.audioFilterEditor().addFilter(uuid, newFx)
                    }
                }
                val nodeUuid = (f1 as EditEffectPresenter).findMainVideoNode(p1)?.uuid
                if (nodeUuid != uuid && nodeUuid != null && nodeUuid.isNotEmpty()) {
                    var existing: AudioFilterInfo? = null
                    for (fx in oldFx) {
                        if (nodeUuid == fx.slotUuid && NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER() == fx.filterName) {
                            existing = fx
                        }
                    }
                    val newFx = existing ?: AudioFilterInfo(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER())

                    newFx.apply {
                        effectPath = param.effectPath
                        seqIn = param.seqIn.toLong()
                        seqOut = param.seqOut.toLong()
                        panel = param.panel
                        resId = param.resId
                    }
                    if (existing != null) {
                        p1.audioFilterEditor().updateFilter(newFx)
                    } else {
                        p1.audioFilterEditor().addFilter(nodeUuid, newFx)
                    }
                }
                p1.audioFilterEditor().findTrackUuid(p1.nleEditor.model, AudioTrackKind.REVERSE_AUDIO)?.let { reverseUuid ->
                    var existing: AudioFilterInfo? = null
                    for (fx in p1.audioFilterEditor().audioFilters()) {
                        if (reverseUuid == fx.slotUuid && NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER() == fx.filterName) {
                            existing = fx
                        }
                    }
                    val newFx = existing ?: AudioFilterInfo(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER())

                    newFx.apply {
                        effectPath = param.effectPath
                        seqIn = param.seqIn.toLong()
                        seqOut = param.seqOut.toLong()
                    }
                    if (existing != null) {
                        p1.audioFilterEditor().updateFilter(newFx)
                    } else {
                        p1.audioFilterEditor().addFilter(reverseUuid, newFx)
                    }
                }
                p1.audioFilterEditor().findTrackUuid(p1.nleEditor.model, AudioTrackKind.DUB)?.let { dubUuid ->
                    var existing: AudioFilterInfo? = null
                    for (fx in oldFx) {
                        if (fx.slotUuid == dubUuid && NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER() == fx.filterName) {
                            existing = fx
                        }
                    }
                    val newFx = existing ?: AudioFilterInfo(NLEEditorJniJNI.NLEFilterName_getAUDIO_COMMON_FILTER())

                    newFx.apply {
                        effectPath = param.effectPath
                        seqIn = param.seqIn.toLong()
                        seqOut = param.seqOut.toLong()
                        panel = param.panel
                        resId = param.resId
                    }
                    if (existing != null) {
                        p1.audioFilterEditor().updateFilter(newFx)
                    } else {
                        p1.audioFilterEditor().addFilter(dubUuid, newFx)
                    }
                }

                param.preprocessResult = null
                (f1 as EditEffectPresenter).onAudioEffectApplied(param)
            }
        }
        return Unit

    }

    private fun invoke40(p1: Any?): Any? {
        p1 as EditorContext

        (f0 as _0CyJ).element = p1.filterEditor().filterModel()
                .getColorFilterIntensity((f1 as FilterBean).filterFolder)
        return Unit

    }

    private fun invoke41(p1: Any?): Any? {
        p1 as PopupBuilder

        p1.showCondition = AwS516S0100000_13_I1(f0 as SearchKeyframeOptDir3PanelAssem, 146)
        p1.setContent(AwS440S0200000_13_I1(f1 as View, f0 as SearchKeyframeOptDir3PanelAssem, 4))
        return Unit

    }

    private fun invoke42(p1: Any?): Any? {
        p1 as PopupBuilder

        p1.showCondition = AwS516S0100000_13_I1(f0 as SearchKeyframeOptDir1Assem, 147)
        p1.setContent(AwS440S0200000_13_I1(f1 as View, f0 as SearchKeyframeOptDir1Assem, 6))
        return Unit

    }

    private fun invoke43(p1: Any?): Any? {
        p1 as PopupBuilder

        p1.showCondition = AwS516S0100000_13_I1(f0 as SearchKeyframeOptDir2Assem, 148)
        p1.setContent(AwS440S0200000_13_I1(f1 as View, f0 as SearchKeyframeOptDir2Assem, 8))
        return Unit

    }

    private fun invoke44(p1: Any?): Any? {
        p1 as PopupBuilder

        p1.showCondition = AwS516S0100000_13_I1(f0 as SearchKeyframeOptDir3Assem, 149)
        p1.setContent(AwS440S0200000_13_I1(f0 as SearchKeyframeOptDir3Assem, f1 as FrameLayout, 9))
        return Unit

    }

    private fun invoke45(p1: Any?): Any? {
        ((f0 as _02y2<Any?>).element as String?)?.let { materialPath ->
            runCatching { (f1 as MaterialScanService).scanMaterial(materialPath) }
        }
        return Unit
    }

    private fun invoke46(p1: Any?): Any? {
        (f0 as TakoInnerDetailVM).setState(AFwS174S0000000_13_I1.`get$arr$`(133))
        _03XA.LIZLLL((f0 as TakoInnerDetailVM).viewModelScope, _03Sq.LIZJ, null,
                LoadDetailTask(f0 as TakoInnerDetailVM, f1 as DetailRequest, null), 2
        )
        return Unit

    }

    private fun invoke47(p1: Any?): Any? = listItemAt(p1)

    private fun invoke48(p1: Any?): Any? = listItemAt(p1)

    private fun invoke49(p1: Any?): Any? {
        p1 as UpdateResult

        (f0 as ExtUpdateRequest).target.applyUpdate(f1 as Map<*, *>, p1)
        return Unit

    }

    private fun invoke50(p1: Any?): Any? {
        p1 as MutableMap<Any?, Any?>

        (pluggableSpi(ILocationBaseServiceForMT::class.java) as ILocationBaseServiceForMT?)?.run {
            appendLocationParams(f0 as Activity, p1)
        }
        (f1 as Map<*, Any>?)?.forEach {
            p1[it.key] = it.value.toString()
        }
        return Unit

    }

    private fun invoke51(p1: Any?): Any? {
        p1 as Number

        val progress = p1.toFloat()
        _03XA.LIZLLL((f0 as LifecycleHost).owner.lifecycleScope, _05IB.LIZ.LLIIII(), null,
                DispatchProgressTask(f1 as ProgressReceiver, progress, null), 2
        )
        return Unit

    }

    private fun invoke52(p1: Any?): Any? {
        p1 as Bitmap?

        if (!(p1 == null || p1.isRecycled)) {
            ContextUtils.toActivity((f0 as View).context)?.let { activity ->
                AwS578S0100000_13_I1((f1 as TakoMultipleSelectVM), 41).run {
                    ImageSaver.saveToAlbum(activity, p1,
                            AwS150S0400000_13_I1(activity, f0 as View, null, this, 3)
                    )
                }
            }
        }
        return Unit

    }

    private fun invoke53(p1: Any?): Any? {
        p1 as ChatMessage

        (f0 as MessageViewModel).handleMessage(p1, f1 as _03X3<Any?>)
        return Unit

    }

    private fun invoke54(p1: Any?): Any? {
        p1 as ChatMessage

        (f0 as MessageViewModel).handleMessage(p1, f1 as _03X3<Any?>)
        return Unit

    }

    private fun invoke55(p1: Any?): Any? = listItemAt(p1)

    private fun invoke56(p1: Any?): Any? = listItemAt(p1)

    private fun invoke57(p1: Any?): Any? = listItemAt(p1)

    private fun invoke58(p1: Any?): Any? = listItemAt(p1)

    private fun invoke59(p1: Any?): Any? = listItemAt(p1)

    private fun invoke60(p1: Any?): Any? = listItemAt(p1)

    private fun invoke61(p1: Any?): Any? {
        EditTextUtils.getEditable(f0 as EditTextHolder, EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KP6paJCA0SeIG7CHfh+PWg3D0GGFlB+ub0+BSlEOG/i1DG0g7BvzwE4zg+RKO/DbOBNpCvyFptad2jMPxAimp8Ln8MMO9CHULtVW3Mx0A4GsQBeJar1fxX0zD8mI+fMwJP8oeat7iaYhybzNG6YPRK1vwQ==", null)).let { editText ->
            (editText?.toString()?.let {
                b0.LJLJI(it).toString()
            } ?: "").let { title ->
                ((f1 as _02y2<Any?>).element as Function1<String, Any?>?).let { saveAction ->
                    if (title.isNotEmpty() && title.length <= 50 && saveAction != null) saveAction.invoke(title)
                }
            }
        }
        return Unit

    }

    private fun invoke62(p1: Any?): Any? {
        p1 as DialogBuilder

        p1.setConfirmButton(2131822574, AwS378S0200000_13_I1((f0 as EditTextHolder),
                (f1 as _02y2<Any?>), 61
        ))
        p1.setCancelButton(2131822573, AFwS174S0000000_13_I1.`get$arr$`(169))
        return Unit

    }

    private fun invoke63(p1: Any?): Any? = listItemAt(p1)

    private fun invoke64(p1: Any?): Any? = listItemAt(p1)

    private fun invoke65(p1: Any?): Any? = listItemAt(p1)

    private fun invoke66(p1: Any?): Any? = listItemAt(p1)

    private fun invoke67(p1: Any?): Any? = listItemAt(p1)

    private fun invoke68(p1: Any?): Any? = listItemAt(p1)

    private fun invoke69(p1: Any?): Any? = listItemAt(p1)

    private fun invoke70(p1: Any?): Any? = listItemAt(p1)

    private fun invoke71(p1: Any?): Any? = listItemAt(p1)

    private fun invoke72(p1: Any?): Any? {
        EventReporter.onEventWithParams(
                "tns_share_warning_stillshare_ktf", EventParamsBuilder().apply {
            appendParam("object_id", (f0 as Aweme).aid)
        }.paramMap
        )
        (f1 as Function0<*>?)?.invoke()
        return Unit

    }

    private fun invoke73(p1: Any?): Any? {
        p1 as ResourceFetchResult

        if (p1.isSuccess) {
            p1.localPath()?.let { resPath ->
                (f1 as BotAnimationType).let { type ->
                    AnimationResourceCache.resPathCache[type] = resPath
                    (f0 as (Any?) -> Any?).invoke(resPath)
                }
            }
        } else {
            (f0 as (Any?) -> Any?).invoke(null)
        }
        return Unit

    }

    private fun invoke74(p1: Any?): Any? {
        p1 as BotInfo?

        if (p1 != null && p1.status == BotStatus.BOT_STATUS_WORKING.value) {
            BotPageNavigator.open(BotDetailRoute((f0 as Context), (f1 as BotEntryParams?)))
        } else {
            SmartRouter.buildRoute(
                    f0 as Context, "//im/smart_reply_create_page").open()
        }
        return Unit

    }

    private fun invoke75(p1: Any?): Any? {
        HandlerHook.viewRemoveCallbacks((f0 as View), (f1 as Runnable))
        return Unit

    }

    private fun invoke76(p1: Any?): Any? = listItemAt(p1)

    private fun invoke77(p1: Any?): Any? = listItemAt(p1)

    private fun invoke78(p1: Any?): Any? = listItemAt(p1)

    private fun invoke79(p1: Any?): Any? = listItemAt(p1)

    private fun invoke80(p1: Any?): Any? = listItemAt(p1)

    private fun invoke81(p1: Any?): Any? = listItemAt(p1)

    private fun invoke82(p1: Any?): Any? {
        val buttonType = (p1 as Number).toInt()

        return when (buttonType) {
            1 -> {
                (f0 as IMAIBotCreationVM).let {
                    Pair<String, String>(it.currentState()?.trackInfo?.enterFrom
                            ?: "", it.currentState()?.trackInfo?.creationId ?: "")
                }.let {
                    _03XA.LIZLLL(BotCreationTracker.trackScope, null, null,
                            ReportBannerClickTask(it.second, "create_ai",
                                    it.first, null
                            ), 3
                    )
                }
                (f0 as IMAIBotCreationVM).startCreation(f1 as Context)
                true
            }
            2 -> {
                (f0 as IMAIBotCreationVM).let {
                    Pair<String, String>(it.currentState()?.trackInfo?.enterFrom
                            ?: "", it.currentState()?.trackInfo?.creationId ?: "")
                }.let {
                    _03XA.LIZLLL(BotCreationTracker.trackScope, null, null,
                            ReportBannerClickTask(it.second, "learn_more",
                                    it.first, null
                            ), 3
                    )
                }
                (f0 as IMAIBotCreationVM).run {
                    val context = f1 as Context
                    SmartRouter.buildRoute(context,
                            (BotCreationUrls.learnMoreSchema.value as String)
                    ).run {
                        open()
                    }
                }
                false
            }
            else -> {
                StringBuilderPool.release(StringBuilderPool.obtain()
                        .append("invalid disclaimer banner button type: ").append(buttonType))
                false
            }
        }
    }

    private fun invoke83(p1: Any?): Any? {
        p1 as ShareContent

        (f0 as ShareChannelHandler).run {
            share(p1, f1 as Context,
                    ShareResultCallback(f0 as ShareChannelHandler)
            )
        }
        return Unit

    }

    private fun invoke84(p1: Any?): Any? {
        p1 as DialogButtonScope

        EventReporter.onEventV3("impersonation_account_nr_finish_edits_yes_button")
        val curUserId = (AccountServiceProvider.userService() as UserService).curUserId
        _03XA.LIZLLL((f0 as HostActivity).lifecycleScope, null, null,
                SaveProfileEditsTask(f0 as HostActivity, f1 as Function0<*>, p1,
                        curUserId, null
                ), 3
        )
        return Unit

    }

    private fun invoke85(p1: Any?): Any? {
        val index = (p1 as Number).toInt()

        (f0 as Function1<Int, Any?>?).let { onClick ->
            if (onClick != null) {
                if (onClick.invoke(index) as Boolean) {
                    (f1 as TuxSheet).dismiss()
                }
            } else {
                (f1 as TuxSheet).dismiss()
            }
        }
        return Unit

    }

    private fun invoke86(p1: Any?): Any? {
        (f1 as Bitmap?).let { bitmap ->
            if (bitmap != null && !bitmap.isRecycled) {
                bitmap.recycle()
                BitmapCrashChecker.recordBitmapRecyclePoint(bitmap)
            }
        }
        return Unit

    }

    private fun invoke87(p1: Any?): Any? {
        p1 as String

        (f0 as RevealStoryEditor).editModel().creativeModel.storyModel.revealStoryInfos?.let { models ->
            models.setFrontImageModel(ImageSynthesisResult(
                    p1, (f1 as Bitmap).width, (f1 as Bitmap).height
            ))
        }
        return Unit

    }

    private fun invoke88(p1: Any?): Any? {
        p1 as String

        (f0 as RevealStoryEditor).editModel().creativeModel.storyModel.revealStoryInfos?.let { models ->
            models.setBackImageModel(ImageSynthesisResult(
                    p1, (f1 as Bitmap).width, (f1 as Bitmap).height
            ))
        }
        return Unit

    }

    private fun invoke89(p1: Any?): Any? {
        if (p1 == null) (f0 as Function0<*>?)?.invoke()
        (f1 as DisposableHolder).getDisposable()?.let {
            if (!it.isDisposed) it.dispose()
            (f1 as DisposableHolder).setDisposable(null)
        }
        return Unit

    }

    private fun invoke90(p1: Any?): Any? {
        (f0 as Function1<Any?, Any?>).invoke(p1)
        ContextUtils.toActivity(f1 as Context)?.let { activity ->
            ToastBuilder(activity).apply {
                setText(2131850206)
            }.run {
                show()
            }
        }
        return Unit

    }

    private fun invoke91(p1: Any?): Any? {
        p1 as Throwable?

        (f0 as Function1<Any?, Any?>).invoke(p1)

        p1.let { exception ->
            if (exception is ApiException) {
                exception.errorCode.let { code ->
                    if (code == 3008055) {
                        ContextUtils.toActivity(f1 as Context)?.let { activity ->
                            ToastBuilder(
                                    activity
                            ).apply {
                                setText(2131821749)
                            }.run {
                                show()
                            }
                        }
                    } else {
                        ContextUtils.toActivity(f1 as Context)?.let { activity ->
                            ToastBuilder(
                                    activity
                            ).apply {
                                setText(2131850206)
                            }.run {
                                show()
                            }
                        }
                    }
                    return Unit
                }
            }
            ContextUtils.toActivity(f1 as Context)?.let { activity ->
                ToastBuilder(
                        activity
                ).apply {
                    setText(2131850206)
                }.run {
                    show()
                }
            }
            return Unit
        }
    }

    private fun invoke92(p1: Any?): Any? = listItemAt(p1)

    private fun invoke93(p1: Any?): Any? {
        p1 as List<*>

        if (p1.isEmpty()) {
            (f0 as _02y2<Any?>).element = (f1 as _02y2<Any?>).element
        } else {
            val lastRegion = _038C.LJJLIIIJL(p1) as Region?
            if (p1.size < 2) {
                (f0 as _02y2<Any?>).element = (f1 as _02y2<Any?>).element
            } else {
                val middle = _038C.LJJJJIZL(_038C.LJJJJJ(1, p1), 1) as List<*>
                (_038C.LJLJJLL(middle) as List<*>?)?.forEachIndexed { i, item ->
                    val region = item as Region
                    val builder = StringBuilderPool.obtain().append((f0 as _02y2<Any?>).element as String?)
                    val code = if (i == middle.size - 1) {
                        region.code ?: region.name
                    } else {
                        StringBuilderPool.release(StringBuilderPool.obtain().append(region.code ?: region.name).append(", "))
                    }
                    (f0 as _02y2<Any?>).element = StringBuilderPool.release(builder.append(code))
                }
            }
            (f0 as _02y2<Any?>).element = ((f0 as _02y2<Any?>).element as String?) + " "
            lastRegion?.let { reg ->
                (f0 as _02y2<Any?>).element = StringBuilderPool.release(StringBuilderPool.obtain()
                        .append((f0 as _02y2<Any?>).element as String?).append(reg.name))
            }
        }
        return Unit

    }

    private fun invoke94(p1: Any?): Any? {
        p1 as Assembler

        p1.bindAssem(f0 as Fragment,
                AwS547S0100000_13_I1(f1 as HostArguments, 243)
        )
        p1.addUIAssem(f0 as Fragment,
                AFwS177S0000000_15_I1.`get$arr$`(651)
        )
        return Unit

    }

    private fun invoke95(p1: Any?): Any? = listItemAt(p1)

    private fun invoke96(p1: Any?): Any? = listItemAt(p1)

    private fun invoke97(p1: Any?): Any? {
        p1 as NLENode

        (f0 as SlotEditRecord).target.slotUuid = p1.uuid
        (f0 as SlotEditRecord).target.trackUuid = (f1 as NLETrack).uuid
        return Unit

    }

    private fun invoke98(p1: Any?): Any? {
        p1 as FeedbackSubmission

        (f0 as CreatorPanelViewModel).uiState.value.config.let { config ->
            FeedbackEventLogger.logClick(config, FeedbackEventLogger.formatOptions(p1.selectedOptions), "submit", false)
            _03XA.LIZLLL(_03Vl.LIZ(_03Sq.LIZJ), null, null,
                    SubmitFeedbackTask(config, p1, f1 as View, null), 3
            )
        }
        return Unit

    }

    private fun invoke99(p1: Any?): Any? {
        p1 as FeedbackSubmission

        (f0 as CreatorPanelViewModel).uiState.value.config.let { config ->
            FeedbackEventLogger.logClick(config, FeedbackEventLogger.formatOptions(p1.selectedOptions), "submit_modify", false)
            _03XA.LIZLLL(_03Vl.LIZ(_03Sq.LIZJ), null, null,
                    SubmitModifiedFeedbackTask(config, p1, f1 as View, null), 3
            )
        }
        return Unit

    }

    private fun invoke100(p1: Any?): Any? = listItemAt(p1)

    private fun invoke101(p1: Any?): Any? = listItemAt(p1)

    private fun invoke102(p1: Any?): Any? = listItemAt(p1)

    private fun invoke103(p1: Any?): Any? = listItemAt(p1)

    private fun invoke104(p1: Any?): Any? = listItemAt(p1)

    private fun invoke105(p1: Any?): Any? = listItemAt(p1)

    private fun invoke106(p1: Any?): Any? = listItemAt(p1)

    private fun invoke107(p1: Any?): Any? = listItemAt(p1)

    private fun invoke108(p1: Any?): Any? = listItemAt(p1)

    private fun invoke109(p1: Any?): Any? = listItemAt(p1)

    private fun invoke110(p1: Any?): Any? = listItemAt(p1)

    private fun invoke111(p1: Any?): Any? = listItemAt(p1)

    private fun invoke112(p1: Any?): Any? {
        p1 as ImageView

        val iconRes = f0 as Int?
        val context = f1 as Context
        runCatching {
            iconRes?.let { imageId ->
                p1.setImageDrawable(IconDrawableBuilder().apply {
                    this.iconRes = imageId
                }.build(context))
            }
        }.exceptionOrNull()
        return Unit

    }

    private fun invoke113(p1: Any?): Any? = listItemAt(p1)

    private fun invoke114(p1: Any?): Any? = listItemAt(p1)

    private fun invoke115(p1: Any?): Any? = listItemAt(p1)

    private fun invoke116(p1: Any?): Any? {
        p1 as NLETrackSlot

        (f0 as _04r6).run {
            if (!element) element = p1.aiMatting?.segment?.blend?.resourceFile != (f1 as NLEResourceNode?)?.resourceFile
        }
        if ((f0 as _04r6).element) {
            p1.aiMatting?.segment?.setBlend(f1 as NLEResourceNode?)
        }
        return Unit

    }

    private fun invoke117(p1: Any?): Any? {
        p1 as String

        return (f0 as KevaStore).read((f1 as Keva), p1)
    }

    private fun invoke118(p1: Any?): Any? {
        p1 as String

        return (f0 as KevaStore).read((f1 as Keva), p1)
    }

    private fun invoke119(p1: Any?): Any? {
        (f0 as EditorTrackLogger).log(" 1.add track cuz find null this is no expect ")
        (f1 as _02y2<Any?>).element = p1
        return Unit

    }

    private fun invoke120(p1: Any?): Any? {
        p1 as NLEFilter?

        (f0 as _02y2<Any?>).element = p1
        HdrFilterController.applyToFilter(p1, (f1 as HdrFilterController).params as HdrEnhanceParams)
        return Unit

    }

    private fun invoke121(p1: Any?): Any? {
        p1 as NLEFilter?

        (f0 as _02y2<Any?>).element = p1
        val params = (f1 as HdrFilterController).params
        (NLESegmentHDRFilter.dynamicCast(p1?.segment))?.run {
            effectSDKFilter.setResourceFile(params.resourcePath)
        }
        return Unit

    }

    private fun invoke122(p1: Any?): Any? {
        p1 as String?

        (f0 as AiCanvasTitleBarAssem).titleEdited = true
        (f1 as TuxTextView).text = p1
        return Unit

    }

    private fun invoke123(p1: Any?): Any? = listItemAt(p1)

    private fun invoke124(p1: Any?): Any? = listItemAt(p1)

    private fun invoke125(p1: Any?): Any? {
        (f0 as AtomicBoolean).set(true)
        (f1 as _02uw).dispose()
        return Unit

    }

    // Resumes the continuation only once and only while it is still active.
    private fun invoke126(p1: Any?): Any? {
        if ((f0 as AtomicBoolean).compareAndSet(false, true)
                && (f1 as _03d6<*>).isActive) {
            (f1 as _03X3<Any?>).resumeWith(Result.success(p1))
        }
        return Unit

    }

    private fun invoke127(p1: Any?): Any? {
        ((p1 as Int?) ?: 0).takeIf {
            it != (f0 as _02y1).element
        }?.let {
            (f0 as _02y1).element = it
            (f1 as (Int) -> Any?).invoke(it)
        }
        return Unit

    }

    private fun invoke128(p1: Any?): Any? {
        AppEventLogger.instance.onEventV3("dismiss_mature_themes_pop_up",
                mapOf(
                        Pair<String, Any?>("exit_method",
                                (f0 as _02y2<Any?>).element
                        )
                ) + (f1 as Map<String, Any?>)
        )
        return Unit

    }

    private fun invoke129(p1: Any?): Any? = listItemAt(p1)

    private fun invoke130(p1: Any?): Any? = listItemAt(p1)
}
