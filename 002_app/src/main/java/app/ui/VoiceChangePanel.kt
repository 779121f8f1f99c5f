package app.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLEStyCanvas
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import config.DmConfig
import runnables.PanelTaskRunnable
import kotlin.Unit
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.math.max
import online.lihon.tiktok.R

// Scene
class VoiceChangePanel(i: SceneHost, container: DiContainer) : BaseScene<VoiceChangePanelApi>(i, container),VoiceChangePanelApi {

    val editPreviewApiHolder = diContainer.provide(EditPreviewApi2::class.java, null)
    val editPreviewApi: EditPreviewApi2 by editPreviewApiHolder

    val rootSceneHolder = diContainer.provide(BaseMediaScene::class.java, null)
    private val rootScene: BaseMediaScene by rootSceneHolder

    val publishEditModelHolder = diContainer.provide(VideoPublishEditModel::class.java, null)
    val publishEditModel: VideoPublishEditModel by publishEditModelHolder
    val voiceChangeApiComponentHolder = diContainer.provide(VoiceChangeApiComponent::class.java, null)
    private val voiceChangeApiComponent: VoiceChangeApiComponent by voiceChangeApiComponentHolder
    val voApiComponentHolder = diContainer.provide(VoApiComponent::class.java, null)
    private val voApiComponent: VoApiComponent by voApiComponentHolder
    val memeAudioCaptionApiComponentHolder = diContainer.provideLazy(MemeAudioCaptionApi::class.java, null)
    private val memeAudioCaptionApiComponent: MemeAudioCaptionApi? by memeAudioCaptionApiComponentHolder
    var stateHolder: PanelStateHolder? = null

    val editSecondPageStateHolder = diContainer.provideLazy(ContactStateHolder::class.java, null)
    private val editSecondPageState: ContactStateHolder? by editSecondPageStateHolder
    var shown = false
    var enterTimeMillis = 0L
    var cachedPanelHeight: Int? = null
    var global_panel_height_mode = FeatureFlags52.panelHeightMode
    var panelHeightLazy: Lazy<Int>? =
        if (global_panel_height_mode < 0) lazy(AwS523S0100000_20_I1(this, 164)) else null
    val eventDispatcher = PanelEventDispatcher(this)

    override val closeEvent: LiveEvent<Unit> = LiveEvent<Unit>()
    override val confirmEvent: LiveEvent<Unit> = LiveEvent<Unit>()
    override val visibleState: LiveData<Boolean> = MutableLiveData<Boolean>()

    private fun addVoicePanelLayer() {
        val resolve39 = ActivityResolver.resolve(this)
        val color_normal = resolve39.getColor(R.color.b6)
        val top = ViewVisibility.dp(44.0f, resolve39)

        val statusBarHeight = ScreenUtils.getStatusBarHeight(resolve39)

        val panelHeight = getPanelHeight()
        DmConfig.INSTANCE.prepare()
        val params = ExportParamsFactory.create(
            color_normal, top.toInt() + statusBarHeight, ViewVisibility.dp(290.0f, resolve39)
                .toInt(), panelHeight
        )
        val editPreviewService = editPreviewApi
        params.callback = AwS539S0100000_36_I1(this, 477)
        editPreviewService.applyExportParams(params)
        editPreviewService.toggleSlot(active = true, dismiss = false)
    }

