/*
 * Connects an auto-cut editing panel to the editing page. Setters and UI callbacks are forwarded
 * into state updates through sendEffect, sendAction and sendActionAsync, and queries about
 * per-theme download and processing progress are answered here. Most methods first reach a working
 * component through loadingHandler(), cancelHandler() or themeHandler(), then act on the
 * autoCutModel inside that component's active creative model. The fields are shared state:
 * renderActive is the reentry guard for showExitConfirm, and autoCutCacheData is the last
 * generated result, which finishAutoCut records and showExitConfirm turns into an exit index.
 * finishAutoCut is the cancel path: it stops a loading theme, reports the cancel, records the last
 * generation, then either defers to a paused-finish controller or hides the panel.
 */
package app.ui

import android.graphics.Rect
import base.BaseComponent
import com.ss.android.ugc.aweme.autocut.AutoCutHelper
import com.ss.android.ugc.aweme.creative.model.AutoCutMediaModel
import com.ss.android.ugc.aweme.creative.model.AutoCutThemeData
import com.ss.android.ugc.aweme.image.switchmode.payload.AutoCutReturn
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialog
import com.ss.android.ugc.aweme.services.uikit.CreativeLoadingDialogBuilder
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.tools.view.uikit.factory.CreativeDialogWrapper
import kotlin.text.b0
import org.json.JSONObject

/**
 * Implements both EditAutoCutView and AutoCutEditDelegate, so the same object is the view and the
 * target of the delegate callbacks overridden below.
 */
