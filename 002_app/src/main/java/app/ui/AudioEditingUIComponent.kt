/*
 * Manages the audio editing panel of the edit page and passes its events on to registered
 * listeners. enterPanel builds a back-press controller when the root scene supports it, shows the
 * panel, notifies visibility listeners, turns captions on and tracks an entry event. dismissPanel
 * undoes those steps, reports the time spent since enterPanel stamped openTimeMillis, and syncs
 * the preview's recording state. On creation, updateRecordVolume derives the recorder volume from
 * the loudest dub or recording audio slot in the current editor model. Text and back-press events
 * go to listener lists that callers add to and remove from themselves.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.als.LiveEvent
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import online.lihon.tiktok.R

class AudioEditingUIComponent(
    parentSceneHost: SceneHost,
    diContainer: DiContainer
) : BaseScene<AudioEditingUI>(parentSceneHost, diContainer), AudioEditingUI {

    /**
     * Required dependencies come from diContainer. The two getOrNull ones below may be absent;
     * every use of them is null-safe, so their steps are skipped when they are missing.
     */
    private val publishEditModel: VideoPublishEditModel by diContainer.`get`(VideoPublishEditModel::class)
    private val voiceChangeApiComponent: VoiceChangeApiComponent by diContainer.`get`(VoiceChangeApiComponent::class)
    private val rootScene: TikTokSAARootGroupScene by diContainer.`get`(TikTokSAARootGroupScene::class)
    /**
     * Only set by enterPanel when the root scene is a MaterialSelectHost. While it is null, adding
     * or removing back-press callbacks does nothing.
     */
    private var panelController: AudioPanelController? = null
    private val voApiComponent: VOApiComponent by diContainer.`get`(VOApiComponent::class)
    private val editPreviewApi: EditPreviewApi by diContainer.`get`(EditPreviewApi::class)
    private val editSecondPageState: EditSecondPageState? by diContainer.getOrNull(EditSecondPageState::class)
    private val memeAudioCaptionApiComponent: MemeAudioCaptionApiComponent? by diContainer.getOrNull(MemeAudioCaptionApiComponent::class)

    /**
     * Deduplicated on add, called with true by enterPanel and false by dismissPanel, and cleared
     * in onDestroy.
     */
    private val visibilityListeners = arrayListOf<(Boolean) -> Unit>()
    private val finishEvent = LiveEvent<Unit>()
    private val dismissEvent = LiveEvent<Unit>()
    private val visibilityLiveData: LiveData<Boolean> = MutableLiveData()
    /**
     * Stored by setDismissCallback and run only by runDismissCallback; dismissPanel does not call
     * it.
     */
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Not deduplicated: a listener added twice is notified twice, and one removeAudioListener call
     * removes only its first occurrence.
     */
    private val audioListeners = arrayListOf<AudioEditingListener>()

    /**
     * Sets the recorder's volume to the highest pre-enhance volume among audio slots on DUB or
     * AUDIO_RECORD tracks. Along the way it rescales enhanced slots to the current rate.
     */
    private fun updateRecordVolume() {
        // With no recorder param, or when audio editing is not allowed, it returns before touching
        // any slot or committing.
        val audioParam = publishEditModel.veAudioRecorderParam ?: return
        if (!publishEditModel.canEditAudio()) {
            return
        }
        val editorState = editPreviewApi.editorStateLiveData().value
        val tracks = editorState?.extractModel()?.tracks
        // No editor state, no tagged track, or no slot holding an audio segment all yield 0.
        val maxVolume = if (tracks != null) {
            val list = arrayListOf<NLETrack>()
            for (track in tracks) {
                if (track
                        .getExtra("AudioTrackType") == "DUB" || track
                        .getExtra("AudioTrackType") == "AUDIO_RECORD"
                ) {
                    list.add(track)
                }
            }
            val tempList = ArrayList<NLETrackSlot>()
            for (track in list) {
                tempList.addAll(track.slots)
            }
            val audioSlots = tempList.filter { nleTrackSlot ->
                NLESegmentAudio.dynamicCast(nleTrackSlot.mainSegment) != null
            }

            if (audioSlots.isNotEmpty()) {
                var ans = 0f
                for (audioTrackSlot in audioSlots) {
                    val segmentAudio =
                        NLESegmentAudio.dynamicCast(audioTrackSlot.mainSegment) ?: continue
                    var currentVolume = segmentAudio.volume
                    // Slots with enhanced volume report their pre-enhance volume and get the current rate re-applied
                    if (audioTrackSlot.hasExtra("volume_before_enhance")) {
                        // An unparseable stored value falls back to the segment's live volume.
                        val volume =
                            FloatParser.parseOrNull(
                                audioTrackSlot
                                    .getExtra("volume_before_enhance")
                            ) ?: currentVolume
                        currentVolume = volume
                        if (audioTrackSlot.hasExtra("volume_enhance_rate")) {
                            val enhanceRate =
                                VolumeEnhanceRate.current()
                            audioTrackSlot
                                .setExtra("volume_enhance_rate", enhanceRate.toString())
                            // Example: a before-enhance value of 0.5 at rate 2 sets the segment to
                            // 1.0, while 0.5 is what counts toward the maximum.
                            segmentAudio.volume = enhanceRate * currentVolume
                        }
                    }

                    ans = maxOf(ans, currentVolume)
                }
                ans
            } else {
                0.0f
            }
        } else {
            0.0f
        }

        // Truncates to two decimals rather than rounding: 0.8567 becomes 85.67, then 85, then
        // 0.85.
        val volume = (maxVolume * 100).toInt() / 100.0f
        if (audioParam.recordVolume != volume) {
            audioParam.recordVolume = volume
        }
        // Commits the editor after the slot extras and volumes written in the loop. Skipped when
        // the state or its editor holder is null.
        editPreviewApi.editorStateLiveData().value?.extractEditorHolder()?.editor?.commit()
    }
    private var openTimeMillis: Long = 0L
    private var isAudioPanelShown = false

    override fun getFinishEvent(): LiveEvent<Unit> {
        return this.finishEvent
    }

    /**
     * Back-press hooks are released before the controller is dropped, so no listener from this
     * panel stays registered on the host.
     */
    override fun dismissPanel() {
        this.panelController?.let {
            it.backPressedCallbacks.clear()
            it.host.unregisterBackPressedListener(it.backPressedListener)
        }
        this.panelController = null
        hide()
        visibilityListeners.forEach {
            it.invoke(false)
        }
        this.memeAudioCaptionApiComponent?.let {
            MemeAudioCaptionHelper.updateCaptionState(it, false)
        }
        this.editSecondPageState?.updateState(DismissPanelAction())
        // Duration is measured from openTimeMillis, which enterPanel sets.
        reportStayTime(openTimeMillis)
        this.editPreviewApi.let {
            // The recording state is only pushed when the preview API is the EditPreviewApiImpl
            // type. It is true only if a recorder param exists and reports a recording.
            if (it is EditPreviewApiImpl) {
                val audioParam = this.publishEditModel.veAudioRecorderParam
                it.setRecordingState(audioParam != null && audioParam.hasRecord())
            }
        }
    }

    override fun getDismissEvent(): LiveEvent<Unit> {
        return dismissEvent
    }

    override fun getLayoutId(): Int {
        return R.layout.eug
    }

    override fun notifyTextChanged(text: String) {
        this.audioListeners.forEach {
            it.onTextChanged(text)
        }
    }

    override fun notifyTextConfirmed(text: String) {
        this.audioListeners.forEach {
            it.onTextConfirmed(text)
        }
    }

    override fun removeAudioListener(audioEditingListener: AudioEditingListener) {
        this.audioListeners.remove(audioEditingListener)
    }

    /**
     * Duplicates are skipped; push places the block on the controller's callback collection.
     */
    override fun addBackPressedListener(block: () -> Unit) {
        this.panelController?.let {
            if (!it.backPressedCallbacks.contains(block)) {
                it.backPressedCallbacks.push(block)
            }
        }
    }

    override fun bindParentScene(parentScene: SceneHost) {
        registerSceneFactory("AudioEditingUIComponent") { }
        registerParentProvider("AudioEditingUIComponent") { parentScene }
    }

    /**
     * Must run before dismissPanel so that openTimeMillis and panelController are set for it.
     */
    override fun enterPanel() {
        this.openTimeMillis = System.currentTimeMillis()
        (rootScene as? MaterialSelectHost)?.let {
            this.panelController = AudioPanelController(it)
        }
        this.isAudioPanelShown = true
        this.show()
        visibilityListeners.forEach {
            it.invoke(true)
        }
        this.memeAudioCaptionApiComponent?.let {
            MemeAudioCaptionHelper.updateCaptionState(it, true)
        }
        // The pair's second value is reported as pic_cnt and its first as video_cnt.
        val countMediaItems = publishEditModel.countMediaItems()
        val eP = EventParams3()
        eP.put("content_source", publishEditModel.getContentSource())
        eP.put("enter_from", "video_edit_page")
        eP.put("shoot_way", publishEditModel.mShootWay)
        eP.put("creation_id", publishEditModel.creationId)
        eP.put("content_type", publishEditModel.getContentType())
        eP.put("shoot_tab_name", publishEditModel.getShootTabName())
        eP.putInt(countMediaItems.second, "pic_cnt")
        eP.putInt(countMediaItems.first, "video_cnt")
        eP.put("enter_dm", publishEditModel.creativeModel.initialModel.dmCameraModel.enterDM)
        eP.put("edit_tab_entrance", publishEditModel.getEditTabEntrance())
        eP.put("editorpro_click_from", publishEditModel.getEditorProClickFrom())
        CreativeReporter.addCreativeParams(publishEditModel.creativeModel, eP)
        EditorUtils.addOriginParams(publishEditModel, eP)
        EditorUtils.addContentParams(publishEditModel, eP)
        eP.putInt(
            if (publishEditModel.isPicFrame || publishEditModel.isImageAlbum) 1 else 0,
            "is_pic_frame_single_pic_edit"
        )
        // For pic frames and image albums, this overrides the pic_cnt and content_type values put
        // above with 1 and multi_photo.
        if (publishEditModel.isPicFrame || publishEditModel.isImageAlbum) {
            eP.putInt(1, "pic_cnt")
            eP.put("content_type", "multi_photo")
        }
        val l = publishEditModel.creativeModel.imageEditModel.livePicCnt
        // live_pic_cnt is only sent when at least one live picture exists.
        if (l > 0) {
            eP.putInt(l, "live_pic_cnt")
        }
        EditorUtils.addExtraParams(publishEditModel, eP)
        EventTracker2.track("click_audio_editing", eP.map)
        this.editSecondPageState?.updateState(ShowPanelAction())
    }

    override fun resetVoApi() {
        voApiComponent.resetVoApi()
    }

    override fun runDismissCallback() {
        this.dismissCallback?.invoke()
    }

    override fun inflatePanelLayout(context: Context) {
        // Returns without inflating when the gate is off, or once enterPanel has set
        // isAudioPanelShown.
        if (!FeatureGate64.isEnabled() || this.isAudioPanelShown) {
            return
        }
        LayoutInflaterUtils.inflate(context, R.layout.eul)
    }

    override fun onSizeChanged(width: Float, height: Float) {
    }

    override fun onTouchEnabledChanged(touchEnabled: Boolean) {
    }

    override fun onDestroy() {
        super.onDestroy()
        this.visibilityListeners.clear()
    }

    override fun onCreate() {
        super.onCreate()
        // Runs once at creation, after the base setup, so the recorder volume matches the slots in
        // the model at that time.
        updateRecordVolume()
    }

    override fun getVisibilityLiveData(): LiveData<Boolean> {
        return this.visibilityLiveData
    }

    override fun removeBackPressedListener(onMBackPressed: () -> Unit) {
        this.panelController?.let {
            if (it.backPressedCallbacks.contains(onMBackPressed)) {
                it.backPressedCallbacks.remove(onMBackPressed)
            }
        }
    }

    override fun addAudioListener(audioEditingListener: AudioEditingListener) {
        this.audioListeners.add(audioEditingListener)
    }

    override fun setDismissCallback(callback: () -> Unit) {
        this.dismissCallback = callback
    }

    override fun addVisibilityListener(
        visibilityListener: ((Boolean) -> Unit)
    ) {
        if (!this.visibilityListeners.contains(visibilityListener)) {
            this.visibilityListeners.add(visibilityListener)
        }
    }

    /**
     * Both arguments are ignored; any publish model change just refreshes voice change.
     */
    override fun onPublishModelChanged(
        previewApi: EditPreviewApi,
        videoPublishEditModel: VideoPublishEditModel
    ) {
        voiceChangeApiComponent.refreshVoiceChange()
    }

    /**
     * Example: opened at 1,000 ms and reported at 4,500 ms gives a duration of 3,500.
     */
    fun reportStayTime(timeMillis: Long) {
        val eP = EventParams3()
        eP.putLong(System.currentTimeMillis() - timeMillis, "duration")
        eP.put("enter_from", "voice filter panel")
        eP.put("creation_id", publishEditModel.creationId)
        eP.put("shoot_way", publishEditModel.mShootWay)
        EventTracker2.track("stay_time", eP.map)
    }
}
