/*
 * Maps message codes to texts, otherwise resolving the nested fallback source.
 */
package app.ui

internal data class CodeMapped(
  val mappings: Map<String, String>,
  val fallback: MessageSource,
) : MessageSource()
