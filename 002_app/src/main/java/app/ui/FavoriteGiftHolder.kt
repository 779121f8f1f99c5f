/*
 * View holder for a favorite gift cell; each child view is looked up by id on first access and
 * then cached by lazy, and the cell background is set once when the holder is created.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class FavoriteGiftHolder(view: View) : RecyclerView.ViewHolder(view) {
    val ivAvatar by lazy { view.findViewById<ImageView>(R.id.iv_avatar) }
    val ivBadge by lazy { view.findViewById<ConstraintLayout>(R.id.ll_vip_badge) }
    val tvTag by lazy { view.findViewById<TextView>(R.id.tv_tag) }

    init {
        view.setBackgroundResource(R.drawable.eo3)
    }
}
