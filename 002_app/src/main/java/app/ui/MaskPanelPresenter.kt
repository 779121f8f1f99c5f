package app.ui

import Y.AObjectS235S0100000_23_I1
import Y.AObserverS211S0100000_23_I1
import android.app.Activity
import android.content.Context
import android.util.Size
import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLEKeyframeType
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.tools.sticker.core.text.util.NLETextRichContent
import com.ss.ugc.android.editor.core.api.params.MaskParam
import com.ss.ugc.android.editor.core.listener.ActionMsg
import kotlin.Pair
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS21S0010000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1
import org.json.JSONObject

class MaskPanelPresenter(
    sceneHost: SceneHost,
    private val activity: Activity,
    private val diContainer: DiContainer
) : BaseMagicPanel<SlotComponentKey, SlotExtra, MaskResourceListSceneState, MaskPanelState>(
    sceneHost, diContainer, true
), SlotComponentKey {

    private var currentMaskType: String? = null
    private var lastMaskId: String? = null

    private val lazyInitMode: Int = FeatureFlags9.lazyInitMode
    private var maskCache: MaskCache? = null

    // With a negative mode the cache is resolved through the lazy holder instead of the field.
    private val lazyMaskCache: LazyValue<*>? =
        if (lazyInitMode < 0) LazyFactory.create(AFwS144S0000000_23_I1.`get$arr$`(498))
        else null

    private val previewApi: PreviewPanelApi2 by DiProvider.inject(diContainer, PreviewPanelApi2::class.java, null)
    val keyFrameApi: KeyframeController by DiProvider.inject(diContainer, KeyframeController::class.java, null)
    val consoleApi: ConsoleBarApi by DiProvider.inject(diContainer, ConsoleBarApi::class.java, null)

    // =========================================================================
    // BaseMagicPanel contract
    // =========================================================================

    override fun provideEvents(): Function0<MaskPanelState> =
        AwS526S0100000_23_I1(this, 1046)

    override fun provideActions(): Function0<SlotExtra> =
        AwS526S0100000_23_I1(this, 1047)

    override fun provideState(): Function0<MaskResourceListSceneState> =
        AFwS144S0000000_23_I1.`get$arr$`(497)

    override fun getDiContainer(): DiContainer = diContainer

    // =========================================================================
    // Helpers
    // =========================================================================

    private fun getMaskCache(): MaskCache {
        if (lazyInitMode < 0) return lazyMaskCache!!.value as MaskCache
        return maskCache ?: MaskCache().also { maskCache = it }
    }

    private fun isCurrentMaskType(type: String): Boolean {
        val slot = getEditorHost()?.getSelectedSlot() ?: return false
        val param = getEditorHost()?.getSegmentProvider()?.getMaskParam(slot)
            ?: MaskParam()
        return param.maskType == type
    }

    private fun syncMaskParams(slot: NLETrackSlot, param: MaskParam?) {
        if (param == null) return
        listOf("line", "mirror", "circle", "text", "rectangle").forEach { type ->
            val current = getEditorHost()?.getSegmentProvider()
                ?.getCachedMaskParam(slot, type) ?: return@forEach
            getEditorHost()?.getSegmentProvider()?.cacheMaskParam(
                slot,
                current.copy(
                    maskCenterX = param.maskCenterX ?: current.maskCenterX,
                    maskCenterY = param.maskCenterY ?: current.maskCenterY,
                    maskRotate = param.maskRotate ?: current.maskRotate,
                    maskFeather = param.maskFeather ?: current.maskFeather
                )
            )
        }
    }

    private fun removeMaskKeyframes(slot: NLETrackSlot, param: MaskParam?) {
        var removed = false
        val frames = slot.swingKeyframesOfType(NLEKeyframeType.Mask)
        for (kf in frames.values) {
            slot.removeSwingKeyframe(kf)
            removed = true
        }
        if (removed) syncMaskParams(slot, param)
    }

    private fun buildMaskParam(item: MaskItemData): MaskParam? {
        val slot = getEditorHost()?.getSelectedSlot() ?: return null
        val existingParam = getEditorHost()?.getSegmentProvider()
            ?.getCachedMaskParam(slot, item.type)
        if (existingParam != null) {
            existingParam.maskRes = item.maskResPath ?: ""
            val extraJson = item.effectSdkExtra
            var textExtra: String? = null
            if (existingParam.maskType == "text") {
                val bb = MaskParamConverter.fromMaskParam(existingParam)
                if (bb is TextMask) {
                    val bv = bb
                    val defaultFont = JSONObject(extraJson ?: "").optString("default_font")
                    if (defaultFont != null) {
                        val defFont = "${existingParam.maskRes}/$defaultFont"
                        val content = bv.getBaseData()
                        // A blank entry in the fallback fonts resets the list
                        if (content.fallbackFontPathList.any { it.isEmpty() }) {
                            content.setFallbackFontPathList(
                                RichTextParser.fontPathListOf("")
                            )
                        }
                        bv.getBaseData().richTextData?.setFont(Pair("default", defFont))
                        bv.getBaseData().richTextData?.toLabelStr()?.let {
                            bv.getBaseData().setRichText(it)
                        }
                        textExtra = bv.getBaseData().toJsonStr()
                    }
                }
            }
            return existingParam.copy(
                maskExtra = textExtra
            )
        }
        val canvasSize = previewApi.getCanvasSize().getCurrentValue() ?: return null
        val previewSize = previewApi.getPreviewSize().getCurrentValue() ?: return null
        val sr = EditorLogger2.calculateSlotSize(
            slot,
            previewApi.getCanvasSize().getCurrentValue(),
            previewApi.getRenderSize().getCurrentValue()
        ) ?: return null
        val maskSize = Size(sr.width.toInt(), sr.height.toInt())
        if (EditorLogger2.isSizeInvalid(canvasSize, previewSize, maskSize)) return null
        val context: Context = activity
        val slotScale = slot.getScale()
        val maskType = item.type
        val resourceId = item.resourceId
        val resPath = item.maskResPath
        val extraJson = item.effectSdkExtra
        val scaleX = previewSize.getWidth().toFloat() / canvasSize.getWidth()
        val adjustedW = (maskSize.getWidth() / slotScale).toInt()
        val adjustedH = (maskSize.getHeight() / slotScale).toInt()
        val adjustedSize = Size(adjustedW, adjustedH)
        val param = when (maskType) {
            "circle" -> MaskParam(
                width = DpConverter.dpToPx(120) / adjustedSize.getWidth(),
                height = DpConverter.dpToPx(120) / adjustedSize.getHeight(),
                maskType = maskType,
                maskDuration = resourceId,
                maskRes = resPath ?: ""
            )
            "mirror" -> MaskParam(
                height = 0.33f,
                maskType = maskType,
                maskDuration = resourceId,
                maskRes = resPath ?: ""
            )
            "rectangle" -> MaskParam(
                width = DpConverter.dpToPx(160) / adjustedSize.getWidth(),
                height = DpConverter.dpToPx(100) / adjustedSize.getHeight(),
                maskType = maskType,
                maskDuration = resourceId,
                maskRes = resPath ?: ""
            )
            "text" -> {
                val textData = context.getString(2131834938)
                val defFont = "$resPath/${JSONObject(extraJson ?: "").optString("default_font")}"
                val rectW = adjustedSize.getWidth() * scaleX
                val extra = if (rectW <= 0f) "" else {
                    val fontSizeDp = DpConverter.dpToPx(28)
                    val fontSizePx = 720f / rectW * 0.24f
                    val newTextContent = NLETextRichContent(
                        alignment = 1,
                        bold = false,
                        italic = false,
                        underline = false,
                        hasShadow = false,
                        lineSpacing = 0.21428572f,
                        letterSpacing = 0.0f,
                        fallbackFontPathList = RichTextParser.fontPathListOf("")
                    )
                    newTextContent.setRichTextData(
                        RichTextData(
                            defaultText = textData,
                            font = Pair("default", defFont),
                            fontSize = fontSizeDp * fontSizePx
                        )
                    )
                    newTextContent.setRichText(newTextContent.richTextData!!.toLabelStr())
                    newTextContent.toJsonStr()
                }
                MaskParam(
                    maskType = maskType,
                    maskDuration = resourceId,
                    maskRes = resPath ?: "",
                    maskExtra = extra
                )
            }
            else -> MaskParam(
                maskType = maskType,
                maskDuration = resourceId,
                maskRes = resPath ?: ""
            )
        }
        getEditorHost()?.getSegmentProvider()?.cacheMaskParam(slot, param)
        return param
    }

    fun refreshMaskState() {
        val slot = getEditorHost()?.getSelectedSlot() ?: return
        val param = getEditorHost()?.getSegmentProvider()?.getMaskParam(slot)
            ?: MaskParam()
        currentMaskType = param.maskType
        updateMaskItems(param.maskType, true, null, null, null, null)
        getSlotComponentAlt()?.setInvertEnabled(param.maskType != "none")
        setState(AFwS191S0000000_23_I1.`get$arr$`(355))
    }

    override fun setMaskEnabled(enabled: Boolean) {
        setState(AwS21S0010000_23_I1(enabled, 35))
    }

    fun applyMask(type: String) {
        if (isCurrentMaskType(type)) return
        val slot = getEditorHost()?.getSelectedSlot() ?: return
        val item = getState().items
            .find { it.type == type } ?: return
        val oldParam = getEditorHost()?.getSegmentProvider()?.getMaskParam(slot)
        getEditorHost()?.getSegmentProvider()
            ?.removeMask(slot, CommitMode.NONE)
        if (type == "none") {
            getSlotComponentAlt()?.setInvertEnabled(false)
            removeMaskKeyframes(slot, oldParam)
            getEditorHost()?.let {
                ActionDispatcher.dispatch(it, ActionMsg(
                    ActionNameId8.DELETE_MASK.getNameId(), "", "", "", ""
                ))
            }
        } else {
            val newParam = buildMaskParam(item) ?: return
            getSlotComponentAlt()?.setInvertEnabled(true)
            getEditorHost()?.getSegmentProvider()?.addMask(
                newParam, slot, null, CommitMode.NONE, null
            )
            getEditorHost()?.let {
                ActionDispatcher.dispatch(it, ActionMsg(
                    ActionNameId8.ADD_MASK.getNameId(), "", "", "", ""
                ))
            }
        }
    }

    fun selectMask(item: MaskItemData, position: Int) {
        val host = getEditorHost() ?: return
        val trackId = SlotUtils.toMicroseconds(host.getPlayer().getCurrentPosition())
        getEditorHost()?.getPlayer()?.pause(false)
        if (currentMaskType == item.type && item.downloadStatus != DownloadStatus.FAILED) return
        val model = getVideoModel()
        val editorHost = getEditorHost()
        if (model != null) {
            val selectedSlot = editorHost?.getSelectedSlot()
            val isPip = if (editorHost != null && selectedSlot != null) {
                val track = EditPageUtils.getNleModel(editorHost).getTrackBySlot(selectedSlot)
                !(track != null && track.getMainTrack())
            } else false
            val fromTemplate = if (model.creativeModel.pugcTemplateData.isFromCreateTemplate)
                "1" else "0"
            val rp = EditorLogger.buildEventParams(-1L, model, editorHost, Pair(-1, -1))
            rp.appendParam("is_from_pip", if (isPip) "1" else "0")
            rp.appendParam("is_from_create_template", fromTemplate)
            if (item.type != "none") {
                rp.appendParam("mask_type", item.type)
                EventLogger2.logEvent("click_mask_option", rp.params)
            } else {
                EventLogger2.logEvent("click_mask_none", rp.params)
            }
        }
        currentMaskType = item.type
        if (currentMaskType == "none") {
            consoleApi.updateKeyframeState(false, keyFrameApi.getKeyframe(trackId) != null)
            updateMaskItems(item.type, true, null, null, null, null)
            applyMask(item.type)
            return
        }
        val cache = getMaskCache()
        val resId = item.resourceId
        val callback = MaskDownloadCallback(this, trackId, item)
        val key = ResourceConfigKey.lazyInstance
        val effectService = EditorRuntime.getInstance().getEffectContext().effectService
        val effectId = MaskResourceUtils.splitResourceId(resId)?.second
        if (effectService == null || effectId == null) {
            callback.onFailed()
            return
        }
        val effect = EffectStore.findEffect(effectId)
        if (effect == null || !effectService.isEffectDownloaded(effect.getEffect_id())) {
            val ticker = DownloadProgressTicker()
            val scope = cache.scope
            ticker.start(AwS557S0100000_23_I1(callback, 1092), scope)
            effectService.downloadEffects(
                mutableListOf(effectId), "editor_pro_mask", false,
                EffectDownloadListener(ticker, callback, effectService, resId)
            )
            return
        }
        callback.onSuccess(effect.getUnzipPath(), effect.getSdkExtra())
    }

    override fun invertMask(): Boolean {
        val slot = getEditorHost()?.getSelectedSlot() ?: return false
        val param = getEditorHost()?.getSegmentProvider()
            ?.getMaskParam(slot) ?: return false
        val type = param.maskType
        val model = getVideoModel()
        val host = getEditorHost()
        model?.let {
            val selectedSlot = host?.getSelectedSlot()
            val isPip = if (host != null && selectedSlot != null) {
                val track = EditPageUtils.getNleModel(host).getTrackBySlot(selectedSlot)
                !(track != null && track.getMainTrack())
            } else false
            val fromTemplate = if (it.creativeModel.pugcTemplateData.isFromCreateTemplate) "1" else "0"
            val rp = EditorLogger.buildEventParams(-1L, it, host, Pair(-1, -1)).also { rp ->
                rp.appendParam("is_from_pip", if (isPip) "1" else "0")
                rp.appendParam("is_from_create_template", fromTemplate)
                rp.appendParam("mask_type", type)
            }
            EventLogger2.logEvent("click_mask_invert", rp.params)
        }
        if (param.invert == null) {
            param.invert = true
        } else {
            param.invert = !param.invert!!
        }
        getEditorHost()?.getSegmentProvider()
            ?.updateMask(param, slot, CommitMode.COMMIT)
        getEditorHost()?.getSegmentProvider()
            ?.cacheMaskParam(slot, param)
        val keyFrameController = keyFrameApi
        val maskType = NLEKeyframeType.Mask
        if (keyFrameController.hasKeyframeOf(maskType) || keyFrameApi.isLocked()) {
            keyFrameApi.setKeyframeEnabled(maskType, false)
        }
        getEditorHost()?.let {
            ActionDispatcher.dispatch(it, ActionMsg(
                ActionNameId8.ADD_MASK.getNameId(), "", "", "", ""
            ))
        }
        return false
    }

    override fun onCreate() {
        super.onCreate()
        getMaskCache()
        val key = ResourceConfigKey.lazyInstance
        val effectService = EditorRuntime.getInstance().getEffectContext().effectService
        effectService?.fetchPanel("editor_pro_mask", false, true, false, null)
        getSlotComponentAlt()?.setPanelShown(true)
        getSlotComponentAlt()?.setPanelActive(true)
        setState(AFwS191S0000000_23_I1.`get$arr$`(356))
        refreshMaskState()
        getPanelApi()?.getPanelEvent()?.observeWithState(this, Lifecycle.State.RESUMED,
            AObjectS235S0100000_23_I1(this, 266))
        getEditorHost()?.getTrackManager()?.getLiveData("selected_nle_track_slot")
            ?.observe(this, AObserverS211S0100000_23_I1(this, 241))
    }

    override fun onDetach(owner: Boolean) {
        hidePanel()
        getPanelContainer()?.close()
    }

    fun updateMaskItems(
        type: String?,
        isSelect: Boolean?,
        downloadStatus: DownloadStatus?,
        progress: Int?,
        path: String?,
        extra: String?
    ) {
        val items = getState().items.map { item ->
            if (item.type == type) {
                val selected = isSelect ?: item.isSelected
                val status = downloadStatus ?: item.downloadStatus
                val currentProgress = progress ?: item.downloadProgress
                item.copy(
                    isSelected = selected,
                    maskResPath = path ?: item.maskResPath,
                    effectSdkExtra = extra ?: item.effectSdkExtra,
                    downloadStatus = status,
                    downloadProgress = currentProgress
                )
            } else {
                // Selecting one item clears the selection of all others
                item.copy(isSelected = if (isSelect != null) false else item.isSelected)
            }
        }.toList()
        setState(AwS557S0100000_23_I1(items, 831))
    }

    companion object {
        @JvmStatic
        fun noop() {}
    }
}
