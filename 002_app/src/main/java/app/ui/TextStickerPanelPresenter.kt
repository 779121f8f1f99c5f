/*
 * Runs a text-sticker editing panel. It keeps a TextPanelState holding the sticker model, the
 * panel visibilities and the toolbar items. Font, color, style, motion, alignment and text edits
 * each build a new TextStickerModel copy and pass it to applyStickerModel. That method merges the
 * copy with the engine's timeline sticker, commits it, reselects the slot and writes the result
 * back to state. Editing starts in onStickerEdit, which commits an existing sticker or adds a new
 * one. It ends through dismissPanel or resetSelection. Most edit methods first call
 * cancelPendingRequest, so a slower async font request from requestEffectUpdate cannot overwrite a
 * newer edit.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLESegmentTemplate
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.android.ugc.aweme.editSticker.text.font.TextFontStyleData
import com.ss.android.ugc.aweme.shortvideo.edit.EditMobHelper
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.BaseStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.CaptionTemplateModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextEventTrackingModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextMotionModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStyleModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.editorpro.framework.datastore.EditModelProvider
import hno.TrackLayerHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.max
import kotlin.math.min
import kotlin.text.b0
import online.lihon.tiktok.R
import sbn.MotionChecks

/**
 * Acts as both the panel's view model and its own TextStickerPanelApi. The overrides below hand
 * the base class its state factory, UI factory and dependency container.
 */
