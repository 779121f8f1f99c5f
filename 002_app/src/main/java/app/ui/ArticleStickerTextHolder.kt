/*
 * Configures an article sticker card: it auto-dismisses, starts at once from full transparency,
 * shows the article title, and routes clicks to an ArticleStickerHolder.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.sticker.data.InteractStickerStruct

class ArticleStickerTextHolder(view: View, articleStickerView: ArticleStickerView?, struct: InteractStickerStruct) : BaseCardConfig() {

    val stickerHolder = ArticleStickerHolder(articleStickerView)

    override fun isAutoDismiss(): Boolean {
        return true
    }

    override fun getStartDelay(): Int {
        return 0
    }

    override fun getStartAlpha(): Float {
        return 0F
    }

    /**
     * Read on each call, so a missing sticker or title gives an empty string.
     */
    override var textSupplier: () -> String = {
        struct.articleSticker?.articleTitle.orEmpty()
    }

    override fun getStickerCallback(): BubbleClickListener? {
        return stickerHolder
    }

}
