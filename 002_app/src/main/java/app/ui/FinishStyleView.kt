/*
 * Shows the finished state: a poster built from the first result's image, with a tap that asks the
 * card to launch the template view.
 */
package app.ui

import android.content.Context
import android.view.View

import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.base.model.UrlModel

import online.lihon.tiktok.R

class FinishStyleView(context: Context, parent: AIGroupShotCardView) :
    AIGroupShotStyle<FinishStyleData> {
    private val posterImage by lazy {
        view.findViewById<SmartImageView>(R.id.kyj)
    }
    override val view: View = inflate(getLayoutInflater(context), R.layout.cx_, parent, false).apply {
        bindClickListener {
            parent.onActionCallback?.invoke(ActionType.LAUNCH_TEMP_VIEW)
        }
    }
    /**
     * The cast throws for any other data type. Only the first result is used; no result, no image
     * or an empty decrypted URL list leaves the poster as it was.
     */
    override fun bind(data: CardStyleData) {
        data as FinishStyleData
        val result = data.results.firstOrNull()?.image
        result?.let { ImageComponentConverter.getDecryptedUrls(it) }?.let {
            if (it.isEmpty()) {
                return
            }
            load(
                UrlModel().apply {
                    urlList = it
                }.mapAvatarSource()
            ).apply {
                into(posterImage)
                space(StickerSpace.DEFAULT)
                // Confetti plays only on a successful load; a failure does nothing.
                callback("ai_group_shot_finish_style", ImageLoadListener({
                    data.playPhotoswapConfetti()
                }, {}))
            }
        }
    }
}
