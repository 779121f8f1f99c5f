/*
 * Reports a suggestion impression through the live center API, ignoring any failure.
 */
package app.ui

suspend fun reportSuggestionShow(suggestionId: String) {
  runCatching {
    ApiProviderHolder.getInstance().liveCenterApi.reportSuggestionShow(suggestionId)
  }
}
