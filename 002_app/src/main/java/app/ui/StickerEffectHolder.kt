/*
 * Binds a sticker effect into a panel cell and adds an avp image to the base binding, shown only
 * for downloaded effects that don't match the editor's last effect.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.functions.Function1
import online.lihon.tiktok.R

class StickerEffectHolder(
    view: View,
    stickerView: ConversationTask2,
    presenter: StickerPanelPresenter,
    itemEvents: ItemEventsHandler,
    dataSource: StickerDataSource<Effect>,
    val isDownloaded: Function1<String, Boolean>
) : EffectBaseHolder(view, stickerView, presenter, itemEvents, dataSource) {

    override fun bindItem(i: Int, e: DownloadState3, index: Int?, o: Any?) {
        // Requires o to be an Effect, because the cast throws on any other type.
        bindEffect(o as Effect, e, index, i)
    }

    override fun bindEffect(effect: Effect, e: DownloadState3, index: Int?, i: Int) {
        super.bindEffect(effect, e, index, i)

        val bubbleView = itemView.findViewById<ImageView>(R.id.avp)
        // A null changeAvatarApi counts as not selected, which leaves visibility to isDownloaded
        // alone.
        val isSelected = changeAvatarApi?.matches(editExitApi.getLastEffect(), effect) == true
        val visibility: Int = if (isDownloaded.invoke(effect.effectId) && !isSelected) 0 else 8
        ViewUtils.setImageVisibility(visibility, bubbleView)
    }

    override fun onClick(view: View) {
        super.onClick(view)
    }
}
