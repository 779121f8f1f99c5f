/*
 * Binds the refresh-button row, sending clicks through a 500 ms debounce to the supplied callback.
 */
package app.ui

import android.view.View

class ButtonViewHolder(itemView: View, private val onClick: () -> Unit) :
    BaseViewHolder8<ButtonItem>(itemView) {

    /**
     * The item itself is unused; only the click handler is set.
     */
    override fun bind(position: Int, item: Any) {
        ClickUtils.debounceClick(500L, itemView) {
            onClick()
        }
    }
}
