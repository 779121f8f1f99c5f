/*
 * Handles a template save result, expected as a Pair of an index and a BaseResponse. It maps the
 * returned template id to that index in NoticeboardTracker, filters the tracker's save listeners
 * in place by userId, and refreshes the listener registered for templateId. In MASK mode it also
 * shows a success toast and logs a save event; the work sits between TraceLogger begin and end
 * markers.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multilive.model.NoticeboardTemplateSaveResponse
import com.bytedance.android.live.network.response.BaseResponse

class TemplateSaveConsumer<T>(
    val templateId: String,
    val saveMode: SaveMode,
    val userId: Long,
    val templateName: String
) : Consumer<T> {
    override fun accept(t: T) {
        TraceLogger.begin("TemplateManager@b4e9.saveTemplate$5")
        val pair = t as Pair<*, *>
        // The index is stored unchanged; null response data or a null template skips the mapping.
        val index = pair.first
        ((pair.second as BaseResponse<*>).data as NoticeboardTemplateSaveResponse.ResponseData?)?.template?.let {
            (NoticeboardTracker.templateIndexes as HashMap<Any?, Any?>).put(it.noticeboardTemplateId, index)
        }
        CollectionHelper.filterInPlace(NoticeboardTracker.saveListeners, true) {
            it.matches(userId)
        }
        // Only a callback that is a TemplateListener is refreshed; other values or a missing entry
        // are ignored.
        NoticeboardTracker.templateCallbacks[templateId]?.let {
            (it as? TemplateListener)?.refresh()
        }
        // Other save modes only update tracking, with no toast or event.
        when (saveMode) {
            SaveMode.MASK -> {
                ToastUtils.show(R.string.ttlive_live_multi_board_template_save_success)
                EventLogger.logTemplateAction(
                    EventType.SAVE,
                    userId,
                    templateName,
                    ClickSource.NOTICEBOARD_CLICK,
                    "in_spots"
                )
            }
            else -> {}
        }
        TraceLogger.end("TemplateManager@b4e9.saveTemplate$5")
    }
}
