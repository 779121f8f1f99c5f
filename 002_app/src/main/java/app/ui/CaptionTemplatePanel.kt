package app.ui

import Y.AObserverS211S0100000_23_I1
import Y.ALAdapterS10S0100000_23_I1
import android.graphics.Color
import android.text.TextPaint
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.BooleanSource
import com.bytedance.scene.sheet.widgets.CreativeBottomSheetBehavior
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CustomCaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextEventTrackingModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import com.ss.ugc.android.editor.core.utils.LiveDataBus
import kotlin.Pair
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import online.lihon.tiktok.R
import java.util.ArrayList

class CaptionTemplatePanel(
    val scene: PanelScene?,
    val sceneHost: ContainerScene?,
    val bottomSheetBehavior: CreativeBottomSheetBehavior<View>,
    private val diContainer: DiContainer
) : BaseComponent(), CaptionTemplateApi, DiContainerOwner {

    private val apiComponent: CaptionTemplateApi = this
    val panelContextData: CaptionTemplatePanelContext? by DiProvider.injectOrNull(
        getDiContainer(), CaptionTemplatePanelContext::class.java, null
    )
    val navBarApi: CaptionTemplateNavBarApi by DiProvider.inject(
        getDiContainer(), CaptionTemplateNavBarApi::class.java, null
    )
    val captionTemplateApi: CaptionTemplateListApi by DiProvider.inject(
        getDiContainer(), CaptionTemplateListApi::class.java, null
    )

    val textPaint = TextPaint()
    val editingFlag = BooleanSource<Boolean>(false)
    val playerEndCallback: Function0<Unit> = AFwS144S0000000_23_I1.`get$arr$`(481)
    val stickerObserver = StickerDelegate(this, TextStickerModel::class.java)
    val captionListModel: EditorProStickerEngineApi? = panelContextData?.stickerEngineApi
    val textStickerApi: TextStickerApi? = panelContextData?.textStickerApi
    val templateStore: StickerView? = panelContextData?.stickerView

    var templateCallback: Function1<TextStickerModel, Unit>? = null
    var stickerListener: StickerViewListener? = null
    var loadJob: CoroutineTask? = null
    var selectedStickerId: Int? = null
    var controlHeightState: ControlHeightState? = null

    companion object {
        /**
         * Applies a preset or a custom caption template to the selected caption,
         * or to every caption when [applyToAll] is set.
         */
        @JvmStatic
        fun applyTemplate(
            panel: CaptionTemplatePanel,
            pausePlayer: Boolean,
            applyToAll: Boolean,
            templateData: CaptionTemplateData?,
            customData: CustomCaptionTemplateData?
        ) {
            if (pausePlayer) {
                panel.panelContextData?.player()?.pause(false)
            }
            val position = panel.panelContextData?.player()?.currentPosition() ?: 0L
            panel.panelContextData?.editModelProvider()?.getEditModel()

            val stickers = panel.captionListModel?.listStickers() ?: emptyList()
            val targets = stickers.filter {
                StickerUtils2.isCaption(it.stickerModel()) &&
                    (applyToAll || StickerIdUtils.stickerId(it.stickerModel()) == panel.selectedStickerId)
            }

            val updatedStickers = ArrayList<TextStickerModel>()
            var templateApplied = false
            for (item in targets) {
                val model = item.stickerModel()
                var result: TextStickerModel? = null
                var updated: TextStickerModel?
                if (templateData != null) {
                    val textColor = runCatching { Color.parseColor(templateData.textColor) }.getOrNull()
                    val fontSize = model.fontModel.fontSize
                    val fontModel = templateData.fontId
                        ?.let { EffectRepository.getEffect(it) }
                        ?.let { TextModelFactory.fontFromEffect(fontSize, it) }
                        ?: TextModelFactory.defaultFont(model.fontModel, fontSize)

                    val styleModel: TextStyleModel? = templateData.styleId
                        ?.let { EffectRepository.getEffect(it) }
                        ?.let { effect ->
                            if (EffectDataParser.usesResourcePath(effect)) {
                                TextStyleModel(
                                    effect.panel, effect.effectId, "trending", effect.resourceId,
                                    null, null, null, null, true, effect.unzipPath
                                )
                            } else {
                                EffectDataParser.parseExtra(effect, TextStyleModel::class.java)
                                    ?.copy(effect.panel, effect.effectId, "trending", effect.resourceId)
                            }
                        }

                    // Text animation takes precedence over caption animation
                    val textAnimId = templateData.textAnimId
                    var motionModel: TextMotionModel? = if (!textAnimId.isNullOrEmpty()) {
                        templateData.textAnimId
                            ?.let { EffectRepository.getEffect(it) }
                            ?.let { TextModelFactory.motionFromEffect(it) }
                    } else {
                        templateData.captionAnimId
                            ?.let { EffectRepository.getEffect(it) }
                            ?.let { TextModelFactory.motionFromEffect(it) }
                    }

                    val captionTemplate = model.captionTemplateModel.copy(
                        isTemplateApplied = true,
                        templateData = templateData,
                        isDefaultTemplate = false,
                        forceLowercase = templateData.forceLowercase,
                        forceUppercase = templateData.forceUppercase
                    )
                    val textCase = if (templateData.forceUppercase) TextCase.ALL_UPPER
                    else if (templateData.forceLowercase) TextCase.ALL_LOWER
                    else TextCase.DEFAULT
                    val newCompat = model.compatModel.copy(capitalizationState = textCase)
                    val newBase = model.baseStickerModel.copy(scale = templateData.scale)
                    if (motionModel == null) {
                        motionModel = model.textMotionModel.copy(motionType = 2)
                    }
                    val color = textColor ?: -1
                    updated = model.copy(
                        baseStickerModel = newBase,
                        mode = templateData.mode,
                        color = color,
                        align = templateData.align,
                        fontModel = fontModel,
                        textMotionModel = motionModel,
                        isManualEdited = true,
                        captionTemplateModel = captionTemplate,
                        textStyle = styleModel,
                        compatModel = newCompat
                    )
                    panel.navBarApi.setCustomizeEnabled(false)
                    templateApplied = true
                } else {
                    updated = null
                }

                if (customData != null) {
                    val firstApply = !customData.hasEdited
                    var custom = CustomTemplateApplier.applyCustomTemplate(model, customData)
                    if (firstApply) {
                        val base = custom.baseStickerModel.copy(scale = 1.0F)
                        val caption = custom.captionTemplateModel.copy(
                            forceLowercase = false,
                            forceUppercase = false
                        )
                        custom = custom.copy(baseStickerModel = base, align = 2, captionTemplateModel = caption)
                    }
                    templateApplied = custom.isVERenderSticker()
                    panel.navBarApi.setCustomizeEnabled(RichTextUtils.isCustomizable(custom))
                    updated = custom
                }

                if (updated != null) {
                    val cleared = updated.copy(
                        textTemplateModel = TextTemplateModel(),
                        compatModel = updated.compatModel.copy(
                            subTemplates = emptyList(),
                            textTemplateModelSnapshot = null
                        )
                    )
                    val wrapFont = if (cleared.fontModel.localPath.length > 0) cleared.fontModel
                    else TextModelFactory.defaultFont(model.fontModel, model.fontModel.fontSize)
                    // Non-VE stickers are only visible while the playhead is inside their time range
                    val visible = if (!cleared.isVERenderSticker()) {
                        val current = position.toFloat()
                        cleared.baseStickerModel.startTime.toFloat() <= current &&
                            current <= cleared.baseStickerModel.endTime.toFloat()
                    } else {
                        true
                    }
                    val wrappedText = panel.resolveTextWithFont(model.textStr, wrapFont)
                    result = cleared.copy(
                        baseStickerModel = cleared.baseStickerModel.copy(visible = visible),
                        textStrWithLineBreak = wrappedText,
                        visible = visible
                    )
                }
                if (result != null) {
                    updatedStickers.add(result)
                }
            }
            if (updatedStickers.isEmpty()) {
                return
            }
            if (templateApplied) {
                val resId = templateData?.resID ?: "custom"
                val records = TemplateUsageRecorder.usageRecords
                synchronized(records) {
                    records.add(Pair(System.currentTimeMillis(), resId))
                }
            }
            panel.applyStickers(updatedStickers)
            if (pausePlayer) {
                panel.playSelectedRange()
            }
        }
    }

    fun getCaptionApi(): CaptionTemplateApi = apiComponent

    override fun dismissPanel() {
        panelContextData?.dismissCallback?.invoke()

        captionListModel?.removeStickerObserver(stickerObserver)
        val listener = stickerListener
        if (listener != null) {
            panelContextData?.stickerView?.removeListener(listener)
        }
        setUndoRedoEnabled(true)

        panelContextData?.player()?.resetPlayRange()
        panelContextData?.player()?.pause(false)

        if (panelContextData?.panelConfig?.adjustLayout == true) {
            panelContextData?.parentScene?.findViewById<View>(R.id.gpm)?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            if (controlHeightState == ControlHeightState.MIN) {
                panelContextData?.rangeController()?.setControlHeight(ControlHeightState.MIN)
            }
        }

        // Slide the panel back out of view
        sceneHost?.mView?.apply {
            animate()?.setListener(null)?.setUpdateListener(null)?.cancel()
            animate()?.setInterpolator(InterpolatorFactory.defaultInterpolator())
            val offset = panelContextData?.panelConfig?.panelHeight ?: 0
            animate()?.translationY(offset.toFloat())?.setDuration(300L)
                ?.setListener(ALAdapterS10S0100000_23_I1(this@CaptionTemplatePanel, 2))
                ?.start()
        }
    }

    override fun getApiComponent(): ApiComponent = apiComponent
    override fun getDiContainer(): DiContainer = diContainer
    override fun onBackPressed(): Boolean {
        val templateAdapter = templateStore?.visibilityState()?.current()
        if (bottomSheetBehavior.LJJI == 5 || templateAdapter == VisibilityState5.VISIBLE) return false
        dismissPanel()
        return true
    }

    override fun onCreate() {
        super.onCreate()
        restoreSelection()
        observeData()
        bindListeners()
        onShow()
    }

    override fun onDestroy() {
        super.onDestroy()
        panelContextData?.editorSession?.getPlayer()?.removePlayEndCallback(playerEndCallback)
    }

    override fun onShow() {
        setUndoRedoEnabled(false)

        if (panelContextData?.panelConfig?.adjustLayout == true) {
            panelContextData?.parentScene?.findViewById<View>(R.id.gpm)?.let { ViewUtils.setVisibility(View.INVISIBLE, it) }
            val rangeController = panelContextData?.rangeController()
            val currentHeight = rangeController?.controlHeight()
            controlHeightState = currentHeight
            if (currentHeight == ControlHeightState.MIN && rangeController != null) {
                rangeController.setControlHeight(ControlHeightState.MAX)
            }
        }

        val duration = if (panelContextData?.panelConfig?.adjustLayout == true) 300L else 250L
        sceneHost?.mView?.apply {
            animate()?.setListener(null)?.setUpdateListener(null)?.cancel()
            animate()?.setInterpolator(InterpolatorFactory.defaultInterpolator())
            animate()?.translationY(0F)?.setDuration(duration)
                ?.setListener(ALAdapterS10S0100000_23_I1(this@CaptionTemplatePanel, 3))
                ?.start()
        }
    }

    private fun bindListeners() {
        val listener = ObserverCallback(this)
        panelContextData?.stickerView?.addListener(listener)
        stickerListener = listener
        navBarApi.setOnCustomClick(AwS526S0100000_23_I1(this, 999))
        navBarApi.setOnResetClick(AwS526S0100000_23_I1(this, 1000))
        captionTemplateApi.setTemplateListener(CaptionTemplateListener(this))
    }

    private fun observeData() {
        panelContextData?.eventLiveData()?.observe(this, AObserverS211S0100000_23_I1(this, 232))
        LiveDataBus.getInstance().with("key_mainViewModel", Int::class.java)
            .observe(this, AObserverS211S0100000_23_I1(this, 233))

        panelContextData?.editorSession?.getPlayer()?.addPlayEndCallback(playerEndCallback)
    }

    fun launchJob(): CoroutineTask = CoroutineLauncher.launch(
        lifecycleScope, null, null, LaunchCoroutine(this, null), 3
    )

    private fun setUndoRedoEnabled(enabled: Boolean) {
        val consoleBar = panelContextData?.consoleBarApi
        consoleBar?.let {
            CommandDispatcher.setButtonsEnabled(it, arrayOf(HistoryAction.FULL_SCREEN, HistoryAction.UNDO), null, enabled, null, null, 26)
            if (!enabled) CommandDispatcher.setButtonsEnabled(it, arrayOf(HistoryAction.REDO), null, false, null, null, 26)
        }
    }

    private fun restoreSelection() {
        captionListModel?.listStickers()?.filter { StickerUtils2.isCaption(it.stickerModel()) }
            ?.forEach { it.stickerModel().captionTemplateModel.everUsedCaptionTemplate = true }

        val context = panelContextData ?: return
        val node = context.editorSession?.selectedNode() ?: return
        val stickerEngine = context.stickerEngineApi ?: return
        val stickers = stickerEngine.listStickers() ?: return
        val selected = stickers.find { it.stickerModel().uuid == node.getUUID() }?.stickerModel()
        selected?.let {
            captionTemplateApi.bindSticker(it, editingFlag)
            selectedStickerId = it.baseStickerModel.id
            navBarApi.setCustomizeEnabled(RichTextUtils.isCustomizable(it))
        }
    }

    private fun resolveTextWithFont(text: String, font: TextFontModel): String {
        textPaint.apply {
            textSize = DpConverter.dpToPx(font.fontSize)
            typeface = FontManager.getTypeface(font.fileName)
        }
        return LineWrapper.wrapText(text, scene?.getSceneContext(), textPaint)
    }

    // Replays the selected caption's time range, trimmed by one second on each side
    private fun playSelectedRange() {
        val player = panelContextData?.player() ?: return
        player.pause(false)
        val node = panelContextData?.currentTimeSpaceNode() ?: return
        val offset = 1000L
        player.playRange(node.startTime + offset, node.endTime - offset, false, true)
    }

    fun dismiss() {
        captionListModel?.removeStickerObserver(stickerObserver)
        setUndoRedoEnabled(true)
        panelContextData?.closeCallback?.invoke()
        scene?.close()
    }

    fun applyDefaultTemplate() {
        panelContextData?.player()?.pause(false)
        captionTemplateApi.clearSelection()

        panelContextData?.editModelProvider()?.getEditModel()
        val isSpecificSticker = captionTemplateApi.isApplyToAll()
        val totalTime = panelContextData?.player()?.currentPosition() ?: 0L

        val stickers = captionListModel?.listStickers() ?: emptyList()
        val filteredStickers = stickers.filter {
            StickerUtils2.isCaption(it.stickerModel()) &&
                (isSpecificSticker || StickerIdUtils.stickerId(it.stickerModel()) == selectedStickerId)
        }

        val updatedStickers = filteredStickers.map { sticker ->
            val stickerModel = sticker.stickerModel()
            val defaultFont = TextModelFactory.defaultFont(stickerModel.fontModel, stickerModel.fontModel.fontSize)
            val resetCompat = stickerModel.compatModel.copy(
                capitalizationState = TextCase.DEFAULT,
                subTemplates = emptyList(),
                textTemplateModelSnapshot = null
            )

            val resetText = resolveTextWithFont(stickerModel.textStr, defaultFont)
            val resetTemplate = TextMotionModel("", 0F, 0, "", "", "", 3, false, true, false)
            val emptyTemplate = TextTemplateModel()
            val resetCaption = stickerModel.captionTemplateModel.copy(
                templateData = null,
                isDefaultTemplate = true,
                forceLowercase = false,
                forceUppercase = false
            )
            val resetEvent = TextEventTrackingModel(null, null, null, null, null, null, null, null, null)

            val updated = stickerModel.copy(
                textStrWithLineBreak = resetText,
                mode = 1,
                color = -1,
                align = 2,
                fontModel = defaultFont,
                textMotionModel = resetTemplate,
                textTemplateModel = emptyTemplate,
                isManualEdited = true,
                captionTemplateModel = resetCaption,
                textStyle = null,
                textEventTracking = resetEvent,
                compatModel = resetCompat
            )

            val visible = if (!updated.isVERenderSticker()) {
                val current = totalTime.toFloat()
                updated.baseStickerModel.startTime.toFloat() <= current &&
                    current <= updated.baseStickerModel.endTime.toFloat()
            } else {
                true
            }
            val scale = if (RichTextUtils.keepsScale(stickerModel)) updated.baseStickerModel.scale else 1F
            updated.copy(
                baseStickerModel = updated.baseStickerModel.copy(scale = scale, visible = visible),
                visible = visible
            )
        }
        applyStickers(updatedStickers)
        panelContextData?.player()?.setPlayRange(null)
    }

    private fun applyStickers(models: List<TextStickerModel>) {
        textStickerApi?.updateStickers(models, false)
        val target = models.find { StickerIdUtils.stickerId(it) == selectedStickerId }
        target?.let {
            captionTemplateApi.refreshSelection(it)
            textStickerApi?.selectSticker(it, true)
        }
    }

    fun editSelectedCaption(onSelect: Function1<TextStickerModel, Unit>) {
        val adapterState = templateStore?.visibilityState()?.current()
        if (adapterState == VisibilityState5.VISIBLE) return

        val stickerId = selectedStickerId ?: return
        templateCallback = onSelect
        captionListModel?.removeStickerObserver(stickerObserver)
        captionListModel?.addStickerObserver(stickerObserver)

        captionListModel?.listStickers()?.find { StickerIdUtils.stickerId(it.stickerModel()) == stickerId }?.stickerModel()?.let { model ->
            panelContextData?.player()?.pause(false)

            val needShowControl = !AutoPickHelper2.isEnabled(
                panelContextData?.editModelProvider()?.getEditModel()
            )
            if (needShowControl) {
                panelContextData?.previewPanelApi?.setVisible(false)
            }

            model.captionTemplateModel.customTemplateData.hasEdited = true
            textStickerApi?.startCustomEdit(model)

            PublishParamsFactory.reportTextEdit(
                panelContextData?.editModelProvider()?.getEditModel(),
                "caption_template_custom", 1, null, null, null, null, null,
                true, model.isVERenderSticker(), 248
            )
        }
    }

    fun updateSelectedSticker() {
        captionListModel?.listStickers()
            ?.find { StickerIdUtils.stickerId(it.stickerModel()) == selectedStickerId }
            ?.stickerModel()?.let { model ->
                textStickerApi?.refreshSticker(model, captionTemplateApi.isApplyToAll())
            }
    }

    fun fadeOutPanel() {
        scene?.mView?.apply {
            animate()?.setListener(null)?.setUpdateListener(null)?.cancel()
            animate()?.setInterpolator(InterpolatorFactory.defaultInterpolator())
            animate()?.alpha(0F)?.setDuration(300L)?.start()
        }
        panelContextData?.parentScene?.run {
            findViewById<View>(R.id.fw4)?.apply {
                animate()?.setListener(null)?.setUpdateListener(null)?.cancel()
                animate()?.setInterpolator(InterpolatorFactory.defaultInterpolator())
                animate()?.alpha(0F)?.setDuration(300L)?.start()
            }
        }
    }
}
