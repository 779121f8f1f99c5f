/*
 * Reuses text-to-speech segments from the creative model during recording. It checks that each
 * segment's audio file and voice effect can be found, adds each audio file as an external camera
 * track, and shows a text sticker for the earliest segment. The segment list in ttsVoiceInfo is
 * shared state: applyTtsTracks copies ttsReuseParamsOrigin back into ttsReuseParams, while
 * removeTtsTracks clears only ttsReuseParams and a failed prepareTtsReuse clears both. The flags
 * ttsTracksApplied and stickerShown make applyTtsTracks and showTtsSticker act once, until
 * removeTtsTracks or detachStickerView resets them. setUp adds the tracks, then shows the sticker,
 * then subscribes to record and tab events.
 */
package com.ss.android.ugc.gamora.recorder.ttsreuse

import Y.AObjectS235S0100000_23_I1
import Y.AObjectS294S0200000_23_I1
import Y.ARunnableS19S0400000_23_I1
import android.util.TypedValue
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import camera.CameraApiComponent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.ss.android.ttve.model.VETrackParams
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerTextWrap
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.feed.model.TtsReuseModel
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.vesdk.VEUtils
import common.ApiComponent
import common.ApiComponentProvider
import common.AsyncComponentConfig
import common.BottomTabApiComponent
import common.ComponentRegistry
import common.DiContainer
import common.DiDelegates
import common.ExitApiComponent
import common.FeedbackToastBuilder
import common.FileHelper
import app.ui.FontManager
import common.GestureApiComponent
import common.GestureTargetWrapper
import common.GsonHolder
import common.GuidanceStickerView
import common.JediLifecycleOwnerHolder
import app.ui.JediReceiver
import common.JediReceiverHolder
import common.JediSubscriberView
import common.LifecycleScene
import common.ParentScene
import common.RecordApiComponent
import common.RecordEventApiComponent
import common.RecordStateObserver
import common.SceneContexts
import common.ScreenUtils
import common.ShootModeTab
import common.StickerOptions
import common.StickerTransform
import common.StringChecks
import common.TextStickerView
import common.TrackParamsBuilder
import common.TrackPriority
import common.TtsEffectResolver
import common.TtsReuseApi
import common.ViewGroupUtils
import common.VisibilityHooks
import kotlin.Pair
import kotlin.jvm.internal.AwS449S0200000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

class TtsReuseController(val parentScene: ParentScene, private val diContainer: DiContainer) : TtsReuseApi, JediSubscriberView, ApiComponentProvider, LifecycleScene() {
    /**
     * These four are injected through delegates and are nullable, so every use goes through a safe
     * call and is skipped when the component is absent.
     */
    private val cameraApiComponent: CameraApiComponent? by DiDelegates.inject(getDiContainer(), CameraApiComponent::class.java, null)
    private val gestureApiComponent: GestureApiComponent? by DiDelegates.inject(getDiContainer(), GestureApiComponent::class.java, null)
    val shortVideoContext: ShortVideoContext? by DiDelegates.inject(getDiContainer(), ShortVideoContext::class.java, null)
    private val exitApiComponent: ExitApiComponent? by DiDelegates.inject(getDiContainer(), ExitApiComponent::class.java, null)
    /**
     * These three are fetched once, when the object is built, and are non-null. getDiContainer
     * returns the constructor's container, which is already set when these initializers run.
     */
    val shortVideoComponent: ShortVideoComponentApi = getDiContainer().get(ShortVideoComponentApi::class.java, null)
    val recordComponent: RecordApiComponent = getDiContainer().get(RecordApiComponent::class.java, null)
    val bottomTabComponent: BottomTabApiComponent = getDiContainer().get(BottomTabApiComponent::class.java, null)
    /**
     * Holds the ids returned by addTrack. removeTtsTracks relies only on this list to know which
     * camera tracks to remove.
     */
    val trackIds: MutableList<Int> = ArrayList()
    var currentTag: String? = null
    var stickerView: GuidanceStickerView? = null
    var stickerContainer: ViewGroup? = null
    var stickerPending: Boolean = false
    var stickerShown: Boolean = false
    var ttsTracksApplied: Boolean = false
    /**
     * When true, this flag blocks both applyTtsTracks and showTtsSticker.
     */
    var ttsDisabled: Boolean = false

