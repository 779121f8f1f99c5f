package app.ui

import callbacks.AutoLoadObserver
import callbacks.TextOrderComparator
import android.content.Context
import android.text.TextPaint
import android.text.TextWatcher
import androidx.fragment.app.FragmentActivity
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLESegmentTemplate
import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TransformAnchor
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AFwS191S0000000_23_I1
import kotlin.jvm.internal.AwS245S0300000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import org.json.JSONObject

class AudioTask(val componentHost: SceneHost, val container: DiContainer) : BaseComponent2(container), TextStickerApi, DiContainerOwner {
    var stickerTrackCache: TrackStickerApi? = null
    var editorEngine: EditorState4? = null
    var tracks: List<NLETrack>? = null
    var maxTargetEnd: Long? = null
    var disposable: TextStickerPlayer? = null
    var textWatcher: TextWatcher? = null
    var initialized: Boolean = false
    var multiTrackMode: Boolean = false
    var editMode: Int = FeatureFlags52.editModeValue
    private val editPreviewApi: EditPreviewApi2 by DiProvider.inject(getDiContainer(), EditPreviewApi2::class.java, null)
    private val editorProStickerEngineApi: EditorProStickerEngineApi? by DiProvider.injectOptional(getDiContainer(), EditorProStickerEngineApi::class.java, null)
    private val captionApi: CaptionPanelHost? by DiProvider.injectOptional(getDiContainer(), CaptionPanelHost::class.java, null)
    private val captionProvider: SpeedComponent2? by DiProvider.injectOptional(getDiContainer(), SpeedComponent2::class.java, null)
    private val lazyTextModelCache: LazyValue? = if (editMode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 1030)) else null
    private val epLoaderApi: EpLoaderApi? by DiProvider.injectOptional(getDiContainer(), EpLoaderApi::class.java, null)
    private val previewApi: PreviewPanelApi2? by DiProvider.injectOptional(getDiContainer(), PreviewPanelApi2::class.java, null)
    private val consoleBar: ConsoleBarApi? by DiProvider.injectOptional(getDiContainer(), ConsoleBarApi::class.java, null)
    private val bottomBarApi: EditorSessionApi? by DiProvider.injectOptional(getDiContainer(), EditorSessionApi::class.java, null)
    private val textEditPanelApi: StickerView? by DiProvider.injectOptional(getDiContainer(), StickerView::class.java, null)
    private val editorProVoiceClonePanelApi: ConfirmApi? by DiProvider.injectOptional(getDiContainer(), ConfirmApi::class.java, null)
    val activity: FragmentActivity by DiProvider.inject(getDiContainer(), FragmentActivity::class.java, null)
    private val lazyStickerController: LazyValue = LazyFactory.create(AwS526S0100000_23_I1(this, 1029))
    private val lazyPanelHelper: LazyValue = LazyFactory.create(AwS526S0100000_23_I1(this, 1027))
    private var lazyEditor: LazyValue? = if (editMode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 1031)) else null
    private val lazyTemplateConfig: LazyValue = LazyFactory.create(AwS526S0100000_23_I1(this, 1028))

    override fun getDiContainer(): DiContainer = container
    override fun getApiComponent(): ApiComponent = this
    fun getSelfComponent(): TextStickerApi = this

    fun getEditModel(): VideoPublishEditModel {
        var model: VideoPublishEditModel? = null
        if (EditModelFlags.enabled) {
            val holder = EditModelHolder.get()
            model = holder.getEditModel()
        }
        return model ?: VideoPublishEditModel()
    }

    fun getBottomBarApi3(): EditorSessionApi? = bottomBarApi
    fun getEditPreviewApi21(): EditPreviewApi2 = editPreviewApi
    fun getEditorProStickerEngineApi4(): EditorProStickerEngineApi? = editorProStickerEngineApi
    fun getEditorProVoiceClonePanelApi2(): ConfirmApi? = editorProVoiceClonePanelApi
    fun getTextEditPanelApi4(): StickerView? = textEditPanelApi
    private fun getPanelHelper(): TextStickerTrackSync = lazyPanelHelper.getValue() as TextStickerTrackSync
    fun getRichTextProcessor(): TextTemplatePanelConfig = lazyTemplateConfig.getValue() as TextTemplatePanelConfig
    fun getStickerController(): TextStickerPresenter4 = lazyStickerController.getValue() as TextStickerPresenter4

    fun getEditorEngine(): EditorState4? {
        if (editMode < 0) return lazyEditor!!.getValue() as EditorState4?
        var engine = editorEngine
        if (engine == null) {
            engine = getEditPreviewApi21().getEditorStateData().getValue() as EditorState4?
            editorEngine = engine
        }
        return engine
    }

    fun getTextModelCache(): TrackStickerApi {
        if (editMode < 0) return lazyTextModelCache!!.getValue() as TrackStickerApi
        var cache = stickerTrackCache
        if (cache == null) {
            cache = TrackStickerApi(getEditModel(), true)
            stickerTrackCache = cache
        }
        return cache
    }

    fun getNleEditor(): NLEEditor? {
        val engine = getEditorEngine()
        return if (engine is EditorSession3) engine.getNleSession()?.editor else null
    }

    override fun refreshMaxTargetEnd() {
        if (maxTargetEnd == null) {
            val host = getEditorHost()
            maxTargetEnd = host?.let { ActionDispatcher7.nleModelOf(it).getMaxTargetEnd() }
        } else {
            val host = getEditorHost()
            val newValue = host?.let { ActionDispatcher7.nleModelOf(it).getMaxTargetEnd() }
            if (newValue != maxTargetEnd) commitChanges()
            maxTargetEnd = newValue
        }
    }

    override fun onStickerEdited(model: TextStickerModel, commit: Boolean) {
        val controller = getStickerController()
        val pending = controller.pendingEdit
        if (pending != null) {
            if (pending.ready && !pending.completed) {
                pending.deferred = true
                pending.deferredFlag = commit
                pending.deferredModel = model
                return
            }
            if (pending.stickerId == model.getBaseStickerModel().getId() && pending.completed) {
                if (controller.tryCompletePendingEdit(pending, model, commit)) return
            }
            controller.pendingEdit = null
        }
        controller.finishEdit(model, commit)
    }

    override fun createTextStickerCallback(): TextStickerCallback = AudioTaskCallback(this)

    override fun getFilteredTextStickers(): List<TextStickerModel> =
        getTextStickers().filterTo(ArrayList()) { StickerUtils2.isValid(it) }

    override fun getTextStickers(): List<TextStickerModel> =
        getEditorProStickerEngineApi4()?.getStickersOf(StickerType.TEXT)?.map { it as TextStickerModel }
            ?: emptyList()

    override fun findStickerByUuid(uuid: String): TextStickerModel? =
        if (uuid.isBlank()) null else getTextStickers().firstOrNull { it.getUuid() == uuid }

    private fun findModelById(id: Int): TextStickerModel? =
        getEditorProStickerEngineApi4()?.getStickerItems()?.map { it.getTextModel() }
            ?.firstOrNull { StickerIdUtils.stickerId(it) == id }

    private fun notifyStickerSelected(item: TextStickerItem?, flag: Boolean) {
        if (flag && item != null) {
            item.getSelectionHandler()?.select()
        }
    }

    override fun selectSticker(model: TextStickerModel, flag: Boolean) {
        val item = getEditorProStickerEngineApi4()?.getStickerItems()
            ?.firstOrNull { it.getStickerId() == model.getBaseStickerModel().getId() }
        if (item != null) notifyStickerSelected(item, flag)
    }

    override fun clearStickerSelection(model: TextStickerModel) {
        getStickerController().pendingEdit = null
        getEditorProStickerEngineApi4()?.setStickerCallback(model.getBaseStickerModel().getId(), AFwS191S0000000_23_I1.`get$arr$`(344))
    }

    override fun markStickerEditing(model: TextStickerModel) {
        val controller = getStickerController()
        controller.pendingEdit = PendingEdit(model.getBaseStickerModel().getId())
        getEditorProStickerEngineApi4()?.setStickerCallback(model.getBaseStickerModel().getId(), AFwS191S0000000_23_I1.`get$arr$`(341))
    }

    override fun confirmStickerEdit(model: TextStickerModel, flag: Boolean) {
        val controller = getStickerController()
        val pending = controller.pendingEdit ?: return
        if (pending.stickerId == model.getBaseStickerModel().getId() && model.isNotEmptyModel() && controller.hasTemplateSlot(model)) {
            if (flag) {
                controller.syncTemplateSegments(model)
                pending.dirty = true
            }
            pending.ready = true
            val pendingModel = pending.model ?: controller.pendingModel
            val actionType = if (pendingModel != null && pendingModel.isNotEmptyModel()) ActionType8.EDIT_TEXT else ActionType8.ADD_TEXT
            TextStickerPresenter4.applyEdit(
                controller,
                model,
                pendingModel,
                actionType,
                CommitMode.COMMIT,
                false,
                false,
                AwS245S0300000_23_I1(controller, pending, model, 43),
                null,
                144
            )
            val session = controller.getEditorSession()
            controller.scheduleSlotHighlight(session?.getSelectedNode())
        }
    }

    override fun onSlotClicked(slot: NLETrackSlot) {
        val items = getEditorProStickerEngineApi4()?.getStickerItems()
        if (items != null) {
            for (item in items) {
                if (item.getTextModel().getUuid() == slot.getUUID()) {
                    val model = getEditModel()
                    val baseSticker = item.getTextModel()
                    val ttsModel = baseSticker.getTtsModel()
                    val hasTTSVoice = ttsModel != null && ttsModel.ttsVoiceModel != null
                    val isValid = StickerUtils2.isValid(baseSticker)
                    val isVERender = baseSticker.isVERenderSticker()
                    PublishParamsFactory.reportEvent(model, "click_text", 1, null, hasTTSVoice, null, null, null, isValid, isVERender, 224)
                }
            }
        }
        selectSlot(slot)
    }

    override fun onSlotSelected(slot: NLETrackSlot, flag: Boolean) {
        val item = getEditorProStickerEngineApi4()?.getStickerItems()
            ?.firstOrNull { it.getTextModel().getUuid() == slot.getUUID() }
        if (item != null) notifyStickerSelected(item, flag)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.destroy()
    }

    override fun commitChanges() {
        refreshDataByNleModel(CommitMode.COMMIT)
    }

    override fun selectSlot(slot: NLETrackSlot) {
        getStickerController().pendingEdit = null
        val item = getEditorProStickerEngineApi4()?.getStickerItems()
            ?.firstOrNull { it.getTextModel().getUuid() == slot.getUUID() }
            ?: return
        getEditorProStickerEngineApi4()?.setStickerCallback(item.getStickerId(), AFwS191S0000000_23_I1.`get$arr$`(343))
    }

    override fun getCaptionSource(): String? = captionApi?.getCaptionSource()

    override fun refreshTracks() {
        tracks = getEditorHost()?.let { SlotUtils.extractTracks(ActionDispatcher7.nleModelOf(it)) }
    }

    override fun commitStickerByUuid(uuid: String) {
        val model = findStickerByUuid(uuid)
        if (model != null) getEditorProStickerEngineApi4()?.seekSticker(model.getId(), true, CommitMode.COMMIT)
    }

    override fun updateCaptionText(text: String) {
        captionApi?.updateCaptionText(text)
    }

    override fun updateStickerFromModel(model: TextStickerModel, silent: Boolean) {
        getEditorProStickerEngineApi4()?.commitSticker(model, CommitMode.COMMIT)
        val found = findModelById(model.getBaseStickerModel().getId())
        if (found != null) {
            TextStickerPresenter4.applyEdit(getStickerController(), found, null, null, CommitMode.NONE, silent, false, null, null, 196)
        }
    }

    override fun addStickers(models: List<TextStickerModel>, silent: Boolean) {
        getEditorProStickerEngineApi4()?.addStickers(models, CommitMode.COMMIT)
        val found = models.mapNotNull { findModelById(StickerIdUtils.stickerId(it)) }
        for (newModel in found) {
            TextStickerPresenter4.applyEdit(getStickerController(), newModel, null, null, CommitMode.NONE, silent, false, null, null, 196)
        }
    }

    override fun getCaptionText(): String? {
        if (!CaptionChecker.isCaptionApiEnabled(getEditModel())) return captionProvider?.getCaptionText()
        return captionApi?.getCaptionText()
    }

    override fun setInlineCaptions(captions: CaptionCache) {
        if (!CaptionChecker.isCaptionApiEnabled(getEditModel())) {
            captionProvider?.setInlineCaptions(captions)
            return
        }
        captionApi?.setInlineCaptions(captions)
    }

    override fun setCaptionText(text: String) {
        if (!CaptionChecker.isCaptionApiEnabled(getEditModel())) {
            captionProvider?.setCaptionText(text)
            return
        }
        captionApi?.setCaptionText(text)
    }

    override fun getInlineCaptions(): CaptionCache? {
        if (!CaptionChecker.isCaptionApiEnabled(getEditModel())) return captionProvider?.getInlineCaptions()
        return captionApi?.getInlineCaptions()
    }

    override fun getTextStickerDataList(): ArrayList<TextStickerData>? {
        val dataList = ArrayList<TextStickerData>()
        val models = getTextStickers().filter { StickerUtils2.isValid(it) }
        val dataItems = models.map { TextStickerConverter.toTextStickerData(it) }
        ListUtils3.appendAll(dataList, dataItems)
        if (dataList.size > 1) ListSorter.sortInPlace(dataList, TextOrderComparator(24))
        return if (dataList.isEmpty()) null else dataList
    }

    override fun setSubtitleData(captionData: CaptionCache) {
        if (!CaptionChecker.isCaptionApiEnabled(getEditModel())) {
            captionProvider?.setSubtitleData(captionData)
            return
        }
        captionApi?.setSubtitleData(captionData)
    }

    override fun getSubtitleData(): CaptionCache? {
        if (!CaptionChecker.isCaptionApiEnabled(getEditModel())) return captionProvider?.getSubtitleData()
        return captionApi?.getSubtitleData()
    }

    override fun onPanelClose(text: String) {
        captionApi?.onPanelClose(text)
    }

    override fun initComponent(args: ArrayList<Pair<String, String>>, isRestore: Boolean) {
        val nle = getEditorHost()?.let { ActionDispatcher7.nleModelOf(it) }
        Logger11.logDiagnostic(LogTags4.TEXT, "AutoPickTextDiag",
            "EditorProTextNewComponent.init start isRestore=$isRestore nle=${TextStickerDiagnostics.describeModel(nle)} ${TextStickerDiagnostics.describeTextModels(getTextStickers())}")
        Logger11.logDebug(LogTags4.TEXT, "inline-captions", "EditorProTextNewComponent init size = ${getInlineCaptions()?.getList()?.size}")
        val loaderState = epLoaderApi?.getLoaderState()?.value
        if (loaderState != null) {
            multiTrackMode = loaderState.config.getEffectMultiTrackMode()
        }
        if (initialized) return
        getEditorProStickerEngineApi4()?.getLoadingLiveData()?.observe(this, AutoLoadObserver(this, isRestore, 1))
    }

    fun refreshDataByNleModel(commitMode: CommitMode) {
        if (!initialized) return
        val nle = getEditorHost()?.let { ActionDispatcher7.nleModelOf(it) }
        Logger11.logDiagnostic(LogTags4.TEXT, "AutoPickTextDiag",
            "EditorProTextNewComponent.refreshDataByNLEModel before nle=${TextStickerDiagnostics.describeModel(nle)} ${TextStickerDiagnostics.describeTextModels(getTextStickers())}")
        Logger11.logDebug(LogTags4.TEXT, "elfred", " refreshDataByNLEModel")
        maxTargetEnd = getEditorHost()?.let { ActionDispatcher7.nleModelOf(it).getMaxTargetEnd() }
        val panelHelper = getPanelHelper()
        val syncHost = if (panelHelper.syncing) null else panelHelper.editorHost
        if (syncHost != null) {
            val nleModel = ActionDispatcher7.nleModelOf(syncHost)
            panelHelper.syncing = true
            val existingModels = panelHelper.stickerEngineApi?.getStickersOf(StickerType.TEXT)?.filterIsInstance<TextStickerModel>()
            val newSlots = ArrayList<Pair<NLETrack, NLETrackSlot>>()
            val matchedSlots = ArrayList<SlotEntry>()
            val newRichSlots = ArrayList<Pair<NLETrack, NLETrackSlot>>()
            val matchedRichSlots = ArrayList<SlotEntry>()
            val removedModels = ArrayList<TextStickerModel>()
            val slotUuids = ArrayList<String>()
            val stickerTracks = nleModel.getTracks().filter { ActionDispatcher7.trackType(it) == NLETrackType.STICKER }
            for (track in stickerTracks) {
                for (slot in track.getSlots()) {
                    val isRichSlot = TextSlotChecker.isTemplateSlot(slot) && SlotUtils.isRichTextSlot(slot)
                    if (!SlotUtils.isTextStickerSlot(slot) && !isRichSlot) continue
                    // Child elements of a shifted rich text slot that still start at zero get aligned to the slot
                    if (isRichSlot && slot.getStartTime() != 0L) {
                        val template = NLESegmentTemplate.dynamicCast(slot.getMainSegment())
                        val children: Collection<NLETimeSpaceNode> = template?.getChildElementLists() ?: emptyList()
                        if (children.any { it.getStartTime() == 0L }) {
                            SlotUtils.alignChildStartTimes(slot.getStartTime(), nleModel, slot)
                        }
                    }
                    slotUuids.add(slot.getUUID())
                    val matched = existingModels?.firstOrNull { slot.getUUID() == it.getUuid() }
                    if (matched != null) {
                        if (isRichSlot) {
                            matchedRichSlots.add(SlotEntry(track, slot, matched))
                        } else {
                            matchedSlots.add(SlotEntry(track, slot, matched))
                        }
                    } else if (isRichSlot) {
                        newRichSlots.add(Pair(track, slot))
                    } else {
                        newSlots.add(Pair(track, slot))
                    }
                }
            }
            if (existingModels != null) {
                for (model in existingModels) {
                    if (model.getUuid() !in slotUuids) removedModels.add(model)
                }
            }
            val setting = nleModel.getSetting()
            val freeRenderLayer = setting != null && setting.getFreeRenderLayer()
            if (newSlots.isNotEmpty()) {
                val restoredModels = newSlots.map { pair ->
                    val track: NLETimeSpaceNode = pair.first
                    val slot = pair.second
                    val fontType = SlotUtils.getStringExtra(slot, "font_type", null)
                    val bgMode = SlotUtils.getIntExtra(slot, "bg_mode", null) ?: 1
                    val align = SlotUtils.getIntExtra(slot, "align", null) ?: 2
                    val color = SlotUtils.getIntExtra(slot, "color", null) ?: -1
                    val text = SlotUtils.getStringExtra(slot, "text", null) ?: ""
                    val fontSize = SlotUtils.getIntExtra(slot, "font_size", null)
                    val timeRange = SlotTimeUtils.getTimeRange(slot)
                    val showPunctuation = SlotUtils.getBooleanExtra(slot, "ep_text_show_punctuation", true)
                    val capitalizationName = SlotUtils.getStringExtra(slot, "ep_text_capitalization_state", null) ?: ""
                    val capitalization = runCatching { CapitalizationState.valueOf(capitalizationName) }
                        .getOrDefault(CapitalizationState.NONE)
                    val startTime = timeRange.first.toLong()
                    val endTime = timeRange.second.toLong()
                    val fontStyle = FontManager.getFontStyle(fontType)
                    val stickerDataJson = SlotUtils.getStringExtra(slot, "text_sticker_data", null)
                    if (!stickerDataJson.isNullOrEmpty()) {
                        val stickerData = TextStickerDataParser.parse(stickerDataJson)
                        val half = 2f
                        val baseModel = TextStickerConverter.fromTextStickerData(stickerData, true,
                            Pair((stickerData.getLayoutWidth() / half).toInt(), (stickerData.getLayoutHeight() / half).toInt()))
                        val fontRegistered: Boolean
                        var resolvedStyle: TextFontStyleData?
                        val reloadedStyle: TextFontStyleData?
                        val refetched: Boolean
                        val fallbackStyle: TextFontStyleData?
                        if (fontStyle == null) {
                            val fontModel = baseModel.getFontModel()
                            if (fontModel.fontId.isNotEmpty() && fontModel.fontResId.isNotEmpty()
                                && fontModel.fontPanel.isNotEmpty() && fontModel.localPath.isNotEmpty()
                                && fontModel.fileName.isNotEmpty() && fontModel.fontName.isNotEmpty()) {
                                // Registers the font stored in the model so it can be looked up again
                                val effect = Effect()
                                effect.setUnzipPath(fontModel.localPath)
                                effect.setEffectId(fontModel.fontId)
                                effect.setResourceId(fontModel.fontResId)
                                effect.setPanel(fontModel.fontPanel)
                                val json = JSONObject()
                                json.put("font_name", fontModel.fontName)
                                json.put("font_file_name", fontModel.fileName)
                                json.put("enable_bg_color", if (fontModel.enableBgColor) 1 else 0)
                                json.put("enable_maskblur_light_color", if (fontModel.enableMaskBlurLightColor) 1 else 0)
                                json.put("title", fontModel.fontTitle)
                                effect.setExtra(JsonHelper.stringify(json))
                                fontRegistered = true
                                FontManager.getPanelRepository(effect.getPanel()).addFont(effect)
                            } else {
                                fontRegistered = false
                            }
                            resolvedStyle = FontManager.getFontStyle(fontType)
                            reloadedStyle = resolvedStyle
                            refetched = true
                            if (resolvedStyle == null) {
                                resolvedStyle = FontManager.getFontStyleRepository().findFontStyle(fontType)
                                fallbackStyle = resolvedStyle
                            } else {
                                fallbackStyle = null
                            }
                        } else {
                            resolvedStyle = fontStyle
                            reloadedStyle = null
                            refetched = false
                            fontRegistered = false
                            fallbackStyle = null
                        }
                        TextStickerMonitor.logRestore("add_sticker", TextStickerTrackSync.currentEditModel(), slot, fontType,
                            stickerDataJson, baseModel, fontStyle, reloadedStyle, fallbackStyle, resolvedStyle, refetched,
                            fontRegistered, freeRenderLayer)
                        val textSticker = NLESegmentTextSticker.dynamicCast(slot.getMainSegment())
                        val isRichText = textSticker != null && textSticker.getIsRichtext()
                        val transformX = if (isRichText) {
                            slot.getTransformX() * baseModel.getBaseStickerModel().getContainerWidth() / half
                        } else {
                            slot.getTransformX()
                        }
                        val transformY = if (isRichText) {
                            -slot.getTransformY() * baseModel.getBaseStickerModel().getContainerHeight() / half
                        } else {
                            slot.getTransformY()
                        }
                        var rotation = slot.getRotation()
                        if (isRichText) rotation = -rotation
                        val motionEnabled = SlotUtils.getIntExtra(slot, "motion_enabled_on_last_use", null) == 1
                        val currentEditModel = TextStickerTrackSync.currentEditModel()
                        val textMotionModel = if (currentEditModel != null && TextMotionHelper.keepsOriginalMotion(currentEditModel)) {
                            baseModel.getTextMotionModel()
                        } else {
                            val currentMotionModel = baseModel.getTextMotionModel()
                            val motionName = resolvedStyle?.motionData?.name ?: ""
                            val motionDuration = resolvedStyle?.motionData?.motionDuration ?: 0f
                            val motionType = resolvedStyle?.motionData?.motionType ?: 0
                            val motionEffectId = resolvedStyle?.motionData?.effect?.getEffectId() ?: ""
                            val motionResourceId = resolvedStyle?.motionData?.effect?.getResource_id() ?: ""
                            TextMotionModel.copyOf(currentMotionModel, motionName, motionDuration, motionType, motionEffectId,
                                motionResourceId, TextStickerTrackSync.resolveMotionExtra(slot, resolvedStyle, motionEnabled),
                                motionEnabled, 784)
                        }
                        val compatModel = baseModel.getCompatModel()
                        var textStyle: TextStyleModel? = null
                        val anchor = if (baseModel.getCompatModel().getRichContentFromTemplate() && isRichText) {
                            TransformAnchor(slot.getAnchorX(), slot.getAnchorY())
                        } else {
                            baseModel.getCompatModel().getAnchor()
                        }
                        val updatedCompatModel = compatModel.copy(compatModel.isFromPugcTemplate,
                            compatModel.isFromMaeTemplate, compatModel.memeSoundMusicId,
                            compatModel.memeSoundBgmUuid, compatModel.oriTextStrWithBreak,
                            compatModel.oriTextStr, capitalization, showPunctuation, compatModel.mixStudioTextWidth,
                            compatModel.isUsedPovTheme, compatModel.selectPovText, compatModel.originalPovText,
                            compatModel.povScene, compatModel.aiTextPovTraceId, compatModel.textHint,
                            compatModel.hintColor, compatModel.selectSlotIndex, compatModel.subTemplates,
                            compatModel.textTemplateModelSnapshot, compatModel.groupTemplatePreviewBoundWidth,
                            compatModel.minFontSize, compatModel.atomAnimations, compatModel.stickerAnimation,
                            compatModel.richContentDependRes, anchor, compatModel.richContentFromTemplate,
                            compatModel.userChangedRichTextFont, compatModel.userChangedRichTextColor,
                            compatModel.userChangedRichTextAlign)
                        if (baseModel.getMode() == 1 || baseModel.getMode() == -1) {
                            textStyle = baseModel.getTextStyle()
                        }
                        if (freeRenderLayer) {
                            baseModel.setForceEffectRender(true)
                        }
                        val uuid = slot.getUUID()
                        val baseStickerModel = baseModel.getBaseStickerModel()
                        val stickerType = StickerType.TEXT
                        val scale = slot.getScale()
                        val stickerStart = SlotUtils.toStickerTime(slot.getStartTime())
                        val stickerEnd = SlotUtils.toStickerTime(slot.getEndTime())
                        val layer = if (freeRenderLayer) slot.getTransformZ() else track.getLayer() + 1 + 2000
                        val updatedBaseSticker = baseStickerModel.copy(baseStickerModel.id, layer, stickerType,
                            baseStickerModel.left, baseStickerModel.top, baseStickerModel.centerX,
                            baseStickerModel.centerY, baseStickerModel.width, baseStickerModel.height,
                            baseStickerModel.containerLeft, baseStickerModel.containerTop,
                            baseStickerModel.containerWidth, baseStickerModel.containerHeight,
                            baseStickerModel.mediaWidth, baseStickerModel.mediaHeight, baseStickerModel.isEmbed,
                            baseStickerModel.compilePath, baseStickerModel.centerXInVideo,
                            baseStickerModel.centerYInVideo, baseStickerModel.widthInVideo,
                            baseStickerModel.heightInVideo, transformX, transformY, scale, rotation, stickerStart, stickerEnd,
                            baseStickerModel.isManuallyClipped, baseStickerModel.uiStartTime,
                            baseStickerModel.uiEndTime, baseStickerModel.visible, baseStickerModel.alpha,
                            baseStickerModel.highlightState, baseStickerModel.stickerSource,
                            baseStickerModel.keyframes, baseStickerModel.enableNLEChange)
                        val fontModel = baseModel.getFontModel()
                        val fontId = if (TextStickerTrackSync.keepsFont(baseModel.getFontModel(), resolvedStyle)) {
                            baseModel.getFontModel().fontId
                        } else {
                            resolvedStyle?.fontEffect?.getEffectId() ?: ""
                        }
                        val fontResId = if (TextStickerTrackSync.keepsFont(baseModel.getFontModel(), resolvedStyle)) {
                            baseModel.getFontModel().fontResId
                        } else {
                            resolvedStyle?.fontEffect?.getResourceId() ?: ""
                        }
                        val panel = resolvedStyle?.fontEffect?.getPanel() ?: ""
                        val fontName = resolvedStyle?.fontName ?: ""
                        val fileName = resolvedStyle?.fileName ?: ""
                        val fontTitle = resolvedStyle?.title ?: ""
                        val updatedFontModel = TextFontModel.copyOf(fontModel, fontId, fontResId, panel, null,
                            fontName, null, fontSize ?: 28, 0, fileName, fontTitle, false,
                            false, 0, 15528)
                        baseModel.copy(updatedBaseSticker, uuid, baseModel.richContent, text, baseModel.textStrWithLineBreak, bgMode,
                            color, align, baseModel.lineSpacingExtra, updatedFontModel, baseModel.editable, baseModel.clickable,
                            baseModel.enableGesture, baseModel.visible, baseModel.enable, baseModel.ttsModel,
                            baseModel.textStickerInfo, baseModel.captionModel, baseModel.guideType, baseModel.mobModel,
                            baseModel.hint, baseModel.words, baseModel.filterTag, baseModel.filterSelected,
                            baseModel.cacheWords, startTime, endTime, baseModel.sourceType, textMotionModel,
                            baseModel.textTemplateModel, baseModel.isManualEdited, baseModel.mentionList,
                            baseModel.hashtagList, baseModel.isDMTextSticker, baseModel.wasGuide,
                            baseModel.captionTemplateModel, textStyle, baseModel.textEventTracking,
                            baseModel.editViewUIState, baseModel.businessSource, baseModel.streakTextStyleModel,
                            baseModel.autoLineBreak, baseModel.forceEffectRender, baseModel.canvasWHFixed,
                            baseModel.autoAdaptCanvas, baseModel.autoAdaptDpi, baseModel.fixedFontSize, updatedCompatModel)
                    } else {
                        null
                    }
                }
                val stickerModels = restoredModels.filterNotNull()
                panelHelper.stickerEngineApi?.restoreStickers(stickerModels, commitMode)
            }
            if (matchedSlots.isNotEmpty()) {
                panelHelper.updateMatchedSlots(matchedSlots, freeRenderLayer, commitMode)
            }
            if (newRichSlots.isNotEmpty()) {
                panelHelper.addRichSlots(newRichSlots, freeRenderLayer, commitMode)
            }
            if (matchedRichSlots.isNotEmpty()) {
                panelHelper.updateRichSlots(matchedRichSlots, freeRenderLayer, commitMode)
            }
            if (removedModels.isNotEmpty()) {
                val engineApi = panelHelper.stickerEngineApi
                if (engineApi != null) {
                    val removedIds = removedModels.map { StickerIdUtils.stickerId(it) }
                    engineApi.removeStickers(removedIds, null, commitMode)
                }
            }
            panelHelper.stickerEngineApi?.refreshStickers(StickerType.TEXT, true)
            panelHelper.syncing = false
        }
        val after = getEditorHost()?.let { ActionDispatcher7.nleModelOf(it) }
        Logger11.logDiagnostic(LogTags4.TEXT, "AutoPickTextDiag",
            "EditorProTextNewComponent.refreshDataByNLEModel after nle=${TextStickerDiagnostics.describeModel(after)} ${TextStickerDiagnostics.describeTextModels(getTextStickers())}")
    }

    override fun openEditPage() {
        getStickerController().pendingEdit = null
        getEditorProStickerEngineApi4()?.applyTextStyle(StickerType.TEXT, "edit_page_entrance", AFwS191S0000000_23_I1.`get$arr$`(342))
    }

    override fun measureTextWithFont(text: String, fontModel: TextFontModel, paint: TextPaint, context: Context): String {
        paint.textSize = DpConverter.dpToPx(fontModel.fontSize)
        paint.setTypeface(FontManager.loadTypeface(fontModel.fileName))
        return LineWrapper.wrapText(text, context, paint)
    }

    override fun applyToAllIfNeeded() {
        val host = getEditorHost()
        if (host != null && ActionDispatcher7.nleModelOf(host).hasExtra("is_apply_to_all")) {
            val host2 = getEditorHost()
            val extra = host2?.let { ActionDispatcher7.nleModelOf(it).getExtra("is_apply_to_all") }
            val flag = java.lang.Boolean.parseBoolean(extra)
            if (flag != ApplyToAllHelper().isApplyToAll()) ApplyToAllHelper().setApplyToAll(flag)
        }
    }

    fun hasTemplateSlot(model: TextStickerModel): Boolean {
        var templateUuid = model.getTextTemplateModel().getTemplateuuid()
        if (templateUuid.isEmpty()) templateUuid = model.getUuid() ?: ""
        if (templateUuid.isEmpty()) return false
        val host = getEditorHost()
        val slot = host?.let { editor ->
            ActionDispatcher7.nleModelOf(editor).getTracks()?.asSequence()?.flatMap { track ->
                track.getSlots().asSequence()
            }?.firstOrNull { candidate ->
                candidate.getUUID() == templateUuid
            }
        }
        return if (slot != null) NLESegmentTemplate.dynamicCast(slot.getMainSegment()) != null else false
    }

    fun isStickerSelected(id: Int): Boolean {
        val model = getEditorProStickerEngineApi4()?.getStickerById(id)
        if (model !is TextStickerModel) return false
        val uuid = model.getUuid()
        val selectedUuid = getEditorHost()?.getSelectedNode()?.getUUID()
        return uuid == selectedUuid
    }

    override fun getTrackList(): List<NLETrack> = tracks ?: emptyList()
}
