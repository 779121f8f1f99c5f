/*
 * Binds one LoginMethodItem to a RecyclerView row: it passes showContainer to ViewUtils.setVisible
 * for the container and sets the row's icon from the item.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

class ReactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val view: View = itemView
    val icon: TuxIconView = itemView.findViewById(R.id.khs)
    val container: FrameLayout = itemView.findViewById(R.id.kkv)

    fun bind(item: LoginMethodItem) {
        ViewUtils.setVisible(container, item.showContainer)

        // A nonzero overrideIconRes wins over iconRes; only the "login_3p_more_options" key also
        // gets a tint.
        if (item.overrideIconRes != 0) {
            icon.setIconRes(item.overrideIconRes)
            if (item.key == "login_3p_more_options") {
                icon.setTintColorRes(R.attr.a2a)
            }
        } else {
            icon.setIconRes(item.iconRes)
        }
    }
}
