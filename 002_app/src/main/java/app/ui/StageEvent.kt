/*
 * Describes one stage of a traced scene. stage defaults to the state's value and trackingCostMs to
 * durationMs, so a bare event reports equal cost and duration.
 */
package app.ui

data class StageEvent constructor(
    override val source: EventSource,
    val scene: String,
    val state: TraceState,
    val stage: String = state.value,
    val durationMs: Int = 0,
    val trackingCostMs: Int = durationMs,
    val childScene : String = "",
    val errorCode: Int = 0,
    val errorMessage: String = "",
    val detail: String = "", // 一些额外的说明信息
    val throwable: Throwable? = null,
    val trackingExtra: Map<String, Any> = emptyMap(),
) : BaseEvent<EventSource>()
