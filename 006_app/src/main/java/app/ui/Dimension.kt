package app.ui

/**
 * 维度 key-value 对
 */
data class Dimension(
  val key: String,
  val value: Any,
) : MetricItem
