/*
 * Applies a text-template effect to an existing text sticker: it rebuilds the sticker model around
 * the template, creates and inserts a new editor slot next to the target, and hands the result to
 * the presenter. The presenter supplies the request check, the editor context and the final
 * callbacks, while the tracker and util objects do the slot work on the NLE model. The steps run
 * in order: the stale check, then the model rewrites, then the token, slot creation, text
 * substitution, insertion, slot updates and the presenter callback. Each exit path reports a
 * status through completePendingRequest and closes the trace section.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLESegmentTemplate
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CustomCaptionTemplateData
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateInfo
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.SubTemplateStyle
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.coroutines.Continuation

/**
 * Captures everything one apply needs; requestId, version, targetId and sessionId together
 * identify the request that isSameRequest compares against the presenter's current one, and
 * targetId also names the slot to insert beside.
 */
class ApplyTextTemplateCoroutine(
    val presenter: TextStickerPanelPresenter,
    val requestId: Long,
    val version: Int,
    val targetId: String,
    val sessionId: String,
    val stickerModel: TextStickerModel,
    val effect: Effect,
    val dependResource: TextTemplateTools.TextTemplateDependResource?,
    val sourceTag: String,
    val templateId: String,
    val fontModel: TextFontModel?,
) : Function2<Any?, Continuation<Unit>, Any?> {

    /**
     * Builds a fresh instance from the captured constructor values; value and completion are not
     * stored, so every run works on the same inputs.
     */
    fun create(value: Any?, completion: Continuation<*>): ApplyTextTemplateCoroutine {
        return ApplyTextTemplateCoroutine(
            presenter, requestId, version, targetId, sessionId, stickerModel, effect,
            dependResource, sourceTag, templateId, fontModel,
        )
    }

    /**
     * Runs the whole apply at once through invokeSuspend with Unit; nothing in the body suspends,
     * so the result is always Unit.
     */
    override fun invoke(scope: Any?, completion: Continuation<Unit>): Any? {
        return create(scope, completion).invokeSuspend(Unit)
    }

    /**
     * All work happens synchronously here, and every return goes through completePendingRequest
     * with STALE, FAILURE or SUCCESS before endSection, so the trace section and the pending
     * request are both closed on every path.
     */
    fun invokeSuspend(result: Any?): Any? {
        var rawText: String?
        val textList: List<String>
        SectionTrace.beginSection("EPTextEditPanelComponent@4e0b.applyTextTemplate\$1\$2")
        // A request superseded by a newer one (any of the four ids differ) stops before touching
        // any model and is reported as STALE, not FAILURE.
        if (!presenter.isSameRequest(requestId, version, targetId, sessionId)) {
            presenter.completePendingRequest(requestId, ApplyStatus3.STALE)
            SectionTrace.endSection("EPTextEditPanelComponent@4e0b.applyTextTemplate\$1\$2")
            return Unit
        }
        val model = stickerModel
        // Picks the text to carry into the new template: null when the current template still
        // shows its default text, the first subtitle when a template is active, otherwise the
        // plain textStr.
        if (model.textTemplateModel.enableTextTemplate && model.textTemplateModel.useDefaultText) {
            rawText = null
        } else if (model.textTemplateModel.enableTextTemplate) {
            rawText = StickerValidator.getSubtitle(model, 0)
        } else {
            rawText = model.textStr
        }
        // An empty string counts as no text, so later code only has to test for null; for example
        // "" becomes null and the new template then shows its default text.
        if (rawText == null || rawText.length <= 0) {
            rawText = null
        }
        val compatModel = stickerModel.compatModel
        // Positional copy that keeps every field except the tenth and eleventh (isUsedPovTheme set
        // to false, selectPovText cleared) and the nineteenth, which is set to null.
        val updatedCompatModel = compatModel.copy(
            compatModel.isFromPugcTemplate, compatModel.isFromMaeTemplate,
            compatModel.memeSoundMusicId, compatModel.memeSoundBgmUuid, compatModel.oriTextStrWithBreak,
            compatModel.oriTextStr, compatModel.capitalizationState, compatModel.showPunctuation,
            compatModel.mixStudioTextWidth, false, null, compatModel.originalPovText, compatModel.povScene,
            compatModel.aiTextPovTraceId, compatModel.textHint, compatModel.hintColor, compatModel.selectSlotIndex,
            compatModel.subTemplates, null, compatModel.groupTemplatePreviewBoundWidth, compatModel.minFontSize,
            compatModel.atomAnimations, compatModel.stickerAnimation, compatModel.richContentDependRes,
            compatModel.anchor, compatModel.richContentFromTemplate, compatModel.userChangedRichTextFont,
            compatModel.userChangedRichTextColor, compatModel.userChangedRichTextAlign,
        )
        // When needsCaptionTemplate holds, the caption template is reset to a fresh custom one
        // that keeps only everUsedCaptionTemplate; otherwise the existing caption model is kept
        // unchanged.
        val updatedCaptionModel = if (StickerValidator.needsCaptionTemplate(stickerModel)) {
            CaptionTemplateModel(
                stickerModel.captionTemplateModel.everUsedCaptionTemplate,
                null,
                CustomCaptionTemplateData(
                    false, -1, 4,
                    TextMotionModel("", 0.0f, 0, "", "", "", 3, false, true, false),
                    TextFontModel(),
                    null,
                ),
                false, false, false,
            )
        } else {
            stickerModel.captionTemplateModel
        }
        val unzipPath = effect.unzipPath
        // useDefaultText on the new template follows directly from whether any user text survived
        // the steps above.
        val showInitTip = rawText == null
        val dependEffectId = dependResource?.effect?.effectId ?: ""
        val templateEffectId = effect.effectId ?: ""
        // The resource id is recorded only when the dev-request test switch is on; in normal runs
        // it is the empty string.
        val templateResourceId = if (EditorKitProvider.isTestUseDevReq()) effect.resourceId ?: "" else ""
        val templateName = effect.name ?: ""
        val isGroupTemplate = TextTemplateTools.isGroupTemplate(effect)
        val updatedTemplateModel = TextTemplateModel(
            templatePath = unzipPath,
            enableTextTemplate = true,
            isNewTextTemplate = true,
            useDefaultText = showInitTip,
            useDefaultAlign = false,
            defaultFontID = dependEffectId,
            defaultFontPath = templateId,
            templateEffectId = templateEffectId,
            templateName = templateName,
            dependResourcesJson = sourceTag,
            isGroupTextTemplates = isGroupTemplate,
            defaultSelectIndex = 0,
            templateResourceId = templateResourceId,
        )
        // A font passed in by the caller takes precedence over the sticker's current font.
        val resolvedFontModel = fontModel ?: stickerModel.fontModel
        // Besides the new template, font, caption and compat models, this copy drops mentions and
        // textStyle and sets forceEffectRender.
        val updatedStickerModel = stickerModel.copy(
            fontModel = resolvedFontModel,
            textTemplateModel = updatedTemplateModel,
            mentionList = null,
            captionTemplateModel = updatedCaptionModel,
            textStyle = null,
            forceEffectRender = true,
            compatModel = updatedCompatModel,
        )
        val editorContext = presenter.getEditorContext()
        if (editorContext != null) {
            val nleModel = EditPageUtils.getNleModel(editorContext)
            if (nleModel != null) {
                val stickerResourceId = effect.resourceId
                // Register a new token for the applied resource so the later update can be matched to it.
                val updateToken: Long? = if (stickerResourceId == null) {
                    null
                } else {
                    val pendingTokens = ResourceTokenRegistry.pendingTokens
                    // Reading lastToken, storing the incremented value and adding the entry all
                    // happen under the pendingTokens lock, so two applies that go through this
                    // block cannot both take the same token; for example lastToken 5 yields token
                    // 6.
                    synchronized(pendingTokens) {
                        val token = ResourceTokenRegistry.lastToken + 1L
                        ResourceTokenRegistry.lastToken = token
                        pendingTokens.add(ResourceToken(stickerResourceId, token, System.currentTimeMillis()))
                        token
                    }
                }
                val editorContext2 = presenter.getEditorContext()
                val canvasSize = editorContext2?.canvasSize
                // Builds the slot from the rewritten model using the current canvas size; a null
                // slot ends the apply as FAILURE.
                val slotObj = TextStickerTracker.createSlot(updatedStickerModel, nleModel, false, canvasSize)
                if (slotObj == null) {
                    presenter.completePendingRequest(requestId, ApplyStatus3.FAILURE)
                    SectionTrace.endSection("EPTextEditPanelComponent@4e0b.applyTextTemplate\$1\$2")
                    return Unit
                }
                // The slot's main segment must be a template segment; any other segment type casts
                // to null and fails the request.
                val templateObj = NLESegmentTemplate.dynamicCast(slotObj.mainSegment)
                if (templateObj == null) {
                    presenter.completePendingRequest(requestId, ApplyStatus3.FAILURE)
                    SectionTrace.endSection("EPTextEditPanelComponent@4e0b.applyTextTemplate\$1\$2")
                    return Unit
                }
                // The template's own default texts; a template without any text entries cannot
                // take the user's text and fails the request.
                val originalTextList = StickerAnimUtils.getTextList(templateObj)
                if (originalTextList.isEmpty()) {
                    presenter.completePendingRequest(requestId, ApplyStatus3.FAILURE)
                    SectionTrace.endSection("EPTextEditPanelComponent@4e0b.applyTextTemplate\$1\$2")
                    return Unit
                }
                // The user's text goes into the segment and replaces only entry 0 in a copy, so
                // originalTextList keeps the template defaults used further down; for example
                // defaults ["Title","Sub"] with text "Hi" give textList ["Hi","Sub"].
                if (rawText != null) {
                    StickerAnimUtils.setText(templateObj, rawText)
                    if (!originalTextList.isEmpty()) {
                        val replacedTextList = ArrayList(originalTextList)
                        ListProtector.set(replacedTextList, 0, rawText)
                        textList = replacedTextList
                    } else {
                        textList = originalTextList
                    }
                } else {
                    textList = originalTextList
                }
                // The target slot is looked up again in the live model; its UUID is saved before
                // insertion so the caption panels can be rebound from it afterwards.
                val targetSlot = SlotFinder.findSlot(nleModel, targetId)
                if (targetSlot == null) {
                    presenter.completePendingRequest(requestId, ApplyStatus3.FAILURE)
                    SectionTrace.endSection("EPTextEditPanelComponent@4e0b.applyTextTemplate\$1\$2")
                    return Unit
                }
                val targetSlotId = targetSlot.getUUID()
                // Inserts the new slot using the target slot as reference; a null result ends the
                // apply as FAILURE.
                val newSlot = TextStickerTracker.insertSlot(nleModel, targetSlot, slotObj)
                if (newSlot == null) {
                    presenter.completePendingRequest(requestId, ApplyStatus3.FAILURE)
                    SectionTrace.endSection("EPTextEditPanelComponent@4e0b.applyTextTemplate\$1\$2")
                    return Unit
                }
                val newSlotId = newSlot.getUUID()
                val firstInnerText = textList.firstOrNull() ?: ""
                val renderText = textList.firstOrNull() ?: ""
                val textTemplateModel = updatedStickerModel.textTemplateModel
                val templateSlotId = newSlotId ?: ""
                val templateText = originalTextList.firstOrNull() ?: ""
                val editState = updatedStickerModel.textTemplateModel.editState
                // Only the first sub text carries the user's text; the others keep the template's default.
                val useDefaultTextFlags = List(textList.size) { it != 0 }
                // With textList ["Hi","Sub"] the flags are [false, true]; colors and fonts keep
                // their previous default flags.
                val updatedEditState = editState.copy(
                    editState.useDefaultColors,
                    editState.useDefaultFonts,
                    useDefaultTextFlags,
                )
                // Positional copy that fills in the template's first default text, the new slot id
                // (empty when the slot has none), the untouched template text list and the new
                // edit state; every other field carries over.
                val updatedTemplateModel2 = textTemplateModel.copy(
                    textTemplateModel.templatePath,
                    textTemplateModel.enableTextTemplate,
                    textTemplateModel.isNewTextTemplate,
                    textTemplateModel.useDefaultText,
                    templateText,
                    textTemplateModel.useDefaultColor,
                    textTemplateModel.useDefaultFont,
                    textTemplateModel.useDefaultAlign,
                    textTemplateModel.defaultFontID,
                    textTemplateModel.defaultFontPath,
                    textTemplateModel.templateEffectId,
                    textTemplateModel.isL8,
                    textTemplateModel.isHint,
                    textTemplateModel.templateName,
                    textTemplateModel.textParam,
                    textTemplateModel.tab,
                    textTemplateModel.tabName,
                    textTemplateModel.editedFont,
                    textTemplateModel.editedColor,
                    textTemplateModel.editedAlign,
                    textTemplateModel.editedStyle,
                    templateSlotId,
                    textTemplateModel.dependResourcesJson,
                    textTemplateModel.fromInspirationPanel,
                    textTemplateModel.isGroupTextTemplates,
                    textTemplateModel.defaultSelectIndex,
                    originalTextList,
                    updatedEditState,
                    textTemplateModel.isCreatedInV1,
                    textTemplateModel.templateResourceId,
                )
                val compatModelForUpdate = updatedStickerModel.compatModel
                // Group templates get one SubTemplateInfo per text, indexed by position, and only
                // index 0 takes the sticker's alignment; with ["Hi","Sub"] that gives entries 0
                // "Hi" and 1 "Sub". Non-group templates get an empty list.
                val subTemplates: List<SubTemplateInfo> = if (TextTemplateTools.isGroupTemplate(effect)) {
                    textList.mapIndexed { index, text ->
                        val subTemplateInfo = SubTemplateInfo(
                            index,
                            text,
                            SubTemplateStyle(-1, TextFontModel(isDefaultFont = false), 2, 16.0f, 0.0f),
                        )
                        if (index == 0) {
                            subTemplateInfo.style?.align = updatedStickerModel.align
                        }
                        subTemplateInfo
                    }
                } else {
                    emptyList()
                }
                // Positional copy that resets selectSlotIndex to 0, stores the new sub-templates
                // and sets the nineteenth field to null again.
                val updatedCompatModel2 = compatModelForUpdate.copy(
                    compatModelForUpdate.isFromPugcTemplate, compatModelForUpdate.isFromMaeTemplate,
                    compatModelForUpdate.memeSoundMusicId, compatModelForUpdate.memeSoundBgmUuid,
                    compatModelForUpdate.oriTextStrWithBreak, compatModelForUpdate.oriTextStr,
                    compatModelForUpdate.capitalizationState, compatModelForUpdate.showPunctuation,
                    compatModelForUpdate.mixStudioTextWidth, compatModelForUpdate.isUsedPovTheme,
                    compatModelForUpdate.selectPovText, compatModelForUpdate.originalPovText,
                    compatModelForUpdate.povScene, compatModelForUpdate.aiTextPovTraceId,
                    compatModelForUpdate.textHint, compatModelForUpdate.hintColor, 0, subTemplates, null,
                    compatModelForUpdate.groupTemplatePreviewBoundWidth, compatModelForUpdate.minFontSize,
                    compatModelForUpdate.atomAnimations, compatModelForUpdate.stickerAnimation,
                    compatModelForUpdate.richContentDependRes, compatModelForUpdate.anchor,
                    compatModelForUpdate.richContentFromTemplate, compatModelForUpdate.userChangedRichTextFont,
                    compatModelForUpdate.userChangedRichTextColor, compatModelForUpdate.userChangedRichTextAlign,
                )
                // The final model takes the new slot's UUID, and both text fields are taken from
                // the first entry of textList.
                val stickerModelWithSlotData = updatedStickerModel.copy(
                    uuid = newSlotId,
                    textStr = firstInnerText,
                    textStrWithLineBreak = renderText,
                    textTemplateModel = updatedTemplateModel2,
                    compatModel = updatedCompatModel2,
                )
                // The slot's content and its track are updated first, then the editor session is
                // synced, and only then is the presenter given the final model with the token from
                // above, which is null when the effect had no resource id.
                TextStickerTracker.updateSlot(newSlot, stickerModelWithSlotData)
                TextStickerTracker.updateSlotTrack(newSlot, stickerModelWithSlotData, true)
                EditorSessionSync.sync(presenter.getEditorContext())
                presenter.applyStickerModel(stickerModelWithSlotData, updateToken)
                // Caption panel bindings move from the old slot to the new one only when the
                // sticker has a caption model and both ids are non-empty and differ; both the
                // primary and the secondary caption panel data are rebound.
                if (stickerModelWithSlotData.captionModel != null && targetSlotId != newSlotId &&
                    targetSlotId != null && targetSlotId.length != 0 && newSlotId != null && newSlotId.length != 0
                ) {
                    val textApi = presenter.getTextApi()
                    val captionPanelData = textApi?.captionPanelData()
                    captionPanelData?.bindSlots(targetSlotId, newSlotId)
                    val textApi2 = presenter.getTextApi()
                    val secondaryPanelData = textApi2?.secondaryCaptionPanelData()
                    secondaryPanelData?.bindSlots(targetSlotId, newSlotId)
                }
                presenter.completePendingRequest(requestId, ApplyStatus3.SUCCESS)
                SectionTrace.endSection("EPTextEditPanelComponent@4e0b.applyTextTemplate\$1\$2")
                return Unit
            }
        }
        // Reached when the editor context or its NLE model is unavailable, so no slot was created.
        presenter.completePendingRequest(requestId, ApplyStatus3.FAILURE)
        SectionTrace.endSection("EPTextEditPanelComponent@4e0b.applyTextTemplate\$1\$2")
        return Unit
    }
}