    /**
     * These are fixed groups of shoot-mode tab tags, built once per controller.
     */
    val combineRecordTags: List<String> = listOf(
        ShootModeTab.RECORD_COMBINE.getTag(),
        ShootModeTab.RECORD_COMBINE_15.getTag(),
        ShootModeTab.RECORD_COMBINE_60.getTag(),
        ShootModeTab.RECORD_COMBINE_180.getTag(),
        ShootModeTab.RECORD_COMBINE_600.getTag(),
        ShootModeTab.RECORD_SPLIT_3MIN.getTag(),
        ShootModeTab.RECORD_LIGHTENING_VIDEO.getTag(),
        ShootModeTab.RECORD_SPLIT_LIGHTENING.getTag()
    )

    val nowRecordTags: List<String> = listOf(
        ShootModeTab.RECORD_NOW.getTag(),
        ShootModeTab.RECORD_LIGHTENING_TEXT.getTag()
    )

    override fun onCreate() {
        super.onCreate()
        // Both observers are bound to this scene's lifecycle. The exit event is registered through
        // LJII with Lifecycle.State.CREATED.
        cameraApiComponent?.cameraStateEvent()?.observe(this, AObjectS235S0100000_23_I1(this, 309))
        exitApiComponent?.exitEvent()?.LJII(this, Lifecycle.State.CREATED, AObjectS235S0100000_23_I1(this, 310))
    }

    override fun onResume() {
        super.onResume()
        // In retake or editor-pro record mode, resuming takes the guidance sticker off screen. The
        // view is kept, so it can be re-added later.
        if (shortVideoContext?.cameraComponentModel?.isRetakeMode == true ||
            shortVideoContext?.cameraComponentModel?.isEditorProRecordMode == true
        ) {
            detachStickerView()
        }
    }

    /**
     * Keeps the sticker's vertical position inside a band that narrows as trackStartTimeMs grows.
     * Each unit above 1 moves the top limit 0.04 down and the bottom limit 0.04 up. Any clamped
     * value is pulled to at most 0.5 from either side. Example: with start 1, the band is 0.18 to
     * 0.65, so a y of 0.8 becomes 0.65. With start 6, the band is 0.38 to 0.45, so a y of 0.6
     * becomes max(0.45, 0.5), which is 0.5.
     */
    fun clampStickerY(data: TextStickerData, trackStartTimeMs: Int) {
        val screenHeight = ScreenUtils.getScreenHeight(SceneContexts.requireContext(this))
        var normalizedY = data.y / screenHeight

        val offset = (trackStartTimeMs - 1) * 0.04
        val maxY = 0.65 - offset

        if (normalizedY.toDouble() > maxY) {
            normalizedY = maxOf(maxY.toFloat(), 0.5f)
        } else {
            val minY = offset + 0.18
            if (normalizedY.toDouble() < minY) {
                normalizedY = minOf(minY.toFloat(), 0.5f)
            }
        }

        data.y = normalizedY * screenHeight
    }

    /**
     * The controller is its own TtsReuseApi, and getApiComponent returns this same instance.
     */
    fun asApiComponent(): TtsReuseApi = this

    override fun getApiComponent(): ApiComponent = asApiComponent()

    override fun getDiContainer(): DiContainer = diContainer

    override fun getUniqueOnlyGlobal(): Boolean = true

    /**
     * Builds the guidance sticker on the activity, with a SafeHandler tied to the parent scene and
     * this controller's DI container. The remaining flags are passed as constants.
     */
    fun createStickerView(data: TextStickerData): GuidanceStickerView {
        return GuidanceStickerView(
            SceneContexts.requireActivity(this),
            SafeHandler(parentScene),
            data,
            false,
            StickerOptions(),
            java.lang.Boolean.FALSE,
            getDiContainer(),
            java.lang.Boolean.TRUE
        )
    }

    /**
     * The view reference is kept after removal, so showTtsSticker can add the same view back.
     * stickerShown is reset even when no container is set.
     */
    override fun detachStickerView() {
        if (!stickerShown) return
        val view = stickerView ?: return
        stickerContainer?.let { container -> ViewGroupUtils.removeView(view, container) }
        stickerShown = false
    }

