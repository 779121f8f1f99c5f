package Y

import android.os.Parcelable
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.services.uikit.CreativeToastBuilder
import com.ss.android.ugc.aweme.setting.page.accessibility.PipSettingUnit
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.subtitle.EditCaptionScene
import com.ss.android.ugc.aweme.texttoimage.TextToImageEditScene
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.logic.BeatInfo
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.beats.ui.AudioBeatsPanelFragment
import com.ss.android.ugc.gamora.editorpro.capabilities.audio.record.ui.AudioRecordFragment
import com.ss.android.ugc.gamora.editorpro.capabilities.effects.videoanim.ui.VideoAnimFragment
import com.ss.android.ugc.gamora.editorpro.capabilities.effects.videoeffect.ui.VideoEffectFragment
import com.ss.android.ugc.gamora.editorpro.capabilities.text.tts.ui.TTSFragment
import com.ss.android.ugc.gamora.editorpro.capabilities.video.speed.SpeedFragment
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.AsyncTasksPanelFragment
import com.ss.android.ugc.gamora.editorpro.framework.panel.legacy.fragment.DTResourcePanelFragment
import com.ss.android.ugc.gamora.editorpro.guide.ui.EditorProGuideFragment
import com.ss.android.ugc.tools.utils.KeyboardUtils
import com.ss.ugc.android.editor.track.TrackShowType
import app.ui.AigcEventReporter2
import common.AigcFeature
import app.ui.AigcResultInfo
import common.AigcResultReporter
import common.AiQuotaConfig
import app.ui.AiTransitionLauncher
import app.ui.AiTransitionScene
import app.ui.AlertDialogBuilder2
import app.ui.AlertDialogShower
import common.AnimatedView
import common.AudioPanelScene
import common.AudioPanelSceneActions
import common.AudioPanelState
import app.ui.AudioSeekFragment
import app.ui.AutoCutProgressView
import app.ui.BaseSceneFragment
import common.BeatAction
import common.BeatAlgorithm
import common.BeatErrorCallback
import common.BeatProgressCallback
import common.BeatResultCallback
import common.BeatSuccessCallback
import common.BeatsReporter
import app.ui.BottomBarTrigger
import common.BulkEditCallbacks
import common.BulkEditPanel
import common.ButtonScene
import common.ButtonView
import common.CallbackScene
import common.CallbackSceneHost
import common.CallbacksHolder2
import common.CallbacksHolder3
import common.CaptionActionHolder
import common.CaptionBigTitle
import app.ui.CaptionBinder2
import app.ui.CaptionEligibility
import app.ui.CaptionFillerWordContentActions
import app.ui.CaptionFillerWordContentEvent
import app.ui.CaptionFillerWordContentState
import app.ui.CaptionFillerWordFragment
import app.ui.CaptionFormatHeaderPanel
import common.CaptionFormatHeaderPanelActions
import common.CaptionModelUtil
import app.ui.CaptionPanelController
import common.CaptionPanelHost
import common.CaptionSceneHost
import common.CaptionViewHolder
import app.ui.ComponentHost3
import common.ContentSourceUtils
import app.ui.ContextFactory
import common.ContextHelper
import common.CoroutineLauncher
import common.CoroutineScopeFactory
import app.ui.DialogBuilder3
import app.ui.DialogClickHandler
import common.DialogDismisser
import app.ui.DialogHelper3
import app.ui.DialogShower
import app.ui.DialogUtils
import app.ui.DraftDiscardHelper
import app.ui.EditArgs
import app.ui.EditFragment
import app.ui.EditLogger
import common.EditModelHolder
import app.ui.EditProTransitionFragment
import app.ui.EditToolbarViewModel2
import app.ui.EditorLogger
import common.EditorPageType
import app.ui.EditorPanelHolder
import common.EditorPanelView
import app.ui.EffectReport
import app.ui.EffectSession2
import app.ui.EffectTabHost
import common.EmptyCallback
import common.EventReporter6
import app.ui.EventTracker2
import app.ui.ExperimentFlagA
import common.ExportBlock
import common.ExportOwner
import common.FeatureGate16
import app.ui.FilterFragment
import app.ui.FilterPanelSceneActions
import app.ui.FinishCallback
import app.ui.FullScreenCallbacks
import app.ui.FullScreenControlsFragment
import app.ui.FullScreenStates
import common.HdrPlaybackConfig
import common.HdrSettingState
import app.ui.HdrSettingUnit
import common.ImageModelReporter
import common.InlineCaptionFlags
import common.IoDispatcher
import app.ui.LifecycleScopeFactory
import app.ui.ListUtils3
import app.ui.LoadingDialog2
import common.LogChannel
import common.LogHelper
import common.MapUtils2
import common.MusicBuzListUtils
import common.NetworkMonitor
import common.NetworkUtils2
import app.ui.NleModelExtractor
import common.NleModelUtil
import common.NleTitleResolver
import common.NodeResolver
import common.OptionPanelActions
import common.OptionPanelScene
import common.PanelCallbacks
import common.PanelHolderA
import common.PanelPresenter
import common.PanelTextCallbacks
import app.ui.PrivacyTipHost
import common.PromptEditScene
import app.ui.PromptEditSceneAction
import app.ui.ProtectorFlags
import app.ui.RangeUtils
import app.ui.ReadTextPanelView
import common.RefreshPanel
import common.ReportScene
import common.ReportSource
import common.ResetPanel
import app.ui.ResourceListAdapter
import common.ResourceListConsumer
import common.ResourcePresenter
import app.ui.RetouchPanelState
import common.RetouchReporter
import common.RetryState
import common.SceneCallbacks
import app.ui.SceneHost3
import app.ui.SeekState
import app.ui.ServiceLocator5
import app.ui.SlotEditParams
import common.SlotUiActions
import app.ui.SlotUiHost
import app.ui.StoryEditScene
import common.StringBuilderPool
import common.TabAction
import common.TabPanelState
import app.ui.TextCapitalizationFragment
import common.TextInputDelegate
import common.TextToImageReporter
import common.ThemedContext
import app.ui.TimelineFragment
import common.TimelineSceneHost
import common.TimelineViewModelState
import app.ui.ToastHelper10
import app.ui.ToolbarBinder
import common.ToolbarResolver
import common.ToolbarSection
import common.ValueHolder
import common.ViewUtils
import common.VoiceSettingPanel
import app.ui.VolumeCallbacks
import app.ui.WatermarkOption
import guide.GuideFlags
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS245S0300000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import online.lihon.tiktok.R

