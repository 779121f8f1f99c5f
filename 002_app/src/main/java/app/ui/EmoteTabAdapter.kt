/*
 * Creates the emote cells for EmoteTabHolder. Each cell is inflated without being attached, given
 * square layout params of spanWidth, and wired to panelState as its click listener. Its long-press
 * listener is null, and it gets a fixed page name and the enabled check.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.base.model.emoji.EmoteModel
import online.lihon.tiktok.R

class EmoteTabAdapter(
    spanWidth: Int,
    panelState: EmotePanelState,
    isEnabledProvider: () -> Boolean
) : EmoteTabFactory() {
    val spanWidth = spanWidth
    /**
     * panelState is used directly as the click listener, so taps reach the shared panel state.
     */
    val clickListener: EmoteClickListener<EmoteModel> = panelState
    val longPressListener: EmoteLongPressListener? = null
    val pageName: String = "live_room_sub_emote_input_page"
    val isEnabledProvider: () -> Boolean = isEnabledProvider

    override fun createViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): RecyclerView.ViewHolder {
        val view = ViewUtils.inflateView(layoutInflater, R.layout.h1g, viewGroup, false)
        return EmoteItemViewHolder(
            view,
            clickListener,
            longPressListener,
            pageName,
            isEnabledProvider
        ).apply {
            // Width and height are both spanWidth, which keeps every cell square at the size the
            // holder computed.
            this.itemView.layoutParams.apply {
                this.height = spanWidth
                this.width = spanWidth
            }.also { lp ->
                ViewUtils.applyLayoutParams(this.itemView, lp)
            }
        }
    }
}
