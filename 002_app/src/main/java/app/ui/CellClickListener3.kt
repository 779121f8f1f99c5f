/*
 * Debounced click handler that runs the click callback, then passes the holder accessory's current
 * cellEnabled flag to the toggle callback.
 */
package app.ui

import android.view.View

class CellClickListener3(
    val onClick: () -> Unit,
    val onToggle: (Boolean) -> Unit,
    val holder: CellModel2.Holder
) : DebouncedClickListener2() {

    override fun onDebouncedClick(view: View) {
        onClick()
        onToggle(holder.accessory.cellEnabled)
    }
}
