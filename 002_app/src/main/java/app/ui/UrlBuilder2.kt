/*
 * Builds "path?query" from the request params sorted by ParamOrder. It drops pairs with a blank
 * key, a blank value or the literal value "null". Keys and values are joined without escaping.
 */
package app.ui

import java.util.TreeMap

object UrlBuilder2 {
  fun <T> buildQueryUrl(request: UrlRequest<T>): String {
    val prefix = request.path + '?'
    // Keys that ParamOrder ranks as equal collapse into one entry.
    val sortedParams = TreeMap<String, String>(ParamOrder).apply { putAll(request.params) }

    val params = sortedParams
      .filter { it.key.isNotBlank() && it.value.isNotBlank() && it.value != "null" }
      .asSequence()
      .map { "${it.key}=${it.value}" }
      .joinToString("&")
    return prefix + params
  }

}