    /**
     * Returns true only when reuse params exist, the recording is not from a draft or a retake,
     * and every item has an existing audio file and a resolvable voice effect. The loop does not
     * stop at the first failure, so items that do resolve still get their voice effect id set. On
     * false, both the current and the origin lists are emptied, so applyTtsTracks has nothing to
     * restore.
     */
    fun prepareTtsReuse(): Boolean {
        val reuseParams = shortVideoContext?.creativeModel?.ttsVoiceInfo?.ttsReuseParams
        if (reuseParams.isNullOrEmpty()) {
            return false
        }
        // Reuse only for a fresh recording, not for drafts or retakes
        var hasIds = shortVideoContext?.mIsFromDraft != true &&
            shortVideoContext?.cameraComponentModel?.isRetakeMode != true

        val params = shortVideoContext?.creativeModel?.ttsVoiceInfo?.ttsReuseParams
        if (params != null) {
            for (item in params) {
                // The stream speaker id is preferred when it is non-empty; otherwise the plain
                // speaker id is used. applyTtsTracks uses the same rule, so both look up the same
                // audio path.
                val speakerId = if (StringChecks.isNotEmpty(item.streamSpeakerId)) item.streamSpeakerId else item.speakerId
                val resolver = TtsEffectResolver.instance
                val path = resolver.getAudioPath(item.textStr, speakerId)
                if (path != null && path.isNotEmpty() && FileHelper.exists(path)) {
                    val effect = resolver.getVoiceEffect(item.voiceResId)
                    if (effect != null) {
                        item.setVoiceEffectId(effect.getEffectId())
                        continue
                    }
                }
                hasIds = false
            }
        }

        if (!hasIds) {
            shortVideoContext?.creativeModel?.ttsVoiceInfo?.setTtsReuseParams(emptyList())
            shortVideoContext?.creativeModel?.ttsVoiceInfo?.setTtsReuseParamsOrigin(emptyList())
        }
        return hasIds
    }

    /**
     * This call adds tracks only after removeTtsTracks has reset ttsTracksApplied; otherwise it
     * returns immediately.
     */
    fun refreshTtsTracks() {
        applyTtsTracks()
    }

    /**
     * Track type 1 matches the type used by addTrack in applyTtsTracks. The origin list is left in
     * place, so a later applyTtsTracks can restore the params and add the tracks again.
     */
    override fun removeTtsTracks() {
        for (trackId in trackIds) {
            cameraApiComponent?.removeTrack(1, trackId)
        }
        trackIds.clear()
        shortVideoContext?.creativeModel?.ttsVoiceInfo?.setTtsReuseParams(emptyList())
        ttsTracksApplied = false
    }

    /**
     * Tracks come first because applyTtsTracks restores ttsReuseParams from the origin and writes
     * resolved start and end times. showTtsSticker then reads that list to pick the earliest
     * segment.
     */
    fun setUp() {
        applyTtsTracks()
        showTtsSticker()
        observeStateEvents()
    }

    /**
     * The method is synchronized on this controller, so concurrent callers cannot both pass the
     * flag check. The flag is set before any track is built, so a later call returns even if this
     * one stops early.
     */
    @Synchronized
    override fun applyTtsTracks() {
        if (ttsTracksApplied || ttsDisabled) return
        if (shortVideoContext?.shootMode == 16) return

        shortVideoContext?.creativeModel?.ttsVoiceInfo?.ttsReuseParamsOrigin?.let { origin ->
            shortVideoContext?.creativeModel?.ttsVoiceInfo?.setTtsReuseParams(origin)
        }
        ttsTracksApplied = true

        val camera = cameraApiComponent ?: return
        val ttsReuseParams = shortVideoContext?.creativeModel?.ttsVoiceInfo?.ttsReuseParams ?: return
        for (item in ttsReuseParams) {
            val reuseStreamSpeakerId = if (StringChecks.isNotEmpty(item.streamSpeakerId)) item.streamSpeakerId else item.speakerId
            val resolvedAudioPath = TtsEffectResolver.instance.getAudioPath(item.textStr, reuseStreamSpeakerId)
            // A missing or empty audio file stops the whole loop. Tracks added for earlier items
            // stay in trackIds.
            if (resolvedAudioPath == null || resolvedAudioPath.isEmpty() || !FileHelper.exists(resolvedAudioPath)) {
                return
            }
            var startTime = item.startTime
            val originEndTime = item.endTime
            var duration = originEndTime - startTime
            // A non-positive end time means the range is computed by clampTrackRange, which may
            // return -1, -1; that result ends the loop at the next check.
            if (originEndTime <= 0) {
                val clamped = clampTrackRange(startTime, shortVideoContext?.getMaxDuration()?.toInt(), resolvedAudioPath)
                startTime = clamped.first
                duration = clamped.second
            }
            if (duration <= 0 || startTime < 0) {
                return
            }
            val endTime = startTime + duration
            // The resolved times are written back into the item, so later readers of
            // ttsReuseParams see the times that were actually used.
            item.setStartTime(startTime)
            item.setEndTime(endTime)
            val trackParams: VETrackParams = TrackParamsBuilder().apply {
                setPath(resolvedAudioPath)
                setTrimIn(0)
                // The audio is trimmed from its start for the segment's length and placed at
                // startTime to endTime. Example: start 2000 and end 5000 give trim 0 to 3000 and
                // sequence 2000 to 5000.
                setTrimOut(endTime - startTime)
                setSequenceIn(startTime)
                setSequenceOut(endTime)
            }.params
            trackParams.trackPriority = TrackPriority.External
            val trackId = camera.addTrack(1, trackParams)
            trackIds.add(trackId)
        }
    }

