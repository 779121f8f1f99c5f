/*
 * Pairs a fragment with an optional container id; toString prints the label
 * AdWebFragmentLifecycleEvent.
 */
package app.ui

import androidx.fragment.app.Fragment

data class AdWebFragmentEvent(
    val containerId: String?,
    val fragment: Fragment
) {
    override fun toString(): String =
        "AdWebFragmentLifecycleEvent(containerId=$containerId, fragment=$fragment)"
}
