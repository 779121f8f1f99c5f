/*
 * Wraps the deal list and reports whether any deal is claimed.
 */
package app.ui

import java.io.Serializable

data class PdpDealsState(
    val deals: List<DealItem>
) : Serializable {
    fun getHasClaimedDeal(): Boolean {
        return deals.any { it.isClaimed() }
    }
}