    /**
     * The sticker view is wrapped and registered with the gesture component using fixed arguments
     * 19 and 50. Nothing happens when the component is absent.
     */
    fun bindGestureTarget(stickerView: GuidanceStickerView) {
        gestureApiComponent?.addGestureListener(
            GestureTargetWrapper(stickerView),
            19,
            50
        )
    }

    override fun showTtsSticker() {
        if (shortVideoContext?.shootMode == 16) return
        if (stickerShown || ttsDisabled) return
        if (shortVideoContext?.cameraComponentModel?.isRetakeMode == true) return

        // If a view already exists, for example after detachStickerView, it is re-added to the
        // container instead of building a new one.
        stickerView?.let { view ->
            stickerContainer?.addView(view)
            stickerShown = true
            return
        }

        // The sticker shows the text of the earliest TTS segment
        val model = (shortVideoContext?.creativeModel?.ttsVoiceInfo?.ttsReuseParams ?: return)
            .minByOrNull { it.startTime } ?: return
        val data = buildTextSticker(model)
        // The flag is set before the text view is measured and the callback runs, so a repeated
        // call cannot start a second build.
        stickerShown = true
        addTextStickerView(data, AwS449S0200000_23_I1(this, data, 5))
    }

    override fun getReceiverHolder(): JediReceiverHolder<JediReceiver> = this

    override fun getLifecycleOwner(): LifecycleOwner = this

    override fun getLifecycleOwnerHolder(): JediLifecycleOwnerHolder = this

    override fun getReceiver(): JediReceiver = this

    private fun observeStateEvents() {
        recordComponent.recordStartEvent().observe(this, AObjectS235S0100000_23_I1(this, 305))
        recordComponent.recordStopEvent().observe(this, AObjectS235S0100000_23_I1(this, 306))
        recordComponent.recordFinishEvent().observe(this, AObjectS235S0100000_23_I1(this, 307))
        bottomTabComponent.getBottomTabIndexChangeEvent().observe(this, AObjectS235S0100000_23_I1(this, 308))
    }

    /**
     * Subscribes to the record state and tab index events with different handlers from those used
     * by observeStateEvents.
     */
    fun observeTabChanges() {
        recordComponent.recordStateEvent().observe(this, RecordStateObserver.INSTANCE)
        bottomTabComponent.getBottomTabIndexChangeEvent().observe(this, AObjectS235S0100000_23_I1(this, 303))
    }

    /**
     * The hint toast is shown first. applyTtsTracks is a no-op if tracks are already applied, and
     * record-event binding follows.
     */
    fun showTtsHint() {
        val ctx = SceneContexts.requireContext(this)
        val toast = FeedbackToastBuilder(ctx)
        toast.setText("This sound contains text-to-speech")
        toast.show()
        applyTtsTracks()
        bindRecordEvents()
    }

