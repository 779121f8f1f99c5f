/*
 * Runs the given action on long click and returns true, so the click counts as handled.
 */
package app.ui

import android.view.View

class LongClickAction(val action: () -> Unit) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        action.invoke()
        return true
    }
}