// Shared click listener; [kind] selects which handler runs against [target].
class ACListenerS150S0100000_23_I1(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> onClick0(this, view)
            1 -> onClick1(this, view)
            2 -> onClick2(this, view)
            3 -> onClick3(this, view)
            4 -> onClick4(this, view)
            5 -> onClick5(this, view)
            6 -> onClick6(this, view)
            7 -> onClick7(this, view)
            8 -> onClick8(this, view)
            9 -> onClick9(this, view)
            10 -> onClick10(this, view)
            11 -> onClick11(this, view)
            12 -> onClick12(this, view)
            13 -> onClick13(this, view)
            14 -> onClick14(this, view)
            15 -> onClick15(this, view)
            16 -> onClick16(this, view)
            17 -> onClick17(this, view)
            18 -> onClick18(this, view)
            19 -> onClick19(this, view)
            20 -> onClick20(this, view)
            21 -> onClick21(this, view)
            22 -> onClick22(this, view)
            23 -> onClick23(this, view)
            24 -> onClick24(this, view)
            25 -> onClick25(this, view)
            26 -> onClick26(this, view)
            27 -> onClick27(this, view)
            28 -> onClick28(this, view)
            29 -> onClick29(this, view)
            30 -> onClick30(this, view)
            31 -> onClick31(this, view)
            32 -> onClick32(this, view)
            33 -> onClick33(this, view)
            34 -> onClick34(this, view)
            35 -> onClick35(this, view)
            36 -> onClick36(this, view)
            37 -> onClick37(this, view)
            38 -> onClick38(this, view)
            39 -> onClick39(this, view)
            40 -> onClick40(this, view)
            41 -> onClick41(this, view)
            42 -> onClick42(this, view)
            43 -> onClick43(this, view)
            44 -> onClick44(this, view)
            45 -> onClick45(this, view)
            46 -> onClick46(this, view)
            47 -> onClick47(this, view)
            48 -> onClick48(this, view)
            49 -> onClick49(this, view)
            50 -> onClick50(this, view)
            51 -> onClick51(this, view)
            52 -> onClick52(this, view)
            53 -> onClick53(this, view)
            54 -> onClick54(this, view)
            55 -> onClick55(this, view)
            56 -> onClick56(this, view)
            57 -> onClick57(this, view)
            58 -> onClick58(this, view)
            59 -> onClick59(this, view)
            60 -> onClick60(this, view)
            61 -> onClick61(this, view)
            62 -> onClick62(this, view)
            63 -> onClick63(this, view)
            64 -> onClick64(this, view)
            65 -> onClick65(this, view)
            66 -> onClick66(this, view)
            67 -> onClick67(this, view)
            68 -> onClick68(this, view)
            69 -> onClick69(this, view)
            70 -> onClick70(this, view)
            71 -> onClick71(this, view)
            72 -> onClick72(this, view)
            73 -> onClick73(this, view)
            74 -> onClick74(this, view)
            75 -> onClick75(this, view)
            76 -> onClick76(this, view)
            77 -> onClick77(this, view)
            78 -> onClick78(this, view)
            79 -> onClick79(this, view)
            80 -> onClick80(this, view)
            81 -> onClick81(this, view)
            82 -> onClick82(this, view)
            83 -> onClick83(this, view)
            84 -> onClick84(this, view)
            85 -> onClick85(this, view)
            86 -> onClick86(this, view)
            87 -> onClick87(this, view)
            88 -> onClick88(this, view)
            89 -> onClick89(this, view)
            90 -> onClick90(this, view)
            91 -> onClick91(this, view)
            92 -> onClick92(this, view)
            93 -> onClick93(this, view)
            94 -> onClick94(this, view)
            95 -> onClick95(this, view)
            96 -> onClick96(this, view)
            97 -> onClick97(this, view)
            98 -> onClick98(this, view)
            99 -> onClick99(this, view)
            100 -> onClick100(this, view)
            101 -> onClick101(this, view)
            102 -> onClick102(this, view)
            103 -> onClick103(this, view)
            104 -> onClick104(this, view)
            105 -> onClick105(this, view)
            106 -> onClick106(this, view)
            107 -> onClick107(this, view)
            108 -> onClick108(this, view)
            109 -> onClick109(this, view)
            110 -> onClick110(this, view)
            111 -> onClick111(this, view)
            112 -> onClick112(this, view)
            113 -> onClick113(this, view)
            114 -> onClick114(this, view)
            115 -> onClick115(this, view)
            116 -> onClick116(this, view)
            117 -> onClick117(this, view)
            118 -> onClick118(this, view)
            119 -> onClick119(this, view)
            120 -> onClick120(this, view)
            121 -> onClick121(this, view)
            122 -> onClick122(this, view)
            123 -> onClick123(this, view)
            124 -> onClick124(this, view)
            125 -> onClick125(this, view)
            126 -> onClick126(this, view)
            127 -> onClick127(this, view)
            128 -> onClick128(this, view)
            129 -> onClick129(this, view)
            130 -> onClick130(this, view)
        }
    }

    companion object {

        @JvmStatic
        fun onClick0(listener: ACListenerS150S0100000_23_I1, view: View) {
            val fragment = listener.target as SpeedFragment
            fragment.applyAndClose(false)
        }

        @JvmStatic
        fun onClick1(listener: ACListenerS150S0100000_23_I1, view: View) {
            val fragment = listener.target as VideoAnimFragment
            fragment.closePanel()
        }

        @JvmStatic
        fun onClick2(listener: ACListenerS150S0100000_23_I1, view: View) {
            val fragment = listener.target as VideoAnimFragment
            fragment.closePanel()
        }

        @JvmStatic
        fun onClick3(listener: ACListenerS150S0100000_23_I1, view: View) {
            val dialog = (listener.target as TTSFragment).loadingDialog
            if (dialog != null) {
                dialog.dismiss()
                DialogUtils.onDismissed(dialog)
            }
            val fragment1 = listener.target as TTSFragment
            fragment1.cancelled = true
            CoroutineScopeFactory.cancel(fragment1.loadJob, null)
            val model = (listener.target as TTSFragment).getEditModel()
            val fragment2 = listener.target as TTSFragment
            val editorContext = fragment2.editorContext
            val toneList = fragment2.toneList ?: ""
            if (editorContext != null) {
                val params = EditorLogger.buildBaseParams(-1L, model, editorContext, Pair(-1, -1))
                params.put("tone_list", toneList)
                EventTracker2.onEvent("text_reading_voice_loading_cancel", params.params)
            }
        }

        @JvmStatic
        fun onClick4(listener: ACListenerS150S0100000_23_I1, view: View) {
            EditArgs.reportClose(listener.target as EditArgs)
            ((listener.target as EditArgs).getActions() as FinishCallback).onClose.invoke()
        }

        @JvmStatic
        fun onClick5(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as OptionPanelScene).getActions() as OptionPanelActions).onConfirm.invoke()
        }

        @JvmStatic
        fun onClick6(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as OptionPanelScene).getActions() as OptionPanelActions).onCancel.invoke()
        }

        @JvmStatic
        fun onClick7(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as SceneHost3).onClose.invoke()
            (listener.target as SceneHost3).dismiss()
        }

        @JvmStatic
        fun onClick8(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as CaptionActionHolder).onAction.invoke()
        }

        @JvmStatic
        fun onClick9(listener: ACListenerS150S0100000_23_I1, view: View) {
            val fragment = listener.target as EditFragment
            if (!fragment.hasSwitched && !ContentSourceUtils.isPhotoMode(fragment.getEditModel())) {
                if (MusicBuzListUtils.hasLockedMusic((listener.target as EditFragment).getEditModel().creativeModel.musicBuzModel)) {
                    val mView = (listener.target as EditFragment).mView
                    if (mView != null) {
                        val builder = CreativeToastBuilder()
                        builder.messageRes(2131820745)
                        builder.isTuxToast(true)
                        ToastHelper10.showOnView(mView, 6007, builder)
                    }
                    return
                }
                (listener.target as EditFragment).switchMode(true)
            }
        }

        @JvmStatic
        fun onClick10(listener: ACListenerS150S0100000_23_I1, view: View) {
            val fragment = listener.target as EditFragment
            if (!fragment.hasSwitched && ContentSourceUtils.isPhotoMode(fragment.getEditModel())) {
                (listener.target as EditFragment).switchMode(false)
            }
        }

        @JvmStatic
        fun onClick11(listener: ACListenerS150S0100000_23_I1, view: View) {
            val fragment = listener.target as EditFragment
            if (fragment.hasSwitched) {
                return
            }
            if (MusicBuzListUtils.hasLockedMusic(fragment.getEditModel().creativeModel.musicBuzModel)) {
                val mView = (listener.target as EditFragment).mView
                if (mView != null) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131820745)
                    builder.isTuxToast(true)
                    ToastHelper10.showOnView(mView, 6007, builder)
                }
                return
            }
            val editModel = (listener.target as EditFragment).getEditModel()
            val host = ContextFactory.findArgumentsActivity(listener.target as EditFragment)
            val argumentsSafely = host?.getArgumentsSafely()
            val mediaList = argumentsSafely?.getParcelableArrayList<Parcelable>("extra_image_model_media_list")
            val size = mediaList?.size ?: 0
            ImageModelReporter.reportSwitch(size, editModel, "switch_button")
            (listener.target as EditFragment).getSwitchViewModel().switchEvent().setValue(true)
            (listener.target as EditFragment).hasSwitched = true
        }

        @JvmStatic
        fun onClick12(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (((listener.target as PipSettingUnit).getState() as HdrSettingState).checked) {
                (listener.target as PipSettingUnit).togglePip()
            } else {
                val unit = listener.target as PipSettingUnit
                val context = unit.host.getContext()
                if (context != null && unit.overlayPermission.canDrawOverlays(context)) {
                    (listener.target as PipSettingUnit).togglePip()
                    return
                }
                val unit1 = listener.target as PipSettingUnit
                val context1 = unit1.host.getContext()
                if (context1 != null) {
                    val dialogBuilder = DialogBuilder3(context1)
                    dialogBuilder.setTitle(2131841236)
                    dialogBuilder.setMessage(2131841235)
                    DialogHelper3.setActions(dialogBuilder, AwS557S0100000_23_I1(unit1, 1160))
                    dialogBuilder.setButtons(AFwS191S0000000_23_I1.`get$arr$`(568))
                    DialogShower(dialogBuilder).show()
                    EventTracker2.logEvent(
                        "show_floating_window_system_authorization_propup",
                        Pair("settings_page", "enter_from")
                    )
                    return
                }
            }
        }

        @JvmStatic
        fun onClick13(listener: ACListenerS150S0100000_23_I1, view: View) {
            val onCancel = (listener.target as EffectSession2).onCancel
            if (onCancel != null) {
                onCancel.invoke()
            }
            val session = listener.target as EffectSession2
            val dialog = session.dialog
            if (dialog != null && dialog.isShowing) {
                DialogDismisser.dismiss(session.dialog)
            }
            session.state = 0
        }

        @JvmStatic
        fun onClick14(listener: ACListenerS150S0100000_23_I1, view: View) {
            val cancelListener = (listener.target as LoadingDialog2).cancelListener
            if (cancelListener != null) {
                cancelListener.onCancel()
            }
            val dialog = listener.target as LoadingDialog2
            dialog.dismiss()
            DialogUtils.onDismissed(dialog)
        }

        @JvmStatic
        fun onClick15(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as EditCaptionScene).exitEdit()
        }

        @JvmStatic
        fun onClick16(listener: ACListenerS150S0100000_23_I1, view: View) {
            val dispatcher = (listener.target as EditCaptionScene).eventDispatcher
            if (dispatcher != null) {
                dispatcher.dispatch(EmptyCallback())
            }
            (listener.target as EditCaptionScene).applyChanges()
            (listener.target as EditCaptionScene).dismissScene()
        }

        @JvmStatic
        fun onClick17(listener: ACListenerS150S0100000_23_I1, view: View) {
            val context = (listener.target as EditCaptionScene).hostContext
            if (!NetworkUtils2.isNetworkAvailable(context)) {
                val context2 = (listener.target as EditCaptionScene).hostContext
                val builder = CreativeToastBuilder()
                builder.messageRes(2131827244)
                builder.isTuxToastLegacy(true)
                ToastHelper10.showOnContext(context2, 6001, builder)
                return
            }
            (listener.target as EditCaptionScene).eventDispatcher?.dispatch(EmptyCallback())
            (listener.target as EditCaptionScene).setLoading(true)
            val scene = listener.target as EditCaptionScene
            if (scene.useLanguageSelection) {
                val languageCode = scene.getLanguageCode()
                val task = (listener.target as EditCaptionScene).getCaptionViewModel().getCaptionTask()
                if (task != null) {
                    val editorContext = (listener.target as EditCaptionScene).editorContext
                    val model = if (editorContext != null) NleModelUtil.getModel(editorContext) else null
                    val eligible = CaptionEligibility.isEligible((listener.target as EditCaptionScene).currentEditModel()) &&
                        NleTitleResolver.isSupported(languageCode)
                    val recognizeType =
                        if (CaptionBigTitle.isEnabled((listener.target as EditCaptionScene).currentEditModel())) "big_caption" else null
                    task.recognize(languageCode, model, false, eligible, false, recognizeType)
                }
            } else {
                val task = scene.getCaptionViewModel().getCaptionTask()
                if (task != null) {
                    val editorContext = (listener.target as EditCaptionScene).editorContext
                    task.retry(if (editorContext != null) NleModelUtil.getModel(editorContext) else null)
                }
            }
            EventTracker2.onEvent(
                "retry_auto_subtitle",
                PublishParamsFactory.buildParams(0, (listener.target as EditCaptionScene).currentEditModel(), "").params
            )
        }

        @JvmStatic
        fun onClick18(listener: ACListenerS150S0100000_23_I1, view: View) {
            val binder = listener.target as CaptionBinder2
            val currentFocus = binder.requireHostActivity().currentFocus
            if (currentFocus != null) {
                binder.inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 2)
            }
            if (binder.adapter.items != binder.originalItems) {
                if (FeatureGate16.isEnabled()) {
                    val dialogBuilder = DialogBuilder3(binder.fragment.requireActivity())
                    dialogBuilder.setMessage(2131831190)
                    DialogHelper3.setActions(dialogBuilder, AwS557S0100000_23_I1(binder, 217))
                    DialogShower(dialogBuilder).show()
                    return
                }
                val alertBuilder = AlertDialogBuilder2(binder.fragment.requireActivity())
                alertBuilder.setMessage(2131827230)
                alertBuilder.setNegativeButton(R.string.cancel, null, false)
                alertBuilder.setPositiveButton(2131827228, DialogClickHandler(binder, 2), false)
                AlertDialogShower(alertBuilder).show()
                return
            }
            binder.close(binder.pendingResult)
        }

        @JvmStatic
        fun onClick19(listener: ACListenerS150S0100000_23_I1, view: View) {
            val scene = listener.target as CaptionBinder2
            val adapter = scene.adapter
            val selectedIndex = adapter.selectedIndex
            scene.selectedStartTime = (
                if (selectedIndex != -1 && selectedIndex < adapter.items.size)
                    ListProtector.get(adapter.items, adapter.selectedIndex).getStartTime()
                else
                    ListProtector.get(adapter.items, 0).getStartTime()
                ).toInt()
            val selectListener = scene.selectListener
            if (selectListener != null) {
                val changed = scene.adapter.items != scene.originalItems
                selectListener.onItemSelected(scene.adapter.selectedIndex, scene.currentItem, changed)
            }
            scene.close(scene.pendingResult)
        }

        @JvmStatic
        fun onClick20(listener: ACListenerS150S0100000_23_I1, view: View) {
            val context = ContextHelper.getPanelContext(listener.target as ReadTextPanelView)
            if (context != null) {
                val readTextPanelView = listener.target as ReadTextPanelView
                KeyboardUtils.openKeyboard(readTextPanelView.inputView, context)
                readTextPanelView.mainHandler.postDelayed(ARunnableS119S0100000_23_I1(readTextPanelView, 57), 100L)
            }
        }

        @JvmStatic
        fun onClick21(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as TextToImageEditScene).panelController?.closePanel(false, false)
        }

        @JvmStatic
        fun onClick22(listener: ACListenerS150S0100000_23_I1, view: View) {
            if ((listener.target as TextInputDelegate).getPanelHost().isAnimating()) {
                return
            }
            (listener.target as TextInputDelegate).onConfirm()
        }

        @JvmStatic
        fun onClick23(listener: ACListenerS150S0100000_23_I1, view: View) {
            val delegate = listener.target as TextInputDelegate
            val model = delegate.requireEditModel()
            TextToImageReporter.report(model, "ttinter_text_edit_page_button_click", "original")
            delegate.restoredOriginal = true
            val commentText = delegate.requireEditModel().creativeModel.text2ImageModel.commentText
            delegate.requireEditModel().creativeModel.text2ImageModel.text = commentText
            delegate.inputView?.setText(commentText)
            delegate.inputView?.setSelection(commentText.length)
            delegate.updateCount(commentText.length)
        }

        @JvmStatic
        fun onClick24(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as TextInputDelegate).inputView?.setText("")
        }

        @JvmStatic
        fun onClick25(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as TextInputDelegate).getPanelHost().hidePanel(false, false)
            val delegate = listener.target as TextInputDelegate
            (delegate.resetPanel as ResetPanel).resetState()
        }

        @JvmStatic
        fun onClick26(listener: ACListenerS150S0100000_23_I1, view: View) {
            val holder = listener.target as PanelHolderA
            (holder.panelPresenter as PanelPresenter).dismissPanel(false, false)
            val holder2 = listener.target as PanelHolderA
            (holder2.resetPanel as ResetPanel).resetState()
        }

        @JvmStatic
        fun onClick27(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as CallbackSceneHost).getActions() as CallbackScene).onClose.invoke()
        }

        @JvmStatic
        fun onClick28(listener: ACListenerS150S0100000_23_I1, view: View) {
            val scene = listener.target as StoryEditScene
            val toolbarViewModel = scene.toolbarViewModel as EditToolbarViewModel2?
            toolbarViewModel?.resetItem(1200)
        }

        @JvmStatic
        fun onClick29(listener: ACListenerS150S0100000_23_I1, view: View) {
            val scene = listener.target as StoryEditScene
            val toolbarViewModel = scene.toolbarViewModel as EditToolbarViewModel2?
            toolbarViewModel?.resetItem(25)
        }

        @JvmStatic
        fun onClick30(listener: ACListenerS150S0100000_23_I1, view: View) {
            val host = listener.target as TabPanelState
            if (host.isExpanded) {
                (host.getActions() as PanelCallbacks).onClose.invoke()
                ((listener.target as TabPanelState).getActions() as PanelCallbacks).onExpandChanged.invoke(false)
                ((listener.target as TabPanelState).getActions() as PanelCallbacks).onTabAction
                    .invoke(TabAction.TAB_CLOSE_BUTTON.value)
            }
        }

        @JvmStatic
        fun onClick31(listener: ACListenerS150S0100000_23_I1, view: View) {
            val closeButton = (listener.target as TabPanelState).closeButton
            if (closeButton != null) {
                closeButton.performClick()
            }
        }

        @JvmStatic
        fun onClick32(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as TabPanelState).getActions() as PanelCallbacks).onExpandChanged.invoke(true)
        }

        @JvmStatic
        fun onClick33(listener: ACListenerS150S0100000_23_I1, view: View) {
            val host = listener.target as PrivacyTipHost
            if (!host.getContentView().isAnimating() && ContextHelper.getHostContext(host) != null) {
                val model = host.getPublishModel()
                DraftDiscardHelper.discard(model, "")
                if (ExperimentFlagA.isEnabled() && ContentSourceUtils.needsResourceRelease(host.getPublishModel())) {
                    ServiceLocator5.get().getResourceManager().release()
                }
                val activity = ContextFactory.findHostActivity(host)
                if (activity != null) {
                    activity.finish()
                }
                return
            }
            HandlerHook.viewPostDelay(host.getContentView(), ARunnableS119S0100000_23_I1(host, 87), 100L)
        }

        @JvmStatic
        fun onClick34(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as VoiceSettingPanel).settingListener?.onApply(null)
        }

        @JvmStatic
        fun onClick35(listener: ACListenerS150S0100000_23_I1, view: View) {
            val voiceSwitch = (listener.target as VoiceSettingPanel).voiceSwitch!!
            voiceSwitch.isChecked = !voiceSwitch.isChecked
        }

        @JvmStatic
        fun onClick36(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as VoiceSettingPanel).settingListener?.onReset()
        }

        @JvmStatic
        fun onClick37(listener: ACListenerS150S0100000_23_I1, view: View) {
            val host = listener.target as AutoCutProgressView
            val group = host.getGroup()
            val sticker = host.getSelectedSticker()
            if (sticker != null && !host.applyHelper.isApplied(group, sticker)) {
                host.setState(1)
                host.applyHelper.apply(group, sticker.resources, sticker)
            }
        }

        @JvmStatic
        fun onClick38(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as ToolbarBinder).toolbar.resetItem(1)
        }

        @JvmStatic
        fun onClick39(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as AudioSeekFragment).getActions() as VolumeCallbacks).onAction.invoke("click_blank")
        }

        @JvmStatic
        fun onClick40(listener: ACListenerS150S0100000_23_I1, view: View) {
            val entered = MethodIDManager.enter(202424)
            ((listener.target as AudioSeekFragment).getActions() as VolumeCallbacks).onAction.invoke("edit_volume")
            if (entered) {
                MethodIDManager.exit()
            }
        }

        @JvmStatic
        fun onClick41(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as AudioSeekFragment).getActions() as VolumeCallbacks).onAction.invoke("click_blank")
        }

        @JvmStatic
        fun onClick42(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as ButtonScene).getActions() as SceneCallbacks).onRetry.invoke()
        }

        @JvmStatic
        fun onClick43(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as ButtonScene).loadingButton as ButtonView).setLoading(true)
            (listener.target as ButtonScene).getRetryController().retry(true)
        }

        @JvmStatic
        fun onClick44(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as PromptEditScene).getActions() as PromptEditSceneAction).onBack.invoke()
        }

        @JvmStatic
        fun onClick45(listener: ACListenerS150S0100000_23_I1, view: View) {
            val onTipAction = (listener.target as PanelTextCallbacks).onTipAction
            if (onTipAction != null) {
                onTipAction.invoke("click_close")
            }
        }

        @JvmStatic
        fun onClick46(listener: ACListenerS150S0100000_23_I1, view: View) {
            val onTipAction = (listener.target as PanelTextCallbacks).onTipAction
            if (onTipAction != null) {
                onTipAction.invoke("click_got_it")
            }
        }

        @JvmStatic
        fun onClick47(listener: ACListenerS150S0100000_23_I1, view: View) {
            val tipContainer = (listener.target as EditorPanelHolder).tipContainer
            if (tipContainer != null) {
                ViewUtils.setFrameVisibility(8, tipContainer)
            }
            val tipArrow = (listener.target as EditorPanelHolder).tipArrow
            if (tipArrow != null) {
                ViewUtils.setViewVisibility(8, tipArrow)
            }
            (listener.target as EditorPanelHolder).getActions().hideTip()
        }

        @JvmStatic
        fun onClick48(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as EditorPanelHolder).getActions().confirm()
        }

        @JvmStatic
        fun onClick49(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as EditorPanelHolder).getActions().confirm()
        }

        @JvmStatic
        fun onClick50(listener: ACListenerS150S0100000_23_I1, view: View) {
            val panelView = (listener.target as EditorPanelHolder).getPanelView()
            if (panelView != null) {
                panelView.close(true)
            }
            val optionsLayout = (listener.target as EditorPanelHolder).getOptionsLayout()
            if (optionsLayout != null) {
                ViewUtils.setLinearVisibility(8, optionsLayout)
            }
            val holder = listener.target as EditorPanelHolder
            val rootView = holder.requireView()
            var loadingView: View? = holder.loadingView
            if (loadingView == null) {
                loadingView = rootView.findViewById<View>(R.id.loading_view)
                holder.loadingView = loadingView
                if (loadingView != null) {
                    ViewUtils.setViewVisibility(0, loadingView)
                }
            } else {
                ViewUtils.setViewVisibility(0, loadingView)
            }
            val progressView = holder.getProgressView()
            if (progressView != null) {
                ViewUtils.setVisibilityOf(progressView, 8)
            }
            (listener.target as EditorPanelHolder).startProcessing()
        }

        @JvmStatic
        fun onClick51(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as CallbacksHolder3).getActions() as CallbacksHolder2).onClose.invoke()
        }

        @JvmStatic
        fun onClick52(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as FilterFragment).getActions() as FilterPanelSceneActions).onClose.invoke()
        }

        @JvmStatic
        fun onClick53(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as AiTransitionScene).setGenerating(true)
            val scene = listener.target as AiTransitionScene
            scene.checkAuthorization(null, AwS526S0100000_23_I1(scene, 914))
        }

        @JvmStatic
        fun onClick54(listener: ACListenerS150S0100000_23_I1, view: View) {
            val optionsLayout = (listener.target as EditProTransitionFragment).getOptionsLayout()
            if (optionsLayout != null) {
                ViewUtils.setLinearVisibility(8, optionsLayout)
            }
            val fragment = listener.target as EditProTransitionFragment
            val rootView = fragment.requireView()
            var loadingLayout: View? = fragment.loadingLayout
            if (loadingLayout == null) {
                loadingLayout = rootView.findViewById<View>(R.id.loading_layout)
                fragment.loadingLayout = loadingLayout as LinearLayout?
            }
            val layout = loadingLayout as LinearLayout?
            if (layout != null) {
                ViewUtils.setLinearVisibility(0, layout)
            }
            val effectTab = (listener.target as EditProTransitionFragment).effectTab
            if (effectTab != null) {
                effectTab.setExpanded(true)
            }
        }

        @JvmStatic
        fun onClick55(listener: ACListenerS150S0100000_23_I1, view: View) {
            val scene = listener.target as AiTransitionScene
            val state = scene.currentState
            if (state.firstClip != null && state.secondClip != null) {
                val editorContext = scene.getEditorContext() ?: return
                val holder = ValueHolder()
                val scene1 = listener.target as AiTransitionScene
                scene1.checkAuthorization(
                    AwS245S0300000_23_I1(holder, editorContext, scene1, 17),
                    AwS526S0100000_23_I1(holder, 888)
                )
            }
        }

        @JvmStatic
        fun onClick56(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as AiTransitionScene).setGenerating(false)
            val prompt = (listener.target as AiTransitionScene).currentState.prompt
            val tooLong = prompt != null && prompt.length > 2000
            var offline = false
            if ((listener.target as AiTransitionScene).sceneContext != null) {
                (listener.target as AiTransitionScene).sceneContext
                offline = true
                try {
                    if (NetworkMonitor.instance.isConnected()) {
                        offline = false
                    }
                } catch (e: Exception) {
                }
            }
            val resultInfo: AigcResultInfo
            if (offline) {
                resultInfo = AigcResultInfo(-47364, null, 0, null, null, 29)
            } else {
                val scene = listener.target as AiTransitionScene
                if (scene.currentState.remainingQuota > 0) {
                    if (!tooLong) {
                        return
                    }
                    resultInfo = AigcResultInfo(-5, null, 2000, null, null, 21)
                } else {
                    val model = scene.editModel
                    val editorContext = scene.getEditorContext()
                    if (model != null) {
                        val params = AigcEventReporter2.buildParams(model, editorContext)
                        params.put("scenerio", "transition")
                        EventTracker2.onEvent("ai_create_usage_limit_toast", params.params)
                    }
                    val maxQuota = (listener.target as AiTransitionScene).maxQuota
                    val quota = if (maxQuota != null && RangeUtils.isValidQuota(maxQuota)) {
                        maxQuota
                    } else {
                        AiQuotaConfig.getPrefs().getInt(
                            StringBuilderPool.release(
                                StringBuilderPool.obtain().append("max_ai_transition_quota_")
                                    .append(AiQuotaConfig.getUserKey())
                            ),
                            15
                        )
                    }
                    resultInfo = AigcResultInfo(501, null, quota, null, null, 21)
                }
            }
            val activity = (listener.target as AiTransitionScene).requireActivity()
            AiTransitionLauncher.showResult(activity, resultInfo)
        }

        @JvmStatic
        fun onClick57(listener: ACListenerS150S0100000_23_I1, view: View) {
            val scene = listener.target as AiTransitionScene
            (scene.generateButton as View).isEnabled = false
            scene.hostActivity.runOnUiThread(ARunnableS119S0100000_23_I1(scene, 108))
        }

        @JvmStatic
        fun onClick58(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as EditProTransitionFragment).getActions().cancel()
        }

        @JvmStatic
        fun onClick59(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as EditProTransitionFragment).getActions().confirm()
        }

        @JvmStatic
        fun onClick60(listener: ACListenerS150S0100000_23_I1, view: View) {
            listener.target as VideoEffectFragment
            throw NullPointerException()
        }

        @JvmStatic
        fun onClick61(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as ResourcePresenter).getActions() as ResourceListConsumer).onReset.invoke()
        }

        @JvmStatic
        fun onClick62(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (((listener.target as ResourcePresenter).getStore().state as RetouchPanelState).panel.selection.hasSelection) {
                ((listener.target as ResourcePresenter).getActions() as ResourceListConsumer).onCompareOff.invoke()
                return
            }
            ((listener.target as ResourcePresenter).getActions() as ResourceListConsumer).onCompareOn.invoke()
        }

        @JvmStatic
        fun onClick63(listener: ACListenerS150S0100000_23_I1, view: View) {
            val scene = listener.target as ResourcePresenter
            scene.saveState()
            (scene.getActions() as ResourceListConsumer).onApply.invoke()
        }

        @JvmStatic
        fun onClick64(listener: ACListenerS150S0100000_23_I1, view: View) {
            val scene = listener.target as ResourcePresenter
            scene.saveState()
            (scene.getActions() as ResourceListConsumer).onApply.invoke()
        }

        @JvmStatic
        fun onClick65(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as ResourcePresenter).getActions() as ResourceListConsumer).onClose.invoke()
        }

        @JvmStatic
        fun onClick66(listener: ACListenerS150S0100000_23_I1, view: View) {
            val scene = listener.target as ResourcePresenter
            val model = BaseSceneFragment.getCurrentEditModel()
            val builder = StringBuilderPool.obtain().append("mobRetouchPopupShow clickFrom = ")
            val clickFrom = EditorPageType.EP_TOOLBAR
            LogHelper.logInfo(LogChannel.DEFAULT, "RetouchMobEvent", StringBuilderPool.release(builder.append(clickFrom.value)))
            val params = RetouchReporter.buildParams(model, RetouchReporter.defaultSource)
            params.put("click_from", clickFrom.value)
            EventTracker2.onEvent("retouch_popup_show", params.params)
            val activity = scene.activity
            val dialogBuilder = DialogBuilder3(activity)
            dialogBuilder.cancelable = false
            dialogBuilder.setTitle(2131834979)
            dialogBuilder.setMessage(2131834978)
            DialogHelper3.setActions(dialogBuilder, AwS557S0100000_23_I1(scene, 754))
            DialogShower(dialogBuilder).show()
        }

        @JvmStatic
        fun onClick67(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as ResourcePresenter).getActions() as ResourceListConsumer).onHelp.invoke()
        }

        @JvmStatic
        fun onClick68(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as SeekState).getActions() as CaptionFillerWordContentActions).onClose.invoke()
        }

        @JvmStatic
        fun onClick69(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (((listener.target as SeekState).getStore().state as CaptionFillerWordContentState).selectedWords.size > 0) {
                val seekState = listener.target as SeekState
                val themedContext = ThemedContext(seekState.requireSceneContext(), R.style.DialogTheme)
                val dialogBuilder = DialogBuilder3(themedContext)
                dialogBuilder.setMessage(2131834123)
                dialogBuilder.setButtons(AFwS191S0000000_23_I1.`get$arr$`(324))
                DialogHelper3.setActions(dialogBuilder, AwS557S0100000_23_I1(seekState, 762))
                DialogShower(dialogBuilder).show()
                seekState.reportDialog("show")
                return
            }
            ((listener.target as SeekState).getActions() as CaptionFillerWordContentActions).onDone.invoke()
        }

        @JvmStatic
        fun onClick70(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as CaptionFillerWordFragment).getActions() as CaptionFillerWordContentEvent).onBack.invoke()
        }

        @JvmStatic
        fun onClick71(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as CaptionFillerWordFragment).getActions() as CaptionFillerWordContentEvent).onBack.invoke()
        }

        @JvmStatic
        fun onClick72(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as CaptionFillerWordFragment).getActions() as CaptionFillerWordContentEvent).onShowTip
                .invoke((listener.target as CaptionFillerWordFragment).mView.findViewById<View>(R.id.tip_anchor))
        }

        @JvmStatic
        fun onClick73(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as CaptionFormatHeaderPanel).getActions() as CaptionFormatHeaderPanelActions).onBack.invoke()
        }

        @JvmStatic
        fun onClick74(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (((listener.target as TextCapitalizationFragment).getStore().state as RetryState).isApplied) {
                val mParentScene = (listener.target as TextCapitalizationFragment).mParentScene
                if (mParentScene != null) {
                    val mActivity = mParentScene.mActivity
                    if (mActivity != null) {
                        val builder = CreativeToastBuilder()
                        builder.messageRes(2131834834)
                        builder.icon(R.raw.icon_tick_circle_fill)
                        builder.iconColorRes(R.attr.toast_icon_color)
                        builder.isTuxToastLegacy(true)
                        ToastHelper10.showOnActivity(mActivity, 9013, builder)
                    }
                }
                return
            }
            val fragment = listener.target as TextCapitalizationFragment
            fragment.showCapitalizationOption(fragment.firstOption, fragment.firstCheck, AwS526S0100000_23_I1(fragment, 970))
        }

        @JvmStatic
        fun onClick75(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (((listener.target as TextCapitalizationFragment).getStore().state as RetryState).isApplied) {
                val mParentScene = (listener.target as TextCapitalizationFragment).mParentScene
                if (mParentScene != null) {
                    val mActivity = mParentScene.mActivity
                    if (mActivity != null) {
                        val builder = CreativeToastBuilder()
                        builder.messageRes(2131834834)
                        builder.icon(R.raw.icon_tick_circle_fill)
                        builder.iconColorRes(R.attr.toast_icon_color)
                        builder.isTuxToastLegacy(true)
                        ToastHelper10.showOnActivity(mActivity, 9013, builder)
                    }
                }
                return
            }
            val fragment = listener.target as TextCapitalizationFragment
            fragment.showCapitalizationOption(fragment.secondOption, fragment.secondCheck, AwS526S0100000_23_I1(fragment, 972))
        }

        @JvmStatic
        fun onClick76(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (((listener.target as TextCapitalizationFragment).getStore().state as RetryState).isApplied) {
                val mParentScene = (listener.target as TextCapitalizationFragment).mParentScene
                if (mParentScene != null) {
                    val mActivity = mParentScene.mActivity
                    if (mActivity != null) {
                        val builder = CreativeToastBuilder()
                        builder.messageRes(2131834834)
                        builder.icon(R.raw.icon_tick_circle_fill)
                        builder.iconColorRes(R.attr.toast_icon_color)
                        builder.isTuxToastLegacy(true)
                        ToastHelper10.showOnActivity(mActivity, 9013, builder)
                    }
                }
                return
            }
            val fragment = listener.target as TextCapitalizationFragment
            fragment.showCapitalizationOption(fragment.thirdOption, fragment.thirdCheck, AwS526S0100000_23_I1(fragment, 976))
        }

        @JvmStatic
        fun onClick77(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (((listener.target as TextCapitalizationFragment).getStore().state as RetryState).isApplied) {
                val mParentScene = (listener.target as TextCapitalizationFragment).mParentScene
                if (mParentScene != null) {
                    val mActivity = mParentScene.mActivity
                    if (mActivity != null) {
                        val builder = CreativeToastBuilder()
                        builder.messageRes(2131834834)
                        builder.icon(R.raw.icon_tick_circle_fill)
                        builder.iconColorRes(R.attr.toast_icon_color)
                        builder.isTuxToastLegacy(true)
                        ToastHelper10.showOnActivity(mActivity, 9013, builder)
                    }
                }
                return
            }
            val fragment = listener.target as TextCapitalizationFragment
            fragment.showCapitalizationOption(fragment.fourthOption, fragment.fourthCheck, AwS526S0100000_23_I1(fragment, 977))
        }

        @JvmStatic
        fun onClick78(listener: ACListenerS150S0100000_23_I1, view: View) {
            val fragment = listener.target as TextCapitalizationFragment
            val autoCapSwitch = fragment.autoCapSwitch
            val checked: Boolean? = if (autoCapSwitch != null) {
                autoCapSwitch.isChecked
            } else {
                val model = fragment.getViewModel().getEditModel()
                if (model != null) CaptionModelUtil.isAutoCapitalized(model) else null
            }
            (listener.target as TextCapitalizationFragment).autoCapSwitch?.setLoading(checked == true)
            ((listener.target as TextCapitalizationFragment).getActions() as CaptionPanelHost).onAutoCapChanged
                .invoke(checked == true)
            (listener.target as TextCapitalizationFragment).autoCapSwitch?.setLoading(false)
        }

        @JvmStatic
        fun onClick79(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as BulkEditPanel).getActions() as BulkEditCallbacks).onOpenEdit.invoke()
        }

        @JvmStatic
        fun onClick80(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as TimelineFragment).getActions() as TimelineViewModelState).onBack.invoke()
        }

        @JvmStatic
        fun onClick81(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as AsyncTasksPanelFragment).dismissWithReason("click_x")
        }

        @JvmStatic
        fun onClick82(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as WatermarkOption).optionListener?.close()
        }

        @JvmStatic
        fun onClick83(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as WatermarkOption).optionListener?.onEdit()
        }

        @JvmStatic
        fun onClick84(listener: ACListenerS150S0100000_23_I1, view: View) {
            val option = listener.target as WatermarkOption
            option.optionListener?.onSelect(option)
        }

        @JvmStatic
        fun onClick85(listener: ACListenerS150S0100000_23_I1, view: View) {
            val option = listener.target as WatermarkOption
            option.optionListener?.onSelect(option)
        }

        @JvmStatic
        fun onClick86(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as WatermarkOption).optionListener?.onRemove()
        }

        @JvmStatic
        fun onClick87(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as WatermarkOption).optionListener?.onMore()
        }

        @JvmStatic
        fun onClick88(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as ComponentHost3).getActions() as BottomBarTrigger).onTrigger.invoke()
        }

        @JvmStatic
        fun onClick89(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as ComponentHost3).getActions() as BottomBarTrigger).onTrigger.invoke()
        }

        @JvmStatic
        fun onClick90(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as FullScreenControlsFragment).getActions() as FullScreenCallbacks).onExit.invoke()
        }

        @JvmStatic
        fun onClick91(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (!((listener.target as FullScreenControlsFragment).getStore().state as FullScreenStates).enabled) {
                return
            }
            ((listener.target as FullScreenControlsFragment).getActions() as FullScreenCallbacks).onPrevious.invoke()
        }

        @JvmStatic
        fun onClick92(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as FullScreenControlsFragment).getActions() as FullScreenCallbacks).onToggle.invoke()
        }

        @JvmStatic
        fun onClick93(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as FullScreenControlsFragment).getActions() as FullScreenCallbacks).onToggle.invoke()
        }

        @JvmStatic
        fun onClick94(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (!((listener.target as FullScreenControlsFragment).getStore().state as FullScreenStates).enabled) {
                return
            }
            ((listener.target as FullScreenControlsFragment).getActions() as FullScreenCallbacks).onPrevious.invoke()
        }

        @JvmStatic
        fun onClick95(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (!((listener.target as FullScreenControlsFragment).getStore().state as FullScreenStates).enabled) {
                return
            }
            ((listener.target as FullScreenControlsFragment).getActions() as FullScreenCallbacks).onNext.invoke()
        }

        @JvmStatic
        fun onClick96(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (!((listener.target as AudioPanelScene).getStore().state as AudioPanelState).extendItem.enabled) {
                return
            }
            ((listener.target as AudioPanelScene).getActions() as AudioPanelSceneActions).extendController.trigger()
        }

        @JvmStatic
        fun onClick97(listener: ACListenerS150S0100000_23_I1, view: View) {
            if (!((listener.target as AudioPanelScene).getStore().state as AudioPanelState).muteItem.enabled) {
                return
            }
            val muted = ((listener.target as AudioPanelScene).getStore().state as AudioPanelState).muteItem.muted
            (listener.target as AudioPanelScene).muteClickListener.onAudioMuteClick(!muted, true)
        }

        @JvmStatic
        fun onClick98(listener: ACListenerS150S0100000_23_I1, view: View) {
            val editModel = EditModelHolder.get().getEditModel()
            if (editModel != null) {
                if (ProtectorFlags.isAiExtendAvailable(editModel)) {
                    AigcResultReporter.report(editModel, ReportSource.PANEL, ReportScene.AUDIO, false, AigcFeature.AI_EXTEND)
                }
            }
            ((listener.target as AudioPanelScene).getActions() as AudioPanelSceneActions).aiExtendController.open()
        }

        @JvmStatic
        fun onClick99(listener: ACListenerS150S0100000_23_I1, view: View) {
            GuideFlags.guideShown = true
            val tuxSheet = (listener.target as EditorProGuideFragment).tuxSheet
            if (tuxSheet != null) {
                tuxSheet.dismiss()
            }
            val pageHash = LifecycleScopeFactory.getPageHash((listener.target as EditorProGuideFragment).activity)
            val model = (listener.target as EditorProGuideFragment).publishEditModel
            EditLogger.logGuideClick(pageHash, model, "click_ok", 24)
        }

        @JvmStatic
        fun onClick100(listener: ACListenerS150S0100000_23_I1, view: View) {
            GuideFlags.guideShown = true
            val tuxSheet = (listener.target as EditorProGuideFragment).tuxSheet
            if (tuxSheet != null) {
                tuxSheet.dismiss()
            }
            val pageHash = LifecycleScopeFactory.getPageHash((listener.target as EditorProGuideFragment).activity)
            val model = (listener.target as EditorProGuideFragment).publishEditModel
            EditLogger.logGuideClick(pageHash, model, "click_x", 24)
        }

        @JvmStatic
        fun onClick101(listener: ACListenerS150S0100000_23_I1, view: View) {
            val onDismiss = (listener.target as app.ui.ActionCallbacks).onDismiss
            if (onDismiss != null) {
                onDismiss.invoke()
            }
        }

        @JvmStatic
        fun onClick102(listener: ACListenerS150S0100000_23_I1, view: View) {
            val onAction = (listener.target as app.ui.ActionCallbacks).onAction
            if (onAction != null) {
                onAction.invoke()
            }
        }

        @JvmStatic
        fun onClick103(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as EditorPanelView).close(true)
        }

        @JvmStatic
        fun onClick104(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as RefreshPanel).refreshController!!.refresh()
            (listener.target as RefreshPanel).setRefreshing(false)
            val panel = listener.target as RefreshPanel
            val model = panel.editModel
            val tabName = panel.tabName
            val params = EffectReport.buildParams(model)
            params.put("tab_name", tabName ?: "")
            params.putInt(1003, "scene_id")
            params.putInt(0, "is_editor_pro")
            params.putInt(0, "is_multi_track")
            params.put("creation_tool", "effect")
            params.put("entrance", "effect_entrance")
            EventReporter6.report("panel_refresh_click", params.params)
        }

        @JvmStatic
        fun onClick105(listener: ACListenerS150S0100000_23_I1, view: View) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(IoDispatcher.dispatcher),
                null,
                null,
                ExportBlock(listener.target as ExportOwner, null),
                3
            )
        }

        @JvmStatic
        fun onClick106(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as AnimatedView).animationView.cancelAnimation()
        }

        @JvmStatic
        fun onClick107(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as HdrSettingUnit).toggle()
            val checked = ((listener.target as HdrSettingUnit).getState() as HdrSettingState).checked
            (listener.target as HdrSettingUnit).keva.storeBoolean("keva_is_hdr_off", checked)
            HdrPlaybackConfig.hdrOff = checked
            val pairs = arrayOf(
                Pair("enter_method", "click_setting"),
                Pair("enter_from", "setting"),
                Pair("to_status", if (checked) "on" else "off")
            )
            EventTracker2.onEvent("change_hdr_playback_settings", MapUtils2.mapOfPairs(*pairs))
        }

        @JvmStatic
        fun onClick108(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as EffectTabHost).setExpanded(false)
        }

        @JvmStatic
        fun onClick109(listener: ACListenerS150S0100000_23_I1, view: View) {
            val onMoreClick = (listener.target as ResourceListAdapter).config.callbacks.onMoreClick
            if (onMoreClick != null) {
                onMoreClick.invoke()
            }
        }

        @JvmStatic
        fun onClick110(listener: ACListenerS150S0100000_23_I1, view: View) {
            val selectedBeat = (listener.target as AudioBeatsPanelFragment).getBeatsView().getSelectedBeat()
            if (selectedBeat == null) {
                val fragment = listener.target as AudioBeatsPanelFragment
                val model = fragment.getEditModel()
                if (model != null) {
                    val params = EditorLogger.buildBaseParams(-1L, model, fragment.editorContext, Pair(-1, -1))
                    params.put("is_from_create_template", if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0")
                    params.put("is_editor_pro", "1")
                    params.put("is_add_or_delete", "1")
                    EventTracker2.onEvent("beats_click", params.params)
                }
                val curTrackTime = fragment.getBeatsView().getCurTrackTime()
                val info = BeatInfo(curTrackTime, 0, 0.0f, 0)
                @Suppress("UNCHECKED_CAST")
                val beats = fragment.beats as ArrayList<BeatInfo>
                // Insert before the first beat that comes later, otherwise append.
                var index = 0
                var inserted = false
                for (beat in beats) {
                    if (curTrackTime < beat.timestampInMS) {
                        ListProtector.add(fragment.beats, index, info)
                        inserted = true
                        break
                    }
                    index++
                }
                if (!inserted) {
                    beats.add(info)
                }
                fragment.getBeatsView().setBeats(ListUtils3.toList(fragment.beats))
                fragment.refreshBeatState(false)
                fragment.getBeatsViewModel().onBeatsChanged(ListUtils3.toList(fragment.beats), BeatAction.ADD_BEAT)
                if (beats.isEmpty()) {
                    val clearButton = fragment.getClearButton()
                    if (clearButton != null) {
                        clearButton.isEnabled = false
                    }
                    val layout = fragment.getClearButton()
                    if (layout != null) {
                        ViewUtils.setAlphaSafe(layout, 0.34f)
                    }
                    return
                }
                val clearButton = fragment.getClearButton()
                if (clearButton != null) {
                    clearButton.isEnabled = true
                }
                val layout = fragment.getClearButton()
                if (layout != null) {
                    ViewUtils.setAlphaSafe(layout, 1.0f)
                }
                return
            }
            val fragment = listener.target as AudioBeatsPanelFragment
            val first = selectedBeat.first
            val model = fragment.getEditModel()
            if (model != null) {
                val params = EditorLogger.buildBaseParams(-1L, model, fragment.editorContext, Pair(-1, -1))
                params.put("is_from_create_template", if (model.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0")
                params.put("is_editor_pro", "1")
                params.put("is_add_or_delete", "0")
                EventTracker2.onEvent("beats_click", params.params)
            }
            @Suppress("UNCHECKED_CAST")
            val beats = fragment.beats as ArrayList<BeatInfo>
            beats.remove(first)
            fragment.getBeatsView().setBeats(ListUtils3.toList(fragment.beats))
            fragment.refreshBeatState(false)
            fragment.getBeatsViewModel().onBeatsChanged(ListUtils3.toList(fragment.beats), BeatAction.DELETE_BEAT)
            if (beats.isEmpty()) {
                val clearButton = fragment.getClearButton()
                if (clearButton != null) {
                    clearButton.isEnabled = false
                }
                val layout = fragment.getClearButton()
                if (layout != null) {
                    ViewUtils.setAlphaSafe(layout, 0.34f)
                }
            } else {
                val clearButton = fragment.getClearButton()
                if (clearButton != null) {
                    clearButton.isEnabled = true
                }
                val layout = fragment.getClearButton()
                if (layout != null) {
                    ViewUtils.setAlphaSafe(layout, 1.0f)
                }
            }
        }

        @JvmStatic
        fun onClick111(listener: ACListenerS150S0100000_23_I1, view: View) {
            val previousBeatIndex = (listener.target as AudioBeatsPanelFragment).getBeatsView().getPreviousBeatIndex()
            if (previousBeatIndex >= 0 && previousBeatIndex < (listener.target as AudioBeatsPanelFragment).beats.size) {
                val timestampInMS = ListProtector.get((listener.target as AudioBeatsPanelFragment).beats, previousBeatIndex).timestampInMS
                val model = (listener.target as AudioBeatsPanelFragment).getEditModel()
                if (model != null) {
                    BeatsReporter.reportJump(model, (listener.target as AudioBeatsPanelFragment).editorContext, "last")
                }
                (listener.target as AudioBeatsPanelFragment).seekToBeat(timestampInMS, false)
            }
        }

        @JvmStatic
        fun onClick112(listener: ACListenerS150S0100000_23_I1, view: View) {
            val nextBeatIndex = (listener.target as AudioBeatsPanelFragment).getBeatsView().getNextBeatIndex()
            if (nextBeatIndex >= 0 && nextBeatIndex < (listener.target as AudioBeatsPanelFragment).beats.size) {
                val timestampInMS = ListProtector.get((listener.target as AudioBeatsPanelFragment).beats, nextBeatIndex).timestampInMS
                val model = (listener.target as AudioBeatsPanelFragment).getEditModel()
                if (model != null) {
                    BeatsReporter.reportJump(model, (listener.target as AudioBeatsPanelFragment).editorContext, "next")
                }
                (listener.target as AudioBeatsPanelFragment).seekToBeat(timestampInMS, true)
            }
        }

        @JvmStatic
        fun onClick113(listener: ACListenerS150S0100000_23_I1, view: View) {
            val scene = listener.target as AudioBeatsPanelFragment
            scene.autoBeatEnabled = scene.getAutoBeatSwitch().isChecked
            val scene1 = listener.target as AudioBeatsPanelFragment
            if (scene1.autoBeatEnabled) {
                val model = scene1.getEditModel()
                if (model != null) {
                    BeatsReporter.reportAutoBeat(1, model, (listener.target as AudioBeatsPanelFragment).editorContext)
                }
                if ((listener.target as AudioBeatsPanelFragment).detectedBeats.isEmpty()) {
                    val scene2 = listener.target as AudioBeatsPanelFragment
                    val editorContext = scene2.editorContext
                    val mainSegment = editorContext?.getSelectedSlot()?.mainSegment
                    val audio = NLESegmentAudio.dynamicCast(mainSegment)
                    if (audio != null) {
                        val detector = scene2.getBeatDetector()
                        if (detector != null) {
                            detector.detect(
                                audio,
                                AwS526S0100000_23_I1(scene2, 1588),
                                BeatProgressCallback(scene2),
                                BeatResultCallback(scene2),
                                BeatAlgorithm.BEATS_ALG_ONSET,
                                BeatSuccessCallback(scene2),
                                BeatErrorCallback(scene2)
                            )
                        }
                    }
                    return
                }
                val scene2 = listener.target as AudioBeatsPanelFragment
                scene2.getBeatsView().showBeats(scene2.detectedBeats, AwS557S0100000_23_I1(scene2, 1048))
                return
            }
            if (scene1.isDetecting) {
                val detector = scene1.getBeatDetector()
                if (detector != null) {
                    detector.cancel()
                }
                return
            }
            val model = scene1.getEditModel()
            if (model != null) {
                BeatsReporter.reportAutoBeat(0, model, (listener.target as AudioBeatsPanelFragment).editorContext)
            }
            val scene2 = listener.target as AudioBeatsPanelFragment
            scene2.getBeatsView().clearBeats(AwS557S0100000_23_I1(scene2, 1049), false)
        }

        @JvmStatic
        fun onClick114(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as DTResourcePanelFragment).closePanel()
        }

        @JvmStatic
        fun onClick115(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as DTResourcePanelFragment).applyAndClose(true)
        }

        @JvmStatic
        fun onClick116(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as DTResourcePanelFragment).applyAndClose(false)
        }

        @JvmStatic
        fun onClick117(listener: ACListenerS150S0100000_23_I1, view: View) {
            if ((listener.target as DTResourcePanelFragment).isResetEnabled()) {
                val activity = (listener.target as DTResourcePanelFragment).activity
                if (activity != null) {
                    val builder = CreativeToastBuilder()
                    builder.messageRes(2131834183)
                    ToastHelper10.showOnActivity(activity, 1057, builder)
                }
                val editorContext = (listener.target as DTResourcePanelFragment).editorContext
                if (editorContext != null) {
                    val player = editorContext.getPlayer()
                    if (player != null) {
                        player.seekTo(0L)
                        player.setPlaying(false)
                    }
                }
            }
        }

        @JvmStatic
        fun onClick118(listener: ACListenerS150S0100000_23_I1, view: View) {
            val clickHandler = (listener.target as TimelineSceneHost).clickHandler
            if (clickHandler != null) {
                clickHandler.handle()
            }
        }

        @JvmStatic
        fun onClick119(listener: ACListenerS150S0100000_23_I1, view: View) {
            val dispatcher = (listener.target as CaptionPanelController).selectDispatcher
            if (dispatcher != null) {
                dispatcher.dispatch(EmptyCallback())
            }
            (listener.target as CaptionPanelController).host.panel.close()
            if (InlineCaptionFlags.isEnabled()) {
                val editorContext = (listener.target as CaptionPanelController).host.editorContext
                if (editorContext != null) {
                    val params = SlotEditParams(null, 0, null, false, 0, 254)
                    editorContext.getEventBus().post(params, "select_slot_event", false)
                }
            }
        }

        @JvmStatic
        fun onClick120(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as CaptionPanelController).showPanel(null)
        }

        @JvmStatic
        fun onClick121(listener: ACListenerS150S0100000_23_I1, view: View) {
            val dispatcher = (listener.target as CaptionPanelController).closeDispatcher
            if (dispatcher != null) {
                dispatcher.dispatch(EmptyCallback())
            }
            (listener.target as CaptionPanelController).host.panel.close()
        }

        @JvmStatic
        fun onClick122(listener: ACListenerS150S0100000_23_I1, view: View) {
            val dispatcher = (listener.target as CaptionPanelController).closeDispatcher
            if (dispatcher != null) {
                dispatcher.dispatch(EmptyCallback())
            }
            (listener.target as CaptionPanelController).setLoading(true)
            val controller = listener.target as CaptionPanelController
            val host = controller.host
            val captionViewModel = host.captionViewModel
            val captionTask = captionViewModel.captionTask
            if (captionTask != null) {
                val languageCode = captionViewModel.getLanguageCode(host.languageState.code)
                val editorContext = controller.host.editorContext
                val model = if (editorContext != null) NleModelExtractor.getNleModel(editorContext) else null
                val eligible = CaptionEligibility.isEligible(controller.host.editModel) && NleTitleResolver.isSupported(languageCode)
                val editModel = controller.host.editModel
                val karaoke = editModel != null && CaptionModelUtil.isKaraokeCaption(editModel)
                val recognizeType = if (CaptionBigTitle.isEnabled(controller.host.editModel)) "big_caption" else null
                captionTask.recognize(languageCode, model, false, eligible, karaoke, recognizeType)
            }
            val editModel1 = (listener.target as CaptionPanelController).host.editModel
            if (editModel1 != null) {
                EventTracker2.onEvent("retry_auto_subtitle", PublishParamsFactory.buildParams(0, editModel1, "").params)
            }
        }

        @JvmStatic
        fun onClick123(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as CaptionSceneHost).panel.dismiss()
        }

        @JvmStatic
        fun onClick124(listener: ACListenerS150S0100000_23_I1, view: View) {
            val checkListener = (listener.target as CaptionViewHolder).checkListener
            if (checkListener != null) {
                checkListener.onCheckedChanged((view as CompoundButton).isChecked)
            }
        }

        @JvmStatic
        fun onClick125(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as AudioRecordFragment).stopRecording()
            val fragment = listener.target as AudioRecordFragment
            if (fragment.getRecordState().fromTimeline) {
                val showType = fragment.trackController?.getTrackShowType()?.current()
                if (showType == TrackShowType.NORMAL) {
                    val editorHost = fragment.editorHost
                    if (editorHost != null) {
                        val toolbar = ToolbarResolver.getToolbar(editorHost)
                        if (toolbar != null) {
                            val bottomBar = toolbar.getBottomBar()
                            if (bottomBar != null) {
                                bottomBar.selectItem("bottom_item_root_sound")
                            }
                        }
                    }
                }
            }
            val model = (listener.target as AudioRecordFragment).getEditModel()
            if (model != null) {
                val editorContext = (listener.target as AudioRecordFragment).editorContext
                val params = EditorLogger.buildBaseParams(-1L, model, editorContext, Pair(-1, -1))
                params.put("enter_from", model.getEnterFrom())
                val musicId = if (editorContext != null) {
                    NodeResolver.getSelectedNode(editorContext)?.getExtra("ep_audio_music_id")
                } else {
                    null
                }
                params.put("music_id", musicId ?: "")
                params.put("is_editor_pro", "1")
                EventTracker2.onEvent("record_dub_done", params.params)
            }
        }

        @JvmStatic
        fun onClick126(listener: ACListenerS150S0100000_23_I1, view: View) {
            val fragment = listener.target as AudioRecordFragment
            val noiseButton = fragment.noiseReductionButton
            val enabled = !(noiseButton?.isSelected ?: false)
            val noiseButton2 = fragment.noiseReductionButton
            if (noiseButton2 != null) {
                noiseButton2.isSelected = enabled
            }
            val model = fragment.getEditModel()
            if (model != null) {
                val editorContext = fragment.editorContext
                val params = EditorLogger.buildBaseParams(-1L, model, editorContext, Pair(-1, -1))
                params.put("enter_from", model.getEnterFrom())
                val musicId = if (editorContext != null) {
                    NodeResolver.getSelectedNode(editorContext)?.getExtra("ep_audio_music_id")
                } else {
                    null
                }
                params.put("music_id", musicId ?: "")
                params.put("reduce_noise_switch", if (enabled) "on" else "off")
                params.put("is_editor_pro", "1")
                EventTracker2.onEvent("record_reduce_noise_click", params.params)
            }
        }

        @JvmStatic
        fun onClick127(listener: ACListenerS150S0100000_23_I1, view: View) {
            (listener.target as ToolbarSection).collapse()
        }

        @JvmStatic
        fun onClick128(listener: ACListenerS150S0100000_23_I1, view: View) {
            val section = listener.target as ToolbarSection
            if (section.expanded) {
                section.collapse()
                return
            }
            section.expand()
        }

        @JvmStatic
        fun onClick129(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as SlotUiHost).getActions() as SlotUiActions).onConfirm.invoke()
        }

        @JvmStatic
        fun onClick130(listener: ACListenerS150S0100000_23_I1, view: View) {
            ((listener.target as SlotUiHost).getActions() as SlotUiActions).onCancel.invoke()
        }
    }
}