    private fun bindRecordEvents() {
        val container = getDiContainer()
        // With async components enabled, the record-event component is observed through the
        // registry. Otherwise it is looked up directly, and if it is not present no events are
        // bound.
        if (AsyncComponentConfig.isEnabled()) {
            container.get(ComponentRegistry::class.java, null)
                .observeComponent(RecordEventApiComponent::class.java, AwS557S0100000_23_I1(this, 927))
        } else {
            val component = container.getOrNull(null, RecordEventApiComponent::class.java)
            if (component != null) {
                component.readyEvent().observe(this, AObjectS294S0200000_23_I1(component, this, 15))
                component.updateEvent().observe(this, AObjectS235S0100000_23_I1(this, 304))
            }
        }
    }

    /**
     * The text view is created with visibility 4, which is View.INVISIBLE, and the hook is told
     * about the change. It gets 32 dp horizontal and 12 dp vertical padding, and its size, font,
     * alignment and text come from the sticker data.
     */
    private fun addTextStickerView(data: TextStickerData, onDrawComplete: (TextStickerTextWrap, Int) -> Unit) {
        val textView = TextStickerView(SceneContexts.requireActivity(this), null)
        val preVis = textView.visibility
        textView.visibility = 4
        VisibilityHooks.onVisibilityChanged(preVis, 4, textView)

        val px32 = ScreenUtils.dp2px(32.0f, textView.context).toInt()
        val px12 = ScreenUtils.dp2px(12.0f, textView.context).toInt()
        textView.setPadding(px32, px12, px32, px12)
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, data.fontSize.toFloat())
        val fontData = FontManager.getInstance().getTypeface(data.fontType)
        textView.setFontType(fontData)
        textView.setAligin(data.align)
        textView.setText(data.textStr)

        // The view takes the container's full width and wraps its height. If stickerContainer is
        // null, the view is never added.
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        stickerContainer?.addView(textView, params)

        // The runnable is posted to the view through HandlerHook, together with the data, this
        // controller and onDrawComplete.
        HandlerHook.viewPost(textView, ARunnableS19S0400000_23_I1(textView, data, this, onDrawComplete, 5))
    }

    /**
     * Returns a pair of start time and duration. Example with video length 15000 and start 2000:
     * if the audio lasts 10000, then 2000 + 15000 exceeds 10000, giving 2000 and 13000. If the
     * audio lasts 20000, the result is 2000 and 15000. With no video length and no audio info, the
     * result is -1 and -1.
     */
    private fun clampTrackRange(startTime: Int, shortVideoDuration: Int?, filePath: String?): Pair<Int, Int> {
        val audioInfo = if (filePath != null) VEUtils.getAudioFileInfo(filePath) else null
        val audioDuration = audioInfo?.duration

        if (shortVideoDuration == null) {
            return if (audioDuration == null) {
                Pair(-1, -1)
            } else {
                Pair(startTime, audioDuration - startTime)
            }
        }
        if (audioDuration == null) {
            return Pair(startTime, shortVideoDuration)
        }
        return if (startTime + shortVideoDuration > audioDuration) {
            Pair(startTime, maxOf(shortVideoDuration - startTime, 0))
        } else {
            Pair(startTime, shortVideoDuration)
        }
    }

    private fun buildTextSticker(model: TtsReuseModel): TextStickerData {
        // The sticker's position is the model's transform ratios scaled by the screen width and
        // height. Without a font effect, or without a fileName in the effect's JSON extra, the
        // font type falls back to "default".
        val effectItem = TtsEffectResolver.instance.getFontEffect(model.fontResId)
        val data = TextStickerData()
        data.isGuidanceSticker = true
        data.startTime = model.startTime
        data.endTime = model.endTime
        data.x = StickerTransform.toRatioX(model.transformX) * ScreenUtils.getScreenWidth(SceneContexts.requireContext(this))
        data.y = StickerTransform.toRatioY(model.transformY) * ScreenUtils.getScreenHeight(SceneContexts.requireContext(this))
        data.scale = model.scale
        data.rotation = model.rotation
        data.textStr = model.textStr
        data.bgMode = model.bgMode
        data.color = model.color
        data.align = model.align

        if (effectItem != null) {
            data.fontId = effectItem.getEffectId()
            data.fontPath = effectItem.getUnzipPath()
            data.fontResId = effectItem.getResourceId()
            val styleData = GsonProtectorUtils.fromJson(GsonHolder.getInstance().getGson(), effectItem.getExtra(), TextFontStyleData::class.java)
            data.fontType = styleData?.fileName ?: "default"
        } else {
            data.fontType = "default"
        }
        return data
    }
}
