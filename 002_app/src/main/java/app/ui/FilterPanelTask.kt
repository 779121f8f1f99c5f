package app.ui

import app.lambda.EventObserverLambda
import app.lambda.ValueObserverLambda
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.mammon.audiosdk.enums.SAMICoreVopState
import com.ss.android.ugc.aweme.services.audio.IVopInstantCloneCameraService
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.audioservice.service.vopinstantclone.VopInstantCloneCameraServiceImpl
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.TTSSpeakerInfo
import com.ss.android.ugc.gamora.editor.sticker.read.voiceclone.VoiceCloneReadTextEffectBean
import com.ss.android.ugc.gamora.editorpro.capabilities.text.tts.EditRepeatMusicPlayer
import com.ss.android.ugc.gamora.editorpro.capabilities.text.tts.logic.EditorProTTSHelper
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS386S0200000_21_I1
import kotlin.jvm.internal.AwS388S0200000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

/**
 * FilterPanelTask - TTS音色选择面板场景控制器
 */
class FilterPanelTask(
    val parentScene: SceneHost,
    private val container: DiContainer
) : BasePanelPresenter2<FilterPanelResult, VoiceClonePanelFragment, PanelUiState, PanelEventState>(
    parentScene,
    container
), FilterPanelResult {
    private var editModel: VideoPublishEditModel? = null

    override fun getDiContainer(): DiContainer {
        return container
    }

    fun getEditModel(): VideoPublishEditModel {
        // flavor 小于 0 时走懒加载路径
        if (flavor < 0) {
            return editModelLazy!!.getValue() as VideoPublishEditModel
        }
        if (this.editModel == null) {
            editModel = getDiContainer().get(VideoPublishEditModel::class.java, null)
        }
        return editModel!!
    }

    private var cameraService: IVopInstantCloneCameraService? = null

    private fun getCameraService(): IVopInstantCloneCameraService {
        // flavor 小于 0 时走懒加载路径
        if (flavor < 0) {
            return cameraServiceLazy!!.getValue() as IVopInstantCloneCameraService
        }
        if (this.cameraService == null) {
            cameraService = VopInstantCloneCameraServiceImpl.create()
        }
        return cameraService!!
    }

    private var cachedAuditionDir: String? = null

    private var musicPlayer: EditRepeatMusicPlayer? = null

    private var loadingDialog: LoadingDialog3? = null

    val bottomBarApi: EditorSessionApi by ServiceInjector.bind(getDiContainer(), EditorSessionApi::class.java, null)

    val textStickerApi: TextStickerApi by ServiceInjector.bindLazy(getDiContainer(), TextStickerApi::class.java, null)

    private val epStateApi: EpStateApi by ServiceInjector.bindLazy(getDiContainer(), EpStateApi::class.java, null)

    val epInitLegacyApi: EpInitLegacyApi by ServiceInjector.bindLazy(getDiContainer(), EpInitLegacyApi::class.java, null)

    private var tipController: EditStickerApi? = null

    override val stateProvider: Function0<PanelUiState> = AFwS144S0000000_23_I1.`get$arr$`(445)

    override val eventProvider: Function0<PanelEventState> = AwS526S0100000_23_I1(this, 820)

    override val panelProvider: Function0<VoiceClonePanelFragment> = AwS526S0100000_23_I1(this, 821)

    private val panelEventSource = EventLiveData2<PanelType3>()

    override val panelEvent: LiveEvent<PanelType3> = panelEventSource

    private val enabledSource2 = MutableLiveState(false)

    override val enabledState: ValueHolder3<Boolean> get() = enabledSource2

    private val speakerInfoState2 = MutableLiveState<TTSSpeakerInfo?>(null)

    override val speakerInfo: ValueHolder3<TTSSpeakerInfo?> = speakerInfoState2

    private val effectBeanSource2 = MutableLiveState<VoiceCloneReadTextEffectBean?>(null)

    override val effectBeanState: ValueHolder3<VoiceCloneReadTextEffectBean?> get() = effectBeanSource2

    private var currentPanelType: PanelType3? = null

    override fun speakText(
        activity: HostActivity,
        text: String?,
        slot: NLETrackSlot,
        cleanAllAudio: Boolean,
        onFinished: Function0<Unit>?,
        onNoEffect: Function0<Unit>?
    ) {
        val VoiceEffectBean = effectBeanSource2.current()
        if (VoiceEffectBean != null) {
            SlotBinder2.bind(slot, this.editorContext())
            val helper = EditorProTTSHelper(activity, lifecycle, getEditModel(), this.editorContext())
            val callback = AwS388S0200000_23_I1(this, onFinished, 182)

            if (text == null || text.isEmpty()) {
                callback.invoke(false)
            } else {
                val speaker = VoiceEffectBean.mSpeaker
                helper.startTTS(
                    false,
                    text,
                    slot,
                    speaker.speakreID,
                    speaker.streamTTSSpkID,
                    VoiceCloneCodec.convert(VoiceEffectBean.effect),
                    callback,
                    VoiceEffectBean,
                    cleanAllAudio
                )
            }
        } else {
            if (onNoEffect != null) {
                onNoEffect.invoke()
                return
            }
            return
        }
    }

    override fun updateTextToSpeechItem(enabled: Boolean) {
        val status = bottomBarApi.getRenderer()
        if (status != null) {
            val style = if (enabled) {
                DrawableFactory.active()
            } else {
                DrawableFactory.inactive()
            }
            status.updateItem("bottom_item_text_edit_text_to_speech", style, true)
        }
    }

    fun dismissLoadingDialog() {
        if (loadingDialog?.isShowing == true) {
            val dialog = loadingDialog ?: return
            dialog.dismiss()
            DialogUtils.afterDismiss(dialog)
        }
    }

    fun runWithCallbacks(validateCallback: Function0<Unit>?, executeCallback: Function0<Unit>?) {
        val validateAction = AwS386S0200000_21_I1(this, validateCallback, 99)
        val executeAction = AwS526S0100000_23_I1(executeCallback, 818)
        CoroutineLauncher.launch(
            CoroutineScopeFactory.create(Dispatchers2.background),
            null,
            null,
            AsyncTask2(null, executeAction, validateAction),
            3
        )
    }

    // 小于 0 时各依赖改为懒加载
    private val flavor: Int = FeatureFlags52.mode

    private val editModelLazy: LazyValue<VideoPublishEditModel>? =
        if (flavor < 0) {
            val factory = LazyFactory
            val cache = AwS526S0100000_23_I1(this, 819)
            factory.create(cache)
        } else null

    private val auditionDirLazy: LazyValue<String>? =
        if (flavor < 0) {
            val factory = LazyFactory
            val cache = AwS526S0100000_23_I1(this, 817)
            factory.create(cache)
        } else null

    private val cameraServiceLazy: LazyValue<IVopInstantCloneCameraService>? =
        if (flavor < 0) {
            val factory = LazyFactory
            val cache = AFwS144S0000000_23_I1.`get$arr$`(446)
            factory.create(cache)
        } else null

    fun showLoadingDialog() {
        val context = ActivityResolver.getActivity(this)
        val loadingDialog = loadingDialog
        if (loadingDialog == null) {
            val loadingDialog2 = LoadingDialog3(context)
            loadingDialog2.setMessage(context.getString(2131826683))
            this.loadingDialog = loadingDialog2
            DialogUtils3.show(loadingDialog2)
        } else if (loadingDialog.isShowing != true) {
            val dialog = this.loadingDialog ?: return
            ViewUtils.showDialog(dialog)
        }
    }

    fun showErrorDialog() {
        val activity = ActivityResolver.getActivity(this)
        val builder = DialogBuilder3(activity)
        builder.cancelable = false
        builder.setMessage(activity.getString(2131820778))
        val confirmCallback = AwS386S0200000_21_I1(activity, this, 100)
        DialogHelper3.setOnConfirm(builder, confirmCallback)
        DialogShower(builder).show()
    }

    fun getAuditionDir(): String? {
        if (flavor < 0) {
            return auditionDirLazy!!.getValue() as String?
        }
        var dir = this.cachedAuditionDir
        if (dir == null) {
            val createInfo = getEditModel().getCreativeInfo()
            val parent = CreativeInfoReader.getPath(createInfo, "")
            val file = LocalFile(parent)
            val parentDir = file.getParentFile()
            dir = if (parentDir != null) {
                parentDir.getAbsolutePath()
            } else {
                null
            }
            this.cachedAuditionDir = dir
        }
        return dir
    }

    fun getTipController(): EditStickerApi? {
        val tipController = this.tipController
        if (tipController != null) {
            return tipController
        }

        if (getDiContainer().get(ServiceRegistry::class.java, null).lookup(EditStickerApi::class.java) == null) {
            return null
        }
        val tipController2 = getDiContainer().find(null, EditStickerApi::class.java) as EditStickerApi?
        this.tipController = tipController2
        return tipController2
    }

    override fun setVoiceCloneEnabled(enabled: Boolean) {
        enabledSource2.post(enabled)
    }

    fun showConfirmDialog() {
        val activity = ActivityResolver.getActivity(this)
        val builder = DialogBuilder3(activity)
        builder.cancelable = false
        builder.setTitle(activity.getString(2131820781))
        builder.setMessage(activity.getString(2131820780))
        val confirmCallback = AwS386S0200000_21_I1(activity, this, 101)
        DialogHelper3.setOnConfirm(builder, confirmCallback)
        DialogShower(builder).show()
    }

    fun stopAllAudio() {
        val musicPlayer = this.musicPlayer
        if (musicPlayer != null) {
            val mediaPlayer = musicPlayer.mediaPlayer
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                val musicPlayer2 = this.musicPlayer
                if (musicPlayer2 != null) {
                    musicPlayer2.stop()
                }
            }
        }

        val cameraService = this.getCameraService()
        if (cameraService.isPlayingAudition()) {
            this.getCameraService().stopAudition()
        }
    }

    fun prepareEffectBean(
        text: String?,
        speakerId: String?,
        onReady: Function1<in VoiceCloneReadTextEffectBean, Unit>?
    ) {
        val speakerId2 = speakerInfoState2.current()?.speakerId
        val previousEffectBean = effectBeanSource2.current()

        // 已加载且音色未变化：直接复用缓存
        if (speakerId2 == speakerId && previousEffectBean != null) {
            onReady?.invoke(previousEffectBean)
            return
        }

        // 有文本和有speakerId：异步加载新的音色
        if (text != null && text.isNotEmpty() && speakerId != null && speakerId.isNotEmpty()) {
            requireNotNull(text)
            requireNotNull(speakerId)
            AuditionLoader.fetch(text, AuditionLoadCallback(this, onReady))
        } else {
            // 重置到默认（无speakerId）
            val TTSSpeakerInfo = TTSSpeakerInfo("", null, "", "")
            val Effect = TTSSpeakerInfo.effect
            val ReadTextEffectSpeakerExtra = TTSSpeakerInfo.speakerExtra
            val VoiceEffectBean = VoiceCloneReadTextEffectBean(Effect, ReadTextEffectSpeakerExtra)
            VoiceEffectBean.isPrivate = if (TTSSpeakerInfo.isOwnVoice() && TTSSpeakerInfo.stage.isNotEmpty()) true else false
            VoiceEffectBean.succeedCount = TTSSpeakerInfo.recordStatus?.succeedCount ?: 0
            VoiceEffectBean.requiredCount = TTSSpeakerInfo.recordStatus?.requiredCount ?: 0
            VoiceEffectBean.isRecordCompleted = TTSSpeakerInfo.isRecordCompleted()
            effectBeanSource2.set(VoiceEffectBean)
            speakerInfoState2.set(TTSSpeakerInfo)

            val tipController = getTipController()
            if (tipController != null) {
                tipController.updateEvent()?.emit(Unit)
            }

            if (onReady != null) {
                onReady.invoke(VoiceEffectBean)
            }
        }
    }

    override fun onVoiceCloneToggled(enabled: Boolean, panelType: PanelType3?) {
        if (enabled) {
            val accountService = ServiceLocator5.get().getAccountService()
            if (!accountService.isLogin()) {
                val context = ActivityResolver.getActivity(this)
                val loginCallback = LoginSuccessCallback(this, panelType)
                AccountLoginHelper.login(context, "video_edit_page", "click_voice_clone", loginCallback)
            } else {
                showPanel(this, panelType, false)
            }
        } else {
            currentPanelType = null
            setState(AFwS191S0000000_23_I1.`get$arr$`(278))
            stopAllAudio()
        }
    }

    fun playSpeakerAudition(url: String) {
        if (currentState().loadState == PanelLoadState3.LOADING) return

        val speakerId = speakerInfo.current()?.speakerId
        var localAudioPath: String? = null
        val key = AuditionKey(url, speakerId)

        // 检查缓存
        if (AuditionCache.paths.containsKey(key)) {
            localAudioPath = AuditionCache.paths[key]
        }

        // 检查是否可以播放本地缓存音频
        val activity = ContextUtils.toHostActivity(ActivityResolver.getContext(this))
        if (StringUtils4.hasText(localAudioPath) &&
            activity != null && LocalFile(localAudioPath).exists()
        ) {
            // 使用本地播放器
            if (getCameraService().isPlayingAudition()) {
                getCameraService().stopAudition()
            }
            val oldPlayer = musicPlayer
            if (oldPlayer != null) {
                oldPlayer.stop()
            }
            val repeatPlayer = EditRepeatMusicPlayer(activity, lifecycle, localAudioPath)
            this.musicPlayer = repeatPlayer
            setState(AFwS191S0000000_23_I1.`get$arr$`(273))
            val player = this.musicPlayer
            if (player != null) {
                player.listener = MusicPlayerListener(this)
                player.play(0)
            }
        } else {
            // 使用CameraService试听
            getCameraService().initAudioSDKHandler(getAuditionDir())
            if (speakerId != null) {
                setState(AFwS191S0000000_23_I1.`get$arr$`(275))
                val auditionCallback = VoiceAuditionCallback(url, speakerId, this)
                getCameraService().playAudition(url, speakerId, speakerId, auditionCallback)
            }
        }
        VoiceCloneEventReporter.setAuditionPlayed(true)
    }

    fun observeStates() {
        panelEvent.observe(this, ValueObserverLambda(this, 233))
        speakerInfo.observe(this, ValueObserverLambda(this, 234))
    }

    override fun onBackPressed(): Boolean {
        if (currentState().visibility != PanelVisibility2.HIDE) {
            stopAllAudio()
            setState(AFwS191S0000000_23_I1.`get$arr$`(271))
            return true
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()

        val liveData = bottomBarApi.getCompleteLiveData()
        val lifecycleOwner = this
        val observer = EventObserverLambda(this, 210)
        DialogHelper9.observe(liveData, lifecycleOwner, observer)
    }

    override fun onDestroy() {
        stopAllAudio()
        AuditionCache.paths.clear()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        runWithCallbacks(null, null)

        if (currentState().visibility != PanelVisibility2.HIDE &&
            currentState().loadState != PanelLoadState3.INITIAL) {
            setState(AFwS191S0000000_23_I1.`get$arr$`(272))
        }
    }

    companion object {
        @JvmStatic
        fun showPanel(task: FilterPanelTask, panelType: PanelType3?, ignoreSpeakerInfo: Boolean) {
            // 记录上报入口来源和是否从 PUGC 模板创建进入
            if (panelType != null) {
                val enterFrom = if (panelType == PanelType3.TTS_PANEL) "editor_pro_tts" else "editor_pro_sound"
                val isFromCreateTemplate = task.getEditModel().creativeModel.pugcTemplateData.isFromCreateTemplate
                VoiceCloneEventReporter.enterFrom = enterFrom
                VoiceCloneEventReporter.isFromCreateTemplate = isFromCreateTemplate
            }

            task.currentPanelType = panelType
            val info = task.speakerInfoState2.current()
            if (if (!ignoreSpeakerInfo && info != null) info.isRecordCompleted() else VoiceCloneInitializer.engine.getCurrentState() == SAMICoreVopState.COMPLETED.getValue()) {
                task.setState(AwS557S0100000_23_I1(panelType, 674))
                return
            }
            task.setState(AwS557S0100000_23_I1(panelType, 675))
            val editorContext = task.editorContext()
            val editModel = task.getEditModel()
            EventTracker2.onEvent("ai_voice_create_panel_show", VoiceCloneEvents.panelShowParams(editorContext, editModel, panelType).params)
        }
    }
}
