/*
 * Decides what a back press in the video editor does. handleBackPress runs an ordered chain of
 * checks on the edit model, the DraftSaveJudge, settings and feature flags, and stops at the first
 * match. The outcome is a save-draft panel, an exit-confirm dialog, a draft-popup event or a
 * direct exit. Direct exits go through onExitRequested, which first builds segment records and
 * then emits either saveAndExitEvent or exitWithoutSaveLiveEvent. markFromDraftPopup sets
 * fromDraftPopup and emits exitEvent. The two popup controllers are built once, either through
 * LazyValues or on first access, depending on the sign of initMode.
 */
package app.ui

import android.view.View
import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.creative.model.album.AlbumModel
import com.ss.android.ugc.aweme.creative.model.tangram.TangramPersistenceModel
import com.ss.android.ugc.aweme.editSticker.text.bean.TextStickerData
import com.ss.android.ugc.aweme.im.sharepanel.api.util.IDMSendToFriendMenuActionHelper
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.ugc.aweme.creation.base.EditFlowConfigModel
import online.lihon.tiktok.R

/**
 * 编辑器退出相关 Presenter
 *
 * 管理编辑器的退出流程，包括：
 * - 草稿保存和弹窗管理
 * - 编辑弹窗控制
 * - 返回键处理
 */
