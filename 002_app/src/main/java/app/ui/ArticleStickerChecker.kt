/*
 * Runs a server content check on sticker text and turns the outcome into a stream of
 * ValidationResult. Any successful response maps to a passing result, whatever it contains. An
 * error gives a failing result, and so does a missing API or a null response, each with the same
 * string resource message. The API is created lazily, on the first call that reads it.
 */
package app.ui

import com.ss.android.ugc.aweme.ogc.news.sticker.creator.widget.editor.sheet.base.ArticleStickerContentCheckResponse
import com.ss.android.ugc.aweme.ogc.news.sticker.creator.widget.editor.sheet.base.IArticleStickerEditorApi
import online.lihon.tiktok.R

object ArticleStickerChecker {
    @JvmField
    val api: LazyValue<IArticleStickerEditorApi?> =
        LazyFactory.create { ApiProvider.create(IArticleStickerEditorApi::class.java) }

    @JvmStatic
    fun contentCheck(ctx: StickerContext, content: String?): ReactiveStream<*> {
        val text = content.orEmpty()
        val editorApi = api.value
        if (editorApi != null) {
            val response: ReactiveStream<ArticleStickerContentCheckResponse>? =
                editorApi.contentCheck(ctx.getServerValue(), text)
            if (response != null) {
                return response
                    .mapWith { _: ArticleStickerContentCheckResponse -> ValidationResult(text, true, null) }
                    .onErrorWith { _: Throwable -> ValidationResult(text, false, StringResUtils.getString(R.string.mvp)) }
            }
        }
        // Used when the API or its response is null. It emits one failing result immediately,
        // without any network call.
        return ReactiveStream.ofValue(ValidationResult(text, false, StringResUtils.getString(R.string.mvp)))
    }
}
