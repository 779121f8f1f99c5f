package observers

import X._059h
import android.content.Intent
import android.view.View
import app.ui.ActionEvent8
import app.ui.AddYoursUtils
import app.ui.AudioRecordOpener
import app.ui.AutoCutCallback
import app.ui.AutoCutComponent
import app.ui.AutoCutContextFactory
import app.ui.AutoCutItemFactory
import app.ui.AutoCutSource
import app.ui.AutoCutSourceHelper
import app.ui.AutoCutThemeHelper
import app.ui.ClipListState
import app.ui.CompletionPanelExperiment
import app.ui.EditAutoCutComponent
import app.ui.EditOriginHelper
import app.ui.EffectPluginChecker
import app.ui.FeatureToggle
import app.ui.FilterApi
import app.ui.ListUtils3
import app.ui.Logger11
import app.ui.LogTag2
import app.ui.NleFeatureFlag
import app.ui.NleModelExtractor
import app.ui.RecordActionEvent
import app.ui.RecordPresenter2
import app.ui.RecordSpeedController
import app.ui.ServiceHost2
import app.ui.ServiceLocator5
import app.ui.SpeedController2
import app.ui.StickerCallback
import app.ui.StickerModel2
import app.ui.StickerPanelHost
import app.ui.StickerSaveParams
import app.ui.StickerType
import app.ui.TaskExecutor
import app.ui.TemplateType
import app.ui.ThreadOptFlag
import app.ui.ValueObserver
import beauty.BeautyPanelHost
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.creative.model.AutoPickTemplateDraft
import com.ss.android.ugc.aweme.creative.model.aichateditor.AIChatEditorConversationContext
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.MusicComponent
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import app.ui.ChangeCameraSpecComponent
import com.ss.android.ugc.aweme.shortvideo.component.RecordPageComponent
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.ExteriorVideoRecordScene
import com.ss.android.ugc.aweme.sticker.view.internal.search.TTSearchStickerViewModel
import kotlin.Pair
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.math.abs

open class ObserverAdapter : ValueObserver {

    @JvmField
    var target: Any? = null