class EditExitPresenter(diContainer: DiContainer) :
    BaseComponent(),
    AutoCutMusicReporter,
    DiContainerOwner {

    companion object

    // 小于 0 时弹窗控制器通过懒加载创建
    private var initMode = FeatureFlags52.lazyInitMode

    override val diContainer: DiContainer = diContainer

    override val apiComponent: AutoCutMusicReporter = this

    val editModel: VideoPublishEditModel by DiDelegates.di2(diContainer, VideoPublishEditModel::class.java, null)
    /**
     * Supplies hasUnsavedChanges and isContentChanged for the exit decisions, and handleBackPress
     * calls prepare on it before either is used.
     */
    private val judge: DraftSaveJudge by DiDelegates.di2(diContainer, DraftSaveJudge::class.java, null)
    val rootScene: EditorLauncher by DiDelegates.di2(diContainer, EditorLauncher::class.java, null)
    /**
     * Nullable. It is passed into the popup controller and read in prepareEditSegments through the
     * ?. chain.
     */
    val editPreviewApi: EditPreviewApiWithCancel? by DiDelegates.sub(diContainer, EditPreviewApiWithCancel::class.java, null)
    val editAudioCopyrightDetectApi: CopyrightComponentApi? by DiDelegates.sub(diContainer, CopyrightComponentApi::class.java, null)
    /**
     * Cache used only when initMode is not negative. Otherwise it stays null and popupLazy is
     * used.
     */
    private var editPopupController: BottomPanel? = null
    private var proEditPopupInstance: AiChatSession? = null

    /**
     * Emitted only by markFromDraftPopup, after fromDraftPopup has been set on the draft info
     * model.
     */
    private val draftExitSignal = app.ui.EventLiveData2<Unit>()
    override val exitEvent: LiveEvent<Unit> = draftExitSignal

    /** 显示草稿弹窗事件 */
    private val draftPopupSignal = EventLiveData2<Unit>()
    
    /**
     * Built only when initMode is negative. Its arguments match the eager construction in
     * getEditPopupController, so both paths give a controller with the same setup.
     */
    private val popupLazy: LazyValue<BottomPanel>? = if (initMode < 0) LazyValues.create {
        BottomPanel(
            rootScene,
            editModel,
            null,
            null,
            editPreviewApi,
            null,
            null,
            editAudioCopyrightDetectApi,
            null,
            true,
            722
        )
    } else {
        null
    }
    
    /**
     * Same rule as popupLazy: it is non-null only when initMode was negative at construction, and
     * getProEditPopup depends on that.
     */
    private val proPopupLazy: LazyValue<AiChatSession>? = if (initMode < 0) LazyValues.create {
        AiChatSession(rootScene, editModel, null, null, null, null, 98)
    } else {
        null
    }

    private val editSignal = EventLiveData2<Unit>()

    /**
     * Emitted by onExitRequested instead of exitWithoutSaveSignal when AddYoursPermissionChecker
     * reports the model as restricted.
     */
    private val proEditSignal = EventLiveData2<Unit>()

    /** 显示草稿弹窗事件 */
    override val draftPopupLiveEvent: LiveEvent<Unit> = draftPopupSignal

    override val confirmEvent: LiveEvent<Unit> = editSignal

    override val saveAndExitEvent: LiveEvent<Unit> = proEditSignal

    private val exitWithoutSaveSignal = app.ui.EventLiveData2<Unit>()
    
    override val exitWithoutSaveLiveEvent: LiveEvent<Unit> = exitWithoutSaveSignal

    /** 分段编辑记录汇总完成事件 */
    private val segmentsPreparedSignal = EventLiveData2<Unit>()

    /**
     * Emitted at the end of prepareEditSegments, before the exit event. When SegmentRecordFlag is
     * off, it is not emitted at all.
     */
    override val segmentsPreparedEvent: LiveEvent<Unit> = segmentsPreparedSignal

    override fun onEditorReady() {
    }

    override fun onEditorDestroy() {
    }

    override fun onEditorStart() {
    }

    override fun onEditorStop() {
    }

    /**
     * 返回键处理
     *
     * @param rootView 根视图
     * @return 是否拦截了返回键
     */
    override fun handleBackPress(rootView: View): Boolean {
        // Anchoring to rootView comes before any branch, so every popup shown below is attached to
        // the current root. Every path in this method returns true, so the back press is always
        // consumed.
        getEditPopupController().anchorView = rootView
        
        if (DeviceChecker2.isEnabled()) {
            // The pro popup gets this host view only when DeviceChecker2 is enabled.
            getProEditPopup().hostView = rootView
        }
        // prepare must run before any hasUnsavedChanges or isContentChanged call below.
        judge.prepare()

        // This check wins over all others and sends the user straight to the draft exit.
        if (DraftPopupConfig.getInstance().shouldMarkFromDraft(editModel.creativeModel)) {
            markFromDraftPopup()
            return true
        }
        
        // Entering from the image publish preview: image post mode with FlagJ returns to publish
        // when nothing is unsaved and asks otherwise. Any other case here exits through the popup
        // controller.
        if (editModel.creativeModel.imageEditModel.enterFromImagePublishPreview) {
            if (app.ui.EditModelUtils.isImagePostMode(editModel) && app.ui.FlagJ.isEnabled()) {
                if (!judge.hasUnsavedChanges()) {
                    returnToPublish()
                    return true
                }
                showImagePreviewExitDialog(rootView)
                return true
            }
            getEditPopupController().exitEditor()
            return true
        }
        
        if (app.ui.ImageFlagChecker.shouldExitDirectly(editModel)) {
            onExitRequested()
            return true
        }

        // Studio editor with draft saving allowed. Unsaved changes show the panel or emit
        // draftPopupLiveEvent. With no changes, the studio_editor_tab_auto_save_draft setting
        // (default true) picks the same event, or else a plain exit.
        if (app.ui.EditModelUtils.isStudioEditor(editModel) && !app.ui.EditModelUtils.isDraftSaveDisabled(editModel)) {
            if (judge.hasUnsavedChanges()) {
                if (DraftPanelFlag.isEnabled()) {
                    showSaveDraftPopup()
                    return true
                }
                val draftInfoModel = editModel.creativeModel.draftInfoModel
                // The flag is set before the event is emitted, so it is already on the model when
                // the event fires.
                draftInfoModel.fromDraftPopup = true
                draftPopupSignal.emit(Unit)
                return true
            }
            if (SettingsManager2.getInstance().getBooleanValue(31744, "studio_editor_tab_auto_save_draft", true, true)) {
                val draftInfoModel = editModel.creativeModel.draftInfoModel
                draftInfoModel.fromDraftPopup = true
                draftPopupSignal.emit(Unit)
                return true
            }
            onExitRequested()
            return true
        }

        if (DeviceChecker2.isEnabled()) {
            if (!app.ui.EditModelUtils.isDraftSaveDisabled(editModel)) {
                // && binds tighter than ||, so this reads (flag && hasDraftContent) ||
                // isContentChanged || isDraftPopupRequired. Changed content alone is enough to
                // show the panel.
                if (FeatureFlagHolder.draftPopupEnabled.value as Boolean && DraftReporter.hasDraftContent(editModel) || judge.isContentChanged() || app.ui.EditModelUtils.isDraftPopupRequired(editModel)) {
                    showSaveDraftPopup()
                    return true
                }
                val tangramPersistenceModel: TangramPersistenceModel? = editModel.creativeModel.tangramPersistenceModel
                if (tangramPersistenceModel != null) {
                    val editFlowConfigModel: EditFlowConfigModel? = tangramPersistenceModel.editFlowConfigModel
                    // Even unchanged content shows the panel when the tangram edit flow asks for
                    // draft retention.
                    if (editFlowConfigModel != null && editFlowConfigModel.draftRetentionWhenNoChanges == true) {
                        showSaveDraftPopup()
                        return true
                    }
                }
            }
            // Here content is unchanged. Example: a story in album mode with 2 videos maps to
            // VideoAlbumExitType. Mode 1 makes isSaveOnExit true and shows the panel, while mode 2
            // makes it false and exits. Mode 0 or a non-story exits directly.
            if (!app.ui.EditModelUtils.isDraftSaveDisabled(editModel) && !judge.isContentChanged()) {
                if (DraftSaveConfig.getDraftSaveMode() != 0 && PublishParamsFactory.isStory(editModel)) {
                    val albumModel: AlbumModel = editModel.creativeModel.albumModel
                    val exitType: DraftExitType
                    if (StoryTypeUtils.isAlbumMode(editModel)) {
                        exitType = if (albumModel.videoCount > 0) {
                            VideoAlbumExitType
                        } else {
                            EmptyAlbumExitType
                        }
                    } else if (StoryTypeUtils.isImageMode(editModel)) {
                        exitType = ImageExitType
                    } else {
                        // A story that is not album, image or story mode exits without consulting
                        // the mode.
                        if (!StoryTypeUtils.isStoryMode(editModel)) {
                            onExitRequested()
                            return true
                        }
                        exitType = StoryExitType
                    }
                    if (DraftSaveConfig.isSaveOnExit(exitType)) {
                        showSaveDraftPopup()
                        return true
                    }
                }
                onExitRequested()
                return true
            }
        }

        // Fallback for the remaining cases. A model not opened from a draft gets the trash-bin
        // confirm. A draft with unchanged content exits directly. A changed draft gets the x-mark
        // confirm. Both confirms use empty cancel callbacks.
        if (!editModel.mIsFromDraft) {
            getEditPopupController().showExitConfirm(
                R.raw.icon_trash_bin,
                2131830231,
                { onExitRequested() },
                { }
            )
            return true
        }
        if (!judge.isContentChanged()) {
            onExitRequested()
            return true
        }
        getEditPopupController().showExitConfirm(
            R.raw.icon_x_mark_circle,
            2131830223,
            { onExitRequested() },
            { }
        )
        return true
    }

    private fun showImagePreviewExitDialog(view: View) {
        // The view parameter is not read. The negative button has no listener, and the positive
        // button is handled by DialogClickListener bound to this presenter.
        val dialogBuilder = app.ui.DialogBuilder4(rootScene.requireFragmentActivity())
        dialogBuilder.setTitle(2131831190)
        dialogBuilder.setNegativeButton(2131831191, null, false)
        dialogBuilder.setPositiveButton(2131831192, app.ui.DialogClickListener(this, 5), false)
        val presenter = app.ui.DialogPresenter2(dialogBuilder)
        presenter.show()
    }

    fun returnToPublish() {
        // The extra is written on the activity's intent before onExitRequested, so it is already
        // present when the exit events fire.
        val intent = rootScene.requireAppCompatActivity().intent
        if (intent != null) {
            intent.putExtra("extra_return_to_publish", true)
        }
        onExitRequested()
    }

    /**
     * 处理退出请求：先汇总分段编辑记录，再触发对应的退出事件
     */
    override fun onExitRequested() {
        // Runs first, so segmentsPreparedEvent is emitted before either exit event.
        prepareEditSegments()
        if (app.ui.AddYoursPermissionChecker.isRestricted(editModel)) {
            proEditSignal.emit(Unit)
        } else {
            exitWithoutSaveSignal.emit(Unit)
        }
    }

    /**
     * With negative initMode this uses popupLazy. Otherwise the controller is created on first
     * call and cached in editPopupController. initMode must keep the sign it had at construction,
     * or the !! here throws.
     */
    private fun getEditPopupController(): BottomPanel {
        return if (initMode < 0) {
            popupLazy!!.value
        } else {
            var instance = editPopupController
            if (instance == null) {
                val rootScene = rootScene
                val editModel = editModel
                val editPreviewApi = editPreviewApi
                val audioCopyrightApi = editAudioCopyrightDetectApi
                instance = BottomPanel(
                    rootScene,
                    editModel,
                    null,
                    null,
                    editPreviewApi,
                    null,
                    null,
                    audioCopyrightApi,
                    null,
                    true,
                    722
                )
                editPopupController = instance
            }
            instance
        }
    }

    /**
     * Mirrors getEditPopupController, with proPopupLazy and proEditPopupInstance as the two
     * sources.
     */
    private fun getProEditPopup(): AiChatSession {
        return if (initMode < 0) {
            proPopupLazy!!.value
        } else {
            var instance = proEditPopupInstance
            if (instance == null) {
            instance = AiChatSession(
                rootScene,
                editModel,
                null,
                null,
                null,
                null,
                98
            )
            proEditPopupInstance = instance
        }
            instance
        }
    }

    /**
     * 显示保存草稿弹窗
     */
    private fun showSaveDraftPopup() {
        val currentEditModel = editModel
        // Restricted models still get the save-draft panel, but with the auto-save flag forced to
        // false.
        if (app.ui.AddYoursPermissionChecker.isRestricted(currentEditModel)) {
            showProEditPopup()
            return
        }
        // Auto-save is true only when the model is not a story and neither block applies. For
        // example, any story gives false.
        val autoSaveDraftValue = (PublishParamsFactory.isStory(currentEditModel) || app.ui.EditModelUtils.isAutoSaveBlocked(editModel) || app.ui.EditModelUtils.isAutoSaveBlockedByEntry(editModel)).not()
        val proEditPopup = getProEditPopup()
        val confirmEvent = { markFromDraftPopup() }
        val exitWithoutSaveEvent = { onExitRequested() }
        proEditPopup.showSaveDraftPanel(confirmEvent, exitWithoutSaveEvent, autoSaveDraftValue)
    }

    private fun showProEditPopup() {
        getProEditPopup().showSaveDraftPanel({ markFromDraftPopup() }, { onExitRequested() }, false)
    }

    /** 标记来自草稿弹窗 */
    fun markFromDraftPopup() {
        // Sets the flag, then emits exitEvent. Every save-panel confirm callback above ends here.
        editModel.creativeModel.draftInfoModel.fromDraftPopup = true
        draftExitSignal.emit(Unit)
    }

    /**
     * 检查是否正在编辑中
     *
     * @return 如果有未保存的更改返回 true
     */
    override fun isEditInProgress(): Boolean {
        return judge.hasUnsavedChanges()
    }

    override fun onBackPressedInEditor() {
        // Coming from the publish page's edit button, this leaves through the popup controller.
        // Otherwise it takes the draft exit.
        if (editModel.fromPublishPageEditBtn) {
            getEditPopupController().exitEditor()
        } else {
            markFromDraftPopup()
        }
    }

    // ==================== 编辑器弹窗 ====================

    /** 显示点击弹窗 */
    override fun showClickPopup(show: Boolean, from: String, rootId: String) {
        // Forwards show with fixed source strings in place of the from and rootId arguments.
        getEditPopupController().showClickPopup(show, "clickPopupFromEdit", "video_edit_page")
    }

    /** 显示确认对话框 */
    override fun showConfirmDialog(title: String, showCancel: Boolean, from: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        getEditPopupController().showConfirmDialog(title, showCancel, from, onConfirm, onCancel)
    }

    /** 显示选择器弹窗 */
    override fun showSelectorPopup(title: String, layout: Int, onSelect: (String) -> Unit, onDismiss: (VideoPublishEditModel) -> Unit, onCancel: () -> Unit) {
        getEditPopupController().showSelectorPopup(title, onSelect, onDismiss, onCancel)
    }

    /** 显示列表弹窗 */
    override fun showListPopup(title: String, layout: Int, onItemClick: () -> Unit, onDismiss: () -> Unit, onCancel: () -> Unit) {
        getEditPopupController().showListPopup(title, layout, onItemClick, onDismiss, onCancel)
    }

    /** 显示添加更多弹窗 */
    override fun showAddMorePopup() {
        val popupController = getProEditPopup()
        val tag = "editor_pro_add_more"
        val fromEdit = { }
        val aiChatStart = { }
        // The add-more panel is shown with no-op callbacks under the editor_pro_add_more tag.
        popupController.showAddMorePanel(tag, fromEdit, aiChatStart, false, true, false)
    }

    /** 是否有弹窗显示 */
    override fun isPopupShowing(): Boolean {
        // == true makes a null activePopup count as not showing.
        return getEditPopupController().activePopup?.isShowing() == true
    }

    /** 隐藏弹窗 */
    override fun dismissEditPopup() {
        getEditPopupController().activePopup?.dismiss()
    }

    /** 是否有未保存的更改 */
    override fun hasUnsavedChanges(): Boolean {
        return judge.hasUnsavedChanges()
    }

    /** 保存并退出 */
    override fun onSaveExit() {
        onExitRequested()
    }

    override fun onPause() {
        super.onPause()
        // The helper may be absent, in which case nothing is marked.
        app.ui.SendToFriendHelper.getHelper()?.setPageVisible(false)
    }

    override fun onResume() {
        super.onResume()
        // On resume the helper is both marked visible and refreshed. On pause it is only marked
        // hidden.
        val helper: IDMSendToFriendMenuActionHelper? = app.ui.SendToFriendHelper.getHelper()
        if (helper != null) {
            helper.setPageVisible(true)
            helper.refresh()
        }
    }

    private fun prepareEditSegments() {
        // With the flag off, no records are built and segmentsPreparedEvent is not emitted.
        if (!app.ui.SegmentRecordFlag.isEnabled()) return
        editPreviewApi?.previewState()?.value?.duration

        val segmentList = mutableListOf<TextStickerData>()
        val stateApi = diContainer.get(AutoCutEditStateApi::class.java, null)
        // A null controller from the state API leaves the list empty.
        val textStickerData = stateApi.textStickerState().current() as TextStickerController?
        segmentList.addAll(textStickerData?.getTextStickers() ?: emptyList())
        val params = ArrayList<SegmentHandler>()
        params.add(app.ui.Segment())
        val currentEditModel = editModel
        // CreationBundle is a single shared object, so it is reset and refilled from the current
        // model on every call.
        val creationParams = app.ui.CreationBundle
        creationParams.reset()
        creationParams.creationId = currentEditModel.creationId
        creationParams.showFirstTimeAnim = currentEditModel.creativeModel.editModel.showFirstTimeAnim
        // The handlers are replaced with exactly one Segment handler, which is then run against
        // the model.
        val segmentListField = creationParams.handlers as ArrayList<SegmentHandler>
        segmentListField.clear()
        segmentListField.addAll(params)

        // Only segments with a non-null createId are added. A null record data adds none.
        val originalSegments = currentEditModel.multiEditVideoRecordData?.originalSegments
        originalSegments?.forEach { segment: TimeSpeedModelExtension ->
            val createId = segment.createId
            if (createId != null) {
                creationParams.createIds.add(createId)
            }
        }

        (creationParams.handlers as ArrayList<SegmentHandler>).forEach { it.handle(currentEditModel) }

        segmentsPreparedSignal.emit(Unit)
    }

}
