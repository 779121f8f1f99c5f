/*
 * Turns timeline track slots into text sticker models and sends them to the sticker engine, in
 * three flows: adding new stickers, updating stickers from separate slot extras, and refreshing
 * stickers from the serialized sticker data string stored on the slot. Each flow walks its list of
 * track and slot pairs and builds one model per slot. It does this by copying a parsed, existing
 * or live model and mapping the slot's transform into sticker coordinates. The results are
 * collected into one batch that goes to the sticker manager with the caller's commit mode. The
 * update and refresh flows skip slots whose sticker already matches the slot. The companion
 * helpers read the shared edit model, parse slot sticker data, pick a motion state and decide
 * which font fields to keep.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentTextSticker
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TransformAnchor
import com.ss.android.ugc.gamora.editorpro.framework.datastore.EditModelProvider

/**
 * 根据 NLE 轨道同步文字贴纸。
 */
class TextStickerTrackSync(
    @JvmField val stickerManager: EditorProStickerEngineApi?,
    @JvmField val editorContext: EditorContext?
) {
    @JvmField
    var flag = false

    /**
     * Picks a source model for each slot in priority order: first the parsed and validated sticker
     * data on the slot, then the edit model's sticker with the same uuid, then a copy of the
     * engine sticker named by the slot's template_copy_from_slot extra. A slot with no source is
     * skipped without error. The isAddSticker flag decides whether the z index comes from the
     * slot's own transform or from the track layer.
     */
    fun addTextStickers(
        trackAndSlot: List<Pair<NLETrack, NLETrackSlot>>,
        isAddSticker: Boolean,
        commitMode: CommitMode
    ) {
        // When no edit model provider is present this is null, so the uuid lookup finds nothing
        // and only the slot data or the copied sticker can act as a source.
        val editModel = currentEditModel()
        val existingStickers = editModel?.creativeModel?.stickerModel?.textStickerModels
        val newStickers = ArrayList<TextStickerModel>()
        for ((track, slot) in trackAndSlot) {
            val fromSnapshot = parseTextSticker(slot)
            // A parsed model that fails validation is not used as a source, but fromSnapshot is
            // still read further down for text, line breaks and sub templates.
            val validSnapshot = if (fromSnapshot != null && StickerValidator.isValid(fromSnapshot)) fromSnapshot else null
            val existing = existingStickers?.find { it.uuid == slot.getUUID() }
            // A non-empty template_copy_from_slot extra marks the slot as a copy of another
            // sticker; the next line reads the same extra to get the source uuid.
            val isCopiedFromSlot = !TrackUtils.getStringExtra(slot, "template_copy_from_slot", null).isNullOrEmpty()
            val sourceUuid = TrackUtils.getStringExtra(slot, "template_copy_from_slot", null)
            val copiedFromSlot = if (!sourceUuid.isNullOrEmpty()) {
                // The source is looked up by uuid among the engine's current text stickers. Its
                // deep copy gets the slot uuid as template uuid, then it is copied again with id 0
                // and with new lists for sub templates and for the three edit-state lists, so the
                // result does not share those lists with cp.
                stickerManager?.getStickersOf(StickerType.TEXT)
                    ?.filterIsInstance<TextStickerModel>()
                    ?.find { it.uuid == sourceUuid }
                    ?.let { source ->
                        val cp = source.deepCopy()
                        cp.textTemplateModel.templateuuid = slot.getUUID()
                        val editState = cp.textTemplateModel.editState
                        cp.copy(
                            baseStickerModel = cp.baseStickerModel.copy(id = 0),
                            compatModel = cp.compatModel.copy(
                                subTemplates = ArrayList(cp.compatModel.subTemplates.map { info ->
                                    info.copy(style = info.style?.let { style ->
                                        style.copy(fontModel = style.fontModel.copy())
                                    })
                                })
                            ),
                            textTemplateModel = cp.textTemplateModel.copy(
                                editState = editState.copy(
                                    useDefaultColors = ArrayList(editState.useDefaultColors),
                                    useDefaultFonts = ArrayList(editState.useDefaultFonts),
                                    useDefaultAligns = ArrayList(editState.useDefaultAligns)
                                )
                            )
                        )
                    }
            } else {
                null
            }
            // Example: with invalid slot data and no edit-model sticker matching the uuid, the
            // copied sticker becomes the resolved model; if none of the three exist, the slot is
            // dropped at the null check below.
            val resolvedModel = validSnapshot ?: existing ?: copiedFromSlot
            // Only copied slots are reworked here; any other resolved model passes through
            // unchanged.
            val preparedModel = if (resolvedModel != null && isCopiedFromSlot) {
                // Rebuild path when the slot data was not usable but a copy source exists. Note
                // that resolvedModel is still the edit-model sticker if one matched the uuid, and
                // the copy only when none did.
                if (validSnapshot == null && copiedFromSlot != null) {
                    // Text priority is the slot's "text" extra, then the parsed text even if it
                    // failed validation, then the model's own text.
                    val regenTextStr = TrackUtils.getStringExtra(slot, "text", null)
                        ?: fromSnapshot?.textStr
                        ?: resolvedModel.textStr
                    val snapshotSubTemplates = fromSnapshot?.compatModel?.subTemplates
                    // Uses the parsed sub templates when present; otherwise keeps the model's own,
                    // replacing only the first entry's text. Example: templates "A","B" with
                    // regenTextStr "C" become "C","B".
                    val regenSubTemplates = if (!snapshotSubTemplates.isNullOrEmpty()) {
                        snapshotSubTemplates.map { info ->
                            info.copy(style = info.style?.let { style ->
                                style.copy(fontModel = style.fontModel.copy())
                            })
                        }
                    } else {
                        resolvedModel.compatModel.subTemplates.mapIndexed { index, info ->
                            info.copy(
                                text = if (index == 0) regenTextStr else info.text,
                                style = info.style?.let { style ->
                                    style.copy(fontModel = style.fontModel.copy())
                                }
                            )
                        }
                    }
                    // An empty line-break text from the parsed data counts as missing and falls
                    // back to the plain text.
                    val regenTextWithLineBreak = fromSnapshot?.textStrWithLineBreak?.takeIf { it.isNotEmpty() }
                        ?: regenTextStr
                    // The id is reset to 0 and the template snapshot is cleared, so the
                    // regenerated model carries no identity or snapshot from its source.
                    resolvedModel.copy(
                        baseStickerModel = resolvedModel.baseStickerModel.copy(id = 0),
                        textStr = regenTextStr,
                        textStrWithLineBreak = regenTextWithLineBreak,
                        compatModel = resolvedModel.compatModel.copy(
                            subTemplates = regenSubTemplates,
                            textTemplateModelSnapshot = null
                        )
                    )
                } else {
                    // Take over the layout of the copied sticker when it already has a size
                    val snapshotBase = copiedFromSlot?.baseStickerModel?.takeIf { it.width > 0 && it.height > 0 }
                    val base = resolvedModel.baseStickerModel
                    // Only layout and size fields are taken over; times, scale, rotation and z
                    // index are overwritten from the slot further down.
                    val updatedBase = if (snapshotBase != null) {
                        base.copy(
                            id = 0,
                            left = snapshotBase.left,
                            top = snapshotBase.top,
                            centerX = snapshotBase.centerX,
                            centerY = snapshotBase.centerY,
                            width = snapshotBase.width,
                            height = snapshotBase.height,
                            containerLeft = snapshotBase.containerLeft,
                            containerTop = snapshotBase.containerTop,
                            containerWidth = snapshotBase.containerWidth,
                            containerHeight = snapshotBase.containerHeight,
                            mediaWidth = snapshotBase.mediaWidth,
                            mediaHeight = snapshotBase.mediaHeight,
                            centerXInVideo = snapshotBase.centerXInVideo,
                            centerYInVideo = snapshotBase.centerYInVideo,
                            widthInVideo = snapshotBase.widthInVideo,
                            heightInVideo = snapshotBase.heightInVideo
                        )
                    } else {
                        // Without a sized copy source the layout stays as it was, but the id is
                        // still reset to 0.
                        base.copy(id = 0)
                    }
                    resolvedModel.copy(baseStickerModel = updatedBase)
                }
            } else {
                resolvedModel
            }

            // Slots without a prepared model add nothing to the batch.
            if (preparedModel != null) {
                val base = preparedModel.baseStickerModel
                val containerWidth = base.containerWidth
                val containerHeight = base.containerHeight
                // Slot transforms are relative to half of the container size
                val translateX = if (containerWidth != 0) slot.getTransformX() * containerWidth / 2 else base.translateX
                // Y is negated as well as scaled. Example: container 720x1080 with slot transform
                // (0.5, 0.5) gives translateX 180 and translateY -270. A zero container dimension
                // keeps the model's own translation on that axis.
                val translateY = if (containerHeight != 0) -slot.getTransformY() * containerHeight / 2 else base.translateY
                val textTemplateModel = preparedModel.textTemplateModel.copy(templateuuid = slot.getUUID())
                // motionEnabled becomes 1 when the slot carries a sticker animation and 2
                // otherwise.
                val textMotionModel = preparedModel.textMotionModel.copy(
                    motionEnabled = if (StickerAnimUtils.getStickerAnim(slot) != null) 1 else 2
                )
                // Example for the layer path: a track on layer 3 gives zIndex 3 + 1 + 2000 = 2004.
                val zIndex = if (isAddSticker) slot.getTransformZ() else track.getLayer() + 1 + 2000
                // Rotation is negated and start and end times are converted with usToMs before
                // being stored as floats, the same mapping that refreshTextStickers uses.
                newStickers.add(
                    preparedModel.copy(
                        baseStickerModel = base.copy(
                            zIndex = zIndex,
                            type = StickerType.TEXT,
                            translateX = translateX,
                            translateY = translateY,
                            scale = slot.getScale(),
                            rotation = -slot.getRotation(),
                            startTime = TrackUtils.usToMs(slot.getStartTime()).toFloat(),
                            endTime = TrackUtils.usToMs(slot.getEndTime()).toFloat()
                        ),
                        uuid = slot.getUUID(),
                        textMotionModel = textMotionModel,
                        textTemplateModel = textTemplateModel,
                        forceEffectRender = true
                    )
                )
            }
        }

        // All new stickers go to the engine in one call, and no call is made when every slot was
        // skipped.
        if (newStickers.isNotEmpty()) {
            stickerManager?.addStickers(newStickers, commitMode)
        }
    }

    /**
     * Each triple carries the sticker as it was last synced. The live base model is taken from the
     * engine's sticker item with the same sticker id, or from the snapshot if none matches. A slot
     * is skipped when every compared field agrees. Otherwise the sticker is rebuilt, but only when
     * the slot holds a sticker data string. updateStickers is called even when the resulting list
     * is empty.
     */
    fun updateTextStickers(
        trackAndSlot: List<Triple<NLETrack, NLETrackSlot, TextStickerModel>>,
        isCheckZOrder: Boolean,
        commitMode: CommitMode
    ) {
        val updatedModels = ArrayList<TextStickerModel>()
        // Without a sticker manager the list is empty, so every slot falls back to the snapshot's
        // base model, and the final update call does nothing.
        val stickerItems = stickerManager?.getStickerItems() ?: emptyList()
        for ((track, slot, snapshotSticker) in trackAndSlot) {
            // Matching is by the id StickerIdUtils derives from the snapshot sticker, not by uuid.
            val stickerData = stickerItems.find { it.getStickerId() == StickerIdUtils.getStickerId(snapshotSticker) }
            val current = stickerData?.getBaseModel() ?: snapshotSticker.baseStickerModel

            val fontType = TrackUtils.getStringExtra(slot, "font_type", null)
            val bgMode = TrackUtils.getIntExtra(slot, "bg_mode", null)
            val align = TrackUtils.getIntExtra(slot, "align", null)
            val color = TrackUtils.getIntExtra(slot, "color", null)
            val fontSize = TrackUtils.getIntExtra(slot, "font_size", null)
            val text = TrackUtils.getStringExtra(slot, "text", null)
            val showPunctuation = TrackUtils.getBooleanExtra(slot, "ep_text_show_punctuation", true)
            // A missing or unrecognized state name makes valueOf throw, which runCatching turns
            // into NONE.
            val capitalizationName = TrackUtils.getStringExtra(slot, "ep_text_capitalization_state", null) ?: ""
            val capitalizationState = runCatching {
                CapitalizationState.valueOf(capitalizationName)
            }.getOrDefault(CapitalizationState.NONE)

            // All checks must hold for the slot to be skipped. A difference in any single one,
            // including a missing extra against a set model value, leads to a rebuild.
            val unchanged =
                snapshotSticker.compatModel.showPunctuation == showPunctuation &&
                    snapshotSticker.compatModel.capitalizationState == capitalizationState &&
                    snapshotSticker.fontModel.fileName == fontType &&
                    snapshotSticker.fontModel.fontSize == fontSize &&
                    snapshotSticker.mode == bgMode &&
                    snapshotSticker.align == align &&
                    snapshotSticker.color == color &&
                    snapshotSticker.textStr == text &&
                    current.startTime.toLong() == TrackUtils.usToMs(slot.getStartTime()) &&
                    current.endTime.toLong() == TrackUtils.usToMs(slot.getEndTime()) &&
                    current.scale == slot.getScale() &&
                    current.alpha == TrackUtils.getAlpha(slot) &&
                    run {
                        // Rich text slots store normalized transforms, so the live pixel values
                        // are converted before comparing. Example: translateX 180 in a 720-wide
                        // container gives 2 * 180 / 720 = 0.5. Rotation is compared negated modulo
                        // 360, so 390 becomes -30. Other slots are compared on raw values.
                        val textSticker = NLESegmentTextSticker.dynamicCast(slot.getMainSegment())
                        if (textSticker != null && textSticker.getIsRichtext()) {
                            val containerWidth = current.containerWidth
                            val containerHeight = current.containerHeight
                            2 * current.translateX / containerWidth == slot.getTransformX() &&
                                -2 * current.translateY / containerHeight == slot.getTransformY() &&
                                -current.rotation % 360 == slot.getRotation() &&
                                current.zIndex == slot.getTransformZ()
                        } else {
                            current.translateX == slot.getTransformX() &&
                                current.translateY == slot.getTransformY() &&
                                current.rotation == slot.getRotation() &&
                                current.zIndex == slot.getTransformZ()
                        }
                    } &&
                    run {
                        // Missing TTS extras and a missing TTS model both read as empty strings,
                        // so a sticker without TTS matches a slot without TTS.
                        val ttsId = TrackUtils.getStringExtra(slot, "text_tts_id", "")
                        val ttsContent = TrackUtils.getStringExtra(slot, "ep_text_tts_content", "")
                        val ttsSpeakerId = TrackUtils.getStringExtra(slot, "ep_text_tts_speaker_id", "")
                        val ttsModel = snapshotSticker.ttsModel
                        ttsId == (ttsModel?.nleUuid ?: "") &&
                            ttsContent == (ttsModel?.audioText ?: "") &&
                            ttsSpeakerId == (ttsModel?.speakerID ?: "")
                    } &&
                    run {
                        // Without sticker data this part always agrees. With data, the rich-text
                        // flag must equal isVERenderSticker, and the motion models must be equal
                        // or both have motionEnabled other than 1. The caption template and text
                        // style must also match; these two checks apply even when the segment is
                        // not a text sticker.
                        val stickerDataStr = TrackUtils.getStringExtra(slot, "text_sticker_data", null)
                        if (stickerDataStr.isNullOrEmpty()) {
                            true
                        } else {
                            val data = TextStickerDataParser.parse(stickerDataStr)
                            val textSticker = NLESegmentTextSticker.dynamicCast(slot.getMainSegment())
                            (textSticker == null || textSticker.getIsRichtext() == snapshotSticker.isVERenderSticker &&
                                (snapshotSticker.textMotionModel == data.motionModel ||
                                    snapshotSticker.textMotionModel.motionEnabled != 1 &&
                                    data.motionModel.motionEnabled != 1)) &&
                                data.captionTemplateModel == snapshotSticker.captionTemplateModel &&
                                data.textStyle == snapshotSticker.textStyle
                        }
                    }

            // Skipped slots add nothing to updatedModels.
            if (unchanged) {
                continue
            }

            // The extras are read again for building. Each missing int or text falls back to the
            // snapshot's value, while the font type stays nullable and goes straight to the font
            // lookup.
            val fontTypeName = TrackUtils.getStringExtra(slot, "font_type", null)
            val bgModeValue = TrackUtils.getIntExtra(slot, "bg_mode", null) ?: snapshotSticker.mode
            val alignValue = TrackUtils.getIntExtra(slot, "align", null) ?: snapshotSticker.align
            val colorValue = TrackUtils.getIntExtra(slot, "color", null) ?: snapshotSticker.color
            val textStr = TrackUtils.getStringExtra(slot, "text", null) ?: snapshotSticker.textStr
            val fontSizeValue = TrackUtils.getIntExtra(slot, "font_size", null) ?: snapshotSticker.fontModel.fontSize
            val timeRange = SlotTimeRange.getClipRange(slot)
            val start = timeRange.first
            val end = timeRange.second
            // The repository lookup is tried first and the legacy lookup is used only when it
            // finds nothing. legacyFontStyleData is set only in that fallback case, which lets the
            // logger tell the two paths apart.
            val fontStyleData = TextFontStyleRepository.findFontStyle(fontTypeName)
            val resolvedFontStyleData: TextFontStyleData?
            val legacyFontStyleData: TextFontStyleData?
            if (fontStyleData == null) {
                resolvedFontStyleData = TextFontStyleRepository.getInstance().findLegacyFontStyle(fontTypeName)
                legacyFontStyleData = resolvedFontStyleData
            } else {
                resolvedFontStyleData = fontStyleData
                legacyFontStyleData = null
            }

            val seg = NLESegmentTextSticker.dynamicCast(slot.getMainSegment())
            val isRichText = seg != null && seg.getIsRichtext()
            // Same conventions as the comparison above: rich text transforms are scaled by half
            // the container size and Y and rotation are negated, while other slots copy the raw
            // slot values.
            val transformX = if (isRichText) slot.getTransformX() * current.containerWidth / 2 else slot.getTransformX()
            val transformY = if (isRichText) -slot.getTransformY() * current.containerHeight / 2 else slot.getTransformY()
            val rotationValue = if (isRichText) -slot.getRotation() else slot.getRotation()
            val alpha = TrackUtils.getAlpha(slot) ?: 1.0f
            // The wrap list is turned into lines joined with newlines. An empty result is replaced
            // by the plain text further down.
            var hashOfLineBreak = TextWrapListParser.toLineList(
                TextStickerDataParser.parseWrapList(slot.getExtra("text_wrap_list"))
            ).joinToString("\n") { it.toString() }
            // Only a stored value of exactly 1 counts as enabled; a missing extra means false.
            val isMotionEnabledLastUse = TrackUtils.getIntExtra(slot, "motion_enabled_on_last_use", null) == 1
            val duration = editorContext?.getPlayer()?.getDuration()
            // Example: with a player duration of 15000 and a snapshot running from 0 to 15000,
            // this is true. A null or zero duration always gives false.
            val isFullDuration = duration != null && duration > 0.0f &&
                snapshotSticker.baseStickerModel.startTime == 0.0f &&
                snapshotSticker.baseStickerModel.endTime == duration

            val dataStr = TrackUtils.getStringExtra(slot, "text_sticker_data", null)
            // The rebuild happens only inside this branch, so a changed slot without sticker data
            // contributes nothing to the update.
            if (!dataStr.isNullOrEmpty()) {
                val textStickerData = TextStickerDataParser.parse(dataStr)
                // The parsed layout size is halved before building. Example: a 1440x2560 layout is
                // passed as 720x1280.
                val scale = 2f
                val baseTextSticker = TextStickerModelFactory.fromStickerData(
                    textStickerData,
                    true,
                    Pair((textStickerData.layoutWidth / scale).toInt(), (textStickerData.layoutHeight / scale).toInt())
                )

                // The update is logged with the raw data string and both font lookup results
                // before the new model is assembled.
                TextStickerTracker.logStickerUpdate(
                    "update_sticker",
                    currentEditModel(),
                    slot,
                    fontTypeName,
                    dataStr,
                    baseTextSticker,
                    fontStyleData,
                    null,
                    legacyFontStyleData,
                    resolvedFontStyleData,
                    false,
                    false,
                    isCheckZOrder
                )

                val showPunctuationValue = TrackUtils.getBooleanExtra(slot, "ep_text_show_punctuation", true)
                val capitalizationNameValue =
                    TrackUtils.getStringExtra(slot, "ep_text_capitalization_state", null) ?: ""
                // In this branch a missing or unknown name falls back to DEFAULT.
                val capitalizationStateValue = runCatching {
                    CapitalizationState.valueOf(capitalizationNameValue)
                }.getOrDefault(CapitalizationState.DEFAULT)

                val editModel = currentEditModel()
                // The motion comes from the parsed sticker data when the edit model says so.
                // Otherwise the snapshot motion is refilled from the font style's motion data,
                // with empty or zero values when no style or motion data was found.
                val textMotionModel = if (editModel != null && CaptionModelUtil.useStickerDataMotion(editModel)) {
                    baseTextSticker.textMotionModel
                } else {
                    snapshotSticker.textMotionModel.copy(
                        motionName = resolvedFontStyleData?.motionData?.motionName ?: "",
                        motionDuration = resolvedFontStyleData?.motionData?.motionDuration ?: 0.0f,
                        motionType = resolvedFontStyleData?.motionData?.motionType ?: 0,
                        motionEffectId = resolvedFontStyleData?.motionData?.effect?.getEffectId() ?: "",
                        motionResId = resolvedFontStyleData?.motionData?.effect?.getResource_id() ?: "",
                        motionEnabled = resolveMotionType(slot, resolvedFontStyleData, isMotionEnabledLastUse),
                        motionEnabledOnLastUse = isMotionEnabledLastUse
                    )
                }
                // The parsed text style is kept only for modes 1 and -1; every other mode clears
                // it.
                val textStyle =
                    if (baseTextSticker.mode == 1 || baseTextSticker.mode == -1) baseTextSticker.textStyle else null

                val compatModel = baseTextSticker.compatModel
                // The slot's own anchor is used only when the content came from a template and the
                // segment is rich text.
                val resolvedAnchor =
                    if (baseTextSticker.compatModel.richContentFromTemplate && isRichText) {
                        TransformAnchor(slot.getAnchorX(), slot.getAnchorY())
                    } else {
                        baseTextSticker.compatModel.anchor
                    }
                val updatedCompatModel = compatModel.copy(
                    capitalizationState = capitalizationStateValue,
                    showPunctuation = showPunctuationValue,
                    anchor = resolvedAnchor
                )

                if (hashOfLineBreak.isEmpty()) {
                    hashOfLineBreak = textStr
                }
                // Rich text or a sticker spanning the whole player duration is forced visible;
                // otherwise the snapshot's flag, and the live base model's flag for the base, are
                // kept.
                val visible = if (!isRichText && !isFullDuration) snapshotSticker.visible else true
                // Uses the same z index rule as addTextStickers, here switched by isCheckZOrder.
                val zIndex = if (isCheckZOrder) slot.getTransformZ() else track.getLayer() + 1 + 2000
                val baseVisible = if (!isRichText && !isFullDuration) current.visible else true
                val updatedBaseModel = current.copy(
                    zIndex = zIndex,
                    type = StickerType.TEXT,
                    translateX = transformX,
                    translateY = transformY,
                    scale = slot.getScale(),
                    rotation = rotationValue,
                    startTime = TrackUtils.usToMs(slot.getStartTime()).toFloat(),
                    endTime = TrackUtils.usToMs(slot.getEndTime()).toFloat(),
                    visible = baseVisible,
                    alpha = alpha
                )

                // When shouldUseEffectFont holds, the parsed font id and resource id are kept;
                // otherwise both come from the font style effect, or are empty when there is no
                // style.
                val fontId = if (shouldUseEffectFont(baseTextSticker.fontModel, resolvedFontStyleData)) {
                    baseTextSticker.fontModel.fontId
                } else {
                    resolvedFontStyleData?.effect?.getEffectId() ?: ""
                }
                val fontResId = if (shouldUseEffectFont(baseTextSticker.fontModel, resolvedFontStyleData)) {
                    baseTextSticker.fontModel.fontResId
                } else {
                    resolvedFontStyleData?.effect?.getResourceId() ?: ""
                }
                // Name, panel, file name and local path always come from the resolved style, so an
                // unmatched font type sets them all to empty strings.
                val updatedFontModel = snapshotSticker.fontModel.copy(
                    fontId = fontId,
                    fontResId = fontResId,
                    panel = resolvedFontStyleData?.effect?.getPanel() ?: "",
                    fontName = resolvedFontStyleData?.fontName ?: "",
                    fontSize = fontSizeValue,
                    fileName = resolvedFontStyleData?.fileName ?: "",
                    localPath = resolvedFontStyleData?.localPath ?: ""
                )

                // A TTS model is built only when all five TTS extras are present. It is parsed
                // from the same sticker data string. In every other case ttsModel is set to null
                // on the updated sticker.
                val ttsModel = if (slot.hasExtra("text_tts_id") && slot.hasExtra("ep_text_tts_content") &&
                    slot.hasExtra("text_tts_duration") && slot.hasExtra("tts_audio_path") &&
                    slot.hasExtra("ep_text_tts_speaker_id")
                ) {
                    val ttsDataStr = TrackUtils.getStringExtra(slot, "text_sticker_data", null)
                    if (!ttsDataStr.isNullOrEmpty()) {
                        TextStickerModelFactory.ttsModelFromStickerData(TextStickerDataParser.parse(ttsDataStr))
                    } else {
                        null
                    }
                } else {
                    null
                }
                val renderSegment = NLESegmentTextSticker.dynamicCast(slot.getMainSegment())
                // Unlike the add and refresh flows, forced effect rendering is set here only for
                // rich text segments.
                val forceEffectRender = renderSegment != null && renderSegment.getIsRichtext()

                // Content such as words, caption template and event tracking comes from the parsed
                // data, while identity-free fields not listed here stay as they were on the
                // snapshot.
                val updatedSticker = snapshotSticker.copy(
                    baseStickerModel = updatedBaseModel,
                    uuid = slot.getUUID(),
                    textStr = textStr,
                    textStrWithLineBreak = hashOfLineBreak,
                    mode = bgModeValue,
                    color = colorValue,
                    align = alignValue,
                    fontModel = updatedFontModel,
                    visible = visible,
                    ttsModel = ttsModel,
                    words = baseTextSticker.words,
                    cacheWords = baseTextSticker.cacheWords,
                    clipStart = start,
                    clipEnd = end,
                    textMotionModel = textMotionModel,
                    captionTemplateModel = baseTextSticker.captionTemplateModel,
                    textStyle = textStyle,
                    textEventTracking = baseTextSticker.textEventTracking,
                    forceEffectRender = forceEffectRender,
                    compatModel = updatedCompatModel
                )

                // The tracking flags are set on the copied model's mobModel after copying. Each
                // flag defaults to "0" when its extra is missing.
                val mobModel = updatedSticker.mobModel
                mobModel.adjustTextColorInEditorPro =
                    TrackUtils.getStringExtra(slot, "is_editorpro_adjust_text_color", null) ?: "0"
                mobModel.adjustTextFontInEditorPro =
                    TrackUtils.getStringExtra(slot, "is_editorpro_adjust_text_font", null) ?: "0"
                mobModel.adjustTextParagraph =
                    TrackUtils.getStringExtra(slot, "is_editorpro_adjust_text_paragraph", null) ?: "0"
                mobModel.adjustTextStyleInEditorPro =
                    TrackUtils.getStringExtra(slot, "is_editorpro_adjust_text_style", null) ?: "0"
                mobModel.adjustTextPositionInEditorPro =
                    TrackUtils.getStringExtra(slot, "is_editorpro_adjust_text_position", null) ?: "0"
                updatedModels.add(updatedSticker)
            }
        }
        // Called even with an empty list, unlike refreshTextStickers which checks first.
        stickerManager?.updateStickers(updatedModels, commitMode)
    }

    /**
     * Rebuilds sticker content from the slot's sticker data when it parses and validates, and
     * keeps the snapshot content otherwise. Position, scale, rotation, time and alpha always come
     * from the slot. A slot is skipped only when the content, timing and transform all still
     * match.
     */
    fun refreshTextStickers(
        trackAndSlot: List<Triple<NLETrack, NLETrackSlot, TextStickerModel>>,
        isCheckZOrder: Boolean,
        commitMode: CommitMode
    ) {
        val refreshedModels = ArrayList<TextStickerModel>()
        val stickerItems = stickerManager?.getStickerItems() ?: emptyList()
        for ((track, slot, snapshotSticker) in trackAndSlot) {
            val stickerData = stickerItems.find { it.getStickerId() == StickerIdUtils.getStickerId(snapshotSticker) }
            val current = stickerData?.getBaseModel() ?: snapshotSticker.baseStickerModel
            // When parsing fails or the result is invalid, updatedSticker is the snapshot itself,
            // so only timing or transform changes can cause an update.
            val parsedSticker = parseTextSticker(slot)
            val updatedSticker = if (parsedSticker != null && StickerValidator.isValid(parsedSticker)) {
                val uuid = slot.getUUID() ?: ""
                // resolveFontModel keeps the snapshot's local font file when the ids match and the
                // file still exists.
                val fontModel = resolveFontModel(parsedSticker.fontModel, snapshotSticker.fontModel)
                val textMotionModel = parsedSticker.textMotionModel.copy()
                val ttsModel = parsedSticker.ttsModel?.copy()
                val parsedTemplate = parsedSticker.textTemplateModel
                // New lists are made for the default texts and the three edit-state lists, so the
                // rebuilt template does not share them with the parsed model.
                val defaultTexts = ArrayList(parsedTemplate.defaultTexts)
                val editState = parsedTemplate.editState.copy(
                    useDefaultColors = ArrayList(parsedTemplate.editState.useDefaultColors),
                    useDefaultFonts = ArrayList(parsedTemplate.editState.useDefaultFonts),
                    useDefaultAligns = ArrayList(parsedTemplate.editState.useDefaultAligns)
                )
                val textTemplateModel = parsedTemplate.copy(
                    templateuuid = uuid,
                    defaultTexts = defaultTexts,
                    editState = editState
                )
                val textStyle = parsedSticker.textStyle?.copy()
                val captionTemplateModel = parsedSticker.captionTemplateModel.copy()
                val textEventTracking = parsedSticker.textEventTracking.copy()
                // Keep the local font file of the matching sub template when it is still present
                val subTemplates = parsedSticker.compatModel.subTemplates.mapIndexed { index, info ->
                    val existingFont = snapshotSticker.compatModel.subTemplates.getOrNull(index)?.style?.fontModel
                    info.copy(style = info.style?.let { style ->
                        style.copy(fontModel = resolveFontModel(style.fontModel, existingFont))
                    })
                }
                // The template snapshot is cleared, the same as in the add flow's rebuild path.
                val compatModel = parsedSticker.compatModel.copy(
                    subTemplates = subTemplates,
                    textTemplateModelSnapshot = null
                )

                // uuid, base model and other fields not listed here keep their snapshot values
                // until the final copy below.
                snapshotSticker.copy(
                    textStr = parsedSticker.textStr,
                    textStrWithLineBreak = parsedSticker.textStrWithLineBreak,
                    mode = parsedSticker.mode,
                    color = parsedSticker.color,
                    align = parsedSticker.align,
                    lineSpacingExtra = parsedSticker.lineSpacingExtra,
                    fontModel = fontModel,
                    ttsModel = ttsModel,
                    words = parsedSticker.words,
                    filterTag = parsedSticker.filterTag,
                    filterSelected = parsedSticker.filterSelected,
                    cacheWords = parsedSticker.cacheWords,
                    clipStart = parsedSticker.clipStart,
                    clipEnd = parsedSticker.clipEnd,
                    textMotionModel = textMotionModel,
                    textTemplateModel = textTemplateModel,
                    isManualEdited = parsedSticker.isManualEdited,
                    captionTemplateModel = captionTemplateModel,
                    textStyle = textStyle,
                    textEventTracking = textEventTracking,
                    autoLineBreak = parsedSticker.autoLineBreak,
                    forceEffectRender = true,
                    canvasWHFixed = parsedSticker.canvasWHFixed,
                    autoAdaptCanvas = parsedSticker.autoAdaptCanvas,
                    autoAdaptDpi = parsedSticker.autoAdaptDpi,
                    fixedFontSize = parsedSticker.fixedFontSize,
                    compatModel = compatModel
                )
            } else {
                snapshotSticker
            }

            // The content check uses model equality. It can only pass when parsing failed, giving
            // the same snapshot object, or when the rebuilt model compares equal to the snapshot.
            if (updatedSticker == snapshotSticker &&
                current.startTime.toLong() == TrackUtils.usToMs(slot.getStartTime()) &&
                current.endTime.toLong() == TrackUtils.usToMs(slot.getEndTime()) &&
                current.scale == slot.getScale() &&
                current.alpha == TrackUtils.getAlpha(slot)
            ) {
                val containerWidth = current.containerWidth
                val containerHeight = current.containerHeight
                // A zero container width or height counts as unchanged, which also avoids dividing
                // by zero in the normalized comparison. Example: translateX 180 in a 720-wide
                // container matches a slot transform X of 0.5.
                if (containerWidth == 0 || containerHeight == 0 ||
                    2 * current.translateX / containerWidth == slot.getTransformX() &&
                    -2 * current.translateY / containerHeight == slot.getTransformY() &&
                    -current.rotation % 360 == slot.getRotation() &&
                    current.zIndex == slot.getTransformZ()
                ) {
                    continue
                }
            }

            val containerWidth = current.containerWidth
            val containerHeight = current.containerHeight
            // Same mapping as the add flow, falling back to the live translation on a zero axis.
            val transformX = if (containerWidth != 0) slot.getTransformX() * containerWidth / 2 else current.translateX
            val transformY = if (containerHeight != 0) -slot.getTransformY() * containerHeight / 2 else current.translateY
            val alpha = TrackUtils.getAlpha(slot) ?: 1.0f
            // Uses the same z index rule as the other two flows.
            val zIndex = if (isCheckZOrder) slot.getTransformZ() else track.getLayer() + 1 + 2000
            refreshedModels.add(
                updatedSticker.copy(
                    baseStickerModel = current.copy(
                        zIndex = zIndex,
                        type = StickerType.TEXT,
                        translateX = transformX,
                        translateY = transformY,
                        scale = slot.getScale(),
                        rotation = -slot.getRotation(),
                        startTime = TrackUtils.usToMs(slot.getStartTime()).toFloat(),
                        endTime = TrackUtils.usToMs(slot.getEndTime()).toFloat(),
                        visible = true,
                        alpha = alpha
                    ),
                    uuid = slot.getUUID(),
                    forceEffectRender = true
                )
            )
        }
        // Updated stickers go to the engine in one call, and no call is made when everything was
        // skipped.
        if (refreshedModels.isNotEmpty()) {
            stickerManager?.updateStickers(refreshedModels, commitMode)
        }
    }

    companion object {
        /**
         * Returns null when no edit model provider is active.
         */
        @JvmStatic
        fun currentEditModel(): VideoPublishEditModel? = EditModelProvider.currentProvider()?.editModel

        /**
         * Returns 1 whenever the slot has a sticker animation. Without one, font motion data with
         * enableState 1 gives 1 or 2 depending on motionEnabledOnLastUse, and anything else gives
         * 3. Example: no animation, enableState 1 and not used last time gives 2.
         */
        @JvmStatic
        fun resolveMotionType(
            slot: NLETrackSlot,
            fontStyleData: TextFontStyleData?,
            motionEnabledOnLastUse: Boolean
        ): Int {
            val anim = StickerAnimUtils.getStickerAnim(slot)
            if (anim == null) {
                val motionData = fontStyleData?.motionData
                if (motionData != null && motionData.enableState == 1) {
                    return if (motionEnabledOnLastUse) 1 else 2
                }
                return 3
            }
            return 1
        }

        /**
         * True only when the setting read here is on (it defaults to true), the model has a
         * non-empty font id, the style's effect id differs from that id, and the style and model
         * name the same file. Example: model id "a", style effect "b", same file name gives true;
         * identical ids give false.
         */
        @JvmStatic
        fun shouldUseEffectFont(modelFont: TextFontModel, fontStyleData: TextFontStyleData?): Boolean {
            if (SettingsManager2.getInstance()
                    .getBoolean(31744, "studio_text_font_select_by_effect_id", true, true) &&
                modelFont.fontId.isNotEmpty()
            ) {
                val effectId = fontStyleData?.effect?.getEffectId() ?: ""
                if (effectId != modelFont.fontId && fontStyleData?.fileName == modelFont.fileName) {
                    return true
                }
            }
            return false
        }

        /**
         * Returns null when the slot has no sticker data string or an empty one. Otherwise the
         * data is parsed and built with no layout size, unlike the halved size used in
         * updateTextStickers.
         */
        @JvmStatic
        fun parseTextSticker(slot: NLETrackSlot): TextStickerModel? {
            val data = TrackUtils.getStringExtra(slot, "text_sticker_data", null)
            if (!data.isNullOrEmpty()) {
                return TextStickerModelFactory.fromStickerData(TextStickerDataParser.parse(data), true, null)
            }
            return null
        }

        /**
         * Fonts match when their non-empty resource ids are equal or their non-empty font ids are
         * equal. On a match, and if the existing path is non-empty and LocalFile reports it as a
         * file, that path is kept on a copy of modelFont. Otherwise a plain copy is returned,
         * keeping modelFont's own path.
         */
        @JvmStatic
        fun resolveFontModel(modelFont: TextFontModel, existingFont: TextFontModel?): TextFontModel {
            val hasMatch = existingFont != null && (
                (modelFont.fontResId.isNotEmpty() && modelFont.fontResId == existingFont.fontResId) ||
                    (modelFont.fontId.isNotEmpty() && modelFont.fontId == existingFont.fontId))
            val existingPath = existingFont?.localPath ?: ""
            if (hasMatch && existingPath.isNotEmpty() && LocalFile(existingPath).isFile) {
                return modelFont.copy(localPath = existingPath)
            }
            return modelFont.copy()
        }
    }
}