    // Aligns the recorder volume with the loudest dub / recording slot and re-applies the enhance rate.
    private fun syncRecordVolume() {
        val veAudioRecorderParam = publishEditModel.getVeAudioRecorderParam()
        if (veAudioRecorderParam != null && EditModelUtils.canEditAudio(publishEditModel)) {
            val requestState = editPreviewApi.getRequestState()
            val nleModel = requestState.value?.let { NleModelExtractor.extract(it) }
            if (nleModel != null) {
                val tracks = nleModel.getTracks()
                if (tracks != null) {
                    val audioTrackList = tracks.filter { track ->
                        track.getExtra("AudioTrackType") == "DUB" || track.getExtra("AudioTrackType") == "AUDIO_RECORD"
                    }
                    val allSlots = ArrayList<NLETrackSlot>()
                    audioTrackList.forEach { track ->
                        ListUtils2.addAll(allSlots, track.slots)
                    }
                    val audioSegmentSlots = allSlots.filter { slot ->
                        NLESegmentAudio.dynamicCast(slot.mainSegment) != null
                    }
                    if (audioSegmentSlots.isEmpty()) return

                    var maxVolume = 0.0f
                    audioSegmentSlots.forEach { slot ->
                        val audioSegment = NLESegmentAudio.dynamicCast(slot.mainSegment)
                        if (audioSegment != null) {
                            var volume = audioSegment.volume
                            if (slot.hasExtra("volume_before_enhance")) {
                                val savedVolume = FloatParser.parse(slot.getExtra("volume_before_enhance"))
                                if (savedVolume != null) {
                                    volume = savedVolume
                                }
                                if (slot.hasExtra("volume_enhance_rate")) {
                                    val rate = VolumeEnhanceRate.current()
                                    slot.setExtra("volume_enhance_rate", rate.toString())
                                    audioSegment.volume = volume * rate
                                }
                            }
                            maxVolume = max(maxVolume, volume)
                        }
                    }

                    val recordVolume = (100 * maxVolume).toInt() / 100.0f
                    if (veAudioRecorderParam.recordVolume != recordVolume) {
                        veAudioRecorderParam.setRecordVolume(recordVolume)
                    }
                    val requestState2 = editPreviewApi.getRequestState()
                    val jniModel = requestState2.value?.let {
                        NleModelExtractor.extractEditor(it)
                    }
                    jniModel?.editor?.commit()
                }
            }
        }
    }

    private fun getPanelHeight(): Int {
        if (global_panel_height_mode < 0) {
            return panelHeightLazy!!.value
        }
        var integer = cachedPanelHeight
        if (integer == null) {
            integer = ((ScreenUtils.getFullScreenHeight(ActivityResolver.resolve(this)) * 0.55 - ScreenUtils.getStatusBarHeight(
                ActivityResolver.resolve(this)
            ) -
                    ScreenUtils.getNavigationBarHeight(
                        ActivityResolver.resolve(this)
                    ) -
                    DensityUtils6.toPx(44.0))).toInt()
            cachedPanelHeight = integer
        }
        return integer
    }

    override val layoutId: Int
        get() {
            return R.layout.eug
        }

    override fun onEnterPage() {
        showPanel()
    }

    override fun onExitPage() {
        hidePanel()
    }

    override fun hidePanel() {
        val i = eventDispatcher
        with(i) {
            val content = activePanel
            if (content != null) {
                content.panels.clear()
                content.host.removeView(content.layer)
            }
            activePanel = null
            i.pendingCallbacks.clear()
        }
        hide()
        editSecondPageState?.updateState(AFwS213S0000000_36_I1.`get$arr$`(197))
        addVoicePanelLayer()
        eventDispatcher.unregisterTrack("ae_voiceChange")
        val component2 = memeAudioCaptionApiComponent
        component2?.update(false)
        reportStayTime(enterTimeMillis)
    }

    override fun onLeavePanel() {
        voApiComponent.release()
    }

    override fun onPanelReady() {
        val state = stateHolder
        val shownState1 = state?.getShownState()
        shownState1?.post(true)
    }

    override fun onCreate() {
        super.onCreate()
        syncRecordVolume()
    }

    override fun onDestroy() {
        super.onDestroy()
        val i = eventDispatcher
        with(i) {
            listeners.clear()
            val content = activePanel
            if (content != null) {
                content.panels.clear()
                content.host.removeView(content.layer)
            }
            activePanel = null
            i.pendingCallbacks.clear()
        }
    }

    fun showPanelWithFlags() {
        val resolve39 = ActivityResolver.resolve(this)
        val color_normal = resolve39.getColor(R.color.b6)
        val top = ViewVisibility.dp(44.0f, resolve39)

        val statusBarHeight = ScreenUtils.getStatusBarHeight(resolve39)

        val panelHeight = getPanelHeight()
        DmConfig.INSTANCE.prepare()
        val params = ExportParamsFactory.createWithFlags(
            color_normal,
            top.toInt() + statusBarHeight,
            ViewVisibility.dp(290.0f, resolve39).toInt(),
            panelHeight,
            false,
            false,
            1984
        )
        val editPreviewService = editPreviewApi
        params.callback = AwS539S0100000_36_I1(this, 476)
        params.slotId = AFwS161S0000000_36_I1.`get$arr$`(164)
        editPreviewService.applyExportParams(params)
    }

