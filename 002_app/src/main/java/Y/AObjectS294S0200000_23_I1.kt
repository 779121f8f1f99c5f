package Y

import app.ui.AdvancedEditChecker
import app.ui.AiCaptionScene
import app.ui.AudioSession2
import app.ui.AutoCutState
import app.ui.AutoPickHelper2
import app.ui.BooleanRef
import app.ui.CaptionRequestHolder
import app.ui.CaptionRequestJob
import app.ui.ClipState
import app.ui.CommitMode
import app.ui.ContactStateHolder
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.CoverEditContext
import app.ui.CreativeModelMapper2
import app.ui.Dimens
import app.ui.Dispatchers2
import app.ui.DubType
import app.ui.EditAdjustClipsLogicComponent
import app.ui.EditCutMusicApi
import app.ui.EditLogTag
import app.ui.EditLogger
import app.ui.EditLogger3
import app.ui.EditModelChecker2
import app.ui.EditRootScene
import app.ui.EditRootSceneHolder
import app.ui.EditStickerApi
import app.ui.EditorContext
import app.ui.EditorHost3
import app.ui.EditorLogger
import app.ui.EditorProApi
import app.ui.EditorProPrefs
import app.ui.EditorState4
import app.ui.EventTracker2
import app.ui.FlagHolder
import app.ui.HandlerHolder
import app.ui.LifecycleOwner2
import app.ui.ListUtils3
import app.ui.MemeAudioController
import app.ui.MultiMusicGuideChecker
import app.ui.MusicTrackInfo
import app.ui.NleEditorWrapper
import app.ui.NleModelExtractor
import app.ui.ObjectRef
import app.ui.PopupDialog
import app.ui.ProgressState
import app.ui.PublishUtils
import app.ui.RootGuideHolder
import app.ui.SlideAnimationListener
import app.ui.SlideInterpolator
import app.ui.StickerDataMapper
import app.ui.StickerDataSelector
import app.ui.StickerDelegate
import app.ui.StickerListUtils
import app.ui.StickerType
import app.ui.StickerValidator
import app.ui.StoryEditScene
import app.ui.StringBuilderUtils
import app.ui.StringUtils4
import app.ui.TextDataMapper
import app.ui.TextDataSelector
import app.ui.TextEditorHolderHost
import app.ui.TrackTag
import app.ui.TrackTiming
import app.ui.ValueObserver

import com.bytedance.als.BackHandler2
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.INLEMediaSession
import com.bytedance.ies.nle.editor_jni.INLEPurePlayer
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.recorder.ttsreuse.TtsReuseController

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

import androidx.lifecycle.LifecycleOwner

import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS419S0200000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

open class AObjectS294S0200000_23_I1 : ValueObserver {
    @JvmField
    var primary: Any?
    @JvmField
    var secondary: Any?
    @JvmField
    val kind: Int

