/*
 * Implements ArticleStickerApi on top of an editor sticker API that is looked up lazily from the
 * DI container. Every method that uses that API does nothing, or returns null, when the lookup
 * yields null. Reads take the first sticker of the article component's type. Commits set the
 * sticker's state and then send a change notification. Listener registration goes through the
 * component registry's runWhenReady instead of the lazy property.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tools.sticker.core.article.ArticleStickerModel
import kotlin.jvm.internal.AwS119S1100000_23_I1
import kotlin.jvm.internal.AwS557S0100000_23_I1

class ArticleStickerManager(
    private val context: Context,
    private val diContainer: DiContainer
) : ArticleStickerApi {
    /**
     * Resolved on first read and kept nullable. Each method copies it into a local, so one read
     * serves both the null check and the calls.
     */
    val stickerApi: EditorInfiniStickerApi? by LazyDelegateProvider(
        diContainer.providerOf(null as String?, EditorInfiniStickerApi::class.java),
        EditorInfiniStickerApi::class.java
    )

    override fun getArticleSticker(): ArticleStickerModel? {
        val stickerApi = stickerApi
        val stickerModels = stickerApi?.getStickers(ArticleStickerComponent.stickerType)
        // An empty list, a null list, or a first element that is not an ArticleStickerModel all
        // give null.
        return stickerModels?.let { ListUtils3.firstOrNull(it) } as? ArticleStickerModel
    }

    override fun commitSticker(model: ArticleStickerModel) {
        val stickerApi = stickerApi
        // When the API is absent, neither the state update nor the notification happens.
        if (stickerApi != null) {
            stickerApi.updateStickerState(model, CommitMode.COMMIT)
            stickerApi.notifyStickerChanged(model)
        }
    }

    override fun showToast(model: ArticleStickerModel) {
        val stickerApi = stickerApi
        stickerApi?.showStickerTip(
            true,
            context.getResources().getString(2131826965),
            model.getId(),
            StickerParams2.BOTTOM,
            51,
            null as String?,
            null as String?,
            null as java.util.Map<String?, Params3?>?,
            null as StickerLoadConfig?
        )
    }

    override fun addListener(listener: StickerModelListenerAdapter) {
        // Add and remove differ only in the integer passed along with the listener.
        diContainer.resolve(ComponentRegistry4::class.java, null as String?).runWhenReady(
            EditorInfiniStickerApi::class.java,
            AwS557S0100000_23_I1(listener, 453)
        )
    }

    override fun removeListener(listener: StickerModelListenerAdapter) {
        diContainer.resolve(ComponentRegistry4::class.java, null as String?).runWhenReady(
            EditorInfiniStickerApi::class.java,
            AwS557S0100000_23_I1(listener, 452)
        )
    }

    override fun updateText(articleText: String) {
        val stickerApi = stickerApi
        if (stickerApi != null) {
            // If a sticker of the article type exists, it is selected. Otherwise one is added with
            // the default empty text, and the callback built from the API and articleText is
            // passed to addSticker.
            StickerSelectHelper.selectSticker(
                ArticleStickerComponent.stickerType,
                stickerApi,
                startIdx = AwS119S1100000_23_I1(stickerApi, articleText, 3)
            )
        }
    }
}
