/*
 * Runs a text-template picker panel on top of a text sticker editor: it switches among display
 * modes, keeps the selection in sync, loads template lists and downloads and applies template
 * effects to the sticker's panel model. showPanel picks one cache and item-list pair, syncs the
 * text, then calls changeState, which fans out to the dispatch helpers that each push a copied
 * EditorState5 through setState, and finally applyPinnedTemplate. A tap goes through
 * selectTemplate, which applies a cached template at once through applyTemplateToPanel or starts a
 * download whose callback takes over. currentPair records the latest chosen position, and
 * applyTemplateToPanel applies only when its position still equals it; otherwise the result is
 * published as expired. onDestroy ends open cost sessions and cancels background jobs, and
 * isTemplateClosed lets late work stop early.
 */
package app.ui

import android.graphics.Rect
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import be.BaseComponent
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.textemplate.panel.TextTemplateTools
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextFontModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextTemplateModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KProperty1

/**
 * The class is its own API, lifecycle owner and subscription receiver, so the getters near the end
 * return this, and the many withState, withSubstate and subscribe overloads only forward to shared
 * helpers with this as the receiver.
 */
class TextTemplateScene(
    val parentScene: SceneHost,
    override val diContainer: DiContainer,
) : BaseComponent<
    TextTemplateApi,
    TextStickerEditFragment2,
    EditorState5,
    PanelEditorViewModel,
    >(parentScene), TextTemplateApi, DiContainerOwner, ReceiverOwner {

    /**
     * Holds the last request given to showPanel; it is stored before the restore check, so restore
     * requests are kept here too.
     */
    var pendingPairHolder: PanelRequest2? = null
    /**
     * Each launchTemplateApply replaces this handle, and onDestroy cancels whatever it holds at
     * that moment.
     */
    var applyJob: TaskHandle? = null
    /**
     * Filled in onConfirm from isolateClipEditApi; it stays null when that optional API is not in
     * the container.
     */
    var applyOwner: ApplyOwner? = null
    /**
     * Set only in onDestroy; once true, isTemplateClosed returns true, so late apply and download
     * results end their cost session and stop.
     */
    var isDestroyed = false
    /**
     * Grid position (category, index) of the selection awaiting apply; selectTemplate ignores a
     * second tap on the same position, and onConfirm clears it through setPendingEffect(null,
     * null).
     */
    var pendingPosition: Pair<Int, Int>? = null
    /**
     * Set by applyPinnedTemplate when the "pin_first" template was wanted but PinnedTemplates had
     * no entry for it.
     */
    var pinFirstPending = false
    /**
     * When true and the item list is already loaded, showPanel posts a scroll to currentPair after
     * the mode change.
     */
    var hasPendingShow = false

    /**
     * Current panel mode, starting at CLOSE; changeState is the only place that writes it, after
     * syncSelectedPosition has run.
     */
    var displayMode = PanelDisplayMode.CLOSE
    override val stateFactory: () -> EditorState5 = { EditorState5() }
    override val panelFactory: () -> PanelEditorViewModel = { PanelEditorViewModel(this) }

    /**
     * One repository serves the panel list, single effect downloads and font lookups by id for the
     * life of the scene.
     */
    val templateRepository = ExtendedEffectService.create(EffectEnvironment.instance, null)
    /**
     * Prefetch job handles, kept only so onDestroy can cancel them.
     */
    val pendingJobs: MutableList<TaskHandle> = ArrayList()
    /**
     * Backed by a ConcurrentHashMap key set, so sessions can be added or removed while onDestroy
     * iterates it without a ConcurrentModificationException.
     */
    val applyCostSessions: MutableSet<ApplyCostSession> =
        Collections.newSetFromMap(ConcurrentHashMap<ApplyCostSession, Boolean>())

    /**
     * defaultCache with defaultItems, and globalEffectList with globalTemplateItems, form two
     * cache and list pairs; showPanel points templateCache and activeTemplateItems at one pair,
     * and every lookup, prefetch and selection goes through those two fields.
     */
    val defaultCache = TemplateResourceCache4()
    /**
     * isNewTemplate = true on this cache makes requestTemplateList ask for the new panel name and
     * is published to state in showPanel.
     */
    override val globalEffectList: TemplateResourceCache4 = TemplateResourceCache4().apply { isNewTemplate = true }
    var templateCache: TemplateResourceCache4 = defaultCache
    var defaultItems = ArrayList<TemplateItem3>()
    val globalTemplateItems = ArrayList<TemplateItem3>()
    var activeTemplateItems: ArrayList<TemplateItem3> = defaultItems

    /**
     * The required lookups take the value from diContainer, while the three optional ones may be
     * null, and every use of them goes through a null-safe call.
     */
    val model: VideoPublishEditModel by DiProvider.required(diContainer, VideoPublishEditModel::class.java, null)
    val editPreviewApi: EditPreviewApi by DiProvider.required(diContainer, EditPreviewApi::class.java, null)
    /**
     * Every text panel access goes through getTextPanelModel, which yields null when this delegate
     * is null.
     */
    private val editStickerApi: ItemEditStickerNewEngineApi? by StickerApiDelegate(this, 9)
    private val imageProgressApi: ImageProgressApi? by DiProvider.optional(diContainer, ImageProgressApi::class.java, null)
    private val isolateClipEditApi: ImageIsolateClipEditApi? by DiProvider.optional(diContainer, ImageIsolateClipEditApi::class.java, null)

    /**
     * Only written through setPendingTemplate.
     */
    var pendingTemplate: Pair<Int, String> = Pair(0, "")
    /**
     * Latest chosen position; pinned templates use (0, 0) and locating the current template uses
     * (-1, -1).
     */
    var currentPair: Pair<Int, Int> = Pair(0, 0)
    var scenePresenter: ScenePresenter3 = ScenePresenter3(this)
    /**
     * Set to false at the end of showPanel and to true at the start of hide.
     */
    override val visibilityLiveData = MutableLiveData<Boolean>()

    override val panelMode: PanelDisplayMode
        get() = displayMode

    /**
     * With no sticker or template model, templateEnabled becomes false.
     */
    private fun dispatchTemplateEnabled() {
        val isTemplateEnabled = getTextStickerModel()?.textTemplateModel?.enableTextTemplate ?: false
        setState { copy(templateEnabled = isTemplateEnabled) }
    }

    /**
     * In CLOSE, ONLY_EDITOR and PANEL_EDITOR the editing template is cleared; in other modes the
     * model is published only when templates are enabled, and otherwise the previous value is left
     * as it is.
     */
    private fun dispatchTemplateState() {
        val currentMode = displayMode
        if (currentMode == PanelDisplayMode.CLOSE || currentMode == PanelDisplayMode.ONLY_EDITOR || currentMode == PanelDisplayMode.PANEL_EDITOR) {
            setState { copy(editingTemplate = null) }
            return
        }
        val templateModel = getTextStickerModel()?.textTemplateModel
        if (templateModel != null && templateModel.enableTextTemplate) {
            setState { copy(editingTemplate = templateModel) }
        }
    }

    /**
     * CLOSE and NONE leave editorOnly untouched; only the three editor and panel modes change it.
     */
    private fun dispatchEditorState() {
        val currentMode = displayMode
        if (currentMode == PanelDisplayMode.ONLY_EDITOR) {
            setState { copy(editorOnly = true) }
        } else if (currentMode == PanelDisplayMode.PANEL_EDITOR || currentMode == PanelDisplayMode.ONLY_PANEL) {
            setState { copy(editorOnly = false) }
        }
    }

    /**
     * The list and cache are captured now and handed to TemplateListCallback with the start time,
     * so a later switch of pair in showPanel does not change which pair this request was made for.
     */
    private fun requestTemplateList() {
        val startTime = System.currentTimeMillis()
        val items = activeTemplateItems
        val cache = templateCache
        // The cache's isNewTemplate flag picks the panel name, so the global cache and the default
        // cache ask for different panels.
        val panel = if (cache.isNewTemplate) "photo_text_new_text_template" else "tiktok_text_template"
        templateRepository.fetchPanelInfo(panel, "all", 0, TemplateListCallback(this, items, startTime, cache))
    }

    /**
     * Does nothing once the active list has items; an empty list always triggers a new request.
     */
    fun loadTemplatesIfEmpty() {
        if (activeTemplateItems.isEmpty()) {
            requestTemplateList()
        }
    }

    override fun onEditorOpened() {
        setState { copy(editorOpened = true) }
    }

    /**
     * Uses the current displayMode, so calling it before changeState has run uses the old mode's
     * rule.
     */
    override fun refreshPreviewRect() {
        dispatchPreviewRect(displayMode)
    }

    fun trackTemplateSelected() {
        setState { copy(templateSelected = true) }
    }

    /**
     * A pending selection is cleared first, so both pendingPosition and the published
     * selectedPosition are null before confirming.
     */
    fun onConfirm() {
        if (pendingPosition != null) {
            setPendingEffect(null, null)
            setState { copy(selectedPosition = null) }
        }
        val textStickerModel = getTextStickerModel()
        val isNewTemplate = textStickerModel != null && StickerUtils2.isNewTextTemplate(textStickerModel)
        // Confirming always reports a selection with "None" names.
        TemplateDependUtils.reportTemplateSelect(model, "None", "None", isMultiImage(), false, false, isNewTemplate)
        val useDefaultText = getTextStickerModel()?.textTemplateModel?.useDefaultText == true
        var renderByEffect = false
        val stickerModel = getTextStickerModel()
        // Effect rendering is chosen only when the sticker forces it and either its content came
        // from a template or the font cache is enabled; for example forceEffectRender true with
        // both of the others false still gives false.
        if (stickerModel != null && stickerModel.forceEffectRender &&
            (stickerModel.compatModel.richContentFromTemplate || FontCache.isEnabled())
        ) {
            renderByEffect = true
        }
        getTextPanelModel()?.setRenderByEffect(renderByEffect)
        val owner = isolateClipEditApi?.getComponent(ApplyOwner::class.java)
        applyOwner = owner
        owner?.confirmed = true
        // hintCleared is published only when the template used its default text, and always before
        // confirmed.
        if (useDefaultText) {
            setState { copy(hintCleared = true) }
        }
        setState { copy(confirmed = true) }
    }

    /**
     * Calls the base hide directly, skipping this class's override, so displayMode,
     * visibilityLiveData and the font fallback are not touched.
     */
    fun hideScene() {
        super.hide()
    }

    /**
     * Returns null whenever isTemplateClosed is true, including in CLOSE and NONE modes.
     */
    fun getModelIfActive(): VideoPublishEditModel? {
        if (isTemplateClosed()) {
            return null
        }
        return model
    }

    /**
     * An enabled template leaves through the panel model's template editor exit; every other case
     * leaves the editor with source "screen".
     */
    fun closeEditor() {
        val templateModel = getTextStickerModel()?.textTemplateModel
        if (templateModel != null && templateModel.enableTextTemplate) {
            getTextPanelModel()?.exitTemplateEditor()
            return
        }
        exitEditor("screen")
    }

    /**
     * Any missing link in the chain (stickers API, delegate, panel model, value) yields null.
     */
    fun getTextStickerModel(): TextStickerModel? {
        return getTextPanelModel()?.getStickerValue()?.value
    }

    override fun getReceiver(): SubscriberReceiver {
        return this
    }

    /**
     * changeState(CLOSE) runs the full dispatch sequence, and syncSelectedPosition skips its work
     * for CLOSE, so the selection stays as it was.
     */
    override fun hide() {
        visibilityLiveData.value = true
        changeState(PanelDisplayMode.CLOSE)
        setState { copy(panelVisible = false) }
        // Without a sticker model the state changes above still happen, and only the font step is
        // skipped.
        val textStickerModel = getTextStickerModel() ?: return
        if (textStickerModel.textTemplateModel.enableTextTemplate) {
            val fileName = textStickerModel.fontModel.fileName
            // The fallback runs only when the font's file name has no entry in the download
            // manager's font map.
            if (FontDownloadManager.getInstance().fontMap[fileName] == null) {
                // Fall back to the default font while keeping the selected indices.
                val fontModel = TextFontModel()
                val categoryIndex = FontSelectionCache.categoryIndex
                val itemIndex = FontSelectionCache.itemIndex
                FontSelectionCache.fontModel = fontModel
                FontSelectionCache.categoryIndex = categoryIndex
                FontSelectionCache.itemIndex = itemIndex
            }
        }
    }

    /**
     * The cast is to a nullable StickerDelegate, so a null delegate gives null, while a delegate
     * of another type throws ClassCastException.
     */
    fun getTextPanelModel(): TextPanelModel? {
        return (editStickerApi?.getStickerDelegate(StickerType.TEXT) as StickerDelegate?)?.getPanelModel()
    }

    override fun confirm() {
        onConfirm()
    }

    fun openTemplateDetail() {
        // Without a context nothing happens, neither routing nor the event.
        val context = ContextProvider3.getContext(parentScene) ?: return
        // Name and id default to empty strings when there is no template model, and they go into
        // the route as they are.
        val templateName = getTextStickerModel()?.textTemplateModel?.templateName ?: ""
        val templateId = getTextStickerModel()?.textTemplateModel?.templateEffectId ?: ""

        val routeUrl = buildString {
            append(TemplateSchemaProvider.getBaseSchema())
            append("&status_font_mode=light&loading_bg_color=1e1e1e&enable_prefetch=1")
            append("&template_name=").append(templateName)
            append("&template_id=").append(templateId)
        }

        // The route is opened before the click event is logged, so the event uses the sticker
        // model as it is after routing.
        SmartRouter.buildRoute(context, routeUrl).open()

        val textStickerModel = getTextStickerModel()
        // The flag is sent as 1 or 0 because the event params take it through putInt.
        val isNewTemplate = if (textStickerModel != null && StickerUtils2.isNewTextTemplate(textStickerModel)) 1 else 0
        val eventParams = TemplateDependUtils.baseParams(model, isMultiImage())
        eventParams.put("template", templateName)
        eventParams.put("template_id", templateId)
        eventParams.putInt(isNewTemplate, "is_new_text_template")
        EventTracker2.log("click_photo_text_template_l8_popup", eventParams.params)
    }

    /**
     * Marks the scene destroyed before ending sessions, so callbacks that check isTemplateClosed
     * after this point stop.
     */
    override fun onDestroy() {
        super.onDestroy()
        isDestroyed = true
        for (applyCostSession in applyCostSessions) {
            ApplyCostTracker.end(applyCostSession)
        }
        // Clearing after ending keeps a later endApplyCost from finding these sessions again.
        applyCostSessions.clear()
        // runCatching keeps any exception thrown while cancelling from leaving onDestroy.
        runCatching {
            applyJob?.cancel(null)
            for (job in pendingJobs) {
                job.cancel(null)
            }
        }
    }

    /**
     * Checks run from cheapest to costliest, and a destroyed scene, a missing activity or a
     * finishing context each count as closed whatever the mode.
     */
    fun isTemplateClosed(): Boolean {
        if (isDestroyed) {
            return true
        }
        if (parentScene.mActivity == null) {
            return true
        }
        if (ContextProvider3.isFinishing(parentScene)) {
            return true
        }
        return displayMode == PanelDisplayMode.NONE || displayMode == PanelDisplayMode.CLOSE
    }

    /**
     * Already cached effects are skipped, so repeated applies near the same position do not start
     * duplicate work.
     */
    private fun prefetchEffect(effect: Effect) {
        val cache = templateCache
        if (cache.getCached(effect.effectId) != null) {
            return
        }
        // The prefetch runs on the background dispatcher with the cache captured at call time, and
        // its handle is kept for cancellation in onDestroy.
        pendingJobs.add(
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(DispatcherProvider.background),
                null,
                null,
                PrefetchEffectTask(this, effect, cache, null),
                3,
            )
        )
    }

    /**
     * Only ONLY_PANEL publishes a rect or protection; every other mode turns previewProtected off.
     */
    private fun dispatchPreviewRect(targetMode: PanelDisplayMode) {
        if (targetMode == PanelDisplayMode.ONLY_PANEL) {
            // Without a sticker model in ONLY_PANEL, the method returns and previewProtected keeps
            // its earlier value.
            val textStickerModel = getTextStickerModel() ?: return
            val templateModel = textStickerModel.textTemplateModel
            if (templateModel != null && !templateModel.enableTextTemplate && !textStickerModel.forceEffectRender) {
                // Without a panel model the preview rect is an empty Rect.
                val previewRect = getTextPanelModel()?.getStickerRect() ?: Rect()
                setState { copy(previewRect = previewRect) }
            }
            val templateModel1 = textStickerModel.textTemplateModel
            // Precedence reads as (model present and enabled) or forced, so forceEffectRender
            // alone turns protection on even when the template model is null.
            if (templateModel1 != null && templateModel1.enableTextTemplate || textStickerModel.forceEffectRender) {
                setState { copy(previewProtected = true) }
            }
            return
        }
        setState { copy(previewProtected = false) }
    }

    /**
     * Three independent checks run in order: pin the first template on a plain panel open, pin the
     * entrance template when opened from the entrance, and locate the current template when asked.
     */
    private fun applyPinnedTemplate(request: PanelRequest2) {
        if (request.mode == PanelDisplayMode.ONLY_PANEL) {
            val textStickerModel = getTextStickerModel()
            if (textStickerModel != null) {
                val templateModel = textStickerModel.textTemplateModel
                // The first check needs ONLY_PANEL, a disabled template, a request not from the
                // entrance, and the pin setting turned on.
                if (templateModel != null && !templateModel.enableTextTemplate && !request.fromEntrance &&
                    PinTemplateSettings.isEnabled()
                ) {
                    val pinnedTemplate = PinnedTemplates.templates["pin_first"]
                    if (pinnedTemplate != null) {
                        // Caching the pinned template first lets later cache lookups, such as
                        // syncSelectedPosition or a second tap, find it by id.
                        templateCache.putCached(pinnedTemplate.effect.effectId, pinnedTemplate)
                        val currentText = getTextStickerModel()?.textStr
                        val isTextEmpty = currentText == null || currentText.isEmpty()
                        currentPair = Pair(0, 0)
                        // selectedEffectId is set directly rather than through setPendingEffect,
                        // so pendingPosition keeps its earlier value on this path.
                        templateCache.selectedEffectId = pinnedTemplate.effect.effectId
                        // Position (0, 0) matches currentPair just set, so the same-position check
                        // in applyTemplateToPanel passes; the empty-text result is passed as
                        // isCenterAt90.
                        applyTemplateToPanel(
                            this,
                            pinnedTemplate.effect,
                            Pair(0, 0),
                            pinnedTemplate.fontEffect,
                            pinnedTemplate.fontPath,
                            pinnedTemplate.templateText,
                            pinnedTemplate.templateExtra,
                            isTextEmpty,
                            false,
                            true,
                            pinnedTemplate.templateConfig,
                            false,
                            null,
                        )
                        setState { copy(pinFirstApplied = true) }
                        // After the first pin the method returns, so the entrance and locate
                        // checks do not run for this request.
                        return
                    }
                    // A missing "pin_first" entry only sets the flag and falls through to the
                    // later checks.
                    pinFirstPending = true
                }
            }
        }
        if (request.mode == PanelDisplayMode.ONLY_PANEL || request.mode == PanelDisplayMode.PANEL_EDITOR) {
            val textStickerModel = getTextStickerModel()
            if (textStickerModel != null) {
                val templateModel = textStickerModel.textTemplateModel
                // The entrance pin needs a disabled template and fromEntrance, so it never runs in
                // the same call as the first pin.
                if (templateModel != null && !templateModel.enableTextTemplate && request.fromEntrance) {
                    val pinnedTemplate = PinnedTemplates.templates["pin_entrance"]
                    if (pinnedTemplate != null) {
                        templateCache.putCached(pinnedTemplate.effect.effectId, pinnedTemplate)
                        val currentText = getTextStickerModel()?.textStr
                        val isTextEmpty = currentText == null || currentText.isEmpty()
                        currentPair = Pair(0, 0)
                        // Unlike the first pin, this path sets pendingPosition to (0, 0), so a
                        // later tap on (0, 0) returns early in selectTemplate until the pending
                        // selection is cleared.
                        setPendingEffect(currentPair, pinnedTemplate.effect.effectId)
                        applyTemplateToPanel(
                            this,
                            pinnedTemplate.effect,
                            Pair(0, 0),
                            pinnedTemplate.fontEffect,
                            pinnedTemplate.fontPath,
                            pinnedTemplate.templateText,
                            pinnedTemplate.templateExtra,
                            isTextEmpty,
                            true,
                            true,
                            pinnedTemplate.templateConfig,
                            false,
                            null,
                        )
                    }
                }
            }
        }
        // The locate check needs ONLY_PANEL, locateCurrent and an enabled template whose effect is
        // in the current cache; if either lookup fails the method returns.
        if (request.mode == PanelDisplayMode.ONLY_PANEL && request.locateCurrent) {
            val textStickerModel = getTextStickerModel()
            if (textStickerModel != null) {
                val templateModel = textStickerModel.textTemplateModel
                if (templateModel != null && templateModel.enableTextTemplate) {
                    val templateEffectId = getTextStickerModel()?.textTemplateModel?.templateEffectId ?: return
                    val cachedTemplate = templateCache.getCached(templateEffectId) ?: return
                    // (-1, -1) marks a selection with no known grid position, and the published
                    // scrollToSelected leaves the finding of the item to the state's subscribers.
                    currentPair = Pair(-1, -1)
                    setPendingEffect(currentPair, cachedTemplate.effect.effectId)
                    setState { copy(scrollToSelected = true) }
                }
            }
        }
    }

    /**
     * panelEditor is true only for PANEL_EDITOR, and textboxVisible is true only for ONLY_PANEL.
     */
    private fun dispatchEditorEntry(targetMode: PanelDisplayMode) {
        if (targetMode == PanelDisplayMode.PANEL_EDITOR) {
            setState { copy(panelEditor = true) }
        } else {
            setState { copy(panelEditor = false) }
        }

        if (targetMode == PanelDisplayMode.ONLY_PANEL) {
            setState { copy(textboxVisible = true) }
            return
        }
        setState { copy(textboxVisible = false) }
    }

    /**
     * Runs for every mode but CLOSE, before displayMode changes, and needs a template effect id;
     * without one it returns before touching the cache.
     */
    private fun syncSelectedPosition(targetMode: PanelDisplayMode) {
        if (targetMode != PanelDisplayMode.CLOSE) {
            val targetEffectId = getTextStickerModel()?.textTemplateModel?.templateEffectId ?: return
            val cache = templateCache
            cache.selectedEffectId = targetEffectId

            var locationPair: Pair<Int, Int>? = null
            // runCatching lets return@runCatching leave both loops at the first match, and it also
            // swallows any exception thrown while walking the categories.
            runCatching {
                val categories = cache.categoryItems
                for (i in 0 until categories.size()) {
                    val category = categories.keyAt(i)
                    // For each category key the item index is searched; for example key 3 holding
                    // [A, B, C] with target B gives (3, 1).
                    categories.valueAt(i).forEachIndexed { index, item ->
                        if (item.effect.effectId == targetEffectId) {
                            locationPair = Pair(category, index)
                            return@runCatching
                        }
                    }
                }
            }
            val foundPair = locationPair
            // When nothing matches, selectedPosition in state keeps its old value, but
            // pendingPosition still becomes null in setPendingEffect.
            if (foundPair != null) {
                setState { copy(selectedPosition = foundPair) }
            }
            setPendingEffect(foundPair, targetEffectId)
        }
    }

    fun setPendingTemplate(pair: Pair<Int, String>) {
        pendingTemplate = pair
    }

    /**
     * While the template shows a hint, typed text is not published, so the hint is not replaced in
     * state.
     */
    override fun updateText(value: String) {
        val templateModel = getTextStickerModel()?.textTemplateModel
        if (templateModel != null && templateModel.isHint) {
            return
        }
        setState { copy(inputText = value) }
    }

    /**
     * Removing before ending keeps onDestroy from ending the same session a second time; a null
     * session is ignored.
     */
    fun endApplyCost(applyCostSession: ApplyCostSession?) {
        applyCostSession ?: return
        applyCostSessions.remove(applyCostSession)
        ApplyCostTracker.end(applyCostSession)
    }

    /**
     * Steps run in a fixed order: position sync, optional previous-mode record, mode write, then
     * the dispatch helpers, which read the new displayMode.
     */
    fun changeState(targetMode: PanelDisplayMode) {
        syncSelectedPosition(targetMode)
        val previousMode = displayMode
        // previousMode is published only when leaving CLOSE for another mode.
        if (previousMode == PanelDisplayMode.CLOSE && targetMode != PanelDisplayMode.CLOSE) {
            setState { copy(previousMode = displayMode) }
        }
        displayMode = targetMode
        setState { copy(displayMode = targetMode) }
        dispatchPreviewRect(targetMode)
        dispatchEditorEntry(targetMode)
        dispatchTemplateState()
        dispatchPreviewRect(targetMode)
        dispatchEditorState()
        dispatchTemplateEnabled()
    }

    fun updatePanelText(text: String) {
        getTextPanelModel()?.setPanelText(text)
    }

    /**
     * failedPosition is always published, and a scroll back to currentPair is posted only when the
     * skipped position is still the current one.
     */
    fun onTemplateSkipped(location: Pair<Int, Int>) {
        setState { copy(failedPosition = location) }
        if (TextTemplateTools.isSamePosition(location, currentPair)) {
            // The zero-delay post runs the scroll on a later main-thread turn rather than inside
            // this call.
            MainHandler3.postDelayed(0L) { setState { copy(scrollTarget = currentPair) } }
        }
    }

    fun <VM1 : JediViewModel<S1>, S1 : JediState> getState(viewModel: VM1): S1 {
        return JediSelectHelper.getState(this, viewModel)
    }

    /**
     * A user toggle moves ONLY_PANEL to PANEL_EDITOR; a non-user toggle moves PANEL_EDITOR back to
     * ONLY_PANEL; every other pair of mode and flag does nothing.
     */
    fun toggleEditor(fromUser: Boolean) {
        if (fromUser) {
            if (displayMode == PanelDisplayMode.ONLY_PANEL) {
                changeState(PanelDisplayMode.PANEL_EDITOR)
            }
        } else if (displayMode == PanelDisplayMode.PANEL_EDITOR) {
            changeState(PanelDisplayMode.ONLY_PANEL)
            return
        }
    }

    fun exitEditor(source: String) {
        getTextPanelModel()?.exitEditor(source)
    }

    override fun setTextEditing(editing: Boolean) {
        getTextPanelModel()?.setTextEditing(editing)
    }

    override fun switchMode(targetMode: PanelDisplayMode) {
        changeState(targetMode)
    }

    override fun showPanel(request: PanelRequest2) {
        val stickerModel = getTextStickerModel()
        // The default pair is chosen only when a sticker exists, is not a new text template and
        // has templates enabled; a missing sticker or any other case uses the global pair.
        if (stickerModel != null && !StickerUtils2.isNewTextTemplate(stickerModel) &&
            stickerModel.textTemplateModel.enableTextTemplate
        ) {
            templateCache = defaultCache
            activeTemplateItems = defaultItems
        } else {
            templateCache = globalEffectList
            activeTemplateItems = globalTemplateItems
        }
        pendingPairHolder = request
        // Progress is paused for every request, including restore requests.
        imageProgressApi?.pause(false)

        // A restore only publishes the request and returns before any text, mode or list change.
        if (request.isRestore) {
            setState { copy(request = request) }
            return
        }

        // Runs only when the panel model has text; an enabled template that uses default text
        // publishes its default text, or an empty string when that is null, in place of the panel
        // text.
        getTextPanelModel()?.getText()?.let { currentText ->
            val templateModel = getTextStickerModel()?.textTemplateModel
            if (templateModel != null && templateModel.enableTextTemplate &&
                getTextStickerModel()?.textTemplateModel?.useDefaultText == true
            ) {
                val fallbackDefaultText = getTextStickerModel()?.textTemplateModel?.defaultText ?: ""
                updateText(fallbackDefaultText)
            } else {
                updateText(currentText)
            }
        }

        val previousMode = displayMode
        // Computed before any mode change, so it is true only when the panel was CLOSE and the
        // request opens it.
        val shouldShowPanel = previousMode == PanelDisplayMode.CLOSE && request.mode != PanelDisplayMode.CLOSE
        // Going from editor-only to panel-only takes a short path that skips list loading, pinned
        // templates and the base show.
        if (previousMode == PanelDisplayMode.ONLY_EDITOR && request.mode == PanelDisplayMode.ONLY_PANEL) {
            onEditorOpened()
            changeState(PanelDisplayMode.ONLY_PANEL)
            return
        }
        if (previousMode == PanelDisplayMode.PANEL_EDITOR) {
            MainHandler3.postDelayed(0L) { setTextEditing(false) }
        }
        // A request for the mode already shown stops here, after the text sync and any posted
        // editing change.
        if (displayMode == request.mode) {
            return
        }
        // Tab index 0 is never published, so the state keeps its previous tab in that case.
        if (request.tabIndex != 0) {
            setState { copy(tabIndex = request.tabIndex) }
        }
        setState { copy(selectedEffectId = templateCache.selectedEffectId) }
        setState { copy(isNewTemplate = templateCache.isNewTemplate) }
        if (activeTemplateItems.isEmpty()) {
            requestTemplateList()
        } else {
            val templateList = getCurrentState().templateList
            // The != check uses list equality, so a list with the same items is not published
            // again.
            if (templateList?.value != activeTemplateItems) {
                setState { copy(templateList = ListValueHolder(activeTemplateItems)) }
            }
        }
        // changeState must run before applyPinnedTemplate, because setPendingEffect there
        // refreshes the preview rect using the new displayMode.
        changeState(request.mode)
        applyPinnedTemplate(request)
        if (activeTemplateItems.isNotEmpty() && hasPendingShow) {
            MainHandler3.postDelayed(0L) { setState { copy(scrollTarget = currentPair) } }
        }
        if (request.mode == PanelDisplayMode.ONLY_EDITOR) {
            setState { copy(keyboardRequested = true) }
        }
        super.show()
        if (shouldShowPanel) {
            setState { copy(panelShown = true) }
        }
        visibilityLiveData.value = false
        // Text editing is turned on, by a posted call, for every shown mode but ONLY_PANEL.
        if (displayMode == PanelDisplayMode.ONLY_PANEL) {
            return
        }
        MainHandler3.postDelayed(0L) { setTextEditing(true) }
    }

    override fun onEnterText(location: String, isNewTemplate: Boolean) {
        val eventParams = TemplateDependUtils.baseParams(model, isMultiImage())
        eventParams.put("location", location)
        eventParams.putInt(if (isNewTemplate) 1 else 0, "is_new_text_template")
        EventTracker2.log("enter_text_in_text_editor", eventParams.params)
    }

    /**
     * A null effect id is stored as an empty selected id, and the preview rect is refreshed for
     * the current mode each time.
     */
    fun setPendingEffect(location: Pair<Int, Int>?, effectId: String?) {
        pendingPosition = location
        templateCache.selectedEffectId = effectId ?: ""
        refreshPreviewRect()
    }

    /**
     * Runs block on the state returned by viewModel1.y53(), unlike the other overloads, which
     * forward to the helpers.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : JediState, R> withState(viewModel1: VM1, block: (S1) -> R): R {
        return block(viewModel1.y53())
    }

    fun <M1 : SubstateSelector<S1, PROP1>, PROP1 : JediState, S1 : JediState, R> withSubstate(
        substate1: M1,
        block: (PROP1) -> R,
    ): R {
        return JediStateHelper.withSubstate(substate1, block)
    }

    override fun <S : JediState> subscribe(
        viewModel: JediViewModel<S>,
        config: SubscribeConfig3<S>,
        subscriber: SubscriberReceiver.(S) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.subscribe(this, viewModel, config, subscriber)
    }

    fun <VM1 : JediViewModel<S1>, S1 : JediState, VM2 : JediViewModel<S2>, S2 : JediState, R> withState(
        viewModel1: VM1,
        viewModel2: VM2,
        block: (S1, S2) -> R,
    ): R {
        return JediStateHelper.withState(viewModel1, viewModel2, block)
    }

    fun <M1 : SubstateSelector<S1, PROP1>, PROP1 : JediState, S1 : JediState,
        M2 : SubstateSelector<S2, PROP2>, PROP2 : JediState, S2 : JediState, R> withSubstate(
        substate1: M1,
        substate2: M2,
        block: (PROP1, PROP2) -> R,
    ): R {
        return JediStateHelper.withSubstate(substate1, substate2, block)
    }

    override fun <S : JediState, A> selectNonNullSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig3<StateTuple1<A>>,
        subscriber: ReceiverOwner.(A) -> Unit,
    ) {
        JediSelectHelper.selectNonNullSubscribe(this, viewModel, prop1, config, subscriber)
    }

    override fun <S : JediState, A> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscribeConfig3<StateTuple1<A>>,
        subscriber: SubscriberReceiver.(A) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, config, subscriber)
    }

    override fun <S : JediState, A> subscribeEvent(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, JediEvent<A>>,
        config: SubscribeConfig3<StateTuple1<JediEvent<A>>>,
        subscriber: ReceiverOwner.(A) -> Unit,
    ) {
        JediSelectHelper.subscribeEvent(this, viewModel, prop1, config, subscriber)
    }

    fun <VM1 : JediViewModel<S1>, S1 : JediState, VM2 : JediViewModel<S2>, S2 : JediState,
        VM3 : JediViewModel<S3>, S3 : JediState, R> withState(
        viewModel1: VM1,
        viewModel2: VM2,
        viewModel3: VM3,
        block: (S1, S2, S3) -> R,
    ): R {
        return JediStateHelper.withState(viewModel1, viewModel2, viewModel3, block)
    }

    fun <M1 : SubstateSelector<S1, PROP1>, PROP1 : JediState, S1 : JediState,
        M2 : SubstateSelector<S2, PROP2>, PROP2 : JediState, S2 : JediState,
        M3 : SubstateSelector<S3, PROP3>, PROP3 : JediState, S3 : JediState, R> withSubstate(
        substate1: M1,
        substate2: M2,
        substate3: M3,
        block: (PROP1, PROP2, PROP3) -> R,
    ): R {
        return JediStateHelper.withSubstate(substate1, substate2, substate3, block)
    }

    /**
     * Two early returns: the tap is on the pending position, or it repeats the selected effect
     * while the template is showing a hint.
     */
    fun selectTemplate(
        effectItem: Pair<Int, Int>,
        templateItem: TemplateEffectItem,
        isCenterAt90: Boolean,
        isCenterAt00: Boolean,
        isGravityCenter: Boolean,
    ) {
        val pending = pendingPosition
        if (pending != null && pending.first == effectItem.first && pending.second == effectItem.second) {
            return
        }
        if (templateCache.selectedEffectId == templateItem.effect.effectId) {
            val templateModel = getTextStickerModel()?.textTemplateModel
            if (templateModel != null && templateModel.isHint) {
                return
            }
        }
        // A session is kept only when the tracker returns one; a null session goes through the
        // rest of the flow, where ending it does nothing.
        val applyCostSession = ApplyCostTracker.start("text_template")
        if (applyCostSession != null) {
            applyCostSessions.add(applyCostSession)
        }

        // currentPair is set before any apply or download, so results for older taps fail the
        // same-position check; for example, after tapping (1, 2) uncached and then (1, 3) cached,
        // a result for (1, 2) that later reaches applyTemplateToPanel is marked expired.
        currentPair = effectItem
        val cachedItem = templateCache.getCached(templateItem.effect.effectId)
        if (cachedItem != null) {
            applyTemplateToPanel(
                this,
                cachedItem.effect,
                effectItem,
                cachedItem.fontEffect,
                cachedItem.fontPath,
                cachedItem.templateText,
                cachedItem.templateExtra,
                isCenterAt90,
                isCenterAt00,
                isGravityCenter,
                cachedItem.templateConfig,
                false,
                applyCostSession,
            )
            return
        }
        // loadingPosition is published only on the download path, and the download callback gets
        // the tap's start time, flags and cost session.
        setState { copy(loadingPosition = effectItem) }
        val startTime = System.currentTimeMillis()
        templateRepository.fetchEffect(
            templateItem.effect,
            EffectDownloadCallback(this, startTime, templateItem, effectItem, isCenterAt90, isCenterAt00, isGravityCenter, applyCostSession),
        )
    }

    override fun onPanelListLoaded(success: Boolean, duration: Long, panel: String, errorMessage: String, isNewTemplate: Boolean) {
        TemplateDependUtils.reportPanelListLoaded(model, success, duration, panel, errorMessage, isNewTemplate)
    }

    /**
     * Looks up the template's font by id and hands both effects to the apply step, or applies at
     * once when the template names no font.
     */
    fun loadTemplateFont(
        effect: Effect,
        effectItem: Pair<Int, Int>,
        isCenterAt90: Boolean,
        isCenterAt00: Boolean,
        isGravityCenter: Boolean,
    ) {
        // toMutableMap makes a new map, so adding "panel" does not change the provider's common
        // params.
        val requestParams = RequestParamProvider.instance.getCommonParams().toMutableMap()
        val fontEffectId = TextTemplateTools.getFontEffectId(effect)
        requestParams["panel"] = "text_template_typeface"
        if (fontEffectId.isEmpty()) {
            // With no font id, the apply goes ahead with no font effect, empty text and origin
            // name, and no cost session.
            launchTemplateApply(effect, effectItem, null, "", isCenterAt90, isCenterAt00, isGravityCenter, "", null)
            return
        }
        val startTime = System.currentTimeMillis()
        templateRepository.fetchEffectsByIds(
            mutableListOf(fontEffectId),
            requestParams,
            TypefaceFetchCallback(this, startTime, fontEffectId, effect, effectItem, isCenterAt90, isCenterAt00, isGravityCenter),
        )
    }

    override fun <S : JediState, A, B> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscribeConfig3<StateTuple2<A, B>>,
        subscriber: SubscriberReceiver.(A, B) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, prop2, config, subscriber)
    }

    fun <VM1 : JediViewModel<S1>, S1 : JediState, VM2 : JediViewModel<S2>, S2 : JediState,
        VM3 : JediViewModel<S3>, S3 : JediState, VM4 : JediViewModel<S4>, S4 : JediState, R> withState(
        viewModel1: VM1,
        viewModel2: VM2,
        viewModel3: VM3,
        viewModel4: VM4,
        block: (S1, S2, S3, S4) -> R,
    ): R {
        return JediStateHelper.withState(viewModel1, viewModel2, viewModel3, viewModel4, block)
    }

    fun <M1 : SubstateSelector<S1, PROP1>, PROP1 : JediState, S1 : JediState,
        M2 : SubstateSelector<S2, PROP2>, PROP2 : JediState, S2 : JediState,
        M3 : SubstateSelector<S3, PROP3>, PROP3 : JediState, S3 : JediState,
        M4 : SubstateSelector<S4, PROP4>, PROP4 : JediState, S4 : JediState, R> withSubstate(
        substate1: M1,
        substate2: M2,
        substate3: M3,
        substate4: M4,
        block: (PROP1, PROP2, PROP3, PROP4) -> R,
    ): R {
        return JediStateHelper.withSubstate(substate1, substate2, substate3, substate4, block)
    }

    override fun onEffectDownloaded(
        success: Boolean,
        duration: Long,
        fromCache: Boolean,
        effectId: String,
        isNewTemplate: Boolean,
        errorMessage: String,
    ) {
        TemplateDependUtils.reportEffectDownloaded(duration, model, effectId, errorMessage, success, fromCache, isNewTemplate)
    }

    override fun <S : JediState, T> asyncSubscribe(
        viewModel: JediViewModel<S>,
        prop: KProperty1<S, AsyncResult<T>>,
        config: SubscribeConfig3<StateTuple1<AsyncResult<T>>>,
        onError: SubscriberReceiver.(Throwable) -> Unit,
        onLoading: SubscriberReceiver.() -> Unit,
        onSuccess: SubscriberReceiver.(T) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.asyncSubscribe(this, viewModel, prop, config, onError, onLoading, onSuccess)
    }

    /**
     * The handle is returned to the caller and is not stored in pendingJobs or applyJob here.
     */
    fun startTemplateJob(
        effect: Effect,
        effectItem: Pair<Int, Int>,
        isCenterAt90: Boolean,
        isCenterAt00: Boolean,
        isGravityCenter: Boolean,
        applyCostSession: ApplyCostSession?,
    ): TaskHandle {
        return CoroutineLauncher.launch(
            CoroutineScopeFactory.create(DispatcherProvider.background),
            null,
            null,
            TemplateDownloadTask(this, effect, effectItem, isCenterAt90, isCenterAt00, isGravityCenter, applyCostSession, null),
            3,
        )
    }

    override fun <S : JediState, A, B, C> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscribeConfig3<StateTuple3<A, B, C>>,
        subscriber: SubscriberReceiver.(A, B, C) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, prop2, prop3, config, subscriber)
    }

    override fun onResourceFetched(
        success: Boolean,
        duration: Long,
        fromCache: Boolean,
        effectId: String,
        errorMessage: String,
        isNewTemplate: Boolean,
    ) {
        TemplateDependUtils.reportResourceFetched(duration, model, effectId, errorMessage, success, fromCache, isNewTemplate)
    }

    fun <VM1 : JediViewModel<S1>, S1 : JediState, VM2 : JediViewModel<S2>, S2 : JediState,
        VM3 : JediViewModel<S3>, S3 : JediState, VM4 : JediViewModel<S4>, S4 : JediState,
        VM5 : JediViewModel<S5>, S5 : JediState, R> withState(
        viewModel1: VM1,
        viewModel2: VM2,
        viewModel3: VM3,
        viewModel4: VM4,
        viewModel5: VM5,
        block: (S1, S2, S3, S4, S5) -> R,
    ): R {
        return JediStateHelper.withState(viewModel1, viewModel2, viewModel3, viewModel4, viewModel5, block)
    }

    fun <M1 : SubstateSelector<S1, PROP1>, PROP1 : JediState, S1 : JediState,
        M2 : SubstateSelector<S2, PROP2>, PROP2 : JediState, S2 : JediState,
        M3 : SubstateSelector<S3, PROP3>, PROP3 : JediState, S3 : JediState,
        M4 : SubstateSelector<S4, PROP4>, PROP4 : JediState, S4 : JediState,
        M5 : SubstateSelector<S5, PROP5>, PROP5 : JediState, S5 : JediState, R> withSubstate(
        substate1: M1,
        substate2: M2,
        substate3: M3,
        substate4: M4,
        substate5: M5,
        block: (PROP1, PROP2, PROP3, PROP4, PROP5) -> R,
    ): R {
        return JediStateHelper.withSubstate(substate1, substate2, substate3, substate4, substate5, block)
    }

    override fun onTemplateApplied(
        success: Boolean,
        duration: Long,
        fromCache: Boolean,
        isNewTemplate: Boolean,
        effectId: String,
        templateName: String,
        errorMessage: String,
    ) {
        TemplateDependUtils.reportTemplateApplied(model, success, duration, fromCache, isNewTemplate, effectId, templateName, errorMessage)
    }

    override fun <S : JediState, A, B, C, D> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscribeConfig3<StateTuple4<A, B, C, D>>,
        subscriber: SubscriberReceiver.(A, B, C, D) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, prop2, prop3, prop4, config, subscriber)
    }

    override fun <S : JediState, A, B, C, D, E> selectSubscribe(
        viewModel: JediViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscribeConfig3<StateTuple5<A, B, C, D, E>>,
        subscriber: SubscriberReceiver.(A, B, C, D, E) -> Unit,
    ): Disposable2 {
        return JediSubscribeHelper.selectSubscribe(this, viewModel, prop1, prop2, prop3, prop4, prop5, config, subscriber)
    }

    /**
     * Every result is either a launched background apply task or, when the scene is closed, an
     * ended cost session.
     */
    fun launchTemplateApply(
        effect: Effect,
        effectItem: Pair<Int, Int>,
        currentEffect: Effect?,
        currentText: String?,
        isCenterAt90: Boolean,
        isCenterAt00: Boolean,
        isGravityCenter: Boolean,
        originName: String,
        applyCostSession: ApplyCostSession?,
    ) {
        if (isTemplateClosed()) {
            endApplyCost(applyCostSession)
            return
        }
        // New-format templates go to OnlineTemplatePanelDelegate; the rest go to
        // LegacyTemplateApplyTask, whose arguments start with currentText rather than the scene.
        if (TextTemplateTools.isNewTemplate(effect)) {
            applyJob = CoroutineLauncher.launch(
                CoroutineScopeFactory.create(DispatcherProvider.background),
                null,
                null,
                OnlineTemplatePanelDelegate(
                    this,
                    effect,
                    currentEffect,
                    currentText,
                    originName,
                    effectItem,
                    isCenterAt90,
                    isCenterAt00,
                    isGravityCenter,
                    applyCostSession,
                    null,
                ),
                3,
            )
            return
        }
        applyJob = CoroutineLauncher.launch(
            CoroutineScopeFactory.create(DispatcherProvider.background),
            null,
            null,
            LegacyTemplateApplyTask(
                currentText,
                effect,
                this,
                currentEffect,
                effectItem,
                isCenterAt90,
                isCenterAt00,
                isGravityCenter,
                applyCostSession,
                null,
            ),
            3,
        )
    }

    /**
     * Always false, so every event and report from this scene marks the content as single-image.
     */
    private fun isMultiImage(): Boolean {
        return false
    }

    fun setCategoryIndex(index: Int) {}

    override fun getLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getLifecycleOwnerHolder(): LifecycleOwnerProvider {
        return this
    }

    override fun getReceiverHolder(): ReceiverProvider<SubscriberReceiver> {
        return this
    }

    override fun getUniqueOnlyGlobal(): Boolean {
        return true
    }

    override fun onPanelInit() {}

    companion object {

        /**
         * Shared last step for pinned, cached and downloaded templates: it checks the font and the
         * scene, prefetches nearby items, and applies only when position still matches
         * scene.currentPair.
         */
        @JvmStatic
        fun applyTemplateToPanel(
            scene: TextTemplateScene,
            template: Effect,
            position: Pair<Int, Int>,
            fontEffect: Effect?,
            fontPath: String,
            templateText: String,
            templateExtra: String,
            isCenterAt90: Boolean,
            isCenterAt00: Boolean,
            isGravityCenter: Boolean,
            templateConfig: String,
            resetWhenEmpty: Boolean,
            applyCostSession: ApplyCostSession?,
        ) {
            // A legacy template with no font path cannot be applied, so the position is reported
            // as skipped and its session ended.
            if (fontPath.isEmpty() && !TextTemplateTools.isNewTemplate(template)) {
                scene.onTemplateSkipped(position)
                scene.endApplyCost(applyCostSession)
                return
            }
            if (scene.isTemplateClosed()) {
                scene.endApplyCost(applyCostSession)
                return
            }
            // Prefetch the next two templates of the same category.
            val nextItems = scene.templateCache.categoryItems.get(position.first)
            // For example, position (2, 4) prefetches items 5 and 6 under category key 2 when they
            // exist; missing indexes are skipped by getOrNull.
            nextItems?.getOrNull(position.second + 1)?.effect?.let { scene.prefetchEffect(it) }
            val nextItems2 = scene.templateCache.categoryItems.get(position.first)
            nextItems2?.getOrNull(position.second + 2)?.effect?.let { scene.prefetchEffect(it) }

            if (TextTemplateTools.isSamePosition(scene.currentPair, position)) {
                // The category name comes from activeTemplateItems at index position.first; for
                // (-1, -1) or an index out of range it is an empty string.
                val category = scene.activeTemplateItems.getOrNull(position.first)
                TemplateDependUtils.reportTemplateSelect(
                    scene.model,
                    category?.name ?: "",
                    template.name,
                    scene.isMultiImage(),
                    isCenterAt00,
                    isGravityCenter,
                    TextTemplateTools.isNewTemplate(template),
                )
                if (TextTemplateTools.shouldShowPopup(template)) {
                    val isNewTemplate = if (TextTemplateTools.isNewTemplate(template)) 1 else 0
                    val eventParams = TemplateDependUtils.baseParams(scene.model, scene.isMultiImage())
                    eventParams.put("template", template.name)
                    eventParams.put("template_id", template.effectId)
                    eventParams.putInt(isNewTemplate, "is_new_text_template")
                    EventTracker2.log("photo_text_template_l8_popup", eventParams.params)
                }
                var categoryIndex = position.first
                // Pinned templates record category 0 whatever position they were applied from.
                if (scene.templateCache.isPinned(template.effectId)) {
                    categoryIndex = 0
                }
                val fontModel = if (fontEffect != null) TextFontModels.fromEffect(fontEffect, fontPath) else null
                val textPanelModel = scene.getTextPanelModel()
                // Without a panel model nothing is applied, and the session is ended here.
                if (textPanelModel == null) {
                    scene.endApplyCost(applyCostSession)
                    return
                }
                val stickerIndex = textPanelModel.getStickerIndex()
                val unzipPath = template.unzipPath
                val isNewTemplate = TextTemplateTools.isNewTemplate(template)
                val fontEffectId = fontEffect?.effectId ?: ""
                val templateEffectId = template.effectId ?: ""
                // The resource id is sent only when its setting is on; otherwise it is an empty
                // string.
                val resourceId = (if (TemplateResourceIdSetting.isEnabled()) template.resourceId else null) ?: ""
                val templateName = template.name ?: ""
                val showPopup = TextTemplateTools.shouldShowPopup(template)
                // The empty-text check runs only when resetWhenEmpty is set; otherwise the
                // template treats the text as non-empty.
                val isTextEmpty = if (resetWhenEmpty) {
                    scene.getTextStickerModel()?.textStr.isNullOrEmpty()
                } else {
                    false
                }
                val editable = TextTemplateTools.isEditableTemplate(template)
                val textTemplateModel = TextTemplateModel(
                    unzipPath, true, isNewTemplate, isTextEmpty, templateText, false, false, false, fontEffectId,
                    fontPath, templateEffectId, showPopup, isCenterAt90, templateName, templateExtra, categoryIndex, null,
                    false, false, false, false, null, templateConfig, resetWhenEmpty, editable, 0, null, null, false,
                    resourceId,
                )
                // The session travels on the template model and this path does not end it.
                textTemplateModel.applyCostSession = applyCostSession
                textPanelModel.applyTemplate(true, stickerIndex, textTemplateModel, fontModel) {
                    // appliedTemplateId and selectedPosition are published only from the panel
                    // model's completion callback, not when applyTemplate is called.
                    scene.setState { copy(appliedTemplateId = template.effectId, selectedPosition = position) }
                }
                return
            }
            // A stale result ends its session and publishes expiredPosition instead of changing
            // the sticker.
            scene.endApplyCost(applyCostSession)
            scene.setState { copy(expiredPosition = position) }
        }
    }
}
