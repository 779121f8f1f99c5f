/*
 * Holds how the search panel was entered; timestamp defaults to creation time.
 */
package app.ui

data class EffectSearchEnterInfo(
    val timestamp: Long = System.currentTimeMillis(),
    val enterFrom: String = "",
    val source: SearchSource2? = null,
)
