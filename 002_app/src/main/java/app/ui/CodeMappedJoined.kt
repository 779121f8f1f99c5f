/*
 * Joins distinct code-matched texts, mapped or raw, with an optional fallback source.
 */
package app.ui

internal data class CodeMappedJoined(
  val mappings: Map<String, String>,
  val outputMode: ContentMode,
  val separator: String = "\n",
  val fallback: MessageSource? = null,
) : MessageSource()
