package app.ui

/**
 * Span - 用于成功、失败、耗时埋点
 */
data class Span(
  val target: SpanTarget,
  val phase: SpanPhase,
  val error: SpanError? = null,
  val successCode: Int = 0,
) : MetricItem
