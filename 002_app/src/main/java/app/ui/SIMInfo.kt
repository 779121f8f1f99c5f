/*
 * SIM subscription details; EMPTY uses subscription id -1 and empty strings.
 */
package app.ui

data class SIMInfo(
    val subscriptionId: Int,
    val countryIso: String,
    val operatorName: String
) {
    companion object {
        val EMPTY = SIMInfo(-1, "", "")
    }
}
