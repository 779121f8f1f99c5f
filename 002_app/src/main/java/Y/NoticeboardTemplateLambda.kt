/*
 * Maps one value to another inside a stream, using `kind` to pick one of three noticeboard
 * template steps and `data` to hold the extra input that step needs. Kind 0 takes a DraftItem and
 * writes its items into the board session store, stamped with this template's id and title. Kind 1
 * builds a template update request from uploaded assets and the dialog's text labels, then sends
 * it through INoticeboardApi. Kind 2 saves a downloaded cloud draft through CloudDraftItemManager.
 * Each kind casts `arg` and `data` to its own expected types, so a mismatched pairing fails with
 * ClassCastException.
 */
package Y

import common.BoardAction
import common.BoardEventName
import app.ui.BoardStateManager
import app.ui.ChunkRequest
import common.DraftItem
import common.EventLogger
import common.LiveLogger
import common.Mapper
import app.ui.NoticeBoardType
import common.NoticeboardAssets
import app.ui.NoticeboardDialogAction
import app.ui.NoticeboardTracker
import app.ui.PreviewInfo
import common.RequestChain
import common.ResourceUtils
import common.ServiceRegistry

import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.INoticeboardApi
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.noticeboard.common.multicanvas.tools.CloudDraftItemManager
import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateUpdateParams

import webcast.data.multi_guest_play.ConvertNoticeboardMaterialInfo
import webcast.data.multi_guest_play.NoticeboardMaterialInfo

