/*
 * A MultiTypeAdapter delegate for the "add" tile in a noticeboard list: each tile gets a
 * NoticeboardAddViewHolder carrying the onAddClick callback.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.Unit
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

class NoticeboardAddDelegate(
    val onAddClick: Function0<Unit>
) : AddDelegateBase() {

    /**
     * Passes the holder's current adapter position along with the item.
     */
    override fun bindItem(holder: RecyclerView.ViewHolder, item: Any) {
        val h = holder as NoticeboardAddViewHolder
        h.bindItem(h.adapterPosition, item)
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): RecyclerView.ViewHolder {
        // Every holder created here shares the same onAddClick callback.
        return NoticeboardAddViewHolder(
            ViewUtils.inflate(ClickTracker3.wrap(layoutInflater), R.layout.hij, viewGroup, false),
            onAddClick
        )
    }
}
