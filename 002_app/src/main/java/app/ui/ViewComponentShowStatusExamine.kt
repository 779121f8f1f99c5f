/*
 * Event carrying a view; toString reports the ComponentShowStatusExamine name, not its own.
 */
package app.ui

import android.view.View

data class ViewComponentShowStatusExamine(val content: View) : AnoleEvent() {
    override fun toString(): String = "ComponentShowStatusExamine(content=$content)"
}
