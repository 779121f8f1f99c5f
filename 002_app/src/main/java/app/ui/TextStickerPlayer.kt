package app.ui

import tasks.PlayerActionRunnable
import tasks.StickerLoadRunnable
import tasks.StickerUpdateRunnable
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.TextureView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ies.nle.editor_jni.INLEStickerRuntime
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEMediaConfig
import com.bytedance.ies.nle.editor_jni.NLEMediaUtil
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentTemplate
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ies.nle.editor_jni.PairIntInt
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.render.TextTemplateParams
import com.ss.android.vesdk.VESize
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.AFwS140S0000000_19_I1
import kotlin.jvm.internal.AwS129S0400000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

class TextStickerPlayer(
    val context: Context,
    val editor: NLEEditor,
    val editModel: VideoPublishEditModel,
    val hostEnv: EditPreviewApi,
    val canvasSize: VESize,
    owner: StickerOwner,
) : TextTemplateEngine {

    val threadMode: Int = StickerPlayerSettings.threadMode
    val lifecycleOwner: LifecycleOwner = owner

    // A negative thread mode uses the lazily created shared executor; otherwise a dedicated pool is created on first use
    @JvmField
    var executor: ExecutorService? = null
    val lazyExecutor = if (threadMode < 0) LazyFactory.create(AFwS140S0000000_19_I1.`get$arr$`(355)) else null

    fun getExecutor(): ExecutorService {
        if (threadMode < 0) return lazyExecutor!!.value as ExecutorService
        return executor ?: BackgroundExecutor.create(
            ThreadPoolConfig.create(ThreadPoolType.FIXED).apply { name = "TextStickerPlayer" }.build()
        ).also { e ->
            executor = e
        }
    }

    val workspace = ServiceLocator
        .get()
        .getServices()
        .getFileProvider()
        .getDirectory("ve_sticker_edit")

    val previewEditor: NLEEditor = EditorFactory.create()
    @Volatile
    var canvasRatio: Float = editor.getModel()?.getCanvasRatio() ?: 0.5625f

    @Volatile
    var mediaPlayer: MediaConfigHolder? = null

    var textureView: TextureView? = null
    @JvmField
    var container: FrameLayout? = null
    var surfaceListener: TextureView.SurfaceTextureListener? = null

    @Volatile
    var currentUuid: String? = null
    @Volatile
    var templateUuid: String? = null
    @Volatile
    var templatePath: String? = null
    var attached = false
    var dirty = false

    @Volatile
    var lastSeekTime: Long = 0L

    override fun attach(view: FrameLayout, owner: LifecycleOwner, feature: StateHolder, renderer: Int, intent: AwS129S0400000_21_I1) {
    }

    override fun getTemplateParams(): TextTemplateParams? = null

    override fun setOnParamsReady(callback: (TextTemplateParams) -> Unit) {}

    override fun setOnReady(callback: AwS524S0100000_21_I1) {}

    override fun setOnChange(callback: AwS557S0100000_23_I1) {}

    override fun setContainer(container: FrameLayout) {
        if (attached) {
            val ratio = editor.getModel()?.getCanvasRatio()
            if (ratio != canvasRatio) {
                this.container?.let { ViewHelper.applyPreviewLayout(it, hostEnv.getPreviewLayoutParams()) }
                getExecutor().submit(PlayerActionRunnable(this, 176))
            }
            return
        }
        attached = true
        val fl = FrameLayout(context)
        this.container = fl
        ViewHelper.applyPreviewLayout(fl, hostEnv.getPreviewLayoutParams())
        container.addView(fl)
        getExecutor().submit(PlayerActionRunnable(this, 177))
    }

    override fun recycleEngine() {
        if (!attached) return
        val tv = textureView
        if (tv != null) {
            val listener = tv.surfaceTextureListener
            if (listener != null) {
                surfaceListener = listener
            }
        }
        textureView?.surfaceTextureListener = null
        textureView?.let { ViewHelper.setVisibility(it, View.GONE) }
        getExecutor().submit(PlayerActionRunnable(this, 178))
    }

    override fun destroy() {
        if (!attached) return
        surfaceListener = null
        textureView?.surfaceTextureListener = null
        getExecutor().submit(PlayerActionRunnable(this, 174))
    }

    override fun getCurrentIndex(): Int {
        val c = container
        return if (c != null) (c.top + c.bottom) / 2 else 0
    }

    override fun resume() {}

    override fun updateSticker(model: TextStickerModel) {
        if (!attached) return
        if (TextStickerHelper.isTemplateSticker(model)) {
            currentUuid = model.uuid
            getExecutor().submit(StickerUpdateRunnable(this, model, 72))
            return
        }
        currentUuid = null
        "textStickerPlayer str: ${model.textStr}"
        "textStickerPlayer textStrWithBreak: ${model.textStrWithLineBreak}"
        if (model.textStr.isNotBlank() && model.textStrWithLineBreak.isBlank()) return
        initPlayer()
        if (textureView?.surfaceTextureListener == null) {
            surfaceListener?.let { textureView?.surfaceTextureListener = it }
        }
        textureView?.let {
            ViewHelper.setVisibility(it, View.VISIBLE)
            ViewHelper.setAlpha(if (model.textStr.isBlank()) 0f else 1f, it)
        }
        getExecutor().submit(StickerUpdateRunnable(this, model, 73))
    }

    override fun loadSticker(model: TextStickerModel, cb: () -> Unit) {
        if (!attached) return
        currentUuid = if (TextStickerHelper.isTemplateSticker(model)) model.uuid else null
        initPlayer()
        if (textureView?.surfaceTextureListener == null) {
            surfaceListener?.let { textureView?.surfaceTextureListener = it }
        }
        val ratio = editor.getModel()?.getCanvasRatio()
        textureView?.let { ViewHelper.setVisibility(it, View.VISIBLE) }
        textureView?.let { ViewHelper.setAlpha(0f, it) }
        getExecutor().submit(StickerLoadRunnable(this, model, ratio, cb, 7))
    }

    override fun hide() {
        val tv = textureView ?: return
        if (tv.visibility == View.GONE) return
        textureView?.let { ViewHelper.setVisibility(it, View.GONE) }
        getExecutor().submit(PlayerActionRunnable(this, 175))
    }

    override fun suspendEngine() {}

    override fun getTrackSlot(): NLETrackSlot? {
        val uuid = currentUuid ?: return null
        val model = editor.getModel() ?: return null
        val tracks = model.getTracks() ?: return null
        val slots = tracks.flatMap { it.getSlots() }
        return slots.find { it.getUUID() == uuid && SlotUtils.isActiveSlot(it) }
    }

    override fun isAttached(): Boolean = false

    override fun getBounds(): Rect? = null

    override fun getStickerApi(): INLEStickerRuntime? {
        val state = hostEnv.getStateFlow().getValue()
        return if (state is EditorSession) {
            state.getHolder()?.session?.getStickerApi()
        } else {
            null
        }
    }

    // ---- player setup ----

    fun initPlayer() {
        if (mediaPlayer != null) return
        val tv = TextureView(context)
        tv.isOpaque = false
        ViewHelper.setLayoutParams(tv, FrameLayout.LayoutParams(-1, -1))
        ViewHelper.setVisibility(tv, View.GONE)
        textureView = tv

        val config = NLEMediaConfig().apply {
            setEnableVEOperationEvent(true)
            setWorkSpace(workspace)
            setEnableStickerMode(true)
        }

        SessionEnvironment.instance.prepare()
        val player = MediaConfigHolder(config, tv, previewEditor, false)
        (player.mediaSettingApi as PreviewMediaSettings).setPreviewFps(30, true)
        (player.mediaSettingApi as PreviewMediaSettings).setLoopPlay(true)
        (player.mediaRuntimeApi as PreviewMediaRuntime).setBackgroundColor(0)
        player.playerApi.addOnInfoListener(PlayerInfoListener(player, this))
        (player.playerApi as PreviewPlayer).setFirstFrameListener(FirstFrameListener(player, this))
        (player.playerApi as PreviewPlayer).setVideoOutputListener(VideoOutputListener(player, this))
        mediaPlayer = player

        container?.addView(tv)
    }

    fun computeCanvasSize(): Pair<Int, Int> {
        val previewW = hostEnv.getPreviewWidth().let { if (it == 0f) ScreenUtils.getScreenWidth().toFloat() else it }
        val previewH = hostEnv.getPreviewHeight().let { if (it == 0f) ScreenUtils.getScreenHeight().toFloat() else it }

        val w: Float
        val h: Float
        if (previewW / previewH > canvasRatio) {
            w = canvasRatio * previewH
            h = previewH
        } else {
            w = previewW
            h = previewW / canvasRatio
        }
        return Pair(w.toInt(), h.toInt())
    }

    fun buildStickerModel(): NLEModel {
        val model = NLEModel()
        model.setCanvasRatio(editor.getModel().getCanvasRatio())

        val (canvasW, canvasH) = computeCanvasSize()
        NleCanvasHelper.applyCanvasWidth(model, canvasW)

        val slot = NLETrackSlot()
        val segment = NLESegmentVideo()
        segment.setAVFile(NLEResourceAV().apply {
            setResourceType(NLEResType.IMAGE)
            setDuration(TimeUnit.MILLISECONDS.toMicros(2000L))
            setWidth(canvasW)
            setHeight(canvasH)
            setResourceFile(run {
                val file = ServiceLocator
                    .get()
                    .getServices()
                    .getPathService()
                    .resolveFile(editModel.getCreativeInfo(), DraftBizType.PHOTO, "${canvasRatio}sticker_player_track_res.png", false)
                if (file.exists()) {
                    file.absolutePath
                } else {
                    val bmp = Bitmap.createBitmap(canvasW, canvasH, Bitmap.Config.ARGB_8888).also {
                        it.density = ContextUtil.get().resources.displayMetrics.densityDpi
                        Canvas(it).drawColor(0)
                    }
                    FileHelper.prepare(file)
                    BitmapHelper.compressToFile(100, Bitmap.CompressFormat.PNG, bmp, file)
                    file.absolutePath
                }
            })
            setHasAudio(false)
        })
        if (StickerFeatureGate.isEnabled()) {
            val st = hostEnv.getStateFlow().getValue()
            if (st is EditorSession && st.getHolder()?.session != null) {
                segment.setExtra("DefaultCanvas", "false")
            }
        }
        segment.setTimeClipStart(0L)
        segment.setTimeClipEnd(TimeUnit.MILLISECONDS.toMicros(2000L))
        slot.setEndTime(TimeUnit.MILLISECONDS.toMicros(2000L))
        segment.setKeepTone(true)
        segment.setVolume(0f)
        slot.setMainSegment(segment)

        val track = NLETrack()
        track.setMainTrack(true)
        track.addSlot(slot)
        track.setDuration(slot.getDuration())
        model.addTrack(track)

        val stickerSlot = NLETrackSlot().apply {
            setStartTime(0L)
            setEndTime(TimeUnit.MILLISECONDS.toMicros(2000L))
            setMainSegment(NLESegmentTextSticker())
            setTransformX(0f)
            setTransformY(0f)
            setRotation(0f)
        }
        val stickerTrack = NLETrack()
        stickerTrack.setExtra("StickerTrackType", "TEXT")
        stickerTrack.setExtra("track_type", "sticker")
        stickerTrack.setExtraTrackType(NLETrackType.STICKER)
        stickerTrack.addSlot(stickerSlot)
        model.addTrack(stickerTrack)

        return model
    }

    fun findStickerTrackSlot(): NLETrackSlot? {
        return previewEditor.getModel()?.getTracks()
            ?.find { it.getExtraTrackType() == NLETrackType.STICKER }
            ?.getSlots()
            ?.getOrNull(0)
    }

    fun updateStickerSlot(model: TextStickerModel): NLETrackSlot? {
        if (TextStickerHelper.isTemplateSticker(model)) {
            val textTpl = model.textTemplateModel
            val existing = findStickerTrackSlot()
            if (existing != null && NLESegmentTemplate.dynamicCast(existing.getMainSegment()) != null &&
                templateUuid == textTpl.templateuuid && templatePath == textTpl.templatePath) {
                resetSlotTiming(existing, model)
                SegmentTextHelper.applySegmentText(existing, model)
                existing.setTransformX(2f * model.baseStickerModel.translateX / canvasSize.width)
                existing.setTransformY(-2f * model.baseStickerModel.translateY / canvasSize.height)
                return existing
            }

            val (w, h) = computeCanvasSize()
            val slot = NLEMediaUtil.createNLESegmentTemplateWithResourceFolderPath(
                textTpl.templatePath,
                textTpl.dependResourcesJson.let { if (it.length > 0) it else "{}" },
                PairIntInt(w, h)
            )

            if (slot != null) {
                slot.setTransformX(2f * model.baseStickerModel.translateX / canvasSize.width)
                slot.setTransformY(-2f * model.baseStickerModel.translateY / canvasSize.height)
                resetSlotTiming(slot, model)
                SegmentTextHelper.applySegmentText(slot, model)

                val previewModel = previewEditor.getModel()
                if (previewModel != null) {
                    val tracks = previewModel.getTracks()
                    if (tracks != null) {
                        for (track in tracks) {
                            if (track.getExtraTrackType() == NLETrackType.STICKER) {
                                val iterator = track.getSlots().iterator()
                                while (iterator.hasNext()) {
                                    track.removeSlot(iterator.next())
                                }
                                track.addSlot(slot)
                                break
                            }
                        }
                    }
                }
                templateUuid = textTpl.templateuuid
                templatePath = textTpl.templatePath
            }
            return slot
        } else {
            val existing = findStickerTrackSlot()
            if (existing != null && NLESegmentTemplate.dynamicCast(existing.getMainSegment()) != null) {
                templateUuid = null
                templatePath = null
                val segSlot = NLETrackSlot().apply {
                    setStartTime(0L)
                    setEndTime(TimeUnit.MILLISECONDS.toMicros(2000L))
                    setMainSegment(NLESegmentTextSticker())
                    setTransformX(0f)
                    setTransformY(0f)
                    setRotation(0f)
                }
                val stickerTrack = previewEditor.getModel()?.getTracks()
                    ?.find { it.getExtraTrackType() == NLETrackType.STICKER }
                if (stickerTrack != null) {
                    val iterator = stickerTrack.getSlots().iterator()
                    while (iterator.hasNext()) {
                        stickerTrack.removeSlot(iterator.next())
                    }
                    stickerTrack.addSlot(segSlot)
                }
            }

            val model2 = model.copy(
                baseStickerModel = model.baseStickerModel,
                uuid = model.uuid,
                richContent = model.richContent,
                textStr = model.textStr,
                textStrWithLineBreak = model.textStrWithLineBreak,
                mode = model.mode,
                color = model.color,
                align = model.align,
                lineSpacingExtra = model.lineSpacingExtra,
                fontModel = model.fontModel,
                editable = model.editable,
                clickable = model.clickable,
                enableGesture = model.enableGesture,
                visible = model.visible,
                enable = model.enable,
                ttsModel = model.ttsModel,
                textStickerInfo = model.textStickerInfo,
                captionModel = model.captionModel,
                guideType = model.guideType,
                mobModel = model.mobModel,
                hint = model.hint,
                words = model.words,
                filterTag = model.filterTag,
                filterSelected = model.filterSelected,
                cacheWords = model.cacheWords,
                clipStart = model.clipStart,
                clipEnd = model.clipEnd,
                sourceType = model.sourceType,
                textMotionModel = model.textMotionModel,
                textTemplateModel = model.textTemplateModel,
                isManualEdited = model.isManualEdited,
                mentionList = model.mentionList,
                hashtagList = model.hashtagList,
                isDMTextSticker = model.isDMTextSticker,
                wasGuide = model.wasGuide,
                captionTemplateModel = model.captionTemplateModel,
                textStyle = model.textStyle,
                textEventTracking = model.textEventTracking,
                editViewUIState = model.editViewUIState,
                businessSource = model.businessSource,
                streakTextStyleModel = model.streakTextStyleModel,
                autoLineBreak = model.autoLineBreak,
                forceEffectRender = model.forceEffectRender,
                canvasWHFixed = model.canvasWHFixed,
                autoAdaptCanvas = model.autoAdaptCanvas,
                autoAdaptDpi = model.autoAdaptDpi,
                fixedFontSize = model.fixedFontSize,
                compatModel = model.compatModel
            )
            val baseModel = model2.baseStickerModel
            val stickerSlot = findStickerTrackSlot()
            if (stickerSlot != null) {
                stickerSlot.setStartTime(0L)
                stickerSlot.setEndTime((baseModel.endTime - baseModel.startTime).toLong() * 1000L)
                NLESegmentTextSticker.dynamicCast(stickerSlot.getMainSegment())?.let { seg ->
                    seg.setIsRichtext(true)
                    seg.setRichContent(RichTextUtils.buildRichContent(model2, ServiceLocator.get().appLanguage))
                    val content = RichTextUtils.buildPlainText(model2)
                    val changed = seg.getContent() != content
                    seg.setContent(content)
                    val textMotionModel = model.textMotionModel
                    val callback = TextMotionCallback(model)
                    if (changed) {
                        callback.onContentChanged(ContentChangeEvent)
                    }
                    seg.setAnimation(RichTextUtils.buildAnimation(textMotionModel, callback))
                }
                stickerSlot.setTransformX(2f * baseModel.translateX / canvasSize.width)
                stickerSlot.setTransformY(-2f * baseModel.translateY / canvasSize.height)
                stickerSlot.setRotation(0f)
                return stickerSlot
            }
            return null
        }
    }

    companion object {
        @JvmStatic
        fun resetSlotTiming(slot: NLETrackSlot, model: TextStickerModel) {
            val startTime = slot.getStartTime()
            val durationMs = model.baseStickerModel.endTime - model.baseStickerModel.startTime
            var durationMicros = durationMs.let { if (it < 0f) 0f else it }.toLong() * 1000L
            val slotDuration = (slot.getEndTime() - slot.getStartTime()).let { if (it < 0) 0L else it }
            if (durationMicros <= 0) {
                durationMicros = if (slotDuration > 0) slotDuration else TimeUnit.MILLISECONDS.toMicros(2000L)
            }
            slot.setStartTime(0L)
            slot.setEndTime(durationMicros)
            slot.setDuration(durationMicros)
            SlotUtils.updateSlotStart(startTime, slot)
        }
    }
}