    fun ensureCanvasStyle() {
        val requestState = editPreviewApi.getRequestState()
        val jniModel = requestState.value?.let {
            NleModelExtractor.extractEditor(it)
        }
        val editor = jniModel?.editor
        if (editor != null) {
            val mainTrack = editor.model?.mainTrack
            val firstSlot = mainTrack?.getSlotByIndex(0)
            val firstSegment = firstSlot?.mainSegment
            val firstSegmentVideo = firstSegment?.let {
                NLESegmentVideo.dynamicCast(it)
            }
            if (firstSegmentVideo != null && firstSegmentVideo.canvasStyle == null) {
                val nLEStyCanvas = NLEStyCanvas()
                nLEStyCanvas.setExtra("extra_canvas_style_from", "audioEditing")
                firstSegmentVideo.canvasStyle = nLEStyCanvas
                editor.commit()
            }
        }
    }

    override fun showPanel() {
        enterTimeMillis = System.currentTimeMillis()
        if (rootScene is MaterialSelectHost) {
            val host = rootScene as? MaterialSelectHost
            if (host != null) {
                val i = eventDispatcher
                i.activePanel = AudioPanelController(host)
            }
        }
        if (!FeatureGate64.isEnabled()) {
            ensureCanvasStyle()
        }
        shown = true
        show()
        Dispatcher4.postDelayed(0L, PanelTaskRunnable(this, 62))
        val component1 = editSecondPageState
        component1?.updateState(AFwS213S0000000_36_I1.`get$arr$`(198))
        eventDispatcher.registerTrack("ae_voiceChange")
        val component2 = memeAudioCaptionApiComponent
        component2?.update(true)
        val pair = countMediaItems(publishEditModel)
        var intValue = pair.first.toInt()
        var intValue1 = pair.second.toInt()
        val rp = EventParams3()
        rp.put("content_source", EditModelUtils.getContentSource(publishEditModel))
        rp.put("enter_from", "video_edit_page")
        rp.put("shoot_way", publishEditModel.mShootWay)
        rp.put("creation_id", publishEditModel.getCreationId())
        rp.put("content_type", EditModelUtils.getContentType(publishEditModel))
        rp.put("shoot_tab_name", EditModelUtils.getShootTabName(publishEditModel))
        rp.putInt(intValue1, "pic_cnt")
        rp.putInt(intValue, "video_cnt")
        rp.put(
            "enter_dm",
            publishEditModel.creativeModel.initialModel.dmCameraModel.enterDM
        )
        rp.put("edit_tab_entrance", EditEntranceHelper.getEditTabEntrance(publishEditModel))
        CreativeReporter.fillParams(publishEditModel.creativeModel, rp)
        rp.put("editorpro_click_from", EditEntranceHelper.getClickFrom(publishEditModel))
        rp.putInt(
            if ((CreativeDraftHelper.isPhotoAlbum(publishEditModel) || CreativeDraftHelper.isPhotoCollage(
                    publishEditModel
                ))
            ) 1 else 0, "is_pic_frame_single_pic_edit"
        )
        if (CreativeDraftHelper.isPhotoAlbum(publishEditModel) || CreativeDraftHelper.isPhotoCollage(publishEditModel)) {
            rp.putInt(1, "pic_cnt")
            rp.put("content_type", "multi_photo")
        }
        if (publishEditModel.creativeModel.imageEditModel.livePicCnt > 0) {
            rp.putInt(
                publishEditModel.creativeModel.imageEditModel.livePicCnt,
                "live_pic_cnt"
            )
        }
        EventTracker2.track("click_audio_editing", rp.map)
    }

    override fun registerHostApi(i: SceneHost) {
        this.registerSlot("VoiceHostApiComponent", AFwS213S0000000_36_I1.`get$arr$`(196))
        registerFactory("VoiceHostApiComponent", AwS401S0200000_36_I1(this, i, 30))
    }

    fun reportStayTime(startMillis: Long) {
        val rp = EventParams3()
        rp.putLong(System.currentTimeMillis() - startMillis, "duration")
        rp.put("enter_from", "voice filter panel")
        rp.put("creation_id", publishEditModel.getCreationId())
        rp.put("shoot_way", publishEditModel.mShootWay)
        EventTracker2.track("stay_time", rp.map)
    }

    override fun onInflate(context: Context) {
        if (FeatureGate64.isEnabled()) {
            if (!shown) {
                LayoutInflaterUtils.inflateLayout(context, R.layout.eul)
            }
        }
    }

    override fun onPublishEditChanged(
        editApi: EditPreviewApi2,
        model: VideoPublishEditModel
    ) {
        voiceChangeApiComponent.refreshState()
    }

    override fun invoke(a: Float, b: Float) {}

    override fun invoke(showing: Boolean) {}

    companion object
}
