/*
 * Nav bar entry for a list adapter; item and content checks both use equals, which here means the
 * same instance.
 */
package app.ui

import android.view.View

class DecorationNavBarItem(
    val labelRes: Int,
    val iconRes: Int,
    val onClick: () -> Unit,
    val onBind: (View) -> Unit = UnitConsumer()
) : ListItem2 {
    override fun getChangePayload(other: ListItem2) = null

    override fun areContentsTheSame(other: ListItem2) = other == this

    override fun areItemTheSame(other: ListItem2) = other == this
}