class TextStickerPanelPresenter(
    host: PanelHost,
    private val diContainer: DiContainer,
) : BasePanelViewModel<TextStickerPanelApi, TextPanelComponent, TextPanelState, TextPanelUi>(host, diContainer),
    TextStickerPanelApi {

    /**
     * Id of the sticker added by commitTextSticker, and nothing else; isSelectedSticker compares
     * against it, and null means no selection. resetSelection clears it.
     */
    var selectedStickerId: Int? = null
    /**
     * Set by onStickerEdit. It receives onEditStarted when a sticker opens and onEditFinished with
     * the timeline-synced model when editing moves to another sticker or the selection is reset.
     */
    var changeListener: TextEditCallback? = null
    /**
     * Read lazily from preferences by refreshSelectedSticker. Null means it has not been read yet;
     * once true, the gesture-guide logic is skipped for the rest of this presenter's life.
     */
    var textGestureGuideShown: Boolean? = null
    /**
     * Forwarded unchanged as the second argument of every onEditFinished call.
     */
    var commitFromTimeline = false
    /**
     * True only while the panel is editing a sticker that commitTextSticker just added.
     * syncWithTimelineModel then reports its sourceType as EDITOR_PRO instead of the engine's
     * value.
     */
    var isNewSticker = false

    // Set while a new sticker is being committed; blocks dismissPanel until the sticker is added
    var isClosing = false
    /**
     * Generation number for async font requests. Both requestEffectUpdate and cancelPendingRequest
     * advance it, and a request's work is applied only while the counter still equals that
     * request's id.
     */
    var requestCounter = 0L
    /**
     * The outstanding request's job, its id and the callback that must be told its outcome exactly
     * once through completePendingRequest.
     */
    var pendingJob: Job? = null
    var pendingRequestId: Long? = null
    var playerCallback: ((EffectApplyResult) -> Unit)? = null

    /**
     * Factory for the initial state. Every field starts at TextPanelState's defaults until a
     * sticker is committed.
     */
    private val panelStateProvider: () -> TextPanelState = { TextPanelState() }
    override fun getPanelStateProvider(): () -> TextPanelState = panelStateProvider
    override fun getDiContainer(): DiContainer = diContainer
    private val panelActionProvider: () -> TextPanelUi = { TextPanelUi(this) }
    override fun getPanelActionProvider(): () -> TextPanelUi = panelActionProvider

    /**
     * Selectors that expose single fields of the state, so observers are notified only when that
     * field changes.
     */
    private val stickerModelState: ObservableState<TextStickerModel> = selectState(TextPanelState::stickerModel)
    override fun getStickerModelState(): ObservableState<TextStickerModel> = stickerModelState
    private val visibilityState: ObservableState<PanelVisibility> = selectState(TextPanelState::panelVisibility)
    override fun getVisibilityState(): ObservableState<PanelVisibility> = visibilityState

    /**
     * Optional dependencies are always reached through ?. here, so calls through them are skipped
     * when they resolve to null. bottomBarApi is declared required and is used without a null
     * check.
     */
    val textApi: EditorProTextNewApi? by DiInjections.optional(diContainer, EditorProTextNewApi::class.java, null)
    private val textFontApi: TextFontCategoryPagerApi? by DiInjections.optional(
        diContainer,
        TextFontCategoryPagerApi::class.java,
        null
    )
    val editorProStickerEngineApi: EditorProStickerEngineApi? by DiInjections.optional(
        diContainer,
        EditorProStickerEngineApi::class.java,
        null
    )
    private val bottomBarApi: BottomBarApiComponent by DiInjections.required(
        diContainer,
        BottomBarApiComponent::class.java,
        null
    )
    val previewPanelApi: PreviewPanelApiComponent? by DiInjections.optional(
        diContainer,
        PreviewPanelApiComponent::class.java,
        null
    )

    /**
     * A set, so registering the same listener twice notifies it once. Listeners get onPanelShown
     * from notifyStickerChanged and onPanelHidden from dismissPanel.
     */
    var stickerListeners = HashSet<StickerPanelListener>()
    /**
     * Does nothing when invoked. It is held as one instance so that dismissPanel removes the same
     * object that commitTextSticker added to the player.
     */
    val playbackListener: () -> Unit = {}
    /**
     * One listener instance that notifyStickerChanged adds to the preview panel and dismissPanel
     * removes.
     */
    val playerEventListener = TextPanelPreviewListener(this)

    override fun addStickerListener(listener: StickerPanelListener) {
        stickerListeners.add(listener)
    }

    override fun removeStickerListener(listener: StickerPanelListener) {
        stickerListeners.remove(listener)
    }

    /**
     * Reflects only the color sub-panel, not the main text panel, whose state is panelVisibility.
     */
    override val isPanelVisible: Boolean
        get() = currentState().colorPanelVisibility == PanelVisibility.VISIBLE

    /**
     * False whenever nothing is selected, even if the model's id happens to match some stale
     * value.
     */
    override fun isSelectedSticker(model: TextStickerModel): Boolean {
        val id = model.baseStickerModel.id
        val selectedId = selectedStickerId
        return selectedId != null && id == selectedId
    }

    /**
     * Picks one of three cases. If the panel is open on this same sticker, a tap only closes the
     * color sub-panel. If the panel is open on a different sticker, handleTextClick switches to
     * that sticker. Otherwise the panel is closed, so the listener is stored and the sticker is
     * committed fresh. For example, with sticker 7 open, tapping 7 hides the color panel and
     * tapping 9 switches to 9. The gesture and position arguments are not read here.
     */
    override fun onStickerEdit(
        model: TextStickerModel,
        effect: StickerGestureInfo?,
        position: StickerViewInfo?,
        listener: TextEditCallback,
    ) {
        val panelVisibility = currentState().panelVisibility
        if (panelVisibility == PanelVisibility.VISIBLE &&
            StickerIds.of(currentState().stickerModel) == model.baseStickerModel.id
        ) {
            setState { copy(colorPanelVisibility = PanelVisibility.GONE) }
            return
        }
        if (currentState().panelVisibility == PanelVisibility.VISIBLE &&
            StickerIds.of(currentState().stickerModel) != model.baseStickerModel.id
        ) {
            handleTextClick(model)
            return
        }
        changeListener = listener
        commitTextSticker(model)
    }

    /**
     * Works in priority order: an open color panel is closed first. Next, when the setting is on,
     * the whole panel is dismissed. Otherwise only the font, style and motion sub-panels are
     * collapsed and the main panel stays open.
     */
    override fun onBackOrDismiss() {
        if (isPanelVisible) {
            hidePanel()
            return
        }
        if (TextBackDismissSetting.enabled.value) {
            dismissPanel()
            return
        }
        setState {
            copy(
                fontPanelVisibility = PanelVisibility.GONE,
                stylePanelVisibility = PanelVisibility.GONE,
                motionPanelVisibility = PanelVisibility.GONE,
            )
        }
    }

    /**
     * Always closes the color panel first. It returns true, meaning the back press was consumed,
     * only when the main panel was open and has been dismissed.
     */
    override fun onBackPressed(): Boolean {
        hidePanel()
        if (currentState().panelVisibility == PanelVisibility.VISIBLE) {
            dismissPanel()
            return true
        }
        return false
    }

    /**
     * Same as dismissPanel, so it is also a no-op while isClosing is set.
     */
    fun closePanel() {
        dismissPanel()
    }

    /**
     * Ignored while isClosing is true, so a dismissal that arrives while a new sticker is still
     * being added is dropped.
     */
    override fun dismissPanel() {
        if (isClosing) {
            return
        }
        // Cancels first, so a pending font request reports STALE and cannot apply to a sticker
        // whose panel is gone.
        cancelPendingRequest()
        getEditorContext()?.player?.removePlaybackListener(playbackListener)
        stickerListeners.forEach { it.onPanelHidden() }
        setState {
            copy(
                panelVisibility = PanelVisibility.GONE,
                colorPanelVisibility = PanelVisibility.GONE,
            )
        }
        // Turns back on the preview layers that notifyStickerChanged turned off when the panel
        // opened.
        previewPanelApi?.setLayersEnabled(
            arrayOf(
                PreviewLayer.VIDEO,
                PreviewLayer.INFO_STICKER,
                PreviewLayer.LYRIC_STICKER
            ), true
        )
        previewPanelApi?.removePreviewListener(playerEventListener)
    }

    /**
     * Despite its name, this only closes the color sub-panel.
     */
    fun onPanelDismiss() {
        hidePanel()
    }

    /**
     * When shown, it rebuilds the toolbar from the current sticker. When hidden, it selects the
     * toolbar item whose sub-panel is open, with priority font, then style, then motion, and
     * defaults to style. The style panel stays visible unless font or motion is open, so at least
     * one sub-panel ends up visible. For example, if font and style were both visible, font is
     * selected and style becomes GONE.
     */
    fun onPanelVisibilityChanged(visibility: PanelShowState) {
        if (visibility == PanelShowState.SHOW) {
            setState { copy(toolItems = buildToolbarItems(stickerModel)) }
            return
        }
        hidePanel()
        val isFontSelected = currentState().fontPanelVisibility == PanelVisibility.VISIBLE
        val isStyleSelected = currentState().stylePanelVisibility == PanelVisibility.VISIBLE
        val isMotionSelected = currentState().motionPanelVisibility == PanelVisibility.VISIBLE
        val toolbarItems =
            when {
                isFontSelected -> selectToolItem(
                    id = "text_font",
                    toggle = false
                )
                isStyleSelected -> selectToolItem(
                    id = "text_style",
                    toggle = false
                )
                isMotionSelected -> selectToolItem(
                    id = "text_motion",
                    toggle = false
                )
                else -> selectToolItem(
                    id = "text_style",
                    toggle = false
                )
            }
        setState {
            copy(
                toolItems = toolbarItems,
                fontPanelVisibility = if (isFontSelected) PanelVisibility.VISIBLE else PanelVisibility.GONE,
                stylePanelVisibility = if (!isFontSelected && !isMotionSelected) PanelVisibility.VISIBLE else PanelVisibility.GONE,
                motionPanelVisibility = if (isMotionSelected) PanelVisibility.VISIBLE else PanelVisibility.GONE,
            )
        }
    }

    /**
     * Clears cancelPendingRequest so a late font result cannot reapply old text. The template flag
     * and sub-template text below are written into objects that the current state model already
     * holds, before the new model is copied from it.
     */
    fun updateTextContent(content: String, originContent: String) {
        cancelPendingRequest()
        val current = currentState().stickerModel
        val isNormal = TextStickerChecks.isTemplateSticker(current)
        if (isNormal) {
            current.textTemplateModel.useDefaultText = false
        }
        val currentSubTemplate = TextStickerChecks.hasSubTemplates(current)
        if (currentSubTemplate) {
            // Group templates always edit sub-template slot 0, so the selected slot is reset to 0
            // before it is used.
            if (TextStickerChecks.isGroupTemplate(current)) {
                current.compatModel.selectSlotIndex = 0
            }
            val selectSlotIndex =
                if (!TextStickerChecks.isGroupTemplate(current)) current.compatModel.selectSlotIndex else 0
            val subTemplateInfo = current.compatModel.subTemplates
                .getOrNull(selectSlotIndex)
            // getOrNull leaves the sub-template untouched when the slot index is out of range.
            subTemplateInfo?.text = content
        }
        val updated = current.copy(
            textStr = content,
            textStrWithLineBreak = originContent
        )
        applyStickerModel(updated, null)
    }

    /**
     * Returns early only when the color is unchanged and the template needs no color sync. A
     * template sticker whose selected slot still needs syncing is reapplied even with the same
     * color.
     */
    fun updateTextColor(color: Int) {
        cancelPendingRequest()
        val isNormal = TextStickerChecks.isTemplateSticker(currentState().stickerModel)
        val needSubTemplateUpdate =
            isNormal && SubTemplateEditor.needsColorSync(
                currentState().stickerModel.textTemplateModel,
                currentState().stickerModel.compatModel.selectSlotIndex
            )
        if (color == currentState().stickerModel.color && !needSubTemplateUpdate) {
            return
        }
        val isNormal2 = TextStickerChecks.isTemplateSticker(currentState().stickerModel)
        if (isNormal2) {
            if (TextStickerChecks.isGroupTemplate(currentState().stickerModel)) {
                currentState().stickerModel.compatModel.selectSlotIndex = 0
            }
            // Flags the sticker's color as user-edited before the sub-template color is written.
            // Group templates use slot 0, and other templates use the selected slot.
            SubTemplateEditor.markColorEdited(currentState().stickerModel)
            val currentSubTemplate = TextStickerChecks.hasSubTemplates(currentState().stickerModel)
            if (currentSubTemplate) {
                val selectSlotIndex = if (!TextStickerChecks.isGroupTemplate(currentState().stickerModel)) {
                    currentState().stickerModel.compatModel.selectSlotIndex
                } else {
                    0
                }
                val subTemplateInfo =
                    currentState().stickerModel.compatModel.subTemplates.getOrNull(selectSlotIndex)
                subTemplateInfo?.style?.color = color
            }
        }
        val updated = currentState().stickerModel.copy(color = color)
        applyStickerModel(updated, null)
    }

    /**
     * Returns early when the font model equals the current one. The rest follows updateTextColor:
     * mark the font as edited, write it into the chosen sub-template, then copy the new text,
     * mode, font and caption template into a new model.
     */
    fun updateFontModel(
        model: TextFontModel,
        mode: Int,
        textForStylePanel: String,
        textTemplateModel: CaptionTemplateModel,
    ) {
        cancelPendingRequest()
        if (model == currentState().stickerModel.fontModel) {
            return
        }
        val isNormal = TextStickerChecks.isTemplateSticker(currentState().stickerModel)
        if (isNormal) {
            if (TextStickerChecks.isGroupTemplate(currentState().stickerModel)) {
                currentState().stickerModel.compatModel.selectSlotIndex = 0
            }
            SubTemplateEditor.markFontEdited(currentState().stickerModel)
            val currentSubTemplate = TextStickerChecks.hasSubTemplates(currentState().stickerModel)
            if (currentSubTemplate) {
                val selectSlotIndex = if (!TextStickerChecks.isGroupTemplate(currentState().stickerModel)) {
                    currentState().stickerModel.compatModel.selectSlotIndex
                } else {
                    0
                }
                val subTemplateInfo =
                    currentState().stickerModel.compatModel.subTemplates.getOrNull(selectSlotIndex)
                subTemplateInfo?.style?.fontModel = model
            }
        }
        val updated = currentState().stickerModel.copy(
            textStrWithLineBreak = textForStylePanel,
            mode = mode,
            fontModel = model,
            captionTemplateModel = textTemplateModel
        )
        // For stickers that report isVERenderSticker, appends the time and font resource id to a
        // shared record list, which is locked while it is changed.
        if (updated.isVERenderSticker()) {
            val fontResId = model.fontResId
            val records = TextEditTracker.fontApplyRecords
            synchronized(records) {
                records.add(Pair(System.currentTimeMillis(), fontResId))
            }
        }
        applyStickerModel(updated, null)
    }

    /**
     * Reapplying the same motion is normally skipped. It still goes through for a group template
     * when motion is enabled and the slot has no in or out animation. For example, inDuration 0
     * and outDuration 0 on an enabled group template reapply it, while inDuration 300 skips it. A
     * missing editor context or slot counts as no animation.
     */
    fun updateTextMotion(model: TextMotionModel, textTemplateModel: CaptionTemplateModel) {
        cancelPendingRequest()
        if (model == currentState().stickerModel.textMotionModel) {
            val current = currentState().stickerModel
            val stickerAnim = getEditorContext()
                ?.let { SlotFinder.find(EditorModels.nleModel(it), current.uuid) }
                ?.let { StickerAnimations.animOf(it) }
            val hasAnimation =
                stickerAnim != null && (stickerAnim.inDuration > 0 || stickerAnim.outDuration > 0)
            if (!TextStickerChecks.isGroupTemplate(current) ||
                model.motionEnabled != 1 || hasAnimation
            ) {
                return
            }
        }
        val updated = currentState().stickerModel.copy(
            textMotionModel = model,
            captionTemplateModel = textTemplateModel
        )
        // Only enabled motions are recorded, each with its time, resource id and whether it is an
        // in-animation.
        if (model.motionEnabled == 1) {
            val motionResId = model.motionResId
            val isInAnimation = MotionChecks.isInAnimation(model)
            val records = TextEditTracker.motionApplyRecords
            synchronized(records) {
                records.add(MotionApplyRecord(System.currentTimeMillis(), motionResId, isInAnimation))
            }
        }
        applyStickerModel(updated, null)
    }

    /**
     * Has three paths. A plain style, or a template without group-caption style rules, strips any
     * enabled text template and applies mode, color, style and an optional effect font. A group
     * template taking an effect style writes color and font into sub-template 0. A group template
     * losing its effect style has only its textStyle replaced. The early exit skips non-template
     * stickers whose style, color and mode are all unchanged.
     */
    fun applyTextStyle(
        styleModel: TextStyleModel?,
        color: Int,
        mode: Int,
        effectModel: Effect?,
        applyStickerSelectStyle: Boolean,
        modifyStyle: TextFontCategoryPagerApi?,
    ) {
        var newTextStyleModel = styleModel
        var textMode = mode
        cancelPendingRequest()
        if (!TextStickerChecks.isTemplateSticker(currentState().stickerModel) &&
            styleModel == currentState().stickerModel.textStyle &&
            currentState().stickerModel.color == color &&
            currentState().stickerModel.mode == mode
        ) {
            return
        }

        var textModel = currentState().stickerModel
        // canRemoveCaptionStyle means a group template is receiving an effect style.
        // needRemoveCaptionStyle means a group template is dropping the effect style it currently
        // has.
        val canRemoveCaptionStyle =
            TextStickerChecks.isGroupTemplate(textModel) && styleModel != null && styleModel.isEffectStyle
        val needRemoveCaptionStyle = TextStickerChecks.isGroupTemplate(textModel) && styleModel == null &&
            textModel.textStyle?.isEffectStyle == true
        var effectFontModel = if (effectModel != null) {
            FontModels.fromEffect(22, effectModel)
        } else {
            null
        }
        // Syncs the pager's selection with a copy of the model whose font effectId is cleared. It
        // keeps mode 5 when the sticker already uses it, whatever mode was passed in.
        if (applyStickerSelectStyle) {
            val currentFontModel = textModel.fontModel.copy(effectId = "")
            modifyStyle?.syncSelection(textModel.copy(fontModel = currentFontModel))
            if (textModel.mode == 5) {
                textMode = 5
            }
        }

        if (!canRemoveCaptionStyle && !needRemoveCaptionStyle) {
            // Leaving a template turns the sticker back into plain text. The text becomes empty
            // for a group template still showing its default text, and sub-template 0's text
            // otherwise. The sub-templates and snapshot are dropped, and forceEffectRender follows
            // autoAdaptCanvas.
            if (textModel.textTemplateModel.enableTextTemplate) {
                val textStr = if (TextStickerChecks.isGroupTemplate(textModel) &&
                    textModel.textTemplateModel.useDefaultText
                ) {
                    ""
                } else {
                    TextStickerChecks.subTemplateText(textModel, 0)
                }
                val emptyTemplateModel = TextTemplateModel()
                val compatModel = textModel.compatModel
                val newCompatModel = compatModel.copy(
                    subTemplates = emptyList(),
                    textTemplateModelSnapshot = null
                )
                val autoAdaptCanvas = textModel.autoAdaptCanvas
                textModel = textModel.copy(
                    textStr = textStr,
                    textStrWithLineBreak = textStr,
                    textTemplateModel = emptyTemplateModel,
                    forceEffectRender = autoAdaptCanvas,
                    compatModel = newCompatModel
                )
            }
            val updated = if (effectFontModel != null) {
                textModel.copy(
                    mode = textMode,
                    color = color,
                    fontModel = effectFontModel,
                    textStyle = styleModel
                )
            } else {
                textModel.copy(
                    mode = textMode,
                    color = color,
                    textStyle = styleModel
                )
            }
            if (styleModel != null && updated.isVERenderSticker()) {
                TextEditTracker.recordStyleApply(styleModel.styleResId, styleModel.isEffectStyle)
            }
            applyStickerModel(updated, null)
            return
        }

        // A null style is replaced by an empty effect style, so the group template keeps an
        // effect-style marker. Only a non-null style is recorded.
        if (styleModel == null) {
            newTextStyleModel = TextStyleModel(isEffectStyle = true)
        } else {
            TextEditTracker.recordStyleApply(styleModel.styleResId, true)
        }
        val updated: TextStickerModel
        if (canRemoveCaptionStyle) {
            // The effect font is dropped when it is absent or when b0.LJJJJIZL returns true for
            // its localPath. In either case the sticker's existing font is kept below.
            if (effectFontModel == null || b0.LJJJJIZL(effectFontModel.localPath)) {
                effectFontModel = null
            }
            // Like the other editors, this forces slot 0 and writes the color, and the font when
            // there is one, into that sub-template.
            textModel.compatModel.selectSlotIndex = 0
            SubTemplateEditor.markColorEdited(textModel)
            val subTemplateInfo = textModel.compatModel.subTemplates.getOrNull(0)
            subTemplateInfo?.style?.color = color
            if (effectFontModel != null) {
                SubTemplateEditor.markFontEdited(textModel)
                val fontSubTemplateInfo = textModel.compatModel.subTemplates.getOrNull(0)
                fontSubTemplateInfo?.style?.fontModel = effectFontModel
            } else {
                effectFontModel = textModel.fontModel
            }
            updated = textModel.copy(
                mode = textMode,
                color = color,
                fontModel = effectFontModel,
                textStyle = newTextStyleModel,
            )
        } else {
            updated = textModel.copy(textStyle = newTextStyleModel)
        }
        applyStickerModel(updated, null)
    }

    /**
     * Always offers font, color, style and alignment, in that order. Motion is added only when the
     * edit model supports it, and its guide badge shows until the "text_motion_guide_show"
     * preference is true. When there is no current edit model, an empty VideoPublishEditModel is
     * checked instead.
     */
    fun buildToolbarItems(model: TextStickerModel): List<TextToolItem> {
        val fontIcon = if (TextFontIconSetting.enabled.value) R.raw.icon_fonts else R.raw.icon_color_text_circle
        val items = ArrayList(
            listOf(
                TextToolItem(title = "text_font", iconRes = fontIcon),
                TextToolItem(title = "text_color", iconRes = R.drawable.c7s, tintIcon = false),
                TextToolItem(title = "text_style", iconRes = R.raw.icon_text_stroke),
                TextToolItem(title = "text_alignment", iconRes = getAlignIconRes(model)),
            )
        )
        val editerProModel =
            EditModelProvider.current()?.editModel ?: VideoPublishEditModel()
        if (EditFeatureChecks.supportsTextMotion(editerProModel)) {
            val showMotionGuide =
                !TextGuideStore.prefs.getBoolean("text_motion_guide_show", false)
            items.add(
                TextToolItem(
                    title = "text_motion",
                    iconRes = R.raw.icon_color_text_animate_background,
                    showGuide = showMotionGuide,
                    sticker = "creation_motion_text_stickers_Icon_tux_lottie.json"
                )
            )
        }
        return items
    }

    /**
     * Refreshes only the alignment icon and keeps each item's selected flag, unlike
     * buildToolbarItems, which rebuilds the items from scratch.
     */
    fun buildToolbarItemsWithAlign(model: TextStickerModel): List<TextToolItem> {
        return currentState().toolItems.map {
            if (it.title == "text_alignment") {
                it.copy(iconRes = getAlignIconRes(model))
            } else {
                it
            }
        }
    }

    /**
     * Cycles the alignment: 2 (center) becomes 1 (left), 1 becomes 3 (right), and 3 or any other
     * value becomes 2. Template stickers also get the new value in their chosen sub-template.
     */
    private fun applyTextAlignment() {
        val align = when (currentState().stickerModel.align) {
            1 -> 3
            2 -> 1
            else -> 2
        }
        if (TextStickerChecks.isTemplateSticker(currentState().stickerModel)) {
            if (TextStickerChecks.isGroupTemplate(currentState().stickerModel)) {
                currentState().stickerModel.compatModel.selectSlotIndex = 0
            }
            SubTemplateEditor.markAlignEdited(currentState().stickerModel)
            val currentSubTemplate = TextStickerChecks.hasSubTemplates(currentState().stickerModel)
            if (currentSubTemplate) {
                val selectSlotIndex = if (!TextStickerChecks.isGroupTemplate(currentState().stickerModel)) {
                    currentState().stickerModel.compatModel.selectSlotIndex
                } else {
                    0
                }
                val subTemplateInfo =
                    currentState().stickerModel.compatModel.subTemplates.getOrNull(selectSlotIndex)
                subTemplateInfo?.style?.align = align
            }
        }

        val updated = currentState().stickerModel.copy(
            align = align
        )
        applyStickerModel(updated, null)
        // Runs after applyStickerModel has stored the new model, so the icon reflects the new
        // alignment.
        setState { copy(toolItems = buildToolbarItemsWithAlign(stickerModel)) }
    }

    /**
     * Titles it does not recognise do nothing, but the sub-panel visibility is still updated for
     * every title.
     */
    fun onTextOptionSelected(title: String, visibility: PanelShowState) {
        when (title) {
            "text_font" -> openTextOption(title)
            "text_style" -> openTextOption(title)
            "text_color" -> showColorPanel()
            "text_alignment" -> applyTextAlignment()
            "text_motion" -> openTextOption(title)
        }
        updateToolbarVisibility(visibility)
    }

    /**
     * Opens the font sub-panel first when the setting is on, and the style sub-panel otherwise.
     */
    fun showBottomBarHint() {
        if (TextFontFirstSetting.enabled.value) {
            setState { copy(fontPanelVisibility = PanelVisibility.VISIBLE) }
            return
        }
        setState { copy(stylePanelVisibility = PanelVisibility.VISIBLE) }
    }

    /**
     * Removes earlier observers first so repeated calls do not stack. Any selection whose uuid
     * differs from the edited sticker closes the panel, including a null value or one that is not
     * an NLENode.
     */
    fun observeSelectedSlot() {
        val editorContext = getEditorContext() ?: return
        removeSlotObserver()
        editorContext.getEventHub()
            .getLiveData("selected_nle_track_slot")
            ?.observe(this) { selected ->
                if ((selected as? NLENode)?.uuid != currentState().stickerModel.uuid) {
                    dismissPanel()
                }
            }
    }

    fun getTextEditApi(): TextEditApi? {
        return bottomBarApi.getApiProvider().get(TextEditApi::class.java)
    }

    /**
     * Touches state only when the color panel is actually open.
     */
    private fun hidePanel() {
        if (isPanelVisible) {
            setState { copy(colorPanelVisibility = PanelVisibility.GONE) }
        }
    }

    /**
     * Maps 1, 2 and 3 to left, center and right icons. Any other value gets the filled center
     * icon.
     */
    private fun getAlignIconRes(stickerModel: TextStickerModel): Int {
        return when (stickerModel.align) {
            1 -> R.raw.icon_lines_left_aligned
            2 -> R.raw.icon_lines_center_aligned
            3 -> R.raw.icon_lines_right_aligned
            else -> R.raw.icon_lines_center_aligned_fill
        }
    }

    private fun removeSlotObserver() {
        val editorContext = getEditorContext() ?: return
        editorContext.getEventHub()
            .getLiveData("selected_nle_track_slot")
            ?.removeObservers(this)
    }

    /**
     * Ends the edit. It clears the selection, detaches the model observers that
     * refreshSelectedSticker put on every text sticker, and hands the timeline-synced model with
     * an empty hint to the listener.
     */
    fun resetSelection() {
        selectedStickerId = null
        removeSlotObserver()
        editorProStickerEngineApi?.getTextStickers()?.forEach {
            it.controller.modelState.removeObservers(this)
        }
        val updatedText = syncWithTimelineModel(currentState().stickerModel)
        changeListener?.onEditFinished(updatedText.copy(hint = ""), commitFromTimeline)
        isNewSticker = false
    }

    /**
     * Reads the selected flags after the option handler has run. When shown with font, style or
     * motion selected, it collapses all three sub-panels. When not shown with none of them
     * selected, it opens style.
     */
    private fun updateToolbarVisibility(visibility: PanelShowState) {
        val isShow = visibility == PanelShowState.SHOW
        val toolState = currentState().toolItems
        val expandedItems = toolState.filter {
            it.title in listOf(
                "text_font",
                "text_style",
                "text_motion"
            )
        }
        val stateAlreadyExpanded = expandedItems.any { it.selected }
        if (isShow) {
            if (stateAlreadyExpanded) {
                setState {
                    copy(
                        fontPanelVisibility = PanelVisibility.GONE,
                        stylePanelVisibility = PanelVisibility.GONE,
                        motionPanelVisibility = PanelVisibility.GONE,
                    )
                }
            }
        } else {
            if (!stateAlreadyExpanded) {
                setState { copy(stylePanelVisibility = PanelVisibility.VISIBLE) }
            }
        }
    }

    /**
     * Pauses the player and previews the selected slot's animation. The animation is read from the
     * outer slot, but timing comes from the inner slot of a template segment when there is one.
     * The duration is chosen in this order: in-animation uses inDuration, a looping animation uses
     * the slot length, motionType 2 uses outDuration, and anything else uses inDuration. Without
     * animation data, every case except loop returns.
     */
    fun playStickerAnimation() {
        val videoService = getEditorContext() ?: return
        val player = videoService.player
        player.pause(false)

        var effectStickerSeg = videoService.getSelectedSlot() ?: return

        val stickerAnim = StickerAnimations.animOf(effectStickerSeg)
        val template = NLESegmentTemplate.dynamicCast(effectStickerSeg.mainSegment)
        if (template != null) {
            val trackSlot = StickerAnimations.innerSlot(template)
            if (trackSlot != null) {
                effectStickerSeg = trackSlot
            }
        }
        val stickerEnterDuration: Long =
            if (MotionChecks.isInAnimation(currentState().stickerModel.textMotionModel)) {
                stickerAnim?.inDuration?.toLong() ?: return
            } else if (stickerAnim != null && stickerAnim.loop) {
                effectStickerSeg.endTime - effectStickerSeg.startTime
            } else if (currentState().stickerModel.textMotionModel.motionType == 2) {
                stickerAnim?.outDuration?.toLong() ?: return
            } else {
                stickerAnim?.inDuration?.toLong() ?: return
            }

        if (stickerEnterDuration > 0L) {
            // Out-animations play the tail of the slot, trimmed by 1000 at each end. For example,
            // a slot 0–5_000_000 with outDuration 800_000 plays from 4_201_000 to 4_999_000. Other
            // animations play from start+1000 to start+duration−1000.
            if (currentState().stickerModel.textMotionModel.motionType == 2) {
                val start = max(
                    effectStickerSeg.startTime,
                    effectStickerSeg.endTime - stickerEnterDuration
                )
                player.playRange(
                    start + 1000,
                    effectStickerSeg.endTime - 1000,
                    false,
                    true
                )
                return
            }
            player.playRange(
                effectStickerSeg.startTime + 1000,
                effectStickerSeg.startTime + stickerEnterDuration - 1000,
                false,
                true
            )
        }
    }

    /**
     * Merges the panel model into the engine's copy of the same sticker and returns the input
     * unchanged when the engine has none. The engine copy keeps its own base fields except endTime
     * and alpha. The panel supplies text, style, font, motion and templates, copied so that the
     * engine and the panel do not share those instances. The result is marked non-editable,
     * non-clickable, visible and manually edited, with mentions cleared.
     */
    private fun syncWithTimelineModel(textStickerModel: TextStickerModel): TextStickerModel {
        val editModel = editorProStickerEngineApi?.getTextStickers()?.firstOrNull {
            StickerIds.of(it.textStickerModel) == textStickerModel.baseStickerModel.id
        }?.textStickerModel ?: return textStickerModel
        val sourceType =
            if (isNewSticker) StickerSourceType.EDITOR_PRO else editModel.sourceType
        val baseStickerModel = editModel.baseStickerModel
        val uuid = textStickerModel.uuid
        val alpha = textStickerModel.baseStickerModel.alpha
        val video = getEditorContext()
        // Clamps endTime to the timeline end converted to milliseconds. For example, maxTargetEnd
        // 8_000_000 gives 8000, so an endTime of 10000 becomes 8000. With no editor context, the
        // bound is 0.
        val endTime = min(
            if (video != null) TimeUnits.usToMs(EditorModels.nleModel(video).maxTargetEnd) else 0f,
            baseStickerModel.endTime,
        )
        val newBaseStickerModel = baseStickerModel.copy(
            endTime = endTime,
            alpha = alpha,
        )
        val textStr = textStickerModel.textStr
        val textStrWithLineBreak = textStickerModel.textStrWithLineBreak
        val fontModel = textStickerModel.fontModel.copy()
        val textMotionModel = textStickerModel.textMotionModel.copy()
        val mode = textStickerModel.mode
        val color = textStickerModel.color
        val align = textStickerModel.align
        val textStyle = textStickerModel.textStyle?.copy()
        val forceEffectRender = textStickerModel.forceEffectRender || textStickerModel.autoAdaptCanvas
        val hint = ContextHelper.requireContext(this).getString(2131821625)
        val captionTemplateModel = textStickerModel.captionTemplateModel.copy()
        val textTemplateModel = textStickerModel.textTemplateModel.copy()
        val compatModel = textStickerModel.compatModel
        // Each sub-template's style and its font are copied one level deep, so edits to the
        // engine's sub-templates do not reach the panel's.
        val subTemplates = textStickerModel.compatModel.subTemplates.map { info ->
            val styleModel = info.style
            info.copy(
                style = styleModel?.copy(
                    fontModel = styleModel.fontModel.copy()
                )
            )
        }
        val newCompatModel = compatModel.copy(subTemplates = subTemplates)
        // Captures the panel model's color, font, style, motion, alignment and caption duration
        // for event tracking.
        val editEventTracking = TextEventTrackingModel(
            textStickerModel.color,
            textStickerModel.fontModel.fontName,
            textStickerModel.fontModel.fontCategoryId,
            textStickerModel.textStyle?.styleResId,
            textStickerModel.textStyle?.styleCategoryId,
            textStickerModel.textMotionModel.motionResId,
            textStickerModel.textMotionModel.motionCategoryId,
            textStickerModel.align,
            CaptionDurations.of(textStickerModel)
        )
        return editModel.copy(
            baseStickerModel = newBaseStickerModel,
            uuid = uuid,
            textStr = textStr,
            textStrWithLineBreak = textStrWithLineBreak,
            mode = mode,
            color = color,
            align = align,
            fontModel = fontModel,
            editable = false,
            clickable = false,
            visible = true,
            hint = hint,
            sourceType = sourceType,
            textMotionModel = textMotionModel,
            textTemplateModel = textTemplateModel,
            isManualEdited = true,
            mentionList = null,
            captionTemplateModel = captionTemplateModel,
            textStyle = textStyle,
            textEventTracking = editEventTracking,
            forceEffectRender = forceEffectRender,
            compatModel = newCompatModel,
        )
    }

    /**
     * The single commit path for edits. It pauses the player, runs the gesture-guide check, and
     * snapshots the old engine sticker's controller, uuid and template id, which is the effect id
     * or the template path when the id is empty. It then syncs and commits. Group templates are
     * reselected when the template id changed, when the uuid changed, or when
     * oldSticker.controller, read again after the commit, is a different object by identity.
     */
    fun applyStickerModel(
        stickerModel: TextStickerModel,
        playRequestId: Long?,
    ) {
        getEditorContext()?.player?.pause(false)
        refreshSelectedSticker(stickerModel)
        val oldSticker = editorProStickerEngineApi?.getTextStickers()?.firstOrNull {
            StickerIds.of(it.textStickerModel) == stickerModel.baseStickerModel.id
        }
        val oldStickerInternal = oldSticker?.controller
        val oldModel = oldSticker?.textStickerModel
        val oldUuid = oldModel?.uuid
        val oldTemplateId = oldModel?.textTemplateModel?.let { textTemplateModel ->
            val templateEffectId = textTemplateModel.templateEffectId
            if (templateEffectId.isEmpty()) textTemplateModel.templatePath else templateEffectId
        }
        val syncedModel = syncWithTimelineModel(stickerModel)
        val newTemplateModel = syncedModel.textTemplateModel
        val newTemplateEffectId = newTemplateModel.templateEffectId
        val templateChanged = oldTemplateId !=
            (if (newTemplateEffectId.isEmpty()) newTemplateModel.templatePath else newTemplateEffectId)

        // Marks the request as active only if it is still in the shared play-request list.
        if (playRequestId != null) {
            val playRequests = TextEditTracker.playRequests
            synchronized(playRequests) {
                if (playRequests.any { it.requestId == playRequestId }) {
                    TextEditTracker.activePlayRequestId = playRequestId
                }
            }
        }
        try {
            editorProStickerEngineApi?.updateSticker(syncedModel, StickerUpdateType.COMMIT)
            if (TextStickerChecks.isGroupTemplate(syncedModel) &&
                (templateChanged || oldSticker?.controller !== oldStickerInternal || oldUuid != syncedModel.uuid)
            ) {
                selectSlot(this, syncedModel, false)
            }
            getEditorContext()?.let {
                SlotFinder.find(
                    EditorModels.nleModel(it),
                    syncedModel.uuid
                )?.let { trackSlot ->
                    textApi?.onSlotUpdated(trackSlot, true)
                }
            }
            setState { copy(stickerModel = syncedModel) }
        } finally {
            if (playRequestId != null) {
                TextEditTracker.finishPlayRequest(playRequestId)
            }
        }
    }

    /**
     * Returns when the tapped sticker is already the one being edited. Otherwise the current
     * sticker's synced model goes to onEditFinished, the click is logged with its TTS and caption
     * flags, and the tapped sticker is started and applied after normalizing.
     */
    fun handleTextClick(model: TextStickerModel) {
        if (StickerIds.of(currentState().stickerModel) == model.baseStickerModel.id) {
            return
        }
        changeListener?.onEditFinished(
            syncWithTimelineModel(
                currentState().stickerModel
            ).copy(hint = ""),
            commitFromTimeline
        )
        isNewSticker = false
        val editModel = EditModelProvider.current()?.editModel
            ?: VideoPublishEditModel()
        val ttsModel = model.ttsModel
        EditMobHelper.logTextClick(
            editModel,
            "click_text",
            1,
            null,
            ttsModel != null && ttsModel.ttsVoiceModel != null,
            hasCaption = model.captionModel != null,
            isVERenderSticker = model.isVERenderSticker()
        )
        changeListener?.onEditStarted(model)
        applyStickerModel(normalizeTextModel(model), null)
    }

    /**
     * Deselects every other item. With toggle false the target becomes selected; with toggle true
     * it flips. For example, toggling "text_font" while it is selected leaves no item selected.
     */
    fun selectToolItem(
        id: String,
        toggle: Boolean,
    ): List<TextToolItem> {
        return currentState().toolItems.map {
            if (it.title == id) {
                it.copy(selected = !toggle || !it.selected)
            } else {
                it.copy(selected = false)
            }
        }
    }

    fun openTextOption(title: String) {
        setState { copy(toolItems = selectToolItem(title, true)) }
    }

    private fun showColorPanel() {
        setState { copy(colorPanelVisibility = PanelVisibility.VISIBLE) }
    }

    /**
     * The previous request is cancelled first, so its callback gets STALE. With the switch off the
     * result is STALE at once, and a locked sticker gives FAILURE. Otherwise the ids are captured
     * and the font is built on the worker dispatcher. The font is applied only if isSameRequest
     * still holds, which means no other edit, dismissal or reselection happened in between. For
     * example, when the counter is at 4, the cancel moves it to 5 and this request gets id 6.
     */
    fun requestEffectUpdate(sticker: Effect, onFinished: (EffectApplyResult) -> Unit) {
        cancelPendingRequest()

        if (!EffectRenderSwitch.isEnabled()) {
            onFinished(EffectApplyResult.STALE)
            return
        }

        val currentModel = currentState().stickerModel
        if (TextStickerChecks.isLocked(currentModel)) {
            onFinished(EffectApplyResult.FAILURE)
            return
        }

        val stickerId = currentModel.baseStickerModel.id
        val stickerUuid = currentModel.uuid
        val currentTrackUuid = getEditorContext()?.getSelectedSlot()?.uuid

        val requestId = requestCounter + 1L
        requestCounter = requestId
        pendingRequestId = requestId
        playerCallback = onFinished

        val job = lifecycleScope.launch(AppDispatchers.worker) {
            val fontModel = FontModels.fromEffect(22, sticker)
            if (isSameRequest(requestId, stickerId, stickerUuid, currentTrackUuid)) {
                applyStickerModel(currentModel.copy(fontModel = fontModel), requestId)
                completePendingRequest(requestId, EffectApplyResult.SUCCESS)
            }
        }
        pendingJob = job
        // Fires on finish, failure or cancel. If SUCCESS was already delivered, pendingRequestId
        // is null and this call does nothing, so the callback runs at most once.
        job.invokeOnCompletion {
            completePendingRequest(requestId, EffectApplyResult.STALE)
        }
    }

    /**
     * Reports STALE to any outstanding callback. Advancing the counter makes a job that is still
     * running fail isSameRequest even if it reached that check before being cancelled.
     */
    fun cancelPendingRequest() {
        val job = pendingJob
        val requestId = pendingRequestId
        if (requestId != null) {
            completePendingRequest(requestId, EffectApplyResult.STALE)
        }
        requestCounter += 1L
        job?.cancel(null)
        pendingJob = null
    }

    /**
     * A sticker without a caption loses autoLineBreak. Without auto line breaks and without a
     * template, textStr takes the line-broken text unless that text is empty. The hint comes from
     * a string resource, and forceEffectRender turns on when autoAdaptCanvas is set.
     */
    private fun normalizeTextModel(model: TextStickerModel): TextStickerModel {
        var normalized = model
        if (model.captionModel == null) {
            normalized = model.copy(autoLineBreak = false)
        }

        if (!normalized.autoLineBreak &&
            !normalized.textTemplateModel.enableTextTemplate
        ) {
            val textStrWithLineBreak = normalized.textStrWithLineBreak
            val displayText = if (textStrWithLineBreak.isEmpty()) normalized.textStr else textStrWithLineBreak
            normalized = normalized.copy(textStr = displayText)
        }

        val forceEffectRender =
            normalized.forceEffectRender || normalized.autoAdaptCanvas

        val defaultContent = ContextHelper.requireContext(this)
            .getString(2131821625)

        return normalized.copy(
            hint = defaultContent,
            forceEffectRender = forceEffectRender,
        )
    }

    /**
     * All five conditions must hold: the request is the latest one, the panel is open, the sticker
     * id and uuid match the captured ones, and the selected slot uuid matches.
     */
    fun isSameRequest(
        requestId: Long,
        stickerId: Int,
        stickerUuid: String,
        trackUuid: String?,
    ): Boolean = requestId == requestCounter &&
            currentState().panelVisibility == PanelVisibility.VISIBLE &&
            StickerIds.of(currentState().stickerModel) == stickerId &&
            currentState().stickerModel.uuid == stickerUuid &&
            getEditorContext()?.getSelectedSlot()?.uuid == trackUuid

    /**
     * Ignores ids other than the pending one. Both fields are cleared before the callback runs, so
     * the callback cannot fire twice even when called again from inside it. With no callback
     * stored, pendingRequestId is left set.
     */
    fun completePendingRequest(
        requestId: Long,
        reason: EffectApplyResult,
    ) {
        val pending = pendingRequestId
        if (pending != null && pending == requestId) {
            val callback = playerCallback ?: return
            pendingRequestId = null
            playerCallback = null
            callback(reason)
        }
    }

    /**
     * Opens the panel on a sticker. A non-empty model is updated in the engine, shown, selected
     * with scrolling and watched for deselection. An empty model becomes a new sticker: it is
     * fitted to the preview, placed on a layer with a z-index, given the default font, and added.
     * isClosing is set first so that dismissPanel is ignored until the engine's added callback
     * clears it.
     */
    private fun commitTextSticker(model: TextStickerModel) {
        val runtimeApi = getEditorContext() ?: return
        isClosing = true
        setState { copy(panelVisibility = PanelVisibility.VISIBLE) }
        runtimeApi.player.addPlaybackListener(playbackListener)
        var normalizedModel = normalizeTextModel(model)
        if (model.isNotEmptyModel) {
            isNewSticker = false
            editorProStickerEngineApi?.updateSticker(normalizedModel, StickerUpdateType.COMMIT)
            notifyStickerChanged(normalizedModel)
            selectSlot(this, normalizedModel, true)
            observeSelectedSlot()
            return
        }
        isNewSticker = true
        val sticker = normalizedModel.baseStickerModel
        StickerLayout.fitToPreview(
            sticker,
            runtimeApi.player.previewWidth(),
            runtimeApi.player.previewHeight(),
        )
        val tracks = NleTracks.stickerTracks(EditorModels.nleModel(runtimeApi))
        val probeSlot = NLETrackSlot()
        // The probe slot covers the sticker's time range, converted by multiplying by 1000, so a
        // free layer can be looked up.
        probeSlot.startTime = sticker.startTime.toLong() * 1000
        probeSlot.endTime = sticker.endTime.toLong() * 1000
        // Take a free layer for the sticker's time range, else go above the highest layer in use
        val layer = TrackLayerHelper.findFreeLayer(probeSlot, tracks, false)
            ?: tracks.map { it.layer }.maxOrNull()?.let { it + 1 }
            ?: 0
        // The z-index is layer + 2001. For example, used layers 0–2 with no free layer give layer
        // 3 and z-index 2004. No tracks at all give layer 0 and z-index 2001.
        val newBaseStickerModel = sticker.copy(
            zIndex = layer + 1 + 2_000,
        )
        val defaultFontModel = createDefaultFontModel()
        val current = normalizedModel
        val fontModel = createDefaultFontModel()
        // Mode 5 is used when the default font enables the mask blur light color, and mode 1
        // otherwise.
        val mode = if (defaultFontModel.enableMaskBlurLightColor) 5 else 1
        normalizedModel = current.copy(
            baseStickerModel = newBaseStickerModel,
            mode = mode,
            fontModel = fontModel,
        )
        // When the timeline needs the top z-index for text, that z-index replaces the computed one
        // and effect rendering is forced.
        if (ZIndexHelper.needsTopZIndex(
                EditorModels.nleModel(
                    runtimeApi
                )
            )
        ) {
            normalizedModel.baseStickerModel.zIndex =
                ZIndexHelper.topZIndex(
                    EditorModels.nleModel(
                        runtimeApi
                    ), StickerLayerType.TEXT
                )
            normalizedModel.forceEffectRender = true
        }

        // Registered before addSticker, so it is already in place when the engine reports the
        // addition. It clears isClosing and selects the new slot.
        editorProStickerEngineApi?.setStickerAddedListener {
            isClosing = false
            selectSlot(this, normalizedModel, true)
            observeSelectedSlot()
        }

        val createdModel = editorProStickerEngineApi?.addSticker(normalizedModel, StickerUpdateType.COMMIT)

        // The state gets an empty TextStickerModel here, not the added one. The id of the created
        // sticker is kept in selectedStickerId.
        if (createdModel != null) {
            selectedStickerId = createdModel.id
            notifyStickerChanged(
                TextStickerModel()
            )
        }
    }

    /**
     * Built from the first font style in the repository. With no styles it returns a plain
     * TextFontModel. Null style fields become empty strings, and the integer flags become booleans
     * only when they equal 1.
     */
    private fun createDefaultFontModel(): TextFontModel {
        val fontStyle = FontRepository.getInstance().getFontStyles().getOrNull(0) as TextFontStyleData?
            ?: return TextFontModel()
        val effectId = fontStyle.effect?.effectId ?: ""
        val resourceId = fontStyle.effect?.resource_id ?: ""
        val panel = fontStyle.effect?.panel ?: ""
        val fontName = fontStyle.fontName ?: ""
        val title = fontStyle.title ?: ""
        val fileName = fontStyle.fileName ?: ""
        val localPath = fontStyle.localPath ?: ""
        val enableBgColor = fontStyle.enableBgColor == 1
        val enableMaskBlurLightColor = fontStyle.enableMaskBlurLightColor == 1
        return TextFontModel(
            effectId,
            resourceId,
            panel,
            "trending",
            fontName,
            title,
            28,
            fileName = fileName,
            localPath = localPath,
            enableBgColor = enableBgColor,
            enableMaskBlurLightColor = enableMaskBlurLightColor,
        )
    }

    /**
     * Shows the gesture guide at most once per sticker edit until the preference flag is true.
     * When the incoming content changes the text of the current sticker, it snapshots the engine
     * sticker's base model and watches it from STARTED. The first time the base model differs, for
     * example after the sticker is moved or scaled, the watch is removed and the guide is shown.
     * In any other case the watch is removed.
     */
    private fun refreshSelectedSticker(content: TextStickerModel) {
        if (textGestureGuideShown == null) {
            textGestureGuideShown =
                TextGuideStore.prefs.getBoolean("text_gesture_guide_show", false)
        }
        if (textGestureGuideShown == true) {
            return
        }
        val editorContext = getEditorContext() ?: return
        val session = editorContext.getMediaSession() ?: return
        val mediaRuntimeApi = session.mediaRuntimeApi ?: return
        val initSize = mediaRuntimeApi.initSize ?: return
        val stickerModel = editorProStickerEngineApi?.getTextStickers()?.firstOrNull {
            StickerIds.of(it.textStickerModel) == StickerIds.of(currentState().stickerModel)
        }
        if (currentState().stickerModel.textStr != content.textStr &&
            content.baseStickerModel.id == StickerIds.of(currentState().stickerModel)
        ) {
            val modelState = stickerModel?.controller?.modelState ?: return
            val originalModel = (modelState.currentValue() as BaseStickerModel).copy()
            modelState.removeObservers(this)
            modelState.observe(this, Lifecycle.State.STARTED) { current: BaseStickerModel ->
                if (current != originalModel) {
                    modelState.removeObservers(this)
                    stickerModel.showGestureGuide(initSize)
                }
            }
            return
        }
        stickerModel?.controller?.modelState?.removeObservers(this)
    }

    /**
     * Opens the panel on the given content. It hides the video, info-sticker and lyric-sticker
     * preview layers until dismissPanel, rebuilds the toolbar for the content and attaches the
     * preview listener.
     */
    private fun notifyStickerChanged(content: TextStickerModel) {
        stickerListeners.forEach { it.onPanelShown() }
        changeListener?.onEditStarted(content)
        setState { copy(stickerModel = content, toolItems = buildToolbarItems(content)) }
        previewPanelApi?.setLayersEnabled(
            arrayOf(PreviewLayer.VIDEO, PreviewLayer.INFO_STICKER, PreviewLayer.LYRIC_STICKER),
            false
        )
        previewPanelApi?.addPreviewListener(playerEventListener)
        show()
    }

    companion object {

        /**
         * Posts a selection event for the slot whose uuid matches the model. It does nothing
         * without an editor context or a matching slot. Commit paths pass scrollToSlot true, and
         * applyStickerModel passes false.
         */
        @JvmStatic
        fun selectSlot(presenter: TextStickerPanelPresenter, model: TextStickerModel, scrollToSlot: Boolean) {
            val videoApi = presenter.getEditorContext() ?: return
            val slot = SlotFinder.find(
                EditorModels.nleModel(
                    videoApi
                ),
                model.uuid
            ) ?: return
            videoApi.getEventHub().post(
                SlotSelectEvent(
                    slot = slot,
                    scrollToSlot = scrollToSlot
                ),
                "select_slot_event",
                false
            )
        }
    }
}
