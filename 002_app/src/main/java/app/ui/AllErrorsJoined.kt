/*
 * Message source that joins trimmed error-type message contents using separator.
 */
package app.ui

internal data class AllErrorsJoined(
  val separator: String = "\n",
) : MessageSource()