    companion object {
        @JvmStatic
        fun onChanged77(adapter: ObserverAdapter, a: Any?) {
            val t: ClipListState = a as ClipListState? ?: return
            val music: AVMusic? = (adapter.target as RecordPresenter2).getShortVideoContext().creativeModel.musicBuzModel.extractAVMusic()
            val shootDuration = if ((adapter.target as RecordPresenter2).getShortVideoContext().cameraComponentModel.mCurrentDurationMode) RecordPresenter2.LONG_DURATION_LIMIT else 15000L
            val shouldDisableRecord = (t.totalDuration == 0L && t.speedModels.isEmpty()) &&
                    !(adapter.target as RecordPresenter2).getShortVideoContext().cameraComponentModel.isRetakeMode &&
                    !(adapter.target as RecordPresenter2).getShortVideoContext().cameraComponentModel.isEditorProRecordMode &&
                    music != null &&
                    (music.shootDuration > shootDuration || abs(music.shootDuration - music.duration) >= 1000)
            (adapter.target as RecordPresenter2).setRecordEnabled(shouldDisableRecord)
        }

        @JvmStatic
        fun onChanged78(adapter: ObserverAdapter, a: Any?) {
            (adapter.target as RecordPresenter2).setRecordEnabled(false)
        }

        @JvmStatic
        fun onChanged79(adapter: ObserverAdapter, a: Any?) {
            val t = a as Boolean
            if (t) {
                (adapter.target as RecordPresenter2).setRecordEnabled(false)
            }
        }

        @JvmStatic
        fun onChanged8(adapter: ObserverAdapter, a: Any?) {
            (adapter.target as ServiceHost2).getDiContainer().removeService(BeautyPanelHost::class.java)
            (adapter.target as ServiceHost2).getDiContainer().removeService(FilterApi::class.java)
        }

        @JvmStatic
        fun onChanged80(adapter: ObserverAdapter, a: Any?) {
            val timeSpeeds = (adapter.target as RecordPresenter2).getShortVideoContext().getRetakeVideoContext()
            // A retake with more than one recorded segment leaves the state untouched
            if (timeSpeeds == null || timeSpeeds.recordData == null || timeSpeeds.recordData.getSegmentData() == null || timeSpeeds.recordData.getSegmentData().size <= 1) {
                if ((adapter.target as RecordPresenter2).getShortVideoContext().getTimeSpeedModels().isEmpty()) {
                    if (!(adapter.target as RecordPresenter2).getShortVideoContext().hasRecordedSegments()) {
                        (adapter.target as RecordPresenter2).setRecordEnabled(
                            !(adapter.target as RecordPresenter2).getShortVideoContext().cameraComponentModel.isRetakeMode &&
                                    !(adapter.target as RecordPresenter2).getShortVideoContext().cameraComponentModel.isEditorProRecordMode
                        )
                    }
                    (adapter.target as RecordPresenter2).refreshLayout()
                }
            }
        }

        @JvmStatic
        fun onChanged81(adapter: ObserverAdapter, a: Any?) {
            val t = a as Boolean
            if (t) {
                ServiceLocator5.getInstance().getPanelService().setVisible(true)
                (adapter.target as RecordSpeedController).sizeEvent.setValue(View.VISIBLE)
                (adapter.target as RecordSpeedController).setSpeedGroupShown(true)
            } else {
                ServiceLocator5.getInstance().getPanelService().setVisible(false)
                (adapter.target as RecordSpeedController).sizeEvent.setValue(View.GONE)
                (adapter.target as RecordSpeedController).setSpeedGroupShown(false)
            }
        }

        @JvmStatic
        fun onChanged82(adapter: ObserverAdapter, a: Any?) {
            val t = a as Boolean
            if (t) {
                if ((adapter.target as RecordSpeedController).recordSpeedVisible.getValue()) {
                    (adapter.target as RecordSpeedController).setSpeedGroupShown(true)
                }
            } else {
                (adapter.target as RecordSpeedController).setSpeedGroupShown(false)
            }
        }

        @JvmStatic
        fun onChanged83(adapter: ObserverAdapter, a: Any?) {
            val items = (adapter.target as StickerPanelHost).getStickerItem(StickerType.LIVE_EVENT_COUNTDOWN)
            ListUtils3.firstOrNull(items)?.setVisible(false)
        }

        @JvmStatic
        fun onChanged84(adapter: ObserverAdapter, a: Any?) {
            val items = (adapter.target as StickerPanelHost).getStickerItem(StickerType.LIVE_EVENT_COUNTDOWN)
            ListUtils3.firstOrNull(items)?.setVisible(true)
        }

        @JvmStatic
        fun onChanged85(adapter: ObserverAdapter, a: Any?) {
            val event = a as ActionEvent8?
            (adapter.target as MusicComponent).onActionEvent(event)
        }

        @JvmStatic
        fun onChanged86(adapter: ObserverAdapter, a: Any?) {
            (adapter.target as MusicComponent).refresh()
        }

        @JvmStatic
        fun onChanged87(adapter: ObserverAdapter, a: Any?) {
            (adapter.target as SpeedController2).setSpeedEnabled(false)
        }

        @JvmStatic
        fun onChanged88(adapter: ObserverAdapter, a: Any?) {
            (adapter.target as SpeedController2).setSpeedEnabled((adapter.target as SpeedController2).defaultSpeed)
        }

        @JvmStatic
        fun onChanged89(adapter: ObserverAdapter, a: Any?) {
            val t: ClipListState? = a as ClipListState?
            if (t?.speedModels?.isEmpty() == true && t.totalDuration == 0L && t.hasLoop) {
                (adapter.target as SpeedController2).setSpeedEnabled((adapter.target as SpeedController2).defaultSpeed)
            }
        }

        @JvmStatic
        fun onChanged9(adapter: ObserverAdapter, a: Any?) {
            if (a == true) {
                (adapter.target as ServiceHost2).getDiContainer().removeService(BeautyPanelHost::class.java)
                (adapter.target as ServiceHost2).getDiContainer().removeService(FilterApi::class.java)
            }
        }

        @JvmStatic
        fun onChanged90(adapter: ObserverAdapter, a: Any?) {
            if (a == true) {
                (adapter.target as TTSearchStickerViewModel).markShown()
            }
        }

        @JvmStatic
        fun onChanged91(adapter: ObserverAdapter, a: Any?) {
            val t = a as Pair<Boolean, Boolean>?
            t?.let {
                (adapter.target as AutoCutComponent).setLoadingVisible(it.first, it.second)
            }
        }

        @JvmStatic
        fun onChanged92(adapter: ObserverAdapter, a: Any?) {
            (adapter.target as EditAutoCutComponent).updateTabSelection(AFwS185S0000000_20_I1.`get$arr$`(109))

            val autoPickInfos: List<AutoPickTemplateDraft> = (adapter.target as EditAutoCutComponent).getPublishModel().creativeModel.autoPickModel.templateInfos
            val autoCutItems = (adapter.target as EditAutoCutComponent).getPublishModel().creativeModel.autoCutModel.templateList
            val hasMixEntry = autoCutItems.any { item ->
                item.getSource() == AutoCutSource.MIX_EDITING &&
                        (item.templateType == TemplateType.AUTO_PICK_TEMPLATE.value || item.templateType == TemplateType.PUGC_TEMPLATE.value)
            }

            if (!autoPickInfos.isEmpty() && !hasMixEntry) {
                var maxInsertCount = Int.MAX_VALUE
                var shouldSkipInsert = false
                // Without the completion panel an original draft takes one theme at most, and none if it already has one
                if (!CompletionPanelExperiment.isCompletionPanelEnabled() &&
                    EditOriginHelper.isOrigin((adapter.target as EditAutoCutComponent).getPublishModel(), false)
                ) {
                    if (AutoCutThemeHelper.findTheme((adapter.target as EditAutoCutComponent).getPublishModel().creativeModel) != null) {
                        shouldSkipInsert = true
                    } else {
                        maxInsertCount = 1
                    }
                }

                if (!shouldSkipInsert) {
                    val currentItems = (adapter.target as EditAutoCutComponent).getPublishModel().creativeModel.autoCutModel.templateList
                    val existingIds = ListUtils3.toSet(currentItems.map { it.templateId })
                    val filtered = autoPickInfos.filter { !existingIds.contains(it.taskId) && it.nleDraft.length > 0 }
                    val sliced = ListUtils3.take(filtered, maxInsertCount)
                    val firstDifferentSource: AutoPickTemplateDraft? = sliced.firstOrNull { it.getSource() != "chat" }

                    val newThemes = sliced.mapIndexed { index, template ->
                        AutoCutItemFactory.create(template, index)
                    }
                    if (!newThemes.isEmpty()) {
                        currentItems.addAll(0, newThemes)
                        if (firstDifferentSource != null) {
                            val insertIndex = sliced.indexOf(firstDifferentSource)
                            AutoCutSourceHelper.insertTheme(
                                (adapter.target as EditAutoCutComponent).getPublishModel().creativeModel.autoCutModel,
                                insertIndex,
                                ListProtector.get(newThemes, insertIndex) as AutoCutThemeData
                            )
                        } else {
                            val conversationContext: AIChatEditorConversationContext? = (adapter.target as EditAutoCutComponent).getPublishModel().creativeModel.aiChatEditorConversationContext
                            if (conversationContext != null && conversationContext.isFromChatResult) {
                                AutoCutSourceHelper.insertTheme(
                                    (adapter.target as EditAutoCutComponent).getPublishModel().creativeModel.autoCutModel,
                                    0,
                                    ListProtector.get(newThemes, 0) as AutoCutThemeData
                                )
                            }
                        }
                    }
                }
            }

            if (!NleFeatureFlag.isEnabled()) {
                val shortVideoContext = AutoCutContextFactory.create(
                    (adapter.target as EditAutoCutComponent).getActivity(),
                    (adapter.target as EditAutoCutComponent).getPublishModel(),
                    (adapter.target as EditAutoCutComponent).serviceLocator,
                    true
                )
                (adapter.target as EditAutoCutComponent).getPublishModel().creativeModel.autoCutModel.curMediaList = AutoCutSourceHelper.toMediaList(shortVideoContext.mediaList)
            } else {
                var clonedModel: NLEModel? = null
                if (ThreadOptFlag.isEnabled()) {
                    val caption = (adapter.target as EditAutoCutComponent).getEditorSession().getCaptionSource()
                    if (caption != null) {
                        val captionModel = NleModelExtractor.extract(caption.getRootNode())
                        clonedModel = captionModel?.deepClone()?.let { NLEModel.dynamicCast(it) }
                    }
                }
                if (ThreadOptFlag.isEnabled()) {
                    Logger11.log(LogTag2.THREAD_OPT, "ThreadOpt", "getNLEModel")
                }
                TaskExecutor.submit(NleModelCallable((adapter.target as EditAutoCutComponent), clonedModel, 4))
                    .continueWith(AutoCutCallback(adapter.target as EditAutoCutComponent), TaskExecutor.EXECUTOR)
            }
        }

        @JvmStatic
        fun onChanged93(adapter: ObserverAdapter, a: Any?) {
            val t = a as Pair<Boolean, Boolean>?
            t?.let {
                (adapter.target as EditAutoCutComponent).setLoadingVisible(it.first, it.second)
            }
        }

        @JvmStatic
        fun onChanged94(adapter: ObserverAdapter, a: Any?) {
            val t = a as ActionEvent8
            if (!t.isForced && t.newValue == (adapter.target as ChangeCameraSpecComponent).lastCameraSpec) {
                return
            }
            (adapter.target as ChangeCameraSpecComponent).tabPair = Pair<String?, String?>(
                (adapter.target as ChangeCameraSpecComponent).normalizeTab(t.oldValue as? String),
                (adapter.target as ChangeCameraSpecComponent).normalizeTab(t.newValue as? String)
            )
            (adapter.target as ChangeCameraSpecComponent).lastCameraSpec = t.extra as? String
        }

        @JvmStatic
        fun onChanged95(adapter: ObserverAdapter, a: Any?) {
            val event = a as _059h<*, *, *>?
            if (event != null && (event.first as Number).toInt() == 12344) {
                (adapter.target as RecordPageComponent).recordTime = (event.third as Intent?)?.getLongExtra("edit_to_record_time", -1L) ?: -1L
            }
        }

        @JvmStatic
        fun onChanged96(adapter: ObserverAdapter, a: Any?) {
            val t = a as ActionEvent8
            val newValue = t.newValue.toString()
            val isCoverTab = newValue == (adapter.target as ExteriorVideoRecordScene).getString(2131847328) ||
                    newValue == (adapter.target as ExteriorVideoRecordScene).getString(2131847331) ||
                    newValue == (adapter.target as ExteriorVideoRecordScene).getString(2131847329) ||
                    newValue == (adapter.target as ExteriorVideoRecordScene).getString(2131847344)
            if ((adapter.target as ExteriorVideoRecordScene).isRecordingEnabled) {
                AudioRecordOpener.open((adapter.target as ExteriorVideoRecordScene).recordControl, isCoverTab)
            }
            if (adapter.matchesStoryTab(t.oldValue?.toString()) || adapter.matchesStoryTab(newValue)) {
                (adapter.target as ExteriorVideoRecordScene).tabContext.isStoryOrPhotoTab = adapter.matchesStoryTab(newValue)
                if ((adapter.target as ExteriorVideoRecordScene).isRecordingEnabled && (FeatureToggle.isEnabled() || EffectPluginChecker.checkPluginInstalled())) {
                    (adapter.target as ExteriorVideoRecordScene).getStickerComponent().getStickerService().getStickerRepository().addCallback(StickerCallback())
                }
            }
        }

        @JvmStatic
        fun onChanged97(adapter: ObserverAdapter, a: Any?) {
            if (a == true) {
                (adapter.target as StickerModel2).getRecordControlApi().setFlag(true)
            }
        }

        @JvmStatic
        fun onChanged98(adapter: ObserverAdapter, a: Any?) {
            val t: StickerSaveParams = a as StickerSaveParams
            val context = (adapter.target as StickerModel2).getShortVideoContext()
            var isAddYours = false
            if (AddYoursUtils.isAddYoursEntry(context) ||
                AddYoursUtils.isAddYoursReply((adapter.target as StickerModel2).getShortVideoContext()) ||
                (adapter.target as StickerModel2).getShortVideoContext().shootMode == 29
            ) {
                isAddYours = true
            }

            if (t.isRecording && isAddYours) {
                if ((adapter.target as StickerModel2).getShortVideoContext().isRecordLocked()) {
                    (adapter.target as StickerModel2).getRecordControlApi().setRecording(true, false, true)
                } else {
                    (adapter.target as StickerModel2).getRecordControlApi().dispatchEvent(RecordActionEvent("stop_record"))
                }
            } else if ((adapter.target as StickerModel2).getShortVideoContext().cameraComponentModel.isEditorProRecordMode &&
                (adapter.target as StickerModel2).getShortVideoContext().cameraComponentModel.enableRecordingMp4
            ) {
                (adapter.target as StickerModel2).getRecordControlApi().dispatchEvent(RecordActionEvent("stop_record"))
            } else if ((adapter.target as StickerModel2).getShortVideoContext().isXMode() &&
                (adapter.target as StickerModel2).getShortVideoContext().cameraComponentModel.enableRecordingMp4
            ) {
                (adapter.target as StickerModel2).getRecordControlApi().dispatchEvent(RecordActionEvent("stop_record"))
            }
        }

        @JvmStatic
        fun onChanged99(adapter: ObserverAdapter, a: Any?) {
            val t = a as Boolean?
            val shortVideoContext = (adapter.target as StickerModel2).getShortVideoContext()
            for (model in shortVideoContext.getTimeSpeedModels()) {
                shortVideoContext.removeTimeSpeed(model)
            }
            (adapter.target as StickerModel2).getRecordControlApi().setRecording(t!!, false, true)
            (adapter.target as StickerModel2).getRecordControlApi().sendEvent(StickerSaveParams("reset progress").also { it.mode = 3 })
            val recordContext = (adapter.target as StickerModel2).getShortVideoContext().cameraComponentModel.recordContext
            recordContext.filterLabels.reset()
            recordContext.filterIds.reset()
            recordContext.filterValues.reset()
            (adapter.target as StickerModel2).getShortVideoContext().creativeModel.nowsShootModel = null
        }
    }

    fun matchesStoryTab(value: String?): Boolean {
        return listOf(
            (target as ExteriorVideoRecordScene).getString(2131847335),
            (target as ExteriorVideoRecordScene).getString(2131847337),
            (target as ExteriorVideoRecordScene).getString(2131847334),
            (target as ExteriorVideoRecordScene).getString(2131847333),
            (target as ExteriorVideoRecordScene).getString(2131847344),
            "RecordBottomStory",
            "RecordBottomDMCamera"
        ).contains(value)
    }
}
