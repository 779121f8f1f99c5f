/*
 * Fills markup caption data on the publish model from the params. It acts only when the creation
 * ids match, both the PublishFeatureFlag and MarkupFlagHolder flags are on, and fromCommentId is
 * non-empty. The same text and extra list go to both postPageModel and captionModel.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel

import java.util.ArrayList

object PublishMarkupApplier {

    const val markupVersion = 0

    fun applyMarkup(model: VideoPublishEditModel, params: PublishParams) {
        if (model.creationId != params.creationId) return
        if (!PublishFeatureFlag.isEnabled()) return

        val decodeMarkup = MarkupFlagHolder.markupFlag
        if (!decodeMarkup) return

        val fromCommentId = model.creativeModel.text2ImageModel.fromCommentId
        if (fromCommentId.isEmpty()) return

        val markup = params.markupText
        // When the params already carry markupText, the model is left untouched.
        if (markup == null) {
            val title = params.title ?: ""
            val list = params.structList ?: emptyList()
            // A null or empty title gives empty text and an empty extra list without calling the
            // publish service.
            val (markupText, markupExtra) = if (title.isEmpty()) {
                val kongyi = ""
                Pair(kongyi, emptyList())
            } else {
                ServiceLocator.getInstance().publishService.getMarkupPair(title, list)
            }
            // The list is copied so the model holds its own list rather than the params' list.
            val mutableList = ArrayList(list)
            model.title = title
            model.structList = mutableList

            val postPageModel = model.creativeModel.postPageModel
            postPageModel.markupCaption = markupText
            postPageModel.markupExtra = markupExtra
            val captionModel = postPageModel.captionModel
            captionModel.markupText = markupText
            captionModel.markupExtra = markupExtra
        }
    }
}
