/*
 * Pairs a prefill value with where it came from.
 */
package app.ui

data class PrefillResult(
    val value: String,
    val source: PrefillSource,
) {
    companion object {
        @JvmField
        val EMPTY = PrefillResult("", PrefillSource.NONE)
    }
}
