/*
 * Advances rotationIndex through items every 1680 ms after a first 1680 ms wait, and never stops
 * on its own.
 */
package app.ui

internal class TextRotationJob(
    private val items: ItemList4<String>,
    private val rotationIndex: ClipActionSpec,
) {
  suspend fun run() {
    TraceLogger.begin("FundraiserPageComposeKt@f3c9.AnimatedTextRotation\$2\$1")
    DelayUtils.delay(1680L)
    while (true) {
      // Starting from 0 with 3 items, the index runs 1, 2, 0, 1. An empty list makes the modulo
      // throw ArithmeticException.
      rotationIndex.setIntValue((rotationIndex.getIntValue() + 1) % items.size)
      DelayUtils.delay(1680L)
    }
  }
}
