/*
 * Describes a trigger decision: whether it fired (true by default), its source, its model score
 * and its strategy result strings.
 */
package app.ui

data class TriggerSignal(
    val triggered: Boolean = true,
    val source: TriggerSource,
    val modelScore: Float,
    val strategyResult: Map<String, String>
)
