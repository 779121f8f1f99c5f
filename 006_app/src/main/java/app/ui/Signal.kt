package app.ui

/**
 * Signal - 用于耗时埋点事件
 */
data class Signal(
  val signal: SignalType,
  val attrs: Map<String, Any> = emptyMap(),
  val atMs: Long = System.currentTimeMillis(),
) : MetricItem