    final override fun onChanged(value: Any?) {
        when (this.kind) {
            0 -> {
                if (value != null) {
                    val list2 = StickerListUtils.toStickerList((this.primary as CoverEditContext).getEditModel().creativeModel.stickerModel)
                    val stickerSource = (this.secondary as EditStickerApi).getStickerSource()
                    if (stickerSource != null) {
                        val stickerModels = stickerSource.getStickerModels()
                        if (stickerModels != null) {
                            for (stickerModel in stickerModels) {
                                val findSameSticker = list2.firstOrNull { stickerModel2 -> stickerModel2.getId() == stickerModel.getId() }
                                if (findSameSticker != null) {
                                    (this.secondary as EditStickerApi).getStickerSource()?.updateSticker(findSameSticker, CommitMode.COMMIT)
                                }
                            }
                        }
                    }
                    val editorHolder = (this.primary as CoverEditContext).getEditorHolder()
                    if (editorHolder != null) {
                        val mediaSession: INLEMediaSession? = editorHolder.mediaSession
                        if (mediaSession != null) {
                            val playerApi: INLEPurePlayer? = mediaSession.getPlayerApi()
                            if (playerApi != null) {
                                val duration: Long = playerApi.getDuration()
                                if (extractAVMusic((this.primary as CoverEditContext).getEditModel().creativeModel.musicBuzModel) != null) {
                                    run cutMusic@{
                                        val cutMusicApi: EditCutMusicApi? =
                                            if ((this.primary as CoverEditContext).cachedCutMusicApi == null
                                                && EditModelChecker2.isApplicable((this.primary as CoverEditContext).getEditModel())) {
                                                if ((this.primary as CoverEditContext).pageIndex < 0) {
                                                    (this.primary as CoverEditContext).lazyCutMusicApi.value as EditCutMusicApi?
                                                } else {
                                                    val cutMusicApi2: EditCutMusicApi? = (this.primary as CoverEditContext).cutMusicApi
                                                    if (cutMusicApi2 != null) {
                                                        cutMusicApi2.updateDuration(duration.toInt() / 1000)
                                                        return@cutMusic
                                                    }
                                                    val diContainer = (this.primary as CoverEditContext).diContainer
                                                    val createdCutMusicApi = diContainer?.getService(null, EditCutMusicApi::class.java) as EditCutMusicApi?
                                                    (this.primary as CoverEditContext).cutMusicApi = createdCutMusicApi
                                                    createdCutMusicApi
                                                }
                                            } else {
                                                (this.primary as CoverEditContext).cachedCutMusicApi
                                            }
                                        cutMusicApi?.updateDuration(duration.toInt() / 1000)
                                    }
                                    val previewApi = (this.primary as CoverEditContext).getPreviewApi()
                                    val mMusicStart = (this.primary as CoverEditContext).getEditModel().getMMusicStart()
                                    val videoDuration = AdvancedEditChecker.getVideoDuration((this.primary as CoverEditContext).getPreviewApi())
                                    val isSoundLoop = (this.primary as CoverEditContext).getEditModel().getIsSoundLoop()
                                    val editTrackTiming = TrackTiming(mMusicStart, videoDuration, isSoundLoop)
                                    editTrackTiming.sourceId = AutoPickHelper2.getSourceId((this.primary as CoverEditContext).getEditModel())
                                    editTrackTiming.trimIndex = AutoPickHelper2.getTrimIndex((this.primary as CoverEditContext).getEditModel(), 0, null, 3)
                                    previewApi.applyTiming(editTrackTiming)
                                }
                                (this.primary as CoverEditContext).setTrackDuration(duration.toInt() / 1000, true)
                            }
                        }
                    }
                }
                return
            }
            1 -> {
                val showText = value as Boolean?
                val editor = (this.primary as AiCaptionScene).getEditor()
                if (editor != null) {
                    val scene = (this.primary as AiCaptionScene)
                    val owner = this.secondary
                    val stickerComponent = editor.getStickerComponent(StickerType.TEXT) as StickerDelegate?
                    if (stickerComponent != null) {
                        val currentSticker = stickerComponent.getCurrentSticker()
                        if (currentSticker != null && StickerValidator.isValid(currentSticker.model as TextStickerModel)) {
                            if (showText!!) {
                                scene.stickerListener = AObjectS293S0200000_21_I1(scene, currentSticker, 0)
                                currentSticker.select(TextDataSelector.INSTANCE).map(TextDataMapper.INSTANCE).observe(owner as LifecycleOwner, scene.stickerListener)
                            } else {
                                currentSticker.select(StickerDataSelector.INSTANCE).map(StickerDataMapper.INSTANCE).removeObserver(scene.stickerListener)
                            }
                        }
                    }
                }
                return
            }
            2 -> {
                (this.primary as ObjectRef<String?>).element = (this.secondary as LifecycleOwner2).getModel().creativeModel.autoCutModel.curTemplateId
                PublishUtils.refreshEdit(this.secondary as LifecycleOwner2, true, false, false, "auto_cut", false, 22)
                return
            }
            3 -> {
                if (CreativeModelMapper2.hasAutoCut((this.primary as LifecycleOwner2).getModel())) {
                    if ((this.secondary as ObjectRef<String?>).element != (this.primary as LifecycleOwner2).getModel().creativeModel.autoCutModel.curTemplateId) {
                        PublishUtils.refreshEdit(this.primary as LifecycleOwner2, true, false, false, null, false, 30)
                        return
                    }
                    (this.primary as LifecycleOwner2).refresh()
                    return
                }
                PublishUtils.refreshEdit(this.primary as LifecycleOwner2, true, false, false, null, false, 30)
                return
            }
            4 -> {
                val loadResult = value as Pair<*, *>
                val success = loadResult.first as Boolean
                val musicModel = loadResult.second as AVMusic?
                EditLogger.log(
                    EditLogTag.EDIT,
                    StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("LazyLoadStickerPointResources EditAdjustClipsLogicComponent aiMusicLoadFinishEvent: success ")
                            .append(success).append(" musicModel: ").append(musicModel)
                    )
                )
                if (success) {
                    if (musicModel == null) {
                        if (!((this.primary as BooleanRef).element)) {
                            if (extractAVMusic((this.secondary as EditAdjustClipsLogicComponent).getEditModel().creativeModel.musicBuzModel) == null) {
                                (this.secondary as EditAdjustClipsLogicComponent).onAiMusicEmpty()
                                return
                            }
                        }
                        return
                    }
                    if ((this.primary as BooleanRef).element) {
                        return
                    }
                    (this.primary as BooleanRef).element = true
                    val editorProApi = (this.secondary as EditAdjustClipsLogicComponent).getEditorProApi()
                    if (editorProApi != null) {
                        if (editorProApi.isShowing()) {
                            return
                        }
                    }
                    (this.secondary as EditAdjustClipsLogicComponent).flagHolder = FlagHolder(false)
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(Dispatchers2.scopeDispatcher), null, null,
                        CaptionRequestJob(this.secondary as EditAdjustClipsLogicComponent, null), 3
                    )
                    (this.secondary as EditAdjustClipsLogicComponent).postAction(
                        AwS419S0200000_23_I1(this.secondary as EditAdjustClipsLogicComponent, musicModel, 24)
                    )
                    return
                }
                return
            }
            5 -> {
                (this.primary as Function0<*>).invoke()
                val eventHub = (this.secondary as EditRootSceneHolder).getEventHub()
                if (eventHub != null) {
                    val liveEvent = eventHub.getLiveEvent()
                    if (liveEvent != null) {
                        liveEvent.removeObserver(this)
                    }
                }
                return
            }
            6 -> {
                (this.primary as ObjectRef<String?>).element = (this.secondary as MemeAudioController).getPublishEditModel().creativeModel.autoCutModel.curTemplateId
                if (CreativeModelMapper2.hasAutoCut((this.secondary as MemeAudioController).getPublishEditModel()) && (this.secondary as MemeAudioController).isReadyForAutoCut()) {
                    val tabController = (this.secondary as MemeAudioController).getTabController()
                    val musicEvent = tabController?.getMusicEvent()
                    val music = if (tabController != null && musicEvent != null) musicEvent.getValue() else null
                    val musicCallback: ((AVMusic?) -> Unit)? = (this.secondary as MemeAudioController).musicCallback as ((AVMusic?) -> Unit)?
                    if (musicCallback != null) {
                        musicCallback.invoke(music)
                    }
                    (this.secondary as MemeAudioController).complete()
                    return
                }
                return
            }
            7 -> {
                if (!CreativeModelMapper2.hasAutoCut((this.primary as MemeAudioController).getPublishEditModel())) {
                    val tabController2 = (this.primary as MemeAudioController).getTabController()
                    val musicEvent2 = tabController2?.getMusicEvent()
                    val music2 = if (tabController2 != null && musicEvent2 != null) musicEvent2.getValue() else null
                    val musicCallback2: ((AVMusic?) -> Unit)? = (this.primary as MemeAudioController).musicCallback as ((AVMusic?) -> Unit)?
                    if (musicCallback2 != null) {
                        musicCallback2.invoke(music2)
                    }
                    (this.primary as MemeAudioController).complete()
                    return
                }
                if ((this.primary as MemeAudioController).getPublishEditModel().isCurrentAutoCutMode() && (this.secondary as ObjectRef<String?>).element != (this.primary as MemeAudioController).getPublishEditModel().creativeModel.autoCutModel.curTemplateId) {
                    val tabController3 = (this.primary as MemeAudioController).getTabController()
                    val musicEvent3 = tabController3?.getMusicEvent()
                    val music3 = if (tabController3 != null && musicEvent3 != null) musicEvent3.getValue() else null
                    val musicCallback3: ((AVMusic?) -> Unit)? = (this.primary as MemeAudioController).musicCallback as ((AVMusic?) -> Unit)?
                    if (musicCallback3 != null) {
                        musicCallback3.invoke(music3)
                    }
                    (this.primary as MemeAudioController).complete()
                    return
                }
                return
            }
            8 -> {
                val music = value as AVMusic?
                if (StringUtils4.isNotEmpty((this.primary as TextEditorHolderHost).ttsSource)) {
                    if ((if (music != null) music.getMusicId() else null) == (this.primary as TextEditorHolderHost).ttsSource) {
                        if (!((this.primary as TextEditorHolderHost).getPublishEditModel().isCurrentAutoCutMode())) {
                            val ttsReuseParamsOrigin = (this.primary as TextEditorHolderHost).getPublishEditModel().creativeModel.ttsVoiceInfo.ttsReuseParamsOrigin
                            if (ttsReuseParamsOrigin != null) {
                                for (ttsReuseModel in ttsReuseParamsOrigin) {
                                    if (ttsReuseModel.startTime <= (this.secondary as NLEEditor).getModel().getEndTime() / 1000) {
                                        val stickerData = (this.primary as TextEditorHolderHost).buildTtsSticker(ttsReuseModel)
                                        val audioTrackFilePath = stickerData.getAudioTrackFilePath()
                                        if (audioTrackFilePath != null && audioTrackFilePath.length != 0) {
                                            val captionRequest = (this.primary as TextEditorHolderHost).captionRequest
                                            val editorHolder = requireNotNull(
                                                if (captionRequest != null) NleModelExtractor.getEditorHolder(captionRequest) else null
                                            )
                                            val timeline = editorHolder.getTimeline()
                                            if (!StringUtils4.isNotEmpty(stickerData.getNleUuid()) || timeline.get(stickerData.getNleUuid()) == null) {
                                                val musicTrackInfo = MusicTrackInfo(DubType.TEXT_SPEAK)
                                                musicTrackInfo.filePath = audioTrackFilePath
                                                musicTrackInfo.offset = 0L
                                                musicTrackInfo.duration = stickerData.getAudioTrackDuration()
                                                musicTrackInfo.startTime = stickerData.getStartTime()
                                                musicTrackInfo.layer = -2L
                                                musicTrackInfo.volume = 1.0f
                                                timeline.splitClip(musicTrackInfo, true)
                                                val nleId = musicTrackInfo.nleId
                                                val model = (this.secondary as NLEEditor).getModel()
                                                if (model != null) {
                                                    val tracks = model.getTracks()
                                                    if (tracks != null) {
                                                        // The new track is the one whose slot carries the added clip's id.
                                                        val track = tracks.firstOrNull { candidate ->
                                                            val slots = candidate?.getSlots()
                                                            val slot = if (slots != null) ListUtils3.elementOrNull(slots) else null
                                                            (if (slot != null) slot.getUUID() else null) == nleId
                                                        }
                                                        if (track != null) {
                                                            track.setExtra("is_tts_reuse", "1")
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            val ttsReuseParamsOrigin2 = (this.primary as TextEditorHolderHost).getPublishEditModel().creativeModel.ttsVoiceInfo.ttsReuseParamsOrigin
                            if (ttsReuseParamsOrigin2 != null) {
                                (this.primary as TextEditorHolderHost).getPublishEditModel().creativeModel.ttsVoiceInfo.setTtsReuseParams(ttsReuseParamsOrigin2)
                                return
                            }
                            return
                        }
                        return
                    }
                    val model2 = (this.secondary as NLEEditor).getModel()
                    if (model2 != null) {
                        val tracks2 = model2.getTracks()
                        if (tracks2 != null) {
                            for (track2 in tracks2) {
                                if (TrackTag.trackTag(track2) == "TEXT_SPEAK" && track2.hasExtra("is_tts_reuse")) {
                                    (this.secondary as NLEEditor).getModel().removeTrack(track2)
                                }
                            }
                        }
                    }
                    (this.primary as TextEditorHolderHost).getPublishEditModel().creativeModel.ttsVoiceInfo.setTtsReuseParams(emptyList())
                    return
                }
                return
            }
            9 -> {
                if (value != null) {
                    val list4 = StickerListUtils.toStickerList((this.primary as EditRootScene).publishEditModel!!.creativeModel.stickerModel)
                    val stickerSource2 = (this.secondary as EditStickerApi).getStickerSource()
                    if (stickerSource2 != null) {
                        val stickerModels2 = stickerSource2.getStickerModels()
                        if (stickerModels2 != null) {
                            for (stickerModel2 in stickerModels2) {
                                val findSameSticker2 = list4.firstOrNull { stickerModel3 -> stickerModel3.getId() == stickerModel2.getId() }
                                if (findSameSticker2 != null) {
                                    (this.secondary as EditStickerApi).getStickerSource()?.updateSticker(findSameSticker2, CommitMode.COMMIT)
                                }
                            }
                        }
                    }
                    val editorHolder2 = (this.primary as EditRootScene).getEditorHolder()
                    if (editorHolder2 != null) {
                        val mediaSession2: INLEMediaSession? = editorHolder2.mediaSession
                        if (mediaSession2 != null) {
                            val playerApi2: INLEPurePlayer? = mediaSession2.getPlayerApi()
                            if (playerApi2 != null) {
                                val duration2: Long = playerApi2.getDuration()
                                if (extractAVMusic((this.primary as EditRootScene).publishEditModel!!.creativeModel.musicBuzModel) != null) {
                                    val cutMusicApi3 = (this.primary as EditRootScene).getCutMusicApi()
                                    cutMusicApi3?.updateDuration(duration2.toInt() / 1000)
                                    val previewScene = (this.primary as EditRootScene).getPreviewScene()
                                    val mMusicStart2 = (this.primary as EditRootScene).publishEditModel!!.getMMusicStart()
                                    val videoDuration2 = AdvancedEditChecker.getVideoDuration((this.primary as EditRootScene).getPreviewScene())
                                    val isSoundLoop2 = (this.primary as EditRootScene).publishEditModel!!.getIsSoundLoop()
                                    val editTrackTiming2 = TrackTiming(mMusicStart2, videoDuration2, isSoundLoop2)
                                    editTrackTiming2.sourceId = AutoPickHelper2.getSourceId((this.primary as EditRootScene).publishEditModel!!)
                                    editTrackTiming2.trimIndex = AutoPickHelper2.getTrimIndex((this.primary as EditRootScene).publishEditModel!!, 0, null, 3)
                                    previewScene.applyTiming(editTrackTiming2)
                                }
                                (this.primary as EditRootScene).applyPageIndex(duration2.toInt() / 1000, true)
                            }
                        }
                    }
                }
                return
            }
            10 -> {
                val modePair = value as Pair<*, *>?
                if (modePair != null) {
                    val editMode = modePair.first as Boolean
                    (this.primary as StoryEditScene).isEditMode = editMode
                    val view = this.secondary as View
                    val animation = view.getAnimation()
                    if (animation != null) {
                        animation.setAnimationListener(null)
                    }
                    val runningAnimation = view.getAnimation()
                    if (runningAnimation != null) {
                        runningAnimation.cancel()
                    }
                    view.clearAnimation()
                    val fromY = if (editMode) 1.0f else 0.0f
                    val toY = if (editMode) 0.0f else 1.0f
                    val translateAnimation = TranslateAnimation(1, 0.0f, 1, 0.0f, 1, fromY, 1, toY)
                    translateAnimation.setInterpolator(SlideInterpolator())
                    translateAnimation.setDuration(if (editMode) 0L else 250L)
                    val fromAlpha = if (editMode) 0.0f else 1.0f
                    val toAlpha = if (editMode) 1.0f else 0.0f
                    val alphaAnimation = AlphaAnimation(fromAlpha, toAlpha)
                    alphaAnimation.setInterpolator(LinearInterpolator())
                    alphaAnimation.setDuration(250L)
                    val animationSet = AnimationSet(false)
                    animationSet.addAnimation(translateAnimation)
                    animationSet.addAnimation(alphaAnimation)
                    animationSet.setFillAfter(true)
                    val slideAnimationListener = SlideAnimationListener(editMode, this.primary as StoryEditScene, modePair, view)
                    animationSet.setAnimationListener(slideAnimationListener)
                    view.startAnimation(animationSet)
                }
                return
            }
            11 -> {
                val editorProApi = value as EditorProApi?
                if (editorProApi != null) {
                    val stateObserver = AObjectS166S0300000_23_I1(this.primary as EditLogger3, this.secondary as EditorState4, editorProApi, 0)
                    editorProApi.getStateEvent().observe(this.primary as EditLogger3, stateObserver)
                    val editorProHost = (this.primary as EditLogger3).getEditorProHost()
                    if (editorProHost != null) {
                        val editorProLiveData = editorProHost.getEditorProLiveData()
                        if (editorProLiveData != null) {
                            editorProLiveData.removeObservers(this.primary as EditLogger3)
                        }
                    }
                }
                return
            }
            12 -> {
                val stateHolder = (this.primary as ContactStateHolder)
                AwS557S0100000_23_I1(this.secondary as BackHandler2, 610).invoke(stateHolder.state.value)
                return
            }
            13 -> {
                if (value == true) {
                    val editModel = this.primary as VideoPublishEditModel
                    if ((editModel.mIsFromDraft || editModel.isFromCrash()) && !(this.secondary as CaptionRequestHolder).isAutoCutMode()) {
                        (this.secondary as CaptionRequestHolder).clearAICaptionStickers()
                    }
                    return
                }
                return
            }
            14 -> {
                val nleEditor = NleEditorWrapper.getNleEditor(this.primary as EditorContext)
                val segmentUuid = (this.secondary as EditorHost3).getCurrentSegment().uuid
                val branch = nleEditor.getBranch()
                val head = branch?.getHead()
                nleEditor.trimRange(segmentUuid, if (head != null) head.getUUID() else null)
                val actionDispatcher = (this.secondary as EditorHost3).getActionDispatcher()
                if (actionDispatcher != null) {
                    actionDispatcher.dispatch(AFwS191S0000000_23_I1.`get$arr$`(360))
                }
                val opacity = (((this.secondary as EditorHost3).getProgressState() as ProgressState).progress * 100).toInt()
                val editSession = (this.secondary as EditorHost3).getEditSession()
                val editModel = editSession?.getEditModel()
                if (editModel != null) {
                    val params = EditorLogger.createParams(-1L, editModel, this.primary as EditorContext, Pair(-1, -1))
                    params.addParam(opacity, "opacity_parameter")
                    EventTracker2.logEvent("adjust_opacity", params.values)
                }
                return
            }
            15 -> {
                val currentMusic = (this.primary as AudioSession2).getCurrentMusic()
                if ((if (currentMusic != null) currentMusic.getMusicId() else null) == (this.secondary as TtsReuseController).nowRecordTags) {
                    (this.secondary as TtsReuseController).isTtsPending = false
                    (this.secondary as TtsReuseController).applyTtsTracks()
                    return
                }
                (this.secondary as TtsReuseController).isTtsPending = true
                (this.secondary as TtsReuseController).removeTtsTracks()
                return
            }
            16 -> {
                (this.primary as ValueObserver).onChanged(value)
                (this.secondary as LiveEvent<*>).removeObserver(this)
                return
            }
            17 -> {
                (this.primary as HandlerHolder).handler.removeCallbacksAndMessages(null)
                (this.secondary as PopupDialog).dismiss()
                return
            }
            18 -> {
                val autoCutState = value as AutoCutState?
                (this.primary as Dimens).updateState(autoCutState, (this.secondary as ClipState).enabled.getValue()!!)
                return
            }
            19 -> {
                val enabled = value as Boolean
                (this.primary as Dimens).updateState((this.secondary as ClipState).state.getValue(), enabled)
                return
            }
            20 -> {
                if (!EditorProPrefs.getBoolean("multi_music_guide_has_shown_in_root")) {
                    if (MultiMusicGuideChecker.shouldShow((this.primary as RootGuideHolder).state)) {
                        (this.secondary as Function0<*>).invoke()
                    }
                }
                return
            }
            else -> return
        }
    }

    constructor(autoCutHost: LifecycleOwner2, autoCutTemplateId: ObjectRef<String?>, kind: Int) {
        this.kind = kind
        // Kind 2 keeps the template id first.
        if (2 - kind != 0) {
            this.primary = autoCutHost
            this.secondary = autoCutTemplateId
        } else {
            this.primary = autoCutTemplateId
            this.secondary = autoCutHost
        }
    }

    constructor(memeAudioController: MemeAudioController, autoCutTemplateId: ObjectRef<String?>, kind: Int) {
        this.kind = kind
        // Kind 6 keeps the template id first.
        if (6 - kind != 0) {
            this.primary = memeAudioController
            this.secondary = autoCutTemplateId
        } else {
            this.primary = autoCutTemplateId
            this.secondary = memeAudioController
        }
    }

    constructor(primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }
}
