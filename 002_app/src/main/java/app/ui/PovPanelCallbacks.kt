/*
 * Bundles the functions a panel uses to report dismissal, cancellation, loading, visibility,
 * retry, progress and errors.
 */
package app.ui

class PovPanelCallbacks(
  val onDismiss: () -> Unit,
  val onCancel: () -> Unit,
  val onLoadingChanged: (Boolean) -> Unit,
  val onVisibilityChanged: (Boolean) -> Unit,
  val onRetryChanged: (Boolean) -> Unit,
  val onProgressChanged: (Boolean) -> Unit,
  val onError: (type: String, canRetry: Boolean) -> Unit
)
