/*
 * Reports a cue impression through the live center API, ignoring any thrown failure.
 */
package app.ui

suspend fun reportCueShow(cueId: String) {
  runCatching {
    ApiProviderHolder.getInstance().liveCenterApi.reportSuggestionShow(cueId)
  }
}
