/*
 * Message source that joins trimmed warning-type message contents using separator.
 */
package app.ui

internal data class AllWarningsJoined(
  val separator: String = "\n",
) : MessageSource()