class NoticeboardTemplateLambda(
    var templateId: Long,
    var mediaNodeId: String,
    var title: String,
    var data: Any?,
    val kind: Int,
) : Mapper {
    /**
     * The cast of `arg` and `data` depends on `kind`: DraftItem with PreviewInfo,
     * NoticeboardAssets with NoticeboardDialogAction, or NoticeboardDialogAction with
     * ConvertNoticeboardMaterialInfo.
     */
    override fun apply(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val i = this
                val data = arg as DraftItem
                // A null preview makes every comparison below false, so a missing PreviewInfo
                // takes the save path rather than the preview path.
                val preview = i.data as PreviewInfo?

                val isSetting = preview?.previewType == NoticeBoardType.PREVIEW_SETTING ||
                    preview?.previewType == NoticeBoardType.PREVIEW_BOARD_ICON ||
                    preview?.previewType == NoticeBoardType.PREVIEW_PLAYBOOK ||
                    preview?.previewType == NoticeBoardType.PREVIEW_TOOLBAR_PLAYBOOK

                if (!isSetting) {
                    // Both click and save events are logged only while no ChunkRequest is pending.
                    if (ChunkRequest.pending == null) {
                        EventLogger.log(BoardAction.CREATE, BoardEventName.CLICK_SAVE, "0", "")
                    }
                    // clear existing items of type 3 for this board
                    val existing = BoardStateManager.store.session().itemsFor(3, data.boardKey)
                    // Every type-3 item already stored under this board key is removed before the
                    // new one is added.
                    for (item in existing) {
                        BoardStateManager.store.session().removeItem(item.getId())
                    }
                    // get or throw

                    val item1 = data.getItem(3) ?: throw IllegalArgumentException("Data item is null")
                    val tId = i.templateId
                    val title = i.title
                    item1.status = 1
                    item1.itemId = tId
                    item1.itemName = title
                    item1.previewFlag = false
                    BoardStateManager.store.session().addItem(item1)
                    // Each add is followed by its own flush, so the main item is written even if
                    // handling the optional item fails.
                    BoardStateManager.store.session().flush()

                    // optional item of type 2
                    data.getItem(2)?.let { bg ->

                        val tId2 = i.templateId
                        val title2 = i.title
                        bg.status = 1
                        bg.itemId = tId2
                        bg.itemName = title2
                        bg.previewFlag = false
                        BoardStateManager.store.session().addItem(bg)
                        BoardStateManager.store.session().flush()
                    }
                    if (ChunkRequest.pending == null) {
                        EventLogger.log(BoardAction.CREATE, BoardEventName.SAVE_FILE, "0", "")
                    }
                    LiveLogger.info("TemplateManager_noticeboard", "useTemplate save file success")
                    // The main item is returned, never the type-2 item.
                    return item1
                } else {

                    val target = i.mediaNodeId
                    val latest = BoardStateManager.store.session().latestItem()
                    // The preview is only applied to the board that owns the latest stored item.
                    // An empty store gives null here, which never equals the non-null
                    // `mediaNodeId`, so the call throws.
                    if (target != (latest?.boardKey ?: null)) {
                        throw RuntimeException("Fail to update preview")
                    }
                    // The preview path uses the type-1 item and sets previewFlag to true, and it
                    // does not remove earlier items first.
                    val item1 = data.getItem(1) ?: throw IllegalArgumentException("Data item is null")
                    val id = i.templateId
                    val title = i.title
                    item1.status = 1
                    item1.itemId = id
                    item1.itemName = title
                    item1.previewFlag = true
                    BoardStateManager.store.session().addItem(item1)
                    BoardStateManager.store.session().flush()
                    // optional item of type 2
                    data.getItem(2)?.let { bg ->

                        val tId2 = i.templateId
                        val title2 = i.title
                        bg.status = 1
                        bg.itemId = tId2
                        bg.itemName = title2
                        bg.previewFlag = true
                        BoardStateManager.store.session().addItem(bg)
                        BoardStateManager.store.session().flush()
                    }
                    LiveLogger.info("TemplateManager_noticeboard", "useTemplate save file success")
                    return item1
                }
            }
            1 -> {
                val i = this
                val assets = arg as NoticeboardAssets
                val boardAction = i.data as NoticeboardDialogAction
                // calculate char count
                var totalChars = 0L
                // The label text lengths are summed; for example, labels "Hi" and "Menu" give a
                // textCharCount of 6 and a textBoxCount of 2.
                for (board in boardAction.layout.labels) {
                    totalChars += board.text.length.toLong()
                }
                val tid = i.templateId

                // The update type is 2 when the tracker already knows this template id, otherwise
                // 3.
                val updateType = if (NoticeboardTracker.hasTemplate(tid)) 2 else 3

                ServiceRegistry.getInstance()
                val api = ServiceRegistry.getService(INoticeboardApi::class.java) as INoticeboardApi

                val params = NoticeboardTemplateUpdateParams()
                val mediaNodeId = i.mediaNodeId
                val templateId = i.templateId
                val title = i.title

                params.mediaNodeId = mediaNodeId

                val materialInfo = NoticeboardMaterialInfo()
                materialInfo.backgroundImageUri = assets.backgroundImageUri
                materialInfo.coverImageUri = assets.coverImageUri
                materialInfo.configJsonUri = assets.configJsonUri
                // An empty title is replaced by a string resource so the material info never
                // carries a blank title.
                materialInfo.title = if (title.isEmpty()) ResourceUtils.getString(2131856068) else title

                materialInfo.textCharCount = totalChars
                materialInfo.textBoxCount = boardAction.layout.labels.size

                materialInfo.thumbCoverImageUri = assets.thumbCoverImageUri

                params.noticeboardMaterialInfo = materialInfo
                params.noticeboardTemplateId = templateId
                params.updateType = updateType
                // The private status is read from the tracker at request time, not taken from the
                // constructor.
                params.privateStatus = NoticeboardTracker.getPrivateStatus()

                val request = RequestChain.withLogging(
                    api.updateTemplate(params),
                    "TemplateManager_noticeboard",
                    "updateTemplate"
                )

                // The response is mapped on the stream's schedulers by UpdateResultMapper kind 1,
                // using the same node and template ids sent in the request.
                return RequestChain.applySchedulers(request).map(UpdateResultMapper(i.mediaNodeId, i.templateId, 1))
            }
            2 -> {
                val i = this
                val boardAction = arg as NoticeboardDialogAction
                LiveLogger.info("CloudDraftItemManager_Noticeboard", "download success")
                val handler = CloudDraftItemManager.bpeaHandler
                val mediaNodeId = i.mediaNodeId
                val templateId = i.templateId
                val convert = i.data as ConvertNoticeboardMaterialInfo
                val title = i.title

                // Both the converted material's title and this template's own title are passed in,
                // so the save step receives both.
                return CloudDraftItemManager.saveDraft(boardAction, templateId, mediaNodeId, convert.title, title)
            }
        }
        // Any `kind` other than 0, 1 or 2 falls through to null.
        return null
    }
}
