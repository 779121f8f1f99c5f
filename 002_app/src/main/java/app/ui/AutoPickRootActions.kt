/*
 * Bundles the callbacks the root scene uses to report alpha-video exits and close requests.
 */
package app.ui

data class AutoPickRootActions(
    val onAlphaVideoExit: (AutoPickOutcome) -> Unit,
    val onCloseRequested: () -> Unit,
)
