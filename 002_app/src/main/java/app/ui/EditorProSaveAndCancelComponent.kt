package app.ui

import android.view.View
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.tools.sticker.core.lyric.model.LyricStickerModel
import creation.EditSessionHolder
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS102S0400000_23_I1
import kotlin.jvm.internal.AwS128S0400000_20_I1
import kotlin.jvm.internal.AwS211S0300000_20_I1
import kotlin.jvm.internal.AwS242S0300000_20_I1
import kotlin.jvm.internal.AwS385S0200000_20_I1
import kotlin.jvm.internal.AwS40S0500000_20_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import online.lihon.tiktok.R

class EditorProSaveAndCancelComponent(
    override val diContainer: DiContainer,
    private val params: ComponentFactory5
) : BaseComponent2(diContainer), SheetController4, DiContainerOwner {

    // A negative mode keeps the helpers behind lazy holders instead of caching them on first call.
    private var mode: Int = FeatureFlags52.lazyMode

    private val cancelHost: SheetController4 = this

    private val epLoaderApi: EpLoaderApi by DiInjector.inject(diContainer, EpLoaderApi::class.java, null)
    val trackApi: TimeLayerPanel by DiInjector.inject(diContainer, TimeLayerPanel::class.java, null)

    private val scope = CoroutineScopeFactory.create()
    private val exitHandler = ExitHandler(diContainer, params)
    private val cancelPolicy = CancelPolicy(params)
    private val lifecycleHelper = LifecycleHelper(diContainer, params)

    private var cachedStateController: EditorProStateController? = null
    private val stateControllerLazy: LazyValue<EditorProStateController>? =
        if (mode < 0) LazyFactory.create { EditorProStateController(params, trackApi) } else null

    private val dialogControllerLazy = LazyFactory.create { DialogController5(diContainer, params) }
    private val panelStateLazy = LazyFactory.create { EPSaveFlow(params) }
    private val albumControllerLazy = LazyFactory.create { AlbumController(panelViewModel, diContainer, params) }

    private var cachedPresenter: EditorProSavePresenter? = null
    private val presenterLazy: LazyValue<EditorProSavePresenter>? =
        if (mode < 0) LazyFactory.create {
            EditorProSavePresenter(
                diContainer, params, panelViewModel, albumController, dialogController(), cancelPolicy, stateController()
            )
        } else null

    override val apiComponent: ApiComponent get() = cancelHost

    override val panelModel: PanelModel get() = panelViewModel.currentPanelModel()

    val editModel: VideoPublishEditModel?
        get() = epLoaderApi.loadResult().value?.editData?.editModel

    private val retouchInfo: EditParams?
        get() = epLoaderApi.loadResult().value?.enterParams

    fun asCancelHost(): SheetController4 = cancelHost

    override fun show() {
        val presenter = presenter()
        presenter.post(AwS526S0100000_23_I1(presenter, 1188))
    }

    override fun hide() {
        params.buttonViews?.primaryButton?.performClick()
    }

    override fun reset() {
        presenter().isFromExitClick = true
    }

    fun stateController(): EditorProStateController = stateControllerLazy?.value ?: cachedStateController ?: EditorProStateController(params, trackApi).also {
        cachedStateController = it
    }

    fun dialogController(): DialogController5 = dialogControllerLazy.value

    val panelViewModel: EPSaveFlow get() = panelStateLazy.value

    val albumController: AlbumController get() = albumControllerLazy.value

    fun getExitHandler(): ExitHandler = exitHandler

    fun presenter(): EditorProSavePresenter = presenterLazy?.value ?: cachedPresenter ?: EditorProSavePresenter(
        diContainer, params, panelViewModel, albumController, dialogController(), cancelPolicy, stateController()
    ).also { cachedPresenter = it }

    override fun runWithConfirm(
        action: (Boolean, Boolean) -> Unit,
        checkCutSame: Boolean,
        checkBackTop: Boolean,
        clearTemplate: Boolean
    ) {
        panelViewModel.handleExit(AFwS144S0000000_23_I1.`get$arr$`(560), action, false, checkCutSame, checkBackTop, clearTemplate)
    }

    override fun runAction(action: (Boolean, Boolean) -> Unit, forceStillback: Boolean) {
        albumController.leave(action, forceStillback)
    }

    fun tryShowPendingDialog(
        onShow: () -> Unit,
        onExit: (Boolean, Boolean) -> Unit,
        onStay: () -> Unit
    ): Boolean {
        val presenter = presenter()
        if (ExitInterceptChecks.isEnabled(presenter.editModel())) {
            val exitDelegate = presenter.exitDelegate()
            if (exitDelegate?.interceptExit(
                    AwS128S0400000_20_I1(presenter, onShow, onExit, onStay, 4),
                    AFwS144S0000000_23_I1.`get$arr$`(563)
                ) == true
            ) {
                return true
            }
        }
        return false
    }

    // Handles the cancel button: discards, saves a draft, auto-saves or offers the trash/draft options.
    override fun executeWithCallback(
        callback: () -> Unit,
        onRunning: (Boolean, Boolean) -> Unit
    ) {
        val presenter = presenter()
        val editParams = presenter.loaderApi().loadResult().value?.enterParams
        val editorReady = presenter.loaderApi().editor().value != null
        if (editParams != null && editorReady) {
            val model = presenter.editModel()
            if (model != null) {
                val editorApi = EditorApiLocator.find(presenter.diContainer)
                if (editorApi != null && presenter.params.buttonViews != null) {
                    if (editParams.fromRetouch) {
                        RetouchReporter.report(model, RetouchResult.DISCARD)
                    }
                    if (editParams.retouchMultiTrackMode) {
                        presenter.diContainer.find(null, MultiTrackApi::class.java)?.exitRetouchMode(true)
                    }
                    if (!editParams.fromRetouch && !editParams.effectMultiTrackMode
                        && editParams.changeBanMusicMode == null
                    ) {
                        val draftEdited = if (model.creativeModel.draftInfoModel.isDraft)
                            model.editorProModel.hasDraftAgain
                        else
                            model.editorProModel.isAdvancedEdit
                        var hasEdited = editorApi.editState().isEdited() || draftEdited
                        val tabHasChanges = EditorTabChecker.isEditorTab(model) && presenter.isFromExitClick
                            && presenter.diContainer.find(null, EditorTabApi::class.java)?.hasChanges() == true
                        if (!model.creativeModel.draftInfoModel.isDraft) {
                            if (EditSessionHolder.hasImportedClips(model)) {
                                hasEdited = true
                            }
                        }
                        if (EditSessionHolder.hasPendingMaterials(model) && !ImportedMaterials.pending.isEmpty()) {
                            hasEdited = true
                        }
                        EditorLogger.log(LogChannel.EDITOR, "EPSaveAndCancelComponent: clickCancel: hasEdited = $hasEdited")
                        if (!PublishParamsFactory.isTemplateEdit(model) && !EditModelChecks.isFromTemplate(model)
                            && !ImportedMaterials.pending.isEmpty()
                        ) {
                            presenter.stateController.confirmDiscard(
                                editorApi, model,
                                AFwS144S0000000_23_I1.`get$arr$`(564),
                                AFwS144S0000000_23_I1.`get$arr$`(979)
                            )
                        } else {
                            val forceOptions = presenter.exitDelegate()?.forceExitOptions() ?: false
                            if (!EditSessionHolder.skipsAutoSave(model) && AutoSaveSettings.enabled.value
                                && !model.creativeModel.draftInfoModel.isDraft && !model.isFromCrash
                                && (EditSessionHolder.hasPendingMaterials(model) || PublishParamsFactory.isQuickEdit(model)
                                    || EditSessionHolder.hasImportedClips(model)
                                    || model.creativeModel.editorProSchemeModel.isDeepLink)
                            ) {
                                if ((EditSessionHolder.hasPendingMaterials(model) || PublishParamsFactory.isQuickEdit(model)
                                        || EditSessionHolder.hasImportedClips(model)) && QuickExitSetting.isEnabled()
                                ) {
                                    if (!hasEdited && !EditSessionHolder.hasPendingMaterials(model)) {
                                        if (!PublishParamsFactory.isTemplateEdit(model) && !EditModelChecks.isFromTemplate(model)) {
                                            presenter.discardAndExit(onRunning, editorApi, editParams)
                                            return
                                        }
                                        presenter.diContainer.find(null, CancelListener::class.java)?.onCancel()
                                        onRunning(false, false)
                                        return
                                    }
                                    presenter.exitWithEditState(model, hasEdited, onRunning, callback)
                                    return
                                }
                                if (!presenter.autoSaveStarted) {
                                    presenter.autoSaveStarted = true
                                    presenter.saveFlow.autoSaveAndExit(
                                        "shoot_page_edit_tab", "editor_tab_exit_auto_save", onRunning, hasEdited
                                    )
                                    return
                                }
                            } else if (model.editorProModel.actionsViaEPMoreOptions == "save_draft_via_more"
                                && !model.creativeModel.draftInfoModel.isDraft && !model.isFromCrash
                            ) {
                                if (!presenter.autoSaveStarted) {
                                    presenter.autoSaveStarted = true
                                    presenter.saveFlow.autoSaveAndExit(
                                        "shoot_page_edit_tab", "editor_tab_exit_auto_save", onRunning, hasEdited
                                    )
                                    return
                                }
                            } else {
                                val removePanel = model.creativeModel.draftInfoModel.isDraft && SettingsManager.getInstance()
                                    .getBoolean(31744, "studio_create_tab_click_cancel_remove_panel", true, false)
                                if (EditModelChecks.isFromDraftBox(model) || forceOptions || EditSessionHolder.isFromCreateTab(model)
                                    || SettingsManager.getInstance()
                                        .getInt(31744, 0, "studio_editor_pro_back_button_type", true) == 2
                                    && BackButtonPolicy.applies(editParams, model)
                                    && (editorApi.editState().isEdited() || editParams.isRestoreData)
                                ) {
                                    if (removePanel) {
                                        presenter.exitFromDraft(callback, onRunning)
                                        return
                                    }
                                    if (CreateTabExperiment.isEnabled() && EditSessionHolder.isFromCreateTab(model)) {
                                        val exitDelegate = presenter.exitDelegate()
                                        if (exitDelegate != null && exitDelegate.hasUnsavedChanges()) {
                                            CreateTabTracker.track(model, "ep")
                                        }
                                    }
                                    val draftTitle = if (!EditSourceChecks.usesAlternateDraftTitle(model)
                                        && !DraftEntryChecks.isFromDraftEntry(model)
                                    ) 2131848074 else 2131825558
                                    DialogController5.showOptions(
                                        presenter.dialogController,
                                        arrayOf(
                                            OptionItem(
                                                1, 2131848075, R.raw.icon_trash_bin,
                                                AwS40S0500000_20_I1(model, presenter, editParams, editorApi, onRunning, 0)
                                            ),
                                            OptionItem(
                                                0, draftTitle, R.raw.icon_draft,
                                                AwS40S0500000_20_I1(model, editorApi, presenter, callback, onRunning, 1)
                                            )
                                        ),
                                        AwS385S0200000_20_I1(model, editorApi, 192)
                                    )
                                    return
                                }
                                if (EditorTabChecker.isEditorTab(model) && model.creativeModel.draftInfoModel.isDraft
                                    && hasEdited && !presenter.isFromExitClick
                                ) {
                                    val builder = DialogBuilder(presenter.params.requireActivity())
                                    builder.setTitle(2131831190)
                                    DialogButtons.addActions(
                                        builder, AwS102S0400000_23_I1(presenter, onRunning, editorApi, editParams, 5)
                                    )
                                    DialogWrapper(builder).show()
                                    return
                                }
                                if (EditorTabChecker.isEditorTab(model) && !model.creativeModel.draftInfoModel.isDraft
                                    && (hasEdited || tabHasChanges)
                                ) {
                                    DialogController5.showOptions(
                                        presenter.dialogController,
                                        arrayOf(
                                            OptionItem(
                                                1, 2131848075, R.raw.icon_trash_bin,
                                                AwS40S0500000_20_I1(model, presenter, editParams, editorApi, onRunning, 2)
                                            ),
                                            OptionItem(
                                                0, 2131848074, R.raw.icon_draft,
                                                AwS211S0300000_20_I1(presenter, onRunning, model, 15)
                                            )
                                        ),
                                        AwS554S0100000_20_I1(model, 379)
                                    )
                                    return
                                }
                                if (EditSourceChecks.prefersDraftExit(model) && !ExitPanelExperiment.isEnabled()) {
                                    presenter.exitFromDraft(callback, onRunning)
                                    return
                                }
                                // Template edits always qualify; other models only when entered from an editor tab draft.
                                val canPromptExit = if ((!PublishParamsFactory.isTemplateEdit(model)
                                        || EditSourceChecks.isTemplateDraft(model)) && !EditModelChecks.isFromTemplate(model)
                                ) {
                                    model.creativeModel?.editorProDraftModel?.isEnterFromEditorTabDraft == true
                                } else {
                                    true
                                }
                                if (canPromptExit && (hasEdited || model.mDraftToEditFrom == 2)) {
                                    if (editParams.enterFromSideMenu()) {
                                        presenter.saveFlow.handleExit(callback, onRunning, false, false, true, false)
                                        return
                                    }
                                    if (EditSessionHolder.hasPendingMaterials(model) && QuickExitSetting.isEnabled()) {
                                        if (removePanel) {
                                            presenter.exitFromDraft(callback, onRunning)
                                            return
                                        }
                                        presenter.exitWithEditState(model, hasEdited, onRunning, callback)
                                        return
                                    }
                                    if (!PublishParamsFactory.isQuickEdit(model) && !EditSessionHolder.hasImportedClips(model)
                                        || !QuickExitSetting.isEnabled()
                                    ) {
                                        if (!EditSessionHolder.skipsAutoSave(model) && !model.creativeModel.draftInfoModel.isDraft
                                            && !model.isFromCrash
                                        ) {
                                            if (!presenter.autoSaveStarted) {
                                                presenter.autoSaveStarted = true
                                                presenter.saveFlow.autoSaveAndExit(
                                                    "shoot_page_edit_tab", "editor_tab_exit_auto_save", onRunning, hasEdited
                                                )
                                                return
                                            }
                                            return
                                        }
                                        presenter.exitFromDraft(callback, onRunning)
                                        return
                                    }
                                    if (!hasEdited && model.mDraftToEditFrom != 2) {
                                        if (!PublishParamsFactory.isTemplateEdit(model) && !EditModelChecks.isFromTemplate(model)) {
                                            presenter.discardAndExit(onRunning, editorApi, editParams)
                                            return
                                        }
                                        presenter.diContainer.find(null, CancelListener::class.java)?.onCancel()
                                        onRunning(false, false)
                                        return
                                    }
                                    if (removePanel) {
                                        presenter.exitFromDraft(callback, onRunning)
                                        return
                                    }
                                    presenter.exitWithEditState(model, hasEdited, onRunning, callback)
                                    return
                                }
                                if (SettingsManager.getInstance().getInt(31744, 0, "studio_editor_pro_back_button_type", true) > 0
                                    && BackButtonPolicy.applies(editParams, presenter.editModel())
                                    && (editorApi.editState().isEdited() || editParams.isRestoreData
                                        || editParams.autoOpenEPFromAsyncMagic || editParams.autoOpenEPFromAIGC)
                                ) {
                                    presenter.saveFlow.handleExit(callback, onRunning, false, false, true, false)
                                    if (ExitInterceptChecks.isEnabled(presenter.editModel())) {
                                        presenter.exitDelegate()?.onExit(false)
                                    }
                                } else {
                                    val albumController = presenter.albumController
                                    val albumEditorApi = EditorApiLocator.find(albumController.diContainer)
                                    if (albumEditorApi != null) {
                                        if (!albumEditorApi.stateStore().get("is_showing_album_page", false)) {
                                            val albumModel = albumController.editModel()
                                            if (albumModel?.creativeModel?.editorProDraftModel?.isEnterFromEditorTabDraft == true) {
                                                albumController.diContainer.find(null, EditorTabApi::class.java)?.backToEditorTab()
                                            } else if (!PublishParamsFactory.isTemplateEdit(albumModel)
                                                && !EditModelChecks.isFromTemplate(albumModel) || albumModel == null
                                                || !albumModel.creativeModel.draftInfoModel.isDraft
                                            ) {
                                                if (albumEditorApi.activePanel() != null) {
                                                    albumController.previewController().stop(null, false, false)
                                                }
                                                albumEditorApi.stateStore().put(true, "about_to_exit_edit_page", false)
                                                albumController.finish(onRunning, true)
                                            } else {
                                                onRunning(false, false)
                                            }
                                        }
                                    }
                                    if (ExitInterceptChecks.isEnabled(presenter.editModel())) {
                                        presenter.exitDelegate()?.onExit(true)
                                    }
                                }
                            }
                        }
                    } else {
                        val albumController = presenter.albumController
                        val albumEditorApi = EditorApiLocator.find(albumController.diContainer)
                        if (albumEditorApi != null) {
                            if (!albumEditorApi.stateStore().get("is_showing_album_page", false)) {
                                if (albumEditorApi.activePanel() != null) {
                                    albumController.previewController().stop(null, false, false)
                                }
                                albumEditorApi.stateStore().put(true, "about_to_exit_edit_page", false)
                                albumController.finish(onRunning, true)
                                return
                            }
                        }
                    }
                }
            }
            return
        }
        onRunning(false, false)
    }

    override fun tryExecute(
        action: () -> Unit,
        onRunning: (Boolean, Boolean) -> Unit
    ): Boolean {
        val presenter = presenter()
        val lyricStickerApi = presenter.diContainer.find(null, LyricStickerApi::class.java)
        if (lyricStickerApi != null) {
            val stickers: List<LyricStickerModel>? = lyricStickerApi.lyricStickers()
            if (stickers != null && !stickers.isEmpty()) {
                presenter.post(AwS242S0300000_20_I1(presenter, action, onRunning, 13))
                return false
            }
        }
        return presenter.confirmExit(action, onRunning)
    }

    override fun refresh() {
        params.buttonViews?.secondaryButton?.performClick()
    }

    override fun setDirty(dirty: Boolean) {
        val comp = params.buttonViews ?: return
        if (dirty) {
            comp.primaryButton?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            comp.secondaryButton?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            if (RetouchUtils.showsExtraButton(retouchInfo)) {
                comp.extraButton?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
            }
        } else {
            comp.primaryButton?.let { ViewUtils.setVisibility(View.GONE, it) }
            comp.secondaryButton?.let { ViewUtils.setVisibility(View.GONE, it) }
            comp.extraButton?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    override fun setLoading(loading: Boolean) {
        val comp = params.buttonViews ?: return
        if (loading) {
            comp.primaryButton?.let { ViewUtils.setAlpha(it, 1.0f) }
            comp.primaryButton?.setClickable(true)
        } else {
            comp.primaryButton?.let { ViewUtils.setAlpha(it, 0.34f) }
            comp.primaryButton?.setClickable(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        CoroutineScopeFactory.cancel(scope, null)
    }
}
