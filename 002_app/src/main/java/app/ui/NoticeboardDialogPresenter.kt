/*
 * Backs the noticeboard template panel. It turns user actions into loader, tracker and download
 * calls, and pushes rebuilt quick-select lists to notifyCallback. The callback objects are created
 * lazily, once each, and each holds this presenter so results can come back through it. Draft
 * change events are observed on the main thread until the host's lifecycle ends. saveBoard tracks
 * the last requested template so the previous download can be cancelled.
 */
package app.ui

import android.content.Context
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.bindLifecycle
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestNoticeboardEditorSetting
import com.bytedance.ies.sdk.datachannel.DataChannel
import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo

class NoticeboardDialogPresenter(
    val host: ContextProvider,
    val notifyCallback: (List<TemplateItem>, isFirstLoad: Boolean, isEmpty: Boolean) -> Unit,
) : ContentActionApi {

    /**
     * Holds the draft subscription; it is disposed by the lifecycle binding in init, or never if
     * the host has no lifecycle owner.
     */
    val disposables = DisposableBag()
    /**
     * Template id of the last download started by saveBoard; it stays 0 until the first save.
     */
    var lastDraftId: Long = 0L
    val selectedIds = HashSet<Long>()

    val actionLazy = lazy { NoticeBoardEditActionSupport.createOpenListAction(host) }
    val templateDialogLazy = lazy { TemplateDialogCallback(this) }
    val draftCallbackLazy = lazy { DraftCallback(this) }
    val textTemplateLazy = lazy { TextTemplateCallback(this) }
    val textLazy = lazy { TextCallback(this) }
    val previewLazy = lazy { NoticeboardPopupCallback(this) }

    init {
        host.findLifecycleOwner()?.bindLifecycle { disposables.dispose() }

        // Every draft event rebuilds the whole quick-select list and reports it with isFirstLoad
        // and isEmpty both false, even when the list is empty.
        disposables.add(
            StreamSubscription(
                NoticeboardLoader.eventCenter.observeDrafts()
                    .onEach { notifyTemplatesChanged(loadTemplates(), false, false) }
            ).observeOnMain().subscribe()
        )
    }

    override fun openTextEditor(position: Int, templateId: Long, text: String) {
        NoticeboardTracker.loadEditorText(text, templateId, position, textTemplateLazy.value)
    }

    override fun openTemplateDialog(templateId: Long) {
        NoticeboardTracker.loadTemplate(templateId, TemplateSource.TEMPLATE_DIALOG, null, templateDialogLazy.value)
    }

    override fun openTextTemplate(position: Int, text: String) {
        NoticeboardTracker.loadTextTemplate(text, textLazy.value)
    }

    override fun selectiveTemplate(templateId: Long) {
        // Selecting a template and opening the list both fetch the draft through the same shared
        // callback.
        NoticeboardTracker.fetchDraft(templateId, draftCallbackLazy.value)
    }

    override fun openTemplateList(templateId: Long) {
        NoticeboardTracker.fetchDraft(templateId, draftCallbackLazy.value)
    }

    override fun saveBoard(
        templateId: Long,
        mediaNodeId: String,
        materialInfo: ConvertNoticeboardMaterialInfo,
    ) {
        // The old id is captured before lastDraftId is overwritten, so the cancel running on
        // TaskRunner targets the previous download, not the new one. On the first call it cancels
        // id 0.
        val previousId = lastDraftId
        TaskRunner.execute { CloudDraftItemManager.cancelDownload(previousId) }
        CloudDraftItemManager.downloadTemplate(templateId, previewLazy.value, mediaNodeId, null, materialInfo)
        lastDraftId = templateId
    }

    override fun preview(
        templateId: Long,
        mediaNodeId: String,
        source: String,
        materialInfo: ConvertNoticeboardMaterialInfo,
    ) {
        // Preview does nothing if either the context or the data channel is missing.
        val context = host.context ?: return
        val dataChannel = host.dataChannel ?: return
        val config = createEditorConfig(context, dataChannel, EditorRequest(2, templateId, mediaNodeId))
        TemplatePreviewAction(templateId, source, mediaNodeId, materialInfo, config, this).invoke()
    }

    fun notifyTemplatesChanged(
        items: List<TemplateItem>,
        isFirstLoad: Boolean,
        isEmpty: Boolean,
    ) {
        notifyCallback(items, isFirstLoad, isEmpty)
    }

    companion object {
        /**
         * Builds the quick-select items: primary templates first, then secondary
         * templates until the configured maximum count is reached.
         */
        @JvmStatic
        fun loadTemplates(): List<TemplateItem> {
            // Example: with maxCount 5, three primary and four secondary templates give three
            // primary entries, then fillCount 2 adds two secondary ones. With seven primary
            // templates only five are taken and no secondary ones are added. The wrapper's first
            // argument is 0 for primary entries and 1 for secondary ones.
            val mainList = ArrayList<TemplateItem>()
            val ownerId = NoticeboardLoader.ownerId
            // The latest draft's template id is read once and used to mark which entries are
            // selected.
            val templateId = findLatestBoardId()
            val maxCount = MultiGuestNoticeboardEditorSetting.getTemplateQuickSelectMaxCount()

            val shortcuts = NoticeboardTracker.primaryTemplates.take(maxCount).map { template ->
                TemplateItem(
                    NoticeboardWrapper(0, template),
                    TemplateSelectionHelper.isSelected(template, ownerId, templateId),
                )
            }
            if (shortcuts.isNotEmpty()) {
                mainList.addAll(shortcuts)
            }

            val fillCount = maxCount - mainList.size
            if (fillCount > 0) {
                val fillers = NoticeboardTracker.secondaryTemplates.take(fillCount).map { template ->
                    TemplateItem(
                        NoticeboardWrapper(1, template),
                        TemplateSelectionHelper.isSelected(template, ownerId, templateId),
                    )
                }
                if (fillers.isNotEmpty()) {
                    mainList.addAll(fillers)
                }
            }
            return mainList
        }

        /** Returns the template id of the most recently updated draft, or null when there is none. */
        @JvmStatic
        fun findLatestBoardId(): Long? {
            val ownerId = NoticeboardLoader.ownerId
            var boardId: Long? = null
            if (ownerId != null) {
                // An empty query result gives null from maxByOrNull, so the method returns null. A
                // null ownerId skips the query entirely.
                val latest = DraftStore.instance().queryDrafts(3, ownerId).maxByOrNull { it.updateTime }
                if (latest != null) {
                    boardId = latest.templateId
                }
            }
            return boardId
        }

        /**
         * Builds a config for the design-panel scene with default EditorDefaults, and every
         * callback slot is a no-op lambda.
         */
        @JvmStatic
        fun createEditorConfig(context: Context, channel: DataChannel, request: EditorRequest): EditorConfig =
            EditorConfig(context, channel, EditorScene.DESIGN_PANEL, request, {}, EditorDefaults(), {}, {})
    }
}
