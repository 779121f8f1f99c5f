/*
 * Maps each event to a fixed target state: reset and end go to IDLE, join to JOINED and ready to
 * READY, and any other event throws. A new holder keeps the old key, info and extras and is built
 * only when the target state differs from the current one.
 */
package app.ui

/**
 * 游戏状态机的 reducer。
 */
class GameStateReducer : StateReducer<LetsDanceStateHolder, Any?, LetsDanceStateHolder?> {
    /**
     * 根据输入事件计算游戏的新状态；状态未变化时返回 null。
     */
    override fun reduce(holder: LetsDanceStateHolder, event: Any?): LetsDanceStateHolder? {
        val newState: LetsDanceState = when (event) {
            ResetEvent -> {
                LetsDanceState.IDLE
            }

            JoinEvent -> {
                LetsDanceState.JOINED
            }

            EndEvent -> {
                LetsDanceState.IDLE
            }

            ReadyEvent -> {
                LetsDanceState.READY
            }

            else -> throw NoWhenBranchMatchedException()
        }
        // Null means no change. For example, an EndEvent while already IDLE yields null rather
        // than an equal copy.
        return if (newState == holder.state) {
            null
        } else {
            LetsDanceStateHolder(
                key = holder.key,
                info = holder.info,
                state = newState,
                extras = holder.extras
            )
        }
    }
}