class AutoCutComponent(
    val serviceContainer: DiContainer,
    val parentScene: ParentScene,
) : BaseComponent<EditAutoCutView, AutoCutViewState, AutoCutUiState, AutoCutEffect>(),
    EditAutoCutView, AutoCutEditDelegate {

    /**
     * Assigned only through setStateListener and null until then.
     */
    var clickExitCallback: EditPageController? = null
    /**
     * When this is null, finishAutoCut records -1 for model and image, and showExitConfirm uses -1
     * as the exit index.
     */
    var autoCutCacheData: AutoCutCacheData? = null
    var isEditingPhotoMode2 = false
    /**
     * Filled by setCoverPath with the chosen template id and two false flags.
     */
    var autoCutPendingArgs: AutoCutRequest? = null
    /**
     * Written by setProcessing and by showExitConfirm; while it is true, showExitConfirm does
     * nothing, so a second exit dialog cannot open.
     */
    var renderActive = false
    var photoModeState: PhotoModeState? = null
    var progressDialog: CreativeLoadingDialog? = null
    /**
     * While this is false, finishAutoCut may call exitEdit for sessions started from
     * "music_detail".
     */
    var autoCutObserverDetached = false
    /**
     * Holds the last list passed to setMediaList.
     */
    var autoCutContext: List<AutoCutMediaModel>? = null

    /**
     * The dialog shows progress, cannot be dismissed with back, and has a visible cancel view
     * whose click runs update. It is stored in the component's progressDialog before it is shown,
     * so other code can reach it later.
     */
    override fun showLoadingDialog(update: () -> Unit) {
        val component = loadingHandler().component
        val activity = component.getActivity()
        val builder = CreativeLoadingDialogBuilder()
        builder.showProgress(true)
        builder.backCanCancel(false)
        builder.cancelViewVisibleType(CreativeLoadingDialogBuilder.CancelType.VISIBLE)
        val message = component.getLoadingMessage()
        builder.loadingMessage(message ?: "")
        builder.clickCancelListener { update() }
        // The stored dialog is cast to CreativeDialogWrapper to show it; the cast throws if
        // createLoadingDialog returns any other type.
        component.progressDialog = CreativeUiKit.createLoadingDialog(activity, 1101, builder)
        (component.progressDialog as CreativeDialogWrapper).show()
    }

    fun finishAutoCut(dismissPage: Boolean) {
        val currentEff = cancelHandler().component
        val applyingId = currentEff.getApplyingThemeId()
        // Theme cleanup runs only while a theme is being applied; finishLoad with RESET then runs
        // whatever that theme's state is.
        if (applyingId != null) {
            val themeState = currentEff.getUiState().themeStates[applyingId]
            // A theme still in LOADING also gets the panel's onCreateDialog and stopUploadService
            // before it is finished.
            if (themeState?.performAction == AutoCutPopupState.LOADING) {
                val curManager = currentEff.getAutoCutPanel()
                curManager?.onCreateDialog()
                currentEff.stopUploadService()
            }
            currentEff.finishLoad(applyingId, true, AutoCutPageStackType.RESET)
        }
        val autoCutModel = currentEff.getActiveCap().creativeModel.autoCutModel
        val isSoundSync = AutoCutListHelper.convertToSource(autoCutModel.curSource) == AutoCutSource.SOUND_SYNC
        val cur = AutoCutThemeHelper.findRecoveryCode(currentEff.getAutoCutView(), autoCutModel.curIndexFromSource, AutoCutListHelper.convertToSource(autoCutModel.curSource))
        val musicId = cur?.musicId
        // sourceIndex is zero-based and the reported position is one-based, e.g. sourceIndex 2 is
        // reported as "3".
        var index = AutoCutThemeHelper.sourceIndex(currentEff.getAutoCutView(), autoCutModel.curIndexFromSource, AutoCutListHelper.convertToSource(autoCutModel.curSource))
        index += 1
        // Example: with themes A(cat X), B(cat Y), C(cat X) and cur = C, index starts at 1, A
        // raises it to 2, B is skipped, and the loop stops at C, giving "2".
        if (cur != null && cur.category != null) {
            // Position is counted among the themes of the same category
            index = 1
            for (theme in currentEff.getAutoCutView()) {
                if (theme == cur) {
                    break
                }
                if (theme.category == cur.category) {
                    index++
                }
            }
        }
        // Pure image mode in slideshow reports the slideshow template value; pure image mode with
        // no photo mode reports null; every other case reports the model's curTemplateType.
        val templateType = if (AutoCutModeChecker.isPureImageMode(currentEff.getActiveCap()) && currentEff.photoModeState == PhotoModeState.SLIDESHOW) {
            SlideshowTemplateType.SLIDESHOW_TEMPLATE.value
        } else if (AutoCutModeChecker.isPureImageMode(currentEff.getActiveCap()) && currentEff.photoModeState == PhotoModeState.NONE) {
            null
        } else {
            autoCutModel.curTemplateType
        }
        val curMediaList = currentEff.getCurMediaList()
        val enterMethod = currentEff.getEnterMethodName()
        val shootWay = currentEff.getActiveCap().mShootWay
        val creationId = currentEff.getActiveCap().creationId
        val templateName = AutoCutHelper.getThemeName(autoCutModel.curIndexFromSource, autoCutModel, AutoCutListHelper.convertToSource(autoCutModel.curSource))
        val finalTemplatePosition = index.toString()
        // Reported as 1 only when curIndexFromSource is 0, otherwise 0.
        val isInEditor = if (autoCutModel.curIndexFromSource == 0) 1 else 0
        val templateFrom = AutoCutHelper.getReuseMusicType(autoCutModel, null, null)
        val origin = currentEff.getActiveCap().origin
        val curAlgSource = ModelSaver.getSaveKey(currentEff.getActiveCap(), AutoCutListHelper.convertToSource(autoCutModel.curSource), null)
        val curTemplateId = autoCutModel.curTemplateId
        val taskId = autoCutModel.taskId
        val multidraftTitleList = currentEff.getCachedThemes()
        val curRecommendTitleList = multidraftTitleList?.get(Pair(autoCutModel.curIndexFromSource, AutoCutListHelper.convertToSource(autoCutModel.curSource)))
        val curTemplateGroupId = autoCutModel.curTemplateGroupId
        val curTemplateTag = autoCutModel.curTemplateTag
        val categoryTag = AutoCutCategoryUtils.getCategoryTag(currentEff.getActiveCap())
        val categoryName = cur?.category?.categoryName
        val categoryKey = cur?.category?.categoryKey
        // The action string is fixed to "cancel"; the trailing lambda reads the media list again
        // instead of reusing curMediaList.
        AutoCutReporter.reportCancel(
            curMediaList, enterMethod, shootWay, creationId, templateName, finalTemplatePosition, "cancel",
            isInEditor, isSoundSync, templateFrom, origin, musicId, templateType, curAlgSource, curTemplateId,
            taskId, curRecommendTitleList, autoCutModel, curTemplateGroupId, curTemplateTag, categoryTag,
            categoryName, categoryKey, null, currentEff.getActiveCap(),
        ) { currentEff.getCurMediaList() }
        val lastVideo = currentEff.autoCutCacheData
        // Missing cache data falls back to -1 for model and image and null for the other fields.
        val model = lastVideo?.mModel ?: -1
        val res = lastVideo?.mRes
        val image = lastVideo?.mImage ?: -1
        val rangeId = currentEff.autoCutCacheData?.mRangeId
        // The cached result is recorded as a first-generation auto-cut.
        AutoCutListHelper.recordGenerate(currentEff.getActiveCap().creativeModel.autoCutModel, model, res, image, lastVideo?.mPath, lastVideo?.mTemplateId, lastVideo?.mCoverPath, GenerateSource.FIRST_GENERATE_AUTOCUT.value, rangeId)
        val recoveryCode = currentEff.getActiveCap().creativeModel.autoCutModel
        val cachedThemes = currentEff.getCachedThemes()
        // Uses the same (index, source) pair key shape as curRecommendTitleList above, but built
        // from the cache data, so it becomes (-1, null) when there is none.
        recoveryCode.curRecommendTitleList = cachedThemes?.get(Pair(model, res))
        // Leaves the editor only when all three hold: the session came from "music_detail", the
        // observer is still attached, and the content source is not auto-cut-source-id aware.
        if (currentEff.getActiveCap().creativeModel.autoCutModel.clickFrom == "music_detail" && !currentEff.autoCutObserverDetached
            && !ContentSourceUtils.autoCutSourceIdAware(currentEff.getActiveCap())
        ) {
            val exitApi = currentEff.serviceContainer.resolve(null, EditExitApi::class.java)
            exitApi?.exitEdit()
        }
        // Shoot way is reverted only for non-local resources.
        if (!currentEff.isLocalRes()) {
            currentEff.updateUiState { it.revertShootWay() }
        }
        val pauseController = currentEff.getAutoCutFinishPausedData()
        // When a paused-finish controller exists and its callback returns true, the panel is not
        // hidden here; the else branch hides it and clears isAutoCutPopupShow. Both branches
        // cancel the background preload.
        if (pauseController != null && pauseController.callback()) {
            currentEff.getBgColor()?.cancelPreload()
            // The session flag and tracker are reset only if the active model is no longer in
            // auto-cut mode.
            if (!currentEff.getActiveCap().isCurrentAutoCutMode()) {
                LocalLibraryFeature.hasAutoCutOfSessionIsOpen = false
                AutoCutTracker.init()
            }
            // Pausing is skipped when the eager-headers interceptor is enabled for this model.
            if (!ModelSaver.isEagerHeadersInterceptorEnabled(currentEff.getActiveCap())) {
                val autoCutCancellationApi = currentEff.getAutoCutFinishPausedData()
                autoCutCancellationApi?.pause()
            }
        } else {
            currentEff.hide()
            autoCutModel.isAutoCutPopupShow = false
            currentEff.getBgColor()?.cancelPreload()
            if (!currentEff.getActiveCap().isCurrentAutoCutMode()) {
                LocalLibraryFeature.hasAutoCutOfSessionIsOpen = false
                AutoCutTracker.init()
            }
        }
    }

    /**
     * Like the other one-field setters below, the value is written inside a sendEffect lambda, not
     * directly on this object.
     */
    fun selectTemplate(templateId: String) {
        sendEffect { it.templateId = templateId }
    }

    fun setStartTime(startMs: Long) {
        sendEffect { it.startTime = startMs }
    }

    /**
     * Setting true here also blocks showExitConfirm, because it shares this flag.
     */
    fun setProcessing(processing: Boolean) {
        renderActive = processing
    }

    /**
     * The list is always kept locally, but it reaches the bridge's duration only when
     * attachAllowedSource is enabled and a bridge is returned.
     */
    fun setMediaList(list: List<AutoCutMediaModel>) {
        autoCutContext = list
        if (AutoCutMediaConfig.get(serviceContainer).attachAllowedSource) {
            val autoCutMediaListBridge = getAutoCutMediaListBridgeInternal()
            autoCutMediaListBridge?.duration = list
        }
    }

    fun setEndTime(endMs: Long) {
        sendEffect { it.endTime = endMs }
    }

    /**
     * Unlike the sendEffect setters, this goes through sendAction.
     */
    override fun setResourcePath(path: String) {
        sendAction { it.resourcePath = path }
    }

    fun onTemplateIndexChanged(index: Int) {
        sendAction { it.scrollToTemplate(index) }
    }

    fun setTemplateName(name: String) {
        sendEffect { it.templateName = name }
    }

    fun setClipStart(startMs: Long) {
        sendEffect { it.clipStart = startMs }
    }

    /**
     * action maps the current AutoCutUiState to a new one and is dispatched through
     * sendActionAsync.
     */
    fun runOnEditor(action: (AutoCutUiState) -> AutoCutUiState) {
        sendActionAsync(action)
    }

    /**
     * Applied to the loading component's UI state, not through sendAction.
     */
    override fun onSelectTemplate(selectTemplateId: String) {
        loadingHandler().component.updateUiState { it.withSelectTemplateId(selectTemplateId) }
    }

    fun setClipEnd(endMs: Long) {
        sendEffect { it.clipEnd = endMs }
    }

    /**
     * Order: image mode is left first with false, then the image and photo-mode flags are set,
     * then the player holder is reset with false.
     */
    fun setVideoChildFromImage(fromImage: Boolean) {
        val comp = cancelHandler().component
        val imageModeController = comp.getImageModeController()
        imageModeController?.exitImageMode(false)
        comp.getActiveCap().creativeModel.imageEditModel.isVideoChildPageFromImage = true
        comp.getActiveCap().creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut = false
        comp.getPlayerHolder().reset(false)
    }

    fun setPopupShowing(showing: Boolean) {
        isEditingPhotoMode2 = showing
    }

    /**
     * The hide flag is the inverse of previewing, and the player live data gets the enabled state
     * only while previewing.
     */
    override fun onPreviewToggle(previewing: Boolean) {
        setHideFlag(!previewing)
        getPlayerHolder().getPlayerVideoLiveData().value = if (previewing) AiLiveEmptyState.enabled() else AiLiveEmptyState.disabled()
    }

    /**
     * Sets the same two model flags as setVideoChildFromImage but does not exit image mode or
     * reset the player.
     */
    fun onCaptureReturn(acr: AutoCutReturn) {
        val comp = cancelHandler().component
        comp.getActiveCap().creativeModel.imageEditModel.isVideoChildPageFromImage = true
        comp.getActiveCap().creativeModel.photoModeEnterEditingStage.photoModeEnterAutoCut = false
        val view = comp.parentScene.mView
        if (view != null) {
            // The capture rectangle starts at the status bar height, so the status bar is left
            // out; when the view or bitmap is missing, acr is passed on without a capture.
            val bitmap = ImageEditCleaner.captureView(Rect(0, ScreenUtils.getStatusBarHeight(view.context), view.width, view.height), view)
            if (bitmap != null) {
                acr.captureBitmap = bitmap
            }
        }
        comp.getPlayerHolder().onAutoCutReturn(acr)
    }

    fun refreshMediaList(list: List<AutoCutMediaModel>) {
        sendEffect { it.mediaList = list }
    }

    /**
     * When the preloader is already available, action runs at once. Otherwise a done callback is
     * registered that calls this method again, so action runs once the preloader appears.
     */
    @Suppress("UNCHECKED_CAST")
    fun setTemplateCallback(action: (AutoCutPreloader) -> Unit) {
        val autoCutPreloader = serviceContainer.provideBeforeReply(CreatorGuidePacket::class.java, null).delayFrom(AutoCutPreloader::class.java)
        if (autoCutPreloader != null) {
            (action as (Any) -> Unit).invoke(autoCutPreloader)
            return
        }
        serviceContainer.provideBeforeReply(CreatorGuidePacket::class.java, null).setDoneState(AutoCutPreloader::class.java) {
            setTemplateCallback(action)
        }
    }

    fun setClipOffset(offsetMs: Long) {
        sendEffect { it.clipOffset = offsetMs }
    }

    fun setCoverText(text: String) {
        sendEffect { it.coverText = text }
    }

    /**
     * path is matched against theme templateId values; a match is selected through sendAction, and
     * no match leaves the selection unchanged.
     */
    override fun setCoverPath(path: String) {
        // The entry is built before clickFrom gets its "edit_page" default below.
        val entry = AutoCutEditPolicy.createEntry(getActivity(), getActiveCap(), serviceContainer, false)
        val autoCutModel = getActiveCap().creativeModel.autoCutModel
        if (autoCutModel.clickFrom.isNullOrEmpty()) {
            autoCutModel.clickFrom = "edit_page"
        }
        val index = getAutoCutView().indexOfFirst { it.templateId == path }
        if (index >= 0) {
            sendAction { it.selectTemplateAt(index) }
        }
        autoCutPendingArgs = AutoCutRequest(path, false, false)
        val model = getActiveCap()
        AutoCutEditPolicy.registerMediaCallback(serviceContainer, model)
        // Replacement uses the music resolved for the active model together with its mMusicPath.
        replaceMaterial(null, null, AutoCutEditPolicy.resolveMusic(getActiveCap()), getActiveCap().mMusicPath, entry)
    }

    fun setStateListener(listener: EditPageController?) {
        clickExitCallback = listener
    }

    override fun removeMaterial(element: AutoCutCacheData?) {
        sendAction { it.updateCacheData(element) }
    }

    /**
     * Live theme state wins; without it, slot 0 of the cached progress array is returned, e.g. a
     * cache of [0.4, 0.1] gives 0.4. A missing uuid or missing cache gives 0.
     */
    override fun getDownloadProgress(index: Int, source: AutoCutSource?): Float {
        val component = loadingHandler().component
        val uuid = component.getThemeUuid(index, source)
        var progress = 0.0f
        if (uuid != null) {
            val state = component.getUiState().themeStates[uuid]
            if (state != null) {
                progress = state.downloadProgress
            } else {
                val cached = component.getProgressCache()[uuid]
                if (cached != null) {
                    return cached[0]
                }
            }
        }
        return progress
    }

    /**
     * Retries are sent only for themes in LOADING or FAILED; unknown uuids and other states are
     * ignored.
     */
    override fun retryTheme(uuid: String, templateId: String?) {
        val component = loadingHandler().component
        val state = component.getUiState().themeStates[uuid]
        if (state != null) {
            val status = state.performAction
            if (status == AutoCutPopupState.LOADING || status == AutoCutPopupState.FAILED) {
                component.dispatchThemeEvent(RetryThemeEvent(uuid, templateId))
            }
        }
    }

    /**
     * True only when the selected cache data's mModel equals index and its mRes equals source; no
     * selection gives false.
     */
    override fun isCurrentTheme(index: Int, source: AutoCutSource?): Boolean {
        val component = loadingHandler().component
        val selected = component.getSelectedCacheData()
        if (selected != null && index == selected.mModel) {
            val selectedAgain = component.getSelectedCacheData()
            if (source == selectedAgain?.mRes) {
                return true
            }
        }
        return false
    }

    /**
     * Mirrors getDownloadProgress but reads processProgress and slot 1 of the cached array, e.g. a
     * cache of [0.4, 0.1] gives 0.1.
     */
    override fun getProcessProgress(index: Int, source: AutoCutSource?): Float {
        val component = loadingHandler().component
        val uuid = component.getThemeUuid(index, source)
        var progress = 0.0f
        if (uuid != null) {
            val state = component.getUiState().themeStates[uuid]
            if (state != null) {
                progress = state.processProgress
            } else {
                val cached = component.getProgressCache()[uuid]
                if (cached != null) {
                    return cached[1]
                }
            }
        }
        return progress
    }

    /**
     * The result is always applied asynchronously. A reset also marks theme and music as reset,
     * clears the selection synchronously, resets everything asynchronously, and marks the apply
     * state false.
     */
    override fun onAutoCutResult(result: AutoCutResult?, reset: Boolean) {
        sendActionAsync { it.withResult(result) }
        if (reset) {
            val resetState = getResetState()
            resetState.themeReset = true
            resetState.musicReset = true
            sendAction { it.resetSelection() }
            sendActionAsync { it.resetAll() }
            updateApplyState(false)
        }
    }

    /**
     * The list is copied before it is stored. Negative indices other than NOT_APPLYING_TEMPLATE
     * only set the list and select nothing.
     */
    fun applyThemeList(list: List<AutoCutThemeData>, index: Int) {
        val component = themeHandler().component
        component.setThemeList(ThemeListUtils.copyOf(list))
        // For local resources, the PHOTO_MODE_NONE index clears photo mode before any selection
        // happens.
        if (component.isLocalRes()) {
            val photoModeNone = TemplateIndex.PHOTO_MODE_NONE
            if (index == photoModeNone.index) {
                component.updateUiState { it.resetPhotoMode() }
                component.applyPhotoMode(photoModeNone)
            }
        }
        if (index >= 0) {
            component.selectTheme(index, true)
            component.updateUiState { it.withSelectedIndex(index) }
        } else if (index == TemplateIndex.NOT_APPLYING_TEMPLATE.index && AutoCutSettings.isNoTemplateEnabled()) {
            component.selectTheme(-1, true)
            if (!component.isLocalRes()) {
                component.updateUiState { it.resetToNoTemplate() }
            }
        }
    }

    /**
     * The exit index is the cache data's mModel, or -1 without cache data. The first message value
     * is used only when that index is non-negative and mRes is set.
     */
    fun showExitConfirm(onExit: (Int) -> Unit, onConfirmed: () -> Unit) {
        val component = cancelHandler().component
        if (!component.renderActive) {
            component.renderActive = true
            val cacheData = component.autoCutCacheData
            val index: Int
            val messageRes: Int
            if (cacheData != null) {
                index = cacheData.mModel
                messageRes = if (index >= 0 && cacheData.mRes != null) 2131830204 else 2131830209
            } else {
                index = -1
                messageRes = 2131830209
            }
            // A "music_detail" session skips the dialog, exits right away and clears the guard.
            // Otherwise the positive action runs onConfirmed before onExit, and only the negative
            // action clears the guard.
            if (component.getActiveCap().creativeModel.autoCutModel.clickFrom != "music_detail") {
                val activity = component.getActivity()
                val builder = ConfirmDialogBuilder(activity)
                builder.setTitle(2131830210)
                builder.setMessage(messageRes)
                DialogButtonHelper.setPositiveAction(builder) {
                    onConfirmed()
                    onExit(index)
                }
                builder.setNegativeAction { component.renderActive = false }
                ConfirmDialog(builder).show()
                return
            }
            onExit(index)
            component.renderActive = false
        }
    }

    /**
     * Reacts only to LOADING states that are still waiting for the algorithm or the resource, and
     * only for themes whose uuid is found with a template id.
     */
    override fun onThemeStateChanged(uuid: String, state: ThemeLoadState) {
        val component = loadingHandler().component
        if ((state.needWaitAlgorithm || state.needWaitResource) && state.performAction == AutoCutPopupState.LOADING) {
            val themeData = component.getAutoCutView().firstOrNull { it.uuid == uuid }
            val templateId = themeData?.templateId
            if (templateId != null) {
                // An available panel of type AutoCutPanelComponent is handled at once; otherwise
                // handling is deferred until the panel is done, and the callback casts it to
                // AutoCutPanelComponent.
                val panel = component.serviceContainer.provideBeforeReply(CreatorGuidePacket::class.java, null).delayFrom(AutoCutPanel::class.java)
                if (panel is AutoCutPanelComponent) {
                    AutoCutLoadingHandler.onThemeLoading(templateId, state, component, panel)
                    return
                }
                component.serviceContainer.provideBeforeReply(CreatorGuidePacket::class.java, null)
                    .setDoneState(AutoCutPanel::class.java) {
                        AutoCutLoadingHandler.onThemeLoading(templateId, state, component, it as AutoCutPanelComponent)
                    }
            }
        }
    }

    fun reportDraftEvent(event: String, params: JSONObject) {
        // isDraft is the result of b0.LJJIJIIJI on the event and "save_draft"; it picks
        // "draft_save" and "auto_save" over "boundary" and an empty value.
        val isDraft = b0.LJJIJIIJI(event, "save_draft", true)
        var curTemplateId = getActiveCap().creativeModel.autoCutModel.curTemplateId
        val emptyValue = ""
        // A null template id is reported as an empty string, and the same id fills both template
        // fields of the report.
        if (curTemplateId == null) {
            curTemplateId = ""
        }
        getActiveCap()
        val panelComponent = getPanelComponent()
        // The panel's draft is synced before the report, when a panel component exists.
        panelComponent?.syncDraft()
        DraftEventReporter.report(
            params,
            if (isDraft) "draft_save" else "boundary",
            if (isDraft) "auto_save" else emptyValue,
            curTemplateId,
            curTemplateId,
            false,
        )
    }
}
