/*
 * Declares the draft operations a caller provides as one callback: applying NLE data to an edit
 * model, saving canvas data under a key with a completion callback, converting between AwemeDraft
 * and VideoPublishEditModel in both directions, reading a model from an Intent, and querying or
 * binding a model's edit state.
 */
package app.ui

import android.content.Intent
import com.ss.android.ugc.aweme.canvas.CanvasVideoData
import com.ss.android.ugc.aweme.draft.model.AwemeDraft
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

interface DraftEditCallback {
    fun applyNleData(model: VideoPublishEditModel, data: String)

    fun saveCanvasData(data: CanvasVideoData, key: String, callback: CanvasSaveCallback)

    fun buildDraft(model: VideoPublishEditModel, args: CreativeArgs): AwemeDraft?

    fun clearEditModel(model: VideoPublishEditModel)

    fun loadEditModel(draft: AwemeDraft, args: CreativeArgs): VideoPublishEditModel?

    fun isTemplateEdited(model: VideoPublishEditModel): Boolean

    fun isDraftSaved(model: VideoPublishEditModel): Boolean

    fun readEditModelFromIntent(intent: Intent): VideoPublishEditModel?

    fun bindEditCallback(model: VideoPublishEditModel, handler: AILiveLambdaHandler)
}
