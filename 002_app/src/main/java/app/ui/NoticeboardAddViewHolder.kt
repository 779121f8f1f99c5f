/*
 * A view holder for the add tile: each bind attaches a 500 ms debounced click on the add button
 * that runs onClick.
 */
package app.ui

import android.view.View
import kotlin.Unit
import kotlin.jvm.functions.Function0
import online.lihon.tiktok.R

class NoticeboardAddViewHolder(
    itemView: View,
    val onClick: Function0<Unit>
) : BaseViewHolder9<BaseItemModel>(itemView) {

    val addButton: ButtonView? = itemView.findViewById<ButtonView>(R.id.yo0)

    override fun bindItem(adapterPosition: Int, item: Any) {
        ViewUtils4.clickDebounced(500L, addButton, { onClick() })
    }
}
