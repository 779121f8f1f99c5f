/*
 * Implements DraftEditCallback by delegating conversions between drafts, intents and edit models
 * to DraftConverter, and reporting to DraftReporter. createDraft takes the converted draft and
 * stamps the edit time, draft type, app version and aweme type onto it. bindEditCallback and
 * checkCanvasVideo validate their inputs synchronously and then hand the remaining work to
 * coroutines launched from lazily created scopes. Callers receive results only through the
 * callback, either at once on the early-exit paths or later from the coroutine.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.draft.model.LighteningExtraInfo
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlinx.coroutines.launch

class InternalEditServiceImpl : DraftEditCallback {

    override fun loadEditModel(draft: AwemeDraft, task: TaskParams): VideoPublishEditModel {
        DraftConverter(task.source)
        return DraftConverter.toEditModel(draft, false)
    }

    override fun readEditModelFromIntent(intent: Intent): VideoPublishEditModel? {
        DraftConverter("internal_edit_service")
        return DraftConverter.fromIntent(intent)
    }

    override fun isDraftSaved(editModel: VideoPublishEditModel): Boolean {
        // A logged-in account returns false before the other checks run; otherwise the result is
        // true when guest mode is enabled or the model is publishable.
        if (ServiceLocator5.get().getAccountService().isLoggedIn()) return false
        return GuestModeChecker.isEnabled() || PublishParamsFactory.isPublishable(editModel)
    }

    override fun reportDraft(editModel: VideoPublishEditModel) {
        DraftReporter.report(editModel, "")
    }

    override fun isTemplateEdited(editModel: VideoPublishEditModel): Boolean {
        return PublishParamsFactory.isEdited(editModel)
    }

    override fun applyNleData(
        model: VideoPublishEditModel,
        result: String
    ) {
        DraftReporter.report(model, "video_edit_page", result)
    }

    /**
     * create AwemeDraft model from edit model
     */
    override fun createDraft(editModel: VideoPublishEditModel, task: TaskParams): AwemeDraft {
        DraftConverter(task.source)
        // The draft type is given to the converter as a string and is then also stored as a number
        // on the draft.
        val draft = DraftConverter.toDraft(editModel, task.draftType.toString())
        draft.lastEditTime = System.currentTimeMillis()
        val draftMode = task.draftType
        draft.draftType = draftMode
        // Only types 16, 21 and 36 get extra changes: 16 gets a LighteningExtraInfo built from an
        // empty string, and 21 and 36 are left disabled; any other type keeps the converter's
        // values.
        when (draftMode) {
            16 -> {
                draft.extraInfo.lighteningExtraInfo = LighteningExtraInfo("")
            }
            21 -> {
                draft.enabled = false
            }
            36 -> {
                draft.enabled = false
            }
        }
        draft.extraInfo.saveDraftAppVersion = ServiceLocator5.get().getVersionCode()

        // A negative result is replaced by 0, so -1 becomes 0 while 3 stays 3.
        draft.aweme.draftInfoModel.draftAwemeType =
            AwemeTypeResolver.getDraftAwemeType(editModel).takeIf { it >= 0 } ?: 0
        return draft
    }

    /**
     * bind callback
     */
    override fun bindEditCallback(editModel: VideoPublishEditModel, callback: (Boolean) -> Unit) {
        // Taken before any coroutine starts and passed to whichever bind helper runs.
        val beginTime = System.currentTimeMillis()
        // The elvis branch runs only when there is no comment-forward model, because each let
        // branch yields the launched Job, which is never null; in that case the callback gets
        // false synchronously.
        editModel.creativeModel.commentForwardModel?.let { model ->
            if (model.config.enableSmallVideoCard) {
                val forwardMedia = model.media
                CommentForwardHelper.lazyScope.value.launch {
                    CommentForwardHelper.bindSmallVideoCard(model, forwardMedia, editModel, beginTime, callback)
                }
            } else {
                val forwardMedia = model.media
                CommentForwardHelper.lazyScope.value.launch {
                    CommentForwardHelper.bindForwardMedia(model, forwardMedia, editModel, beginTime, callback)
                }
            }
        } ?: callback.invoke(false)
    }

    /**
     * check canvas video
     */
    override fun checkCanvasVideo(
        canvasVideoData: CanvasVideoData,
        path: String,
        callback: (Boolean, Boolean, String) -> Unit
    ) {
        val canvasScope = CanvasLazyHolder.lazyScope
        // An invalid canvas reports (true, false, path) immediately and launches nothing.
        if (CanvasUtils.isInvalidCanvas(canvasVideoData)) {
            callback.invoke(true, false, path)
            return
        }
        // The first source info may be null and is passed on as is; only the first transform and
        // the forward video are required.
        val sourceInfo = canvasVideoData.sourceInfo?.let { list ->
            list.firstOrNull()
        }
        val filterParam = canvasVideoData.transformList?.let { list ->
            list.firstOrNull()
        }

        val video = canvasVideoData.extra?.forwardCanvasExtra?.video
        // A missing video or first transform reports (false, false, path) without launching the
        // check.
        if (video == null || filterParam == null) {
            callback.invoke(false, false, path)
            return
        }
        CanvasLazyHolder.lazyScope.value.launch {
            CanvasLazyHolder.checkForwardVideo(sourceInfo, filterParam, callback, path, canvasVideoData, video)
        }
    }
}
